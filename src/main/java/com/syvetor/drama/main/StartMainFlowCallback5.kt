/*
 * When the callback reports success, the main service runs a task that shows the second loading
 * view, stamps presenter.lastTimestamp, requests the new-user inner-screen ad, and starts the
 * presenter's timer. Three handlers react to the outcome. The result handler always dismisses the
 * loading view. The ad-timeout handler only shows the dialog. The timer handler both dismisses the
 * view and shows the dialog.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import unnamed.BoolIntCallback
import unnamed.StringDecoder

/**
 * 主界面启动流程回调：展示新用户红包加载页并加载广告
 */
class StartMainFlowCallback5(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : BoolIntCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, value: Int) {
        if (success) {
            val service: IMainService = ComponentManager.getInstance().getMainService()
            service.runTask {
                presenter.view?.showNewUserRedPocketLoadingView2()
                presenter.lastTimestamp = System.currentTimeMillis()

                presenter.loadAndShowNewUserInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    { success -> handleAdResult2(success) },
                    { handleAdTimeout2() }
                )

                presenter.startNewUserInnerScreenAdTimber { handleInnerScreenAdTimeout2() }
            }
        }
    }

    /**
     * For example, success=false dismisses the loading view and then shows the dialog, while
     * success=true only dismisses it.
     */
    private fun handleAdResult2(success: Boolean) {
        presenter.view?.dismissNewUserRedPocketLoadingView()
        if (!success) {
            presenter.view?.showNewUserRedPocketDialog(true)
        }
    }

    /**
     * The loading view is not dismissed here, so it stays on screen behind the dialog.
     */
    private fun handleAdTimeout2() {
        presenter.view?.showNewUserRedPocketDialog(true)
    }

    private fun handleInnerScreenAdTimeout2() {
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(true)
    }
}
