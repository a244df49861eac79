/*
 * Dialog that shows a newly awarded amount next to the user's total balance, plus how far that
 * balance is from the withdrawal minimum. init sets up cancel behaviour, fills the fixed labels
 * and wires the close and go buttons. onStart then shows awardNumber and asks DataCenter for
 * balance info, filling the balance fields in its callback. Callers set the public callbacks and
 * awardNumber before the dialog starts.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import unnamed.DecimalUtils
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class NewUserRedPocketSuccessDialogV2(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // awardNumber is read only here, so it must be set before onStart runs; if it is null the
        // award text is left unchanged.
        awardNumber?.let {
            tvBalanceNum?.text = awardNumber
        }

        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.totalBalance + ""

            // The remaining amount is withdrawMinMoney minus totalBalance, computed from decimal
            // strings. For example, a minimum of 30 and a balance of 12.5 give 17.5, which is
            // shown; a balance of 30 or more gives zero or less, which clears the description.
            val doubleValue = DecimalUtils.subtractDecimal(balanceInfo.withdrawMinMoney.toString(), balanceInfo.totalBalance.toString()).toDouble()

            if (doubleValue > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalUtils.formatDouble(doubleValue) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }

        }

    }
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v2
    }

    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        backPressedRunnable?.invoke()
    }

    override fun init() {
        super.init()
        // Back press may close the dialog, but touching outside may not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Both buttons hand the red pocket's on-screen bounds to their callback
        findViewById<View>(R.id.iv_close)?.setOnClickListener { v ->
            val imgBounds = if (ivRedPocket == null) null else ViewBoundsHelper.getWindowBounds(ivRedPocket!!)
            // Bounds are read before dismiss, while the red pocket view is still laid out in the
            // window.
            dismiss()
            closeRunnable?.invoke(imgBounds)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener { v ->
            val imgBounds = if (ivRedPocket == null) null else ViewBoundsHelper.getWindowBounds(ivRedPocket!!)
            dismiss()
            goRunnable?.invoke(imgBounds)
        }
    }

    /**
     * Both button callbacks receive the red pocket's window bounds, or null when that view is not
     * found.
     */
    var goRunnable: Function1<IntArray?, Unit>? = null
    var closeRunnable: Function1<IntArray?, Unit>? = null
    var awardNumber: String? = null
    var backPressedRunnable: (() -> Unit)? = null
    /**
     * Views are looked up on first use, so they are read only after the layout is set, and they
     * are null if an id is absent.
     */
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }
}
