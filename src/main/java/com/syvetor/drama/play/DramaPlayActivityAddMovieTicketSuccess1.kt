/*
 * Reports a popup click through DramaTrackReporter on every call, then picks a path from
 * isWithdrawGuideTest3. When the flag is true, it also reports through PopupEventTracker and
 * requests the user's movie ticket from the presenter. Otherwise it forwards both arrays to the
 * success-dialog callback. The flag is a shared Ref.BooleanRef read when invoke runs, so changes
 * made after construction still count.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BoolIntCallback
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.PopupEventTracker
import unnamed.StringDecoder

class DramaPlayActivityAddMovieTicketSuccess1(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val successMovieTicketDramaDialogRunnable: BoolIntCallback<IntArray?, IntArray?, Unit>
): BoolIntCallback<IntArray?, IntArray?, Unit> {

    override fun invoke(p1: IntArray?, p2: IntArray?) {

        DramaTrackReporter.trackPopupClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Only this branch sends the PopupEventTracker report; the other branch just forwards p1
        // and p2.
        if (isWithdrawGuideTest3.element) {
            PopupEventTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // Playback resumes early only when dramaSourceType is 1; other source types only get
            // the ticket request.
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(PlayStateEvent(1))
            }
            (activity.presenter as DramaPlayPresenter)
                .requestUserMovieTicket(episode, movieTicketBalanceBean)
        } else {
            // p1 and p2 pass through unchanged, nulls included.
            successMovieTicketDramaDialogRunnable.invoke(p1, p2)
        }
    }
}
