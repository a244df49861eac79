/*
 * Single delegate; the activity goes unchanged to ScreenUtils2.setFullScreen.
 */
package unnamed;

import android.app.Activity;

/**
 * 全屏，即 {@link ScreenUtils2#setFullScreen}
 */
public class FullScreenUtil {

    private FullScreenUtil() {
    }

    public static void applyFullScreen(Activity activity) {
        ScreenUtils2.setFullScreen(activity);
    }
}
