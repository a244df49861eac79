package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.DramaRequest
import unnamed.ListItem
import unnamed.LocalStore
import unnamed.MainThreadPoster
import unnamed.MmkvJsonStore
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.UserInfo2

class DataCenter {
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private val listListeners = CopyOnWriteArrayList<(List<ListItem>) -> Unit>()

    // 缓存会员信息
    private var balanceInfo: UserInfo2.MemberInfo? = null
    // 缓存状态（用于快广告）
    private var cachedState: UserInfo2.FastAdConfig? = null
    // 缓存剧目列表
    private var dramaList: List<UserInfo2.ViewDrama>? = null
    // 缓存余额信息
    private var balanceData: UserInfo2.BalanceInfo? = null
    // 缓存历史记录数据
    private var historyData: List<DramaItem>? = null
    var callbackHolder: DramaItem? = null
    private var message: String? = null
    private var lastRequestId: Int? = null
    private var currentChannel: Int? = null
    private var balanceVersion: Int = 0
    private var accountLevel: Int = 0
    private var adFreeFlag: Int? = null

    // 初始化标志
    private var isInitializing = AtomicBoolean(false)

    companion object {
        private val dataCenter: DataCenter by lazy { DataCenter() }
        private const val CACHE_EXPIRE_MS2 = 30 * 60 * 1000L
        @JvmField
        val CACHE_KEY_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MAX_RETRIES = 3
        const val DEFAULT_TIMEOUT_MS = 30_000L
        const val MAX_TIME = Long.MAX_VALUE
        const val MIN_LONG_VALUE = Long.MIN_VALUE
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2

        fun getInstance(): DataCenter = dataCenter
    }

    /**
     * 解析 intValue 配置
     */
    fun loadIntValue(callback: ((Int) -> Unit)?) {
        val cacheKeyObj = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val value = MmkvJsonStore.loadCachedValue(cacheKeyObj)
        if (value != null && value.isNotEmpty()) {
            if (callback == null) return
            try {
                val intValue = value.toInt()
                callback.invoke(intValue)
                return
            } catch (e: Exception) { }
        }
        if (isInitializing.compareAndSet(false, true)) {
            DramaNetModel.getInstance().requestBase({ resp ->
                handleResponse(resp)
            }, { error ->
                onVolleyError(error)
            })
        } else {
            MainThreadPoster.post { runWhenReady(callback, this) }
        }
    }

    /**
     * 检查是否为会员用户
     * 通过会员状态、当前时间和阈值来判断
     */
    fun memberUserWhetherItWorks(timeoutMs: Long, callback: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        loadDramaList(timeoutMs) { success ->
            // 需要先有配置信息
            val config = getConfig2()
            config?.let {
                val extendInfo = getMemberInfo()
                extendInfo?.let { info ->
                    info.userMemberInfo?.let { userInfo ->
                        // 会员状态为20时视为会员用户
                        if (userInfo.memberStatus == 20) {
                            setReady(true)
                            MainThreadPoster.post {
                                callback?.invoke(true)
                            }
                            return@loadDramaList
                        }
                        if (userInfo.memberStatus == 0){
                            MainThreadPoster.post {
                                callback?.invoke(false)
                            }
                            if (isReady()){
                                this.checkBalanceWithDelay { }
                                setReady(false)
                            }
                            return@loadDramaList
                        }
                        val currentTime = LocalStore.getInstance().getCurrentTime()
                        val threshold = userInfo.threshold
                        // 如果当前时间小于阈值，说明用户是会员（还未到期）
                        if (currentTime < threshold) {
                            setReady(true)
                            MainThreadPoster.post {
                                callback?.invoke(true)
                            }
                            return@loadDramaList
                        }
                    }
                }
                // 不是会员用户
                MainThreadPoster.post {
                    callback?.invoke(false)
                }
            }
        }
    }

    /**
     * 获取用户模式
     */
    fun userMode(callback: (String?) -> Unit) {
        message?.let { callback.invoke(it); return }
        requestWithDefault {
            getMessage()?.let { callback.invoke(it) } ?: callback.invoke(null)
        }
    }

