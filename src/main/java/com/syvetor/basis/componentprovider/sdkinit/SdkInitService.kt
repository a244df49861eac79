/*
 * Pending tasks wait in a list guarded by its own monitor. Any isInitAllowed call that finds the
 * flag set drains and runs them, so a check made anywhere can release queued work.
 */
package com.syvetor.basis.componentprovider.sdkinit

import android.content.Context
import unnamed.FeatureCache

/** [ISdkInitService] 的实现：AppBootstrap.start() 记下的启动标记（FeatureCache.enableFlag）即允许初始化。 */
class SdkInitService : ISdkInitService {

    private val pending = ArrayList<() -> Unit>()

    override fun isInitAllowed(): Boolean {
        val allowed = FeatureCache.getInstance().isStoredFlagEnabled()
        if (allowed) {
            // Copying and clearing inside the lock means each task runs at most once. Running the
            // tasks outside the lock keeps other threads from waiting on them.
            val tasks = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
            tasks.forEach { it() }
        }
        return allowed
    }

    override fun runWhenInitAllowed(context: Context, task: () -> Unit) {
        // The task is added before the check, so a task added while the flag is already set runs
        // right away on the caller's thread.
        synchronized(pending) { pending.add(task) }
        isInitAllowed()
    }
}
