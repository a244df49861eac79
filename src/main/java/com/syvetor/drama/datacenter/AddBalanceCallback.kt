/*
 * Picks a rate for a balance from a stair table and reports it, plus an optional divided amount,
 * as strings through the two-argument callback. Entries are scanned in order, and the first whose
 * inclusive range holds the balance wins. A missing config or no match yields (null, null).
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.MathContext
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
        val stairConfig = p1.balanceStairConfig
        // A null config or a null entry list ends here with (null, null), before the balance is
        // parsed.
        if (stairConfig == null || stairConfig.stairConfigs == null) {
            callback.invoke(null, null)
            return
        }
        val withdrawBalanceAmount = BigDecimal(p1.balance)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val stairConfigJson = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val leftMessage = "$stairConfigJson$withdrawBalanceAmount"
        stairConfig.stairConfigs?.forEach {
            // The comparison goes through compareTo, so 5 and 5.00 match the same bounds.
            if (withdrawBalanceAmount >= BigDecimal(it.currBalanceMin) && BigDecimal(it.currBalanceMax) >= withdrawBalanceAmount) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val stairStaticMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val stairSeparator = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val cashRateMessage = "$stairStaticMsg${it.currBalanceMin}$stairSeparator${it.currBalanceMax}"
                var minRate = BigDecimal(it.addBalanceMin)
                var maxRate = BigDecimal(it.addBalanceMax)
                // This check ignores scale, so 2 and 2.0 count as equal and skip the random draw.
                if (minRate.compareTo(maxRate) != 0) {
                    // pick a random rate between minRate and maxRate
                    val scale = dataCenter.parseDecimalValue(minRate)
                    val ranDom = Random().nextDouble()
                    val currentRandom = BigDecimal.valueOf(ranDom)
                    // Example: min 1, max 3 and a draw of 0.25 give 1.5, rounded HALF_UP to the
                    // scale derived from the original min.
                    minRate = currentRandom.multiply(maxRate.subtract(minRate)).add(minRate)?.setScale(scale, RoundingMode.HALF_UP)!!
                }
                var turntableCashAmount: BigDecimal? = null
                // Without noAdDivide the second result stays null. The 16-digit MathContext lets a
                // quotient like 1/3 finish instead of throwing, and rounding then uses the
                // quotient's own derived scale.
                stairConfig.noAdDivide?.let { divisor ->
                    turntableCashAmount = minRate.divide(BigDecimal(divisor), MathContext(16, RoundingMode.HALF_UP))
                    turntableCashAmount?.let {
                        turntableCashAmount = it.setScale(dataCenter.parseDecimalValue(turntableCashAmount!!), RoundingMode.HALF_UP)
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val cashStaticMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val cashRateDetailMessage = "$cashStaticMsg${minRate}"
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val rateStaticMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val cashDetailMessage = "$rateStaticMsg${stairConfig.noAdDivide}$turntableCashAmount"
                // Returning here means later entries are never tried.
                callback.invoke(minRate.toString(), turntableCashAmount?.toString())
                return
            }
        }
        // Reached only when no range held the balance.
        callback.invoke(null, null)
    }
}
