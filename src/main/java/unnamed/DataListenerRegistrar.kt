/*
 * A function object: invoking it with a gate result forwards that result to onSoundGate on the
 * wrapped management.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** 回到前台后：按剧目来源的结果以提示音发出短剧通知。 */
class DataListenerRegistrar(private val management: DramaNotificationManagement) : (Int) -> Unit {
    override fun invoke(gateResult: Int) {
        management.onSoundGate(gateResult)
    }
}
