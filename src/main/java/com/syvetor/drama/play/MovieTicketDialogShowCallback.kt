package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimatedDialog
import unnamed.MovieTicketBalanceBean

class MovieTicketDialogShowCallback(
     private val movieTicketBalanceBean: MovieTicketBalanceBean,
     private val activity: DramaPlayActivity
 ) : (AnimatedDialog) -> Unit
{
    override fun invoke(dialog: AnimatedDialog) {
        UserUtil.needShowNewUserRedPocket(MovieTicketDialogReadyHandler(
            movieTicketBalanceBean,
            dialog,
            activity
        ))
    }
}
