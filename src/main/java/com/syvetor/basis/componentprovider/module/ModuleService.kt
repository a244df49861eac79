/*
 * init stores the Application, runs both registrars, initializes the modules and then drains the
 * queue. runAfterReady queues a task before init and runs it at once afterwards.
 */
package com.syvetor.basis.componentprovider.module

import android.app.Application
import unnamed.ClassAliasRegistrar
import unnamed.MappingRegistry
import unnamed.ModuleManager

/** [IModuleService] 的实现：登记接口与实现的对应（[MappingRegistry]、[ClassAliasRegistrar]），交给 [ModuleManager] 初始化登记的模块，就绪后执行排队的任务。 */
class ModuleService : IModuleService {

    private var application: Application? = null
    private val pending = ArrayList<Runnable>()

    override fun init(application: Application) {
        this.application = application
        MappingRegistry.registerAll()
        ClassAliasRegistrar.registerAll()
        ModuleManager.initModules(application)
        // The queue is copied and cleared before any task runs, so a later init does not run the
        // same tasks again.
        val tasks = ArrayList(pending)
        pending.clear()
        tasks.forEach { it.run() }
    }

    override fun refresh() {
        // Before init, application is null and refresh does nothing.
        application?.let { ModuleManager.initModules(it) }
    }

    override fun runAfterReady(task: Runnable) {
        if (application != null) task.run() else pending.add(task)
    }
}
