/*
 * Keeps at most one ready AdLoader per text key, along with the time it was stored, and hands it
 * out until it is older than expireMillis. load and preloadAll both go through startLoad.
 * startLoad skips keys that already have a fresh loader or an in-flight request, queues the
 * request when five are in flight, and otherwise starts an AdLoadManager and marks the request
 * active. Both load callbacks clear the key's active entries, start one queued request and may
 * sweep expired entries; only the success callback stores a loader and timestamp. Every method
 * except the constructor times itself and prints the elapsed milliseconds when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoaderCache6 {
    /**
     * Log tag for the DebugLog info and verbose calls below.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared against the size of activeRequests, not pendingRequests: with five loads in flight,
     * a sixth request is queued instead of started. The pending queue itself has no cap.
     */
    private static final int MAX_PENDING = 5;
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile AdLoaderCache6 instance;
    /**
     * Static, so it applies to every entry. It also sets the minimum gap between sweeps in
     * refreshExpiredLoaders. The default is 45 minutes, which is 2,700,000 ms.
     */
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);

    /**
     * Keyed by TextHolder text; values are the cache loaders stored by the success callback in
     * startLoad.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap();
    /**
     * Success time per key, overwritten on each successful reload; pollLoader and
     * removeLoaderIfSame leave these entries in place.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap();
    /**
     * Requests started but not yet finished, matched by text, so two holders with equal text count
     * as one request; the helper methods access it under lock.
     */
    private volatile Set<TextHolder> activeRequests = new HashSet();
    /**
     * FIFO of requests deferred by the cap in startLoad, drained one per finished load.
     */
    private Queue<TextHolder> pendingRequests = new LinkedBlockingQueue();

    /**
     * Starts at 0, so the first sweep can run as soon as nothing is active or pending.
     */
    private volatile long lastCheckTime;
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    private AdLoaderCache6() {
    }

    /**
     * Double-checked locking: the second null check inside the class lock stops two threads that
     * both saw null from creating two instances.
     */
    public static AdLoaderCache6 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdLoaderCache6.class) {
                if (instance == null) {
                    instance = new AdLoaderCache6();
                }
            }
        }
        AdLoaderCache6 result = instance;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174042383L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Linear scan comparing texts with equals. The read lock lets several checks run at once but
     * waits for writers.
     */
    private boolean isRequestActive(TextHolder request) {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        boolean isActive = false;
        try {
            for (TextHolder active : activeRequests) {
                if (active.getText().equals(request.getText())) {
                    isActive = true;
                    break;
                }
            }
        } finally {
            lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042383L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return isActive;
    }

    /**
     * The write lock keeps this insert from overlapping a scan or a removal.
     */
    private void addActiveRequest(TextHolder request) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeRequests.add(request);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042383L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Removes every active holder whose text matches. Matches are collected first and removed
     * afterwards, because removing from a HashSet while iterating it would throw
     * ConcurrentModificationException.
     */
    private void removeRequestsFor(String text) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<TextHolder> toRemove = new ArrayList();
            for (TextHolder active : activeRequests) {
                if (active.getText().equals(text)) {
                    toRemove.add(active);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042383L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * No duplicate check, so the same text can be queued twice. When the second copy is dequeued,
     * startLoad drops it if a fresh loader exists or the text is still active.
     */
    private void addPendingRequest(TextHolder request) {
        long startTime = System.currentTimeMillis();
        pendingRequests.add(request);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174042383L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts at most one queued request. Without a top activity the queue is left untouched. A
     * dequeued entry with null or empty text is discarded rather than loaded.
     */
    private void loadNextPending() {
        long startTime = System.currentTimeMillis();
        Activity topActivity = AppSdk.getTopActivity();
        if (topActivity != null) {
            TextHolder next = pendingRequests.poll();
            if (next != null && !TextUtils.isEmpty(next.getText())) {
                load(topActivity, next);
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174042383L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs only when at least expireMillis has passed since the last sweep and nothing is active
     * or pending. With the default, a callback 30 minutes after a sweep does nothing. Within one
     * sweep, a sixth expired key is queued by startLoad because five reloads are already active.
     */
    private void refreshExpiredLoaders() {
        long methodStartTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastCheckTime < expireMillis || activeRequests.size() != 0 || pendingRequests.size() != 0) {
            // Do nothing if the conditions aren't met
        } else {
            DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before the loop, so callbacks from the reloads started here cannot start another
            // sweep within the same window.
            lastCheckTime = currentTime;
            for (String key : loaders.keySet()) {
                // An entry that disappears between the two gets is skipped by the null check
                // below, so only expired loaders are reloaded, using each one's own TextHolder.
                if (loaders.get(key) == null || isLoaderExpired(key)) {
                    Activity topActivity = AppSdk.getTopActivity();
                    if (topActivity != null) {
                        AdLoader loader = loaders.get(key);
                        if (loader != null) {
                            load(topActivity, loader.getTextHolder());
                        }
                    }
                }
            }
        }
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1716174042383L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing timestamp counts as expired, and so does an age exactly equal to expireMillis.
     * Example: stored at 1,000 and checked at 2,701,000 with the default gives an age of
     * 2,700,000, so it is expired.
     */
    private boolean isLoaderExpired(String text) {
        long startTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(text);
        boolean expired = loadTime == null || System.currentTimeMillis() - loadTime >= expireMillis;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174042383L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Returns the cached loader only while it is fresh and leaves it in the map. An expired entry
     * stays until a reload overwrites it.
     */
    public AdLoader getLoader(String text) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = loaders.get(text);
        if (loader == null || isLoaderExpired(text)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042383L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174042383L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * A null or empty list does nothing. Each text is wrapped in a new TextHolder and passes the
     * same checks as a single load, so texts beyond the fifth in-flight request are queued.
     */
    public void preloadAll(Activity activity, List<String> texts) {
        long startTime = System.currentTimeMillis();
        if (texts != null && !texts.isEmpty()) {
            for (String text : texts) {
                load(activity, new TextHolder(text));
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174042383L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a fresh loader out of the cache so later calls for the same text get null until it is
     * reloaded. A missing or expired entry yields null and stays in the map.
     */
    public AdLoader pollLoader(String text) {
        long startTime = System.currentTimeMillis();
        if (text == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042383L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = getLoader(text);
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042383L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader removedLoader = loaders.remove(text);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174042383L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removedLoader;
    }

    /**
     * Compares by identity, so if the key has been reloaded with a different loader, the newer one
     * is kept. With a null loader and no entry, both sides are null and the remove is a no-op.
     */
    public void removeLoaderIfSame(String text, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader cachedLoader = loaders.get(text);
        if (cachedLoader == loader) {
            loaders.remove(text);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174042383L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in this order: a usable activity, an existing fresh loader, an in-flight request
     * for the same text, and then the cap. Only a request that passes all of them starts a real
     * load.
     */
    public void startLoad(Activity activity, TextHolder textHolder, boolean shouldShowError) {
        long startTime = System.currentTimeMillis();
        if (activity == null || activity.getApplicationContext() == null) {
            DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042383L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String text = textHolder.getText();
        AdLoader existingLoader = loaders.get(text);
        // An expired loader falls through here and is replaced only when the new load succeeds.
        if (existingLoader != null && !isLoaderExpired(text)) {
            DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042383L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isRequestActive(textHolder)) {
            DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042383L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The request goes into the queue without being marked active, so repeated calls for the
        // same text while the cap is reached queue it again.
        if (activeRequests.size() >= MAX_PENDING) {
            addPendingRequest(textHolder);
            DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042383L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
        // The shouldShowError argument is passed to the state as its cancelled flag; load always
        // passes false.
        AdState state = new AdState();
        state.setLoaded(true);
        state.setCancelled(shouldShowError);
        AdLoadManager loadManager = new AdLoadManager(activity, textHolder, state);
        loadManager.startLoading(new NoOpAdListener2() {
            @Override
            public void onAdLoaded() {
                long methodStartTime = System.currentTimeMillis();
                AdLoader loader = loadManager.getCurrentLoader();
                if (loader != null) {
                    // Stores the loader's getCacheLoader result under the text and stamps the
                    // time, which restarts the freshness window.
                    loaders.put(text, loader.getCacheLoader());
                    loadTimes.put(text, System.currentTimeMillis());
                    DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
                    // Clearing the active entry first frees a slot for the queued request started
                    // next, and lets refreshExpiredLoaders see an empty active set.
                    removeRequestsFor(text);
                    loadNextPending();
                    refreshExpiredLoaders();
                }
                long methodEndTime = System.currentTimeMillis();
                long executionTime = methodEndTime - methodStartTime;
                if (executionTime > 1716174042382L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long methodStartTime = System.currentTimeMillis();
                // The failure path stores nothing but frees the slot and advances the queue the
                // same way as success, so one failed text does not stall queued ones.
                removeRequestsFor(text);
                loadNextPending();
                DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
                refreshExpiredLoaders();
                long methodEndTime = System.currentTimeMillis();
                long executionTime = methodEndTime - methodStartTime;
                if (executionTime > 1716174042382L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Marked active so later startLoad calls for the same text return early until a callback
        // clears it.
        addActiveRequest(textHolder);
        loadManager.startLoading();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174042383L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Convenience entry used by preloadAll, the queue and the sweep; it always passes false as the
     * error flag.
     */
    public void load(Activity activity, TextHolder textHolder) {
        long startTime = System.currentTimeMillis();
        startLoad(activity, textHolder, false);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174042383L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Expiry is computed when entries are checked, so a new duration also applies to loaders
     * already stored. For example, 10 gives 600,000 ms. A value of 0 or below makes every stored
     * entry count as expired.
     */
    public void setCacheDuration(int minutes) {
        long startTime = System.currentTimeMillis();
        expireMillis = TimeUnit.MINUTES.toMillis(minutes);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174042383L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
