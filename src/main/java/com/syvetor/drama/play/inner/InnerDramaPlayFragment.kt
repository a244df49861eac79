/*
 * Plays one drama's episodes in an InnerDramaPlayView and reports playback to the host activity
 * through dramaPlayCallBack. After the lazy load, lazyFetchData wires the views and the player's
 * control callback, then asks the presenter for the drama detail; requestDramaDetailResult stores
 * the DramaItem and feeds the player one EpisodeItem per episode. From then on the player's
 * callbacks drive unlock requests, tracking events and a timer (viewDramaFinishRunnable) that
 * counts down only while playback runs. Locked episodes are held until dramaRewardArrived runs the
 * stored showAdIfNeededCallback. Registration in onViewCreated is undone in onDestroyView, which
 * also saves the playback position.
 */
package com.syvetor.drama.play.inner

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DebugConfig
import unnamed.DelayedTaskRunner
import unnamed.DimenUtil
import unnamed.DramaPlayView
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.EpisodeItem
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.ProgressRecordManager
import unnamed.StringDecoder
import unnamed.TextUtil

@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaPlayView {

    companion object {
        /**
         * Built from a decoded prefix plus the simple name of InnerDramaPlayView; it is read only
         * into a local in onInterceptPlay.
         */
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + InnerDramaPlayView::class.java.simpleName
    }

    /**
     * Copied into dramaItem.displayTitle when the detail arrives, unless DataCenter holds a last
     * drama.
     */
    var sessionId: String = ""
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null

    /**
     * These three route values are passed as tracking context to every DramaTrackReporter call.
     */
    @Autowired(name = "MODULE_ORDER") @JvmField var moduleOrder: Int = 0
    @Autowired(name = "MODULE_NAME") @JvmField var moduleName: String = ""
    @Autowired(name = "SEARCH_KEYWORDS") @JvmField var searchKeywords: String = ""

    /**
     * Used both for the detail request and for each episode unlock request.
     */
    @Autowired(name = "DRAMA_ID") @JvmField var dramaId: String = ""
    /**
     * Stored as item.localName on every episode start; a non-empty value makes onPlayStarted send
     * one extra play report.
     */
    @Autowired(name = "CONTINUE_ENTRANCE") @JvmField var continueEntrance: String = ""

    /**
     * Each lookup runs on first access and its result is cached, null included, so these must
     * first be read after the view exists.
     */
    internal val innerDramaPlayView by lazy { view?.findViewById<InnerDramaPlayView>(R.id.inner_drama_play_view) }
    private val dramaTitle by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    private val flBottom by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode by lazy { view?.findViewById<TextView>(R.id.select_episode) }
    private val flBottom2 by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2 by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }
    internal val ivArrow by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    internal val topDramaEpisode by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }

    internal val dp16 = DimenUtil.getDimensionPx(R.dimen.gz_dp_16)
    internal val dp62 = DimenUtil.getDimensionPx(R.dimen.gz_dp_62)
    /**
     * Set by pauseVideo and cleared by resumeVideo; while true, onResume leaves the player paused,
     * so a pause for the episode dialog or a PlayStateEvent survives a lifecycle resume.
     */
    private var needPauseVideo: Boolean = false
    /**
     * Unlock continuation handed over by the player in onInterceptPlay; dramaRewardArrived runs it
     * once and clears it.
     */
    private var showAdIfNeededCallback: Runnable? = null
    internal var dramaItem: DramaItem? = null

    private var endPlayTime: Long = 0
    /**
     * Elapsed-realtime mark of the latest episode start or play start, used to charge watched time
     * against currentViewFinishEpisode.
     */
    private var startPlayTime: Long = 0
    private var startPlayTimeByRecord: Long = 0

    /**
     * Once true, the entrance-based play report in onPlayStarted is not sent again.
     */
    private var callContinueEntrance = false
    /**
     * Marks a pause or resume caused by pauseVideo or resumeVideo, so the next selection or play
     * start sends its tracking event once and resets the flag.
     */
    private var passivePause = false
    private var passiveResume = false

    /**
     * Main-thread handler whose pending work is cleared before any programmatic episode jump and
     * when the view is destroyed.
     */
    internal val resumePauseHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Run through DelayedTaskRunner after currentViewFinishEpisode milliseconds of actual
     * playback; cancelled on selection, episode start, play error and view destruction.
     */
    internal var viewDramaFinishRunnable: Runnable? = null
    /**
     * Episodes in this list skip the lock check in shouldInterceptPlay even if the drama still
     * reports them locked.
     */
    internal val hasUnLockList = mutableListOf<DramaItem.Episode>()
    /**
     * Remaining play time in milliseconds before viewDramaFinishRunnable fires; null means no
     * countdown, and a new episode start resets it to null.
     */
    internal var currentViewFinishEpisode: Long? = null
    /**
     * Only going to the background does anything: the current position is saved against the
     * current drama.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(p0: Activity?) {
            // do nothing
        }

        override fun onBackground(p0: Activity?) {
            innerDramaPlayView?.let {
                dramaItem?.let { item ->
                    ProgressRecordManager.getInstance().setCurrentDramaItem(item)
                    ProgressRecordManager.getInstance().updateProgress(it.getCurrentPosition())
                }
            }
        }
    }

    /**
     * Pauses the player and sets needPauseVideo so onResume does not restart it.
     */
    private fun pauseVideo() {
        passivePause = true
        innerDramaPlayView?.pause3()
        needPauseVideo = true
    }

    /**
     * Playback restarts at once only while the fragment is resumed; otherwise clearing
     * needPauseVideo lets the next onResume restart it.
     */
    internal fun resumeVideo() {
        passiveResume = true
        if (isResumed) {
            innerDramaPlayView?.resume()
        }
        needPauseVideo = false
    }

    /**
     * Called when an unlock reward completes; ignored once the fragment is detached.
     */
    fun dramaRewardArrived(finishedEpisode: DramaItem.Episode, rewardInfo: MovieTicketBalanceBean?) {
        if (isDetached) {
            return
        }

        // 仅拼接日志文本，未输出
        val rewardMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finishedEpisode
        val callbackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (showAdIfNeededCallback == null)
        // The episode is unlocked first so the jump or continuation below is not intercepted
        // again.
        finishedEpisode.locked = false
        // With no continuation waiting, the reward did not come from a play interception, so
        // pending handler work is dropped and the player jumps to the episode; episodeIndex must
        // be non-null here.
        if (showAdIfNeededCallback == null) {
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.selectEpisode(finishedEpisode.episodeIndex!!)
        }

        showAdIfNeededCallback?.let {
            // The balance report uses the reward's own drama item when one came back, else the
            // fragment's item; the continuation then runs once and is cleared.
            if (rewardInfo != null) {
                DramaTrackReporter.trackMovieTicketBalance(
                    rewardInfo.dramaItem,
                    moduleName, moduleOrder, searchKeywords, rewardInfo
                )
            } else {
                DramaTrackReporter.trackMovieTicketBalance(
                    dramaItem,
                    moduleName, moduleOrder, searchKeywords, null
                )
            }
            it.run()
            showAdIfNeededCallback = null
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_inner_drama_play_fragment
    }

    override fun lazyFetchData() {
        // Status codes 1 to 3 pick the second bottom bar, any other status the first.
        UserUtil.needShowNewUserRedPocket { _, status ->
            val targetView = if (UserUtil.isStatusCode1(status)
                || UserUtil.isStatusCode2(status)
                || UserUtil.isStatusCode3(status)
            ) flBottom2 else flBottom
            targetView?.apply {
                visibility = View.VISIBLE

                // Posted so the bar has been measured; when the navigation bar shows, the height
                // drops by 16dp, e.g. 200 px becomes 152 px at 48 px per 16dp.
                post {
                    activity?.apply {
                        if (BarUtils.isNavBarVisible(window)) {
                            layoutParams.height = height - DimenUtil.getDimensionPx(R.dimen.gz_dp_16)
                            requestLayout()
                        }
                    }
                }
            }
        }
        // The arrow closes the player through the host callback.
        ivArrow?.setOnClickListener {
            dramaPlayCallBack?.closeOnClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        OperateModeUtil.getInstance().fetchOperateMode {
            // In operate mode 5 the arrow and the top episode label both get a 62dp top margin
            // after layout; every other mode hands the decision to ArrowMarginCallback.
            if (it == 5) {
                ivArrow?.apply {
                    post {
                        (layoutParams as FrameLayout.LayoutParams).topMargin = dp62
                        requestLayout()
                    }
                }

                topDramaEpisode?.apply {
                    post {
                        (layoutParams as FrameLayout.LayoutParams).topMargin = dp62
                        requestLayout()
                    }
                }
            } else {
                DataCenter.getInstance().checkLotteryAndLevelWithdraw(ArrowMarginCallback(this))
            }
        }

        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        innerDramaPlayView?.let { playView ->
            playView.setControlCallback(object : InnerDramaPlayView.ControlCallback {
                // The countdown stops and the time watched since startPlayTime is charged to it,
                // e.g. 30000 ms left and 12000 ms played leaves 18000.
                override fun onEpisodeSelected(episode: Int) {
                    val item = dramaItem ?: return
                    viewDramaFinishRunnable?.let {
                        DelayedTaskRunner.cancel(it)
                    }
                    currentViewFinishEpisode?.let {
                        currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                    }

                    // A pause caused by pauseVideo is reported here once, then the flag is
                    // cleared.
                    if (passivePause) {
                        DramaTrackReporter.trackEventFiftyThree(
                            item,
                            moduleName, moduleOrder, searchKeywords
                        )
                        passivePause = false
                    }
                    // Forwards the drama's stored current episode, not the episode argument.
                    dramaPlayCallBack?.onEpisodeSelected(item.gzZpDrama.current)
                }

                override fun onEpisodeStarted(episode: Int) {
                    val item = dramaItem ?: return
                    // Progress is reset to -1 before the new episode is recorded as current.
                    ProgressRecordManager.getInstance().updateProgress(-1)
                    dramaEpisode?.text = "$episode" + ""
                    topDramaEpisode?.text = "$episode" + ""
                    DramaNotificationManagement.getInstance().registerPlayerListener()
                    item.gzZpDrama?.current = episode
                    dramaPlayCallBack?.onEpisodeLocked(episode)
                    callContinueEntrance = true
                    startPlayTimeByRecord = SystemClock.elapsedRealtime()

                    // A new episode drops any countdown left from the previous one; the duration
                    // request below can set up a fresh one.
                    currentViewFinishEpisode = null
                    viewDramaFinishRunnable?.let {
                        DelayedTaskRunner.cancel(it)
                    }
                    startPlayTime = SystemClock.elapsedRealtime()

                    // pendingIndex keeps the started episode for setLastLockDramaIndex and the
                    // completion check.
                    item.pendingIndex = episode
                    item.localName = continueEntrance
                    item.gzZpDrama?.apply {
                        DataCenter.getInstance().requestUnlockEpisode(
                            item,
                            dramaId, current, 1, dramaName, playUrl,
                            3,
                            UnlockSuccessCallback(this@InnerDramaPlayFragment, item, this),
                            UnlockFailureCallback(this@InnerDramaPlayFragment, this)
                        )
                    }
                    innerDramaPlayView?.let {
                        DataCenter.getInstance().getViewFinishEpisodeRatio(ViewDurationCallback(this@InnerDramaPlayFragment, it, item))
                    }
                }

                // Only finishing the last episode, where pendingIndex equals maxEpisodeNo,
                // notifies the host.
                override fun onPlayCompleted(episode: Int) {
                    val item = dramaItem ?: return
                    if (item.pendingIndex == item.gzZpDrama.maxEpisodeNo) {
                        dramaPlayCallBack?.onDramaItemChanged(item)
                    }
                }

                override fun onPlayStarted(episode: Int) {
                    val item = dramaItem ?: return
                    startPlayTimeByRecord = SystemClock.elapsedRealtime()
                    startPlayTime = SystemClock.elapsedRealtime()
                    // Resumes the countdown with the remaining time; a negative remainder fires
                    // the runnable at once, and a null remainder leaves nothing scheduled.
                    viewDramaFinishRunnable?.let {
                        currentViewFinishEpisode?.let { timeMillis ->
                            if (timeMillis < 0) {
                                viewDramaFinishRunnable?.run()
                            } else {
                                DelayedTaskRunner.postDelayed(it, timeMillis)
                            }
                        }
                    }

                    if (passiveResume) {
                        DramaTrackReporter.trackEventFiftyFour(
                            item, moduleName, moduleOrder, searchKeywords)
                        passiveResume = false
                    }

                    // 带入口来源时，只上报一次播放
                    if (!TextUtils.isEmpty(item.localName) && !callContinueEntrance) {
                        DramaTrackReporter.trackEventFiftyFour(
                            item, moduleName, moduleOrder, searchKeywords
                        )
                        callContinueEntrance = true
                    }
                    // Any pause flag left over is cleared when playback starts.
                    passivePause = false

                    dramaPlayCallBack?.onProgressChanged(item.gzZpDrama.current)
                }

                override fun onPlayPaused(episode: Int) {
                    dramaPlayCallBack?.onVolumeChanged(episode)
                }

                // With no drama loaded nothing is intercepted; an episode in hasUnLockList also
                // plays, and all others follow isEpisodeLocked. The return inside forEach leaves
                // the whole method.
                override fun shouldInterceptPlay(episode: Int): Boolean {
                    dramaItem?.apply {
                        hasUnLockList.forEach {
                            if (it?.episodeIndex != null && it.episodeIndex == episode) {
                                return false
                            }
                        }
                        return isEpisodeLocked(episode)
                    } ?: return false
                }

                // An episode number the drama does not know is ignored and its continuation is not
                // kept; otherwise the continuation replaces any earlier one and the host is asked
                // to unlock.
                override fun onInterceptPlay(nextEpisode: Int, afterUnLockCallback: Runnable?) {
                    val item = dramaItem ?: return
                    val episodeObj = item.getEpisode(nextEpisode)
                    episodeObj?.apply {
                        showAdIfNeededCallback = afterUnLockCallback

                        // 仅拼接日志文本，未输出
                        val tag = TAG
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + afterUnLockCallback +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextEpisode
                        dramaPlayCallBack?.onUnlockRequested(episodeObj)
                    }
                }

                @SuppressLint("")
                override fun onPlayError(position: Int) {
                    // The countdown stops; the error is tracked only when an episode has started,
                    // then the position goes to the host.
                    viewDramaFinishRunnable?.let {
                        DelayedTaskRunner.cancel(it)
                    }

                    dramaItem?.apply {
                        if (pendingIndex != null) {
                            DramaTrackReporter.trackEventFiftySix(
                                dramaItem,
                                moduleName, moduleOrder, searchKeywords
                            )
                        }
                    }
                    dramaPlayCallBack?.onDramaSelected(position)
                }
            })

            // Touching the video is forwarded to the host as onDramaCompleted.
            innerDramaPlayView?.setOnVideoTouchClickListener {
                dramaPlayCallBack?.onDramaCompleted()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // 请求剧集详情
            presenter.requestDramaDetail(dramaId)
        }
    }

    /**
     * Undoes the registrations from onViewCreated, then saves the position before release, because
     * the position is read from the player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)

        resumePauseHandler.removeCallbacksAndMessages(null)

        innerDramaPlayView?.let {
            ProgressRecordManager.getInstance().setCurrentDramaItem(dramaItem)
            ProgressRecordManager.getInstance().updateProgress(it.getCurrentPosition())
        }

        innerDramaPlayView?.release()
        viewDramaFinishRunnable?.apply {
            DelayedTaskRunner.cancel(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses on every lifecycle pause; onResume decides whether to restart.
        innerDramaPlayView?.pause3()
    }

    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            // Skipped while needPauseVideo is set, so a pause from pauseVideo survives a lifecycle
            // resume.
            innerDramaPlayView?.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister calls in onDestroyView.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    /**
     * A null result shows toasts and leaves the screen; otherwise the item is registered, stored
     * and used to fill the labels and the player's list.
     */
    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        if (dramaItem == null) {
            if (DebugConfig.isDebug()) ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        ProgressRecordManager.getInstance().setCurrentDramaItem(dramaItem)
        dramaPlayCallBack?.onDramaItemUnlocked(dramaItem)

        this.dramaItem = dramaItem
        UserUtil.needShowNewUserRedPocket { _, status ->
            val targetView = if (UserUtil.isStatusCode1(status)
                || UserUtil.isStatusCode2(status)
                || UserUtil.isStatusCode3(status)) selectEpisode2 else selectEpisode
            targetView?.apply {
                setOnClickListener {
                    DramaTrackReporter.trackEventFiftySix(
                        dramaItem,
                        moduleName, moduleOrder, searchKeywords
                    )

                    // 打开选集弹窗时暂停视频
                    pauseVideo()
                    activity?.let { activity ->
                        SelectEpisodeDialog.show(
                            activity,
                            dramaItem,
                            DramaDetailCallback(this@InnerDramaPlayFragment, dramaItem),
                            {},
                            {}
                        )
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

        // The drama name is passed to truncate with a limit of 15, and the result feeds every
        // title label.
        val title = TextUtil.truncate(dramaItem.gzZpDrama.dramaName, 15)
        dramaTitle?.text = title
        dramaStatus?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "${dramaItem.gzZpDrama.current}" + ""
        topDramaEpisode?.text = "${dramaItem.gzZpDrama.current}" + ""
        dramaEpisodeDesc?.text = "$title" +
                "${dramaItem.gzZpDrama.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        dramaEpisodeTitle?.text = title
        dramaEpisodeTotal?.text = "${dramaItem.gzZpDrama.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val dataCenter = DataCenter.getInstance()
        // The per-episode award is multiplied by maxEpisodeNo and converted with toInt, so any
        // fraction is dropped.
        dataCenter.getEpisodeBalanceAward {
            dramaEpisodeMoreMoney?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (it * dramaItem.gzZpDrama.maxEpisodeNo).toInt() + ""
        }

        // 记录当前的displayTitle
        dramaItem.displayTitle = sessionId

        // 记录返回的displayTitle
        if (dataCenter.getLastDrama() != null) {
            // this.dramaItem is the same object as the parameter here, so a stored last drama's
            // displayTitle replaces sessionId, and the current drama is cleared before it is set
            // again.
            this.dramaItem?.displayTitle = dataCenter.getLastDrama()?.displayTitle
            dataCenter.setCurrentDrama(null);
        } else {
            this.dramaItem?.displayTitle = dramaItem.displayTitle
        }

        dataCenter.setCurrentDrama(this.dramaItem)

        DramaNotificationManagement.getInstance().registerDataListener()

        // One EpisodeItem for each number from 1 to maxEpisodeNo, each URL made by putting that
        // number into playUrl; the list is empty when maxEpisodeNo is below 1. Playback starts at
        // the stored current episode.
        innerDramaPlayView?.apply {
            val data = mutableListOf<EpisodeItem>()
            (1..dramaItem.gzZpDrama.maxEpisodeNo).forEach {
                data.add(EpisodeItem().apply {
                    episodeId = dramaItem.gzZpDrama?.dramaId
                    url = dramaItem.gzZpDrama?.playUrl?.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "$it")
                    index = it
                    episode = dramaItem.getEpisode(it)
                })
            }
            setVideoList(data, dramaItem.gzZpDrama.current)
        }
    }

    /**
     * Jumps back to the episode in pendingIndex; does nothing if detached, with no drama, with no
     * gzZpDrama, or with no pending index.
     */
    fun setLastLockDramaIndex() {
        if (isDetached) {
            return
        }
        dramaItem?.apply {
            gzZpDrama ?: return
            pendingIndex?.apply {
                resumePauseHandler.removeCallbacksAndMessages(null)
                innerDramaPlayView?.selectEpisode(this)
            }
        }
    }

    /**
     * Delivered on the main thread and then posted again through DelayedTaskRunner; state 0 pauses
     * and any other state resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: PlayStateEvent) {
        DelayedTaskRunner.post {
            if (event.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    override fun newBasePresenter(): InnerDramaPlayPresenter {
        return InnerDramaPlayPresenter(this)
    }

}
