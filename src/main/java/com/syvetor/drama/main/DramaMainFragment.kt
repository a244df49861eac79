/*
 * Hosts the app's main tab screen: a ViewPager2 of tab fragments switched from a RecyclerView tab
 * bar, with overlays stacked on the fragment's root view for new-user tips, red-pocket loading and
 * success views, a guide fragment, an in-app purchase page, a floating web window and a tab mask.
 * DramaMainPresenter is created with a back-reference to this fragment and drives it through the
 * MainView methods. EventBus events show or hide the tab mask, switch tabs by route and trigger
 * the guide. Overlay fields hold the view currently shown; their dismiss paths remove the view and
 * set the field to null so the next show builds a new one. onBackPressed walks the overlays in a
 * fixed priority order before handing the key to the current tab.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdErrorInfo
import unnamed.AdStateListener
import unnamed.ApplicationHolder
import unnamed.DelayedTaskRunner
import unnamed.DramaDataTopProvider
import unnamed.FloatWindowShowEvent
import unnamed.FragmentHelper
import unnamed.FragmentState
import unnamed.ItemAnimateEvent
import unnamed.MainEventSubscriber
import unnamed.MainTabEventSubscriber
import unnamed.MainView
import unnamed.MovieTicketBalanceBean
import unnamed.PopupEventTracker
import unnamed.PositionTracker
import unnamed.PromptTexts
import unnamed.ReceiveAwardBean
import unnamed.RedEnvelopeBean
import unnamed.RedPocketSuccessDialog
import unnamed.ResultCallback
import unnamed.StatusBarLayoutHelper
import unnamed.StringDecoder
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registered under this ARouter path so it can be built by route; as a MainView it receives the
 * presenter's callbacks.
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), MainView {

    /**
     * Kept so refreshTabUI can notify only the tab items whose selected state changed.
     */
    private var tabAdapter: MainTabAdapter? = null

    /**
     * Last page reported by onPageSelected; the float window, tab mask and back-press code all use
     * it to find the current tab's fragment.
     */
    private var selectedPosition = 0

    /**
     * Kotlin lazy caches the first lookup, including a null result, so these must first be read
     * after the view exists or they stay null for the fragment's life.
     */
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }

    private val weatherTabContainer by lazy { view?.findViewById<RecyclerView>(R.id.weather_tab_container) }

    /**
     * Single purchase-page instance built by innerBuyFragment(); set back to null when the page
     * reports it closed.
     */
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null

    // 新用户提示
    private var newUserTipView: NewUserTipView? = null
    /**
     * Becomes true once showNewUserTip has run either way; onResume then re-checks the float
     * window whenever no tip view is on screen.
     */
    private var checkTipShowFinish = false

    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null

    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    /**
     * Holds a guide event that arrived before checkShowGuide allowed the guide; checkShowGuide
     * shows it when called later.
     */
    private var mDramaHolderBUIDone: ItemAnimateEvent? = null
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? =
        null
    private val tabContainerMask by lazy { view?.findViewById<View>(R.id.tab_container_mask) }

    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null

    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null

    private var newUserRedPocketDialog: UnlockDramaDialog? = null

    /**
     * Null means TabSwitchUtil has not been asked yet; after the first answer it caches true or
     * false for the rest of the fragment's life.
     */
    private var needShowSwitchAd: Boolean? = null

    private var guideViewFragment: GuideViewFragment? = null

    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null

    /**
     * Set from outside; onResume consumes it once and shows the new-user tip.
     */
    var needShowNewUserTip: Boolean = false

    private var dramaAdLoadingView: DramaAdLoadingView? = null

    /**
     * Built on first use with requireActivity(), so the first access must happen while the
     * fragment is attached or it throws IllegalStateException.
     */
    internal val newUserRedPocketSuccessDialog: RedPocketSuccessDialog by lazy {
        RedPocketSuccessDialog(requireActivity())
    }

    /**
     * Together with mDramaHolderBUIDone, guarded by synchronized(this), this forms a two-sided
     * handoff: whichever of checkShowGuide or the qualifying guide event arrives second shows the
     * guide.
     */
    private var isCanShowGuide = AtomicBoolean(false)

    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    /**
     * The presenter gets a back-reference to this fragment so its results come back through the
     * MainView methods.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        return DramaMainPresenter().apply {
            view = this@DramaMainFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ComponentManager.instance.getAppComponent().init(ApplicationHolder.getApplication())
        // Paired with the unregister in onDestroy; the sticky MainEventSubscriber is delivered as
        // part of this registration.
        EventBus.getDefault().register(this)

        StatusBarLayoutHelper.adapt(activity)
        // Swiping is off, so pages change only through tab clicks and setCurrentItem calls.
        viewPager?.isUserInputEnabled = false
        // 拦截蒙层下的点击
        tabContainerMask?.setOnClickListener {
        }
        presenter.loadMainTabs()
        // Presenter work and the web view attach need the host activity, so they are skipped when
        // the fragment has none.
        activity?.let {
            DramaCommonWebView.getInstance().attach(it)
            presenter.initWithActivity(it)
            presenter.checkNewUserState()
            presenter.preloadWithActivity(it)
        }
        // 双响炮红包悬浮窗
        doubleItRedEnvelopeView =
            view.findViewById<DoubleItRedEnvelopeView>(R.id.double_it_red_envelope_view)
    }

    /**
     * Compares class simple names rather than using an is-check, so only a fragment whose simple
     * name equals DramaFuliFragment's triggers the tracking call.
     */
    private fun checkSensorsTrack(position: Int) {
        val frag = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
        if ((frag?.javaClass?.simpleName ?: "") == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.fuLiPage(CheckSensorsTrackCallback)
        }
    }

    /**
     * Position 0 marks the home tab; any higher position marks it off and may show a switch ad.
     * Example: first switch to tab 2 asks TabSwitchUtil asynchronously; if it answers true the ad
     * is shown for tab 2's fragment and true is cached, so a later switch to tab 1 shows the ad
     * without asking. If the first answer is false, no later switch shows an ad. Negative
     * positions do nothing.
     */
    private fun checkShowSwitchAd(position: Int) {
        if (position > 0) {
            TabSwitchUtil.getInstance().setOnHomeTab(false)
            if (needShowSwitchAd == null) {
                TabSwitchUtil.getInstance().checkNeedShowSwitchAd { needShow ->
                    needShowSwitchAd = needShow
                    if (needShow) {
                        val viewPagerInstance = viewPager?.adapter
                        val thisAdapter = viewPagerInstance as? TabNewsFragmentFragmentStateAdapter
                        // Uses the position captured when the check started, not selectedPosition
                        // at callback time.
                        val frag1 = thisAdapter?.getFragment(position)
                        activity?.let {
                            TabSwitchUtil.getInstance().showSwitchAd(
                                it, (frag1?.javaClass?.simpleName) ?: ""
                            )
                        }
                    }
                }
            } else if (needShowSwitchAd == true) {
                // Cached true: show the ad right away for the newly selected tab's fragment class
                // name, or an empty name when the lookup fails.
                val viewPagerInstance = viewPager?.adapter
                val thisAdapter = viewPagerInstance as? TabNewsFragmentFragmentStateAdapter
                val frag1 = thisAdapter?.getFragment(position)
                activity?.let {
                    TabSwitchUtil.getInstance().showSwitchAd(
                        it, (frag1?.javaClass?.simpleName) ?: ""
                    )
                }
            }
        } else if (position == 0) {
            TabSwitchUtil.getInstance().setOnHomeTab(true)
        }
    }

    /**
     * mainTabs must not be empty: a GridLayoutManager with span 0 and a ViewPager2 offscreen limit
     * of 0 both throw IllegalArgumentException. The span equals the tab count so every tab shares
     * one row equally.
     */
    override fun showTabPage(mainTabs: List<FragmentState>) {
        weatherTabContainer?.let {
            it.layoutManager = GridLayoutManager(it.context, mainTabs.size)
            val tabAdapter = MainTabAdapter()
            // Tab clicks jump without smooth scroll; the resulting onPageSelected updates the tab
            // UI and selectedPosition.
            tabAdapter.setOnItemClickListener { _, _, position ->
                viewPager?.setCurrentItem(position, false)
                PositionTracker.trackPosition(position)
            }
            this.tabAdapter = tabAdapter
            it.adapter = tabAdapter
            tabAdapter.setNewData(mainTabs)
        }

        viewPager?.let {
            // Offscreen limit equal to the tab count keeps every tab page alive once created.
            it.offscreenPageLimit = mainTabs.size
            it.adapter = TabNewsFragmentFragmentStateAdapter(this, mainTabs)
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The first onPageSelected only updates the tab UI and selectedPosition; float
                // window, switch ad and tracking run only for later selections.
                private var viewpageInitFinish = false
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    refreshTabUI(mainTabs, position)
                    selectedPosition = position
                    if (viewpageInitFinish) {
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)
                        checkSensorsTrack(position)
                    }
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })
        }
    }

    private fun getShowTabMaskAnimationListener(callback: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    callback.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }
        }
        return showTabMaskAnimationListener!!
    }

    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null

    private fun getHideTabMaskAnimationListener(callback: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    callback.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }
        }
        return hideTabMaskAnimationListener!!
    }

    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null

    /**
     * FragmentState.isVisible serves as the selected flag. Example with three tabs moving from 0
     * to 2: item 0 flips true to false and item 2 false to true, so two items are notified and
     * item 1 is not rebound.
     */
    private fun refreshTabUI(items: List<FragmentState>, position: Int) {
        items.forEachIndexed { index, it ->
            val selected = it.isVisible
            it.isVisible = index == position
            if (selected != (index == position)) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * If a guide event is already waiting it is shown now; otherwise the flag lets the next
     * qualifying event show the guide directly. The same lock as newUserRedPocketMaskEvent keeps
     * the flag and stored event consistent.
     */
    internal fun checkShowGuide() {
        synchronized(this) {
            if (mDramaHolderBUIDone != null) {
                showGuideViewFragment(mDramaHolderBUIDone!!)
            } else  {
                isCanShowGuide.set(true)
            }
        }
    }

    /**
     * Asks the presenter whether the float window applies; if so the web view is told the class
     * name of the fragment at selectedPosition as read when the answer arrives.
     */
    internal fun pageChangeForFloatWindow() {
        presenter.checkShowFloatWindow {
            if (it) {
                activity?.let {
                    val adapter = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
                    val frag = adapter?.getFragment(selectedPosition)
                    if (null != frag) {
                        DramaCommonWebView.getInstance().onPageChanged(it, frag.javaClass.simpleName)
                    }
                }
            }
        }
    }

    /**
     * The guide fragment and its callback are built once. When the guide finishes, the float
     * window shows only on a false result in operate mode five or when the red-pocket count
     * matches status codes 12, 13 or 14; otherwise it always shows. In those same cases back press
     * and mask taps cannot dismiss the guide.
     */
    private fun showGuideViewFragment(dramaHolderBUIDone: ItemAnimateEvent) {
        if (null == guideViewFragment) {
            guideViewFragment =
                GuideViewFragment.newInstance(object : ResultCallback<Boolean> {
                    override fun onResult(result: Boolean) {
                        if (OperateModeUtil.instance.isOperateModeFive()) {
                            if (!result) {
                                showFloatWindow()
                            }
                        } else  {
                            val redPocketCount = DataCenter.getInstance().getRedPocketCount()
                            if (UserUtil.isStatusCode12(redPocketCount) || UserUtil.isStatusCode13(redPocketCount) || UserUtil.isStatusCode14(redPocketCount)) {
                                if (!result) {
                                    showFloatWindow()
                                }
                            } else  {
                                showFloatWindow()
                            }
                        }
                    }
                })
            if (OperateModeUtil.instance.isOperateModeFive()) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }

            val redPocketCount = DataCenter.getInstance().getRedPocketCount()
            if (UserUtil.isStatusCode12(redPocketCount) || UserUtil.isStatusCode13(redPocketCount) || UserUtil.isStatusCode14(redPocketCount)) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }
        // Adding is posted to the main thread and done only if the fragment is still usable then;
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
        // state is saved.
        ComponentManager.instance.getDelayed().postOnMain {
            val guide = guideViewFragment
            if (guide != null && !FragmentHelper.isFragmentUnusable(this@DramaMainFragment, this@DramaMainFragment)) {
                guide.setDramaHolderBUIDone(dramaHolderBUIDone)
                parentFragmentManager
                        .beginTransaction()
                        .add(R.id.fra_container, guide)
                    .setMaxLifecycle(guide, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                // Once set, newUserRedPocketMaskEvent ignores further events.
                hasShowGuideViewFragment = true
            }
        }
    }

    private var hasShowGuideViewFragment = false

    /**
     * Ignores null events, an unusable fragment and events after the guide was shown. Status code
     * 1 goes through the handoff with checkShowGuide, status 15 never shows the guide, and every
     * other status shows it at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(i: ItemAnimateEvent?) {
        StringDecoder.decode(ByteArray(0), ByteArray(0))
        StringDecoder.decode(ByteArray(0), ByteArray(0))
        if (i == null) {
            return
        }
        if (FragmentHelper.isFragmentUnusable(this, this)) {
            return
        }
        if (hasShowGuideViewFragment) {
            return
        }
        DataCenter.getInstance().getWithdrawGuideTest { statusCode ->
            if (UserUtil.isStatusCode1(statusCode)) {
                synchronized(this) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(i)
                    } else  {
                        this.mDramaHolderBUIDone = i
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                    }
                }
            } else if (!UserUtil.isStatusCode15(statusCode)) {
                showGuideViewFragment(i)
            }
        }
    }

    /**
     * The dialog and its data are built only on the first call, so later calls reuse the first
     * amount (0.0 when the bean was null). If context was null then, nothing is shown but the show
     * is still tracked and the float event is still posted.
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(
        redPackBean: ReceiveAwardBean?
    ) {
        if (null == doubleItSuccessRedEnvelopeViewDialog) {
            context?.let {
                doubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(it)
                doubleItSuccessRedEnvelopeViewDialog?.goTvText = StringDecoder.decode(ByteArray(0), ByteArray(0))
                val redEnvelopeBean = RedEnvelopeBean().apply {
                    amount = redPackBean?.amount ?: 0.0
                }
                doubleItSuccessRedEnvelopeViewDialog?.progressRedpackBean = redEnvelopeBean
                // Close and go both report a click and force a DataCenter refresh; the refresh
                // result is not used.
                doubleItSuccessRedEnvelopeViewDialog?.closeRunnable = {
                    PopupEventTracker.reportPopupClick(StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)), null)
                    DataCenter.getInstance().forceRefresh {

                    }
                }
                doubleItSuccessRedEnvelopeViewDialog?.goRunnable = {
                    PopupEventTracker.reportPopupClick(StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)), null)
                    DataCenter.getInstance().forceRefresh {

                    }
                }
            }
        }
        PopupEventTracker.trackShow(
            StringDecoder.decode(ByteArray(0), ByteArray(0)), null
        )
        doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(ByteArray(0), ByteArray(0))
        StringDecoder.decode(ByteArray(0), ByteArray(0))
        // The float window event is posted 300 ms after showing.
        DelayedTaskRunner.runDelayed({
            EventBus.getDefault().post(FloatWindowShowEvent())
        }, 300)
    }

    /**
     * Copies the award into a MovieTicketBalanceBean, using zero for every missing number. With
     * the double-it popup already shown, the dialog opens at once in double-it mode and both
     * listeners report a click and then remove the weak-net success view. Otherwise it waits for
     * the withdraw-enable check, picks the go text from the result, and passes the result on to
     * StrongNetEarnRedPocketSuccessCallback.
     */
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(
        redPacket: ReceiveAwardBean?,
        doubleItRedPocketShown: Boolean
    ) {
        newUserRedPocketSuccessDialog.controller = (
            MovieTicketBalanceBean().apply {
                awardName = redPacket?.awardName
                awardDesc = redPacket?.awardDesc
                startTime = redPacket?.startTime ?: 0L
                endTime = redPacket?.endTime ?: 0L
                awardType = redPacket?.awardType ?: 0
                amount = redPacket?.amount ?: 0.0
                balance = redPacket?.balance ?: 0.0
                totalAmount = redPacket?.totalAmount ?: 0.0
                extra = redPacket?.extra
                status = redPacket?.status ?: 0
            }
        )
        if (doubleItRedPocketShown) {
            newUserRedPocketSuccessDialog.setDoubleItMode(true)
            newUserRedPocketSuccessDialog.setBalanceDesc(StringDecoder.decode(ByteArray(0), ByteArray(0)))
            newUserRedPocketSuccessDialog.setGoText(StringDecoder.decode(ByteArray(0), ByteArray(0)))
            newUserRedPocketSuccessDialog.showListener = { _, _ ->
                PopupEventTracker.reportPopupClick(StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)), null)
                closeOrGoRunnable()
            }
            newUserRedPocketSuccessDialog.dismissListener = { _, _ ->
                PopupEventTracker.reportPopupClick(StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)), null)
                closeOrGoRunnable()
            }
            PopupEventTracker.trackShow(StringDecoder.decode(ByteArray(0), ByteArray(0)), null)
            newUserRedPocketSuccessDialog.show()
            DelayedTaskRunner.runDelayed({
                EventBus.getDefault().post(FloatWindowShowEvent())
            }, 300)
        } else {
            newUserRedPocketSuccessDialog.setDoubleItMode(false)
            DataCenter.getInstance().checkWithdrawEnable {
                if (it) {
                    newUserRedPocketSuccessDialog.setGoText(StringDecoder.decode(ByteArray(0), ByteArray(0)))
                } else {
                    newUserRedPocketSuccessDialog.setGoText(StringDecoder.decode(ByteArray(0), ByteArray(0)))
                }
                DramaUtil.onResolved(StrongNetEarnRedPocketSuccessCallback(this, it))
            }
        }
    }

    /**
     * Waits for the withdraw guide test result, then removes the weak-net success view whatever
     * the value.
     */
    private fun closeOrGoRunnable() {
        DataCenter.getInstance().getWithdrawGuideTest {
            this.dismissWeakNetEarnNewUserRedPocketSuccessView()
        }
    }

    /**
     * Each call creates a new full-size loading view on the UI thread and stores it in the field
     * that dismissNewUserRedPocketLoadingView removes.
     */
    override fun showNewUserRedPocketLoadingView() {
        DelayedTaskRunner.runOnUiThread {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView = NewUserRedPocketLoadingView(it)
                    val layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView, layoutParams)
                    newUserRedPocketLoadingView?.playAnimation()
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    PopupEventTracker.trackShow(StringDecoder.decode(ByteArray(0), ByteArray(0)), null)
                }
            }
        }
    }

    /**
     * Does nothing when no loading view is stored.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        DelayedTaskRunner.runOnUiThread {
            newUserRedPocketLoadingView?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView = null
            }
        }
    }

    /**
     * backgroundColor is applied only when non-empty and must be a string Color.parseColor
     * accepts, or it throws IllegalArgumentException. The navigation bar turns black while the
     * mask is shown.
     */
    private fun showTabMask(backgroundColor: String?, animatorDuration: Long) {
        tabContainerMask?.let { mask ->
            if (!backgroundColor.isNullOrEmpty()) {
                mask.setBackgroundColor(Color.parseColor(backgroundColor))
            }
            mask.visibility = View.VISIBLE
            activity?.let {
                BarUtils.setNavBarColor(
                    it,
                    ContextCompat.getColor(mask.context, R.color.color_000000)
                )
            }

            // Any running fade is cancelled and the listener cleared so the hide listener, which
            // sets the mask GONE, is not attached to this fade-in; the fade starts from the
            // current alpha.
            val animator = mask.animate()
            animator?.let {
                it.cancel()
                it.alpha(1f)
                it.setListener(null)
                it.setDuration(animatorDuration)
                it.interpolator = LinearInterpolator()
                it.start()
            }
        }
    }

    /**
     * Built once: the page path depends on isNewUser and variant B is used when any user-group
     * test matches. Later calls return the cached instance even with a different isNewUser. The
     * cast throws ClassCastException if the route yields another type.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (null == innerBuyFragment) {
            val pagePath = if (isNewUser) {
                StringDecoder.decode(ByteArray(0), ByteArray(0))
            } else {
                StringDecoder.decode(ByteArray(0), ByteArray(0))
            }
            innerBuyFragment = if (UserGroupTestManager.getInstance().isAnyMatched()) {
                ARouter.getInstance()
                    .build(StringDecoder.decode(ByteArray(0), ByteArray(0)))
                    .withString(StringDecoder.decode(ByteArray(0), ByteArray(0)), pagePath)
                    .withBoolean(StringDecoder.decode(ByteArray(0), ByteArray(0)), isNewUser)
                    .navigation() as DramaInnerBuyFragmentB
            } else {
                ARouter.getInstance()
                    .build(StringDecoder.decode(ByteArray(0), ByteArray(0)))
                    .withString(StringDecoder.decode(ByteArray(0), ByteArray(0)), pagePath)
                    .withBoolean(StringDecoder.decode(ByteArray(0), ByteArray(0)), isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }
        }
        return innerBuyFragment!!
    }

    /**
     * The fragment manager is captured now and reused by the close callback. Closing without
     * closePage tells the presenter the purchase was cancelled; either way the page is removed and
     * the field cleared, so the next call builds a new instance.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        val fragmentManager = parentFragmentManager
        if (isNewUser) {
            StringDecoder.decode(ByteArray(0), ByteArray(0))
        } else {
            StringDecoder.decode(ByteArray(0), ByteArray(0))
        }
        val instance = innerBuyFragment(isNewUser)
        innerBuyFragment = instance
        instance.mInnerBuyCallback = (object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onInnerBuyClose(innerBuyFragment: Fragment, closePage: Boolean) {
                if (!closePage) {
                    presenter.onInnerBuyCancel()
                }
                fragmentManager.beginTransaction()
                    .remove(instance)
                    .commitAllowingStateLoss()
                this@DramaMainFragment.innerBuyFragment = null
            }
        })
        fragmentManager
            .beginTransaction()
            .add(R.id.fra_container, instance)
            .setMaxLifecycle(instance, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    /**
     * Unregisters from EventBus, hides the web window and destroys the presenter before the base
     * class runs its own teardown.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.getInstance().hide()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * True shows the tip view on the UI thread when the root is a ViewGroup and a context exists;
     * false re-checks the float window after 1000 ms. Both paths mark the tip flow finished for
     * onResume.
     */
    override fun showNewUserTip(show: Boolean) {
        if (show) {
            if (view is ViewGroup) {
                context?.let {
                    DelayedTaskRunner.runOnUiThread {
                        showNewUserTipView(it)
                    }
                }
            }
        } else {
            DelayedTaskRunner.runOnUiThreadDelayed({
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                pageChangeForFloatWindow()
            }, 1000)
        }
        checkTipShowFinish = true
    }

    /**
     * The view is added only when its onViewReady callback fires. Dismissal, item click and
     * countdown all lead to the unlock-success tip; click and countdown wait for the withdraw
     * guide test first.
     */
    private fun showNewUserTipView(context: Context) {
        newUserTipView = NewUserTipView(context).apply {
            this.setListener(object : NewUserTipView.Callback2 {
                override fun onTipDismissed() {
                    showNewUserUnLockSuccessTip()
                }

                override fun onItemClicked() {
                    DataCenter.getInstance().getWithdrawGuideTest {
                        showNewUserUnLockSuccessTip()
                    }
                }

                override fun onCountdownFinished() {
                    DataCenter.getInstance().getWithdrawGuideTest {
                        showNewUserUnLockSuccessTip()
                    }
                }

                override fun onViewReady(dialog: View) {
                    val layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    (this@DramaMainFragment.view as? ViewGroup)?.addView(dialog, layoutParams)
                }

                // Hides and removes the tip view and clears the field; only a failed unlock
                // re-checks the float window.
                override fun onWatchResult(view: View, isUnlockSuccess: Boolean) {
                    view.setVisibility(View.GONE)
                    if (!isUnlockSuccess) {
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        pageChangeForFloatWindow()
                    }
                    (this@DramaMainFragment.view as? ViewGroup)?.removeView(view)

                    newUserTipView = null
                }
            })
        }
    }

    /**
     * showTabPage must have run first: the hard cast of the pager adapter throws if it is missing.
     * The animation is offset to the top reported by tab 0's fragment when it is a
     * DramaDataTopProvider and the top is positive.
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view is ViewGroup) {
            context?.let { ctx ->
                DelayedTaskRunner.runOnUiThread {
                    newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(ctx)
                    viewPager?.let {
                        val fragment =
                            (it.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(0)
                        if (fragment is DramaDataTopProvider) {
                            val top = fragment.getDramaDataTop()
                            if (top > 0) {
                                newUserTipUnlockSuccessView!!.setAnimatorTopOffset(top)
                            }
                        }
                    }
                    // Dismissal hides and removes this view and clears the field so back press
                    // stops treating it as open.
                    newUserTipUnlockSuccessView!!.dismissListener = (object : NewUserTipUnlockSuccessView.DismissListener {
                        override fun onDismiss(selfView: View) {
                            selfView.visibility = View.GONE
                            (this@DramaMainFragment.view as? ViewGroup)?.removeView(selfView)
                            newUserTipUnlockSuccessView = null
                        }
                    })
                    val layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    (view as? ViewGroup)?.addView(newUserTipUnlockSuccessView, layoutParams)
                }
            }
        }
    }

    /**
     * Removal and clearing run on the UI thread against the view captured at call time; nothing
     * happens when no view is stored.
     */
    internal fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        weakNetEarnNewUserRedPocketSuccessView?.let {
            DelayedTaskRunner.runOnUiThread {
                it.visibility = View.GONE
                (view as? ViewGroup)?.removeView(it)
                weakNetEarnNewUserRedPocketSuccessView = null
            }
        }
    }

    /**
     * Removes any earlier success view before building one whose close and balance taps remove it
     * again. The auto-close text is the amount as a string, or empty when missing. The float
     * window event is posted after 300 ms even when nothing was added.
     */
    internal fun showWeakNetEarnNewUserRedPocketSuccessView(
        redPacket: ReceiveAwardBean?
    ) {
        if (view is ViewGroup) {
            context?.let {
                DelayedTaskRunner.runOnUiThread {
                    dismissWeakNetEarnNewUserRedPocketSuccessView()
                    if (weakNetEarnNewUserRedPocketSuccessView == null) {
                        weakNetEarnNewUserRedPocketSuccessView = NewUserRedPocketSuccessView(it).apply {
                            setCloseListener {
                                this@DramaMainFragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
                            }
                            setBalanceClickListener {
                                this@DramaMainFragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
                            }
                        }
                    }
                    weakNetEarnNewUserRedPocketSuccessView?.setAutoCloseText(redPacket?.amount?.toString() ?: "")
                    ComponentManager.instance.getDelayed().postOnMain {
                        PopupEventTracker.trackShow(StringDecoder.decode(ByteArray(0), ByteArray(0)), null)
                    }
                    (this@DramaMainFragment.view as? ViewGroup)?.addView(
                        weakNetEarnNewUserRedPocketSuccessView,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                    // Preloads the notice ad that onBackPressed shows when this view is dismissed
                    // by back.
                    activity?.let { activity ->
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0)) + PromptTexts.noticeText
                        CPOnSPage.preload(activity, PromptTexts.noticeText)
                    }
                }
            }
        }
        DelayedTaskRunner.runDelayed({
            EventBus.getDefault().post(FloatWindowShowEvent())
        }, 300)
    }

    override fun receiveAward(fromPopup: Boolean, redPacket: ReceiveAwardBean?) {
        DataCenter.getInstance().getWithdrawGuideTest {
        }
    }

    /**
     * True when the dialog was never created or is not currently showing.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        return newUserRedPocketDialog == null || newUserRedPocketDialog?.isShowing == false
    }

    /**
     * Re-checks the float window on each resume once the tip flow has finished and no tip is on
     * screen, then consumes any pending request to show the tip.
     */
    override fun onResume() {
        super.onResume()
        if (checkTipShowFinish && newUserTipView == null) {
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            pageChangeForFloatWindow()
        }
        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }
    }

    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.getInstance().show(it)
        }
    }

    /**
     * Overlays are checked in this order, each returning true when it takes the key: weak-net
     * success view, guide, web window, purchase page, new-user tip, unlock-success tip, then the
     * current tab's LayoutBaseFragment, and finally the base class.
     */
    override fun onBackPressed(): Boolean {
        // Closing the weak-net success view also shows the preloaded notice ad; the new-user tip
        // follows whether the ad closes, errors or fails to show.
        if (null != weakNetEarnNewUserRedPocketSuccessView) {
            weakNetEarnNewUserRedPocketSuccessView?.stop()
            dismissWeakNetEarnNewUserRedPocketSuccessView()
            PopupEventTracker.reportPopupClick(
                StringDecoder.decode(ByteArray(0), ByteArray(0)),
                StringDecoder.decode(ByteArray(0), ByteArray(0)),
                null
            )
            activity?.let {
                CPOnSPage.show(it, PromptTexts.noticeText, object : AdStateListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        showNewUserTip(true)
                    }

                    override fun onAdError(adError: AdErrorInfo?) {
                        super.onAdError(adError)
                        showNewUserTip(true)
                    }

                    override fun onAdShowFailed(posId: String?) {
                        super.onAdShowFailed(posId)
                        showNewUserTip(true)
                    }
                })
            }
            return true
        }
        // The guide takes back only while it is added and not being removed.
        guideViewFragment?.let {
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }

        if (DramaCommonWebView.getInstance().handleBackPressed()) {
            return true
        }

        innerBuyFragment?.apply {
            if (isAdded && !isRemoving) {
                onBackPressed()
                return true
            }
        }

        // The give-up for the tip group runs after the async test result, while the click report
        // and notifyAdResult(false) run immediately.
        if (null != newUserTipView) {
            DataCenter.getInstance().getWithdrawGuideTest { type ->
                if (UserUtil.isNewUserTipGroup(type)) {
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    presenter.giveUpNewUserRedPocket(true)
                }
            }
            PopupEventTracker.reportPopupClick(StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(
                    ByteArray(0), ByteArray(0)), null
            )
            newUserTipView?.notifyAdResult(false)
            return true
        }

        if (null != newUserTipUnlockSuccessView) {
            newUserTipUnlockSuccessView?.notifyDismiss()
            return true
        }

        // Falls through to the current tab only when its fragment is a LayoutBaseFragment that
        // handles back itself.
        val adapter =
            viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
        val kotlinFragment = adapter?.getFragment(selectedPosition)
        if (kotlinFragment is LayoutBaseFragment) {
            if (kotlinFragment.onBackPressed()) {
                return true
            }
        }
        return super.onBackPressed()
    }

    /**
     * createFragment and getFragment return the same object held by each FragmentState, so lookups
     * elsewhere see the pager's own fragment; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment, private val tabs: List<FragmentState>
    ) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        fun getTabs(): List<FragmentState> {
            return tabs
        }
    }

    /**
     * For status 1105 the award is requested directly and no loading view appears; otherwise a
     * full-size loading view is added with a DismissAdLoadingCallback bound to this fragment.
     */
    private fun showAdLoadingAnimatorView() {
        if (view is ViewGroup) {
            context?.let {
                DataCenter.getInstance().getWithdrawGuideTest { result ->
                    if (UserUtil.isStatusCode1105(result)) {
                        presenter.requestNewUserAward()
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                    } else {
                        dramaAdLoadingView = DramaAdLoadingView(it)
                        dramaAdLoadingView!!.resultCallback = DismissAdLoadingCallback(this@DramaMainFragment)
                        val layoutParams =
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        (view as ViewGroup).addView(dramaAdLoadingView, layoutParams)
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                    }
                }
            }
        }
    }

    /**
     * Removes and clears the loading view; does nothing when none is stored.
     */
    internal fun dismissAdLoadingAnimatorView() {
        dramaAdLoadingView?.let { adLoadingView ->
            (view as? ViewGroup)?.removeView(adLoadingView)
            dramaAdLoadingView = null
        }
    }

    /**
     * The dialog and its runnables are built once; the open-timer setting is applied on every
     * call. Open and timeout both move to the ad loading view, while back gives up the red pocket
     * and then re-checks the float window. The third argument to show is 7 when the red-pocket
     * count is status 1105 and 4 otherwise.
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        DelayedTaskRunner.runOnUiThread {
            activity?.let {
                if (newUserRedPocketDialog == null) {
                    newUserRedPocketDialog =
                        UnlockDramaDialog(it).apply {
                            enableBackPressedCancel = true
                            openRunnable = Runnable {
                                StringDecoder.decode(ByteArray(0), ByteArray(0))
                                StringDecoder.decode(ByteArray(0), ByteArray(0))
                                PopupEventTracker.reportPopupClick(StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)), null)
                                showAdLoadingAnimatorView()
                            }
                            openTimeOutRunnable = Runnable {
                                StringDecoder.decode(ByteArray(0), ByteArray(0))
                                StringDecoder.decode(ByteArray(0), ByteArray(0))
                                PopupEventTracker.reportPopupClick(StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)), null)
                                showAdLoadingAnimatorView()
                            }
                            backPressedRunnable = Runnable {
                                StringDecoder.decode(ByteArray(0), ByteArray(0))
                                StringDecoder.decode(ByteArray(0), ByteArray(0))
                                PopupEventTracker.reportPopupClick(StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)), null)
                                presenter.giveUpNewUserRedPocket(true)
                                DataCenter.getInstance().getWithdrawGuideTest {
                                    pageChangeForFloatWindow()
                                }
                            }
                        }
                }
                newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                val redPocketCount = DataCenter.getInstance().getRedPocketCount()
                if (UserUtil.isStatusCode1105(redPocketCount)) {
                    newUserRedPocketDialog?.show(null, null, 7)
                } else {
                    newUserRedPocketDialog?.show(null, null, 4)
                }
                PopupEventTracker.trackShow(StringDecoder.decode(ByteArray(0), ByteArray(0)), null)
            }
        }
    }

    /**
     * Same pattern as the first loading view, with its own field and a loading animation.
     */
    override fun showNewUserRedPocketLoadingView2() {
        DelayedTaskRunner.runOnUiThread {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(it)
                    val layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView2, layoutParams)
                    newUserRedPocketLoadingView2?.playLoadingAnimation()
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    PopupEventTracker.trackShow(StringDecoder.decode(ByteArray(0), ByteArray(0)), null)
                }
            }
        }
    }

    /**
     * Does nothing when no second loading view is stored.
     */
    override fun dismissNewUserRedPocketLoadingView2() {
        DelayedTaskRunner.runOnUiThread {
            newUserRedPocketLoadingView2?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    /**
     * Enables the open timer before asking the dialog to start it; these timer calls do nothing
     * before the dialog exists.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        DelayedTaskRunner.runOnUiThread {
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    override fun pauseNewUserRedPocketDialogOpenTimber() {
        DelayedTaskRunner.runOnUiThread {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        DelayedTaskRunner.runOnUiThread {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * A missing route falls back to a default string from StringDecoder. For the user route and
     * the red-packet route the mask shows only when the current tab's lowercased class name
     * contains the expected fragment; other routes always show it. Locale.ROOT keeps the
     * lowercasing independent of the device language. Hiding ignores the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(i: MainTabEventSubscriber) {
        if (i.show) {
            val adapter =
                viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
            val frag = adapter?.getFragment(selectedPosition)
            val className = frag?.javaClass?.simpleName ?: ""
            val routerPath = className.lowercase(Locale.ROOT)

            val endRouterPath = i.routerPath ?: StringDecoder.decode(ByteArray(0), ByteArray(0))
            // 指定路由下，仅在对应的页面显示蒙层
            if (DramaRouterPath.userRoutePath == endRouterPath) {
                if (!routerPath.contains(StringDecoder.decode(ByteArray(0), ByteArray(0)))) {
                    return
                }
            }

            if (DramaRouterPath.redPacketRoutePath == endRouterPath) {
                if (!routerPath.contains(StringDecoder.decode(ByteArray(0), ByteArray(0)))) {
                    return
                }
            }

            showTabMask(i.backgroundColor, i.animatorDuration)
        } else {
            hideTabMask(i.backgroundColor, i.animatorDuration)
        }
    }

    /**
     * Restores a white navigation bar and fades the mask to 0 with a decelerating curve; the mask
     * turns GONE only when the fade ends, so it keeps taking clicks until then.
     */
    private fun hideTabMask(backgroundColor: String?, animatorDuration: Long) {
        tabContainerMask?.let { mask ->
            if (!backgroundColor.isNullOrEmpty()) {
                mask.setBackgroundColor(Color.parseColor(backgroundColor))
            }
            activity?.let {
                BarUtils.setNavBarColor(it, ContextCompat.getColor(mask.context, R.color.color_ffffff))
            }

            val animator = mask.animate()
            animator?.let {
                it.cancel()
                it.alpha(0f)
                // The hide listener is created on first use and reused, so only the first callback
                // is kept; it always acts on the same lazily found mask.
                it.setListener(getHideTabMaskAnimationListener {
                    mask.visibility = View.GONE
                })
                it.setDuration(animatorDuration)
                it.interpolator = DecelerateInterpolator(1f)
                it.start()
            }
        }
    }

    // 根据路由切换到对应的 tab
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(i: MainEventSubscriber) {
        // As a sticky subscriber this also receives an event posted before registration. The first
        // matching substring wins, checked for tabs 0, 1 and 2 in order; with no match the tab
        // stays unchanged, and ViewPager2 clamps an index past the last tab.
        val endRouterPath = i.routerPath
        if (endRouterPath.contains(StringDecoder.decode(ByteArray(0), ByteArray(0)))) {
            viewPager?.setCurrentItem(0, false)
        } else if (endRouterPath.contains(StringDecoder.decode(ByteArray(0), ByteArray(0)))) {
            viewPager?.setCurrentItem(1, false)
        } else if (endRouterPath.contains(StringDecoder.decode(ByteArray(0), ByteArray(0)))) {
            viewPager?.setCurrentItem(2, false)
        }
    }

}
