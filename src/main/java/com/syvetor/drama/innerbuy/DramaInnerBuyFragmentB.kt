/*
 * Runs the purchase screen: on view creation it tracks a page view, wires the back and confirm
 * buttons, builds the goods grid and asks the presenter for carousel dramas and goods. Presenter
 * callbacks fill the list and select the first goods, show the featured drama, and end a purchase
 * with a success dialog or a toast. Back shows at most one retention dialog, only for users in the
 * test group who have not paid, and every exit goes through close, which tracks the leave and
 * tells the host.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppUtils3
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.PageEventTracker
import unnamed.StringDecoder
import unnamed.ToastUtil
import unnamed.UserInfo2

/**
 * 会员购买页 B 样式（分组命中时由 DramaInnerBuyActivity 打开）：商品宫格、立即开通，
 * 返回时挽留弹框（新用户为看剧挽留弹框），倒计时经 ExpireSetter 写入弹框。
 */
class DramaInnerBuyFragmentB : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), DramaInnerBuyView {
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry = ""

    @JvmField
    @Autowired
    var isNewUser = false

    /**
     * Both dialogs are kept so a successful purchase can dismiss whichever one is open.
     */
    var stayDialog: DramaInnerBuyStayDialog? = null
    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null

    private val goodsList = mutableListOf<UserInfo2.MemberInfo.MemberGoods>()
    private var selectedGoods: UserInfo2.MemberInfo.MemberGoods? = null
    /**
     * Set when a purchase starts and cleared only in orderWithCommodityCallback, so only one
     * purchase request runs at a time.
     */
    private val isPaying = AtomicBoolean(false)
    /**
     * Once true, every later back press closes directly.
     */
    private var isHadShowStayDialog = false
    private var isPaySuccess = false

    override fun layoutResID(): Int = R.layout.gz_drama_inner_buy_fragment

