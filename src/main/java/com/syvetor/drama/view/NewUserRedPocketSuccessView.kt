/*
 * Shows an inflated panel with a looping Lottie animation, a go button, a close button and a
 * per-second countdown. Callers supply the close and balance callbacks; the go button, the close
 * button and the end of the countdown are the only places they are invoked. Attaching the view
 * starts the animation and, once the component from ComponentManager is ready, fetches the fast ad
 * config and starts the countdown. stop() and hide() dispose the timer and cancel the animation,
 * so the countdown can no longer fire the balance callback.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DecimalUtils
import unnamed.StringDecoder

class NewUserRedPocketSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
): FrameLayout(context, attrs, defStyleRes) {
    private var closeListener: (() -> Unit)? = null

    private var balanceClickListener: (() -> Unit)? = null

    /**
     * These lazy lookups read the lateinit rootView, so they must not be touched before init
     * assigns it, or Kotlin throws UninitializedPropertyAccessException.
     */
    private val animationView by lazy { rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) }
    private val ivGo by lazy { rootView.findViewById<RegularTextView>(R.id.iv_go) }
    private val ivClose by lazy { rootView.findViewById<ImageView>(R.id.iv_close) }

    private val tvBalanceNumDesc by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val tvBalanceNumUnitRight by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val autoCloseTimeTv by lazy { findViewById<TextView>(R.id.auto_close_time_tv) }

    private var timerDisposable: Disposable? = null

    private lateinit var rootView: View

    fun setCloseListener(listener: (() -> Unit)?) {
        this.closeListener = listener
    }

    fun getCloseListener(): (() -> Unit)? = closeListener

    fun setBalanceClickListener(listener: (() -> Unit)?) {
        this.balanceClickListener = listener
    }

    fun getBalanceClickListener(): (() -> Unit)? = balanceClickListener

    init {
        // Inflation must run first in init because every text and click setup below resolves its
        // view through the lazy properties.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2, this, true)

        tvBalanceNumDesc?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        ivGo?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        tvBalanceNumUnitRight?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        autoCloseTimeTv?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        // Setting a click listener makes the root clickable, so taps on the panel's empty area are
        // consumed and only tracked, not passed to views behind it.
        rootView.setOnClickListener { 
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        ivGo?.setOnClickListener {
            balanceClickListener?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        ivClose?.setOnClickListener {
            closeListener?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    // Counts down the configured seconds, then triggers the balance click listener.
    private fun startCloseTimer() {
        DataCenter.getInstance().getFastAdConfig { fastAdConfig ->
            fastAdConfig?.run {
                // A zero or negative setting skips the countdown entirely, so the balance callback
                // is then fired only by the go button.
                if (redPacketAutoOpenSec > 0) {
                    // Drops any earlier countdown so repeated attaches never run two timers that
                    // both invoke the callback.
                    timerDisposable?.dispose()
                    timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Ticks start at 0 immediately, so with redPacketAutoOpenSec = 5 the
                            // label is built from 5, 4, 3, 2, 1, 0 over five seconds and, at tick
                            // 5, the timer is disposed and the callback fires once.
                            autoCloseTimeTv?.text = "${DecimalUtils.formatDoubleString(redPacketAutoOpenSec - it)}${StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )}"
                            if (it >= redPacketAutoOpenSec) {
                                timerDisposable?.dispose()
                                balanceClickListener?.invoke()
                            }
                        }
                }
            }
        }
    }

    /**
     * Uses the context directly when it is an Activity, otherwise asks ActivityUtils to resolve
     * one from it; the result may still be null.
     */
    private fun getActivity(): Activity? {
        val activity =
            if (context is Activity) context as Activity else null
        return activity ?: ActivityUtils.getActivityByContext(context)
    }
    
    fun startAnimation() {
        animationView?.run {
            setAnimation(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            // Loops the animation indefinitely, restarting from the first frame, until stop()
            // cancels it.
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
        }
        animationView?.playAnimation()
    }

    /**
     * Safe to call before any timer exists, since both calls are null-checked.
     */
    fun stop() {
        timerDisposable?.dispose()
        animationView?.cancelAnimation()
    }

    fun setAutoCloseText(text: String) {
        tvBalanceNum?.text = text
    }

    /**
     * Runs on every attach, so re-adding a removed view restarts both the animation and the
     * countdown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()

        ComponentManager.getInstance().getComponent().runOnReady {
            startCloseTimer()
        }
    }

    /**
     * Stops the timer and animation before detaching; if the parent is not a ViewGroup, the view
     * is only hidden.
     */
    fun hide() {
        stop()
        visibility = View.GONE
        (this.parent as? ViewGroup)?.removeView(this)
    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
