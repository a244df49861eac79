package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.android.volley.VolleyError
import org.json.JSONException
import org.json.JSONObject
import unnamed.AccountModels.BalanceInfo
import unnamed.AccountModels.MemberInfo
import unnamed.CacheStore
import unnamed.ContentItem
import unnamed.DebugConfig
import unnamed.DecimalUtils
import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.StringDecoder
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DataCenter private constructor() {
    companion object {
        const val TYPE_TWO = 2
        const val MIN_LONG_VALUE: Long = Long.MIN_VALUE
        const val MAX_TIME = 9223372036854775807L

    
        fun getInstance(): DataCenter = getInstanceLazy().value
    
        private fun postFailure(function: ((String?) -> Unit)?, volleyError: VolleyError) {
            DelayedTaskRunner.post{invokeCallback2(function)}
        }
    
        private fun notifyFailure(function: (Boolean) -> Unit, volleyError: VolleyError) {
            function(false)
        }
    
        private fun invokeCallback2(function: ((String?) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    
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
                CacheStore.saveCachedValue(jSONObject2)
                DelayedTaskRunner.post{
                    flushInitCallbacks(
                        center,
                        optInt
                    )
                }
            }
        }

    }

    private lateinit var isInitializing: AtomicBoolean
    private lateinit var initCallbacks: CopyOnWriteArrayList<(Int) -> Unit>
    private var balanceInfo: MemberInfo? = null
    private var lastSyncTime = 0L
    private var accountLevel = 0
    private var cutoffTime = 0L
    private var lastRequestTime2 = 0L
    private var message: String? = null

    // Events whose time lies before the last report are dropped unless the time is -1
    private fun reportEvent(jSONObject: JSONObject, j: Long) {
            if(DebugConfig.isDebug()){
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cutoffTime
                val optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                optJSONObject?.toString()
                val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jSONObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val s4 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jSONObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (!(j == -1L) && j < cutoffTime) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val jSONObject2 = JSONObject()
            jSONObject2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            jSONObject2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jSONObject)
            cutoffTime = SystemClock.elapsedRealtime()
            CacheStore.saveCachedValue(jSONObject2)
        }

    private fun convertDramaList(items: List<ContentItem>): List<ContentItem> {
        var sortedMergedList = mutableListOf<ContentItem>()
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
                val string = CacheStore.loadCachedValue(jSONObject)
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
        val typeId = balanceInfo.userWithdrawInfo?.withdrawType
        if (typeId == null) {
            return DecimalUtils.formatNumberString(amount)
        } else {
            val value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + typeId
            val currency = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
            return when {
                balanceInfo.ratioList != null -> {
                    val ratioInfo = balanceInfo.ratioList!!.find { it != null && it.id == typeId }
                    if (ratioInfo == null) {
                        return DecimalUtils.formatNumberString(amount)
                    } else {
                        val ratioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratioInfo
                        val percent = BigDecimal(ratioInfo.ratio)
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

    private fun findItem(s: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.getDramaId() == s) {
                return DramaItem.copyOf(item)
            }
        }
        return null
    }
}
