/*
 * Picks how to unlock an episode once the fast-ad config callback fires. The shared
 * checkWatchVideo flag is read when invoke runs, so the caller can still change it after building
 * this callback. When it is set, the episode unlocks by watching a video; when it is clear, it
 * uses the KP unlock with kpEcpm and addBalanceHalf. Either way, any pending popup data stored on
 * the activity is first reported as event 51 and then nulled, so each shown dialog is reported at
 * most once.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserInfo2

class WatchKpUnlockRunnableLambda(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: com.syvetor.drama.play.DramaPlayActivity,
    private val withdrawGuideTest: Int,
    private val addBalance: String?,
    private val unLockEpisode: DramaItem.Episode,
    private val kpEcpm: Double,
    private val addBalanceHalf: String?
) : Lambda<Unit>(1),
    Function1<UserInfo2.FastAdConfig?, Unit> {
    override fun invoke(p1: UserInfo2.FastAdConfig?) {
        if (checkWatchVideo.element) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Report the pending dialog event once, then clear it
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51Data = DramaTrackReporter.Track51Data(it)
                track51Data.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackPopupEventFiftyOne(track51Data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // Status 1102 or 1104 selects the variant that also passes addBalance; any other
            // withdrawGuideTest value uses the plain video unlock.
            if (UserUtil.isStatusCode1102(withdrawGuideTest) || UserUtil.isStatusCode1104(withdrawGuideTest)) {
                CanNotUserMovieTicketHelper.watchVideoUnlock1102(activity,unLockEpisode, addBalance)
            } else {
                CanNotUserMovieTicketHelper.watchVideoUnlock(activity,unLockEpisode)
            }
        } else {
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51Data = DramaTrackReporter.Track51Data(it)
                track51Data.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackPopupEventFiftyOne(track51Data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            CanNotUserMovieTicketHelper.watchKPUnlock(activity,kpEcpm,unLockEpisode,addBalanceHalf)
        }

    }
}
