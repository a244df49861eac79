/*
 * Keeps one in-memory copy of the signed-in user's drama data and settings. That data is a user
 * record fetched from DramaNetModel and parsed into fields, script lists from the drama provider,
 * and DramaItem lists built from both. Most reads answer from a field or from the JSON kept in
 * MmkvJsonStore, and otherwise call loadDramaList and read the field once it returns. Writes
 * change a field, then load the stored user JSON, patch one part and save it again through
 * postJson. List requests zip three RxJava sources on the io scheduler and hand the merged list
 * back through MainThreadPoster, while two request paths share a busy flag and a callback queue so
 * concurrent callers wait on one network call.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.ObservableEmitter
import org.json.JSONObject
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppUtils3
import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.MmkvJsonStore
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.TubeDetail
import unnamed.UserInfo2
import android.annotation.SuppressLint
import com.android.volley.VolleyError
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import unnamed.ConfigLists
import unnamed.MainThreadPoster
import unnamed.EarnProgressResponse
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONArray
import unnamed.ReceiveAwardBean
import org.json.JSONException
import unnamed.UserInfo2.BalanceInfo
import unnamed.UserInfo2.MemberInfo
import unnamed.DebugConfig
import unnamed.DecimalUtils
import com.syvetor.drama.util.UserUtil
import unnamed.LocalStore
import unnamed.MovieTicketBalanceBean
import unnamed.CollectionUtils
import com.syvetor.drama.util.OperateModeUtil
import java.math.RoundingMode
import unnamed.DateUtils2
import unnamed.DramaCategory
import unnamed.TaskExecutor
import unnamed.BoolIntCallback
import unnamed.DramaRequest
import unnamed.KsDrama
import unnamed.LocalStatsStore

/**
 * Singleton reached through getInstance or instance. The private constructor and the lazy holder
 * mean one object owns every cache, flag and callback queue below, so state written by one caller
 * is seen by all.
 */
