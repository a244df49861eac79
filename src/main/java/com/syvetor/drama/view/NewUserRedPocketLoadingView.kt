/*
 * Inflates a loading layout with a Lottie animation and a description text into itself and fills
 * in the text at construction. Callers start the animation with playAnimation.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.syvetor.drama.R
import unnamed.StringDecoder

class NewUserRedPocketLoadingView : FrameLayout {

    var listener: ((hasClickedBack: Boolean)->Unit)? = null

    private val lottieView by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }

    private val descView by lazy {
        rootView.findViewById<TextView>(R.id.tv_desc)
    }

    /**
     * inflate with attachToRoot true returns this view, so rootView is the view itself. The lazy
     * lookups above read it and must not run before the constructor assigns it.
     */
    private lateinit var rootView: View

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int): super(context, attrs, defStyleRes) {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading,  this,  true)
        descView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Setting a click listener makes the view clickable, so taps are consumed here and
        // recorded by the analytics helper instead of reaching views beneath.
        rootView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Returns the context when it is an Activity, otherwise asks ActivityUtils to resolve one,
     * which can yield null.
     */
    private fun getActivity(): Activity? {
        if (context is Activity) {
            return context as Activity
        } else {
            return ActivityUtils.getActivityByContext(context)
        }
    }

    fun playAnimation() {
        lottieView?.playAnimation()
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
