/*
 * Keeps one shared scheduler that holds a bottom ad pool configuration and walks its items one at
 * a time. For each item it starts a load only when the cache is below that position type's
 * configured minimum and fewer loads of that type are running than that minimum. fetchConfig may
 * first refresh the high-eCPM configuration from the network, then calls loadPool, which collects
 * the items and passes them to applyPoolItems. applyPoolItems either hands the head item to
 * loadNextItem or, once the list is empty, decides whether to schedule a delayed retry on the main
 * thread. Each load's success or failure callback re-enters applyPoolItems with the same shrinking
 * list. A configuration must be set through setPoolConfig or setHighEcpmConfig first, or loadPool
 * returns without loading.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告加载调度器：负责管理广告池配置，并根据缓存容量调度广告加载。
 */
public class AdLoadScheduler {
    /**
     * Delay passed to scheduleRetryAfter when scheduleRetry is still under the retry cap: 30,000
     * ms, logged as 30 seconds.
     */
    private static final int retryDelayMillis = 30_000; // 30秒
    /**
     * Starting value of maxRetryCount, and also the amount added to each position type's minimum
     * when setHighEcpmConfig recomputes the cap.
     */
    private static final int baseCacheCount = 2;        // 重试上限的基础值
    public static final int extraPoolBuffer = 2;

    private static final String logTag = StringDecoder.decode(
        new byte[]{}, new byte[]{});

    /**
     * Created eagerly when the class loads and returned by getInstance, so every caller shares one
     * set of counters and flags.
     */
    private static final AdLoadScheduler instance = new AdLoadScheduler();

    private BottomAdPoolConfig poolConfig;              // 当前广告池配置
    /**
     * Set by scheduleRetryAfter and cleared by onRetryTimeout. While it is true, loadPool refuses
     * to start a walk, so a pending timer is not joined by a parallel walk started through
     * loadPool.
     */
    private boolean retryScheduled = false;             // 是否有定时重试任务
    /**
     * Incremented once per scheduleRetry call. It is reset to 0 when the cap is reached, or when
     * checkPositionsOrRetry finds no position type short of its minimum.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0); // 当前重试次数

    /**
     * Guards only loadCounts. The other fields are read and written without it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Rebuilt by refreshPositionTypes from success items only. checkPositionsOrRetry iterates this
     * set, so types that appear only in error items never cause a retry.
     */
    private final Set<Integer> positionTypes = new HashSet<>(); // 成功配置项的广告位类型
    /**
     * Only raised, through Math.max in setHighEcpmConfig. setPoolConfig leaves it unchanged.
     */
    private int maxRetryCount = baseCacheCount;         // 动态最大重试次数
    /**
     * Keyed by String.valueOf(positionType). It counts loads that have started and not yet
     * reported success or failure.
     */
    private final Map<String, Integer> loadCounts = new HashMap<>(); // 当前加载中广告数
    /**
     * True while a list walk is in progress. loadPool checks it so that a second walk is not
     * started over the first.
     */
    private final AtomicBoolean poolReady = new AtomicBoolean(false); // 是否正在按列表加载广告池

    private AdLoadScheduler() {
    }

