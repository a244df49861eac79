/*
 * Returns the status bar height from StatusBarUtil as the cutout height; the class has only this
 * static method.
 */
package unnamed;

import android.content.Context;

/**
 * 刘海高度（与状态栏同高）
 */
public class NavBarHelper {

    private NavBarHelper() {
    }

    public static int getCutoutHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context.getResources());
    }
}
