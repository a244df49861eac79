/*
 * These are argument-free splash and interstitial calls made around foreground and background
 * switches.
 */
package com.syvetor.basis.componentprovider.ad

/** 应用前后台切换时的开屏 / 插屏广告。 */
interface IAdsService {

    fun refreshAds()

    fun loadSplash()

    fun isSplashDisabled(): Boolean

    fun preloadAd()

    fun showAd()
}
