/*
 * Given a level, searches the withdraw history for the first entry of type 0 and status 3 whose
 * first condition is of type 4 and targets a number above that level. It hands that entry, or
 * null, to the result function. Delivery always goes through DelayedTaskRunner.post, including the
 * empty-history case.
 */
package com.syvetor.drama.datacenter

import unnamed.BoolIntCallback
import unnamed.DelayedTaskRunner
import unnamed.UserInfo2

class NextBalanceWithdrawCallback(
    private val dataCenter: DataCenter,
    private val withdrawInfoFun: (UserInfo2.WithdrawInfo?) -> Unit
) : BoolIntCallback<Long, Int, Unit> {
    override fun invoke(exp: Long, level: Int) {
        val historyList = dataCenter.getHistory()
        if (historyList.isNullOrEmpty()) {
            DelayedTaskRunner.post {
                withdrawInfoFun.invoke(
                    null
                )
            }
            return
        }
        var withDrawInfo: UserInfo2.WithdrawInfo? = null
        for (history in historyList) {
            if (history.type != 0 || history.withdrawStatus != 3 || history.withdrawConditions.isNullOrEmpty()) {
                continue
            }
            val conditionIt = history.withdrawConditions!!
            // Only the first condition is checked. For example, level 3 skips a targetNum of 3 and
            // keeps a targetNum of 4.
            if (conditionIt[0].conditionType != 4 || conditionIt[0].targetNum <= level) {
                continue
            }
            withDrawInfo = history
            break
        }
        DelayedTaskRunner.post {
            withdrawInfoFun.invoke(
                withDrawInfo
            )
        }
    }
}
