/*
 * Each method builds a JSONObject with one property and sends it through Analytics.sendProfile
 * with false as the second argument. reportNetworkState picks one of three values: the environment
 * check passing wins first, then whether FeatureCache reports the feature as available, otherwise
 * a third value. reportNetworkState, reportMessage and reportNonEmpty swallow any exception;
 * reportEvent and reportFlag catch only JSONException.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点报表工具类4
 */
public class EventReporter4 {

    /**
     * 按环境检查结果上报状态
     */
    public static void reportNetworkState() {
        try {
            String result;
            boolean allChecked = EnvironmentChecker2.checkAll(AppUtils3.getApplication());
            // FeatureCache is consulted only when the environment check fails, so a passing check
            // hides the feature state.
            if (allChecked) {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (FeatureCache.getInstance().isFeatureAvailable()) {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            JSONObject event = new JSONObject();
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            Analytics.sendProfile(event, false);
        } catch (Exception ignored) {
        }
    }

    /**
     * 上报字符串属性
     *
     * @param message 属性值
     */
    public static void reportMessage(String message) {
        try {
            JSONObject event = new JSONObject();
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            Analytics.sendProfile(event, false);
        } catch (Exception ignored) {
        }
    }

    /**
     * 上报字符串属性
     *
     * @param category 属性值
     */
    public static void reportEvent(String category) {
        try {
            JSONObject event = new JSONObject();
            // Only JSONException is caught here, so an exception from Analytics.sendProfile
            // reaches the caller.
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
            Analytics.sendProfile(event, false);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报布尔属性
     *
     * @param flag 属性值
     */
    public static void reportFlag(boolean flag) {
        try {
            JSONObject event = new JSONObject();
            // The flag is stored as a JSON boolean, not as a string.
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            Analytics.sendProfile(event, false);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报不为空的属性
     *
     * @param value 属性值，为空时不上报
     */
    public static void reportNonEmpty(String value) {
        // Null and "" are skipped, but a whitespace-only value is still reported.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            Analytics.sendProfile(event, false);
        } catch (Exception ignored) {
        }
    }
}
