/*
 * Persists one JSON configuration object as a string under a single key in a PrefsStore opened on
 * the application context. saveConfig serializes with toString and overwrites the stored value,
 * and getConfig parses it back. getConfig yields an empty object when nothing is stored and null
 * when the stored text does not parse, so callers must check for null.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json配置加载器
 */
public class JsonConfigManager {
    /**
     * The store is opened in the constructor, and the key is produced by StringDecoder again on
     * each read and write.
     */
    private final PrefsStore store;

    public JsonConfigManager() {
        store = new PrefsStore(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * @return 缓存的配置 json；无缓存时为空对象，解析失败时为 null
     */
    @Nullable
    public JSONObject getConfig() {
        long before = System.currentTimeMillis();
        JSONObject cacheConfigJson;
        String cacheConfig = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty treats both null and an empty string as missing, so an absent value
        // gives an empty object instead of null.
        if (TextUtils.isEmpty(cacheConfig)) {
            cacheConfigJson = new JSONObject();
        } else {
            try {
                cacheConfigJson = new JSONObject(cacheConfig);
            } catch (JSONException e) {
                cacheConfigJson = null;
                e.printStackTrace();
            }
        }
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042831L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheConfigJson;
    }

    /**
     * 保存配置
     *
     * @param data config json -> 配置表
     */
    public void saveConfig(@NonNull JSONObject data) {
        long before = System.currentTimeMillis();
        // The whole previous configuration is replaced, not merged with the new one.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), data.toString());
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042831L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
