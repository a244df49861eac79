/*
 * Keeps per-process user state fetched from DataCenter: the new-user flag, the red-pocket hit, the
 * withdraw guide group and the guide status. Callback-style queries are answered from that state,
 * and DataCenter is asked only when a value is missing. needShowNewUserRedPocket,
 * isWithdrawGuideTestGroup and needShowNewUserGuide all call checkNewUserRedPocket and write the
 * returned status into withdrawGuideGroup, so whichever runs first fills the value the others
 * read. needShowNewUserGuide also branches on the operate mode from OperateModeUtil and maps the
 * status to a (show, guideStatus) pair. The status predicates are plain equality tests that the
 * helpers combine into groups.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BoolIntCallback
import unnamed.StringDecoder

/**
 * @description 用户相关
 */
object UserUtil {

    val TAG = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Null means not fetched yet; isNewUser fills it on its first DataCenter answer.
     */
    private var newUserFlag: Boolean? = null
    /**
     * Null until a red-pocket check reports hit.
     */
    private var redPocketShown: Boolean? = null
    /**
     * Second value passed back by needShowNewUserGuide: set to 2 or 3 in operate mode 4, passed
     * back unchanged in mode 5, and writable through setGuideStatus.
     */
    private var guideStatus: Int = 0
    /**
     * Once true, needShowNewUserGuide answers (false, 3) without any remote call.
     */
    private var newUserGuideShown = false
    /**
     * -1 marks the group as unknown. isWithdrawGuideTestGroup refetches only while it is -1, but
     * needShowNewUserRedPocket needs it above 0 to use the cache, so a stored 0 is local for one
     * and refetched by the other.
     */
    private var withdrawGuideGroup = -1

    fun isNewUser(function: (isNewUser: Boolean) -> Unit) {
        // With a cached flag the callback runs at once. Otherwise the let block starts the fetch,
        // and its non-local return leaves isNewUser, so the outer call never runs and the callback
        // fires once, from the fetch, after the flag is stored.
        function(newUserFlag ?: let {
            DataCenter.instance.fetchIsNewUser(callback = { isNewUser: Boolean ->
                newUserFlag = isNewUser
                function(isNewUser)
            })
            return
        })
    }

    fun needShowNewUserRedPocket(callback: BoolIntCallback<in Boolean, in Int, Unit>) {
        val shown = redPocketShown
        // Both values must be cached; for example shown=true with group 0 or -1 still goes to
        // DataCenter.
        if (shown != null && withdrawGuideGroup > 0) {
            callback(shown, withdrawGuideGroup)
            return
        }
        DataCenter.instance.checkNewUserRedPocket(
            callback = object : BoolIntCallback<Boolean, Int, Unit> {
                override fun invoke(hit: Boolean, status: Int) {
                    // The fresh result overwrites both cached values, whereas needShowNewUserGuide
                    // keeps an earlier redPocketShown.
                    redPocketShown = hit
                    withdrawGuideGroup = status
                    callback(hit, status)
                }
            })
    }

    fun isWithdrawGuideTestGroup(function: (isWithdrawNewUserGuideGroup: Boolean) -> Unit) {
        // Only -1 triggers a fetch; any other stored group is answered locally. Codes 1 to 4 count
        // as the test group, so status 3 gives true and 8 gives false.
        if (withdrawGuideGroup == -1) {
            DataCenter.instance.checkNewUserRedPocket(
                callback = object : BoolIntCallback<Boolean, Int, Unit> {
                    // hit is ignored here; only the group is stored, so redPocketShown keeps its
                    // old value.
                    override fun invoke(hit: Boolean, status: Int) {
                        withdrawGuideGroup = status
                        function(
                            isStatusCode1(status) ||
                                    isStatusCode2(status) ||
                                    isStatusCode3(status) ||
                                    isStatusCode4(status)
                        )
                    }
                })
        } else {
            function(
                isStatusCode1(withdrawGuideGroup) ||
                        isStatusCode2(withdrawGuideGroup) ||
                        isStatusCode3(withdrawGuideGroup) ||
                        isStatusCode4(withdrawGuideGroup)
            )
        }
    }

    /** 新用户阶段: the withdraw new-user guide group (codes 1-4, as isWithdrawGuideTestGroup) */
    fun isNewUserStage(stage: Int) =
        isStatusCode1(stage) || isStatusCode2(stage) || isStatusCode3(stage) || isStatusCode4(stage)

