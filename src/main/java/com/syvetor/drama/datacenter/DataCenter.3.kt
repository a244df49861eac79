package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.web.DramaCommonWebView
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.MmkvJsonStore
import unnamed.ReceiveAwardBean
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo2

public class DataCenter private constructor() {

    private var awardCount = 0

    private var accountLevel: Int = 0
    private var balanceVersion: Int = 0
    private var currentIndex = 0
    private var hasLoaded = false
    private var dramaList: List<UserInfo2.ViewDrama>? = null
    private var message: String? = null
    private var currentChannel: Int? = null
    private var episodeList: List<UserInfo2.WithdrawInfo>? = null
    private var config: UserInfo2.ConfigInfo? = null
    private var cachedState: UserInfo2.FastAdConfig? = null
    private var cachedDramaList: List<DramaItem>? = null

    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var lastReportTime = 0L
    private val isLoading = AtomicBoolean()
    private var bannerList: List<ScriptInfo>? = null
    private val dramaCallbacks = CopyOnWriteArrayList<((List<DramaItem>) -> Unit)?>()

    private var expireTime = 0L
    private var cutoffTime = 0L
    private var cachedWithdrawGuide = 0

    private fun findItem(id: String?, items: List<ScriptInfo>): ScriptInfo? {
        for (item in items) {
            if (item.dramaId == id) {
                return item
            }
        }
        return null
    }

    private fun fetchUserInfo(refresh: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedRealtime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance().requestUserInfo(
            refresh,
            { response -> applyCachedInfo(elapsedRealtime, this, callback, refresh, response) },
            { e -> notifyFailure(callback, e) })
    }

    private fun copyItems(items: List<DramaItem>): List<DramaItem> {
        val result = ArrayList<DramaItem>()
        for (item in items) {
            result.add(item)
        }
        return result
    }

    private fun saveAwardCache(withdrawList: List<UserInfo2.ViewDrama>?, items: JSONArray?) {
        if (withdrawList != null) {
            dramaList = withdrawList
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

    private fun requestDramaItemsByCSJ(
        lastEpisodeTime: Long,
        callback: ((List<DramaItem>) -> Unit)?
    ) {
        val cached = cachedDramaList
        if (cached != null && isRecent(lastEpisodeTime, lastReportTime)) {
            DelayedTaskRunner.post { notifyConvertedList(callback, this, cached) }
            return
        }

        // Only one request runs at a time; later callers wait for its result.
        if (isLoading.compareAndSet(false, true)) {
            dramaCallbacks.add(callback)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            requestDramaItems { onDramaItemsReceived(it) }
        } else {
            DelayedTaskRunner.post { subscribeDramaList(this, callback) }
        }
    }

    private fun onDramaItemsReceived(items: List<DramaItem>) {
        DelayedTaskRunner.post {
            cachedDramaList = items
            lastReportTime = SystemClock.elapsedRealtime()
            DelayedTaskRunner.post {
                for (listener in dramaCallbacks) {
                    listener?.invoke(copyItems(items))
                }
                dramaCallbacks.clear()
                isLoading.set(false)
            }
        }
    }

    companion object {
        private const val TEN_MINUTES = 600000L
        const val MIN_DURATION = Long.MIN_VALUE
        const val SOURCE_PRIMARY = 1
        const val MAX_DURATION = Long.MAX_VALUE
        const val SOURCE_SECONDARY = 2
        private const val THIRTY_MINUTES = 1800000L
        const val DEFAULT_INTERVAL = 30000L

        @JvmField
        val KEY_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter

        private fun onUpdateFailure(center: DataCenter, callback: ((String) -> Unit)?, e: VolleyError) {
            DelayedTaskRunner.post { notifyCallbackEmpty(callback) }
            center.persistPaging((center.balanceVersion - 1).coerceAtLeast(0), center.accountLevel)
        }

        private fun handleAwardFailure(callback: ((String) -> Unit)?, e: VolleyError) {
            DelayedTaskRunner.post { notifyErrorText(callback) }
        }

        private fun handleRequestFailure(callback: (String) -> Unit, e: VolleyError) {
            DelayedTaskRunner.post { invokeWithEmptyString(callback) }
        }

        private fun notifyErrorText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyPresetText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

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
                center.dealShowBalance(awardBean.dramaId.toString()) { extraInfo ->
                    awardBean.extra = extraInfo
                    center.dealShowBalance(
                        awardBean.playbackTime.toString(),
                        ReceiveAwardCallback(awardBean, callback)
                    )
                }
                center.getUserMode2 { version: String? ->
                    if (center.isLotteryAndLevelWithdrawVersion(version)) {
                        DramaCommonWebView.WebBridgeHolder.getInstance().reloadPage()
                    }
                }
            } else {
                DelayedTaskRunner.post { invokeEmpty(errorCallback) }
            }
        }

        private fun copyAndInvoke(
            callback: (List<ScriptInfo>?) -> Unit,
            list: List<ScriptInfo>?
        ) {
            if (list == null) {
                callback(ArrayList())
            } else {
                val newList = ArrayList<ScriptInfo>()
                for (item in list) {
                    newList.add(ScriptInfo.copyFrom(item))
                }
                callback(newList)
            }
        }

        private fun invokeCallbackEmpty(callback: (List<ScriptInfo>?) -> Unit) {
            callback(null)
        }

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
                    center.config?.dramaTypes?.forEachIndexed { _, typeItem ->
                        if (typeItem != null) {
                            excludedIds.addAll(typeItem.tags)
                        }
                    }
                    val result = ArrayList<ScriptInfo>()
                    for (item in cached) {
                        if (!excludedIds.contains(item.dramaId)) {
                            result.add(ScriptInfo.copyFrom(item))
                        }
                    }
                    callback(result)
                    return
                }
                center.expireTime = SystemClock.elapsedRealtime()
                val result = ArrayList<ScriptInfo>()
                for (item in response) {
                    result.add(ScriptInfo.copyFrom(item))
                }
                center.bannerList = response
                callback(result)
            }
        }
    }
}

class ReceiveAwardCallback(
    private val bean: ReceiveAwardBean,
    private val callback: ((ReceiveAwardBean) -> Unit)?
) : (String) -> Unit {
    override fun invoke(extraStr: String) {
        bean.shareId = extraStr
        callback?.invoke(bean)
    }
}
