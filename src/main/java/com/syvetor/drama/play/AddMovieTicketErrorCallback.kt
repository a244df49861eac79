package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * Failure handler for adding a movie ticket: reports false to the caller, then shows the error
 * message and the episode at the unlock index on the view.
 */
class AddMovieTicketErrorCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(false)

        presenter.mView?.addMovieTicketError(errorMsg, current, episode)
    }
}
