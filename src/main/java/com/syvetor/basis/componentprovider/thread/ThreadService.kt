/*
 * execute delegates to runInBackground, which hands the task to a single cached pool. That pool
 * starts threads as needed and reuses idle ones, so it places no cap on concurrent tasks.
 */
package com.syvetor.basis.componentprovider.thread

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** [IThreadService] 的实现：一个缓存线程池。 */
class ThreadService : IThreadService {

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    override fun runInBackground(task: Runnable) {
        executor.execute(task)
    }

    override fun execute(task: Runnable) = runInBackground(task)
}
