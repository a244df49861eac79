/*
 * Reads the app's version name from the package manager and splits it on a decoded separator into
 * major, minor and patch numbers. Each number is cached in a static field once it has been parsed,
 * with -1 (or null for strings) meaning not yet read, so later calls skip the lookup and parsing.
 * getFullVersion joins the major and minor numbers with a decoded separator.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 获取当前App版本：主版本号、次版本号、补丁
 */
public class AppVersionHelper {

    private static String fullVersion;
    private static String versionName;

    /**
     * -1 means not parsed yet. A version name with too few parts leaves the field at -1, so it is
     * parsed again on each call and -1 is returned.
     */
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;

    private static int parseMinorVersion(Context context) {
        if (minorVersion == -1) {
            String[] nameArr = getVersionName(context).split(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            if (nameArr.length >= 2) {
                // Integer.parseInt throws NumberFormatException if this part is not a plain
                // integer. Nothing in this class catches it.
                minorVersion = Integer.parseInt(nameArr[1]);
            }
        }
        return minorVersion;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String[] nameArr = getVersionName(context).split(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            if (nameArr.length >= 3) {
                patchVersion = Integer.parseInt(nameArr[2]);
            }
        }
        return patchVersion;
    }

    private static int parseMajorVersion(Context context) {
        if (majorVersion == -1) {
            String[] nameArr = getVersionName(context).split(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            if (nameArr.length != 0) {
                majorVersion = Integer.parseInt(nameArr[0]);
            }
        }
        return majorVersion;
    }

    public static String getFullVersion(Context context) {
        // Example: a name that splits into 2, 5 and 1 gives 2, the separator, then 5; the patch
        // number is left out. An empty cached string is treated like null and rebuilt.
        if (fullVersion == null || fullVersion.equals("")) {
            fullVersion = parseMajorVersion(context) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + parseMinorVersion(context);
        }
        return fullVersion;
    }

    public static String getVersionName(Context context) {
        if (versionName == null) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = pi.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // A failed lookup leaves versionName null, so the lookup runs again on the next call while
        // callers get an empty string. An empty name splits into one empty part, and
        // Integer.parseInt throws on it in parseMajorVersion.
        return versionName == null ? "" : versionName;
    }
}
