package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import unnamed.BoolIntCallback
import unnamed.DecimalUtils
import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.MmkvJsonStore
import unnamed.StringDecoder
import unnamed.UserInfo2

class DataCenter  {

    private var dramaList: MutableList<UserInfo2.ViewDrama>? = null // 接口下发的用户短剧列表
    private var userBalance: UserInfo2.BalanceInfo? = null
    private var currentDrama: DramaItem? = null // 当前短剧
    private var balanceInfo: UserInfo2.MemberInfo? = null
    private var config: UserInfo2.ConfigInfo? = null
    private var awardCount = 0    // 缓存的用户等级

    private var lastRequestTime: Long = 0
    private var lastSyncTime = 0L // 备份user_exp
    private var maxLevel = 0// 最大的等级

    /** 获取用户统计数据 */
    fun requestUserStatisticalData(callback: (UserInfo2.UserStatisticalData) -> Unit) {
        checkRequestData(CACHE_EXPIRE_MS2) {
            DelayedTaskRunner.post {
                getStatisticalData()?.let { callback(it) }
            }
        }
    }

    /** 获取最小ECPM信息 */
    fun requestMinEcpm(callback: (String) -> Unit) {
        requestRemoteData(MAX_TIME) {
            config?.let { callback(it.minEcpm) }
        }
    }

    /**
     * 获取会员配置信息
     */
    fun getMemberGoodsConfigs(callback: (List<UserInfo2.MemberInfo.MemberGoods>?) -> Unit) {
        if (this.config != null) {
            callback.invoke(this.balanceInfo?.goods)
            return
        }
        dramaInit {
            callback.invoke(this.balanceInfo?.goods)
        }
    }

    /**
     * 获取用户经验值和等级, 优先读取本地缓存
     */
    fun getUserExpAndLevel(callback: BoolIntCallback<in Long, in Int, Unit>) {
        val str = MmkvJsonStore.loadCachedValue(JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        })
        if (str != null) {
            try {
                val info = JSON.parseObject(str, UserInfo2::class.java)
                if (info != null) {
                    lastSyncTime = info.userExp
                    awardCount = info.userLevel
                    callback.invoke(lastSyncTime, info.userLevel)
                    return
                }
            } catch (e: Exception) {
            }
        }
        dramaInit {
            callback.invoke(lastSyncTime, awardCount)
        }
    }

    /**
     * 赋值当前短剧
     */
    fun setCurrentDrama(dramaItem: DramaItem?){
        currentDrama = dramaItem
    }
    
    /**
     * 获取当前等级可以获取到的值的范围
     */
    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>) -> Unit) {
        val targetValue = this.config?.levels?.find { it.level == level }?.run { Pair(expMin, expMax) }
        if (targetValue != null) {
            callback.invoke(targetValue)
            return
        }
        dramaInit {
            this.config?.levels?.forEach {
                if (it.level == level) {
                    callback.invoke(Pair(it.expMin, it.expMax))
                }
            }
        }
    }


    /**
     * 获取新用户观看推荐剧
     */
    fun getNewUserRecommend(callback: (List<UserInfo2.ConfigInfo.RecommendDrama>) -> Unit) {
        val config = this.config
        if (config != null){
            callback.invoke(config.recommendDramas)
            return
        }
        dramaInit {
            this.config?.let { callback.invoke(it.recommendDramas) }
        }
    }

    /**
     * 请求短剧详情专用
     */
    fun requestDramaDetailZP(
        id: String,
        callback: (item: DramaItem) -> Unit
    ) {
        requestDramaDetailList(arrayListOf(id)) {
            callback.invoke(it.firstOrNull() ?: return@requestDramaDetailList)
        }
    }

    /**
     * 获取等级
     */
    fun resolveLevel(item: DramaItem): Int {
        if (item.viewOrder > 0) return item.viewOrder
        dramaList?.forEach { s ->
            if (s.dramaId == item.dramaId) {
                if (s.level > 0) {
                    item.viewOrder = s.level
                    return s.level
                }
            }
        }
        return maxLevel + 1
    }

    /**
     * 设置用户当前等级
     */
    fun setUserLevel(lv:Int) {
        userBalance?.withdrawInfo?.level = lv
        val obj = JSONObject(MmkvJsonStore.loadCachedValue(JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }))
        val memberObj = obj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (memberObj != null) {
            val levelObj = memberObj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (levelObj != null) {
                try {
                    levelObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lv)
                } catch (e: JSONException) {
                       e.printStackTrace()
                }
                memberObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), levelObj)
                obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), memberObj)
                postJson(obj)
            }
        }
    }

    /**
     * 格式化提现金额, 系统未配置金额时，默认返回剧的ecpm
     */
    fun formatAmount(balance: UserInfo2.BalanceInfo, ecpm: String): String {
        val withdraw = balance.withdrawInfo
        return if (withdraw != null) {
            val rate = (BigDecimal(withdraw.amount)).multiply(BigDecimal(0.01)).toString()
            val rateText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rate
            val withdrawAmount = DecimalUtils.multiplyString(ecpm, rate, 4).toString()
            val result = DecimalUtils.formatNumberString(withdrawAmount)
            val amountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawAmount
            result
        } else {
            DecimalUtils.formatNumberString(ecpm)
        }
    }

    /**
     * 请求短剧详情
     */
    fun requestDramaDetail(
        ids: List<String>,
        callback: (List<DramaItem>) -> Unit
    ) {
        return requestDramaDetails(ids, -1L) {
            callback.invoke(it)
        }
    }

    companion object {

        @JvmStatic
        val instance: DataCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DataCenter() }

        @JvmField
        val DATA_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        const val MAX_TIME = Long.MAX_VALUE
        private const val CACHE_EXPIRE_MS2 = (1000 * 60 * 30).toLong()
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
    }

}
