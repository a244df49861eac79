/*
 * Same shape as UserInfoCheckCallback, except the user statistics are wrapped in a
 * MovieTicketUnlockCallback before being handed to UserUtil.isWithdrawGuideTestGroup.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserInfo2

/**
 * LAMBDA: Lambda表达式, 从属于 canNotUserMovieTicket()
 */
internal class UserInfoFirstCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserInfo2.UserStatisticalData) -> Unit{

    override fun invoke(userStatisticalData: UserInfo2.UserStatisticalData) {
        UserUtil.isWithdrawGuideTestGroup(MovieTicketUnlockCallback(userStatisticalData,
            activity, unLockEpisode))
    }
}
