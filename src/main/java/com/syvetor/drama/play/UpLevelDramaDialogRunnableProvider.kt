/*
 * Supplies a Runnable that, if the activity still exists, reports the up-level dialog popup, posts
 * PlayStateEvent(0) and shows activity.upLevelDramaDialog.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.PlayStateEvent
import unnamed.StringDecoder

class UpLevelDramaDialogRunnableProvider(private val activity: DramaPlayActivity) : () -> Runnable {

    override fun invoke(): Runnable {
        // Each invoke builds a new Runnable, which reads the activity's fields only when it runs.
        return Runnable {
            // Checked when the Runnable runs, not when it is built, so a delayed run after the
            // activity is destroyed does nothing.
            if (activity.isDestroyed) {
                return@Runnable
            }
            DramaTrackReporter.trackPopupName(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            EventBus.getDefault().post(PlayStateEvent(0))
            activity.upLevelDramaDialog.show()
        }
    }

}
