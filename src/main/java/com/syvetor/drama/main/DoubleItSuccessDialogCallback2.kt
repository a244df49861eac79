/*
 * Given the updated balance, makes the red-envelope view visible with the envelope amount added,
 * then queues the new-user tip and hides the view later.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.DecimalUtils
import unnamed.DelayedTaskRunner
import unnamed.RedEnvelopeBean
import unnamed.UserInfo2

class DoubleItSuccessDialogCallback2(
    private val fragment: DramaMainFragment,
    private val redPackBean: RedEnvelopeBean,
    private val ivRedPocketPosition: IntArray
) : (UserInfo2.BalanceInfo) -> Unit {
    override fun invoke(info: UserInfo2.BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // The starting figure is the balance less the envelope amount, computed as decimals; e.g.
        // 12.30 and 0.30 yield 12.00.
        fragment.doubleItRedEnvelopeView?.showAddBalance(
            DecimalUtils.subtractDecimal(info.balance.toString(), redPackBean.amount.toString()).toString(),
            redPackBean.amount.toString(),
            ivRedPocketPosition,
            1.0f
        )
        // The tip is posted at 1 s and the hide at 3 s; both use null-safe access, so a cleared
        // view only skips those steps.
        DelayedTaskRunner.postDelayed({
            fragment.showNewUserTip(true)
        }, 1000L)
        DelayedTaskRunner.postDelayed({
            fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
        }, 3000L)
    }
}
