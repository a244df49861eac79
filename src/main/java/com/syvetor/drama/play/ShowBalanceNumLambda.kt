/*
 * Starts the balance-gain animation once fresh balance info arrives, counting up from the balance
 * as it was before this reward was added.
 */
package com.syvetor.drama.play

import unnamed.DecimalUtils
import unnamed.UserInfo2
import unnamed.ViewBoundsHelper

class ShowBalanceNumLambda(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String
) : Function1<UserInfo2.BalanceInfo, Unit> {

    override fun invoke(balanceInfo: UserInfo2.BalanceInfo) {
        radarView.alpha = 0.6f
        val radarRedPacketsView = radarView
        // 当前余额减去新增额，作为动画起始显示值
        val decimalDecodeString: String = DecimalUtils.formatNumberString(
            DecimalUtils.subtractDecimal(balanceInfo.balance.toString(), addBalance).toString()
        )
        // For example, a fetched balance of 10.5 with addBalance 0.3 starts the display from 10.2,
        // formatted, and animates the 0.3 gain at the anchor view's window bounds.
        RadarRedPacketsView.showBalanceAdd(
            radarRedPacketsView, decimalDecodeString, addBalance,
            ViewBoundsHelper.getWindowBounds(RadarRedPacketsView.getAnchorViewOf(radarView)), 8.0f
        )
    }
}
