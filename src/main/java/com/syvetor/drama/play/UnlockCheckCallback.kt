/*
 * Handles the result of DataCenter's lottery and level check. Without the right it does nothing,
 * and otherwise the unlock type picks the path. A type matched by isStatusCode1106 may grant the
 * new-user award. An unavailable duration feature adds a default movie ticket. The remaining types
 * register a DurationLoader observer that adds a movie ticket using the loaded ad's ecpm.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.BoolIntCallback
import unnamed.DramaItem
import unnamed.DurationLoader

/**
 * 解锁检查回调
 * 根据解锁类型选择解锁方式，episodeIndex 为触发时的集数索引。
 */
class UnlockCheckCallback constructor(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : BoolIntCallback<Boolean, Int, Unit> {

    override fun invoke(hasRight: Boolean, unlockType: Int) {
        if (!hasRight) {
            return
        }
        // The award needs episodeIndex above 1 and a current episode at or past the cached
        // firstUnlockAwardEpisodeNo. For example, a threshold of 3 with current 2 grants nothing.
        if (UserUtil.isStatusCode1106(unlockType)) {
            DataCenter.instance.requestUserStatisticalData { statistics ->
                if (episodeIndex > 1) {
                    DataCenter.instance.getDramaIndexByCache()?.let {
                        if (statistics.currentEpisodeNo >= it.firstUnlockAwardEpisodeNo) {
                            (activity.presenter as DramaPlayPresenter).receiveAwardNewUser()
                        }
                    }
                }
            }

            return
        }
        // The remaining paths need the drama item, so a null item ends the check.
        val dramaItem = activity.dramaItem ?: return
        if (!DurationLoader.instance.isFeatureAvailable(unlockType)) {
            UserUtil.setRedPocketShown(false)
            (activity.presenter as DramaPlayPresenter).addMovieTicketWithDefault(dramaItem, episodeIndex)
            return
        }
        // Uses the same episode and threshold test as the 1106 path, but success registers an
        // observer instead of granting directly.
        if (UserUtil.isStatusCode15(unlockType)) {
            DataCenter.instance.requestUserStatisticalData {
                if (episodeIndex > 1) {
                    DataCenter.instance.getDramaIndexByCache()?.let { index ->
                        if (it.currentEpisodeNo >= index.firstUnlockAwardEpisodeNo) {
                            DurationLoader.instance.observe(unlockEpisodeUseDurationObserver(activity, dramaItem, episodeIndex))
                        }
                    }
                }
            }
        } else {
            // Registers at once, with no episode or threshold test.
            DurationLoader.instance.observe(lockedEpisodeUseDurationObserver(activity, dramaItem, episodeIndex))
        }
    }
}

// 时长广告加载后的 ecpm：按它给所看的剧集加电影票（已解锁的集领奖）
private fun unlockEpisodeUseDurationObserver(activity: DramaPlayActivity, dramaItem: DramaItem, episodeIndex: Int): (Double) -> Unit = { ecpm ->
    (activity.presenter as DramaPlayPresenter).addMovieTicket(dramaItem, dramaItem.episodeCount, episodeIndex, ecpm.toString(), AInfoAdSourceType.OTHER.type) { }
}

// 同上，未解锁的集：加电影票解锁
private fun lockedEpisodeUseDurationObserver(activity: DramaPlayActivity, dramaItem: DramaItem, episodeIndex: Int): (Double) -> Unit = { ecpm ->
    (activity.presenter as DramaPlayPresenter).addMovieTicket(dramaItem, dramaItem.episodeCount, episodeIndex, ecpm.toString(), AInfoAdSourceType.OTHER.type) { }
}
