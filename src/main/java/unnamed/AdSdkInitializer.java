/*
 * Wires a Baidu mobile ads SDK into the AdBase lifecycle. performLoad checks that an ad position
 * is configured, sets a per-process WebView data directory on Android 9+ outside the main process,
 * and initializes the SDK and calls start() only in processes named after the package. It then
 * starts the identifier SDK, whose callback logs the OAID. onActivityShown runs the
 * permission-flag pass once, while the AdBase `enabled` flag is set, and then clears it. The
 * capability and show checks answer from fixed values.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdSdkInitializer extends AdBase {

    /**
     * Stored as the preferences key that records whether the app-list permission flag has already
     * been set.
     */
    private static final String appListKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returned as-is by resolveAdCode.
     */
    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Finds the current process by matching android.os.Process.myPid() against each running app
     * process, and returns its name. It returns null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();

        if (context == null) {
            // Elapsed milliseconds since startTime are printed with a suffix string only when
            // larger than the fixed constant; the same pattern closes each method below.
            long actualTime2 = System.currentTimeMillis() - startTime;
            if (actualTime2 > 1716174043143L) {
                System.out.println(actualTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ActivityManager am = ((ActivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == android.os.Process.myPid()) {
                String result = info.processName;
                long actualTime2 = System.currentTimeMillis() - startTime;
                if (actualTime2 > 1716174043143L) {
                    System.out.println(actualTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long actualTime = System.currentTimeMillis() - startTime;
        if (actualTime > 1716174043143L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Each check that finds a permission not granted sets the matching
        // MobadsPermissionSettings flag to true; granted permissions leave their flags untouched.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // The location flag is set when either of the two checked permissions is missing, and not
        // only when both are missing.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        // The app list permission is only granted once, remembered in the preferences
        PrefsStore prefs = new PrefsStore(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String lable = appListKey;
        // Defaults to false, so on a fresh install the app-list flag is set once and the key is
        // written before setting it; later calls skip this branch.
        boolean alreadyRequested = prefs.getBoolean(lable, false);
        if (!alreadyRequested) {
            prefs.putBoolean(lable, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long actualTime = System.currentTimeMillis() - startTime;
        if (actualTime > 1716174043143L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the config's feed position as the app name and its resolved ad position as the app id,
     * and builds with the application context rather than the passed context.
     */
    private void initAdSdk(Context app, AdConfig5 adConfig) {
        long startTime = System.currentTimeMillis();

        new BDAdConfig.Builder().setAppName(adConfig.getFeedPosition()).setAppsid(adConfig.resolveAdPosition()).build(app.getApplicationContext()).init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long actualTime = System.currentTimeMillis() - startTime;
        if (actualTime > 1716174043143L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityShown(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivityShown(activity);
        // The permission pass needs Activity.checkSelfPermission, which exists only from API 23
        // (M), hence the version guard.
        if (enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(activity);
            }
        }
        // Cleared on every call, even when the pass was skipped for an older API, so later
        // activities do not repeat it until something sets `enabled` again.
        enabled = false;
        long actualTime = System.currentTimeMillis() - startTime;
        if (actualTime > 1716174043143L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void performLoad(Context context, AdConfig5 adConfig) {
        long startTime = System.currentTimeMillis();

        // Without an app id the SDK cannot be initialized, so the load stops here after logging,
        // and neither start() nor the identifier SDK runs.
        if (TextUtils.isEmpty(adConfig.resolveAdPosition())) {
            DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long actualTime2 = System.currentTimeMillis() - startTime;
            if (actualTime2 > 1716174043143L) {
                System.out.println(actualTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String processName = AppUtils4.getProcessName(context);
        // From Android 9 (P) WebView refuses to share one data directory across processes, so any
        // process other than the main one gets its own suffix based on its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !context.getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
        // Matches the main process and its "package:name" sub-processes; in any other process
        // start() is not called.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initAdSdk(context, adConfig);
            start();
        }

        try {

            // Runs whether or not the ad SDK was initialized above. Any Throwable, including one
            // from a missing identifier library, is caught and printed so loading still finishes.
            // The integer result is only logged.
            int r = MdidSdkHelper.InitSdk(AppSdk.getApplication(), true, (boolean b, IdSupplier idSupplier1) -> {
                long startTime2 = System.currentTimeMillis();

                IdSupplier idSupplier = idSupplier1;
                if (idSupplier != null) {
                    String oaid = idSupplier.getOAID();
                    DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
                }
                long actualTime2 = System.currentTimeMillis() - startTime2;
                if (actualTime2 > 1716174043143L) {
                    System.out.println(actualTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + r);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        long actualTime = System.currentTimeMillis() - startTime;
        if (actualTime > 1716174043143L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkCapability(int type) {
        long startTime = System.currentTimeMillis();

        // For example, type 6 or 5 gives true and every other value, such as 4, gives false.
        boolean res = type == 6 || type == 5;
        long actualTime = System.currentTimeMillis() - startTime;
        if (actualTime > 1716174043143L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String resolveAdCode() {
        long startTime = System.currentTimeMillis();

        String adCodeFormConfig = configKey;
        long actualTime = System.currentTimeMillis() - startTime;
        if (actualTime > 1716174043143L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCodeFormConfig;
    }

    @Override
    public boolean canShow(int adType) {
        long startTime = System.currentTimeMillis();

        long actualTime = System.currentTimeMillis() - startTime;
        if (actualTime > 1716174043143L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad-type check is made; every adType is reported as showable.
        return true;
    }
}
