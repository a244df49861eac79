package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.ConfigLists
import unnamed.DramaItem
import unnamed.DramaParams
import unnamed.ListResult
import unnamed.MainThreadPoster
import unnamed.MmkvJsonStore
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo2

class DataCenter {

    companion object {
        /** 单例实例 */
        private val instance: DataCenter by lazy { DataCenter() }

        private val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /** 10分钟（毫秒） */
        private const val CACHE_EXPIRE_MS = 10 * 60 * 1000L

        const val TYPE_ONE = 1


        /** 获取单例实例 */
        fun getInstance(): DataCenter = instance

        fun getTotalCount(dataCenter: DataCenter): Int {
            return dataCenter.balanceVersion
        }

        fun getCurrentQuery(dataCenter: DataCenter): String? {
            return dataCenter.cachedToken
        }

        fun isReady(dataCenter: DataCenter): Boolean {
            return dataCenter.isLoading
        }

        fun setReady(dataCenter: DataCenter, ready: Boolean) {
            dataCenter.isLoading = ready
        }

        fun getLoading(dataCenter: DataCenter): AtomicBoolean {
            return dataCenter.initialized
        }

        fun getConfig(dataCenter: DataCenter): UserInfo2.UserStatisticalData? {
            return dataCenter.config2
        }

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

        private fun forwardResult(callback: (ListResult?) -> Unit, result: ListResult?) {
            callback(result)
        }

        private fun invokeWithNull(callback: (Any?) -> Unit) {
            callback(null)
        }

        fun requestWithReady(dataCenter: DataCenter, ready: Boolean, callback: (Boolean) -> Unit) {
            dataCenter.loadDramaList(ready, callback)
        }

        /** 请求进行中时回调先排队，否则直接查询 */
        private fun enqueueStateCallback(callback: ((Int) -> Unit)?, dataCenter: DataCenter) {
            if (callback != null) {
                if (dataCenter.isInitializing.get()) {
                    dataCenter.initCallbacks.add(callback)
                } else {
                    dataCenter.requestState(callback)
                }
            }
        }

        private fun notifyStateCallbacks(dataCenter: DataCenter, state: Int) {
            for (callback in dataCenter.initCallbacks) {
                callback(state)
            }
            dataCenter.initCallbacks.clear()
            dataCenter.isInitializing.set(false)
        }

        private fun notifyDefaultState(dataCenter: DataCenter) {
            for (callback in dataCenter.initCallbacks) {
                callback(1)
            }
            dataCenter.initCallbacks.clear()
            dataCenter.isInitializing.set(false)
        }

        private fun onEmptyError(callback: (List<DramaItem>) -> Unit, error: Throwable) {
            callback(ArrayList())
        }

        private fun postList(callback: (List<DramaItem>) -> Unit, list: List<DramaItem>) {
            MainThreadPoster.post {
                deliverList(list, callback)
            }
        }

        private fun deliverFiltered(
            callback: (List<ScriptInfo>) -> Unit,
            dataCenter: DataCenter,
            list: List<ScriptInfo>
        ) {
            callback(dataCenter.filterScripts(list))
        }

        private fun emitRecommendScripts(pageIndex: Int, emitter: ObservableEmitter<List<ScriptInfo>>) {
            ComponentManager.getInstance().dramaService()
                .requestRecommendDramas(DramaParams.getDefaultType(), pageIndex, Int.MAX_VALUE) { list ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
                    MainThreadPoster.execute { emitter.onNext(list) }
                }
        }

        private fun emitAllDramaList(
            dataCenter: DataCenter,
            timeout: Long,
            emitter: ObservableEmitter<List<ScriptInfo>>
        ) {
            dataCenter.requestScriptList(timeout) { list ->
                MainThreadPoster.execute { emitter.onNext(list) }
            }
        }

        private fun emitRecommendDramaItems(
            dataCenter: DataCenter,
            timeout: Long,
            emitter: ObservableEmitter<List<DramaItem>>
        ) {
            dataCenter.requestDramaItems(timeout) { list ->
                MainThreadPoster.execute { emitter.onNext(list) }
            }
        }
    }

    private fun requestIndexNeedConfig(l: Long, callback: (Boolean) -> Unit) {
        val finalRequest = RequestIndexNeedConfigCallback(l, this, callback)
        ComponentManager.getInstance().configService().request(finalRequest)
    }

    /** 为 true 时新的回调进入 initCallbacks 等待 */
    private var isInitializing = AtomicBoolean(false)

    private var initCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    private var lastRequestResult: Int? = null

    private var awardCount: Int = 0

    private var balanceVersion: Int = 0

    private var accountLevel: Int = 0

    private var cachedToken: String? = null

    private var isLoading: Boolean = false

    private val initialized = AtomicBoolean(false)

    private var lastRequestTime: Long = 0L

    private var config2: UserInfo2.UserStatisticalData? = null

    private var adFreeFlag: Int? = null

    private val dramaCallbacks = CopyOnWriteArrayList<(List<ScriptInfo>) -> Unit>()

    private var dramaList: List<UserInfo2.ViewDrama>? = null

    private var cachedDramaList: List<DramaItem>? = null

    private var currentDrama: DramaItem? = null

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
            emitAllDramaList2(this, i, emitter)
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
                    filterDramaItems(
                        callback,
                        this,
                        i,
                        items
                    )
                },
                {
                    onEmptyError(callback, it)
                }
            )
    }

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

    private fun flushLocalCache(
        totalDrama: Int,
        upgradeLevel: Int
    ) {
        awardCount = totalDrama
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
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), awardCount)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), accountLevel)
                }
                postJson(updated)
            } catch (e: Exception) {
            }
        }
    }
}
