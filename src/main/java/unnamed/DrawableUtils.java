/*
 * Builds a GradientDrawable with equal rounded corners that is either filled with the color or
 * drawn as a transparent outline stroked in that color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    public static GradientDrawable createBackgroundDrawable(int cornerRadius, int color, boolean fillColor, int strokeWidth) {
        int radius = cornerRadius;
        // GradientDrawable takes an x and a y radius per corner (four corners), hence eight copies
        // of the same value.
        float[] convertRadii = {radius, radius, radius, radius, radius, radius, radius, radius};

        GradientDrawable targetDrawable = new GradientDrawable();
        targetDrawable.setCornerRadii(convertRadii);
        targetDrawable.setColor(fillColor ? color : Color.TRANSPARENT);
        // A filled shape gets a zero-width stroke; an outline gets strokeWidth in the same color.
        targetDrawable.setStroke(fillColor ? 0 : strokeWidth, color);
        return targetDrawable;
    }
}
