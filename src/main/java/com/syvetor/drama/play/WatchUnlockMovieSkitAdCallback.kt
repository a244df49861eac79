/*
 * Handles the lifecycle of a reward ad that unlocks an episode. On load, it reports success to the
 * caller and passes the controller and presenter to a loaded-callback through the operate-mode
 * fetch. On close, it asks the presenter to add a movie ticket. On error, it reports failure and
 * tells the presenter view. On show, it preloads the next unlock ad and, depending on the fetched
 * operate mode and the red pocket status, may show a notice toast for three seconds.
 */
package com.syvetor.drama.play

import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AdCallback4
import unnamed.AdController
import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.ToastUtil

/**
 * The caller supplies `onLoadResult` to learn whether the ad loaded, and `position` with `episode`
 * identify the episode being unlocked.
 */
internal class WatchUnlockMovieSkitAdCallback(
    private val onLoadResult: (Boolean) -> Unit,
    private val index: DramaPlayPresenter,
    private val position: Int,
    private val episode: DramaItem.Episode,
    private val adController: AdController,
    private val ticketKey: String?,
    private val dramaItem: DramaItem,

) : AdCallback4() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        onLoadResult(true)

        OperateModeUtil.getInstance().fetchOperateMode(WatchUnlockMovieSkitAdLoadedCallback(adController, index))
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // `TextUtils.isEmpty` is true for both null and "", so either value takes the plain ticket
        // call.
        if (TextUtils.isEmpty(ticketKey)) {
            index.addMovieTicket(dramaItem, position, episode.episodeIndex.toInt())
        } else {
            // With a key, the ad's eCPM is sent as a string along with the reward-video source
            // type, and `OnAdClosedCallback` receives the result.
            index.addMovieTicket1102(dramaItem, position, episode.episodeIndex.toInt(), ticketKey, adController.adInfo.getEcpm().toString(), AInfoAdSourceType.REWARD_VIDEO.type, OnAdClosedCallback)
        }

    }

    override fun onAdError(message: String?) {
        super.onAdError(message)
        // The error is reported only when the presenter view is non-null, because of the safe
        // call.
        onLoadResult(false)
        index.getPresenterView()?.addMovieTicketError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position, episode)
    }


    override fun onAdShowed() {
        super.onAdShowed()
        // Preloading when this ad shows starts loading the next unlock ad before this one closes.
        index.preloadUnlockAd()
        // The mode holds one value, so at most one of the 5, 4 and 1 branches runs, and any other
        // mode does nothing.
        OperateModeUtil.getInstance().fetchOperateMode { mode ->
            if (mode == 5) {
                val redPocketCount = DataCenter.getInstance().getRedPocketCount()
                // In mode 5, the toast appears only when the red pocket count passes the 2001
                // status check.
                if (UserUtil.isStatusCode2001(redPocketCount)) {
                    if (index.getPresenterView() != null) {
                        // Clear any showing toast, show the notice, then dismiss it after three seconds
                        DelayedTaskRunner.post(index.cancelToastRunnable)
                        ToastUtil.showToast(index.getPresenterView()?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        DelayedTaskRunner.postDelayed(
                            index.cancelToastRunnable,
                            3000L
                        )
                    }
                }
                return@fetchOperateMode
            }

            if (mode == 4) {
                val redPocketCount = DataCenter.getInstance().getRedPocketCount()
                // In mode 4, the presenter's restriction check decides whether the toast appears.
                if (index.isUserRestriced(redPocketCount)) {
                    if (index.getPresenterView() != null) {
                        DelayedTaskRunner.post(index.cancelToastRunnable)
                        ToastUtil.showToast(index.getPresenterView()?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        DelayedTaskRunner.postDelayed(
                            index.cancelToastRunnable,
                            3000L
                        )
                    }
                    return@fetchOperateMode
                }
            }


            if (mode == 1) {

                val redPocketCount = DataCenter.getInstance().getRedPocketCount()
                // In mode 1, any one of the six status checks on the red pocket count is enough to
                // show the toast.
                if (UserUtil.isStatusCode1102(redPocketCount) ||
                    UserUtil.isStatusCode1103(redPocketCount) ||
                    UserUtil.isStatusCode1107(redPocketCount) ||
                    UserUtil.isStatusCode1106(redPocketCount) ||
                    UserUtil.isStatusCode1108(redPocketCount) ||
                    UserUtil.isStatusCode1104(redPocketCount)
                ) {
                    if (index.getPresenterView() != null) {
                        DelayedTaskRunner.post(index.cancelToastRunnable)
                        ToastUtil.showToast(index.getPresenterView()?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        DelayedTaskRunner.postDelayed(
                            index.cancelToastRunnable,
                            3000L
                        )
                    }

                }
            }
        }
    }

}

// 看完解锁广告后加电影票的结果：成功与失败都已由 presenter 的视图处理
internal object OnAdClosedCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
