/*
 * Writes the award id into the bean, then posts that same bean to the optional success callback,
 * which may be null.
 */
package com.syvetor.drama.datacenter

import unnamed.DelayedTaskRunner
import unnamed.ReceiveAwardBean

class ReceiveAwardCallback(
    private val receiveAwardBean: ReceiveAwardBean,
    private val successCallback: ((ReceiveAwardBean) -> Unit)?
) : Function1<String, Unit> {

    override fun invoke(award: String) {
        receiveAwardBean.awardId = award
        DelayedTaskRunner.post { successCallback?.invoke(receiveAwardBean) }
    }
}
