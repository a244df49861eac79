/*
 * Runs several ad slots for one request side by side, waits until each slot has either loaded or
 * failed, then reports one combined result and later shows the slot whose eCPM, scaled by its
 * quote weight, ranks highest. preload creates one AdController per entry of LoadRequest.quotes,
 * stores a LoadEntry with status 1 under the request in entriesByRequest, and then starts that
 * controller. Each controller's load outcome goes to dispatchResult, which sets that entry to 2 or
 * 3; once no other entry is still at 1, it asks findBestEntry for a winner and posts onAdLoaded or
 * onAdFailed to the request callback. showLoadedPage relies on the same stored entries, so it is
 * meant to follow that report, and removeRequest discards them.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.AdCallback4
import unnamed.AdController
import unnamed.AdError2
import unnamed.AdRequest
import unnamed.DecimalUtils
import unnamed.DelayedTaskRunner
import unnamed.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Singleton reached only through instance; its one piece of state is entriesByRequest, so every
 * public method works on the entries stored for the same LoadRequest object.
 */
class ACompareLoadCenter private constructor() {


    /**
     * LoadRequest itself does not override equals or hashCode, so lookups match by object
     * identity: preload, showLoadedPage and removeRequest only see each other's entries when
     * handed the very same LoadRequest instance. Concurrent collections let entries be added and
     * scanned without extra locking.
     */
    private val entriesByRequest = ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<LoadEntry>>()



