/*
 * Runs when the movie-ticket panel's animation ends. It detaches the listener, schedules the panel
 * to slide down by its own height 2 seconds later, and resumes red-packet scanning.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 观影券动画结束监听器
 * 动画结束后清理监听，并在 2 秒后把观影券向下移出。
 */
class MovieTicketHideListener constructor(private val activity: DramaPlayActivity) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // Clearing the listener stops this callback from firing again for later animations on the
        // same view.
        activity.flUseMovieTicket?.animate()?.setListener(null)
        activity.flUseMovieTicket?.animate()?.cancel()
        // A null handler means the view is detached, so nothing is scheduled, but scanning still
        // resumes.
        if (activity.flUseMovieTicket?.handler != null) {
            // Removes a pending hide, so repeated ends leave one hide, 2 s after the latest.
            if (activity.flUseMovieTicketHideRunnable != null) {
                activity.flUseMovieTicket?.handler?.removeCallbacks(activity.flUseMovieTicketHideRunnable!!)
            }
            activity.flUseMovieTicketHideRunnable = Runnable {
                activity.flUseMovieTicket?.animate()
                    ?.translationY(activity.flUseMovieTicket!!.height.toFloat())
                    ?.setDuration(300L)
                    ?.start()
            }
            activity.flUseMovieTicket?.handler?.postDelayed(activity.flUseMovieTicketHideRunnable!!, 2000L)
        }
        activity.resumeScanRedPacked()
    }
}
