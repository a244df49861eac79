/*
 * Acts on the all-withdraw threshold result, and only when allIsReachTarget is true. It adds one
 * to reachConfigAllWithdrawTimes and passes that number to the withdrawal tracker,
 * DataCenter.updateTicketCount and DramaNetModel.requestByCode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.WithdrawalTracker

/**
 * 检查所有提现阈值回调
 */
object CheckAllWithdrawThresholdCallback :
    (Boolean, Double, UserInfo2.BalanceInfo.UserWithdrawInfo?) -> Unit {
    override fun invoke(
        allIsReachTarget: Boolean,
        count: Double,
        userWithdrawInfo: UserInfo2.BalanceInfo.UserWithdrawInfo?
    ) {
        WithdrawUtil.TAG
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allIsReachTarget
        if (allIsReachTarget) {
            // A null userWithdrawInfo counts as zero, so the first reach gives 1. With
            // reachConfigAllWithdrawTimes at 2, all three calls receive 3.
            WithdrawalTracker.trackWithdrawal(
                (userWithdrawInfo?.reachConfigAllWithdrawTimes ?: 0) + 1,
                count,
                userWithdrawInfo?.withdrawTimes ?: 0
            )

            DataCenter.getInstance().updateTicketCount((userWithdrawInfo?.reachConfigAllWithdrawTimes ?: 0) + 1)

            DramaNetModel.getInstance().requestByCode((userWithdrawInfo?.reachConfigAllWithdrawTimes ?: 0) + 1)
        }
    }
}
