/*
 * Runs a drama search screen that shows one of three panels at a time: recommendations with
 * search-history tags, live tips while typing, and search results with a second all-see list.
 * Typing goes through the text watcher into setSearchKey and a presenter tip request. The
 * presenter answers through the SearchView callbacks, which fill the matching DramaSearchAdapter
 * and then switch panels. curShowType records the visible panel so onResume and the scroll
 * listeners only notify the adapters that are on screen. When the input is set from code,
 * isIgnoreInputChange must be raised around setText so the watcher updates mSearchKey without
 * starting a tip search.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import unnamed.DelayedTaskRunner
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.EventTracker
import unnamed.SearchView
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import java.util.concurrent.atomic.AtomicBoolean

class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), SearchView {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val backV: View by lazy { findViewById(R.id.back_v) }
    private val inputEt: EditText by lazy { findViewById(R.id.input_et) }
    private val clearSearchKeyV: View by lazy { findViewById(R.id.clear_search_key_v) }
    private val searchConfirmTv: TextView by lazy { findViewById(R.id.search_confirm_tv) }
    private val searchRecordTextTv: TextView by lazy {findViewById(R.id.search_record_text_tv)}
    private val recommendScrollView: ScrollStateScrollView by lazy { findViewById(R.id.recommend_scroll_view) }
    private val deleteRecordV: View by lazy { findViewById(R.id.delete_record_v) }
    private val searchRecordEmptyTextTv: TextView by lazy { findViewById(R.id.search_record_empty_text_tv) }
    private val guestYouLikeTextTv: TextView by lazy {findViewById(R.id.guest_you_like_text_tv)}
    private val searchResultTextTv: TextView by lazy { findViewById(R.id.search_result_text_tv) }
    private val searchRecordCfl: SearchFlowLayout by lazy { findViewById(R.id.search_record_cfl) }
    private val guestYouLikeRecyclerView: RecyclerView by lazy { findViewById(R.id.guest_you_like_recycler_view) }
    private val inputtingRecyclerView: RecyclerView by lazy {findViewById(R.id.inputting_recycler_view)}
    private val searchResultScrollView: ScrollStateScrollView by lazy { findViewById(R.id.search_result_scrollView) }
    private val searchResultNumberTv: TextView by lazy { findViewById(R.id.search_result_number_tv) }
    private val searchResultRecyclerView: RecyclerView by lazy {findViewById(R.id.search_result_recycler_view)}
    private val allSeeRecyclerView: RecyclerView by lazy { findViewById(R.id.all_see_recycler_view)  }
    private val noResultTv: TextView by lazy { findViewById(R.id.no_result_tv)}

    private val allSeeTextTv: TextView by lazy {findViewById(R.id.all_see_text_tv)  }

    /**
     * Current search key, written only by setSearchKey from the text watcher; every
     * presenter.searchDrama call in this class reads it right after setText has refreshed it
     */
    private var mSearchKey: String = ""

    // Set while the input text is changed from code, so no tip search is started
    private var isIgnoreInputChange = AtomicBoolean(false)

    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    /**
     * Panel identifiers used by switchShow and curShowType; the numbers only need to differ from
     * each other and from the initial curShowType of 0
     */
    companion object {
        const val SHOW_TYPE_INPUTTING = 2
        const val SHOW_TYPE_RECOMMEND = 1
        const val SHOW_TYPE_SEARCH_RESULT = 3

        /**
         * Starting an activity from a non-Activity context such as an application context requires
         * FLAG_ACTIVITY_NEW_TASK on Android, so the flag is added only in that case
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            if(context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use; not cancelable, so the user cannot dismiss it, and in this class only
     * searchDramaResultCallback closes it through hideLoading
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(
            this, ContextCompat.getColor(
                this, R.color
                    .color_000000
            )
        ).apply {
            setCancelable(false)
        }
    }

    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        backV.setOnClickListener {
            finish()
        }
        initInputEditText()
        // setText("") runs the text watcher synchronously, which hides this clear button and
        // treats the blank text as a return to the recommend panel
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")

            switchShow(SHOW_TYPE_RECOMMEND)
        }
        searchConfirmTv.text = StringDecoder.decode(byteArrayOf(),
            byteArrayOf())
        searchRecordTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordEmptyTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchResultTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        noResultTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A blank input falls back to the hint; otherwise the typed key is searched and recorded
        // in the history tags
        searchConfirmTv.setOnClickListener {
            if(inputEt.text.isNullOrBlank()) {
                // Nothing typed: search for the hint instead
                if(!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    isIgnoreInputChange.set(true)
                    // setText fires onTextChanged at once, so mSearchKey already holds the hint
                    // when searchDrama runs on the next line; the flag stops that same change from
                    // also requesting tips
                    inputEt.setText(inputEt.hint)
                    presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
            } else {
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                DelayedTaskRunner.execute {
                    // addTag reports whether the tag list was changed; the list is saved through
                    // the presenter only when it returns true, so a repeated search does not
                    // trigger a save
                    if(searchRecordCfl.addTag(mSearchKey)) {
                        presenter.saveSearchRecords(searchRecordCfl.tags)
                    }
                }
            }


        }
        // Empties the visible tags and the stored history together; the empty-state view is shown
        // first so the panel never displays a stale list
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearSearchHistory()
            searchRecordCfl.setTags(listOf())
        }
        // A history tag is searched the same way as the hint: the flag is raised around setText so
        // mSearchKey updates without a tip request, and the tag list itself is not changed
        searchRecordCfl.setOnTagClickListener {
            KeyboardUtils.hideSoftInput(this)

            isIgnoreInputChange.set(true)
            inputEt.setText(it)
            presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }

        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()
        // curShowType starts at 0, so this first switch always passes the early return and also
        // sets up the history empty-state view
        switchShow(SHOW_TYPE_RECOMMEND)

        // Both loads answer asynchronously through searchRecordListCallback and
        // guestYouLikeDramaListCallback
        presenter.loadRecordList()

        presenter.getRecommendDramaList()
    }

    /**
     * Forwards onResume only to the adapters of the visible panel; the result panel has two lists,
     * so both are notified; a curShowType of 0 matches no branch and nothing is notified
     */
    override fun onResume() {
        super.onResume()
        when(curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if(guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    val adapter = guestYouLikeRecyclerView.adapter as DramaSearchAdapter
                    adapter.onResume()
                }
            }
            SHOW_TYPE_INPUTTING -> {
                if(inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    val adapter = inputtingRecyclerView.adapter as DramaSearchAdapter
                    adapter.onResume()
                }
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                if(searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    val adapter = searchResultRecyclerView.adapter as DramaSearchAdapter
                    adapter.onResume()
                }
                if(allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    val adapter = allSeeRecyclerView.adapter as DramaSearchAdapter
                    adapter.onResume()
                }
            }
        }
    }

    private fun initRecommendRecyclerView() {
        // Vertical scrolling is turned off because this list sits inside recommendScrollView;
        // scroll stops reach the adapter from that scroll view's listener in initScrollView
        // instead
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        guestYouLikeRecyclerView.adapter = DramaSearchAdapter().apply {
            recyclerView = guestYouLikeRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this, RecyclerView.VERTICAL,
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )

        // The all-see list lives inside searchResultScrollView alongside the result list, so it
        // also cannot scroll on its own
        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        allSeeRecyclerView.adapter = DramaSearchAdapter().apply {
            recyclerView = allSeeRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this, RecyclerView.VERTICAL,
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )

    }

    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // needSpannableString is set here and on the tip list, the two adapters that also receive
        // mSearchKey in setSearchKey
        searchResultRecyclerView.adapter = DramaSearchAdapter().apply {
            recyclerView = searchResultRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            needSpannableString = true
        }
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this, RecyclerView.VERTICAL,
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * The embedded lists cannot scroll themselves, so a stop of the outer scroll view is the only
     * scroll-stop signal their adapters get; onScrollStart is left empty
     */
    private fun initScrollView() {
        recommendScrollView.setScrollStateListener(object :
            ScrollStateScrollView.ScrollStateListener {
            override fun onScrollStart() {

            }

            override fun onScrollStop() {
                if(guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    val adapter = guestYouLikeRecyclerView.adapter as DramaSearchAdapter
                    adapter.onScrollStop()
                }
            }

        })
        searchResultScrollView.setScrollStateListener(object :
            ScrollStateScrollView.ScrollStateListener {
            override fun onScrollStart() {

            }

            // Both lists on the result panel scroll together with this view, so both adapters are
            // told
            override fun onScrollStop() {
                if(searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    val adapter = searchResultRecyclerView.adapter as DramaSearchAdapter
                    adapter.onScrollStop()
                }
                if(allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    val adapter = allSeeRecyclerView.adapter as DramaSearchAdapter
                    adapter.onScrollStop()
                }
            }

        })
    }

    private fun initInputEditText() {
        // The hint starts as DramaUtil.currentKey and is what the confirm button searches when
        // nothing is typed
        inputEt.hint = DramaUtil.currentKey
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // The clear button follows emptiness, while the panel switch below follows
                // blankness, so text made only of spaces shows the button yet keeps the recommend
                // panel
                if(!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }

                // Blank text returns to recommendations without touching mSearchKey, so the
                // previous key stays stored
                if(s.isNullOrBlank()) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                } else {
                    // The key is updated before the ignore check, so code that sets the text
                    // programmatically still gets mSearchKey refreshed synchronously
                    setSearchKey(s.toString())
                    if(isIgnoreInputChange.get()) {
                        return
                    }
                    if(TextUtils.isEmpty(s)) {
                        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                        inputEt.post {
                            switchShow(SHOW_TYPE_RECOMMEND)
                        }
                    } else {
                        // Each non-blank change made by typing is tracked and requests tips; the
                        // answer arrives in searchDramaTipCallback, which switches to the tip
                        // panel
                        EventTracker.trackEventTwo()
                        presenter.searchDramaTip(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
    }

    /**
     * Pushes the key to the two adapters that need it, only when it changes; typing "ab" after "a"
     * updates both, while setting "ab" again does nothing
     */
    private fun setSearchKey(searchKey: String) {
        if(mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey


        }
    }

    /**
     * Holds one of the SHOW_TYPE values once switchShow has run; 0 before that
     */
    private var curShowType = 0

    /**
     * Switching to the panel already shown returns early, so re-entering recommend does not
     * refresh the history empty-state; an unknown type changes nothing
     */
    private fun switchShow(showType: Int) {
        if(curShowType == showType) return
        when(showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                // Chooses between the tag list and the empty-state text from the tags currently
                // held by the flow layout
                if(searchRecordCfl.tags.size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = SHOW_TYPE_RECOMMEND

            }
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }

    private fun initInputTipRecyclerView() {
        // Unlike the other lists, the tip list is not inside a scroll view, so it keeps normal
        // scrolling and watches its own scroll state
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = DramaSearchAdapter()
        adapter.recyclerView = inputtingRecyclerView
        adapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        adapter.needSpannableString = true
        inputtingRecyclerView.adapter = adapter
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this, RecyclerView.VERTICAL,
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_0_5), Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(recyclerView.adapter is DramaSearchAdapter) {
                    val lastState = recyclerView.adapter as DramaSearchAdapter
                    // The previous state is stored on the adapter itself; for DRAGGING then
                    // SETTLING then IDLE the adapter gets exactly one onScrollStop, and a repeated
                    // IDLE gets none
                    val lastOnScrollStateChangedLastState = lastState.recyclerViewOnScrollStateChangedLastState
                    // Notify the adapter once scrolling has come to rest
                    if(newState == RecyclerView.SCROLL_STATE_IDLE && lastOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }
                    (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState = newState
                }
            }
        })
    }

    /**
     * true shows the empty text and hides both the tags and the delete control; false does the
     * reverse
     */
    private fun showSearchRecordNoDataView(show: Boolean) {
        if(show) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    /**
     * An empty list only shows the empty-state view and leaves the tags already held by the flow
     * layout unchanged
     */
    override fun searchRecordListCallback(searchRecordList: List<String>) {
        if(searchRecordList.isNullOrEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.tags = searchRecordList
        }
    }

    override fun guestYouLikeDramaListCallback(guestYouLikeDramaList: List<DramaItem>) {
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(guestYouLikeDramaList)
    }

    /**
     * The switch is posted to the view's message queue, so it runs after this callback returns and
     * after the new data has been handed to the adapter
     */
    override fun searchDramaTipCallback(searchTipList: List<DramaItem>) {
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(searchTipList)
        inputtingRecyclerView.post {
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    @SuppressLint("")
    override fun searchDramaResultCallback(searchResultList: List<DramaItem>) {
        // Every path that calls showLoading ends in a searchDrama request, and this callback is
        // where the dialog is closed again
        hideLoading()
        // The count text is built from a decoded prefix, the number of results and a decoded
        // suffix
        searchResultNumberTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchResultList.size + StringDecoder.decode(
            byteArrayOf(), byteArrayOf())

        // An empty list shows the no-result text and leaves the list's previous height and data
        // untouched
        if(searchResultList.isNullOrEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(searchResultList)

            // The list cannot scroll itself, so give it the full height of all items and dividers
            val layoutParams = searchResultRecyclerView.layoutParams
            val space = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_0_5)
            // Dividers sit between rows, so there is one fewer than there are rows; 3 results give
            // 3 times gz_dp_101 plus 2 times gz_dp_0_5, and 1 result gives no divider space
            val count = (searchResultList.size - 1).coerceAtLeast(0)
            // Each row is treated as exactly gz_dp_101 tall; rows of another height would be cut
            // off or leave blank space inside the scroll view
            layoutParams.height = searchResultList.size * DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_101) + space * count
            searchResultRecyclerView.requestLayout()
        }
        // Posted like the tip callback, so the panel appears after the visibility and height
        // changes above have been queued
        searchResultRecyclerView.post {
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    /**
     * Only fills the all-see list; no height is set for it here
     */
    override fun allSeeDramaListCallback(searchResultList: List<DramaItem>) {
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(searchResultList)
    }

    /**
     * Any exception from showing the dialog, for example while the activity window is no longer
     * valid, is swallowed so the search still goes ahead
     */
    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (ignore: Exception) {
        }
    }

    /**
     * Dismiss failures are swallowed in the same way, so a result callback that arrives late does
     * not crash the screen
     */
    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (ignore: Exception) {
        }
    }

}
