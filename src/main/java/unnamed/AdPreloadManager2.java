/*
 * Keeps a per-process queue of preload ad positions and loads them a few at a time, skipping any
 * position key that is already cached or already in flight. preload fetches a PreLoadBean once,
 * and fetches again only after an error; processPreLoadBean then starts up to the bean's queue
 * size of loads. Each load's callback starts the next head of the same list, so the list drains
 * through a fixed number of slots. When the preload path has nothing left in flight and autoLoad
 * is set, startLoading hands off once to AdPreloadManager. loadAdRequest and loadCachedAuction
 * serve single placements and use the same pendingPositions set, guarded by the read-write lock,
 * plus atomic once-only flags.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager2 {
    /**
     * Tag passed to many of the DebugLog calls below; the listener callbacks and loadAdRequest
     * mostly build their own tags.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Position keys whose load is currently in flight, guarded by lock
    private final Set<String> pendingPositions = new HashSet<>();
    /**
     * Configs whose load was started by loadNextPosition and has not yet called back. Empty means
     * the preload path has nothing in flight, which maybeStartLoading checks. A copy-on-write list
     * lets callbacks on other threads remove entries and print the list while others add.
     */
    private final List<PreLoadBean.AdConfigBean> loadingConfigs = new CopyOnWriteArrayList<>();
    /**
     * Guards pendingPositions only, since HashSet is not thread-safe. Membership checks take the
     * read lock, so concurrent checks do not block each other; adds and removes take the write
     * lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set once by startLoading and never cleared in this class, so the hand-off to
     * AdPreloadManager.startLoad happens at most once per manager.
     */
    private final AtomicBoolean loadStarted = new AtomicBoolean(false);
    /**
     * Set by preload before the config fetch and cleared only by that fetch's onError, so a second
     * preload while one is pending or has succeeded just logs a warning.
     */
    private final AtomicBoolean preloadRequested = new AtomicBoolean(false);
    /**
     * Once-only guard for startAutoLoad, so AdLoadScheduler.loadPool is triggered at most once per
     * manager.
     */
    private final AtomicBoolean autoLoadStarted = new AtomicBoolean(false);
    /**
     * Number of preload loads run side by side. It is overwritten by each processed PreLoadBean's
     * adLoadQueueSize and is also passed to AdPreloadManager.startLoad.
     */
    private int maxQueueSize = 3;

    /**
     * Marks a key as in flight under the write lock. A duplicate add leaves the set unchanged.
     */
    private void addPendingPosition(String positionKey) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.pendingPositions.add(positionKey);
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts the first batch of preload loads from a fetched bean. The loop runs
     * min(adLoadQueueSize, list size) times. For example, with a queue size of 3 and positions A
     * to E, none cached or pending, it starts A, B and C and leaves the list as D and E. Later
     * slots are filled by the load callbacks, not by this method.
     */
    private void processPreLoadBean(PreLoadBean preLoadBean, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        // Without an initialized SDK it returns at once, without changing maxQueueSize and without
        // starting any load.
        if (!AppSdk.isInitialized()) {
            DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The queue size is read before the size check below, so queueSize ends as the smaller of
        // the bean's value and the list size. A value of zero or less starts no loads and also
        // skips maybeStartLoading.
        int queueSize = preLoadBean.adLoadQueueSize;
        this.maxQueueSize = queueSize;
        String tag = logTag;
        DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxQueueSize);
        List<PreLoadBean.AdConfigBean> list = preLoadBean.positionList;
        DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + list.toString());
        // An empty position list means there is nothing to queue, so the hand-off check runs
        // straight away instead of waiting for a load callback.
        if (list.isEmpty()) {
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            maybeStartLoading(autoLoad);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (list.size() < this.maxQueueSize) {
            queueSize = list.size();
        }
        // Each iteration always passes the head, because loadNextPosition removes the head it is
        // given. One iteration can consume several entries: if A is already cached, iteration one
        // drops A and recursively starts B. The isEmpty check stops early once such skips drain
        // the list.
        for (int index = 0; index < queueSize; index++) {
            if (list.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042565L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            loadNextPosition(list, list.get(0), autoLoad);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads under the shared read lock. The finally block releases it after the contains result
     * has been computed, so the lock is never left held on return.
     */
    private boolean isPendingPosition(String positionKey) {
        long startTime = System.currentTimeMillis();
        try {
            this.lock.readLock().lock();
            return this.pendingPositions.contains(positionKey);
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge used by the anonymous listener in loadNextPosition to start the next queued
     * position on an explicit manager.
     */
    public static void loadFromQueue(AdPreloadManager2 manager, List list, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        manager.loadFirstInList(list, autoLoad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after each preload callback and when the position list is empty. It hands off only
     * when autoLoad is true and no preload load is still in flight. Otherwise it logs one of two
     * debug lines: one when autoLoad is false, one when loads are still pending.
     */
    private void maybeStartLoading(boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        // The emptiness check is what delays the hand-off. Each callback first starts the next
        // queued position, which adds to loadingConfigs, and only then calls this, so the list is
        // empty only when nothing remains.
        if (autoLoad && this.loadingConfigs.isEmpty()) {
            startLoading();
        } else if (!autoLoad) {
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the compare-and-set on loadStarted so that concurrent callers, or a later
     * resumeLoading, cannot call startLoad a second time.
     */
    private void startLoading() {
        long startTime = System.currentTimeMillis();
        if (this.loadStarted.compareAndSet(false, true)) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getInstance().startLoad(this.maxQueueSize);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries to start a load for one config and removes it from the shared list in every outcome. A
     * config whose key is already cached or pending is dropped, and the next head is tried in its
     * place. Otherwise the key is marked pending and a load is created whose callbacks free the
     * key, pull the next queued config and re-check the hand-off.
     */
    private void loadNextPosition(List<PreLoadBean.AdConfigBean> list, PreLoadBean.AdConfigBean adConfigBean, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        String adPosId = adConfigBean.adPosId;
        String vAdPosId = adConfigBean.vAdPosId;
        // The virtual position id takes precedence when present
        final String positionKey;
        if (TextUtils.isEmpty(vAdPosId)) {
            positionKey = adPosId;
        } else {
            positionKey = vAdPosId;
        }
        // A position already cached in AdLoaderCache's store needs no load. The config is
        // discarded rather than kept for later, and the next head is tried so that this slot is
        // not wasted.
        if (AdLoaderCache.getStore().isLoaded(positionKey)) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            list.remove(adConfigBean);
            loadFirstInList(list, autoLoad);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A key already being loaded, by this path or by loadAdRequest, is dropped the same way,
        // so two requests never run for one key at once.
        if (isPendingPosition(positionKey)) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            list.remove(adConfigBean);
            loadFirstInList(list, autoLoad);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The key is marked pending before the load object is built, so a concurrent caller
        // checking the same key skips it.
        addPendingPosition(positionKey);
        // The loader gets the plain adPosId even when the dedupe key is the virtual id.
        AdLoadManager adLoadManager = new AdLoadManager(AppSdk.getApplication(), new TextHolder(adPosId), new AdState(), new NoOpAdListener2() {
            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                super.onAdLoaded();
                // Both callbacks clear the pending key and the loadingConfigs entry before pulling
                // the next config. If that order were reversed, the hand-off check below could see
                // this finished config as still in flight.
                AdPreloadManager2.removeLoadingPosition(AdPreloadManager2.this, positionKey);
                AdPreloadManager2.getLoadingConfigs(AdPreloadManager2.this).remove(adConfigBean);
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPreloadManager2.getLoadingConfigs(AdPreloadManager2.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPreloadManager2.getLoadingConfigs(AdPreloadManager2.this).toString());
                // Refills the freed slot from the same list object the batch came from, which
                // keeps the number of loads in flight at the queue size until the list runs out.
                AdPreloadManager2.loadFromQueue(AdPreloadManager2.this, list, autoLoad);
                AdPreloadManager2.maybeStartLoadingFor(AdPreloadManager2.this, autoLoad);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716174042564L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                long callbackStart = System.currentTimeMillis();
                super.onAdFailed(errorMsg);
                AdPreloadManager2.removeLoadingPosition(AdPreloadManager2.this, positionKey);
                AdPreloadManager2.getLoadingConfigs(AdPreloadManager2.this).remove(adConfigBean);
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPreloadManager2.getLoadingConfigs(AdPreloadManager2.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPreloadManager2.getLoadingConfigs(AdPreloadManager2.this).toString());
                AdPreloadManager2.loadFromQueue(AdPreloadManager2.this, list, autoLoad);
                AdPreloadManager2.maybeStartLoadingFor(AdPreloadManager2.this, autoLoad);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716174042564L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The config moves from the waiting list to loadingConfigs before refreshState2 or
        // applyFlags256 runs. A callback that fires during those calls therefore finds the entry
        // to remove.
        list.remove(adConfigBean);
        this.loadingConfigs.add(adConfigBean);
        // Which call runs depends on whether a virtual position id is present, which matches how
        // the key was chosen above.
        if (!TextUtils.isEmpty(vAdPosId)) {
            adLoadManager.refreshState2();
        } else {
            adLoadManager.applyFlags256();
        }
        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadingConfigs.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor so that the preload callback can reset the flag on the manager that owns it.
     */
    public static AtomicBoolean getPreloadRequested(AdPreloadManager2 manager) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = manager.preloadRequested;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return atomicBoolean;
    }

    /**
     * Static bridge used by the load callbacks to run the hand-off check on an explicit manager.
     */
    public static void maybeStartLoadingFor(AdPreloadManager2 manager, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        manager.maybeStartLoading(autoLoad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live list, not a snapshot, so callbacks remove entries from the manager's own
     * state.
     */
    public static List getLoadingConfigs(AdPreloadManager2 manager) {
        long startTime = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> configs = manager.loadingConfigs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Clears the in-flight mark under the write lock. Removing an absent key is a no-op, so
     * calling it twice is harmless.
     */
    private void removePendingPosition(String positionKey) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.pendingPositions.remove(positionKey);
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge through which all four load callbacks free their position key.
     */
    public static void removeLoadingPosition(AdPreloadManager2 manager, String positionKey) {
        long startTime = System.currentTimeMillis();
        manager.removePendingPosition(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the instance held by InstanceHolder. The constructor is not private, so other
     * instances can exist with their own separate state.
     */
    public static AdPreloadManager2 sharedInstance() {
        long startTime = System.currentTimeMillis();
        AdPreloadManager2 instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Static bridge through which the fetch callback in preload processes the PreLoadBean.
     */
    public static void onPreLoadBean(AdPreloadManager2 manager, PreLoadBean preLoadBean, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        manager.processPreLoadBean(preLoadBean, autoLoad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the current head if one exists. It is the refill step after a skip or a finished
     * load, and an empty list ends the chain.
     */
    private void loadFirstInList(List<PreLoadBean.AdConfigBean> list, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        if (!list.isEmpty()) {
            loadNextPosition(list, list.get(0), autoLoad);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder class: the JVM creates the instance the first time the holder is initialized, and
     * class initialization is thread-safe.
     */
    public static class InstanceHolder {
        private static final AdPreloadManager2 instance = new AdPreloadManager2();

        private InstanceHolder() {
        }

        public static AdPreloadManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdPreloadManager2 manager = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }
    }

    /**
     * Starts a load for a single waterfall outside the preload queue. When autoLoad is set, the
     * position config can veto the load. In every case the key is deduped against
     * pendingPositions, so it shares the in-flight set with loadNextPosition. Loads started here
     * never touch loadingConfigs, so they never delay the hand-off in maybeStartLoading.
     */
    public void loadAdRequest(AdLoaderChainBase adWaterfall, final boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        if (adWaterfall == null) {
            DebugLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The config lookup uses the adapter name, while the dedupe key is unitId.
        final String adapterName = adWaterfall.getAdapterName();
        final String positionKey = adWaterfall.unitId;
        // Automatic loads need a config that allows auto-push on an empty cache and whose
        // waterfall reports hasNoCycle. With no config at all, the load goes ahead. Manual loads
        // skip these checks.
        if (autoLoad) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, adWaterfall.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean positionConfig = AdConfigStore.getPositionConfig(adapterName);
            if (positionConfig != null) {
                if (!positionConfig.isCacheEmptyAutoPush()) {
                    DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, adWaterfall.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042565L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, adWaterfall.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!adWaterfall.hasNoCycle()) {
                    DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, adWaterfall.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042565L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
            } else {
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, adWaterfall.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, adWaterfall.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A key already in flight only gets a log line here; no second load starts.
        if (isPendingPosition(positionKey)) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, adWaterfall.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The key is marked pending before startLoading and the trigger call, so it is set
            // before either callback can clear it.
            addPendingPosition(positionKey);
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + adWaterfall.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The listener and the trigger call go to the result of AdLoadManager.copy, while the
            // flag check below reads the original placement.
            final AdLoadManager placement = adWaterfall.getPlacement();
            AdLoadManager adLoadManagerCopy = AdLoadManager.copy(placement);
            adLoadManagerCopy.startLoading(new NoOpAdListener2() {
                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    AdPreloadManager2.removeLoadingPosition(AdPreloadManager2.this, positionKey);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174042564L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    AdPreloadManager2.removeLoadingPosition(AdPreloadManager2.this, positionKey);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174042564L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Four cases: flag set with auto gives refreshState, flag set with manual gives
            // applyFlags32, flag clear with auto gives applyFlags512, and flag clear with manual
            // gives restartLoading.
            if (placement.isFlag8Set()) {
                if (autoLoad) {
                    adLoadManagerCopy.refreshState();
                } else {
                    adLoadManagerCopy.applyFlags32();
                }
            } else if (autoLoad) {
                adLoadManagerCopy.applyFlags512();
            } else {
                adLoadManagerCopy.restartLoading();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPreloadRequested() {
        long startTime = System.currentTimeMillis();
        boolean requested = this.preloadRequested.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requested;
    }

    /**
     * Shortcut for loadAdRequest with autoLoad true, so the position-config checks apply.
     */
    public void loadAdRequestAuto(AdLoaderChainBase adWaterfall) {
        long startTime = System.currentTimeMillis();
        loadAdRequest(adWaterfall, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The compare-and-set on autoLoadStarted means that only the first call reaches
     * AdLoadScheduler.
     */
    public void startAutoLoad() {
        long startTime = System.currentTimeMillis();
        if (this.autoLoadStarted.compareAndSet(false, true)) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoadScheduler.getInstance().loadPool();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a Product from a cached loader for placements whose config enables auto-bidding on a
     * non-empty cache. A null manager, a missing config or no usable loader returns without doing
     * anything.
     */
    public void loadCachedAuction(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        if (adLoadManager == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String placementId = adLoadManager.getPlacementId();
        PositionConfigBean positionConfig = AdConfigStore.getPositionConfig(placementId);
        if (positionConfig != null) {
            if (positionConfig.isCacheNotEmptyAutoBidding()) {
                // The selector is tried first with index text, placement id and source name. The
                // store's default loader for slot id 2 is used only when the selector returns
                // null.
                AdLoader selectorLoader = AdLoaderCache.getSelector().getLoader(adLoadManager.getIndexText(), adLoadManager.getPlacementId(), adLoadManager.getSourceName(), false);
                AdLoader idAppenderLoader = selectorLoader;
                if (selectorLoader != null) {
                    DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    String tag = logTag;
                    DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader storeLoader = AdLoaderCache.getStore().createDefaultLoader(adLoadManager.getSlotId2());
                    if (storeLoader != null) {
                        DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        idAppenderLoader = storeLoader;
                    } else {
                        DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        idAppenderLoader = null;
                    }
                }
                // Neither source produced a loader, so there is nothing to read a price from, and
                // the method returns.
                if (idAppenderLoader == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042565L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + idAppenderLoader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + idAppenderLoader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + idAppenderLoader.getPrice());
                // The Product is set on the result of AdLoadManager.copy, not on the adLoadManager
                // argument.
                AdLoadManager adLoadManagerCopy = AdLoadManager.copy(adLoadManager);
                Product product = new Product();
                product.setLabel(idAppenderLoader.getLabel());
                product.setTitle(idAppenderLoader.getSource().getName());
                product.setPrice(idAppenderLoader.getPrice());
                product.setCode(idAppenderLoader.getReportData().getCode());
                product.setTimestamp(idAppenderLoader.getTimestamp());
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + idAppenderLoader.getPrice());
                adLoadManagerCopy.setAdConfig(product);
            } else {
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoadStarted() {
        long startTime = System.currentTimeMillis();
        boolean started = this.loadStarted.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * Shortcut for preload with autoLoad true, so an empty or fully drained queue can lead to
     * startLoading.
     */
    public void startPreload() {
        long startTime = System.currentTimeMillis();
        preload(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the preload config once and feeds it into processPreLoadBean with the given autoLoad
     * flag.
     */
    public void preload(final boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        // The flag is set before the fetch starts, so a second call made while the fetch is
        // pending only logs the warning at the end.
        if (this.preloadRequested.compareAndSet(false, true)) {
            EventLogger.reportBasic();
            AdConfigManager.getInstance(AppSdk.getApplication()).loadPreLoad(new ResultCallback3() {
                public void handlePreLoadBean(PreLoadBean preLoadBean) {
                    long callbackStart = System.currentTimeMillis();
                    AdPreloadManager2.onPreLoadBean(AdPreloadManager2.this, preLoadBean, autoLoad);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174042564L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    long callbackStart = System.currentTimeMillis();
                    // Only a failed fetch clears the flag, so a later preload call can fetch
                    // again; a successful fetch keeps it set.
                    AdPreloadManager2.getPreloadRequested(AdPreloadManager2.this).set(false);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174042564L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long callbackStart = System.currentTimeMillis();
                    // The result is cast to PreLoadBean, so any other type passed to onSuccess
                    // throws ClassCastException.
                    handlePreLoadBean((PreLoadBean) result);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174042564L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            DebugLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through startLoading, so it does nothing once loadStarted has been set.
     */
    public void resumeLoading() {
        long startTime = System.currentTimeMillis();
        startLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
