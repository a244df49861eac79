/*
 * Hosts an inflated layout holding an image that slides diagonally and a Lottie animation, both
 * looping until stopped. The first call to startAnimations builds the slide animation and resolves
 * and configures the Lottie view, then starts both. Later calls reuse them. stopAnimations clears
 * the slide and cancels Lottie playback, and a later startAnimations starts both again.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Looked up once, on first use, which comes after init has set contentView. If the lookup
     * finds nothing, the value stays null.
     */
    private val lightImageLazy by lazy {
        contentView?.let {
            it.findViewById<ImageView>(R.id.light_iv)
        }
    }

    private var contentView: View? = null
        private set
    private var lottieView: LottieAnimationView? = null
    private var slideAnimation: Animation? = null

    init {
        // Inflating with this as the root attaches the layout's children to this FrameLayout and
        // returns this, so contentView is this view itself.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.gz_drama_light_animator_view, this)
    }

    fun stopAnimations() {
        lightImageLazy?.apply {
            clearAnimation()
        }
        lottieView?.apply {
            cancelAnimation()
        }
    }

    fun startAnimations() {
        if (slideAnimation == null) {
            // 创建平移动画
            slideAnimation = TranslateAnimation(
                // 起始x坐标
                Animation.RELATIVE_TO_SELF, -1f,
                // 终点x坐标
                Animation.RELATIVE_TO_SELF, 1f,
                // 起始y坐标
                Animation.RELATIVE_TO_SELF, -1f,
                // 终点y坐标
                Animation.RELATIVE_TO_SELF, 1f
            ).apply {
                // 设置动画时长
                duration = 3000L
                // 设置重复次数
                repeatCount = Animation.INFINITE
                // 设置重复模式 (RESTART: 从头开始, REVERSE: 反向重复)
                repeatMode = Animation.RESTART
            }
        }
        // 启动动画
        lightImageLazy?.apply {
            startAnimation(slideAnimation)
        }

        if (lottieView == null) {
            // The asset is chosen only on this first call, so a later change of guide status does
            // not switch the animation.
            lottieView = contentView?.findViewById(R.id.lottie_animation_view)
            lottieView?.apply {
                if(UserUtil.getGuideStatus() == 1){
                    // A String argument loads the composition by asset name. Status 1 selects this
                    // branch, and any other value selects the else branch.
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }else{
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.RESTART
            }
        }
        lottieView?.apply {
            playAnimation()
        }

    }
}
