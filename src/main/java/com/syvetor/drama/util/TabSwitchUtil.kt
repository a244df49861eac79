/*
 * Decides whether to request an ad when the user switches to the fuli or mine tab, and keeps
 * switches from firing too close together. showSwitchAd checks a cooldown against lastLoadTime. It
 * then calls loadA at once if the target fragment reports it has finished loading, or registers a
 * single wait through whenFragmentLoaded. loadA resolves two placement keys with getAPosition and
 * preloads a LoadRequest holding both keys. Its onLoaded callback stamps lastLoadTime and warms
 * the next ad with preLoadTabSwitchAd. All mutable state lives in the companion object, and the
 * cooldown length arrives asynchronously from DataCenter's config, defaulting to 60000 ms.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdCallback4
import unnamed.AdError2
import unnamed.IIi1Ill
import unnamed.UserInfo2

/**
 * Tab切换广告:
 *
 * 切换到福利页或我的页时，若该Fragment已加载完成则请求广告，否则等其加载完成后再请求
 *
 * 冷却时间: 距上次加载不足间隔时间（默认60秒）时不请求
 * */
class TabSwitchUtil private constructor() {
    /**
     * Builds the only instance; the companion's instance field reads it from here, so both
     * getInstance functions return the same object.
     */
    object SingletonHolder {
        private val util = TabSwitchUtil()

        fun getInstance(): TabSwitchUtil {
            return util
        }
    }

    companion object {

        // 是否正在等待Fragment加载完成后请求切换广告
        private var fuliSwitchAdPending = false;
        private var mineSwitchAdPending = false;

        /**
         * Written only in onLoaded, so a request that fails or never loads does not start a
         * cooldown. Because it starts at 0, the first check computes elapsed as the full epoch
         * time and passes.
         */
        private var lastLoadTime = 0L // 上次加载时间戳

        private var minIntervalMs = 60000L // 切换广告请求间隔

        private val instance = SingletonHolder.getInstance()

        private var switchAdEnabled = true;

        /**
         * An empty key means not yet resolved; getAPosition fills both keys only for modes 1, 4
         * and 5.
         */
        private var cachedKeyA = "";
        private var cachedKeyB = "";

        /**
         * Runs when the companion is first initialized, but the config callback may come later, so
         * checks made before it arrives use the 60000 ms default.
         */
        init {
            initAdIntervalSec()
        }

        private fun initAdIntervalSec() {
            DataCenter.getInstance().getFastAdConfig { fastAdConfig ->
                if (fastAdConfig != null) {
                    // A missing config, or a value of zero or below, keeps the current interval.
                    if (fastAdConfig.interactionAdIntervalSec > 0) {
                        // Example: interactionAdIntervalSec 30 gives 30 * 1000 = 30000, stored as
                        // 30000L.
                        minIntervalMs = (fastAdConfig.interactionAdIntervalSec * 1000).toLong()
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + fastAdConfig.interactionAdIntervalSec + ""

                    }
                }
            }
        }

        fun getInstance(): TabSwitchUtil {
            return instance
        }
    }

    // 请求运营状态
    fun checkNeedShowSwitchAd(function: (Boolean) -> Unit) {
        OperateModeUtil.getInstance().fetchOperateMode { mode ->
            function(mode == 1 || mode == 4 || mode == 5)
        }
    }

    // 仅预加载
    fun preLoadTabSwitchAd(activity: Activity) {
        // Only warms the cache. keyA goes through CPOnSPage.preload and keyB through
        // ACompareLoadCenter.loadSingle; nothing is shown here.
        getAPosition { keyA, keyB ->
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + UserInfo2.DECODED_FIRST
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

            CPOnSPage.preload(activity, keyA)
            var instanceLazy = ACompareLoadCenter.instance
            instanceLazy.loadSingle(keyB, activity);
        }
    }

    // 设置运营开关
    fun setOnHomeTab(enabled: Boolean) {
        // Stores the flag that onLoadStart reads before showing.
        switchAdEnabled = enabled
    }