    override fun newBasePresenter(): DramaInnerBuyPresenter = DramaInnerBuyPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PageEventTracker.trackPageView(activityPageEntry)
        view.findViewById<View>(R.id.back_view)?.setOnClickListener { onBackPressed() }
        view.findViewById<View>(R.id.confirm_tv)?.setOnClickListener {
            // The click is tracked even with nothing selected, but pay runs only when there is a
            // selection.
            PageEventTracker.trackGoodsClick(activityPageEntry, selectedGoods)
            selectedGoods?.let { pay(it) }
        }
        view.findViewById<RecyclerView>(R.id.goods_recycler_view)?.let { rv ->
            rv.layoutManager = DramaInnerBuyFragmentBGoodsLayoutManager(rv.context)
            rv.adapter = object : RecyclerView.Adapter<DramaInnerBuyFragment.InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int = goodsList.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    DramaInnerBuyFragment.InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false)
                    )

                override fun onBindViewHolder(holder: DramaInnerBuyFragment.InnerBuyGoodsHolder, position: Int) {
                    val goods = goodsList[position]
                    holder.onBind(goods)
                    holder.setSelected(goods == selectedGoods)
                    holder.itemView.setOnClickListener { selectGoods(goods) }
                    // Only the first cell gets an expire setter, and only in the test group: the
                    // play-dialog setter for new users, the stay-dialog setter otherwise, matching
                    // the dialog onBackPressed builds.
                    if (position == 0 && UserGroupTestManager.getInstance().isInGroup()) {
                        holder.expireTimeCallback = if (isNewUser) {
                            DramaInnerBuyFragmentBPlayExpireSetter(this@DramaInnerBuyFragmentB)
                        } else {
                            DramaInnerBuyFragmentBStayExpireSetter(this@DramaInnerBuyFragmentB)
                        }
                    }
                }

                override fun onViewAttachedToWindow(holder: DramaInnerBuyFragment.InnerBuyGoodsHolder) {
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: DramaInnerBuyFragment.InnerBuyGoodsHolder) {
                    holder.onViewDetachedFromWindow()
                }
            }
        }
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
    }

    private fun selectGoods(goods: UserInfo2.MemberInfo.MemberGoods) {
        selectedGoods = goods
        // Rebinds every cell so both the old and the new selection redraw.
        view?.findViewById<RecyclerView>(R.id.goods_recycler_view)?.adapter?.notifyDataSetChanged()
        // showPrice wins when non-empty, otherwise unitPrice; a null price shows as empty text
        // before the decoded suffix.
        val price = if (!TextUtils.isEmpty(goods.showPrice)) goods.showPrice else goods.unitPrice
        view?.findViewById<TextView>(R.id.confirm_tv)?.text = (price ?: "") + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        PageEventTracker.trackGoodsExpose(activityPageEntry, goods)
    }

    /** 商品的默认支付方式；微信需要悬浮窗权限，没有时改用支付宝（若商品支持）。 */
    private fun pay(goods: UserInfo2.MemberInfo.MemberGoods) {
        var payType = goods.getDefaultPayType()
        if (payType == UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE && !AppUtils3.hasOverlayPermission(context)) {
            // Without a second pay type the user only gets a toast, and isPaying is never touched.
            if (!goods.hasPayTypeTwo()) {
                ToastUtil.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
            payType = UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO
        }
        // Maps the pay type to the presenter's mode 1 or 2; any other type ends the call silently.
        val payMode = when (payType) {
            UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE -> 1
            UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO -> 2
            else -> return
        }
        // A fragment that is not attached to an activity starts no purchase.
        val activity = activity ?: return
        // compareAndSet lets only the first of rapid taps or dialog callbacks through until the
        // result arrives.
        if (isPaying.compareAndSet(false, true)) {
            presenter.purchaseCommodity(activity, goods.commodityId, payMode)
        }
    }

    override fun goodsListCallback(goodsList: List<UserInfo2.MemberInfo.MemberGoods>) {
        this.goodsList.clear()
        this.goodsList.addAll(goodsList)
        // Selecting the first goods also refreshes the grid; with an empty list nothing new is
        // selected and the adapter is not notified.
        goodsList.firstOrNull()?.let { selectGoods(it) }
    }

    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        // getOrNull turns an out-of-range centerPosition into no update instead of an exception.
        dramaItemList.getOrNull(centerPosition)?.let {
            view?.findViewById<TextView>(R.id.drama_name_tv)?.text = it.dramaName ?: ""
            view?.findViewById<TextView>(R.id.drama_desc_tv)?.text = it.title ?: ""
        }
    }

    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        // Cleared first so that a failed purchase can be retried.
        isPaying.set(false)
        PageEventTracker.trackGoodsSupplierReturn(activityPageEntry, selectedGoods, value ?: "")
        if (success) {
            isPaySuccess = true
            // Either retention dialog is dismissed so the success dialog stands alone; its close
            // runnable reports a close with payment.
            stayDialog?.dismiss()
            dramaInnerPlayStayDialog?.dismiss()
            activity?.let { DramaPaySuccessDialog(it).apply { closeRunnable = Runnable { close(true) } }.show() }
        } else {
            // A failure without a message shows a decoded default text instead.
            ToastUtil.showToast(context, if (TextUtils.isEmpty(value)) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else value)
        }
    }

    override fun onBackPressed(): Boolean {
        val activity = activity
        // Example: after one dialog was shown, after payment, or outside the test group, back goes
        // straight to close(false).
        if (activity == null || isHadShowStayDialog || isPaySuccess || !UserGroupTestManager.getInstance().isInGroup()) {
            close(false)
            return true
        }
        // Set before the dialog is built, so the dialog appears at most once per fragment.
        isHadShowStayDialog = true
        // The dialog quotes the first goods' price rather than the selected one, and its pay
        // action also buys the first goods.
        val price = goodsList.firstOrNull()?.let { if (!TextUtils.isEmpty(it.showPrice)) it.showPrice else it.unitPrice } ?: ""
        if (isNewUser) {
            dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(activity).apply {
                setOpenNowPrice(price)
                onPayCallback = Runnable { goodsList.firstOrNull()?.let { pay(it) } }
                onLookGGUseCallback = Runnable { close(false) }
                show()
            }
        } else {
            stayDialog = DramaInnerBuyStayDialog(activity).apply {
                openNowPrice = price
                onPayCallback = Runnable { goodsList.firstOrNull()?.let { pay(it) } }
                onLeaveCallback = Runnable { close(false) }
                show()
            }
        }
        // Back is always consumed here; the host learns of leaving only through close.
        return true
    }

    private fun close(isPaySuccess: Boolean) {
        PageEventTracker.trackPageLeave(activityPageEntry)
        // The flag becomes the callback's second argument; with a null callback the host is not
        // told.
        mInnerBuyCallback?.onInnerBuyClose(this, isPaySuccess)
    }
}
