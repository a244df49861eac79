/*
 * On a successful callback, posts work to the main service that shows the new-user red pocket
 * loading view, stamps the presenter's lastTimestamp, asks the presenter to load and show the
 * new-user inner screen ad with result and delay handlers, then starts its timer with a
 * load-finished handler. A false result and the code value are ignored.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.BoolIntCallback
import unnamed.StringDecoder

class MainFlowStarter(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : BoolIntCallback<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, code: Int) {
        if (success) {
            val service = ComponentManager.getInstance().getMainService()
            service.post {
                presenter.view?.showNewUserRedPocketLoadingView()
                // Set before the ad load is requested, so lastTimestamp marks when this attempt
                // began.
                presenter.lastTimestamp = System.currentTimeMillis()
                presenter.loadAndShowNewUserInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    NewUserRedPocketResultHandler(presenter, activity),
                    RedPocketDialogDelayHandler(presenter)
                )
                presenter.startNewUserInnerScreenAdTimber(RedPocketLoadFinishedHandler(presenter, activity))
            }
        }
    }
}
