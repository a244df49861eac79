/*
 * Keeps loaded ad loaders in per-key sorted sets, a ConcurrentSkipListSet of CacheEntry2 per key
 * inside a ConcurrentHashMap, and hands them out again on request. Loaders arrive through
 * putLoader or through putLoaders and addLoaders. putLoader wraps a loader's cache loader in a new
 * entry and may trim the set. putLoaders and addLoaders merge a batch and then always trim. Read
 * paths such as takeLoader, takeTwoLoaders, hasLoaderMatching, countLoaders and getLoaders(key,
 * true) first run cleanExpired, which drops expired and used entries, reports them and, for
 * expired ones, passes a fallback loader to logLoaderEvent. Selection walks a set in its natural
 * order and skips filtered, expired, used or pool-valid loaders, and selectBestEntry may swap in
 * an equal-eCPM entry whose description or ad tag matches the request. LoaderProviders holds four
 * shared instances, while the static create methods build fresh ones per call.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

//广告缓存管理器
public abstract class AdLoaderCache {

    /**
     * Log tag used by every DebugLog call on this instance; the one-argument constructor extends
     * it with a separator and a suffix, so instances created with different keys log under
     * distinguishable tags.
     */
    public String tag = StringDecoder.decode(new byte[]{}, new byte[]{});//日志标签
    /**
     * Only trimToLimit reads this flag: while it is true, trimming is skipped entirely and sets
     * may grow past the configured limit.
     */
    public boolean released = false;

    /**
     * Cache key to sorted entry set. Because the sets are ConcurrentSkipListSet without a
     * comparator, CacheEntry2 must be Comparable, and membership, removal and first() all follow
     * its compareTo rather than equals. Iterators over these sets are weakly consistent, which is
     * why methods below can remove entries while iterating without a
     * ConcurrentModificationException.
     */
    public final Map<String, ConcurrentSkipListSet<CacheEntry2>> loaderSets = new ConcurrentHashMap<>();

    /**
     * Holder for four shared collaborators; Java initializes this nested class, and so runs its
     * static block, only on the first call to one of its getters, so the instances are created
     * lazily and exactly once per class loader.
     */
    public static class LoaderProviders {
        private static final AdLoaderCache5 source;
        private static final ImageAdCache store;
        private static final AdLoaderCache4 selector;
        private static final AdLoaderRegistry monitor;

        static {
            // The four fields are final and assigned only here, so every getter returns the same
            // object for the life of the process.
            source = new CachedAdLoaderManager();
            store = new LoaderManager();
            selector = new AdCacheManager();
            monitor = new AdLoaderCache2();
        }

        /**
         * Private so the holder cannot be instantiated; it is used only through its static
         * getters.
         */
        private LoaderProviders() {
        }

        public static AdLoaderCache5 getSource() {
            // The start/elapsed pair measures the getter in milliseconds and prints to standard
            // output only when the elapsed time exceeds the fixed threshold constant; the returned
            // value is the same either way, and most methods below repeat this timing pattern
            // around their bodies.
            long startTime = System.currentTimeMillis();
            AdLoaderCache5 temp = source;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042593L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        public static AdLoaderRegistry getMonitor() {
            long startTime = System.currentTimeMillis();
            AdLoaderRegistry temp = monitor;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042593L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        public static AdLoaderCache4 getSelector() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache4 temp = selector;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042593L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        public static ImageAdCache getStore() {
            long startTime = System.currentTimeMillis();
            ImageAdCache temp = store;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042593L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }
    }

    /**
     * Keeps the base tag set by the field initializer unchanged.
     */
    public AdLoaderCache() {
    }

    /**
     * The field initializer has already assigned the base tag before this body runs, so the result
     * is base tag, separator, then the suffix.
     */
    public AdLoaderCache(String tagSuffix) {
        this.tag = this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSuffix;
    }

    /**
     * Batch insert with no exclusion set, so putLoaders neither collects used loaders nor filters
     * any entry out; the caller's set is still cleared afterwards.
     */
    public void addLoaders(String key, Set<CacheEntry2> loaders) {
        long startTime = System.currentTimeMillis();
        putLoaders(key, loaders, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Merges a caller-supplied batch into the set stored under key, trims it, then empties the
     * caller's set. The excluded set is both an input and an output: used loaders from the batch
     * are added to it before filtering, so passing a non-null excluded set filters out used
     * loaders plus anything the caller already listed. A null or empty batch returns before any
     * set is created for the key.
     */
    public void putLoaders(String key, Set<CacheEntry2> loaders, Set<CacheEntry2> excluded) {
        long startTime = System.currentTimeMillis();
        DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loaders == null || loaders.isEmpty()) {
            DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Runs before filtering so that used loaders in the batch are themselves excluded in the
        // loop below; with excluded null nothing is recorded here.
        for (CacheEntry2 loader : loaders) {
            if (loader != null && loader.loader.isUsed() && excluded != null) {
                excluded.add(loader);
            }
        }
        DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
        // Get-then-put creates an empty set the first time a key is seen, so later lookups by
        // containsKey succeed even if every entry is filtered out below.
        ConcurrentSkipListSet<CacheEntry2> stored = this.loaderSets.get(key);
        if (stored == null) {
            stored = new ConcurrentSkipListSet<>();
            this.loaderSets.put(key, stored);
        }
        // The fast path copies the whole batch when there is nothing to exclude; otherwise each
        // entry is checked against excluded using that set's own contains semantics, and rejected
        // ones are only logged.
        if (excluded == null || excluded.size() == 0) {
            stored.addAll(loaders);
        } else {
            for (CacheEntry2 loader2 : loaders) {
                if (!excluded.contains(loader2)) {
                    stored.add(loader2);
                } else {
                    DebugLog.logWarning(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.loader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // The first loader of the caller's batch, in that set's iteration order, is the reference
        // whose position config decides which surplus entries are reserved during trimming.
        trimToLimit(stored, loaders.iterator().next().loader);
        DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + stored.toString());
        // Clearing the caller's set is part of the contract: after this call the batch lives only
        // in the cache, and the caller must not expect its set to still hold the loaders.
        loaders.clear();
        DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Shrinks a set when it holds more entries than the limit from AdConfigManager2. Untrimmable
     * loaders and loaders with a non-zero use count or marked used are always kept; expired
     * trimmable ones are dropped at once. The remaining candidates are ranked by bid eCPM, and
     * only candidates beyond the limit can be removed. Example with limit 2 and five entries: one
     * expired, one used, three idle with bid eCPM 9, 7 and 4. The expired one goes, the used one
     * stays, 9 and 7 stay, and 4 goes unless reserved or referenced, leaving three entries.
     */
    private void trimToLimit(ConcurrentSkipListSet<CacheEntry2> loaders, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Nothing happens for a released cache, a null set or an empty set; the size check also
        // guarantees first() below cannot throw.
        if (!this.released && loaders != null && loaders.size() >= 1) {
            // With no reference loader, the first entry of the set stands in, so the reserved
            // check at the removal step always has a position config source.
            if (loader == null) {
                loader = loaders.first().loader;
            }
            int limit = AdConfigManager2.getInstance().getRetryLimit();
            // The limit is compared against the full size here, but below it only caps the idle
            // candidates, so kept used or untrimmable entries can leave the set above the limit.
            if (loaders.size() > limit) {
                boolean removed;
                ConcurrentSkipListSet<CacheEntry2> set = new ConcurrentSkipListSet<>();
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.size());
                // Captured before any removal so that every dropped entry reports against the same
                // first loader, even if that first entry is itself removed.
                CacheEntry2 first = loaders.first();
                List<CacheEntry2> candidates = new ArrayList<>();
                Iterator<CacheEntry2> it = loaders.iterator();
                while (it.hasNext()) {
                    CacheEntry2 entry = it.next();
                    AdLoader adLoader = entry.loader;
                    // Untrimmable loaders skip all checks and go straight into the kept set.
                    if (adLoader.isTrimmable()) {
                        if (entry.checkExpired()) {
                            // Removing from the set while iterating it is allowed here because the
                            // skip-list iterator is weakly consistent.
                            boolean remove = loaders.remove(entry);
                            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                            logLoaderEvent(adLoader, first.loader);
                        } else if (adLoader.getUseCount() != 0 || adLoader.isUsed()) {
                            set.add(entry);
                        } else {
                            candidates.add(entry);
                        }
                    } else {
                        set.add(entry);
                    }
                }
                // Orders candidates by bid eCPM, highest first; on equal bid eCPM the larger
                // create time comes first, so the newer entry ranks ahead. Example: bids 5 at time
                // 100 and 5 at time 200 sort as the time-200 entry, then the time-100 entry.
                Collections.sort(candidates, new Comparator<CacheEntry2>() {
                    @Override
                    public int compare(CacheEntry2 left, CacheEntry2 right) {
                        long compareStart = System.currentTimeMillis();
                        int result; // 用于存储比较结果
                        if (left.loader.getBidEcpm() > right.loader.getBidEcpm()) {
                            result = -1; // 第一个元素 ECPM 更高，应该排前面
                        } else if (left.loader.getBidEcpm() < right.loader.getBidEcpm()) {
                            result = 1; // 第二个元素 ECPM 更高，应该排前面
                        } else {
                            // 如果 ECPM 相等，按创建时间排序
                            result = Long.compare(right.getCreateTime(), left.getCreateTime());
                        }
                        long compareCost = System.currentTimeMillis() - compareStart;
                        if (compareCost > 1716174042596L) {
                            System.out.println(compareCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return result;
                    }
                });
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + candidates.size());
                // When the candidates fit within the limit they are all kept; otherwise positions
                // 1 to limit, counted from one, survive the ranking.
                if (candidates.size() > limit) {
                    int index = 0;
                    for (CacheEntry2 entry : candidates) {
                        index++;
                        if (index <= limit) {
                            set.add(entry);
                        } else {
                            AdLoader adLoader = entry.loader;
                            // A surplus candidate is removed only if neither the reference
                            // loader's position config nor the candidate's backup config reserves
                            // it and its ref count is zero or less; any of those keeps it in
                            // place.
                            if ((loader.getPositionConfig() == null || !loader.getPositionConfig().isReserved(adLoader)) && ((adLoader.getBackupConfig() == null || !adLoader.getBackupConfig().isReserved(adLoader)) && adLoader.getRefCount() <= 0)) {
                                removed = loaders.remove(entry);
                                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                                logLoaderEvent(adLoader, first.loader);
                            } else {
                                set.add(entry);
                                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                            }
                        }
                    }
                } else {
                    // All candidates fit, so none is dropped.
                    set.addAll(candidates);
                }
                // Rebuilds the live set from the kept entries only when something was kept and the
                // counts differ; an empty kept set never clears the live set here.
                if (set.size() > 0 && set.size() != loaders.size()) {
                    loaders.clear();
                    loaders.addAll(set);
                }
                // Debug builds dump every remaining entry with its use state, age in seconds since
                // creation and bid eCPM.
                if (AppSdk.isDebugBuild()) {
                    for (CacheEntry2 entry : loaders) {
                        AdLoader adLoader = entry.loader;
                        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getUseCount() == 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((SystemClock.elapsedRealtime() - entry.getCreateTime()) / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getBidEcpm());
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042596L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Called after a loader leaves the cache because it expired or was trimmed. With the global
     * cache flag off it only logs. With the flag on and a use count of zero, a loader that has a
     * position config is passed with the fallback loader to AdLoaderHelper.dispatchLoad; without a
     * config only a warning is logged.
     */
    private void logLoaderEvent(AdLoader loader, AdLoader fallback) {
        long startTime = System.currentTimeMillis();
        // The global switch from AdConfigManager2, not a per-request flag, decides whether
        // anything beyond logging happens.
        if (!AdConfigManager2.getInstance().isCacheEnabled()) {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionInfo().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription() + " " + loader.getAdPlatform() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription() + " " + loader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A loader whose use count is non-zero is logged and left alone, so dispatchLoad runs only
        // for loaders that were never counted as used.
        if (loader == null || loader.getUseCount() != 0) {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionInfo().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription() + " " + loader.getAdPlatform() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionInfo().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription() + " " + loader.getAdPlatform() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The fallback may be null, for instance when called from takeLoader, trimToLimit's
        // callers aside.
        if (loader.getPositionConfig() != null) {
            AdLoaderHelper.dispatchLoad(loader, fallback);
        } else {
            DebugLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionInfo().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription() + " " + loader.getAdPlatform() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        return;
    }

    /**
     * Adds one loaded, unused loader under key. Null, not-yet-loaded and already-used loaders are
     * rejected with at most a debug log. The position config decides the mark and whether to trim.
     * Preload and backup modes mark preload and trim. Cold-start preload and persistent modes mark
     * the loader and skip trimming. Any other config, or none, trims. What gets stored is the
     * loader's cache loader, wrapped in a fresh entry; the original loader is used only as the
     * trim reference and for the index start.
     */
    public void putLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader returns without touching the map.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else if (!loader.isLoaded()) {
            if (AppSdk.isDebugBuild()) {
                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getPositionConfig() != null ? loader.getPositionConfig().getAdId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else if (loader.isUsed()) {
            if (AppSdk.isDebugBuild()) {
                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getPositionConfig() != null ? loader.getPositionConfig().getAdId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else {
            // The config branches are checked in order, so a config that is both preload and
            // persistent is treated as preload and trimmed.
            PositionConfigBean.PositionConfigItem adConfig = loader.getPositionConfig();
            int needTrim;

            if (adConfig != null) {
                if (adConfig.isPreloadMode() || adConfig.isBackupMode()) {
                    loader.markPreload();
                    needTrim = 1;
                } else if (adConfig.isColdStartPreload()) {
                    loader.markColdStart();
                    needTrim = 0;
                } else if (adConfig.isPersistent()) {
                    loader.markPersistent();
                    needTrim = 0;
                } else {
                    needTrim = 1;
                }
            } else {
                needTrim = 1;
            }


            // The stored loader is the one returned by getCacheLoader, which may differ from the
            // argument; later removal must use that same object for reference matching in
            // removeFromCache.
            AdLoader cacheLoader = loader.getCacheLoader();
            // Creates and registers an empty set the first time this key is seen.
            ConcurrentSkipListSet<CacheEntry2> loaders = this.loaderSets.containsKey(key) ? this.loaderSets.get(key) : null;
            if (loaders == null) {
                loaders = new ConcurrentSkipListSet<>();
                this.loaderSets.put(key, loaders);
            }
            // The set uses CacheEntry2 ordering, so an entry that compares equal to an existing
            // one is not added a second time.
            loaders.add(CacheEntry2.createNow(cacheLoader));
            if (AppSdk.isDebugBuild()) {
                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (cacheLoader.getPositionConfig() != null ? cacheLoader.getPositionConfig().getAdId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Trimming only for the modes flagged above; cold-start and persistent loaders can
            // push a set past the limit.
            if (needTrim != 0) {
                trimToLimit(loaders, loader);
            }
            // Indexes start at 1 only when the config exists, has priority enabled and the loader
            // has a parent loader; otherwise they start at 0.
            assignIndexes(loaders, (adConfig == null || !adConfig.isPriorityEnabled() || loader.getParentLoader() == null) ? 0 : 1);
            // Re-puts the same set object, which also restores the mapping if another thread
            // replaced or removed it meanwhile.
            this.loaderSets.put(key, loaders);
            if (AppSdk.isDebugBuild()) {
                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
    }

    // 按集合顺序从 start 开始为每个条目编号
    private void assignIndexes(ConcurrentSkipListSet<CacheEntry2> loaders, int start) {
        long startTime = System.currentTimeMillis();
        if (loaders == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Numbers follow the set's iteration order. Example: three entries with start 1 get cache
        // indexes 1, 2 and 3; with start 0 they get 0, 1 and 2.
        for (CacheEntry2 entry : loaders) {
            entry.loader.setCacheIndex(start);
            start++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live set stored in the map, not a copy, so changes by the caller change the
     * cache. A null key or an unknown key yields null; a key that was cleared yields an empty set.
     * With removeExpired true and a non-empty set, cleanExpired runs first, which also drops used
     * entries.
     */
    public Set<CacheEntry2> getLoaders(String key, boolean removeExpired) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!this.loaderSets.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            ConcurrentSkipListSet<CacheEntry2> loaders = this.loaderSets.get(key);
            // Cleaning is skipped for empty sets, so onKeyEmpty is never triggered from here by an
            // already-empty set.
            if (removeExpired && loaders != null && loaders.size() > 0) {
                cleanExpired(loaders);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }
    }

    /**
     * Returns whichever argument has the higher bid eCPM; if one is null the other is returned,
     * and if both are null the result is null.
     */
    private AdLoader pickHigherEcpm(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        } else if (adLoader2 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else {
            // Ties go to the first argument because the comparison uses greater-or-equal.
            AdLoader higher = adLoader.getBidEcpm() >= adLoader2.getBidEcpm() ? adLoader : adLoader2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return higher;
        }
    }

    /**
     * Removes expired and used entries from one set. Expired entries are reported with status 1
     * and passed with a fallback to logLoaderEvent; used entries are reported with status 2 and
     * dropped without further action. If anything was removed and the set ends empty, onKeyEmpty
     * receives the ad type of the last entry visited.
     */
    public void cleanExpired(ConcurrentSkipListSet<CacheEntry2> loaders) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader;
        if (loaders == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Removal during this iteration is allowed because the skip-list iterator is weakly
        // consistent.
        Iterator<CacheEntry2> it = loaders.iterator();
        boolean changed = false;
        int adType = -1;
        while (it.hasNext()) {
            CacheEntry2 entry = it.next();
            adLoader = entry.loader;
            adType = adLoader.getAdType();
            // The fallback is looked up before the entry is removed, so a candidate set under a
            // matching key can still include the expiring entry itself.
            if (entry.checkExpired()) {
                reportStatus(adLoader, 1);
                CacheEntry2 fallback = findFallback(entry);
                boolean removed = loaders.remove(entry);
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                logLoaderEvent(entry.loader, fallback != null ? fallback.loader : null);
                changed = true;
            } else if (adLoader.isUsed()) {
                // Used entries get status 2 and no logLoaderEvent call, so they never trigger
                // dispatchLoad.
                reportStatus(adLoader, 2);
                loaders.remove(entry);
                changed = true;
            }
        }
        // adType starts at -1 but is overwritten for every visited entry, so onKeyEmpty sees the
        // last visited entry's type.
        if (changed && loaders.size() == 0) {
            onKeyEmpty(adType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        return;
    }

    /**
     * Reports a cache event code for one loader. Callers here pass 1 for expired entries and 2 for
     * used ones. When the position config has a non-empty cache key, the statistics get that key's
     * platform list from describeKey before reporting. A null config leaves the cache key null,
     * which is passed on to EventReporter7 as is.
     */
    private void reportStatus(AdLoader adLoader, int code) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        ReportData statistics = adLoader.getStatistics();
        PositionConfigBean.PositionConfigItem positionConfig = adLoader.getPositionConfig();
        String cacheKey = null;
        if (positionConfig != null) {
            cacheKey = positionConfig.getCacheKey();
        }
        // TextUtils.isEmpty treats null and the empty string alike, so both skip the describeKey
        // step.
        if (!TextUtils.isEmpty(cacheKey)) {
            statistics.setMimeType(describeKey(cacheKey));
        }
        EventReporter7.reportErrorCode(statistics, cacheKey, code, adLoader.getAdPlatform());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Finds the highest-bid replacement among other cached sets. Three candidate keys are derived
     * from the removed loader's position config: a prefixed primary id, a prefixed secondary id
     * and the ad id. Every map key equal to one of them contributes its set's first entry. The
     * first entry with the largest bid eCPM wins, and null is returned when nothing matches.
     */
    private CacheEntry2 findFallback(CacheEntry2 entryToRemove) {
        long startTime = System.currentTimeMillis();
        // Each of the three keys falls back to an empty string when the position config is null.
        String primaryKey = entryToRemove.loader.getPositionConfig() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + entryToRemove.loader.getPositionConfig().getPrimaryId() : "";
        String secondaryKey = entryToRemove.loader.getPositionConfig() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + entryToRemove.loader.getPositionConfig().getSecondaryId() : "";
        String adId = entryToRemove.loader.getPositionConfig() != null ? entryToRemove.loader.getPositionConfig().getAdId() : "";
        CacheEntry2 maxEcpmFallback = null;
        try {
            // Iterating the ConcurrentHashMap key view is weakly consistent, so keys added or
            // removed during the scan may or may not be seen.
            for (String key : this.loaderSets.keySet()) {
                if (key.equals(primaryKey) || key.equals(secondaryKey) || key.equals(adId)) {
                    ConcurrentSkipListSet<CacheEntry2> candidateSet = this.loaderSets.get(key);
                    if (candidateSet != null && candidateSet.size() != 0) {
                        // A later candidate replaces the current choice only with a strictly
                        // higher bid eCPM, so ties keep the one found first.
                        if (maxEcpmFallback == null) {
                            maxEcpmFallback = candidateSet.first();
                        } else if (maxEcpmFallback.loader.getBidEcpm() < candidateSet.first().loader.getBidEcpm()) {
                            maxEcpmFallback = candidateSet.first(); // 选择ECPM较高的广告
                        }
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // 集合在读取期间被清空时忽略
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxEcpmFallback;
    }

    /**
     * Cleans the set, then returns true only if at least one remaining loader has a use count
     * above zero; a null key, an unknown key or a set with no such loader returns false.
     */
    private boolean hasReadyLoaders(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (this.loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry2> loaders = this.loaderSets.get(key);
            if (loaders != null && !loaders.isEmpty()) {
                cleanExpired(loaders);
            }
            List<CacheEntry2> inUse = new ArrayList<>();
            if (loaders != null) {
                for (CacheEntry2 entry : loaders) {
                    AdLoader adLoader = entry.loader;
                    // Null loaders are skipped rather than counted.
                    if (adLoader != null && adLoader.getUseCount() > 0) {
                        inUse.add(entry);
                    }
                }
            }
            boolean anyInUse = !inUse.isEmpty();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return anyInUse;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Delegates with no description or ad tag, so on keys that take the prefixed, allowed path
     * only entries with empty description and tag can match.
     */
    public boolean hasLoaders(String key, boolean include) {
        long startTime = System.currentTimeMillis();
        boolean hasLoaderMatching = hasLoaderMatching(key, null, null, include);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoaderMatching;
    }

    public AdLoader takeLoader(AdConfig3 config) {
        // Picks one loader for the request in config and returns it, or null. The set is cleaned,
        // then walked in order. When the placement id has the prefix and the description is on the
        // allowed list, only entries whose description or ad tag equals the request's are
        // considered. For each considered entry: expired entries are removed. Unused ones go
        // through the ready skip and the pool check. The first that survives yields
        // selectBestEntry's choice, which is returned while still in the set. Used entries are
        // removed with status 2.
        long startTime = System.currentTimeMillis();

        // 提取缓存配置中的参数
        String placementId = config.getPlacementId();
        boolean cacheEnabled = config.isCacheEnabled();
        String description = config.getDescription();
        String adTag = config.getAdTag();
        AdLoader requestLoader = config.getLoader();
        boolean enabled = config.isEnabled();
        boolean debug = config.isDebug();
        // 从缓存中获取广告加载器
        if (!this.loaderSets.containsKey(placementId)) {
            // An unknown placement id returns null without touching the map.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A null or empty set skips the walk entirely and the method returns null at the end.
        ConcurrentSkipListSet<CacheEntry2> loaders = this.loaderSets.get(placementId);
        if (loaders != null && !loaders.isEmpty()) {
            // 清理过期的加载器
            cleanExpired(loaders);
            // cleanExpired may empty the set; in that case there is nothing to pick.
            if (loaders.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042594L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Without the prefix, or when the description is not on the allowed list, every entry
            // passes the match test below.
            boolean filterByTarget = placementId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager2.getInstance().isInAllowedList(description);
            Iterator<CacheEntry2> it = loaders.iterator();
            int adType = -1;
            boolean changed = false;
            boolean requestLoaderSkipped = false;
            while (it.hasNext()) {
                CacheEntry2 entry = it.next();
                AdLoader adLoader = entry.loader;
                adType = adLoader.getAdType();
                // Entries failing the match test are left untouched and do not count as a change.
                if (!filterByTarget || (!TextUtils.isEmpty(adLoader.getDescription()) && adLoader.getDescription().equals(description)) || (!TextUtils.isEmpty(adLoader.getAdTag()) && adLoader.getAdTag().equals(adTag))) {
                    String adKey = "";
                    // Expired entries are logged in debug builds, reported with status 1, removed
                    // through the iterator and passed to logLoaderEvent without a fallback.
                    if (entry.checkExpired()) {
                        if (AppSdk.isDebugBuild()) {
                            if (cacheEnabled) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader.getAdPlatform())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader.getPositionConfig() != null) {
                                    adKey = adLoader.getPositionConfig().getAdId();
                                }
                                DebugLog.logInfo(this.tag, builder.append(adKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader.getAdPlatform())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader.getPositionConfig() != null) {
                                    adKey = adLoader.getPositionConfig().getAdId();
                                }
                                DebugLog.logInfo(this.tag, builder.append(adKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        reportStatus(adLoader, 1);
                        it.remove();
                        logLoaderEvent(adLoader, null);
                    } else {
                        // Only unused entries can be chosen; used ones fall through to the
                        // status-2 removal at the end.
                        if (!adLoader.isUsed()) {
                            DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + description + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag);
                            // With the request not in debug mode and the global cache flag on, a
                            // loader with zero use count that is not locked is passed over and
                            // stays in the set without being marked as a change.
                            if (!debug && isCacheEnabled() && isReady(adLoader)) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader.getAdPlatform())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader.getEcpm())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader.getPositionConfig() != null) {
                                    adKey = adLoader.getPositionConfig().getAdId();
                                }
                                DebugLog.logInfo(this.tag, builder.append(adKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                // Skipping here leaves changed untouched for this entry, so it
                                // cannot trigger onKeyEmpty.
                                continue;
                            }
                            // selectBestEntry can replace this entry with another one of equal
                            // eCPM that better matches the request's description or ad tag.
                            AdLoader best = selectBestEntry(config, entry, loaders).loader;
                            // A best loader that is still valid in AdPoolCache is not handed out
                            // while the config is enabled; the walk moves on to the next entry.
                            if (enabled && AdPoolCache.isCacheValid(best)) {
                                DebugLog.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // When the pool-valid best loader is the request's own loader, its
                                // session report is postponed through the flag rather than sent
                                // now.
                                if (requestLoader != null && best == requestLoader) {
                                    requestLoaderSkipped = true;
                                    continue;
                                }
                                EventReporter7.reportSession(best.getStatistics(), 1);
                                continue;
                            }
                            // The flag can only be true when requestLoader is non-null, so this
                            // report for the postponed loader is sent once another loader is
                            // returned instead.
                            if (requestLoaderSkipped && best != requestLoader) {
                                EventReporter7.reportSession(requestLoader.getStatistics(), 1);
                            }
                            if (AppSdk.isDebugBuild()) {
                                if (cacheEnabled) {
                                    DebugLog.logInfo(this.tag, new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(placementId)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(best.getAdPlatform())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(best.getPositionConfig() != null ? best.getPositionConfig().getAdId() : adKey)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                } else {
                                    DebugLog.logInfo(this.tag, new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(placementId)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(best.getAdPlatform())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(best.getPositionConfig() != null ? best.getPositionConfig().getAdId() : adKey)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                }
                            }
                            if (AppSdk.isDebugBuild()) {
                                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
                            }
                            // Only a request with its own cache flag off marks the returned loader
                            // as taken; the entry itself stays in the set.
                            if (!cacheEnabled) {
                                best.markTaken();
                            }
                            // The returned loader's score is reset to -1.0 before it leaves the
                            // cache.
                            best.getStatistics().setScore(-1.0);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716174042594L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // The early return skips the onKeyEmpty check below, which is fine
                            // because nothing has been emptied on this path.
                            return best;
                        }
                        if (AppSdk.isDebugBuild()) {
                            if (cacheEnabled) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader.getAdPlatform())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader.getPositionConfig() != null) {
                                    adKey = adLoader.getPositionConfig().getAdId();
                                }
                                DebugLog.logInfo(this.tag, builder.append(adKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader.getAdPlatform())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader.getPositionConfig() != null) {
                                    adKey = adLoader.getPositionConfig().getAdId();
                                }
                                DebugLog.logInfo(this.tag, builder.append(adKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        // Used entries seen here are reported with status 2 and removed through
                        // the iterator.
                        reportStatus(adLoader, 2);
                        it.remove();
                    }
                    changed = true;
                }
            }
            // Fires only when this walk removed something and the set is now empty; the ad type is
            // that of the last entry visited.
            if (changed && loaders.size() == 0) {
                onKeyEmpty(adType);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when no entry could be returned: unknown or emptied set, every match filtered
        // out, or every candidate skipped.
        return null;
    }

    /**
     * State 1 accepts loaders of primary or secondary type; any other state value accepts only
     * loaders that are neither.
     */
    private boolean matchesState(AdLoader loader, int state) {
        long startTime = System.currentTimeMillis();
        if (state == 1) {
            boolean matches = loader.isPrimaryType() || loader.isSecondaryType();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return matches;
            }
            return matches;
        }
        boolean matches = (loader.isPrimaryType() || loader.isSecondaryType()) ? false : true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return matches;
        }
        return matches;
    }

    /**
     * Returns the first unused, non-expired loader in set order whose ad tag equals adId and whose
     * type matches state. Unlike the take methods it removes nothing, so expired entries stay in
     * the set. A null adId, an unknown key or a null set returns null.
     */
    public AdLoader findLoader(String key, String adId, int state) {
        long startTime = System.currentTimeMillis();
        if (adId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!this.loaderSets.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CacheEntry2> loaders = this.loaderSets.get(key);
        if (loaders == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (CacheEntry2 entry : loaders) {
            // Expired entries are skipped here but not reported or removed.
            if (!entry.checkExpired()) {
                AdLoader adLoader = entry.loader;
                // The comparison is against the loader's ad tag, not its ad id, and a null ad tag
                // simply fails equals.
                if (adLoader != null && !adLoader.isUsed() && adId.equals(adLoader.getAdTag()) && matchesState(adLoader, state)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042594L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * @param config 广告配置
     * @return 当前id的广告队列里最多两个可用的广告
     */
    public AdLoader[] takeTwoLoaders(AdConfig3 config) {
        // Returns a two-slot array holding at most two loaders for the request; empty slots stay
        // null. The walk mirrors takeLoader's filtering, but the first two unused, non-expired,
        // non-pool-valid entries are both taken. selectBestEntry can then replace or reorder them
        // when the request has a description or ad tag. Taken loaders stay in the set; only a
        // request with its cache flag off marks them as taken.
        long startTime = System.currentTimeMillis();

        // 提取缓存配置中的参数
        String placementId = config.getPlacementId();
        boolean cacheEnabled = config.isCacheEnabled();
        String description = config.getDescription();
        String adTag = config.getAdTag();
        AdLoader requestLoader = config.getLoader();
        boolean enabled = config.isEnabled();

        // Allocated up front so every early return still yields a two-slot array rather than null.
        AdLoader[] loaderArray = new AdLoader[2];

        // 从缓存中获取广告加载器
        if (!this.loaderSets.containsKey(placementId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderArray;
        }

        ConcurrentSkipListSet<CacheEntry2> loaders = this.loaderSets.get(placementId);
        CacheEntry2 lastTaken;
        int taken;
        // taken and lastTaken are assigned on both branches because they are read after the if,
        // where the compiler requires definite assignment.
        if (loaders != null && !loaders.isEmpty()) {
            // 清理过期的加载器
            cleanExpired(loaders);

            // cleanExpired may have emptied the set, leaving both slots null.
            if (loaders.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042594L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaderArray;
            }
            Iterator<CacheEntry2> it = loaders.iterator();
            DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Same match rule as takeLoader: filtering by description or ad tag applies only to
            // prefixed placement ids whose description is on the allowed list.
            boolean filterByTarget = placementId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager2.getInstance().isInAllowedList(description);
            int availableLoaderCount = 0;
            taken = 0;
            lastTaken = null;

            // The count condition stops the walk as soon as two loaders are taken, so later
            // entries are neither examined nor removed.
            while (it.hasNext() && availableLoaderCount < 2) {
                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + availableLoaderCount);
                CacheEntry2 entry = it.next();
                AdLoader adLoader = entry.loader;
                if (!filterByTarget || (!TextUtils.isEmpty(adLoader.getDescription()) && adLoader.getDescription().equals(description)) || (!TextUtils.isEmpty(adLoader.getAdTag()) && adLoader.getAdTag().equals(adTag))) {
                    // Expired matches are logged in debug builds, removed through the iterator and
                    // passed to logLoaderEvent with no fallback.
                    if (entry.checkExpired()) {
                        if (AppSdk.isDebugBuild()) {
                            if (cacheEnabled) {
                                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getPositionConfig() == null ? "" : adLoader.getPositionConfig().getAdId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getPositionConfig() == null ? "" : adLoader.getPositionConfig().getAdId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        it.remove();
                        logLoaderEvent(adLoader, null);
                    } else if (adLoader.isUsed()) {
                        // Used matches are removed without any status report.
                        if (AppSdk.isDebugBuild()) {
                            if (cacheEnabled) {
                                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getPositionConfig() == null ? "" : adLoader.getPositionConfig().getAdId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getPositionConfig() == null ? "" : adLoader.getPositionConfig().getAdId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        it.remove();
                    } else if (enabled && AdPoolCache.isCacheValid(adLoader)) {
                        // Pool-valid loaders stay in the set and are not taken; a session report
                        // is sent for them unless the loader is the request's own.
                        DebugLog.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (requestLoader != null && adLoader == requestLoader) {
                            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventReporter7.reportSession(adLoader.getStatistics(), 1);
                        }
                    } else {
                        if (AppSdk.isDebugBuild()) {
                            if (cacheEnabled) {
                                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getPositionConfig() == null ? "" : adLoader.getPositionConfig().getAdId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getPositionConfig() == null ? "" : adLoader.getPositionConfig().getAdId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        if (AppSdk.isDebugBuild()) {
                            DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
                        }
                        // Each taken loader has its score reset, then fills the next free slot;
                        // taken always equals availableLoaderCount after this step.
                        adLoader.getStatistics().setScore(-1.0);
                        taken = availableLoaderCount + 1;
                        loaderArray[availableLoaderCount] = adLoader;
                        availableLoaderCount = taken;
                        lastTaken = entry;
                    }
                }
            }
        } else {
            taken = 0;
            lastTaken = null;
        }

        // 检查是否有可用的广告加载器
        if (taken > 0 && (!TextUtils.isEmpty(description) || !TextUtils.isEmpty(adTag))) {
            // The search starts from the last taken entry, which is the second pick when two were
            // taken and the only pick otherwise.
            AdLoader best = selectBestEntry(config, lastTaken, loaders).loader;

            // With two picks A and B: if best is B and A and B have equal eCPM, they swap so B
            // comes first. If best is a third loader C, equal eCPM gives [C, A] and B is dropped;
            // different eCPM gives [A, C]. Example: A and B both at eCPM 5 with best C yields [C,
            // A].
            if (taken == 2) {
                AdLoader loader3;
                AdLoader loader4;
                loader3 = loaderArray[0];
                loader4 = loaderArray[1];

                // When best is already one of the two picks and their eCPMs differ, the order
                // stays as taken.
                if (best == loader3 || best == loader4) {
                    if (loader3.getEcpm() == loader4.getEcpm() && best == loader4) {
                        // 交换顺序，把选中的放到第一位
                        AdLoader temp = loaderArray[0];
                        loaderArray[0] = loaderArray[1];
                        loaderArray[1] = temp;
                    }
                } else {
                    if (loader3.getEcpm() == loader4.getEcpm()) {
                        loaderArray[0] = best;
                        loaderArray[1] = loader3;
                    } else {
                        loaderArray[1] = best;
                    }
                }
            } else {
                // With a single pick the best entry simply replaces it, which may be the same
                // loader.
                loaderArray[0] = best;
            }
        }

        // Marking happens after reordering, so it applies to the loaders actually returned,
        // including one swapped in by selectBestEntry.
        if (!cacheEnabled) {
            for (int i = 0; i < 2; i++) {
                AdLoader adLoader = loaderArray[i];
                if (adLoader != null) {
                    adLoader.markTaken();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderArray;
    }

    /**
     * 选择排序后最优的广告加载条目
     *
     * @param entry         当前选择的广告条目
     * @param loaders       当前广告缓存的所有广告条目集合
     * @return              返回选择后的最优广告条目
     */
    private CacheEntry2 selectBestEntry(AdConfig3 config, CacheEntry2 entry, ConcurrentSkipListSet<CacheEntry2> loaders) {

        // 记录开始时间，用于性能分析
        long startTime = System.currentTimeMillis();

        // 从配置对象中提取必要的配置参数
        String placementId = config.getPlacementId();               // 占位符 ID，用于标识广告位
        String description = config.getDescription();               // 广告配置的描述信息
        String adTag = config.getAdTag();                           // 广告标签
        boolean isDebugMode = config.isDebug();                     // 是否为调试模式
        boolean isEnabled = config.isEnabled();                     // 广告是否启用

        // The starting entry is the default answer; it changes only when another candidate of
        // equal eCPM is collected and sorted ahead of it.
        CacheEntry2 final_entry = entry;

        // 描述和 AdTag 都为空时直接返回当前条目
        if (!TextUtils.isEmpty(description) || !TextUtils.isEmpty(adTag)) {
            // 创建临时集合，收集满足特定条件的广告条目
            List<CacheEntry2> tmpCacheLoaders = new ArrayList<>();
            // Candidates are compared to this entry's eCPM, not its bid eCPM.
            double currentEcpm = entry.loader.getEcpm();  // 获取当前条目的 eCPM

            // 循环遍历缓存中的每一个广告条目
            Iterator<CacheEntry2> it = loaders.iterator();
            // The walk starts at the beginning of the set, so entries ordered before the starting
            // entry are considered too.
            while (it.hasNext()) {
                CacheEntry2 iteratedEntry = it.next();
                AdLoader loader = iteratedEntry.loader;

                // The starting entry is excluded so it is not added twice; it joins the list only
                // alongside the first matching candidate.
                if (loader == null
                        || iteratedEntry.checkExpired()
                        || loader.isUsed()
                        || iteratedEntry == entry) { // 如果是当前已选择的广告条目，则跳过
                    continue;
                }
                // Same skip as in takeLoader: outside debug mode with the global cache flag on,
                // loaders with zero use count that are not locked are not candidates.
                if (!isDebugMode && isCacheEnabled() && isReady(loader)) {
                    DebugLog.logInfo(this.tag, new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdPlatform())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getAdId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    continue;
                }
                // Pool-valid loaders are not candidates while the config is enabled.
                if (isEnabled && AdPoolCache.isCacheValid(loader)) {
                    continue;
                }

                // 只收集与当前 eCPM 相同的条目，遇到不同的即停止
                if (currentEcpm == loader.getEcpm()) {
                    // A list is formed only once at least one other candidate matches, so the list
                    // is either empty or has two or more entries.
                    if (tmpCacheLoaders.size() == 0) {
                        // 如果是第一个条目，将当前的 entry 添加到临时列表
                        tmpCacheLoaders.add(entry);
                    }
                    // 将满足条件的广告条目添加到列表中
                    tmpCacheLoaders.add(iteratedEntry);
                    continue;
                }
                // The walk ends at the first surviving entry with a different eCPM, even if
                // equal-eCPM entries come later in the set.
                break;
            }

            // 对收集到的广告条目按照一定排序规则进行排序
            if (tmpCacheLoaders.size() > 0) {
                // Ranking: description match beats everything, then ad tag match, and within each
                // tier or when neither matches the older entry, with the smaller create time,
                // comes first. Example: X matches the description with time 200 and Y matches only
                // the tag with time 100, so X ranks first despite being newer.
                Collections.sort(tmpCacheLoaders, (o1, o2) -> {
                    long currentTime = System.currentTimeMillis();  // 记录当前时间用于调试
                    boolean descMatch1 = o1.loader.getDescription() != null && o1.loader.getDescription().equals(description);
                    boolean descMatch2 = o2.loader.getDescription() != null && o2.loader.getDescription().equals(description);
                    boolean tagMatch1 = o1.loader.getAdTag() != null && o1.loader.getAdTag().equals(adTag);
                    boolean tagMatch2 = o2.loader.getAdTag() != null && o2.loader.getAdTag().equals(adTag);
                    int ret = 0;

                    // 优先选择 description 匹配的广告条目
                    if (descMatch1 && descMatch2) {
                        // Both match the description, so tag matches are not consulted and only
                        // age decides.
                        ret = Long.compare(o1.getCreateTime(), o2.getCreateTime());
                    } else if (descMatch1) {
                        ret = -1;
                    } else if (descMatch2) {
                        ret = 1;
                    } else {
                        // 其次选择 AdTag 匹配的广告条目
                        if (tagMatch1 && tagMatch2) {
                            ret = Long.compare(o1.getCreateTime(), o2.getCreateTime());
                        } else if (tagMatch1) {
                            ret = -1;
                        } else if (tagMatch2) {
                            ret = 1;
                        } else {
                            // 都不匹配时按创建时间排序
                            ret = Long.compare(o1.getCreateTime(), o2.getCreateTime());
                        }
                    }

                    // 记录排序过程中的执行时间
                    long compareCost = System.currentTimeMillis() - currentTime;
                    if (compareCost > 1716174042596L) {
                        System.out.println(compareCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                });

                // 输出排序后的广告信息
                logLoaders(tmpCacheLoaders, placementId, description, adTag);

                // 选择排序后的第一个广告条目作为最终选择的条目
                final_entry = tmpCacheLoaders.get(0);
                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + final_entry.loader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + final_entry.loader.getAdPlatform());
            } else {
                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getAdPlatform());
            }
        }

        // 打印最终执行时间
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174042594L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 返回最终选择的广告条目
        return final_entry;
    }

    /**
     * Builds one debug line listing the request's placement id, description and ad tag followed by
     * each collected entry's description, ad tag, platform, position id, bid eCPM and create time,
     * in the sorted order passed in.
     */
    private void logLoaders(List<CacheEntry2> loaders, String placementId, String description, String adTag) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(placementId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(description);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(adTag);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        // Entries appear in list order, so calling this after sorting shows the ranking
        // selectBestEntry will use.
        for (CacheEntry2 entry : loaders) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getDescription());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getAdTag());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getAdPlatform());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getPositionInfo().getId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getBidEcpm());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.getCreateTime());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A single logInfo call carries the whole list.
        DebugLog.logInfo(this.tag, builder.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook called when a cleanup or take leaves a key's set empty; here it does nothing, and as a
     * public method it can be overridden to react to the given ad type.
     */
    public void onKeyEmpty(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Ready means present, with a use count of exactly zero, and not locked; a null loader is
     * never ready.
     */
    public boolean isReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean ready = adLoader != null && adLoader.getUseCount() == 0 && !adLoader.isLocked();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ready;
        }
        return ready;
    }

    /**
     * Answers whether the key still holds usable entries after cleaning; a null key, an unknown
     * key, or a null or empty set after cleaning gives false. For keys without the prefix, or when
     * desc is not on the allowed list, include true returns true for any remaining entry, while
     * include false needs an entry with use count above zero. For prefixed keys with an allowed
     * desc, an entry must match desc or adTag and, unless include is true, must not be ready.
     */
    public boolean hasLoaderMatching(String key, String desc, String adTag, boolean include) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (this.loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry2> loaders = this.loaderSets.get(key);
            if (loaders != null && !loaders.isEmpty()) {
                cleanExpired(loaders);
            }
            // cleanExpired may have emptied the set, so emptiness is checked again after cleaning.
            if (loaders == null || loaders.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042595L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (!key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || !AdConfigManager2.getInstance().isInAllowedList(desc)) {
                // With include set, any surviving entry is enough, regardless of its use count.
                if (include) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042595L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                // Example: with include false, entries with use counts 0 and 3 return true, while
                // entries with use count 0 only return false.
                for (CacheEntry2 entry : loaders) {
                    if (entry.loader.getUseCount() > 0) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042595L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042595L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                for (CacheEntry2 entry : loaders) {
                    AdLoader adLoader = entry.loader;
                    // Empty descriptions and ad tags never match, so an entry with neither set can
                    // satisfy this path only if desc or adTag equals nothing at all, which
                    // TextUtils.isEmpty rules out.
                    if ((include || !isReady(adLoader)) && ((!TextUtils.isEmpty(adLoader.getDescription()) && adLoader.getDescription().equals(desc)) || (!TextUtils.isEmpty(adLoader.getAdTag()) && adLoader.getAdTag().equals(adTag)))) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042595L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042595L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * include is the inverse of the global cache flag: with caching on, ready loaders do not
     * count.
     */
    public boolean hasLoaderForKeys(String key, String desc, String adTag) {
        long startTime = System.currentTimeMillis();
        boolean hasLoaderMatching = hasLoaderMatching(key, desc, adTag, !isCacheEnabled());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoaderMatching;
    }

    /**
     * Same as hasLoaderForKeys with no description or tag to match.
     */
    public boolean hasAnyLoader(String key) {
        long startTime = System.currentTimeMillis();
        boolean hasLoaderMatching = hasLoaderMatching(key, null, null, !isCacheEnabled());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoaderMatching;
    }

    /**
     * Reads the global cache flag from AdConfigManager2 on every call rather than caching it, so
     * changes to that configuration take effect immediately.
     */
    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        boolean cacheEnabled = AdConfigManager2.getInstance().isCacheEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cacheEnabled;
        }
        return cacheEnabled;
    }

    /**
     * Counts entries under key after cleaning. With includeReady true every non-null loader
     * counts; with false, ready loaders are left out. Example: use counts 0, 0 and 2 with no locks
     * give 3 with includeReady and 1 without. A null or unknown key gives 0.
     */
    public int countLoaders(String key, boolean includeReady) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (this.loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry2> loaders = this.loaderSets.get(key);
            if (loaders != null && !loaders.isEmpty()) {
                cleanExpired(loaders);
            }
            List<CacheEntry2> matching = new ArrayList<>();
            if (loaders != null) {
                for (CacheEntry2 entry : loaders) {
                    AdLoader adLoader = entry.loader;
                    if (adLoader != null) {
                        // The ready test is skipped entirely when every loader is to be counted.
                        if (includeReady) {
                            matching.add(entry);
                            continue;
                        }
                        // Ready loaders are excluded, so only loaders in use or locked remain in
                        // the count.
                        if (isReady(adLoader)) {
                            continue;
                        }
                        matching.add(entry);
                    }
                }
            }
            int size = matching.size();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Builds a text listing the platforms cached under key; when the key has no set only the
     * leading text is returned. reportStatus attaches this text to the statistics it reports.
     */
    public String describeKey(String key) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CacheEntry2> loaders = this.loaderSets.get(key);
        // map.get returns null for an unknown key, which skips the key and platform part.
        if (loaders != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CacheEntry2 entry : loaders) {
                sb.append(entry.loader.getAdPlatform());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String text = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Returns the live set without running cleanExpired, so expired and used entries may still be
     * in it.
     */
    public Set<CacheEntry2> getLoaderSet(String key) {
        long startTime = System.currentTimeMillis();
        Set<CacheEntry2> loaders = getLoaders(key, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Removes one loader from the set under key. The first attempt builds a fresh entry for the
     * loader and removes it by the set's compareTo ordering, which succeeds only if that ordering
     * treats the new entry as equal to the stored one. If it fails, removeFromCache finds the
     * entry by loader reference and replaces the whole set. A null key, an unknown key or an empty
     * set does nothing.
     */
    public void removeLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry2> loaders = this.loaderSets.get(key);
            if (AppSdk.isDebugBuild()) {
                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
            }
            if (!loaders.isEmpty()) {
                // createNow stamps a new entry, so whether it compares equal to the stored entry
                // depends entirely on how CacheEntry2 orders entries.
                CacheEntry2 entry = CacheEntry2.createNow(loader);
                boolean removed = loaders.remove(entry);
                DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                if (removed) {
                    DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getAdId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (AppSdk.isDebugBuild()) {
                        DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
                    }
                } else {
                    // After this call the map holds a different set object than loaders, so the
                    // debug line reads the set back from the map.
                    removeFromCache(key, loaders, entry);
                    if (AppSdk.isDebugBuild()) {
                        DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loaderSets.get(key).toString());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Rebuilds the key's set without the first entry whose loader is the same object as
     * entry.loader. The result is a new ConcurrentSkipListSet stored in the map even when no match
     * is found, so callers still holding the old set, for instance from getLoaders, keep seeing
     * the old contents.
     */
    private void removeFromCache(String key, ConcurrentSkipListSet<CacheEntry2> loaders, CacheEntry2 entry) {
        long startTime = System.currentTimeMillis();
        if (entry == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        DebugLog.logWarning(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getAdPlatform());
        // Works on a copy so the removal does not change the live set during the scan.
        List<CacheEntry2> remaining = new ArrayList<>(loaders);
        // 按加载器引用查找要移除的条目
        CacheEntry2 match = null;
        Iterator<CacheEntry2> it = remaining.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            CacheEntry2 candidate = it.next();
            // Reference comparison is used because the set's own ordering-based removal has
            // already failed.
            if (candidate.loader == entry.loader) {
                match = candidate;
                break;
            }
        }
        if (match != null) {
            remaining.remove(match);
        }
        // The new set is built from the remaining list and re-sorted by CacheEntry2 ordering;
        // entries that compare equal to each other collapse into one.
        this.loaderSets.put(key, new ConcurrentSkipListSet<>(remaining));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        return;
    }

    /**
     * Lists every key without the prefix together with its set, one key per block followed by a
     * blank line; prefixed keys are covered by describePrefixed.
     */
    public String describeCache() {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : this.loaderSets.keySet()) {
            // The prefix test splits keys into the two reports, so each key appears in exactly one
            // of them.
            if (!key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<CacheEntry2> loaders = this.loaderSets.get(key);
                if (loaders != null) {
                    stringBuffer.append(key);
                    stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stringBuffer.append(loaders.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n");
                }
            }
        }
        String text = stringBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Counterpart of describeCache that lists only keys with the prefix.
     */
    public String describePrefixed() {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : this.loaderSets.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<CacheEntry2> loaders = this.loaderSets.get(key);
                if (loaders != null) {
                    stringBuffer.append(key);
                    stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stringBuffer.append(loaders.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n");
                }
            }
        }
        String text = stringBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Returns the map's live value view typed as sorted sets; it reflects later puts and removals
     * and is not a snapshot.
     */
    public Collection<? extends SortedSet<CacheEntry2>> getAllSets() {
        long startTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<CacheEntry2>> values = this.loaderSets.values();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    /**
     * Empties the set under key but leaves the key mapped, so containsKey stays true and
     * getLoaders returns an empty set rather than null afterwards. No onKeyEmpty call is made and
     * no status is reported for the cleared entries.
     */
    public void clearKey(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry2> loaders = this.loaderSets.get(key);
            if (loaders != null) {
                // Cleared in place, so any caller holding this set also sees it empty.
                loaders.clear();
                if (AppSdk.isDebugBuild()) {
                    DebugLog.logInfo(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        return;
    }

    /**
     * Builds a new AdLoaderCache2 on each call, tagged with the prefix plus the key, instead of
     * returning the shared monitor from LoaderProviders.
     */
    public static AdLoaderRegistry createMonitor(String key) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache2 monitor = new AdLoaderCache2(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return monitor;
    }

    /**
     * Builds a new CachedAdLoaderManager on each call with a key-derived tag, independent of the
     * shared source.
     */
    public static AdLoaderCache5 createSource(String key) {
        long startTime = System.currentTimeMillis();
        CachedAdLoaderManager source = new CachedAdLoaderManager(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Builds a new LoaderManager on each call; unlike the other factories it passes the key
     * unchanged together with a true flag.
     */
    public static ImageAdCache createStore(String key) {
        long startTime = System.currentTimeMillis();
        LoaderManager store = new LoaderManager(key, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /**
     * Static accessor for the shared source; the first call to any of these accessors triggers
     * LoaderProviders initialization.
     */
    public static AdLoaderCache5 getLoaderSource() {
        long startTime = System.currentTimeMillis();
        AdLoaderCache5 source = LoaderProviders.getSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Returns the shared monitor created once in LoaderProviders, not a new instance; use
     * createMonitor for a per-key one.
     */
    public static AdLoaderRegistry getMonitor() {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistry monitor = LoaderProviders.getMonitor();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return monitor;
    }

    /**
     * Returns the shared selector created once in LoaderProviders; there is no per-key factory for
     * it.
     */
    public static AdLoaderCache4 getSelector() {
        long startTime = System.currentTimeMillis();
        AdLoaderCache4 selector = LoaderProviders.getSelector();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selector;
    }

    /**
     * Returns the shared store created once in LoaderProviders; createStore builds a separate
     * per-key instance.
     */
    public static ImageAdCache getStore() {
        long startTime = System.currentTimeMillis();
        ImageAdCache store = LoaderProviders.getStore();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }
}
