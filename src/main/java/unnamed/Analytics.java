/*
 * Records app analytics through the Sensors Data SDK. initAnalytics starts the SDK, then registers
 * properties attached to every event, then writes the user profile, then reports the install.
 * Profile writes all go through sendProfile, which stamps the current time and chooses between a
 * set-once write and an overwriting write. trackEvent forwards custom events, and in debug builds
 * it also wraps the event and its properties in one JSON object for formatting.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class Analytics {

    /**
     * Sends the event to the SDK first, so the debug-only block below never affects what is
     * tracked. A JSONException in that block is swallowed.
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        if (DebugConfig.isDebug()) {
            try {
                JSONObject eventProperties = new JSONObject();
                eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(eventProperties.toString());
            } catch (JSONException e) {
            }
        }
    }

    public static void setUserProfile(Context context) {
        // A third-party channel takes priority. When it is null or empty, the packaged channel
        // from ChannelUtils is used instead.
        String channelId = ComponentManager.Companion.getInstance().getAppProvider().getThirdChannel();
        String channelId2 = ChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channelId)) {
            channelId = channelId2;
        }
        // The two profile batches sit in separate try blocks, so a failure building the first one
        // does not skip the second.
        try {
            JSONObject profileProperties = new JSONObject();
            profileProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants7.configString42);
            profileProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants7.configString62);
            profileProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId2);
            profileProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
            profileProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants7.configInt01);
            // Uses the set-once write, which the SDK applies only to properties that have no value
            // yet. Later calls therefore keep the first recorded channel and config values.
            sendProfile(profileProperties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject profileProperties2 = new JSONObject();
            profileProperties2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionCode(context, context.getPackageName()));
            profileProperties2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectUtils2.isSupported());
            // Uses an overwriting write, so the version code and support flag follow the currently
            // installed build on every call.
            sendProfile(profileProperties2, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Drops the signed-in identity from the analytics SDK (account reset). */
    public static void clearProfile() {
        SensorsDataAPI.sharedInstance().logout();
    }

    /**
     * Stores a single caller-supplied value as a set-once profile property.
     */
    public static void setProfileOnce(String profileKey) {
        try {
            JSONObject profileProperties = new JSONObject();
            profileProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profileKey);
            sendProfile(profileProperties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null WebView is ignored rather than passed to the SDK.
     */
    public static void enableWebViewTracking(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    /**
     * Adds a timestamp to the caller's own JSON object before sending it. The object therefore
     * comes back modified. Passing true selects profileSetOnce, and passing false selects
     * profileSet.
     */
    public static void sendProfile(JSONObject properties, boolean once) {
        if (properties == null) {
            return;
        }
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.formatNowDateTime());
            if (once) {
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the channel against two fixed strings. It checks hashCode first, then equals to
     * rule out hash collisions. A match on the first string gives index 0, a match on the second
     * gives index 1, and anything else gives -1. Only 0 or 1 returns true.
     */
    private static boolean isSpecialChannel() {
        String channelId = AppConstants7.configString42;
        int hashCode = channelId.hashCode();
        int matchIndex;
        if (hashCode != 1597327688) {
            if (hashCode == 1597329609 && channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                matchIndex = 1;
            } else {
                matchIndex = -1;
            }
        } else if (channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            matchIndex = 0;
        } else {
            matchIndex = -1;
        }
        return matchIndex == 0 || matchIndex == 1;
    }

    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void warmUp() {
    }

    /**
     * Call order matters here. startWithConfigOptions must run before any sharedInstance call
     * below, so that the registration, profile writes and install tracking reach a started SDK.
     */
    public static void initAnalytics(Application application) {
        String oaid = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug());
        String urlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The endpoint key is switched to the second value whenever the OAID differs from
        // configString45.
        if (!AppConstants7.configString45.equals(oaid)) {
            urlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        SAConfigOptions saConfigOptions = new SAConfigOptions(urlKey).setAutoTrackEventType(3);
        saConfigOptions.enableLog(DebugConfig.isDebug());
        // With no stored opt-in, the SDK starts with data collection disabled.
        if (!FeatureCache.getInstance().isStoredOptIn()) {
            saConfigOptions.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);
        try {
            JSONObject globalProperties = new JSONObject();
            globalProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants7.configString42);
            globalProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(application));
            globalProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionCode(application, application.getPackageName()));
            globalProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants7.configInt01);
            globalProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            // Super properties are attached by the SDK to every later event. If building them
            // throws, they are skipped, but setup continues with the profile and the install
            // event.
            SensorsDataAPI.sharedInstance().registerSuperProperties(globalProperties);
        } catch (Exception e) {
        }
        setUserProfile(application);
        trackInstall();
    }

}
