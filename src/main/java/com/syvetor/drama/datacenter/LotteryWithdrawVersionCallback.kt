/*
 * Ignores the Boolean argument and forwards the data center's loadState to the Int callback.
 */
package com.syvetor.drama.datacenter

class LotteryWithdrawVersionCallback(
    private val callback: (turnPlateVersion: Int)  -> Unit,
    private val dataCenter: DataCenter
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        callback.invoke(dataCenter.loadState)
    }
}
