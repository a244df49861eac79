/*
 * Picks the unlock dialog to open from the red pocket status once the fast ad config is known.
 * CanNotUserMovieTicketHelper.checkWatchVideo on the config selects show2 with the flag set true,
 * or show with the flag set false. The status selects the dialog: codes 11, 12, 1104 and 2001 open
 * unlockDramaDialog3, while 1102 and every other status open unlockDramaDialog2. The shared
 * BooleanRef carries the watch-video result back to whoever created this callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * LAMBDA: Lambda表达式, 从属于 canNotUserMovieTicket()
 */
internal class GuideTestCallback(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserInfo2.FastAdConfig?) -> Unit{

    override fun invoke(fastAdConfig: UserInfo2.FastAdConfig?) {
        // Read once, before the config check, so both branches route on the same status.
        val status = DataCenter.getInstance().getRedPocketCount()
        if (CanNotUserMovieTicketHelper.checkWatchVideo(fastAdConfig)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Written through the Ref so the creator sees the result after this call.
            checkWatchVideo.element = true
            // Checks run in order and the first match wins, so a status matching several helpers
            // takes the earliest branch.
            if (UserUtil.isStatusCode11(status) || UserUtil.isStatusCode12(status)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isStatusCode1102(status)) {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isStatusCode1104(status)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isStatusCode2001(status)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            }
        } else {
            // Same status routing as above, but calling show instead of show2.
            checkWatchVideo.element = false
            if (UserUtil.isStatusCode11(status) || UserUtil.isStatusCode12(status)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isStatusCode1102(status)) {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isStatusCode1104(status)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isStatusCode2001(status)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            }
        }
    }

}
