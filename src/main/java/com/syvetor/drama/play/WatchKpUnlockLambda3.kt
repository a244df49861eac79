/*
 * Forwards the received string to the presenter's addMovieTicket, together with the drama item,
 * its episode count and the index of the episode to unlock. The request is tagged with the SPLASH
 * ad source type. A WatchVideoUnlockCallback bound to the same activity handles the result.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.StringDecoder

class WatchKpUnlockLambda3(
    private val activity: com.syvetor.drama.play.DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val unLockEpisode: DramaItem.Episode
) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Built but not used; the presenter gets the raw value
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p1
        (activity.presenter as com.syvetor.drama.play.DramaPlayPresenter).addMovieTicket(
            dramaItem,
            dramaItem.episodeCount,
            unLockEpisode.episodeIndex,
            p1,
            com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType.SPLASH.type,
            WatchVideoUnlockCallback(
                activity,
            )
        )
    }
}
