/*
 * Hosts a KS drama content page and links its page, video and unlock callbacks to DataCenter
 * unlock requests, DramaTrackReporter events and the host's DramaPlayCallback. lazyFetchData
 * builds the page once user info exists, and each callback first passes through refreshDramaItem
 * so dramaItem is loaded or updated before its work runs. Play start requests an unlock for the
 * new episode and arms a delayed runnable that sends a second unlock request after a share of the
 * video has played; pause, resume and onDestroyView stop, re-arm or cancel it. Ad unlocks park a
 * RewardCallback until dramaRewardArrived or dramaRewardArrivedFail.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.DramaTrackReporter
import unnamed.KsDrama
import unnamed.KsDramaPlayPresenter
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<KsDramaPlayPresenter>(), DramaPlayView {

    /**
     * Set by onVideoPlayStart and by the first continue-entrance report in onVideoPlayResume, so
     * that report is sent at most once and never after a play start.
     */
    var callContinueEntrance = false
    var sessionId: String = ""
    /**
     * Held from showAdIfNeeded until dramaRewardArrived clears it; dramaRewardArrivedFail uses it
     * but leaves it set.
     */
    var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null
    var dramaItem: DramaItem? = null
    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null
    /**
     * Remaining delay before viewDramaFinishRunnable fires: set from the view-finish ratio on play
     * start and reduced by the time played on each pause.
     */
    var currentViewFinishEpisode: Long? = null

    /**
     * moduleName, moduleOrder and searchKeywords are Autowired route extras that are passed
     * unchanged to every DramaTrackReporter call here.
     */
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * A non-empty value is copied into dramaItem.localName and enables the one-time report in
     * onVideoPlayResume.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    /**
     * Non-null only while a view-finish unlock is pending; its own success callback sets it back
     * to null.
     */
    var viewDramaFinishRunnable : Runnable? = null

    override fun newBasePresenter() = KsDramaPlayPresenter()

    /**
     * elapsedRealtime when the current countdown segment started, so pause can subtract the time
     * actually played.
     */
    private var startPlayTime : Long = 0
    private var endPlayTime : Long = 0

    override fun layoutResID() = R.layout.gz_drama_play_ks_fragment

    /**
     * Does nothing when DataCenter has no user info, so the content page is never built or shown.
     */
    override fun lazyFetchData() {
        val userInfo = DataCenter.instance.getUserInfo()
        userInfo?.let {
            loadTubeContentPage = ComponentManager.Companion.getInstance().getKsDramaService().loadContentPage(it, object : GZKsContentPage.PageListener {
                override fun onPageResume(ksDrama: KsDrama?) {

                }

                override fun onPageEnter(gzDrama: KsDrama?) {
                    // refreshDramaItem runs the lambda only after dramaItem exists, which may be
                    // after an async detail request.
                    refreshDramaItem(gzDrama) {
                        dramaItem?.localName = continueEntrance
                    }
                }

                override fun onPagePause(gzDrama: KsDrama?) {

                }

                override fun onPageLeave(gzDrama: KsDrama?) {

                }

            }, object : GZKsContentPage.VideoListener {
                override fun onVideoPlayStart(gzKsDrama: KsDrama?) {
                    refreshDramaItem(gzKsDrama) {
                        // pendingIndex is read here before it is updated below, so this report
                        // only fires when an earlier episode already set it.
                        dramaItem?.pendingIndex?.let { DramaTrackReporter.trackOpen(dramaItem, moduleName, moduleOrder, searchKeywords)}
                        DramaNotificationManagement.getInstance().registerPlayerListener()
                        // Cancels a countdown left over from the previous episode before a new one
                        // is armed.
                        if (viewDramaFinishRunnable != null) {
                            DelayedTaskRunner.removeCallbacks(viewDramaFinishRunnable)
                        }
                        callContinueEntrance = true
                        dramaItem?.localName = continueEntrance
                        dramaItem?.gzKsDrama?.let { drama ->
                            drama.info?.let { episode ->
                                dramaPlayCallBack?.onEpisodeLocked(episode.episodeNumber)
                                val pendingIndex = dramaItem!!.pendingIndex
                                // Matching pendingIndex means this episode was already unlocked,
                                // for example by dramaRewardArrived, so no second type 1 request
                                // is sent.
                                if (pendingIndex != null && pendingIndex == episode.episodeNumber) {
                                    //本集已解锁,不需要调用解锁接口
                                } else {
                                    DataCenter.instance.requestUnlockEpisode(dramaItem!!, episode.tubeId.toString(), episode.episodeNumber, 1, episode.title, "",
                                        2,
                                        onUnlockSuccess = {
                                            dramaItem?.let { item -> dramaPlayCallBack?.onDramaItemChanged(item) }
                                        },
                                        onError = {
                                            dramaPlayCallBack?.onDramaSpeedChanged(episode.episodeNumber)
                                        })
                                }
                                // Recorded whatever the unlock request's outcome, so
                                // onVideoPlayCompleted and the check above compare against this
                                // episode.
                                dramaItem!!.pendingIndex = episode.episodeNumber
                                DramaTrackReporter.trackResume(dramaItem, moduleName, moduleOrder, searchKeywords)
                                DataCenter.instance.getViewFinishEpisodeRatio {
                                    // Example: ratio 0.8 with videoDuration 60000 gives 48000,
                                    // which is passed straight to postDelayed below as the delay.
                                    currentViewFinishEpisode = (it * drama.videoDuration).toLong()
                                    if (viewDramaFinishRunnable != null) {
                                        DelayedTaskRunner.removeCallbacks(viewDramaFinishRunnable)
                                    }
                                    viewDramaFinishRunnable = Runnable {
                                        // Reads drama.info again when it fires, so it uses
                                        // whatever info the drama holds at that moment, with
                                        // request type 2 in place of 1.
                                        DataCenter.instance.requestUnlockEpisode(dramaItem!!, drama.info!!.tubeId.toString(), drama.info!!.episodeNumber, 2, drama.info!!.title, "",
                                            2,
                                            { viewDramaFinishRunnable = null }, {})
                                    }
                                    startPlayTime = SystemClock.elapsedRealtime()
                                    DelayedTaskRunner.postDelayed(viewDramaFinishRunnable!!, currentViewFinishEpisode!!)
                                }
                            }
                        }
                    }
                }

                override fun onVideoPlayCompleted(gzKsDrama: KsDrama?) {
                    // Only the episode recorded as pending is reported to the host on completion.
                    if (dramaItem != null && dramaItem?.pendingIndex == gzKsDrama?.info?.episodeNumber) {
                        dramaItem?.let { it1 -> dramaPlayCallBack?.onDramaItemChanged(it1) }
                    }
                }

                override fun onVideoPlayProgress(
                    gzKsDrama: KsDrama?,
                    currentPlayTime: Int,
                    totalDuration: Int
                ) {

                }

                override fun onVideoPlayPaused(gzKsDrama: KsDrama?) {
                    if (viewDramaFinishRunnable != null) {
                        DelayedTaskRunner.removeCallbacks(viewDramaFinishRunnable)
                    }
                    if (currentViewFinishEpisode != null) {
                        // Example: 48000 remaining and a pause 20000 after startPlayTime leave
                        // 28000 for resume to repost.
                        currentViewFinishEpisode = currentViewFinishEpisode!! - (SystemClock.elapsedRealtime() - startPlayTime)
                    }
                }

                override fun onVideoPlayResume(gzKsDrama: KsDrama?) {
                    if (viewDramaFinishRunnable != null) {
                        if (currentViewFinishEpisode != null) {
                            // A negative remainder means the threshold has already passed, so the
                            // unlock runs at once and the return skips the tracking below.
                            if (currentViewFinishEpisode!! < 0L) {
                                viewDramaFinishRunnable!!.run()
                                return
                            } else {
                                // Restarts the segment clock so the next pause subtracts only time
                                // played since this resume.
                                startPlayTime = SystemClock.elapsedRealtime()
                                DelayedTaskRunner.postDelayed(viewDramaFinishRunnable!!, currentViewFinishEpisode!!)
                            }
                        }
                    }

                    if (TextUtils.isEmpty(continueEntrance) == false && !callContinueEntrance) {
                        DramaTrackReporter.trackEventFiftyFour(dramaItem, moduleName, moduleOrder, searchKeywords)
                        callContinueEntrance = true
                    }
                }

            }, object : GZKsContentPage.InteractListener {
                // A null drama returns without invoking rewardCallback at all.
                override fun showAdIfNeeded(act: Activity?, gzKsDrama: KsDrama?, rewardCallback: GZKsContentPage.InteractListener.RewardCallback?) {
                    if (gzKsDrama != null) {
                        refreshDramaItem(gzKsDrama) {
                            val episode = dramaItem?.getEpisode(gzKsDrama.info!!.episodeNumber)
                            // An episode missing from dramaItem counts as locked, so the host is
                            // asked to unlock it and the callback is saved for dramaRewardArrived.
                            if (episode == null || episode.locked) {
                                this@KSDramaPlayFragment.rewardCallback = rewardCallback
                                val drama = gzKsDrama.info!!
                                dramaPlayCallBack?.onUnlockRequested(DramaItem.Episode.create(drama.episodeNumber, drama.isLocked))

                            } else {
                                // An already unlocked episode is granted at once, without asking
                                // the host.
                                rewardCallback?.onRewardArrived()
                            }
                        }
                    }
                }

                override fun needUnlock(gzKsDrama: KsDrama?): Boolean {
                    // True when info or isLocked is null; only an explicit false skips unlocking.
                    return gzKsDrama?.info?.isLocked != false
                }

            })

            loadTubeContentPage?.let {
                // commitAllowingStateLoss lets the swap go ahead even if state was already saved,
                // at the cost of losing it from that saved state.
                childFragmentManager.beginTransaction().replace(R.id.fl_container, it.getFragment()).commitAllowingStateLoss()
            }
        }
    }

    /**
     * When both dramaItem and gzKsDrama are null, nothing happens and callback never runs;
     * otherwise the host is told about the item before callback runs.
     */
    private fun refreshDramaItem(gzKsDrama: KsDrama?, callback: () -> Unit) {
        if (dramaItem == null) {
            if (gzKsDrama != null) {
                DataCenter.instance.requestDramaDetailKS(gzKsDrama) {
                    dramaItem = it
                    dramaPlayCallBack?.onDramaItemUnlocked(dramaItem!!)
                    callback()
                }
            }
        } else {
            // Overwrites the drama on the existing item, even with null, rather than fetching
            // details again.
            dramaItem!!.gzKsDrama = gzKsDrama
            dramaPlayCallBack?.onDramaItemUnlocked(dramaItem!!)
            callback()
        }
    }

    fun dramaRewardArrived(unlockedEpisode: DramaItem.Episode, dramaMovieTicketBalanceBean: MovieTicketBalanceBean?) {
        // Ignores rewards that arrive after the fragment has been detached.
        if (isDetached) {
            return
        }
        // Copied to a local because the field is cleared at the end of this method, before the
        // async unlock success handler needs it.
        val callback = rewardCallback
        if (callback != null) {
            if (dramaMovieTicketBalanceBean != null) {
                DramaTrackReporter.trackMovieTicketBalance(dramaMovieTicketBalanceBean.dramaItem, moduleName, moduleOrder, searchKeywords, dramaMovieTicketBalanceBean)
            } else {
                DramaTrackReporter.trackMovieTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            if (dramaItem != null) {
                val gzDrama = dramaItem!!.gzKsDrama

                gzDrama?.run {
                    if (gzDrama.info != null) {
                        // Setting pendingIndex first makes the next onVideoPlayStart for this
                        // episode skip its own type 1 request.
                        dramaItem!!.pendingIndex = info!!.episodeNumber
                        val episode = info
                        DataCenter.instance.requestUnlockEpisode(dramaItem!!, episode!!.tubeId.toString(), episode.episodeNumber, 1, episode.title, "",
                            2,
                            onUnlockSuccess = {
                                callback.onRewardArrived()
                            },
                            onError = {
                                dramaPlayCallBack?.onDramaSpeedChanged(episode.episodeNumber)
                            })
                    }
                }
            }
            // Cleared even when dramaItem or its drama info is missing, in which case the callback
            // is never invoked.
            rewardCallback = null
        }
    }

    fun dramaRewardArrivedFail(unlockedEpisode: DramaItem.Episode) {
        if (rewardCallback != null) {
            rewardCallback!!.onRewardFail(2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so PlayStateEvents stop once the view is
        // gone.
        EventBus.getDefault().unregister(this)

        if (viewDramaFinishRunnable != null) {
            // Stops a pending view-finish unlock from firing after the view is destroyed.
            DelayedTaskRunner.removeCallbacks(viewDramaFinishRunnable)
        }

        ComponentManager.Companion.getInstance().getKsDramaService().release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(playStateEvent: PlayStateEvent) {
        DelayedTaskRunner.runOnMainThread {
            // State 0 pauses; every other value resumes.
            if (playStateEvent.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    private fun resumeVideo() {
        ComponentManager.Companion.getInstance().getKsDramaService().resume()

        // Reported on every resume from a PlayStateEvent, unlike the one-time report in
        // onVideoPlayResume.
        DramaTrackReporter.trackEventFiftyFour(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    private fun pauseVideo() {
        ComponentManager.Companion.getInstance().getKsDramaService().pause()
        DramaTrackReporter.trackEventFiftyThree(dramaItem, moduleName, moduleOrder, searchKeywords)
    }
}
