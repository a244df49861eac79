/*
 * Produces bitmaps and drawables for views: it renders drawables or whole views into new bitmaps,
 * builds filled, layered, rounded and radial-gradient drawables, and tints drawables with a color
 * filter. View captures allocate through createBitmapSafe, which retries after System.gc() on
 * OutOfMemoryError and returns null when attempts run out, so callers of cropViewBitmap and
 * captureViewScaled must expect null. captureViewScaled draws through one static Canvas shared by
 * all callers and guarded by synchronizing on it. getDrawableSafe turns resource lookup failures
 * into a logged null, and getBitmapFromResource relies on that.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public class GraphicsUtils {

    /**
     * Created once in the static block with no bitmap; captureViewScaled binds a bitmap to it only
     * inside its synchronized block and unbinds it before leaving.
     */
    private static final Canvas sharedCanvas;
    /**
     * Used as the log tag in getDrawableSafe.
     */
    private static final String EMPTY = "";


    /**
     * The drawable must report a positive intrinsic width and height, because the bitmap takes
     * exactly that size and the drawable is stretched to fill it.
     */
    public static Bitmap getBitmapFromResource(Context context, @DrawableRes int resourceId) {

        final Drawable drawable = GraphicsUtils.getDrawableSafe(context, resourceId);
        if (drawable != null) {
            // 创建一个和drawable大小一致的bitmap
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * Layer 0 fills the whole bounds with the background color; layer 1 is inset by height from
     * the top when isProgress is true, otherwise from the bottom. Example: with bounds 100 px tall
     * and height 20, the indicator covers y 20 to 100 for progress and y 0 to 80 otherwise.
     */
    public static LayerDrawable createColorLayerDrawable(@ColorInt int backgroundColor, @ColorInt int indicatorColor, int height, boolean isProgress) {
        ShapeDrawable rectTransparent = new ShapeDrawable();
        rectTransparent.getPaint().setStyle(Paint.Style.FILL);
        rectTransparent.getPaint().setColor(backgroundColor);

        ShapeDrawable rectForegroundColor = new ShapeDrawable();
        rectForegroundColor.getPaint().setStyle(Paint.Style.FILL);
        rectForegroundColor.getPaint().setColor(indicatorColor);

        Drawable[] layers = new Drawable[2];
        layers[0] = rectTransparent;
        layers[1] = rectForegroundColor;

        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(1, 0, isProgress ? height : 0, 0, isProgress ? 0 : height);
        return layerDrawable;
    }


    /**
     * A positive radius draws an anti-aliased rounded rectangle using that radius for both corner
     * axes; otherwise the whole bitmap is filled. width and height must be positive for
     * createBitmap.
     */
    public static BitmapDrawable createRoundRectDrawable(Resources resources, int width, int height, int radius, @ColorInt int solidColor) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        if (solidColor == 0) {
            solidColor = Color.TRANSPARENT;
        }
        if (radius > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(solidColor);
            RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, (float)radius, (float)radius, paint);
        }else {
            canvas.drawColor(solidColor);
        }
        return new BitmapDrawable(resources, bitmap);
    }


    /**
     * Radial gradient from centerColor at the center to edgeColor at radius pixels; the center is
     * a fraction of the bounds, so (0.5, 0.5) is the middle. setColors on GradientDrawable needs
     * API 16, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static GradientDrawable createGradientDrawable(
            @ColorInt int centerColor,
            @ColorInt int edgeColor,
            int radius,
            @FloatRange(from=0.0, to=1.0) float centerX,
            @FloatRange(from=0.0, to=1.0) float centerY) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[]{centerColor, edgeColor});
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(radius);
        gradientDrawable.setGradientCenter(centerX, centerY);

        return gradientDrawable;
    }

    /**
     * LightingColorFilter multiplies each RGB channel by the first color and adds the second,
     * leaving alpha unchanged; a black multiplier zeroes every channel, so each pixel takes
     * color's RGB and keeps its own alpha. Example: a red pixel at alpha 128 tinted with 0x00FF00
     * becomes green at alpha 128. The filter is returned even for a null drawable.
     */
    public static ColorFilter applyColorFilter(Drawable drawable, @ColorInt int color) {
        ColorFilter colorFilter = new LightingColorFilter(
                Color.argb(0xFF, 0x00, 0x00, 0x00),
                color);
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
        return colorFilter;
    }


    /**
     * Draws the view at full size, then copies the part inside the padding onto a white background
     * in a second bitmap. Example: a 200x100 view with padding 10 on every side yields a 180x80
     * bitmap taken from (10,10) to (190,90). Padding on each axis must leave a positive size,
     * since createBitmapSafe catches only OutOfMemoryError.
     */
    public static Bitmap cropViewBitmap(View view, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {

        // 不用 captureView：ImageView 会直接返回它自己的 Bitmap（不是 View 的尺寸，且下面会被回收），这里总是按 View 绘制
        Bitmap viewBitmap = GraphicsUtils.createBitmapSafe(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888, 1);
        if (viewBitmap == null) {
            return null;
        }
        view.clearFocus();
        view.draw(new Canvas(viewBitmap));
        int finalWidth = view.getWidth() - paddingRight - paddingLeft;
        int finalHeight = view.getHeight() - paddingTop - paddingBottom;
        Bitmap finalBitmap = GraphicsUtils.createBitmapSafe(finalWidth, finalHeight, Bitmap.Config.ARGB_8888, 1);
        if (finalBitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(finalBitmap);
        Rect srcRect = new Rect(paddingLeft, paddingTop, view.getWidth()-paddingRight,view.getHeight()-paddingBottom);
        Rect desRect = new Rect(0, 0,view.getWidth()-paddingRight - paddingLeft, view.getHeight()-paddingTop - paddingBottom);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(viewBitmap, srcRect, desRect, null);
        // The full-size bitmap was created here and has already been copied, so it can be freed at
        // once.
        viewBitmap.recycle();
        return finalBitmap;
    }

    /**
     * A BitmapDrawable yields its own backing bitmap, not a copy, so callers must not recycle it.
     * Other drawables are rendered at their intrinsic size, using RGB_565 (2 bytes per pixel) when
     * opaque and ARGB_8888 when alpha is needed; a non-positive size or an OutOfMemoryError gives
     * null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An ImageView showing a BitmapDrawable returns that bitmap itself, ignoring scale. Otherwise
     * the bitmap is sized to the view times scale, truncated to int: a 300x200 view at 0.5 gives
     * 150x100, and both products must be positive for createBitmap.
     */
    public static Bitmap captureViewScaled(View view, float scale) {
        Bitmap bitmap = null;

        // 如果View是ImageView且已经加载了Bitmap图片，则直接返回Bitmap
        final boolean isBitmap = view instanceof ImageView;
        if (isBitmap) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
                return bitmap;
            }
        }
        view.clearFocus();
        bitmap = GraphicsUtils.createBitmapSafe((int) (view.getWidth() * scale), (int) (view.getHeight() * scale), Bitmap.Config.ARGB_8888, 1);
        if (bitmap != null) {
            // 使用一个静态的Canvas绘制
            synchronized (sharedCanvas) {
                sharedCanvas.setBitmap(bitmap);
                sharedCanvas.save();
                // 填充白色背景，否则透明区域在返回的bitmap中仍然是透明的
                sharedCanvas.drawColor(Color.WHITE);
                // Scaling the canvas lets the view draw in its own full-size coordinates into the
                // smaller or larger bitmap.
                sharedCanvas.scale(scale, scale);
                view.draw(sharedCanvas);
                sharedCanvas.restore();
                sharedCanvas.setBitmap(null);
            }
        }

        return bitmap;
    }

    /**
     * Same rules as captureViewScaled at scale 1, including returning an ImageView's own bitmap.
     */
    public static Bitmap captureView(View view) {
        return captureViewScaled(view, 1.0f);
    }


    /**
     * Any exception from the lookup is caught, logged with the resource id, its name and the
     * message, and turned into null.
     */
    @Nullable
    public static Drawable getDrawableSafe(Context context, @DrawableRes int resourceId) {
        try {
            return AppCompatResources.getDrawable(context, resourceId);
        } catch (Exception e) {
            final String resourceName = context.getResources().getResourceName(resourceId);
            LogUtil.logError(EMPTY, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + resourceId + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + resourceName + e.getMessage());
            return null;
        }
    }

    /**
     * retryCount is the number of extra attempts: 1 allows two allocations with a System.gc()
     * between them, and 0 or less allows one. Only OutOfMemoryError is caught; invalid sizes still
     * throw to the caller.
     */
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config, int retryCount) {
        try {

            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (retryCount > 0) {
                System.gc();
                return GraphicsUtils.createBitmapSafe(width, height, config, retryCount - 1);
            }
            return null;
        }
    }



    static {
        sharedCanvas = new Canvas();
    }

}
