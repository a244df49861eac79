package com.syvetor.drama.datacenter

import com.android.volley.VolleyError
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.DecimalUtils
import unnamed.DelayedTaskRunner
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 *  金钱相关api
 */
class DataCenter {

    private var message: String? = null

    private var config: UserInfo2.ConfigInfo? = null

    /**
     *  按提现配置或等级计算调整后的金额
     *  */
    private fun computeAdjustedPrice(balanceInfo: UserInfo2.BalanceInfo, moneyPrice: String): String {
        var finalPrice = moneyPrice
        if (message == null) return DecimalUtils.formatNumberString(moneyPrice)

        if (message!!.contains(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) || message!!.contains(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        ) {
            //====================现金体现====================
            val ratioId = balanceInfo.withdrawInfo?.ratioId
            if (ratioId != null) {
                val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratioId +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moneyPrice
                val configs = balanceInfo.ratioConfigs
                if (configs != null) {
                    for (index in configs) {
                        if (index != null && index.configId == ratioId) {
                            val allInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index
                            val target: BigDecimal = if (balanceInfo.withdrawInfo.balance != Double.MIN_VALUE) {
                                BigDecimal(balanceInfo.withdrawInfo.balance).multiply(BigDecimal(0.01))
                            } else {
                                BigDecimal(index.ratio).multiply(BigDecimal(0.01))
                            }
                            val extraRatio = BigDecimal(index.extraRatio).multiply(BigDecimal(0.01))
                            val logTag1 =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + target +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + extraRatio
                            if (config != null) {
                                val f = DecimalUtils.divideStringDefault(
                                    config?.minPrice, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                //取大的值
                                if (!DecimalUtils.isGreaterThan(moneyPrice, f)) {
                                    finalPrice = f
                                }
                            }
                            val logTag2 =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalPrice
                            var rewardMoneyA = BigDecimal(finalPrice).multiply(target)
                                .setScale(4, RoundingMode.HALF_UP).toString()
                            val logTag3 =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMoneyA

                            // 算出这个的金额
                            if (config != null && DecimalUtils.isGreaterThan(
                                    rewardMoneyA, config?.maxPrice
                                )
                            ) {
                                rewardMoneyA = config?.maxPrice ?: ""
                            }
                            val logTag4 =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMoneyA
                            val rewardMoneyB = BigDecimal(rewardMoneyA).divide(
                                extraRatio, 4, RoundingMode.HALF_UP
                            ).toString()
                            val logTag5 =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMoneyB
                            return DecimalUtils.formatNumberString(rewardMoneyB)
                        }
                    }
                }
            }
            return DecimalUtils.formatNumberString(moneyPrice)
        } else if (isLotteryAndLevelWithdrawVersion(message)) {
            //====================等级体现====================
            val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moneyPrice
            //当前余额
            val rateR = BigDecimal(balanceInfo.balance).multiply(BigDecimal(0.01))
            val logTag1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rateR
            var rewardMoney = BigDecimal(moneyPrice).multiply(rateR).setScale(
                4, RoundingMode.HALF_UP
            ).toString()
            val logTag2 =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMoney
            //当前等级是否有额外奖励
            if (!balanceInfo.adTimesRates.isNullOrEmpty()) {
                for (y in balanceInfo.adTimesRates.orEmpty()) {
                    if (balanceInfo.level + 1 >= y.times) {
                        val edd = BigDecimal(y.rate)
                        val logTag6 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + edd
                        //计算使用调整后的金额乘以比例
                        val calculate =
                            BigDecimal(rewardMoney).multiply(edd)
                                .setScale(4, RoundingMode.HALF_UP)
                                .toString()
                        val logTag4 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + calculate
                        //调整比例  X%
                        rewardMoney = DecimalUtils.divideToDecimal(
                            calculate, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).toString()
                        val logTag5 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMoney
                        val logTag7 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMoney
                        break // 退出循环
                    }
                }
            }
            return DecimalUtils.formatNumberString(rewardMoney)
        } else {
            //====================其他情况====================
            return DecimalUtils.formatNumberString(moneyPrice)
        }
    }

    companion object{
        const val MIN_LONG_VALUE = Long.MIN_VALUE

        const val MAX_TIME = Long.MAX_VALUE

        private fun postFailure2(function: (Any?) -> Unit, error: VolleyError) {
            DelayedTaskRunner.post {
                invokeFailureCallback(function)
            }
        }

    }
}
