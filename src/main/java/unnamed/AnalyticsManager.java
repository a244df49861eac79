/*
 * Singleton that builds event payloads and posts them through JsonRequestApi behind a privacy
 * gate. While PrivacyPolicyManager.isAdsEnabled() returns true, dispatch queues each call as a
 * PendingEvent instead of sending, and the constructor skips collecting the Android ID and device
 * info. flushPending(false) collects them and replays the queue through sendEvent. A JSON config
 * store, guarded by synchronizing on jsonStore, is merged into one kind of payload and can be
 * merged into, read, trimmed and cleared from outside.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsManager {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Every read and write of this store synchronizes on the object itself, so read-modify-save
     * sequences do not interleave.
     */
    private final JsonConfigManager jsonStore;
    /**
     * Holds the stored date string that isSameDay compares against.
     */
    private final KeyValueStore dateStore;
    /**
     * Must be set before buildDeviceInfo runs, because that method adds it only when non-empty;
     * the constructor and flushPending both assign it first.
     */
    private String channel = null;
    /**
     * Created lazily by enqueue and emptied only by flushPending(false).
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Stays null until privacy allows collection, then holds an unmodifiable map built by
     * buildDeviceInfo.
     */
    private Map<String, Object> deviceInfo;
    private SimpleDateFormat dateFormat;

    /**
     * Keeps the action, event tag and payload of a held-back call so flushPending can replay it
     * through the same routing.
     */
    public class PendingEvent {
        public String type;
        public String tag;
        public JSONObject payload;
        public PendingEvent(String type, String tag, JSONObject payload) {
            this.type = type;
            this.tag = tag;
            this.payload = payload;
        }
    }

    /**
     * Routes by action: one action builds a full payload and posts it with postRequestWithAction
     * without the callbacks; two others copy only the caller's data and use postRequest or
     * postCachedRequest with the callbacks; any other action sends nothing. A JSONException is
     * printed and drops the event.
     */
    private void dispatch(String action, String event, JSONObject data, RequestCallbacks.SuccessListener<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        if ((PrivacyPolicyManager.getInstance().isAdsEnabled())) {
            // Held back until flushPending replays it
            enqueue(action, event, data);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                // The payload is layered in order: device info, then the stored config under the
                // store lock, then the caller's data, then network and date fields.
                JSONObject payload = new JSONObject(deviceInfo);
                synchronized (jsonStore) {
                    ReportUtils.copyJsonObject(jsonStore.getConfig(), payload);
                }
                ReportUtils.copyJsonObject(data, payload);

                String currentNetwork = NetworkTypeHelper.getNetworkName(AppSdk.getApplication());
                // The first field records whether the network name equals a fixed value, the
                // second the name itself, the third whether today matches the stored date.
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentNetwork.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentNetwork);
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSameDay(System.currentTimeMillis()));

                // When the payload already has a certain key and deviceInfo holds one too, the
                // deviceInfo value is written over whatever the config or data supplied.
                if (payload.has(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                        this.deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                new JsonRequestApi(AppSdk.getApplication()).postRequestWithAction(event, payload, null, null);
            } else {
                JSONObject finalPayload = new JSONObject();
                ReportUtils.copyJsonObject(data, finalPayload);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    new JsonRequestApi(AppSdk.getApplication()).postRequest(finalPayload, onSuccess, onError);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    new JsonRequestApi(AppSdk.getApplication()).postCachedRequest(finalPayload, onSuccess, onError);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Gathers SDK versions from the AppComponent module, OS release, manufacturer, model, app
     * version, screen size and channel; failures to read the module or package are caught, so
     * those fields are simply left out.
     */
    private Map<String, Object> buildDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> info = new HashMap<>();
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            AppComponent sdkConfig = ModuleManager.getModule(AppComponent.class);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getSdkVersionName());
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getSDKVersionCode());
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getSDKVersionCode());
        } catch (Exception ignored) {
        }
        // A null release is replaced by a fixed value.
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE);
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportUtils.getNormalizedManufacturer());
        String device = Build.MODEL;
        // An empty model gets a fixed value; otherwise the model is trimmed of surrounding
        // whitespace.
        if (TextUtils.isEmpty(device)) {
            device = StringDecoder.decode(new byte[]{}, new byte[]{});
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), device);
        } else {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), device.trim());
        }
        try {
            PackageInfo pkgInfo = AppSdk.getApplication().getPackageManager().getPackageInfo(AppSdk.getApplication().getPackageName(), 0);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pkgInfo.versionName);
        } catch (Exception e) {
            DebugLog.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logException(logTag, e);
        }
        // Metrics give a fallback size; on API 17 and later getRealSize replaces it with the full
        // display size, including areas the metrics may exclude.
        DisplayMetrics metrics = AppSdk.getApplication().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) AppSdk.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                width = realSize.x;
                height = realSize.y;
            }
            // ReportUtils picks between width and height by the display rotation, so these two
            // entries follow the screen orientation.
            info.put(StringDecoder.decode(new byte[]{21, 74, 82, 68, 84, 86, 95, 111, 71, 89, 85, 77, 89}, new byte[]{}), ReportUtils.selectIfNotZeroOrTwo(rotation, width, height));
            info.put(StringDecoder.decode(new byte[]{21, 74, 82, 68, 84, 86, 95, 111, 88, 85, 88, 94, 89, 66}, new byte[]{}), ReportUtils.selectIfZeroOrTwo(rotation, width, height));
        } catch (Exception e) {
            // If the window manager lookup fails, the metrics size is stored under separate keys
            // instead of the rotation-based pair.
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }
        if (!TextUtils.isEmpty(channel)) {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        }
        // Wrapped unmodifiable so the shared map cannot be altered after it is published.
        Map<String, Object> result = Collections.unmodifiableMap(info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean isSameDay(long timestampMillis) {
        long startTime = System.currentTimeMillis();
        String storedDate = dateStore.getStoredValue();
        // With no stored date, any timestamp counts as the same day.
        if (TextUtils.isEmpty(storedDate)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (dateFormat == null) {
            // Created on first use with the default locale, and reused afterwards.
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        // The formatted timestamp must equal the stored string exactly: a stored value matching
        // today's formatted date gives true, yesterday's gives false.
        boolean result = storedDate.equals(dateFormat.format(Long.valueOf(timestampMillis)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    private void sendEvent(String action, String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // This route never carries success or error callbacks.
        dispatch(action, event, data, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {
        /**
         * Built on first access to the holder class, which the JVM performs once across threads;
         * privacy state at that moment decides whether the constructor gathers device info.
         */
        private static final AnalyticsManager INSTANCE = new AnalyticsManager();
        private InstanceHolder() {}
        public static AnalyticsManager getInstance() {
            long startTime = System.currentTimeMillis();
            AnalyticsManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    public static AnalyticsManager getInstance() {
        long startTime = System.currentTimeMillis();
        AnalyticsManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The queue has no size limit, so it grows until flushPending(false) clears it.
     */
    private void enqueue(String action, String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (pendingEvents == null) pendingEvents = new ArrayList<>();
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(action, event, data));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void reportEvent(String eventTag) {
        long startTime = System.currentTimeMillis();
        // Sends an empty JSONObject under a fixed action with the tag as event.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventTag, new JSONObject());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void trackEvent(String eventTag, JSONObject params) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventTag, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void sendWithCallback(JSONObject data, RequestCallbacks.SuccessListener<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // Passes the callbacks on, though only the postRequest and postCachedRequest routes use
        // them; the event is null.
        dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendNow(JSONObject data) {
        long startTime = System.currentTimeMillis();
        // Same fixed-action route as sendWithCallback but with no callbacks.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public interface Keys {
        String FIRST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void mergeStore(JSONObject incoming) {
        long startTime = System.currentTimeMillis();
        // A null input leaves the store untouched.
        if (incoming == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The whole read, merge and save happens under one lock so concurrent merges do not lose
        // each other's keys.
        synchronized (jsonStore) {
            JSONObject config = jsonStore.getConfig();
            ReportUtils.mergeJsonIgnoreCase(incoming, config);
            jsonStore.saveConfig(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getStoredData() {
        long startTime = System.currentTimeMillis();
        JSONObject config;
        // The lock covers only the fetch; what the caller does with the returned object afterwards
        // happens outside it.
        synchronized (jsonStore) {
            config = jsonStore.getConfig();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public void removeStoredKey(String key) {
        long startTime = System.currentTimeMillis();
        // Read, remove and save happen under one lock, so a concurrent merge cannot be overwritten
        // by a stale copy.
        synchronized (jsonStore) {
            JSONObject config = jsonStore.getConfig();
            config.remove(key);
            jsonStore.saveConfig(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearStore() {
        long startTime = System.currentTimeMillis();
        synchronized (jsonStore) {
            // Saves an empty object in place of whatever was stored.
            jsonStore.saveConfig(new JSONObject());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AnalyticsManager() {
        // Privacy state is read once here; if collection is not allowed yet, channel and
        // deviceInfo wait for flushPending(false).
        if (!PrivacyPolicyManager.getInstance().isAdsEnabled()) {
            channel = DeviceInfo.getAndroidId(AppSdk.getApplication());
            deviceInfo = buildDeviceInfo();
        }
        jsonStore = new JsonConfigManager();
        dateStore = new KeyValueStore();
    }

    public void flushPending(boolean adsEnabled) {
        long startTime = System.currentTimeMillis();
        // Only false starts collection and replay; dispatch still checks PrivacyPolicyManager
        // itself for every replayed event.
        if (!adsEnabled) {
            // Channel and device info are refreshed before replaying so the replayed events carry
            // device data.
            channel = DeviceInfo.getAndroidId(AppSdk.getApplication());
            deviceInfo = buildDeviceInfo();

            if (this.pendingEvents != null) {
                synchronized (this.pendingEvents) {
                    // Events are replayed in the order they were queued, and the queue is cleared
                    // only after all have been passed to sendEvent.
                    for (AnalyticsManager.PendingEvent pe : this.pendingEvents) {
                        sendEvent(pe.type, pe.tag, pe.payload);
                    }
                    this.pendingEvents.clear();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
