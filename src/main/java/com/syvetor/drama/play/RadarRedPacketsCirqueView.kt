/*
 * An image view that spins its ring drawable while a separate timing animator calls a callback
 * once per countdown cycle. start builds the timing animator with a period of second seconds,
 * stores it, and then calls startScanMode, whose rotation animator turns the view once per sixth
 * of that period. pause, resume and destory act on both animators, and destory also sets a flag
 * that stops further callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads

class RadarRedPacketsCirqueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    /**
     * Set only by destory; the repeat listener checks it so onRepeat stops after destruction.
     */
    private var isDestory = false
    private var sweepAngle: Float = 0F
    private var onlyRotation: ValueAnimator? = null

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    private fun startScanMode(second:Int) {
        // Cancelling first keeps a repeated start from leaving two animators driving rotation.
        onlyRotation?.cancel()
        rotation = 0f
        isVisible = true
        onlyRotation = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                // For example, fraction 0.25 gives 90 degrees.
                sweepAngle = 360f * it.animatedFraction
                rotation = sweepAngle
            }
            interpolator = LinearInterpolator()
            // one full rotation takes a sixth of the countdown cycle
            val duration: Long = second * 1000 / 6L
            repeatCount = ValueAnimator.INFINITE
            // For example, second = 30 gives 30000 / 6 = 5000 ms per turn.
            setDuration(duration)
            start()
        }
    }

    fun addCircle() {
        // Does nothing before start; otherwise it adds one repeat and restarts the cycle from the
        // beginning.
        animator?.apply {
            repeatCount += 1
            start()
        }
    }

    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    fun start(second: Int, totalCircle: Int, onRepeat: () -> Unit) {
        ValueAnimator.ofFloat(
                0f,
                360f,
        ).apply {
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (isDestory) {
                    }
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    // Runs at the end of each cycle, every second seconds.
                    super.onAnimationRepeat(animation)
                    if (isDestory) {
                    } else {
                        onRepeat.invoke()
                    }
                }
            })
            repeatCount = ValueAnimator.INFINITE
            isVisible = true
            // toLong before multiplying keeps large second values from overflowing Int.
            setDuration((second.toLong() * 1000)).start()
            // Stored so that pause, resume, destory, addCircle and subCircle reach this animator.
            animator = this
            startScanMode(second)
        }
    }

    fun subCircle() {
        animator?.apply {
            val count = repeatCount - 1
            // Negative results clamp to zero.
            repeatCount = if (count < 0) 0 else count
        }
    }
}
