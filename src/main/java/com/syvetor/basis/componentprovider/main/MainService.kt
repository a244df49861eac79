/*
 * Every method delegates to post. A task posted even from the main thread runs later, never
 * inline, and tasks run in the order they were posted.
 */
package com.syvetor.basis.componentprovider.main

import android.os.Handler
import android.os.Looper

/** [IMainService] 的实现：任务一律交给主线程的消息队列执行。 */
class MainService : IMainService {

    /**
     * The Handler is bound to the main Looper rather than the current thread's, so the service can
     * be built on any thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun post(task: Runnable) {
        handler.post(task)
    }

    override fun runTask(task: Runnable) = post(task)

    override fun runCallback(task: Runnable) = post(task)

    override fun runWhenReady(task: Runnable) = post(task)

    override fun runOnReady(task: Runnable) = post(task)

    override fun runAfterInit(task: Runnable) = post(task)

    override fun runAfterReady(task: Runnable) = post(task)

    override fun doAfterInit(task: Runnable) = post(task)

    override fun postOnMain(task: Runnable) = post(task)
}
