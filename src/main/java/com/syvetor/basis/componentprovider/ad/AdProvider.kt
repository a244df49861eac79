/*
 * Every creation path ends in createAdLoader, which builds a new BannerAdHolder on each call, so
 * two calls never share a holder, even for the same request.
 */
package com.syvetor.basis.componentprovider.ad

import android.app.Activity
import org.json.JSONObject
import unnamed.AdCallback4
import unnamed.AdComponent2
import unnamed.AdConfigManager2
import unnamed.AdRequest
import unnamed.BannerAdHolder

/** [IAdProvider] 的实现：每个请求建一条 [BannerAdHolder]（经 AdController2 / AdLoadManager 的加载链加载、展示）。 */
class AdProvider : IAdProvider {

    override fun createAdLoader(request: AdRequest): AdComponent2 = BannerAdHolder(request)

    override fun getAdComponent(request: AdRequest): AdComponent2 = createAdLoader(request)

    override fun createAd(request: AdRequest): AdComponent2 = createAdLoader(request)

    override fun createAd(request: AdRequest, callback: AdCallback4?): AdComponent2 {
        // The callback is stored on the request before the holder is built, so the holder receives
        // it together with the request.
        request.setCallback(callback)
        return createAdLoader(request)
    }

    override fun createAdWithConfig(activity: Activity?, config: JSONObject?, callback: AdCallback4?): AdComponent2 {
        val request = AdRequest()
        if (activity != null) {
            request.setActivity(activity)
        }
        return createAd(request, callback)
    }

    override fun showWithConfig(activity: Activity?, config: JSONObject?, component: AdComponent2) {
        // Showing is left entirely to the component, on the given activity.
        component.show(activity)
    }

    /** 广告位按配置的展示比例不展示时算屏蔽。 */
    override fun isBlocked(adKey: String?): Boolean = adKey != null && !AdConfigManager2.getInstance().shouldShowAd(adKey)

    override fun getRetryErrorCode(): Int = -1
}
