/*
 * Handles a movie-ticket unlock choice. It records a popup click for a first-time ad and turns any
 * pending track-50 data into a track-51 report. It then starts the default movie unlock for the
 * current drama with loading feedback.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.PopupEventTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

class MovieTicketUnlockCallback(
    val userStatisticalData: UserInfo2.UserStatisticalData,
    val activity: DramaPlayActivity,
    val unLockEpisode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(isAd: Boolean) {
        if (isAd) {
            // The click is reported only when the choice is an ad and the user's showCount is
            // zero.
            if (userStatisticalData.showCount == 0) {
                PopupEventTracker.reportPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }
        }
        activity.lastUnlockDramaDialogShowTrack50Data?.let {
            val track51Data = DramaTrackReporter.Track51Data(it)
            track51Data.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.trackPopupEventFiftyOne(track51Data)
            // Clearing the field after reporting means each stored track-50 record produces
            // exactly one track-51 event.
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }
        val dramaItem = activity.dramaItem

        // With no drama item, no loading appears and no unlock starts; otherwise
        // MovieTicketLoadingCallback later hides the loading or replaces it with a message.
        dramaItem?.let {
            activity.showLoadingWithAni()
            activity.presenter.watchUnlockMovieSkitDefault(
                it,
                it.episodeCount, unLockEpisode,
                MovieTicketLoadingCallback(activity)
            )
        }


    }
}
