/*
 * Shows a reward dialog that pops its content in from a given origin rectangle, pulses the go
 * button, and reports where the red packet image sits when the user leaves. The caller sets
 * addBalance, the origin via xy() and the two callbacks before showing. onStart starts the entry
 * and pulse animators and onStop cancels them. Tapping close shrinks the content and then calls
 * closeRunnable, while tapping go dismisses at once and calls goRunnable, and both pass the red
 * packet's bounds captured at tap time.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper
import kotlin.math.abs

class RadarRedPacketsBigViewDialog : NavBarColor000000Dialog {

    private val clRoot: View? by lazy { findViewById(R.id.cl_root) }

    private val ivGo: View? by lazy { findViewById(R.id.iv_go) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val tvBalanceBottomDesc: TextView? by lazy { findViewById(R.id.tv_balance_bottom_desc) }

    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }

    /**
     * Set through xy(); while null, onStart leaves clRoot's pivot as it is.
     */
    private var xy: IntArray? = null

    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null
    /**
     * Filled only by the two button handlers, just before the matching callback runs, so it stays
     * null until a button is tapped.
     */
    private var ivRedPocketPosition: IntArray? = null

    constructor(context: Context) : super(context, R.style.drama_common_animation_dialog)

    /**
     * Read in onStart, so it must be set before the dialog is shown; null keeps the layout's own
     * text.
     */
    var addBalance: String? = null

    /**
     * Both callbacks receive ivRedPocketPosition, which can be null if ivRedPocket is missing from
     * the layout.
     */
    var goRunnable: ((xy: IntArray?) -> Unit)? = null
    var closeRunnable: ((xy: IntArray?) -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    override fun init() {
        super.init()
        // With back and outside taps disabled, the dialog leaves only through the close or go
        // handlers below.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            // The bounds are read before the shrink starts, so they reflect the red packet at its
            // full size.
            ivRedPocket?.run { ivRedPocketPosition = ViewBoundsHelper.getWindowBounds(this) }

            clRoot?.animate()
                    ?.setDuration(300)
                    ?.scaleX(0f)
                    ?.scaleY(0f)
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            dismissNoAnimation()
                            // The view's property animator keeps its listener across later
                            // animate() calls, so it is cleared here to stop this end handler from
                            // running again.
                            clRoot?.animate()?.setListener(null)
                            closeRunnable?.invoke(ivRedPocketPosition)
                        }
                    })
                    ?.start()
        }
        findViewById<View?>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.run { ivRedPocketPosition = ViewBoundsHelper.getWindowBounds(this) }
            // Go skips the shrink and closes at once, so the callback runs right after the tap.
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }

    /**
     * No AnimationSet is given; the scale animators in onStart and the close handler supply the
     * entry and exit motion.
     */
    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }

    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvBalanceNum?.text = it
        }
        clRoot?.run {
            // Starting from zero scale hides the content until the animator's first frame.
            scaleX = 0f
            scaleY = 0f
            xy?.let {
                // The pivot is the rectangle's center, for example xy = [100, 200, 60, -40] gives
                // pivotX 130 and pivotY 220, since abs keeps a negative size from moving it the
                // wrong way.
                pivotX = it[0] + abs(it[2].toFloat()) / 2f
                pivotY = it[1] + abs(it[3].toFloat()) / 2f
            }
            var tempAni = clRootAni
            // Any earlier set is cancelled first, so a second onStart does not leave two animators
            // writing the same scale.
            tempAni?.cancel()
            clRootAni = AnimatorSet().apply {
                playTogether(
                        ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                            interpolator = LinearInterpolator()
                            duration = 300
                            addUpdateListener { animation ->
                                val value = animation.animatedValue as Float
                                clRoot?.scaleX = value
                                clRoot?.scaleY = value
                            }
                        }
                )
                start()
            }
        }
        var tempAni: AnimatorSet? = ivGoAni
        tempAni?.cancel()
        ivGoAni = AnimatorSet().apply {
            playTogether(
                    ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 300
                        addUpdateListener { animation ->
                            val value = animation.animatedValue as Float
                            ivGo?.scaleX = value
                            ivGo?.scaleY = value
                        }
                    },
                    ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 880
                        // It never ends on its own and keeps running until onStop cancels ivGoAni.
                        repeatCount = ValueAnimator.INFINITE
                        addUpdateListener { animation ->
                            val value = animation.animatedValue as Float
                            ivGo?.scaleX = value
                            ivGo?.scaleY = value
                        }
                    }
            )
            start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling both sets stops the endless pulse once the dialog is no longer visible.
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    // Origin rect (x, y, width, height) used as the pivot of the opening scale animation
    fun xy(xy: IntArray) {
        // The array is kept as given, so onStart reads it whenever the dialog is next shown.
        this.xy = xy
    }
}
