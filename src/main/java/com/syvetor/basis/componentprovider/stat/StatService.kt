/*
 * Only track does any work: it passes the name and params, as given, to the shared SensorsDataAPI
 * instance. The other methods return at once, and getCount always returns 0.
 */
package com.syvetor.basis.componentprovider.stat

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * [IStatService] 的实现：自定义事件交给神策统计；启动与激活上报发往应用自己的统计服务，
 * 其地址在代码里是隐藏的，这里不发送；渠道计数从未有人累加，为 0。
 */
class StatService : IStatService, ITaskService {

    override fun openApp() {
    }

    override fun reportActivation() {
    }

    override fun track(eventName: String?, params: JSONObject?) {
        SensorsDataAPI.sharedInstance().track(eventName, params)
    }

    override fun getCount(channel: String?): Int = 0

    override fun start() {
    }
}
