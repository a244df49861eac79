/*
 * Acts on the minimum-withdraw threshold result. When isAnyWithdrawReachTarget is true, it adds
 * one to reachMinWithdrawTimes and passes that number to the withdrawal tracker,
 * DataCenter.setUserLevel and DramaNetModel.requestByType. When it is false, nothing happens.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.WithdrawalTracker

/**
 * 检查提现阈值回调
 */
object CheckWithdrawThresholdCallback :
    (Boolean, Double, UserInfo2.BalanceInfo.UserWithdrawInfo?) -> Unit {
    override fun invoke(
        isAnyWithdrawReachTarget: Boolean,
        count: Double,
        userWithdrawInfo: UserInfo2.BalanceInfo.UserWithdrawInfo?
    ) {
        WithdrawUtil.TAG
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isAnyWithdrawReachTarget
        if (isAnyWithdrawReachTarget) {
            // 上报提现触发计数
            WithdrawalTracker.trackWithdrawal(
                (userWithdrawInfo?.reachMinWithdrawTimes ?: 0) + 1,
                count,
                userWithdrawInfo?.withdrawTimes ?: 0
            )
            // The number is recomputed from userWithdrawInfo in each call, so all three get the
            // same value. For example, a null info gives 0 + 1 = 1.
            DataCenter.getInstance().setUserLevel((userWithdrawInfo?.reachMinWithdrawTimes ?: 0) + 1)
            DramaNetModel.getInstance().requestByType((userWithdrawInfo?.reachMinWithdrawTimes ?: 0) + 1)

        }
    }
}
