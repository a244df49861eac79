/*
 * Shows a dialog that cannot be cancelled, after a red envelope amount is doubled. It displays the
 * envelope amount from progressRedpackBean and the account balance fetched from DataCenter. The
 * caller sets closeRunnable, goRunnable, progressRedpackBean and goTvText before the dialog
 * starts, because onStart reads them. Each button captures the red pocket view's window bounds,
 * dismisses the dialog, then passes the bounds to its callback.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DecimalUtils
import unnamed.RedEnvelopeBean
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Receives the red pocket bounds from ViewBoundsHelper.getWindowBounds, or null when that view
     * is not found in the layout.
     */
    var closeRunnable: ((IntArray?) -> Unit)? = null
    var goRunnable: ((IntArray?) -> Unit)? = null
    var progressRedpackBean: RedEnvelopeBean? = null
    /**
     * Left empty, the go button keeps the text set in init; onStart replaces it only when this is
     * non-empty.
     */
    var goTvText = ""

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside touches do not close the dialog, so the user closes it with the
        // close or go button and the matching callback runs.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val ivClose = findViewById<View>(R.id.iv_close)
        ivClose?.setOnClickListener {
            // window bounds of the red pocket, handed to the callback
            val boundsLeft = ivRedPocket?.let {
                ViewBoundsHelper.getWindowBounds(it)
            }
            // The dialog is dismissed before the callback is invoked, so the callback runs after
            // the dismissal has been requested.
            dismiss()
            closeRunnable?.invoke(boundsLeft)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val ivGo = findViewById<View>(R.id.iv_go)
        ivGo?.setOnClickListener {
            val boundsLeft = ivRedPocket?.let {
                ViewBoundsHelper.getWindowBounds(it)
            }
            dismiss()
            goRunnable?.invoke(boundsLeft)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onStart() {
        super.onStart()
        if (goTvText.isNotEmpty()) {
            val ivGo = findViewById<TextView>(R.id.iv_go)
            ivGo?.text = goTvText
        }

        progressRedpackBean?.let {
            // The amount is formatted by DecimalUtils.formatDouble; with no bean set, the balance
            // number keeps its layout text.
            tvBalanceNum?.text = DecimalUtils.formatDouble(it.amount).toString()
        }
        // This runs on every onStart, so showing the dialog again fetches the balance again; the
        // callback fills the views whenever DataCenter delivers the balance info.
        DataCenter.getInstance().getBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.balance + ""

            // The frozen amount is totalBalance minus balance, subtracted as decimal strings; for
            // example, a total of 10.5 and a balance of 8.2 give 2.3.
            val frozenMoney =
                DecimalUtils.subtractDecimal(it.totalBalance.toString(), it.balance.toString()).toDouble()
            if (frozenMoney > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        DecimalUtils.formatDouble(frozenMoney) +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // The text is cleared rather than left as it was, so no stale frozen-amount text
                // remains when nothing is frozen.
                tvTotalBalanceDesc?.text = ""
            }
        }
    }

    /**
     * Views are looked up lazily on first access, after the layout is set; each one stays null if
     * its id is missing from the layout.
     */
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val ivGo: TextView? by lazy { findViewById(R.id.iv_go) }
}
