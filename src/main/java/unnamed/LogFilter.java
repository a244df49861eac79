/*
 * Decides whether a log line with a given tag should be printed, using one shared instance. A
 * static set lists every known log category, and each instance starts with all of them allowed.
 * setExcludedTags rebuilds the allowed set as the full list minus the given categories. shouldLog
 * reports true when the tag text contains the value of any allowed category.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志过滤器
 */
public class LogFilter {

    /**
     * Master list of categories, filled once in the static block below and used to reset mTags.
     */
    private static final Set<LogConfigE> sAllTags = new HashSet<LogConfigE>();

    /**
     * Categories currently allowed to print; rebuilt from sAllTags on each setExcludedTags call.
     */
    private final Set<LogConfigE> mTags = new HashSet<LogConfigE>();

    static {
        sAllTags.add(LogConfigE.USER_TAG);
        sAllTags.add(LogConfigE.AD_LOAD);
        sAllTags.add(LogConfigE.AUTO_AD_LOAD);
        sAllTags.add(LogConfigE.HIGH_ECPM);
        sAllTags.add(LogConfigE.AD_SOURCE);
        sAllTags.add(LogConfigE.AD_STATIST_LOG);
        sAllTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        sAllTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        sAllTags.add(LogConfigE.NET_REQUEST);
        sAllTags.add(LogConfigE.INNER_SENSORS_DATA);
        sAllTags.add(LogConfigE.WIND_CONTROL);
        sAllTags.add(LogConfigE.BEHAVIOR);
        sAllTags.add(LogConfigE.PUSH);

        sAllTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        sAllTags.add(LogConfigE.AD_CACHE_NOTIFY);
        sAllTags.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * Returns the shared instance through the holder class, which is initialized on first access.
     */
    public static LogFilter getInstance() {
        long start = System.currentTimeMillis();
        LogFilter instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 设置需要排除的日志
     *
     * @param tagsFilter 需要排除的日志tag集合，为空数组，则保留所有Tag日志打印
     */
    public void setExcludedTags(final LogConfigE[] tagsFilter) {
        long start = System.currentTimeMillis();
        // The set is reset to the full list first so that exclusions from an earlier call do not
        // carry over. For example, excluding PUSH and then calling again with only AD_LOAD
        // re-enables PUSH.
        mTags.clear();
        mTags.addAll(sAllTags);
        // A null or empty array leaves every category allowed.
        if (tagsFilter != null) {
            for (LogConfigE tagConfig : tagsFilter) {
                mTags.remove(tagConfig);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否需要对该tag打印
     *
     * @return 返回true表示需要打印log，false表示不需要
     */
    public boolean shouldLog(final String tag) {
        long start = System.currentTimeMillis();
        // A null tag is never printed.
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        for (LogConfigE tagConfig : mTags) {
            // This is a substring match, not equality. A tag counts if it contains a category's
            // value anywhere in its text, so one tag can match several categories, and the first
            // hit decides.
            if (tag.contains(tagConfig.getValue())) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174043356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when no allowed category value occurs in the tag, including when every category
        // has been excluded.
        return false;
    }

    /**
     * Holder idiom: sInstance is created when this nested class is first loaded, which happens on
     * the first getInstance call.
     */
    public static class InstanceHolder {

        private static final LogFilter sInstance = new LogFilter();

        private InstanceHolder() {
        }

        public static LogFilter getInstance() {
            long start = System.currentTimeMillis();
            LogFilter instance = sInstance;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Private, so only the holder creates the instance; it starts with every category allowed.
     */
    private LogFilter() {
        mTags.addAll(sAllTags);
    }
}
