/*
 * Home screen fragment that shows a horizontal recent-watch strip above a tabbed pager of drama
 * categories, with pull-to-refresh. onViewCreated wires the views, shows the loading view and asks
 * the presenter for the category list. The presenter answers through
 * allDramaListByHeatTypeCallback, which replaces dramaListByHeatList and, after an operate-mode
 * lookup, builds the tabs and pager and hides the loading view. Each onResume requests watch
 * history; dramaListHistoryCallback answers it by updating recentWatchList and its adapter. Bound
 * recent-watch holders are kept in pageItemViewHolder so that resume and scroll-stop events can be
 * forwarded to them.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.AnimationLoader
import unnamed.DimenUtil
import unnamed.DramaCategory
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.EventReporter
import unnamed.EventTracker
import unnamed.LoadingView
import unnamed.PopupEventTracker
import unnamed.StatusBarLayoutHelper
import unnamed.StringDecoder
import unnamed.UserInfo2

class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, LoadingView {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view is looked up once, on first access, from the fragment's root view. A lazy delegate
     * keeps whatever the first lookup returns, including null, so the first access must come after
     * the view exists.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    }
    private val searchIconV: View? by lazy {
        view?.findViewById<View>(R.id.search_icon_v)
    }
    private val recentWatchTitleTv: TextView? by lazy {
        view?.findViewById<TextView>(R.id.recent_watch_title_tv)
    }
    private val recentWatchRecyclerView: RecyclerView? by lazy {
        view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view)
    }
    private val dramaViewPager: ViewPager2? by lazy {
        view?.findViewById<ViewPager2>(R.id.drama_view_pager)
    }
    private val tabLayout: TabLayout? by lazy {
        view?.findViewById<TabLayout>(R.id.drama_tab_layout)
    }
    private val pageLoadingView: View? by lazy {
        view?.findViewById<View>(R.id.page_loading)
    }
    private val dramaBalanceView: DramaBalanceView? by lazy {
        view?.findViewById<DramaBalanceView>(R.id.drama_balance_view)
    }


    /**
     * recentWatchList backs the recent-watch adapter. dramaListByHeatList is the category list
     * read by the tabs, the pager adapter and the tab-width maths, and it is handed by reference
     * to every detail fragment.
     */
    private val recentWatchList = mutableListOf<DramaItem>()
    private val dramaListByHeatList = mutableListOf<DramaCategory>()
    /**
     * Stays null until initRecentWatchRecyclerView runs; the safe calls in
     * dramaListHistoryCallback skip adapter notifications until then.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>? =
        null

    /**
     * 需要刷新
     */
    private var isRefresh: Boolean = false

    /**
     * Both presenter callbacks call this first. Only the first callback after a pull closes the
     * refresh header, because the flag is cleared here.
     */
    private fun checkRefresh() {
        if (!isRefresh) return
        refreshLayout?.finishRefresh()
        isRefresh = false
    }

    /**
     * 缓存 DramaFragment
     */
    private var fragments: HashMap<Int, DramaHomeDetailFragmentB> = HashMap()

    /**
     * 获取 DramaFragment
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment: DramaHomeDetailFragmentB? = this.fragments[position]
        if (fragment == null) {
            val categoryName = this.dramaListByHeatList[position].name
            fragment = DramaHomeDetailFragmentB.newInstance(categoryName, position)
            fragment.dramaList = this.dramaListByHeatList
            var recommend = UserGroupTestManager.getInstance().isDeviceTagMatched()
            if (recommend) {
                fragment.userByRecommend = position == 0
            } else {
                fragment.userByRecommend = false
            }
        }
        return fragment
    }

    /**
     * Pixel sizes are read once, when the fragment is constructed. In the fallback tab layout,
     * dp73 is the width of the first tab and dp56 the width of each other tab.
     */
    private val dp73 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_73)
    private val dp56 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_56)
    private val dp49 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_49)

    /**
     * Holders of the recent-watch list that are currently bound. Each holder is added when it is
     * created or bound and removed when it is recycled. onResume and the scroll listener forward
     * events to every holder in this list.
     */
    private val pageItemViewHolder: MutableList<DramaBaseViewHolder> = mutableListOf()

    /**
     * Starts at -1, which matches no scroll state, so the first report of SCROLL_STATE_IDLE
     * already counts as a transition into idle.
     */
    private var recyclerViewOnScrollStateChangedLastState: Int = -1

    /**
     * Sets up the recent-watch strip: a horizontal list whose adapter reads recentWatchList live,
     * plus a scroll listener that tells the tracked holders when scrolling stops.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.apply {
            this.layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter =
                object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>() {
                    override fun getItemCount(): Int {
                        return recentWatchList.size
                    }

                    override fun onBindViewHolder(
                        holder: DramaHomeFragment.RecentWatchHolderDrama,
                        position: Int
                    ) {
                        holder.onBind(recentWatchList[position], position)
                        // The holder was already added in onCreateViewHolder and may be bound many
                        // times. Removing it before adding it keeps a single entry per holder, so
                        // it is not notified twice.
                        pageItemViewHolder.remove(holder)
                        pageItemViewHolder.add(holder)
                    }

                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): DramaHomeFragment.RecentWatchHolderDrama {
                        val inflate = LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                        val recentWatchHolderDrama =
                            DramaHomeFragment.RecentWatchHolderDrama(inflate)
                        pageItemViewHolder.add(recentWatchHolderDrama)
                        // this@apply is recentWatchRecyclerView, so each holder gets a reference
                        // to the list that hosts it.
                        recentWatchHolderDrama.recyclerView = this@apply
                        return recentWatchHolderDrama
                    }

                    override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolderDrama) {
                        super.onViewRecycled(holder)
                        pageItemViewHolder.remove(holder)
                    }
                }

            this@apply.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 滚动刚停下时通知所有可见条目
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            this.adapter = recentWatchAdapter
            this.setHasFixedSize(true)
            val hl8 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_8)
            this.addItemDecoration(
                SpaceItemDecoration(hl8, DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_12), hl8)
            )
        }
    }


    /**
     * Adds one tab per category, installs a pager adapter sized to the same list, and works out
     * the tab spacing. It then links the tabs to the pager with a mediator and keeps the selected
     * tab styled. It must run after dramaListByHeatList is filled; allDramaListByHeatTypeCallback
     * calls it for that reason.
     */
    fun initTabLayout() {
        tabLayout?.apply {
            for (index in 0 until dramaListByHeatList.size) {
                val tab = this.newTab()
                // Returning true consumes long presses, so a tab does nothing when it is
                // long-pressed.
                tab.view.setOnLongClickListener(View.OnLongClickListener { true })
                tab.view.setOnClickListener { view ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(
                        view
                    )
                }
                this@apply.addTab(tab)
            }
        }
        dramaViewPager?.apply {
            // Keeps one page on each side of the current page alive.
            this.offscreenPageLimit = 1
            // The pages are hosted by this fragment, so the category fragments live in its child
            // fragment manager. Each page comes from getCacheFragment.
            this.adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }
        // The non-null assertions on the mediator below depend on this early return.
        if (tabLayout == null || dramaViewPager == null) return
        val tabCount = dramaListByHeatList.size
        // Reads 0 if the tab layout has not been laid out yet. The difference then goes negative
        // and the code falls back to fixed widths.
        val tabLayoutWidth = tabLayout?.width ?: 0
        var availableWidth = 0f
        var difference = 0

        // With at most five tabs, it measures every category name at 15dp text size and shares the
        // leftover width equally as gaps. For example, a 1000 px layout with four names that
        // measure 400 px in total gives (1000 - 400) / 4 = 150 px per tab. If the names are wider
        // than the layout, the difference is not positive and the fixed-width branch is used.
        if (tabCount <= 5) {
            val textPaint = TextPaint()
            textPaint.textSize = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_15).toFloat()
            dramaListByHeatList.forEach {
                availableWidth += textPaint.measureText(it.name)
            }

            if (tabCount > 0) {
                // toInt truncates toward zero, so a fractional gap such as 150.75 px becomes 150.
                difference = ((tabLayoutWidth - availableWidth) / tabCount).toInt()
            }
        }
        // The mediator calls this block once per tab when it is attached, to set the tab's text
        // and build its custom view.
        TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
            tab.text = dramaListByHeatList[position].name
            // The text is set first; TabLayout copies the tab text into a custom view's TextView
            // that has the id android.R.id.text1, and updateTabTextView styles that TextView.
            tab.setCustomView(R.layout.gz_drama_home_tab)
            val customView = tab.customView
            if (customView != null) {
                val tabContent = customView.findViewById<RelativeLayout>(R.id.tab_content)
                val line = customView.findViewById<View>(R.id.line)
                line.visibility = View.GONE
                when {
                    // Spaced layout: every tab wraps its content, and every tab except the first
                    // gets the computed gap as its left margin.
                    tabCount <= 5 && difference > 0 && availableWidth > 0 -> {
                        val layoutParams = tabContent.layoutParams as FrameLayout.LayoutParams
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        if (position != 0) {
                            layoutParams.leftMargin = difference
                        }
                    }

                    // Fixed layout: the first tab is dp73 wide with its content at the left, and
                    // every other tab is dp56 wide and centred.
                    position == 0 -> {
                        val tabContent = customView.findViewById<RelativeLayout>(R.id.tab_content)
                        val layoutParams = tabContent.layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                        customView.layoutParams.width = dp73
                    }
                    else -> {
                        val tabContent = customView.findViewById<RelativeLayout>(R.id.tab_content)
                        val layoutParams = tabContent.layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.CENTER
                        customView.layoutParams.width = dp56
                    }
                }
                customView.requestLayout()
            }


            // Position 0 is styled as selected because it is the selected tab right after attach;
            // no selection callback has fired for it yet.
            updateTabTextView(tab, position == 0)
        }
            .attach()
        // Keeps the bold text and the underline on whichever tab is currently selected.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabTextView(it, true)
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabTextView(it, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

    }

    /**
     * Sets the title, adds the pull-to-refresh header and handler, opens the search screen from
     * the search icon, builds the recent-watch list and places the balance view.
     */
    private fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        refreshLayout?.setOnRefreshListener {
            requestData()
            // The flag tells the next presenter callback to close the refresh header through
            // checkRefresh.
            isRefresh = true
        }
        searchIconV?.setOnClickListener {
            EventTracker.trackEventOne()
            activity?.apply {
                DramaSearchActivity.startActivity(this)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()
        dramaBalanceView?.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            // A top margin equal to the status bar height places the balance view below the status
            // bar.
            layoutParams.topMargin = StatusBarLayoutHelper.getStatusBarHeight(getActivity())
            this.requestLayout()
        }

    }

    private fun requestData() {
        presenter.requestAllDramaListByHeatTypeForView()
    }

    /**
     * Replaces the category list, then waits for the operate-mode lookup before building the tabs.
     * When operateTabCount is 5, it also waits for DataCenter.loadIntValue to call back. In every
     * other case it builds the tabs and hides the loading view at once.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaCategory>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)

        OperateModeUtil.getInstance().getAllOperateMode { hasMine, operateTabCount ->
            if (operateTabCount == 5) {
                DataCenter.getInstance().loadIntValue {
                    initTabLayout()
                    hideLoading()
                }
            } else if (hasMine == 4) {
                initTabLayout()
                hideLoading()
            } else {
                initTabLayout()
                hideLoading()
            }
        }
    }

    /**
     * Updates the strip only when the first entry has changed. If the new first item has the same
     * dramaId and episodeCount as the current one, the method returns, even if later items differ.
     * Otherwise it removes all old rows, inserts the new ones and shows the strip only when there
     * is at least one row. For example, an empty result when three rows were shown removes those
     * 0..2 rows and hides both the title and the list.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        //对比数据本地数据没有变化则不刷新UI显示
        if (dramaList.isNotEmpty()
            && recentWatchList.size > 0
            && recentWatchList[0].dramaId == dramaList[0].dramaId
            && recentWatchList[0].episodeCount == dramaList[0].episodeCount
        ) {
            return
        }

        if (recentWatchList.isNotEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }

        if (dramaList.isEmpty()) {
            //不需要刷新recyclerView

        } else {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, dramaList.size)
        }

        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun balanceInfoCallback(balanceInfo: UserInfo2.BalanceInfo) {
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
    }

    /**
     * Adds the top of the refresh layout to the top of the recent-watch title, each measured
     * relative to its own parent. For example, 100 px and 40 px give 140. A view that is null adds
     * 0.
     */
    override fun getDramaDataTop(): Int {
        var top = 0
        refreshLayout?.apply {
            top += this.top
        }
        recentWatchTitleTv?.apply {
            top += this.top
        }
        return top
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    override fun userLevelCallback(userLevel: Int) {
    }

    override fun userModeCallback(userMode: String?) {
    }

    /**
     * Selected tabs get bold text and a visible underline. Unselected tabs get normal text and an
     * INVISIBLE underline, which still takes up its space, so the tab height does not change when
     * the selection moves.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        var customView = tab.customView
        if (customView != null) {
            if (isSelect) {
                val textView = customView.findViewById<TextView>(android.R.id.text1)
                textView.apply {
                    val underLine = customView.findViewById<View>(R.id.under_line)
                    val font = Typeface.defaultFromStyle(Typeface.BOLD)
                    setTypeface(font)
                    setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    underLine.visibility = View.VISIBLE
                }
            } else {
                val textView = customView.findViewById<TextView>(android.R.id.text1)
                textView.apply {
                    val underLine = customView.findViewById<View>(R.id.under_line)
                    val font = Typeface.defaultFromStyle(Typeface.NORMAL)
                    underLine.visibility = View.INVISIBLE
                    setTypeface(font)
                    setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                }
            }
        }
    }

    /**
     * Watch history is requested again on every resume so that the strip reflects what was just
     * watched. The bound holders and the balance view also get a chance to refresh.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestDramaListHistory()
        pageItemViewHolder.forEach {
            it.onResume()
        }
        dramaBalanceView?.refresh()
    }

    /**
     * initView runs before requestData, so the refresh header and the recent-watch adapter already
     * exist when the presenter's callbacks arrive. The loading view stays visible until the
     * categories are processed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()

        // The tracking call is posted through the main provider, so it runs later instead of
        // inside onViewCreated.
        ComponentManager.getInstance().getMainProvider().post {
            PopupEventTracker.onTrackingReady()
        }
        EventReporter.relayResumeEventAlt()

    }


    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    /**
     * Builds the presenter, stores it in the inherited field and links it back to this fragment as
     * its view, so the presenter's results reach the callbacks above.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /**
     * Row of the recent-watch strip; its child views are looked up lazily from itemView.
     */
    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }
        val titleTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }
        val watchedNoTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.watched_no_tv)
        }
        val totalNoTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.total_no_tv)
        }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleOrder = position + 1
            AnimationLoader.loadImage(itemView.context, coverRiv, item.coverUrl)
            titleTv?.text = item.title
            watchedNoTv?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = "" + item.getTotalEpisodes() + ""
            // The tag stores the 0-based adapter position of the current binding.
            itemView.tag = position
            itemView.setOnClickListener { view ->
                val order = position + 1
                DramaTrackReporter.trackStart(
                    item,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    order
                )
                if (view != null) {
                    DramaPlayActivity.openDrama(
                        item.dramaId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        order,
                        "",
                        itemView.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
