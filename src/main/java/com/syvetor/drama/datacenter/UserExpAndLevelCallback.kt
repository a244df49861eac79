/*
 * Ignores the Boolean argument and passes lastSyncTime and awardCount from the data center to the
 * two-argument callback.
 */
package com.syvetor.drama.datacenter

import unnamed.BoolIntCallback

class UserExpAndLevelCallback(
    private val callback: BoolIntCallback<Long, Int, Unit>,
    private val dataCenter: DataCenter
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        callback.invoke(dataCenter.lastSyncTime, dataCenter.awardCount)
    }
}
