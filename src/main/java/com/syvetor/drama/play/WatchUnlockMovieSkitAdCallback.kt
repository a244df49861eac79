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

        OperateModeUtil.getInstance().fetchOperateMode(com.syvetor.drama.play.OnAdLoadedCallback(adController, index))
    }

    override fun onAdClosed() {
        super.onAdClosed()
        if (TextUtils.isEmpty(ticketKey)) {
            index.addMovieTicketSimple(dramaItem, position, episode.episodeIndex.toInt())
        } else {
            index.addMovieTicketVariant1102(dramaItem, position, episode.episodeIndex.toInt(), ticketKey, adController.adInfo.getEcpm().toString(), AInfoAdSourceType.REWARD_VIDEO.type, com.syvetor.drama.play.OnAdClosedCallback)
        }

    }

    override fun onAdError(message: String?) {
        super.onAdError(message)
        onLoadResult(false)
        index.presenterView?.addMovieTicketError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position, episode)
    }


    override fun onAdShowed() {
        super.onAdShowed()
        index.preloadUnlockAd()
        OperateModeUtil.getInstance().fetchOperateMode { mode ->
            if (mode == 5) {
                val redPocketCount = DataCenter.getInstance().getRedPocketCount()
                if (UserUtil.isStatusCode2001(redPocketCount)) {
                    if (index.presenterView != null) {
                        // Clear any showing toast, show the notice, then dismiss it after three seconds
                        DelayedTaskRunner.post(index.getCancelToastAction())
                        ToastUtil.showToast(index.presenterView?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        DelayedTaskRunner.postDelayed(
                            index.getCancelToastAction(),
                            3000L
                        )
                    }
                }
                return@fetchOperateMode
            }

            if (mode == 4) {
                val redPocketCount = DataCenter.getInstance().getRedPocketCount()
                if (index.isUserRestriced(redPocketCount)) {
                    if (index.presenterView != null) {
                        DelayedTaskRunner.post(index.getCancelToastAction())
                        ToastUtil.showToast(index.presenterView?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        DelayedTaskRunner.postDelayed(
                            index.getCancelToastAction(),
                            3000L
                        )
                    }
                    return@fetchOperateMode
                }
            }


            if (mode == 1) {

                val redPocketCount = DataCenter.getInstance().getRedPocketCount()
                if (UserUtil.isStatusCode1102(redPocketCount) ||
                    UserUtil.isStatusCode1103(redPocketCount) ||
                    UserUtil.isStatusCode1107(redPocketCount) ||
                    UserUtil.isStatusCode1106(redPocketCount) ||
                    UserUtil.isStatusCode1108(redPocketCount) ||
                    UserUtil.isStatusCode1104(redPocketCount)
                ) {
                    if (index.presenterView != null) {
                        DelayedTaskRunner.post(index.getCancelToastAction())
                        ToastUtil.showToast(index.presenterView?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        DelayedTaskRunner.postDelayed(
                            index.getCancelToastAction(),
                            3000L
                        )
                    }

                }
            }
        }
    }

}
