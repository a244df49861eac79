/*
 * A process-wide singleton that keeps an ad timeout in milliseconds and a stored count, both
 * backed by one MMKV instance. saveConfig parses a JSON list of AdConfig, updates the timeout in
 * memory at once, and writes the raw JSON later on TaskExecutor. getTimeoutMs parses the stored
 * JSON only while no timeout is known yet, and returns 12000 when nothing matches. getCount and
 * setCount keep the count in memory on top of its MMKV key.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 超时时间缓存
 */
public class TimeoutConfigCache {

    private static final int DEFAULT_TIMEOUT_MS = 12000;

    private static final String KEY_CONFIG_JSON_UNUSED = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_CONFIG_JSON = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * -1 means no timeout has been found yet; a matching config replaces it with its timeout times
     * 1000.
     */
    private int timeoutMs = -1;

    /**
     * Null means the count has not yet been read from MMKV.
     */
    private Integer cachedCount = null;
    private final MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private TimeoutConfigCache() {
    }

    private void saveJson(String json) {
        // A failed write is swallowed, so whatever JSON was stored before stays in place.
        try {
            mmkv.encode(KEY_CONFIG_JSON, json);
        } catch (Exception ignored) {

        }
    }

    private void updateTimeout(List<TimeoutConfig.AdConfig> adConfigs) {
        // The break only leaves the group loop, so every config is still checked and the last one
        // with a matching group wins. For example, two matching configs with timeouts 5 and 8
        // leave 8000. If none match, timeoutMs keeps its old value.
        for (TimeoutConfig.AdConfig adConfig : adConfigs) {
            String[] groups = adConfig.getUserGroups();
            for (String group : groups) {
                if (SignatureCodec.matchesCurrentDigit(group)) {
                    timeoutMs = adConfig.timeout * 1000;
                    break;
                }
            }
        }
    }

    public static TimeoutConfigCache getInstance() {
        return InstanceHolder.getInstance();
    }


    public int getTimeoutMs() {

        // Stored JSON is read only while the timeout is still -1, so a saveConfig made earlier in
        // the same process takes precedence over it.
        if (timeoutMs == -1) {
            String json = mmkv.decodeString(KEY_CONFIG_JSON, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    // A parse error is swallowed and the timeout stays -1, which leads to the
                    // fallback below.
                    List<TimeoutConfig.AdConfig> adConfigs = JSON.parseArray(json, TimeoutConfig.AdConfig.class);
                    if (adConfigs != null) {
                        updateTimeout(adConfigs);
                    }
                } catch (Exception e) {
                }
            }
        }
        if (timeoutMs == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // The fallback is 12 seconds, the same as DEFAULT_TIMEOUT_MS.
            return 1000 * 12;
        } else {
            String timeoutStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs + StringDecoder.decode(new byte[]{}, new byte[]{});

            return timeoutMs;
        }
    }

    /**
     * 获取缓存的次数
     */
    public int getCount() {
        if (cachedCount == null) {
            // MMKV is read only once; -1 is returned when no count has been stored.
            cachedCount = mmkv.decodeInt(KEY_COUNT, -1);
        }
         return cachedCount;
    }


    public void saveConfig(String json) {
        // Null or empty JSON changes neither memory nor storage.
        if(!TextUtils.isEmpty(json)) {
            try {
                List<TimeoutConfig.AdConfig> adConfigs = JSON.parseArray(json, TimeoutConfig.AdConfig.class);
                if (adConfigs != null) {
                    updateTimeout(adConfigs);
                }
            } catch (Exception e) {
            }
            // 保存到本地
            TaskExecutor.getInstance().execute(() -> saveJson(json));
        }
    }

    public void setCount(int count) {
        cachedCount = count;
        // The memory value is set first, so later getCount calls skip the MMKV read.
        mmkv.encode(KEY_COUNT, count);
    }

    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation creates the single instance exactly once.
     */
    public static final class InstanceHolder {
        private static final TimeoutConfigCache instance = new TimeoutConfigCache();

        private InstanceHolder() {
        }

        public static TimeoutConfigCache getInstance() {
            return InstanceHolder.instance;
        }
    }

}
