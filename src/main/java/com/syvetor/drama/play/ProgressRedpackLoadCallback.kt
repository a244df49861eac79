/*
 * Drives the progress red-packet ad. It shows the loading animation and asks the presenter to play
 * the red-envelope ad for this bean's id, using ApplyRadarRedpackLoadingCallback for loading. The
 * string result is handled in the lambda: on success it goes to the caller's function and is
 * tracked as a float, while null only shows a short loading.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.PlayStateEvent
import unnamed.RedEnvelopeBean
import unnamed.StringDecoder

class ProgressRedpackLoadCallback(private val activity: DramaPlayActivity, private val progressRedpackBean: RedEnvelopeBean) :
    Function1<Function1<String,Unit>, Unit> {

    override fun invoke(params: Function1<String,Unit>) {
        activity.showLoadingWithAni()
        // 调广告接口，请求成功后关闭过渡动画，执行表现逻辑
        activity.presenter.watchRedEnvelopeAd(progressRedpackBean.id,
            -2,
            ApplyRadarRedpackLoadingCallback(activity),
            { p1: String? ->
                if (p1 == null) {
                    // With a null result, a loading message is shown and hidden after 1000 ms.
                    // Clearing the handler first drops every earlier pending callback, so only
                    // this hide remains.
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
                    activity.loadingV2DialogNoADHandler.postDelayed({
                        activity.hideLoading()
                    }, 1000)
                } else {
                    activity.hideLoading()
                    // The caller's function gets the string before the float is tracked with the
                    // same value.
                    params.invoke(p1)
                    DramaTrackReporter.trackRedpacketFloat(
                        activity.dramaItem, activity.moduleName,
                        activity.moduleOrder,
                        activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        p1
                    )
                }
                // PlayStateEvent(0) is posted after both the null and the non-null handling.
                EventBus.getDefault().post(PlayStateEvent(0))
            }
        )
    }
}
