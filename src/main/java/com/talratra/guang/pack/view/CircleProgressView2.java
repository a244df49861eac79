/*
 * Draws a clockwise arc that starts at twelve o'clock, with a sweep equal to the stored fraction
 * of a full circle. The arc is inset by half the stroke width so the round caps stay inside the
 * view. Callers push progress through updateProcess, and the color and width setters also redraw.
 * An animator handed in starts on attach, or at once if already attached, and is cancelled on
 * detach; this class never reads its values.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度（开屏广告关闭按钮外的倒计时圈）：按 {@link #updateProcess} 给的进度画一段圆弧；
 * 设置的动画随视图挂上窗口开始、离开窗口取消。
 */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void updateProcess(float process) {
        // Clamping keeps the sweep within 0 to 360 degrees: 1.3 draws a full circle and -0.2 draws
        // nothing.
        this.process = Math.max(0f, Math.min(1f, process));
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
        // The isStarted check stops a running animator from being restarted when it is set again;
        // if the view is not yet attached, onAttachedToWindow starts it later.
        if (animator != null && isAttachedToWindow() && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // After cancel the animator is no longer started, so a later reattach starts it again
            // from the beginning.
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval edge, so the oval is inset by half the width; a width
        // of 4 on a 40x40 view gives an oval from 2 to 38.
        float half = paint.getStrokeWidth() / 2f;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // Angle -90 is the top and a positive sweep runs clockwise, so a process of 0.25 sweeps 90
        // degrees to three o'clock.
        canvas.drawArc(oval, -90f, 360f * process, false, paint);
    }
}
