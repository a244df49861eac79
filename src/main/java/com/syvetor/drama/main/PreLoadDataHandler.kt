/*
 * Dispatches an integer status to one of three preload paths. Status 1 fetches the withdraw guide
 * test and hands its result to PreLoadUserStatusHandler. Status 4 runs the lottery and level
 * withdraw check with PreLoadLotteryCallback. Status 5 may schedule a tab switch ad preload; any
 * other value does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.DelayedTaskRunner

internal class PreLoadDataHandler(private val activity: Activity) : Function1<Int, Unit> {
    override fun invoke(status: Int) {
        when (status) {
            1 -> {
                DataCenter.getInstance().getWithdrawGuideTest(PreLoadUserStatusHandler(activity))
            }
            4 -> {
                DataCenter.getInstance().checkLotteryAndLevelWithdraw(PreLoadLotteryCallback(activity))
            }
            5 -> {
                val redPocketCount: Int = DataCenter.getInstance().getRedPocketCount()
                if (UserUtil.isStatusCode2001(redPocketCount)) {
                    // The red pocket count goes through the 2001 check, and on a match the preload
                    // runs after a delay of 3000, with the lambda keeping the activity until then.
                    DelayedTaskRunner.postDelayed(Runnable { TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity) }, 3000)
                }
            }
        }
    }
}
