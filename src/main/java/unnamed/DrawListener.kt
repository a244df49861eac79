/*
 * Only onDPPageChange is overridden; it copies position into the shared holder's page field and
 * ignores the extra map.
 */
package unnamed

import com.bytedance.sdk.dp.IDPDrawListener

/**
 * 视频流的翻页回调：记下当前页，[DrawLoader.DrawHolder] 的上一页、下一页由它算起
 */
class DrawListener(
    private val pageNavigator: PageNavigator,
    private val holder: DrawLoader.DrawHolder
) : IDPDrawListener() {

    override fun onDPPageChange(position: Int, map: MutableMap<String, Any>?) {
        holder.page = position
    }
}
