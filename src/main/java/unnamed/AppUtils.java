/*
 * Static helpers for getting the Application, checking overlay permission and checking whether a
 * package is installed.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * 应用相关工具
 */
public class AppUtils {

    private AppUtils() {
    }

    public static Application getApplication() {
        return ApplicationHolder.getApplication();
    }

    /** 是否有悬浮窗权限 */
    public static boolean hasOverlayPermission(Context context) {
        // Below Android 6.0 (API 23) the overlay permission is granted at install, so the method
        // returns true without asking Settings.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** 指定包名的应用是否已安装 */
    public static boolean isAvailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}
