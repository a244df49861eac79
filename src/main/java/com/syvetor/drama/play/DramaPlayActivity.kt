/*
 * Hosts short-drama playback: it picks one of three play fragments by source type, gives it a
 * shared callback and session id, and layers the ticket-unlock, reward, loading and red-packet UI
 * on top. initView runs initDrama, which attaches the fragment and then asks the presenter for
 * config, balance, user data and both red packets. Presenter results come back through the
 * DramaPlayView overrides, which hide loading, forward rewards to whichever fragment fields are
 * non-null, and open dialogs. EventBus events on the main thread start unlock requests,
 * auto-hiding loading and a withdraw-guide flag that onResume consumes. onDestroy cancels
 * animations, unregisters listeners and clears both loading handlers.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback4
import unnamed.AppEnv
import unnamed.UserInfo2
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.DramaTrackReporter
import unnamed.FullScreenUtil
import unnamed.IIi1Ill
import unnamed.TubeDetail
import unnamed.MovieTicketBalanceBean
import unnamed.MovieTicketSuccessDialog
import unnamed.PlayStateEvent
import unnamed.ProgressRedpackBean
import unnamed.RadarRedpackBean
import unnamed.ReceiveAwardBean
import unnamed.RequestUseMovieTicketEvent
import unnamed.UniqueIdUtil
import unnamed.ShowLoadingEvent
import unnamed.ThreadHelper
import unnamed.TitleBarOptions
import unnamed.WithdrawGuideEvent

@SuppressLint("ResourceAsColor")
@Route(path = "/Drama/DramaPlayActivity")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), DramaPlayView {

    /**
     * 短剧id
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId = ""
    /**
     * Drama id that the last initDrama ran for; onNewIntent compares it with dramaId to choose
     * between a full re-init and only rebinding the current fragment.
     */
    private var currentDramaId: String = ""

    /**
     * 模块名称
     */
    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName = ""

    /**
     * 模块顺序
     */
    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder = 0

    /**
     * 搜索关键词
     */
    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords = ""

    /**
     * 继续观看入口
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""

    /**
     * 短剧来源
     */
    @JvmField
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    var dramaSourceType = 1

    /**
     * 来自哪个页面
     */
    @JvmField
    @Autowired(name = "FROM")
    var from = 0

    /**
     * 播放会话id(每个短剧均不同)
     */
    private var sessionId: String = ""
    /**
     * Each of these three is set by its matching branch in initDrama; the forwarding methods call
     * all three with ?. so every fragment that is non-null gets the call.
     */
    var ksDramaPlayFragment: KSDramaPlayFragment? = null
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null
    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null
    /**
     * Episode and balance kept for a pending unlock. onNewIntent and onResume replay them through
     * presenter.requestUserMovieTicket; only the non-from-1 branch of onNewIntent clears them
     * afterwards.
     */
    var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: MovieTicketBalanceBean? = null
    /**
     * One-shot flag: canUserMovieTicket opens the withdraw page when it is true and then sets it
     * back to false; initDrama also resets it.
     */
    var whenCanUserMovieTicketGotoWithdrawPage: Boolean = false
    /**
     * Set by withdrawGuideEvent and cleared by onResume when it acts on it, so the guide work runs
     * once, on the next resume after the event.
     */
    private var needDealWithdrawGuideEvent: Boolean = false
    var dramaItem: DramaItem? = null
    /**
     * Balance that the RequestUseMovieTicketEvent handler reuses together with its own episode;
     * while it is null that handler only posts PlayStateEvent(1).
     */
    var lastLockMovieTicketBalanceBean: MovieTicketBalanceBean? = null

    /**
     * 最后一次短剧解锁弹窗 - 用于埋点
     */
    var lastUnlockDramaDialogShowTrack50Data: DramaTrackReporter.Track50Data? = null
    var lastUnlockDramaDialog2ShowTrack50Data: DramaTrackReporter.Track50Data? = null
    /**
     * Holds the success dialog most recently picked by successMovieTicketDramaDialog for the
     * current operate mode.
     */
    var successMovieTicketDramaDialog: MovieTicketSuccessDialog? = null
    var flUseMovieTicketHideRunnable: Runnable? = null
    /**
     * These views are looked up lazily on first read, so they must not be read before the layout
     * from layoutResID is set, or findViewById has nothing to find.
     */
    val flUseMovieTicket: ViewGroup by lazy {
        findViewById(R.id.fl_use_movie_ticket)
    }
    val flUseMovieTicketCommonUser: ViewGroup by lazy {
        findViewById(R.id.fl_use_movie_ticket_common_user)
    }
    val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy {
        findViewById(R.id.fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }
    val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy {
        findViewById(R.id.tv_use_movie_ticket_lottery_and_level_withdraw_user)
    }
    private val flUseMovieTicketCommonUser1: TextView by lazy {
        findViewById(R.id.tv_use_movie_ticket_common_user)
    }
    private val flUseMovieTicketCommonUser2: TextView by lazy {
        findViewById(R.id.tv_use_movie_ticket_common_user2)
    }
    val flAni: FrameLayout by lazy {
        findViewById(R.id.fl_ani)
    }
    val dramaBalanceView: DramaBalanceView by lazy {
        findViewById(R.id.rl_movie_ticket_balance_view)
    }

    /**
     * Lock overlay that dramaRewardArrivedFail shows when there is no KS fragment and the tracking
     * id matches; tapping it retries the unlock.
     */
    val ivDramaPlayLockEpisode: View by lazy {
        findViewById<View>(R.id.iv_drama_play_lock_episode)
    }

    /**
     * 视频状态
     */
    var onVideoStatus = -1

    /**
     * 处理 Fragment 的回调,统一处理
     */
    private var dramaPlayCallBack: DramaPlayCallback = DramaPlayCallBackImpl(this)

    /**
     * Progress red-packet view; applyProgressRedpackBean wires its listeners, onPause/onResume
     * pause and resume its cirque, onDestroy clears it.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy {
        findViewById(R.id.double_it_red_envelope_view_large_payouts_model)
    }
    /**
     * Radar red-packet view, wired in applyRadarRedpackBean and destroyed in onDestroy.
     */
    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy {
        findViewById(R.id.double_it_red_envelope_view_large_rebate_model)
    }

    /**
     * Views whose animate() has been started; onDestroy cancels each one. Being a set, repeated
     * adds of flUseMovieTicket keep a single entry.
     */
    private val animations = LinkedHashSet<View>()
    private val animationsHashMap = HashMap<View, AnimatorSet>()

    override fun newBasePresenter(): DramaPlayPresenter = DramaPlayPresenter(this)

    override fun layoutResID() = R.layout.gz_drama_play_activity

    override fun titleBarOptions(): TitleBarOptions? = null

    override fun isNeedTranslateBar(): Boolean = false

    /**
     * Status bar and the value returned by statusBarMColor both resolve to the black color
     * resource.
     */
    override fun statusBarColor(): Int = statusBarMColor()

    override fun statusBarMColor(): Int = R.color.color_000000

    /**
     * Before the content view exists: goes full screen, hides the status bar, paints the
     * navigation bar black and keeps the screen on during playback.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        FullScreenUtil.applyFullScreen(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @SuppressLint("")
    override fun initView() {
        // Both registrations are paired with the unregister calls in onDestroy; they happen before
        // initDrama so events and app-status changes are received from the first drama on.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        initDrama()
    }

    /**
     * Sets up one drama; runs from initView and again from onNewIntent when the drama id has
     * changed, so all per-drama state is rebuilt here.
     */
    private fun initDrama() {
        currentDramaId = dramaId
        // A fresh session id for each call, passed to the fragment in initDramaPlayFragment, so
        // two dramas opened in a row get different ids.
        sessionId = UniqueIdUtil.generateUniqueId()
        // The prefix check wins over the incoming source type: a prefixed id with dramaSourceType
        // 1 still ends in branch 3.
        if (DramaUtil.isPrefixed(dramaId)) {
            //为精选短剧
            dramaSourceType = 3
        }
        // 1 picks the CSJ fragment, 3 the inner fragment, and every other value (2, 0 and so on)
        // the KS fragment.
        when (dramaSourceType) {
            1 -> {
                // ARouter's navigation() builds the fragment from the route; the cast fails with
                // ClassCastException if the route resolves to another type.
                csjDramaPlayFragment = ARouter.getInstance()
                    .build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as CSJDramaPlayFragment
                // Callback and session id are set before the transaction is committed, so they are
                // in place before the fragment's own lifecycle starts.
                initDramaPlayFragment()
                // replace swaps out any fragment already in the container, so a second initDrama
                // leaves only the new drama playing; setMaxLifecycle caps it at RESUMED.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                    .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }

            3 -> {
                //精选短剧
                innerDramaPlayFragment = ARouter.getInstance()
                    .build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as InnerDramaPlayFragment
                initDramaPlayFragment()
                // Unlike the !! in the other branches, a null result here just skips the commit
                // instead of throwing.
                innerDramaPlayFragment?.let {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_play_container, it)
                        .setMaxLifecycle(it, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                }
            }

            else -> {
                //快手短剧
                if (DataCenter.getInstance().getUserInfo() == null) {
                    if (AppEnv.isDebug()) {
                        ToastUtils.showShort(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    }
                    ToastUtils.showShort(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    // Goes through the override below, so if dramaBalanceView consumes the back
                    // press, the activity stays open.
                    onBackPressed()
                    return
                }
                ksDramaPlayFragment = ARouter.getInstance()
                    .build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as KSDramaPlayFragment
                initDramaPlayFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                    .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
        }

        // Reached by branches 1 and 3 and by the KS branch once user info exists; the presenter's
        // replies arrive through the DramaPlayView overrides.
        presenter.loadConfig()
        presenter.loadBalance()
        presenter.loadUserData()

        if (from == 1) {
            dramaBalanceView.showWithdrawHint()
        }
        presenter.loadProgressRedpack(this)
        presenter.loadRadarRedpack(this)
        flUseMovieTicketCommonUser1.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        // Flags from the previous drama are dropped here; the withdraw-guide episode and balance
        // pair is not reset.
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1
    }

    /**
     * Pushes the shared callback and session id to every non-null fragment; onNewIntent calls it
     * alone to rebind when the drama is unchanged.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        csjDramaPlayFragment?.sessionId = sessionId

        ksDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        ksDramaPlayFragment?.sessionId = sessionId

        innerDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        innerDramaPlayFragment?.sessionId = sessionId
    }

    /**
     * Only asks DataCenter to force-refresh and does nothing when it finishes;
     * canNotUserMovieTicket calls it before loading the locked ad.
     */
    fun pauseScanRedPacked() {
        DataCenter.getInstance().forceRefresh {
        }
    }

    fun resumeScanRedPacked() {
        DataCenter.getInstance().forceRefresh {
        }
    }

    /**
     * Current hint text for the animated loading dialog, set by showLoadingWithAni and extended by
     * loadingV2DialogTitle.
     */
    private var loadingV2DialogTitleNew = ""
    /**
     * The default Handler() binds to the looper of the thread that first reads it, so first use
     * must be on the main thread. This handler runs the delayed show and the dot loop.
     */
    private val loadingV2DialogHandler: Handler by lazy {
        Handler()
    }
    /**
     * Separate handler for the auto-hide timer, so hideLoading clearing the show handler does not
     * also drop a pending auto-hide.
     */
    val loadingV2DialogNoADHandler: Handler by lazy {
        Handler()
    }
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this)
    }

    /**
     * Debounced show: pending callbacks are removed and the dialog appears only after 300 ms. Two
     * calls at 0 and 200 ms give one show at 500 ms, and a hideLoading within the 300 ms keeps it
     * from appearing. Exceptions are swallowed.
     */
    fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            // Clearing with null also stops a running dot loop from showLoadingWithAni.
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }
    }

    /**
     * The dialog appears at 300 ms and hideLoading runs at 1000 ms; a second call restarts both
     * timers from zero.
     */
    fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Picks the starting hint by new-user stage from the red-pocket count, then starts the
     * self-repeating dot loop.
     */
    fun showLoadingWithAni() {
        try {
            val stage = DataCenter.getInstance().getRedPocketCount()
            if (UserUtil.isNewUserStage(stage)) {
                loadingV2DialogTitleNew = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * 每 300ms 给加载提示追加一个点，到上限后重置
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            // When the text contains the marker string, it is rebuilt from the stage, which keeps
            // the hint from growing without bound; otherwise one dot is appended.
            if (loadingV2DialogTitleNew.contains(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))) {
                val stage = DataCenter.getInstance().getRedPocketCount()
                if (UserUtil.isNewUserStage(stage)) {
                    loadingV2DialogTitleNew = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                } else {
                    loadingV2DialogTitleNew = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                }
            } else {
                loadingV2DialogTitleNew = "$loadingV2DialogTitleNew."
            }
            this.loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            this.loadingV2Dialog.show()
            // Reschedules itself, so the loop runs until showLoading, hideLoading or onDestroy
            // clears loadingV2DialogHandler.
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * Cancels a pending show and the dot loop, clears the hint and dismisses; the auto-hide timer
     * on the other handler is left alone.
     */
    fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Dialogs below are built lazily on first use with this activity as context and reused
     * afterwards.
     */
    val dramaOverDramaDialog: DramaOverDramaDialog by lazy {
        DramaOverDramaDialog(this)
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Kept in a field so the same instance that initView registers is the one onDestroy
     * unregisters.
     */
    private val onAppStatusChangedListener: Utils.OnAppStatusChangedListener = AppForegroundListener(this)

    val unlockDramaDialog: UnlockDramaDialog by lazy {
        UnlockDramaDialog(this)
    }

    val unlockDramaDialog2: UnlockDramaDialog2 by lazy {
        UnlockDramaDialog2(this)
    }

    val unlockDramaDialog3: UnlockDramaDialog3 by lazy {
        UnlockDramaDialog3(this)
    }

    val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy {
        SuccessMovieTicketDramaDialog1(this)
    }

    val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy {
        SuccessMovieTicketDramaDialog2(this)
    }

    val successMovieTicketDramaDialog3: SuccessMovieTicketDramaDialog3 by lazy {
        SuccessMovieTicketDramaDialog3(this)
    }

    val successMovieTicketDramaDialog5: SuccessMovieTicketDramaDialog5 by lazy {
        SuccessMovieTicketDramaDialog5(this)
    }

    val successMovieTicketDramaDialog6: SuccessMovieTicketDramaDialog6 by lazy {
        SuccessMovieTicketDramaDialog6(this)
    }

    private val newUserRedPocketSuccessDialogV3 by lazy {
        NewUserRedPocketSuccessDialogV3(this)
    }

    val upLevelDramaDialog by lazy {
        UpLevelDramaDialog(this)
    }

    /**
     * Lazy, so every read returns the same Runnable; it dismisses the level-up dialog only while
     * it is showing.
     */
    val upLevelDramaDialogRunnable: Runnable by lazy {
        Runnable {
            if (upLevelDramaDialog.isShowing) {
                upLevelDramaDialog.dismiss()
            }
        }
    }

    /**
     * Shows the pause ad for the given position; closing it runs an empty callback.
     */
    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        CPOnSPage.show(this, adPositionDramaPauseVideoSplashScreen,
            object : AdCallback4() {
                override fun onAdClosed() {
                }
            })
    }

    /**
     * User-tapped unlock with no known balance; the loading dialog stays up until a result path
     * such as canUserMovieTicket or dramaRewardArrivedFail calls hideLoading.
     */
    fun checkUseMovieTicket(episode: DramaItem.Episode) {
        //点击解锁
        showLoading("")
        this.presenter.requestUserMovieTicket(episode, null)
    }

    /**
     * 显示可解锁提示版本
     */
    fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        // Tracking data is filled and reported before the dialog opens, and is kept in
        // lastUnlockDramaDialogShowTrack50Data for later events.
        val t = DramaTrackReporter.Track50Data()
        val dataCenter = DataCenter.getInstance()
        val i: UserInfo2? = dataCenter.getDramaIndexByCache()
        val status: Int? = i?.userStatisticalData?.status
        t.dramaItem = dramaItem
        t.moduleName = moduleName
        t.moduleOrder = moduleOrder
        t.searchKeywords = searchKeywords
        t.popName = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        // popStatus is the cached status plus one: status 0 gives 1, status 1 gives 2; with no
        // cached statistics it is 2.
        if (status != null) {
            t.popStatus = status + 1
        } else {
            t.popStatus = 2
        }
        lastUnlockDramaDialogShowTrack50Data = t
        DramaTrackReporter.trackPopupEventFifty(t)
        // Both runnables are set before show so the dialog has them; each refreshes DataCenter and
        // then requests user statistics with a different callback for the episode.
        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.getInstance().forceRefresh {
                DataCenter.getInstance().requestUserStatisticalData(UserInfoFirstCallback(this, episode))
            }
        }
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.getInstance().forceRefresh {
                DataCenter.getInstance().requestUserStatisticalData(UserInfoCheckCallback(this, episode))
            }
        }
        // Dialog style: with no KS fragment and an unmatched tracking id, 8 for a new-user stage
        // and 1 otherwise; in every other case 2.
        if (ksDramaPlayFragment == null && !UserGroupTestManager.getInstance().isTrackingIdMatched()) {
            val stage = dataCenter.getRedPocketCount()
            if (UserUtil.isNewUserStage(stage)) {
                unlockDramaDialog.show(dramaItem, episode, 8)
            } else {
                unlockDramaDialog.show(dramaItem, episode, 1)
            }
        } else {
            unlockDramaDialog.show(dramaItem, episode, 2)
        }
    }

    /**
     * True only in the wandering stage with status 1. With no cached statistics the status counts
     * as 1, so the stage alone decides.
     */
    fun withdrawGuideTest8ShowGuide(): Boolean {
        val dataCenter = DataCenter.getInstance()
        val index: UserInfo2? = dataCenter.getDramaIndexByCache()
        val userStatisticalData = index?.userStatisticalData
        val status: Int = if (userStatisticalData != null) userStatisticalData.status else 1
        val stage = dataCenter.getRedPocketCount()
        val wanderingStage: Boolean =
            UserUtil.isWanderingStage(stage)
        val i2: Boolean = status == 1
        return wanderingStage && i2
    }

    /**
     * 可解锁短剧
     */
    @SuppressLint("")
    override fun canUserMovieTicket(episode: DramaItem.Episode, balanceBean: MovieTicketBalanceBean?) {
        // Forwards the reward to the fragments first, then handles the one-shot withdraw jump.
        hideLoading()
        dramaRewardArrived(episode, balanceBean)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            //跳转提现页面
            DramaRouterPath.jumpToWithdraw(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false
        // The ticket panel text is set only once the operate mode has been fetched.
        OperateModeUtil.getInstance().fetchOperateMode(CanUserMovieTicketTextAction(this, episode, balanceBean))

        // Registered so onDestroy can cancel it; the running slide is cancelled first, and the
        // panel returns to translationY 0 over 300 ms, after which flAni is emptied.
        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0f)
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    flAni.removeAllViews()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    override fun onBackPressed() {
        // dramaBalanceView gets the back press first; true means it handled it and the activity
        // stays.
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Teardown order: report the quit, cancel animations before clearing their set, release
        // both red-packet views, unregister, and clear both handlers so no delayed show or hide
        // reaches the dialog after destroy.
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        DramaTrackReporter.trackQuit(
            dramaItem, moduleName, moduleOrder, searchKeywords,
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        )
        for (view in animations) {
            view.animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.clear()
        doubleItRedEnvelopeViewLargeRebateModel.onDestroy()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Reuses this instance for a new intent. A changed id gets a full initDrama; the same id only
     * rebinds the fragment and replays any pending unlock.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            // From 1: shows the withdraw hint and replays only when both episode and balance are
            // present, keeping the pair.
            if (from == 1) {
                dramaBalanceView.showWithdrawHint()
                EventBus.getDefault().post(PlayStateEvent(1))
                if (isWithdrawGuideTest3CurrentEpisode != null
                    && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null
                ) {
                    presenter.requestUserMovieTicket(
                        isWithdrawGuideTest3CurrentEpisode!!,
                        isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                    )
                }
            } else {
                // Otherwise the episode alone is enough: it is retried with a null balance and the
                // pair is cleared, so the replay happens once.
                val episode = isWithdrawGuideTest3CurrentEpisode
                if (episode != null) {
                    EventBus.getDefault().post(PlayStateEvent(1))
                    presenter.requestUserMovieTicket(episode, null)
                    isWithdrawGuideTest3CurrentEpisode = null
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Red-packet cirques pause with the activity and restart in onResume.
        doubleItRedEnvelopeViewLargePayoutsModel.pauseCirque()
        doubleItRedEnvelopeViewLargeRebateModel.pauseCirque()
    }

    override fun onResume() {
        super.onResume()
        // Balance is refreshed on every resume, which also picks up changes made on other screens.
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.resumeCirque()
        doubleItRedEnvelopeViewLargeRebateModel.resumeCirque()
        // Consumes the flag from withdrawGuideEvent with the same steps as the from-1 branch of
        // onNewIntent; the episode and balance pair is not cleared.
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.showWithdrawHint()
            EventBus.getDefault().post(PlayStateEvent(1))
            if (isWithdrawGuideTest3CurrentEpisode != null
                && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null
            ) {
                presenter.requestUserMovieTicket(
                    isWithdrawGuideTest3CurrentEpisode!!,
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                )
            }
        }
    }

    /**
     * 全局可用余额不足
     */
    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {

        // Not enough balance: playback state 0 is posted, loading hidden and the dialog runnables
        // set, including the member-purchase one; the locked ad is requested only after a
        // DataCenter refresh.
        EventBus.getDefault().post(PlayStateEvent(0))

        hideLoading()

        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.getInstance().forceRefresh {
                DataCenter.getInstance().requestUserStatisticalData(UserInfoFirstCallback(this, episode))
            }
        }

        unlockDramaDialog.gotoMemberRunnable = InnerBuyDoneListener(this, episode)

        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.getInstance().forceRefresh {
                DataCenter.getInstance().requestUserStatisticalData(UserInfoCheckCallback(this, episode))
            }
        }
        pauseScanRedPacked()
        DataCenter.getInstance().forceRefresh {
            presenter.showLockedAd(AdLoadedCallback(this, episode))
        }
    }

    /**
     * Sent to every non-null fragment, so no source-type check is needed.
     */
    fun dramaRewardArrived(
        episode: DramaItem.Episode,
        balanceBean: MovieTicketBalanceBean?,
    ) {
        csjDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
        ksDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
        innerDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
    }

    fun dramaRewardArrivedFail(
        episode: DramaItem.Episode,
    ) {
        // If a KS fragment exists it handles the failure. Otherwise a matched tracking id shows
        // the lock overlay, and an unmatched one has the CSJ and inner fragments record the last
        // locked index.
        this.hideLoading()
        this.ksDramaPlayFragment?.let {
            it.dramaRewardArrivedFail(episode)
        } ?: kotlin.run {
            if (UserGroupTestManager.getInstance().isTrackingIdMatched()) {
                ivDramaPlayLockEpisode.visibility = View.VISIBLE
                // Each failure replaces the click listener, so a tap retries the most recent
                // failed episode.
                ivDramaPlayLockEpisode.setOnClickListener {
                    checkUseMovieTicket(episode)
                }
                ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
            } else {
                csjDramaPlayFragment?.setLastLockDramaIndex()
                innerDramaPlayFragment?.setLastLockDramaIndex()
            }
        }
    }

    override fun addMovieTicketSuccess(
        balanceBean: MovieTicketBalanceBean,
        i: Int,
        episode: DramaItem.Episode,
    ) {
        // The success dialog is chosen after a DataCenter refresh; its ready callback gets a
        // lambda that animates the balance from one value to another in flAni.
        this.hideLoading()
        DataCenter.getInstance().forceRefresh {
            successMovieTicketDramaDialog(callBack = AddMovieTicketSuccessDialogReady(balanceBean, searchKeywords, this, episode) { from, to ->
                dramaBalanceView.show(flAni, from, to, balanceBean)
            })
        }
    }

    override fun addMovieTicketByOverSuccess(
        balanceBean: MovieTicketBalanceBean,
        i: Int,
    ) {
        // Marks the finish award as received, posts playback state 0 and runs a delayed balance
        // check with the new balance.
        dramaItem?.receiveFinishAwardNo = 1
        EventBus.getDefault().post(PlayStateEvent(0))
        DataCenter.getInstance().checkBalanceWithDelay(DramaPlayActivityAddMovieTicketByOverSuccess1(this, balanceBean))
    }

    /**
     * Any add-ticket error goes to the failure path for the episode.
     */
    override fun addMovieTicketError(s: String, i: Int, episode: DramaItem.Episode) {
        dramaRewardArrivedFail(episode)
    }

    /**
     * 用户使用解锁红包
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: RequestUseMovieTicketEvent) {
        // Posted even when there is no stored balance; the request uses the episode stored inside
        // lastLockMovieTicketBalanceBean.
        EventBus.getDefault().post(PlayStateEvent(1))
        val currentBalance = this.lastLockMovieTicketBalanceBean
        if (currentBalance != null) {
            val currentEpisode = currentBalance.episode
            this.presenter.requestUserMovieTicket(currentEpisode, currentBalance)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: ShowLoadingEvent) {
        // Only type -1 is handled, as a loading dialog that hides itself after 1000 ms.
        if (event.type == -1) {
            val s = event.hint
            showLoadingAutoHide(s)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: WithdrawGuideEvent) {
        // Only sets the flag; the work waits for onResume, so an event that arrives while another
        // screen is in front runs when this one returns.
        needDealWithdrawGuideEvent = true
    }

    override fun receiveAward1Success(num: Int, award: ReceiveAwardBean) {
        // Copies the award into a balance bean marked fromReceiveAward so the success dialog can
        // show it like a ticket balance.
        val balanceBean = MovieTicketBalanceBean()
        balanceBean.balance = award.balance
        balanceBean.totalBalance = award.totalBalance
        balanceBean.amount = award.amount
        balanceBean.rewardAmount = award.rewardAmount
        balanceBean.coin = award.coin
        balanceBean.unlockCount = award.unlockCount
        balanceBean.totalUnlockCount = award.totalUnlockCount
        balanceBean.level = award.level
        balanceBean.nextLevel = award.nextLevel
        balanceBean.withdrawAmount = award.withdrawAmount
        balanceBean.fromReceiveAward = true

        fun successMovieTicketDramaDialogShow() {
            successMovieTicketDramaDialog(true, MovieTicketDialogShowCallback(balanceBean, this))
        }

        // If the level-up dialog is open, the success dialog waits for its dismissal; the listener
        // then clears itself so it fires once.
        if (this.upLevelDramaDialog.isShowing) {
            upLevelDramaDialog.setOnDismissListener {
                successMovieTicketDramaDialogShow()
                this.upLevelDramaDialog.setOnDismissListener(null)
            }
        } else {
            successMovieTicketDramaDialogShow()
        }
    }

    /**
     * Asynchronous: callBack runs only after the operate mode arrives, and the chosen dialog is
     * stored in successMovieTicketDramaDialog before callBack sees it. A mode of 0 or 7 falls to
     * dialog 1.
     */
    fun successMovieTicketDramaDialog(
        fromReceiveAward1Success: Boolean = false,
        callBack: (MovieTicketSuccessDialog) -> Unit,
    ) {
        OperateModeUtil.getInstance().fetchOperateMode { mode ->
            // 加票成功弹窗按运营模式取同号的一个（模式 4 没有自己的，用弹窗 1：它为模式 4、5 换成经验图标）
            val dialog: MovieTicketSuccessDialog = when (mode) {
                2 -> successMovieTicketDramaDialog2
                3 -> successMovieTicketDramaDialog3
                5 -> successMovieTicketDramaDialog5
                6 -> successMovieTicketDramaDialog6
                else -> successMovieTicketDramaDialog1
            }
            successMovieTicketDramaDialog = dialog
            callBack(dialog)
        }
    }

    override fun receiveAwardNewUserSuccess(award: ReceiveAwardBean) {
        // Playback state 0 is posted, and the award is set on the dialog before show so it has
        // data to render.
        EventBus.getDefault().post(PlayStateEvent(0))
        newUserRedPocketSuccessDialogV3.receiveAwardBean = award
        newUserRedPocketSuccessDialogV3.show()
    }

    override fun applyRadarRedpackBean(bean: RadarRedpackBean) {
        // Runs on the UI thread because it touches views; every callback is set before
        // start(bean), so none is missing when the view starts.
        ThreadHelper.runOnUiThread {
            doubleItRedEnvelopeViewLargeRebateModel.setStartWatchVideoCallback(ApplyRadarRedpackWatchCallback(this, bean))
            doubleItRedEnvelopeViewLargeRebateModel.setRedPocketClickCallback(ApplyRadarRedpack10(this))
            doubleItRedEnvelopeViewLargeRebateModel.setRadarClickCallback(ApplyRadarRedpackReadyCallback(this))
            doubleItRedEnvelopeViewLargeRebateModel.setShowBalanceCallback(ApplyRadarRedpack1(this))
            doubleItRedEnvelopeViewLargeRebateModel.setCountCallback(ApplyRadarRedpackFloatCallback(this))
            doubleItRedEnvelopeViewLargeRebateModel.setBalanceCallback(ApplyRadarRedpackConfirmCallback(this))
            doubleItRedEnvelopeViewLargeRebateModel.setAnimEndCallback(ApplyRadarRedpackCloseCallback(this))
            doubleItRedEnvelopeViewLargeRebateModel.setStringCallback(ApplyRadarRedpackShowCallback(this))
            doubleItRedEnvelopeViewLargeRebateModel.setDoneCallback(ApplyRadarRedpackNameCallback(this))
            doubleItRedEnvelopeViewLargeRebateModel.setPauseCallback(ApplyRadarRedpackLoadingCallback(this))
            doubleItRedEnvelopeViewLargeRebateModel.setGoCallback(ApplyRadarRedpack11(this))
            doubleItRedEnvelopeViewLargeRebateModel.setWatchVideoCallback(ApplyRadarRedpack15(this))
            doubleItRedEnvelopeViewLargeRebateModel.setCloseCallback(ApplyRadarRedpackBoolCallback(this))
            doubleItRedEnvelopeViewLargeRebateModel.setFullTipCallback(ApplyRadarRedpack16(this))
            doubleItRedEnvelopeViewLargeRebateModel.setCacheCallback(ApplyRadarRedpackEcpmCallback(this))
            doubleItRedEnvelopeViewLargeRebateModel.setFanliCallback(ApplyRadarRedpack12(this))
            doubleItRedEnvelopeViewLargeRebateModel.setDoubleItCallback(ApplyRadarRedpack13(this))
            doubleItRedEnvelopeViewLargeRebateModel.setFanliDoneCallback(ApplyRadarRedpack14(this))
            doubleItRedEnvelopeViewLargeRebateModel.start(bean)
        }
    }

    override fun applyProgressRedpackBean(bean: ProgressRedpackBean) {
        // Same pattern for the progress packet: listeners first, then start(bean) on the UI
        // thread.
        ThreadHelper.runOnUiThread {
            doubleItRedEnvelopeViewLargePayoutsModel.onStartListener = ProgressRedpackClickTrack(this)
            doubleItRedEnvelopeViewLargePayoutsModel.giveUpListener = ProgressRedpackClickTrackSecond(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onCloseListener = ProgressRedpackExitTrack(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onWatchVideoListener = ProgressRedpackClickTrackThird(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onRequestVideoListener = ProgressRedpackLoadCallback(this, bean)
            doubleItRedEnvelopeViewLargePayoutsModel.onTipTextListener = ProgressRedpackFloatTrack(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onAdReadyListener = ApplyProgressRedpack7(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onVideoStartListener = ApplyProgressRedpack8(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onSuccessListener = ApplyProgressRedpack9(this)
            doubleItRedEnvelopeViewLargePayoutsModel.start(bean)
        }
    }

    /**
     * Keys used in initDrama to pass extras to the play fragments through ARouter.
     */
    companion object {
        @JvmField
        val DRAMA_ID: String = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val MODULE_NAME: String = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val FROM: String = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val MODULE_ORDER: String = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val SEARCH_KEYWORDS: String = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val CONTINUE_ENTRANCE: String = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val DRAMA_SOURCE_TYPE: String = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val TAG: String = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

        /**
         * Opens the play screen through ARouter with drama id, module name, module order, keywords
         * and an int extra of 1.
         */
        fun openDrama(dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, context: Context) {
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val s4 = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + dramaId +
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleName +
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance()
                .build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withString(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withString(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        /**
         * Same as openDrama, plus continueOrder as an extra int.
         */
        fun openDramaWithOrder(dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, continueOrder: Int, context: Context) {
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val s4 = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + dramaId +
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleName +
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance()
                .build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withString(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), continueOrder)
                .withString(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        fun openDramaWithBean(context: Context, bean: TubeDetail) {
            // User info is stored before navigating, so the getUserInfo check in the KS branch of
            // initDrama finds it.
            DataCenter.getInstance().setUserInfo(bean)
            ARouter.getInstance()
                .build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withInt(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }
    }

    /**
     * Events reported by the play fragments; one DramaPlayCallBackImpl instance is shared by all
     * three fragments.
     */
    interface DramaPlayCallback {
        fun onDramaSelected(i: Int)

        fun onPlayStateChanged()

        fun onDramaCompleted()

        fun onDramaItemChanged(drama: DramaItem)

        fun closeOnClick()

        fun onEpisodeSelected(i: Int)

        fun onEpisodeLocked(i: Int)

        fun onUnlockRequested(episode: DramaItem.Episode)

        fun onPurchaseRequested(episode: DramaItem.Episode)

        fun onDramaPaused()

        fun onDramaItemUnlocked(drama: DramaItem)

        fun onProgressChanged(progress: Int)

        fun onVolumeChanged(volume: Int)

        fun onDramaSpeedChanged(speed: Int)

        fun onRewardClaimed()
    }
}
