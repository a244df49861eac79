/*
 * Draws a rounded-rectangle outline coloured by a bitmap shader and animates a dash pattern
 * running around it. On the first layout, onLayout builds the path and derives the perimeter and a
 * four-entry dash array. It then starts a looping ValueAnimator whose values become the
 * DashPathEffect phase. Each update sets the paint's effect and invalidates, so onDraw only
 * strokes the stored path. Detaching from the window cancels the animator.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import unnamed.DimenUtil
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {

    /**
     * Radius of each of the four corner arcs, read from a dimension resource; it feeds both the
     * path geometry and the perimeter arithmetic.
     */
    private var cornerRadius = DimenUtil.getDimenPx(R.dimen.gz_dp_20)
    val strokeWidth = SizeUtils.dp2px(6f).toFloat()
    val label = StringDecoder.decode(byteArrayOf(), byteArrayOf()) 
    private var path: Path? = null
    private var paint = Paint()
    private var animator: ValueAnimator? = null
    private var pathLength: Float = 0F
    private var dashIntervals: FloatArray? = null

    init {
        // 画笔
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@KSNewUserTipAnimatorView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)
        // The stroke takes its colour from the bitmap pixel at the same canvas position. The
        // bitmap is not scaled to the view, and CLAMP repeats its edge pixels wherever the view is
        // larger than the bitmap.
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    /**
     * Traces the outline counterclockwise on screen, starting at the top of the left edge: down,
     * bottom-left corner, right, bottom-right corner, up, top-right corner, left, then the
     * top-left corner back to the start. Every coordinate is inset by strokeWidth / 2 because a
     * stroke is centred on its path, which keeps the full stroke inside the view. Each arcTo
     * sweeps -90 degrees inside a square of side 2 * cornerRadius at a corner.
     */
    private fun buildPath(height: Int, width: Int) {
        // Does nothing unless onLayout has assigned a Path first.
        path?.let {
            val bounds = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom
            it.moveTo(strokeWidth / 2, cornerRadius + strokeWidth / 2)
            it.lineTo(strokeWidth / 2, height - cornerRadius - strokeWidth / 2)
            it.arcTo(RectF(strokeWidth / 2, height - strokeWidth / 2 - 2 * cornerRadius, strokeWidth / 2 + 2 * cornerRadius, height - strokeWidth / 2), 180F, -90F)
            it.lineTo(width - strokeWidth / 2 - cornerRadius, height - strokeWidth / 2)
            it.arcTo(RectF(width - strokeWidth / 2 - 2 * cornerRadius, height - strokeWidth / 2 - 2 * cornerRadius, width - strokeWidth / 2, height - strokeWidth / 2), 90F, -90F)
            it.lineTo(width - strokeWidth / 2, cornerRadius + strokeWidth / 2)
            it.arcTo(RectF(width - strokeWidth / 2 - 2 * cornerRadius, strokeWidth / 2, width - strokeWidth / 2, strokeWidth / 2 + 2 * cornerRadius), 0F, -90F)
            it.lineTo(strokeWidth / 2 + cornerRadius, strokeWidth / 2)
            it.arcTo(RectF(strokeWidth / 2, strokeWidth / 2, strokeWidth / 2 + 2 * cornerRadius, strokeWidth / 2 + 2 * cornerRadius), 270F, -90F)
        }
    }

    private fun startDashAnimation() {
        if (animator == null) {
            // Runs from 0 to pathLength, which is exactly one dash period, so each restart lands
            // on an identical pattern and the loop shows no jump.
            animator = ValueAnimator.ofFloat(0F, pathLength).apply {
                duration = 3000L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener { animation -> updateDashPhase(this@KSNewUserTipAnimatorView, animation)  }
            }
        }
        // Starts the animator whether it was just created or is being reused after a cancel.
        animator?.apply { start() }
    }

    private fun stopDashAnimation() {
        animator?.apply { cancel() }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopDashAnimation()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 画圆角矩形
        path?.let { canvas?.drawPath(it, paint) }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (path == null) {
            path = Path()
            buildPath(height = bottom - top, width = right - left)
        }
        // Computed only once, so later layouts with different sizes keep the first perimeter and
        // dash pattern, just as the path is kept.
        if (pathLength == 0F) {
            // Straight side lengths exclude both corner radii and the stroke inset. For example,
            // height 100, stroke 6 and radius 20 give 100 - 6 - 40 = 54.
            val vecticalLength = bottom - top - strokeWidth - 2 * cornerRadius
            val horizontalLength = right - left - strokeWidth - 2 * cornerRadius
            // Four quarter arcs add up to one full circle of the corner radius, for example 2 * π
            // * 20 ≈ 125.7.
            val cornerLength = 2 * Math.PI * cornerRadius
            // Continuing the example with width 200: horizontal is 154, so pathLength ≈ 125.7 + 2
            // * 54 + 2 * 154 ≈ 541.7.
            pathLength = (cornerLength + vecticalLength + vecticalLength + horizontalLength + horizontalLength).toFloat()
            // Entries alternate between on and off lengths. The vertical coefficients sum to 2 and
            // the horizontal ones (0.75 + 0.25 + 1/3 + 2/3) also sum to 2, so one on-off-on-off
            // period equals pathLength and the pattern fits the closed outline exactly once.
            // horizontalLength is a Float, so the division by 3 does not truncate.
            dashIntervals = floatArrayOf(
                (cornerLength / 4 + vecticalLength * 0.75F + horizontalLength * 0.75F).toFloat(),
                (cornerLength / 4 + vecticalLength * 0.5F + horizontalLength * 0.25F).toFloat(),
                (cornerLength / 4 + vecticalLength * 0.5F + horizontalLength / 3).toFloat(),
                (cornerLength / 4 + vecticalLength * 0.25F + horizontalLength * 2 / 3).toFloat(),
            )
            startDashAnimation()
        }
    }

    companion object {
        /**
         * Builds a new DashPathEffect on each frame, using the animated value as the phase, which
         * shifts the pattern along the path. invalidate then makes onDraw stroke the path again.
         * Nothing happens before dashIntervals exist.
         */
        private fun updateDashPhase(view: KSNewUserTipAnimatorView, animation: ValueAnimator) {
            view.dashIntervals?.let { interval ->
                view.paint.pathEffect = DashPathEffect(interval, (animation.animatedValue as Float))
                view.invalidate()
            }
        }
    }

}
