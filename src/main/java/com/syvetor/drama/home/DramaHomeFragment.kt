/*
 * Builds the drama home screen: a header with avatar, user level, balance and a withdraw entry, a
 * search bar, a horizontal recent-watch strip, and a tab bar paired with a ViewPager2 that shows
 * one detail fragment per heat category. onViewCreated registers with EventBus, wires the views,
 * shows the loading view and asks the presenter for data. The presenter answers through the
 * DramaHomeView and UserInfoView callbacks, which fill the shared lists dramaListByHeatList and
 * recentWatchList and update the widgets. Pull-to-refresh sets isRefresh, and the next data
 * callback that calls checkRefresh ends the refresh animation. onResume asks again for balance,
 * history and user state, and passes the resume on to the bound recent-watch holders.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.web.DramaCommonWebView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DimenUtil
import unnamed.DramaCategory
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.EnvironmentChecker2
import unnamed.EventReporter
import unnamed.EventTracker
import unnamed.FloatWindowShowEvent
import unnamed.GlideHelper
import unnamed.AnimationLoader
import unnamed.PopupEventTracker
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.UserInfoView

class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView , UserInfoView{

    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Created in initRecentWatchRecyclerView and stays null if that RecyclerView is not in the
     * layout. The notify calls in dramaListHistoryCallback go through ?., so they do nothing in
     * that case.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolderDrama>? = null
    /**
     * Holds the last scroll state the recent-watch scroll listener saw. It starts at -1, which is
     * not SCROLL_STATE_IDLE (0), so the first IDLE report already counts as a change into IDLE.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * True from a pull-to-refresh gesture until checkRefresh consumes it in the next balance,
     * history or category callback.
     */
    private var isRefresh = false

    /**
     * Each of these lazy lookups runs once, on first access, against the fragment's view at that
     * moment. The first result, null included, is kept afterwards, so they should first be read
     * once the view exists, as initView does from onViewCreated.
     */
    private val refreshLayout : SmartRefreshLayout? by lazy {
        view?.findViewById(R.id.refresh_layout)
    }

    private val searchLl : LinearLayout? by lazy {
        view?.findViewById(R.id.search_ll)
    }

    private val searchTv : TextView? by lazy {
        view?.findViewById(R.id.search_tv)
    }

    private val amountTv : TextView? by lazy {
        view?.findViewById(R.id.amount_tv)
    }

    private val recentWatchTitleTv : TextView? by lazy {
        view?.findViewById(R.id.recent_watch_title_tv)
    }

    private val recentWatchRecyclerView : RecyclerView? by lazy {
        view?.findViewById(R.id.recent_watch_recycler_view)
    }

    private val dramaViewPager : ViewPager2? by lazy {
        view?.findViewById(R.id.drama_view_pager)
    }

    private val tabLayout : TabLayout? by lazy {
        view?.findViewById(R.id.drama_tab_layout)
    }

    private val withdrawTv : TextView? by lazy {
        view?.findViewById(R.id.withdraw_tv)
    }

    private val pageLoadingView : View? by lazy {
        view?.findViewById(R.id.page_loading)
    }

    private val userLevelCl : ViewGroup? by lazy {
        view?.findViewById(R.id.user_level_cl)
    }

    private val userHeadIv : ImageView? by lazy {
        view?.findViewById(R.id.user_head_iv)
    }

    private val userLevelNumTv : TextView? by lazy {
        view?.findViewById(R.id.user_level_num_tv)
    }

    private val userLevelTextTv : TextView? by lazy {
        view?.findViewById(R.id.user_level_text_tv)
    }

    private val myPocketTextTv : TextView? by lazy {
        view?.findViewById(R.id.my_pocket_text_tv)
    }

    private val amountUnitTv : TextView? by lazy {
        view?.findViewById(R.id.amount_unit_tv)
    }

    //最近观看记录
    private val recentWatchList : ArrayList<DramaItem> = ArrayList()
    //热度分类列表
    private val dramaListByHeatList : ArrayList<DramaCategory> = ArrayList()


    /**
     * Looked up by page position in getCacheFragment.
     */
    private var fragments : HashMap<Int, DramaHomeDetailFragment> = HashMap()

    /**
     * Widths given to tab custom views in the TabLayoutMediator setup: the first tab gets dp80,
     * the last gets dp49 and every other tab gets dp69.
     */
    private val dp80 = DimenUtil.getDimenPx(R.dimen.gz_dp_80); //第一个tab的宽度
    private val dp69 = DimenUtil.getDimenPx(R.dimen.gz_dp_69); //中间tab的宽度
    private val dp49 = DimenUtil.getDimenPx(R.dimen.gz_dp_49); //最后一个tab的宽度

    /**
     * Recent-watch holders that are currently created or bound. They get onScrollStop when the
     * strip stops scrolling and onResume when the fragment resumes.
     */
    private val pageItemViewHolder = ArrayList<DramaBaseViewHolder>()

    /**
     * Returns the fragment stored for this position, or else builds a DramaHomeDetailFragment for
     * the category name at that position and gives it the whole category list. userByRecommend is
     * true only for position 0 and only when the device tag matches. Example: with a match, pages
     * 0, 1 and 2 get true, false and false; with no match all three get false.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment: DramaHomeDetailFragment? = fragments[position]
        if (fragment == null) {
            // The position must be inside dramaListByHeatList. ViewPager2 only asks for positions
            // below getItemCount, which is that list's size.
            var kind: String = dramaListByHeatList[position].name
            fragment = DramaHomeDetailFragment.newInstance(kind)
            fragment!!.dramaList = dramaListByHeatList
            var isDeviceTag = UserGroupTestManager.getInstance().isDeviceTagMatched()
            if (isDeviceTag) {
                fragment!!.userByRecommend =
                    position == 0
            }else{
                fragment!!.userByRecommend = false
            }
        }
        return fragment
    }

    /**
     * Sets up the strip as a horizontal list backed by recentWatchList. It keeps
     * pageItemViewHolder in step with the holders' lifecycle and tells those holders when
     * scrolling settles.
     */
    private fun initRecentWatchRecyclerView(){
        val recentWatchRecyclerView = this .recentWatchRecyclerView
        if(recentWatchRecyclerView != null ){
            val layoutManager = LinearLayoutManager(recentWatchRecyclerView.context, LinearLayoutManager.HORIZONTAL,false);
            recentWatchRecyclerView.setLayoutManager(layoutManager);
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolderDrama>() {
                override fun getItemCount(): Int {
                    return  recentWatchList.size
                }

                override fun onBindViewHolder(holder: RecentWatchHolderDrama, position: Int) {
                    holder!!.onBind(recentWatchList[position] , position)
                    // onCreateViewHolder already added the holder, so removing it before adding
                    // keeps a single entry per holder when a holder is bound again.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): RecentWatchHolderDrama {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_holder_recent_watch,
                        parent, false
                    )
                    val holderDrama = RecentWatchHolderDrama(view)
                    pageItemViewHolder.add(holderDrama)
                    holderDrama.recyclerView = recentWatchRecyclerView
                    return holderDrama
                }

                // A recycled holder leaves the list so it no longer gets scroll-stop or resume
                // calls.
                override fun onViewRecycled(holder: RecentWatchHolderDrama) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }

            recentWatchRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on a change into IDLE, not on repeated IDLE reports. Example:
                    // DRAGGING, then SETTLING, then IDLE calls onScrollStop once; a later IDLE
                    // after IDLE does not.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE
                        && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE){
                        for(holderDrama in pageItemViewHolder){
                            holderDrama.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            });
            recentWatchRecyclerView.adapter = recentWatchAdapter
            recentWatchRecyclerView.setHasFixedSize(true)
            val gap = DimenUtil.getDimenPx(R.dimen.gz_dp_8)
            // Item spacing comes from SpaceItemDecoration, built from the 8dp gap and a 12dp
            // value.
            recentWatchRecyclerView.addItemDecoration(SpaceItemDecoration(gap,  DimenUtil.getDimenPx(R.dimen.gz_dp_12), gap))
        }

    }

    /**
     * Ends the refresh header at most once per pull. The first data callback after a pull clears
     * isRefresh, so later callbacks do nothing here until the next pull.
     */
    private fun checkRefresh(){
        if(isRefresh){
            refreshLayout?.finishRefresh()
            isRefresh = false
        }

    }





    /**
     * Runs on every category callback. It adds one tab per category, gives the pager a
     * FragmentStateAdapter sized by dramaListByHeatList, then binds tabs to pages with
     * TabLayoutMediator and styles them by position.
     */
    private fun initTabLayout(){
        if(tabLayout != null){
            for (i in 0 until dramaListByHeatList.size ) {
                val normalTab :TabLayout.Tab = tabLayout!!.newTab()
                // Returning true consumes long presses on the tab.
                normalTab.view.setOnLongClickListener{
                    true
                };
                // This click listener only reports the click to the Sensors auto-track helper.
                normalTab.view.setOnClickListener { v: View? ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(
                        v
                    )
                }
                tabLayout!!.addTab(normalTab)
            }
        }


        if (dramaViewPager != null) {
            // Keeps one page on each side of the current page created.
            dramaViewPager?.offscreenPageLimit = 1
            // FragmentStateAdapter(this) ties the page fragments to this fragment's child fragment
            // manager and lifecycle.
            dramaViewPager?.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }
        if (tabLayout != null && dramaViewPager != null) {
            // Runs once per position. Example with four categories: position 0 is left-aligned,
            // dp80 wide, with its line visible; position 3 is right-aligned, dp49 wide, with its
            // line invisible; positions 1 and 2 are centered and dp69 wide. With a single
            // category, position 0 takes the first-tab style.
            TabLayoutMediator(tabLayout!!, dramaViewPager!!,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    tab.text = dramaListByHeatList[position].name
                    // TabLayout puts the tab text into the custom view's TextView with id
                    // android.R.id.text1, the same view that updateTabTextView restyles.
                    tab.setCustomView(R.layout.gz_drama_home_tab)
                    val customView = tab!!.customView
                    if (customView != null) {
                        // The gravity casts assume that tab_content's parent in the custom layout
                        // is a FrameLayout.
                        val content =
                            customView!!.findViewById<RelativeLayout>(R.id.tab_content)!!
                        val tabView = customView.findViewById<View>(R.id.line)!!
                        if (position == 0) {
                            (content.layoutParams as FrameLayout.LayoutParams).gravity =
                                Gravity.LEFT or Gravity.CENTER_VERTICAL
                            customView.layoutParams.width = dp80
                            tabView.visibility = View.VISIBLE
                        } else if (position == dramaListByHeatList.size - 1) {
                            (content.layoutParams as FrameLayout.LayoutParams).gravity =
                                Gravity.RIGHT or Gravity.CENTER_VERTICAL
                            customView.layoutParams.width = dp49
                            tabView.visibility = View.INVISIBLE
                        } else {
                            (content.layoutParams as FrameLayout.LayoutParams).gravity =
                                Gravity.CENTER
                            customView.layoutParams.width = dp69
                            tabView.visibility = View.VISIBLE
                        }
                        customView.requestLayout()
                    }
                    // Only position 0 starts in the selected style, to match the first page being
                    // shown at start.
                    updateTabTextView(tab, position == 0)
                }).attach()
            if(tabLayout != null) {
                // From here on, selection changes restyle tabs: the selected tab goes bold with
                // its underline shown, and the tab losing selection goes back to normal.
                tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    @SensorsDataInstrumented
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        if (tab != null) {
                            updateTabTextView(tab, true)
                        }
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(
                            this,
                            tab
                        )
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        if (tab != null) {
                            updateTabTextView(tab, false)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                });
            }
        }

    }

    /**
     * Fills the fixed labels, installs the refresh header and listener, wires the search, level
     * and withdraw clicks, and finally sets up the recent-watch strip.
     */
    private fun initView(){

        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshLayout?.setRefreshHeader(ClassicsHeader(context))

        // After a pull, the data is requested again and isRefresh marks that the next checkRefresh
        // should finish the header.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }

        searchLl?.setOnClickListener {
            EventTracker.trackEventOne()
            var activity = activity
            if (activity != null) {
                DramaSearchActivity.startActivity(activity)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Skips loadCurrentUser only when the activity exists, the app is the primary package, and
        // the configured media type equals a fixed StringDecoder string. In every other case, a
        // missing activity included, the current user is loaded.
        userLevelCl?.setOnClickListener {
            var needDialog = true
            var activity = activity
            if (activity != null) {
                var mediaType = ComponentManager.getInstance().getAppComponent().getAppConfig().getMediaType()
                var primaryPackage = EnvironmentChecker2.isPrimaryPackage(activity)
                if (primaryPackage && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mediaType){
                    needDialog = false
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

            }
            if (needDialog) {
                presenter.loadCurrentUser()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        withdrawTv?.setOnClickListener {
            // The user mode is fetched through a callback. The lottery-and-level withdraw version
            // opens the shared web view, and any other mode goes to the withdraw route.
            DataCenter.getInstance().getUserMode2 { type: String? ->
                if(DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(type)){
                    activity?.let {
                        DramaCommonWebView.WebBridgeHolder.getInstance().openWebView(it);
                    }
                }else{
                    DramaRouterPath.jumpToWithdraw(activity);
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        initRecentWatchRecyclerView();

    }

    /**
     * Asks for user mode and the heat category list. Answers come back through userModeCallback
     * and allDramaListByHeatTypeCallback.
     */
    private fun requestData(){
        presenter.requestUserMode();
        presenter?.requestAllDramaListByHeatTypeForView()

    }


    /**
     * Adds the refresh layout's top to the recent-watch title's top, counting a missing view as 0.
     * Example: 120 plus 300 gives 420.
     */
    override fun getDramaDataTop(): Int {
        var top = 0
        top = refreshLayout?.top ?: 0
        return top + (recentWatchTitleTv?.top ?: 0)
    }


    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * Creates the presenter and points its view back at this fragment before the base class takes
     * it.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter=  DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /**
     * Refreshes balance, watch history, user info and user level each time the fragment resumes,
     * then resumes every tracked recent-watch holder.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestBalanceInfo()
        presenter.requestDramaListHistory()
        presenter.refreshUserInfo(true)
        presenter.checkAndRefreshUserLevel()
        for(holderDrama in pageItemViewHolder){
            holderDrama.onResume()
        }

    }

    /**
     * The EventBus registration and initView come before showLoading and requestData, so the views
     * and listeners exist before any presenter callback arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this@DramaHomeFragment)
        initView()
        showLoading()
        requestData()
        EventReporter.relayResumeEventAlt()
        // Tracking readiness is reported only after the SDK component finishes initializing.
        ComponentManager.getInstance().getSdkComponent().runAfterInit {
            PopupEventTracker.onTrackingReady()
        }
    }


    /**
     * Called on the main thread for each FloatWindowShowEvent posted to the default EventBus; it
     * only asks for the balance again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(floatWindowShowEvent: FloatWindowShowEvent) {
        presenter?.requestBalanceInfo()
    }

    /**
     * Replaces the category list completely, rebuilds tabs and pager from it, hides the loading
     * view and updates the search hint.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaCategory>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()
        setNumOneDramaName(dramaTypeList);
    }

    /**
     * Uses the first drama of the first category as the search hint and DramaUtil.currentKey.
     * Nothing changes when the list is empty, the first category has no items, or the name is null
     * or empty.
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaCategory>) {
        if (dramaTypeList.size > 0) {
            val dramas = dramaTypeList[0].items
            if (!dramas.isNullOrEmpty()) {
                val key: String? = dramaTypeList[0].items[0].getDramaName()
                if (!key.isNullOrEmpty()) {
                    DramaUtil.currentKey = key
                    searchTv?.text = key
                }
            }
        }
    }

    /**
     * A non-empty URL is loaded circle-cropped through Glide; null or empty shows the default head
     * drawable.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        if (userIconUrl != null && userIconUrl.isNotEmpty()) {
            if (userHeadIv != null) {
                GlideHelper.requestManager(userHeadIv!!.context).load(
                    userIconUrl
                ).apply(RequestOptions.bitmapTransform(CircleCrop())).into(userHeadIv!!)
            }

        } else {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        }
    }

    /**
     * 用户类型回调
     *
     * 抽奖+等级提现版 才显示等级入口，其余不显示
     */
    override fun userModeCallback(userMode: String?) {
        if (DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        }else{
            userLevelCl?.visibility = View.GONE
        }
    }


    override fun userLevelCallback(userLevel: Int) {
        // The level number is shown as plain text, for example 7 becomes "7".
        userLevelNumTv?.text = "" + userLevel
    }

    override fun balanceInfoCallback(balanceInfo: UserInfo2.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // showBalance is displayed as received, and the pull-to-refresh state is settled first.
        amountTv?.text = balanceInfo.showBalance
    }

    /**
     * Example: with 3 old items and 5 new ones, 0..3 is removed, then 0..5 is inserted. An empty
     * new list hides both the title and the strip.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // Only the first entry is compared. When its drama id and episode count are unchanged, the
        // whole update is skipped, the visibility handling below included.
        if (dramaList.size > 0 && recentWatchList.size > 0) {
            if (recentWatchList.get(0).getDramaId() == dramaList[0].getDramaId() && recentWatchList.get(
                    0
                ).getEpisodeCount() == dramaList[0].getEpisodeCount()
            ) {
                return
            }
        }
        if (recentWatchList.size > 0) {
            val itemCount = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, itemCount)
        }
        val itemCount = dramaList.size
        if (itemCount != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, itemCount)
        }
        if (recentWatchList.size == 0) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * 展现loading图
     */
    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    /**
     * One card in the recent-watch strip. It shows cover, title, last watched episode and total
     * episodes, and opens playback on tap.
     */
    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder (itemView){
        //最近观看
        val coverRiv : ImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }

        val titleTv : TextView? by lazy {
            itemView.findViewById(R.id.title_tv)
        }

        val watchedNoTv : TextView? by lazy {
            itemView.findViewById(R.id.watched_no_tv)
        }

        val totalNoTv : TextView? by lazy {
            itemView.findViewById(R.id.total_no_tv)
        }


        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // moduleOrder is 1-based, so the first card reports 1.
            moduleOrder = position+1 

            AnimationLoader.loadImage(itemView.context, coverRiv, item!!.getSubtitle())
            titleTv?.text= item!!.getDramaName()
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+item.lastViewNo+""
            totalNoTv?.text = ""+item.getTotalEpisodes()+""
            // The tag holds the 0-based position, unlike the 1-based order used for tracking.
            itemView.tag = position

            // On tap, trackStart is reported with the 1-based order, then DramaPlayActivity opens
            // the item's dramaId with that same order.
            itemView.setOnClickListener { v ->
                val event_id = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val order = position+1
                DramaTrackReporter.trackStart(item,event_id,order)
                v?.let { view ->
                    DramaPlayActivity.openDrama(item.dramaId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),order,"", itemView.context)
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        }

    }

    /**
     * Selected tabs get bold text, the selected color and a visible underline; unselected ones get
     * normal text, the other color and a hidden underline. Tabs without a custom view are left as
     * they are. A custom view missing text1 or under_line throws at the !! calls.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val tabView = tab.customView
        if(tabView != null){
            if (isSelect) {
                val textView: TextView = tabView.findViewById(android.R.id.text1)!!
                val view: View = tabView.findViewById(R.id.under_line)!!
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                view.visibility = View.VISIBLE
            } else {
                val textView: TextView = tabView.findViewById(android.R.id.text1)!!
                val view: View = tabView.findViewById(R.id.under_line)!!
                view.visibility = View.INVISIBLE
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }

    }
}
