/*
 * Shows one drama's episodes by embedding a player widget's child fragment and connecting the
 * player's events to unlocking, tracking and watch-time recording. lazyFetchData asks the
 * presenter for the drama's details by id. requestDramaDetailResult then fills the header texts,
 * wires the episode picker and hands the item to the presenter, and
 * requestDramaDetailResultDpWidget adds the widget's fragment to the container. Watch time is
 * counted in cumulativeViewsMiss from the span clock startPlayTimeByRecord, saved through
 * LocalStatsStore on background and view destruction, and read back once on first play to seek
 * near the saved spot. Pausing and resuming go through pauseVideo and resumeVideo, driven by
 * PlayStateEvent posts and the passivePause, passiveResume and needPauseVideo flags.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import com.syvetor.drama.play.DramaPlayActivity.DramaPlayCallback
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DebugConfig
import unnamed.DelayedTaskRunner
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaItem.Episode
import unnamed.DramaTrackReporter
import unnamed.DramaPlayView
import unnamed.DramaWidget
import unnamed.FileLogger
import unnamed.IGZDPDramaListener
import unnamed.IGZDPDramaListener.Callback
import unnamed.LocalStatsStore
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.TextUtil

@Route(path = "/Drama/CSJDramaPlayFragment")
@SuppressLint("UseRequireInsteadOfGet")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaPlayView {
    /**
     * Sent to the presenter in lazyFetchData and, as a string, to requestUnlockEpisode on every
     * play.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    /**
     * moduleName, moduleOrder and searchKeywords are passed together to every DramaTrackReporter
     * call in this class.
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
     * Copied into item.localName on each play; when non-empty, the first resume that comes before
     * any play also reports trackEventFiftyFour.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    /**
     * Stays null until a non-null detail result arrives, so recording watch time before then
     * passes null to LocalStatsStore.
     */
    private var dramaItem: DramaItem? = null
    var gzDPWidget: DramaWidget? = null
    /**
     * Start of the current play segment; pause uses it to shrink the remaining delay in
     * currentViewFinishEpisode.
     */
    private var startPlayTime: Long = 0
    private var endPlayTime: Long = 0
    /**
     * Set by pauseVideo so the next player pause is reported as event fifty-three; cleared after
     * that report and on every resume.
     */
    private var passivePause = false
    /**
     * Set by resumeVideo so the next player resume is reported as event fifty-four, then cleared.
     */
    private var passiveResume = false
    /**
     * While true, onResume leaves the embedded fragment paused, and the next onDPVideoPlay pauses
     * it again right away.
     */
    private var needPauseVideo = false
    var dramaPlayCallBack: DramaPlayCallback? = null
    /**
     * Kept from onRequestDetail until dramaRewardArrived calls show() on it or
     * setLastLockDramaIndex cancels it; both then drop it.
     */
    private var showAdIfNeededCallback: Callback? = null
    /**
     * Set on the first play or the first continue-entrance report and never reset, so that report
     * happens at most once per fragment.
     */
    private var callContinueEntrance = false
    /**
     * elapsedRealtime at which the current counted span began; each save adds now minus this value
     * to cumulativeViewsMiss.
     */
    private var startPlayTimeByRecord: Long = 0
    /**
     * Watched milliseconds for the current episode. It is reset to 0 on play, set to the position
     * on seek, and set to the seek target on the auto jump.
     */
    var cumulativeViewsMiss: Long = 0
    /**
     * True only until the first onDPVideoPlay, so the jump back to a saved position is tried once.
     */
    private var needAutoJumpCumulativeViewsMiss = true
    /**
     * Remaining milliseconds before viewDramaFinishRunnable should run; null means nothing is
     * pending for this episode.
     */
    var currentViewFinishEpisode: Long? = null
    /**
     * Posted through DelayedTaskRunner. It is cancelled on pause, switch, play and view
     * destruction, and re-posted on resume.
     */
    var viewDramaFinishRunnable: Runnable? = null
    /**
     * Written into dramaItem.displayTitle before the last-drama check in requestDramaDetailResult
     * may replace it.
     */
    var sessionId: String = ""
    /**
     * Any index held here makes canPlayEpisode return false, whatever isEpisodeLocked says.
     */
    val hasUnLockList = ArrayList<Episode?>()

    /**
     * Only resumeVideo touches it, clearing every pending callback and message before resuming.
     */
    private val videoStatusChangeHandler: Handler by lazy { VideoStatusChangeHandler() }


    /**
     * Each view is looked up on first access and the result is cached, including a null, so
     * reading one before the view exists keeps null for the life of this fragment instance.
     */
    private val dramaTitle: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    private val flBottom: ViewGroup? by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.select_episode) }
    private val flBottom2: ViewGroup? by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2: TextView? by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }
    internal val ivArrow: ImageView? by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    internal val topDramaEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    /**
     * Writes two log lines, then starts the detail request for dramaId through the presenter.
     */
    override fun lazyFetchData() {
        FileLogger.log(StringDecoder.Decode(byteArrayOf(), byteArrayOf()), StringDecoder.Decode(byteArrayOf(), byteArrayOf()))
        FileLogger.log(StringDecoder.Decode(byteArrayOf(), byteArrayOf()), StringDecoder.Decode(byteArrayOf(), byteArrayOf()))
        presenter.requestDramaDetail(dramaId)
    }

    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }

    /**
     * Listeners and the widget are released first. The span since startPlayTimeByRecord is then
     * added and saved, so play up to destruction is kept. For example, 40000 ms counted, span
     * started at 100000 and now 112000 gives 52000 saved.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
        LocalStatsStore.recordItemTime(dramaItem,
                cumulativeViewsMiss)
        viewDramaFinishRunnable?.let {
            DelayedTaskRunner.cancel(it)
        }
    }

    /**
     * The embedded player fragment does not follow this fragment's lifecycle by itself, so it is
     * paused and hidden by hand.
     */
    override fun onPause() {
        super.onPause()
        gzDPWidget?.run {
            fragment?.onPause()
            fragment?.userVisibleHint = false
        }
    }

    /**
     * The needPauseVideo check keeps an explicit pause in force when the user leaves and comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            gzDPWidget?.run {
                fragment?.onResume()
                fragment?.userVisibleHint = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When none of the three status codes match, the first bottom bar is shown, otherwise the
        // second; requestDramaDetailResult runs the same test to choose between selectEpisode and
        // selectEpisode2.
        UserUtil.needShowNewUserRedPocket { _, statusCode ->
            val bottomGroup = if (!UserUtil.isStatusCode1(statusCode)
                && !UserUtil.isStatusCode2(statusCode)
                && !UserUtil.isStatusCode3(statusCode)
            ) flBottom else flBottom2
            bottomGroup?.run {
                visibility = View.VISIBLE
                // Posted so the bar has a measured height. When the navigation bar is visible, the
                // bar is shrunk by gz_dp_16.
                post {
                    activity?.let {
                        if (BarUtils.isNavBarVisible(it.window)) {
                            layoutParams.height = height - DimenUtil.getPixelSize(R.dimen.gz_dp_16)
                            requestLayout()
                        }
                    }
                }
            }
        }
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        // In operate mode 5, the arrow and the top episode label are pushed down by dp62 after
        // layout; any other mode hands the margins to ArrowMarginCallback.
        OperateModeUtil.getInstance().fetchOperateMode {
            if (it == 5) {
                val topMargin = dp62
                ivArrow?.post {
                    (ivArrow?.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                    ivArrow?.requestLayout()
                }
                topDramaEpisode?.post {
                    (topDramaEpisode?.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                    topDramaEpisode?.requestLayout()
                }
            } else {
                DataCenter.getInstance().checkLotteryAndLevelWithdraw(ArrowMarginCallback(this@CSJDramaPlayFragment))
            }
        }

        ivArrow?.setOnClickListener { _ ->
            closeOnClick()
        }

        selectEpisode?.text = StringDecoder.Decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.Decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Resolved once when the fragment instance is constructed, not per view creation.
     */
    internal val dp62 = DimenUtil.getPixelSize(R.dimen.gz_dp_62)
    internal val dp16 = DimenUtil.getPixelSize(R.dimen.gz_dp_16)

    /**
     * Returns the adapter that turns the player's events for this item into unlock requests,
     * tracking, clock updates and host callbacks.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem): IGZDPDramaListener {
        return object : IGZDPDramaListener() {
            /**
             * Only an existing episode stores the callback and asks the host to unlock it; an
             * exception from getEpisode is swallowed, and the old callback stays.
             */
            override fun onRequestDetail(scriptInfo: ScriptInfo?, index: Int, callback: Callback?) {
                try {
                    item.getEpisode(index)?.let {
                        showAdIfNeededCallback = callback
                        dramaPlayCallBack?.onUnlockRequested(it)
                    }
                } catch (ignored: Exception) {
                }
            }

            /**
             * Pausing stops the finish timer and subtracts the time played since startPlayTime.
             * For example, 30000 ms remaining after 12000 ms of play leaves 18000 for the next
             * resume.
             */
            override fun onDPVideoPause(map: Map<String, Any>?) {
                super.onDPVideoPause(map)
                viewDramaFinishRunnable?.let {
                    DelayedTaskRunner.cancel(it)
                }
                if (currentViewFinishEpisode != null) {
                    currentViewFinishEpisode =
                        currentViewFinishEpisode!! - (SystemClock.elapsedRealtime() - startPlayTime)
                }
                // The finished span is added to the total, and the span clock restarts from now.
                cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                // Only pauses started by pauseVideo are reported as event fifty-three.
                if (passivePause) {
                    DramaTrackReporter.trackEventFiftyThree(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passivePause = false
                }
                dramaPlayCallBack?.onEpisodeSelected(item.episodeCount)
            }

            override fun onDPVideoProgress(progress: Long) {
                super.onDPVideoProgress(progress)
            }

            /**
             * A play event marks the start of a new episode: it stores the current index from the
             * map (a value of the wrong type is ignored), notifies the host and resets the watch
             * counters to zero.
             */
            override fun onDPVideoPlay(map: Map<String, Any>?) {
                super.onDPVideoPlay(map)
                map?.run {
                    try {
                        item.gzdpDrama.current =
                            this[StringDecoder.Decode(byteArrayOf(), byteArrayOf())] as Int
                    } catch (ignored: Exception) {
                    }
                }
                dramaPlayCallBack?.onEpisodeLocked(item.episodeCount)
                callContinueEntrance = true
                cumulativeViewsMiss = 0
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                // On the first play only, a saved time above zero triggers a seek 3000 ms earlier
                // unless the server URL check matches. For example, 65000 saved gives 62000. A
                // saved value under 3000 gives a negative target. The flag is cleared either way.
                if (needAutoJumpCumulativeViewsMiss) {
                    val miss: Long = LocalStatsStore.getItemTime(item)
                    if (miss > 0) {
                        if (!UserGroupTestManager.instance.isServerUrlMatched()) {
                            // jump back to the recorded position, three seconds earlier
                            gzDPWidget?.run {
                                val end = miss - 3000
                                seekTo(currentDramaIndex - 1, end)
                                cumulativeViewsMiss = end
                                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                            }
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }
                // Clears any finish timer left from the previous episode so it cannot fire during
                // this one.
                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.let {
                    DelayedTaskRunner.cancel(it)
                }
                startPlayTime = SystemClock.elapsedRealtime()
                // Records the playing episode as pending and tags the item with the entrance
                // before the unlock request. The request's success and error results arrive at
                // callbacks that hold this fragment and this episode number.
                val episodeCount = item.episodeCount
                item.pendingIndex = episodeCount
                item.localName = continueEntrance
                item.gzdpDrama?.run {
                    DataCenter.getInstance().requestUnlockEpisode(item,
                            dramaId.toString(),
                            episodeCount,
                            1,
                            title,
                            type,
                            1,
                            DramaUnlockedCallback(
                                this@CSJDramaPlayFragment,
                                item,
                                episodeCount
                            ),
                            DramaPlayErrorCallback(this@CSJDramaPlayFragment, episodeCount))
                }

                // If the map value has the wrong type, the ratio request is skipped without error.
                map?.run {
                    try {
                        DataCenter.getInstance().getViewFinishEpisodeRatio(
                            VideoProgressCallback(
                                this@CSJDramaPlayFragment,
                                this[StringDecoder.Decode(byteArrayOf(), byteArrayOf())] as Int,
                                item,
                                episodeCount
                            ))
                    } catch (ignored: Exception) {
                    }
                }
                // Applies a pause that was requested before this episode started playing.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            /**
             * A resume restarts both clocks, then re-posts the finish runnable with its remaining
             * delay. For example, 18000 posts with 18000; a negative remainder such as -500 runs
             * it at once.
             */
            override fun onDPVideoResume(map: Map<String, Any>?) {
                super.onDPVideoResume(map)
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                viewDramaFinishRunnable?.let { runnable ->
                    currentViewFinishEpisode?.let {
                        if (it < 0) runnable.run() else DelayedTaskRunner.postDelayed(
                            runnable,
                            it
                        )
                    }
                }
                // Only resumes started by resumeVideo are reported as event fifty-four.
                if (passiveResume) {
                    DramaTrackReporter.trackEventFiftyFour(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passiveResume = false
                }
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaTrackReporter.trackEventFiftyFour(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    callContinueEntrance = true
                }
                // Clears the flag so a later pause by the user is not reported as event
                // fifty-three.
                passivePause = false
                dramaPlayCallBack?.onProgressChanged(item.episodeCount)
            }

            /**
             * A switch stops the finish timer and reports an open when a pending index exists,
             * then records the new current index.
             */
            override fun onDPVideoSwitch(index: Int, map: Map<String, Any>?) {
                super.onDPVideoSwitch(index, map)
                viewDramaFinishRunnable?.let {
                    DelayedTaskRunner.cancel(it)
                }
                item.pendingIndex?.let {
                    DramaTrackReporter.trackOpen(item, moduleName, moduleOrder, searchKeywords)
                }
                map?.run {
                    try {
                        item.gzdpDrama.current = this[StringDecoder.Decode(byteArrayOf(), byteArrayOf())] as Int
                        item.pendingIndex?.let {
                            DramaNotificationManagement.getInstance().registerPlayerListener()
                        }
                    } catch (ignored: java.lang.Exception) {
                    }
                    // Runs outside the try block, so the labels update even when the cast fails; a
                    // missing key shows the text "null".
                    dramaEpisode?.text = "" + this[StringDecoder.Decode(byteArrayOf(), byteArrayOf())] + ""
                    topDramaEpisode?.text = "" + this[StringDecoder.Decode(byteArrayOf(), byteArrayOf())] + ""
                }
            }

            /**
             * The host is told only when the pending episode equals totalEpisodes. For example,
             * with 80 episodes, the end of episode 80 triggers it.
             */
            override fun onDPVideoEnd(map: Map<String, Any>?) {
                super.onDPVideoEnd(map)
                item.pendingIndex?.let {
                    if (it == item.totalEpisodes) {
                        dramaPlayCallBack?.onDramaItemChanged(item)
                    }
                }
            }

            /**
             * Returns false for any index held in hasUnLockList; otherwise the result is whatever
             * isEpisodeLocked gives.
             */
            override fun canPlayEpisode(scriptInfo: ScriptInfo?, index: Int): Boolean {
                hasUnLockList.filter {
                    it?.episodeIndex == index
                }.takeIf { it.isNotEmpty() }?.let {
                    return false
                }
                return item.isEpisodeLocked(index)
            }

            /**
             * After a seek, the seek position becomes the counted total. For example, a seek to
             * 30000 followed by 10 s of play saves 40000.
             */
            override fun onDPVideoSeek(index: Int, position: Long) {
                super.onDPVideoSeek(index, position)
                cumulativeViewsMiss = position
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }
        }
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        FileLogger.log(StringDecoder.Decode(byteArrayOf(), byteArrayOf()), StringDecoder.Decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null))
        // With no item, this shows a toast (plus an extra one in debug builds) and leaves the
        // screen, so nothing below runs.
        if (dramaItem == null) {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(StringDecoder.Decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.Decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onDramaItemUnlocked(dramaItem)
        this.dramaItem = dramaItem
        dramaItem.localName = dramaItem.localName
        FileLogger.log(StringDecoder.Decode(byteArrayOf(), byteArrayOf()), StringDecoder.Decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null))
        UserUtil.needShowNewUserRedPocket { _, statusCode ->
            val episodeView = if (!UserUtil.isStatusCode1(statusCode)
                && !UserUtil.isStatusCode2(statusCode)
                && !UserUtil.isStatusCode3(statusCode)
            ) selectEpisode else selectEpisode2
            // A click on the picker reports event fifty-six and posts PlayStateEvent(0), which
            // pauses the video through videoStatusChange, before the dialog opens.
            episodeView?.setOnClickListener {
                DramaTrackReporter.trackEventFiftySix(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords
                )
                EventBus.getDefault().post(PlayStateEvent(0))
                activity?.let {
                    SelectEpisodeDialog.show(it, dramaItem, DramaDetailResultCallback(this@CSJDramaPlayFragment, dramaItem), {}, {})
                }
            }
        }
        // The title uses a limit of 15 and the shorter description prefix a limit of 13.
        val dramaName = TextUtil.truncate(dramaItem.dramaName, 15)
        val dramaEpisodeDescName = TextUtil.truncate(dramaItem.dramaName, 13)

        dramaTitle?.text = dramaName
        // Status 0 picks one of two labels; the same test picks the text for the description and
        // the total below.
        dramaStatus?.text = if (0 == dramaItem.gzdpDrama.status) StringDecoder.Decode(byteArrayOf(), byteArrayOf()) else StringDecoder.Decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "" + dramaItem.episodeCount + ""
        topDramaEpisode?.text = "" + dramaItem.episodeCount + ""
        dramaEpisodeDesc?.text = if (0 == dramaItem.gzdpDrama.status) dramaEpisodeDescName + "" + dramaItem.totalEpisodes + StringDecoder.Decode(byteArrayOf(), byteArrayOf()) else dramaEpisodeDescName + StringDecoder.Decode(byteArrayOf(), byteArrayOf()) + dramaItem.totalEpisodes + ""
        dramaEpisodeTitle?.text = dramaName
        dramaEpisodeTotal?.text = if (0 == dramaItem.gzdpDrama.status) dramaItem.totalEpisodes.toString() + StringDecoder.Decode(byteArrayOf(), byteArrayOf()) else StringDecoder.Decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzdpDrama.total + ""

        DataCenter.getInstance().getEpisodeBalanceAward {
            // The award text multiplies totalEpisodes by the returned value; toInt drops any
            // fraction, so 80 × 0.055 = 4.4 shows 4.
            dramaEpisodeMoreMoney?.text = StringDecoder.Decode(byteArrayOf(), byteArrayOf()) + (dramaItem.totalEpisodes * it).toInt() + ""
        }
        context?.let { presenter.createDramaDetail(it, dramaItem) }
        // displayTitle ends up as sessionId unless a last drama exists. In that case it takes the
        // last drama's displayTitle, and the current drama is cleared before being set again
        // below.
        dramaItem.displayTitle = sessionId
        val lastDrama = DataCenter.getInstance().getLastDrama()
        if (lastDrama != null) {
            this.dramaItem?.displayTitle = lastDrama.displayTitle
            DataCenter.getInstance().setCurrentDrama(null)
        } else {
            this.dramaItem?.displayTitle = dramaItem.displayTitle
        }
        // The current drama is set before the notification data listener is registered.
        DataCenter.getInstance().setCurrentDrama(this.dramaItem)
        DramaNotificationManagement.getInstance().registerDataListener()
    }

    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     * The widget is stored even when detached; only the fragment transaction and the click wiring
     * are skipped. commitAllowingStateLoss lets the add go through after state has been saved.
     */
    override fun requestDramaDetailResultDpWidget(gzDPWidget: DramaWidget) {
        this@CSJDramaPlayFragment.gzDPWidget = gzDPWidget
        var fragment: Fragment? = gzDPWidget.fragment
        if (isDetached) {
            return
        }
        if (fragment != null) {
            childFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_container, fragment, "")
                    .commitAllowingStateLoss()
        }
        val playView = view?.findViewById<CsjPlayView?>(R.id.fl_container)
        // A click on the container view is reported to the host as onDramaCompleted.
        playView?.clickListener = Runnable { dramaPlayCallBack?.onDramaCompleted() }
    }

    /**
     * Called when an unlock reward arrives. It moves the player to the episode (a null
     * episodeIndex throws), then, if an unlock callback is waiting, reports the balance, marks the
     * episode unlocked, shows it and drops the callback. The embedded fragment is resumed in every
     * case.
     */
    fun dramaRewardArrived(episodeItem: Episode, movieTicketBalanceBean: MovieTicketBalanceBean?) {
        if (isDetached) {
            return
        }
        gzDPWidget?.run { currentDramaIndex = episodeItem.episodeIndex!! }
        showAdIfNeededCallback?.run {
            if (movieTicketBalanceBean != null) {
                // Prefers the drama item carried by the balance bean; without a bean, the report
                // uses this fragment's item and null.
                DramaTrackReporter.trackMovieTicketBalance(
                    movieTicketBalanceBean.dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    movieTicketBalanceBean
                )
            } else {
                DramaTrackReporter.trackMovieTicketBalance(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    null
                )
            }
            episodeItem.locked = false
            show()
            showAdIfNeededCallback = null
        }
        gzDPWidget?.run {
            fragment?.onResume()
            fragment?.userVisibleHint = true
        }
    }

    /**
     * Gives up a waiting unlock: it cancels the pending callback, moves the player back to the
     * pending index and resumes play. Nothing happens without a pending index.
     */
    fun setLastLockDramaIndex() {
        dramaItem?.run {
            gzdpDrama?.run {
                pendingIndex?.let {
                    showAdIfNeededCallback?.cancel()
                    showAdIfNeededCallback = null
                    gzDPWidget?.currentDramaIndex = it
                    resumeVideo()
                }
            }
        }
    }

    /**
     * passivePause makes the resulting pause event count as event fifty-three. needPauseVideo is
     * true when this returns, even if no widget is set.
     */
    private fun pauseVideo() {
        gzDPWidget?.run {
            passivePause = true
            needPauseVideo = false
            fragment?.onPause()
            fragment?.userVisibleHint = false
        }
        needPauseVideo = true
    }

    /**
     * The embedded fragment is resumed only while this fragment is resumed, but needPauseVideo is
     * always cleared, so the next onResume restarts playback.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (isResumed) {
            gzDPWidget?.run {
                passiveResume = true
                fragment?.onResume()
                fragment?.userVisibleHint = true
            }
        }
        needPauseVideo = false
    }

    /**
     * Handled on the main thread but still deferred through DelayedTaskRunner. State 0 pauses; any
     * other value resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(playStateEvent: PlayStateEvent) {
        DelayedTaskRunner.post {
            if (playStateEvent.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Registered in onViewCreated and removed in onDestroyView. Going to the background saves the
     * total, including the span up to now, while coming to the foreground does nothing.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        override fun onBackground(activity: Activity?) {
            cumulativeViewsMiss += (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
            LocalStatsStore.recordItemTime(dramaItem, cumulativeViewsMiss)
        }
    }
}
