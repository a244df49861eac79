package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.LocalStore
import unnamed.MovieTicketBalanceBean
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.TubeDetail
import unnamed.UserInfo2

/**
 * 全局数据中心，负责缓存并聚合用户与剧集信息。
 */
class DataCenter {

    companion object {
        const val TYPE_ONE = 1

        const val TYPE_TWO = 2

        private val instanceLazy: Lazy<DataCenter> = lazy {
            DataCenter()
        }

        const val DEFAULT_TIMEOUT_MS = 30000L

        private const val CACHE_EXPIRE_MS = 600000L
        private const val CACHE_EXPIRE_MS2 = 1800000L
        @JvmField
        val CACHE_KEY_PREFIX: String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        private val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        const val MAX_TIME: Long = 9223372036854775807L
        const val MIN_LONG_VALUE: Long = Long.MIN_VALUE

        /**
         * 获取线程安全的单例实例。
         *
         * @return DataCenter 单例对象。
         */
        @JvmStatic
        fun getInstance(): DataCenter {
            return instanceLazy.value
        }

        /**
         * 处理剧目购票回调，更新缓存并触发通知。
         *
         * @param center 数据中心实例。
         * @param currentItem 当前剧目。
         * @param onDetailLoaded 成功回调。
         * @param listener 失败回调。
         * @param response 购票接口返回对象。
         */
        @JvmStatic
        private fun handleMovieTicketResponse(
            center: DataCenter,
            currentItem: DramaItem,
            onDetailLoaded: (Boolean) -> Unit,
            listener: (Boolean) -> Unit,
            response: JSONObject?,
        ) {
            var jsonStr: String?
            var jsonResponse = response
            if (jsonResponse != null) {
                jsonStr = jsonResponse.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            } else {
                jsonStr = null
            }
            if (jsonStr != null) {
                var jsonResponse2 = JSONObject(jsonStr)
                var detail = JSON.parseObject(
                    jsonStr,
                    MovieTicketBalanceBean::class.java
                )
                center.updatePlaybackInfo(
                    detail.startPosition,
                    detail.endPosition,
                    detail.startIndex,
                    detail.endIndex
                )
                center.persistPaging(
                    detail.pageNo,
                    detail.pageSize
                )
                if (jsonResponse2.has(StringDecoder.decode(byteArrayOf(),byteArrayOf()))) {
                    var awardCountMoney = jsonResponse2.optDouble(StringDecoder.decode(byteArrayOf(),byteArrayOf()), -1.0)
                    center.reportValue(
                        awardCountMoney
                    )
                }
                var jSONObject = jsonResponse2.optJSONObject(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                center.saveConfig(
                    detail.statistics,
                    jSONObject
                )
                var jSONArray = jsonResponse2.optJSONArray(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                center.postDramaArray(
                    jSONArray
                )
                var jSONArray2 = jsonResponse2.optJSONArray(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                center.saveAwardCache(
                    detail.viewDramas,
                    jSONArray2
                )
                detail.awardCount = center.awardCount
                center.updateLotteryState(
                    detail.lotteryId,
                    detail.lotteryState
                )
                var bookingId = detail.bookingId.toString()
                center.dealShowBalance(
                    bookingId
                ) { temp ->
                    detail.ticketNo = temp
                }
                var startPosition = detail.startPosition.toString()
                center.dealShowBalance(
                    startPosition
                ) { temp ->
                    detail.ticketHint = temp
                }
                center.applyEpisodeSelection(
                    currentItem,
                    false
                )
                center.getUserMode2 {
                    var isLotteryAndLevelWithdrawVersion = center.isLotteryAndLevelWithdrawVersion(it)
                    if (isLotteryAndLevelWithdrawVersion) {
                        DramaCommonWebView.getInstance().refresh()
                    }
                }

                DelayedTaskRunner.post {
                    notifyDetail(
                        onDetailLoaded,
                        detail
                    )
                }
            } else {
                DelayedTaskRunner.post {
                    invokeCallbackEmpty(
                        listener
                    )
                }
            }
            return
        }

        /**
         * 拉取指定剧目的详情数据。
         *
         * @param center 数据中心实例。
         * @param dramaId 剧目标识。
         * @param emitter RxJava 发射器。
         */
        @JvmStatic
        private fun requestDramaDetail(
            center: DataCenter,
            dramaId: Long,
            emitter: ObservableEmitter<Boolean>,
        ) {
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            center.loadDramaList(
                dramaId,
            ) { temp ->
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                emitter.onNext(temp)
            }
        }

        /**
         * 请求失败回调，仅把错误转成文本。
         */
        @JvmStatic
        private fun onRequestError(error: VolleyError) {
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            error.toString()
        }

        /**
         * 解析用户信息并写入缓存，结果通过回调返回。
         */
        @JvmStatic
        private fun applyCachedInfo(
            userId: Long,
            center: DataCenter,
            onDetailLoaded: (Boolean) -> Unit,
            setId: Boolean,
            response: JSONObject?,
        ) {
            var jsonStr: String?
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            if (userId != -1L) {
                val cutoffTime = center.cutoffTime
                if (cutoffTime != -1L && userId < cutoffTime) {
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    onDetailLoaded(true)
                    return
                }
            }
            if (response != null) {
                jsonStr = response.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            } else {
                jsonStr = null
            }
            if (jsonStr != null) {
                val parsed = JSON.parseObject(jsonStr, UserInfo2::class.java)
                if (parsed != null) {
                    if (setId) {
                        center.config = parsed.configInfo
                    }
                    if (center.currentChannel == null) {
                        center.currentChannel = parsed.dramaSourceType
                    }
                    center.message = parsed.userMode
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()) + parsed.userMode
                    center.cachedToken = parsed.realUserMode
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()) + parsed.realUserMode
                    center.loadState = parsed.lotteryAndLevelWithdrawVersion
                    center.enabled = parsed.newUser
                    center.balanceDetail = parsed.balanceInfo
                    center.balanceVersion = parsed.currMovieTicket
                    center.accountLevel = parsed.totalMovieTicket
                    center.config2 = parsed.userStatisticalData
                    center.dramaList = parsed.viewDramaDetails
                    center.episodeList = parsed.withdrawInfos
                    center.maxLevel = parsed.viewOrder
                    center.balanceInfo = parsed.memberInfo
                    center.awardCount = parsed.userLevel
                    center.lastSyncTime = parsed.userExp
                    center.adFreeFlag = parsed.adFreeFlag
                    center.lastRequestId = parsed.lastRequestId
                    var userUtil = UserUtil
                    if (userUtil.getNewUserFlag() == null) {
                        userUtil.setNewUserFlag(parsed.newUser)
                    }
                    center.cachedWithdrawGuide = parsed.withdrawGuide
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()) + parsed.withdrawGuide
                    center.cachedState = parsed.fastAdConfig
                    LocalStore.getInstance().saveCurrTime(parsed.currTime)
                    center.reportEvent(
                        JSONObject(jsonStr),
                        userId
                    )
                    DelayedTaskRunner.schedule({
                        observeOperateMode(center)
                    }, true)
                    onDetailLoaded(true)
                    return
                }
            }
            onDetailLoaded(false)
        }
    }
    private var currentChannel: Int? = null
    private var config2: UserInfo2.UserStatisticalData? = null
    private var config: UserInfo2.ConfigInfo? = null
    private var cachedState: UserInfo2.FastAdConfig? = null
    private var cachedWithdrawGuide: Int = 0
    private var enabled: Boolean? = null
    private var message: String? = null
    private var adFreeFlag: Int? = null
    private var dramaList: MutableList<UserInfo2.ViewDrama>? = null
    private var episodeList: MutableList<UserInfo2.WithdrawInfo>? = null
    private var accountLevel: Int = 0
    private var balanceVersion: Int = 0
    private var maxLevel: Int = 0
    private var awardCount: Int = 0
    private var lastSyncTime: Long = 0L
    private var loadState: Int = 0
    private var cachedToken: String? = null
    private var balanceInfo: UserInfo2.MemberInfo? = null
    private var balanceDetail: UserInfo2.BalanceInfo? = null
    private var bannerList: MutableList<ScriptInfo>? = null
    private var callbackHolder: DramaItem? = null
    private var lastRequestId: Int? = null
    private val initialized = AtomicBoolean()
    private var balanceInfo2: TubeDetail? = null
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private val detailLoading = AtomicBoolean()
    private var lastUpdateTime: Long = 0L
    private var expireTime: Long = 0L
    private var lastRequestTime: Long = 0L
    private var lastRequestTime2: Long = 0L
    private var cutoffTime: Long = 0L
}
