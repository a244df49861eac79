/*
 * Shows a non-cancelable red envelope dialog whose image spins while it is visible and which
 * reports the user's choice through two callbacks. Callers set addBalance and the callbacks before
 * showing it. onStart writes the amount as "+amount" and starts an endless rotation of one turn
 * per 10 seconds, and onStop cancels that rotation. Either button dismisses the dialog and then
 * runs its callback if one is set.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import kotlin.Unit

import unnamed.StringDecoder

/*翻倍红包弹窗*/
class DoubleItRedEnvelopeView2Dialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private val ivRedPack: View? by lazy { findViewById<View>(R.id.iv_red_pack_ani) }
    private val ivRedPocket: View? by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom: TextView? by lazy { findViewById<TextView>(R.id.tv_red_envelope_bottom) }

    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    var addBalance: String? = null //增加金额

    private var animator: ValueAnimator? = null //红包动画

    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope2_dialog

    override fun init() {
        super.init()
        // Back presses and outside touches cannot close the dialog, so only the two buttons below
        // dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        //红包动画
        animator = ValueAnimator.ofFloat(0f, 360f)
            .apply {
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                duration = 10000L
                // Rotation follows the fraction of each 10 s pass; for example, a fraction of 0.5
                // turns the image 180 degrees.
                addUpdateListener { ivRedPack?.rotation = (it.animatedFraction * 360) }
            }


        //查看视频红包按钮
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            // Dismisses first and then invokes the callback, so the callback runs after the dialog
            // has been asked to close.
            dismiss()
            watchVideoRunnable?.invoke()
        }

        //关闭按钮
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // When addBalance is null both texts keep their layout values; otherwise a value of "12.5"
        // is shown as "+12.5".
        addBalance?.let {
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvBalanceNum?.text = "+$it"
        }

        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here stops the endless rotation once the dialog is no longer visible; onStart
        // starts it again from zero on the next show.
        animator?.cancel()
    }
}
