/*
 * Reacts to a click on the movie ticket dialog, given an action code and three boolean refs whose
 * .element values are read only when the click arrives. Every call first reports the click through
 * DramaTrackReporter and then takes exactly one branch, tried in order: code 5 opens withdraw, the
 * test-2 flag posts a play state event, the test-4 flag picks between that event and withdraw from
 * the red pocket count, and any other case runs the success callback with the two stored location
 * arrays.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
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
 * Click handler of the movie ticket dialog shown after the first award was received.
 * The click is always tracked; the branch taken depends on the clicked action and the withdraw guide test.
 */
class DramaPlayActivityMovieTicketLambda1(
    val activity: DramaPlayActivity,
    val isWithdrawGuideTest2: Ref.BooleanRef,
    val isWithdrawGuideTest4: Ref.BooleanRef,
    val isWithdrawGuideTest123: Ref.BooleanRef,
    val successMovieTicketDramaDialogRunnable: BoolIntCallback<IntArray, IntArray, Unit>,
    val ivMoveTickectLocation: IntArray,
    val ivRedPocketLocation: IntArray
) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(it: Int) {
        // This runs before the branch test, so each action code, including 5, is tracked here
        // once, and no branch calls DramaTrackReporter again.
        DramaTrackReporter.trackPopupClick(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Code 5 is checked before any flag, so it wins even when a test flag is true.
        if (it == 5) {
            PopupEventTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
            )
            // The jump needs a resolved Activity and is skipped when none is found, but the event
            // below is posted either way.
            val activityByContext: Activity? = ActivityUtils.getActivityByContext(activity)
            if (activityByContext != null) {
                DramaRouterPath.jumpToWithdraw(activityByContext)
            }
            EventBus.getDefault().post(PlayStateEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            PopupEventTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
            )
            EventBus.getDefault().post(PlayStateEvent(1))
        } else if (isWithdrawGuideTest4.element) {
            PopupEventTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
            )
            // If none of the four status checks accepts this count, a play state event is posted;
            // if any one does, the user goes to withdraw and no event is posted.
            val statusCode = DataCenter.getInstance().getRedPocketCount()
            if (!UserUtil.isStatusCode12(statusCode) && !UserUtil.isStatusCode13(statusCode)
                && !UserUtil.isStatusCode14(statusCode) && !UserUtil.isStatusCode15(statusCode)
            ) {
                EventBus.getDefault().post(PlayStateEvent(1))
            } else {
                DramaRouterPath.jumpToWithdraw(activity)
            }
        } else {
            // Only the click report depends on this flag; the callback below runs whether it is
            // set or not.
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
