/*
 * Shows a reward dialog after a drama episode, shows one of two reward layouts and passes the
 * on-screen bounds of its reward images to a callback when it closes. initViews binds the views
 * and the close buttons. onStart reads the base-class controller to pick the title, the button
 * label, the optional auto-close countdown and the visible reward layout. onShow and onDismiss
 * then measure whichever group is visible. The chosen callback receives the bounds in onDismiss,
 * so each close path must set onDismissCallback before calling dismiss().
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
import com.syvetor.drama.util.UserUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimatedDialog
import unnamed.BoolIntCallback
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * The layout comes from getLayoutId, and the base class calls initViews, onStart, onShow and
 * onDismiss at its own points in the dialog lifecycle.
 */
class SuccessMovieTicketDramaDialog5(activity: Activity) : AnimatedDialog(activity) {

    /**
     * 以下控件采用惰性初始化
     * */
    private val gExpBalanceLazy = lazy {
        findViewById<Group>(R.id.g_exp_balance)

    }
    private val gExpLazy = lazy {
        findViewById<Group>(R.id.g_exp)
    }

    private var container: ViewGroup? = null
    private var successOverTitleImage: ImageView? = null
    private var ticketTitleText: TextView? = null
    private var balanceDescText: TextView? = null
    private var titleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicket2Image: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var expUnit2Text: TextView? = null
    private var expNum2Text: TextView? = null
    private var balanceUnitText: TextView? = null
    private var balanceNumText: TextView? = null
    private var goText: TextView? = null
    private var aniContainer: ViewGroup? = null
    private var autoCloseTimeText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    /**
     * Window position and size of the experience image as [x, y, width, height], or null if that
     * image had not been laid out when it was captured.
     */
    private var expBounds: IntArray? = null
    /**
     * Same [x, y, width, height] layout as expBounds, taken from redPocketImage, and only captured
     * while the balance group is visible.
     */
    private var balanceBounds: IntArray? = null
    /**
     * Chosen by the close path just before dismiss(); onDismiss invokes it with (balanceBounds,
     * expBounds), in that order. If it is still null, onDismiss only measures the views and calls
     * no one.
     */
    private var onDismissCallback: BoolIntCallback<in IntArray?, in IntArray?, Unit>? = null
    /**
     * Kept so that a restart, the final tick and onDismiss can all stop the running countdown.
     */
    private var countdownDisposable: Disposable? = null

