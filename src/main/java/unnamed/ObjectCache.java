/*
 * Keeps ReportData objects by string key in one process-wide, lazily created instance backed by a
 * Gson LinkedTreeMap, which iterates in insertion order. A lookup with a null or empty key returns
 * null without touching the map. Each method times its work and prints only when the time passes a
 * fixed bound. The map is not synchronized, so concurrent put and get calls need outside
 * coordination.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class ObjectCache {

    private LinkedTreeMap<String, ReportData> cache = new LinkedTreeMap<>();

    /**
     * Double-checked locking on the volatile field; the finally block runs the timing check even
     * if construction throws.
     */
    public static ObjectCache getInstance() {
        long saveTime = System.currentTimeMillis();
        ObjectCache objectCache;
        try {
            if (instance == null) {
                synchronized (ObjectCache.class) {
                    if (instance == null) {
                        instance = new ObjectCache();
                    }
                }
            }
            objectCache = instance;
        } finally {
            long elapsed = System.currentTimeMillis() - saveTime;
            if (elapsed > 1716174042603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return objectCache;
    }

    private static volatile ObjectCache instance;

    /**
     * Both an empty key and a missing entry give null, so callers cannot tell the two cases apart.
     */
    public ReportData get(String key) {
        long saveTime = System.currentTimeMillis();
        ReportData reportData;
        if (TextUtils.isEmpty(key)) {
            reportData = null;
        } else {
            reportData = cache.get(key);
        }
        long elapsed = System.currentTimeMillis() - saveTime;
        if (elapsed > 1716174042603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportData;
    }

    /**
     * Replaces any existing entry for the key; the key is not checked for emptiness here, unlike
     * in get.
     */
    public void put(String key, ReportData reportData) {
        long saveTime2 = System.currentTimeMillis();
        cache.put(key, reportData);
        long elapsed = System.currentTimeMillis() - saveTime2;
        if (elapsed > 1716174042603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
