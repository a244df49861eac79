/*
 * Success handler for adding a movie ticket: links the drama to the returned balance bean, signals
 * true to the caller, then hands the bean and target episode to the view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

class AddMovieTicket1102Success(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (MovieTicketBalanceBean) -> Unit {
    override fun invoke(it: MovieTicketBalanceBean) {
        // Set before the view call so the view receives the bean already carrying its drama.
        it.dramaItem = dramaItem
        val ep = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(true)
        presenter.mView?.addMovieTicketSuccess(it, current, ep)
    }
}
