/*
 * Initializes the TTAdSdk ad library once per attempt and reports the outcome to callers. loadAd
 * uses the initStarted flag so only the first caller builds the TTAdConfig and calls init and
 * start, while callers arriving mid-attempt are parked in pendingCallbacks. When the asynchronous
 * start callback fires, dispatchResult clears the flag and answers the direct callback and every
 * parked one. logEvent pushes a consent-dependent JSON update to the running SDK, and
 * onActivityShown may request runtime permissions. PrivacyController supplies device identifiers
 * and privacy switches to the SDK.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

// Adapter for the Pangle SDK (TTAdSdk)
public class SdkInitManager extends AdBase {

    /**
     * Callbacks queued while an attempt is running; guarded by its own monitor, and as a set it
     * notifies a callback added twice only once.
     */
    private final Set<LoadCallback> pendingCallbacks = new HashSet<>();
    /**
     * True from the moment an attempt claims initialization until dispatchResult clears it.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);

    @Override
    public boolean checkCapability(int capability) {
        // Only capabilities 2 and 5 are reported as supported.
        return capability == 2 ||
                capability == 5;
    }

    @Override
    public boolean canShow(int adType) {
        // Accepts exactly ad types 2, 4, 6, 8 and 12; any other value returns false.
        return adType == 2
                || adType == 4
                || adType == 6
                || adType == 8
                || adType == 12;
    }

    @Override
    public String resolveAdCode() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public boolean isSupported() {
        return true;
    }

    @Override
    public void logEvent(boolean grantConsent) {
        // The JSON is sent through updateAdConfig, so it changes settings of an SDK that is
        // already initialized instead of building a new one.
        String configJson = buildConfigJson(grantConsent);
        TTAdConfig.Builder updateBuilder = new TTAdConfig.Builder().data(configJson);
        TTAdSdk.updateAdConfig(updateBuilder.build());
        DebugLog.logWarning(null, resolveAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + grantConsent);
    }

    @Override
    public void performLoad(Context context, AdConfig5 adConfig) {
        DebugLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passing a null callback means the result is only delivered to queued callbacks.
        loadAd(context, adConfig, null);
    }

    @Override
    public void loadAd(final Context context,
                       final AdConfig5 adConfig,
                       final LoadCallback callback) {

        // Already initializing or initialized: queue the callback or answer it at once
        if (!initStarted.compareAndSet(false, true)) {
            // Mid-attempt callers are queued; once isStarted() reports true they are answered with
            // success at once and no new init runs.
            if (callback != null && !isStarted()) {
                synchronized (pendingCallbacks) {
                    pendingCallbacks.add(callback);
                }
                DebugLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (callback != null) {
                callback.onLoadResult(true, null);
                DebugLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        DebugLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String loadParam = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The key from the config wins; the extra list is consulted only when it is null or empty.
        String appKey = adConfig.resolveAppKey();

        // Fallback: read from extra list
        if (TextUtils.isEmpty(appKey)) {
            List<String> autoList = adConfig.getExtraList(loadParam);
            if (autoList != null && autoList.size() > 0) {
                // Only the first entry of the extra list is used.
                appKey = autoList.get(0);
            }
        }

        if (TextUtils.isEmpty(appKey)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Failing here also resets initStarted, so a later loadAd can retry, and flushes
            // anything queued.
            dispatchResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            return;
        }

        // The feed position value is what the SDK receives as its app name.
        String appName = adConfig.getFeedPosition();

        // Debug mode follows adConfig.isEnabled(); the other builder values are fixed.
        TTAdConfig.Builder pangleConfig = new TTAdConfig.Builder().
            appId(appKey).
            useTextureView(true).
            appName(appName).
            titleBarTheme(1).
            allowShowNotify(true).
            debug(adConfig.isEnabled()).
            directDownloadNetworkType(4, 3, 5, 2).
                supportMultiProcess(true);
        pangleConfig.customController(new PrivacyController(context));

        // init must precede start; start reports through the callback below, not by returning.
        TTAdSdk.init(context, pangleConfig.build());

        TTAdSdk.start(new TTAdSdk.Callback() {

            @Override
            public void fail(int code, String message) {
                // The message combines the numeric error code and the SDK's text using a fixed
                // locale for formatting.
                String errorInfo = String.format(Locale.CHINA,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(code), message);
                DebugLog.logError(null, errorInfo);
                notifyCallbacks(SdkInitManager.this, false, errorInfo, callback);
            }

            @Override
            public void success() {
                // start() runs before notifying, so callers arriving afterwards take the
                // immediate-success branch.
                SdkInitManager.this.start();
                DebugLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyCallbacks(SdkInitManager.this, true, null, callback);
            }
        });
    }

    private void dispatchResult(boolean success, String error,
                                LoadCallback callback) {
        // Cleared for both outcomes, so a later loadAd call passes the compareAndSet and enters
        // the init path again.
        initStarted.set(false);
        if (callback != null) {
            // The direct callback is called outside the lock; queued ones are called while holding
            // it.
            callback.onLoadResult(success, error);
        }
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                Iterator<LoadCallback> iter = pendingCallbacks.iterator();
                while (iter.hasNext()) {
                    LoadCallback cb = iter.next();
                    cb.onLoadResult(success, error);
                }
                pendingCallbacks.clear();
            }
        }
    }

    /**
     * Static entry point used by the anonymous start callback to reach dispatchResult on the outer
     * instance.
     */
    public static void notifyCallbacks(SdkInitManager mgr, boolean success, String error,
                                       LoadCallback callback) {
        mgr.dispatchResult(success, error, callback);
    }

    /**
     * Builds the SDK config JSON array; the value depends on the given flag
     */
    private String buildConfigJson(boolean consent) {
        // Yields a one-element array holding an object with two keys, the second valued by the
        // consent flag; if a put throws first, the array stays empty and "[]" is returned.
        JSONArray configArray = new JSONArray();
        try {
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    consent ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
            configArray.put(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configArray.toString();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestRequiredPermissions(Activity activity) {
        // Each of the four checked permissions is added only if not yet granted, so the list holds
        // zero to four names.
        List<String> permissions = new ArrayList<>();

        if (activity.checkSelfPermission(
                StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(
                StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(
                StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (permissions.size() > 0) {
            String[] permArray = new String[permissions.size()];
            permissions.toArray(permArray);
            // Permissions are requested with request code 1025 and only when at least one is
            // missing.
            activity.requestPermissions(permArray, 1025);
        }
    }

    @Override
    public void onActivityShown(Activity activity) {
        super.onActivityShown(activity);
        // checkSelfPermission and requestPermissions exist from API 23, hence the version check.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRequiredPermissions(activity);
        }
        // Reset after the first shown activity, so permissions are requested at most once.
        enabled = false;
    }

    /**
     * Hands the SDK its privacy settings: alist and phone-state use are refused, while IMEI and
     * OAID values come from the app's own helpers.
     */
    public static final class PrivacyController extends TTCustomController {

        private Context appContext;

        private PrivacyController(Context context) {
            // Holding the application context rather than the passed one keeps an Activity from
            // being retained by the SDK.
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean alist() {
            return false;
        }

        @Override
        public String getDevImei() {
            return DeviceInfo.getImei(appContext);
        }

        @Override
        public String getDevOaid() {
            return AppSdk.getPrefs().getOaid();
        }

        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }
    }
}
