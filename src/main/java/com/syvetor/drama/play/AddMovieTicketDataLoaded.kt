/*
 * Runs once the user's balance is loaded: asks DataCenter for the drama detail of the episode
 * being unlocked, wiring an unlock success and an unlock error handler. The balance read here is
 * passed to the success handler, so its threshold checks use this value.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserInfo2.BalanceInfo
import unnamed.DramaItem
import unnamed.DramaRequest

class AddMovieTicketDataLoaded(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: BalanceInfo) {
        // Captured now, before the detail request, and not re-read afterwards.
        val curBalance = balanceInfo.balance

        DataCenter.getInstance().loadDramaDetail(
            dramaItem,
            DramaRequest().apply {
                this.dramaId = dramaItem.getDramaId().toString()
                this.episodeNo = unLockCurrent
                // Episode count of the drama; sent as 0 when episodes is null.
                this.value = dramaItem.episodes?.size ?: 0
            },
            AddMovieTicketUnlockSuccess(
                presenter,
                curBalance,
                dramaItem,
                unLockCurrent,
                current
            ),
            AddMovieTicketUnlockError(
                dramaItem,
                unLockCurrent,
                presenter,
                current
            )
        )
    }
}
