/*
 * Decides whether an award just pushed the user's balance across a withdraw threshold, using
 * balance info fetched from DataCenter. Both checks report true only when the balance before the
 * award was below the threshold and the current total is at or above it. Both pass the threshold
 * and the withdraw info back to the callback.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.ThreeArgFunction
import unnamed.StringDecoder
import unnamed.UserInfo2

object WithdrawUtil {

    val TAG = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    fun checkAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: ThreeArgFunction<in Boolean, in Double, in UserInfo2.BalanceInfo.UserWithdrawInfo?, Unit>
    ) {

        DataCenter.instance.getBalanceInfo {
            val amount = it.userWithdrawInfo?.configMinAllWithdrawMoney
            // Missing withdraw info or a missing configured amount gives a threshold of 0.0. A
            // balance of 0 or more before the award then never counts as crossing.
            val withdrawThreshold = if (it.userWithdrawInfo != null && amount != null) {
                amount.toDouble()
            } else {
                0.0
            }
            val tag = TAG
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalance +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawThreshold +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.totalBalance
            // For example, with threshold 10.0, before 8.5 and total 10.2 give true; before 10.0
            // gives false because the threshold was already reached.
            if (beforeAwardBalance < withdrawThreshold && it.totalBalance >= withdrawThreshold) {
                callback(
                    true,
                    withdrawThreshold,
                    it.userWithdrawInfo
                )
            } else {
                callback(
                    false,
                    withdrawThreshold,
                    it.userWithdrawInfo
                )
            }
        }
    }

    fun checkWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: ThreeArgFunction<in Boolean, in Double, in UserInfo2.BalanceInfo.UserWithdrawInfo?, Unit>
    ) {
        DataCenter.instance.getBalanceInfo {
            // Unlike checkAllMoneyWithdrawThreshold, this compares against withdrawMinMoney, and
            // both balances go through formatAmount first. The test therefore uses the formatted
            // values, not the raw doubles.
            val formatAmount =
                DataCenter.instance.formatAmount(it, beforeAwardBalance.toString())
            val currentTotalAmount =
                DataCenter.instance.formatAmount(it, it.totalBalance.toString())
            val tag = TAG
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + formatAmount +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.withdrawMinMoney +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentTotalAmount
            if (formatAmount.toDouble() < it.withdrawMinMoney && currentTotalAmount.toDouble() >= it.withdrawMinMoney) {
                callback(
                    true,
                    it.withdrawMinMoney,
                    it.userWithdrawInfo
                )
            } else {
                callback(
                    false,
                    it.withdrawMinMoney,
                    it.userWithdrawInfo
                )
            }
        }
    }
}
