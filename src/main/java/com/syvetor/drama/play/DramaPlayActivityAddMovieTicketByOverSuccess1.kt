/*
 * Reacts to a Boolean result. When it is true, it arms and shows dramaOverDramaDialog. When it is
 * false and tickets remain, it shows the movie-ticket success dialog with the balance bean as
 * controller. Both paths can end by navigating through ARouter to a decoded route and finishing
 * the activity. The success dialog's show callback animates the balance and resumes playback. Its
 * dismiss callback animates the balance and leaves one second later.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.MainThreadPoster
import unnamed.BoolIntCallback
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.StringDecoder

class DramaPlayActivityAddMovieTicketByOverSuccess1(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
): (Boolean) -> Unit {

    override fun invoke(unlock: Boolean) {
        if (unlock) {
            // closeRunnable only posts PlayStateEvent(1) on the default EventBus and leaves the
            // activity open.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(PlayStateEvent(1))
            }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ).navigation()
                // finish() runs after navigation(), so the next screen is requested before this
                // activity closes.
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
        } else {
            // A count of exactly 0 shows nothing and never navigates; any other count, negative
            // included, continues.
            if (movieTicketBalanceBean.ticketCount == 0) {
                return
            }
            // Set on the shared bean before the dialog receives it as controller.
            movieTicketBalanceBean.fromDramaOver = true
            // first argument left at its default value
            activity.successMovieTicketDramaDialog { dialog ->
                dialog.controller = movieTicketBalanceBean
                dialog.showListener =
                    DramaPlayActivityAddMovieTicketByOverSuccessShowListener(
                        activity,
                        movieTicketBalanceBean
                    )
                // On dismiss, the balance animates between the dialog's two positions on flAni,
                // then after 1000 ms on the main thread the activity navigates and finishes.
                dialog.dismissListener = { fromIntArray, toIntArray ->
                    activity.dramaBalanceView.show(
                        activity.flAni,
                        fromIntArray,
                        toIntArray,
                        movieTicketBalanceBean
                    )
                    MainThreadPoster.postDelayed({
                        ARouter.getInstance()
                            .build(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            .withString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ).navigation()
                        activity.finish()
                    }, 1000)
                }
                dialog.show()
            }
        }
    }
}

// 看完整剧的加票弹窗关闭：余额动画，接着播放
class DramaPlayActivityAddMovieTicketByOverSuccessShowListener(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : BoolIntCallback<IntArray?, IntArray?, Unit> {

    /**
     * Animates the balance from from to to on flAni, passing nulls through unchanged, then posts
     * PlayStateEvent(1) to resume playback.
     */
    override fun invoke(from: IntArray?, to: IntArray?) {
        activity.dramaBalanceView.show(activity.flAni, from, to, movieTicketBalanceBean)
        EventBus.getDefault().post(PlayStateEvent(1))
    }
}
