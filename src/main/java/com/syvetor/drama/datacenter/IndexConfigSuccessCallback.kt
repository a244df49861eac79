/*
 * Finishes an index-config load. A ready result stamps the center's monotonic request time. The
 * listener queue is then drained on the main thread, and the loading state is reset.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.MainThreadPoster
import unnamed.StringDecoder

class IndexConfigSuccessCallback(
    private val center: DataCenter
) : (Boolean) -> Unit {

    override fun invoke(
        ready: Boolean
    ) {
        if (ready) {
            center.lastRequestTime = SystemClock.elapsedRealtime()
        }
        MainThreadPoster.postIfNeeded({
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.listeners.forEach {
                it?.let {
                    MainThreadPoster.post { it.invoke(ready) }
                }
            }
            // The queue is cleared after the posts, so each queued listener fires once. Resetting
            // isLoading then lets the next compareAndSet start a new load.
            center.listeners.clear()
            center.isLoading.set(false)
        }, true)
    }
}
