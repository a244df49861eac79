package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告位预加载管理：
 *
 * <p>根据已有的可用缓存数量筛选出需要预加载的广告位，加入预加载列表，并在加载结束后链式请求下一个补充
 */
public final class AdPreloadManager {

    /**
     * Tag passed to the DebugLog calls in this class, built once when the class is loaded.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 需要预加载配置项
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    // 正在预加载的 positions
    private final Set<String> loadingKeys = new HashSet<>();
    // 每个 position 当前的补充步数
    private final Map<String, Integer> counts = new HashMap<>();
    // 已调度但尚未开始加载的 key（避免重复定时）
    private final Set<String> scheduledKeys = Collections.synchronizedSet(new HashSet<>());
    // 通过线程安全的读写分离进行设置开启与取值
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Receivers of dispatchEvent. This is a plain ArrayList, so a listener must not add or remove
     * listeners from inside onEvent, or the for-each iterator in dispatchEvent throws
     * ConcurrentModificationException.
     */
    private final List<Listener2<AdSourceInfo2>> listeners = new ArrayList<>();
    // 运行标记
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Stamped at the start of every loadConfigs and loadConfigsFromNetwork call, and handed to
     * AdLoadManager.setPositionConfig together with lastRequestTime.
     */
    private long loadStartTime;
    /**
     * Updated whenever a config request finishes, whether the network succeeded or failed or the
     * stored config was used. It is the second time passed to setPositionConfig.
     */
    private long lastRequestTime;
    /**
     * Base of the 12-hour expiry window in isConfigExpired. It starts at 0, so the first expiry
     * check after start always reports expired and forces a network request. Only the network
     * success paths and setConfigLoadTime write it; the cached branch of loadConfigs does not.
     */
    private long configLoadTime;

