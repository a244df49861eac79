/*
 * Builds a cancelable dialog whose close icon and confirm button both only dismiss it.
 * closeRunnable runs after a back press and from callDismiss.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

import unnamed.StringDecoder

class DramaPaySuccessDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * Run after onBackPressed and callDismiss; tap handlers call dismiss() and do not run it
     * directly.
     */
    var closeRunnable: Runnable? = null
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_pay_success_drama_dialog
    }

    override fun init() {
        // Back press and outside touches also dismiss the dialog.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
        }

        val okTv = findViewById<TextView>(R.id.sure_tv)
        // Sets the confirm button's label to a decoded string.
        okTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        okTv?.setOnClickListener {
            dismiss()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeRunnable?.run()
    }

    override fun callDismiss() {
        super.callDismiss()
        closeRunnable?.run()
    }
}
