/*
 * Extends RecyclerView so it can be inflated from XML, and overrides the hooks it uses as a
 * nested-scrolling child: pre-scroll, scroll, fling, start and enable. Each override passes its
 * arguments to the RecyclerView version unchanged and returns that result as is, so scrolling
 * behaves exactly like the base class. Around most of these calls it builds a message string from
 * the arguments and the result. The touch-intercept override does the same for down, move and up
 * events.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the layout inflater's
 * (Context, AttributeSet) form exists and defStyleAttr defaults to 0.
 */
class NestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Pixel size read once through DimenUtil when the view is constructed.
     */
    private var minTop = DimenUtil.getDimen(R.dimen.gz_dp_84)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * The consumed array may be null. When it is present, indexes 0 and 1 are read before super
     * runs, so the message holds the values on entry and not the parent's share: with dy 50 and a
     * parent that takes 30, the array only holds 30 in index 1 after super returns.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        if (consumed != null) {
            val consumedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[0] + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[1]
        }
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type).also {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        }
    }

    /**
     * This overload has no type, and RecyclerView dispatches it as a touch scroll. True means the
     * unconsumed remainder was dispatched to a nested parent.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed
        val i: Boolean = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + i
        return i
    }

    override fun isNestedScrollingEnabled(): Boolean {
        val nestedScrollingEnabled = super.isNestedScrollingEnabled()
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nestedScrollingEnabled
        return nestedScrollingEnabled
    }

    /**
     * Super runs first for every event, so RecyclerView's drag tracking and its intercept decision
     * are unaffected. actionMasked strips the pointer index, so pointer down, pointer up and
     * cancel fall into the empty branch.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        val onInterceptTouchEvent =  super.onInterceptTouchEvent(e)
        e?.let { event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + onInterceptTouchEvent
                }
                MotionEvent.ACTION_MOVE -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + onInterceptTouchEvent
                }
                MotionEvent.ACTION_UP -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + onInterceptTouchEvent
                }
                else -> {

                }
            }

        }
        return onInterceptTouchEvent
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    /**
     * The message is built after super, so it records whether a parent accepted nested scrolling
     * for these axes and this type.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        val startNestedScroll = super.startNestedScroll(axes, type)
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startNestedScroll
        return startNestedScroll
    }

    /**
     * The type separates touch scrolling from non-touch scrolling driven by a fling. The result is
     * returned unchanged.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        val dispatchNestedScroll = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dispatchNestedScroll
        return dispatchNestedScroll
    }

}
