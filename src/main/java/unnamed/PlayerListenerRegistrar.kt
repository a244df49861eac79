/*
 * Function object, so it fits an (Int) -> Unit parameter; invoke passes the value unchanged to
 * onVibrateGateCallback.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** 开始播放：按剧目来源的结果以振动方式发出短剧通知。 */
class PlayerListenerRegistrar(private val management: DramaNotificationManagement) : (Int) -> Unit {
    override fun invoke(gateResult: Int) {
        management.onVibrateGateCallback(gateResult)
    }
}
