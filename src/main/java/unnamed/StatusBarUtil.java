/*
 * Reads bar heights from the platform's android dimen resources and styles an Activity's status
 * bar: full transparency with content laid out underneath, a colour with clamped alpha, and the
 * icon style through StatusBarUtils. setStatusBarTranslucent does the transparency step before the
 * icon step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明、颜色、图标深浅与高度（{@link StatusBarUtil2} 的实现）
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    private static int systemDimen(Resources resources, String name) {
        // getIdentifier returns 0 for an unknown name, and the method then returns 0 rather than
        // throwing.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Resources resources) {
        return systemDimen(resources, "status_bar_height");
    }

    /** 导航栏高度 */
    public static int getStatusBarHeightIfSupported(Resources resources) {
        return systemDimen(resources, "navigation_bar_height");
    }

    /** 状态栏颜色（带透明度），light 为 true 时图标深色 */
    public static void applyStatusBarStyle(Activity activity, boolean light, int color, int alpha) {
        // Clamps alpha to 0..255, so 300 becomes 255 and -5 becomes 0; only the RGB of color is
        // kept and its own alpha is dropped.
        int a = Math.max(0, Math.min(255, alpha));
        StatusBarUtils.setStatusBarColor(activity, Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
        StatusBarUtils.setLightStatusBar(activity, light);
    }

    /** 内容延伸到透明状态栏下 */
    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and enabling system bar backgrounds lets the transparent
        // colour set below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // ORs into the current visibility so flags already set stay; both layout flags let content
        // extend under the status bar.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** 把 View 的高度设为状态栏高度 */
    public static void applyStatusBarHeight(Context context, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = getStatusBarHeight(context.getResources());
            view.setLayoutParams(lp);
        }
    }

    public static void setTranslucentFlags(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setLightStatusBar(Activity activity) {
        StatusBarUtils.setLightStatusBar(activity, true);
    }

    /** 透明状态栏，light 为 true 时图标深色 */
    public static void setStatusBarTranslucent(Activity activity, boolean light) {
        makeStatusBarTransparent(activity);
        StatusBarUtils.setLightStatusBar(activity, light);
    }
}