    /**
     * Stores the retry step for a position; runPreload writes the step here so the next
     * handleLoadResult for the key computes step + 1.
     */
    private void putCount(String key, int count) {
        // t0 and t1 bracket the body, and the elapsed milliseconds are printed only when they
        // exceed the constant in the if. Almost every method below repeats this pattern.
        long t0 = System.currentTimeMillis();
        counts.put(key, count);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Membership test under the read lock. The unlock is in finally, so the lock is released on
     * the return path as well.
     */
    private boolean containsLoading(String key) {
        long t0 = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingKeys.contains(key);
        } finally {
            lock.readLock().unlock();
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716174042547L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Removal under the write lock. Removing a key that is absent changes nothing, so clearLoading
     * may run more than once for the same key.
     */
    private void removeLoading(String key) {
        long t0 = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716174042547L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * initCount runs first so counts.get cannot return null here. Without it, unboxing into int
     * would throw NullPointerException for a position seen for the first time.
     */
    private int getCount(String key) {
        long t0 = System.currentTimeMillis();
        initCount(key);
        int count = counts.get(key);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Setting the step back to 0 means the next retry scheduled by handleLoadResult uses step 1,
     * which waits minDuration.
     */
    private void resetCount(String key) {
        long t0 = System.currentTimeMillis();
        counts.put(key, 0);
        DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 延时到达后执行：缓存已足够则重置步数，否则记录步数并重新触发该广告位的预加载
     */
    private void runPreload(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String key, int step) {
        // Runs on the main thread when the delay posted by handleLoadResult expires. The cache is
        // checked again because other loads may have filled it during the wait; in that case the
        // chain stops and the step resets.
        long t0 = System.currentTimeMillis();
        DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (hasEnoughCache(item)) {
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetCount(key);
            // Clears the timer mark so a later load result or requestPreload may schedule this key
            // again.
            scheduledKeys.remove(key);
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716174042547L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The step is stored before reloading, so the result of this attempt schedules step + 1
        // with a longer delay. Example: step 2 is stored here, and a second short result gives
        // step 3.
        putCount(key, step);
        // The key must leave scheduledKeys before the new load starts; otherwise handleLoadResult
        // for that load would find it still scheduled and stop the chain.
        scheduledKeys.remove(key);
        // Uses the stored config (or the network if it is expired) and, if the cache is still
        // short, preloadDirect, whose result comes back to handleLoadResult. If AdPreloadManager2
        // has not started loading, preloadWithConfig returns early and no further retry is posted
        // for this key.
        preloadWithConfig(key);

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查缓存池中是否有足够缓存
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long t0 = System.currentTimeMillis();
        // The string form of the position type is the same key used in loadingKeys, counts and
        // scheduledKeys.
        String positionId = String.valueOf(item.getAdPositionType());
        // 检查当前广告位缓存数
        int cacheCount = AdLoaderCache.getLoaderSource().countLoaders(positionId, true);
        // minCacheCount is the threshold. With a value of 0 or less, any non-negative cache count
        // passes, so fillCache drops such positions without loading them.
        boolean enough = cacheCount >= item.minCacheCount;
        DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enough;
    }

    /**
     * 继续预加载下一个待处理的配置项，全部结束后清除运行标记
     */
    private void processPending() {
        // Called when a batch load ends and when preloadItem skips a busy key. It starts at most
        // one further item, keeping the batch moving one item per finished load.
        long t0 = System.currentTimeMillis();
        if (!pendingItems.isEmpty()) {
            // Index 0 is taken because preloadItem removes the item it handles, so pendingItems
            // works as a queue.
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = pendingItems.get(0);
            preloadItem(item);
        } else if (!hasPending()) {
            // Reached only when the queue is empty and no key is loading, that is, when the last
            // outstanding load has finished. Loads still in flight reach this point through their
            // own completion.
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 清除运行标记
            running.compareAndSet(true, false);
            // Hands over to AdPreloadManager2 once the batch is done; fillCache does the same when
            // it finds nothing to load.
            AdPreloadManager2.sharedInstance().startAutoLoad();
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取高 eCPM 广告位配置（过期时从网络拉取），并转换为配置项列表
     */
    private void loadConfigs(ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long t0 = System.currentTimeMillis();
        // Stamped before the config is read, so setPositionConfig later receives the time the
        // config fetch began.
        loadStartTime = System.currentTimeMillis();

        // The stored bean is captured by the callback below and serves as the fallback if the
        // network request fails.
        HighEcpmPositionConfigBean config = AdConfigStore.loadHighEcpmConfig();
        // Expiry depends on configLoadTime, not on the stored bean. After process start, the first
        // call therefore goes to the network even when a stored config exists.
        if (isConfigExpired(config)) {
            // 配置过期或不存在时从网络拉取
            AdConfigManager.getInstance(AppSdk.getApplication()).loadHighEcpmConfig(new ResultCallback3() {
                @Override
                public void onSuccess(Object o) {
                    long _t0 = System.currentTimeMillis();
                    handleConfig((HighEcpmPositionConfigBean) o);
                    long _t1 = System.currentTimeMillis() - _t0;
                    if (_t1 > 1716174042545L) {
                        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleConfig(HighEcpmPositionConfigBean bean) {
                    long _t0 = System.currentTimeMillis();
                    // A network success restarts the 12-hour expiry window.
                    configLoadTime = System.currentTimeMillis();
                    lastRequestTime = System.currentTimeMillis();
                    AdLoadScheduler.getInstance().setHighEcpmConfig(bean);
                    // 先回调，再存储
                    callback.onSuccess(toItemList(AdPreloadManager.this, bean));
                    // Because saving happens after the callback, a callback that reads
                    // AdConfigStore still sees the previous bean.
                    AdConfigStore.saveHighEcpmConfig(bean);

                    long _t1 = System.currentTimeMillis() - _t0;
                    if (_t1 > 1716174042545L) {
                        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long _t0 = System.currentTimeMillis();
                    // A failure updates lastRequestTime but leaves configLoadTime unchanged, so
                    // the config stays expired and the next call tries the network again.
                    lastRequestTime = System.currentTimeMillis();
                    ErrorInfo2 errorInfo = new ErrorInfo2();
                    errorInfo.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errorInfo.message = message;
                    EventReporter7.sendBeanReport(errorInfo);
                    // Falls back to the stored bean even though it was judged expired. The caller
                    // gets onError only when no stored bean exists at all.
                    if (config != null) {
                        AdLoadScheduler.getInstance().setHighEcpmConfig(config);
                        callback.onSuccess(toItemList(AdPreloadManager.this, config));
                    } else {
                        callback.onError(message);
                    }

                    long _t1 = System.currentTimeMillis() - _t0;
                    if (_t1 > 1716174042545L) {
                        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Cached branch: the callback runs synchronously inside this call, so for startLoad
            // the whole fillCache pass finishes before loadConfigs returns.
            lastRequestTime = System.currentTimeMillis();
            AdLoadScheduler.getInstance().setHighEcpmConfig(config);
            // collectConfigItems returns a new ArrayList. This matters because callers keep it as
            // pendingItems and remove items from it.
            callback.onSuccess(collectConfigItems(config));
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Add under the write lock. The HashSet ignores duplicates, so a key is either loading or not,
     * with no count kept.
     */
    private void addLoading(String key) {
        long t0 = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716174042547L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts one batch load. positionId, the string form of adPositionType, keys all per-position
     * state; sourceId is the pool id passed to the loader.
     */
    private void preloadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long t0 = System.currentTimeMillis();

        final String positionId = String.valueOf(item.getAdPositionType());
        final String sourceId = item.getAdPoolId();

        // (A) Check loading
        if (containsLoading(positionId)) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);

            // 该广告位正在加载，跳过
            pendingItems.remove(item);
            // Dropping the busy item and moving on keeps the queue advancing. The recursion may
            // start the next item at once, and it repeats while consecutive items are busy.
            processPending();
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716174042547L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // (B) Start new preload
        TextHolder holder = new TextHolder(sourceId);
        // Each load gets its own AdLoadManager with a new AdState; preloadDirect passes null in
        // that place.
        AdLoadManager impl = new AdLoadManager(
                AppSdk.getApplication(), holder,
                new AdState());

        // 开始预加载流程
        impl.startLoading(
                new AdListener3() {
                    @Override
                    public void onAdLoaded() {
                        long _t0 = System.currentTimeMillis();
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);

                        // The loading mark is cleared before processPending so that hasPending no
                        // longer counts this key. In the other order, the last load would not see
                        // an idle state and would not clear running.
                        clearLoading(AdPreloadManager.this, positionId);
                        processPendingStatic(AdPreloadManager.this);
                        // Listeners receive the loaded data together with the position type.
                        notifyListeners(AdPreloadManager.this, impl.getCurrentLoaderData(), item.getAdPositionType());
                        // A success resets the step to 0; if the cache is still short, a retry is
                        // posted with step 1.
                        dispatchLoadResult(AdPreloadManager.this, true, positionId, item);
                        long _t1 = System.currentTimeMillis() - _t0;
                        if (_t1 > 1716174042544L) {
                            System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        long _t0 = System.currentTimeMillis();
                        DebugLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);

                        // Clearing and advancing the batch happen on failure too, so a failed
                        // position does not block the queue.
                        clearLoading(AdPreloadManager.this, positionId);
                        processPendingStatic(AdPreloadManager.this);

                        // 有广告配置时才进入补充流程
                        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                        // A failed load enters the retry chain only when the item has ad or bid
                        // configs. An item with neither fails once and gets no timed retry.
                        boolean have = adConfig != null && !adConfig.isEmpty();
                        boolean bidHave = bidConfigs != null && !bidConfigs.isEmpty();
                        if (have || bidHave) {
                            dispatchLoadResult(AdPreloadManager.this, false, positionId, item);
                        }
                        long _t1 = System.currentTimeMillis() - _t0;
                        if (_t1 > 1716174042544L) {
                            System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);

        impl.setSourceId(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
        // Both times come from the most recent config fetch and are shared by every item of the
        // batch.
        impl.setPositionConfig(
                item,
                loadStartTime, // 开始拉取配置的时间
                lastRequestTime); // 配置请求返回的时间
        // The item is removed here, not in the callbacks, so fillCache and processPending can
        // always take index 0.
        pendingItems.remove(item);

        // Marked as loading after the listener and config are set; clearLoading in either listener
        // method undoes it.
        addLoading(positionId);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 直接预加载指定配置项：不传入 AdState，加载结束后不触发链式补充。
     */
    private void preloadDirect(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Single-position load used by preloadPosition and preloadWithConfig. It neither touches
        // pendingItems nor calls processPending, so it does not advance the batch, but its results
        // still go to handleLoadResult and can start the timed retry chain.
        long t0 = System.currentTimeMillis();

        final String positionId = String.valueOf(item.getAdPositionType());
        final String sourceId = item.getAdPoolId();

        TextHolder holder = new TextHolder(sourceId);

        // A busy position is only skipped: no result is dispatched, so this call posts no retry.
        if (containsLoading(positionId)) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
            long _t1 = System.currentTimeMillis() - t0;
            if (_t1 > 1716174042547L) {
                System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 不传入 AdState
        AdLoadManager impl =
                new AdLoadManager(AppSdk.getApplication(), holder, /* AdState= */ null);

        // Unlike preloadItem, this load has no setSourceId call.
        impl.startLoading(
                new AdListener3() {
                    @Override
                    public void onAdLoaded() {
                        long _t0 = System.currentTimeMillis();
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
                        clearLoading(AdPreloadManager.this, positionId);
                        // Listeners are notified just as for batch loads.
                        notifyListeners(AdPreloadManager.this, impl.getCurrentLoaderData(), item.getAdPositionType());
                        dispatchLoadResult(AdPreloadManager.this, true, positionId, item);
                        long _t1 = System.currentTimeMillis() - _t0;
                        if (_t1 > 1716174042545L) {
                            System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        long _t0 = System.currentTimeMillis();
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
                        clearLoading(AdPreloadManager.this, positionId);
                        // Failures are dispatched without the ad or bid config check that
                        // preloadItem applies.
                        dispatchLoadResult(AdPreloadManager.this, false, positionId, item);
                        long _t1 = System.currentTimeMillis() - _t0;
                        if (_t1 > 1716174042545L) {
                            System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
        impl.setPositionConfig(item, loadStartTime, lastRequestTime);

        // The loading mark also makes hasPending true, so a direct load in flight delays the
        // end-of-batch handling in processPending.
        addLoading(positionId);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否有广告位正在加载
     */
    private boolean hasPending() {
        // True while at least one key is loading, whether it was started by preloadItem or by
        // preloadDirect.
        long t0 = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingKeys.size() > 0;
        } finally {
            lock.readLock().unlock();
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716174042547L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdPreloadManager getInstance() {
        long t0 = System.currentTimeMillis();
        // The JVM initialises InstanceHolder once, on first use, so every caller gets the same
        // manager.
        AdPreloadManager inst = InstanceHolder.getInstance();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042546L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inst;
    }

    /**
     * Static bridge used from the anonymous listeners; it forwards to dispatchEvent on the given
     * instance.
     */
    public static void notifyListeners(AdPreloadManager instance, AdConfig8 adConfig, int positionId) {
        long t0 = System.currentTimeMillis();
        instance.dispatchEvent(adConfig, positionId);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a separate AdSourceInfo2 for each listener, each carrying the same data, the constant
     * 2 and the position type. With no listeners, nothing is built.
     */
    private void dispatchEvent(AdConfig8 data, int positionId) {
        long t0 = System.currentTimeMillis();
        for (Listener2<AdSourceInfo2> l : listeners) {
            AdSourceInfo2 info = new AdSourceInfo2(data, 2, positionId);
            l.onEvent(info);
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042546L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwarder that lets the load listeners advance the batch queue.
     */
    public static void processPendingStatic(AdPreloadManager instance) {
        long t0 = System.currentTimeMillis();
        instance.processPending();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwarder to handleLoadResult, called by both preloadItem and preloadDirect.
     */
    public static void dispatchLoadResult(
            AdPreloadManager instance,
            boolean isSuccess,
            String key,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long t0 = System.currentTimeMillis();
        instance.handleLoadResult(isSuccess, key, item);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLoadResult(
            boolean isSuccess,
            String key,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Decides whether a position needs another attempt after a load result.
        long t0 = System.currentTimeMillis();
        if (isSuccess) {
            resetCount(key);
        }

        // Enough cache ends the chain without touching scheduledKeys or counts. After a failure
        // the step is kept, so a later chain on this key continues from it.
        if (hasEnoughCache(item)) {
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long _t1 = System.currentTimeMillis() - t0;
            if (_t1 > 1716174042547L) {
                System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A timer already pending for this key means a retry is on its way; posting another would
        // double the loads.
        if (scheduledKeys.contains(key)) {
            DebugLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _t1 = System.currentTimeMillis() - t0;
            if (_t1 > 1716174042547L) {
                System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Example: counts holds 2 after two earlier retries, so step is 3. With minDuration 5,
        // maxDuration 30 and stepCount 6, computeDelay returns 15000 ms.
        int step = getCount(key) + 1;
        int delay = computeDelay(step, item);
        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + step);

        // The lambda runs on the main thread after delay ms; the captured step is what runPreload
        // writes into counts.
        HandlerUtils.setMainDelayed(() -> runPreload(item, key, step), delay);

        // Added right after posting; runPreload removes it when the timer fires.
        scheduledKeys.add(key);
        long _t2 = System.currentTimeMillis() - t0;
        if (_t2 > 1716174042547L) {
            System.out.println(_t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearLoading(AdPreloadManager instance, String key) {
        long t0 = System.currentTimeMillis();
        // Forwarder used by the listeners to drop the loading mark under the write lock.
        instance.removeLoading(key);

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ----------------------------- 内部工具 --------------------------------

    /**
     * 根据 positionKey（即 adPositionType 转字符串）从本地配置中查找对应广告位的配置项。
     * 用于在 requestPreload 时通过 key 找到 item，以便调用 hasEnoughCache。
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findConfigItem(String positionKey) {
        // Reads only the stored config and does not go to the network. When the config counts as
        // expired (including before the first network success of this run), or no item matches, it
        // returns null.
        long t0 = System.currentTimeMillis();
        // 直接读取本地配置，不发起网络请求
        HighEcpmPositionConfigBean config = AdConfigStore.loadHighEcpmConfig();
        if (!isConfigExpired(config)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectConfigItems(config)) {
                // The first item whose position type string equals the key is returned.
                // Success-pool items come before error-pool items, so a success entry wins when
                // both exist.
                if (String.valueOf(item.getAdPositionType()).equals(positionKey)) {
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1716174042547L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 判断某广告源在特定广告位上是否允许使用。根据 positionConfigBean 的 adPositionType 查找对应的 positionEntry，
     * 若其 sourceKeys 为空，视为允许所有广告源；若不为空，仅当广告源不在 sourceKeys 中时才允许。
     */
    public boolean isPositionAllowed(String adSource, PositionConfigBean positionConfigBean) {
        long t0 = System.currentTimeMillis();
        // The source list is read from AdConfigStore on every call.
        AdConfigBean source = AdConfigStore.loadAdSourceList();

        // Any missing input allows the source: a null positionConfigBean, no stored list, or an
        // empty entry list.
        if (positionConfigBean == null || source == null || source.positionEntries == null || source.positionEntries.size() == 0) {
            DebugLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _t1 = System.currentTimeMillis() - t0;
            if (_t1 > 1716174042547L) {
                System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 若未配置，则默认允许
            return true;
        }

        // 调试：打印广告源列表中的所有 positionEntry
        if (AppSdk.isDebugBuild()) {
            // Debug builds only: dumps every entry with its source keys; an entry with a null key
            // list prints no keys.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfigBean.PoolConfig p : source.positionEntries) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(p.positionType);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<String> allowed = p.sourceKeys;
                if (allowed != null) {
                    for (String s : allowed) {
                        sb.append(s);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog.logDebugChunked(logTag, sb.toString());
        }

        int positionTypeId = positionConfigBean.getAdPositionType();
        // Only the first entry whose positionType matches is used; later entries for the same type
        // are not read.
        for (AdConfigBean.PoolConfig p : source.positionEntries) {
            if (positionTypeId == p.positionType) {
                List<String> sourceKeys = p.sourceKeys;
                // A null or empty key list excludes no source.
                if (sourceKeys == null || sourceKeys.isEmpty()) {
                    DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionTypeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long _t2 = System.currentTimeMillis() - t0;
                    if (_t2 > 1716174042547L) {
                        System.out.println(_t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }

                // sourceKeys works as an exclusion list. Example: with keys [a, b], source c is
                // allowed and source a is refused.
                boolean allowed = !p.sourceKeys.contains(adSource);
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionTypeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                long _t3 = System.currentTimeMillis() - t0;
                if (_t3 > 1716174042547L) {
                    System.out.println(_t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            }
        }

        // 如果列表中没有该广告位的配置，默认允许所有广告源（不过滤）
        DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionTypeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _t4 = System.currentTimeMillis() - t0;
        if (_t4 > 1716174042547L) {
            System.out.println(_t4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /** 对外的预加载入口：拉取配置后最多预加载 positionRandomCount 个配置项 */
    public void startLoad(int positionRandomCount) {
        long t0 = System.currentTimeMillis();

        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // compareAndSet(false, true) leaves the flag true if it was already set. A second
        // startLoad during a run is not refused and replaces pendingItems when its config arrives.
        running.compareAndSet(false, true);
        loadConfigs(
                new ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                    @Override
                    public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                        long _t0 = System.currentTimeMillis();
                        // The list from loadConfigs becomes the queue that fillCache, preloadItem
                        // and processPending consume.
                        setPendingItems(AdPreloadManager.this, list);
                        // 链式执行下去
                        triggerFill(AdPreloadManager.this, positionRandomCount);
                        long _t1 = System.currentTimeMillis() - _t0;
                        if (_t1 > 1716174042544L) {
                            System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        long _t0 = System.currentTimeMillis();
                        DebugLog.logInfo(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        // With no config at all the run ends here, and clearing running lets
                        // requestPreload be accepted again.
                        getRunningFlag(AdPreloadManager.this).compareAndSet(true, false);
                        long _t1 = System.currentTimeMillis() - _t0;
                        if (_t1 > 1716174042544L) {
                            System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042546L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 手动触发指定广告位的预加载（先拉最新配置，再对该 key 触发）。
     *
     * @param key 广告位 key（adPositionType 的字符串形式）
     * @param from 触发来源，仅用于日志
     */
    public void requestPreload(String key, String from) {
        long t0 = System.currentTimeMillis();
        // Refused while a startLoad batch is running, so single requests do not compete with the
        // batch.
        if (running.get()) {
            DebugLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716174042547L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 如果当前 key 已在调度队列中，跳过重复请求
        if (scheduledKeys.contains(key)) {
            DebugLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716174042547L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 当前广告位没有配置或缓存不足时才触发预加载
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findConfigItem(key);
        // A null item (no valid stored config, or no matching position) still triggers a preload,
        // because preloadPosition fetches the config from the network and checks the cache again
        // there.
        if (item == null || !hasEnoughCache(item)) {
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + from + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Goes through the singleton rather than this; the two are the same object when
            // callers use getInstance.
            getInstance().preloadPosition(key);
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 计算第 step 次补充发起的延时（毫秒） */
    public static int computeDelay(
            int step, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long t0 = System.currentTimeMillis();
        // stepCount - 1 intervals span minDuration to maxDuration. Math.max keeps the divisor at
        // least 1, so a stepCount of 1 or less does not divide by zero, and then step 2 already
        // reaches maxDuration.
        int totalSteps = Math.max(1, item.stepCount - 1);
        // Integer division truncates: minDuration 0, maxDuration 10 and stepCount 4 give 3
        // intervals of 3 s, so step 4 waits 9 s, not 10.
        int stepLen = (item.maxDuration - item.minDuration) / totalSteps;
        // Step 1 waits minDuration, and each later step adds stepLen. Example: minDuration 5,
        // maxDuration 30 and stepCount 6 give stepLen 5, so steps 1 to 6 wait 5, 10, 15, 20, 25
        // and 30 s.
        int delay = item.minDuration + (step - 1) * stepLen;
        // Caps steps beyond stepCount. In that example, step 8 would wait 40 s and is clamped to
        // 30.
        delay = Math.min(delay, item.maxDuration);

        DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepLen + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Converts the config durations from seconds to the milliseconds expected by
        // HandlerUtils.setMainDelayed; 30 becomes 30000.
        long delayMS = delay * 1000L;

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (int) delayMS;
    }

    public static List setPendingItems(AdPreloadManager instance,
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> config) {
        long t0 = System.currentTimeMillis();
        // Stores the caller's list itself, not a copy. Later remove and removeAll calls change
        // that list, so it must be mutable; loadConfigs supplies a fresh ArrayList.
        instance.pendingItems = config;

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public static AtomicBoolean getRunningFlag(AdPreloadManager instance) {
        long t0 = System.currentTimeMillis();
        // Returns the live AtomicBoolean so the startLoad error callback can clear it.
        AtomicBoolean flag = instance.running;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * 从配置对象中提取所有广告位配置
     */
    public static List toItemList(AdPreloadManager instance,
            HighEcpmPositionConfigBean config) {
        long t0 = System.currentTimeMillis();
        // Static bridge that lets the anonymous config callbacks reach collectConfigItems.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = instance.collectConfigItems(config);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 直接触发指定配置项的预加载（走 preloadDirect）。
     */
    public static void triggerPreload(
            AdPreloadManager instance,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long t0 = System.currentTimeMillis();
        // Static bridge to preloadDirect for the anonymous callbacks in preloadPosition and
        // preloadWithConfig.
        instance.preloadDirect(item);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long setConfigLoadTime(
            AdPreloadManager instance,
            long configLoadTime) {
        long t0 = System.currentTimeMillis();
        // Overrides the expiry base: a recent value makes loadConfigs and findConfigItem trust the
        // stored config for 12 hours from that time. Returns the value passed in.
        instance.configLoadTime = configLoadTime;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configLoadTime;
    }

    /**
     * 判断缓存是否充足
     */
    public static boolean isCacheSufficient(
            AdPreloadManager instance,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long t0 = System.currentTimeMillis();
        // Static bridge to hasEnoughCache for the anonymous config callbacks.
        boolean result = instance.hasEnoughCache(item);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void triggerFill(AdPreloadManager instance, int positionRandomCount) {
        long t0 = System.currentTimeMillis();
        // Static bridge to fillCache, called once the startLoad config callback has set
        // pendingItems.
        instance.fillCache(positionRandomCount);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long setLastRequestTime(AdPreloadManager instance, long lastRequestTime) {
        long t0 = System.currentTimeMillis();
        // Writes the time later passed to setPositionConfig and returns the value passed in.
        instance.lastRequestTime = lastRequestTime;

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastRequestTime;
    }

    private void fillCache(int positionRandomCount) {
        long t0 = System.currentTimeMillis();
        // With no items (a null or empty list) the run ends at once: running is cleared and
        // AdPreloadManager2 auto-load starts.
        if (pendingItems == null || pendingItems.isEmpty()) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 清除运行标记
            running.compareAndSet(true, false);
            AdPreloadManager2.sharedInstance().startAutoLoad();
            long _t1 = System.currentTimeMillis() - t0;
            if (_t1 > 1716174042546L) {
                System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 缓存已足够的配置项无需预加载
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> toRun = new ArrayList<>();

        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            // 检查缓存池中是否有足够缓存
            if (hasEnoughCache(item)) {
                // Despite the variable's name, this collects the items that already have enough
                // cache, so that only the short positions remain after the removal.
                toRun.add(item);
            }
        }

        //删掉满足条件的
        pendingItems.removeAll(toRun);

        // All positions are full: the same shutdown as the empty case, except that startAutoLoad
        // is called before the flag is cleared.
        if (pendingItems.isEmpty()) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager2.sharedInstance().startAutoLoad();
            running.compareAndSet(true, false);
            long _t1 = System.currentTimeMillis() - t0;
            if (_t1 > 1716174042547L) {
                System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int leftCount = pendingItems.size();

        // Example: with 5 short positions and positionRandomCount 2, two loads start now and the
        // other three start as loads finish. With 0 or less, the loop does not run.
        int count = Math.min(leftCount, positionRandomCount);
        for (int i = 0; i < count; i++) {
            // The list can empty inside the loop, because preloadItem, on a busy key, recurses
            // through processPending and may consume further items.
            if (pendingItems.isEmpty()) {
                long _t1 = System.currentTimeMillis() - t0;
                if (_t1 > 1716174042547L) {
                    System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = pendingItems.get(0);
            // preloadItem removes the item, so the next pass sees a new index 0.
            preloadItem(item);
        }
        long _t1 = System.currentTimeMillis() - t0;
        if (_t1 > 1716174042547L) {
            System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 确保该 positionId 在计数表中有值（默认 0）
     */
    private void initCount(String positionId) {
        long t0 = System.currentTimeMillis();

        // Covers both an absent key and a key mapped to null, so getCount can unbox safely.
        if (counts.containsKey(positionId)) {
            Integer val = counts.get(positionId);
            if (val == null) {
                counts.put(positionId, 0);
            }
        } else {
            counts.put(positionId, 0);
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(
            HighEcpmPositionConfigBean config) {
        long t0 = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = new ArrayList<>();

        // 获取 poolConfigs
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successItems =
                config.poolConfigs;
        // Success-pool items go first and error-pool items after, so the batch queue and
        // findConfigItem see them in that order. config must be non-null because its fields are
        // read directly, and two empty pools give an empty list.
        if (successItems != null && !successItems.isEmpty()) {
            list.addAll(successItems);
        }

        // 获取 errorPoolConfigs
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorItems =
                config.errorPoolConfigs;
        if (errorItems != null && !errorItems.isEmpty()) {
            list.addAll(errorItems);
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /** 单例持有者 */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised; the JVM runs that initialisation once.
         */
        private static final AdPreloadManager instance = new AdPreloadManager();

        public static AdPreloadManager getInstance() {
            long t0 = System.currentTimeMillis();
            AdPreloadManager inst = instance;
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716174042546L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return inst;
        }
    }

    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        long t0 = System.currentTimeMillis();
        // 超过 12 小时或没有配置即视为过期
        boolean expired = System.currentTimeMillis() - configLoadTime > 12
                * 60
                * 60
                * 1000 || config == null;

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /** 从网络拉取配置后对指定的广告位进行预加载 */
    public void preloadPosition(String positionId) {
        long t0 = System.currentTimeMillis();
        // Always fetches from the network, unlike preloadWithConfig, which reuses a stored config
        // that has not expired.
        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

        // 拉取远端配置：存在该广告位配置才触发预加载
        loadConfigsFromNetwork(
                new ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                    @Override
                    public void onSuccess(
                            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                        long _t0 = System.currentTimeMillis();
                        // An empty item list only logs; nothing is loaded and no retry is posted.
                        if (items == null || items.isEmpty()) {
                            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long _t1 = System.currentTimeMillis() - _t0;
                            if (_t1 > 1716174042545L) {
                                System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        boolean exists = false;
                        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem target = null;
                        // The first item with a matching position type string is used; when
                        // nothing matches, the method only logs.
                        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem it : items) {
                            String posId = String.valueOf(it.getAdPositionType());
                            if (positionId.equals(posId)) {
                                exists = true;
                                target = it;
                                break;
                            }
                        }
                        if (exists && target != null) {
                            // 检查是否有足够缓存，不足才触发预加载
                            if (!isCacheSufficient(AdPreloadManager.this, target)) {
                                // Direct load: pendingItems is untouched, but the result still
                                // feeds handleLoadResult.
                                triggerPreload(AdPreloadManager.this, target);
                            } else {
                                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        } else {
                            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long _t1 = System.currentTimeMillis() - _t0;
                        if (_t1 > 1716174042545L) {
                            System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        long _t0 = System.currentTimeMillis();
                        // Reached only when the network failed and no stored config existed; it
                        // only logs.
                        DebugLog.logInfo(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        long _t1 = System.currentTimeMillis() - _t0;
                        if (_t1 > 1716174042545L) {
                            System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 使用缓存的配置（过期时从网络拉取）对指定的广告位进行预加载 */
    public void preloadWithConfig(String positionId) {
        long t0 = System.currentTimeMillis();

        // Does nothing unless AdPreloadManager2 reports its load has started. Because runPreload
        // comes through here, a timed retry is dropped while that flag is off.
        if (!AdPreloadManager2.sharedInstance().isLoadStarted()) {
            DebugLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _t1 = System.currentTimeMillis() - t0;
            if (_t1 > 1716174042547L) {
                System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

        // 复用 loadConfigs 的带缓存版本，从 items 中匹配当前广告位
        loadConfigs(
                new ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                    @Override
                    public void onSuccess(
                            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                        long _t0 = System.currentTimeMillis();
                        // An empty item list only logs; no load and no retry follow.
                        if (items == null || items.isEmpty()) {
                            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long _t1 = System.currentTimeMillis() - _t0;
                            if (_t1 > 1716174042544L) {
                                System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        boolean exists = false;
                        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem target = null;
                        // The first item with a matching position type string is used, as in
                        // preloadPosition.
                        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem it : items) {
                            String posId = String.valueOf(it.getAdPositionType());
                            if (positionId.equals(posId)) {
                                exists = true;
                                target = it;
                                break;
                            }
                        }
                        if (exists && target != null) {
                            // 检查是否有足够缓存，不足才触发预加载
                            if (!isCacheSufficient(AdPreloadManager.this, target)) {
                                // Direct load whose result returns to handleLoadResult, which
                                // continues the timed chain when the cache is still short.
                                triggerPreload(AdPreloadManager.this, target);
                            } else {
                                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        } else {
                            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long _t1 = System.currentTimeMillis() - _t0;
                        if (_t1 > 1716174042544L) {
                            System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        long _t0 = System.currentTimeMillis();
                        // Reached only when the network failed and no stored config existed, so
                        // the retry chain for this key stops here.
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        long _t1 = System.currentTimeMillis() - _t0;
                        if (_t1 > 1716174042545L) {
                            System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addListener(Listener2<AdSourceInfo2> ml) {
        long t0 = System.currentTimeMillis();
        // The ArrayList allows duplicates, so a listener added twice receives each event twice.
        listeners.add(ml);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042546L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从网络加载广告配置，成功后保存并转换为配置项列表；请求失败时回退到本地配置。
     */
    public void loadConfigsFromNetwork(
            ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long t0 = System.currentTimeMillis();
        // Stamped before the request so that setPositionConfig gets the time the fetch began.
        loadStartTime = System.currentTimeMillis();
        // 在函数开头就读取本地缓存（用于降级处理）
        final HighEcpmPositionConfigBean localConfig = AdConfigStore.loadHighEcpmConfig();
        // Always asks AdConfigManager for a fresh config and ignores the 12-hour expiry.
        AdConfigManager.getInstance(AppSdk.getApplication())
                .loadHighEcpmConfig(
                        new ResultCallback3<HighEcpmPositionConfigBean>() {

                            @Override
                            public void onSuccess(HighEcpmPositionConfigBean cfg) {
                                long _t0 = System.currentTimeMillis();
                                // A network success restarts the expiry window used by loadConfigs
                                // and findConfigItem.
                                configLoadTime = System.currentTimeMillis();
                                lastRequestTime = System.currentTimeMillis();
                                AdLoadScheduler.getInstance().setHighEcpmConfig(cfg);
                                // 从完整的配置对象中提取所有广告位配置
                                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items =
                                        toItemList(AdPreloadManager.this, cfg);
                                // The callback runs before the bean is saved, so a callback
                                // reading AdConfigStore still sees the old bean.
                                callback.onSuccess(items);
                                long _t1 = System.currentTimeMillis() - _t0;
                                if (_t1 > 1716174042546L) {
                                    System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                // 保存到缓存
                                AdConfigStore.saveHighEcpmConfig(cfg);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                long _t0 = System.currentTimeMillis();
                                // A failure updates lastRequestTime only; configLoadTime keeps its
                                // previous value.
                                lastRequestTime = System.currentTimeMillis();
                                ErrorInfo2 errorInfo = new ErrorInfo2();
                                errorInfo.tag =
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                errorInfo.message = errorMsg;
                                EventReporter7.sendBeanReport(errorInfo);
                                // 请求失败且有本地配置：使用本地配置
                                if (localConfig != null) {
                                    DebugLog.logInfo(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // The stored bean is also pushed to AdLoadScheduler, so the
                                    // scheduler and the callback work from the same config.
                                    AdLoadScheduler.getInstance().setHighEcpmConfig(localConfig);
                                    // 从完整的配置对象中提取所有广告位配置
                                    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items =
                                            toItemList(AdPreloadManager.this, localConfig);
                                    callback.onSuccess(items);
                                } else {
                                    // 请求失败且无本地配置：回调 onError
                                    DebugLog.logInfo(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    callback.onError(errorMsg);
                                }
                                long _t1 = System.currentTimeMillis() - _t0;
                                if (_t1 > 1716174042546L) {
                                    System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042547L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean removeListener(Listener2<AdSourceInfo2> listener) {
        long t0 = System.currentTimeMillis();
        // Removes one occurrence found by equals and returns false when the listener was not
        // registered.
        boolean result = listeners.remove(listener);

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174042546L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
