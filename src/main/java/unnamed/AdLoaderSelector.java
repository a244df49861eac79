/*
 * Picks the ad loader to show next by asking up to four loader pools for candidates and comparing
 * their eCPM. Each pool is consulted only if its own gate passes: the preload manager, a global
 * feature flag, the position's cache setting, or the load scheduler. selectBestLoader reduces the
 * pool winners to one loader with pickHigherPrice. selectBestLoaders orders them in a sorted set
 * and returns a best and a runner-up. Both then compare the choice against the caller's current
 * loader, using eCPM and, on a tie, getLoaderRank, and load the winner unless told to skip.
 * getSortedCandidates instead returns every pool's candidates as one sorted list.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Overview: 广告加载选择器
 * 负责从所有缓存池中选择ECPM最高的可用广告
 */
public class AdLoaderSelector {

    /**
     * 选择ECPM最高的广告加载器
     * @param biz 广告类型标识
     * @param loadManager 加载管理器
     * @param initEcpmLoader 初始ECPM加载器
     * @param ignoreEcpmJudgment 是否忽略ECPM判断
     * @param skipLoad 是否跳过显式加载
     * @return 选中的广告加载器
     */
    public static AdLoader selectBestLoader(
            String biz,
            AdLoadManager loadManager,
            AdLoader initEcpmLoader,
            boolean ignoreEcpmJudgment,
            boolean skipLoad) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no current loader the baseline is -1, so a candidate with any eCPM of zero or more
        // passes the later "ecpm < initEcpm" check.
        double initEcpm = initEcpmLoader != null ? initEcpmLoader.getEcpm() : -1;
        // 获取位置配置
        PositionConfigBean targetPositionConfig = AdConfigStore.getPositionConfig(biz);
        // Each pool is looked up by a different key from the load manager: the store by slotId2,
        // the source pool by the request-count text, the selector by the index text and the
        // monitor by getIndex().
        String slotId2 = loadManager.getSlotId2();
        String fillKey = loadManager.getRequestCountText();
        String requestKey = loadManager.getIndexText();
        String preloadKey = loadManager.getIndex();
        String tag = loadManager.getTag();
        // 检查各缓存池是否允许使用并获取最佳加载器
        AdLoader loaderSourceRet;
        // The source pool is consulted only when the preload manager allows this position;
        // otherwise its slot stays null and cannot win the comparison below.
        if (AdPreloadManager.getInstance().isPositionAllowed(biz, targetPositionConfig)) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The current loader and the ignore flag are passed down, so the pool can take them
            // into account when choosing its own candidate.
            AdLoader loaderSource = AdLoaderCache.getLoaderSource().getOrCreateLoader(fillKey, initEcpmLoader, ignoreEcpmJudgment, true);
            if (loaderSource != null) {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSource.getSourceId());
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSource.getEcpm());
                loaderSourceRet = loaderSource;
            } else {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loaderSourceRet = null;
            }
        } else {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderSourceRet = null;
        }
        AdLoader loaderSelectorRet;
        // The selector pool is gated by a global feature flag rather than by the position config,
        // so it is consulted even when targetPositionConfig is null.
        if (AdConfigManager2.isFeatureEnabled()) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader itemRi = AdLoaderCache.getSelector().loadAd(requestKey, biz, loadManager.getSourceName(), initEcpmLoader, ignoreEcpmJudgment, true);
            if (itemRi != null) {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + itemRi.getSourceId());
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + itemRi.getEcpm());
                loaderSelectorRet = itemRi;
            } else {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loaderSelectorRet = null;
            }
        } else {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderSelectorRet = null;
        }
        AdLoader cacheLoaders;
        // A missing position config disables the store pool, the same as a config with caching
        // turned off.
        if (targetPositionConfig != null && targetPositionConfig.isEnableCache()) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoaders = AdLoaderCache.getStore().buildLoader(slotId2, initEcpmLoader, ignoreEcpmJudgment, true);
            if (cacheLoaders != null) {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoaders.getSourceId());
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoaders.getEcpm());
            } else {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoaders = null;
        }
        AdLoader bottomRet;
        // The monitor pool has its own gate in the load scheduler, checked against the same biz
        // and config as the source pool.
        if (AdLoadScheduler.getInstance().checkPositionAllowed(biz, targetPositionConfig)) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bottomRet = AdLoaderCache.getMonitor().findLoader(preloadKey, initEcpmLoader, ignoreEcpmJudgment);
            if (bottomRet != null) {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomRet.getSourceId());
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomRet.getEcpm());
            } else {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bottomRet = null;
        }
        // Folds the four pool winners into one. pickHigherPrice keeps its first argument on equal
        // eCPM, so on a tie the store wins over the source pool, the source pool over the monitor,
        // and the monitor over the selector. Example: store 30, source 30, monitor 40, selector 40
        // gives monitor over selector (40), then source 30 loses to 40, then store 30 loses to 40,
        // so the monitor's loader is chosen.
        AdLoader itemRetStore = pickHigherPrice(bottomRet, loaderSelectorRet);
        AdLoader itemRetPool = pickHigherPrice(loaderSourceRet, itemRetStore);
        AdLoader adLoader = pickHigherPrice(cacheLoaders, itemRetPool);

        if (adLoader != null) {
            // Reference identity: if a pool handed back the very loader the caller already holds,
            // there is nothing to switch to, so null is returned and nothing is loaded.
            if (adLoader == initEcpmLoader) {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174042582L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            double ecpm = adLoader.getEcpm();
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // When the caller asks to ignore the eCPM comparison and its current loader is still
            // valid in the pool cache, the winner is accepted even if it pays less. If either
            // condition fails, the normal comparison below applies.
            if (ignoreEcpmJudgment && initEcpmLoader != null && AdPoolCache.isCacheValid(initEcpmLoader)) {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            } else {
                // A winner paying strictly less than the current loader is rejected. Example:
                // current 50, winner 45 returns null.
                if (ecpm < initEcpm) {
                    DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + initEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1716174042582L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // On equal eCPM, the winner must have a strictly higher rank than the current
                // loader. Example: winner idle (rank 9) and current busy (rank 8) gives 8 >= 9
                // false, so the winner is kept. Swapping the two returns null. The current loader
                // is non-null here, because a null current loader gives a baseline of -1, and then
                // its rank is -1, below every rank a real loader gets.
                if (ecpm == initEcpm) {
                    int itemRetPoolRet = getLoaderRank(adLoader);
                    int itemRetRank = getLoaderRank(initEcpmLoader);
                    if (itemRetRank >= itemRetPoolRet) {
                        DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + initEcpmLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis4 > 1716174042582L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return null;
                    }
                }
            }
            // With skipLoad false the chosen loader's load() is started before it is returned.
            // loadBestLoader relies on this.
            if (!skipLoad) {
                adLoader.load();
            }
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1716174042582L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1716174042582L) {
            System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when all four pools gave nothing.
        return null;
    }

    /**
     * Returns whichever of the two loaders has the higher eCPM. Either argument may be null, and
     * then the other is returned, which may itself be null. On equal eCPM the first argument wins,
     * and selectBestLoader uses this to set precedence between pools.
     */
    private static AdLoader pickHigherPrice(AdLoader first, AdLoader second) {
        long currentTimeMillis = System.currentTimeMillis();
        if (second == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174042582L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        } else if (first == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174042582L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        } else {
            // The ">=" is what gives ties to the first argument. Changing it to ">" would reverse
            // the pool precedence.
            if (first.getEcpm() >= second.getEcpm()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174042582L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return first;
            } else {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174042582L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return second;
            }
        }
    }

    /**
     * 选择最优的两个广告加载器
     * @return 长度为2的数组,0表示最优的,1表示次优的
     */
    public static AdLoader[] selectBestLoaders(
            String biz,
            AdLoadManager loadManager,
            AdLoader initEcpmLoader,
            boolean ignoreEcpmJudgment,
            boolean skipLoad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same baseline rule as in selectBestLoader: -1 when there is no current loader.
        double initEcpm = initEcpmLoader != null ? initEcpmLoader.getEcpm() : -1;
        // 获取位置配置
        PositionConfigBean targetPositionConfig = AdConfigStore.getPositionConfig(biz);
        String slotId2 = loadManager.getSlotId2();
        String fillKey = loadManager.getRequestCountText();
        String requestKey = loadManager.getIndexText();
        String preloadKey = loadManager.getIndex();
        String tag = loadManager.getTag();
        // 检查各缓存池是否允许使用并获取最佳加载器
        AdLoader[] loaderSourceRet;
        if (AdPreloadManager.getInstance().isPositionAllowed(biz, targetPositionConfig)) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The pools here return arrays, not single loaders. Only element 0 is logged, but
            // every non-null element is fed into the ordered set below.
            loaderSourceRet = AdLoaderCache.getLoaderSource().getLoaders(fillKey, initEcpmLoader, ignoreEcpmJudgment);
            if (loaderSourceRet != null && loaderSourceRet[0] != null) {
                AdLoader item = loaderSourceRet[0];
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSourceId());
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getEcpm());
            } else {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderSourceRet = null;
        }
        AdLoader[] loaderSelectorRet;
        if (AdConfigManager2.isFeatureEnabled()) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderSelectorRet = AdLoaderCache.getSelector().findLoaders(requestKey, biz, loadManager.getSourceName(), initEcpmLoader, ignoreEcpmJudgment);
            if (loaderSelectorRet != null && loaderSelectorRet[0] != null) {
                AdLoader item = loaderSelectorRet[0];
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSourceId());
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getEcpm());
            } else {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderSelectorRet = null;
        }
        AdLoader[] loaderStoreRet;
        // As above, a null config disables the store pool.
        if (targetPositionConfig != null && targetPositionConfig.isEnableCache()) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderStoreRet = AdLoaderCache.getStore().getLoaderArray(slotId2, initEcpmLoader, ignoreEcpmJudgment);
            if (loaderStoreRet != null && loaderStoreRet[0] != null) {
                AdLoader item = loaderStoreRet[0];
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSourceId());
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getEcpm());
            } else {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderStoreRet = null;
        }
        AdLoader[] loaderMonitorRet;
        if (AdLoadScheduler.getInstance().checkPositionAllowed(biz, targetPositionConfig)) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderMonitorRet = AdLoaderCache.getMonitor().getLoaders(preloadKey, initEcpmLoader, ignoreEcpmJudgment);
            if (loaderMonitorRet != null && loaderMonitorRet[0] != null) {
                AdLoader item = loaderMonitorRet[0];
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSourceId());
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getEcpm());
            } else {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderMonitorRet = null;
        }
        // A TreeSet keeps only one of any elements that compare equal under EcpmOrderedLoader's
        // ordering. If two pools offer loaders that compare equal, the one added first stays, so
        // the insertion order below matters.
        NavigableSet<EcpmOrderedLoader> orderedItems = new TreeSet<>();
        // Insertion order is store, source, monitor, selector. This differs from the tie order in
        // selectBestLoader only in that the monitor is added before the selector.
        addLoaders(orderedItems, loaderStoreRet);
        addLoaders(orderedItems, loaderSourceRet);
        addLoaders(orderedItems, loaderMonitorRet);
        addLoaders(orderedItems, loaderSelectorRet);
        EcpmOrderedLoader firstEntry;
        if (!orderedItems.isEmpty()) {
            firstEntry = orderedItems.first();
        } else {
            firstEntry = null;
        }
        // The first entry is taken before the current loader is added, so the current loader can
        // never be the best pick unless a pool itself returned that same object.
        AdLoader firstItem = firstEntry != null ? firstEntry.loader : null;
        // Adding the current loader now lets it become the runner-up. A null current loader
        // becomes a one-element array holding null, and addLoaders skips it.
        addLoaders(orderedItems, initEcpmLoader);
        EcpmOrderedLoader secondItem;
        if (firstEntry != null) {
            if (orderedItems.isEmpty()) {
                secondItem = null;
            } else {
                // The runner-up is the next entry after the best one in the set's order. It may be
                // another pool loader or the caller's current loader.
                secondItem = orderedItems.higher(firstEntry);
            }
        } else {
            secondItem = null;
        }
        // Slot 0 stays null unless the best loader passes every check below. Slot 1 starts as the
        // runner-up.
        AdLoader[] loadersRet = new AdLoader[2];
        loadersRet[0] = null;
        loadersRet[1] = secondItem != null ? secondItem.loader : null;
        if (firstItem != null) {
            // If the best pool loader is the caller's own loader, slot 0 stays null and only the
            // runner-up is reported.
            if (firstItem == initEcpmLoader) {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174042582L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loadersRet;
            }
            double ecpm = firstItem.getEcpm();
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + firstItem.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + firstItem.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // Same override as in selectBestLoader: a valid current loader combined with the
            // ignore flag skips the eCPM comparison.
            if (ignoreEcpmJudgment && initEcpmLoader != null && AdPoolCache.isCacheValid(initEcpmLoader)) {
                DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            } else {
                if (ecpm < initEcpm) {
                    DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + initEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // When the best pool loader pays less than the current one, it is demoted into
                    // slot 1, replacing the runner-up, and slot 0 stays null.
                    loadersRet[1] = firstItem;
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1716174042582L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loadersRet;
                }
                if (ecpm == initEcpm) {
                    int itemRetRank = getLoaderRank(firstItem);
                    int itemRetPoolRank = getLoaderRank(initEcpmLoader);
                    // On an eCPM tie the best loader needs a strictly higher rank than the current
                    // loader. Otherwise slot 0 stays null and slot 1 keeps the runner-up from the
                    // set.
                    if (itemRetPoolRank >= itemRetRank) {
                        DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstItem.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + initEcpmLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis4 > 1716174042582L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return loadersRet;
                    }
                }
            }
            // Only a loader that passed the checks is loaded, and only when skipLoad is false.
            if (!skipLoad) {
                firstItem.load();
            }
            // Slot 0 is filled only on this path. Every earlier return leaves it null.
            loadersRet[0] = firstItem;
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1716174042582L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadersRet;
    }

    /**
     * 选择并直接加载最高ECPM的广告
     * @param biz 广告类型标识
     * @param loadManager 加载管理器
     * @param initEcpmLoader 初始ECPM加载器
     * @param ignoreEcpmJudgment 是否忽略ECPM判断
     * @return 选中并完成加载的广告加载器
     */
    public static AdLoader loadBestLoader(
            String biz,
            AdLoadManager loadManager,
            AdLoader initEcpmLoader,
            boolean ignoreEcpmJudgment) {
        long currentTimeMillis = System.currentTimeMillis();
        // skipLoad is fixed to false, so a non-null result has already had load() called by
        // selectBestLoader.
        AdLoader result = selectBestLoader(biz, loadManager, initEcpmLoader, ignoreEcpmJudgment, false);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042582L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 获取加载器等级
     * 10:不可用
     * 9:空闲可用
     * 8:忙碌
     * 7:暂停
     * 6:过期
     * 0:其他
     * -1:加载器为空
     *
     * @param loader 加载器
     * @return 等级
     */
    private static int getLoaderRank(@Nullable AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174042582L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        // The four flags are read once up front, so the rank is worked out from one snapshot of
        // the loader's state.
        boolean isBusy = loader.isBusy();
        boolean isPause = loader.isPaused();
        boolean isExpired = loader.isExpired();
        boolean isAvailable = loader.isAvailable();
        // An idle loader is available and neither busy, paused nor expired.
        boolean isIdeal = isAvailable && !isBusy && !isPause && !isExpired;

        int rank = 0;
        // Checks run in a fixed order, so a loader with several flags set gets the first matching
        // rank. Example: available, busy and expired gives rank 8, not 6. An unavailable loader
        // gets 10 whatever its other flags are, and 10 is the highest value returned. In the tie
        // checks above, an unavailable current loader therefore always keeps its place.
        if (!loader.isAvailable()) {
            rank = 10;
        } else if (isIdeal) {
            rank = 9;
        } else if (isBusy) {
            rank = 8;
        } else if (isPause) {
            rank = 7;
        } else if (isExpired) {
            rank = 6;
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042582L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }


    /**
     * 获取排序后的候选广告源列表
     * @param biz 广告位类型
     * @param requestCount_ 请求序号
     * @return 排序后的广告源列表
     */
    public static List<AdSourceInfo2> getSortedCandidates(@NonNull String biz, int requestCount_) {
        long currentTimeMillis = System.currentTimeMillis();

        // 获取位置配置和缓存关键字
        PositionConfigBean positionConfig = AdConfigStore.getPositionConfig(biz);
        // The store pool is queried by the position's VAdPosId, falling back to biz itself when
        // there is no config or the id is empty.
        String simpleBiz = positionConfig != null ? positionConfig.getVAdPosId() : null;
        if (TextUtils.isEmpty(simpleBiz)) {
            simpleBiz = biz;
        }

        // All three pool keys are the same text. Example: requestCount_ 3 gives "3" for the
        // selector, source and monitor pools.
        String requestKey = String.valueOf(requestCount_);
        String fillKey = String.valueOf(requestCount_);
        String preloadKey = String.valueOf(requestCount_);

        // Candidates from every allowed pool are appended in the order store, source, monitor,
        // selector, then sorted with ItemComparator. The list is never deduplicated, so a loader
        // returned by two pools appears twice. Because Collections.sort is stable, items that
        // compare equal keep this pool order.
        ArrayList<AdSourceInfo2> result = new ArrayList<>();

        // 检查各缓存池状态
        boolean allowSourcePool = AdPreloadManager.getInstance().isPositionAllowed(biz, positionConfig);
        boolean allowSelectPool = AdConfigManager2.isFeatureEnabled();
        boolean allowStorePool = positionConfig != null && positionConfig.isEnableCache();
        boolean allowMonitorPool = AdLoadScheduler.getInstance().checkPositionAllowed(biz, positionConfig);

        // 从各个缓存池获取候选项

        if (allowStorePool) {
            // Unlike the selection methods, the store is queried here by the position id, not by a
            // load manager's slot key.
            addCandidates(result, AdLoaderCache.getStore().getFilteredLoaders(simpleBiz, true));
        }
        if (allowSourcePool) {
            addCandidates(result, AdLoaderCache.getLoaderSource().getItemsFor(fillKey, true));
        }

        if (allowMonitorPool) {
            addCandidates(result, AdLoaderCache.getMonitor().getFilteredEntries(preloadKey, true));
        }



        if (allowSelectPool) {
            addCandidates(result, AdLoaderCache.getSelector().getAdSet(requestKey, true));
        }

        // 排序结果
        Collections.sort(result, new ItemComparator());

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042582L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Wraps each non-null loader in an EcpmOrderedLoader and adds it to the collection. A null
     * array, as returned by a gated-off or empty pool, adds nothing, and null elements inside an
     * array are skipped.
     */
    private static void addLoaders(Collection<EcpmOrderedLoader> collection, AdLoader... loaders) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loaders != null) {
            AdLoader[] array = loaders;
            int length = loaders.length;

            for(int index = 0; index < length; ++index) {
                AdLoader loader = array[index];
                if (loader != null) {
                    // When the collection is a TreeSet, add is a no-op for an entry that compares
                    // equal to one already present. That is how a lower-priority pool's equal
                    // entry is dropped in selectBestLoaders.
                    collection.add(new EcpmOrderedLoader(loader));
                }
            }
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042582L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Appends one AdSourceInfo2 per cache entry in the set's iteration order. A null or empty set
     * appends nothing.
     */
    private static void addCandidates(List<AdSourceInfo2> result, Set<CacheEntry2> items) {
        long currentTimeMillis = System.currentTimeMillis();
        if (items != null && items.size() != 0) {
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
                CacheEntry2 source = (CacheEntry2)iterator.next();
                // Only the entry's loader is carried into the result. Any other fields of the
                // cache entry are dropped.
                result.add(new AdSourceInfo2(source.loader));
            }

            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174042582L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174042582L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
