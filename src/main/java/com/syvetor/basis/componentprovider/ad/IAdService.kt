/*
 * The calls cover the ad SDK's lifecycle: setup, preInit and init, each given the Application.
 * After that, loadAd turns an AdRequest into an AdComponent2 and reports through an optional
 * AdCallback4.
 */
package com.syvetor.basis.componentprovider.ad

import android.app.Application
import unnamed.AdCallback4
import unnamed.AdComponent2
import unnamed.AdInitParams
import unnamed.AdRequest

/** 广告 SDK 的初始化与加载。 */
interface IAdService {

    fun setup(application: Application, preInit: Boolean)

    fun preInit(application: Application, params: AdInitParams)

    fun init(application: Application, params: AdInitParams)

    fun getSDKVersionCode(): Int

    fun getSdkVersionName(): String?

    fun setTestDeviceId(deviceId: String?)

    fun loadAd(request: AdRequest, callback: AdCallback4?): AdComponent2

    fun isSupported(adType: Int): Boolean
}
