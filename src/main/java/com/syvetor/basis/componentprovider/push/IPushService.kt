/*
 * The interface declares a single init that takes the Application and returns nothing.
 */
package com.syvetor.basis.componentprovider.push

import android.app.Application

/** 推送服务。 */
interface IPushService {
    fun init(application: Application)
}
