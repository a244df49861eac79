/*
 * Activity arguments let the panel follow the page in front. sendPayload accepts a null
 * JSONObject, and evaluatePendingScript and isPageVisited each return a flag to the caller.
 */
package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * 悬浮网页面板（FloatWindow2 实现）：显示、隐藏、切换页面，以及把数据交给页面。
 */
interface PopupManager {

    fun show(activity: Activity)

    fun hide()

    fun onPageShown(activity: Activity)

    fun refreshPage()

    fun onPageChange(activity: Activity, className: String)

    fun isPageVisited(activity: Activity): Boolean

    fun evaluatePendingScript(): Boolean

    fun recordActivity(activity: Activity)

    fun sendResult(status: Int, code: Int, message: String)

    fun onPlayStateChanged(changeType: String)

    fun sendPayload(activity: Activity, payload: JSONObject?)

    fun sendValue(value: String)
}
