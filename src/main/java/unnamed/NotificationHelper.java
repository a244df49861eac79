/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that. isNotificationEnabled picks one of three strategies by Build.VERSION.SDK_INT: a
 * fixed true, a reflective AppOpsManager query, or NotificationManagerCompat.
 * openNotificationSettings builds an Intent whose action and extras depend first on
 * isMatchingDeviceModel and then on the SDK level. All members are static, and the only shared
 * state is the two reflective names computed at class load.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {

    /**
     * These two names are used by the reflective branch. The first is looked up as a method on
     * AppOpsManager, and the second as a field holding the op code.
     */
    private static final String appOpsMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String appOpsFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The lint warning is suppressed because each API-specific call sits inside a branch guarded
     * by SDK_INT.
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 19 the method reports enabled without querying anything.
        if (sdkInt < 19) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042710L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (sdkInt < 24) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class<?> clazz = null;
            boolean enabled;
            try {
                // Query the app-op mode of this package via reflection
                clazz = Class.forName(AppOpsManager.class.getName());
                // The lookup expects the signature (int, int, String), matching the invoke
                // arguments op value, uid and package name below.
                Method method = clazz.getMethod(appOpsMethodName, new Class[]{int.class, int.class, String.class});
                Field opField = clazz.getDeclaredField(appOpsFieldName);
                // Field.get ignores its argument for a static field. If the field were an instance
                // field, the call would throw and the catch would return false.
                int value = ((Integer) opField.get(Integer.class)).intValue();
                Object result = method.invoke(appOpsManager, value, uid, packageName);
                int mode = ((Integer) result).intValue();
                // Only MODE_ALLOWED counts as enabled. For example, MODE_IGNORED or MODE_DEFAULT
                // both yield false.
                enabled = mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042710L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042710L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        } else {
            // On API 24 and above, the answer comes straight from NotificationManagerCompat.
            boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042710L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return areNotificationsEnabled;
        }
    }

    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent();
        // NEW_TASK lets the activity start from a non-Activity context such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A model match takes precedence over every SDK-level branch below.
        if (isMatchingDeviceModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (sdkInt > 21) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        // startActivity is not guarded here, so if no activity resolves the Intent, an
        // ActivityNotFoundException reaches the caller.
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042710L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isMatchingDeviceModel() {
        long startTime = System.currentTimeMillis();
        // The comparison is exact and case-sensitive. Because equals is called on the computed
        // string, a null Build.MODEL simply yields false.
        boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042710L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }
}
