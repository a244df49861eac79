/*
 * Wraps the cache operations inherited from AdLoaderCache behind the ImageAdCache methods, timing
 * each delegated call and printing the elapsed milliseconds when they exceed a fixed constant. The
 * main logic is pruneLoaders. It reads a placement's entries from an AdSource, moves ready loaders
 * whose bid meets the configured ratio into the shared selector, and drops invalid ones. It then
 * writes the remaining entries back through putLoaders. Loader lookups build an AdConfig3 for the
 * key with caching enabled and hand it to takeLoader or takeTwoLoaders. Some methods chain through
 * others here, such as putLoader2 to storeLoader to putLoader and createDefaultLoader to
 * buildLoader, so their timing checks nest.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

// 管理广告加载器
public final class LoaderManager extends AdLoaderCache implements ImageAdCache {

    /**
     * The no-argument form keeps the inherited tag and appends a decoded suffix to it, while the
     * other constructors pass their suffix to the superclass instead.
     */
    public LoaderManager() {
        tag = tag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public LoaderManager(String tagSuffix) {
        super(tagSuffix);
    }

    /**
     * released is assigned after the superclass constructor has finished, so this argument is the
     * value the instance starts with.
     */
    public LoaderManager(String tagSuffix, boolean released) {
        super(tagSuffix);
        this.released = released;
    }

    /**
     * 清理不符合条件的加载器
     *
     * @param placementId 广告位ID
     * @param adConfigSet 广告配置数据集
     */
    @Override
    public void pruneLoaders(String placementId, AdSource adConfigSet) {
        // The start time covers the whole prune, including the putLoaders write-back, for the
        // slow-call print at the end.
        long currentTimeMillis = System.currentTimeMillis();

        // 获取广告配置数据集中的缓存条目集合
        Set<CacheEntry2> cacheEntries = adConfigSet.getEntries(placementId);

        // 缓存条目集合不为空时才进行过滤
        if (cacheEntries != null && !cacheEntries.isEmpty()) {
            // Collects the entries that leave the placement's set: invalid loaders and ready
            // loaders moved to the selector. It stays empty when the feature is off or no ratio is
            // configured, and putLoaders then receives the entries unchanged.
            Set<CacheEntry2> filteredEntries = new HashSet(); // 记录需要移除的缓存条目

            // 如果功能开启，则进行后续过滤操作
            if (AdConfigManager2.isFeatureEnabled()) {
                Double bidRatio = AdConfigManager2.getBidRatio(); // 获取出价比例

                if (bidRatio != null) {
                    // The Double is unboxed only after the null check, which avoids a
                    // NullPointerException when no ratio is configured.
                    double bidRatio2 = bidRatio;

                    // 输出调试日志，记录出价比例
                    DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidRatio2);

                    // 遍历缓存条目集合
                    for (CacheEntry2 cacheEntry : cacheEntries) {
                        AdLoader loader = cacheEntry.loader; // 获取广告加载器

                        // 失效的加载器直接添加到移除集合中
                        if (loader.isInvalid()) {
                            filteredEntries.add(cacheEntry);
                            continue;
                        }

                        // 获取广告加载器ID
                        int loaderId = loader.getLoaderId();

                        // 如果加载器已就绪且出价不低于出价比例，则添加到移除集合中
                        if (loader.isReady() && loader.getBidPrice() >= bidRatio2) {
                            DebugLog.logDebugChunked(tag, loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidRatio2);

                            // The selector is keyed by the loader id converted to a string, and it
                            // receives the loader before the entry is removed from the placement's
                            // set.
                            AdLoaderCache.getSelector().putLoader(String.valueOf(loaderId), cacheEntry.loader);
                            filteredEntries.add(cacheEntry);
                        } else if (!loader.isReady()) {
                            // 输出调试日志，记录广告加载器未就绪
                            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 如果有需要移除的条目，则尝试移除
                    if (!filteredEntries.isEmpty() && !cacheEntries.removeAll(filteredEntries)) {
                        for (CacheEntry2 entry : filteredEntries) {
                            cacheEntries.remove(entry);
                        }
                    }

                    // 输出调试日志，记录处理结果
                    DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntries.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // 输出调试日志，记录出价比例为空
                    DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // 输出调试日志，记录功能未开启
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // This runs whenever the set was non-empty, passing both the remaining entries and the
            // removed ones, including the cases where filtering was skipped and the removal set is
            // empty.
            putLoaders(placementId, cacheEntries, filteredEntries); // 更新广告加载器缓存
        } else {
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Prints only when the elapsed milliseconds exceed this fixed constant; every method below
        // repeats the same check around its delegated call.
        if (currentTimeMillis2 > 1716174042590L) {
            // 耗时过长时输出
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除指定广告位的加载器缓存
     *
     * @param placementId 广告位ID
     */
    @Override
    public void removeLoaders(String placementId) {
        long currentTimeMillis = System.currentTimeMillis();
        // clearKey removes the placement's cached loaders as a whole rather than entry by entry.
        clearKey(placementId);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042590L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查指定广告位的加载器缓存是否存在
     *
     * @param placementId 广告位ID
     * @return 是否存在加载器缓存
     */
    @Override
    public boolean isLoaded(String placementId) {
        long currentTimeMillis = System.currentTimeMillis();
        // The result comes straight from hasAnyLoader, and the timing wrapper never alters it.
        boolean exists = hasAnyLoader(placementId);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042590L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * 获取指定广告位的加载器缓存集合
     *
     * @param placementId 广告位ID
     * @return 加载器缓存集合
     */
    @Override
    public Set<CacheEntry2> getLoaders(String placementId) {
        long startTime = System.currentTimeMillis();
        // Returns whatever set getLoaderSet holds for the placement, without filtering or copying
        // it here.
        Set<CacheEntry2> loaders = getLoaderSet(placementId);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174042590L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 将加载器添加到指定广告位的加载器缓存集合中
     *
     * @param placementId 广告位ID
     * @param listener    广告加载器
     */
    @Override
    public void addLoader(String placementId, AdLoader listener) {
        long startTime = System.currentTimeMillis();
        removeLoader(placementId, listener);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174042590L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有加载器缓存集合
     *
     * @return 所有加载器缓存集合
     */
    @Override
    public Collection<? extends SortedSet<CacheEntry2>> getAllLoaders() {
        long startTime = System.currentTimeMillis();
        // The inherited getAllSets supplies one sorted set per cached key, passed back unchanged.
        Collection<? extends SortedSet<CacheEntry2>> allSets = getAllSets();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174042590L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    /**
     * 获取筛选后的广告加载器缓存集合
     */
    @Override
    public Set<CacheEntry2> getFilteredLoaders(String cacheKey, boolean includeNull) {
        long startTime = System.currentTimeMillis();
        // This calls the inherited two-argument getLoaders, not the one-argument override above,
        // so no nested timing check runs.
        Set<CacheEntry2> loaders = getLoaders(cacheKey, includeNull);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174042590L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 创建广告加载器
     */
    @Override
    public AdLoader createLoader(String cacheKey, boolean includeNull) {
        long startTime = System.currentTimeMillis();
        // This builds the same config that buildLoader(cacheKey, null, false, includeNull) would.
        // includeNull ends up in withDebug, and no existing loader is supplied.
        AdConfig3 config = AdConfig3.Builder.of(cacheKey)
                .withCacheEnabled(true)
                .withLoader(null)
                .withEnabled(false)
                .withDebug(includeNull)
                .build();
        AdLoader loader = takeLoader(config);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174042590L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 清理过期的广告加载器
     */
    @Override
    public void cleanExpired(ConcurrentSkipListSet<CacheEntry2> skipListSet) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass does the actual expiry cleanup, and this override only adds the timing
        // check.
        super.cleanExpired(skipListSet);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042590L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader2(String placementId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // This goes through storeLoader below, which times its own putLoader call, so a slow store
        // can print twice.
        storeLoader(placementId, adLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174042590L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoaderWithKey(String cacheKey, String tag, int count) {
        long startTime = System.currentTimeMillis();
        // findLoader receives the key, tag and count unchanged, and its result is returned as is.
        AdLoader loader = findLoader(cacheKey, tag, count);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174042590L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader[] getLoaderArray(String cacheKey, @Nullable AdLoader adLoader, boolean showDefaultAd) {
        long startTime = System.currentTimeMillis();
        // Unlike buildLoader, this config also sets the description and ad tag to null and always
        // passes true to withDebug. takeTwoLoaders returns its array directly.
        AdLoader[] loaders = takeTwoLoaders(AdConfig3.Builder.of(cacheKey)
                .withCacheEnabled(true)
                .withDescription(null)
                .withAdTag(null)
                .withLoader(adLoader)
                .withEnabled(showDefaultAd)
                .withDebug(true)
                .build());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174042590L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void storeLoader(String placementId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // putLoader is the inherited cache write, and it is the final step reached from putLoader2
        // as well.
        putLoader(placementId, adLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174042590L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createDefaultLoader(String key) {
        long startTime = System.currentTimeMillis();
        // This calls this class's buildLoader with no loader and both flags false, so that
        // method's own timing check runs inside this one.
        AdLoader loader = buildLoader(key, null, false, false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174042590L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader buildLoader(String placementId, @Nullable AdLoader adLoader, boolean autoRefresh, boolean isPreload) {
        long currentTimeMillis = System.currentTimeMillis();
        // autoRefresh maps to withEnabled and isPreload to withDebug. The passed loader, possibly
        // null, is carried into the config that takeLoader receives.
        AdConfig3 config = AdConfig3.Builder.of(placementId)
                .withCacheEnabled(true)
                .withLoader(adLoader)
                .withEnabled(autoRefresh)
                .withDebug(isPreload)
                .build();
        AdLoader createdLoader = takeLoader(config);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042590L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createdLoader;
    }


}
