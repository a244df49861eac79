package com.syvetor.drama.datacenter

import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.CacheStore
import unnamed.CollectionUtils
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.TubeDetail
import unnamed.UserInfo2

/**
 * 全局数据中心（单例）
 */
class DataCenter {

    companion object {
        // 缓存过期时间：30分钟
        private const val CACHE_EXPIRE_MS2 = 30 * 60 * 1000L
        const val MAX_TIME = Long.MAX_VALUE
        // 默认超时时间：30秒
        const val DEFAULT_TIMEOUT_MS = 30000L

        private val sharedInstance: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return sharedInstance
        }

        private fun createDramaListObservable(
            center: DataCenter,
            time: Long,
            emitter: ObservableEmitter<List<DramaItem>>
        ) {
            center
                .queryDramaList(time) { result ->
                    MainThreadPoster.runOnUiThread {
                        emitter.onNext(result)
                    }
                }
        }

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

        private fun notifyWithBalance(
            onSuccess: (UserInfo2.WithdrawInfo) -> Unit,
            config: UserInfo2.ConfigInfo.UnlockEpisodeConfig
        ) {
            onSuccess.invoke(config.value)
        }

        private fun notifyCallbackFailure(
            onSuccess: ((String) -> Unit)?
        ) {
            if (onSuccess != null) {
                onSuccess(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun subscribeDramaList(
            center: DataCenter,
            onSuccess: (List<ScriptInfo>) -> Unit
        ) {
            val banners = center.bannerList
            if (banners != null && !center.detailLoading.get() && center.isCacheValid(MAX_TIME)) {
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

        private fun notifyConvertedList(
            onFailure: (List<ScriptInfo>) -> Unit,
            center: DataCenter, res: List<ScriptInfo>
        ) {
            onFailure(center.convertDramaList(res))
        }
    }

    // 加载状态：2=已加载
    private var loadState = 0

    private var maxLevel = 0

    // 是否正在加载剧目列表
    private val detailLoading = AtomicBoolean(false)

    private var balanceInfo2: TubeDetail? = null
    // 缓存数据
    private var bannerList: List<ScriptInfo>? = null
    private var balanceInfo: UserInfo2.BalanceInfo? = null
    private var episodeList: List<UserInfo2.WithdrawInfo>? = null

    private val dramaCallbacks = CopyOnWriteArrayList<(List<ScriptInfo>) -> Unit>()

    fun isReady(): Boolean = loadState == 2

    class LoadTask {

    }

    // 按名称查找剧目，复制后根据区间配置重建剧集列表
    private fun findDramaByName(
        name: String,
        dramaList: List<DramaItem>
    ): DramaItem? {
        for (item in dramaList) {
            if (item.info.name == name) {
                val drama = DramaItem.copyOf(item)
                val allEpisodes = CollectionUtils.sortedSetOf<DramaItem.Episode>()
                val episodeCount = drama.info.episodeCount
                for (index in 1..episodeCount) {
                    allEpisodes.add(DramaItem.Episode.create(index, true))
                }
                val unlockedEpisodes = CollectionUtils.sortedSetOf<DramaItem.Episode>()
                val unlockedRanges = drama.unlockedRanges
                if (unlockedRanges != null) {
                    for (range in unlockedRanges) {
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
                val unlockedCount = drama.unlockedCount
                for (episode in 1..unlockedCount) {
                    unlockedEpisodes.add(DramaItem.Episode.create(episode, false))
                }
                allEpisodes.removeAll(unlockedEpisodes)
                allEpisodes.addAll(unlockedEpisodes)
                val episodes = ArrayList<DramaItem.Episode>()
                episodes.addAll(allEpisodes)
                drama.episodes = episodes
                val finishedRanges = drama.finishedRanges
                if (finishedRanges != null) {
                    for (range in finishedRanges) {
                        val parts = range.split(*emptyArray<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (episode in start..end) {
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

    fun applyEpisodeSelection(
        drama: DramaItem,
        selected: Boolean
    ) {
        drama.episodes.filter { it.finished }.forEach {
            it.finished = selected
        }
    }

    private fun createMerger(timeoutMs: Long = DEFAULT_TIMEOUT_MS): LoadTask {
        return LoadTask()
    }

    private fun isCacheValid(maxAgeMs: Long): Boolean {
        return true
    }

    fun containsKeyword(value: String?): Boolean {
        return value?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }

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
        val cachedStr = CacheStore.loadCachedValue(cacheJson)
        if (cachedStr != null) { // 存在缓存数据
            try {
                val cached = JSONObject(cachedStr)
                cached.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), items)
                postJson(cached)
            } catch (e: Exception) {
            }
        }
    }

    fun findCurrentMaxWithdrawInfo(
        movieTicketBalanceBean: MovieTicketBalanceBean,
        withdrawInfo: (UserInfo2.WithdrawInfo) -> Unit
    ) {
        loadDramaList(MAX_TIME) {
            addCountdownListener { _, _ ->
                withdrawInfo(UserInfo2.getMaxWithdrawInfo(this@DataCenter.balanceInfo))
            }
        }
    }

    fun updateTicketCount(ticketCount: Int) {
        balanceInfo?.withdrawInfo?.ticketCount = ticketCount
        val cacheJson = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val cachedStr = CacheStore.loadCachedValue(cacheJson)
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


}
