/*
 * Pairs a ReportData with the time it was wrapped and with its second category, which serves as
 * the lookup key. Instances come only from create, which returns null instead of a key for null
 * data or an empty category, so callers must check the result. The key and timestamp are fixed at
 * creation and only read afterwards.
 */
package unnamed;

import android.text.TextUtils;

public class CacheKey {

    /**
     * Public and final so callers can read the wrapped report directly.
     */
    public final ReportData data;
    /**
     * Wall-clock milliseconds taken in create just before the constructor runs.
     */
    private final long timestamp;
    private final String key;

    /**
     * Private so every instance has passed the checks in create; data must be non-null because
     * getCategory2 is called on it.
     */
    private CacheKey(ReportData data, long timestamp) {
        this.timestamp = timestamp;
        this.key = data.getCategory2();
        this.data = data;
    }

    public static CacheKey create(ReportData adValue) {
        long startTime = System.currentTimeMillis();
        // Null input yields null rather than an exception.
        if (adValue == null) {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1716174042526L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // TextUtils.isEmpty counts both null and a zero-length string as empty, so neither case
        // gets a key.
        if (TextUtils.isEmpty(adValue.getCategory2())) {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1716174042526L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        CacheKey cacheKey = new CacheKey(adValue, System.currentTimeMillis());
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174042526L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    /**
     * The value is set once at construction and never changes.
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long j = timestamp;
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174042526L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * The category captured at creation, which create guarantees is neither null nor empty.
     */
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String str = key;
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174042526L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

}
