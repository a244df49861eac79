/*
 * Callers turn an AdRequest, or an Activity plus a JSON config from a web page, into an
 * AdComponent2. showWithConfig then takes a component that is already built rather than building
 * one.
 */
package com.syvetor.basis.componentprovider.ad

import android.app.Activity
import org.json.JSONObject
import unnamed.AdCallback4
import unnamed.AdComponent2
import unnamed.AdRequest

/** 建广告：按请求建一条广告或一个加载器，按网页给的配置建和展示广告。 */
interface IAdProvider {

    /** 按请求建一条广告（各处也叫它加载器）。 */
    fun createAdLoader(request: AdRequest): AdComponent2

    fun getAdComponent(request: AdRequest): AdComponent2

    fun createAd(request: AdRequest): AdComponent2

    /**
     * The callback may be null here. The one-argument overload takes no callback at all.
     */
    fun createAd(request: AdRequest, callback: AdCallback4?): AdComponent2

    fun createAdWithConfig(activity: Activity?, config: JSONObject?, callback: AdCallback4?): AdComponent2

    fun showWithConfig(activity: Activity?, config: JSONObject?, component: AdComponent2)

    /** 这个广告位是否被屏蔽。 */
    fun isBlocked(adKey: String?): Boolean

    /** 需要重试的错误码。 */
    fun getRetryErrorCode(): Int
}