    // 检查切换页面的广告
    fun showSwitchAd(contextActivity: Activity, fragmentName: String) {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + fragmentName
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName

        // 计算距离上次加载的时间间隔
        val currTime = System.currentTimeMillis()
        // Example: a load 10000 ms ago with the default 60000 ms interval gives 10000 < 60000, so
        // the switch is ignored.
        val elapsedTime = currTime - lastLoadTime
        if (elapsedTime < minIntervalMs) {
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + elapsedTime + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + minIntervalMs + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            return
        }

        // Names are matched against the two fragments' simpleName values; any other name falls
        // through both branches and does nothing.
        if (fragmentName == DramaFuliFragment::class.simpleName) {
            if (DramaFuliFragment.isFragmentLoadFinish.get()) {
                loadA(contextActivity)
            } else {
                // 等Fragment加载完再请求广告
                if (!fuliSwitchAdPending) {
                    fuliSwitchAdPending = true
                    DramaFuliFragment.whenFragmentLoaded {
                        loadA(contextActivity)
                    }
                }
            }
        } else if (fragmentName == DramaMineFragment::class.simpleName) {
            if (DramaMineFragment.isFragmentLoadFinish.get()) {
                loadA(contextActivity)
            } else {
                // 等Fragment加载完再请求广告
                if (!mineSwitchAdPending) {
                    mineSwitchAdPending = true
                    DramaMineFragment.whenFragmentLoaded {
                        loadA(contextActivity)
                    }
                }
            }
        }
    }

    private fun getAPosition(callback: (magicKeyA: String, magicKeyB: String) -> Unit) {
        // Fast path: when both keys are cached, the callback runs synchronously. Otherwise the
        // keys are resolved asynchronously through fetchOperateMode.
        if (cachedKeyA.isNotEmpty() && cachedKeyB.isNotEmpty()) {
            callback(cachedKeyA, cachedKeyB)
            return
        }

        // 根据运营模式确定两个广告位
        OperateModeUtil.getInstance().fetchOperateMode { mode ->
            when (mode) {
                1 -> {
                    cachedKeyA = UserInfo2.DECODED_FIRST
                    cachedKeyB = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                    callback(cachedKeyA, cachedKeyB)
                }

                4 -> {
                    cachedKeyA = UserInfo2.DECODED_FIRST
                    cachedKeyB = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                    callback(cachedKeyA, cachedKeyB)
                }
                5 -> {
                    cachedKeyA = UserInfo2.DECODED_FIRST
                    cachedKeyB = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                    callback(cachedKeyA, cachedKeyB)
                }
                else -> { // 其他运营模式返回空广告位
                    // Nothing is cached here, so the next call asks for the operate mode again.
                    callback("", "")
                }
            }
        }

    }

    private fun loadA(contextActivity: Activity) {

        getAPosition { magicKeyA, magicKeyB ->

            val loadRequest = ACompareLoadCenter.LoadRequest()
            loadRequest.activity = contextActivity
            // LinkedHashMap keeps keyA ahead of keyB. If the two keys are equal, for example both
            // empty strings, the second put replaces the first and the map holds a single quote.
            val quotes: MutableMap<String, ACompareLoadCenter.LoadRequest.Quote> = LinkedHashMap()
            run {
                val quote = ACompareLoadCenter.LoadRequest.Quote()
                quote.weight = 1.0
                // Only keyA's quote gets state 1; keyB's quote keeps whatever default Quote has.
                quote.state = 1
                quotes[magicKeyA] = quote
            }

            run {
                val quote = ACompareLoadCenter.LoadRequest.Quote()
                quote.weight = 1.0
                quotes[magicKeyB] = quote
            }

            loadRequest.quotes = quotes
            loadRequest.callback = object : AdCallback4() {
                override fun onLoadStart() {
                    super.onLoadStart()
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

                    // 拦截：距离上次拉取不到间隔时间、运营关闭
                    val currTime = System.currentTimeMillis()
                    val elapsedTime = currTime - lastLoadTime
                    if (elapsedTime < minIntervalMs) {
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + elapsedTime + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + minIntervalMs + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                        return
                    }
                    if (switchAdEnabled) {
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                        return
                    }

                    // Shows using the same request object that was passed to preload.
                    ACompareLoadCenter.instance.showLoadedPage(loadRequest)
                }

                override fun onShow() {
                    super.onShow()
                }

                override fun onError(msg: String?) {
                    super.onError(msg)
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + msg
                }

                override fun onLoaded() {
                    super.onLoaded()
                    // This stamp starts the cooldown that both showSwitchAd and onLoadStart check.
                    lastLoadTime = System.currentTimeMillis()

                    // 加载成功后预加载
                    preLoadTabSwitchAd(contextActivity);
                }

                override fun onFailed(msg: AdError2?) {
                    super.onFailed(msg)
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                    var message = msg?.message
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + message
                }
            }

            // Starts the load; the outcome arrives only through the AdCallback4 methods above.
            ACompareLoadCenter.instance.preload(loadRequest)
        }
    }

}
