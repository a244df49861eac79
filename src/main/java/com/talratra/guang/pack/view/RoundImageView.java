/*
 * Clips the image to a path that is rebuilt whenever the size, the circle flag or the radii
 * change. The path is either a circle of half the shorter side centred in the view, or a rounded
 * rectangle over the full bounds. onDraw applies the clip around the normal ImageView drawing and
 * restores the canvas afterwards. The background is drawn outside onDraw, so it is not rounded.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角/圆形图片：统一圆角、四角各自的圆角，或按短边裁成圆。
 */
public class RoundImageView extends ImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private boolean autoCircle;
    /**
     * Holds an x and y radius for each corner, in the order Path.addRoundRect reads them:
     * top-left, top-right, bottom-right, bottom-left.
     */
    private final float[] radii = new float[8];

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        updatePath(getWidth(), getHeight());
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    /**
     * The parameter order (top-left, bottom-right, top-right, bottom-left) differs from the array
     * order, and each corner gets equal x and y radii.
     */
    public void setCusCorner(int topLeft, int bottomRight, int topRight, int bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        updatePath(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    private void updatePath(int w, int h) {
        bounds.set(0, 0, w, h);
        clipPath.reset();
        if (autoCircle) {
            // A 200x100 view gives a circle of radius 50 centred at (100, 50).
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // Clipping starts only once the view has a size; by then onSizeChanged has rebuilt the
        // path for that size.
        if (getWidth() > 0 && getHeight() > 0) {
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so it does not affect anything drawn
        // after this view's content.
        canvas.restoreToCount(save);
    }
}
