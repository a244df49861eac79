/*
 * Hands the first DramaItem of the list, or null when it is empty, straight to the callback on the
 * calling thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem

class RequestDramaDetailZPCallback(
    private val successCallback: (result: DramaItem?) -> Unit
) : (List<DramaItem>) -> Unit {
    override fun invoke(p1: List<DramaItem>) {
        if (p1.isEmpty()) {
            successCallback.invoke(null)
        } else {
            successCallback.invoke(p1[0])
        }
    }
}
