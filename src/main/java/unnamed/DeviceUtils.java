/*
 * Looks the package up with the package manager: NameNotFoundException means it is absent and
 * returns false, and any other exception propagates to the caller.
 */
package unnamed;

import android.content.pm.PackageManager;

/**
 * 设备能力
 */
public class DeviceUtils {

    /** 华为移动服务（HMS Core）的包名 */
    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    private DeviceUtils() {
    }

    /** 是否装有 HMS Core */
    public static boolean isHmsSupported() {
        try {
            ApplicationHolder.getApplication().getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
