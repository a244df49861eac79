/*
 * Wraps one ad slot: the init block builds an AdRequest for the given position and hands it to an
 * AdController. The controller's callback reports each successful load to onAdLoadedCallback and,
 * on failure, schedules another load() on the main thread. getAd reads whatever the controller
 * currently holds, and showAd shows it in an Activity, then starts the controller again.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdCallback4
import unnamed.AdController
import unnamed.AdInfo2
import unnamed.AdRequest
import unnamed.AppUtils3

class AHighEcpmDramaA(
    var position: String,
    var onAdLoadedCallback: (AHighEcpmDramaA) -> Unit,
) {

    companion object {
        /**
         * Delay before a failed load is retried: 60000 ms, one minute.
         */
        private const val timeoutMillis = 60000L
    }

    private var adListener: AdCallback4? = null
    /**
     * Lazy, so the main-looper Handler is first created when a failure posts its retry.
     */
    private val checkEcpmHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var loader: AdController

    init {
        val request = AdRequest()
        request.setContext(AppUtils3.getApplication())
        request.setPosition(position)
        request.setCancelable(true)
        request.setCallback(object : AdCallback4() {

            override fun onAdLoaded() {
                super.onAdLoaded()
                onAdLoadedCallback(this@AHighEcpmDramaA)
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                // Retry loading after a delay when the ad fails
                checkEcpmHandler.postDelayed(
                    { load() }, timeoutMillis
                )
            }

        })

        loader = AdController(request)
    }

    fun getAd(): AdInfo2? {
        return loader.getAdInfo()
    }

    fun load() {
        loader.showWithDefaultTimeout()
    }

    fun showAd(act: Activity) {
        loader.showAd(act)
        loader.showWithDefaultTimeout()
    }
}
