/*
 * Turns raw scroll changes into start and stop events. The first change after a stop reports a
 * start, and every change reposts a check for 100 ms later. The check reports a stop only when
 * scrollY is still where the last change or check left it. Otherwise it records the new position
 * and checks again.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * 报告滚动开始和停止的 ScrollView：滚动位置一段时间不变即为停止
 */
class ScrollStateScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface ScrollStateListener {
        fun onScrollStart()
        fun onScrollStop()
    }

    private var scrollStateListener: ScrollStateListener? = null
    private var isScrolling = false
    private var lastScrollY = 0

    private val stopCheck = object : Runnable {
        override fun run() {
            if (lastScrollY == scrollY) {
                isScrolling = false
                scrollStateListener?.onScrollStop()
            } else {
                lastScrollY = scrollY
                postDelayed(this, STOP_CHECK_DELAY)
            }
        }
    }

    fun setScrollStateListener(listener: ScrollStateListener?) {
        scrollStateListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Reports a start once per scroll, not on every change.
        if (!isScrolling) {
            isScrolling = true
            scrollStateListener?.onScrollStart()
        }
        lastScrollY = t
        // Removing first keeps only one check pending, however many changes arrive.
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_CHECK_DELAY)
    }

    companion object {
        private const val STOP_CHECK_DELAY = 100L
    }
}
