/*
 * Null-tolerant wrappers over StatusBarUtil: setLightStatusBar gives a transparent bar with dark
 * icons, adapt gives transparency only, and setViewTopMargin pushes a view below the bar.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 页面状态栏：透明、深色图标、给顶部留出状态栏高度
 */
public class StatusBarLayoutHelper {

    private StatusBarLayoutHelper() {
    }

    public static int getStatusBarHeight(Activity activity) {
        // A null activity yields 0, so setViewTopMargin then resets the margin to 0 instead of
        // skipping the view.
        return activity == null ? 0 : StatusBarUtil.getStatusBarHeight(activity.getResources());
    }

    public static void setLightStatusBar(Activity activity) {
        if (activity != null) {
            StatusBarUtil.setStatusBarTranslucent(activity, true);
        }
    }

    public static void adapt(Activity activity) {
        if (activity != null) {
            StatusBarUtil.makeStatusBarTransparent(activity);
        }
    }

    public static void setViewTopMargin(Activity activity, View view) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = getStatusBarHeight(activity);
            // Editing the params in place does not trigger a relayout by itself.
            view.requestLayout();
        }
    }
}
