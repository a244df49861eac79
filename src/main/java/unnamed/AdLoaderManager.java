/*
 * Runs a level-by-level ad loading waterfall over a list of AdCandidate entries and selects the
 * first successful loader once no lower level still has a pending loader. startLoad lets only one
 * pass run at a time and hands runPendingLoad to HandlerUtils.executeTask. That pass computes a
 * level window and registers each unstarted candidate in it with its LoadStrategy. It then posts a
 * delayed MSG_DELAYED_LOAD to the main-looper handler, whose performLoad starts the loader,
 * dispatches it and runs the selection in canLoad. Each dispatch posts MSG_LOAD, which either
 * calls checkFinished once a winner is selected or loops back through MSG_FAILED into startLoad
 * for the next window, while requests that arrive mid-pass are folded into needsRetry.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The flags are AtomicBooleans because they are read and swapped both inside the task given to
 * HandlerUtils.executeTask and in the main-looper handler.
 */
public class AdLoaderManager implements LoadStrategy2 {

    private static final int MSG_PREPARE = 1;
    /**
     * Posted by dispatchLoad: arg1 is 2 for a dispatch from cache and 1 otherwise, arg2 is the
     * loader priority and obj is its source id.
     */
    private static final int MSG_LOAD = 2;
    /**
     * Makes the handler call startLoad again; arg1 carries a level that is only used in log text,
     * and obj is an event string or null for an automatic rerun.
     */
    private static final int MSG_FAILED = 3;
    /**
     * Carries the AdLoader itself as obj, so cancelScheduled can remove the pending start of one
     * loader without touching the others.
     */
    private static final int MSG_DELAYED_LOAD = 4;

    /**
     * An arg1 value, not a message code: it shares the number 2 with MSG_LOAD but only marks a
     * dispatch from cache.
     */
    private static final int MSG_DISPATCH = 2;
    /**
     * Returned by findReadyLevel when no candidate has succeeded; later checks test level > 0, so
     * a real level of 0 is handled the same as no level.
     */
    private static final int NO_LEVEL = -1;

    /**
     * Scanned in list order by every selection method; computeLevelRange treats the last element's
     * level as the highest level, so the list is expected in ascending level order. destroy sets
     * it to null.
     */
    public List<AdCandidate> loaders;
    /**
     * Set by startLoad when a pass is already running and consumed once by runPendingLoad after
     * that pass, so any number of overlapping requests collapse into a single rerun.
     */
    public final AtomicBoolean needsRetry = new AtomicBoolean(false);
    private final AbstractAdManager loaderHost;
    /**
     * True while a runPendingLoad pass is queued or running; only the caller that flips it from
     * false to true starts a pass, and the finally block in runPendingLoad flips it back.
     */
    private final AtomicBoolean loading;
    /**
     * Becomes true when canLoad picks a winner or markSelected is called; nothing in this class
     * clears it, so after that canLoad returns early, runPendingLoad stops and MSG_LOAD leads to
     * checkFinished.
     */
    private final AtomicBoolean selected;
    /**
     * Unique keys of loaders already dispatched, which makes dispatchLoad act once per key until
     * reset or destroy clears the set.
     */
    public final Set<String> loadedKeys;
    /**
     * Bound to the main looper, so every message below, including the delayed loader starts, is
     * handled on the main thread.
     */
    public final Handler handler;
    /**
     * Maps each loader to the LoadStrategy that accepts it in loadLevelRange and releases it in
     * dispatchLoad.
     */
    private final AdLoadRouter strategyFactory;
    /**
     * Used only in the log line written when canLoad selects a loader.
     */
    private String sessionId;
    private String adPrefix;
    private String debugTag;
    private String logTag;

