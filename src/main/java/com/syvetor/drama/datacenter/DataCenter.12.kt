package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaNetModel
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.CollectionUtils
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.WalletInfo

class DataCenter {
    private val dramaCallbacks = CopyOnWriteArrayList<(List<ScriptInfo>) -> Unit>()
    private var dramaList: List<WalletInfo.DramaRecord>? = null
    private var config: WalletInfo.ConfigInfo? = null
    private var cachedToken: String? = null

    companion object {
        @JvmField
        val CACHE_KEY_PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val CACHE_EXPIRE_MS2 = 30 * 60 * 1000L // 30 分钟有效

        private val instance: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return instance
        }

        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val MAX_RETRIES = 3
        const val MAX_TIME = Long.MAX_VALUE
    }

    fun requestDramaDetails(episodes: List<String>, function: (List<DramaItem>) -> Unit) {
        this@DataCenter.queryDramaList(Long.MIN_VALUE) { dramas ->
            val newLocal = arrayListOf<DramaItem>()
            if (this@DataCenter.config != null) {
                episodes.forEach {
                    val dramaItem = findItem2(it, dramas) ?: return@forEach
                    newLocal.add(dramaItem)
                }
            }
            MainThreadPoster.runOnMainThread {
                function(newLocal)
            }
        }
    }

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
        DramaNetModel.instance.uploadEvent(dramaId, eventId, episodeNo, eventTag, widgetTag, unlockId,
            {
                handleDramaResponse(
                    episodeNo, drama,
                    onError,
                    onUnlockSuccess, it
                )
            },
            {
                handleRewardError(onError,it)
            }
        )
    }

    fun applyEpisodeSelection(drama: DramaItem, updateProgress: Boolean) {
        dramaList?.forEachIndexed { _, item ->
            if (drama.dramaSourceType == item.dramaSourceType) {
                var processDrama = false
                var unlockCount = 0
                if (drama.dramaSourceType == TYPE_ONE) {
                    if (drama.dramaId == item.dramaId) {
                        processDrama = true
                        if (updateProgress) {
                            drama.sourceDrama.currentEpisode = item.lastViewNo
                        }
                        unlockCount = drama.getEpisodeCount()
                    }
                } else if (drama.dramaSourceType == 3) {
                    if (drama.pDrama.id == item.dramaId) {
                        processDrama = true
                        if (updateProgress) {
                            drama.pDrama.currentEpisode = item.lastViewNo
                        }
                        unlockCount = drama.pDrama.episodeCount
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
                                        drama.episodes[i - 1].isFinished = true
                                    }
                                } else {
                                    drama.episodes[parts[0].toInt()-1].isFinished = true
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

    fun requestEpisodes(page: Int, limit: Int, type: Int, function: (String) -> Unit) {
        fetchSeriesPage(page,limit,type,null,function)
    }

    fun getUnlockCount(function: (Int) -> Unit) {
        config?.unlockConfig?.let {
            MainThreadPoster.runOnMainThread {
                function(it.unlockCount)
            }
            return
        }
        this.requestConfig {
            val rm2 = config
            rm2?.unlockConfig?.let { bm1 ->
                MainThreadPoster.runOnMainThread {
                    function(bm1.unlockCount)
                }
                return@requestConfig
            }
            MainThreadPoster.runOnMainThread {
                function(0)
            }
        }
    }

    fun requestDramaDetail(episodeId: String, function: (DramaItem) -> Unit) {
        val drama = arrayListOf<String>()
        drama.add(episodeId)
        requestDramaDetailList(drama) { dramas ->
            if (dramas.isNotEmpty()) {
                function(dramas[0])
            }
        }
    }

    fun getUserMode(function: (String?) -> Unit) {
        if (cachedToken != null) {
            function(cachedToken)
            return
        }
        this.requestConfig {
            val token = cachedToken
            if (token != null) {
                function(token)
                return@requestConfig
            }
            function(null)
        }
    }

}
