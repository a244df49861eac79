/*
 * Stops the radar scan and flies the big packet back to its start. It cancels the radar animator
 * and any earlier balance animator, hides the lottie and light views, and shows the packet view.
 * It then animates the X and Y translation together and stores the set as the balance animator, so
 * the next run can cancel it.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

class StartRadarRedPacketAniLambda(
    private val radarView: RadarRedPacketsView,
    private val endX: Float,
    private val startX: Float,
    private val endY: Float,
    private val startY: Float,
    private val showRadarRedPacket: Function0<Unit>
) : Function0<Unit> {

    override fun invoke() {
        val radarAnimator = RadarRedPacketsView.getRadarAnimatorOf(radarView)
        if (radarAnimator != null) {
            // The decoded background is set only if the radar animation is still running at this
            // point, before it is cancelled below.
            if (radarAnimator.isRunning) {
                RadarRedPacketsView.getFlAniOf(radarView)
                    .setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
        //取消动画
        RadarRedPacketsView.getRadarAnimatorOf(radarView)?.cancel()
        RadarRedPacketsView.getLottieViewOf(radarView)?.visibility = View.INVISIBLE
        RadarRedPacketsView.getBigPocketLight(radarView)?.visibility = View.INVISIBLE
        RadarRedPacketsView.getBigPocketViewOf(radarView)?.visibility = View.VISIBLE
        // Cancelling an earlier set here also fires its end listener, so that set's show action
        // and layer cleanup still run.
        RadarRedPacketsView.getBalanceAnimator(radarView)?.cancel()
        val radarRedPacketsView = radarView
        //创建 Animator 动画集合
        val animatorSet = AnimatorSet()
        val radarView2 = radarView
        val animatorArr = arrayOfNulls<Animator>(2)
        //X轴动画
        val ofFloat = ValueAnimator.ofFloat(endX, startX)
        ofFloat.interpolator = AccelerateInterpolator()
        ofFloat.duration = 500L
        ofFloat.addUpdateListener { animator ->
            RadarRedPacketsView.getBigPocketViewOf(radarView2)?.translationX = animator.animatedValue as Float
        }
        animatorArr[0] = ofFloat
        //Y轴动画
        val ofFloat2 = ValueAnimator.ofFloat(endY, startY)
        ofFloat2.interpolator = AccelerateInterpolator()
        ofFloat2.duration = 500L
        ofFloat2.addUpdateListener { animator ->
            RadarRedPacketsView.getBigPocketViewOf(radarView2)?.translationY = animator.animatedValue as Float
        }
        animatorArr[1] = ofFloat2
        //添加进动画集
        animatorSet.playTogether(*animatorArr)
        //注册完成回调
        animatorSet.addListener(RadarRedPacketsAniEndListener(radarView, showRadarRedPacket))
        animatorSet.start()
        RadarRedPacketsView.setBalanceAnimatorOf(radarRedPacketsView, animatorSet)
    }
}
