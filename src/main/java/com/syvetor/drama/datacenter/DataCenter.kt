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

class DataCenter {

    companion object {
        private val dataCenter by lazy {
            DataCenter()
        }
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        private const val CACHE_EXPIRE_MS = 10 * 60 * 1000L // 10分钟
        private const val CACHE_EXPIRE_MS2 = 30 * 60 * 1000L // 30分钟
        @JvmField
        val CACHE_KEY = StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY_PREFIX = StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())
        const val MAX_TIME = Long.MAX_VALUE
        const val MIN_LONG_VALUE = Long.MIN_VALUE
        const val DEFAULT_TIMEOUT_MS = 30000L

        const val MAX_RETRIES = 3

        fun getInstance(): DataCenter {
            return dataCenter
        }

        private fun requestAllDramaByRecommend(
            center: DataCenter,
            maxTime: Long,
            source: ObservableEmitter<Boolean>
        ) {
            center.requestDramaList(maxTime) { success ->
                DelayedTaskRunner.post { source.onNext(success) }
            }
        }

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
            ComponentManager.getInstance().getDramaProvider().requestDramaDetails(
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
    }

    init {
        val json = JSONObject()
        json.put(
            StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())
        )
        MmkvJsonStore.submit(json)
    }

    private var lastRequestTime = -1L
    private var expireTime = -1L
    private var loadState: Int = 0
    private var maxLevel = 0
    private var balance: UserInfo2.BalanceInfo? = null
    private var episodeList: MutableList<UserInfo2.WithdrawInfo>? = null
    private var isLoading = false
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var dramaList: MutableList<UserInfo2.ViewDrama>? = null

    private var adFreeFlag: Int? = null
    private var enabled: Boolean? = null
    private var currentChannel: Int? = null

    private var message: String? = null

    private var awardCount = 0
    private var balanceVersion = 0
    private var bannerList: List<ScriptInfo>? = null

    private val initialized = AtomicBoolean(false)

    private val detailLoading = AtomicBoolean(false)

    private var lastRequestId: Int? = null

    private var balanceInfo: UserInfo2.MemberInfo? = null

    private var callbackHolder: DramaItem? = null

    private var balanceInfo2: TubeDetail? = null
    private var cachedWithdrawGuide = 0
    private var cachedToken: String? = null

    private val dramaCallbacks = CopyOnWriteArrayList<(List<ScriptInfo>) -> Unit>()
    private var accountLevel = 0
    private var cachedState: UserInfo2.FastAdConfig? = null
    private var cachedDramaList: List<DramaItem>? = null

    private var currentDrama: DramaItem? = null

    private var lastRequestTime2 = -1L
    private var isInitializing = AtomicBoolean(false)
    private var initCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    private var config: UserInfo2.ConfigInfo? = null

    private var dramaCache = HashMap<Int, List<DramaItem>>()

    private var cutoffTime = -1L
    private var lastUpdateTime = -1L

    private var lastSyncTime: Long = 0L

    private var config2: UserInfo2.UserStatisticalData? = null


    private fun requestWithCallback(
        maxTime: Long,
        callback: (Boolean) -> Unit
    ) {
        requestDramaList(maxTime, callback)
    }

    /**
     * 记录选中的编号，同步匹配项的数值，并提交更新后的缓存 JSON
     * @param selectedEpisodeNo 选中的编号，-1 时不处理
     */
    private fun updateEpisodeSelection(selectedEpisodeNo: Int) {
        if (selectedEpisodeNo == -1) return
        val current = balance ?: return
        val userWithdraw = current.userWithdraw ?: return
        userWithdraw.selectedIndex = selectedEpisodeNo
        current.ratioConfigs?.forEach { item ->
            if (item != null && selectedEpisodeNo == item.episodeNo) {
                userWithdraw.amount = item.amount
                userWithdraw.ratio = item.ratio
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
                current.balanceAmount = value
                currentUserJson?.put(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()), current.balanceAmount)
                current.balanceText = formatAmount2(current, value.toString())
                currentUserJson?.put(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()), current.balanceText)
            }
            unit?.let { currentUserJson?.put(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()), it) }
            balanceVersion?.let { currentUserJson?.put(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()), it) }
        }
        userJson.put(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf()), currentUserJson)
        postJson(userJson)
    }

    /**
     * 上次请求时间有效且距今不超过 expireMs 毫秒时返回 true
     * @param expireMs 有效期毫秒数
     */
    private fun isCacheValid(expireMs: Long): Boolean {
        return lastRequestTime > 0 && (SystemClock.elapsedRealtime() - lastRequestTime) <= expireMs
    }

    private fun resolveQualityLevel(ratioDecimal: BigDecimal): Int {
        return when {
            ratioDecimal >= BigDecimal(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())) -> 2
            ratioDecimal >= BigDecimal(StringDecoder.decodePacked(byteArrayOf(), byteArrayOf())) -> 3
            else -> 4
        }
    }

}
