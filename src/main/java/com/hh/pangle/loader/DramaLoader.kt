/*
 * Wraps the DJX short-drama SDK in two kinds of work: fetching drama lists and single dramas as
 * ScriptInfo objects, and building a drama detail widget. Each fetch checks that the SDK has
 * started, calls one IDJXService method and maps every returned DJXDrama through
 * DramaMapper.toDramaItem. Private recursive helpers call the one-page fetches repeatedly and add
 * each page to one shared list until a page comes back empty. Lookups by id retry failures on a
 * main-looper Handler, using counters held by the instance. createDramaWidget sets up the SDK
 * config and listeners first and creates the SDK widget last, so the listeners share local state
 * and reach the widget through a captured variable.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import unnamed.DelayedTaskRunner
import unnamed.DramaDetailConfig
import unnamed.DramaWidget
import unnamed.IGZDPDramaListener
import unnamed.ScriptInfo
import unnamed.StringDecoder

/**
 * Keeps only retry counters and handlers as instance state; all other results flow through the
 * callbacks passed in.
 */
class DramaLoader {

    /**
     * Recursive pager: fetches page after page and appends each to the same allGZdpDramas list,
     * then hands that list to callBack. Example: page 1 returns 30 items and page 2 returns 0, so
     * callBack receives the 30 items.
     */
    private fun requestAllDrama(
        page: Int,
        allGZdpDramas: MutableList<ScriptInfo>,
        callBack: (List<ScriptInfo>) -> Unit
    ) {
        // Int.MAX_VALUE is sent as the page size, so each page requests as many items as the SDK
        // will return.
        requestAllDrama2(page, Int.MAX_VALUE) { pageDramas ->
            if (pageDramas.isEmpty()) {
                // An empty page ends the recursion. Errors and an unstarted SDK also produce empty
                // pages, so a failure partway through delivers whatever was gathered before it.
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(pageDramas)
                requestAllDrama(page + 1, allGZdpDramas, callBack)
            }
        }
    }

    /**
     * Works like requestAllDrama but also stops once 1000 or more items are gathered. The check
     * runs after a whole page is added, so the result can exceed 1000. Example: three pages of 400
     * stop at 1200.
     */
    private fun requestAllDramaByRecommend(
        page: Int,
        allGZdpDramas: MutableList<ScriptInfo>,
        callBack: (List<ScriptInfo>) -> Unit
    ) {
        requestAllDramaByRecommend2(page, Int.MAX_VALUE) { pageDramas ->
            if (pageDramas.isEmpty()) {
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(pageDramas)

                if (allGZdpDramas.size >= 1000) {
                    callBack(allGZdpDramas)
                } else {
                    requestAllDramaByRecommend(page + 1, allGZdpDramas, callBack)
                }
            }
        }
    }

    /**
     * Recursive version of searchDrama2: pages through results for the same query and fuzzy flag
     * until an empty page arrives, collecting everything into allGZdpDramas.
     */
    private fun searchDrama(
        query: String,
        isFuzzy: Boolean,
        page: Int,
        allGZdpDramas: MutableList<ScriptInfo>,
        callBack: (List<ScriptInfo>) -> Unit
    ) {
        searchDrama2(query, isFuzzy, page, Int.MAX_VALUE) { pageDramas ->
            if (pageDramas.isEmpty()) {
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(pageDramas)
                searchDrama(query, isFuzzy, page + 1, allGZdpDramas, callBack)
            }
        }
    }

