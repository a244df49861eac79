/*
 * Calls go in order: init, then start, then stop. start does nothing before init or while already
 * running, and stop shuts down the worker thread so start can run again. AdCache receives this
 * monitor in init and answers through onCacheUpdated, which swaps in the whole map.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AdCache;
import unnamed.CacheEntry2;

/**
 * Manages the loaded-ad caches while the global config's cache mode is 1 (AdCacheListener): from start to
 * stop it refreshes AdCache's view of the still-valid cached ads (best per source type) on a worker thread
 * once a minute and keeps the latest one.
 */
public class AdCacheMonitor {
    private AdCache adCache;
    private ScheduledExecutorService executor;
    /**
     * Volatile because onCacheUpdated runs on the worker thread while other threads may read it;
     * here maps are only replaced, never changed in place.
     */
    private volatile HashMap<Integer, CacheEntry2> validCaches = new HashMap<>();

    public void init() {
        adCache = new AdCache(this);
    }

    public void start() {
        if (adCache == null || executor != null) {
            return;
        }
        executor = Executors.newSingleThreadScheduledExecutor();
        // The zero initial delay runs the first refresh right away, and the fixed delay starts
        // each later refresh one minute after the previous one ends.
        executor.scheduleWithFixedDelay(adCache::refresh, 0, AdCache.MILLIS_PER_MINUTE, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public void release() {
        adCache = null;
        validCaches = new HashMap<>();
    }

    /** AdCache.refresh's answer: the still-valid cached ad per source type. */
    public void onCacheUpdated(HashMap<Integer, CacheEntry2> caches) {
        validCaches = caches;
    }
}
