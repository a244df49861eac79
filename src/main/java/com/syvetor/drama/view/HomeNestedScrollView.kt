/*
 * Turns a vertical ScrollView into a nested-scrolling parent for a list section
 * (drama_total_list_ll) that holds a tab row (drama_tab_layout). When a nested child scrolls so
 * content moves up, this view scrolls first, and the tab row gets a background once this view can
 * move no further. When the child scrolls the other way and is already at its own top, the
 * leftover distance scrolls this view back and clears that background. onMeasure gives the list
 * section this view's height, and onInterceptTouchEvent takes a vertical drag only while the
 * finger is above that section. Both views are found in onFinishInflate, and if the section is
 * missing the nested-scroll and intercept logic does nothing.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R
import kotlin.math.abs
import unnamed.DimenUtil
import unnamed.StringDecoder

class HomeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Created lazily by getScrollingParentHelper and reused for every nested scroll after that.
     */
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private val tabOutLocation = IntArray(2)
    private var dramaTabLayoutHeight = 0

    private var mTopMargin = DimenUtil.getDimenPx(R.dimen.gz_dp_88)

    /**
     * Current background state, so setTabOnTheTop changes the background only when the state
     * flips.
     */
    private var isTabOnTheTop = false

    private var mDownY = 0
    private var mDownX = 0
    /**
     * True once the first MOVE of a gesture has been judged. DOWN and UP reset it.
     */
    private var isInSameEvent = false

    private var scaledTouchSlop = 0

    init {
        val viewConfiguration = ViewConfiguration.get(context)
        scaledTouchSlop = viewConfiguration.scaledTouchSlop;
    }

    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    /**
     * Accepts every nested scroll, whatever its axis or type (touch or fling).
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    private fun getTabCanScrollY() = Math.max(getTabTopToWindow() - mTopMargin, 0)


    /**
     * Writes into the shared tabOutLocation array and returns the section's Y in the window, or 0
     * without a section.
     */
    private fun getTabTopToWindow(): Int {
        return dramaTotalListLl?.let {
            it.getLocationInWindow(tabOutLocation)
            // Debug message is built but never logged
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            tabOutLocation[1]
        } ?: 0
    }

    private fun isTabScrolledTop() = dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin

    /**
     * canScrollVertically(-1) is true while the child is not at its top, so earlier content can
     * still be shown.
     */
    private fun viewCanScrollDown(view: View) = view.canScrollVertically(-1)
    private fun viewCanScrollUp(view: View) = view.canScrollVertically(1)

    /**
     * dy > 0 only. For dy = 30 with 10 px of scroll left here, this view moves 10, consumed[1]
     * gains 10 and the child gets 20. The next event moves 0, which marks the tab as on top.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        dramaTotalListLl ?: return
        if (isScrollUp(dy)) {
            val scrolledY = onNestedScrollInternal(dy, consumed)
            if (scrolledY <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    /**
     * scrollBy clamps to the scroll range, so the real movement is read back from scrollY rather
     * than assumed to be dy.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val scrollY = scrollY
        scrollBy(0, dy)
        val scrolledY = getScrollY() - scrollY
        if (consumed != null) {
            consumed[1] += scrolledY
        }
        return scrolledY
    }

    /**
     * Left empty; handling is in the overload that takes a consumed array.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) {

    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // dyUnconsumed = -25 with scrollY 100 scrolls this view to 75 and adds -25 to consumed[1],
        // but only once the child is at its top.
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    private fun isScrollDown(dy: Int) = dy < 0
    private fun isScrollUp(dy: Int) = dy > 0

    /**
     * Returning false here and in onNestedPreFling leaves every fling to the child.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }


    private fun setTabOnTheTop(onTop: Boolean) {
        if (isTabOnTheTop != onTop) {
            isTabOnTheTop = onTop
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (isTabOnTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.background = null
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return false
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        var intercept = false
        when (ev.actionMasked) {
            // The result of super is discarded, so ScrollView still records the down event, but
            // DOWN itself is never intercepted.
            MotionEvent.ACTION_DOWN -> {
                mDownY = y
                mDownX = x
                isInSameEvent = false
                super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                // Only the first move of a gesture decides whether to intercept
                if (!isInSameEvent) {
                    val dy = y - mDownY
                    val dx = x - mDownX
                    // Vertical-dominant moves only; equal or horizontal moves stay with the
                    // children, such as the tabs.
                    if (abs(dy) > abs(dx)) {
                        dramaTotalListLl?.let {
                            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.top
                            // scrollY + y turns the touch into content coordinates. With scrollY
                            // 200, y 150 gives 350, which is above a section top of 400, so the
                            // drag is taken; y 250 gives 450, so the child keeps it.
                            if (scrollY + y < it.top) {
                                intercept = true
                            }
                        }
                    }
                }
                // Set after the first move whatever the outcome, so later moves in the same
                // gesture cannot start an interception.
                isInSameEvent = true
            }

            MotionEvent.ACTION_UP -> {
                isInSameEvent = false
            }

        }

        return intercept
    }

    /**
     * Assigning layoutParams again only when the height changed avoids requesting a layout on
     * every pass. With a 1800 px viewport the section becomes 1800 px, filling the screen at full
     * scroll.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let {
            val newHeight = measuredHeight
            val layoutParams = it.layoutParams
            if (layoutParams.height != newHeight) {
                layoutParams.height = newHeight
                it.layoutParams = layoutParams
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newHeight
            }
        }

        // Tab row height is taken from the pass that just ran.
        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