    /**
     * Builds an SDK drama detail widget for the drama held in scriptInfo. Unlock requests and
     * playback events are passed to widgetOptions.tracker, and the SDK widget is returned wrapped
     * in a DramaWidget.
     */
    fun createDramaWidget(
        scriptInfo: ScriptInfo,
        widgetOptions: DramaDetailConfig
    ): DramaWidget {
        // Starts as null because the listeners created below capture it before the widget exists.
        // Any callback that runs before it is assigned skips its work through the ?. calls.
        var csjDramaDetailWidget: IDJXWidget? = null
        // scriptInfo.csjDPDrama must hold a DJXDrama, as toDramaItem sets it. Any other value
        // makes this cast throw.
        val drama = scriptInfo.csjDPDrama as DJXDrama

        // 解锁起点：总集数的 20%，至少 20 集
        val total = drama.total
        // Example: total 200 gives 40.0, above 20, so the anchor is 40. Total 80 gives 16.0, so 20
        // is used. Total 123 gives 24.6, which toInt() later truncates to 24.
        val unlockAnchor = if (total * 0.2 > 20) {
            total * 0.2
        } else {
            20
        }

        // These three variables are shared by the unlock listener and the page-change listener.
        // requestUnlockItem holds the episode index of the last unlock request,
        // isCsjDramaRequestUnlock holds that request's outcome, and currentDramaIndex holds the
        // last page reported by onDJXPageChange.
        var requestUnlockItem: Int = -1
        var isCsjDramaRequestUnlock: Boolean = false
        var currentDramaIndex = -1

        // MODE_SPECIFIC with the computed anchor leaves the unlock ad to this listener, which must
        // answer through customAdCallback.
        val config = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC,
            unlockAnchor.toInt(),
            object : IDJXDramaUnlockListener {
                // Chooses between a reward ad and an immediate failure for the requested episode.
                // Every path ends in handleUnlockAdResult, so the SDK always gets a result.
                override fun showCustomAd(
                    targetDrama: DJXDrama,
                    customAdCallback: IDJXDramaUnlockListener.CustomAdCallback
                ) {
                    // Records the episode and the outcome before answering. A true result starts
                    // TTRewardActivity with two callbacks: the first reports onShow and the second
                    // reports a verified reward.
                    fun handleUnlockAdResult(unlockResult: Boolean) {
                        requestUnlockItem = targetDrama.index
                        isCsjDramaRequestUnlock = unlockResult
                        if (unlockResult) {
                            TTRewardActivity.start({
                                customAdCallback.onShow("")
                            }, {
                                customAdCallback.onRewardVerify(DJXRewardAdResult(true))
                            })
                        } else {
                            // The false path reports the ad as shown and the reward as not
                            // verified straight away, which completes the SDK's unlock flow
                            // without an ad.
                            customAdCallback.onShow("")
                            customAdCallback.onRewardVerify(DJXRewardAdResult(false))
                        }
                    }

                    // 同一集再次请求解锁时，回调未解锁并恢复到当前集
                    if (requestUnlockItem == targetDrama.index && isCsjDramaRequestUnlock) {
                        // handleUnlockAdResult writes the episode and outcome again, so the reset
                        // of both fields must come after it. This lets the next request for the
                        // same episode run the normal path.
                        handleUnlockAdResult(false)
                        // Moves the widget back to the page last recorded by onDJXPageChange. The
                        // value is -1 if no page change has been seen yet.
                        csjDramaDetailWidget?.currentDramaIndex = currentDramaIndex
                        requestUnlockItem = -1
                        isCsjDramaRequestUnlock = false
                        return
                    }

                    // The tracker's check uses the target episode mapped to a ScriptInfo. The
                    // detail request below is made with the widget's own drama and the target
                    // index.
                    val dramaItem = DramaMapper.toDramaItem(targetDrama)
                    // When canPlayEpisode returns true, the tracker's own flow decides the
                    // outcome: show leads to the reward ad and cancel leads to the failure result.
                    if (widgetOptions.tracker.canPlayEpisode(dramaItem, targetDrama.index)) {
                        widgetOptions.tracker.onRequestDetail(
                            DramaMapper.toDramaItem(drama),
                            targetDrama.index,
                            object : IGZDPDramaListener.Callback {
                                override fun show() {
                                    handleUnlockAdResult(true)
                                }

                                override fun cancel() {
                                    handleUnlockAdResult(false)
                                }
                            })
                    } else {
                        // When canPlayEpisode returns false, the reward ad starts right away
                        // without asking the tracker.
                        handleUnlockAdResult(true)
                    }
                }

                // Confirms ad-based unlocking for the target drama only when the SDK passes dialog
                // info. With null dialogInfo, unlockCallback is never called.
                override fun unlockFlowStart(
                    targetDrama: DJXDrama,
                    unlockCallback: IDJXDramaUnlockListener.UnlockCallback,
                    dialogInfo: Map<String, Any>?
                ) {
                    if (dialogInfo != null) {
                        val unlockInfo = DJXDramaUnlockInfo(
                            targetDrama.id,
                            10,
                            DJXDramaUnlockMethod.METHOD_AD,
                            false
                        )
                        unlockCallback.onConfirm(unlockInfo)
                    }
                }

                // The end of the unlock flow needs no handling; the outcome was already recorded
                // in showCustomAd.
                override fun unlockFlowEnd(
                    targetDrama: DJXDrama,
                    errorCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    dialogInfo: Map<String, Any>?
                ) {
                }

            })

