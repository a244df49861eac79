/*
 * A ScrollView that acts as nested-scrolling parent for a list area below a header, and marks the
 * tab strip as pinned once the header has scrolled away. After inflation it looks up three child
 * views, and onMeasure stretches the list container to this view's own height so that the list
 * fills the viewport once the header is gone. For upward drags, onNestedPreScroll lets this view
 * scroll before the child; when it can scroll no further, the tab gets its on-top background.
 * Leftover downward scroll that the child cannot use is taken in onNestedScroll, which clears that
 * background.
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

import kotlin.jvm.JvmOverloads
import kotlin.math.max

import unnamed.DimenUtil
import unnamed.StringDecoder

class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * The list container; when the layout lacks its id this stays null and most of the scroll
     * logic is skipped.
     */
    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLl: View? = null

    // 本次手势是否已判断过拦截
    private var isInSameEvent = false

    // Tab是否在顶部
    private var isTabOnTheTop = false
    private var scaledTouchSlop = 0
    private var dramaTabLayoutHeight = 0
    /**
     * Down position in this view's coordinates, recorded on ACTION_DOWN and compared on the first
     * ACTION_MOVE.
     */
    private var mDownY = 0
    private var mDownX = 0
    /**
     * Reused buffer for getLocationInWindow, so no array is allocated on each call.
     */
    private val tabOutLocation = IntArray(2)
    private var mTopMargin = DimenUtil.dp2px(R.dimen.gz_dp_88)

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    /**
     * Created lazily on first use; accepted and stopped nested scrolls are forwarded to it.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    /**
     * Clamped at zero. For example, if mTopMargin were 264 px and the list top sat at 300 px in
     * the window, this gives 36; at 200 px it gives 0.
     */
    private fun getTabCanScrollY(): Int {
        // 取得Tab能滚动的距离
        return max(getTabTopToWindow() - mTopMargin, 0)
    }

    /**
     * Reads the list container's window position, not the tab's own position, and returns 0 when
     * the container is missing.
     */
    private fun getTabTopToWindow(): Int {
        dramaTotalListLl?.run {
            this.getLocationInWindow(tabOutLocation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }

    /**
     * Gives false when the container is missing and true once its top reaches or passes
     * mTopMargin.
     */
    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl?.run {
            val top = getTabTopToWindow()
            top <= mTopMargin
        } ?: false
    }

    /**
     * scrollBy clamps to the scroll range, so less than dy may be taken. For example, with scrollY
     * 100, a maximum of 120 and dy 50, only 20 is consumed and 30 is left for the child. The
     * amount is added to consumed[1], so earlier consumption is kept.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        // 自身滚动 dy，并把实际消耗的距离累加到 consumed[1]
        val startY = scrollY
        scrollBy(0, dy)
        val selfConsumedDy = scrollY - startY
        consumed?.apply { this[1] += selfConsumedDy }
        return selfConsumedDy
    }

    /**
     * Acts only on a change of state, so the background is not reset on every scroll event.
     */
    private fun setTabOnTheTop(onTheTop: Boolean) {
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop) {
                dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLl?.background = null
            }
        }
    }

    /**
     * 能否向顶部方向滚动（-1）
     */
    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }
    /**
     * 能否向底部方向滚动（1）
     */
    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    /**
     * Each lookup may return null if the id is absent from the inflated layout.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Returns true only on the first MOVE of a gesture that is more vertical than horizontal and
     * that starts above the list in content coordinates. For example, with scrollY 150 and y 100
     * the sum is 250, which is below a list top of 400, so the gesture is intercepted.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercept = false
        ev?.apply {
            val x = this.x.toInt()
            val y = this.y.toInt()
            when (actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = x
                    mDownY = y
                    // 新的手势重新判断是否拦截
                    isInSameEvent = false
                    // Lets ScrollView update its own touch state; its result is ignored, so DOWN
                    // is never intercepted here.
                    super.onInterceptTouchEvent(ev)
                }

                MotionEvent.ACTION_MOVE -> {
                    // 一次事件 只允许获得一次是否拦截
                    if (isInSameEvent) return@apply

                    // Y移动距离大过x移动距离
                    val yDistance = y - mDownY
                    val xDistance = x - mDownX
                    if (Math.abs(yDistance) > Math.abs(xDistance)) {
                        dramaTotalListLl?.run {
                            // 触摸点位于列表上方时拦截
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@HomeNestedScrollViewB.scrollY +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.top
                            if (this@HomeNestedScrollViewB.scrollY + y < this.top) {
                                intercept = true
                            }
                        }
                    }

                    // Set even when the gesture is not intercepted, so later MOVEs return false
                    // until the next DOWN.
                    isInSameEvent = true
                }

                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
        }
        return intercept
    }

    /**
     * Layout params are reset only when the height differs, which avoids a repeated measure and
     * layout loop.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.run {
            layoutParams.run {
                if (height != this@HomeNestedScrollViewB.measuredHeight) {
                    height = this@HomeNestedScrollViewB.measuredHeight
                    dramaTotalListLl!!.setLayoutParams(this)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@HomeNestedScrollViewB.measuredHeight
                }
            }
        }
        dramaTabLayout?.run {
            dramaTabLayoutHeight = measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Accepts every nested scroll, whatever the child or axis.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.also { it.onNestedScrollAccepted(child, target, axes, type) }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.also { it.onStopNestedScroll(target, type) }
    }

    /**
     * A positive dy is an upward drag; this view scrolls first, and anything it cannot take stays
     * for the child. A result of 0 means it is already at the end of its range.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        dramaTotalListLl?.run {
            // 向上滚动时先由自身消耗，自身无法再滚动时 Tab 吸顶
            if (!isScrollUp(dy)) return
            val consumedLocal = onNestedScrollInternal(dy, consumed)
            if (consumedLocal <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    /**
     * Handles only negative leftover dy, and only when the target has reached its own top.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        if (!isScrollDown(dyUnconsumed)) return
        // 子 View 已滚到顶部时，由自身消耗剩余的向下滚动
        if (!viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    /**
     * Returning false leaves flings to the child and the default handling.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }
    private fun isScrollDown(dy: Int) = dy < 0
    private fun isScrollUp(dy: Int) = dy > 0
    /**
     * This overload without a consumed array does nothing; the NestedScrollingParent3 overload
     * above does the work.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
    }

}
