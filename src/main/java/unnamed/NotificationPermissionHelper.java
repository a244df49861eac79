/*
 * Opens the system notification settings for this app and reports whether its notifications, or
 * one of its channels, are switched on, choosing the approach by device model and API level.
 * openNotificationSettings builds an intent for the current release and falls back to the
 * app-details settings screen if starting it throws. isChannelEnabled first asks
 * areNotificationsEnabled2 for the app-wide switch and checks the channel only when that passes.
 * collapseStatusBar closes the notification shade through reflection on a system service. All
 * methods are static and share only the two decoded name constants.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionHelper {
    /**
     * Name of the AppOpsManager method looked up by reflection in areNotificationsEnabled2,
     * decoded once when the class loads.
     */
    private static final String appOpsCheckMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the AppOpsManager field whose int value is passed to that method as the op code.
     */
    private static final String opPostNotificationField = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // Required because the context may not be an Activity, and starting an activity from a
        // non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The model check comes first, so that one model always gets the data-URI form, even on
        // API 26 and up.
        if (isSpecificDeviceModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= 26) {
            // Android 8.0 及以上
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // From API 26 the app is identified by package name and uid extras rather than by a
            // URI.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > 21) {
            // Android 5.1 至 7.1
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            // Android 5.0 及以下
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // API 21 and below land here, because the previous test is strictly greater than 21;
            // the app is named by a URI built from the decoded scheme and the package name.
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        try {
            // If no activity handles the chosen intent or starting it fails, the generic
            // app-details settings screen opens instead; a failure of that second start is not
            // caught.
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    /**
     * 当前机型是否需要走特殊的设置页跳转
     */
    public static boolean isSpecificDeviceModel() {
        // Exact, case-sensitive match of Build.MODEL against one decoded model name; every other
        // model returns false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL)) {
            return true;
        }
        return false;
    }

    /**
     * app 的通知推送服务是否开启
     *
     * @param context 上下文
     * @return 是否开启
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // AppOpsManager does not exist below API 19, so notifications are treated as enabled
        // there.
        if (Build.VERSION.SDK_INT < 19) {
            return true;
        }
        if (Build.VERSION.SDK_INT < 24) {
            // On API 19 to 23 the notification op is read through reflection, because the check
            // method and op constant are not part of the public SDK.
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(appOpsCheckMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opValue = appOpsClass.getDeclaredField(opPostNotificationField);

                int value = (int) opValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode returns false.
                return ((int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // A missing method or field, or a failed call, is printed and reported as disabled.
            return false;
        } else {
            // From API 24 the public compat check is used.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    public static boolean isChannelEnabled(Context context, String channelId) {
        // An app-wide off switch overrides every channel setting.
        if (!areNotificationsEnabled2(context)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            NotificationChannel channel = manager.getNotificationChannel(channelId);
            // An unknown channel id, or a channel not yet created, counts as enabled, so a check
            // made before channel creation returns true.
            if (channel == null) {
                return true;
            }

            // Only IMPORTANCE_NONE, the state a user sets by turning the channel off, returns
            // false; any other importance counts as enabled.
            if (channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            } else {
                return true;
            }

        } else {
            // Before API 26 there are no channels, so the app-wide result decides.
            return true;
        }

    }

    public static void collapseStatusBar(Context context) {
        // The service is looked up by a decoded name; if the device returns null, the method does
        // nothing.
        Object statusBarService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (statusBarService == null) return;
        try {
            Class<?> statusBarManager = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method collapse;
            // API 16 and below use one decoded method name and later releases another; both are
            // called with no arguments.
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                collapse = statusBarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Any failure in the lookup or the call is printed and swallowed, so the shade may
            // simply stay open.
            collapse.setAccessible(true);
            collapse.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
