package com.syvetor.basis.componentprovider

import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.basis.componentprovider.main.MainService
import com.syvetor.basis.componentprovider.thread.IThreadService
import com.syvetor.basis.componentprovider.thread.ThreadService

/**
 * 各模块服务的入口。调用方用不同的写法取单例（instance / getInstance() / Companion /
 * Holder）和服务；同一服务的几个名字指向同一个对象。
 */
class ComponentManager private constructor() {

    private val mainServiceImpl: IMainService by lazy { MainService() }
    private val threadServiceImpl: IThreadService by lazy { ThreadService() }

    fun getMainService(): IMainService = mainServiceImpl

    @get:JvmName("mainService")
    val mainService: IMainService get() = mainServiceImpl

    val introMainService: IMainService get() = mainServiceImpl

    fun getMainProvider(): IMainService = mainServiceImpl

    fun getComponent(): IMainService = mainServiceImpl

    fun businessService(): IMainService = mainServiceImpl

    fun getSdkComponent(): IMainService = mainServiceImpl

    fun getDelayed(): IMainService = mainServiceImpl

    fun threadProvider(): IThreadService = threadServiceImpl

    fun threadService(): IThreadService = threadServiceImpl

    companion object {
        private val INSTANCE = ComponentManager()

        /** Java 写法 `ComponentManager.companion.getInstance()`。 */
        @JvmField
        val companion: Companion = this

        /** Java 写法 `ComponentManager.holder.getInstance()`。 */
        @JvmField
        val holder: Holder = Holder

        @get:JvmName("instanceValue")
        val instance: ComponentManager get() = INSTANCE

        fun getInstance(): ComponentManager = INSTANCE

        fun instance(): ComponentManager = INSTANCE
    }

    object Holder {
        @JvmStatic
        fun getInstance(): ComponentManager = INSTANCE
    }
}
