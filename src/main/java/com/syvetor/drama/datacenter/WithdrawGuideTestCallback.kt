/*
 * Ignores the Boolean argument and forwards the data center's getRedPocketCount result to the Int
 * callback.
 */
package com.syvetor.drama.datacenter

class WithdrawGuideTestCallback(
    private val callback: (regionalControlTemplateType: Int)  -> Unit,
    private val dataCenter: DataCenter
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        callback.invoke(dataCenter.getRedPocketCount())
    }
}
