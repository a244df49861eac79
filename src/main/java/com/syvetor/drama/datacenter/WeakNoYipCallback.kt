/*
 * Forwards the negation of its Boolean argument: true becomes false, and false becomes true.
 */
package com.syvetor.drama.datacenter

class WeakNoYipCallback(private val callback: (Boolean) -> Unit) : Function1<Boolean, Unit>{
    override fun invoke(isV: Boolean) {
        if (isV) {
            callback.invoke(false)
        } else {
            callback.invoke(true)
        }
    }
}
