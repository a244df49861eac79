package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaNetModel
import unnamed.BoolIntCallback
import unnamed.DramaItem
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.UserInfoResult

/**
 * 数据中心
 */
class DataCenter {

    companion object {
        const val DEFAULT_TIMEOUT_MS = 30000L
        private const val CACHE_EXPIRE_MS = 600000L
        private const val CACHE_EXPIRE_MS2 = 1800000L
        const val MAX_RETRIES = 3
        const val MIN_LONG_VALUE = Long.MIN_VALUE
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2

        private val instanceLazy = lazy(::DataCenter)
        @JvmField
        val CACHE_KEY_PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf());
        private val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun getInstance(): DataCenter = instanceLazy.value
    }

    private var config: UserInfo2.ConfigInfo? = null
    private var balanceInfo: UserInfo2.MemberInfo? = null

    private var dramaCache = HashMap<Int, List<DramaItem>>()
    private var episodeList: List<UserInfo2.WithdrawInfo>? = null
    private var balance: UserInfo2.BalanceInfo? = null

    fun isLotteryAndLevelWithdrawVersion(isLotteryAndLevelWithdraw: BoolIntCallback<Boolean, Int, Unit>) {
        DataCenter.getInstance().getUserMode2 { s ->
            var isLotteryAndLevelWithdrawVersion = isLotteryAndLevelWithdrawVersion(s)
            if (isLotteryAndLevelWithdrawVersion) {
                isLotteryAndLevelWithdraw.invoke(true, selectedIndex)
            } else {
                isLotteryAndLevelWithdraw.invoke(false, selectedIndex)
            }
        }
    }

    fun getGlobalAdAwardTicket(callback: (Int) -> Unit) {
        var config = this.config
        if (config != null) {
            callback.invoke(config.globalAdAwardTicket)
        } else {
            requestConfig {
                var config = this.config
                if (config != null) {
                    callback.invoke(config.globalAdAwardTicket)
                }
            }
        }
    }

    fun loadUserInfo(function: (UserInfoResult) -> Unit) {
        DramaNetModel.getInstance().requestUserInfo(
            { response -> parseCallbackResult(function, response) },
            { volleyError -> postFailure(function, volleyError) })
    }

    fun addUserExp(l: Long, function: (Boolean) -> Unit) {
        addCountdownListener { _, _ -> updateUserExp(l) }
    }

    fun requestDramaZP(l: Long, successCallback: (List<DramaItem>) -> Unit) {
        loadDramaList(l) {
            var config = this.config
            if (null != config && null != config.topDramas) {
                for (o: UserInfo2.ConfigInfo.RecommendDrama? in config.topDramas) {
                    if (null != o) {
                        var dramaItems: ArrayList<DramaItem> = ArrayList()
                        var ids: ArrayList<String> = ArrayList()

                        config = this.config
                        if (null != config && null != config.dramaTypes) {
                            for (o2 in config.dramaTypes) {
                                if (null != o2) {
                                    ids.addAll(o2.titles)
                                }
                            }
                        }

                        if (!ids.contains(o.dramaId.toString())) {
                            var dramaItem = DramaItem()
                            dramaItem.dramaSourceType = 3
                            dramaItem.gzZpDrama = o
                            dramaItem.heatNum = o.heatNum
                            dramaItems.add(dramaItem)

                            dramaInfo(dramaItem)

                            /**获取解锁缺省集数*/
                            config = this.config
                            if (null != config) {
                                if (null != config.unlockEpisodeConfig) {
                                    var isFind = false
                                    if (null != config.unlockEpisodeConfig.episodes) {
                                        for (w: UserInfo2.ConfigInfo.UnlockEpisodeConfig.UnlockEpisodeInfo? in config.unlockEpisodeConfig.episodes) {
                                            if (null != w) {
                                                if (o.dramaId.toString() == w.dramaId.toString()) {
                                                    dramaItem.unlockIndex = w.episodeIndex
                                                    isFind = true
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    if (!isFind) dramaItem.unlockIndex =
                                        config.unlockEpisodeConfig.defaultIndex
                                }

                                /**热度*/
                                if (null != config.dramaTypes) {
                                    for (j in config.dramaTypes) {
                                        if (null != j.sectionTickets) {
                                            for (k in j.sectionTickets) {
                                                if (k.dramaId == dramaItem.gzZpDrama.dramaId.toString()) {
                                                    dramaItem.heatType = k.heatType
                                                    dramaItem.heatNum = k.heatNum
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            successCallback.invoke(dramaItems)
                            return@loadDramaList
                        }
                    }
                }
            }
            successCallback.invoke(ArrayList())
        }
    }

    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        var config = this.config
        if (config != null) {
            callback.invoke(config.episodeBalanceAward)
        } else {
            requestConfig {
                var config = this.config
                if (config != null) {
                    callback.invoke(config.episodeBalanceAward)
                }
            }
        }
    }

    fun isLotteryAndLevelWithdrawVersion(s: String?): Boolean {
        var contain = false
        if (null != s) {
            var str: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            contain = s.contains(str)
        }
        return contain
    }

    fun requestDramaSelection(
        dramaItem: DramaItem,
        reason: Double?,
        function: ((ReceiveAwardBean) -> Unit)?,
        function2: ((String) -> Unit)?
    ) {
        DramaNetModel.getInstance().reportValue(
            reason,
            { reportValueResponse ->
                handleReceiveAward(
                    function,
                    function2, reportValueResponse
                )
            },
            { volleyError -> onRequestError(function2, volleyError) })
    }

    fun getCarouselDramas(function: (List<UserInfo2.ConfigInfo.CarouselDrama>?) -> Unit) {
        if (config != null) {
            function.invoke(balanceInfo?.recommendDramas)
        } else {
            requestConfig {
                function.invoke(balanceInfo?.recommendDramas)
            }
        }
    }

    fun dealShowBalance(str: String, function: (String) -> Unit) {
        getBalanceInfo { balance -> function.invoke(formatShowBalance(balance, str)) }
    }

    fun getAddBalance(ig: BoolIntCallback<String, String, Unit>) {
        getBalanceInfo { balance ->
            ig.invoke(formatShowBalance(balance, CACHE_KEY_PREFIX), formatShowBalance(balance, CACHE_KEY))
        }
    }

}
