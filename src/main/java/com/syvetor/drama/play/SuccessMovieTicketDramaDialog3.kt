/*
 * A non-cancelable reward dialog that fills in its texts and images from the controller when it
 * starts, can play a balance animation toward the ticket image when shown, and reports rectangles
 * to a listener when it closes. In onStart it writes the balance text and picks the title image,
 * its size and the button caption from fromDramaOver and hasTicket, then reveals the ticket and
 * experience views once balance info returns. In onShow it measures the ticket image and may start
 * the DramaBalanceView animation inside animContainer. Each close path stores either
 * dismissListener or showListener in onDismissCallback and then calls dismiss. onDismiss then
 * measures the ticket image again and passes startRect and endRect to that listener.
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
import unnamed.DimenUtil
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog3(activity: Activity) : AnimatedDialog(activity) {
    private var container: ViewGroup? = null
    private var dramaBalanceView: DramaBalanceView? = null
    private var titleImage: ImageView? = null //标题
    private var goButton: TextView? = null
    private var balanceDescText: TextView? = null //余额说明
    private var expNumText: TextView? = null //经验数值
    private var animContainer: ViewGroup? = null //动画容器
    private var countdownDisposable: Disposable? = null
    private var autoCloseTimeText: TextView? = null
    private var moveTicketImage: ImageView? = null
    private var expUnitText: TextView? = null //经验单位
    /**
     * Set just before dismiss(); while it is null, onDismiss calls no listener.
     */
    private var onDismissCallback: BoolIntCallback<IntArray?, IntArray?, Unit?>? = null

    private var startRect: IntArray? = null
    /**
     * Holds [x, y, width, height] in window coordinates from getViewBounds, or null if the ticket
     * image had no size when it was measured.
     */
    private var endRect: IntArray? = null
    private var successOverTitle: ImageView? = null //观看完整框

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()
        controller?.run {
            //可提现比例
            DataCenter.getInstance().getEpisodeBalanceAward {
                // The award is multiplied by exchangeRate and cut down by toInt, so a product of
                // 1.5 shows as 1.
                balanceDescText?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(it * exchangeRate).toInt()}"
            }
            if (fromDramaOver) {
                //剧集完结
                titleImage?.run {
                    layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtil.getDimenPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    // Needed so the changed width and height are applied in the next layout pass.
                    requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                //显示已观看完结字样
                successOverTitle?.run {
                    visibility = View.VISIBLE
                }
            } else {
                //未完结
                titleImage?.run {
                    layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.getDimenPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                when(hasTicket){
                    true -> {
                        //已经领取过
                        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                    else -> {
                        //未领取过
                        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
                successOverTitle?.run {
                    visibility = View.INVISIBLE
                }
            }
            //自动刷新余额
            DataCenter.getInstance().getBalanceInfo {
                moveTicketImage?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.text = "+${balanceReward}"
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
    /**
     * Returns null when the view has no positive width or height, for example before layout,
     * instead of a zero rectangle at 0,0.
     */
    private fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        if(view.width>0&&view.height>0){
            view.getLocationInWindow(location)
        }else{
            return null
        }
        return intArrayOf(location[0], location[1], view.width, view.height)
    }



    override fun onShow() {
        super.onShow()
        // If the ticket image has not been laid out yet, endRect is null and is passed to the
        // animation as null.
        moveTicketImage?.run {
            endRect = getViewBounds(this as View)
        }
        controller?.run {
            // These are two separate checks, each of which can start the animation, and the
            // controller is passed as the last argument.
            if (hasTicket) {
                //动画
                animContainer?.let { dramaBalanceView?.show(it, null, (endRect), this) }
            }
            if(type == StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                animContainer?.let { dramaBalanceView?.show(it, null, (endRect), this) }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun initViews() {
        super.initViews()
        // Back presses and outside touches do not close the dialog; the go and close buttons below
        // do.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitle = findViewById<ImageView>(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById<ImageView>(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById<TextView>(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaBalanceView = findViewById(R.id.drama_balance_view)
        // Tells the balance view it is hidden before any animation is started.
        dramaBalanceView?.onVisibilityChanged(false)
        animContainer = findViewById<ViewGroup>(R.id.fl_ani)
        goButton = findViewById<TextView>(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The go button stores dismissListener, while the close button goes through
        // finishAndDismiss, which stores showListener. Both hide the balance view before
        // dismissing.
        goButton?.setOnClickListener {
            onDismissCallback = dismissListener
            dramaBalanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dramaBalanceView?.visibility = View.INVISIBLE
            finishAndDismiss()
        }
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    /**
     * Ticks come at 0, 1, 2 and 3 seconds, so the label shows 3, 2, 1, 0. At tick 3 the timer
     * stops and the dialog closes. Any earlier subscription is disposed first so two timers never
     * run at once.
     */
    @SuppressLint("CheckResult")
    private fun startCountdown() {
        //开始倒计时
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong: Long ->
                autoCloseTimeText?.text = "${3 - aLong}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                if (aLong >= 3) {
                    countdownDisposable?.dispose()
                    finishAndDismiss()
                }
            }
    }

    private fun finishAndDismiss() {
        onDismissCallback = showListener
        dismiss()
    }
    /**
     * Stopping the timer here keeps a pending tick from calling finishAndDismiss again after the
     * dialog has closed. endRect is measured again so the listener gets the ticket image's bounds
     * at close time, and the listener runs before super.onDismiss.
     */
    override fun onDismiss() {
        countdownDisposable?.dispose()
        moveTicketImage?.run {
            endRect = getViewBounds(this as View)
        }
        onDismissCallback?.invoke(startRect,endRect)
        super.onDismiss()
    }
}
