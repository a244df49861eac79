/*
 * Builds an ARouter navigation whose path and two extra keys come from StringDecoder. It puts
 * routePath in as a string extra and flag as a boolean extra, then starts the navigation from the
 * given activity.
 */
package unnamed

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 打开站内网页路由：与 DramaRouterPath 的跳转一样，网页容器带上路由地址和一个开关
 */
object ActivityRouter {
    fun navigate(activity: Activity, routePath: String, flag: Boolean) {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routePath)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)
            .navigation(activity)
    }
}
