package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils2 {
    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend, clamped to [0, 1]. 0.0 will return {@code color1},
     *              1.0 will return {@code color2}.
     */
    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float ratio) {
        float clampedRatio = FormatUtils.clampFloat(ratio, 0.0F, 1.0F);
        int startAlpha = Color.alpha(color1);
        int a = (int) ((Color.alpha(color2) - startAlpha) * clampedRatio) + startAlpha;
        int startRed = Color.red(color1);
        int r = (int) ((Color.red(color2) - startRed) * clampedRatio) + startRed;
        int startGreen = Color.green(color1);
        int g = (int) ((Color.green(color2) - startGreen) * clampedRatio) + startGreen;
        int startBlue = Color.blue(color1);
        return Color.argb(a, r, g, (int) ((Color.blue(color2) - startBlue) * clampedRatio) + startBlue);
    }

    /**
     * Set the alpha component of {@code color} to {@code alpha} * 255.
     */
    public static int withAlpha(@ColorInt int color, float alpha) {
        return applyAlpha(color, alpha, true);
    }

    /**
     * Formats {@code color} with the stored format pattern.
     */
    public static String toHexString(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), color);
    }

    /**
     * Replace the alpha of {@code color}.
     *
     * @param set true to use {@code alpha} * 255, false to scale the {@code color}'s own alpha.
     */
    public static int applyAlpha(@ColorInt int color, float alpha, boolean set) {
        return color & 0xffffff | (int) (alpha * (!set ? 0xff & color >> 24 : 255)) << 24;
    }

}
