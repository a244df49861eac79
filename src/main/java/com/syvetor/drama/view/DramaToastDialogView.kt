/*
 * Builds a full-screen overlay holding one centred white-on-black TextView and uses it as a timed
 * tip. showToast sets the text and adds the overlay to the activity's content view after a delay.
 * It removes the overlay later.
 */
package com.syvetor.drama.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import unnamed.DelayedTaskRunner

/**
 * 页面上的提示条（新用户提示看广告时的说明）：延迟 showDelayMs 后盖在页面上，再过 removeMs 移除
 */
class DramaToastDialogView(context: Context) : FrameLayout(context) {

    private val textView = TextView(context).apply {
        setTextColor(context.resources.getColor(R.color.color_ffffff, null))
        setBackgroundColor(context.resources.getColor(R.color.color_000000, null))
        gravity = Gravity.CENTER
        // 12 dp converted to pixels, for example 36 px at density 3.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun showToast(text: String, showDelayMs: Long, removeMs: Long) {
        textView.text = text
        val content = ActivityUtils.getActivityByContext(context)
            ?.findViewById<ViewGroup>(android.R.id.content) ?: return
        DelayedTaskRunner.postDelayed({
            // A view can have only one parent, so the add is skipped while the overlay is still
            // attached.
            if (parent == null) {
                content.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }, showDelayMs)
        // The removal time counts from the call, not from when the overlay appeared: showDelayMs
        // 500 and removeMs 2000 remove it at 2500 ms.
        DelayedTaskRunner.postDelayed({ (parent as? ViewGroup)?.removeView(this) }, showDelayMs + removeMs)
    }
}
