/*
 * Handles the result of a red-envelope ad watch. A null result shows a message that is hidden one
 * second later. A non-null result hides loading and is passed on. Both paths post
 * PlayStateEvent(0).
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.PlayStateEvent
import unnamed.StringDecoder

class ApplyRadarRedpackWatchResultCallback(
    val activity: DramaPlayActivity,
    val startWatchVideoFunctionIt: (String?) -> Unit
) :
    (String?) -> Unit {

    override fun invoke(it: String?) {

        if (it == null) {
            activity.showLoading(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Clearing the handler first leaves this one-second hide as the only queued work, so
            // an earlier delayed hide cannot close the new message early.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            //延迟隐藏
            activity.loadingV2DialogNoADHandler.postDelayed({
                activity.hideLoading()
            },1000)
        } else {
            activity.hideLoading()
            startWatchVideoFunctionIt(it)
        }
        EventBus.getDefault().post(PlayStateEvent(0))

    }
}
