/*
 * Shows a non-cancelable result dialog for a movie ticket or balance reward, laid out from the
 * inherited controller. initViews binds the views and wires the two buttons. onStart picks the
 * title and button text and fills in the balance figures once balance info arrives. onShow
 * measures the red pocket image and hands that rectangle to the balance animation. Each way of
 * closing first chooses resultListener, and onDismiss then calls it with the measured rectangles.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimatedDialog
import unnamed.BoolIntCallback
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog6(activity: Activity) : AnimatedDialog(activity) {

    /**
     * Holds the countdown subscription so that a new submit() or onDismiss can cancel it.
     */
    private var submitDisposable: Disposable? = null

    private var successOverTitleView: ImageView? = null
    private var titleView: ImageView? = null
    private var goView: TextView? = null
    private var autoCloseTimeView: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var redPocketView: ImageView? = null  //红包view
    /**
     * Is set just before each dismiss() and invoked once in onDismiss, so it records how the
     * dialog was closed.
     */
    private var resultListener: BoolIntCallback<IntArray?, IntArray?, Unit>? = null
    private var balanceDescView: TextView? = null  //余额描述
    private var containerView: ViewGroup? = null  //容器view
    private var animContainerView: ViewGroup? = null  //余额动画容器
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    /**
     * Rectangles are in the form [x, y, width, height] in window coordinates, as built by
     * getViewRect.
     */
    private var fromRect: IntArray? = null
    private var toRect: IntArray? = null

    @SuppressLint("")
    private fun submit() {
        // Disposes any earlier countdown so that two timers never tick and dismiss at once.
        submitDisposable?.dispose()
        submitDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks 0, 1, 2 and 3 arrive one second apart and show 3, 2, 1 and 0 remaining.
                autoCloseTimeView?.text = (3 - it).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // On the fourth tick, about three seconds in, the timer stops and the dialog
                // closes the same way as the close button.
                if (it >= 3) {
                    submitDisposable?.dispose()
                    resultListener = showListener
                    dismiss()
                }
            }
    }

    /**
     * Returns null until the view has been laid out with a nonzero size. For example, a 120x80
     * view at (40, 300) gives [40, 300, 120, 80].
     */
    private fun getViewRect(view: View): IntArray? {
        var rect: IntArray? = null
        val xy = intArrayOf(0, 0)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(xy)
            rect = intArrayOf(xy[0], xy[1], view.width, view.height)
        }
        return rect
    }

    /**
     * Does nothing without a container or controller. Each of the two conditions that holds makes
     * its own show call with the measured toRect.
     */
    private fun showBalance(view: ViewGroup?) {
        val parent = view ?: return
        val controller = controller ?: return
        if (controller.hasTicket) {
            balanceView?.show(parent, null, toRect, controller)
        }
        if (controller.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            balanceView?.show(parent, null, toRect, controller)
        }
    }

    override fun onShow() {
        super.onShow()
        // Measures the red pocket image after the dialog is shown, so the balance animation has a
        // target to move toward.
        redPocketView?.let { toRect = getViewRect(it) }
        showBalance(animContainerView)
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog6
    }

    override fun initViews() {
        super.initViews()
        // With back press and outside touches disabled, only the go button, the close button or
        // the countdown can dismiss the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView = findViewById(R.id.container)
        successOverTitleView = findViewById(R.id.iv_success_over_title)
        titleView = findViewById(R.id.iv_title)
        redPocketView = findViewById(R.id.iv_move_tickect2)
        expUnitView = findViewById(R.id.tv_exp_unit2)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumView = findViewById(R.id.tv_exp_num2)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        // Starts the balance view in its hidden state. It is only revealed later through
        // showBalance.
        balanceView?.onVisibilityChanged(false)
        animContainerView = findViewById(R.id.fl_ani)
        goView = findViewById(R.id.iv_go)
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView?.setOnClickListener {
            resultListener = dismissListener
            // The balance view is hidden before dismissing, so it does not stay visible while the
            // dialog animates out.
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            resultListener = showListener
            dismiss()
        }
        redPocketView?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }


    override fun onDismiss() {
        // Stops the countdown first, so a pending tick cannot call dismiss() again.
        submitDisposable?.dispose()
        // Measures the rectangle again at close time, because the layout may have changed since
        // onShow.
        redPocketView?.let { toRect = getViewRect(it) }
        resultListener?.invoke(fromRect, toRect)
        super.onDismiss()
    }


    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val dataBean = controller
        dataBean?.let { dataBean ->
            if (dataBean.fromDramaOver) {
                titleView?.let {
                    // Sizes are changed on the existing layoutParams, so requestLayout is needed
                    // to apply them.
                    it.layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenUtil.getDimenPx(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    it.requestLayout()
                }
                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleView?.visibility = View.VISIBLE
            } else {
                titleView?.let {
                    it.layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenUtil.getDimenPx(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                if (dataBean.hasTicket) {
                    goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                successOverTitleView?.visibility = View.INVISIBLE
            }
            // The callback fills in the reward views only after balance info has loaded.
            DataCenter.getInstance().getBalanceInfo {
                redPocketView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                balanceDescView?.visibility = View.VISIBLE
                expUnitView?.text = "+" + dataBean.balanceReward
                balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The remaining amount is the balance minus the deducted amount. A balance of 5.5
                // with 2.0 deducted shows 3.5, while a balance of 2.0 with 2.0 deducted gives 0
                // and hides the figure.
                val diff = DecimalUtils.subtractDouble(it.balance, dataBean.deductedAmount)
                if (diff > 0) {
                    expNumView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalUtils.formatDouble(diff) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    expNumView?.visibility = View.VISIBLE
                } else {
                    expNumView?.text = ""
                    expNumView?.visibility = View.INVISIBLE
                }
            }
        }
    }

}
