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
            val amount = it.withdrawInfo?.amount
            val withdrawThreshold = if (it.withdrawInfo != null && amount != null) {
                amount.toDouble()
            } else {
                0.0
            }
            val tag = TAG
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalance +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawThreshold +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.totalMoney
            if (beforeAwardBalance < withdrawThreshold && it.totalMoney >= withdrawThreshold) {
                callback(
                    true,
                    withdrawThreshold,
                    it.withdrawInfo
                )
            } else {
                callback(
                    false,
                    withdrawThreshold,
                    it.withdrawInfo
                )
            }
        }
    }

    fun checkWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: ThreeArgFunction<in Boolean, in Double, in UserInfo2.BalanceInfo.UserWithdrawInfo?, Unit>
    ) {
        DataCenter.instance.getBalanceInfo {
            val formatAmount =
                DataCenter.instance.formatAmount(it, beforeAwardBalance.toString())
            val currentTotalAmount =
                DataCenter.instance.formatAmount(it, it.totalMoney.toString())
            val tag = TAG
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + formatAmount +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.withdrawThreshold +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentTotalAmount
            if (formatAmount.toDouble() < it.withdrawThreshold && currentTotalAmount.toDouble() >= it.withdrawThreshold) {
                callback(
                    true,
                    it.withdrawThreshold,
                    it.withdrawInfo
                )
            } else {
                callback(
                    false,
                    it.withdrawThreshold,
                    it.withdrawInfo
                )
            }
        }
    }
}
