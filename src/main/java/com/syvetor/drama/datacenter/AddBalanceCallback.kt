package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random
import unnamed.BoolIntCallback
import unnamed.StringDecoder
import unnamed.UserInfo2

class AddBalanceCallback(
    private val callback: BoolIntCallback<String?, String?, Unit>,
    private val dataCenter: DataCenter,
) : Function1<UserInfo2.BalanceInfo, Unit> {
    override fun invoke(p1: UserInfo2.BalanceInfo) {
        val stairConfig = p1.stairConfig
        if (stairConfig == null || stairConfig.stairs == null) {
            callback.invoke(null, null)
            return
        }
        val withdrawBalanceAmount = BigDecimal(p1.amount)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val stairConfigJson = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val leftMessage = "$stairConfigJson$withdrawBalanceAmount"
        stairConfig.stairs?.forEach {
            if (withdrawBalanceAmount >= BigDecimal(it.minAmount) && BigDecimal(it.maxAmount) >= withdrawBalanceAmount) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val stairStaticMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val stairSeparator = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val cashRateMessage = "$stairStaticMsg${it.minAmount}$stairSeparator${it.maxAmount}"
                var minRate = BigDecimal(it.minRate)
                var maxRate = BigDecimal(it.maxRate)
                if (minRate.compareTo(maxRate) != 0) {
                    // pick a random rate between minRate and maxRate
                    val scale = dataCenter.parseDecimalValue(minRate)
                    val ranDom = Random().nextDouble()
                    val currentRandom = BigDecimal.valueOf(ranDom)
                    minRate = currentRandom.multiply(maxRate.subtract(minRate)).add(minRate)?.setScale(scale, RoundingMode.HALF_UP)!!
                }
                var turntableCashAmount: BigDecimal? = null
                stairConfig.divisor?.let { divisor ->
                    turntableCashAmount = minRate.divide(BigDecimal(divisor))
                    turntableCashAmount?.let {
                        turntableCashAmount = it.setScale(dataCenter.parseDecimalValue(turntableCashAmount!!), RoundingMode.HALF_UP)
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val cashStaticMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val cashRateDetailMessage = "$cashStaticMsg${minRate}"
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val rateStaticMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val cashDetailMessage = "$rateStaticMsg${stairConfig.divisor}$turntableCashAmount"
                callback.invoke(minRate.toString(), turntableCashAmount?.toString())
                return
            }
        }
        callback.invoke(null, null)
    }
}
