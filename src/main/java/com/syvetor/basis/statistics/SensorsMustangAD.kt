/*
 * Sends ad-shown analytics events through the Sensors SDK from one lazily built singleton: each
 * public method adds its own property, then track appends the request's position id and fires a
 * single event.
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdComponent2
import unnamed.StringDecoder

/**
 * 广告展示后的神策上报：展示、广告信息、广告位
 */
class SensorsMustangAD private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so all callers share one instance.
         */
        private val holder by lazy { SensorsMustangAD() }

        fun getInstance(): SensorsMustangAD = holder
    }

    fun reportAdShow(ad: AdComponent2?) {
        track(ad, JSONObject())
    }

    fun reportAdInfo(ad: AdComponent2?) {
        ad ?: return
        track(ad, JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ad.getRequest().getCodeId()))
    }

    fun reportAdPosition(ad: AdComponent2?, placement: String?) {
        track(ad, JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), placement))
    }

    private fun track(ad: AdComponent2?, properties: JSONObject) {
        // This is the only null guard for reportAdShow and reportAdPosition, which forward the ad
        // as given.
        ad ?: return
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ad.getRequest().getPositionId())
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), properties)
    }
}
