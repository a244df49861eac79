/*
 * One start call, with no arguments and no result.
 */
package com.syvetor.basis.componentprovider.stat

/** 启动后在后台跑的同步任务。 */
interface ITaskService {
    fun start()
}
