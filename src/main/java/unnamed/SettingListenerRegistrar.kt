/*
 * Function object, so it fits an (Int) -> Unit parameter; invoke passes the value unchanged to
 * onActiveGateCallback.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** 当前短剧变了：通知还在时按剧目来源的结果刷新它。 */
class SettingListenerRegistrar(private val management: DramaNotificationManagement) : (Int) -> Unit {
    override fun invoke(gateResult: Int) {
        management.onActiveGateCallback(gateResult)
    }
}
