/*
 * init has an empty body, so calling it any number of times has no effect.
 */
package com.syvetor.basis.componentprovider.push

import android.app.Application

/** 推送服务：这个构建里没有推送 SDK，初始化时不注册任何通道，也就收不到推送。 */
class PushService : IPushService {
    override fun init(application: Application) {
    }
}
