/*
 * The interface declares init with the Application, an argument-free refresh, and runAfterReady
 * for deferring work until init.
 */
package com.syvetor.basis.componentprovider.module

import android.app.Application

/** 各模块的登记与初始化。 */
interface IModuleService {

    fun init(application: Application)

    fun refresh()

    fun runAfterReady(task: Runnable)
}
