/*
 * All conversions read the application's live DisplayMetrics, so once adaptDensity has changed
 * them, toPx uses the adapted density.
 */
package unnamed;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * 屏幕密度：dp 换算与按设计宽度适配
 */
public class DensityUtils {

    /** 设计稿宽度（dp） */
    private static final float DESIGN_WIDTH_DP = 360f;

    private DensityUtils() {
    }

    private static DisplayMetrics metrics() {
        return ApplicationHolder.getApplication().getResources().getDisplayMetrics();
    }

    public static int toPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 28
        // px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return toPx(dp);
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** 按设计稿宽度调整应用的 density，使 dp 布局在各屏宽下等比 */
    public static void adaptDensity(Application application) {
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        // Keeping the font-to-density ratio preserves the user's font scale; a width of 1080 px
        // gives density 3.0 and densityDpi 480.
        float scale = dm.scaledDensity / dm.density;
        float density = dm.widthPixels / DESIGN_WIDTH_DP;
        dm.density = density;
        dm.scaledDensity = density * scale;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
