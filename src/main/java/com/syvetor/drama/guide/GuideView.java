/*
 * Stays hidden until show() works out the target's bounds relative to this view and redraws.
 * onDraw covers the whole view with a dark mask, then erases a rounded rectangle at those bounds.
 * On finger lift, onTouchEvent tells the listener whether the point fell inside that rectangle.
 */
package com.syvetor.drama.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ItemAnimateEvent;

/**
 * 新用户引导蒙层：盖住整个页面，只把目标 View 处挖空高亮；点击时告诉监听者点中的是否目标
 */
public class GuideView extends FrameLayout {

    public interface OnGuideClickListener {
        void onGuideClick(boolean clickView);
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    private ItemAnimateEvent target;
    private OnGuideClickListener listener;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so the CLEAR paint erases only the mask
        // and the page below shows through.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Alpha 0xB3 is 179 of 255, which is about 70% opaque black.
        maskPaint.setColor(Color.argb(0xB3, 0, 0, 0));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setVisibility(View.GONE);
    }

    public void setTarget(ItemAnimateEvent target) {
        this.target = target;
    }

    public void setOnGuideClickListener(OnGuideClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The rectangle is measured only here, so call show after the target has been laid out.
        updateTargetRect();
        setVisibility(View.VISIBLE);
        invalidate();
    }

    private void updateTargetRect() {
        targetRect.setEmpty();
        View view = target == null ? null : target.targetView;
        // With no target, or a view of zero size, the rectangle stays empty: only the mask is
        // drawn and every click reports false.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        int[] targetLocation = new int[2];
        int[] selfLocation = new int[2];
        view.getLocationOnScreen(targetLocation);
        getLocationOnScreen(selfLocation);
        // Example: with the target at screen (40, 300) and this view at (0, 100), the hole starts
        // at (40, 200) in local coordinates.
        float left = targetLocation[0] - selfLocation[0];
        float top = targetLocation[1] - selfLocation[1];
        targetRect.set(left, top, left + view.getWidth(), top + view.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (!targetRect.isEmpty()) {
            float radius = target == null ? 0 : target.radius;
            canvas.drawRoundRect(targetRect, radius, radius, clearPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onGuideClick(targetRect.contains(event.getX(), event.getY()));
        }
        return true;
    }
}
