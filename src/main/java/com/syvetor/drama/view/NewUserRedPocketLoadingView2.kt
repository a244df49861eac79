/*
 * Inflates a loading layout into this FrameLayout and looks up its Lottie animation and
 * description text the first time each is read. Callers start the animation with
 * playLoadingAnimation.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Uses the context directly when it is an Activity, otherwise asks ActivityUtils to resolve
     * one from it; the result may be null.
     */
    private fun getActivity(): Activity? {
        return if (context is Activity) context as Activity else ActivityUtils.getActivityByContext(context)
    }

    /**
     * Lazy, so the lookup runs only after init has assigned rootView; reading it earlier would
     * throw because the lateinit is still unset.
     */
    private val lottieView: LottieAnimationView? by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }

    private val descText: TextView? by lazy {
        rootView.findViewById<TextView>(R.id.tv_desc)
    }

    private lateinit var rootView: View

    var onStateChanged: ((show: Boolean) -> Unit)? = null


    init {
        // With attachToRoot true, inflate returns this view itself, so rootView and the click
        // listener below refer to this FrameLayout.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)

        // Swallows clicks so they do not reach the views underneath
        rootView.setOnClickListener {

        }

        // Must stay after the inflate, because the first read of descText performs its lookup in
        // rootView.
        descText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    fun playLoadingAnimation() {
        lottieView?.playAnimation()
    }


    companion object {

        @JvmField
        val loadingLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
