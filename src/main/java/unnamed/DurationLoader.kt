/*
 * Process-wide singleton that loads one ad for a slot and publishes a Double to a single observer.
 * The value is the ad's ecpm, a debug override, or 0.0 on failure. setSeconds and observe share a
 * lock. An observer registered before the value arrives is called when it lands; one registered
 * afterwards gets the stored value at once. A second observe call before arrival replaces the
 * first observer.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class DurationLoader private constructor() {

    companion object {
        /**
         * The nested holder object builds the instance once, on first access.
         */
        val instance: DurationLoader = SharedHolder.shared
    }

    object SharedHolder {
        val shared = DurationLoader()
    }

    private var request: AdController? = null
    private var callback: ((Double) -> Unit)? = null
    private var seconds: Double = 0.0
    private var ready = AtomicBoolean(false)
    private val lock = Any()

    // True when any of the UserUtil checks accepts the given code.
    fun isFeatureAvailable(statusCode: Int): Boolean {
        return UserUtil.isFeatureOpen(statusCode) || UserUtil.isFeatureUnlocked(statusCode) ||
                UserUtil.isFeatureEnabled(statusCode) || UserUtil.isFeatureAllowed(statusCode) ||
                UserUtil.isFeatureActive(statusCode) || UserUtil.isFeatureGranted(statusCode) ||
                UserUtil.isFeatureSupported(statusCode) || UserUtil.isFeaturePermitted(statusCode)
    }

    fun startRequest(ctx: Context, slot: String) {
        val req = AdRequest()
        req.setContext(ctx)
        req.setAdId(slot)
        request = AdController(req)
        request!!.setListener(object : AdCallback4() {

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Debug builds may override the value with a configured one.
                if (DebugConfig.isDebug()) {
                    val debugEcpm = DramaDebug.getEcpm()
                    if (debugEcpm.isNotEmpty()) {
                        setSeconds(debugEcpm.toDouble())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + debugEcpm.toDouble()
                        return
                    }
                }
                // Missing ad info or ecpm falls back to 0.0, so observers always receive a number.
                setSeconds(request?.getAdInfo()?.getEcpm() ?: 0.0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + seconds
            }

            override fun onAdFailed(reason: String?) {
                super.onAdFailed(reason)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reason
                // Failure still marks the value ready and publishes 0.0, so a waiting observer is
                // still called.
                setSeconds(0.0)
            }
        })
        request!!.showWithTimeout(20000)
    }

    fun observe(cb: (Double) -> Unit) {
        synchronized(lock) {
            if (ready.get()) {
                cb(seconds)
            } else {
                callback = cb
            }
        }
    }

    fun setSeconds(value: Double) {
        synchronized(lock) {
            seconds = value
            // ready is set under the lock before the callback runs, so a concurrent observe cannot
            // miss the value.
            ready.set(true)
            callback?.invoke(seconds)
        }
    }
}
