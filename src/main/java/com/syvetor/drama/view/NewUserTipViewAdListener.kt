package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdCallback4
import unnamed.AdController
import unnamed.AdError2
import unnamed.PopupEventTracker
import unnamed.StringDecoder

class NewUserTipViewAdListener(private val view: NewUserTipView, private val controller: AdController, private val statusCode: Int) : AdCallback4() {
    var isVisible = false
    var startTime: Long = 0

    override fun onAdReady() {
        super.onAdReady()
        NewUserTipView.resetAdStateFor(view)
        controller.showAd(view.getActivityOf())
    }

    override fun onAdClosed() {
        super.onAdClosed()
        NewUserTipView.resetAdStateFor(view)
        view.goToWatch()
        PopupEventTracker.reportAdCloseWithTime(view.getAdController()?.getAdRequest()?.getId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTime)
    }

    override fun onAdError(errMsg: String?) {
        super.onAdError(errMsg)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errMsg
        NewUserTipView.resetAdStateFor(view)
        view.goToWatch()
    }

    override fun onAdDismissed() {
        super.onAdDismissed()
        view.getCloseDialog()?.dismiss()
    }

    override fun onAdStart() {
        super.onAdStart()
        startTime = SystemClock.elapsedRealtime()
        isVisible = true
        if (UserUtil.isStatusCode1101(statusCode) || UserUtil.isStatusCode1102(statusCode) || UserUtil.isStatusCode1103(statusCode) || UserUtil.isStatusCode1104(statusCode)) {
            view.showToastThenRun {
                NewUserTipView.resetAdStateFor(view)
                view.goToWatch()
                PopupEventTracker.reportAdCloseWithTime(view.getAdController()?.getAdRequest()?.getId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTime)
            }
        }
    }

    override fun onAdFailed(errorInfo: AdError2?) {
        super.onAdFailed(errorInfo)
        if (isVisible) return
        NewUserTipView.resetAdStateFor(view)
        view.goToWatch()
    }
}
