/*
 * On each progress report, reschedules one delayed unlock request and cancels the previous one, so
 * only the latest stays pending. When the request fires and gzdpDrama is set, DataCenter is asked
 * to unlock episode current, with DramaUnlockedCallback and EmptyStringCallback as its callbacks.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DelayedTaskRunner
import unnamed.DramaItem

class VideoProgressCallback(
    private val fragment: CSJDramaPlayFragment,
    private val videoDuration: Int,
    private val dramaItem: DramaItem,
    private val current: Int
) : (Double) -> Unit {
    override fun invoke(pos: Double) {
        //本集观看完成时长(毫秒),扣除累计缺失时长
        fragment.currentViewFinishEpisode =
            (pos * videoDuration * 1000).toLong() - fragment.cumulativeViewsMiss

        //取消之前的延时任务,重新延时执行解锁逻辑
        val currentViewCount = fragment.currentViewFinishEpisode!! / 1000
        if (fragment.viewDramaFinishRunnable != null) {
            DelayedTaskRunner.cancel(fragment.viewDramaFinishRunnable)
        }
        fragment.viewDramaFinishRunnable = Runnable {
            val script = dramaItem.gzdpDrama
            // With no gzdpDrama the task does nothing.
            script?.let {
                DataCenter.getInstance().requestUnlockEpisode(
                    dramaItem,
                    it.dramaId.toString(),
                    current,
                    2,
                    it.title,
                    it.type,
                    1,
                    DramaUnlockedCallback(fragment, dramaItem, current),
                    EmptyStringCallback
                )
            }
        }
        DelayedTaskRunner.postDelayed(
            fragment.viewDramaFinishRunnable,
            fragment.currentViewFinishEpisode!!
        )
    }

}
