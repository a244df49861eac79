/*
 * Builds push-notification analytics events as JSON property objects and hands them to the Sensors
 * Data SDK. Each public track method first calls buildEventJson with a numeric state value and a
 * decoded state label, then adds its own string properties under decoded keys and passes the
 * object to track2. track2 records it under one decoded event name. A JSONException while building
 * is caught and dropped, so a failed build sends nothing.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策埋点
 */
public class AnalyticsEvents {

    public static void trackPushShow(String pushHeadline, String pushSubtitle,String sessionId) {
        try {
            // Show events carry state value 1 and click events carry 2, so the two kinds differ in
            // that property as well as in their label.
            JSONObject json = buildEventJson(1, StringDecoder.decode(new byte[]{},new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), pushHeadline);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), pushSubtitle);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), sessionId);
            track2(json);

        } catch (JSONException e) {

        }
    }

    /**
     * Fills the fields shared by both push events: the label, its numeric value, and one fixed
     * decoded key with a decoded value. Callers add their own fields after this returns.
     */
    private static JSONObject buildEventJson(int activityStateValue, String activityState) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), activityState);
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), activityStateValue);
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}));
        return json;
    }

    public static void trackPushClick(String pushHeadline, String pushSubtitle,String elementContent,String sessionId) {
        try {
            JSONObject json = buildEventJson(2, StringDecoder.decode(new byte[]{},new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), pushHeadline);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), pushSubtitle);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), elementContent);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), sessionId);
            // If any put above throws, this call is skipped, so a partially filled event is never
            // tracked.
            track2(json);
        } catch (JSONException e) {
        }
    }

    /**
     * Every event goes through the SDK's shared instance under the same decoded event name.
     * Callers have already filled all properties, so nothing is added here.
     */
    private static void track2(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), properties);
        if (DebugConfig.isDebugEnabled()) {
            String tag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String content = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
