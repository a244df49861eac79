/*
 * A fragment that shows one drama category as a two-column grid of covers. onViewCreated reads the
 * category name and order from its arguments, builds the RecyclerView and adapter, and then asks
 * for data. Data comes from one of two sources. In recommend mode it is a paged feed that arrives
 * through fillDramaByRecommend. Otherwise it is a list of categories, filtered by name in
 * allDramaListByHeatTypeCallback. The fragment and the adapter share the pageItemViewHolder list,
 * so the fragment can pass scroll-stop and resume events to visible holders. The accumulated
 * scroll distance drives the grid background's alpha.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationLoader
import unnamed.DimenUtil
import unnamed.DramaCategory
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.ItemAnimateEvent
import unnamed.PopupEventTracker
import unnamed.SimpleLoadMoreView
import unnamed.StringDecoder

class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {

    companion object {

        /**
         * Lives in the companion, so it is shared by every instance of this fragment for as long
         * as the class stays loaded. checkNewUserAnimator sets it, which limits the new-user guide
         * check to one run.
         */
        var isCheckNewUserAnimator = false

        /**
         * Argument key that onViewCreated uses to read the category name.
         */
        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Argument key that onViewCreated uses to read the category order, which defaults to 0.
         */
        @JvmField
        val TYPE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Passes the values through the arguments Bundle rather than fields, so they survive when
         * the fragment is recreated.
         */
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            val instance = DramaHomeDetailFragmentB()
            instance.arguments = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeOrder)
            }
            return instance
        }
    }

    private var mAdapter: DramaHomeDetailAdapterB? = null
    private var mTypeName: String = ""
    private var mTypeOrder: Int = 0
    /**
     * Lazy caches the first result, including null, so only touch this after the fragment's view
     * exists.
     */
    private val mRecyclerView by lazy {
        view?.findViewById<RecyclerView>(R.id.recycler_view)
    }

    /**
     * Net vertical scroll since the listener was attached: dy is negative when scrolling up, so
     * scrolling back down and up cancels out.
     */
    private var recyclerViewScrollY = 0
    /**
     * The same list instance is handed to the adapter. The fragment iterates it on scroll stop and
     * in onResume.
     */
    private val pageItemViewHolder = mutableListOf<DramaHolderBDrama>()
    /**
     * Starts at -1 so that the first IDLE notification counts as a change of state.
     */
    private var recyclerViewOnScrollStateChangedLastState: Int = -1
    /**
     * Scroll distance over which the background fades from fully transparent to opaque.
     */
    private val gradientHeight = DimenUtil.getDimenPx(R.dimen.gz_dp_584)

    private fun initRecyclerView() {
        mRecyclerView?.also {

            // The adapter receives the shared holder list, the type name and the type order before
            // it is attached, so holders bound later can read them.
            mAdapter = DramaHomeDetailAdapterB().apply {
                val lmView = SimpleLoadMoreView()
                lmView.setNoMoreDataPrompt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                setLoadMoreView(lmView)

                this.pageItemViewHolder = this@DramaHomeDetailFragmentB.pageItemViewHolder
                typeName = mTypeName
                typeOrder = mTypeOrder
            }

            // Two spans, matching the column count of 2 passed to the spacing decoration below.
            it.layoutManager = getGridLayoutManager(2);
            //item 的间距
            val gridSpaceItemDecoration = GridSpaceItemDecoration(
                    2,
                    DimenUtil.getDimenPx(R.dimen.gz_dp_10),
                    DimenUtil.getDimenPx(R.dimen.gz_dp_4),
                    DimenUtil.getDimenPx(R.dimen.gz_dp_12),
                    DimenUtil.getDimenPx(R.dimen.gz_dp_12)
            )
            it.addItemDecoration(gridSpaceItemDecoration)
            //监听滚动状态，滚动停止时通知 item
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    //滚动停止
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //由滚动转为停止
                        if (recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                            pageItemViewHolder.forEach { item ->
                                item.onScrollStop()
                            }
                        }
                    }
                    // Recorded after the check, so the next callback compares against this state.
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy

                    //背景随滚动距离渐显
                    val alpha = if (recyclerViewScrollY <= gradientHeight) {
                        recyclerViewScrollY * 255 / gradientHeight
                    } else {
                        255
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha

                    recyclerView.background?.alpha = alpha
                }
            })
            // Starts transparent to match a scroll offset of 0.
            mRecyclerView?.background?.alpha = 0

            mAdapter?.bindToRecyclerView(mRecyclerView)
            it.adapter = mAdapter

        }
    }

    /**
     * Built on first use and needs the fragment attached, since activity!! throws otherwise. It is
     * not cancelable, so only hideLoading closes it.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(activity!!, ContextCompat.getColor(activity!!, R.color.color_ffffff)).apply {
            setCancelable(false)
        }
    }

    private val loadingV2DialogHandler by lazy { Handler(Looper.getMainLooper()) }
    private var currentPage = 1

    /**
     * Clearing the handler first drops any pending show, so only the latest hint is shown. The 300
     * ms delay lets a load that finishes quickly call hideLoading before the dialog ever appears.
     * Exceptions are swallowed.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }
    }

    /**
     * Cancels a show that is still pending before dismissing, so a delayed show cannot reopen the
     * dialog after the hide.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Scans every category for one whose name equals mTypeName (Objects.equals tolerates nulls).
     * An empty or null item list leaves the adapter unchanged. If several categories match, the
     * last non-empty one wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaCategory>) {
        dramaList?.also {
            it.forEach { category ->
                if (Objects.equals(category.name, mTypeName)) {
                    category.items?.also { items ->
                        if (items.isNotEmpty()) {
                            mAdapter?.setNewData(category.items)
                        }
                    }
                }
            }

        }
    }

    /**
     * With currentPageAdd true, a page is appended: an empty page turns load-more off, and a
     * non-empty one resets the footer so the next page can be triggered. With currentPageAdd
     * false, the whole list is replaced.
     */
    override fun fillDramaByRecommend(dramaItem: List<DramaItem>, currentPageAdd: Boolean) {
        if (currentPageAdd) {
            mAdapter?.addData(dramaItem)
            if (dramaItem.isEmpty()) {
                mAdapter?.setEnableLoadMore(false)
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {
            mAdapter?.setNewData(dramaItem)
        }
    }

    /**
     * Read once in requestData from onViewCreated, so it must be set before the view is created
     * for recommend mode to take effect.
     */
    var userByRecommend = false
    private fun requestData() {
        if (userByRecommend) {
            mAdapter?.setEnableLoadMore(true)
            // The page number is bumped before the request, so each load-more asks for the next
            // page after the last one requested.
            mAdapter?.setOnLoadMoreListener({
                currentPage += 1
                presenter.requestAllDramaByRecommend(currentPage)
            }, mRecyclerView)

            // Every fresh request starts again from page 1.
            currentPage = 1

            presenter.requestAllDramaByRecommend(currentPage)
        } else {
            // Uses the cached dramaList if one was set. Otherwise it asks the presenter, whose
            // reply arrives in allDramaListByHeatTypeCallback.
            dramaList?.also {
                allDramaListByHeatTypeCallback(it)
            } ?: run {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                presenter.requestAllDramaListByHeatType()
            }
        }
    }

    /**
     * Not assigned in this class; when set before requestData runs, it avoids a presenter request.
     */
    var dramaList: List<DramaCategory>? = null

    override fun layoutResID() = R.layout.gz_drama_home_detail_fragment

    override fun onResume() {
        super.onResume()

        mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Passes the fragment's resume to every holder in the shared list.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, the defaults stay: an empty name and order 0.
        arguments?.also {
            mTypeName = it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER, 0)
        }

        // The adapter must exist before data is requested, because the callbacks write through
        // mAdapter?. and would silently drop results otherwise.
        initRecyclerView()
        requestData()
    }

    /**
     * Stores the presenter and points it back at this fragment, so its callbacks reach the two
     * fill methods above.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        presenter.view = this
        return presenter
    }

    /**
     * Holder for one grid cell. It finds its views lazily and binds one DramaItem into them.
     */
    class DramaHolderBDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val noV: View? by lazy { itemView.findViewById<View>(R.id.no_v) }
        val getMoneyDescTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.get_money_desc_tv) }
        val tipTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }

        @SuppressLint("")
        fun onBind(item: DramaItem, moduleName: String, typeOrder: Int, position: Int) {
            super.onBind(item, position)

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + typeOrder

            // The first item of the order-0 category is published through DramaUtil.resolvedPair
            // together with its module name.
            if (typeOrder == 0 && position == 0) {
                DramaUtil.resolvedPair = Pair(item, moduleName)
            }

            this.moduleName = moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Positions are 0-based, but moduleOrder is 1-based. The click tracking and play call
            // below also use position + 1.
            moduleOrder = position + 1

            if (position < 3) {
                noV?.background
            }
            // The rank badge's background is chosen by DramaUtil from the item's position.
            noV?.also {
                DramaUtil.applyBackgroundByIndex(it, position)
            }

            tipTv?.also {
                DramaUtil.bindTypeTip(it, item.gzType, item.getCoverUrl())
            }

            AnimationLoader.loadImage(itemView.context, coverRiv, item.getSubtitle())

            titleTv?.text = item.getDramaName()
            // If the title contains the decoded marker, the drama name is shown instead of the
            // title.
            descTv?.text = if (item.getTitle().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) item.getDramaName() else item.getTitle()

            // A click first records tracking and item state, then opens the player with the same
            // module name suffix and 1-based order.
            itemView.setOnClickListener { view ->
                DramaTrackReporter.trackStart(
                    item,
                    moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1
                )
                PopupEventTracker.reportDramaItemState(item)
                view?.also {
                    DramaPlayActivity.openDrama(
                        item.getDramaId(),
                        moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        itemView.context
                    )
                }
            }

            // The multiple arrives asynchronously. The shown amount is totalEpisodes * multiple,
            // truncated: for example, 80 episodes with a multiple of 1.5 gives 120.
            DataCenter.getInstance().getEpisodeBalanceAward { multiple ->
                getMoneyDescTv?.text = StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append((item.getTotalEpisodes() * multiple).toInt()).append("").toString()
            }
            // Runs on every bind, but the companion flag limits it to one effective check.
            checkNewUserAnimator(typeOrder, position)
        }

        //仅对首个分类的第一个 item 检查一次新用户引导动画
        private fun checkNewUserAnimator(typeOrder: Int, position: Int) {
            // Once the flag is set by any holder, all later binds return here at once.
            if (isCheckNewUserAnimator) {
                return
            }
            // The flag is set before the asynchronous user query, so quick rebinds of the same
            // cell cannot start a second query.
            if (typeOrder == 0 && position == 0) {
                isCheckNewUserAnimator = true
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                UserUtil.needShowNewUserGuide { isNewUser, progress ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isNewUser
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progress
                    // Only a new user whose guide progress is 2 gets the ItemAnimateEvent. It
                    // carries this cell's view and an 8 dp offset in pixels.
                    if (isNewUser && progress == 2) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        EventBus.getDefault().post(ItemAnimateEvent(itemView, DimenUtil.getDimenPxF(R.dimen.gz_dp_8).toInt()))
                    }
                }
            }
        }
    }

}