class DataCenter private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first caller on any thread creates the
         * only instance and later callers get the same object.
         */
        private val dataCenter by lazy {
            DataCenter()
        }

        /**
         * Compared with dramaSourceType in applyEpisodeSelection and with firstUnlockAwardStatus
         * in checkNewUserRedPocket, where status 1 means the award check passes.
         */
        const val TYPE_ONE = 1

        /**
         * getDramaListHistory answers an empty list for this source type. handleDramaResponse also
         * compares its type argument with this value.
         */
        const val TYPE_TWO = 2

        private const val CACHE_EXPIRE_MS = 10 * 60 * 1000L // 10分钟

        /**
         * Thirty-minute freshness window used by requestUserStatisticalData and searchDrama.
         */
        private const val CACHE_EXPIRE_MS2 = 30 * 60 * 1000L // 30分钟

        @JvmField
        val CACHE_KEY = StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())

        private val CACHE_KEY_PREFIX = StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())

        /**
         * As a freshness window it makes any positive stamp count as fresh, because
         * elapsedRealtime minus a positive stamp can never exceed Long.MAX_VALUE.
         */
        const val MAX_TIME = Long.MAX_VALUE

        const val MIN_LONG_VALUE = Long.MIN_VALUE

        /**
         * Window of 30 s that requestDramaList passes on to getDramaListHistory.
         */
        const val DEFAULT_TIMEOUT_MS = 30000L

        const val MAX_RETRIES = 3

        /**
         * Java-style accessor for the lazy singleton. It returns the same object as instance.
         */
        fun getInstance(): DataCenter {
            return dataCenter
        }

        // Kotlin callers read DataCenter.instance, Java callers call Companion.getInstance(): one holder serves both
        val instance: DataCenter
            @JvmName("instanceValue") get() = dataCenter

        /**
         * Middle source of the recommend zip. It runs loadDramaList with the given window and
         * emits its boolean through DelayedTaskRunner.
         */
        private fun requestAllDramaByRecommend(
            center: DataCenter,
            maxTime: Long,
            source: ObservableEmitter<Boolean>
        ) {
            center.loadDramaList(maxTime) { success ->
                DelayedTaskRunner.post { source.onNext(success) }
            }
        }

        /**
         * Ids are parsed to Long one by one, and an id that does not parse is dropped. So the ids
         * "12" and "x" query only 12. A null reply from loadByIds is turned into an empty list so
         * the zip still receives a value and can complete its pairing.
         */
        private fun requestDramaDetailByDramaId(
            page_ids: List<*>,
            source: ObservableEmitter<List<ScriptInfo>>
        ) {
            val idStrings = page_ids as List<String>
            val longList: MutableList<Long> = ArrayList()
            for (item in idStrings) {
                try {
                    val aLong = item.toLong()
                    longList.add(aLong)
                } catch (ignore: Exception) {
                }
            }
            ComponentManager.getInstance().getDramaProvider().loadByIds(
                AppUtils3.getApplication(),
                longList
            ) { randomRecommends: List<ScriptInfo>? ->
                if (randomRecommends == null) {
                    StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())
                    StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())
                    source.onNext(ArrayList())
                } else {
                    StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())
                    StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())
                    source.onNext(randomRecommends)
                }
            }
        }

        /**
         * Applies the given three-argument combiner to the three values and returns its result
         * unchanged.
         */
        private fun combineLists(
            combiner: (List<*>?, Boolean?, List<*>?) -> List<*>,
            center: List<*>?,
            context: Boolean?,
            jived: List<*>?
        ): List<*> {
            return combiner(center, context, jived)
        }

        private fun invokeCallbackWithInt(callback: (Int) -> Unit, value: Int) {
            callback.invoke(value)
        }

        private fun notifyEmpty(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Returns balanceVersion, which applyCachedInfo fills from currMovieTicket.
         */
        fun getTotalCount(dataCenter: DataCenter): Int {
            return dataCenter.balanceVersion
        }

        /**
         * Returns cachedToken, which holds realUserMode from the last user record.
         */
        fun getCurrentQuery(dataCenter: DataCenter): String? {
            return dataCenter.cachedToken
        }

        /**
         * Reads isLoading, which checkMembership sets when the user counts as a member.
         */
        fun isReady(dataCenter: DataCenter): Boolean {
            return dataCenter.isLoading.get()
        }

        fun setReady(dataCenter: DataCenter, ready: Boolean) {
            dataCenter.isLoading.set(ready)
        }

        /**
         * Returns the initialized flag object itself, not isLoading, so callers share the same
         * AtomicBoolean.
         */
        fun getLoading(dataCenter: DataCenter): AtomicBoolean {
            return dataCenter.initialized
        }

        /**
         * Returns config2, the user statistics last parsed or saved through saveConfig.
         */
        fun getConfig(dataCenter: DataCenter): UserInfo2.UserStatisticalData? {
            return dataCenter.config2
        }

        /**
         * Volley failure handler for reportValue requests. The error is not read, and the default
         * text reaches the callback through MainThreadPoster.
         */
        private fun onRequestError(callback: ((String) -> Unit)?, volleyError: VolleyError) {
            MainThreadPoster.post {
                invokeWithDefault(callback)
            }
        }

        private fun invokeWithDefault(callback: ((String) -> Unit)?) {
            if (callback != null) {
                callback(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun invokeWithNull(callback: (Any?) -> Unit) {
            callback(null)
        }

        /**
         * Forwards to the private loadDramaList(Boolean), which always goes to the network. The
         * flag decides whether config is replaced.
         */
        fun requestWithReady(dataCenter: DataCenter, ready: Boolean, callback: (Boolean) -> Unit) {
            dataCenter.loadDramaList(ready, callback)
        }

        /** 请求进行中时回调先排队，否则直接查询 */
        private fun enqueueStateCallback(callback: ((Int) -> Unit)?, dataCenter: DataCenter) {
            if (callback != null) {
                if (dataCenter.isInitializing.get()) {
                    dataCenter.initCallbacks.add(callback)
                } else {
                    dataCenter.loadIntValue(callback)
                }
            }
        }

        /**
         * Hands the server value to every queued callback, then empties the queue and clears
         * isInitializing. Clearing the flag lets the next loadIntValue that finds no saved value
         * start a request. It runs through DelayedTaskRunner.post from handleResponse.
         */
        private fun notifyStateCallbacks(dataCenter: DataCenter, state: Int) {
            for (callback in dataCenter.initCallbacks) {
                callback(state)
            }
            dataCenter.initCallbacks.clear()
            dataCenter.isInitializing.set(false)
        }

        /**
         * Failure counterpart of notifyStateCallbacks. Queued callbacks receive 1, the same
         * default handleResponse uses when its field is missing, and the queue and flag are reset
         * the same way.
         */
        private fun notifyDefaultState(dataCenter: DataCenter) {
            for (callback in dataCenter.initCallbacks) {
                callback(1)
            }
            dataCenter.initCallbacks.clear()
            dataCenter.isInitializing.set(false)
        }

        /**
         * Error path of the zipped list requests. The empty list is delivered directly, not
         * through MainThreadPoster, so it arrives on the thread that reported the error.
         */
        private fun onEmptyError(callback: (List<DramaItem>) -> Unit, error: Throwable) {
            callback(ArrayList())
        }

        /**
         * Success path of the zipped list requests. deliverList runs through MainThreadPoster and
         * turns a null list into an empty one.
         */
        private fun postList(callback: (List<DramaItem>) -> Unit, list: List<DramaItem>) {
            MainThreadPoster.post {
                instance.deliverList(list, callback)
            }
        }

        /**
         * Passes the list through convertDramaList before handing it to the callback.
         */
        private fun deliverFiltered(
            callback: (List<ScriptInfo>) -> Unit,
            dataCenter: DataCenter,
            list: List<ScriptInfo>
        ) {
            callback(dataCenter.convertDramaList(list))
        }

        /**
         * Asks the provider for page pageIndex with page size Int.MAX_VALUE, so one page carries
         * everything the provider returns for that index. The list is emitted through
         * MainThreadPoster.execute.
         */
        private fun emitRecommendScripts(pageIndex: Int, emitter: ObservableEmitter<List<ScriptInfo>>) {
            ComponentManager.getInstance().getDramaProvider()
                .loadListPaged(AppUtils3.getApplication(), pageIndex, Int.MAX_VALUE) { list ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
                    MainThreadPoster.execute { emitter.onNext(list) }
                }
        }

        /**
         * First source of loadMergedDramas. requestScriptList answers from its cache or a provider
         * load, and the list is emitted through MainThreadPoster.
         */
        private fun emitAllDramaList(
            dataCenter: DataCenter,
            timeout: Long,
            emitter: ObservableEmitter<List<ScriptInfo>>
        ) {
            dataCenter.requestScriptList(timeout) { list ->
                MainThreadPoster.execute { emitter.onNext(list) }
            }
        }

        /**
         * Emits the top-drama list built by requestDramaZP for the given window.
         */
        private fun emitRecommendDramaItems(
            dataCenter: DataCenter,
            timeout: Long,
            emitter: ObservableEmitter<List<DramaItem>>
        ) {
            dataCenter.requestDramaZP(timeout) { list ->
                MainThreadPoster.execute { emitter.onNext(list) }
            }
        }

        private const val TEN_MINUTES = 600000L

        const val MIN_DURATION = Long.MIN_VALUE

        const val SOURCE_PRIMARY = 1

        const val MAX_DURATION = Long.MAX_VALUE

        const val SOURCE_SECONDARY = 2

        private const val THIRTY_MINUTES = 1800000L

        const val DEFAULT_INTERVAL = 30000L

        @JvmField
        val KEY_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Posts the empty-callback text first. It then lowers balanceVersion by one without going
         * below zero and writes it back with accountLevel through persistPaging: 5 becomes 4, and
         * 0 stays 0.
         */
        private fun onUpdateFailure(center: DataCenter, callback: ((String) -> Unit)?, e: VolleyError) {
            DelayedTaskRunner.post { notifyCallbackEmpty(callback) }
            center.persistPaging((center.balanceVersion - 1).coerceAtLeast(0), center.accountLevel)
        }

        /**
         * Shared Volley failure handler for unlock, record, recommend-award and stats requests.
         * The error is not read, and the failure text is posted through DelayedTaskRunner.
         */
        private fun handleAwardFailure(callback: ((String) -> Unit)?, e: VolleyError) {
            DelayedTaskRunner.post { notifyErrorText(callback) }
        }

        /**
         * Same as handleAwardFailure, but it uses the default text for a non-null callback.
         */
        private fun handleRequestFailure(callback: (String) -> Unit, e: VolleyError) {
            DelayedTaskRunner.post { invokeWithDefault(callback) }
        }

        private fun notifyErrorText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyPresetText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Reads the data string of the response as ReceiveAwardBean and writes its playback fields
         * into balance and the stored JSON through updatePlaybackInfo. The bean then takes the
         * current level from awardCount. A null response sends the empty-callback text to
         * errorCallback through DelayedTaskRunner instead.
         */
        private fun onReceiveAwardResponse(
            center: DataCenter,
            callback: ((ReceiveAwardBean) -> Unit)?,
            errorCallback: ((String) -> Unit)?,
            response: JSONObject?
        ) {
            val dataJson = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (dataJson != null) {
                val awardBean = JSON.parseObject(dataJson, ReceiveAwardBean::class.java)
                center.updatePlaybackInfo(
                    awardBean.playbackTime,
                    awardBean.duration,
                    awardBean.episodeNo,
                    awardBean.totalEpisodes
                )
                awardBean.awardCount = center.awardCount
                // Formatting is chained. The drama id is formatted into extra, and only then is
                // the playback time formatted and handed, with the bean and the caller's callback,
                // to ReceiveAwardCallback.
                center.dealShowBalance(awardBean.dramaId.toString()) { extraInfo ->
                    awardBean.extra = extraInfo
                    center.dealShowBalance(
                        awardBean.playbackTime.toString(),
                        ReceiveAwardCallback(awardBean, callback)
                    )
                }
                // The shared web view is refreshed only when the user mode text contains the
                // lottery-and-level marker tested by isLotteryAndLevelWithdrawVersion.
                center.getUserMode2 { version: String? ->
                    if (center.isLotteryAndLevelWithdrawVersion(version)) {
                        DramaCommonWebView.getInstance().refresh()
                    }
                }
            } else {
                DelayedTaskRunner.post { notifyCallbackEmpty(errorCallback) }
            }
        }

        /**
         * A null list becomes an empty list. Otherwise every element is passed through
         * ScriptInfo.copy into a new list in the same order.
         */
        private fun copyAndInvoke(
            callback: (List<ScriptInfo>?) -> Unit,
            list: List<ScriptInfo>?
        ) {
            if (list == null) {
                callback(ArrayList())
            } else {
                val newList = ArrayList<ScriptInfo>()
                for (item in list) {
                    newList.add(ScriptInfo.copy(item))
                }
                callback(newList)
            }
        }

        private fun invokeCallbackEmpty(callback: (List<ScriptInfo>?) -> Unit) {
            callback(null)
        }

        /**
         * A null response yields an empty list and leaves bannerList and expireTime untouched.
         * When bannerList is fresh by isRecent(time, expireTime), the cached list wins and the new
         * response is not stored.
         */
        private fun onScriptListResponse(
            callback: (List<ScriptInfo>) -> Unit,
            center: DataCenter,
            time: Long,
            response: List<ScriptInfo>?
        ) {
            if (response == null) {
                callback(ArrayList())
            } else {
                val cached = center.bannerList
                if (cached != null && center.isRecent(time, center.expireTime)) {
                    // Serve the cached list without the ids listed in the configured drama types.
                    val excludedIds = ArrayList<String>()
                    center.config?.dramaTypeConfigs?.forEachIndexed { _, typeItem ->
                        if (typeItem != null) {
                            excludedIds.addAll(typeItem.excludeIds)
                        }
                    }
                    val result = ArrayList<ScriptInfo>()
                    for (item in cached) {
                        if (!excludedIds.contains(item.dramaId)) {
                            result.add(ScriptInfo.copy(item))
                        }
                    }
                    callback(result)
                    return
                }
                // The stamp is set when the new list becomes bannerList. With time = 600000 this
                // list is reused for ten minutes from this point.
                center.expireTime = SystemClock.elapsedRealtime()
                val result = ArrayList<ScriptInfo>()
                for (item in response) {
                    result.add(ScriptInfo.copy(item))
                }
                center.bannerList = response
                callback(result)
            }
        }

        /**
         * Posts the default text to a nullable String? callback through DelayedTaskRunner. The
         * Volley error is not read.
         */
        private fun postFailure(function: ((String?) -> Unit)?, volleyError: VolleyError) {
            DelayedTaskRunner.post{invokeCallback2(function)}
        }

        /**
         * Failure of the direct user fetch. The callback receives false at once, without posting,
         * and cutoffTime and every field keep their values.
         */
        private fun notifyFailure(function: (Boolean) -> Unit, volleyError: VolleyError) {
            function(false)
        }

        private fun invokeCallback2(function: ((String?) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Reads an int from the nested object, using 1 when that field is missing. It saves the
         * int under a decoded key so loadIntValue can answer from storage next time, then posts it
         * to the queued state callbacks. When the nested object is absent nothing is saved or
         * posted.
         */
        private fun handleResponse(center: DataCenter, jSONObject: JSONObject) {
            val optJSONObject = jSONObject.optJSONObject(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            if (optJSONObject != null) {
                val optInt = optJSONObject.optInt(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), 1
                )
                val jSONObject2 = JSONObject()
                jSONObject2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                jSONObject2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), optInt)
                MmkvJsonStore.saveCachedValue(jSONObject2)
                DelayedTaskRunner.post{
                    notifyStateCallbacks(
                        center,
                        optInt
                    )
                }
            }
        }

        /**
         * 处理剧目购票回调，更新缓存并触发通知。
         *
         * @param center 数据中心实例。
         * @param currentItem 当前剧目。
         * @param onDetailLoaded 成功回调。
         * @param listener 失败回调。
         * @param response 购票接口返回对象。
         */
        @JvmStatic
        private fun handleMovieTicketResponse(
            center: DataCenter,
            currentItem: DramaItem,
            onDetailLoaded: ((MovieTicketBalanceBean) -> Unit)?,
            listener: ((String) -> Unit)?,
            response: JSONObject?,
        ) {
            var jsonStr: String?
            var jsonResponse = response
            if (jsonResponse != null) {
                jsonStr = jsonResponse.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            } else {
                jsonStr = null
            }
            if (jsonStr != null) {
                var jsonResponse2 = JSONObject(jsonStr)
                var detail = JSON.parseObject(
                    jsonStr,
                    MovieTicketBalanceBean::class.java
                )
                // Each helper below loads the stored user JSON again before patching its own part,
                // instead of sharing one parsed copy. Their order therefore decides which write
                // each one builds on.
                center.updatePlaybackInfo(
                    detail.startPosition,
                    detail.endPosition,
                    detail.startIndex,
                    detail.endIndex
                )
                center.persistPaging(
                    detail.pageNo,
                    detail.pageSize
                )
                // The amount is reported only when its key is present. reportValue skips
                // negatives, so an optDouble default of -1.0 is never written.
                if (jsonResponse2.has(StringDecoder.decode(byteArrayOf(),byteArrayOf()))) {
                    var awardCountMoney = jsonResponse2.optDouble(StringDecoder.decode(byteArrayOf(),byteArrayOf()), -1.0)
                    center.reportValue(
                        awardCountMoney
                    )
                }
                // The nested statistics object and the bean's statistics go to saveConfig
                // together, so config2 and the stored copy change as a pair.
                var jSONObject = jsonResponse2.optJSONObject(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                center.saveConfig(
                    detail.statistics,
                    jSONObject
                )
                var jSONArray = jsonResponse2.optJSONArray(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                center.postDramaArray(
                    jSONArray
                )
                var jSONArray2 = jsonResponse2.optJSONArray(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                center.saveAwardCache(
                    detail.viewDramas,
                    jSONArray2
                )
                detail.awardCount = center.awardCount
                center.updateLotteryState(
                    detail.lotteryId,
                    detail.lotteryState
                )
                // bookingId and startPosition are formatted like balance amounts and stored as
                // ticketNo and ticketHint whenever getBalanceInfo answers.
                var bookingId = detail.bookingId.toString()
                center.dealShowBalance(
                    bookingId
                ) { temp ->
                    detail.ticketNo = temp
                }
                var startPosition = detail.startPosition.toString()
                center.dealShowBalance(
                    startPosition
                ) { temp ->
                    detail.ticketHint = temp
                }
                // Refreshes the current item's unlock and finish flags from the viewed dramas
                // saved just above. It passes false, so the current episode is not moved.
                center.applyEpisodeSelection(
                    currentItem,
                    false
                )
                center.getUserMode2 {
                    var isLotteryAndLevelWithdrawVersion = center.isLotteryAndLevelWithdrawVersion(it)
                    if (isLotteryAndLevelWithdrawVersion) {
                        DramaCommonWebView.getInstance().refresh()
                    }
                }

                // onDetailLoaded receives the bean through DelayedTaskRunner. A null response
                // sends the failure text to listener instead, and nothing is stored.
                DelayedTaskRunner.post {
                    notifyDetail(
                        onDetailLoaded,
                        detail
                    )
                }
            } else {
                DelayedTaskRunner.post {
                    notifyCallbackFailure(listener)
                }
            }
            return
        }

        /**
         * 拉取指定剧目的详情数据。
         *
         * @param center 数据中心实例。
         * @param dramaId 剧目标识。
         * @param emitter RxJava 发射器。
         */
        @JvmStatic
        private fun requestDramaDetail(
            center: DataCenter,
            dramaId: Long,
            emitter: ObservableEmitter<Boolean>,
        ) {
            // dramaId is passed to loadDramaList(Long) as its freshness window, and the boolean
            // result is emitted as the middle zip value of requestDramaDetails.
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            center.loadDramaList(
                dramaId,
            ) { temp ->
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                emitter.onNext(temp)
            }
        }

        /**
         * 请求失败回调，仅把错误转成文本。
         */
        @JvmStatic
        private fun onRequestError(error: VolleyError) {
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            error.toString()
        }

        /**
         * 解析用户信息并写入缓存，结果通过回调返回。
         */
        @JvmStatic
        private fun applyCachedInfo(
            requestTime: Long,
            center: DataCenter,
            onDetailLoaded: (Boolean) -> Unit,
            setId: Boolean,
            response: JSONObject?,
        ) {
            // requestTime is the elapsedRealtime recorded before the request was sent. A value of
            // -1 skips the age check below.
            var jsonStr: String?
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            if (requestTime != -1L) {
                val cutoffTime = center.cutoffTime
                // A reply to a request sent before cutoffTime is dropped but still reported as
                // success, so an older reply cannot overwrite data saved by a newer one. For
                // example, requestTime 5000 with cutoffTime 6000 returns true at once.
                if (cutoffTime != -1L && requestTime < cutoffTime) {
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    onDetailLoaded(true)
                    return
                }
            }
            if (response != null) {
                jsonStr = response.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            } else {
                jsonStr = null
            }
            if (jsonStr != null) {
                val parsed = JSON.parseObject(jsonStr, UserInfo2::class.java)
                if (parsed != null) {
                    // Only a refresh call replaces config. Other loads keep the configuration
                    // already held in memory.
                    if (setId) {
                        center.config = parsed.configInfo
                    }
                    // The source type is taken from the first record that arrives while the field
                    // is null. Later records do not change it.
                    if (center.currentChannel == null) {
                        center.currentChannel = parsed.dramaSourceType
                    }
                    center.message = parsed.userMode
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()) + parsed.userMode
                    center.cachedToken = parsed.realUserMode
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()) + parsed.realUserMode
                    center.loadState = parsed.lotteryAndLevelWithdrawVersion
                    center.enabled = parsed.newUser
                    center.balanceDetail = parsed.balanceInfo
                    center.balanceVersion = parsed.currMovieTicket
                    center.accountLevel = parsed.totalMovieTicket
                    center.config2 = parsed.userStatisticalData
                    center.dramaList = parsed.viewDramaDetails
                    center.episodeList = parsed.withdrawInfos
                    center.maxLevel = parsed.viewOrder
                    center.balanceInfo = parsed.memberInfo
                    center.awardCount = parsed.userLevel
                    center.lastSyncTime = parsed.userExp
                    center.adFreeFlag = parsed.firstUnlockAwardStatus
                    center.lastRequestId = parsed.firstUnlockAwardEpisodeNo
                    // UserUtil's new-user flag is set only while it is still null, so the first
                    // record decides it.
                    var userUtil = UserUtil
                    if (userUtil.getNewUserFlag() == null) {
                        userUtil.setNewUserFlag(parsed.newUser)
                    }
                    center.cachedWithdrawGuide = parsed.withdrawGuide
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()) + parsed.withdrawGuide
                    center.cachedState = parsed.fastAdConfig
                    // Stores the server's currTime in LocalStore. checkMembership reads
                    // LocalStore.getCurrentTime when it compares membership expiry.
                    LocalStore.getInstance().saveCurrTime(parsed.currTime)
                    // reportEvent saves the whole data object and moves cutoffTime to now, so
                    // replies to requests sent before this point are ignored.
                    center.reportEvent(
                        JSONObject(jsonStr),
                        requestTime
                    )
                    // Deferred step: when the real operate mode is five, observeOperateMode loads
                    // the int value through loadIntValue.
                    DelayedTaskRunner.schedule({
                        observeOperateMode(center)
                    }, true)
                    onDetailLoaded(true)
                    return
                }
            }
            // Reached for a null response, a missing string or a null parse. The caller gets false
            // and every field keeps its value.
            onDetailLoaded(false)
        }

        /**
         * Companion entry to the private buildItemList, so that requestAllDramaListByHeatType can
         * build each category from its worker lambda.
         */
        fun buildItemListFor (
            center: DataCenter,
            now: kotlin.Long,
            excludeIds: kotlin.collections.List<kotlin.String>,
            channel: kotlin.Int,
            coverUrl: kotlin.String?,
            sections: kotlin.collections.List<UserInfo2.ConfigInfo.DramaTypeConfig.SectionTicket?>?,
            newItems: kotlin.collections.List<DramaItem>,
        ): List<DramaItem> = center.buildItemList(
            now, excludeIds, channel, coverUrl,
            sections, newItems
        )

        /**
         * Returns currentChannel, which is null until the first user record sets it.
         */
        fun getPendingChannel (center: DataCenter): Int? = center.currentChannel

        /**
         * Loads every script from the drama provider. The list goes to the callback on whatever
         * thread the provider answers on.
         */
        private fun requestDramaItems (callback: (List<ScriptInfo>) -> Unit) {
            ComponentManager.getInstance().getDramaProvider().loadAll(
                AppUtils3.getApplication(),
                { data: List<ScriptInfo> ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.size
                    callback(data)
                }
            )
        }

        /**
         * Failure of the int-value or recommend-stats request. Every queued state callback gets 1
         * and isInitializing is cleared through DelayedTaskRunner.
         */
        private fun onVolleyError (center: DataCenter, e: VolleyError?) {
            DelayedTaskRunner.post { notifyDefaultState(center) }
        }

        private fun deliverResult (function: (UserInfo2.BalanceInfo) -> Unit, info: UserInfo2.BalanceInfo) {
            function(info)
        }

        private fun notifyCode (callback: ((kotlin.Int) -> Unit)?, code: kotlin.Int) {
            if (callback != null)
                callback(code)
        }

        private fun postError (function: (kotlin.collections.List<DramaItem>) -> Unit, e: Throwable?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DelayedTaskRunner.post { returnEmptyList(function) }
        }

        /**
         * Reads three numbers from the nested object. optDouble with no default gives NaN when the
         * added-balance field is missing, and a NaN makes the callback receive null. With no
         * nested object at all, the callback is not invoked.
         */
        private fun handleEarnResponse (center: DataCenter, function: (String?) -> Unit, json: JSONObject) {
            val earnObj =
                json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (null != earnObj) {
                earnObj.optDouble(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                val addBalance =
                    earnObj.optDouble(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val earned =
                    earnObj.optDouble(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                // An earned value other than -1.0 becomes the new balance through
                // updatePlaybackInfo, before getBalanceInfo formats the added amount against it.
                if (-1.0 != earned) {
                    center.updatePlaybackInfo(earned, null, null, null)
                }
                center.getBalanceInfo { userInfo ->
                    DelayedTaskRunner.post {
                        if (addBalance.isNaN())
                            function(null)
                        else
                            function(center.formatAmount2(userInfo, addBalance.toString()))
                    }
                }
            }
        }

        /**
         * Companion bridge to findDramaByName, used by requestDramaDetails to rebuild the episodes
         * of each found item.
         */
        private fun findItem2 (center: DataCenter, name: String, list: List<DramaItem>): DramaItem? = center.findDramaByName(name, list)

        const val TYPE_THREE = 3

        private const val INTERVAL_TEN_MINUTES = 600000L

        const val INTERVAL_MIN = Long.MIN_VALUE

        const val INTERVAL_MAX = Long.MAX_VALUE

        private const val INTERVAL_HALF_HOUR = 1800000L

        const val INTERVAL_THIRTY_SECONDS = 30000L

        @JvmField
        val CONFIG_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * 以 null 回调
         */
        private fun invokeWithNull2(function1: Function1<Any?, Unit>) {
            function1.invoke(null)
        }

        /**
         * 处理领取奖励的返回数据
         */
        private fun handleReceiveAward(
            center: DataCenter,
            onSuccess: ((ReceiveAwardBean) -> Unit)?,
            onError: ((String) -> Unit)?,
            data: JSONObject?
        ) {
            val resultJson = data?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (resultJson != null) {
                val response = JSON.parseObject(resultJson, ReceiveAwardBean::class.java)
                // amount becomes the new balance. count and totalCount are written into the stored
                // balance object, and totalAmount goes into the parameter that updatePlaybackInfo
                // does not read.
                center.updatePlaybackInfo(response.amount, response.totalAmount, response.count, response.totalCount)
                response.awardCount = center.awardCount
                center.updateLotteryState(response.lotteryId, response.lotteryLevel)
                // The two texts are formatted in sequence, balance first and then amount.
                // onSuccess fires only after both, and only if getBalanceInfo finds balance info.
                center.dealShowBalance("${response.balance}") { value ->
                    response.balanceText = value
                    center.dealShowBalance("${response.amount}") { amountText ->
                        response.amountText = amountText
                        onSuccess?.invoke(response)
                    }
                }
                center.getUserMode2 {
                    if (center.isLotteryAndLevelWithdrawVersion(it)) {
                        DramaCommonWebView.getInstance().refresh()
                    }
                }
            } else {
                DelayedTaskRunner.post { notifyCallbackFailure(onError) }
            }
        }

        /**
         * 以空列表回调
         */
        private fun returnEmptyList(function1: (List<DramaItem>) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            function1.invoke(ArrayList())
        }

        /**
         * In operate mode five it runs loadIntValue with a no-op callback, so the value is fetched
         * or read before a caller needs it.
         */
        private fun observeOperateMode(center: DataCenter) {
            OperateModeUtil.instance.getRealOperateMode { mode ->
                if (OperateModeUtil.instance.isModeFive(mode)) {
                    center.loadIntValue { }
                }
            }
        }

        /**
         * 调用合并回调
         */
        private fun invokeMerge(
            merger: io.reactivex.functions.Function3<List<ScriptInfo>, Boolean, List<DramaItem>, List<DramaItem>>,
            list: List<ScriptInfo>,
            shouldMerge: Boolean,
            dramaList: List<DramaItem>
        ): List<DramaItem> {
            // Runs the RxJava Function3 merger with the three zipped values.
            return merger.apply(list, shouldMerge, dramaList)
        }

        /**
         * Posts a null result through DelayedTaskRunner. The Volley error is not read.
         */
        private fun postFailure2(function: (Any?) -> Unit, error: VolleyError) {
            DelayedTaskRunner.post {
                invokeWithNull(function)
            }
        }

        /**
         * Third source of the list zips. The requestDramaZP result is emitted through
         * MainThreadPoster.runOnUiThread.
         */
        private fun createDramaListObservable(
            center: DataCenter,
            time: Long,
            emitter: ObservableEmitter<List<DramaItem>>
        ) {
            center
                .requestDramaZP(time) { result ->
                    MainThreadPoster.runOnUiThread {
                        emitter.onNext(result)
                    }
                }
        }

        /**
         * Used as the third zip source of requestDramaDetails, so no top-drama item is put in
         * front of the detail list.
         */
        private fun emitEmptyList(emitter: ObservableEmitter<List<DramaItem>>) {
            emitter.onNext(ArrayList())
        }

        private fun notifyCallbackEmpty(
            onSuccess: ((String) -> Unit)?
        ) {
            if (onSuccess != null) {
                onSuccess(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun notifyCallbackFailure(
            onSuccess: ((String) -> Unit)?
        ) {
            if (onSuccess != null) {
                onSuccess(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        /**
         * Runs after a request was found in flight. If bannerList exists, no request is running
         * and isCacheValidFor(MAX_TIME) holds, the cached list is served. Otherwise the callback
         * joins dramaCallbacks and is served by the next onDramaItemsReceived that drains the
         * queue.
         */
        private fun subscribeDramaList(
            center: DataCenter,
            onSuccess: (List<ScriptInfo>) -> Unit
        ) {
            val banners = center.bannerList
            if (banners != null && !center.detailLoading.get() && center.isCacheValidFor(MAX_TIME)) {
                MainThreadPoster.post {
                    onSuccess.invoke(center.convertDramaList(banners))
                }
                return
            }
            center.dramaCallbacks.add(onSuccess)
        }

        private fun notifyDrama(
            onSuccess: (DramaItem) -> Unit,
            drama: DramaItem
        ) {
            onSuccess.invoke(drama)
        }

        /**
         * Only a non-null callback is invoked.
         */
        private fun notifyDetail(
            onSuccess: ((MovieTicketBalanceBean) -> Unit)?,
            detailInfo: MovieTicketBalanceBean
        ) {
            if (onSuccess != null) {
                onSuccess(detailInfo)
            }
        }

        private fun notifyCallbackDone(
            onFailure: ((String) -> Unit)?
        ) {
            if (onFailure != null) {
                onFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        /**
         * Hands the list from convertDramaList to the given function. Despite its name, that
         * function is the success path.
         */
        private fun notifyConvertedList(
            onFailure: (List<ScriptInfo>) -> Unit,
            center: DataCenter, res: List<ScriptInfo>
        ) {
            onFailure(center.convertDramaList(res))
        }

        @JvmField
        val DATA_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * At construction, one decoded key/value pair is saved through MmkvJsonStore. Kotlin runs this
     * block before the property initializers below it, so it must not read instance fields.
     */
    init {
        val json = JSONObject()
        json.put(
            StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())
        )
        MmkvJsonStore.saveCachedValue(json)
    }

    /**
     * Stamp checked by isCacheValidFor. A value of -1 or any value up to 0 makes every window
     * count as stale.
     */
    internal var lastRequestTime = -1L

    /**
     * elapsedRealtime when bannerList was last replaced. It is -1 until the first script response
     * is stored, and isRecent treats -1 as stale.
     */
    private var expireTime = -1L

    /**
     * Holds lotteryAndLevelWithdrawVersion from the user record. 0 makes
     * getLotteryAndLevelWithdrawVersion load again, and isReady is true only for 2.
     */
    internal var loadState: Int = 0

    /**
     * Holds viewOrder from the user record. resolveLevel answers maxLevel + 1 for a drama that has
     * no view order.
     */
    private var maxLevel = 0

    /**
     * Balance info that getBalanceInfo reloads from the stored user JSON on each call.
     * updatePlaybackInfo, updateEpisodeSelection and the formatters read and patch it.
     */
    private var balance: UserInfo2.BalanceInfo? = null

    /**
     * Holds withdrawInfos from the user record. findCurrentMaxWithdrawInfo picks its largest
     * amount, and getHistory returns it.
     */
    private var episodeList: MutableList<UserInfo2.WithdrawInfo>? = null

    /**
     * Set true by checkMembership when the user counts as a member, and cleared when memberType 0
     * is seen while it is set. It is accessed through the companion isReady and setReady.
     */
    internal val isLoading = AtomicBoolean()

    internal val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    /**
     * Viewed-drama history with unlock and finish ranges. applyEpisodeSelection and
     * requestDramaDetailKS match items to it by id, and saveAwardCache replaces it.
     */
    internal var dramaList: MutableList<UserInfo2.ViewDrama>? = null

    /**
     * firstUnlockAwardStatus. checkNewUserRedPocket reloads it from storage on each call and
     * treats 1 as true.
     */
    private var adFreeFlag: Int? = null

    /**
     * The newUser flag. fetchIsNewUser overwrites it from storage whenever a stored record parses.
     */
    private var enabled: Boolean? = null

    /**
     * Drama source type, written only while null. getDramaSourceType answers 1 when it is still
     * null after a load.
     */
    private var currentChannel: Int? = null

    /**
     * The userMode text. getUserMode2 answers from it, and the amount formatters and
     * isLotteryAndLevelWithdrawVersion test it for markers.
     */
    private var message: String? = null

    /**
     * User level, from userLevel. addCountdownListener, setUserLevel and updateLotteryState also
     * write it, and award beans copy it.
     */
    internal var awardCount = 0

    /**
     * Current movie tickets, from currMovieTicket, changed by persistPaging and updateTicketCount.
     * Its partner accountLevel holds totalMovieTicket.
     */
    internal var balanceVersion = 0

    /**
     * Script list served by onScriptListResponse and subscribeDramaList, kept together with
     * expireTime.
     */
    private var bannerList: List<ScriptInfo>? = null

    private val initialized = AtomicBoolean(false)

    /**
     * True while requestScriptList's provider load runs. Only the caller that flips it from false
     * to true starts a load.
     */
    private val detailLoading = AtomicBoolean(false)

    private var lastRequestId: Int? = null

    private var balanceInfo: UserInfo2.MemberInfo? = null

    /**
     * Last item handed to saveDramaItem, returned by getRecommendDrama.
     */
    private var callbackHolder: DramaItem? = null

    /**
     * Detail object kept only through setUserInfo and getUserInfo; no request here fills it.
     */
    private var balanceInfo2: TubeDetail? = null

    /**
     * withdrawGuide from the user record or the store. getWithdrawGuideTest treats 0 or less as
     * not yet known.
     */
    private var cachedWithdrawGuide = 0

    /**
     * realUserMode from the user record. getUserMode answers from it without a load once it is
     * non-null.
     */
    private var cachedToken: String? = null

    /**
     * Callbacks waiting for the in-flight provider load. onDramaItemsReceived serves each one with
     * its own copy of the list and then clears the queue.
     */
    private val dramaCallbacks = CopyOnWriteArrayList<(List<ScriptInfo>) -> Unit>()

    internal var accountLevel = 0

    /**
     * fastAdConfig from the user record, returned by getFastAdConfig.
     */
    private var cachedState: UserInfo2.FastAdConfig? = null

    /**
     * Result of the last full provider load, kept together with lastReportTime as the cache used
     * by requestScriptList.
     */
    private var cachedDramaList: List<ScriptInfo>? = null

    /**
     * Item last set through setCurrentDrama and returned by getLastDrama.
     */
    private var currentDrama: DramaItem? = null

    /**
     * One freshness stamp shared by every channel in dramaCache. A rebuild of any channel restarts
     * the window for all of them.
     */
    private var lastRequestTime2 = -1L

    /**
     * True while loadIntValue's network request runs. Only the caller that flips it starts the
     * request, and notifyStateCallbacks and notifyDefaultState clear it.
     */
    private var isInitializing = AtomicBoolean(false)

    /**
     * State callbacks queued while isInitializing is set. They receive the server int, or 1 on
     * failure.
     */
    private var initCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    /**
     * Configuration from the user record, replaced only by refresh loads. Many getters answer from
     * it and otherwise load and read it again, with no callback if it is still null.
     */
    internal var config: UserInfo2.ConfigInfo? = null

    /**
     * Per-channel results of buildItemList, keyed by channel type and checked against
     * lastRequestTime2.
     */
    private var dramaCache = HashMap<Int, List<DramaItem>>()

    /**
     * elapsedRealtime of the last saved user record. Replies to requests sent before it are
     * ignored by applyCachedInfo and reportEvent.
     */
    private var cutoffTime = -1L

    private var lastUpdateTime = -1L

    internal var lastSyncTime: Long = 0L

    /**
     * User statistics. handleDramaResponse compares their dataTime with a new payload to decide
     * which callback fires.
     */
    private var config2: UserInfo2.UserStatisticalData? = null

    /**
     * Forwards to loadDramaList(Long). requestUserMovieTicket uses it with a 30-minute window.
     */
    private fun requestWithCallback(
        maxTime: Long,
        callback: (Boolean) -> Unit
    ) {
        loadDramaList(maxTime, callback)
    }

    /**
     * 记录选中的编号，同步匹配项的数值，并提交更新后的缓存 JSON
     * @param selectedEpisodeNo 选中的编号，-1 时不处理
     */
    private fun updateEpisodeSelection(selectedEpisodeNo: Int) {
        // For example, selectedEpisodeNo 7 with a ratio config whose configId is 7 copies that
        // config's withdraw and cashback ratios into the user's withdraw info. With no matching
        // config only configId changes. Memory is updated even when nothing is stored, and a parse
        // error on the stored JSON is swallowed.
        if (selectedEpisodeNo == -1) return
        val current = balance ?: return
        val userWithdraw = current.userWithdrawInfo ?: return
        userWithdraw.configId = selectedEpisodeNo
        current.withdrawBalanceRatioConfigs?.forEach { item ->
            if (item != null && selectedEpisodeNo == item.configId) {
                userWithdraw.withdrawRatio = item.withdrawRatio
                userWithdraw.cashbackRatio = item.cashbackRatio
            }
        }

        val cachedUserJson = JSONObject().apply {
            put(
                StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())
            )
        }
        val cached = MmkvJsonStore.loadCachedValue(cachedUserJson) ?: return
        try {
            val userJson = JSONObject(cached)
            // The whole balance object is serialized with fastjson and put back under the decoded
            // key, so every field patched above reaches storage together.
            userJson.put(
                StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()),
                JSONObject(JSON.toJSONString(balance))
            )
            postJson(userJson)
        } catch (_: Exception) {
        }
    }

    /**
     * 更新余额相关字段，并提交更新后的缓存 JSON
     * @param balanceAmount 余额数值
     * @param balanceText 未使用
     * @param unit 单位
     * @param balanceVersion 版本号
     */
    private fun updatePlaybackInfo(
        balanceAmount: Double?,
        balanceText: Double?,
        unit: Int?,
        balanceVersion: Int?
    ) {
        // When balance is null, no field changes in memory or JSON, but the stored object is still
        // saved back. The balanceVersion parameter shadows the field of the same name and does not
        // change it.
        val cachedUserJson = JSONObject().apply {
            put(
                StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())
            )
        }
        val cached = MmkvJsonStore.loadCachedValue(cachedUserJson)
        val userJson = JSONObject(cached)
        val currentUserJson = userJson.optJSONObject(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()))
        balance?.let { current ->
            balanceAmount?.let { value ->
                current.balance = value
                currentUserJson?.put(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()), current.balance)
                // Setting a new balance also recomputes showBalance with formatAmount2, so the
                // displayed text follows the user mode and ratio rules.
                current.showBalance = formatAmount2(current, value.toString())
                currentUserJson?.put(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()), current.showBalance)
            }
            unit?.let { currentUserJson?.put(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()), it) }
            balanceVersion?.let { currentUserJson?.put(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()), it) }
        }
        userJson.put(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()), currentUserJson)
        postJson(userJson)
    }

    /**
     * Wraps the serialized object with a decoded key pair in a request object and saves it. Every
     * write-back in this class goes through here.
     */
    private fun postJson(json: JSONObject) {
        val request = JSONObject()
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json.toString())
        MmkvJsonStore.saveCachedValue(request)
    }

    /**
     * 上次请求时间有效且距今不超过 expireMs 毫秒时返回 true
     * @param expireMs 有效期毫秒数
     */
    fun isCacheValidFor(expireMs: Long): Boolean {
        // For example, lastRequestTime 1000 and a clock at 5000 count as valid for expireMs 4000
        // and as stale for 3999.
        return lastRequestTime > 0 && (SystemClock.elapsedRealtime() - lastRequestTime) <= expireMs
    }

    /**
     * The two decoded thresholds are tried in order and the first one the ratio meets decides the
     * result, 2 or 3. A ratio below both gives 4.
     */
    private fun resolveQualityLevel(ratioDecimal: BigDecimal): Int {
        return when {
            ratioDecimal >= BigDecimal(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())) -> 2
            ratioDecimal >= BigDecimal(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())) -> 3
            else -> 4
        }
    }

    /**
     * Most readers load through here. The window, this instance and the callback are wrapped in
     * IndexNeedConfigCallback and passed to configService().request, and the boolean the callback
     * receives comes from that path.
     */
    fun loadDramaList(l: Long, callback: (Boolean) -> Unit) {
        val finalRequest = IndexNeedConfigCallback(l, this, callback)
        ComponentManager.getInstance().configService().request(finalRequest)
    }

    private var lastRequestResult: Int? = null

    /**
     * All three sources use i as their window. zip waits until each has emitted once, then the
     * merger built from l turns the scripts into DramaItems. On success the list is posted through
     * MainThreadPoster, and on error an empty list is delivered directly.
     */
    @SuppressLint("CheckResult")
    private fun loadMergedDramas(
        i: Long,
        l: Long,
        callback: (List<DramaItem>) -> Unit
    ) {
        val observable1 = Observable.create<List<ScriptInfo>> { emitter ->
            emitAllDramaList(this, i, emitter)
        }
        val observable2 = Observable.create<Boolean> { emitter ->
            emitDramaListLoaded(i, emitter)
        }
        val observable3 = Observable.create<List<DramaItem>> { emitter ->
            createDramaListObservable(this, i, emitter)
        }

        val mergerLambda = createMerger(l)

        Observable.zip(
            observable1,
            observable2,
            observable3,
            mergerLambda
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { items ->
                    postList(callback, items)
                },
                {
                    onEmptyError(callback, it)
                }
            )
    }

    /**
     * ids go to list1 and names to list2, each only when present. A missing string or a null parse
     * calls neither, so a caller may get one list, both or none.
     */
    private fun parseAndSetCounts(
        list1: (List<String>) -> Unit,
        list2: (List<String>) -> Unit,
        jsonObject: JSONObject?
    ) {
        val rawArray =
            jsonObject?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (rawArray != null) {
            val parsed = JSON.parseObject(rawArray, ConfigLists::class.java)
            if (parsed != null) {
                val l = parsed.ids
                if (l != null) {
                    list1(l)
                }
                val n = parsed.names
                if (n != null) {
                    list2(n)
                }
            }
        }
    }

    /**
     * Sets balanceVersion and accountLevel, then writes both into the stored user JSON. With
     * nothing stored the fields still change but nothing is saved, and a parse error is swallowed.
     */
    private fun persistPaging(
        totalDrama: Int,
        upgradeLevel: Int
    ) {
        balanceVersion = totalDrama
        accountLevel = upgradeLevel

        val cacheKeyValue = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        MmkvJsonStore.loadCachedValue(cacheKeyValue)?.let { cacheValue ->
            try {
                val updated = JSONObject(cacheValue).apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balanceVersion)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), accountLevel)
                }
                postJson(updated)
            } catch (e: Exception) {
            }
        }
    }

    private var currentIndex = 0

    private var hasLoaded = false

    private var lastReportTime = 0L

    /**
     * Returns the matching element itself, not a copy. The result is null when no dramaId matches.
     */
    private fun findItem(id: String?, items: List<ScriptInfo>): ScriptInfo? {
        for (item in items) {
            if (item.dramaId == id) {
                return item
            }
        }
        return null
    }

    /**
     * Returns DramaItem.copyOf of the first element whose dramaId matches, so the caller can
     * change the result without touching the list.
     */
    internal fun findItem(s: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.dramaId == s) {
                return DramaItem.copyOf(item)
            }
        }
        return null
    }

    /**
     * Always goes to the network. The start time is taken before the request so applyCachedInfo
     * can compare it with cutoffTime, and a failure hands false to the callback without posting.
     */
    private fun loadDramaList(refresh: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedRealtime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance().requestBaseWithSecretKey(
            { response -> applyCachedInfo(elapsedRealtime, this, callback, refresh, response) },
            { e -> notifyFailure(callback, e) })
    }

    /**
     * Builds a new list holding the same element references in the same order.
     */
    private fun copyItems(items: List<DramaItem>): List<DramaItem> {
        val result = ArrayList<DramaItem>()
        for (item in items) {
            result.add(item)
        }
        return result
    }

    /**
     * A non-null list always replaces dramaList. The stored JSON is patched only when items is
     * present and something is stored, and a parse error is swallowed.
     */
    private fun saveAwardCache(withdrawList: List<UserInfo2.ViewDrama>?, items: JSONArray?) {
        if (withdrawList != null) {
            dramaList = withdrawList.toMutableList()
            if (items != null) {
                val key = JSONObject()
                key.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val cached = MmkvJsonStore.loadCachedValue(key)
                if (cached != null) {
                    try {
                        val obj = JSONObject(cached)
                        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), items)
                        postJson(obj)
                    } catch (_: Exception) {}
                }
            }
        }
    }

    private fun requestScriptList(
        lastEpisodeTime: Long,
        callback: (List<ScriptInfo>) -> Unit
    ) {
        // The cache is fresh when lastReportTime falls within lastEpisodeTime ms. With 30000, a
        // list loaded 10 s ago is reused, one loaded 40 s ago starts a request, and a negative
        // window never reuses.
        val cached = cachedDramaList
        if (cached != null && isRecent(lastEpisodeTime, lastReportTime)) {
            DelayedTaskRunner.post { notifyConvertedList(callback, this, cached) }
            return
        }

        // Only one request runs at a time; later callers wait for its result.
        if (detailLoading.compareAndSet(false, true)) {
            dramaCallbacks.add(callback)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            requestDramaItems { onDramaItemsReceived(it) }
        } else {
            // A load is already running, so the callback is checked on the next DelayedTaskRunner
            // turn by subscribeDramaList, which serves bannerList or joins the queue.
            DelayedTaskRunner.post { subscribeDramaList(this, callback) }
        }
    }

    /**
     * The cache and its stamp are set in one posted task, and the queue is drained in a second
     * one. The queue is cleared and detailLoading reset only after every waiting callback was
     * served.
     */
    private fun onDramaItemsReceived(items: List<ScriptInfo>) {
        DelayedTaskRunner.post {
            cachedDramaList = items
            lastReportTime = SystemClock.elapsedRealtime()
            DelayedTaskRunner.post {
                for (listener in dramaCallbacks) {
                    listener?.invoke(convertDramaList(items))
                }
                dramaCallbacks.clear()
                detailLoading.set(false)
            }
        }
    }

    // Responses requested before the last report are dropped unless the request time is -1
    private fun reportEvent(event: JSONObject, requestTime: Long) {
            if(DebugConfig.isDebug()){
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cutoffTime
                val optJSONObject = event.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                optJSONObject?.toString()
                val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + event.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val s4 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + event.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // Same rule as applyCachedInfo: requestTime 5000 with cutoffTime 6000 is skipped, and
            // nothing is stored.
            if (!(requestTime == -1L) && requestTime < cutoffTime) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val cachedValue = JSONObject()
            cachedValue.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            cachedValue.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
            // cutoffTime moves to now, so a user request sent before this point is ignored when
            // its reply arrives.
            cutoffTime = SystemClock.elapsedRealtime()
            MmkvJsonStore.saveCachedValue(cachedValue)
        }

    /**
     * Returns a new mutable list with the same elements in the same order, so the caller can
     * change it without touching the cache.
     */
    private fun convertDramaList(items: List<ScriptInfo>): List<ScriptInfo> {
        var sortedMergedList = mutableListOf<ScriptInfo>()
        items.forEach {
            sortedMergedList.add(it)
        }
        return sortedMergedList
    }

    // Writes a non-negative value into the nested object of the cached data and posts it
    private fun reportValue(value: Double) {
            if (value >= 0.0) {
                val jSONObject = JSONObject()
                jSONObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val string = MmkvJsonStore.loadCachedValue(jSONObject)
                // The value is written two objects deep. If either level is missing nothing is
                // saved, while a JSON error on the put is printed and the object is still saved.
                val jSONObject2 = JSONObject(string)
                val optJSONObject = jSONObject2.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (optJSONObject != null) {
                    val optJSONObject2 = optJSONObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (optJSONObject2 != null) {
                        try {
                            optJSONObject2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        optJSONObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), optJSONObject2)
                        jSONObject2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), optJSONObject)
                        postJson(jSONObject2)
                    }
                }
            }
        }

    // Divides the amount by the ratio of the user's withdraw type when the message contains the marker
    private fun formatAmount2(balanceInfo: BalanceInfo, amount: String): String {
        val messageString = message ?: return DecimalUtils.formatNumberString(amount)
        val decode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!messageString.contains(decode)) {
            return DecimalUtils.formatNumberString(amount)
        }
        // For example, the user's configId 3 with a ratio config 3 of withdrawRatio 50 gives a
        // divisor of about 0.5, so amount 1.2 becomes about 2.4 to four places before
        // formatNumberString. With no configId or no matching config the amount is only formatted.
        val typeId = balanceInfo.userWithdrawInfo?.configId
        if (typeId == null) {
            return DecimalUtils.formatNumberString(amount)
        } else {
            val value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + typeId
            val currency = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
            return when {
                balanceInfo.withdrawBalanceRatioConfigs != null -> {
                    val ratioInfo = balanceInfo.withdrawBalanceRatioConfigs!!.find { it != null && it.configId == typeId }
                    if (ratioInfo == null) {
                        return DecimalUtils.formatNumberString(amount)
                    } else {
                        val ratioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratioInfo
                        val percent = BigDecimal(ratioInfo.withdrawRatio)
                            .multiply(BigDecimal(0.01)).toString()
                        val percentText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + percent
                        val divided = DecimalUtils.divideString(amount, percent, 4).toString()
                        val formatted = DecimalUtils.formatNumberString(divided)
                        val dividedText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + divided
                        formatted
                    }
                }
                else -> DecimalUtils.formatNumberString(amount)
            }
        }
    }

    /**
     * balanceInfo from the last user record applied by applyCachedInfo.
     */
    private var balanceDetail: UserInfo2.BalanceInfo? = null

    // Returns copies of the cached list while it is still fresh; otherwise rebuilds it from newItems,
    // putting type-3 items first and moving items named by a section ticket to that ticket's position.
    private fun buildItemList (
        now: kotlin.Long,
        excludeIds: kotlin.collections.List<kotlin.String>,
        channel: kotlin.Int,
        coverUrl: kotlin.String?,
        sections: kotlin.collections.List<UserInfo2.ConfigInfo.DramaTypeConfig.SectionTicket?>?,
        newItems: kotlin.collections.List<DramaItem>,
    ): List<DramaItem> {
        // A fresh cached channel returns copies filtered by excludeIds and skips the rebuild. A
        // stale or missing entry falls through and is rebuilt from newItems.
        if (dramaCache.containsKey(channel)) {
            val cached = dramaCache[channel]
            if (cached != null && isRecent(now, lastRequestTime2)) {
                val copies = ArrayList<DramaItem>()
                for (item in cached) {
                    if (!excludeIds.contains(item.dramaId)) {
                        copies.add(DramaItem.copyOf(item))
                    }
                }
                return copies
            }
        }
        val filtered = ArrayList<DramaItem>()
        // Channel 0 keeps every item that is not excluded. Any other channel also requires
        // gzdpDrama.type to equal coverUrl, which requestAllDramaListByHeatType fills with the
        // type name. Each input item's heatType is set to channel before the copy.
        if (channel == 0) {
            for (item in newItems) {
                item.heatType = channel
                if (!excludeIds.contains(item.dramaId)) {
                    filtered.add(DramaItem.copyOf(item))
                }
            }
        } else {
            for (item in newItems) {
                item.heatType = channel
                if (item.gzdpDrama?.type == coverUrl && !excludeIds.contains(item.dramaId)) {
                    filtered.add(DramaItem.copyOf(item))
                }
            }
        }
        val pinned = ArrayList<DramaItem>()
        val placed = ArrayList<DramaItem>()
        val positions = HashMap<Int, DramaItem>()
        // gzType 3 items are set aside to go first. Any other item named by a section ticket is
        // set aside with that ticket's idx, and when two tickets name the same idx the later one
        // wins.
        filtered.forEachIndexed { _, item ->
            if (item.gzType == 3) {
                pinned.add(item)
            } else if (sections != null) {
                sections.forEachIndexed { _, ticket ->
                    if (ticket != null && ticket.id == item.dramaId) {
                        placed.add(item)
                        positions[ticket.idx] = item
                    }
                }
            }
        }
        filtered.removeAll(placed)
        filtered.removeAll(pinned)
        val sortedPositions = CollectionUtils.sortedSetOf<Int>()
        sortedPositions.addAll(positions.keys)
        // Positions are placed in ascending order. When the list is longer than idx, the item goes
        // in at idx - 1, so idx 2 in a list of five lands at index 1. An idx beyond the list
        // appends the item, and idx 0 in a non-empty list leaves it out.
        for (position in sortedPositions) {
            val item = positions[position]
            if (item != null) {
                if (filtered.size > position) {
                    if (position > 0) {
                        filtered.add(position - 1, item)
                    }
                    continue
                }
                filtered.add(item)
            }
        }
        filtered.addAll(0, pinned)
        // The cache keeps the rebuilt list itself and the caller gets copies of it. The stamp is
        // shared with every other channel.
        dramaCache[channel] = filtered
        lastRequestTime2 = SystemClock.elapsedRealtime()
        val result = ArrayList<DramaItem>()
        for (item in filtered) {
            result.add(DramaItem.copyOf(item))
        }
        return result
    }

    private fun handleDramaResponse(
        type: Int,
        item: DramaItem,
        callback: ((String) -> Unit)?,
        onResult: ((Int) -> Unit)?,
        obj: JSONObject?
    ) {
        // A missing data object posts the done text to callback and rewrites the ticket counts
        // through persistPaging. Nothing else is stored.
        val data = obj?.optJSONObject(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (data != null) {
            val code = data.optInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0
            )
            persistPaging(
                data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
                data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            )
            // -1 marks a missing selection, which updateEpisodeSelection ignores.
            updateEpisodeSelection(
                data.optInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1
                )
            )
            try {
                val payload = JSON.parseObject(
                    data.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ),
                    UserInfo2.UserStatisticalData::class.java
                )
                // For type 2, callback gets the empty text when the stored statistics have the
                // same dataTime as the new payload, and onResult gets the code when they differ.
                // With no stored statistics neither is called. Other types always send the code to
                // onResult.
                if (type == TYPE_TWO) {
                    config2?.let { cached ->
                        if (cached.dataTime == payload.dataTime) {
                            MainThreadPoster.post { notifyEmpty(callback) }
                        } else {
                            MainThreadPoster.post { notifyIndex(onResult, code) }
                        }
                    }
                } else {
                    MainThreadPoster.post { notifyCode(onResult, code) }
                }
                // The parse, the notifications and saveConfig share one try, so a malformed
                // statistics string skips all three, but the viewed dramas below are still saved.
                saveConfig(
                    payload,
                    data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            } catch (e: Exception) {
            }
            saveAwardCache(
                JSON.parseArray(
                    data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    UserInfo2.ViewDrama::class.java
                ),
                data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            // Refreshes the item's episode flags from the just-saved viewed dramas, keeping its
            // current episode.
            applyEpisodeSelection(item, false)
        } else {
            MainThreadPoster.post { notifyCallbackDone(callback) }
            persistPaging(maxOf(accountLevel - 1, 0), balanceVersion)
        }
    }

    /**
     * Replaces the dramaList entry with the same id. The stored array entry is then replaced when
     * its decoded field equals obj's; with no match or nothing stored, only memory changes.
     */
    private fun updateDramaItem(item: UserInfo2.ViewDrama?, obj: JSONObject?) {
        if (item == null) return
        val currentList = dramaList
        val index = currentList?.indexOfFirst { it.id == item.id } ?: -1
        if (index != -1) {
            dramaList?.set(index, item)
        }
        if (obj == null) return

        val params = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val cache = MmkvJsonStore.loadCachedValue(params) ?: return
        try {
            val root = JSONObject(cache)
            val items = root.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val foundIndex = items?.let {
                var result = -1
                for (i in 0 until it.length()) {
                    if (obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                        it.getJSONObject(i).optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ) {
                        result = i
                        break
                    }
                }
                result
            } ?: -1
            if (foundIndex != -1) {
                items?.put(foundIndex, obj)
                root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), items)
                postJson(root)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * config2 is set even when nothing is stored or obj is null. Only the stored copy needs both.
     */
    private fun saveConfig(payload: UserInfo2.UserStatisticalData?, obj: JSONObject?) {
        if (payload == null) return
        config2 = payload
        val params = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val cache = MmkvJsonStore.loadCachedValue(params) ?: return
        if (obj == null) return
        try {
            val root = JSONObject(cache)
            root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
            postJson(root)
        } catch (e: Exception) {
        }
    }

    /**
     * Only a non-null callback is invoked, with the value unchanged.
     */
    private fun notifyIndex(callback: ((Int) -> Unit)?, value: Int) {
        callback?.invoke(value)
    }

    /**
     * Hands an empty list to the callback directly; the error is not read.
     */
    private fun deliverEmptyOnError(callback: (List<DramaItem>) -> Unit, error: Throwable) {
        callback(ArrayList())
    }

    /**
     * Middle source of loadMergedDramas. The loadDramaList(Long) result is emitted through
     * MainThreadPoster, and a false result makes the merger return an empty list.
     */
    private fun emitDramaListLoaded(time: Long, emitter: ObservableEmitter<Boolean>) {
        loadDramaList(time) { loaded ->
            MainThreadPoster.execute { emitter.onNext(loaded) }
        }
    }

    private fun notifyMessage(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * A null list is delivered as an empty list, so callers never receive null.
     */
    private fun deliverList(list: List<DramaItem>?, callback: (List<DramaItem>) -> Unit) {
        if (list == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(ArrayList())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(list)
        }
    }

    /**
     * Applies the combiner to the three values and returns its result unchanged.
     */
    private fun combineResults(
        combiner: (List<*>?, Boolean?, List<*>?) -> List<*>,
        first: List<*>?,
        flag: Boolean?,
        second: List<*>?
    ): List<*> = combiner(first, flag, second)

    /**
     * 检查距 timeMs 的时间是否在 windowMs 以内
     */
    private fun isRecent(windowMs: Long, timeMs: Long): Boolean {
        // A timeMs of 0 or less is never recent. With timeMs 1000 and a clock at 7000, a window of
        // 6000 is recent and 5999 is not. A window of Long.MIN_VALUE or -1 is never recent, and
        // Long.MAX_VALUE always is once the stamp is positive.
        return timeMs > 0 && SystemClock.elapsedRealtime() - timeMs <= windowMs
    }

    /**
     * 创建合并剧集列表的回调
     */
    private fun createMerger(cacheTime: Long): io.reactivex.functions.Function3<List<ScriptInfo>, Boolean, List<DramaItem>, List<DramaItem>> {
        // When the zipped flag is false the result is empty, whatever the two lists hold.
        // Otherwise each script not in any type's excludeIds becomes a DramaItem, in script order,
        // with the third list's items put in front.
        return object : io.reactivex.functions.Function3<List<ScriptInfo>, Boolean, List<DramaItem>, List<DramaItem>> {
            override fun apply(
                list: List<ScriptInfo>,
                shouldMerge: Boolean,
                prependItems: List<DramaItem>
            ): List<DramaItem> {
                if (shouldMerge) {
                    // 收集需要跳过的剧集 ID
                    val unlockIds = ArrayList<String>()
                    this@DataCenter.config?.dramaTypeConfigs?.forEach { it?.let { typeConfig -> unlockIds.addAll(typeConfig.excludeIds) } }

                    val resultList = ArrayList<DramaItem>()

                    list.forEach { serverItem ->
                        if (!unlockIds.contains(serverItem.dramaId.toString())) {
                            DramaItem().apply {
                                // 1. 设置原始数据
                                gzdpDrama = serverItem

                                // 2. 加入结果列表并绑定数据
                                resultList.add(this)
                                // History is applied before unlockIndex is set, so this call adds
                                // no default unlocked episodes; the index only affects later
                                // rebuilds such as findDramaByName.
                                this@DataCenter.applyEpisodeSelection(this, true)
                                // 3. 优先使用匹配的单剧配置，否则使用默认值
                                this@DataCenter.config?.unlockEpisodeConfigInfo?.let { selected ->
                                    var foundMatch = false
                                    // 检查是否有特定配置
                                    selected.specialUnlockConfigs?.forEach { override ->
                                        if (!foundMatch && override != null && override.id.toString() == serverItem.dramaId.toString()) {
                                            // A per-drama unlock index overrides
                                            // globalUnlockEpisode, and the first match wins. Heat
                                            // values come from the first matching special config
                                            // of each type, so a match in a later type overwrites
                                            // an earlier one.
                                            this.unlockIndex = override.idx
                                            foundMatch = true
                                        }
                                    }
                                    // 使用默认配置
                                    if (!foundMatch) this.unlockIndex = selected.globalUnlockEpisode
                                }
                                // 4. 按剧集 ID 匹配各类型配置
                                this@DataCenter.config?.dramaTypeConfigs?.forEach { typeConfig ->
                                    typeConfig.specialIdxConfigs?.firstOrNull { it.id == this.dramaId }?.let { dramaConfig ->
                                        this.heatNum = dramaConfig.heatNum
                                        this.heatType = dramaConfig.heatType
                                    }
                                }
                            }
                        }
                    }
                    // 在最前面加入传入的列表
                    resultList.addAll(0, prependItems)

                    return resultList
                }
                return ArrayList()
            }
        }
    }

    /**
     *  按提现配置或等级计算调整后的金额
     *  */
    private fun computeAdjustedPrice(balanceInfo: UserInfo2.BalanceInfo, moneyPrice: String): String {
        // When the user mode contains either cash marker, the price is converted through the
        // user's withdraw config. When it carries the lottery-and-level marker, the price is
        // scaled by the balance percentage and the first reached ad-times tier. Any other mode
        // only formats the price.
        var finalPrice = moneyPrice
        if (message == null) return DecimalUtils.formatNumberString(moneyPrice)

        if (message!!.contains(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) || message!!.contains(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        ) {
            //====================现金体现====================
            val ratioId = balanceInfo.userWithdrawInfo?.configId
            if (ratioId != null) {
                val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratioId +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moneyPrice
                val configs = balanceInfo.withdrawBalanceRatioConfigs
                if (configs != null) {
                    for (index in configs) {
                        if (index != null && index.configId == ratioId) {
                            val allInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index
                            // The user's own cashbackRatio is used unless it equals
                            // Double.MIN_VALUE, and then the config's ratio is used. Both ratios
                            // are percentages multiplied by 0.01.
                            val target: BigDecimal = if (balanceInfo.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE) {
                                BigDecimal(balanceInfo.userWithdrawInfo.cashbackRatio).multiply(BigDecimal(0.01))
                            } else {
                                BigDecimal(index.cashbackRatio).multiply(BigDecimal(0.01))
                            }
                            val extraRatio = BigDecimal(index.withdrawRatio).multiply(BigDecimal(0.01))
                            val logTag1 =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + target +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + extraRatio
                            // With config present, the price is raised to minEcpm divided by a
                            // decoded constant whenever the price is not greater than that result.
                            if (config != null) {
                                val f = DecimalUtils.divideStringDefault(
                                    config?.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                //取大的值
                                if (!DecimalUtils.isGreaterThan(moneyPrice, f)) {
                                    finalPrice = f
                                }
                            }
                            val logTag2 =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalPrice
                            // For example, price 10 with cashback 20 gives 2.0000. That is capped
                            // at maxBalanceAward when it is greater, then divided by a
                            // withdrawRatio of 50, about 0.5, for about 4.0000.
                            var rewardMoneyA = BigDecimal(finalPrice).multiply(target)
                                .setScale(4, RoundingMode.HALF_UP).toString()
                            val logTag3 =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMoneyA

                            // 算出这个的金额
                            if (config != null && DecimalUtils.isGreaterThan(
                                    rewardMoneyA, config?.maxBalanceAward
                                )
                            ) {
                                rewardMoneyA = config?.maxBalanceAward ?: ""
                            }
                            val logTag4 =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMoneyA
                            val rewardMoneyB = BigDecimal(rewardMoneyA).divide(
                                extraRatio, 4, RoundingMode.HALF_UP
                            ).toString()
                            val logTag5 =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMoneyB
                            return DecimalUtils.formatNumberString(rewardMoneyB)
                        }
                    }
                }
            }
            return DecimalUtils.formatNumberString(moneyPrice)
        } else if (isLotteryAndLevelWithdrawVersion(message)) {
            //====================等级体现====================
            val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moneyPrice
            //当前余额
            val rateR = BigDecimal(balanceInfo.balance).multiply(BigDecimal(0.01))
            val logTag1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rateR
            var rewardMoney = BigDecimal(moneyPrice).multiply(rateR).setScale(
                4, RoundingMode.HALF_UP
            ).toString()
            val logTag2 =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMoney
            //当前等级是否有额外奖励
            if (!balanceInfo.adTimesRedpackRateReverses.isNullOrEmpty()) {
                for (y in balanceInfo.adTimesRedpackRateReverses.orEmpty()) {
                    // Tiers are checked in list order and the first one reached by adTimes + 1 is
                    // applied. It multiplies by redpackRate and divides by a decoded constant,
                    // then the loop stops.
                    if (balanceInfo.adTimes + 1 >= y.adTimes) {
                        val edd = BigDecimal(y.redpackRate)
                        val logTag6 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + edd
                        //计算使用调整后的金额乘以比例
                        val calculate =
                            BigDecimal(rewardMoney).multiply(edd)
                                .setScale(4, RoundingMode.HALF_UP)
                                .toString()
                        val logTag4 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + calculate
                        //调整比例  X%
                        rewardMoney = DecimalUtils.divideStringDefault(
                            calculate, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).toString()
                        val logTag5 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMoney
                        val logTag7 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMoney
                        break // 退出循环
                    }
                }
            }
            return DecimalUtils.formatNumberString(rewardMoney)
        } else {
            //====================其他情况====================
            return DecimalUtils.formatNumberString(moneyPrice)
        }
    }

    /**
     * True only when the user record's lottery version equals 2.
     */
    val isReady: Boolean get() = loadState == 2

    class LoadTask {

    }

    // 按名称查找剧目，复制后根据区间配置重建剧集列表
    private fun findDramaByName(
        name: String,
        dramaList: List<DramaItem>
    ): DramaItem? {
        // Returns a copy of the first item whose dramaId matches name, or null when none matches.
        // Its episodes are rebuilt from totalEpisodes, the unlock ranges and unlockIndex, then
        // applyEpisodeSelection overlays the viewed history.
        for (item in dramaList) {
            if (item.dramaId == name) {
                val drama = DramaItem.copyOf(item)
                val allEpisodes = CollectionUtils.sortedSetOf<DramaItem.Episode>()
                val episodeCount = drama.totalEpisodes
                // Every episode 1..totalEpisodes starts flagged true. A total of 0 gives an empty
                // list.
                for (index in 1..episodeCount) {
                    allEpisodes.add(DramaItem.Episode.create(index, true))
                }
                val unlockedEpisodes = CollectionUtils.sortedSetOf<DramaItem.Episode>()
                val unlockedRanges = drama.unLockEpisodes
                if (unlockedRanges != null) {
                    for (range in unlockedRanges) {
                        // An entry that splits into two parts is an inclusive range, and one part
                        // is a single episode, so parts 3 and 5 add 3, 4 and 5. A non-numeric part
                        // throws and that entry is skipped.
                        val parts = range.split(*emptyArray<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (episode in start..end) {
                                        unlockedEpisodes.add(DramaItem.Episode.create(episode, false))
                                    }
                                    continue
                                }
                                unlockedEpisodes.add(DramaItem.Episode.create(parts[0].toInt(), false))
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                val unlockedCount = drama.unlockIndex
                for (episode in 1..unlockedCount) {
                    unlockedEpisodes.add(DramaItem.Episode.create(episode, false))
                }
                // removeAll followed by addAll makes the false-flagged entries take the place of
                // equal true-flagged ones, and the sorted set keeps the order.
                allEpisodes.removeAll(unlockedEpisodes)
                allEpisodes.addAll(unlockedEpisodes)
                val episodes = ArrayList<DramaItem.Episode>()
                episodes.addAll(allEpisodes)
                drama.episodes = episodes
                val finishedRanges = drama.finishEpisodes
                if (finishedRanges != null) {
                    for (range in finishedRanges) {
                        val parts = range.split(*emptyArray<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (episode in start..end) {
                                        // Episode numbers map to list index minus one. A number
                                        // past the list throws, which ends that entry, but
                                        // episodes already marked stay marked.
                                        drama.episodes[episode - 1].finished = true
                                    }
                                    continue
                                }
                                drama.episodes[parts[0].toInt() - 1].finished = true
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                applyEpisodeSelection(drama, true)
                return drama
            }
        }
        return null
    }

    /**
     * Uses the first dramaList entry with the same source type and matching id and stops there.
     * Source type 1 matches dramaId and type 3 matches the top-drama id, while other types never
     * match. With no history, or with no match, the item is left unchanged.
     */
    fun applyEpisodeSelection(drama: DramaItem, updateProgress: Boolean) {
        dramaList?.forEachIndexed { _, item ->
            if (drama.dramaSourceType == item.dramaSourceType) {
                var processDrama = false
                var unlockCount = 0
                if (drama.dramaSourceType == TYPE_ONE) {
                    if (drama.dramaId == item.id) {
                        processDrama = true
                        // With updateProgress true, the item's current episode moves to the last
                        // viewed episode from history. Callers rebuilding after a server update
                        // pass false to keep it.
                        if (updateProgress) {
                            drama.setCurrentEpisode(item.lastViewNo)
                        }
                        // Type 1 builds flags for totalEpisodes, and type 3 for the top drama's
                        // maxEpisodeNo.
                        unlockCount = drama.totalEpisodes
                    }
                } else if (drama.dramaSourceType == 3) {
                    if (drama.gzZpDrama.dramaId == item.id) {
                        processDrama = true
                        if (updateProgress) {
                            drama.setCurrentEpisode(item.lastViewNo)
                        }
                        unlockCount = drama.gzZpDrama.maxEpisodeNo
                    }
                }
                if (processDrama) {
                    drama.lastViewNo = item.lastViewNo
                    drama.lastViewTime = item.lastViewTime
                    drama.unLockEpisodes = item.unLockEpisodes
                    drama.finishEpisodes = item.finishEpisodes
                    drama.viewOrder = item.viewOrder
                    drama.receiveFinishAwardNo = item.receiveFinishAwardNo
                    val finished = CollectionUtils.treeSetOf<DramaItem.Episode>()
                    for (i in 0 until unlockCount) {
                        finished.add(DramaItem.Episode.create(i + 1, true))
                    }
                    val unlockedEpisodes = CollectionUtils.treeSetOf<DramaItem.Episode>()
                    val unlockSet = unlockedEpisodes
                    val unlockEpisodes = drama.unLockEpisodes
                    if (unlockEpisodes != null) {
                        val iterator = unlockEpisodes.iterator()
                        while (iterator.hasNext()) {
                            val segment = iterator.next()
                            val parts = segment.split(*arrayOf<String>())
                            if (parts.isEmpty()) continue
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (episodeNumber in start..end) {
                                        unlockSet.add(DramaItem.Episode.create(episodeNumber, false))
                                    }
                                } else {
                                    unlockSet.add(DramaItem.Episode.create(parts[0].toInt(), false))
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                    // unlockIndex 0 adds nothing, because 1..0 is empty. An index of 2 adds
                    // episodes 1 and 2 as unlocked.
                    for (i in 1..drama.unlockIndex) {
                        unlockSet.add(DramaItem.Episode.create(i, false))
                    }
                    finished.removeAll(unlockSet)
                    finished.addAll(unlockSet)
                    val episodes = ArrayList<DramaItem.Episode>()
                    episodes.addAll(finished)
                    drama.episodes = episodes
                    val finishedSegments = drama.finishEpisodes
                    finishedSegments?.forEach { entry ->
                        val parts = entry.split(*arrayOf<String>())
                        if (parts.isNotEmpty()){
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (i in start..end) {
                                        drama.episodes[i - 1].finished = true
                                    }
                                } else {
                                    drama.episodes[parts[0].toInt()-1].finished = true
                                }
                            } catch (_: Exception) {

                            }
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * True when the text contains a decoded marker; null gives false.
     */
    fun containsKeyword(value: String?): Boolean {
        return value?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }

    /**
     * A null array is ignored. The array is stored only when a stored user JSON exists, and a
     * parse error is swallowed.
     */
    private fun postDramaArray(items: JSONArray?) {
        if (items == null) {
            return
        }
        val cacheJson = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val cachedStr = MmkvJsonStore.loadCachedValue(cacheJson)
        if (cachedStr != null) { // 存在缓存数据
            try {
                val cached = JSONObject(cachedStr)
                cached.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), items)
                postJson(cached)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Answers through addCountdownListener after a load, with the withdraw entry of largest
     * amount, where a null amount counts as 0. No callback fires when episodeList is null or
     * empty.
     */
    fun findCurrentMaxWithdrawInfo(
        movieTicketBalanceBean: MovieTicketBalanceBean,
        withdrawInfo: (UserInfo2.WithdrawInfo) -> Unit
    ) {
        loadDramaList(MAX_TIME) {
            addCountdownListener { _, _ ->
                episodeList?.maxByOrNull { BigDecimal(it.amount ?: "0") }?.let(withdrawInfo)
            }
        }
    }

    /**
     * Sets balanceVersion at once. The stored value is written two objects deep, and nothing is
     * saved if either level is missing.
     */
    fun updateTicketCount(ticketCount: Int) {
        balanceVersion = ticketCount
        val cacheJson = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val cachedStr = MmkvJsonStore.loadCachedValue(cacheJson)
        val data = JSONObject(cachedStr)
        val userWithdrawInfo = data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (userWithdrawInfo != null) {
            val withdrawJson = userWithdrawInfo.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (withdrawJson != null) {
                try {
                    withdrawJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ticketCount)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                userWithdrawInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), withdrawJson)
                data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), userWithdrawInfo)
                postJson(data)
            }
        }
    }

    /**
     * Answers at once when config is held, otherwise after a load with window 0. If config is
     * still null after the load, the callback never fires.
     */
    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        val config = this.config
        if (config != null) {
            callback.invoke(config.viewFinishEpisodeRatio)
        } else {
            loadDramaList(0L) { success: Boolean ->
                val config = this.config
                if (config != null) {
                    callback(config.viewFinishEpisodeRatio)
                }
            }
        }
    }

    /**
     * History with the 30 s window.
     */
    fun requestDramaList(function: (List<DramaItem>) -> Unit) {
        getDramaListHistory(DEFAULT_TIMEOUT_MS.toLong(), function)
    }

    fun getLastDrama(): DramaItem? {
        return currentDrama
    }

    /**
     * Only in operate mode five does it read the stored value as an int. A missing, empty or
     * non-numeric value gives 0.
     */
    fun getCachedCount(): Int {
        if (OperateModeUtil.instance.isOperateModeFive()) {
            val request = JSONObject()
            request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val message: String? = MmkvJsonStore.loadCachedValue(request)

            var cached = 0
            if (message != null && message.isNotEmpty()) {
                try {
                    val integer = message.toInt()
                    cached += integer
                } catch (ignored: Exception) {
                }
            }
            return cached
        }
        return 0
    }

    // 强制刷新数据
    fun forceRefresh(function: ((Boolean) -> Unit)?) {
        // Membership check with the widest freshness window.
        checkMembership(Long.MAX_VALUE, function)
    }

    @SuppressLint("CheckResult")
    fun requestDramaDetails(tubeIds: List<String>, l: Long, function: (List<DramaItem>)->Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Zips provider details for the ids, a user load with window l, and an empty list. The
        // merger converts the details only when the load reports true, and an error posts an empty
        // list through DelayedTaskRunner.
        val observable1 = Observable.create<List<ScriptInfo>> { emitter ->
            requestDramaDetailByDramaId(tubeIds, emitter)
        }
        val observable2 = Observable.create<Boolean> { emitter ->
            requestDramaDetail(this, l, emitter)
        }
        val observable3 = Observable.create<List<DramaItem>> { emitter ->
            emitEmptyList(emitter)
        }
        val dramaCollectionMap1 = createMerger(Long.MIN_VALUE)
        val observable4 = Observable.zip(
            observable1, observable2, observable3
        ) { recommendList, success, temDramaList ->
            invokeMerge(dramaCollectionMap1, recommendList, success, temDramaList)
        }

        observable4
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    postList(function, it)
                },
                { e ->
                    postError(function, e)
                }
            )
    }

    /**
     * Returns the object last given to setUserInfo.
     */
    fun getUserInfo(): TubeDetail? {
        return balanceInfo2
    }

    /** 看剧赚钱进度：进度红包或雷达红包，请求失败时回调 null */
    fun getUserInfo(callback: (EarnProgressResponse?) -> Unit) {
        // A null or empty data string, or a failed request, gives null. Every answer goes through
        // DelayedTaskRunner.
        DramaNetModel.getInstance().requestBase({ response ->
            val dataJson = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val result = if (dataJson.isNullOrEmpty()) null else JSON.parseObject(dataJson, EarnProgressResponse::class.java)
            DelayedTaskRunner.post { callback(result) }
        }, {
            DelayedTaskRunner.post { callback(null) }
        })
    }

    fun setUserInfo(info: TubeDetail?) {
        this.balanceInfo2 = info
    }

    /**
     * Heat-type categories with the widest freshness window.
     */
    fun requestDramaListByHeatType(callback: (List<DramaCategory>) -> Unit) = requestAllDramaListByHeatType(MAX_TIME, callback)

    /**
     * After the merged list arrives, categories are built on TaskExecutor, one per non-null drama
     * type config, each through buildItemListFor with cacheTime as its freshness window. With no
     * config the callback gets an empty list, and the result is posted through DelayedTaskRunner.
     */
    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<DramaCategory>) -> Unit) {
        val startElapsedRealtime = SystemClock.elapsedRealtime()
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startElapsedRealtime

        loadMergedDramas(cacheTime, 0L
        ) { heatList: List<DramaItem> ->
            TaskExecutor.getInstance().execute {
                val categories: MutableList<DramaCategory> = ArrayList<DramaCategory>()
                val config = this.config
                if (config != null) {
                    val dramaList = config.dramaTypeConfigs
                    if (dramaList != null) {
                        dramaList.forEachIndexed { _, category ->
                            if (category != null) {
                                val dramaCategory = DramaCategory()
                                dramaCategory.id = category.type
                                dramaCategory.name = category.typeName
                                dramaCategory.items =
                                    buildItemListFor(
                                        this,
                                        cacheTime,
                                        category.excludeIds,
                                        category.type,
                                        category.typeName,
                                        category.specialIdxConfigs,
                                        heatList
                                    )
                                categories.add(dramaCategory)
                            }
                        }
                    }
                }

                DelayedTaskRunner.post {
                    val end = SystemClock.elapsedRealtime()
                    val elapsed = end - startElapsedRealtime
                    val logeff =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val doneMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + elapsed
                    callback(categories)
                }
            }
        }
    }

    /**
     * Returns the stored user record or null. When its statistics are not from today, the returned
     * copy has today's three counters set to 0 and a load is started. The stored JSON keeps its
     * old counters.
     */
    fun getDramaIndexByCache(): UserInfo2? {
        val request = JSONObject()
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val json: String? = MmkvJsonStore.loadCachedValue(request)
        if (json != null) {
            try {
                val result = JSON.parseObject(json, UserInfo2::class.java)
                if (result != null) {
                    // 检查是否为当天的数据
                    val statisticalData = result.userStatisticalData
                    val isSameDay = DateUtils2.isSameDay(statisticalData.dataTime, System.currentTimeMillis())
                    if (!isSameDay) {
                        // 非当天数据清零
                        statisticalData?.todayViewEpisode = 0
                        statisticalData?.todayFinishViewEpisode = 0
                        statisticalData?.todayAddTicketTimes = 0
                        loadDramaList(Long.MIN_VALUE) { }
                    }
                    return result
                }
            } catch (ignored: Exception) {
                // JSON parsing exception
            }
        }
        return null
    }

    /**
     * Answers in this order: a positive field value, then a stored record, then a fresh load.
     * After a load the callback gets the field as it is, which may still be 0.
     */
    fun getWithdrawGuideTest(function: (Int) -> Unit) {
        if (cachedWithdrawGuide > 0) {
            function.invoke(cachedWithdrawGuide)
            return
        }

        val request = JSONObject()
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val json: String? = MmkvJsonStore.loadCachedValue(request)
        if (json != null) {
            try {
                val result = JSON.parseObject(json, UserInfo2::class.java)
                if (result != null) {
                    cachedWithdrawGuide = result.withdrawGuide
                    function.invoke(cachedWithdrawGuide)
                    return
                }
            } catch (ignored: Exception) {

            }
        }

        loadDramaList(0L) { success: Boolean ->
            function(cachedWithdrawGuide)
        }
    }

    /**
     * Top-drama list with the Long.MIN_VALUE window. Each requested id is rebuilt through
     * findDramaByName, ids with no match are skipped, and no config means an empty result.
     */
    fun requestDramaDetails(episodes: List<String>, function: (List<DramaItem>) -> Unit) {
        this@DataCenter.requestDramaZP(Long.MIN_VALUE) { dramas ->
            val newLocal = arrayListOf<DramaItem>()
            if (this@DataCenter.config != null) {
                episodes.forEach {
                    val dramaItem = findItem2(this@DataCenter, it, dramas) ?: return@forEach
                    newLocal.add(dramaItem)
                }
            }
            MainThreadPoster.runOnMainThread {
                function(newLocal)
            }
        }
    }

    /**
     * episodeNo is passed as handleDramaResponse's type argument, so the TYPE_TWO comparison runs
     * when episodeNo is 2. Success data updates counts, selection, statistics and viewed dramas
     * there.
     */
    fun requestUnlockEpisode(
        drama: DramaItem,
        dramaId: String,
        eventId: Int,
        episodeNo: Int,
        eventTag: String,
        widgetTag: String,
        unlockId: Int,
        onUnlockSuccess: ((Int) -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        val sigString = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episodeNo
        DramaNetModel.getInstance().uploadEvent(dramaId, eventId, episodeNo, eventTag, widgetTag, unlockId,
            {
                handleDramaResponse(
                    episodeNo, drama,
                    onError,
                    onUnlockSuccess, it
                )
            },
            {
                handleAwardFailure(onError,it)
            }
        )
    }

    /**
     * Forwards to fetchSeriesPage with no keyword.
     */
    fun requestEpisodes(page: Int, limit: Int, type: Int, function: (String?) -> Unit) {
        fetchSeriesPage(page,limit,type,null,function)
    }

    /**
     * Answers globalUnlockEpisode from config at once when it is held. Otherwise it loads and
     * answers that value, or 0 when config or its unlock info is still missing. Every answer goes
     * through MainThreadPoster.runOnMainThread.
     */
    fun getUnlockCount(function: (Int) -> Unit) {
        config?.unlockEpisodeConfigInfo?.let {
            MainThreadPoster.runOnMainThread {
                function(it.globalUnlockEpisode)
            }
            return
        }
        this.loadDramaList(MAX_TIME) {
            val rm2 = config
            rm2?.unlockEpisodeConfigInfo?.let { bm1 ->
                MainThreadPoster.runOnMainThread {
                    function(bm1.globalUnlockEpisode)
                }
                return@loadDramaList
            }
            MainThreadPoster.runOnMainThread {
                function(0)
            }
        }
    }

    // Dramas by id from the content SDK, with their episodes and watch history
    private fun requestDramaDetailList(ids: List<String>, callback: (List<DramaItem>) -> Unit) =
        requestDramaDetails(ids, MAX_TIME, RequestDramaDetailListCallback(ids, this, callback))

    /**
     * The function fires only when the detail list is non-empty, with its first element.
     */
    fun requestDramaDetail(episodeId: String, function: (DramaItem) -> Unit) {
        val drama = arrayListOf<String>()
        drama.add(episodeId)
        requestDramaDetailList(drama) { dramas ->
            if (dramas.isNotEmpty()) {
                function(dramas[0])
            }
        }
    }

    /**
     * Answers cachedToken at once when it is set. Otherwise it loads and answers the token, or
     * null.
     */
    fun getUserMode(function: (String?) -> Unit) {
        if (cachedToken != null) {
            function(cachedToken)
            return
        }
        this.loadDramaList(MAX_TIME) {
            val token = cachedToken
            if (token != null) {
                function(token)
                return@loadDramaList
            }
            function(null)
        }
    }

    private var userBalance: UserInfo2.BalanceInfo? = null

    /** 获取用户统计数据 */
    fun requestUserStatisticalData(callback: (UserInfo2.UserStatisticalData) -> Unit) {
        // Loads with the 30-minute window and posts config2. No callback fires while config2 is
        // null.
        loadDramaList(CACHE_EXPIRE_MS2) {
            DelayedTaskRunner.post {
                config2?.let { callback(it) }
            }
        }
    }

    /** 获取最小ECPM信息 */
    fun requestMinEcpm(callback: (String) -> Unit) {
        // No callback fires when config is still null after the load.
        loadDramaList(MAX_TIME) {
            config?.let { callback(it.minEcpm) }
        }
    }

    /**
     * 获取会员配置信息
     */
    fun getMemberGoodsConfigs(callback: (List<UserInfo2.MemberInfo.MemberGoods>?) -> Unit) {
        // The check is on config, not on balanceInfo, so the callback can receive null member
        // goods.
        if (this.config != null) {
            callback.invoke(this.balanceInfo?.memberGoodsConfigs)
            return
        }
        loadDramaList(MAX_TIME) {
            callback.invoke(this.balanceInfo?.memberGoodsConfigs)
        }
    }

    /**
     * 获取用户经验值和等级, 优先读取本地缓存
     */
    fun addCountdownListener(callback: BoolIntCallback<in Long, in Int, Unit>) {
        val str = MmkvJsonStore.loadCachedValue(JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        })
        if (str != null) {
            try {
                val info = JSON.parseObject(str, UserInfo2::class.java)
                if (info != null) {
                    lastSyncTime = info.userExp
                    awardCount = info.userLevel
                    callback.invoke(lastSyncTime, info.userLevel)
                    return
                }
            } catch (e: Exception) {
            }
        }
        loadDramaList(MAX_TIME) {
            callback.invoke(lastSyncTime, awardCount)
        }
    }

    /**
     * 赋值当前短剧
     */
    fun setCurrentDrama(dramaItem: DramaItem?){
        currentDrama = dramaItem
    }

    /**
     * 获取当前等级可以获取到的值的范围
     */
    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>) -> Unit) {
        // Answers the start and end experience of the first matching level when config is held.
        // After a load, every matching level config fires the callback, so duplicate levels give
        // several calls.
        val targetValue = this.config?.lvConfigs?.find { it.lv == level }?.run { Pair(startExp, endExp) }
        if (targetValue != null) {
            callback.invoke(targetValue)
            return
        }
        loadDramaList(MAX_TIME) {
            this.config?.lvConfigs?.forEach {
                if (it.lv == level) {
                    callback.invoke(Pair(it.startExp, it.endExp))
                }
            }
        }
    }

    /**
     * 获取新用户观看推荐剧
     */
    fun getNewUserRecommend(callback: (List<UserInfo2.ConfigInfo.RecommendDrama>) -> Unit) {
        // No callback fires when config is still null after the load.
        val config = this.config
        if (config != null){
            callback.invoke(config.recommendDramaConfigs)
            return
        }
        loadDramaList(MAX_TIME) {
            this.config?.let { callback.invoke(it.recommendDramaConfigs) }
        }
    }

    /**
     * 请求短剧详情专用
     */
    fun requestDramaDetailZP(
        id: String,
        callback: (item: DramaItem) -> Unit
    ) {
        // No callback fires when the detail list is empty.
        requestDramaDetailList(arrayListOf(id)) {
            callback.invoke(it.firstOrNull() ?: return@requestDramaDetailList)
        }
    }

    /**
     * 获取等级
     */
    fun resolveLevel(item: DramaItem): Int {
        // A positive viewOrder on the item wins. Otherwise the first matching history entry with a
        // positive order is copied onto the item. With neither, the result is maxLevel + 1, so
        // maxLevel 4 gives 5.
        if (item.viewOrder > 0) return item.viewOrder
        dramaList?.forEach { s ->
            if (s.id == item.dramaId) {
                if (s.viewOrder > 0) {
                    item.viewOrder = s.viewOrder
                    return s.viewOrder
                }
            }
        }
        return maxLevel + 1
    }

    /**
     * 向服务端重新拉取用户信息（等级随之更新）后回调
     */
    fun refreshUserLevel(callback: () -> Unit) {
        // Refresh load, so config is replaced as well as the level.
        loadDramaList(true) { callback() }
    }

    /**
     * 设置用户当前等级
     */
    fun setUserLevel(lv:Int) {
        // Sets awardCount at once. The stored level is written two objects deep, and nothing is
        // saved if either level is missing.
        awardCount = lv
        val obj = JSONObject(MmkvJsonStore.loadCachedValue(JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }))
        val memberObj = obj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (memberObj != null) {
            val levelObj = memberObj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (levelObj != null) {
                try {
                    levelObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lv)
                } catch (e: JSONException) {
                       e.printStackTrace()
                }
                memberObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), levelObj)
                obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), memberObj)
                postJson(obj)
            }
        }
    }

    /**
     * 格式化提现金额, 系统未配置金额时，默认返回剧的ecpm
     */
    fun formatAmount(balance: UserInfo2.BalanceInfo, ecpm: String): String {
        // For example, withdrawRatio 50 turns ecpm 2 into about 1 to four places. With no withdraw
        // info the ecpm is only formatted.
        val withdraw = balance.userWithdrawInfo
        return if (withdraw != null) {
            val rate = (BigDecimal(withdraw.withdrawRatio)).multiply(BigDecimal(0.01)).toString()
            val rateText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rate
            val withdrawAmount = DecimalUtils.multiplyString(ecpm, rate, 4).toString()
            val result = DecimalUtils.formatNumberString(withdrawAmount)
            val amountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawAmount
            result
        } else {
            DecimalUtils.formatNumberString(ecpm)
        }
    }

    /**
     * 请求短剧详情
     */
    fun requestDramaDetail(
        ids: List<String>,
        callback: (List<DramaItem>) -> Unit
    ) {
        // Uses -1 as the load window and forwards the merged list.
        return requestDramaDetails(ids, -1L) {
            callback.invoke(it)
        }
    }

    /**
     * The callback gets whether the user mode carries the marker, together with loadState at the
     * time getUserMode2 answers.
     */
    fun checkLotteryAndLevelWithdraw(isLotteryAndLevelWithdraw: BoolIntCallback<Boolean, Int, Unit>) {
        DataCenter.getInstance().getUserMode2 { s ->
            var isLotteryAndLevelWithdrawVersion = isLotteryAndLevelWithdrawVersion(s)
            if (isLotteryAndLevelWithdrawVersion) {
                isLotteryAndLevelWithdraw.invoke(true, loadState)
            } else {
                isLotteryAndLevelWithdraw.invoke(false, loadState)
            }
        }
    }

    /**
     * No callback fires when config is still null after the load.
     */
    fun getGlobalAdAwardTicket(callback: (Int) -> Unit) {
        var config = this.config
        if (config != null) {
            callback.invoke(config.globalAdAwardTicket)
        } else {
            loadDramaList(MAX_TIME) {
                var config = this.config
                if (config != null) {
                    callback.invoke(config.globalAdAwardTicket)
                }
            }
        }
    }

    /**
     * Adds l to the current experience from addCountdownListener and writes the sum through
     * updateLotteryState.
     */
    fun addUserExp(l: Long, function: (Boolean) -> Unit) {
        addCountdownListener { exp, _ -> updateLotteryState(exp + l, null) }
    }

    /**
     * After the load, the first top-drama config that is not excluded becomes the single item of
     * the result. Its history, unlock index and heat values are applied before the callback. With
     * no such config the callback gets an empty list, so the list never holds more than one item.
     */
    fun requestDramaZP(l: Long, successCallback: (List<DramaItem>) -> Unit) {
        loadDramaList(l) {
            var config = this.config
            if (null != config && null != config.topDramaConfigs) {
                for (o: UserInfo2.ConfigInfo.TopDramaConfig? in config.topDramaConfigs) {
                    if (null != o) {
                        var dramaItems: ArrayList<DramaItem> = ArrayList()
                        var ids: ArrayList<String> = ArrayList()

                        config = this.config
                        if (null != config && null != config.dramaTypeConfigs) {
                            for (o2 in config.dramaTypeConfigs) {
                                if (null != o2) {
                                    ids.addAll(o2.excludeIds)
                                }
                            }
                        }

                        if (!ids.contains(o.dramaId.toString())) {
                            var dramaItem = DramaItem()
                            dramaItem.dramaSourceType = 3
                            dramaItem.gzZpDrama = o
                            dramaItem.heatNum = o.heatNum
                            dramaItems.add(dramaItem)

                            applyEpisodeSelection(dramaItem, true)

                            /**获取解锁缺省集数*/
                            config = this.config
                            if (null != config) {
                                if (null != config.unlockEpisodeConfigInfo) {
                                    var isFind = false
                                    if (null != config.unlockEpisodeConfigInfo.specialUnlockConfigs) {
                                        for (w: UserInfo2.ConfigInfo.UnlockEpisodeConfig.SpecialUnlockConfig? in config.unlockEpisodeConfigInfo.specialUnlockConfigs) {
                                            if (null != w) {
                                                // A per-drama unlock index overrides
                                                // globalUnlockEpisode, and the loop stops at the
                                                // first match.
                                                if (o.dramaId.toString() == w.id.toString()) {
                                                    dramaItem.unlockIndex = w.idx
                                                    isFind = true
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    if (!isFind) dramaItem.unlockIndex =
                                        config.unlockEpisodeConfigInfo.globalUnlockEpisode
                                }

                                /**热度*/
                                if (null != config.dramaTypeConfigs) {
                                    for (j in config.dramaTypeConfigs) {
                                        if (null != j.specialIdxConfigs) {
                                            // Heat values come from the first matching special
                                            // config of each type, so a match in a later type
                                            // overwrites an earlier one.
                                            for (k in j.specialIdxConfigs) {
                                                if (k.id == dramaItem.gzZpDrama.dramaId.toString()) {
                                                    dramaItem.heatType = k.heatType
                                                    dramaItem.heatNum = k.heatNum
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            successCallback.invoke(dramaItems)
                            return@loadDramaList
                        }
                    }
                }
            }
            successCallback.invoke(ArrayList())
        }
    }

    /**
     * No callback fires when config is still null after the load.
     */
    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        var config = this.config
        if (config != null) {
            callback.invoke(config.episodeBalanceAward)
        } else {
            loadDramaList(MAX_TIME) {
                var config = this.config
                if (config != null) {
                    callback.invoke(config.episodeBalanceAward)
                }
            }
        }
    }

    /**
     * True when the text contains the decoded marker; null gives false.
     */
    fun isLotteryAndLevelWithdrawVersion(s: String?): Boolean {
        var contain = false
        if (null != s) {
            var str: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            contain = s.contains(str)
        }
        return contain
    }

    fun requestDramaSelection(
        dramaItem: DramaItem,
        reason: Double?,
        function: ((ReceiveAwardBean) -> Unit)?,
        function2: ((String) -> Unit)?
    ) {
        // Reports the value. The response is handled by handleReceiveAward, and a failure sends
        // the default text through MainThreadPoster.
        DramaNetModel.getInstance().reportValue(
            reason,
            { reportValueResponse ->
                handleReceiveAward(
                    this,
                    function,
                    function2, reportValueResponse
                )
            },
            { volleyError -> onRequestError(function2, volleyError) })
    }

    /**
     * The check is on config, not on balanceInfo, so the function can receive null.
     */
    fun getCarouselDramas(function: (List<UserInfo2.ConfigInfo.RecommendDrama>?) -> Unit) {
        if (config != null) {
            function.invoke(balanceInfo?.carouselDramas)
        } else {
            loadDramaList(MAX_TIME) {
                function.invoke(balanceInfo?.carouselDramas)
            }
        }
    }

    /**
     * Formats the amount with formatAmount2 against balance info from getBalanceInfo. Nothing
     * fires when no balance info is available after a load.
     */
    fun dealShowBalance(amount: String, function: (String) -> Unit) {
        getBalanceInfo { balance -> function.invoke(formatAmount2(balance, amount)) }
    }

    /**
     * Balance info goes to AddBalanceCallback together with this instance.
     */
    fun getAddBalance(ig: BoolIntCallback<String?, String?, Unit>) {
        getBalanceInfo(AddBalanceCallback(ig, this))
    }

    // Scale of a decimal, for the random rate drawn between two configured rates
    internal fun parseDecimalValue(value: BigDecimal): Int = value.scale()

    // 缓存余额信息
    private var balanceData: UserInfo2.BalanceInfo? = null

    // 缓存历史记录数据
    private var historyData: List<DramaItem>? = null

    /**
     * 解析 intValue 配置
     */
    fun loadIntValue(callback: ((Int) -> Unit)?) {
        // A stored non-numeric value falls through to the request path. A stored numeric value is
        // answered at once, and with a null callback nothing happens.
        val cacheKeyObj = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val value = MmkvJsonStore.loadCachedValue(cacheKeyObj)
        if (value != null && value.isNotEmpty()) {
            if (callback == null) return
            try {
                val intValue = value.toInt()
                callback.invoke(intValue)
                return
            } catch (e: Exception) { }
        }
        // Only the caller that flips isInitializing sends the request, and its callback is queued
        // first. Other callers retry on the next MainThreadPoster turn, either joining the queue
        // or reading the value once it has been saved.
        if (isInitializing.compareAndSet(false, true)) {
            enqueueStateCallback(callback, this)
            DramaNetModel.getInstance().requestBase({ resp ->
                handleResponse(this@DataCenter, resp)
            }, { error ->
                onVolleyError(this@DataCenter, error)
            })
        } else {
            MainThreadPoster.post { enqueueStateCallback(callback, this) }
        }
    }

    /**
     * 检查是否为会员用户
     * 通过会员状态、当前时间和阈值来判断
     */
    fun checkMembership(timeoutMs: Long, callback: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // No callback fires when config is still null after the load. Missing member info counts
        // as not a member.
        loadDramaList(timeoutMs) { success ->
            // 需要先有配置信息
            val config = this.config
            config?.let {
                val extendInfo = balanceInfo
                extendInfo?.let { info ->
                    info.userMemberInfo?.let { userInfo ->
                        // 会员状态为20时视为会员用户
                        if (userInfo.memberType == 20) {
                            setReady(this, true)
                            MainThreadPoster.post {
                                callback?.invoke(true)
                            }
                            return@loadDramaList
                        }
                        // memberType 0 answers false. If the member flag was set, it schedules
                        // another check with a 1 s window and then clears the flag.
                        if (userInfo.memberType == 0){
                            MainThreadPoster.post {
                                callback?.invoke(false)
                            }
                            if (isReady(this)){
                                this.checkBalanceWithDelay { }
                                setReady(this, false)
                            }
                            return@loadDramaList
                        }
                        val currentTime = LocalStore.getInstance().getCurrentTime()
                        val threshold = userInfo.expireTime
                        // 如果当前时间小于阈值，说明用户是会员（还未到期）
                        if (currentTime < threshold) {
                            setReady(this, true)
                            MainThreadPoster.post {
                                callback?.invoke(true)
                            }
                            return@loadDramaList
                        }
                    }
                }
                // 不是会员用户
                MainThreadPoster.post {
                    callback?.invoke(false)
                }
            }
        }
    }

    /**
     * 获取用户模式
     */
    fun getUserMode2(callback: (String?) -> Unit) {
        // Answers message at once when it is set. Otherwise it loads and answers message, or null.
        message?.let { callback.invoke(it); return }
        loadDramaList(MAX_TIME) {
            message?.let { callback.invoke(it) } ?: callback.invoke(null)
        }
    }

    /**
     * 获取历史记录
     */
    fun getDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        // Source type 2 answers an empty list. Other types get the merged list through
        // DramaListHistoryCallback.
        getDramaSourceType { currentChannel ->
            if (currentChannel == TYPE_TWO) {
                MainThreadPoster.post {
                    callback.invoke(ArrayList())
                }
                return@getDramaSourceType
            }
            loadMergedDramas(cacheTime, 0L, DramaListHistoryCallback(this, callback))
        }

    }

    /**
     * 显示提现
     */
    fun dealShowWithdrawBalance(type: String, callback: (String) -> Unit) {
        // The callback gets one of two decoded texts, depending on whether enablePayCashType
        // contains the type.
        getBalanceInfo { info ->
            if (info.enablePayCashType.isNotBlank() && info.enablePayCashType.contains(type)) {
                callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    /**
     * 提交剧目记录
     */
    fun loadDramaDetail(item: DramaItem, request: DramaRequest, onSuccess: ((MovieTicketBalanceBean) -> Unit)?, onError: ((String) -> Unit)?) {
        // The record is sent with the item's source type. The reply is handled by
        // handleMovieTicketResponse, and a failure sends the failure text to onError.
        request.dramaSourceType = item.dramaSourceType
        DramaNetModel.getInstance().submitRecord(request, { resp ->
            handleMovieTicketResponse(this, item, onSuccess, onError, resp)
        }, { error -> handleAwardFailure(onError, error) })
    }

    fun getBalanceStatus(): UserInfo2.MemberInfo.UserMemberInfo? {
         // Returns the member info of the last record, or null.
         return balanceInfo?.userMemberInfo
    }

    /**
     * 显示返利金额
     */
    fun showFanli(type: String, callback: (String) -> Unit) {
        getBalanceInfo { info ->
            // check=false 或 list 中不包含 type，都视为不可的
            val flag = if (info.check == true) {
                !info.list.contains(type)
            } else {
                true
            }
            if (flag) {
                callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    /**
     * 获取快广告配置
     * @param callback 回调，返回 FastAdConfig 或 null
     */
    fun getFastAdConfig(callback: (UserInfo2.FastAdConfig?) -> Unit) {
        // Answers the cached ad config at once when it is set. Otherwise it loads and answers it,
        // or null.
        cachedState?.let { callback.invoke(it); return }
        loadDramaList(MAX_TIME) {
             cachedState?.let { callback.invoke(it) } ?: callback.invoke(null)
        }
    }

    /**
     * 获取用户电影票余额
     */
    fun requestUserMovieTicket(callback: (Int, Int?) -> Unit) {
        // The counts are refreshed from a stored record first. After the load, success sends 1
        // with balanceVersion and failure sends -1 with accountLevel, read when the load answers.
        val cacheKey = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        MmkvJsonStore.loadCachedValue(cacheKey)?.let {
            try {
                JSON.parseObject(it, UserInfo2::class.java)?.let { data ->
                    balanceVersion = data.currMovieTicket
                    accountLevel = data.totalMovieTicket
                }
            } catch (e: Exception) { }
        }
        requestWithCallback(maxTime = 30 * 60 * 1000L) { success ->
            val version = balanceVersion
            val account = accountLevel
            if (success) {
                MainThreadPoster.post {
                    callback(1, version)
                }
            } else {
                MainThreadPoster.post {
                    callback(-1, account)
                }
            }
        }
    }

    /**
     * 获取当前余额提现信息
     */
    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: (UserInfo2.WithdrawInfo?) -> Unit) {
        // Answers through MainThreadPoster. Only an experience value of 1 produces a WithdrawInfo,
        // whose amount is experience minus level; any other value gives null.
        loadDramaList(MAX_TIME) {
            addCountdownListener { status, base ->
                MainThreadPoster.post {
                    if (status == 1L) {
                        val finalAmount = status - base
                        withdrawInfoFun.invoke(UserInfo2.WithdrawInfo().apply { amount = finalAmount.toString() })
                    } else {
                        withdrawInfoFun.invoke(null)
                    }
                }
            }
        }
    }

    /**
     * 获取剧目来源类型
     */
    fun getDramaSourceType(callback: (Int) -> Unit) {
        // Answers the source type at once when it is known. After a load it answers the value, or
        // 1 when it is still null.
        currentChannel?.let { MainThreadPoster.post { callback.invoke(it) }; return }
        loadDramaList(MAX_TIME) {
            currentChannel?.let { code -> MainThreadPoster.post { callback.invoke(code) } } ?: MainThreadPoster.post { callback.invoke(1) }
        }
    }

    /**
     * A stored record that parses overwrites enabled on each call. No callback fires if the flag
     * is still null after a load.
     */
    fun fetchIsNewUser(callback: (Boolean) -> Unit) {
        val requestMap = JSONObject()
        requestMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cachedUserInfoString = MmkvJsonStore.loadCachedValue(requestMap)
        if (cachedUserInfoString != null) {
            try {
                val userInfo = JSON.parseObject(cachedUserInfoString, UserInfo2::class.java)
                if (userInfo != null) {
                    enabled = userInfo.newUser
                }
            } catch (e: Exception) {
            }
        }
        enabled?.let { callback(it) } ?: loadDramaList(MAX_TIME) {
            enabled?.let { callback(it) }
        }
    }

    /**
     * The reply is handled like an award response, and a failure sends the failure text to
     * function1.
     */
    fun fetchRecommendList(function: ((ReceiveAwardBean) -> Unit)?, function1: ((String) -> Unit)?) {
        DramaNetModel.getInstance().requestTypeTwo({ str ->
            onReceiveAwardResponse(this, function, function1, str)
        }, { ee ->
            handleAwardFailure(function1, ee)
        })
    }

    /**
     * The stored record refreshes balance on each call, and showBalance is recomputed before
     * delivery. After a load with no balance info, no callback fires.
     */
    fun getBalanceInfo(function: (UserInfo2.BalanceInfo) -> Unit) {
        val requestMap = JSONObject()
        requestMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cachedUserInfoString = MmkvJsonStore.loadCachedValue(requestMap)
        if (cachedUserInfoString != null) {
            try {
                val userInfo = JSON.parseObject(cachedUserInfoString, UserInfo2::class.java)
                if (userInfo != null) {
                    balance = userInfo.balanceInfo
                }
            } catch (e: Exception) {
            }
        }
        balance?.let { info ->
            info.showBalance = formatAmount2(info, info.balance.toString())
            DelayedTaskRunner.post { deliverResult(function, info) }
        } ?: loadDramaList(MAX_TIME) {
            balance?.let { info ->
                info.showBalance = formatAmount2(info, info.balance.toString())
                DelayedTaskRunner.post { function(info) }
            }
        }
    }

    /**
     * The stored record refreshes both fields. The callback gets whether the status equals 1,
     * together with the withdraw guide, and no callback fires if the status is still unknown after
     * a load.
     */
    fun checkNewUserRedPocket(callback: BoolIntCallback<Boolean, Int, Unit>) {
        val requestMap = JSONObject()
        requestMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cachedUserInfoString = MmkvJsonStore.loadCachedValue(requestMap)
        if (cachedUserInfoString != null) {
            try {
                val userInfo = JSON.parseObject(cachedUserInfoString, UserInfo2::class.java)
                if (userInfo != null) {
                    adFreeFlag = userInfo.firstUnlockAwardStatus
                    cachedWithdrawGuide = userInfo.withdrawGuide
                }
            } catch (e: Exception) {
            }
        }
        adFreeFlag?.let { status ->
            callback.invoke(status == TYPE_ONE, cachedWithdrawGuide)
        } ?: loadDramaList(MAX_TIME) {
            adFreeFlag?.let { status ->
                callback.invoke(status == TYPE_ONE, cachedWithdrawGuide)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun requestDramaListByRecommend(heatType: Int, sources: List<String>, timestamp: Long = MAX_TIME, function: (List<DramaItem>) -> Unit) {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val v1 =Observable.create<List<ScriptInfo>> { emitter ->  emitRecommendScripts(heatType, emitter) }
        val v2 =Observable.create<Boolean> { emitter ->  requestAllDramaByRecommend(this, timestamp, emitter) }
        val v3 =Observable.create<List<DramaItem>> { emitter ->  createDramaListObservable(this, timestamp, emitter) }
        createMerger(timestamp).let { merger ->
            Observable.zip(v1,v2,v3){b1,b2,b3->
                invokeMerge(merger,b1,b2,b3)
            }.subscribeOn(Schedulers.io()).subscribe(
                { list -> postList(function, list) },
                { e ->
                    onEmptyError(function, e)
                }
            )
        }
    }

    /**
     * True when the text contains a decoded marker; null gives false.
     */
    fun containsKeyword2(s: String?): Boolean {
        return s?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }

    /**
     * Merged list with the widest window for its sources. timestamp goes to the merger and to
     * RequestAllDramaListByFirstHeatTypeCallback.
     */
    fun requestAllDramaListByHeatType2(timestamp: Long, function: (List<DramaCategory>) -> Unit) {
        val currentTimeMillis = SystemClock.elapsedRealtime()
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsed = currentTimeMillis

        val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + elapsed
        loadMergedDramas(MAX_TIME, timestamp, RequestAllDramaListByFirstHeatTypeCallback(currentTimeMillis, this, timestamp, function))
    }

    /**
     * The stats reply goes to handleEarnResponse, which answers with the formatted added balance
     * or null.
     */
    fun fetchSeriesPage(pageNo: Int, pageSize: Int, category: Int, keyword: String?, function: (String?) -> Unit) {
        DramaNetModel.getInstance().postStats(pageNo, pageSize, category, keyword, { result ->
            handleEarnResponse(this, function, result)
        },{ee->handleAwardFailure(function,ee)})
    }

    /**
     * Answers whether the user mode carries the lottery-and-level marker.
     */
    fun checkLotteryAndLevelWithdraw(function: (Boolean) -> Unit) {
        val companion = getInstance()
        companion.getUserMode2 { str ->
            function(isLotteryAndLevelWithdrawVersion(str))
        }
    }

    /**
     * Returns the withdraw guide held in memory, which is 0 until a record or the store sets it.
     */
    fun getRedPocketCount(): Int = cachedWithdrawGuide

    /**
     * Membership check with a 1 s freshness window.
     */
    fun checkBalanceWithDelay(function: ((Boolean) -> Unit)?) {
        checkMembership(1000L,function)
    }

    /**
     * Nothing happens when both values are null. Each non-null value updates its field and its
     * stored entry, and a parse error on the stored JSON is swallowed.
     */
    fun updateLotteryState(l: Long?, integer: Int?) {
        if (l == null && integer == null) {
            return
        }

        if (l != null) {
            this.lastSyncTime = l
        }
        if (integer != null) {
            this.awardCount = integer
        }

        val requestMap = JSONObject()
        requestMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cachedUserInfoString = MmkvJsonStore.loadCachedValue(requestMap)
        if (cachedUserInfoString != null) {
            try {
                val userInfoJsonObject = JSONObject(cachedUserInfoString)
                l?.let { userInfoJsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                integer?.let { userInfoJsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                postJson(userInfoJsonObject)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * With config held, membership means balanceInfo is present. Otherwise MemberUserCallback
     * handles the load result.
     */
    fun isMemberUser(function: (Boolean) -> Unit) {
        config?.let {
            function(balanceInfo != null)
        } ?: loadDramaList(MAX_TIME, MemberUserCallback(function, this))
    }

    /**
     * Answers true only in the lottery-and-level mode when currentBalanceCouldWithDrawInfo yields
     * an entry.
     */
    fun checkWithdrawEnable(function: (Boolean) -> Unit) {
        checkLotteryAndLevelWithdraw { canLevelWithdraw ->
            if (canLevelWithdraw) {
                currentBalanceCouldWithDrawInfo { function(it != null) }
            } else {
                function(false)
            }
        }
    }

    /**
     * A non-zero loadState is answered at once. Otherwise LotteryWithdrawVersionCallback handles
     * the load result.
     */
    fun getLotteryAndLevelWithdrawVersion(function: (Int) -> Unit) {
        this.loadState?.takeIf { it != 0 }?.let {
            function(it)
        } ?: loadDramaList(MAX_TIME, LotteryWithdrawVersionCallback(function, this))
    }

    /**
     * The callback is posted at once with the new item. When the drama carries info, history,
     * unlock and finish flags are filled on that same object later, when requestDramaList returns.
     */
    fun requestDramaDetailKS(ksDrama: KsDrama, callback: (DramaItem) -> Unit) {
        val dramaItem = DramaItem()
        dramaItem.dramaSourceType = 2
        dramaItem.gzKsDrama = ksDrama

        val tubeData = ksDrama.info
        if (tubeData != null) {
            requestDramaList {
                dramaList?.forEach { viewDrama ->
                    if (viewDrama.dramaSourceType == 2
                        && tubeData.dramaId.toString() == viewDrama.id
                    ) {
                        dramaItem.lastViewNo = viewDrama.lastViewNo
                        dramaItem.lastViewTime = viewDrama.lastViewTime
                        dramaItem.unLockEpisodes = viewDrama.unLockEpisodes
                        dramaItem.finishEpisodes = viewDrama.finishEpisodes
                        dramaItem.viewOrder = viewDrama.viewOrder
                        dramaItem.receiveFinishAwardNo = viewDrama.receiveFinishAwardNo

                        val episodes = CollectionUtils.newTreeSet<DramaItem.Episode>()
                        // Episodes 1..total start flagged true. Unlock ranges and 1..unlockIndex
                        // replace them with false-flagged entries, as in findDramaByName.
                        for (i in 0 until tubeData.total) {
                            episodes.add(
                                DramaItem.Episode.create(
                                    i + 1, true))
                        }
                        val unLockEpisodes = CollectionUtils.newTreeSet<DramaItem.Episode>()

                        val split = dramaItem.unLockEpisodes
                        if (split != null) {
                            for (s in split) {
                                val split2 = s.split(*arrayOf<String>())
                                if (split2.isEmpty() == false) {
                                    try {
                                        if (split2.size > 1) {
                                            for (k in Integer.parseInt(split2[0])..Integer.parseInt(
                                                split2[1]
                                            )) {
                                                unLockEpisodes.add(DramaItem.Episode.create(k, false))
                                            }
                                        } else {
                                            unLockEpisodes.add(DramaItem.Episode.create(
                                                Integer.parseInt(
                                                    split2[0]
                                                ), false))
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }

                        for (k in 1..dramaItem.unlockIndex) {
                            unLockEpisodes.add(DramaItem.Episode.create(k, false))
                        }

                        episodes.removeAll(unLockEpisodes)
                        episodes.addAll(unLockEpisodes)

                        dramaItem.episodes = ArrayList(episodes)
                        val split3 = dramaItem.finishEpisodes
                        if (split3 != null) {
                            for (episodeSplitString in split3) {
                                val splitString =
                                    episodeSplitString.split(*arrayOf<String>())
                                if (splitString.isEmpty() == false) {
                                    try {
                                        if (splitString.size > 1) {
                                            for (k in Integer.parseInt(splitString[0])..Integer.parseInt(
                                                splitString[1]
                                            )) {
                                                dramaItem.episodes[k - 1].finished = true
                                            }
                                        } else {
                                            dramaItem.episodes[Integer.parseInt(
                                                splitString[0]
                                            ) - 1].finished = true
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                        return@requestDramaList
                    }
                }
            }
        }

        DelayedTaskRunner.post { notifyDrama(callback, dramaItem) }
    }

    /**
     * Loads with window -1, then passes experience and level to NextBalanceWithdrawCallback.
     */
    fun observeWithdrawInfo(withdrawInfoFun: (UserInfo2.WithdrawInfo?) -> Unit) {
        loadDramaList(-1L) {
            addCountdownListener(NextBalanceWithdrawCallback(this, withdrawInfoFun))
        }
    }

    /**
     * Answers the newest history id at once when it is held. Otherwise it fetches history first
     * and answers the id, or null.
     */
    fun requestDramaListHistoryOnlyID(newestIDCallBack: (String?) -> Unit) {
        val list = dramaList
        if (list != null && list.isEmpty() == false) {
            val dramaId = list[0].id
            if (dramaId != null) {
                newestIDCallBack.invoke(dramaId)
                return
            }
        }

        requestDramaList { success ->
            if (dramaList != null && (dramaList.isNullOrEmpty()) == false) {
                val viewDrama = dramaList?.get(0)
                if (viewDrama != null) {
                    viewDrama.id?.let { dramaId ->
                        newestIDCallBack.invoke(dramaId)
                        return@requestDramaList
                    }
                }
            }
            newestIDCallBack.invoke(null)
        }
    }

    fun getRecommendDrama(): DramaItem? {
        return callbackHolder
    }

    internal fun saveDramaItem(item: DramaItem) {
        callbackHolder = item
    }

    fun getHistory(): List<UserInfo2.WithdrawInfo>? = episodeList

    fun getMemberInfo(): UserInfo2.MemberInfo? = balanceInfo

    /**
     * Merged list with the 30-minute window, searched by SearchDramaCallback.
     */
    fun searchDrama(dramaName: String, function: (List<DramaItem>) -> Unit) {
        loadMergedDramas(CACHE_EXPIRE_MS2, 0L, SearchDramaCallback(dramaName, ArrayList(), function))
    }

    fun fetchRecommend(
        onAllSeeFetchFinish: (List<String>) -> Unit,
        onGuessYouLikeFinish: (List<String>) -> Unit
    ) {
        // Local history ids are sent to the server. ids and names come back through
        // parseAndSetCounts, and a failure resets the queued int-value callbacks with 1.
        val list = LocalStatsStore.getHistoryIds()

        DramaNetModel.getInstance().postStringList(
            list,
            { jsonObject ->
                parseAndSetCounts(onAllSeeFetchFinish, onGuessYouLikeFinish, jsonObject)
            },
            { error ->
                onVolleyError(this@DataCenter, error)
            }
        )
    }

    /**
     * A non-null user mode answers false. With no user mode the result comes from isMemberUser.
     */
    fun isWeakNoYIP(callback: (Boolean) -> Unit) {
        getUserMode2 {
            if (it == null) {
                isMemberUser {
                    callback.invoke(it)
                }
            } else {
                callback.invoke(false)
            }
        }
    }
}
