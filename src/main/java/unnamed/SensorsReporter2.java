/*
 * Builds JSON events that share a set of common fields and sends each one through the shared
 * SensorsDataAPI instance under one decoded event name. buildEventJson writes the name, a level (1
 * for trackEvent3, 2 for trackEvent2), the static distinctId and a path. The public methods then
 * add their own fields and call sendEvent. Because distinctId is read each time an event is built,
 * setDistinctId or resetDistinctId only affects events built afterwards.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsReporter2 {

    /**
     * This static id is shared by all callers, starts as a decoded value and is copied into every
     * event built.
     */
    private static String distinctId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Builds a level 1 event with key2 as its path, then adds key and value under two decoded
     * field names.
     */
    public static void trackEvent3(String key, String value, String key2) {
        JSONObject eventJson = buildEventJson(1,
                StringDecoder.decode(new byte[]{}, new byte[]{}), key2);
        // JSONObject.put declares a checked JSONException, so a failure here is printed, the rest
        // of the puts are skipped and the partly filled event is still sent.
        try {
            eventJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), key);
            eventJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(eventJson);
    }

    public static void resetDistinctId() {
        // Replaces the id with a decoded value, so events built afterwards carry that id again.
        distinctId = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    // 上报一个参数事件
    public static void trackEvent2(String name, String value) {
        // The value becomes the path. For example, trackEvent2("a", "") makes buildEventJson
        // substitute its decoded default path.
        JSONObject eventJson = buildEventJson(2,
                StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        try {
            eventJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(eventJson);
    }

    // 内部通用发送方法
    private static void sendEvent(JSONObject eventJson) {
        // 发送到神策
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), eventJson);

        // The event is already tracked above, and this branch only runs when debug mode is on to
        // pretty-print it with JsonUtils.formatJson behind a decoded prefix.
        if (DebugConfig.isDebugEnabled()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String prefix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String formattedJson = JsonUtils.formatJson(eventJson.toString());
            String logMessage = prefix + formattedJson;
        }
    }

    public static void setDistinctId(String newId) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String fullMessage = message + newId;

        // The id is stored as given. With org.json, putting a null value removes the key, so a
        // null id leaves that field out of later events.
        distinctId = newId;
    }

    // 构造事件 JSON，包含公共字段
    private static JSONObject buildEventJson(int level, String name, String path) {
        // Each call builds a new object, so events never share field maps.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), name);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), distinctId);
            // A null or empty path is replaced by a decoded default, so the path field is always
            // present when this put succeeds.
            if (path == null || path.isEmpty()) {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), path);
            }
        } catch (Exception e) {
            // If a put fails, the fields added before it are kept and the partial object is still
            // returned and sent.
            e.printStackTrace();
        }
        return json;
    }
}