    @SuppressLint("")
    private fun startCountdown() {
        // 先取消旧任务
        countdownDisposable?.dispose()
        // Ticks 0, 1, 2, 3 arrive one second apart on the main thread, and the label reads 3 minus
        // the tick. Tick 1 shows 2, and tick 3 shows 0 and closes the dialog, about three seconds
        // after the start.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 更新UI
                autoCloseTimeText?.text = "${3 - it}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"

                // 计数到3时自动关闭
                if (it >= 3) {
                    // 停止计时器
                    countdownDisposable?.dispose()

                    // The timer is disposed first so that no further tick can call dismiss a
                    // second time.
                    dismissWithResult()  // 使用申明好的关闭方式
                }
            }
    }

    /**
     * The groups are looked up on first read, which happens in onStart or onShow, after initViews
     * has set the content.
     */
    private val gExpGroup: Group?
        get() = gExpLazy.value

    private val gExpBalanceGroup: Group?
        get() = gExpBalanceLazy.value


    /**
     * Returns null when the view has zero width or height, for example before layout. A view at
     * window (40, 300) sized 120×80 yields [40, 300, 120, 80].
     */
    private fun captureBounds(targetContainer: View): IntArray? {
        val loc = IntArray(2)
        if (targetContainer.width > 0 && targetContainer.height > 0) {
            targetContainer.getLocationInWindow(loc)
            return intArrayOf(
                loc[0],
                loc[1],
                targetContainer.width,
                targetContainer.height
            )
        }
        return null
    }

    private fun dismissWithResult() {
        // The countdown and the close icon share this path, so both deliver the same listener's
        // result.
        onDismissCallback = showListener
        dismiss()
    }

    override fun onShow() {
        super.onShow()

        // Visibility here was set by the balance-info callback in onStart, so what gets measured
        // depends on which layout that callback chose.
        val isBalanceGroup = gExpBalanceGroup?.visibility == View.VISIBLE
        if (isBalanceGroup) {
            moveTicketImage?.let {
                expBounds = captureBounds(it)
            }
            redPocketImage?.let {
                balanceBounds = captureBounds(it)
            }
        }
        // This check runs second, so if both groups were visible, expBounds ends up from
        // moveTicket2Image instead of moveTicketImage.
        if (gExpGroup?.visibility == View.VISIBLE) {
            moveTicket2Image?.let {
                expBounds = captureBounds(it)
            }
        }
        val controller = controller
        // The balance animation runs only for a controller of the matching type. It receives
        // whichever bounds were captured, and either may be null.
        if (controller != null && controller.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            aniContainer?.let { it ->
                balanceView?.show(it, expBounds, balanceBounds, controller)
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    override fun initViews() {
        super.initViews()
        // With back press and outside taps disabled, the dialog closes only through the go label,
        // the close icon or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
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
        // The balance view is told at init that it is not visible; it is shown only later from
        // onShow.
        balanceView?.onVisibilityChanged(false)
        aniContainer = findViewById(R.id.fl_ani)


        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Unlike the close icon, this path hands the bounds to dismissListener.
        goText?.setOnClickListener {
            onDismissCallback = dismissListener

            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithResult() // 使用申明好的关闭方式
        }

        // moveTicket2Image and redPocketImage get the same experience drawable, and
        // moveTicketImage gets the red-pocket drawable.
        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onDismiss() {
        // The countdown is stopped before measuring so that a pending tick cannot call dismiss
        // again during teardown.
        countdownDisposable?.dispose()

        // Bounds are measured again at close, so the callback gets current positions. A field
        // whose group is hidden keeps its onShow value, and a view with zero size resets it to
        // null.
        val isBalanceGroup = gExpBalanceGroup?.visibility == View.VISIBLE
        if (isBalanceGroup) {
            moveTicketImage?.let {
                expBounds = captureBounds(it)
            }
            redPocketImage?.let {
                balanceBounds = captureBounds(it)
            }
        }
        if (gExpGroup?.visibility == View.VISIBLE) {
            moveTicket2Image?.let {
                expBounds = captureBounds(it)
            }
        }
        // A close by any path that did not set onDismissCallback skips this call.
        onDismissCallback?.invoke(balanceBounds, expBounds)
        super.onDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // With no controller, none of the labels, titles or layouts below are set, and no
        // countdown starts.
        controller?.apply {
            // The countdown label is shown and counting only when the controller asks for
            // auto-close; otherwise it is removed from layout.
            if (autoClose) {
                autoCloseTimeText?.apply {
                    visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeText?.visibility = View.GONE
            }
            //展示看剧得到的余额
            DataCenter.getInstance().getEpisodeBalanceAward { movie_default_balance ->
                balanceDescText?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(exchangeRate * movie_default_balance).toInt()}"
            }
            // The three branches differ in title size and image, go label, and whether the
            // over-title image shows. Success and the default case use the same 205×40 title.
            if (isSuccess) {
                titleImage?.apply {
                    layoutParams.width = DimenUtil.dimenToPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.dimenToPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                // Any of status codes 12 to 15 selects the first go label; every other status
                // selects the second.
                val fiveRedPocketStatus = DataCenter.getInstance().getRedPocketCount()
                if (UserUtil.isStatusCode12(fiveRedPocketStatus) || UserUtil.isStatusCode13(fiveRedPocketStatus) || UserUtil.isStatusCode14(fiveRedPocketStatus) ||
                    UserUtil.isStatusCode15(fiveRedPocketStatus)
                ) {
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleImage?.visibility = View.INVISIBLE
            } else if (fromDramaOver) {
                titleImage?.apply {
                    layoutParams.width = DimenUtil.dimenToPx(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtil.dimenToPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.apply {
                    layoutParams.width = DimenUtil.dimenToPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.dimenToPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.INVISIBLE
            }
            // amount decides the layout. Zero or below shows only the experience group
            // (moveTicket2Image); a positive amount shows the combined group with moveTicketImage
            // and redPocketImage. onShow and onDismiss measure whichever is visible.
            DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                if (amount <= 0) {
                    // Both branches set every view they touch explicitly, so a dialog shown again
                    // with a different amount does not keep the previous layout.
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumText?.visibility = View.INVISIBLE
                    balanceUnitText?.visibility = View.INVISIBLE
                    gExpBalanceGroup?.visibility = View.INVISIBLE
                    expUnitText?.visibility = View.INVISIBLE
                    expNumText?.visibility = View.INVISIBLE
                    gExpGroup?.visibility = View.VISIBLE
                    moveTicket2Image?.visibility = View.VISIBLE
                    expNum2Text?.visibility = View.VISIBLE
                    expUnit2Text?.visibility = View.VISIBLE
                } else {
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicket2Image?.visibility = View.INVISIBLE
                    gExpGroup?.visibility = View.INVISIBLE
                    expNum2Text?.visibility = View.INVISIBLE
                    expUnit2Text?.visibility = View.INVISIBLE
                    gExpBalanceGroup?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumText?.visibility = View.VISIBLE
                    balanceUnitText?.visibility = View.VISIBLE
                    expUnitText?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE
                }
                // The reward texts are written in both branches, including to views that the
                // branch just hid.
                expNum2Text?.text = "+${ticketReward}"
                expNumText?.text = "+${balanceReward}"
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumText?.text = "+${ticketReward}"
                balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
