/*
 * First step of the award flow. From the user's balance info it asks DataCenter to request the
 * drama selection, chaining ReceiveAwardSuccessCallback on success and ReceiveAwardErrorCallback
 * on error.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserInfo2.BalanceInfo
import unnamed.DramaItem

class ReceiveAwardRequestCallback(private val dramaItem: DramaItem,
                                  private val ecpm: Double?,
                                  private val presenter: DramaPlayPresenter,
                                  private val episodeIndex: Int) : (BalanceInfo) -> Unit {
    override fun invoke(info: BalanceInfo) {
        // Captured before the request so the success step checks thresholds against the pre-award
        // balance.
        val beforeAwardBalance = info.balance
        DataCenter.getInstance().requestDramaSelection(dramaItem, ecpm,
            ReceiveAwardSuccessCallback(presenter, beforeAwardBalance, dramaItem, episodeIndex), ReceiveAwardErrorCallback)
    }
}
