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
        WithdrawUtil.getLabel()
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allIsReachTarget
        if (allIsReachTarget) {
            WithdrawalTracker.trackWithdrawal(
                (userWithdrawInfo?.count ?: 0) + 1,
                count,
                userWithdrawInfo?.type ?: 0
            )

            DataCenter.getInstance().updateTicketCount((userWithdrawInfo?.count ?: 0) + 1)

            DramaNetModel.getInstanceLazy().requestByCode((userWithdrawInfo?.count ?: 0) + 1)
        }
    }
}
