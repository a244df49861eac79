/*
 * Keeps one process-wide map from ad source ID to AdSourceIDConfig, loaded by init from
 * AdConfigStore and read through getInstance. init must run, directly or through reinit or clear,
 * before getInstance, which throws IllegalStateException while no instance exists. After each load
 * the whole map is written to DebugLog. Each method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on the first init; nothing here sets it back to null, so getInstance stops throwing
     * once init has run.
     */
    private static AdSourceConfigManager instance;
    /**
     * Swapped for a newly loaded map on each init; the getters treat null as an empty map.
     */
    private Map<String, AdSourceIDConfig> adSourceConfigs = new HashMap();

    private AdSourceConfigManager() {}

    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        instance.adSourceConfigs = AdConfigStore.loadAdSourceIdConfigs();
        String message = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        // The full map is appended, so the logged message grows with the number of configs.
        message += instance.adSourceConfigs.toString();
        DebugLog.logDebugChunked(logTag, message);
        long elapsedTime = System.currentTimeMillis() - startTime;
        // The same constant and check close every method in this class.
        long threshold = 1716174042526L;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Empties the old map in place first, so a caller still holding it from getAdSourceConfigs
     * sees it empty, then reinit installs the map the store returns.
     */
    public static void clear() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            instance.adSourceConfigs.clear();
        }
        reinit();
        long elapsedTime = System.currentTimeMillis() - startTime;
        long threshold = 1716174042526L;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reloads through init with a null context.
     */
    public static void reinit() {
        long startTime = System.currentTimeMillis();
        init(null);
        long elapsedTime = System.currentTimeMillis() - startTime;
        long threshold = 1716174042526L;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public static AdSourceConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            long threshold = 1716174042526L;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            throw exception;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        long threshold = 1716174042526L;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns the field itself, not a copy, so caller edits change what getAdSourceConfig sees; a
     * null field yields a fresh empty map that is not stored.
     */
    public Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> result;
        if (adSourceConfigs == null) {
            result = new HashMap<>();
            long elapsedTime = System.currentTimeMillis() - startTime;
            long threshold = 1716174042526L;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        result = adSourceConfigs;
        long elapsedTime = System.currentTimeMillis() - startTime;
        long threshold = 1716174042526L;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null when no map is loaded, when the ID is absent, or when it maps to null; with a
     * map holding only key A, asking for B returns null from the containsKey branch.
     */
    public AdSourceIDConfig getAdSourceConfig(String adSourceID) {
        long startTime = System.currentTimeMillis();
        if (adSourceConfigs == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            long threshold = 1716174042526L;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        if (!adSourceConfigs.containsKey(adSourceID)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            long threshold = 1716174042526L;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig config = adSourceConfigs.get(adSourceID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        long threshold = 1716174042526L;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return config;
    }
}