    /** the withdraw guide test group 8 (DramaPlayActivity.withdrawGuideTest8ShowGuide) */
    fun isWanderingStage(stage: Int) = isStatusCode8(stage)

    fun getNewUserFlag() = newUserFlag

    /**
     * Passing null makes the next isNewUser call fetch from DataCenter again.
     */
    fun setNewUserFlag(flag: Boolean?) {
        newUserFlag = flag
    }

    fun isNewUserGuideShown() = newUserGuideShown

    fun setNewUserGuideShown(shown: Boolean) {
        this.newUserGuideShown = shown
    }

    fun getRedPocketShown() = redPocketShown

    /**
     * Null lets needShowNewUserGuide store the next hit result, and it makes
     * needShowNewUserRedPocket fetch again.
     */
    fun setRedPocketShown(shown: Boolean?) {
        this.redPocketShown = shown
    }

    fun needShowNewUserGuide(callback: BoolIntCallback<in Boolean, in Int, Unit>) {
        // Once the guide is marked shown, the result is (false, 3) whatever the operate mode is.
        if (newUserGuideShown) {
            callback(false, 3)
        } else {
            // The operate mode arrives through a callback. Only modes 4 and 5 query the red
            // pocket; any other mode answers (false, 0).
            OperateModeUtil.instance.getOperateMode { operateMode ->
                when (operateMode) {
                    4 -> {
                        val tag = TAG
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPocketShown +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                        DataCenter.instance.checkNewUserRedPocket(
                            callback = object : BoolIntCallback<Boolean, Int, Unit> {
                                override fun invoke(hit: Boolean, status: Int) {
                                    // Only the first hit result is kept here; withdrawGuideGroup
                                    // is still overwritten on every check.
                                    if (redPocketShown == null) {
                                        redPocketShown = hit
                                    }
                                    var newGuideShown = false
                                    withdrawGuideGroup = status
                                    // With a hit, codes 1, 5, 6, 7 and 15 give no guide and
                                    // guideStatus 3. Codes 4, 8, 9 to 14 and any unlisted code
                                    // give guide shown and guideStatus 2. A miss gives (false, 3).
                                    // For example hit with 12 calls back (true, 2), and hit with 2
                                    // reaches the final else and also gives (true, 2).
                                    if (hit) {
                                        if (isStatusCode1(status)) {
                                            guideStatus = 3
                                        } else if (
                                            isStatusCode4(status) ||
                                            isStatusCode9(status) ||
                                            isStatusCode13(status) ||
                                            isStatusCode11(status) ||
                                            isStatusCode12(status) ||
                                            isStatusCode10(status) ||
                                            isStatusCode14(status)
                                        ) {
                                            newGuideShown = true
                                            guideStatus = 2
                                        } else if (
                                            isStatusCode5(status) ||
                                            isStatusCode6(status) ||
                                            isStatusCode7(status)
                                        ) {
                                            guideStatus = 3
                                        } else if (isStatusCode8(status)) {
                                            newGuideShown = true
                                            guideStatus = 2
                                        } else if (isStatusCode15(status)) {
                                            guideStatus = 3
                                        } else {
                                            newGuideShown = true
                                            guideStatus = 2
                                        }
                                    } else {
                                        guideStatus = 3
                                    }

                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newGuideShown +
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                                    callback(newGuideShown, guideStatus)
                                }
                            })
                    }

                    5 -> {
                        val tag = TAG
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPocketShown +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                        DataCenter.instance.checkNewUserRedPocket(
                            callback = object : BoolIntCallback<Boolean, Int, Unit> {
                                override fun invoke(hit: Boolean, status: Int) {
                                    if (redPocketShown == null) {
                                        redPocketShown = hit
                                    }
                                    withdrawGuideGroup = status
                                    // Mode 5 forwards hit as is and reuses the stored guideStatus
                                    // without recomputing it. The value is whatever mode 4 or
                                    // setGuideStatus last stored, or 0 if neither has run.
                                    callback(hit, guideStatus)
                                }
                            })
                    }

                    else -> {
                        callback(false, 0)
                    }
                }
            }
        }
    }

    fun setGuideStatus(status: Int) {
        guideStatus = status
    }

    fun getGuideStatus() = guideStatus

