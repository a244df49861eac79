package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import unnamed.BoolIntCallback
import unnamed.DelayedTaskRunner
import unnamed.DramaCategory
import unnamed.DramaItem
import unnamed.MmkvJsonStore
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.UserInfo2

class DataCenter {
    private var config: UserInfo2.ConfigInfo? = null

    private var balance: UserInfo2.BalanceInfo? = null

    private var enabled: Boolean? = null

    private var adFreeFlag: Int? = null

    private var cachedWithdrawGuide: Int = 0

    private var config2: UserInfo2.UserStatisticalData? = null

    private var currentChannel: Int? = null

    private var loadState: Int = 0

    private var balanceInfo: UserInfo2.MemberInfo? = null

    private var lastUpdateTime: Long = 0

    private var lastSyncTime: Long = 0

    private var expireTime: Long = 0

    private var awardCount: Int = 0

    private var balanceVersion: Int = 0

    companion object {
        private val instanceLazy by lazy { DataCenter() }

        @JvmStatic
        fun getInstance(): DataCenter = instanceLazy

        const val DEFAULT_TIMEOUT_MS = 30000L

        const val MAX_TIME = Long.MAX_VALUE

        const val MIN_LONG_VALUE = Long.MIN_VALUE

        const val TYPE_ONE: Int = 1
        const val TYPE_TWO: Int = 2
    }

    fun fetchIsNewUser(function: (Boolean) -> Unit) {
        val requestMap = JSONObject()
        requestMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cachedUserInfoString = MmkvJsonStore.loadCachedValue(requestMap)
        if (cachedUserInfoString != null) {
            try {
                val userInfo = JSON.parseObject(cachedUserInfoString, UserInfo2::class.java)
                if (userInfo != null) {
                    enabled = userInfo.newUser
                }
            } catch (e: Exception) {
            }
        }
        enabled?.let { function(it) } ?: loadUserInfo {
            enabled?.let { function(it) }
        }
    }

    fun fetchRecommendList(function: ((ReceiveAwardBean) -> Unit)?, function1: ((String) -> Unit)?) {
        DramaNetModel.getInstance().requestTypeTwo({ str ->
            handleEarnResponse(str, function, function1)
        }, { ee ->
            postFailure(function1, ee)
        })
    }

    fun getBalanceInfo(function: (UserInfo2.BalanceInfo) -> Unit) {
        val requestMap = JSONObject()
        requestMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cachedUserInfoString = MmkvJsonStore.loadCachedValue(requestMap)
        if (cachedUserInfoString != null) {
            try {
                val userInfo = JSON.parseObject(cachedUserInfoString, UserInfo2::class.java)
                if (userInfo != null) {
                    balance = userInfo.balanceInfo
                }
            } catch (e: Exception) {
            }
        }
        balance?.let { info ->
            info.formattedAmount = formatAmount2(info, info.amount.toString())
            DelayedTaskRunner.post { deliverResult(function, info) }
        } ?: loadBalance {
            balance?.let { info ->
                info.formattedAmount = formatAmount2(info, info.amount.toString())
                DelayedTaskRunner.post { function(info) }
            }
        }
    }


    fun checkNewUserRedPocket(ig: BoolIntCallback<Boolean, Int, Unit>) {
        val requestMap = JSONObject()
        requestMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cachedUserInfoString = MmkvJsonStore.loadCachedValue(requestMap)
        if (cachedUserInfoString != null) {
            try {
                val userInfo = JSON.parseObject(cachedUserInfoString, UserInfo2::class.java)
                if (userInfo != null) {
                    adFreeFlag = userInfo.firstUnlockAwardStatus
                    cachedWithdrawGuide = userInfo.withdrawGuide
                }
            } catch (e: Exception) {
            }
        }
        adFreeFlag?.let { status ->
            ig.invoke(status == TYPE_ONE, cachedWithdrawGuide)
        } ?: loadUserInfo {
            adFreeFlag?.let { status ->
                ig.invoke(status == TYPE_ONE, cachedWithdrawGuide)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadMultiSourceList(heatType: Int, sources: List<String>, timestamp: Long, function: (List<DramaItem>) -> Unit) {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val v1 =Observable.create<List<DramaItem>> { emitter ->  emitRecommendPage(heatType, emitter) }
        val v2 =Observable.create<Boolean> { emitter ->  requestAllDramaByRecommend(this, timestamp, emitter) }
        val v3 =Observable.create<List<DramaItem>> { emitter ->  emitRecommendList(this, timestamp, emitter) }
        createMerger(timestamp).let { merger ->
            Observable.zip(v1,v2,v3){b1,b2,b3->
                combineLists(merger,b1,b2,b3)
            }.subscribeOn(Schedulers.io()).subscribe(
                { list -> copyAndInvoke(function, list) },
                { e ->
                    failWithEmptyList(function, e)
                }
            )
        }
    }

    fun containsKeyword2(s: String?): Boolean {
        return s?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }

    fun requestAllDramaListByHeatType2(timestamp: Long, function: (List<DramaCategory>) -> Unit) {
        val currentTimeMillis = SystemClock.elapsedRealtime()
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsed = currentTimeMillis

        val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + elapsed
        loadMergedDramas(MAX_TIME, timestamp,requestAllDramaListByFirstHeatType(currentTimeMillis, this, timestamp, function))
    }


    fun fetchSeriesPage(pageNo: Int, pageSize: Int, category: Int, keyword: String?, function: (String) -> Unit) {
        DramaNetModel.getInstance().postStats(pageNo, pageSize, category, keyword, { result ->
            handleSeriesPageResponse(function,result)
        },{ee->handleAwardFailure(function,ee)})
    }

    fun isLotteryAndLevelWithdraw(function: (Boolean) -> Unit) {
        val companion = getInstance()
        companion.getUserMode2 { str ->
            function(isLotteryAndLevelWithdrawVersion(str))
        }
    }

    fun getRedPocketCount(): Int = cachedWithdrawGuide

    fun checkBalanceWithDelay(function: ((Boolean) -> Unit)?) {
        checkMembership(1000L,function)
    }

    fun updateLotteryState(l: Long?, integer: Int?) {
        if (l == null && integer == null) {
            return
        }

        if (l != null) {
            this.lastSyncTime = l
        }
        if (integer != null) {
            this.awardCount = integer
        }

        val requestMap = JSONObject()
        requestMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cachedUserInfoString = MmkvJsonStore.loadCachedValue(requestMap)
        if (cachedUserInfoString != null) {
            try {
                val userInfoJsonObject = JSONObject(cachedUserInfoString)
                l?.let { userInfoJsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                integer?.let { userInfoJsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                postJson(userInfoJsonObject)
            } catch (e: Exception) {
            }
        }
    }

    fun isMemberUser(function: (Boolean) -> Unit) {
        config?.let {
            function(balanceInfo != null)
        } ?: loadUserInfo {
            memberUserCheck(function,this@DataCenter)
        }
    }

    fun checkCouldWithdraw(function: (Boolean) -> Unit) {
        isLotteryAndLevelWithdraw { canLevelWithdraw ->
            if (canLevelWithdraw) {
                getCurrentBalanceWithdrawInfo (currentBalanceCouldWithDrawCallback(function,this@DataCenter) )
            } else {
                function(false)
            }
        }
    }

    fun getLotteryAndLevelWithdrawVersion(function: (Int) -> Unit) {
        this.loadState?.takeIf { it != 0 }?.let {
            function(it)
        } ?: loadUserInfo {
            lotteryVersionCallback(function,this@DataCenter)
        }
    }
}
