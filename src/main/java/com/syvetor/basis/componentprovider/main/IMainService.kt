/*
 * There are nine entry points, all taking a non-null Runnable and returning nothing. Callers
 * therefore cannot learn when, or whether, a task ran.
 */
package com.syvetor.basis.componentprovider.main

/**
 * 主流程服务：把任务排到主线程，主界面就绪后执行。
 * 各处调用的叫法不同（post / runTask / runWhenReady ...），都是同一件事。
 */
interface IMainService {

    fun post(task: Runnable)

    fun runTask(task: Runnable)

    fun runCallback(task: Runnable)

    fun runWhenReady(task: Runnable)

    fun runOnReady(task: Runnable)

    fun runAfterInit(task: Runnable)

    fun runAfterReady(task: Runnable)

    fun doAfterInit(task: Runnable)

    fun postOnMain(task: Runnable)
}
