/*
 * Maps player callbacks onto the play activity's state and UI: the lock-episode icon,
 * onVideoStatus, and pausing or resuming red-packet scanning. onVideoStatus is the shared state.
 * Selection and lock paths set it to 1, a volume change sets it to 0, and onDramaCompleted
 * branches on it. Unlock and purchase requests force a DataCenter refresh before opening their
 * dialog. The companion sets up the drama-over dialog, whose close posts a resume event and whose
 * confirm navigates away and finishes the activity.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.IIi1Ill
import unnamed.PlayStateEvent
import unnamed.PopupEventTracker

class DramaPlayCallBackImpl constructor(private val activity: DramaPlayActivity) :
    DramaPlayActivity.DramaPlayCallback {

    /**
     * Resumes red-packet scanning. onDramaPaused does the same, while onRewardClaimed pauses it.
     */
    override fun onPlayStateChanged() {
        activity.resumeScanRedPacked()
    }

    override fun closeOnClick() {
        activity.onBackPressed()
    }

    override fun onDramaPaused() {
        activity.resumeScanRedPacked()
    }

    override fun onDramaSelected(pos: Int) {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        //开始播放 需要重新设置状态
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        // Status 1 makes a later onDramaCompleted post PlayStateEvent(0) and call showAOnPause.
        activity.onVideoStatus = 1
    }

    override fun onEpisodeSelected(pos: Int) {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        //开始播放 需要重新设置状态
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun onEpisodeLocked(playingIndex: Int) {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
        EventBus.getDefault().post(PlayStateEvent(1))
        // Reports the drama only when cached statistics show currentEpisodeNo 0. A missing cache
        // or missing statistics skips the report silently.
        DataCenter.instance.getDramaIndexByCache()?.let { dramaIndex ->
            dramaIndex.userStatisticalData?.let {
                if (it.currentEpisodeNo == 0) {
                    PopupEventTracker.reportDramaItemEvent(activity.dramaItem)
                }
            }
        }
    }

    override fun onUnlockRequested(currentEpisode: DramaItem.Episode) {
        // The dialog opens only inside the refresh callback, so it reads refreshed data. The
        // purchase path below keeps the same order.
        DataCenter.instance.forceRefresh { activity.unlockDramaDialogShow(currentEpisode) }
    }

    override fun onPurchaseRequested(currentEpisode: DramaItem.Episode) {
        DataCenter.instance.forceRefresh { activity.checkUseMovieTicket(currentEpisode) }
    }

    override fun onDramaItemUnlocked(dramaItem: DramaItem) {
        // Replaces the drama item that quit reports and unlock checks later read from the
        // activity.
        activity.dramaItem = dramaItem
    }

    override fun onProgressChanged(progress: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
    }

    /**
     * Within this class this is the only path that shows the lock icon and sets onVideoStatus to
     * 0.
     */
    override fun onVolumeChanged(volume: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        activity.onVideoStatus = 0
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
    }

    override fun onDramaCompleted() {
        // Status 1 posts PlayStateEvent(0) and calls showAOnPause, and the presenter cast throws
        // if it is not a DramaPlayPresenter. Status 0 posts PlayStateEvent(1). Any other value
        // does nothing.
        when (activity.onVideoStatus) {
            1 -> {
                EventBus.getDefault().post(PlayStateEvent(0))
                (activity.presenter as DramaPlayPresenter).showAOnPause(activity)
            }
            0 -> {
                EventBus.getDefault().post(PlayStateEvent(1))
            }
        }
    }

    override fun onRewardClaimed() {
        activity.pauseScanRedPacked()
    }

    override fun onDramaSpeedChanged(speed: Int) {
        // The speed is passed as UnlockCheckCallback's episodeIndex, so that callback's episode
        // checks compare against this value.
        DataCenter.instance.checkLotteryAndLevelWithdraw(UnlockCheckCallback(activity, speed))
    }

    override fun onDramaItemChanged(dramaItem: DramaItem) {
        // Shows the drama-over dialog only once getUserMode2 calls back.
        DataCenter.instance.getUserMode2 { showDramaOverDialog(activity) }
    }

    companion object {

        /**
         * Lets other code show the same drama-over dialog without holding a callback instance.
         */
        fun showDramaOverDialogStatic(activity: DramaPlayActivity) {
            showDramaOverDialog(activity)
        }

        private fun postDialogCloseEvent() {
            EventBus.getDefault().post(PlayStateEvent(1))
        }

        private fun showDramaOverDialog(activity: DramaPlayActivity) {
            // Posts 0 before showing. Both runnables are set before show() so they are in place
            // when the user closes (which posts 1) or confirms (which exits to home).
            EventBus.getDefault().post(PlayStateEvent(0))
            activity.dramaOverDramaDialog.closeRunnable = Runnable { postDialogCloseEvent() }
            activity.dramaOverDramaDialog.openRunnable = Runnable { exitToHome(activity) }
            activity.dramaOverDramaDialog.show()
        }

        /**
         * Navigates through ARouter first, then finishes the play activity so it leaves the back
         * stack.
         */
        private fun exitToHome(activity: DramaPlayActivity) {
            ARouter.getInstance().build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withString(
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                )
                .navigation()
            activity.finish()
        }
    }
}
