/*
 * Handles the result of the lottery and level withdraw check by picking a branch from the status
 * code, with a flag that gates most actions. If DurationLoader accepts the status, a true flag
 * starts a DurationLoader request. Otherwise, for any of nine listed status codes, a true flag
 * loads through ACompareLoadCenter, shows CPOnSPage and schedules the tab switch ad preload after
 * 30000, while a false flag schedules it after 3000. Status code 7 alone schedules it after 3000,
 * and every other status does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.BoolIntCallback
import unnamed.DelayedTaskRunner
import unnamed.DurationLoader
import unnamed.NoticeActCenter
import unnamed.StringDecoder

internal class PreLoadLotteryCallback(private val activity: Activity) : BoolIntCallback<Boolean, Int, Unit> {
    override operator fun invoke(canLottery: Boolean, lotteryStatus: Int) {
        // The DurationLoader check comes first, so a status it accepts never reaches the status
        // code list below, even if one of those checks would match it.
        if (DurationLoader.instance.isFeatureAvailable(lotteryStatus)) {
            // With a false flag in this branch nothing runs, not even the tab switch preload.
            if (canLottery) {
                // 解码结果未使用
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DurationLoader.instance.startRequest(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else if (UserUtil.isStatusCode5(lotteryStatus) || UserUtil.isStatusCode9(lotteryStatus) || UserUtil.isStatusCode10(lotteryStatus) || UserUtil.isStatusCode12(
                lotteryStatus
            ) || UserUtil.isStatusCode13(lotteryStatus) || UserUtil.isStatusCode14(lotteryStatus) || UserUtil.isStatusCode15(lotteryStatus) || UserUtil.isStatusCode6(
                lotteryStatus
            ) || UserUtil.isStatusCode8(lotteryStatus)
        ) {
            if (canLottery) {
                // 解码结果未使用
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val yfContent = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NoticeActCenter.PRIZE_SUFFIX_WITHDRAW
                ACompareLoadCenter.instance.loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                CPOnSPage.show(activity, NoticeActCenter.PRIZE_SUFFIX_WITHDRAW, null)
                // This path defers the preload by 30000, against 3000 on every other path that
                // schedules it.
                DelayedTaskRunner.postDelayed(Runnable { TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity) }, 30000)
            } else {
                DelayedTaskRunner.postDelayed(Runnable { TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity) }, 3000)
            }
        } else if (UserUtil.isStatusCode7(lotteryStatus)) {
            DelayedTaskRunner.postDelayed(Runnable { TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity) }, 3000)
        }
    }
}