    /**
     * 流程统一入口：对对应的 key 分别进行预加载，预加载成功后，回调表明预加载状态
     */
    fun preload(request: LoadRequest, timeOutDuration: Long? = null) {
        // A null quotes map does not pass this check, and the forEach below then does nothing, so
        // no callback fires at all. An empty map gets an onAdFailed through DelayedTaskRunner.post
        // instead.
        if (request.quotes?.isEmpty() == true) {
            DelayedTaskRunner.post {
                request.callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            return
        }


        request.quotes?.forEach { quoteEntry ->

            val key = quoteEntry.key
            // This weight only feeds the strings built in the listener; ranking reads the weight
            // again from the stored quote in findBestEntry.
            val quoteStr = quoteEntry.value.weight

            val adRequest = AdRequest()
            adRequest.setActivity(request.activity)
            adRequest.setAdKey(key)
            val loader = AdController(adRequest)
            // Each controller gets its own listener that closes over key, request and loader.
            // Display events are forwarded unchanged to request.callback, but load success and
            // load failure are not forwarded; they go through dispatchResult, which reports once
            // for the whole request.
            loader.setListener(object : AdCallback4() {
                override fun onVideoFinished() {
                    super.onVideoFinished()
                    request.callback?.onVideoFinished()
                }

                override fun onSkippedVideo() {
                    super.onSkippedVideo()
                    request.callback?.onSkippedVideo()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + key +
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + quoteStr + ""
                    // Whether this counts as success is decided in dispatchResult by whether the
                    // controller reports a non-empty ad id, not by which callback fired.
                    dispatchResult(key, request, loader)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    request.callback?.onAdShowed()
                }

                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + key +
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + quoteStr + ""
                    // Same path as onAdLoaded: the entry is still marked loaded here if the
                    // controller already reports an ad id.
                    dispatchResult(key, request, loader)
                }

                override fun onRewardFinish() {
                    super.onRewardFinish()
                    request.callback?.onRewardFinish()
                }

                override fun onStimulateSuccess() {
                    super.onStimulateSuccess()
                    request.callback?.onStimulateSuccess()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    request.callback?.onAdClosed()
                }

                override fun onAdExposure() {
                    super.onAdExposure()
                    request.callback?.onAdExposure()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    request.callback?.onAdClicked()
                }

                override fun onAdShowFailed(i: AdError2?) {
                    super.onAdShowFailed(i)
                    request.callback?.onAdShowFailed(i)
                }
            })

            // The list already stored for this request is reused. After the first quote it always
            // exists, so the put below writes back the same list. Entries from an earlier preload
            // with the same request object also stay in it and take part in the next pick unless
            // removeRequest ran in between.
            var loadEntries: CopyOnWriteArrayList<LoadEntry>? = null
            if (entriesByRequest.containsKey(request)) {
                loadEntries = entriesByRequest[request]
            } else {
                loadEntries = CopyOnWriteArrayList()
            }
            loadEntries?.let {
                // Status 1 means loading; dispatchResult holds back its report while any entry is
                // still at 1.
                val entry = LoadEntry()
                entry.status = 1
                entry.loader = loader
                entry.key = key
                entry.quote = quoteEntry.value
                it.add(entry)
                entriesByRequest[request] = it
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + key + ""
            // The entry was stored before the controller is started, so the controller's own
            // callback always finds its entry in dispatchResult. A positive timeOutDuration is
            // passed on. Null, zero or a negative value use the default timeout.
            if (timeOutDuration != null && timeOutDuration > 0L) {
                loader.showWithTimeout(timeOutDuration)
            } else {
                loader.showWithDefaultTimeout()
            }
        }
    }


    /**
     * Runs once per controller outcome. A request that is no longer in the map, for example after
     * removeRequest, is ignored. Example with quotes A and B: A loads first while B is still 1, so
     * nothing is posted. When B then fails, A is 2 and B becomes 3, allFinish stays true,
     * findBestEntry returns A, and onAdLoaded is posted.
     */
    private fun dispatchResult(key: String, request: LoadRequest, controller: AdController) {
        if (entriesByRequest.containsKey(request)) {
            val entries = entriesByRequest[request]
            val adInfo = controller.getAdInfo()
            // TextUtils.isEmpty treats both null and an empty ad id as no usable ad, even when
            // this call came from onAdLoaded.
            val success = if (TextUtils.isEmpty(adInfo.getAdId())) {
                val msg = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + key + ""
                false
            } else {
                val msg = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + key +
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + adInfo.getEcpm() + ""
                true
            }

            if (entries != null) {
                var allFinish = true
                entries.forEach {
                    // Entries are matched by their controller rather than by key. Only the calling
                    // controller's entry changes status; every other entry is only checked for
                    // status 1.
                    if (controller == it.loader) {
                        // 2: loaded, 3: failed
                        if (success) {
                            it.status = 2
                        } else {
                            it.status = 3
                        }
                    } else {
                        // another entry is still loading
                        if (it.status == 1) {
                            allFinish = false
                        }
                    }
                }
                // Once no entry is loading, the result depends only on whether some entry has
                // status 2 and a non-empty ad id. If every entry failed, onAdFailed is posted
                // instead of onAdLoaded.
                if (allFinish) {
                    val msg = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + request.quotes + ""
                    val entry = findBestEntry(request)
                    if (entry != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        DelayedTaskRunner.post { request.callback?.onAdLoaded() }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        DelayedTaskRunner.post {
                            request.callback?.onAdFailed(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        }
                    }
                } else {
                    val msg = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + request.quotes + ""
                }
            }
        }
    }

    /**
     * Scans the entries stored for the request and keeps the one whose DecimalUtils.multiply of
     * eCPM and quote weight is largest. Only entries with status 2 and a non-empty ad id take
     * part. A later entry replaces the current best only with a strictly greater product, so if
     * A's product is 10 and B's is 12, B wins, but with equal products A stays. show only switches
     * between log strings. The result is null when the request has no entries or none qualifies.
     */
    private fun findBestEntry(request: LoadRequest, show: Boolean = false): LoadEntry? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (show) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val msg =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.quotes + ""

        var bestEntry: LoadEntry? = null
        val allLoaded = if (entriesByRequest.containsKey(request)) {
            entriesByRequest[request]
        } else {
            null
        }

        allLoaded?.let {
            it.forEach {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val loadedController = it.loader

                // only entries that finished loading successfully take part
                if (it.status == 2) {
                    val loadedAdInfo = loadedController?.getAdInfo()
                    // The ad id is read fresh from the controller here, not taken from the status
                    // alone, so an entry marked 2 whose info now lacks an id is skipped.
                    if (loadedAdInfo != null && !TextUtils.isEmpty(loadedAdInfo?.getAdId())) {
                        val quote = it.quote
                        val msg = StringDecoder.decode(byteArrayOf(),
                            byteArrayOf()) +
                                it.key +
                                StringDecoder.decode(byteArrayOf(),
                                    byteArrayOf()) +
                                loadedAdInfo.getEcpm() +
                                StringDecoder.decode(byteArrayOf(),
                                    byteArrayOf()) +
                                quote?.weight + "\u300d"
                        if (bestEntry == null) {
                            val msg = StringDecoder.decode(byteArrayOf(),
                                byteArrayOf()) + it.key +
                                    StringDecoder.decode(byteArrayOf(),
                                        byteArrayOf()) +
                                    loadedAdInfo.getEcpm() +
                                    StringDecoder.decode(byteArrayOf(),
                                        byteArrayOf()) +
                                    quote?.weight + "\u300d"
                            // The first qualifying entry becomes the best without any comparison.
                            bestEntry = it
                        } else {
                            val bestLoadedController = bestEntry?.loader
                            val bestInfo = bestLoadedController?.getAdInfo()
                            val bestValue = bestInfo?.getEcpm()
                            val data = loadedAdInfo.getEcpm()
                            // If the current best reports a null eCPM, no comparison happens, and
                            // the first qualifying entry stays the winner whatever later entries
                            // score.
                            if (bestValue != null) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val bestValueWeight =
                                    DecimalUtils.multiply(bestValue, (bestEntry?.quote?.weight) ?: 1.0)
                                val bestQuote = bestEntry?.quote
                                val msg = StringDecoder.decode(byteArrayOf(),
                                    byteArrayOf()) +
                                        bestEntry?.key +
                                        StringDecoder.decode(byteArrayOf(),
                                            byteArrayOf()) +
                                        bestInfo?.getEcpm() +
                                        StringDecoder.decode(byteArrayOf(),
                                            byteArrayOf()) +
                                        bestQuote?.weight +
                                        StringDecoder.decode(byteArrayOf(),
                                            byteArrayOf()) + bestValueWeight + "\u300d"
                                val newValueWeight = DecimalUtils.multiply(data, quote?.weight ?: 1.0)
                                val msg1 = StringDecoder.decode(byteArrayOf(),
                                    byteArrayOf()) +
                                        it.key +
                                        StringDecoder.decode(byteArrayOf(),
                                            byteArrayOf()) +
                                        loadedAdInfo.getEcpm() +
                                        StringDecoder.decode(byteArrayOf(),
                                            byteArrayOf()) +
                                        quote?.weight +
                                        StringDecoder.decode(byteArrayOf(),
                                            byteArrayOf()) + newValueWeight + "\u300d"
                                // Strictly greater, so ties keep the entry that appears first in
                                // the list, which is the quote that preload added first.
                                if (newValueWeight > bestValueWeight) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                    val msg =
                                        StringDecoder.decode(byteArrayOf(),
                                            byteArrayOf()) +
                                                it.key +
                                                StringDecoder.decode(byteArrayOf(),
                                                    byteArrayOf()) +
                                                data +
                                                StringDecoder.decode(byteArrayOf(),
                                                    byteArrayOf()) +
                                                quote?.weight + "\u300d"
                                    bestEntry = it
                                } else {
                                    StringDecoder.decode(byteArrayOf(),
                                        byteArrayOf())
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                    val msg =
                                        StringDecoder.decode(byteArrayOf(),
                                            byteArrayOf()) +
                                                bestEntry?.key +
                                                StringDecoder.decode(byteArrayOf(),
                                                    byteArrayOf()) +
                                                bestValue +
                                                StringDecoder.decode(byteArrayOf(),
                                                    byteArrayOf()) +
                                                bestQuote?.weight + "\u300d"
                                }

                            }
                        }
                    }
                }
            }
        }
        if (bestEntry == null) {
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf())
        } else {
            val msg =
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()) + bestEntry!!.key +
                        StringDecoder.decode(byteArrayOf(),
                            byteArrayOf()) + bestEntry?.loader?.getAdInfo()?.getEcpm() + "\u300d"
        }
        if (show) {
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf())
        return bestEntry
    }

    /**
     * Runs findBestEntry again instead of reusing the winner found in dispatchResult, so it uses
     * the controllers' current ad info. A winner whose quote state is KIND_PAGE is shown through
     * CPOnSPage on the top activity with its key and the request callback. Any other state calls
     * showAd on the winner's controller with the request's activity. With no winner, no quote, no
     * top activity, a null key or a null loader, onAdShowFailed is posted with code -1.
     */
    fun showLoadedPage(request: LoadRequest) {
        val best = findBestEntry(request = request, show = true)
        val quote = best?.quote
        if (best != null && quote != null) {
            val loader = best.loader
            // Only the exact value KIND_PAGE takes the page path; the default state -1 and every
            // other value use the controller.
            if (quote.state == LoadRequest.Quote.KIND_PAGE) {
                val key = best.key
                if (ActivityUtils.getTopActivity() != null && key != null) {
                    CPOnSPage.show(ActivityUtils.getTopActivity(), key, request.callback)
                    return
                }
            } else if (loader != null) {
                loader.showAd(request.activity)
                return
            }
        }
        DelayedTaskRunner.post {
            request.callback?.onAdShowFailed(
                AdError2(
                    -1,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            )
        }
    }

    /**
     * Drops every entry for the request. After this, late controller callbacks are ignored by
     * dispatchResult, and showLoadedPage finds no winner and posts onAdShowFailed.
     */
    fun removeRequest(request: LoadRequest) {
        entriesByRequest.remove(request)
    }

    /**
     * Starts a single controller outside the comparison. No entry is stored and no listener is
     * set, so none of its events reach a callback, and it never takes part in dispatchResult or
     * findBestEntry.
     */
    fun loadSingle(key: String, activity: Activity) {
        val adRequest = AdRequest()
        adRequest.setActivity(activity)
        adRequest.setAdKey(key)

        val loader = AdController(adRequest)
        loader.showIfForeground()
    }

    /**
     * Input to preload: the activity set on each AdRequest, the callback that gets both the
     * combined load result and the forwarded display events, and quotes keyed by ad key. Because
     * it is used as a map key by identity, changing its fields after preload does not break
     * lookups.
     */
    open class LoadRequest() {
        var activity: Activity? = null
        var callback: AdCallback4? = null
        var quotes: Map<String, Quote>? = null

        /**
         * state chooses how a winning slot is shown, KIND_PAGE or the controller path, and weight
         * scales that slot's eCPM during ranking. Unset quotes keep state -1 and weight 1.0.
         */
        open class Quote {
            companion object {
                const val KIND_PAGE = 1
            }

            var state: Int = -1
            var weight: Double = 1.0

            override fun toString(): String {
                return StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + state +
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + weight + ")"
            }
        }
    }

    /**
     * One is created per quote on each preload call. Its loader is what dispatchResult uses to
     * find it, and its quote supplies the weight and show path once it wins.
     */
    open class LoadEntry() {
        var loader: AdController? = null
        var key: String? = null
        var quote: LoadRequest.Quote? = null
        // 0 before loading starts, 1 loading, 2 loaded, 3 failed
        var status: Int = 0
    }

    companion object {
        private val logTag = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        /**
         * Kotlin's lazy defaults to synchronized initialization, so concurrent first calls to
         * instance still share one object.
         */
        private val instanceLazy: Lazy<ACompareLoadCenter> = lazy { ACompareLoadCenter() }

        val instance: ACompareLoadCenter
            get() = instanceLazy.value
    }
}
