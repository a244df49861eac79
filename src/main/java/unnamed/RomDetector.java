/*
 * Answers device questions from build fields, system properties and the app's own state. On first
 * use, the static block loads two system properties into static fields, reading a properties file
 * under the system root on releases before O and otherwise asking a reflectively found getter.
 * Most checks compare those cached properties, or lowercased Build values, against fixed strings
 * from StringDecoder. The version-gated checks parse the cached version property and combine it
 * with isSpecialDevice. The overlay check and the cached screen-size check take a Context; the
 * second keeps its first answer for the life of the process.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {

    private static final String decodedKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String decodedKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String decodedKeyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKeywordB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String[] specialBoards = {};
    /**
     * Marks that largeScreenCached holds a computed value, so isLargeScreen runs at most once
     * while this flag stays true.
     */
    private static boolean screenCached = false;
    private static boolean largeScreenCached = false;
    /**
     * Lowercased once at class load with the default locale, so the brand checks below match
     * lowercase keywords without lowercasing each time.
     */
    private static final String buildBrand = Build.BRAND.toLowerCase();
    /**
     * Both property fields are set only by the static block; each is lowercased or null, and both
     * stay null if the reflection lookup fails.
     */
    private static String customRomProperty;
    private static String versionProperty;

    static {
        Properties properties = new Properties();
        // The file is read only below Android O; on later releases the Properties object stays
        // empty and every lookup falls through to the reflective getter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fileinputstream = null;
            try {
                fileinputstream = new FileInputStream(new File(Environment.getRootDirectory(),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                properties.load(fileinputstream);
            } catch (Exception exception) {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), exception,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                // Runs whether or not opening or loading failed, so the stream opened above never
                // outlives the static block.
                FormatUtils.closeQuietly(fileinputstream);
            }
        }

        try {
            Class<?> propertyClass = Class.forName(StringDecoder.decode(
                new byte[]{80, 87, 85, 68, 94, 90, 85, 30, 95, 67, 31, 106, 72, 69, 69, 86, 92, 96, 66, 95, 65, 92, 67, 66, 88, 86, 66},
                new byte[]{}
            ));
            // The getter is looked up as a method taking one String and is later invoked with a
            // null receiver, so it must be static.
            Method propertyGetter = propertyClass.getDeclaredMethod(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), String.class);

            // Each key is tried in the loaded file first and then through the getter; a missing
            // key leaves the field null rather than empty.
            customRomProperty = readPropertyLower(properties, propertyGetter, StringDecoder.decode(
                new byte[]{67, 86, 31, 91, 88, 70, 88, 30, 69, 89, 31, 79, 84, 68, 66, 90, 94, 94, 30, 94, 80, 84, 84},
                new byte[]{}
            ));
            versionProperty = readPropertyLower(properties, propertyGetter, StringDecoder.decode(
                new byte[]{67, 86, 31, 84, 68, 90, 93, 84, 30, 84, 88, 74, 65, 90, 80, 74, 31, 89, 84},
                new byte[]{}
            ));

        } catch (Exception e) {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean matchesCustomRomA() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(customRomProperty);
    }

    /**
     * Tests customRomProperty, not versionProperty: true when that value is neither null nor
     * empty.
     */
    public static boolean hasVersionProperty() {
        return !TextUtils.isEmpty(customRomProperty);
    }

    public static boolean isManufacturer() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandMatch() {
        return buildBrand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean matchesCustomRomB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(customRomProperty);
    }

    /**
     * Below KITKAT, where app-op lookups are unavailable, the answer comes from the application's
     * own flags instead.
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 24 is the app-op code for drawing over other apps
            return checkAppOpAllowed(context, 24);
        } else {
            try {
                ApplicationInfo appInfo = context.getApplicationInfo();
                // Masks ApplicationInfo.flags with 0x8000000 (bit 27) and is true only when that
                // bit is set.
                boolean hasFlag = (appInfo.flags & 134217728) == 134217728;
                return hasFlag;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * A null Build.MODEL yields false rather than throwing on toLowerCase.
     */
    public static boolean isModelMatch() {
        String buildModel = Build.MODEL;
        if (buildModel == null) {
            return false;
        }
        return buildModel.toLowerCase().contains(modelKeywordB);
    }

    public static boolean matchesCustomRomC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(customRomProperty);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOpAllowed(Context context, int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            try {
                Method m = appOpsManager.getClass().getDeclaredMethod(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), int.class, int.class, String.class);
                // The uid passed to the op check is the one reported by Binder for the current
                // call.
                int uid = Binder.getCallingUid();
                int code = (Integer) m.invoke(appOpsManager, op, uid, context.getPackageName());
                return code == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Guards against a null or empty versionProperty before the substring test, so an unread
     * property gives false.
     */
    public static boolean hasVersionTag() {
        return !TextUtils.isEmpty(versionProperty) && versionProperty.contains(versionMarker);
    }

    public static boolean matchesCustomRomD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(customRomProperty);
    }

    public static boolean hasBrandKeyword() {
        return buildBrand.contains(brandKeyword);
    }

    public static boolean isModelKeyword() {
        String buildModel = Build.MODEL;
        if (buildModel == null) {
            return false;
        }
        return buildModel.toLowerCase().contains(modelKeyword);
    }

    public static boolean matchesCustomRomE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(customRomProperty);
    }

    public static boolean isBrandMatchTwo() {
        return buildBrand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || buildBrand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandMatchPair() {
        return buildBrand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || buildBrand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True when the exact board name is listed or the version property carries the marker; both
     * version-gated checks below build on this.
     */
    public static boolean isSpecialDevice() {
        return isBoardInList(specialBoards) || hasVersionTag();
    }

    @Nullable
    private static String readPropertyLower(final Properties properties, final Method getter, final String key) {
        String value = properties.getProperty(key);
        if (value == null) {
            try {
                // Reached only when the file had no entry; any exception from the call is
                // swallowed and leaves value null.
                value = (String) getter.invoke(null, key);
            } catch (Exception e) {
                // ignore
            }
        }
        return value != null ? value.toLowerCase() : null;
    }

    /**
     * versionOk starts true, so a missing property, no pattern match or a version that does not
     * split into three parts still passes; only a parsed three-part version below 5.2.4 fails.
     */
    public static boolean isSpecialDeviceNewVersion() {
        boolean versionOk = true;
        if (versionProperty != null && !versionProperty.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )).matcher(versionProperty);
            if (matcher.find()) {
                String versionList = matcher.group();
                if (versionList != null && !versionList.equals("")) {
                    String[] versionArray = versionList.split(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
                    // Worked cases: "5.2.3" has minor 2 and patch 3, below 4, so it fails; "5.1.9"
                    // fails on minor 1; "4.9.9" fails on major 4; "5.2.4" and "6.0.0" pass. A
                    // non-numeric part makes Integer.parseInt throw NumberFormatException out of
                    // this method.
                    if (versionArray.length != 3) {
                        versionOk = true;
                    } else if (Integer.parseInt(versionArray[0]) < 5) {
                        versionOk = false;
                    } else if (Integer.parseInt(versionArray[0]) == 5) {
                        if (Integer.parseInt(versionArray[1]) < 2) {
                            versionOk = false;
                        } else if (Integer.parseInt(versionArray[1]) == 2 && Integer.parseInt(versionArray[2]) < 4) {
                            versionOk = false;
                        }
                    }
                }
            }
        }
        return isSpecialDevice() && versionOk;
    }

    private static boolean isLargeScreen(Context context) {
        int layout = context.getResources().getConfiguration().screenLayout;
        // Masks out the size bits and compares them with the LARGE constant, so both large and
        // xlarge screens count.
        return (layout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Comparison is exact and case-sensitive against Build.BOARD; a null board or an empty list
     * gives false.
     */
    private static boolean isBoardInList(String[] boards) {
        String rawBoard = Build.BOARD;
        if (rawBoard == null) {
            return false;
        }
        for (String candidate : boards) {
            if (rawBoard.equals(candidate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the method above, belowVersion8 starts false, so an unparsable or missing version
     * makes the result false.
     */
    public static boolean isSpecialDeviceOldVersion() {
        boolean belowVersion8 = false;
        if (versionProperty != null && !versionProperty.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )).matcher(versionProperty);
            if (matcher.find()) {
                String versionList = matcher.group();
                if (versionList != null && !versionList.equals("")) {
                    String[] versionArray = versionList.split(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
                    // Only the first component is read: "7.5" gives 7, below 8, so true; "8.0"
                    // gives false. Splitting a non-empty string yields at least one element, so
                    // the length guard passes here.
                    if (!((versionArray.length < 1)) && Integer.parseInt(versionArray[0]) < 8) {
                        belowVersion8 = true;
                    }
                }
            }
        }
        return isSpecialDevice() && belowVersion8;
    }

    /**
     * The context from the first call decides the cached answer for every later call, so a later
     * configuration change is not seen.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (!screenCached) {
            largeScreenCached = isLargeScreen(context);
            screenCached = true;
        }

        return largeScreenCached;
    }
}
