package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.CallbackResult
import unnamed.DramaItem
import unnamed.MmkvJsonStore
import unnamed.MainThreadPoster
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo2

class DataCenter {

    private var dramaList: MutableList<UserInfo2.ViewDrama>? = null
    private var episodeList: List<UserInfo2.WithdrawInfo>? = null
    private var bannerList: List<ScriptInfo>? = null
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    companion object {
        private val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val TYPE_THREE = 3
        const val MAX_TIME = Long.MAX_VALUE
        const val TYPE_TWO = 2

        const val DEFAULT_TIMEOUT_MS = 30_000L
        private val dataCenter by lazy { DataCenter() }
        val instance: DataCenter
            get() = dataCenter
    }

    private fun handleDramaResponse(
        type: Int,
        item: DramaItem,
        callback: ((Boolean) -> Unit)?,
        onResult: ((Int) -> Unit)?,
        obj: JSONObject?
    ) {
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
                if (type == TYPE_TWO) {
                    config2?.let { cached ->
                        if (cached.version == payload.version) {
                            MainThreadPoster.post { notifyEmpty(callback) }
                        } else {
                            MainThreadPoster.post { notifyIndex(onResult, code) }
                        }
                    }
                } else {
                    MainThreadPoster.post { notifyCode(onResult, code) }
                }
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
            notifyChanged(item)
        } else {
            MainThreadPoster.post { notifyCallbackDone(callback) }
            persistPaging(maxOf(accountLevel - 1, 0), balanceVersion)
        }
    }

    private var config2: UserInfo2.UserStatisticalData? = null
    private var enabled: Boolean? = null
    private var balanceVersion = 0
    private var cachedState: UserInfo2.FastAdConfig? = null
    private var lastUpdateTime: Long = 0L
    private var accountLevel = 0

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

    private fun notifyIndex(callback: ((Int) -> Unit)?, value: Int) {
        callback?.invoke(value)
    }

    private fun deliverEmptyOnError(callback: (List<DramaItem>) -> Unit, error: Throwable) {
        callback(ArrayList())
    }

    private fun handleCallbackResponse(callback: (CallbackResult?) -> Unit, obj: JSONObject?) {
        if (obj != null) {
            val json = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            try {
                val result = JSON.parseObject(json, CallbackResult::class.java)
                MainThreadPoster.post { invokeWithResult(callback, result) }
                return
            } catch (e: Exception) {
            }
        }
        MainThreadPoster.post { invokeWithNull2(callback) }
    }

    private fun emitDramaListLoaded(time: Long, emitter: ObservableEmitter<Boolean>) {
        loadDramaList(time) { loaded ->
            MainThreadPoster.execute { emitter.onNext(loaded) }
        }
    }

    private fun notifyMessage(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun deliverList(list: List<DramaItem>?, callback: (List<DramaItem>) -> Unit) {
        if (list == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(ArrayList())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(list)
        }
    }

    private fun combineResults(
        combiner: (List<*>?, Boolean?, List<*>?) -> List<*>,
        first: List<*>?,
        flag: Boolean?,
        second: List<*>?
    ): List<*> = combiner(first, flag, second)
}
