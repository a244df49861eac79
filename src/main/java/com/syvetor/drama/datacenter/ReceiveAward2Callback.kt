/*
 * Stores the received text on the given ReceiveAwardBean, then posts the optional success callback
 * through DelayedTaskRunner so it gets that same bean.
 */
package com.syvetor.drama.datacenter

import unnamed.DelayedTaskRunner
import unnamed.ReceiveAwardBean

class ReceiveAward2Callback(
    private val receiveAwardBean: ReceiveAwardBean,
    private val successCallback: ((result: ReceiveAwardBean) -> Unit)?
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val receiveAwardBean = receiveAwardBean
        receiveAwardBean.text = p1
        val successCallback = successCallback
        DelayedTaskRunner.post { successCallback?.invoke(receiveAwardBean) }
    }
}
