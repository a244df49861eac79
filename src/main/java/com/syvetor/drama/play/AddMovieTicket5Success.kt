/*
 * Success handler for adding a movie ticket: overwrites the bean's message with a decoded string,
 * links the drama, reports true to the caller and hands the bean with its episode to the view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class AddMovieTicket5Success(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (MovieTicketBalanceBean) -> Unit {
    override fun invoke(it: MovieTicketBalanceBean) {
        // Replaces whatever message the bean arrived with.
        it.message = StringDecoder.decode(ByteArray(0), ByteArray(0))
        it.dramaItem = dramaItem
        val ep = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(true)
        presenter.mView?.addMovieTicketSuccess(it, current, ep)
    }
}
