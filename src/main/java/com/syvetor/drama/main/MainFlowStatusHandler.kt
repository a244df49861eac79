/*
 * Maps an integer status to the follow-up step taken from the main screen. Exactly one branch runs
 * per call. Three groups of statuses each hand a chosen callback to
 * UserUtil.needShowNewUserRedPocket, and any other status goes straight to
 * presenter.checkNewUserTip. The class implements (Int) -> Unit, so an instance can be passed
 * wherever a status callback is expected. The presenter and activity are held only to be forwarded
 * into the chosen callback.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class MainFlowStatusHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : (Int) -> Unit {
    /**
     * The first two groups are tested with UserUtil predicates, and those tests come first. Only a
     * status that both groups reject reaches the literal codes further down, so the predicates
     * decide precedence.
     */
    override fun invoke(status: Int) {
        when {
            UserUtil.isStatusCode1002(status) || UserUtil.isStatusCode1107(status) ||
                UserUtil.isStatusCode1108(status) || UserUtil.isStatusCode1105(status) -> {
                if (UserUtil.isStatusCode1002(status) || UserUtil.isStatusCode1108(status) || UserUtil.isStatusCode1107(status)) {
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                }
                if (UserUtil.isStatusCode1105(status)) {
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                }
                // Every status accepted by this group ends with RedPocketCallback(presenter),
                // whichever inner check matched.
                UserUtil.needShowNewUserRedPocket(RedPocketCallback(presenter))
            }

            UserUtil.isStatusCode1101(status) || UserUtil.isStatusCode1102(status) ||
                UserUtil.isStatusCode1103(status) || UserUtil.isStatusCode1106(status) || UserUtil.isStatusCode1104(status) -> {
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
                // The status itself is passed on, so WithdrawGuideCallback can tell apart the
                // codes of this group.
                UserUtil.needShowNewUserRedPocket(WithdrawGuideCallback(status, activity, presenter))
            }

            else -> {
                // Remaining status codes each get their own follow-up handler
                when (status) {
                    // These branches compare literal values. 1001 builds MainFlowStarter with both
                    // presenter and activity, while 1003 to 1005 each build their own numbered
                    // callback.
                    1001 -> {
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                        UserUtil.needShowNewUserRedPocket(MainFlowStarter(presenter, activity))
                    }

                    1003 -> {
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                        // Only the presenter is forwarded here, unlike 1004 and 1005, which also
                        // receive the activity.
                        UserUtil.needShowNewUserRedPocket(StartMainFlowCallback4(presenter))
                    }

                    1004 -> {
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                        UserUtil.needShowNewUserRedPocket(StartMainFlowCallback5(presenter, activity))
                    }

                    // 1005 is the last literal code. Any other status that no predicate accepted
                    // skips the red pocket check and calls presenter.checkNewUserTip directly.
                    1005 -> {
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                        UserUtil.needShowNewUserRedPocket(StartMainFlowCallback6(presenter, activity))
                    }

                    else -> presenter.checkNewUserTip()
                }
            }
        }
    }
}
