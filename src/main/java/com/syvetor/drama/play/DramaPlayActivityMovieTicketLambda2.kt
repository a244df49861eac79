/*
 * Handles the movie ticket dialog click like the first handler, but calls DramaTrackReporter
 * inside each branch, so every path still tracks exactly once. Branches are tried in order: action
 * code 5, then the test-2 flag, then the test-4 flag, and otherwise the success callback. Unlike
 * the other handler, the test-2 branch notifies the web bridge instead of posting a play state
 * event, and the test-4 branch goes to withdraw without checking the red pocket count.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BoolIntCallback
import unnamed.DramaTrackReporter
import unnamed.PlayStateEvent
import unnamed.PopupEventTracker
import unnamed.StringDecoder

/**
 * Second click handler of the movie ticket dialog; each branch tracks the click before acting.
 */
class DramaPlayActivityMovieTicketLambda2(
    val activity: DramaPlayActivity,
    val isWithdrawGuideTest2: Ref.BooleanRef,
    val isWithdrawGuideTest4: Ref.BooleanRef,
    val isWithdrawGuideTest123: Ref.BooleanRef,
    val successMovieTicketDramaDialogRunnable: BoolIntCallback<IntArray, IntArray, Unit>,
    val ivMoveTickectLocation: IntArray,
    val ivRedPocketLocation: IntArray
) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(it: Int) {
        // Code 5 is matched before any flag, so it takes precedence over all three refs, whose
        // .element values are read at click time.
        if (it == 5) {
            DramaTrackReporter.trackPopupClick(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            PopupEventTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
            )
            // When no Activity can be resolved the jump is skipped, yet the play state event is
            // still posted.
            val activityByContext: Activity? = ActivityUtils.getActivityByContext(activity)
            if (activityByContext != null) {
                DramaRouterPath.jumpToWithdraw(activityByContext)
            }
            EventBus.getDefault().post(PlayStateEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaTrackReporter.trackPopupClick(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            PopupEventTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
            )
            // Sends arguments 2 and 1 with the current dramaId through the shared bridge
            // singleton; this path makes no EventBus post.
            DramaCommonWebView.WebBridgeHolder.getInstance().sendDramaEvent(2, 1, activity.dramaId)
        } else if (isWithdrawGuideTest4.element) {
            DramaTrackReporter.trackPopupClick(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            PopupEventTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
            )
            // Goes straight to withdraw with the activity itself, without the context lookup or
            // the status checks used elsewhere.
            DramaRouterPath.jumpToWithdraw(activity)
        } else {
            DramaTrackReporter.trackPopupClick(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Only the popup report depends on this flag; the callback runs regardless and
            // receives the two location arrays in constructor order.
            if (isWithdrawGuideTest123.element) {
                PopupEventTracker.reportPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
                )
            }
            successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }
}
