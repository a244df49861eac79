/*
 * Every call here returns at once and does nothing. isSplashDisabled always answers false, so
 * callers that check it keep the splash path.
 */
package com.syvetor.basis.componentprovider.ad

/**
 * [IAdsService] 的实现：前后台切换时的开屏 / 插屏广告。
 * 开屏 / 插屏广告位尚未接入，这里不请求也不展示广告，开屏不被关闭。
 */
class AdsService : IAdsService {

    override fun refreshAds() {
    }

    override fun loadSplash() {
    }

    override fun isSplashDisabled(): Boolean = false

    override fun preloadAd() {
    }

    override fun showAd() {
    }
}
