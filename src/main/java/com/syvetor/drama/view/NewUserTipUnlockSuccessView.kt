/*
 * An overlay that inflates a tip layout into itself, swallows taps so views beneath it get none,
 * and reports tracking events: one each time it is attached to a window and one when the close
 * view is tapped, followed by a call to the dismiss listener. The view never removes itself, so
 * whoever sets dismissListener must take it down. Creating it also recolors the host activity's
 * navigation bar.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 新用户解锁成功提示view（快手广告）
 *
 */
class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Passing this with attachToRoot true adds the layout's views under this FrameLayout, so the
     * lazy lookups below search inside it. This must stay above init, which reads those lookups.
     */
    private val rootView = LayoutInflater.from(context)
        .inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)

    private val tipRootLayout by lazy {
        rootView.findViewById<ViewGroup>(R.id.tip_root_cl)
    }
    private val closeView by lazy {
        rootView.findViewById<View>(R.id.close_v)
    }
    private val animatorView by lazy {
        rootView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view)
    }

    /**
     * Set the top offset for the animator view.
     *
     */
    fun setAnimatorTopOffset(animatorTopOffset: Int) {
        // The cast throws unless the animator view's parent in the layout is a ConstraintLayout.
        val layoutParams: ConstraintLayout.LayoutParams =
            animatorView.layoutParams as ConstraintLayout.LayoutParams
        // The stroke width is subtracted from the offset, and toInt drops any fraction: offset 120
        // with stroke 6 gives a margin of 114.
        layoutParams.topMargin = (animatorTopOffset - animatorView.strokeWidth).toInt()
        animatorView.setLayoutParams(layoutParams)


    }

    init {
        // An empty listener still makes the layout clickable, so it consumes the tap.
        tipRootLayout?.setOnClickListener {
            // Swallow clicks so they do not reach the views underneath.
        }
        closeView?.setOnClickListener {
            val item = DramaItem()
            item.dramaSourceType = 2
            DramaTrackReporter.trackPopupClick(
                item,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                0,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            notifyDismiss()
        }
        activity?.let { BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000)) }
    }

    interface DismissListener {
        fun onDismiss(selfView: View)
    }

    var dismissListener: DismissListener? = null

    /**
     * Uses context directly when it is an Activity, otherwise asks ActivityUtils to find one. It
     * can still be null, so callers use ?.
     */
    private val activity: Activity?
        get() = if (context is Activity) context as Activity else null
            ?: ActivityUtils.getActivityByContext(this.context)

    fun notifyDismiss() {
        dismissListener?.onDismiss(this)
    }


    /**
     * This runs on every attach, so re-attaching the same view reports the event again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val item = DramaItem()
        item.dramaSourceType = 2
        DramaTrackReporter.trackPopupName(
            item,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

    }
}