    /**
     * 重试定时器触发回调
     */
    private void onRetryTimeout() {
        long start = System.currentTimeMillis();
        // The flag is cleared before fetchConfig runs. Otherwise loadPool would see a pending
        // retry and reject this very retry.
        retryScheduled = false;

        DebugLog.logDebugChunked(logTag, StringDecoder.decode(
            new byte[]{}, new byte[]{}));
        fetchConfig();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否正在按列表加载广告池
     */
    private boolean isPoolReady() {
        long start = System.currentTimeMillis();
        boolean ready = poolReady.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 设置加载标志并加载下一条；列表为空时检查是否需要重试
     */
    private void applyPoolItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long start = System.currentTimeMillis();

        // An empty or null list means the walk has finished. The flag is dropped so a later
        // loadPool can start a new walk, and then the position types are checked to see whether
        // another round is needed.
        if (items == null || items.isEmpty()) {
            poolReady.set(false);
            DebugLog.logDebugChunked(
                logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            checkPositionsOrRetry();
        } else {
            // A non-empty list marks the walk as busy. loadNextItem either skips the head item and
            // recurses back here, or starts a load whose callback comes back here.
            poolReady.set(true);
            loadNextItem(items);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 汇总可加载的配置项列表（成功项 + 错误项）
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectConfigItems(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        // The result is a new list, so the removals loadNextItem makes do not change the
        // configuration's own lists. Success items come first and error items after them, and that
        // order is the order of loading.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> all = new LinkedList<>();

        List<BottomAdPoolConfig.SuccessPositionConfigItem> successItems = config.poolConfigs;
        if (successItems != null && !successItems.isEmpty()) {
            all.addAll(successItems);
        }

        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorItems = config.errorPoolConfigs;
        if (errorItems != null && !errorItems.isEmpty()) {
            all.addAll(errorItems);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return all;
    }

    /**
     * 计划下一次重试调度
     */
    private void scheduleRetry() {
        long start = System.currentTimeMillis();
        // The counter is incremented before the cap check. With the default cap of 2, the first
        // shortfall gives 1 and schedules a retry; a second consecutive shortfall gives 2, which
        // reaches the cap, so the method logs a warning and resets the counter instead of
        // retrying.
        int currentRetry = retryCount.incrementAndGet();

        if (currentRetry >= maxRetryCount) {
            DebugLog.logWarning(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                maxRetryCount +
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            retryCount.set(0);
        } else {
            scheduleRetryAfter(retryDelayMillis);
            DebugLog.logDebugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                currentRetry +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                maxRetryCount
            );
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when the cache monitor's weight for the type is below the minimum from
     * getMinCacheCount. A type whose minimum is 0, such as an error item or an unknown type,
     * yields false for any non-negative weight.
     */
    private boolean needsLoad(int positionType) {
        long start = System.currentTimeMillis();
        int cached = getCachedCount(positionType);
        int minCount = getMinCacheCount(positionType);
        boolean result = cached < minCount;

        DebugLog.logDebugChunked(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
            positionType +
            StringDecoder.decode(new byte[]{}, new byte[]{}) +  
            cached +
            StringDecoder.decode(new byte[]{}, new byte[]{}) +  
            minCount +
            StringDecoder.decode(new byte[]{}, new byte[]{}) +  
            result);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void incrementLoadCount(String key) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer count = loadCounts.get(key);
            // A missing key counts as 0, so the first load started for a type stores 1.
            int value = (count != null) ? count + 1 : 1;
            loadCounts.put(key, value);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042573L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Searches success items first and returns the first match's minCacheAdCount, so duplicate
     * types resolve to the earliest item. A type found only among error items returns 0 after a
     * warning. A type that is missing, or any type while poolConfig is null, also returns 0.
     */
    private int getMinCacheCount(int positionType) {
        long start = System.currentTimeMillis();

        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int min = item.minCacheAdCount;
                    DebugLog.logDebugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        positionType +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +  
                        min);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716174042573L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return min;
                }
            }
        }

        // Reached only when no success item matched, so a type listed in both lists takes the
        // success item's minimum.
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    DebugLog.logWarning(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        item.getAdPoolId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +  
                        item.errorMsg +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716174042573L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            }
        }

        DebugLog.logDebugChunked(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
            positionType +
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    private int getCachedCount(int positionType) {
        long start = System.currentTimeMillis();
        // The position type is turned into a string key, the same form used by loadCounts.
        int count = AdLoaderCache.getMonitor()
            .getLoaderWeight(String.valueOf(positionType), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Compares the number of loads in flight with the same minimum used by needsLoad, which caps
     * concurrent loads per type at that minimum. For example, with a minimum of 3 and 3 loads in
     * flight it returns true, and the item is skipped.
     */
    private boolean hasEnoughCache(String key, int positionType) {
        long start = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            Integer count = loadCounts.get(key);
            int current = (count != null) ? count : 0;
            int minThreshold = getMinCacheCount(positionType);
            return current >= minThreshold;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042573L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Expects a non-empty list, which applyPoolItems guarantees by calling it only in the
     * non-empty branch.
     */
    private void loadNextItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> itemList) {
        long start = System.currentTimeMillis();

        // The list is consumed from the head. Each item is removed after being skipped or started,
        // so index 0 is always the next item to handle.
        BottomAdPoolConfig.BottomAdPoolConfigItem item = itemList.get(0);
        int positionType = item.getAdPositionType();
        String adPoolId = item.getAdPoolId();

        DebugLog.logDebugChunked(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
            adPoolId +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
            positionType);

        String positionKey = String.valueOf(positionType);
        boolean needLoad = needsLoad(positionType);

        // The item is skipped if the cache already meets the minimum or enough loads of this type
        // are in flight. needsLoad is evaluated first, so hasEnoughCache runs only when the cache
        // is short.
        if (!needLoad || hasEnoughCache(positionKey, positionType)) {
            String reason = !needLoad
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});

            DebugLog.logInfo(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                reason +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +  
                adPoolId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +  
                positionType);

            // Skipping continues the walk on the same call stack through applyPoolItems, so a run
            // of skipped items deepens the recursion by one level per item.
            itemList.remove(item);
            applyPoolItems(itemList);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042573L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The counter goes up before the manager is built, so the decrement in either callback
        // always has a matching increment and a key to read.
        incrementLoadCount(positionKey);
        TextHolder adHolder = new TextHolder(adPoolId);

        // Both callbacks do the same two things: release the in-flight slot for this type, then
        // resume the walk with the same list. Each started load therefore advances the walk by
        // exactly one step when it finishes, whether it succeeded or failed.
        new AdLoadManager(AppSdk.getApplication(), adHolder, new AdState(), new NoOpAdListener2() {
            @Override
            public void onAdFailed(String params) {
                long innerStart = System.currentTimeMillis();
                super.onAdFailed(params);
                AdLoadScheduler.decrementCount(AdLoadScheduler.this, positionKey);

                DebugLog.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})  + 
                    adPoolId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    positionType);

                AdLoadScheduler.applyItems(AdLoadScheduler.this, itemList);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1716174042572L) {
                    System.out.println(innerElapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long innerStart = System.currentTimeMillis();
                super.onAdLoaded();
                AdLoadScheduler.decrementCount(AdLoadScheduler.this, positionKey);

                DebugLog.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})  + 
                    adPoolId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    positionType);

                AdLoadScheduler.applyItems(AdLoadScheduler.this, itemList);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1716174042572L) {
                    System.out.println(innerElapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setRequestParams(new BottomAdItemHolder(item));

        // The started item is removed here, so when a callback resumes the walk the head of the
        // list is the following item.
        itemList.remove(item);

        DebugLog.logInfo(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
            adPoolId +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
            positionType);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void decrementLoadCount(String key) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // The key is expected to be present, because incrementLoadCount ran for it before the
            // load started.
            int current = loadCounts.get(key);
            // Clamped at 0, so extra callbacks for a key leave the count at 0 instead of going
            // negative.
            int updated = Math.max(0, current - 1);
            loadCounts.put(key, updated);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042573L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isHighEcpmEnabled() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = AdConfigStore.loadHighEcpmConfig();
        // The result is the preload manager's expiry check on the stored high-eCPM configuration.
        // fetchConfig treats true as the signal to fetch that configuration again.
        boolean enabled = AdPreloadManager.getInstance().isConfigExpired(config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    private void refreshPositionTypes(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();

        List<BottomAdPoolConfig.SuccessPositionConfigItem> items = config.poolConfigs;
        // The set is cleared before it is refilled, so it reflects only the latest configuration's
        // success items. Duplicate types collapse into one entry.
        positionTypes.clear();
        if (items != null) {
            for (PositionConfigBean pos : items) {
                int type = pos.getAdPositionType();
                positionTypes.add(type);
                DebugLog.logDebugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                );
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isRetryScheduled() {
        long start = System.currentTimeMillis();
        boolean result = retryScheduled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void scheduleRetryAfter(long delayMs) {
        long start = System.currentTimeMillis();
        // The flag is set before the callback is posted, so any loadPool call made during the
        // delay is rejected until onRetryTimeout clears it.
        retryScheduled = true;
        HandlerUtils.setMainDelayed(this::onRetryTimeout, delayMs);

        DebugLog.logDebugChunked(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
            (delayMs / 1000) +
            StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void checkPositionsOrRetry() {
        long start = System.currentTimeMillis();

        DebugLog.logDebugChunked(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean requireRetry = false;
        // The loop does not stop at the first short type, so needsLoad runs, and logs, for every
        // type. An empty set leaves requireRetry false.
        for (Integer posType : positionTypes) {
            if (needsLoad(posType)) {
                requireRetry = true;
            }
        }

        if (requireRetry) {
            scheduleRetry();
        } else {
            DebugLog.logInfo(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When nothing is short, the retry budget is reset, so the next shortfall starts again
            // from a count of 0.
            retryCount.set(0);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the anonymous listener in loadNextItem to resume the walk. The
     * list is taken as a raw type and passed through unchanged.
     */
    public static void applyItems(AdLoadScheduler scheduler, List items) {
        long start = System.currentTimeMillis();
        scheduler.applyPoolItems(items);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the same listener to release an in-flight slot.
     */
    public static void decrementCount(AdLoadScheduler scheduler, String key) {
        long start = System.currentTimeMillis();
        scheduler.decrementLoadCount(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoadScheduler getInstance() {
        long start = System.currentTimeMillis();
        AdLoadScheduler result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 必要时先刷新高价配置，再触发广告池加载流程。
     */
    public void fetchConfig() {
        long start = System.currentTimeMillis();

        // When the expiry check is true, the network request runs first and the pool load waits
        // for its callback. Otherwise loadPool runs immediately on this call.
        if (isHighEcpmEnabled()) {
            DebugLog.logWarning(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getInstance().loadConfigsFromNetwork(new ResultCallback3() {
                public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long s = System.currentTimeMillis();
                    AdLoadScheduler.this.loadPool();
                    long e = System.currentTimeMillis() - s;
                    if (e > 1716174042572L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String msg) {
                    long s = System.currentTimeMillis();
                    // An error still proceeds to loadPool, so a failed refresh falls back to
                    // whatever poolConfig is currently held.
                    AdLoadScheduler.this.loadPool();
                    long e = System.currentTimeMillis() - s;
                    if (e > 1716174042572L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long s = System.currentTimeMillis();
                    // The success payload is cast to a list without checking and routed to
                    // onItemsLoaded, which also just calls loadPool.
                    onItemsLoaded((List) o);
                    long e = System.currentTimeMillis() - s;
                    if (e > 1716174042572L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            loadPool();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();

        // A null bean leaves the current configuration, position types and retry cap untouched.
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042573L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The previous pool configuration is replaced with one built from the bean's success and
        // error item lists.
        poolConfig = new BottomAdPoolConfig(
            config.bottomAdPoolConfigs,
            config.errorBottomAdPoolConfigs);

        DebugLog.logDebugChunked(
            logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        refreshPositionTypes(poolConfig);

        // Raises the cap to the largest per-type minimum plus baseCacheCount. For types with
        // minimums 1 and 4, the cap becomes max(2, 3, 6) = 6. Because of Math.max, a later
        // configuration with smaller minimums never lowers it.
        for (Integer posType : positionTypes) {
            int requireCount = getMinCacheCount(posType) + baseCacheCount;
            maxRetryCount = Math.max(maxRetryCount, requireCount);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean checkPositionAllowed(String adId, PositionConfigBean position) {
        long start = System.currentTimeMillis();

        AdConfigBean config = AdConfigStore.loadAdSourceList();
        // A null position, or a missing or empty source list, allows the ad. The source list is
        // loaded before the null check on position.
        if (position == null || config == null
            || config.poolEntries == null || config.poolEntries.size() == 0) {
            DebugLog.logWarning(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042573L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // Debug builds only: every entry's position type and blocked keys are joined into a single
        // log message.
        if (AppSdk.isDebugBuild()) {
            StringBuilder debugInfo = new StringBuilder();
            debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfigBean.PoolConfig entry : config.poolEntries) {
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(entry.positionType)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (entry.blockedKeys != null) {
                    for (String key : entry.blockedKeys) {
                        debugInfo.append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog.logDebugChunked(logTag, debugInfo.toString());
        }

        int targetType = position.getAdPositionType();
        // The first entry whose type matches decides the result. For example, an entry for type 5
        // with blocked keys "a" and "b" rejects adId "b" and allows "c".
        for (AdConfigBean.PoolConfig entry : config.poolEntries) {
            if (targetType == entry.positionType) {
                List<String> blockedKeys = entry.blockedKeys;
                if (blockedKeys == null || blockedKeys.isEmpty()) {
                    DebugLog.logDebugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        targetType +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716174042573L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                boolean allowed = !entry.blockedKeys.contains(adId);
                DebugLog.logDebugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    adId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +  
                    targetType +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    allowed);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174042573L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            }
        }

        // No entry for this type: the ad is allowed by default.
        DebugLog.logDebugChunked(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
            targetType +
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void loadPool() {
        long start = System.currentTimeMillis();

        // The guards run in this order: no configuration yet, a walk already in progress, then a
        // retry already pending. Each one only logs a warning and returns.
        if (poolConfig == null) {
            DebugLog.logWarning(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042573L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isPoolReady()) {
            DebugLog.logWarning(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042573L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isRetryScheduled()) {
            DebugLog.logWarning(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042573L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<BottomAdPoolConfig.BottomAdPoolConfigItem> pendingItems = collectConfigItems(poolConfig);
        // An empty collected list only logs a warning. Unlike the end of a walk, it does not run
        // the retry check.
        if (!pendingItems.isEmpty()) {
            applyPoolItems(pendingItems);
        } else {
            DebugLog.logWarning(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPoolConfig(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();

        // A null config is ignored.
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042573L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Replaces the configuration and rebuilds the position types, but does not start loading
        // and does not recompute maxRetryCount. A cap raised earlier by setHighEcpmConfig stays in
        // place.
        poolConfig = config;
        DebugLog.logDebugChunked(
            logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        refreshPositionTypes(config);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
