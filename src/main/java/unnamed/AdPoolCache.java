/*
 * Keeps two static, process-wide tables that gate ad reloads: the time of the last load for each
 * cache key, and a pool of limit configs keyed by group and then by platform, rebuilt from an
 * AdConfigBean. Callers record a load with recordLoadTime. Later, isCacheValid compares the
 * elapsed time against the limit, in seconds, that findPoolValue resolves from the loader's group
 * code and its ad base's platform code. Until updatePoolConfig has stored at least one group,
 * every lookup yields null. Each method also times itself with the wall clock and prints only past
 * a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdPoolCache {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /// 拉去广告的时间缓存
    private static final Map<String, Long> lastLoadTimes = new HashMap<>();
    /**
     * The outer key is a group key as text and the inner key is a platform code; updatePoolConfig
     * replaces both levels wholesale and never edits them in place.
     */
    private static final Map<String, Map<String/* name */, AdConfigBean.PlatformLimitConfig>> poolMap = new HashMap<>();

    /**
     * 检查缓存是否有效
     *
     * @param loader 加载器
     * @return 是否有效
     */
    public static boolean isCacheValid(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Without an earlier recordLoadTime for this cache key there is nothing to reuse, so the
        // method returns false before it consults the pool.
        Long lastTime = lastLoadTimes.get(loader.getCacheKey());

        if (lastTime == null) {
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getGroupCode() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long delta = end - start;
            // Prints the elapsed wall-clock time only when it exceeds the fixed threshold; every
            // method here ends its paths with the same guard.
            if (delta > 1716174042568L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        Integer limit = findPoolValue(loader, true);
        // A null limit becomes zero, so the cache then counts as valid only if no time has passed
        // since the load. For example, a limit of 30 gives 30000 ms: a load 12000 ms ago is valid,
        // and one 45000 ms ago is not.
        long limitMillis = limit != null ? limit * 1000L : 0;
        // Uses the same monotonic clock as recordLoadTime, so changes to the wall clock do not
        // shift the measured age.
        long diff = SystemClock.elapsedRealtime() - lastTime;
        boolean valid = diff <= limitMillis;

        DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getGroupCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + diff + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + valid);
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1716174042568L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return valid;
    }

    /**
     * Looks up the loader's group code and then its ad base's platform code in poolMap, and
     * returns null at the first level that is missing. isLog only controls debug output, which
     * lets hasCachedAd query quietly.
     */
    public static Integer findPoolValue(AdLoader loader, boolean isLog) {
        long start = System.currentTimeMillis();
        if (isPoolEmpty()) {
            if (isLog)
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey());
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1716174042568L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The group code is turned into text to match the string group keys; for example, a code
        // of 3 looks up the key "3".
        String code = String.valueOf(loader.getGroupCode());
        String platformCode = loader.getAdBase().resolveAdCode();

        // True when the loader runs in preload or fill mode.
        boolean isEmpty = loader.isPreloadMode() || loader.isFillMode();
        Map<String, AdConfigBean.PlatformLimitConfig> platformMap = poolMap.get(code);
        if (platformMap == null || platformMap.size() == 0) {
            if (isLog)
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey());
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1716174042568L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }


        AdConfigBean.PlatformLimitConfig platformLimit = platformMap.get(platformCode);
        if (platformLimit == null) {
            if (isLog)
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey());

            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1716174042568L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // An unrestricted platform yields no limit for preload or fill loads, while other loads
        // still get its limit.
        if (!platformLimit.restricted && isEmpty) {
            if (isLog)
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey());
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1716174042568L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (isLog) {
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformLimit.limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        }
        // The configured limit, which isCacheValid reads as seconds.
        Integer result = platformLimit.limit;
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1716174042568L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void recordLoadTime(AdLoader loader) {
        long start = System.currentTimeMillis();
        String codeKey = loader.getCacheKey();
        // Overwrites any earlier time for the key, so validity is measured from the latest load.
        lastLoadTimes.put(codeKey, SystemClock.elapsedRealtime());
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1716174042568L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the pool first, so a null config or a null group list leaves it empty and every later
     * lookup returns null.
     */
    public static void updatePoolConfig(AdConfigBean config) {
        long start = System.currentTimeMillis();
        DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        poolMap.clear();
        if (config != null) {
            List<AdConfigBean.ImpressionLimitConfig> groups = config.groups;
            if (groups != null) {
                for (AdConfigBean.ImpressionLimitConfig group : groups) {
                    Map<String, AdConfigBean.PlatformLimitConfig> platformMap = new HashMap<>();
                    for (AdConfigBean.PlatformLimitConfig item : group.items) {
                        // When a platform code repeats within a group, the later item is kept.
                        platformMap.put(item.platformCode,  item);
                    }
                    DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + group.groupKey);
                    // When a group key repeats, the later group replaces the earlier group's whole
                    // map.
                    poolMap.put(group.groupKey, platformMap);
                }
            }
        }
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1716174042568L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 是否有缓存广告
     */
    public static boolean hasCachedAd(AdLoader loader) {
        long start = System.currentTimeMillis();
        // True exactly when findPoolValue resolves a limit for this loader; no debug output is
        // written.
        Integer data = findPoolValue(loader, false);
        boolean result = data != null;
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1716174042568L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private static boolean isPoolEmpty() {
        long start = System.currentTimeMillis();
        // Empty only when no groups are stored, which makes findPoolValue return null straight
        // away.
        boolean result = poolMap.size() == 0;

        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1716174042568L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
