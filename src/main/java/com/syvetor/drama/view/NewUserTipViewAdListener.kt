/*
 * Shows the ad from a NewUserTipView once it is ready, and after a close, an error or a failure
 * before start, resets the view's ad state and calls goToWatch. onAdStart stores the start time
 * and sets isVisible, and the close paths report elapsed time against that start time. For the
 * four checked status codes, starting the ad also queues the same reset, watch and report steps
 * behind a toast.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdCallback4
import unnamed.AdController
import unnamed.AdError2
import unnamed.PopupEventTracker
import unnamed.StringDecoder

class NewUserTipViewAdListener(private val view: NewUserTipView, private val controller: AdController, private val statusCode: Int) : AdCallback4() {
    /**
     * Set only in onAdStart; once true, onAdFailed stops resetting the view.
     */
    var isVisible = false
    var startTime: Long = 0

    override fun onAdReady() {
        super.onAdReady()
        view.resetAdState()
        controller.showAd(view.getActivity())
    }

    override fun onAdClosed() {
        super.onAdClosed()
        view.resetAdState()
        view.goToWatch()
        // Duration is elapsedRealtime minus startTime; if onAdStart never ran, startTime is still
        // 0 and the value is the whole time since boot.
        PopupEventTracker.reportAdCloseWithTime(view.adWrapper?.getAdRequest()?.getPositionId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTime)
    }

    override fun onAdError(errMsg: String?) {
        super.onAdError(errMsg)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errMsg
        view.resetAdState()
        view.goToWatch()
    }

    override fun onAdDismissed() {
        super.onAdDismissed()
        view.closeDialog?.dismiss()
    }

    override fun onAdStart() {
        super.onAdStart()
        startTime = SystemClock.elapsedRealtime()
        isVisible = true
        if (UserUtil.isStatusCode1101(statusCode) || UserUtil.isStatusCode1102(statusCode) || UserUtil.isStatusCode1103(statusCode) || UserUtil.isStatusCode1104(statusCode)) {
            view.showToastThenRunFor {
                view.resetAdState()
                view.goToWatch()
                PopupEventTracker.reportAdCloseWithTime(view.adWrapper?.getAdRequest()?.getPositionId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTime)
            }
        }
    }

    override fun onAdFailed(errorInfo: AdError2?) {
        super.onAdFailed(errorInfo)
        // A failure after the ad has started does not reset the view or call goToWatch here.
        if (isVisible) return
        view.resetAdState()
        view.goToWatch()
    }
}