    public AdLoaderManager(AbstractAdManager host) {
        this.loading = new AtomicBoolean(false);
        this.selected = new AtomicBoolean(false);
        this.loadedKeys = new HashSet();
        // Handles three codes: MSG_LOAD checks for a winner, MSG_FAILED restarts a load pass, and
        // MSG_DELAYED_LOAD starts one scheduled loader.
        this.handler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg) {
                long currentTimeMillis = System.currentTimeMillis();
                boolean cache;
                int level;
                String key;
                if (msg.what == MSG_LOAD) {
                    // arg1 == 2 marks a dispatch that came from the cache
                    cache = msg.arg1 == MSG_DISPATCH;
                    // arg2 holds the loader priority set by dispatchLoad; it only reaches log text
                    // through startLoad, and non-cache dispatches report NO_LEVEL.
                    level = cache ? msg.arg2 : NO_LEVEL;
                    key = (String) msg.obj;
                    // A winner already exists, so the host is asked whether it needs more fill
                    // instead of starting another pass.
                    if (getSelected(AdLoaderManager.this).get()) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (cache
                                ? StringDecoder.decode(new byte[]{-44, -104, -102, -45, -76, -74, -41, -72, -96, -43, -69, -90}, new byte[]{})
                                : StringDecoder.decode(new byte[]{-44, -104, -102, -45, -76, -74, -44, -108, -127, -40, -123, -100}, new byte[]{}));
                        DebugLog.logInfo(AdLoaderManager.getLogTag(AdLoaderManager.this), AdLoaderManager.getAdPrefix(AdLoaderManager.this) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoaderManager.this.checkFinished();
                    } else {
                        // Without a winner the dispatch turns into a MSG_FAILED carrying the
                        // source id as event, which calls startLoad for the next level window.
                        this.obtainMessage(MSG_FAILED, level, 0, key).sendToTarget();
                    }
                } else {
                    String failEvent;
                    if (msg.what == MSG_FAILED) {
                        // obj is null when runPendingLoad posts a rerun, so the event stays null
                        // and startLoad writes no log line for it.
                        cache = msg.obj == null;
                        failEvent = cache ? null : (String) msg.obj;
                        level = msg.arg1;
                        // Once the host is released no new pass is started, even though the
                        // message was already queued.
                        if (!host.released) {
                            AdLoaderManager.this.startLoad(failEvent, level);
                        }
                    } else if (msg.what == MSG_DELAYED_LOAD) {
                        // The loader posted by scheduleLoad; it is started here on the main thread
                        // once the host's delay has passed.
                        AdLoader loader = (AdLoader) msg.obj;
                        AdLoaderManager.runLoad(AdLoaderManager.this, loader);
                    }
                }

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174042575L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        };
        this.strategyFactory = new AdLoadRouter();
        this.loaderHost = host;
    }

    /**
     * Static accessor used from the anonymous handler to read the selection flag of the enclosing
     * manager.
     */
    public static AtomicBoolean getSelected(AdLoaderManager manager) {
        long start = System.currentTimeMillis();
        AtomicBoolean result = manager.selected;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Delays each loader start by loaderHost.startTime milliseconds, and puts the loader as obj so
     * cancelScheduled can match it.
     */
    private void scheduleLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        Handler handler = this.getHandler();
        handler.sendMessageDelayed(handler.obtainMessage(MSG_DELAYED_LOAD, loader), this.loaderHost.startTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the level of the first candidate in list order whose loader has finished, succeeded
     * and is not invalid, or NO_LEVEL if none qualifies; computeLevelRange uses it as the upper
     * edge of the next window.
     */
    private int findReadyLevel() {
        long start = System.currentTimeMillis();
        Iterator<AdCandidate> iterator = this.loaders.iterator();

        AdCandidate candidate;
        do {
            if (!iterator.hasNext()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174042576L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return NO_LEVEL;
            }

            candidate = iterator.next();
        } while (!candidate.loader.loadFinished || !candidate.loader.loadSucceeded || candidate.loader.isInvalid());

        DebugLog.logDebugChunked(this.logTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.level + StringDecoder.decode(new byte[]{}, new byte[]{}));
        int level = candidate.level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return level;
    }

    /**
     * Runs when a MSG_DELAYED_LOAD fires: marks the loader started, dispatches it as a non-cache
     * load, re-runs selection and then lets the host act on the loader.
     */
    private void performLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        DebugLog.logWarning(this.logTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.markLoadStart();
        // Adds the key to loadedKeys and releases the strategy slot before selection runs, so a
        // second start of the same loader is ignored by dispatchLoad.
        this.dispatchLoad(loader, false);
        // The result is not used here; the call matters because it may set selected and detach
        // idle loaders from the host before retryOrShow runs.
        this.canLoad(loader);
        DebugLog.logDebugChunked(this.logTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loaderHost.retryOrShow(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static bridge that lets the anonymous handler call the private performLoad.
     */
    public static void runLoad(AdLoaderManager manager, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.performLoad(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Removes only MSG_DELAYED_LOAD messages whose obj is this loader, so a loader that already
     * completed is not started again later.
     */
    private void cancelScheduled(AdLoader loader) {
        long start = System.currentTimeMillis();
        this.getHandler().removeMessages(MSG_DELAYED_LOAD, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The body of a load pass, run through HandlerUtils.executeTask; retryCount and mark only
     * shape log text.
     */
    private void runPendingLoad(String mark, int retryCount) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A winner already exists, so no further levels are loaded; returning here skips the
            // needsRetry check below, leaving any pending retry flag set.
            if (this.selected.get()) {
                if (DebugLog.isEnabled()) {
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + mark + StringDecoder.decode(new byte[]{}, new byte[]{}) + (retryCount > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logInfo(this.logTag, this.adPrefix + logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // Null means every candidate is started and finished, or the scan stopped past the
            // ready level, so there is nothing to load.
            int[] levelRange = this.computeLevelRange();
            if (levelRange == null) {
                return;
            }

            this.loadLevelRange(levelRange[0], levelRange[1]);
            DebugLog.logInfo(this.logTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + mark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Runs on every exit, including the early returns and exceptions; without it loading
            // would stay true and every later startLoad would only set needsRetry.
            this.loading.compareAndSet(true, false);
        }

        // a load was requested while this one was running: run it again on the main thread
        if (this.needsRetry.compareAndSet(true, false)) {
            // Consuming the flag first and then checking selected means a retry requested after a
            // winner appeared is dropped rather than deferred.
            if (this.selected.get()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174042576L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            DebugLog.logInfo(this.logTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Goes through the main-looper handler instead of calling startLoad directly, so the
            // rerun starts from the main thread and respects host.released.
            this.handler.obtainMessage(MSG_FAILED, NO_LEVEL, 0, null).sendToTarget();
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private boolean isLogEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = DebugLog.isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

    /**
     * Static accessor used from the anonymous handler to reach the private log tag.
     */
    public static String getLogTag(AdLoaderManager manager) {
        long start = System.currentTimeMillis();
        String result = manager.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private Handler getHandler() {
        long start = System.currentTimeMillis();
        Handler result = this.handler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Static accessor used from the anonymous handler to reach the private log prefix.
     */
    public static String getAdPrefix(AdLoaderManager manager) {
        long start = System.currentTimeMillis();
        String result = manager.adPrefix;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void setSessionId(String sessionId) {
        long start = System.currentTimeMillis();
        this.sessionId = sessionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Acts at most once per unique key: the first call records the key, releases the loader from
     * its strategy and posts MSG_LOAD; later calls with the same key do nothing until loadedKeys
     * is cleared.
     */
    public void dispatchLoad(AdLoader loader, boolean fromCache) {
        long start = System.currentTimeMillis();
        if (this.isLoaded(loader)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042576L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.loadedKeys.add(loader.getUniqueKey());
            LoadStrategy strategy = this.getStrategy(loader);
            strategy.remove(loader, fromCache);
            // Example: a cached loader with priority 5 and source id s posts what=2, arg1=2,
            // arg2=5, obj=s, which the handler reads as a cache dispatch at level 5.
            this.handler.obtainMessage(MSG_LOAD, fromCache ? MSG_DISPATCH : 1, loader.priority, loader.getSourceId()).sendToTarget();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042576L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        this.loadedKeys.clear();
        this.loaders = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onLoaderEvent(AdLoader loader, int event) {
        long start = System.currentTimeMillis();
        boolean finished = loader.loadFinished;
        DebugLog.logDebugLong(this.logTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String describeLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        String description;
        if (loader.isInvalid()) {
            description = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            description = "";
        }

        if (loader.loadFinished) {
            if (loader.loadSucceeded) {
                description = description + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (loader.isTimedOut()) {
                description = description + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                description = description + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else if (loader.isLoading()) {
            description = description + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            description = description + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return description;
    }

    /**
     * Walks the whole list and touches only candidates whose level lies in the inclusive range
     * from..to; an inverted range such as 4..2 starts nothing.
     */
    public void loadLevelRange(int from, int to) {
        long start = System.currentTimeMillis();
        for (AdCandidate candidate : this.loaders) {
            int level = candidate.level;
            if (level >= from && level <= to) {
                // Already started candidates are only logged, so repeated passes over the same
                // window never schedule a loader twice.
                if (candidate.started.get()) {
                    if (DebugLog.isEnabled()) {
                        String description = this.describeLoader(candidate.loader);
                        DebugLog.logDebugChunked(this.debugTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    continue;
                }

                LoadStrategy strategy = this.getStrategy(candidate.loader);
                // The strategy may refuse the loader; a refused candidate stays unstarted and can
                // be picked up by a later pass.
                if (strategy.add(candidate.loader)) {
                    this.loaderHost.getPlacement().setEnabledFor(this.loaderHost.unitId, true);
                    // Set before scheduling so a pass that runs before the delayed message fires
                    // sees the candidate as started.
                    candidate.started.set(true);
                    this.scheduleLoad(candidate.loader);
                    DebugLog.logInfo(this.logTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                DebugLog.logDebugChunked(this.logTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Entry point for a load pass: the first caller to flip loading from false to true hands
     * runPendingLoad to HandlerUtils.executeTask, and every other caller only sets needsRetry so
     * the running pass repeats once.
     */
    public void startLoad(String event, int level) {
        long start = System.currentTimeMillis();
        if (this.loading.compareAndSet(false, true)) {
            // The event and level feed only the log; a null or empty event, as from startDefault
            // or an automatic rerun, suppresses it.
            if (DebugLog.isEnabled() && !TextUtils.isEmpty(event)) {
                String levelText;
                if (level > 0) {
                    levelText = StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    levelText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                DebugLog.logInfo(this.logTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelText);
            }
            HandlerUtils.executeTask(
                    () -> runPendingLoad(event, level)
            );
        } else if (DebugLog.isEnabled() && !TextUtils.isEmpty(event)) {
            String levelText;
            if (level > 0) {
                levelText = StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                levelText = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            DebugLog.logInfo(this.logTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelText);
            // Marks that state changed during a running pass; runPendingLoad checks this after
            // clearing loading and posts one MSG_FAILED to run again.
            this.needsRetry.set(true);
        } else {
            this.needsRetry.set(true);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void setTags(String logTag, String adPrefix, String debugTag) {
        long start = System.currentTimeMillis();
        this.adPrefix = adPrefix;
        this.debugTag = debugTag;
        this.logTag = logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isSelected() {
        long start = System.currentTimeMillis();
        boolean result = this.selected.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void markSelected() {
        long start = System.currentTimeMillis();
        this.selected.set(true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void reset() {
        long start = System.currentTimeMillis();
        this.loadedKeys.clear();
        this.handler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the first candidate in list order that is unstarted or still loading, or null when
     * all are finished or the scan passes readyLevel.
     */
    public AdCandidate findNextLoader(int readyLevel) {
        long start = System.currentTimeMillis();
        for (AdCandidate candidate : this.loaders) {
            if (!candidate.started.get()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174042576L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return candidate;
            }

            if (!candidate.loader.loadFinished) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174042576L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return candidate;
            }

            // This check is reached only for finished candidates, so an unstarted candidate above
            // readyLevel is still returned by the earlier checks; a readyLevel of NO_LEVEL or 0
            // never stops the scan.
            if (readyLevel > 0 && candidate.level > readyLevel) {
                DebugLog.logInfo(this.logTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @WorkerThread
    public int[] computeLevelRange() {
        long start = System.currentTimeMillis();
        int[] range = new int[2];
        int readyLevel = this.findReadyLevel();
        AdCandidate next = this.findNextLoader(readyLevel);
        if (next == null) {
            if (DebugLog.isEnabled()) {
                int level;
                if (readyLevel == NO_LEVEL) {
                    level = this.loaders.get(this.loaders.size() - 1).level;
                } else {
                    level = readyLevel;
                }
                String rangeText = readyLevel > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});

                DebugLog.logWarning(this.logTag, this.adPrefix + rangeText + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042576L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            // With a success already known, the window runs from the next unfinished level up to
            // that success, so only levels that could beat it are loaded; example: next at level
            // 1, success at level 3 gives {1, 3}.
            if (readyLevel > 0) {
                range[0] = next.level;
                range[1] = readyLevel;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174042576L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return range;
            } else {
                int fromLevel = next.level;
                // Without a success the window width comes from the stored config's levelGap, or 3
                // when no config is stored.
                AdConfigBean config = AdConfigStore.loadAdSourceList();
                int levelGap;
                if (config != null) {
                    levelGap = config.levelGap;
                } else {
                    levelGap = 3;
                }

                int toLevel = fromLevel + levelGap;
                // Example: next level 2 and gap 3 give toLevel 5; with the last candidate at level
                // 4 the window is {2, 4}, with the last at level 10 it is {2, 5}.
                int lastLevel = Math.min(this.loaders.get(this.loaders.size() - 1).level, toLevel);
                if (DebugLog.isEnabled()) {
                    DebugLog.logDebugChunked(this.logTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fromLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelGap + StringDecoder.decode(new byte[]{}, new byte[]{}) + fromLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                range[0] = fromLevel;
                range[1] = lastLevel;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174042576L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return range;
            }
        }
    }

    /**
     * True once dispatchLoad has recorded this loader's unique key.
     */
    public boolean isLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean contains = this.loadedKeys.contains(loader.getUniqueKey());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return contains;
    }

    @Override
    public void setLoaders(List<AdCandidate> loaders) {
        long start = System.currentTimeMillis();
        this.loaders = loaders;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void startDefault() {
        long start = System.currentTimeMillis();
        this.startLoad(null, NO_LEVEL);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean canLoad(AdLoader loader) {
        long time = System.currentTimeMillis();
        String loaderId = loader != null ? loader.getSourceId() : "";
        if (this.isLogEnabled()) {
            DebugLog.logDebugChunked(this.debugTag,
                    adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no list, an empty list or a winner already chosen there is nothing to decide, and
        // the method returns true at the end of the else branch.
        if (this.loaders != null && !this.loaders.isEmpty() && !this.selected.get()) {
            boolean isEmpty = false;
            AdCandidate nextLoader = null;
            int prevLevel = 0;
            Iterator<AdCandidate> iterator = this.loaders.iterator();

            AdCandidate adCandidate;
            int level;
            // look for a successful candidate before any level that still has pending loaders
            while (true) {
                if (!iterator.hasNext()) {
                    adCandidate = nextLoader;
                    break;
                }

                adCandidate = iterator.next();
                level = adCandidate.level;
                // isEmpty becomes true once a pending candidate has been seen; from then on the
                // scan may only continue within that same level.
                if (isEmpty) {
                    if (this.isLogEnabled()) {
                        DebugLog.logDebugChunked(this.debugTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + prevLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // A pending candidate at a lower level blocks every higher level, so the scan
                    // ends with no winner. Example: levels 1 pending then 2 succeeded gives null,
                    // while 1 failed then 2 succeeded picks the level-2 candidate.
                    if (prevLevel != level) {
                        if (this.isLogEnabled()) {
                            DebugLog.logDebugChunked(this.debugTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + prevLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        adCandidate = null;
                        break;
                    }
                }

                // Unlike findReadyLevel, the isInvalid check is not applied here; finished and
                // succeeded is enough to win.
                if (adCandidate.started.get() && adCandidate.loader.loadFinished) {
                    // A success at the same level as an earlier pending candidate still wins,
                    // because prevLevel equals its level and the block above did not stop the
                    // scan.
                    if (adCandidate.loader.loadSucceeded) {
                        if (this.isLogEnabled()) {
                            String strategy = this.describeLoader(adCandidate.loader);
                            DebugLog.logDebugChunked(this.debugTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCandidate.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        break;
                    }

                    if (this.isLogEnabled()) {
                        String strategyName = this.describeLoader(adCandidate.loader);
                        DebugLog.logDebugChunked(this.debugTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCandidate.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyName);
                    }

                    // A finished failure does not set isEmpty, so it never blocks higher levels.
                    prevLevel = level;
                } else {
                    // Unstarted or still loading: remember the level so any candidate at a higher
                    // level stops the scan.
                    isEmpty = true;
                    if (this.isLogEnabled()) {
                        DebugLog.logDebugChunked(this.debugTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCandidate.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    prevLevel = level;
                }
            }

            // When the loop runs out without a break, adCandidate takes nextLoader, which is never
            // assigned and stays null, so only the success break selects a winner.
            if (adCandidate != null) {
                AdLoader selectedLoader = adCandidate.loader;
                this.selected.set(true);
                DebugLog.logDebugChunked(this.logTag, this.adPrefix + this.sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                AdLoader head;
                AdLoader nextHead;
                for (head = loaderHost.head; head != null; head = nextHead) {
                    // The next link is read before logAndDetach, so detaching the current node
                    // cannot cut the walk short.
                    nextHead = head.getNext();
                    // After a winner is chosen, every host loader that is not loading is passed to
                    // logAndDetach, and loaders still loading are left linked.
                    if (!head.isLoading()) {
                        loaderHost.logAndDetach(head, true);
                        if (this.isLogEnabled()) {
                            DebugLog.logDebugChunked(this.debugTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }

            boolean result = adCandidate != null;
            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1716174042576L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            if (this.isLogEnabled()) {
                DebugLog.logDebugChunked(this.debugTag,
                        adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1716174042576L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Reached only on the early-exit branch, so callers see true both for a fresh
            // selection and for no work to do.
            return true;
        }
    }


    @Override
    public void dispatchLoader(AdLoader loader, boolean fromCache) {
        long start = System.currentTimeMillis();
        this.dispatchLoad(loader, fromCache);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isBefore(AdLoader first, AdLoader second) {
        long start = System.currentTimeMillis();
        int firstPriority = first.priority;
        int secondPriority = second.priority;
        boolean result = true;
        if (firstPriority == secondPriority) {
            // same priority: compare the positions in the candidate list
            int index = 0;
            int firstIndex = 0;
            int secondIndex = 0;
            // Positions are 1-based and 0 means not found, so if second is missing and first is
            // found the result is true, and if neither is found it is false.
            for (AdCandidate candidate : this.loaders) {
                index++;
                AdLoader candidateLoader = candidate.loader;
                // Matching is by identity, and because of else-if, passing the same loader twice
                // sets only firstIndex, which makes the result true.
                if (candidateLoader == first) {
                    firstIndex = index;
                } else if (candidateLoader == second) {
                    secondIndex = index;
                }

                if (firstIndex > 0 && secondIndex > 0) {
                    break;
                }
            }

            if (firstIndex <= secondIndex) {
                result = false;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042576L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            if (firstPriority <= secondPriority) {
                result = false;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042576L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Called from the handler only when a winner is selected; asks the host to fill more when
     * isCountNotMax reports it is below its maximum.
     */
    public void checkFinished() {
        long start = System.currentTimeMillis();
        if (loaderHost.isCountNotMax()) {
            DebugLog.logDebugChunked(this.logTag, this.adPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderHost.onFillRequested();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadCompleted(AdLoader loader, boolean success) {
        long start = System.currentTimeMillis();
        this.cancelScheduled(loader);
        canLoad(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks AdLoadRouter for the strategy that governs this loader; loadLevelRange adds loaders
     * through it and dispatchLoad removes them.
     */
    public LoadStrategy getStrategy(AdLoader loader) {
        long start = System.currentTimeMillis();
        LoadStrategy strategy = this.strategyFactory.loadAd(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return strategy;
    }

}
