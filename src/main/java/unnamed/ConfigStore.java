/*
 * Stores one JSON string in an MMKV store and parses it back into an AdStatsData object with
 * fastjson; saveConfig and readJson use the same store name and key, so loadConfig sees whatever
 * saveConfig last wrote.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

/**
 * 以 JSON 形式存储配置
 */
public class ConfigStore {

    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String jsonKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static AdStatsData loadConfig() {
        String config = readJson();
        try {
            // Unparseable content makes this return null, so callers must handle a null config.
            return JSON.parseObject(config, AdStatsData.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveConfig(String data) {
        MMKV mmkv = MmkvManager.getInstance()
                .getMmkv(storeName);
        if (mmkv != null) {
            mmkv.encode(jsonKey, data);
        }
    }

    public static String readJson() {
        MMKV mmkv = MmkvManager.getInstance()
                .getMmkv(storeName);
        if (mmkv != null) {
            // The empty-string default means a missing key reads the same as an unavailable store.
            return mmkv.decodeString(jsonKey, "");
        }
        return "";
    }
}
