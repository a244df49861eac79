/*
 * Shows a non-cancelable reward dialog whose content comes from the base class's `controller`, in
 * one of four layouts chosen by the operate mode and by whether the reward amount is positive.
 * initViews binds the views, wires the go and close buttons and picks icon drawables and margins
 * per mode. onStart then fills the title, numbers and visibility, once the balance and the mode
 * have both been fetched. A button click stores a callback in resultCallback and dismisses.
 * onDismiss then measures the visible icons, passes their window rectangles to that callback and
 * only then runs the base dismissal.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.AnimatedDialog
import unnamed.BoolIntCallback
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog1(activity: Activity) : AnimatedDialog(activity) {

    private var containerView: ViewGroup? = null
    private var successOverTitleView: ImageView? = null
    private var titleImage: ImageView? = null
    /**
     * These four Groups are looked up on first access, not in initViews, and are read only by
     * onStart and onDismiss; each is null if the layout lacks the id.
     */
    private val ticketBalanceGroup: Group? by lazy { findViewById(R.id.g_tickect_balance) }
    private val expBalanceGroup: Group? by lazy { findViewById(R.id.g_exp_balance) }
    private val ticketGroup: Group? by lazy { findViewById(R.id.g_tickect) }
    private val expGroup: Group? by lazy { findViewById(R.id.g_exp) }
    private var goView: TextView? = null
    private var ticketNumView: TextView? = null
    private var ticketTitleView: TextView? = null
    private var ticketDescView: TextView? = null
    private var balanceNumView: TextView? = null
    private var expNumView: TextView? = null
    private var expNum2View: TextView? = null
    private var ticketNum2View: TextView? = null
    private var ticketTitle2View: TextView? = null
    private var ticketDesc2View: TextView? = null
    private var balanceUnitView: TextView? = null
    private var expUnitView: TextView? = null
    private var expUnit2View: TextView? = null
    private var balanceDescView: TextView? = null
    private var redPocketImage: ImageView? = null
    /**
     * Holds [x, y, width, height] from getViewRect in window coordinates, or null when the view
     * had no size; onDismiss fills it and hands it to resultCallback.
     */
    private var redPocketRect: IntArray? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicketImage2: ImageView? = null
    /**
     * Same [x, y, width, height] format; onDismiss may write it twice, first from moveTicketImage
     * and then from moveTicketImage2, and the later write wins.
     */
    private var moveTicketRect: IntArray? = null

    /**
     * Null until a button click stores dismissListener or showListener here; onDismiss invokes it
     * with two rectangles that may be null.
     */
    private var resultCallback: BoolIntCallback<IntArray?, IntArray?, Unit>? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    override fun initViews() {
        super.initViews()

        // Back presses and outside taps don't cancel, so the go and close buttons are the dialog's
        // own ways to close, and each sets resultCallback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        containerView = findViewById(R.id.container)
        successOverTitleView = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        ticketNumView = findViewById(R.id.tv_tickect_num)
        ticketNum2View = findViewById(R.id.tv_tickect_num2)
        ticketTitle2View = findViewById(R.id.tv_tickect_title2)
        // Labels get their text once here; goView, expUnitView and balanceUnitView are assigned
        // again in onStart.
        ticketTitle2View?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketDesc2View = findViewById(R.id.tv_tickect_desc2)
        ticketDesc2View?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2View = findViewById(R.id.tv_exp_unit2)
        expUnit2View?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2View = findViewById(R.id.tv_exp_num2)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDescView = findViewById(R.id.tv_balance_desc)
        ticketDescView = findViewById(R.id.tv_tickect_desc)
        ticketDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleView = findViewById(R.id.tv_tickect_title)
        ticketTitleView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView = findViewById(R.id.iv_go)
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView?.setOnClickListener {
            onGoClick(it)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            onCloseClick(it)
        }

        // Operate modes 4 and 5 use the exp icons instead of the movie ticket icons
        OperateModeUtil.getInstance().fetchOperateMode { mode ->
            if (mode == 4 || mode == 5) {
                // In modes 4 and 5 moveTicketImage shows the red pocket and redPocketImage shows
                // the exp icon; onDismiss swaps its argument order for these modes to match.
                moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
                moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                // The cast assumes the parent is a ConstraintLayout and throws ClassCastException
                // otherwise; the margin is read from a dimension resource.
                moveTicketImage?.layoutParams?.run {
                    (this as ConstraintLayout.LayoutParams).topMargin = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_100)
                }
                redPocketImage?.layoutParams?.run {
                    (this as ConstraintLayout.LayoutParams).topMargin = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_100)
                }
            } else {
                // Outside modes 4 and 5 both ticket images show the movie ticket drawable and
                // redPocketImage keeps the red pocket.
                moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                moveTicketImage?.layoutParams?.run {
                    (this as ConstraintLayout.LayoutParams).topMargin = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_88)
                }
                redPocketImage?.layoutParams?.run {
                    (this as ConstraintLayout.LayoutParams).topMargin = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_88)
                }
            }
        }


    }

    override fun onDismiss() {

        // Record where the visible reward icons sit so the callback can animate from them
       if (ticketBalanceGroup?.visibility == View.VISIBLE || expBalanceGroup?.visibility == View.VISIBLE) {
           moveTicketImage?.run {
                    moveTicketRect = getViewRect(this)
                }

                redPocketImage?.run {
                    redPocketRect = getViewRect(this)
                }
        }

        // When the single-item group is visible, moveTicketImage2's rectangle replaces any value
        // stored for moveTicketImage above.
        if (ticketGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.run {
                moveTicketRect = getViewRect(this)
            }
        }

        // The callback runs before super.onDismiss, and both run inside the mode callback, so the
        // base dismissal waits until the mode is delivered.
        OperateModeUtil.getInstance().fetchOperateMode { mode ->
            if (mode == 4 || mode == 5) {
                // In the balance layout this order puts the red pocket icon's rectangle second in
                // both modes, because the drawables of the two views are swapped for modes 4 and
                // 5.
                resultCallback?.invoke(redPocketRect, moveTicketRect)
            } else {
                resultCallback?.invoke(moveTicketRect, redPocketRect)
            }

            super.onDismiss()
        }

    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // With a null controller nothing below runs and the views keep the state that initViews
        // and the layout gave them.
        controller?.let { reward ->

            if (reward.fromDramaOver) {
                // The drama-over title is always 175 by 40 dp, whatever the operate mode.
                titleImage?.run {
                    layoutParams.width = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_40)
                    requestLayout()
                }
                titleImage?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleView?.visibility = View.VISIBLE
            } else {

                // Otherwise the title height stays 40 dp and only the width and image depend on
                // the mode: 205 dp in modes 4 and 5, 142 dp in other modes.
                OperateModeUtil.getInstance().fetchOperateMode { mode ->
                    titleImage?.run {

                        layoutParams.height = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_40)
                        if (mode == 4 || mode == 5) {
                            layoutParams.width = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_205)
                            titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        } else {
                            layoutParams.width = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_142)
                            titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                        }

                        requestLayout()
                    }
                }

                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleView?.visibility = View.INVISIBLE
            }

            // Visibility and texts are set inside both callbacks, so they change only after the
            // balance and then the mode have arrived.
            DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                OperateModeUtil.getInstance().fetchOperateMode { mode ->

                    if (mode == 4 || mode == 5) {
                        // Mode 4 or 5 with a positive amount shows the exp balance layout; an
                        // amount of 0.0 or less falls to the else branch and shows only the single
                        // exp item. Each Group is set together with its member views.
                        if (reward.amount > 0.0) {
                            expGroup?.visibility = View.INVISIBLE
                            moveTicketImage2?.visibility = View.INVISIBLE
                            expNum2View?.visibility = View.INVISIBLE
                            expUnit2View?.visibility = View.INVISIBLE
                            ticketBalanceGroup?.visibility = View.INVISIBLE
                            ticketTitleView?.visibility = View.INVISIBLE
                            ticketNumView?.visibility = View.INVISIBLE
                            balanceDescView?.visibility = View.INVISIBLE
                            ticketDescView?.visibility = View.INVISIBLE
                            ticketGroup?.visibility = View.INVISIBLE
                            ticketNum2View?.visibility = View.INVISIBLE
                            ticketTitle2View?.visibility = View.INVISIBLE
                            ticketDesc2View?.visibility = View.INVISIBLE

                            expBalanceGroup?.visibility = View.VISIBLE
                            moveTicketImage?.visibility = View.VISIBLE
                            redPocketImage?.visibility = View.VISIBLE
                            balanceNumView?.visibility = View.VISIBLE
                            balanceUnitView?.visibility = View.VISIBLE
                            expUnitView?.visibility = View.VISIBLE
                            expNumView?.visibility = View.VISIBLE
                        } else {
                            ticketBalanceGroup?.visibility = View.INVISIBLE
                            expBalanceGroup?.visibility = View.INVISIBLE
                            moveTicketImage?.visibility = View.INVISIBLE
                            redPocketImage?.visibility = View.INVISIBLE
                            balanceNumView?.visibility = View.INVISIBLE
                            balanceUnitView?.visibility = View.INVISIBLE
                            ticketTitleView?.visibility = View.INVISIBLE
                            ticketNumView?.visibility = View.INVISIBLE
                            balanceDescView?.visibility = View.INVISIBLE
                            ticketDescView?.visibility = View.INVISIBLE
                            expUnitView?.visibility = View.INVISIBLE
                            expNumView?.visibility = View.INVISIBLE
                            ticketGroup?.visibility = View.INVISIBLE
                            ticketNum2View?.visibility = View.INVISIBLE
                            ticketTitle2View?.visibility = View.INVISIBLE
                            ticketDesc2View?.visibility = View.INVISIBLE


                            expGroup?.visibility = View.VISIBLE
                            moveTicketImage2?.visibility = View.VISIBLE
                            expNum2View?.visibility = View.VISIBLE
                            expUnit2View?.visibility = View.VISIBLE
                        }
                        // In modes 4 and 5 ticketReward appears in both expNum2View and
                        // balanceNumView, and balanceReward appears in expNumView; a ticketReward
                        // of 3 shows as "+3".
                        expNum2View?.text = "+${reward.ticketReward}"
                        expNumView?.text = "+${reward.balanceReward}"
                        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        balanceNumView?.text = "+${reward.ticketReward}"
                        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    } else {
                        // Outside modes 4 and 5 a positive amount shows the ticket balance layout
                        // with its description views; otherwise only the single ticket item stays
                        // visible.
                        if (reward.amount > 0.0) {
                            ticketGroup?.visibility = View.INVISIBLE
                            moveTicketImage2?.visibility = View.INVISIBLE
                            ticketNum2View?.visibility = View.INVISIBLE
                            ticketTitle2View?.visibility = View.INVISIBLE
                            ticketDesc2View?.visibility = View.INVISIBLE
                            expGroup?.visibility = View.INVISIBLE
                            expNum2View?.visibility = View.INVISIBLE
                            expUnit2View?.visibility = View.INVISIBLE
                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnitView?.visibility = View.INVISIBLE
                            expNumView?.visibility = View.INVISIBLE

                            ticketBalanceGroup?.visibility = View.VISIBLE
                            moveTicketImage?.visibility = View.VISIBLE
                            redPocketImage?.visibility = View.VISIBLE
                            balanceNumView?.visibility = View.VISIBLE
                            ticketDescView?.visibility = View.VISIBLE
                            balanceUnitView?.visibility = View.VISIBLE
                            ticketTitleView?.visibility = View.VISIBLE
                            ticketNumView?.visibility = View.VISIBLE
                            balanceDescView?.visibility = View.VISIBLE
                        } else {
                            ticketBalanceGroup?.visibility = View.INVISIBLE
                            moveTicketImage?.visibility = View.INVISIBLE
                            redPocketImage?.visibility = View.INVISIBLE
                            balanceNumView?.visibility = View.INVISIBLE
                            balanceUnitView?.visibility = View.INVISIBLE
                            ticketTitleView?.visibility = View.INVISIBLE
                            ticketNumView?.visibility = View.INVISIBLE
                            balanceDescView?.visibility = View.INVISIBLE
                            ticketDescView?.visibility = View.INVISIBLE
                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnitView?.visibility = View.INVISIBLE
                            expNumView?.visibility = View.INVISIBLE
                            expGroup?.visibility = View.INVISIBLE
                            expNum2View?.visibility = View.INVISIBLE
                            expUnit2View?.visibility = View.INVISIBLE

                            ticketGroup?.visibility = View.VISIBLE
                            moveTicketImage2?.visibility = View.VISIBLE
                            ticketNum2View?.visibility = View.VISIBLE
                            ticketTitle2View?.visibility = View.VISIBLE
                            ticketDesc2View?.visibility = View.VISIBLE
                        }
                        // ticketCount is shown without a plus sign in both ticket number views, so
                        // one value serves whichever layout is visible.
                        ticketNumView?.text = "${reward.ticketCount}"
                        ticketNum2View?.text = "${reward.ticketCount}"
                        balanceNumView?.text = "+${reward.balanceReward}"
                        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The residue comes from DecimalUtils.subtractDouble on the fetched
                        // balance and reward.deductedAmount.
                        val residue = DecimalUtils.subtractDouble(balanceInfo.balance, reward.deductedAmount)

                        // With a residue of 3.5 the description wraps the formatted 3.5 in the two
                        // decoded texts; a residue of 0 or below clears the description.
                        if(residue > 0){
                            balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    DecimalUtils.formatDouble(residue) +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            balanceDescView?.text = ""
                        }

                    }

                }

            }

        }

    }

    /**
     * Returns null when the view has zero width or height, for example before layout; INVISIBLE
     * views keep their size and are still measured.
     */
    private fun getViewRect(view: View): IntArray? {
        val rect = IntArray(2)

        if (view.width > 0 && view.height > 0) {
            // getLocationInWindow fills only x and y; a view at (40, 300) that is 120 by 90 yields
            // [40, 300, 120, 90].
            view.getLocationInWindow(rect)
            return intArrayOf(rect[0], rect[1], view.width, view.height)
        }
        return null
    }

    @SensorsDataInstrumented
    private fun onGoClick(view: View) {
        // The callback is stored before dismiss() so that onDismiss, which reads resultCallback,
        // invokes the go choice.
        resultCallback = dismissListener
        dismiss()
        // The click is reported to the analytics helper after dismissal has started, as the
        // @SensorsDataInstrumented marker pairs with this trackViewOnClick call.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        // Closing stores showListener instead, so the same rectangles from onDismiss reach a
        // different listener depending on which button was used.
        resultCallback = showListener
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
