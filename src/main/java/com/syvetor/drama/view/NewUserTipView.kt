/*
 * Shows a new-user popup that pages through recommended dramas in a ViewPager2 and sends the user
 * to playback, either directly or after an ad step. Loading starts only in setListener, which
 * fetches the recommend list, records the center card as the start page and passes the ids on;
 * onDataLoaded then builds the pager, calls onViewReady and may start a per-second countdown. A
 * card click, the free-get button and the end of the countdown all follow the same path: they
 * report analytics, ask checkNeedAd whether an ad is needed, and then call showDramaA or
 * goToWatch. currentIndex is shared by the pager callback, the click handlers and the ad code, and
 * it decides which episode is used. adRequested allows one ad request at a time until resetAdState
 * clears it.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdController
import unnamed.AdRequest
import unnamed.AnimationLoader
import unnamed.UserInfo2.ConfigInfo.RecommendDrama
import unnamed.UserInfo2.FastAdConfig
import unnamed.DelayedTaskRunner
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.IIi1Ill
import unnamed.PopupEventTracker

class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    // ── State fields ─────────────────────────────────────────────
    private var remainingSeconds = 0.0
    /**
     * Set by the status callback in init and read once by checkBtnTimeOut after the data loads, so
     * the countdown only appears if that callback has already run.
     */
    private var timeOutEnabled = false // controls whether countdown display is active
    /**
     * Holds the per-second interval started by startCountdown. Clicks, the end of the countdown
     * and detaching dispose it.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Holds the 500 ms timer that shows the loading dialog. dismissDialogs disposes it, so an ad
     * that answers within 500 ms never shows the dialog.
     */
    private var delayDisposable: Disposable? = null
    /**
     * Created on first use and then reused. It is only dismissed, never cleared to null.
     */
    private var loadingDialog: CoverPageLoadingDialog? = null
    private var listener: Callback2? = null
    /**
     * Created once by showToastThenRun and reused. Later calls only replace its close action.
     */
    internal var closeDialog: DramaCloseDialogView? = null
    /**
     * Rebuilt on every showDramaA call that takes the direct-ad branch, even when adRequested
     * blocks the new request.
     */
    internal var adWrapper: AdController? = null
    /**
     * Position of the selected card. It indexes both dramaItems and episodes, and every reader
     * checks it against episodes.size because episodes can be shorter.
     */
    private var currentIndex = 0
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    private var recyclerView: RecyclerView? = null

    // ── Lazily-resolved view references ──────────────────────────
    private val tipRootLayout: ViewGroup? by lazy { rootView.findViewById(R.id.tip_root_cl) }
    private val viewPager: ViewPager2? by lazy { rootView.findViewById(R.id.view_pager) }
    private val freeGetButton: View? by lazy { rootView.findViewById(R.id.free_get_btn_cl) }
    internal val freeGetText: TextView? by lazy { rootView.findViewById(R.id.free_get_tv) }
    private val titleText: TextView? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl1) }
    internal val videoIcon: ImageView? by lazy { rootView.findViewById(R.id.video_icon_iv) }
    private val titleLayout: ViewGroup? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl) }
    private val timeOutText: TextView? by lazy { rootView.findViewById(R.id.free_get_btn_time_out_tv) }

    // ── Data lists ────────────────────────────────────────────────
    internal val dramaItems: MutableList<RecommendDrama> = ArrayList()
    /**
     * Kept parallel to dramaItems by position. Entries may be null, and missing positions are read
     * as null.
     */
    internal val episodes: MutableList<DramaItem?> = ArrayList()
    /**
     * Starts at 1 and is overwritten by requestData with the index of the last recommend item
     * whose center is 1.
     */
    private var initialPage: Int = 1
    /**
     * compareAndSet in showDramaA lets only one ad request through until resetAdState sets it back
     * to false.
     */
    private val adRequested: AtomicBoolean = AtomicBoolean(false)
    /**
     * True until the first onPageSelected, which is caused by setCurrentItem rather than by the
     * user. That first call is therefore not reported as a popup click.
     */
    private var autoTrigger = true
    /**
     * Appended after the seconds number in the countdown label, and replaceable through
     * setCountdownSuffix.
     */
    private var countdownSuffix: String = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
    private lateinit var rootView: View

    /**
     * Inflating with attachToRoot true returns this FrameLayout, so every lazy findViewById
     * searches the inflated tip layout.
     */
    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_tip, this, true)

        // Button label
        freeGetText?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

        // Title label
        titleText?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

        // Consume clicks on the root layout
        tipRootLayout?.setOnClickListener { view: View ->
                trackClick(view)
            }

        // The free-get label depends on the drama source type
        DataCenter.getInstance().getDramaSourceType { sourceType ->
            if (sourceType == 1) {
                // For source type 1 the label is decided by StatusUpdateListener from the
                // withdraw-guide status. Every other source type gets the fixed label set on the
                // next branch.
                DataCenter.getInstance().getWithdrawGuideTest(StatusUpdateListener(this))
            } else {
                freeGetText?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            }
        }

        // The status code decides the countdown and the title background
        DataCenter.getInstance().getWithdrawGuideTest { statusCode ->
            if (UserUtil.isStatusCode1107(statusCode)) {
                // Status 1107 turns on the countdown and uses the second title background.
                setTimeOutEnabled(true)
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else if (UserUtil.isStatusCode1101(statusCode) ||
                UserUtil.isStatusCode1102(statusCode) ||
                UserUtil.isStatusCode1103(statusCode) ||
                UserUtil.isStatusCode1104(statusCode)) {
                // Statuses 1101 to 1104 also turn on the countdown, but keep the default title
                // background.
                setTimeOutEnabled(true)
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            } else {
                // Every other status hides the countdown. checkBtnTimeOut will then hide the
                // timeout text.
                setTimeOutEnabled(false)
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }

        // Show/hide the video-ad icon based on ad eligibility
        checkNeedAd { needed ->
            if (needed) videoIcon?.visibility = VISIBLE
            else videoIcon?.visibility = GONE
        }

        // "Free get" button click → decide whether ad is needed
        freeGetButton?.setOnClickListener { view: View ->
                onFreeButtonClick(view)
            }

        (context as? Activity)?.let { activity ->
            BarUtils.setNavBarColor(
                activity,
                ContextCompat.getColor(context, R.color.color_000000)
            )
        }
    }


    /**
     * Starts an interval whose first tick arrives one second after subscribing, with tick values
     * 0, 1, 2 and so on. Each tick is delivered on the main thread to onCountdownTick, which
     * updates the label and ends the countdown. The previous timerDisposable is overwritten
     * without being disposed, so this must not be called twice while a countdown is running.
     */
    private fun startCountdown() {
        val msg = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + remainingSeconds
        val tag = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        // Tick every second on the main thread
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick: Long? ->
                onCountdownTick(this, tick)
            }
    }

    /** Cancel the countdown RxJava disposable. */
    private fun stopCountdown() {
        timerDisposable?.dispose()
    }

    /** Show a toast message if the fast-ad configuration requests it. */
    internal fun showToastIfNeeded() {
        // The toast only appears when the fast-ad config exists and its secondAdToast is
        // non-empty. Otherwise nothing happens.
        DataCenter.getInstance().getFastAdConfig { fastAdConfig: FastAdConfig? ->
                val msg = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                val msg2 =
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + fastAdConfig?.secondAdToast
                if (fastAdConfig != null) {
                    val toastText = fastAdConfig.secondAdToast
                    if (toastText != null && toastText.length > 0) {
                        DramaToastDialogView(context).showToast(toastText, 1000L, 1000L)
                    }
                }
            }
    }

    /** Resolve the hosting Activity from the view’s context or the generic Activity lookup. */
    internal fun getActivity(): Activity? {
        // Uses the context directly when it is an Activity, and otherwise asks ActivityUtils to
        // resolve one from the context. The result can still be null.
        val activity =
            if (context is Activity) context as Activity?
            else null
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    /** Stamp the current drama onto the data-center and hand off to the ad pipeline. */
    private fun showDramaA() {
        // Save the current episode as the active drama
        if (episodes.size > currentIndex) {
            // Skipped when currentIndex has no matching episode, which leaves the previous current
            // drama in the data center.
            DataCenter.getInstance().setCurrentDrama(episodes[currentIndex])
        }

        // Statuses 1002, 1004 and 1107 go through the fast-ad config in ShowDramaACallback. Every
        // other status builds and shows an AdController here.
        DataCenter.getInstance().getWithdrawGuideTest { statusCode ->
                // Statuses outside these three request an ad directly
                if (!UserUtil.isStatusCode1002(statusCode)
                    && !UserUtil.isStatusCode1004(statusCode)
                    && !UserUtil.isStatusCode1107(statusCode)) {
                    // ── Build the ad controller ──
                    adWrapper = run {
                        val builder = AdRequest()
                        builder.setActivity(getActivity())
                        // The ad key has two branches: one for statuses 1101 to 1104 and one for
                        // any other status that reaches this block.
                        if (UserUtil.isStatusCode1101(statusCode) ||
                            UserUtil.isStatusCode1102(statusCode) ||
                            UserUtil.isStatusCode1103(statusCode) ||
                            UserUtil.isStatusCode1104(statusCode)
                        ) {
                            builder.setAdKey(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                        } else {
                            builder.setAdKey(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                        }
                        AdController(builder)
                    }

                    // Only the first caller gets past this check. Later calls are ignored until
                    // resetAdState clears the flag, which keeps repeated clicks from starting
                    // several ads.
                    if (adRequested.compareAndSet(false, true)) {
                        // The loading dialog is scheduled before the ad is shown. resetAdState
                        // disposes the delay, so a fast ad result never shows it.
                        scheduleLoadingDialog()
                        // The listener receives the same controller and the status code, so it can
                        // tell which branch built the ad.
                        adWrapper!!.setListener(NewUserTipViewAdListener(this, adWrapper!!, statusCode))
                        adWrapper!!.showWithDefaultTimeout()
                    }

                } else {
                    // Config-based ad decision via FastAdConfig
                    DataCenter.getInstance().getFastAdConfig(
                        ShowDramaACallback(this, statusCode)
                    )
                }
            }
    }

    /**
     * Reads the countdown length from autoPlayDramaSec. For example, 5.0 shows "5" plus the suffix
     * and starts ticking, while 0.0 or a negative value hides the label. A null config leaves
     * remainingSeconds unchanged, so the earlier value (0 at first) decides.
     */
    private fun checkBtnTimeOut() {
        // The view is captured before the asynchronous config call, so the callback updates the
        // same TextView.
        val lT = timeOutText
        if (timeOutEnabled) {
            DataCenter.getInstance().getFastAdConfig { config: FastAdConfig? ->
                if (config != null) {
                    remainingSeconds = config.autoPlayDramaSec
                }
                if (remainingSeconds > 0.0) {
                    if (lT != null) {
                        lT.visibility = VISIBLE
                        lT.text = remainingSeconds.toInt().toString() + countdownSuffix
                        startCountdown()
                    }
                } else {
                    if (lT != null) {
                        lT.visibility = GONE
                    }
                }
            }
        } else if (lT != null) {
            lT.visibility = GONE
        }
    }

    /** Show the loading dialog after a 500 ms delay. */
    private fun scheduleLoadingDialog() {
        // The timer is subscribed on the io scheduler but delivers on the main thread, because
        // showLoadingDialog touches a dialog.
        delayDisposable = Observable.timer(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong: Long? ->
                val aLong2: Long? = aLong
                showLoadingDialog(aLong2)
            }
    }

    /** Reset ad-request state so it can be retried and dismiss the loading dialog. */
    internal fun resetAdState() {
        // Clearing the flag is what allows a later showDramaA call to request another ad.
        adRequested.set(false)
        dismissDialogs()
    }

    /** Configure the ViewPager2 and its internal RecyclerView adapter. */
    private fun setupViewPager() {
        // Does nothing when the layout has no view_pager, in which case no adapter is ever set.
        viewPager?.let { vp ->
            vp.offscreenPageLimit = 1

            // The first child of ViewPager2 is its internal RecyclerView.
            val rv = vp.getChildAt(0) as RecyclerView
            val pagePadding = DimenUtil.getPx(R.dimen.gz_dp_70)
            rv.setPadding(pagePadding, 0, pagePadding, 0)
            rv.setClipToPadding(false)
            // Kept so onPageSelected can look up the view holders for the old and new positions.
            recyclerView = rv

            vp.setPageTransformer(ViewPagerTransformer())
            vp.registerOnPageChangeCallback(
                (object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // On the first selection previous is still the default 0, so the same card
                        // may be hidden and then shown again.
                        val previous = currentIndex
                        currentIndex = position

                        recyclerView?.let { recycler ->
                            val prevVH = recycler.findViewHolderForAdapterPosition(previous)
                            if (prevVH is NewUserTipHolder) {
                                prevVH.hideCoverBg()
                            }

                            // Posted so that the new position's holder exists after the layout
                            // pass. An immediate lookup can return null for a card that has just
                            // scrolled in.
                            recycler.post {
                                val currentVH = recycler.findViewHolderForAdapterPosition(currentIndex)
                                if (currentVH is NewUserTipHolder) {
                                    currentVH.showCoverBg()
                                }
                            }
                        }

                        val selectedDrama: DramaItem?
                        selectedDrama = if (currentIndex < episodes.size) episodes[currentIndex] else null
                        // User swipes are reported as popup clicks with the 1-based position. The
                        // programmatic first selection only clears autoTrigger.
                        if (!autoTrigger) {
                            DramaTrackReporter.trackPopupClick(
                                selectedDrama,
                                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), currentIndex + 1, "",
                                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                            PopupEventTracker.reportPopupClick(
                                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), selectedDrama)
                        } else {
                            autoTrigger = false
                        }

                        // Every selection, including the first, reports an enter event with the
                        // 1-based position, for example index 2 is reported as 3.
                        ComponentManager.getInstance().getMainService().runTask {
                            DramaTrackReporter.trackEnter(
                                selectedDrama, IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                                currentIndex + 1
                            )
                        }
                    }
                })
            )

            adapter = (object : RecyclerView.Adapter<NewUserTipHolder>() {
                // The item count follows dramaItems, not episodes, so cards can exist with a null
                // episode.
                override fun getItemCount(): Int = dramaItems.size

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val drama: DramaItem? = if (position < episodes.size) episodes[position] else null

                    // A card click makes that card current before the ad check, so showDramaA and
                    // goToWatch act on the clicked drama.
                    holder.itemView.setOnClickListener { view: View ->
                            stopCountdown()
                            listener?.onItemClicked()
                            currentIndex = position

                            val clickedDrama = if (position < episodes.size) episodes[position] else null
                            DramaTrackReporter.trackStart(
                                clickedDrama,
                                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                                currentIndex + 1
                            )
                            PopupEventTracker.reportPopupClick(
                                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), clickedDrama
                            )

                            // OnNeedAdResult runs showDramaA when an ad is needed and goToWatch
                            // otherwise.
                            checkNeedAd(OnNeedAdResult(this@NewUserTipView))
                            SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        }
                    holder.onBind(dramaItems[position], drama)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewUserTipHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                    return NewUserTipHolder(view)
                }
            })

            vp.setAdapter((adapter))
            // Jumps to the center card without animation. This first selection is the one that
            // autoTrigger keeps out of the click reports.
            vp.setCurrentItem(initialPage, false)
        }
    }

    /**
     * Turns the withdraw-guide status into a yes or no. Yes means one of 1002, 1004, 1107 or 1101
     * to 1104.
     */
    private fun checkNeedAd(function: (Boolean) -> Unit) {
        DataCenter.getInstance().getWithdrawGuideTest(NeedAdCallback(function))
    }


    /**
     * Loads the recommend list. An empty list ends the tip right away with onWatchResult(false)
     * and no pager. Otherwise the list replaces dramaItems and its ids are split into two lists by
     * whether DramaUtil.isPrefixed accepts them.
     */
    private fun requestData() {
        DataCenter.getInstance().getNewUserRecommend { recommendDramas ->
                if (recommendDramas.isEmpty()) {
                    val msg1 = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                    val tag = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                    listener?.onWatchResult(this@NewUserTipView, false)
                } else {
                    this.dramaItems.clear()
                    this.dramaItems.addAll(recommendDramas)
                    val sc1List: MutableList<String> = ArrayList()
                    val sc2List: MutableList<String> = ArrayList()
                    var idx = 0
                    for (recommendDrama in recommendDramas) {
                        val currentIdx = idx
                        val name = recommendDrama.id
                        // Ids accepted by isPrefixed go to sc2List and all others go to sc1List,
                        // in list order. Both lists go to RequestDataCallback together with the
                        // source type.
                        if (DramaUtil.isPrefixed(name)) {
                            sc2List.add(recommendDrama.id)
                        } else {
                            sc1List.add(recommendDrama.id)
                        }

                        // When several items have center 1, the last one wins. For example,
                        // centers [0,1,1] give start page 2, and with none the default 1 stays.
                        if (recommendDrama.center == 1) {
                            setInitialPage(currentIdx)
                        }
                        idx = currentIdx + 1
                    }

                    DataCenter.getInstance().getDramaSourceType(
                        RequestDataCallback(
                            sc1List,
                            sc2List,
                            this@NewUserTipView
                        )
                    )
                }
            }
    }

    /**
     * getActivity() is force-unwrapped here, so this must only run while the view can still
     * resolve its Activity.
     */
    private fun showLoadingDialog(l: Long?) {
        if (loadingDialog == null) {
            loadingDialog = CoverPageLoadingDialog(
                getActivity()!!, IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), true, false
            )
        }
        val localLoading = loadingDialog
        localLoading?.show()
    }

    /** Shared click handler for the free-get button — stops countdown, checks ad eligibility, tracks analytics. */
    private fun onFreeButtonClick(view: View) {
        // The countdown stops first, so it cannot fire triggerAutoWatch while the ad decision is
        // pending.
        stopCountdown()
        listener?.onItemClicked()

        val currentDrama = if (currentIndex < episodes.size) episodes[currentIndex] else null
        DramaTrackReporter.trackPopupClick(
            currentDrama,
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), currentIndex + 1, "",
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        )
        PopupEventTracker.reportPopupClick(
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), currentDrama
        )

        // FreeButtonAdCallback shows the ad flow when checkNeedAd says yes and opens playback
        // otherwise.
        checkNeedAd(FreeButtonAdCallback(this))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /** Dispose RxJava loading-dialog delay and dismiss the loading dialog. */
    private fun dismissDialogs() {
        // The delay is disposed before dismissing, so a pending timer cannot show the dialog again
        // after the dismissal.
        delayDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /** Set up the pager once the recommend data is loaded. */
    private fun onDataLoaded(i: Int, list: List<RecommendDrama>) {
        // The pager is built only now, after the recommend data has arrived, because the adapter
        // reads dramaItems and episodes.
        setupViewPager()
        updateTopMargin(i, list)
        listener?.onViewReady(this)

        // Report the popup show event
        val currentDrama = if (currentIndex < episodes.size) episodes[currentIndex] else null
        ComponentManager.getInstance().getMainService().runTask {
            // The show event is reported and checkBtnTimeOut runs inside the main service task, so
            // the countdown starts only once that task executes.
            reportAutoWatch(currentDrama, this)
        }
    }

    /** Tick handler invoked every second by the Rx interval — updates the timeOut display. */
    private fun onCountdownTick(localAutoTimeOute: NewUserTipView, localTimer: Long?) {
        val tag = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        val msg = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + localTimer
        // The remaining time is remainingSeconds minus one minus the tick. With 5.0 seconds, tick
        // 0 shows 4, tick 3 shows 1 and tick 4 gives 0, which ends the countdown about five
        // seconds after it started.
        val remaining = ((localAutoTimeOute.remainingSeconds - 1) - localTimer!!).toInt()
        localAutoTimeOute.timeOutText?.let { btn ->
            btn.text = remaining.toString() + localAutoTimeOute.countdownSuffix
        }
        if (remaining <= 0) {
            localAutoTimeOute.stopCountdown()
            // The countdown is stopped before acting so that no further tick can run
            // triggerAutoWatch a second time.
            localAutoTimeOute.triggerAutoWatch()
        }
    }

    /** Show the configured toast, then a close dialog that runs the given action. */
    private fun showToastThenRun(runnable: Runnable) {
        // A non-empty secondAdToast is required. With selectDramaAdCloseSec set to 3, the toast
        // gets 3000 ms, and after 3000 ms the close dialog is created once and given the runnable.
        // A null close time shows the toast with 3000 ms and never attaches the runnable.
        DataCenter.getInstance().getFastAdConfig { fastAdConfig: FastAdConfig? ->
            val tag = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val msg = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + fastAdConfig?.secondAdToast
            if (fastAdConfig != null) {
                val toastMsg = fastAdConfig.secondAdToast
                if (toastMsg != null && toastMsg.isNotEmpty()) {
                    val toastView = DramaToastDialogView(context)
                    val removeSec = fastAdConfig.selectDramaAdCloseSec
                    if (removeSec != null) {
                        val removeMs = removeSec * 1000L
                        toastView.showToast(toastMsg, 1000L, removeMs)
                        DelayedTaskRunner.postDelayed({
                            // The dialog is built only on the first call, so a later
                            // selectDramaAdCloseType does not change an existing dialog.
                            if (closeDialog == null) {
                                closeDialog =
                                    DramaCloseDialogView(context, fastAdConfig.selectDramaAdCloseType)
                            }
                            closeDialog?.setCloseAction(runnable)
                        }, removeMs)
                    } else {
                        toastView.showToast(toastMsg, 1000L, 3000L)
                    }
                }
            }
        }
    }



    /** Update top margin of the free-get button depending on whether any description or title is present. */
    private fun updateTopMargin(i: Int, list: List<RecommendDrama>) {
        // Becomes false as soon as any recommend item has a recommendation text.
        var allEmpty = true
        for (d in list) {
            if (!TextUtils.isEmpty(d.recommendation)) {
                allEmpty = false
                break
            }
        }
        var allTitleEmpty = allEmpty
        // When i is 1 and no recommendation text exists, the episode titles decide instead. When i
        // is anything else, missing recommendations alone give a zero margin.
        if (i == 1 && allEmpty) {
            allTitleEmpty = true
            for (item in episodes) {
                if (!TextUtils.isEmpty(item?.title)) {
                    allTitleEmpty = false
                    break
                }
            }
        }
        val btn = freeGetButton
        if (btn != null) {
            val layoutParams = btn.layoutParams as ViewGroup.MarginLayoutParams
            // No text at all puts the button directly under the pager. Any text adds a 20 dp gap.
            if (allTitleEmpty) {
                layoutParams.topMargin = 0
            } else {
                layoutParams.topMargin = DimenUtil.getPx(R.dimen.gz_dp_20)
            }
            btn.layoutParams = layoutParams
        }
    }

    /** Report the popup show event and set up the countdown button. */
    private fun reportAutoWatch(currentDrama: DramaItem?, localAutoTimeOute: NewUserTipView) {
        DramaTrackReporter.trackPopupName(
            currentDrama, IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
            localAutoTimeOute.currentIndex + 1, "",
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        )
        PopupEventTracker.trackShow(
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), currentDrama
        )
        // Called after the show event is reported, so the countdown only starts once the popup has
        // been counted as shown.
        localAutoTimeOute.checkBtnTimeOut()
    }

    /** Triggered when the countdown reaches zero — reports the click, then decides whether to show an ad. */
    private fun triggerAutoWatch() {
        // The listener hears about the countdown end before the same click reports and ad check
        // used by manual clicks.
        listener?.onCountdownFinished()

        val currentDrama = if (currentIndex < episodes.size) episodes[currentIndex] else null
        DramaTrackReporter.trackPopupClick(
            currentDrama,
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), currentIndex + 1, "",
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        )
        PopupEventTracker.reportPopupClick(
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), currentDrama
        )

        // Same decision as OnNeedAdResult and FreeButtonAdCallback, written inline.
        checkNeedAd { aad: Boolean ->
            if (aad) {
                showDramaA()
            } else {
                goToWatch()
            }
        }
    }

    /** Open the play screen for the current drama, or tell the listener the tip was dismissed. */
    fun goToWatch() {
        DataCenter.getInstance().getDramaSourceType { sourceType ->
            var started = false
            // Only source type 1 opens the play screen, and only when currentIndex has an episode.
            // A null episode or a null dramaId opens the id "0".
            if (sourceType == 1) {
                if (currentIndex < episodes.size) {
                    val drama = episodes[currentIndex]
                    val dramaId: Any = drama?.dramaId ?: 0
                    DramaPlayActivity.openDrama(
                        dramaId.toString(),
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        currentIndex + 1, "", context
                    )
                    started = true
                }
            } else {
                // Any other source type tells the listener the tip was dismissed, then reports an
                // unsuccessful watch below.
                listener?.onTipDismissed()
            }
            if (context is Activity) {
                // Puts back the white navigation bar after init changed it to black.
                BarUtils.setNavBarColor(
                    context as Activity,
                    ContextCompat.getColor(context, R.color.color_ffffff)
                )
            }
            // Reports success only when playback was actually opened.
            notifyAdResult(started)
        }
    }

    /** Report the result (success/fallback) to the external listener. */
    fun notifyAdResult(success: Boolean) {
        // onWatchResult is the single exit signal. It is sent on an empty recommend list, on a
        // repeated setListener, and after goToWatch.
        listener?.onWatchResult(this, success)
    }

    /** Enable or disable the countdown-on-timeOut display. */
    fun setTimeOutEnabled(enabled: Boolean) {
        timeOutEnabled = enabled
    }

    fun getListener(): Callback2? = listener

    /**
     * Setting the listener is what starts loading, and only on the first call. Once dramaItems is
     * filled, another call just reports an unsuccessful result.
     */
    fun setListener(listener: Callback2?) {
        this.listener = listener
        if (dramaItems.isEmpty()) {
            requestData()
        } else {
            notifyAdResult(false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops both Rx timers and the dialog, so no tick, delay or dialog outlives the detached
        // view.
        stopCountdown()
        dismissDialogs()
    }

    /**
     * onCountdownFinished fires from triggerAutoWatch. onItemClicked fires from card and button
     * clicks. onViewReady fires once the pager is built. onTipDismissed fires for a source type
     * other than 1, always followed by onWatchResult.
     */
    interface Callback2 {
        fun onCountdownFinished()
        fun onWatchResult(view: View, b: Boolean)
        fun onTipDismissed()
        fun onViewReady(view: View)
        fun onItemClicked()
    }




    /**
     * View holder for a single drama card in the pager.
     */
    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val descTv: TextView? by lazy(DescTvLookup(itemView))
        private val coverRiv: RoundImageView? by lazy(CoverRivLookup(itemView))
        private val coverBgV: View? by lazy(CoverBgLookup(itemView))

        /**
         * Only recommendDrama is always present. When episode is null, no cover is loaded and the
         * description uses the recommendation text alone.
         */
        fun onBind(recommendDrama: RecommendDrama, episode: DramaItem?) {
            var desc = ""

            // Load the cover into the RoundImageView
            if (episode != null) {
                // The episode's subtitle is passed as the image source, and a null subtitle is
                // passed as an empty string.
                AnimationLoader.loadImage(
                    itemView.context,
                    coverRiv,
                    episode.subtitle ?: ""
                )
            }

            // Prefer the configured description; fall back to the episode title
            if (!TextUtils.isEmpty(recommendDrama.recommendation)) {
                // A non-empty recommendation wins over the episode title. When both are empty, the
                // description view is hidden.
                desc = recommendDrama.recommendation
            } else if (episode != null) {
                val title = episode.title
                if (!TextUtils.isEmpty(title)) {
                    desc = title
                }
            }
            descTv?.let { tv ->
                if (!TextUtils.isEmpty(desc)) {
                    tv.text = desc
                    tv.visibility = VISIBLE
                } else {
                    tv.visibility = GONE
                }
            }
        }

        fun hideCoverBg() {
            // INVISIBLE keeps the cover background's space in the layout, so the card size does
            // not change between selected and unselected.
            coverBgV?.visibility = INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = VISIBLE
        }


    }

    companion object {
        /**
         * JvmField exposes the tag as a plain static field to Java callers.
         */
        @JvmField
        val TAG_COMPANION: String = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
    }

    // ── Helpers ───────────────────────────────────────────────────

    private fun trackClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun setInitialPage(page: Int) {
        initialPage = page
    }

    /**
     * Internal forwarders such as this one let the callback classes in this module, like
     * OnNeedAdResult, reach private members.
     */
    internal fun showToastThenRunFor(runnable: Runnable) {
        showToastThenRun(runnable)
    }

    internal fun setCountdownSuffix(suffix: String) {
        countdownSuffix = suffix
    }

    internal fun showDramaAFor() {
        showDramaA()
    }

    internal fun onDataLoadedFor(i: Int, list: List<RecommendDrama>) {
        onDataLoaded(i, list)
    }

    // ── Inner class: ViewPager2 page transformation ──────────────

    class ViewPagerTransformer : ViewPager2.PageTransformer {
        /**
         * Pages one full step away are drawn at 70% size, and the selected page at 100%.
         */
        private val mMinScale = 0.7f
        private val mDefaultScale = 1f

        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.width
            page.pivotY = (page.height / 2).toFloat()
            page.pivotX = (pageWidth / 2).toFloat()
            // Pages further left than one step stay at minimum scale and pivot on their right
            // edge, so they shrink toward the centre page.
            if (position < -1.0f) {
                page.scaleX = mMinScale
                page.scaleY = mMinScale
                page.pivotX = pageWidth.toFloat()
            } else if (position <= 1.0f) {
                if (position < 0.0f) {
                    // A left-hand page grows linearly as it approaches the centre. At position
                    // -0.5 the scale is 0.5 × 0.3 + 0.7 = 0.85, and it reaches 1 at position 0.
                    val scale = (1.0f + position) * (mDefaultScale - mMinScale) + mMinScale
                    page.scaleX = scale
                    page.scaleY = scale
                    page.pivotX = pageWidth.toFloat()
                } else {
                    // A right-hand page mirrors this and pivots on its left edge. Position 0.25
                    // gives 0.75 × 0.3 + 0.7 = 0.925.
                    val scale = (1.0f - position) * (mDefaultScale - mMinScale) + mMinScale
                    page.scaleX = scale
                    page.scaleY = scale
                    page.pivotX = 0f
                }
            } else {
                page.pivotX = 0f
                page.scaleX = mMinScale
                page.scaleY = mMinScale
            }
        }
    }
}

