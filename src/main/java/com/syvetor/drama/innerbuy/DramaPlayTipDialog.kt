/*
 * Shows a non-cancelable prompt with a title, a body holding two tappable ranges that open the
 * user page and the withdraw page, and cancel and agree buttons. Either button dismisses the
 * dialog and stores its matching callback in runnable, which callDismiss then runs, so the
 * caller's action happens on the base dialog's dismissal path rather than in the click handler.
 * Callers must set cancelRunnable and agreeRunnable before a tap, since the handler copies
 * whatever the property holds at that moment.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil

import unnamed.StringDecoder

class DramaPlayTipDialog constructor(context: Context) : AnimationDialog(context) {

    /**
     * Holds the callback chosen by the last button tap and stays null until then, so a dismissal
     * without a tap runs nothing.
     */
    private var runnable: Runnable? = null

    var cancelRunnable: Runnable? = null

    var agreeRunnable: Runnable? = null


    override fun getLayoutResource(): Int = R.layout.hh_drama_play_tip_dialog

    override fun init() {
        setCancelable(false)
        val contentText = findViewById<TextView>(R.id.tv_content)
        val cancelText = findViewById<TextView>(R.id.tv_cancel)
        val agreeText = findViewById<TextView>(R.id.tv_agree)
        val titleText = findViewById<TextView>(R.id.tv_title)
        titleText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        cancelText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        agreeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentText?.text = getVipAndSubscribeProtocolSpanB()
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan, so
        // neither link would respond.
        contentText?.movementMethod = LinkMovementMethod.getInstance()
        // An int of 0 has zero alpha, so the pressed-link highlight is fully transparent.
        contentText?.highlightColor = 0x000000
        cancelText?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }
        agreeText?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }
    }

    /**
     * Each of the two ranges gets three spans over the same bounds: a click handler, an underline
     * remover and a text color. Start is the length of the text before the link and end is the
     * length up to the link's last character, so 5 and 9 cover indices 5 to 8. setSpan throws if
     * end is before start or past the text.
     */
    private fun getVipAndSubscribeProtocolSpanB(): SpannableString? {
        val textTip =
            SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val priceStart =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val priceStart2 =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        textTip.setSpan(
            SubscribeProtocolSpan(),
            priceStart,
            priceStart2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textTip.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            priceStart,
            priceStart2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Color.parseColor throws IllegalArgumentException for a string it does not recognize as a
        // color.
        textTip.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            priceStart,
            priceStart2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val priceStart4 =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val priceStart3 =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        textTip.setSpan(
            VipProtocolSpan(),
            priceStart4,
            priceStart3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textTip.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            priceStart4,
            priceStart3,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textTip.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            priceStart4,
            priceStart3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return textTip
    }


    class SubscribeProtocolSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openUserPage()
        }
    }

    class VipProtocolSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openWithdrawPage()

        }
    }


    /**
     * Runs the stored callback after the base dismissal, and skips it when none was chosen.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }
}
