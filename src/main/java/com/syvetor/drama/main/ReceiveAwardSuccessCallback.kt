/*
 * Handles a successful award claim by clearing the red-pocket-shown flag and tracking the popup
 * show through the component thread service. It then either hands the award to the presenter's
 * view or, when quiet, posts a FloatWindowShowEvent on the default EventBus 300 ms later.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DelayedTaskRunner
import unnamed.FloatWindowShowEvent
import unnamed.PopupEventTracker
import unnamed.ReceiveAwardBean

class ReceiveAwardSuccessCallback(private val quiet: Boolean,
    private val presenter: DramaMainPresenter): ((ReceiveAwardBean) -> Unit) {

    override fun invoke(it: ReceiveAwardBean) {
        UserUtil.setRedPocketShown(false)
        ComponentManager.instance().threadService().execute {
            PopupEventTracker.trackShow(it.eventParam, null)
        }
        if (!quiet) {
            presenter.view?.receiveAward(true, it)
        } else {
            // In quiet mode the view is never updated, and the float-window event is the only
            // visible result.
            DelayedTaskRunner.runDelayed({
                val mainFloatEvent = FloatWindowShowEvent()
                EventBus.getDefault().post(mainFloatEvent)
            }, 300)
        }
    }

}