    /**
     * Each isStatusCode predicate is a single equality test with no range or grouping logic.
     */
    fun isStatusCode1(status: Int) = status == 1
    fun isStatusCode2(status: Int) = status == 2
    fun isStatusCode3(status: Int) = status == 3
    fun isStatusCode4(status: Int) = status == 4

    fun isStatusCode9(status: Int) = status == 9

    fun isStatusCode12(status: Int) = status == 12

    fun isStatusCode15(status: Int) = status == 15

    fun isStatusCode10(status: Int) = status == 10

    fun isStatusCode14(status: Int) = status == 14

    fun isStatusCode13(status: Int) = status == 13

    fun isStatusCode5(status: Int) = status == 5

    fun isStatusCode6(status: Int) = status == 6

    fun isStatusCode7(status: Int) = status == 7

    fun isStatusCode11(status: Int) = status == 11

    // 与 5/7/9/12 并列的等级提现组：11（GuideTestCallback 中与 12 同组）
    fun isLevelWithdrawStatusCode(status: Int) = isStatusCode11(status)

    fun isStatusCode8(status: Int) = status == 8

    fun isStatusCode1001(status: Int) = status == 1001

    fun isStatusCode1002(status: Int) = status == 1002

    fun isStatusCode1003(status: Int) = status == 1003

    fun isStatusCode1004(status: Int) = status == 1004

    fun isStatusCode1005(status: Int) = status == 1005

    fun isStatusCode1101(status: Int) = status == 1101

    fun isStatusCode1102(status: Int) = status == 1102
    fun isStatusCode1103(status: Int) = status == 1103
    fun isStatusCode1104(status: Int) = status == 1104
    fun isStatusCode1105(status: Int) = status == 1105
    fun isStatusCode1106(status: Int) = status == 1106

    fun isStatusCode1107(status: Int) = status == 1107

    fun isStatusCode1108(status: Int) = status == 1108

    /** 新用户提示带倒计时领取的分组（NewUserTipView 为这些分组开倒计时） */
    fun isNewUserTipGroup(status: Int) = isStatusCode1101(status) || isStatusCode1102(status) ||
            isStatusCode1103(status) || isStatusCode1104(status) || isStatusCode1107(status)

    // 看视频解锁的用户组（与 1103/1107/1106/1108 合为选集页、解锁弹窗共用的一组）：1102、1104
    fun isAdUnlockUserType(status: Int) = isStatusCode1102(status) || isStatusCode1104(status)

    /**
     * Second ad-unlock group (1103, 1106, 1107, 1108); it shares no code with isAdUnlockUserType.
     */
    fun isAdUnlockUserTypeV2(status: Int) =
        isStatusCode1103(status) || isStatusCode1107(status) || isStatusCode1106(status) || isStatusCode1108(status)

    // 运营模式下的新用户组：1108（新用户判断所用的状态）
    fun isNewUser(status: Int) = isStatusCode1108(status)

    // 解锁成功开屏广告：除 PreloadUnlockSuccessAdCallback 不加载的各组外都展示
    fun isNeedShowUnlockSuccessSplashAd(status: Int) =
        !isStatusCode9(status) && !isStatusCode13(status) && !isStatusCode1002(status) && !isStatusCode12(status) &&
                !isStatusCode10(status) && !isStatusCode14(status) && !isStatusCode15(status)
    fun isStatusCode2001(status: Int) = status == 2001

    // DurationLoader 的时长广告组：代码里唯一的八码组 4/9/13/11/12/10/14/15（MovieTicketDialogShowAction 同序；UnlockCheckCallback 在其内判 15）
    fun isFeatureOpen(status: Int) = isStatusCode4(status)
    /**
     * Each isFeature alias tests exactly one code. Together with isFeatureOpen they cover 4 and 9
     * to 15. needShowNewUserGuide treats that same set, apart from 15, as guide-shown on a hit.
     */
    fun isFeatureUnlocked(status: Int) = isStatusCode9(status)
    fun isFeatureEnabled(status: Int) = isStatusCode13(status)
    fun isFeatureAllowed(status: Int) = isStatusCode11(status)
    fun isFeatureActive(status: Int) = isStatusCode12(status)
    fun isFeatureGranted(status: Int) = isStatusCode10(status)
    fun isFeatureSupported(status: Int) = isStatusCode14(status)
    fun isFeaturePermitted(status: Int) = isStatusCode15(status)
}
