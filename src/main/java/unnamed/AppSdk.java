/*
 * Static hub from which the rest of the SDK reads global state. The Application comes via
 * ApplicationHolder, the debug flag via DebugConfig, and the ad config from setAppConfig,
 * alongside init flags and the app key. Persistent values (OAID, device key, user id) live in a
 * private SharedPreferences file named app_sdk and are read through the Prefs wrapper. Before
 * setAppConfig runs, the getters that depend on the config return 0 or false instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.UUID;

/**
 * SDK 全局入口：Application、调试开关、SDK 本地存储与事件上报
 */
public class AppSdk {

    /**
     * The keys below belong to this one file and are shared by AppSdk and Prefs, so renaming one
     * orphans values already stored on devices.
     */
    private static final String PREFS_NAME = "app_sdk";
    private static final String KEY_OAID = "oaid";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_DEVICE_KEY = "device_key";

    /**
     * volatile, so a value written on one thread is seen by readers on other threads; each field
     * is read and written on its own.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    private static volatile String appKey;
    private static volatile AdConfig5 appConfig;

    private AppSdk() {
    }

    /** 广告加载策略 */
    public interface Callback2 {
        String getValue();
    }

    public static Application getApplication() {
        return ApplicationHolder.getApplication();
    }

    /** The SDK config the ad framework's init builds (SdkConfigManager.getConfig); null until then. */
    public static AdConfig5 getAppConfig() {
        return appConfig;
    }

    /** The ad framework's init hands its config over here (AdService.preInit). */
    public static void setAppConfig(AdConfig5 config) {
        appConfig = config;
    }

    /** 配置里的最大重试次数（无配置时 0） */
    public static int getMaxRetryCount() {
        // Null-checked: before a config is set this returns 0.
        return appConfig == null ? 0 : appConfig.getMaxRetries();
    }

    /** SDK 已拿到配置且配置开启 */
    public static boolean isSdkEnabled() {
        // False both when no config has been set and when the config is disabled.
        return appConfig != null && appConfig.isEnabled();
    }

    /** 隐私受限期间为真：埋点先缓存，受限解除时由 PrivacyPolicyManager 回放（EventTracker3.dispatchEvent） */
    public static boolean isReady() {
        return PrivacyPolicyManager.getInstance().isAdsEnabled();
    }

    /** 内购功能模块 */
    public static ContentFunctions getInnerBuyFunction() {
        return ModuleManager.getModule(ContentFunctions.class);
    }

    /** 宿主没有给额外信息 */
    public static JSONObject getExtraInfo() {
        return null;
    }

    /** 保存的推送 token */
    public static String getPushToken() {
        return TokenStore.getToken();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Context getAppContext() {
        return getApplication();
    }

    public static String getChannelCode() {
        return ChannelUtils.getChannel(getApplication());
    }

    public static boolean isDebugBuild() {
        return DebugConfig.isDebug();
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }

    /** 0 为测试环境 */
    public static int getAppType() {
        // Maps the debug flag to an int: a debug build gives 0, any other gives 1.
        return isDebug() ? 0 : 1;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isInitializing() {
        return initializing;
    }

    /** SDK 初始化开始/结束时调用 */
    public static void setInitState(boolean initializing, boolean initialized) {
        // initializing is written first, then initialized. A reader between the two writes can see
        // the new initializing value next to the old initialized value.
        AppSdk.initializing = initializing;
        AppSdk.initialized = initialized;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static Prefs getPrefs() {
        // Builds a new wrapper on every call. Android caches SharedPreferences per file name, so
        // all the wrappers share one backing store.
        return new Prefs(getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    /** 保存取到的设备标识（OAID） */
    public static void putString(String id) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        getPrefs().prefs.edit().putString(KEY_OAID, id).apply();
    }

    public static String getPlatformId() {
        // The empty string, never null, when no OAID has been stored.
        return getPrefs().getOaid();
    }

    /** 本机的设备标识：首次取时生成并保存，之后不变 */
    public static String getDeviceKey() {
        SharedPreferences prefs = getPrefs().prefs;
        // The empty string marks a missing key, so a stored empty value would also lead to a new
        // key being generated.
        String key = prefs.getString(KEY_DEVICE_KEY, "");
        if (key.isEmpty()) {
            // A random UUID string, 36 characters including hyphens, saved so later calls return
            // the same key.
            key = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_KEY, key).apply();
        }
        return key;
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the process list cannot be read, the method assumes it is running in the main
        // process.
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // The main process is the one whose name equals the package name, so a secondary
                // process named like package:remote returns false.
                return context.getPackageName().equals(info.processName);
            }
        }
        // Also true when the current pid is not found in the list.
        return true;
    }

    public static void reportEvent(String event, JSONObject data) {
        // Calls the Sensors Analytics singleton directly; isReady is not checked on this path.
        SensorsDataAPI.sharedInstance().track(event, data);
    }

    /** SDK 本地存储 */
    public static class Prefs {
        /**
         * Private to the outer class, so AppSdk can edit it directly (putString, getDeviceKey)
         * while outside code only reads through the getters.
         */
        private final SharedPreferences prefs;

        Prefs(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getOaid() {
            return prefs.getString(KEY_OAID, "");
        }

        /**
         * Returns the empty string when no user id is stored.
         */
        public String getUserId() {
            return prefs.getString(KEY_USER_ID, "");
        }
    }
}
