/*
 * Unlock success handler: depending on the operating mode, runs withdraw-threshold checks against
 * the balance captured before the unlock, then links the drama to the bean and shows it with its
 * episode on the view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

class AddMovieTicketUnlockSuccess(
    private val presenter: DramaPlayPresenter,
    private val curBalance: Double,
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val current: Int
) : (MovieTicketBalanceBean) -> Unit {
    override fun invoke(it: MovieTicketBalanceBean) {
        // Modes six and seven check both thresholds, mode five only the overall one
        val operateModeUtil = OperateModeUtil.getInstance()
        if (operateModeUtil.isRealModeSix() || operateModeUtil.isRealModeSeven()) {
            presenter.checkAllWithdrawThreshold(curBalance)
            presenter.checkWithdrawThreshold(curBalance)
        } else if (operateModeUtil.isOperateModeFive()) {
            // Any other mode skips the threshold checks entirely.
            presenter.checkAllWithdrawThreshold(curBalance)
        }

        // Unlike the add-ticket success handlers, no caller callback is invoked here.
        it.dramaItem = dramaItem

        val ep = dramaItem.getEpisode(unLockCurrent)

        presenter.mView?.addMovieTicketSuccess(it, current, ep)
    }
}