    /**
     * 获取历史记录
     */
    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        dramaSourceType { currentChannel ->
            if (currentChannel == TYPE_TWO) {
                MainThreadPoster.post {
                    callback.invoke(ArrayList())
                }
                return@dramaSourceType
            }
            requestData(timeout = MAX_TIME, cacheTime = cacheTime, callback =
                { resultCode ->
                    when (resultCode) {
                        0 -> {
                            MainThreadPoster.post {
                                callback.invoke(ArrayList())
                            }
                        }
                        1 -> {
                            historyData?.forEach { item ->
                                item.isShow = false
                            }
                            MainThreadPoster.post {
                                val relatedMovies = historyData?.toList().orEmpty()
                                if (relatedMovies.isEmpty()){
                                    callback.invoke(ArrayList())
                                } else {
                                    callback.invoke(relatedMovies)
                                }
                            }
                        }
                    }
                })
        }

    }

    /**
     * 显示提现
     */
    fun dealShowWithdrawBalance(type: String, callback: (String) -> Unit) {
        getBalanceInfo { info ->
            if (info.enablePayCashType.isNotBlank() && info.enablePayCashType.contains(type)) {
                callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    /**
     * 提交剧目记录
     */
    fun loadDramaDetail(item: DramaItem, request: DramaRequest, onSuccess: ((MovieTicketBalanceBean) -> Unit)?, onError: ((String) -> Unit)?) {
        request.dramaSourceType = item.dramaSourceType
        DramaNetModel.getInstance().submitRecord(request, { resp ->
            handleMovieTicketResponse(item, onSuccess, onError, resp)
        }, { error -> handleErrorCallback(onError, error) })
    }

    fun getBalanceStatus(): UserInfo2.MemberInfo.UserMemberInfo? {
         return balanceInfo?.userMemberInfo
    }

    /**
     * 显示返利金额
     */
    fun dealShowFanli(type: String, callback: (String) -> Unit) {
        getBalanceInfo { info ->
            // check=false 或 list 中不包含 type，都视为不可的
            val flag = if (info.check == true) {
                !info.list.contains(type)
            } else {
                true
            }
            if (flag) {
                callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    /**
     * 获取快广告配置
     * @param callback 回调，返回 FastAdConfig 或 null
     */
    fun fastAdConfig(callback: (UserInfo2.FastAdConfig?) -> Unit) {
        cachedState?.let { callback.invoke(it); return }
        requestWithDefault {
             getCachedState()?.let { callback.invoke(it) } ?: callback.invoke(null)
        }
    }

    /**
     * 获取用户电影票余额
     */
    fun requestUserMovieTicket(callback: (Int, Int?) -> Unit) {
        val cacheKey = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        MmkvJsonStore.loadCachedValue(cacheKey)?.let {
            try {
                JSON.parseObject(it, UserInfo2::class.java)?.let { data ->
                    balanceVersion = data.currMovieTicket
                    accountLevel = data.totalMovieTicket
                }
            } catch (e: Exception) { }
        }
        requestWithCallback(timeout = 30 * 60 * 1000L) { success ->
            val version = balanceVersion
            val account = accountLevel
            if (success) {
                MainThreadPoster.post {
                    callback(1, version)
                }
            } else {
                MainThreadPoster.post {
                    callback(-1, account)
                }
            }
        }
    }

    /**
     * 获取当前余额提现信息
     */
    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: (UserInfo2.WithdrawInfo?) -> Unit) {
        requestWithDefault {
            addCountdownListener { status, base ->
                MainThreadPoster.post {
                    if (status == 1L) {
                        val finalAmount = status - base
                        withdrawInfoFun.invoke(UserInfo2.WithdrawInfo(finalAmount, finalAmount.toString()))
                    } else {
                        withdrawInfoFun.invoke(null)
                    }
                }
            }
        }
    }
    /**
     * 获取剧目来源类型
     */
    fun dramaSourceType(callback: (Int) -> Unit) {
        currentChannel?.let { MainThreadPoster.post { callback.invoke(it) }; return }
        requestWithDefault {
            getErrorCode()?.let { code -> MainThreadPoster.post { callback.invoke(code) } } ?: MainThreadPoster.post { callback.invoke(1) }
        }
    }
}
