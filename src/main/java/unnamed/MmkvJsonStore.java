/*
 * Saves, loads and removes string values in one named MMKV store, taking the key and value from
 * fields of a JSONObject parameter. Each stored key is the parameter's key with a fixed prefix in
 * front. Loading falls back to the app's SharedPreferences when MMKV returns the default value.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class MmkvJsonStore {

    /**
     * The name of the MMKV instance that all three methods use.
     */
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{},new byte[]{});

    public static void removeCachedValue(JSONObject jsonParam) {
        // A missing field makes optString return an empty string, so the prefix alone becomes the
        // key.
        String key = jsonParam.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        MMKV store = MmkvManager.getInstance().getMmkv(STORE_NAME);
        // If the manager returns no store, the call does nothing.
        if (store != null) {
            store.remove(StringDecoder.decode(new byte[]{},new byte[]{}) + key);
        }
    }

    public static boolean saveCachedValue(JSONObject jsonParam) {
        String key = jsonParam.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String value = jsonParam.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        MMKV store = MmkvManager.getInstance().getMmkv(STORE_NAME);
        if (store != null) {
            // Returns MMKV's own write result, and false when there is no store.
            return store.encode(StringDecoder.decode(new byte[]{},new byte[]{}) + key, value);
        }
        return false;
    }

    public static String loadCachedValue(JSONObject jsonParam) {
        String key = jsonParam.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String defaultValue = jsonParam.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
        MMKV store = MmkvManager.getInstance().getMmkv(STORE_NAME);
        String result = "";
        if (store != null) {
            result = store.decodeString(StringDecoder.decode(new byte[]{},new byte[]{}) + key, defaultValue);
        }
        // A stored value equal to the default, or a missing entry, triggers the preferences
        // lookup. With no store, the result stays empty. So with a non-empty default such as "x",
        // the empty result does not equal the default and is returned without the fallback.
        if (defaultValue.equals(result)) {
            return PrefsHelper.openPrefsFirst(AppUtils3.getApplication())
                    .getString(StringDecoder.decode(new byte[]{},new byte[]{}) + key, defaultValue);
        }
        return result;
    }

}
