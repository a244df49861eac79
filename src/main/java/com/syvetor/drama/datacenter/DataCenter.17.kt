package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.CollectionUtils
import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.KsDrama
import unnamed.LocalStatsStore
import unnamed.StringDecoder
import unnamed.UserInfo2

// This file is one part of the DataCenter class. It holds the drama detail, balance, history id,
// search and isWeakNoYIP request methods, plus the companion object with the shared constants.
// Members used here and declared in other parts:
//   fun loadDramaList(timeoutMs: Long, callback: (Boolean) -> Unit)
//   fun requestDramaList(cacheMs: Long = 0L, function: (Boolean) -> Unit)
//   fun requestDramaListWithCache(timeoutMs: Long, cacheMs: Long = 0L, function: (Boolean) -> Unit)
//   fun parseLists(center: DataCenter, onSuccess: (List<String>) -> Unit, onFailure: (List<String>) -> Unit, jsonObject: JSONObject)
//   fun notifyDrama(function: (DramaItem) -> Unit, dramaItem: DramaItem)
//   fun onVolleyError(e: VolleyError)
//   fun addCountdownListener(callback: (Long, Int) -> Unit)
//   fun getUserMode2(function: (String?) -> Unit)
//   fun isMemberUser(function: (Boolean) -> Unit)
class DataCenter {

    companion object {
        private const val CACHE_EXPIRE_MS = 10 * 60 * 1000L
        private const val CACHE_EXPIRE_MS2 = 30 * 60 * 1000L
        @JvmField
        val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val DEFAULT_TIMEOUT_MS = 30_000L
        const val MAX_RETRIES = 3
        const val MAX_TIME = Long.MAX_VALUE
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2

        private val lazyInstance: DataCenter by lazy { DataCenter() }

        val instance: DataCenter get() = lazyInstance
    }

    private var dramaList: MutableList<UserInfo2.ViewDrama>? = null
    private val detailLoading = AtomicBoolean(false)

    private var config2: UserInfo2.UserStatisticalData? = null
    private var callbackHolder: DramaItem? = null

    fun requestDramaDetailKS(ksDrama: KsDrama, callback: (DramaItem) -> Unit) {
        val dramaItem = DramaItem()
        dramaItem.dramaSourceType = 2
        dramaItem.gzKsDrama = ksDrama

        val tubeData = ksDrama.dramaInfo
        if (tubeData != null) {
            requestDramaList {
                dramaList?.forEach { viewDrama ->
                    if (viewDrama.dramaSourceType == 2
                        && tubeData.id.toString() == viewDrama.dramaId
                    ) {
                        dramaItem.lastViewNo = viewDrama.lastViewNo
                        dramaItem.lastViewTime = viewDrama.lastViewTime
                        dramaItem.unLockEpisodes = viewDrama.unlockEpisodes
                        dramaItem.finishEpisodes = viewDrama.finishEpisodes
                        dramaItem.viewOrder = viewDrama.viewOrder
                        dramaItem.receiveFinishAwardNo = viewDrama.receiveFinishAwardNo

                        val episodes = CollectionUtils.newTreeSet<DramaItem.Episode>()
                        for (i in 0 until tubeData.totalEpisodes) {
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
                                                dramaItem.episodes[k - 1].isFinished = true
                                            }
                                        } else {
                                            dramaItem.episodes[Integer.parseInt(
                                                splitString[0]
                                            ) - 1].isFinished = true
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

    fun nextBalanceCouldWithDrawInfo(withdrawInfoFun: (UserInfo2.WithdrawInfo) -> Unit) {
        loadDramaList(-1L) {
            addCountdownListener(NextBalanceCouldWithDrawInfoCallback(this, withdrawInfoFun))
        }
    }

    fun requestDramaListHistoryOnlyID(newestIDCallBack: (String?) -> Unit) {
        val list = dramaList
        if (list != null && list.isEmpty() == false) {
            val dramaId = list[0].dramaId
            if (dramaId != null) {
                newestIDCallBack.invoke(dramaId)
                return
            }
        }

        requestDramaList { success ->
            if (dramaList != null && (dramaList.isNullOrEmpty()) == false) {
                val viewDrama = dramaList?.get(0)
                if (viewDrama != null) {
                    viewDrama.dramaId?.let { dramaId ->
                        newestIDCallBack.invoke(dramaId)
                        return@requestDramaList
                    }
                }
            }
            newestIDCallBack.invoke(null)
        }
    }

    fun getCallbackHolder(): DramaItem? {
        return callbackHolder
    }

    fun searchDrama(str: String, function: (List<DramaItem>) -> Unit) {
        val list = ArrayList<DramaItem>()
        requestDramaListWithCache(CACHE_EXPIRE_MS2) {
            dramaList?.forEach { viewDrama ->
                if (viewDrama != null) {
                    val str3: String = viewDrama.dramaName ?: return@forEach
                    if (str3.contains(str, true)) {
                        val dramaItem = DramaItem()
                        dramaItem.id = Integer.valueOf(viewDrama.dramaId)
                        dramaItem.name = viewDrama.dramaName
                        dramaItem.coverImageUrl = viewDrama.coverUrl
                        list.add(dramaItem)
                    }
                }
            }
            function.invoke(list)
        }
    }

    fun requestDramaIdList(
        onSuccess: (List<String>?) -> Unit,
        onFailure: (List<String>) -> Unit
    ) {
        val list = LocalStatsStore.getHistoryIds()

        DramaNetModel.getInstance().postStringList(
            list,
            { jsonObject ->
                parseLists(this, onSuccess, onFailure, jsonObject)
            },
            { error ->
                onVolleyError(error)
            }
        )
    }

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
