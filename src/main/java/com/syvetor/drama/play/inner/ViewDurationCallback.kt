/*
 * Schedules an unlock request to fire when playback reaches fraction p1 of the view's duration.
 * Each call cancels the runnable stored on the fragment by an earlier call and stores and posts a
 * new one, so only the latest schedule stays pending.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter

import unnamed.DelayedTaskRunner
import unnamed.DramaItem

/**
 * 播放到指定进度时延迟发起解锁请求
 */
class ViewDurationCallback(
    private val fragment: InnerDramaPlayFragment,
    private val view: InnerDramaPlayView,
    private val unlockItem: DramaItem,
) : (Double) -> Unit {
    override fun invoke(p1: Double) {
        // Remaining time to the target point, for example p1 0.9, duration 60000 and position
        // 20000 give 54000 - 20000 = 34000. The result is negative if the point has already
        // passed.
        fragment.currentViewFinishEpisode = (p1 * view.duration).toLong() - view.currentPosition
        fragment.currentViewFinishEpisode?.let { viewTime ->
            val viewTimeRound = viewTime / 1000
            if (fragment.viewDramaFinishRunnable != null) {
                DelayedTaskRunner.cancel(fragment.viewDramaFinishRunnable)
            }
            fragment.viewDramaFinishRunnable = Runnable {
                // gzZpDrama is read when the runnable fires, not when it is scheduled. If it is
                // null then, no request is sent.
                val wdZpDrama = unlockItem.gzZpDrama
                wdZpDrama?.let {
                    DataCenter.getInstance().requestUnlockEpisode(
                        unlockItem,
                        wdZpDrama.dramaId,
                        wdZpDrama.current, 2,
                        wdZpDrama.dramaName, wdZpDrama.playUrl,
                        3,
                        UnlockSuccessCallback(fragment, unlockItem, wdZpDrama),
                        {}
                    )
                }
            }
            DelayedTaskRunner.postDelayed(fragment.viewDramaFinishRunnable, viewTime)
        }
    }
}
