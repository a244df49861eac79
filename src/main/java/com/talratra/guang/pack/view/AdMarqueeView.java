/*
 * Draws a pill-shaped gradient outline. With a second color set, a self-reposting Runnable flips
 * showSecond every 500 ms while the view is attached; setColors stops it, setMultiColors and
 * attaching start it, and detaching stops it.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告按钮外的跑马灯边框：用给定的渐变色画圆角描边；给两组颜色时两组轮流显示。
 */
public class AdMarqueeView extends View {
    private static final long SWITCH_MILLIS = 500L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int style;
    private int[] colors;
    private int[] secondColors;
    private boolean showSecond;

    private final Runnable switcher = new Runnable() {
        @Override
        public void run() {
            showSecond = !showSecond;
            invalidate();
            postDelayed(this, SWITCH_MILLIS);
        }
    };

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp converted to pixels, e.g. 8 px at density 2.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.secondColors = null;
        removeCallbacks(switcher);
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] secondColors) {
        this.colors = colors;
        this.secondColors = secondColors;
        removeCallbacks(switcher);
        // When the view is not attached, onAttachedToWindow starts the timer instead.
        if (isAttachedToWindow()) {
            postDelayed(switcher, SWITCH_MILLIS);
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (secondColors != null) {
            postDelayed(switcher, SWITCH_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(switcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // showSecond is not reset by setColors, but with no second set the first colors are used
        // anyway.
        int[] current = showSecond && secondColors != null ? secondColors : colors;
        if (current == null || current.length == 0 || getWidth() == 0) {
            return;
        }
        // LinearGradient needs at least two colors, so a single color is doubled into a solid
        // stroke.
        if (current.length == 1) {
            current = new int[]{current[0], current[0]};
        }
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), current, null, Shader.TileMode.CLAMP));
        // The rect is inset by half the stroke so the stroke is not clipped at the edges: with 8
        // px on a 200x60 view the rect runs from 4,4 to 196,56 and the radius is 26, giving fully
        // round ends.
        float half = paint.getStrokeWidth() / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
