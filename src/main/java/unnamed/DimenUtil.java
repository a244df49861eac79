/*
 * Turns dimen resource ids of the application held by ApplicationHolder into pixels, as a float or
 * a whole number, and converts raw dp amounts. Every call goes through res(), so ApplicationHolder
 * must already hold the application; the aliases only forward to getDimension or
 * getDimensionPixelSize.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.DimenRes;

/**
 * 按 dimen 资源取像素值（应用资源）
 */
public class DimenUtil {

    private DimenUtil() {
    }

    private static Resources res() {
        return ApplicationHolder.getApplication().getResources();
    }

    /** 像素值（浮点） */
    public static float getDimension(@DimenRes int id) {
        return res().getDimension(id);
    }

    public static float getDimenPxF(@DimenRes int id) {
        return getDimension(id);
    }

    public static float getDimen(@DimenRes int id) {
        return getDimension(id);
    }

    /** 像素值（取整） */
    public static int getDimensionPixelSize(@DimenRes int id) {
        return res().getDimensionPixelSize(id);
    }

    public static int getDimenPx(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDimensionPx(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getPixelSize(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getPx(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int dimenToPx(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int dp(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    /**
     * An int argument always picks this resource-id overload, so a dp amount must be passed as a
     * float, e.g. dp2px(10f).
     */
    public static int dp2px(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    /** dp 值换算为像素 */
    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density 2.75
        // is 27.5, plus 0.5 gives 28.
        return (int) (dp * res().getDisplayMetrics().density + 0.5f);
    }
}
