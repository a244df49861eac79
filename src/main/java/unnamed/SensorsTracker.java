/*
 * Sends page analytics events to Sensors Analytics. Each public method builds the same base
 * property set through buildBaseProperties, which extends PageEventTracker's base with a fixed
 * pair and, when a product is given, product fields. It then adds its own fixed value and the
 * page-entry string and hands the result to sendTrackEvent. Every event is tracked under one
 * decoded event name, so the added properties are what tell the three kinds apart. Any
 * JSONException while building properties drops that event without notice.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策埋点统计
 */
public class SensorsTracker {

    /**
     * Any JSONException thrown here reaches the caller, which swallows it, so nothing is sent.
     */
    private static JSONObject buildBaseProperties(UserInfo2.MemberInfo.MemberGoods goodConfig) throws JSONException {
        JSONObject properties = PageEventTracker.buildBaseProperties(goodConfig);

        // This pair is added whether or not a product is given.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With a null product, the config string and commodity name are left out, and only the
        // base properties plus the fixed pair remain.
        if (goodConfig != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants7.configString42);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.commodityName);
        }
        return properties;

    }

    public static void trackPageView(UserInfo2.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildBaseProperties(goodConfig);
            // If a key here matches one set by the base builder, JSONObject.put replaces the
            // earlier value.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This is reached only when every put succeeded.
            sendTrackEvent(properties);
        } catch (JSONException unused) {
        }

    }

    public static void trackPageExit(UserInfo2.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildBaseProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendTrackEvent(properties);
        } catch (JSONException unused) {
        }
    }

    public static void trackPageClick(UserInfo2.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildBaseProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendTrackEvent(properties);
        } catch (JSONException unused) {
        }
    }

    private static void sendTrackEvent(final JSONObject properties) {
        // The same event name is used for view, exit and click, so the properties alone
        // distinguish them.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

}
