/*
 * Handles a successful award. It reports the red-packet price, runs withdraw-threshold checks by
 * operating mode, then attaches the drama item to the bean and hands it to the view with the
 * episode index.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.PopupEventTracker
import unnamed.ReceiveAwardBean

class ReceiveAwardSuccessCallback(private val presenter: DramaPlayPresenter,
                                  private val beforeAwardBalance: Double,
                                  private val dramaItem: DramaItem,
                                  private val episodeIndex: Int) : (ReceiveAwardBean) -> Unit {
    override fun invoke(bean: ReceiveAwardBean) {
        PopupEventTracker.reportRedpacketPrice(bean.redpacketPrice)
        // Modes six and seven run both threshold checks, mode five only the all-withdraw check,
        // and any other mode runs none.
        if (OperateModeUtil.getInstance().isRealModeSix() || OperateModeUtil.getInstance().isRealModeSeven()) {
            presenter.checkAllWithdrawThreshold(beforeAwardBalance)
            presenter.checkWithdrawThreshold(beforeAwardBalance)
        } else if (OperateModeUtil.getInstance().isOperateModeFive()) {
            presenter.checkAllWithdrawThreshold(beforeAwardBalance)
        }
        // The bean is changed in place before the view call, so receiveAward1Success sees the item
        // on it.
        bean.dramaItem = dramaItem
        presenter.getPresenterView()?.receiveAward1Success(episodeIndex, bean)
    }
}
