/*
 * Sends analytics events through Analytics.trackEvent, each with a JSON body from buildEventJson
 * holding an event name, a numeric code and the current EventReporter.isFeatureEnabled() result.
 * Launch, page view and page exit are each sent at most once for the life of this object.
 * AtomicBoolean flags guard them, and compareAndSet lets only the first caller through, even
 * across threads. The indexed, flagged and combined events are sent on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

object EventReporter2 {
    /**
     * No shown code resets these flags, so a guarded event cannot be sent again later.
     */
    private val launchSent = AtomicBoolean(false)
    private val sessionSent = AtomicBoolean(false)
    private val exitSent = AtomicBoolean(false)
    private val eventSent = AtomicBoolean(false)

    /**
     * A JSONException is printed and swallowed, so the returned object may lack the fields after
     * the put that failed.
     */
    private fun buildEventJson(eventName: String, code: Int): JSONObject {
        val json = JSONObject()
        try {
            json.put(StringDecoder.decode(byteArrayOf(),  byteArrayOf()), eventName)
            json.put(StringDecoder.decode(byteArrayOf(),  byteArrayOf()), code)
            json.put(StringDecoder.decode(byteArrayOf(),  byteArrayOf()), EventReporter.isFeatureEnabled())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    fun reportPageView(page: String) {
        // Only the first page passed here is reported; later calls are dropped even when the page
        // differs.
        if (sessionSent.compareAndSet(false, true)) {
            val json = buildEventJson(page, 2)
            Analytics.trackEvent(
                StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
                json
            )
        }
    }

    fun reportPageExit(page: String) {
        if (exitSent.compareAndSet(false, true)) {
            val json = buildEventJson(page, 3)
            Analytics.trackEvent(
                StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
                json
            )
        }
    }

    fun reportLaunch() {
        if (launchSent.compareAndSet(false, true)) {
            val json = buildEventJson(StringDecoder.decode(byteArrayOf(),  byteArrayOf()), 1)
            Analytics.trackEvent(
                StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
                json
            )
        }
    }

    fun reportIndexedEvent(index: Int) {
        // The index is appended to a decoded prefix, so index 7 makes the name end in 7.
        val json = buildEventJson(StringDecoder.decode(byteArrayOf(),  byteArrayOf()) + index, 5)
        Analytics.trackEvent(
            StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
            json
        )
    }

    fun reportFlaggedEvent(index: Int, flag: Boolean) {
        // The name is the index, then a decoded separator, then one of two decoded strings chosen
        // by flag.
        val json = buildEventJson(
            "$index${StringDecoder.decode(byteArrayOf(),  byteArrayOf())}${if (flag) StringDecoder.decode(byteArrayOf(),  byteArrayOf()) else StringDecoder.decode(byteArrayOf(),  byteArrayOf())}",
            4
        )
        Analytics.trackEvent(
            StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
            json
        )
    }

    fun reportCombinedEvent(count: Int, flagA: Boolean, flagB: Boolean, flagC: Boolean) {
        val json = buildEventJson(
            "$count${StringDecoder.decode(byteArrayOf(),  byteArrayOf())}${flagA}_${flagB}_${flagC}", 6
        )
        Analytics.trackEvent(
            StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
            json
        )
    }
}
