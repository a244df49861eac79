/*
 * Draws a filled circle with a gradient-stroked ring that grows clockwise from 12 o'clock as a
 * ValueAnimator runs from 0 to 360, serving as a countdown ring. startAnimation builds the
 * animator. Each frame stores the progress as sweepAngle and invalidates, and onDraw paints the
 * circle and an arc of that sweep inside the rectangle computed in onLayout. The pause, resume,
 * play and repeat-count methods act on the animator built by the latest startAnimation call and do
 * nothing before it exists. cancelAnimation sets a flag that silences the repeat and end callbacks
 * from then on.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.syvetor.drama.R

import kotlin.Unit

import unnamed.DimenUtil
import unnamed.StringDecoder

/**翻倍红包倒计时圈子View*/
class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //圆的半径
    private var radius: Float = 0.toFloat()

    //x轴中心坐标
    private var centerX: Float = 0.toFloat()

    //y轴中心坐标
    private var centerY: Float = 0.toFloat()

    /**
     * Set only by cancelAnimation and never cleared, so after a cancel the repeat and end
     * callbacks of this and any later animator are skipped; this also covers the onAnimationEnd
     * that cancel itself triggers.
     */
    private var isCancelled: Boolean = false

    //画笔宽度
    private val strokeWidth = DimenUtil.getDimen(R.dimen.gz_dp_3)

    //当前度数
    private var sweepAngle: Float = 0.toFloat()

    //圆形区域
    private var arcRect: RectF? = null

    private val gradientColors: IntArray = intArrayOf()

    // 画笔 ：画圆
    private val circlePaintLazy: Lazy<Paint> = lazy {
        val circlePaint = Paint()
        circlePaint.isAntiAlias = true // 设置抗锯齿
        circlePaint.style = Paint.Style.FILL // 设置填充
        circlePaint.color =
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        circlePaint
    }

    private val circlePaint: Paint
        get() = circlePaintLazy.value

    //画笔 画扇形
    private val arcPaintLazy: Lazy<Paint> = lazy {
        val arcPaint = Paint()
        arcPaint.isAntiAlias = true
        arcPaint.strokeWidth = strokeWidth
        arcPaint.strokeCap = Paint.Cap.ROUND
        arcPaint.style = Paint.Style.STROKE
        arcPaint.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Built lazily on the first draw, so centerX and centerY already hold the values from
        // onLayout; the gradient keeps that centre even if the view is laid out again later.
        val sweepGradient = SweepGradient(centerX, centerY, gradientColors, null)
        val matrix = Matrix()
        // A SweepGradient starts at 3 o'clock; rotating it by -90 degrees moves its start to 12
        // o'clock, where the arc begins.
        matrix.setRotate(-90f, centerX, centerY)
        sweepGradient.setLocalMatrix(matrix)
        arcPaint.shader = sweepGradient
        arcPaint
    }

    private val arcPaint: Paint
        get() = arcPaintLazy.value

    //属性动画执行器
    private var animator: ValueAnimator? = null

    /**执行倒计时动画
     *
     * @param timeSecond 动画时长，单位秒
     * @param animatorRepeat 动画重复次数，小于0时动画时长为300毫秒且不重复
     * @param animatorRepeatRunnable 动画执行一次后执行
     * @param animatorEndRunnable 动画执行完成后执行
     * */
    fun startAnimation(
        timeSecond: Int,
        animatorRepeat: Int,
        animatorRepeatRunnable: () -> Unit,
        animatorEndRunnable: () -> Unit
    ) {
        animator = ValueAnimator.ofFloat(0f, 360f)
            .apply {
                addUpdateListener {
                    // animatedFraction times 360 equals the animated value here, because the range
                    // is 0 to 360 and the interpolator is linear; for example, a fraction of 0.25
                    // gives a 90 degree arc.
                    sweepAngle = it.animatedFraction * 360
                    invalidate()
                }

                interpolator = LinearInterpolator()

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (isCancelled) return

                        animatorEndRunnable()
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        super.onAnimationRepeat(animation)
                        if (isCancelled) return
                        animatorRepeatRunnable()

                    }
                })

                //时长
                var duration: Long = timeSecond * 1000L
                // With timeSecond 5 and animatorRepeat 2 there are three 5000 ms passes, the
                // repeat callback fires twice and the end callback once; a negative animatorRepeat
                // leaves repeatCount at its default of 0, so one 300 ms pass runs and only the end
                // callback fires.
                if (animatorRepeat < 0) {
                    duration = 300L
                } else {
                    repeatCount = animatorRepeat
                }

                setDuration(duration).start()
            }
    }

    //暂停动画
    fun pauseAnimation() {
        animator?.pause()
    }

    //增加一次重复次数
    fun addRepeatCount() {
        animator?.let {
            // Raising the count on a running animator gives it one more pass and one more repeat
            // callback before the end callback.
            it.repeatCount = it.repeatCount + 1
        }
    }

    //开始动画
    fun playAnimation() {
        if (animator == null) return

        // Calls start again on the existing animator, which runs from a zero sweep with its
        // current duration and repeat count.
        animator?.start()
    }

    //恢复已暂停的动画
    fun resumeAnimation() {
        animator?.resume()
    }

    //减少一次重复次数，最少为0
    fun reduceRepeatCount() {
        animator?.let {
            // The floor of 0 keeps the count from reaching -1, which ValueAnimator treats as
            // INFINITE.
            it.repeatCount = (it.repeatCount - 1).coerceAtLeast(0)
        }
    }

    //取消动画
    fun cancelAnimation() {
        isCancelled = true
        animator?.cancel()
    }

    /*重写 onDraw*/
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.apply {
            //画圆
            drawCircle(centerX, centerY, radius, circlePaint)

            //画扇形
            arcRect?.let {
                // Starts at -90 degrees (12 o'clock) and sweeps clockwise by sweepAngle; nothing
                // is drawn here until onLayout has created arcRect.
                drawArc(it, -90f, sweepAngle, false, arcPaint)
            }
        }
    }

    //onLayout 中得到圆的半径及XY轴中心位置并赋值
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2f
        centerY = height / 2f

        // 计算半径
        radius = width / 2f

        // Inset by half the stroke width so the stroke stays inside the view; for example, a 100
        // px wide view with a 6 px stroke gives a rect from 3 to 97.
        arcRect = RectF(
            0f + strokeWidth / 2,
            0f + strokeWidth / 2,
            width - strokeWidth / 2,
            height - strokeWidth / 2
        )
    }
}
