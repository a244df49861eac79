package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import unnamed.DateUtils2
import unnamed.DelayedTaskRunner
import unnamed.DramaCategory
import unnamed.DramaItem
import unnamed.MmkvJsonStore
import unnamed.StringDecoder
import unnamed.TaskExecutor
import unnamed.TubeDetail
import unnamed.UserInfo2

class DataCenter {
    private var config: UserInfo2.ConfigInfo? = null
    private var currentDrama: DramaItem? = null
    private var balanceInfo2: TubeDetail? = null
    private var cachedWithdrawGuide: Int = 0

    companion object {
        const val DEFAULT_TIMEOUT_MS: Long = 30_000  // 30秒
        const val MAX_RETRIES: Int = 3
        const val MAX_TIME = Long.MAX_VALUE

        const val  TYPE_ONE = 1
        const val TYPE_TWO = 2

        private const val CACHE_EXPIRE_MS2 = 30 * 60 * 1000L  // 30分钟
        @JvmField
        val CACHE_KEY_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private fun getLazyInstance(): DataCenter {
            return getInstanceLazy().value as DataCenter
        }

        fun getInstance(): DataCenter {
            return getLazyInstance()
        }
    }

    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        val config = this.config
        if (config != null) {
            callback.invoke(config.viewFinishEpisodeRatio)
        } else {
            loadUserInfo(this, 0) { success: Boolean ->
                val config = getConfig2(this)
                if (config != null) {
                    callback(config.viewFinishEpisodeRatio)
                }
            }
        }
    }

    fun requestDramaList(function: (List<DramaItem>) -> Unit) {
        getDramaListHistory(DEFAULT_TIMEOUT_MS.toLong(), function)
    }

    fun getLastDrama(): DramaItem? {
        return currentDrama
    }

    fun getCachedCount(): Int {
        if (OperateModeUtil.getInstance().isOperateModeFive()) {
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
        checkMembership(Long.MAX_VALUE, function)
    }

    @SuppressLint("CheckResult")
    fun requestDramaListByIds(tubeIds: List<String>, l: Long, function: (List<DramaItem>)->Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val observable1 = Observable.create<List<DramaItem>> { emitter ->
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
            mergeLists(dramaCollectionMap1, recommendList, success, temDramaList)
        }

        observable4
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    postResult(function, it)
                },
                { e ->
                    postError(function, e)
                }
            )
    }

    fun getUserInfo(): TubeDetail? {
        return balanceInfo2
    }

    fun setUserInfo(info: TubeDetail?) {
        this.balanceInfo2 = info
    }

    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<DramaCategory>) -> Unit) {
        val startElapsedRealtime = SystemClock.elapsedRealtime()
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startElapsedRealtime

        loadHeatList(this, 0L, cacheTime
        ) { heatList: List<DramaItem> ->
            TaskExecutor.getInstance().execute {
                val categories: MutableList<DramaCategory> = ArrayList<DramaCategory>()
                val config = getConfig2(this)
                if (config != null) {
                    val dramaList = config.dramaTypes
                    if (dramaList != null) {
                        dramaList.forEachIndexed { _, category ->
                            if (category != null) {
                                val dramaCategory = DramaCategory()
                                dramaCategory.categoryId = category.typeId
                                dramaCategory.categoryName = category.typeName
                                dramaCategory.items =
                                    buildItemListFor(
                                        this,
                                        cacheTime,
                                        category.tagNames,
                                        category.typeId,
                                        category.typeName,
                                        category.itemList,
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
                    val isSameDay = DateUtils2.isSameDay(statisticalData.updateTime, System.currentTimeMillis())
                    if (!isSameDay) {
                        // 非当天数据清零
                        statisticalData?.dailyCount = 0
                        statisticalData?.weeklyCount = 0
                        statisticalData?.totalCount = 0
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

        loadUserInfo(this, 0L) { success: Boolean ->
            function(cachedWithdrawGuide)
        }
    }
}
