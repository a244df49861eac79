/*
 * Handles the user's answer to the movie ticket withdraw prompt. Either answer records a popup
 * click. Confirming sets the activity's whenCanUserMovieTicketGotoWithdrawPage, while declining
 * posts PlayStateEvent(1).
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.PlayStateEvent
import unnamed.StringDecoder

class MovieTicketWithdrawResultCallback(
    private val activity: DramaPlayActivity,
    ) : (Boolean) -> Unit {

   override fun invoke(confirmed: Boolean) {
       if (confirmed) {
           DramaTrackReporter.trackPopupClick(
               activity.dramaItem,
               activity.moduleName,
               activity.moduleOrder,
               activity.searchKeywords,
               StringDecoder.decode(byteArrayOf(), byteArrayOf()),
               StringDecoder.decode(byteArrayOf(), byteArrayOf())
           )
           // Only ever set to true here; this code never clears it.
           activity.whenCanUserMovieTicketGotoWithdrawPage = true
       } else {
           DramaTrackReporter.trackPopupClick(
               activity.dramaItem,
               activity.moduleName,
               activity.moduleOrder,
               activity.searchKeywords,
               StringDecoder.decode(byteArrayOf(), byteArrayOf()),
               StringDecoder.decode(byteArrayOf(), byteArrayOf())
           )
           // Only the decline path posts this event; the confirm path does not.
           EventBus.getDefault().post(PlayStateEvent(1))
       }
   }
}
