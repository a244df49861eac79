/*
 * Handles the same two-array callback as DramaPlayActivityAddMovieTicketSuccess1, but sends
 * trackPopupClick in both branches with identical arguments. When isWithdrawGuideTest3 is true, it
 * also reports through PopupEventTracker. It then stores the episode and balance bean on the
 * activity and sends a drama event through the WebBridgeHolder singleton instead of calling the
 * presenter. When the flag is false, it forwards p1 and p2 to the success-dialog callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.BoolIntCallback
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.MovieTicketBalanceBean
import unnamed.PopupEventTracker
import unnamed.StringDecoder

class DramaPlayActivityAddMovieTicketSuccess2(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val successMovieTicketDramaDialogRunnable: BoolIntCallback<IntArray?, IntArray?, Unit>,
): BoolIntCallback<IntArray?, IntArray?, Unit> {

    override fun invoke(p1: IntArray?, p2: IntArray?) {
        // Read at click time from the shared Ref.BooleanRef, not when this object is built.
        if (isWithdrawGuideTest3.element) {
            DramaTrackReporter.trackPopupClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            PopupEventTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )

            // Both fields are written before sendDramaEvent, so they are already set by the time
            // the event goes out.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean
            // The event carries the fixed values 3 and 0 plus the activity's current dramaId.
            DramaCommonWebView.WebBridgeHolder.getInstance().sendDramaEvent(
                3,
                0,
                activity.dramaId
            )
        } else {
            DramaTrackReporter.trackPopupClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Called only after the click is tracked, with p1 and p2 passed through unchanged.
            successMovieTicketDramaDialogRunnable.invoke(p1, p2)
        }
    }
}
