/*
 * Passes the first DramaItem of a possibly null list, or null when the list is null or empty, to
 * the callback, posting the call through DelayedTaskRunner.
 */
package com.syvetor.drama.datacenter

import unnamed.DelayedTaskRunner
import unnamed.DramaItem

class RequestDramaDetailFirstCallback(
    private val successCallback: (result: DramaItem?) -> Unit
) : (List<DramaItem>?) -> Unit {
    override fun invoke(p1: List<DramaItem>?) {
        val successCallback = successCallback
        DelayedTaskRunner.post {
            val result = if (p1.isNullOrEmpty()) {
                null
            } else {
                p1[0]
            }
            successCallback.invoke(result)
        }
    }
}
