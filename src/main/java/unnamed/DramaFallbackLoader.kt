/*
 * A function over the drama list: when invoked, it passes the list with the stored result callback
 * to DramaNotificationRemoteViews.onDramaListCallback.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationRemoteViews

/** 没有最近观看和推荐短剧时，通知取剧目列表的第一部来展示。 */
class DramaFallbackLoader(
    private val remoteViews: DramaNotificationRemoteViews,
    private val callback: ResultCallback<Boolean>
) : (List<DramaItem>) -> Unit {
    override fun invoke(dramas: List<DramaItem>) {
        remoteViews.onDramaListCallback(callback, dramas)
    }
}
