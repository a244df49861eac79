/*
 * Shows a dialog that cannot be cancelled and that tracks the user's level against the first
 * withdraw condition. refreshWithdrawInfo stores the info, and onStart reads it, so it must be
 * called before the dialog starts for the target fields to fill. Countdown listeners registered
 * with DataCenter update the level text and set gotoWithdrawPage once the level reaches the
 * target. Each of the two buttons chooses which caller callback runs and then dismisses, and
 * callDismiss passes gotoWithdrawPage to the chosen one.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.TextViewHelper
import unnamed.UserInfo2

class UpLevelDramaDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2){

    var closeRunnable: ((gotoPage : Boolean) -> Unit)? = null
    var iSeeRunnable: ((gotoPage : Boolean) -> Unit)? = null

    private var tvLevel: TextView? = null
    private var tvTargetLevel: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvDesc: TextView? = null

    private var tvTargetQianUnit: TextView? = null
    private var tvISee: TextView? = null
    private var ivClose: View? = null

    private var withdrawInfo: UserInfo2.WithdrawInfo? = null

    /**
     * Set only by the countdown listener and reset on every start, so its value reflects the most
     * recent level check.
     */
    private var gotoWithdrawPage = false

    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    /**
     * Holds whichever callback the last button tap chose; it stays null if the dialog closes any
     * other way, so no callback runs.
     */
    private var runnable: ((gotoPage : Boolean) -> Unit)? = null
    override fun callDismiss() {
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    override fun init() {
        // Back presses and outside touches don't close the dialog, which leaves the two buttons as
        // the ways the user can close it.
        setCancelable(false)
        tvLevel = findViewById(R.id.tv_level)
        TextViewHelper.applyTextStyle(tvLevel, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivClose = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener{
            // Set before dismiss() so that callDismiss, when it runs, invokes the close callback.
            runnable = closeRunnable
            dismiss()
        }
        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Clears a true left over from an earlier showing before the listeners check again.
        gotoWithdrawPage = false
        DataCenter.getInstance().addCountdownListener { sec, level -> tvLevel?.text = level.toString() }
        withdrawInfo?.let {info->
            tvTargetQian?.text = info.amount.toString()
            // Example: with targetNum 10 and level 7, the description shows 3 levels remaining and
            // the flag stays false; at level 10 or above the flag becomes true.
            DataCenter.getInstance().addCountdownListener { _, level ->
                info.withdrawConditions?.let {conditions->
                    if (conditions.isNotEmpty()){
                        // Only the first condition counts, and a null or empty list leaves the
                        // target views unchanged.
                        val condition = conditions[0]
                        tvTargetLevel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + condition.targetNum

                        if (level >= condition.targetNum) {
                            tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.amount + ""
                            tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            gotoWithdrawPage =true
                        }else{
                            tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            gotoWithdrawPage = false
                            tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (condition.targetNum - level) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.amount + ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Only stores the info; the views pick it up on the next onStart.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserInfo2.WithdrawInfo) {
        this.withdrawInfo =withdrawInfo
    }




}
