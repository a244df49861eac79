package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.ReceiveAwardBean
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo2

class DataCenter {
    private var lastRequestTime2: Long = 0L

    /**
     * 配置信息
     */
    private var config: UserInfo2.ConfigInfo? = null

    private var lastSyncTime: Long = 0
    private var cachedDramaList: List<DramaItem>? = null

    private var currentChannel: Int? = null
    private var awardCount: Int = TYPE_ONE

    /**
     * 检查距 timeMs 的时间是否在 windowMs 以内
     */
    private fun isRecent(windowMs: Long, timeMs: Long): Boolean {
        return timeMs > 0 && SystemClock.elapsedRealtime() - timeMs <= windowMs
    }

    /**
     * 创建合并剧集列表的回调
     */
    private fun createMerger(cacheTime: Long): AdShowCallback {
        return object : AdShowCallback {
            override fun merge(
                list: List<ScriptInfo>,
                shouldMerge: Boolean,
                prependItems: List<DramaItem>
            ): List<DramaItem> {
                if (shouldMerge) {
                    // 收集需要跳过的剧集 ID
                    val unlockIds = ArrayList<String>()
                    this@DataCenter.config?.typeConfigs?.forEach { it?.let { typeConfig -> unlockIds.addAll(typeConfig.skipIds) } }

                    val resultList = ArrayList<DramaItem>()

                    list.forEach { serverItem ->
                        if (!unlockIds.contains(serverItem.dramaId.toString())) {
                            DramaItem().apply {
                                // 1. 设置原始数据
                                sourceScript = serverItem

                                // 2. 加入结果列表并绑定数据
                                resultList.add(this)
                                this@DataCenter.bindDramaItem(this)
                                // 3. 优先使用匹配的单剧配置，否则使用默认值
                                this@DataCenter.config?.payConfig?.let { selected ->
                                    var foundMatch = false
                                    // 检查是否有特定配置
                                    selected.dramaPays?.forEach { override ->
                                        if (!foundMatch && override != null && override.dramaId.toString() == serverItem.dramaId.toString()) {
                                            this.payValue = override.payValue
                                            foundMatch = true
                                        }
                                    }
                                    // 使用默认配置
                                    if (!foundMatch) this.payValue = selected.defaultPayValue
                                }
                                // 4. 按剧集 ID 匹配各类型配置
                                this@DataCenter.config?.typeConfigs?.forEach { typeConfig ->
                                    typeConfig.dramaConfigs?.firstOrNull { it.dramaId == this.getDramaId() }?.let { dramaConfig ->
                                        this.ticketValue = dramaConfig.ticketValue
                                        this.ticketType = dramaConfig.ticketType
                                    }
                                }
                            }
                        }
                    }
                    // 在最前面加入传入的列表
                    resultList.addAll(0, prependItems)

                    return resultList
                }
                return ArrayList()
            }
        }
    }

    companion object {
        private const val INTERVAL_TEN_MINUTES = 600000L
        const val INTERVAL_MIN = Long.MIN_VALUE
        const val TYPE_ONE = 1
        const val TYPE_THREE = 3
        const val INTERVAL_MAX = Long.MAX_VALUE
        const val TYPE_TWO = 2
        private const val INTERVAL_HALF_HOUR = 1800000L
        const val INTERVAL_THIRTY_SECONDS = 30000L

        @JvmField
        val CONFIG_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter

        /**
         * 以 null 回调
         */
        private fun invokeWithNull2(function1: Function1<Any?, Unit>) {
            function1.invoke(null)
        }

        /**
         * 处理领取奖励的返回数据
         */
        private fun handleReceiveAward(
            center: DataCenter,
            onSuccess: Function1<ReceiveAwardBean, Unit>,
            onError: Function1<Any?, Unit>,
            data: JSONObject?
        ) {
            val resultJson = data?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (resultJson != null) {
                val response = JSON.parseObject(resultJson, ReceiveAwardBean::class.java)
                center.updatePlaybackInfo(response.amount, response.totalAmount, response.count, response.totalCount)
                response.awardCount = center.awardCount
                center.updateLotteryState(response.lotteryId, response.lotteryLevel)
                center.dealShowBalance("${response.balance}") { value ->
                    response.balanceText = value
                    center.dealShowBalance("${response.amount}") { amountText ->
                        response.amountText = amountText
                        onSuccess(response)
                    }
                }
                center.getUserMode2 {
                    if (center.isLotteryAndLevelWithdrawVersion(it)) {
                        DramaCommonWebView.WebBridgeHolder.getInstance().refresh()
                    }
                }
            } else {
                DelayedTaskRunner.post { notifyCallbackFailure(onError) }
            }
        }

        /**
         * 以空列表回调
         */
        private fun returnEmptyList(function1: Function1<Any?, Unit>) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            function1.invoke(ArrayList<Any?>())
        }

        private fun observeOperateMode(center: DataCenter) {
            OperateModeUtil.getInstance().fetchRealOperateMode { mode ->
                if (OperateModeUtil.getInstance().isModeFive(mode)) {
                    center.loadIntValue { }
                }
            }
        }

        /**
         * 调用合并回调
         */
        private fun invokeMerge(
            merger: AdShowCallback,
            list: List<ScriptInfo>,
            shouldMerge: Boolean,
            dramaList: List<DramaItem>
        ): List<DramaItem> {
            return merger.merge(list, shouldMerge, dramaList)
        }
    }
}
