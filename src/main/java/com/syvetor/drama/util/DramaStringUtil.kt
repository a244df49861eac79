/*
 * Builds SpannableStrings from StringDecoder output and marks one or two ranges as tappable links.
 * Each link range gets three spans: a ClickableSpan subclass that routes on tap, NoUnderlineSpan
 * to drop the underline, and a ForegroundColorSpan with a parsed color. buildTwoLinkText takes its
 * bounds from decoded string lengths, while the other builders use fixed offsets.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import unnamed.StringDecoder

/**
 * 剧场 字符串 工具类
 */
object DramaStringUtil {


    fun buildTwoLinkText(): SpannableString {
        val content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(content)
        // span bounds are the lengths of two decoded strings
        val firstStartIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val firstEndIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // With a start of 5 and an end of 9, the link covers indices 5 to 8. setSpan throws if
        // start exceeds end or if end passes the content length.
        spannableString.setSpan(LeadingRouteClickSpan(), firstStartIndex, firstEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // SpannableString text cannot be edited, so this inclusive flag behaves the same as the
        // exclusive flags on the other spans.
        spannableString.setSpan(NoUnderlineSpan(), firstStartIndex, firstEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Color.parseColor throws IllegalArgumentException for an unrecognised color string, so
        // the builder fails instead of returning partly styled text.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), firstStartIndex, firstEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val secondStartIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val secondEndIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(TrailingRouteClickSpan(), secondStartIndex, secondEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), secondStartIndex, secondEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), secondStartIndex, secondEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    fun buildSingleLinkText(): SpannableString {
        val content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(content)
        // End offsets are exclusive, so 2 to 10 covers the eight characters at indices 2 through
        // 9. The content must be at least 10 characters long or setSpan throws.
        spannableString.setSpan(FirstRouteClickSpan(), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), 2, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    fun buildDoubleLinkText(): SpannableString {
        val content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(content)
        spannableString.setSpan(ThirdRouteClickSpan(), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), 2, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The range 11 to 19 starts one past the first range's end, which leaves index 10 unstyled
        // between the links. It needs content of at least 19 characters.
        spannableString.setSpan(SecondRouteClickSpan(), 11, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), 11, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), 11, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            // Uses the paint's link color and turns off the underline that ClickableSpan draws by
            // default.
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }


}