        // -1 marks an option as unset, so the SDK default stays. The top margin and start duration
        // below use the same convention.
        val bottomOffset = widgetOptions.bottomOffset
        if (bottomOffset != -1) {
            config.setBottomOffset(bottomOffset)
        }
        config.infiniteScrollEnabled(false)
        val scriptTipsTopMargin = widgetOptions.scriptTipsTopMargin
        if (scriptTipsTopMargin != -1) {
            config.setScriptTipsTopMargin(scriptTipsTopMargin)
        }
        config.hideTopInfo(true)
        val backClickListener = widgetOptions.backClickListener
        // The back button is hidden exactly when no listener is supplied. Otherwise it is shown
        // and the listener is passed to the SDK.
        config.hideBack(backClickListener == null, backClickListener)
        config.hideMore(true)
        config.hideCellularToast(true)

        config.hideRewardDialog(true)
        config.hideBottomInfo(true)

        config.hideLikeButton(true)
        config.hideFavorButton(true)

        // Most events are forwarded to the tracker with the SDK's map unchanged. Events the
        // tracker does not need are left with empty bodies.
        config.listener(object : IDJXDramaListener() {
            override fun onDJXVideoContinue(map: MutableMap<String, Any>?) {
                widgetOptions.tracker.onDPVideoResume(map)
            }

            override fun onRewardDialogShow(map: MutableMap<String, Any>?) {
            }

            override fun createCustomView(
                parent: ViewGroup?,
                params: MutableMap<String, Any>?
            ): View? {
                return null
            }

            override fun onDJXSeekTo(i: Int, l: Long) {
                widgetOptions.tracker.onDPVideoSeek(i, l)
            }

            // For episodes the tracker gates, playback is held until the tracker answers. Other
            // episodes report play at once.
            override fun onDJXVideoPlay(map: MutableMap<String, Any>?) {
                // The value stored under this decoded key is used as the episode index for the
                // tracker checks below.
                val current = map?.get(StringDecoder.decode("虍鶹")) as Int
                if (widgetOptions.tracker.canPlayEpisode(scriptInfo, current)) {
                    DelayedTaskRunner.postDelayed({
                        // Pauses the fragment and marks it not visible before asking the tracker,
                        // so nothing plays while the tracker's flow is on screen.
                        csjDramaDetailWidget?.fragment?.onPause()
                        csjDramaDetailWidget?.fragment?.setUserVisibleHint(false)
                        widgetOptions.tracker.onRequestDetail(
                            scriptInfo,
                            current,
                            object : IGZDPDramaListener.Callback {
                                override fun show() {
                                    DelayedTaskRunner.postDelayed({
                                        csjDramaDetailWidget?.let { widget ->
                                            widget.fragment?.let { fragment ->
                                                if (fragment.isResumed) {
                                                    fragment.onResume()
                                                    fragment.setUserVisibleHint(true)
                                                    widgetOptions.tracker.onDPVideoPlay(map)
                                                }
                                            }
                                        }
                                    }, 300)
                                }

                                // On cancel the fragment stays paused and hidden; play is not
                                // reported to the tracker.
                                override fun cancel() {
                                    csjDramaDetailWidget?.fragment?.onPause()
                                    csjDramaDetailWidget?.fragment?.setUserVisibleHint(false)
                                }
                            })
                    }, 300)
                } else {
                    widgetOptions.tracker.onDPVideoPlay(map)
                }
            }

            override fun onDramaGalleryShow(map: MutableMap<String, Any>?) {
            }

            override fun onDJXClose() {
                widgetOptions.tracker.onDPClose()
            }

            override fun onDJXRequestSuccess(list: MutableList<MutableMap<String, Any>>?) {
                widgetOptions.tracker.onDPRequestSuccess(list)
            }

            override fun onDramaSwitch(map: MutableMap<String, Any>?) {
            }

            override fun onDJXRequestStart(map: MutableMap<String, Any>?) {
                widgetOptions.tracker.onDPRequestStart(map)
            }

            override fun onDramaGalleryClick(map: MutableMap<String, Any>?) {
            }

            override fun onUnlockDialogAction(action: String?, map: MutableMap<String, Any>?) {
            }

            // Forwards a page switch only when the map holds an Int under the first key and a
            // positive Int under the second. The second value is also stored as currentDramaIndex
            // for the unlock listener to restore.
            override fun onDJXPageChange(i: Int, map: MutableMap<String, Any>?) {
                if (map != null && map[StringDecoder.decode("虍鶹")] is Int && map[StringDecoder.decode(
                        "虅鶠"
                    )] as Int > 0
                ) {
                    widgetOptions.tracker.onDPVideoSwitch(i, map)
                    // If the cast fails, the exception is ignored and currentDramaIndex keeps its
                    // previous value.
                    try {
                        currentDramaIndex = map[StringDecoder.decode("虅鶠")] as Int
                    } catch (_: Exception) {
                    }
                }
            }

            override fun onDJXVideoPause(map: MutableMap<String, Any>?) {
                widgetOptions.tracker.onDPVideoPause(map)
            }

            override fun onDJXVideoCompletion(map: MutableMap<String, Any>?) {
                widgetOptions.tracker.onDPVideoEnd(map)
            }

            override fun onDJXVideoOver(map: MutableMap<String, Any>?) {
                widgetOptions.tracker.onDPVideoOver(map)
            }

            override fun onDJXRequestFail(i: Int, s: String?, map: MutableMap<String, Any>?) {
                widgetOptions.tracker.onDPRequestFail(i, s, map)
            }

            override fun onDurationChange(l: Long) {
                widgetOptions.tracker.onDPVideoProgress(l)
            }
        })

