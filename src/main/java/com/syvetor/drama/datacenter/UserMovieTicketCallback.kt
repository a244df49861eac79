/*
 * Ignores the ready flag and posts the center's balanceVersion and accountLevel to the
 * two-argument callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.BiCallback
import unnamed.MainThreadPoster

class UserMovieTicketCallback(
    private val callback: BiCallback<Int, Int, Unit>,
    private val center: DataCenter
) : (Boolean) -> Unit {

    override fun invoke(
        ready: Boolean
    ) {
        MainThreadPoster.post { callback.invoke(center.balanceVersion, center.accountLevel) }
    }
}
