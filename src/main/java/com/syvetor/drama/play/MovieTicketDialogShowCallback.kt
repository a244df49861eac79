/*
 * Entry step for the movie ticket dialog: given the dialog, it asks UserUtil for the new-user red
 * pocket state. The ready handler then forwards the returned gotoWithdrawPage and
 * withdrawGuideTest to a new MovieTicketDialogShowAction, together with the same bean and
 * activity.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimatedDialog
import unnamed.BoolIntCallback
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

// 新用户红包状态到手后：提现引导分组与是否去提现交给 [MovieTicketDialogShowAction] 展示弹窗
class MovieTicketDialogReadyHandler(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val dialog: AnimatedDialog,
    private val activity: DramaPlayActivity
) : BoolIntCallback<Boolean, Int, Unit> {
    override fun invoke(gotoWithdrawPage: Boolean, withdrawGuideTest: Int) {
        // A new action is built on each call, so the flags are recomputed from that call's values.
        MovieTicketDialogShowAction(movieTicketBalanceBean, withdrawGuideTest, dialog, activity).invoke(gotoWithdrawPage)
    }
}
