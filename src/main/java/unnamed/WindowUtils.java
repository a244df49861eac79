/*
 * setup and applyFullScreen are aliases; both pass the activity straight to
 * ScreenUtils2.setFullScreen.
 */
package unnamed;

import android.app.Activity;

/**
 * 窗口全屏设置，即 {@link ScreenUtils2#setFullScreen}
 */
public class WindowUtils {

    private WindowUtils() {
    }

    public static void setup(Activity activity) {
        ScreenUtils2.setFullScreen(activity);
    }

    public static void applyFullScreen(Activity activity) {
        ScreenUtils2.setFullScreen(activity);
    }
}
