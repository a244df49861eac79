/*
 * A stateless singleton function that passes each gate result to the static onCancelGate.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** 通知关闭后：按剧目来源的结果撤下短剧通知。 */
object DataRefreshAction : (Int) -> Unit {
    override fun invoke(gateResult: Int) {
        DramaNotificationManagement.onCancelGate(gateResult)
    }
}
