/*
 * The interface has an init that takes a nullable Context, plus two accessors for nested views.
 * One view gives the behavior group name and the other the media type; either may be null.
 */
package com.syvetor.basis.componentprovider.app

import android.content.Context

/** 应用的投放配置：媒体类型与用户行为分组（服务端按投放渠道下发）。 */
interface IAppComponent {

    interface BehaviorConfig {
        fun getBehaviorName(): String?
    }

    interface AppConfig {
        fun getMediaType(): String?
    }

    fun init(context: Context?)

    fun getBehaviorConfig(): BehaviorConfig

    fun getAppConfig(): AppConfig
}
