/*
 * Runs a purchase page that pairs a looping drama carousel with a three-column goods grid and a
 * pay-type picker. onViewCreated wires the click listeners and asks the presenter for dramas and
 * goods. The adapters are built only when carouselDramasCallback and goodsListCallback deliver
 * data. Picking a goods card runs goodsSelectedCallback, which fills the pay-type rows, the
 * confirm text and the protocol text. Confirm calls onConfirmClick, which starts one purchase at a
 * time, guarded by isPaying, and shows an animated loading dialog. orderWithCommodityCallback ends
 * that cycle with a success dialog or a toast. Back presses can show a one-time stay dialog before
 * the close callback fires.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DramaItem
import unnamed.DramaInnerBuyView
import unnamed.LocalStatsStore
import unnamed.DimenUtil
import unnamed.DecimalUtils
import unnamed.AppUtils3
import unnamed.BlurLoader
import unnamed.RouteNavigator
import unnamed.ToastUtil
import unnamed.UserInfo2
import unnamed.PageEventTracker
import unnamed.StringDecoder
import unnamed.MainThreadPoster

@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), DramaInnerBuyView {
    /**
     * Page entry tag injected by the router. It is passed to every PageEventTracker call on this
     * page and stays empty if the caller sets none.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry = ""

    /**
     * Each view lookup is lazy and runs on first access. If it is first read while view is still
     * null, the lazy caches null for good. Read these only after onCreateView.
     */
    private val backView: View? by lazy {
        view?.findViewById(R.id.back_view)
    }
    private val customerServiceView: View? by lazy {
        view?.findViewById(R.id.customer_service_view)
    }
    private val dramaCoverBgIv: ImageView? by lazy {
        view?.findViewById(R.id.drama_cover_bg_iv)
    }
    private val viewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.view_pager)
    }
    private val dramaNameTv: TextView? by lazy {
        view?.findViewById(R.id.drama_name_tv)
    }
    private val dramaDescTv: TextView? by lazy {
        view?.findViewById(R.id.drama_desc_tv)
    }
    private val goodsRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.goods_recycler_view)
    }
    private val payWayOneAlipayCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_one_alipay_cl)
    }
    private val payWayOneWechatCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_one_wechat_cl)
    }

    private val payWayTwoLl: LinearLayout? by lazy {
        view?.findViewById(R.id.pay_way_two_ll)
    }
    private val payWayTwoAlipayCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_two_alipay_cl)
    }
    private val payWayTwoWechatCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_two_wechat_cl)
    }
    private val payWayTwoAlipaySelectV: View? by lazy {
        view?.findViewById(R.id.pay_way_two_alipay_select_v)
    }
    private val payWayTwoWechatSelectV: View? by lazy {
        view?.findViewById(R.id.pay_way_two_wechat_select_v)
    }
    private val confirmTv: TextView? by lazy {
        view?.findViewById(R.id.confirm_tv)
    }
    private val protocolTextTv: TextView? by lazy {
        view?.findViewById(R.id.protocol_text_tv)
    }
    private val productDescTv: TextView? by lazy {
        view?.findViewById(R.id.product_desc_tv)
    }
    private val tvZfb1 by lazy {
        view?.findViewById<TextView>(R.id.tv_zfb1)
    }
    private val tvZfb2 by lazy {
        view?.findViewById<TextView>(R.id.tv_zfb2)
    }
    private val tvWx1 by lazy {
        view?.findViewById<TextView>(R.id.tv_wx1)
    }
    private val tvWx2 by lazy {
        view?.findViewById<TextView>(R.id.tv_wx2)
    }

    /**
     * The customer dialog lives inside the layout as a view, not as a window. It is bound on
     * confirm, shown in onViewCreated and dismissed by onBackPressed.
     */
    private val dramaCustomer1Dialog: DramaCustomer1Dialog? by lazy {
        view?.findViewById(R.id.drama_customer_dialog)
    }

    /**
     * Carousel state. dramaCurPosition follows onPageSelected. dramaDefaultSelectedPosition is
     * replaced by centerPosition from the presenter. isInitSelected stays true only until the
     * first onPageSelected has run.
     */
    private var mDramaItemList = mutableListOf<DramaItem>()
    private var dramaCurPosition = 0
    private var isInitSelected = true
    private var dramaDefaultSelectedPosition = 1

    private var blurHelper: BlurLoader? = null

    /**
     * viewPagerRecyclerView is the ViewPager2's inner RecyclerView, used to find holders by
     * position. isDramaDragging and touchTimeMillis pause startDramaLoop while the user drags and
     * for 3 s after a drag starts.
     */
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var viewPagerRecyclerView: RecyclerView? = null
    private var isDramaDragging = false
    private var touchTimeMillis: Long = 0
    private var dramaLooper: Disposable? = null

    /**
     * mGoodsSelectedPosition is -1 until a card is clicked. selectedPayType starts at 0, which
     * matches neither pay type, so onConfirmClick does nothing until a pay-type view has been
     * clicked.
     */
    private var mGoodsList = mutableListOf<UserInfo2.MemberInfo.MemberGoods>()
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private var mGoodsSelectedPosition = -1
    private var selectedPayType = 0
    private var selectedGoodsConfig: UserInfo2.MemberInfo.MemberGoods? = null

    /**
     * Set by compareAndSet in onConfirmClick and cleared only in orderWithCommodityCallback. While
     * it is true, further confirms are ignored and the resume check can poll.
     */
    private val isPaying = AtomicBoolean(false)
    private var paySuccessDialog: DramaPaySuccessDialog? = null
    
    /**
     * isHadShowStayDialog makes the stay dialog appear at most once. isPaySuccess suppresses it
     * after a successful payment.
     */
    private var isHadShowStayDialog: Boolean = false
    private var isPaySuccess: Boolean = false
    var stayDialog: DramaInnerBuyStayDialog? = null

    /**
     * With both pay types offered, the two-option row is used and the goods' non-zero default type
     * is applied. A default of PAY_TYPE_ONE becomes PAY_TYPE_TWO when the overlay check fails and
     * TWO is offered. Any other value then falls back to ONE. If defaultPayType is 0, the type
     * left by the previous goods is kept, so a user's earlier pick of TWO survives. When neither
     * type is offered, the views and selectedPayType stay untouched.
     */
    private fun checkPayTypeViewShow(config: UserInfo2.MemberInfo.MemberGoods) {
        when {
            config.hasPayTypeTwo() && config.hasPayTypeOne() -> {
                payWayOneAlipayCl?.visibility = View.GONE
                payWayOneWechatCl?.visibility = View.GONE
                payWayTwoLl?.visibility = View.VISIBLE
                // Reads the field, not the config parameter. This works because
                // goodsSelectedCallback assigns the field before calling here.
                selectedGoodsConfig?.let {
                    if (it.defaultPayType != 0) {
                        selectedPayType = selectedGoodsConfig!!.getDefaultPayType()
                        if (selectedPayType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                            if (!AppUtils3.hasOverlayPermission(context)
                                && selectedGoodsConfig!!.payTypes
                                    .contains(UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO)
                            ) {
                                selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO
                            }
                        }
                    }
                }
                if (selectedPayType != UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO
                    && selectedPayType != UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE
                ) {
                    selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE
                }

                // performClick runs the listeners installed in onViewCreated. Those set
                // selectedPayType again and swap the selected backgrounds, so view state and field
                // stay in step. PAY_TYPE_ONE maps to the wechat-named view and PAY_TYPE_TWO to the
                // alipay-named one.
                if (selectedPayType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                    payWayTwoWechatCl?.performClick()
                } else {
                    payWayTwoAlipayCl?.performClick()
                }
            }

            // Only one type offered: the matching single-option view is shown and clicked, which
            // sets selectedPayType. No highlight is involved.
            config.hasPayTypeTwo() -> {
                payWayOneAlipayCl?.visibility = View.VISIBLE
                payWayOneAlipayCl?.performClick()
                payWayOneWechatCl?.visibility = View.GONE
                payWayTwoLl?.visibility = View.GONE
            }

            config.hasPayTypeOne() -> {
                payWayOneAlipayCl?.visibility = View.GONE
                payWayOneWechatCl?.visibility = View.VISIBLE
                payWayOneWechatCl?.performClick()
                payWayTwoLl?.visibility = View.GONE
            }
        }
    }

    /**
     * Pending title steps must be removed before dismissing. Otherwise the next
     * loadingV2DialogTitleStep would call show() again and reopen the dialog.
     */
    private fun hideLoading() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    // 辅助工具
    private val loadingV2Dialog: CoverPageLoadingDialog by lazy {
        // Built on first use with context!!, so the first showLoading or hideLoading must happen
        // while the fragment is attached.
        CoverPageLoadingDialog(
            context!!,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            false,
            false
        )
    }
    private var loadingV2DialogTitleNew = ""
    /**
     * The no-argument Handler binds to the looper of the thread that first reads this property. On
     * the confirm path that is the main thread.
     */
    private val loadingV2DialogHandler: Handler by lazy {
        Handler()
    }

    /**
     * 标题递增
     * @see loadingV2DialogTitle
     */
    private fun loadingV2DialogTitleStep(fragment: DramaInnerBuyFragment) {
        with(fragment) {
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }
    }

    /**
     * 设置延时300毫秒执行
     * @see loadingV2DialogTitleStep
     */
    private fun loadingV2DialogTitle() {
        // Posts a single step. Together with loadingV2DialogTitleStep this forms a self-renewing
        // 300 ms loop.
        with(this) {
            loadingV2DialogHandler.postDelayed(
                {
                    loadingV2DialogTitleStep(this)
                }, 300
            )
        }
    }

    /**
     * Logs the page leave before handing control to the host through mInnerBuyCallback. If no
     * callback is set, only the leave event is recorded.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        PageEventTracker.trackPageLeave(activityPageEntry)
        mInnerBuyCallback?.onInnerBuyClose(this, isPaySuccess)
    }

    /**
     * A pending resume check is cancelled first, so a new attempt is not polled with an old
     * runnable. PAY_TYPE_TWO sets payMode 2 and PAY_TYPE_ONE sets payMode 1. Any other value
     * leaves payMode as it was, and while payMode is still -1 nothing is sent. The overlay check,
     * the activity and the config are tested before any state changes.
     */
    private fun onConfirmClick(payType: Int, config: UserInfo2.MemberInfo.MemberGoods?) {
        if (onResumesCheckPayRunnable != null) {
            MainThreadPoster.removeCallbacks(onResumesCheckPayRunnable!!)
        }
        if (payType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE
            && !AppUtils3.hasOverlayPermission(context)
        ) {
            ToastUtil.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        val activity: FragmentActivity? = activity
        if (activity == null) return
        if (config == null) {
            return
        }
        if (payType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO) {
            payMode = 2
        } else {
            if (payType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                payMode = 1
            }
        }
        if (payMode == -1) {
            return
        }
        // Only the caller that flips false to true sends a request. A double tap sends one
        // purchase and shows one loading dialog.
        if (isPaying.compareAndSet(false, true)) {
            presenter.purchaseCommodity(activity, config.commodityId, payMode)
            showLoading()
        }
    }

    /**
     * Last pay mode sent: -1 before any valid choice. onResume reads it to decide whether to poll.
     */
    private var payMode: Int = -1
    private var onResumesCheckPayRunnable: Runnable? = null
    /**
     * Only payMode 1 gets the delayed check. The old runnable is removed first, so repeated
     * resumes keep one pending check. The runnable tests isPaying again when it fires, so a result
     * that arrives within the 2000 ms skips the refresh.
     */
    override fun onResume() {
        super.onResume()
        // 回到页面后延迟检查支付结果
        if (payMode == 1) {
            if (onResumesCheckPayRunnable != null) {
                MainThreadPoster.removeCallbacks(onResumesCheckPayRunnable!!)
            }
            if (isPaying.get()) {
                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimber("")
                    }
                }
                MainThreadPoster.postDelayed(onResumesCheckPayRunnable!!, 2000L)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The daily counter is incremented at the start of setup and reset by resetDailyCounter at
        // the end. Keep both calls in this order.
        LocalStatsStore.incrementDailyCount()
        // A click listener makes the root clickable. Taps on empty areas are then consumed here
        // and do not reach views behind the fragment.
        view.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))
        }

        ComponentManager.getInstance().threadProvider()
            .runInBackground { PageEventTracker.trackPageView(activityPageEntry) }

        tvZfb1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvZfb2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvWx1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // For users in the test group, the first back tap without a successful payment shows the
        // stay dialog instead of closing. isHadShowStayDialog makes every later tap close.
        backView?.setOnClickListener {
            if (UserGroupTestManager.getInstance().isInGroup() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            onCloseCallback(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        customerServiceView?.setOnClickListener {
            RouteNavigator.navigateToUri(
                DramaRouterPath.mainRoutePath,
                null
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The single-option views only set the type. The two-option views below also swap the
        // selected and unselected backgrounds of their indicators.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Saleable goods (saleType 1) in the customer-service group go to the in-layout customer
        // dialog instead of paying directly. With no goods selected, only the click is tracked.
        confirmTv?.setOnClickListener {
            PageEventTracker.trackGoodsClick(activityPageEntry, selectedGoodsConfig)
            selectedGoodsConfig?.apply {
                if (saleType == 1 && UserGroupTestManager.getInstance()
                        .isCustomerServiceGroup()
                ) {
                    dramaCustomer1Dialog?.bindData(
                        selectedGoodsConfig,
                        activityPageEntry
                    )
                } else {
                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view.findViewById<View>(R.id.customer_service_view)?.setOnClickListener {
            DramaRouterPath.openRouteWithArg(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Created before the carousel request, so blurHelper is present when holders bind and when
        // onPageSelected loads the background.
        blurHelper = BlurLoader(8f, 0.8f)
        // Both requests answer through carouselDramasCallback and goodsListCallback, which build
        // the adapters. Nothing is shown until they run.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
        startConfirmBtnAnimator()

        // The lambda reads selectedPayType and selectedGoodsConfig when it fires, not when it is
        // registered, so it pays with the selection current at that moment.
        activity?.let {
            dramaCustomer1Dialog?.show(it) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        LocalStatsStore.resetDailyCounter()
    }

    /**
     * Three-column grid with equal 12dp gaps. Exceptions thrown during child layout are swallowed,
     * so a bad layout pass leaves the grid as it was instead of crashing.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.let {
            it.layoutManager = object : GridLayoutManager(it.context, 3) {
                override fun onLayoutChildren(
                    recycler: RecyclerView.Recycler?,
                    state: RecyclerView.State?
                ) {
                    try {
                        super.onLayoutChildren(recycler, state)
                    } catch (ignoreException: Exception) {

                    }
                }
            }
            val spaceSize = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_12)
            it.addItemDecoration(GridSpaceItemDecoration2(3, spaceSize, spaceSize))
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false)
                    return InnerBuyGoodsHolder(v)
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // Marks this card selected and pushes its goods to goodsSelectedCallback. It
                    // then unselects the previously selected card if its holder is still found at
                    // that position. Example: selecting 0 and then 2 unselects holder 0 and stores
                    // 2. position is captured at bind time, and bindingAdapterPosition is stored
                    // as the new selection.
                    holder.itemView.setOnClickListener { clickedView ->
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val oldView =
                                it.findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (oldView is InnerBuyGoodsHolder) {
                                oldView.setSelected(false)
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                    }
                    holder.onBind(mGoodsList[position])
                    // Only the first card of a test-group user gets expireTimeCallback. The holder
                    // calls it with each countdown string and with the decoded text at expiry.
                    if (UserGroupTestManager.getInstance()
                            .isInGroup() && position == 0
                    ) {
                        holder.expireTimeCallback = DramaInnerBuyFragmentStayExpireSetter(this@DramaInnerBuyFragment)
                    }
                }

                // Attaching starts the card's timer and detaching stops it, so only cards on
                // screen tick each second.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            it.adapter = goodsAdapter
        }
    }

    private fun setUpViewPager() {
        viewPager?.let {
            it.offscreenPageLimit = 1
            // ViewPager2 holds its pages in a RecyclerView as child 0. The cast throws if that
            // changes. Side padding of 85dp with clipToPadding off lets neighbouring pages show at
            // both edges.
            val rv = it.getChildAt(0) as RecyclerView
            rv.setPadding(
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_85),
                0,
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_85),
                0
            )
            rv.clipToPadding = false
            viewPagerRecyclerView = rv
            it.setPageTransformer(InnerBuyViewPagerTransformer())
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    val itemCount = viewPagerAdapter?.itemCount ?: 0
                    // State 为 IDLE 时滚动到最后或第一项并取消动画
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        if (itemCount < 6) {
                            // 数据不足 6 条不支持循环滚动
                        } else if (dramaCurPosition == 0) {
                            it.setCurrentItem(itemCount - 4, false)
                        } else if (dramaCurPosition == 1) {
                            it.setCurrentItem(itemCount - 3, false)
                        } else if (dramaCurPosition == itemCount - 2) {
                            it.setCurrentItem(2, false)
                        } else if (dramaCurPosition == itemCount - 1) {
                            it.setCurrentItem(3, false)
                        }
                    }
                }

                // Moves the highlight from the old holder to the new one. On the first selection
                // the holders may not be laid out yet, so the lookup is posted to run after
                // layout. Positions beyond the list skip the name, description and
                // blurred-background update.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val oldPosition = dramaCurPosition
                    dramaCurPosition = position
                    // hide old item cover bg
                    val oldView = viewPagerRecyclerView
                        ?.findViewHolderForAdapterPosition(oldPosition)
                    if (oldView is InnerBuyDramaHolder) {
                        oldView.hideCoverBg()
                    }
                    if (isInitSelected) {
                        // show default selected item
                        viewPagerRecyclerView?.post {
                            val defSelectedView =
                                viewPagerRecyclerView?.findViewHolderForAdapterPosition(
                                    dramaCurPosition
                                )
                            if (defSelectedView is InnerBuyDramaHolder) {
                                defSelectedView.showCoverBg()
                            }
                        }
                    } else {
                        // show current selected item
                        val defSelectedView =
                            viewPagerRecyclerView?.findViewHolderForAdapterPosition(dramaCurPosition)
                        if (defSelectedView is InnerBuyDramaHolder) {
                            defSelectedView.showCoverBg()
                        }
                    }
                    if (dramaCurPosition < mDramaItemList.size) {
                        val item = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = item.dramaName ?: ""
                        dramaDescTv?.text = item.title ?: ""

                        dramaCoverBgIv?.let { cover ->
                            if (!item.subtitle.isNullOrEmpty()) {
                                blurHelper?.showCached(cover, item.subtitle!!)
                            }
                        }
                    }

                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })

            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    return InnerBuyDramaHolder(v)
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    // Guards against a position past the list, in which case onBind receives null
                    // and leaves the holder unchanged.
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }
            }
            it.adapter = viewPagerAdapter
            // Set after the adapter, so onPageSelected runs for the default page while
            // isInitSelected is still true.
            it.setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    private fun showLoading() {
        showLoadingWithAni()
    }

    /**
     * Sets the base title and schedules the first step. The dialog itself appears only when that
     * step runs 300 ms later. A result arriving sooner is handled by hideLoading removing the
     * step, so the dialog never flashes. Exceptions here are ignored.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {

        }
    }

    /**
     * The dialog is built once per fragment and needs an activity. Its close runnable reports a
     * successful close to the host.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let {
                paySuccessDialog = DramaPaySuccessDialog(it)
                paySuccessDialog?.closeRunnable = Runnable {
                    onCloseCallback(true)
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * Built once. defConfig is the first goods with saleType 1, else the first goods, for example
     * index 1 in [saleType 0, 1, 1]. It is captured when the dialog is built, so later goods
     * changes do not reach it. The displayed price prefers showPrice, then unitPrice, then an
     * empty string. The pay button always buys with PAY_TYPE_TWO.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let { ac ->
                stayDialog = DramaInnerBuyStayDialog(ac)
                // 默认取第一个 saleType 为 1 的商品，没有则取第一个商品
                var defConfig: UserInfo2.MemberInfo.MemberGoods? = null
                for (goods in mGoodsList) {
                    if (goods.saleType == 1) {
                        defConfig = goods
                        break
                    }
                }
                if (defConfig == null) {
                    if (mGoodsList.isNotEmpty()) {
                        defConfig = mGoodsList[0]
                    }
                }
                defConfig?.let {
                    stayDialog?.openNowPrice = if (!TextUtils.isEmpty(it.showPrice)) it.showPrice else it.unitPrice ?: ""
                }
                stayDialog?.onPayCallback = Runnable {
                    PageEventTracker.trackPopButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    defConfig?.let {
                        onConfirmClick(
                            UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO,
                            it
                        )
                    }
                }
                stayDialog?.onLeaveCallback = Runnable {
                    PageEventTracker.trackPopButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    onCloseCallback(false)
                }
                stayDialog?.onCloseCallback = Runnable {
                    PageEventTracker.trackPopButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                stayDialog?.onShowCallback = Runnable {
                    PageEventTracker.trackPopupShow(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
        stayDialog?.show()
    }

    /**
     * Scales the confirm button between 1.0 and 1.05 around its own centre; pivot type 1 is
     * Animation.RELATIVE_TO_SELF. Each half lasts 300 ms and reverses forever. A running animation
     * is cancelled and restarted so it starts fresh.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.let {
            if (it.animation == null) {
                val scaleAnimation = ScaleAnimation(
                    1f,
                    1.05f,
                    1f,
                    1.05f,
                    1,
                    0.5f,
                    1,
                    0.5f
                )
                scaleAnimation.duration = 300
                scaleAnimation.repeatMode = Animation.REVERSE
                scaleAnimation.repeatCount = Animation.INFINITE
                it.animation = scaleAnimation
            }
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            it.animation.start()
        }
    }

    /**
     * Any earlier loop is disposed first. After an initial 3 s, it advances one page every 3 s
     * with animation. A tick is skipped while the user drags or within 3 s of a drag start. It
     * never steps past the last item; wrapping is left to the idle jump in
     * onPageScrollStateChanged. Ticks are observed on the main thread, so setCurrentItem runs
     * there even though the loop is started from a background task.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (isDramaDragging || (touchTimeMillis > 0 && System.currentTimeMillis() - touchTimeMillis < 3000)) {
                } else {
                    viewPager?.let { vp ->
                        val position = dramaCurPosition + 1
                        val itemCount = viewPagerAdapter?.itemCount ?: 0
                        if (position < itemCount) {
                            vp.setCurrentItem(position, true)
                        }
                    }
                }
            }
    }

    /**
     * An empty list is ignored and the current carousel is kept. Each non-empty delivery replaces
     * the list, rebuilds the adapter at centerPosition and restarts the loop.
     */
    override fun carouselDramasCallback(
        dramaItemList: List<DramaItem>,
        centerPosition: Int
    ) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            ComponentManager.getInstance().threadProvider()
                .runInBackground { startDramaLoop() }
        }
    }

    override fun goodsListCallback(goodsList: List<UserInfo2.MemberInfo.MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.let {
                // Posted so the first card has been laid out. Clicking it runs the normal
                // selection path, which makes the first goods the default choice.
                it.post {
                    val vh = it.findViewHolderForAdapterPosition(0)
                    if (vh is InnerBuyGoodsHolder) {
                        vh.itemView.performClick()
                    }
                }
            }
        }
    }

    /**
     * The field is assigned before checkPayTypeViewShow, which reads it. The confirm text is
     * showPrice, or unitPrice if empty, followed by a decoded suffix. Saleable goods (saleType 1)
     * get the two-link protocol text, hidden for the customer-service group. Other goods get the
     * single-link text. LinkMovementMethod makes the link spans clickable, and the transparent
     * highlight removes the tap tint.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: UserInfo2.MemberInfo.MemberGoods) {
        this.selectedGoodsConfig = selectedGoodsConfig

        checkPayTypeViewShow(selectedGoodsConfig)

        var title =
            if (!TextUtils.isEmpty(selectedGoodsConfig.showPrice)) selectedGoodsConfig.showPrice else selectedGoodsConfig.unitPrice

        confirmTv?.text = "" + (title ?: "") + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (selectedGoodsConfig.saleType == 1) {
            if (UserGroupTestManager.getInstance().isCustomerServiceGroup()) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.apply {
                text = DramaStringUtil.buildDoubleLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.apply {
                text = DramaStringUtil.buildSingleLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }
        if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
            productDescTv?.text = selectedGoodsConfig.subDesc
            productDescTv?.visibility = View.VISIBLE
        } else {
            productDescTv?.visibility = View.GONE
        }
        // 选择商品埋点上报
        ComponentManager.getInstance().threadProvider().runInBackground {
            PageEventTracker.trackGoodsExpose(activityPageEntry, selectedGoodsConfig)
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    /**
     * The customer dialog consumes the press first if it was open. Next comes the one-time stay
     * dialog for test-group users without a payment. Otherwise the page closes. Every path returns
     * true, so the host never applies its default back handling.
     */
    override fun onBackPressed(): Boolean {
        var isHadConsume = false
        if (dramaCustomer1Dialog?.dismiss() == true) {
            isHadConsume = true
        }
        if (isHadConsume) {
            return true
        }
        
        if (UserGroupTestManager.getInstance().isInGroup() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        
        onCloseCallback(false)
        return true
    }

    /**
     * Nested, not inner, so it cannot reach the fragment. Its only way back is expireTimeCallback.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var timberDisposable: Disposable? = null
        var expireTimeCallback: ((String) -> Unit)? = null
        private val goodsPriceSignTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_price_sign_tv)
        }
        private val goodsTagTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_tag_tv)
        }
        private val itemBgCl: ConstraintLayout? by lazy {
            itemView.findViewById(R.id.item_bg_cl)
        }
        private val goodsNameTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_name_tv)
        }
        private val goodsPriceTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_price_tv)
        }
        private val goodsOriginPriceTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_origin_price_tv)
        }
        private var mBean: UserInfo2.MemberInfo.MemberGoods? = null
        /**
         * Parsed once per holder. setSelected switches between these two for the origin-price
         * text.
         */
        private val originPriceSelectedColor =
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor =
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: UserInfo2.MemberInfo.MemberGoods) {
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            this.mBean = mBean
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mBean.tagType) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                    null,
                    null,
                    null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            if (TextUtils.isEmpty(mBean.tagText)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.apply {
                    text = mBean.tagText
                    visibility = View.VISIBLE
                }
            }
            goodsNameTv?.apply {
                text = if (!TextUtils.isEmpty(mBean.showCommodityName)) {
                    mBean.showCommodityName
                } else {
                    mBean.commodityName
                }
            }
            goodsPriceTv?.apply {
                var price = if (!TextUtils.isEmpty(mBean.showPrice)) mBean.showPrice else mBean.unitPrice
                text = if (price != null) price else ""
            }
        }

        /**
         * A missing expireTime counts as 0 and is therefore already expired. Expired goods show
         * the original price struck through after a decoded prefix, or a plain decoded text with
         * the strike flag cleared when there is no original price. Otherwise the line counts down
         * to expireTime.
         */
        private fun checkExpireTimber() {
            val expireTime = mBean?.expireTime ?: 0
            if (expireTime <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint?.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.apply {
                        paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                startTimber(mBean?.expireTime ?: 0)
            }
        }

        /**
         * Test-group path. Saleable goods count down to the shared deadline from LocalStatsStore.
         * When 10 minutes (600,000 ms) or less remain, the deadline is extended and read again.
         * Example: 5 minutes left gives an extension, then the countdown. Other goods show the
         * original-price line as in checkExpireTimber.
         */
        private fun checkExpireTimber2() {
            var isSale = false
            if (mBean != null) {
                if (mBean?.saleType == 1) {
                    isSale = true
                }
            }
            if (isSale) {
                var saleExpireTime = LocalStatsStore.getRegion()
                val restTime = saleExpireTime - System.currentTimeMillis()
                if (restTime <= 10 * 60 * 1000) {
                    // 剩余时间不足10分钟，为其续命
                    LocalStatsStore.extendExpireTime()
                    saleExpireTime = LocalStatsStore.getRegion()
                }
                startTimber(saleExpireTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint?.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.apply {
                        paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }
        }

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            timberDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val restTime = expireTime - System.currentTimeMillis()
                    if (restTime > 0) {
                        val day = restTime / (24 * 60 * 60 * 1000)
                        val hour = (restTime / (60 * 60 * 1000) - day * 24)
                        val minute = (restTime / (60 * 1000) - day * 24 * 60 - hour * 60)
                        val second =
                            (restTime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60)
                        val result =
                            twoDigits(hour) + ":" +
                                    twoDigits(minute) + ":" +
                                    twoDigits(second)
                        goodsOriginPriceTv?.apply {
                            paint.flags = 0
                            text = result
                        }
                        if (UserGroupTestManager.getInstance().isInGroup()) {
                            expireTimeCallback?.invoke(result)
                        }
                    } else {
                        goodsOriginPriceTv?.apply {
                            paint?.flags = 0
                            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        if (UserGroupTestManager.getInstance().isInGroup()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        timberDisposable?.dispose()
                    }
                }
        }

        /**
         * Pads to two digits: 7 becomes "07" and 12 stays "12".
         */
        private fun twoDigits(value: Long): String {
            return if (value < 10) "0$value" else value.toString()
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * Test-group membership decides between the shared-deadline countdown and the per-goods
         * expireTime countdown.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstance().isInGroup()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Changes only the background and the origin-price colour. Holders that were not found on
         * reselection keep their current look.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    /**
     * Inner class, so it can use the fragment's blurHelper.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv: TextView? by lazy {
            itemView.findViewById(R.id.play_count_tv)
        }
        private val coverRiv: RoundImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }
        private val coverBgV: View? by lazy {
            itemView.findViewById(R.id.cover_bg_v)
        }

        /**
         * The subtitle is handed to blurHelper as the cover source. An empty subtitle leaves the
         * old cover in place. heatNum is shortened by DecimalUtils for the play count.
         */
        fun onBind(item: DramaItem?) {
            item?.let {
                if (!TextUtils.isEmpty(it.subtitle)) {
                    coverRiv?.let { riv ->
                        blurHelper?.loadBlurred(
                            itemView.context,
                            riv,
                            it.subtitle!!
                        )
                    }
                }
                playCountTv?.text = DecimalUtils.formatLargeNumber(it.heatNum)
            }
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        /**
         * INVISIBLE keeps the overlay's space, so pages do not shift when the highlight moves.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }
    }

    /**
     * Releases what the fragment owns: the blur cache, the button animation, the carousel loop,
     * the pending loading steps and the success dialog. Goods timers stop on their own when
     * holders detach.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * Close listener shape: the fragment plus whether payment succeeded.
     */
    interface InnerBuyCloseCallback {
        fun onClose(
            fragment: Fragment, isPaySuccess: Boolean
        )
    }

    /**
     * Ends a purchase attempt. It cancels the resume check, stops the loading loop, and on success
     * marks the page paid, closes the stay dialog and shows the success dialog. A failure toasts
     * the returned message, or a decoded fallback when it is empty. isPaying is cleared afterwards
     * so another confirm can start. Every branch overwrites the initial "null" result before
     * tracking.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.let { MainThreadPoster.removeCallbacks(it) }
        var payResult = "null"
        this.hideLoading()
        if (success) {
            isPaySuccess = true
            payResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            hideStayDialog()
            showPaySuccessDialog()
        } else {
            if (TextUtils.isEmpty(value)) {
                payResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ToastUtil.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                payResult = value!!
                ToastUtil.showToast(context, value)
            }
        }
        isPaying.set(false)
        PageEventTracker.trackGoodsSupplierReturn(activityPageEntry, selectedGoodsConfig, payResult)
    }

    /**
     * The presenter is built with this fragment and also given it as its view, so its callbacks
     * land in the overrides above.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this).apply {
            setView(this@DramaInnerBuyFragment)
        }
    }
}
