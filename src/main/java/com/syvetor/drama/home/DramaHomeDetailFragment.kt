/*
 * Shows one category of dramas as a two-column grid, filled either from a category list or from
 * recommendation pages loaded one at a time. onViewCreated reads the category name from the
 * arguments, builds the adapter and grid, then asks the presenter for data. The presenter answers
 * through allDramaListByHeatTypeCallback or fillDramaByRecommend. The fragment hands one holder
 * list to the adapter and sends scroll stops and onResume to every holder in it. Scrolling also
 * fades the list background from transparent to opaque.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration

import unnamed.AnimationLoader
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.DramaCategory
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.SimpleLoadMoreView
import unnamed.StringDecoder

class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {

    /**
     * The lazy value is cached on first access, so it must first be read once the view exists;
     * initRecyclerView, called from onViewCreated, is where that happens.
     */
    private val mRecyclerView by lazy {
        view?.findViewById<RecyclerView>(R.id.recycler_view)
    }
    private var mAdapter: DramaHomeDetailAdapter? = null
    private var mTypeName: String = ""
    /**
     * The adapter gets this same list instance, so holders it puts here are the ones notified on
     * scroll stop and resume.
     */
    private val pageItemViewHolder = ArrayList<DramaHolderDrama>()

    /**
     * Starts at -1, which matches no scroll state, so the first idle state counts as a change into
     * idle.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Running sum of every dy since creation, used as the vertical offset for the fade.
     */
    private var recyclerViewScrollY = 0
    private val gradientHeight = DimenUtil.getDimenPx(R.dimen.gz_dp_584)

    /**
     * Page numbers start at 1 and are reset in requestData before the first recommendation
     * request.
     */
    private var currentPage = 1
    /**
     * Read only in requestData, so it must be set before onViewCreated runs to pick the
     * recommendation mode.
     */
    var userByRecommend = false
    /**
     * When set before the view is created, this list is shown directly and no category request is
     * made.
     */
    var dramaList: List<DramaCategory>? = null

    /**
     * Links presenter and fragment both ways so callbacks reach this view.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        return DramaHomeDetailPresenter().also {
            this.presenter = it
            it.view = this
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // A missing argument leaves the name empty instead of null.
            mTypeName = getString(TYPE_NAME) ?: ""
        }
        initRecyclerView()
        requestData()
    }

    private fun initRecyclerView() {
        // The chain ends by setting the background alpha to 0, so the list starts transparent to
        // match a scroll offset of zero.
        mRecyclerView?.apply {
            val adapter = DramaHomeDetailAdapter().also {
                val loadMoreView = SimpleLoadMoreView()
                loadMoreView.setNoMoreDataPrompt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                it.setLoadMoreView(loadMoreView)
                // Shares the fragment's holder list by reference rather than giving the adapter
                // its own.
                it.pageItemViewHolder = pageItemViewHolder
                it.typeName = mTypeName
                mAdapter = it
            }

            // Two columns; the decoration below is given the same column count so its spacing fits
            // the grid.
            layoutManager = getGridLayoutManager(2)
            addItemDecoration(GridSpaceItemDecoration(2,
                    DimenUtil.getDimenPx(R.dimen.gz_dp_10),
                    DimenUtil.getDimenPx(R.dimen.gz_dp_4),
                    DimenUtil.getDimenPx(R.dimen.gz_dp_12),
                    DimenUtil.getDimenPx(R.dimen.gz_dp_12),
            ))

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on a change into idle, so repeated idle callbacks do not notify
                    // the holders twice.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy

                    // background fades in over the first gradientHeight pixels of scrolling
                    val alpha = if (recyclerViewScrollY <= gradientHeight) {
                        (255 * recyclerViewScrollY / gradientHeight)
                    } else {
                        // Past gradientHeight the alpha stays fully opaque.
                        255
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val scrollMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            recyclerViewScrollY +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            gradientHeight +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            alpha

                    // With gradientHeight 600 and a scroll of 150, 255*150/600 gives 63 by integer
                    // division; multiplying first keeps small offsets from truncating to zero.
                    recyclerView.background?.alpha = alpha

                }
            })
        }?.background?.alpha = 0

        // Binds the adapter to the list before assigning it, so the load-more view has a
        // RecyclerView to attach to.
        mAdapter?.bindToRecyclerView(mRecyclerView)
        mRecyclerView?.adapter = mAdapter
    }

    private fun requestData() {
        // In recommendation mode paging is on; otherwise one category list is shown with paging
        // off.
        if (userByRecommend) {
            mAdapter?.apply {
                setEnableLoadMore(true)
                // Each load-more moves to the next page before requesting it, so page 2 is the
                // first request it makes.
                setOnLoadMoreListener({
                    currentPage++
                    presenter.requestAllDramaByRecommend(currentPage)
                }, mRecyclerView)
            }
            // Resets to page 1 so every call to requestData starts from the first page.
            currentPage = 1
            presenter.requestAllDramaByRecommend(currentPage)
        } else {
            mAdapter?.setEnableLoadMore(false)
            dramaList?.let {
                allDramaListByHeatTypeCallback(it)
            } ?: kotlin.run {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val requestMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                presenter.requestAllDramaListByHeatType()
            }
        }
    }

    /**
     * Only a category whose name equals mTypeName and whose items are non-empty replaces the data;
     * if several match, the last one wins, and with no match the adapter keeps its data.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaCategory>) {
        dramaList.forEach {
            if (it.name == mTypeName) {
                if (it.items?.isNotEmpty() == true) {
                    mAdapter?.setNewData(it.items)
                }

            }
        }
    }

    override fun fillDramaByRecommend(dramaItem: List<DramaItem>, currentPageAdd: Boolean) {
        // True means a further page: it is appended, and an empty page turns paging off while a
        // non-empty one ends the loading state. False replaces all data.
        if (currentPageAdd) {
            mAdapter?.apply {
                addData(dramaItem)
                if (dramaItem.isEmpty()) {
                    setEnableLoadMore(false)
                } else {
                    loadMoreComplete()
                }
            }
        } else {
            mAdapter?.setNewData(dramaItem)
        }
    }

    override fun onResume() {
        super.onResume()
        val resumeMessage = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Lets each bound holder react to the fragment coming back on screen.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    class DramaHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        private val coverRiv: ImageView by lazy {
            // The cover view is required and throws if absent; the other views are nullable and
            // skipped when missing.
            itemView.findViewById<ImageView>(R.id.cover_riv)!!
        }
        private val hotTv by lazy {
            itemView.findViewById<TextView?>(R.id.hot_tv)
        }
        private val noV by lazy {
            itemView.findViewById<View?>(R.id.no_v)
        }
        private val tipTv by lazy {
            itemView.findViewById<TextView?>(R.id.tip_tv)
        }

        private val titleTv by lazy {
            itemView.findViewById<TextView?>(R.id.title_tv)
        }
        private val descTv by lazy {
            itemView.findViewById<TextView?>(R.id.desc_tv)
        }

        @SuppressLint("")
        fun onBind(item: DramaItem, moduleName: String, position: Int) {
            super.onBind(item, position)
            this.moduleName = moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Order is one-based, so position 0 is reported as 1.
            moduleOrder = position + 1
            if (position < 3) {
                noV?.background
            }
            noV?.apply {
                // The badge background depends on the item's position in the list.
                DramaUtil.applyBackgroundByIndex(this, position)
            }
            tipTv?.apply {
                DramaUtil.bindTypeTip(this, item.gzType, item.coverUrl)
            }
            // The cover image is loaded from the item's subtitle field.
            AnimationLoader.loadImage(itemView.context, coverRiv, item.subtitle)
            hotTv?.text = DecimalUtils.formatLargeNumber(item.heatNum)
            titleTv?.text = item.dramaName

            // When the title contains the decoded marker, the description shows the drama name
            // instead of the title.
            val isContainsInfo = item.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            descTv?.text = if (isContainsInfo) {
                item.dramaName
            } else {
                item.title
            }

            // A click first reports the start with the module name and one-based order, then opens
            // the player with those same values and empty search keywords.
            itemView.setOnClickListener {
                DramaTrackReporter.trackStart(item,
                        moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                )
                it?.also {
                    DramaPlayActivity.openDrama(
                            dramaId = item.dramaId,
                            moduleName = moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            moduleOrder = position + 1,
                            searchKeywords = "",
                            context = itemView.context
                    )
                }
            }
        }

    }


    companion object {
        /**
         * Stores the category name under TYPE_NAME, the key onViewCreated reads back.
         */
        fun newInstance(typeName: String): DramaHomeDetailFragment {
            val args = Bundle()
            args.putString(TYPE_NAME, typeName)
            val fragment = DramaHomeDetailFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }
}
