/*
 * One object serves as the component, the module provider and both nested config views.
 * getBehaviorConfig and getAppConfig return this, so every answer comes from the constant members
 * below.
 */
package com.syvetor.basis.componentprovider.app

import android.content.Context

/**
 * [IAppComponent] 与 [IModuleProvider] 的实现。投放配置和模块参数由应用的服务端按渠道下发，
 * 其地址在代码里是隐藏的，取不到：媒体类型和行为分组为空（走默认分支），模块参数为空串。
 */
class AppConfigComponent : IAppComponent, IModuleProvider, IAppComponent.BehaviorConfig, IAppComponent.AppConfig {

    /**
     * No context is kept, so calling init or skipping it changes nothing.
     */
    override fun init(context: Context?) {
    }

    override fun getBehaviorConfig(): IAppComponent.BehaviorConfig = this

    override fun getAppConfig(): IAppComponent.AppConfig = this

    override fun getBehaviorName(): String? = null

    override fun getMediaType(): String? = null

    override fun routeParam(): String = ""
}
