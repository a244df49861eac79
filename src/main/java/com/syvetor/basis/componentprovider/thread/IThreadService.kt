/*
 * Two entry points, each taking a Runnable and returning nothing.
 */
package com.syvetor.basis.componentprovider.thread

/** 后台线程服务。 */
interface IThreadService {

    fun runInBackground(task: Runnable)

    fun execute(task: Runnable)
}
