/*
 * Shows a result dialog that the back key and outside taps cannot close, and whose reward area
 * switches between an experience-only layout and a balance-plus-experience layout depending on the
 * controller's amount. onStart sets up the title, the optional auto-close countdown and the texts,
 * while asynchronous DataCenter callbacks fill in the award text and decide which image set is
 * visible. prepareAnimation and onDismiss both measure the window bounds of the visible reward
 * images. The first passes them with the controller to the balance view's animation, the second to
 * resultCallback. The go button, the close button and the countdown each assign dismissListener to
 * resultCallback before dismissing, so onDismiss can report the bounds.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimatedDialog
import unnamed.BoolIntCallback
import unnamed.DimenUtil
import unnamed.StringDecoder
import unnamed.UserInfo2

class SuccessMovieTicketDramaDialog2(context: Activity) : AnimatedDialog(context) {

    /**
     * Kotlin's lazy runs findViewById once, on first access, and caches the result, including
     * null. It is first touched from onStart's balance callback or captureRects, after the layout
     * exists.
     */
    private val expBalanceGroupLazy by lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }

    private val expGroupLazy by lazy {
        findViewById<Group>(R.id.g_exp)
    }
    private var containerLayout: ViewGroup? = null
    private var successOverTitle: ImageView? = null
    private var titleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicketImage2: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var expNumText: TextView? = null

    private var expUnitText: TextView? = null
    private var expUnit2Text: TextView? = null
    private var expNum2Text: TextView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var ticketTitleText: TextView? = null

    private var balanceDescText: TextView? = null
    private var goButtonText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null
    /**
     * Holds [x, y, width, height] in window coordinates as built by computeViewRect, or null when
     * the measured image had no size yet.
     */
    private var ticketRect:IntArray? = null
    private var redPocketRect:IntArray? = null
    /**
     * Stays null until a close path assigns it. onDismiss calls it with the red pocket bounds
     * first and the ticket bounds second.
     */
    private var resultCallback: BoolIntCallback<IntArray?, IntArray?, Unit>? = null

    /**
     * Kept so that a restarted countdown and onDismiss can stop the running interval.
     */
    private var countdownDisposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

    override fun initViews() {
        super.initViews()
        // With both flags off, the go button, the close button and the countdown are the shown
        // ways to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerLayout = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)

        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.onVisibilityChanged(false)
        aniContainer = findViewById(R.id.fl_ani)


        goButtonText = findViewById(R.id.iv_go)
        goButtonText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Hides the balance view before dismiss so its animation is not visible while the dialog
        // closes, and sets the callback so onDismiss reports the bounds.
        goButtonText?.setOnClickListener {
            resultCallback = dismissListener
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        // Does the same as the go button through dismissWithResult.
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithResult()
        }

        moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    private fun getLazyExpGroup(): Group? {
        return expGroupLazy
    }

    private fun getLazyExpBalanceGroup(): Group? {
        return expBalanceGroupLazy
    }

    // Ticks every second and closes the dialog once three seconds have passed
    @SuppressLint("")
    private fun startCountdown() {
        // Disposing first keeps a repeated onStart from running two timers that would both
        // dismiss.
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // interval starts at 0 immediately, so the label reads 3, 2, 1 and then 0 at
                // one-second steps.
                autoCloseTimeText?.text = "${3 - it}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                // The tick with value 3 arrives three seconds after start. The subscription
                // disposes itself so no later tick can dismiss again.
                if (it >= 3) {
                    countdownDisposable?.dispose()
                    dismissWithResult()
                }
            }
    }

    private fun computeViewRect(view: View): IntArray? {
        val location = IntArray(2)
        // A view that has not been laid out has zero size and yields null. A 80×60 view at window
        // position (40, 120) yields [40, 120, 80, 60].
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }

    private fun dismissWithResult(){
        // Assigning the callback before dismiss is what lets onDismiss deliver the rects.
        resultCallback = dismissListener
        dismiss()
    }

    // Records the window bounds of the images that are currently shown
    private fun captureRects() {
        var balanceShould = false
        var expShouldBe = false
        if (getLazyExpBalanceGroup()?.visibility == View.VISIBLE) {
            balanceShould = true
        }
        if (getLazyExpGroup()?.visibility == View.VISIBLE) {
            expShouldBe = true
        }
        // If both groups are visible, ticketRect ends up holding moveTicketImage2's bounds,
        // because the experience check runs second and overwrites it.
        if (balanceShould) {
            moveTicketImage?.let {
                ticketRect = computeViewRect(it)
            }
            // redPocketRect is only refreshed in the balance case. Otherwise it keeps whatever an
            // earlier capture stored.
            redPocketImage?.let { redPocketRect = computeViewRect(it) }
        }
        if (expShouldBe) {
            moveTicketImage2?.let {
                ticketRect = computeViewRect(it)
            }
        }
    }

    override fun prepareAnimation() {
        super.prepareAnimation()
        // Measuring first hands the animation the images' current positions.
        captureRects()
        // Copying the property into a local allows the smart cast after the null check.
        val controller = controller
        if (controller != null && controller.isSuccess) {
            aniContainer?.let {
                balanceView?.show(it, ticketRect, redPocketRect, controller)
            }
        }
    }

    override fun onDismiss() {
        countdownDisposable?.dispose()
        // Measuring again here picks up any visibility change made by the asynchronous balance
        // callback after the animation started.
        captureRects()
        // Nothing is reported when the dialog is dismissed without one of the close paths setting
        // the callback.
        resultCallback?.invoke(redPocketRect, ticketRect)
        super.onDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without a controller, none of the countdown, title, award or reward setup below happens.
        val controller = controller ?: return
        if (controller.autoClose) {
            autoCloseTimeText?.let {
                it.visibility = View.VISIBLE
                // The countdown only runs when the label exists, so a missing label also means no
                // auto-close.
                startCountdown()
            }
        } else {
            autoCloseTimeText?.visibility = View.GONE
        }

        // The award arrives through a callback and is scaled by the exchange rate. toInt() drops
        // any fraction, so 150 at a rate of 0.01 shows 1.
        DataCenter.getInstance()
            .getEpisodeBalanceAward {
                balanceDescText?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${
                    (it * controller.exchangeRate).toInt()
                }"
            }

        if (controller.isSuccess) {
            titleImage?.let {
                // Changing layoutParams in place has no effect until requestLayout is called.
                it.layoutParams.width = DimenUtil.dp(R.dimen.gz_dp_205)
                it.layoutParams.height = DimenUtil.dp(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                it.requestLayout()
            }

            goButtonText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            successOverTitle?.visibility = View.INVISIBLE
        } else if (controller.fromDramaOver) {
            titleImage?.let {
                it.layoutParams.width = DimenUtil.dp(R.dimen.gz_dp_175)
                it.layoutParams.height = DimenUtil.dp(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                it.requestLayout()
            }
            goButtonText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitle?.visibility = View.VISIBLE
        } else {
            titleImage?.let {
                it.layoutParams.width = DimenUtil.dp(R.dimen.gz_dp_205)
                it.layoutParams.height = DimenUtil.dp(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                it.requestLayout()
            }
            goButtonText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitle?.visibility = View.INVISIBLE
        }

        DataCenter.getInstance()
            .getBalanceInfo { info: UserInfo2.BalanceInfo ->
                if (controller.amount <= 0) {
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumText?.visibility = View.INVISIBLE
                    balanceUnitText?.visibility = View.INVISIBLE
                    ticketTitleText?.visibility = View.INVISIBLE

                    // INVISIBLE rather than GONE keeps the hidden views' space, so the layout does
                    // not shift between the two modes.
                    getLazyExpBalanceGroup()?.visibility = View.INVISIBLE
                    expUnitText?.visibility = View.INVISIBLE
                    expNumText?.visibility = View.INVISIBLE

                    getLazyExpGroup()?.visibility = View.VISIBLE
                    moveTicketImage2?.visibility = View.VISIBLE
                    expNum2Text?.visibility = View.VISIBLE
                    expUnit2Text?.visibility = View.VISIBLE
                } else {
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicketImage2?.visibility = View.INVISIBLE
                    getLazyExpGroup()?.visibility = View.INVISIBLE
                    expNum2Text?.visibility = View.INVISIBLE
                    expUnit2Text?.visibility = View.INVISIBLE

                    getLazyExpBalanceGroup()?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumText?.visibility = View.VISIBLE
                    balanceUnitText?.visibility = View.VISIBLE
                    expUnitText?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE
                }
                // The reward texts are set in both modes, so switching visibility alone is enough
                // to change what is shown.
                expNum2Text?.text = "+${controller.ticketReward}"
                expNumText?.text = "+${controller.balanceReward}"
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                balanceNumText?.text = "+${controller.ticketReward}"
                balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
    }

}
