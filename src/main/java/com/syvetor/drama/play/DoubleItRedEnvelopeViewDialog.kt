/*
 * Shows a non-cancelable red-envelope dialog with a slowly spinning image and the latest reward
 * amount, and passes the user's choice to callbacks set by the caller. The caller sets
 * progressRedpackBean and the callbacks before the dialog is shown. init wires the clicks and
 * builds the animator, onStart fills the texts from the bean and starts the spin, and onStop
 * cancels it. Each button dismisses the dialog before invoking its callback.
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

import unnamed.DecimalUtils
import unnamed.RedEnvelopeBean
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class DoubleItRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private var animator: ValueAnimator? = null
    private val ivRedPack by lazy { findViewById<View>(R.id.iv_red_pack_ani) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom by lazy { findViewById<TextView>(R.id.tv_red_envelope_bottom) }
    private val tvGiveUup by lazy { findViewById<TextView>(R.id.give_up) }
    /**
     * Read only in onStart, so it must be set before the dialog is shown; if it is null, the
     * amount texts keep their layout values.
     */
    var progressRedpackBean: RedEnvelopeBean? = null
    var closeRunnable: (() -> Unit)? = null
    var watchVideoRunnable: (() -> Unit)? = null
    /**
     * Receives the red pocket's window bounds, or null when that view is not found.
     */
    var giveUpRunnable: ((position: IntArray?) -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_dialog
    }

    override fun init() {
        super.init()
        // With both off, the dialog can only be left through its three buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The spin is linear and takes 10 seconds per turn, repeating forever; for example, an
        // animatedFraction of 0.25 gives a rotation of 90 degrees.
        animator = ValueAnimator.ofFloat(
            0f, 360f
        ).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10 * 1000L
            addUpdateListener { animation ->
                ivRedPack?.rotation = animation.animatedFraction * 360f
            }
        }


        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }

        tvGiveUup?.setOnClickListener {
            // Capture the red pocket's on-screen position before the dialog goes away
            val windowBounds = ivRedPocket?.let {
                ViewBoundsHelper.getWindowBounds(it)
            }
            dismiss()
            giveUpRunnable?.invoke(windowBounds)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        progressRedpackBean?.let { progressBean ->
            if (progressBean.progress.amounts?.isNotEmpty() == true) {
                // The last entry in amounts is the current envelope, so amounts [0.5, 1.2] shows
                // "+" followed by 1.2 formatted by DecimalUtils.
                val curRedEnvelope = progressBean.progress.amounts[progressBean.progress.amounts.size - 1]
                val curRedEnvelopeStr = DecimalUtils.formatDouble(curRedEnvelope)
                tvBalanceNum?.text = "+$curRedEnvelopeStr"
                tvGiveUup?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + curRedEnvelopeStr + ""
            }

            // The total is set whenever a bean exists, even if amounts is null or empty.
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                DecimalUtils.formatDouble(progressBean.totalAmount) + ""
        }
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // Cancel stops the updates while the dialog is hidden, and the next onStart restarts the
        // spin from the beginning.
        animator?.cancel()
    }
}
