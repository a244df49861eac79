package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppUtils3
import unnamed.CollectionUtils
import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo2

class DataCenter private constructor () {
    private var dramaCache: HashMap<Int, List<DramaItem>> = HashMap()
    private var currentChannel: kotlin.Int? = null
    private var lastUpdateTime: kotlin.Long = 0
    private var lastRequestTime2: kotlin.Long = 0
    private var adFreeFlag: kotlin.Int? = null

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
        if (dramaCache.containsKey(channel)) {
            val cached = dramaCache[channel]
            if (cached != null && isRecent(now, lastRequestTime2)) {
                val copies = ArrayList<DramaItem>()
                for (item in cached) {
                    if (!excludeIds.contains(item.getDramaId())) {
                        copies.add(DramaItem.copyOf(item))
                    }
                }
                return copies
            }
        }
        val filtered = ArrayList<DramaItem>()
        if (channel == 0) {
            for (item in newItems) {
                item.channel = channel
                if (!excludeIds.contains(item.getDramaId())) {
                    filtered.add(DramaItem.copyOf(item))
                }
            }
        } else {
            for (item in newItems) {
                item.channel = channel
                if (item.getCoverUrl() == coverUrl && !excludeIds.contains(item.getDramaId())) {
                    filtered.add(DramaItem.copyOf(item))
                }
            }
        }
        val pinned = ArrayList<DramaItem>()
        val placed = ArrayList<DramaItem>()
        val positions = HashMap<Int, DramaItem>()
        filtered.forEachIndexed { _, item ->
            if (item.type == 3) {
                pinned.add(item)
            } else if (sections != null) {
                sections.forEachIndexed { _, ticket ->
                    if (ticket != null && ticket.dramaId == item.getDramaId()) {
                        placed.add(item)
                        positions[ticket.position] = item
                    }
                }
            }
        }
        filtered.removeAll(placed)
        filtered.removeAll(pinned)
        val sortedPositions = CollectionUtils.sortedSetOf<Int>()
        sortedPositions.addAll(positions.keys)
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
        dramaCache[channel] = filtered
        lastRequestTime2 = SystemClock.elapsedRealtime()
        val result = ArrayList<DramaItem>()
        for (item in filtered) {
            result.add(DramaItem.copyOf(item))
        }
        return result
    }

    private fun isCacheValid (maxAgeMs: kotlin.Long): kotlin.Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (lastUpdateTime > 0L && SystemClock.elapsedRealtime() - lastUpdateTime <= maxAgeMs) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    companion object {
        const val TYPE_ONE: kotlin.Int = 1
        const val MAX_RETRIES: kotlin.Int = 3
        const val MAX_TIME: kotlin.Long = kotlin.Long.MAX_VALUE

        private val CACHE_KEY: kotlin.String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val instance: DataCenter
            get() = getInstanceLazy().value

        fun getInstance (): DataCenter {
            return instance
        }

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

        fun getPendingChannel (center: DataCenter): Int? = center.currentChannel

        private fun requestDramaItems (callback: (List<ScriptInfo>) -> Unit) {
            ComponentManager.getInstance().getDramaProvider().requestDramaList(
                AppUtils3.getApplication(),
                { data: List<ScriptInfo> ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.size
                    callback(data)
                }
            )
        }

        private fun onVolleyError (center: DataCenter, e: VolleyError?) {
            DelayedTaskRunner.post { flushInitCallbacksOk(center) }
        }

        private fun deliverResult (function: (UserInfo2.BalanceInfo?) -> Unit, info: UserInfo2.BalanceInfo) {
            function(info)
        }

        private fun notifyCode (callback: ((kotlin.Int) -> Unit)?, code: kotlin.Int) {
            if (callback != null)
                callback(code)
        }

        private fun postError (function: (kotlin.collections.List<DramaItem?>?) -> Unit, e: Throwable?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DelayedTaskRunner.post { returnEmptyList(function) }
        }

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
                if (-1.0 != earned) {
                    center.updatePlaybackInfo(earned, null, null, null)
                }
                center.getBalanceInfo { userInfo ->
                    DelayedTaskRunner.post {
                        if (addBalance.isNaN())
                            function(null)
                        else
                            function(resolveText(center, userInfo, addBalance.toString()))
                    }
                }
            }
        }

        private fun findItem2 (center: DataCenter, name: String, list: List<DramaItem>): DramaItem? = center.findDramaByName(name, list)

    }
}