/**
 * 新用户提示是否要先看广告：showDramaA 为之配置广告的提现引导分组（1002、1004、1107 走比价广告，1101-1104 直接请求）
 */
class NeedAdCallback(private val function: (Boolean) -> Unit) : (Int) -> Unit {
    /**
     * The result is true for any of the seven statuses that showDramaA knows how to handle, and
     * false for everything else, which sends the caller to goToWatch.
     */
    override fun invoke(statusCode: Int) {
        function(
            UserUtil.isStatusCode1002(statusCode) || UserUtil.isStatusCode1004(statusCode) ||
                    UserUtil.isStatusCode1107(statusCode) || UserUtil.isStatusCode1101(statusCode) ||
                    UserUtil.isStatusCode1102(statusCode) || UserUtil.isStatusCode1103(statusCode) ||
                    UserUtil.isStatusCode1104(statusCode)
        )
    }
}

/** 点选推荐剧后：需要广告先看广告，否则直接去看剧 */
class OnNeedAdResult(private val view: NewUserTipView) : (Boolean) -> Unit {
    /**
     * Needs no state of its own. It works because the card click set currentIndex before
     * checkNeedAd ran.
     */
    override fun invoke(needAd: Boolean) {
        if (needAd) {
            view.showDramaAFor()
        } else {
            view.goToWatch()
        }
    }
}

/** “免费领取”按钮：需要广告先看广告，否则直接去看剧 */
class FreeButtonAdCallback(private val view: NewUserTipView) : (Boolean) -> Unit {
    /**
     * Same branching as the card-click callback, except that the free-get button uses whatever
     * card is currently selected.
     */
    override fun invoke(needAd: Boolean) {
        if (needAd) {
            view.showDramaAFor()
        } else {
            view.goToWatch()
        }
    }
}
