/*
 * A FrameLayout that decides from a gesture's horizontal and vertical travel whether to take the
 * touch stream from its children. On down it records the start point. On each move it compares the
 * step since the previous event with the touch slop and sets intercepting. On up it checks the
 * total travel against the slop, the intercepting flag and swipeLimit. onLayout replaces the
 * screen-based swipeLimit with a quarter of the view's own height.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import unnamed.StringDecoder
import kotlin.math.abs

class CsjPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Pixel distance from the system touch slop, compared with halved horizontal and unscaled
     * vertical travel.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var intercepting = false
    /**
     * Run from onInterceptTouchEvent when an up event lands within the slop of its down point.
     */
    var clickListener: Runnable? = null
    private var swipeLimit = ScreenUtils.getScreenHeight() / 4

    // On release: a tap runs clickListener, mostly sideways drags are intercepted,
    // vertical swipes longer than swipeLimit are left to the children.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // A null event gives a null action that matches no branch, so false is returned.
        val action: Int? = ev?.action
        if (action == MotionEvent.ACTION_DOWN) {
            intercepting = false
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ev?.x?.let {
                downX = it
                lastX = it
            }
            ev?.y?.let {
                lastY = it
                downY = it
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val
                    dx = (ev!!.x - lastX)
            val
                    dy = (ev.y - lastY)
            // Horizontal travel is halved, so with touchSlop 16 a sideways step must exceed 32 px
            // before it counts.
            val absDx = abs(dx) * 0.5f
            val absDy = abs(dy) * 1.0f
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDx
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDy
            // Updated before the checks, so each move is measured from the previous event, not
            // from the down point.
            lastX = ev.x
            lastY = ev.y
            // Example: absDx 20, absDy 50; 50 is not above 100 but is below 60, so intercepting
            // becomes true. Ratios between 3 and 5 fall through to the slop checks on absDx.
            if (absDx > touchSlop || absDy > touchSlop) {
                if (absDy > 5 * absDx) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    intercepting = false
                } else if (absDy < 3 * absDx) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    intercepting = true
                } else if (absDy < absDx) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    intercepting = true
                } else if (absDx < touchSlop) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    intercepting = false
                } else if (absDx > touchSlop * 1.5f) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    intercepting = true
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    intercepting = false
                }
            } else {
                // A step inside the slop sets intercepting to true, so a slow drag made of small
                // steps counts as intercepted.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                intercepting = true
            }
        } else if (action == MotionEvent.ACTION_UP) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val
                    // Up measures total travel from the down point rather than the last move step.
                    dx = (ev!!.x - downX)
            val
                    dy = (ev.y - downY)
            val absDx = abs(dx) * 0.5f
            val absDy = abs(dy) * 1.0f
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDx
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDy
            if ((absDx > touchSlop || absDy > touchSlop)) {
                if (absDy > absDx) {
                    // With a view height of 2000, swipeLimit is 500; any longer vertical swipe is
                    // left to the children whatever intercepting says.
                    if (absDy > swipeLimit) {
                        return false
                    }
                    // A shorter vertical gesture is taken only if the last move set intercepting;
                    // otherwise control reaches the final false.
                    if (intercepting) {
                        return true
                    }
                } else {
                    // Mostly horizontal travel, after halving, is always intercepted on release.
                    return true
                }
            } else {
                // A tap runs the listener and intercepts the up event, so the children receive a
                // cancel instead of the release.
                clickListener?.run()
                return true
            }
        }
        // Down and move events always return false, so the children see the whole gesture and
        // interception can only happen on the up event.
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val h = height
        // Integer division: a height of 1001 gives a limit of 250.
        swipeLimit = h / 4
    }
}
