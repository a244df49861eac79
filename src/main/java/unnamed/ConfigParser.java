/*
 * Turns JSON into config objects. parseConfig builds an AdConfig and parseExtendedConfig builds an
 * ApiResponse3, which fillConfig accepts as an AdConfig; both fill the shared fields through
 * fillConfig. fillConfig hands the nested object to parseSubConfig and arrays to parseStringList,
 * which parseTypeLists also uses for a raw JSON string. Every method times itself and prints the
 * elapsed milliseconds only when they exceed a fixed threshold. The three public methods also log
 * their result, serialized with fastjson, in debug builds.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    /**
     * Uses opt* getters, so missing keys fall back to defaults instead of throwing: enabled true,
     * priority 0, weight 1, preload false, reportEnabled false, delayMillis 0, and an empty string
     * from optString.
     */
    private static void fillConfig(AdConfig adConfig, JSONObject jsonObject) {
        // The same timing pattern runs in every method here: two clock reads, and a print of cost
        // plus a decoded suffix only above the threshold.
        long logTimeStart = System.currentTimeMillis();
        // On null input adConfig keeps whatever values its own field initializers gave it.
        if (jsonObject == null) {
            long cost = System.currentTimeMillis() - logTimeStart;
            if (cost > 1716174042721L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adConfig.placementId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adConfig.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        adConfig.priority = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        adConfig.weight = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // config stays null when the nested object is absent, because parseSubConfig returns null
        // for null input.
        adConfig.config = parseSubConfig(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        adConfig.preload = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        adConfig.sourceName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adConfig.reportEnabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // tags is never null, since parseStringList always returns a list, empty when the array is
        // missing.
        adConfig.tags = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        adConfig.delayMillis = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long cost = System.currentTimeMillis() - logTimeStart;
        if (cost > 1716174042721L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a non-null ApiResponse3 even for null input; only the fields set below are added to
     * the ones fillConfig sets.
     */
    public static ApiResponse3 parseExtendedConfig(JSONObject jsonObject) {
        long logTimeStart = System.currentTimeMillis();
        ApiResponse3 config = new ApiResponse3();
        if (jsonObject != null) {
            fillConfig(config, jsonObject);
            config.active = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.title = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.description = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.imageUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.visible = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.locked = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // Assigns expireTime only when the key is present, so an absent key keeps
            // ApiResponse3's own initial value rather than overwriting it with 0.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                config.expireTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }
            config.force = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.token = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.name = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.labels = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.author = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.category = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The fastjson serialization of the whole object runs only in debug builds, so release
        // builds do not pay for it.
        if (AppSdk.isDebugBuild()) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long cost = System.currentTimeMillis() - logTimeStart;
        if (cost > 1716174042721L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns null for a missing object; otherwise returns an ExtraInfo with ready defaulting to
     * false and createTime to 0.
     */
    private static ExtraInfo parseSubConfig(JSONObject jsonObject) {
        long logTimeStart = System.currentTimeMillis();
        ExtraInfo config = null;
        if (jsonObject == null) {
            long cost = System.currentTimeMillis() - logTimeStart;
            if (cost > 1716174042721L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
        config = new ExtraInfo();
        config.ready = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.createTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long cost = System.currentTimeMillis() - logTimeStart;
        if (cost > 1716174042721L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Unlike parseExtendedConfig, passes null input straight to fillConfig, which returns early,
     * so the result is still a non-null AdConfig.
     */
    public static AdConfig parseConfig(JSONObject jsonObject) {
        long logTimeStart = System.currentTimeMillis();
        AdConfig config = new AdConfig();
        fillConfig(config, jsonObject);
        if (AppSdk.isDebugBuild()) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long cost = System.currentTimeMillis() - logTimeStart;
        if (cost > 1716174042721L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Collects the array's elements as strings and drops empty ones. For example, ["a", "", "b"]
     * gives [a, b], and a number element 5 becomes "5" through optString. A null or empty array
     * yields an empty ArrayList, never null.
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        long logTimeStart = System.currentTimeMillis();
        List<String> list = new ArrayList<String>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String id = jsonArray.optString(i);
                if (!TextUtils.isEmpty(id)) {
                    list.add(id);
                }
            }
        }
        long cost = System.currentTimeMillis() - logTimeStart;
        if (cost > 1716174042721L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public static ConfigResponse parseTypeLists(String json) {
        long logTimeStart = System.currentTimeMillis();
        // Null or empty text returns null, unlike the other parse methods, so callers must check
        // for it.
        if (TextUtils.isEmpty(json)) {
            long cost = System.currentTimeMillis() - logTimeStart;
            if (cost > 1716174042721L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConfigResponse config = new ConfigResponse();
        try {
            // If the text is not valid JSON, this constructor throws before any list is assigned.
            // The ConfigResponse is then returned with its lists at their initial values.
            JSONObject jsonObject = new JSONObject(json);
            config.items = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.tags = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.ids = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppSdk.isDebugBuild()) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long cost = System.currentTimeMillis() - logTimeStart;
        if (cost > 1716174042721L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
