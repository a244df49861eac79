/*
 * A retention dialog built on AnimationDialog that shows an expiry time and an "open now" price
 * and hands each button press to caller-supplied Runnables. The two string properties can be set
 * before or after init; their setters write straight into the cached views, and init re-applies
 * the stored values once the views exist. Close and leave dismiss the dialog before running their
 * callback, while the pay button leaves it open.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

/**
 *    desc   : 充值挽留弹窗
 */
class DramaInnerBuyStayDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * These stay null until init looks them up, so setters called earlier only store the value.
     */
    private var expireTimeTv: TextView? = null
    private var freeDramaNumTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null
    var expireTime: String = ""
        set(value) {
            field = value
            // When the new expiry matches one decoded string, the title description is blanked;
            // any other value gets a second decoded description text.
            if (StringDecoder.decode(ByteArray(0), ByteArray(0)) == value) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))
            }
            expireTimeTv?.text = value
        }
    /**
     * Same pattern as expireTime: the field keeps the value so init can apply it if the view was
     * not yet bound.
     */
    var openNowPrice: String = ""
        set(value) {
            field = value
            openNowPriceTv?.text = value
        }

    /**
     * All four are optional; a null callback is simply skipped.
     */
    var onCloseCallback: Runnable? = null
    var onPayCallback: Runnable? = null
    var onLeaveCallback: Runnable? = null
    var onShowCallback: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.title_tv)?.text =
            StringDecoder.decode(ByteArray(0), ByteArray(0))
        findViewById<TextView>(R.id.sure_tv)?.text =
            StringDecoder.decode(ByteArray(0), ByteArray(0))
        findViewById<TextView>(R.id.open_now_text_tv)?.text =
            StringDecoder.decode(ByteArray(0), ByteArray(0))

        findViewById<TextView>(R.id.free_drama_num_desc)?.text =
            StringDecoder.decode(ByteArray(0), ByteArray(0))
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text =
            StringDecoder.decode(ByteArray(0), ByteArray(0))

        expireTimeTv = findViewById<TextView>(R.id.expire_time_tv)
        expireTimeTv?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))

        freeDramaNumTv = findViewById<TextView>(R.id.free_drama_num_tv)
        freeDramaNumTv?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))
        titleDescTv = findViewById<TextView>(R.id.title_desc_tv)
        openNowPriceTv = findViewById<TextView>(R.id.open_now_price_tv)

        // An empty expireTime keeps the decoded default text set just above, and the description
        // is left untouched.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(ByteArray(0), ByteArray(0)) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))
            }
        }
        // Applied even when empty, unlike expireTime.
        openNowPriceTv?.text = openNowPrice

        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The pay button does not dismiss, so the dialog stays up until the callback closes it.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            onPayCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<TextView>(R.id.cancel_tv)?.run {
            text = StringDecoder.decode(ByteArray(0), ByteArray(0))
            setOnClickListener {
                dismiss()
                onLeaveCallback?.run()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    /**
     * The show callback runs only after the superclass has shown the dialog.
     */
    override fun show() {
        super.show()
        onShowCallback?.run()
    }
}