        // Opens the detail page at the episode stored in scriptInfo.current.
        val csjWidgetDramaDetailParams =
            DJXWidgetDramaDetailParams.obtain(drama.id, scriptInfo.current, config)
        csjWidgetDramaDetailParams.from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT)
        val startDuration = widgetOptions.startDuration
        if (startDuration != -1) {
            csjWidgetDramaDetailParams.currentDuration(startDuration)
        }

        // The SDK widget is assigned only here, after the config and listeners exist. From now on
        // every captured callback sees it.
        csjDramaDetailWidget = DJXSdk.factory().createDramaDetail(csjWidgetDramaDetailParams)

        // Forwards each call to the SDK widget. The !! assertions rely on the assignment just
        // above.
        val result = object : DramaWidget {

            override fun scrollToTop() {
                csjDramaDetailWidget!!.scrollToTop()
            }

            override fun refresh() {
                csjDramaDetailWidget!!.refresh()
            }

            override fun backRefresh() {
                csjDramaDetailWidget!!.backRefresh()
            }

            override fun destroy() {
                csjDramaDetailWidget!!.destroy()
            }

            override fun canBackPress(): Boolean {
                return csjDramaDetailWidget!!.canBackPress()
            }

            // The index argument is ignored; only the time is passed, so the seek happens within
            // the episode now playing.
            override fun seekTo(index: Int, seekTime: Long) {
                csjDramaDetailWidget!!.seekTo(seekTime)
            }

            override fun getFragment(): Fragment {
                return csjDramaDetailWidget!!.fragment
            }

            override fun setCurrentDramaIndex(index: Int) {
                csjDramaDetailWidget!!.currentDramaIndex = index
            }

            override fun getCurrentDramaIndex(): Int {
                return csjDramaDetailWidget!!.currentDramaIndex
            }

        }

        return result
    }

    /**
     * Fetches one page of search results. An unstarted SDK, an error and null data all give an
     * empty list. Drama entries that map to null are dropped.
     */
    fun searchDrama2(
        query: String,
        isFuzzy: Boolean,
        currentPage: Int,
        pageSize: Int,
        callback: (List<ScriptInfo>) -> Unit,
    ) {

        // Answers with an empty list before any service call when the SDK has not started.
        if (!DJXSdk.isStartSuccess()) {
            callback.invoke(ArrayList())
            return
        }

        DJXSdk.service()
            .searchDrama(query, isFuzzy, currentPage, pageSize, object : IDJXService.IDJXDramaCallback {
                override fun onError(errorCode: Int, errorMessage: String?) {
                    callback.invoke(ArrayList())
                }

                override fun onSuccess(dataList: MutableList<DJXDrama>?, info: MutableMap<String, Any>?) {
                    if (dataList != null) {
                        val list = ArrayList<ScriptInfo>()
                        for (d in dataList) {
                            DramaMapper.toDramaItem(d)?.let {
                                list.add(it)
                            }
                        }

                        callback.invoke(list)
                    } else {
                        callback.invoke(ArrayList())
                    }
                }
            })
    }

    /**
     * Starts the recursive search at page 1 with a fresh list, so separate calls never share
     * results.
     */
    fun searchDramaFirstPage(query: String, isFuzzy: Boolean, callBack: (List<ScriptInfo>) -> Unit) {
        searchDrama(query, isFuzzy, 1, ArrayList(), callBack)
    }

    /**
     * 从第一页开始加载全部短剧
     */
    fun loadAllDramaFirstPage(callBack: (List<ScriptInfo>) -> Unit) {
        // A new list is passed for each call, so results from earlier loads are not mixed in.
        requestAllDrama(1, ArrayList(), callBack)
    }

    /**
     * 请求全部短剧
     * @param currentPage 当前页，第一页从1开始
     * @param pageSize 每页请求几部
     */
    fun requestAllDrama2(
        currentPage: Int,
        pageSize: Int,
        callback: (List<ScriptInfo>) -> Unit,
    ) {

        if (!DJXSdk.isStartSuccess()) {
            callback.invoke(ArrayList())
            return
        }

        // Maps the page through DramaMapper and reports an empty list on error or null data. The
        // callback therefore always receives a list, never an error.
        DJXSdk.service()
            .requestAllDrama(currentPage, pageSize, true, object : IDJXService.IDJXDramaCallback {
                override fun onError(errorCode: Int, errorMessage: String?) {
                    callback.invoke(ArrayList())
                }

                override fun onSuccess(dataList: MutableList<DJXDrama>?, info: MutableMap<String, Any>?) {
                    if (dataList != null) {
                        val list = ArrayList<ScriptInfo>()
                        for (d in dataList) {
                            DramaMapper.toDramaItem(d)?.let {
                                list.add(it)
                            }
                        }

                        callback.invoke(list)
                    } else {
                        callback.invoke(ArrayList())
                    }
                }

            })
    }

    /**
     * Retry count for requestDramaByIds. It is shared by every call on this instance and reset on
     * success or when retries are given up.
     */
    private var dramaIdsRetryCount = 0
    /**
     * Created on first use and bound to the main looper. Each call clears its queue first, so at
     * most one retry is waiting at a time.
     */
    private val requestDramaDramaIdsRetryCountHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    fun requestDramaByIds(dramaIds: List<Long>, callBack: (List<ScriptInfo>) -> Unit) {
        // Clearing first means a new call cancels any retry still scheduled from an earlier call.
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
        if (!DJXSdk.isStartSuccess()) {
            callBack(ArrayList())
            return
        }
        DJXSdk.service().requestDrama(dramaIds, object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(dataList: MutableList<DJXDrama>?, info: MutableMap<String, Any>?) {
                // A success resets the counter and drops any pending retry before mapping the
                // result.
                dramaIdsRetryCount = 0
                requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                if (dataList != null) {
                    val list = ArrayList<ScriptInfo>()
                    for (d in dataList) {
                        DramaMapper.toDramaItem(d)?.let {
                            list.add(it)
                        }
                    }

                    callBack(list)
                } else {
                    callBack(ArrayList())
                }
            }

            override fun onError(nCode: Int, errorMessage: String?) {
                // 失败后最多重试 3 次，每次间隔 200ms
                if (dramaIdsRetryCount < 3) {
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    // The counter is raised after the repeat request is issued. When the SDK
                    // answers asynchronously, errors at counts 0, 1 and 2 schedule a retry and the
                    // next error gives up.
                    requestDramaDramaIdsRetryCountHandler.postDelayed({
                        requestDramaByIds(dramaIds, callBack)
                        dramaIdsRetryCount++
                    }, 200)
                } else {
                    // Giving up resets the counter so the next call starts fresh, and the caller
                    // receives an empty list.
                    dramaIdsRetryCount = 0
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    callBack(ArrayList())
                }
            }
        })
    }

    /**
     * 请求全部短剧
     * @param currentPage 当前页，第一页从1开始
     * @param pageSize 每页请求几部
     */
    fun requestAllDramaByRecommend2(
        currentPage: Int,
        pageSize: Int,
        callback: (List<ScriptInfo>) -> Unit,
    ) {

        if (!DJXSdk.isStartSuccess()) {
            callback.invoke(ArrayList())
            return
        }

        // Same mapping and empty-list fallbacks as requestAllDrama2, but uses the service's
        // recommend listing.
        DJXSdk.service()
            .requestAllDramaByRecommend(currentPage, pageSize, object : IDJXService.IDJXDramaCallback {
                override fun onError(errorCode: Int, errorMessage: String?) {
                    callback.invoke(ArrayList())
                }

                override fun onSuccess(dataList: MutableList<DJXDrama>?, info: MutableMap<String, Any>?) {
                    if (dataList != null) {
                        val list = ArrayList<ScriptInfo>()
                        for (d in dataList) {
                            DramaMapper.toDramaItem(d)?.let {
                                list.add(it)
                            }
                        }

                        callback.invoke(list)
                    } else {
                        callback.invoke(ArrayList())
                    }
                }

            })
    }

    /**
     * Starts the recommend pager at page 1 with a fresh list. The 1000-item stop rule applies.
     */
    fun requestAllDramaByRecommendFirstPage(callBack: (List<ScriptInfo>) -> Unit) {
        requestAllDramaByRecommend(1, ArrayList(), callBack)
    }

    /**
     * Converts SDK drama objects into ScriptInfo for every fetch method in this class.
     */
    companion object DramaMapper {

        /**
         * Returns null for null input, which callers filter out. The drama id is stored as a
         * string, index becomes current, and the original DJXDrama is kept in csjDPDrama so
         * createDramaWidget can cast it back.
         */
        fun toDramaItem(drama: DJXDrama?): ScriptInfo? {
            if (drama == null) return null
            val item = ScriptInfo()
            item.dramaId = drama.id.toString()
            item.title = drama.title
            item.coverImage = drama.coverImage
            item.status = drama.status
            item.total = drama.total
            item.current = drama.index
            item.type = drama.type
            item.description = drama.desc
            item.scriptName = drama.scriptName
            item.scriptAuthor = drama.scriptAuthor
            item.csjDPDrama = drama
            return item
        }

    }

    /**
     * A separate counter and handler from the list lookup, so a retry of one never cancels a retry
     * of the other.
     */
    private var dramaIdRetryCount = 0
    private val requestDramaDramaIdRetryCountHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Looks up a single drama by sending a one-item id list. Failures follow the same retry scheme
     * as requestDramaByIds, but the callback receives null instead of an empty list.
     */
    fun requestDramaById(dramaId: Long, callBack: (ScriptInfo?) -> Unit) {
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
        if (!DJXSdk.isStartSuccess()) {
            callBack(null)
            return
        }
        DJXSdk.service().requestDrama(mutableListOf(dramaId), object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(dataList: MutableList<DJXDrama>?, info: MutableMap<String, Any>?) {
                dramaIdRetryCount = 0
                requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                // Only the first returned drama is used; null or empty data gives null.
                if (dataList != null && dataList.isNotEmpty()) {
                    val d = dataList[0]
                    val item = DramaMapper.toDramaItem(d)
                    callBack(item)
                } else {
                    callBack(null)
                }
            }

            override fun onError(nCode: Int, errorMessage: String?) {
                // 失败后最多重试 3 次，每次间隔 200ms
                if (dramaIdRetryCount < 3) {
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    requestDramaDramaIdRetryCountHandler.postDelayed({
                        requestDramaById(dramaId, callBack)
                        dramaIdRetryCount++
                    }, 200)
                } else {
                    // After the last retry fails, pending work is cleared, the counter is reset
                    // and the caller receives null.
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    dramaIdRetryCount = 0
                    callBack(null)
                }
            }
        })
    }

}
