/*
 * Unlock failure handler: shows the message and target episode on the view, with no caller
 * callback to notify.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicketUnlockError(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(message: String) {
        val ep = dramaItem.getEpisode(unLockCurrent)

        presenter.mView?.addMovieTicketError(message, current, ep)
    }
}
