/*
 * Sets the movie-ticket label on the play screen after a ticket is used. It first writes a text
 * around the episode index. When the add-ticket result holds more than one ticket number, it
 * replaces that text with either a start-end range or all the numbers appended in order. The
 * parameter i is the ticket count that the range must span.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class CanUserMovieTicketTextAction(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val addMovieTicketSuccessMovieTicketBalanceBean: MovieTicketBalanceBean?
): (Int) -> Unit {

    override fun invoke(i: Int) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser
            .setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.episodeIndex +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        addMovieTicketSuccessMovieTicketBalanceBean?.apply {
            // With a null result, a null list or a single number, the episode text set above
            // stays.
            if (ticketNumbers != null && ticketNumbers.size > 1) {
                val start: Int = ticketNumbers[0]
                val end: Int = ticketNumbers[ticketNumbers.size - 1]
                // The range form is used only when the first and last numbers span exactly i
                // values. For example, 3 and 5 with i = 3 give 5 - 3 = 2 = i - 1, while 3, 4, 7
                // with i = 3 fall to the list form.
                if ((end - start) == (i - 1)) {
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser
                        .setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + start + "-" + end +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    val buffer = StringBuffer()
                    // Numbers are appended in list order.
                    for (num in ticketNumbers) {
                        if (buffer.isNotEmpty()) {
                            buffer.append("")
                        }
                        buffer.append(num)
                    }
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser
                        .setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + buffer +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }

    }
}
