/*
 * Coordinates one level of an ad-loader chain. It starts every loader linked from head, receives
 * each loader's result through onLoaderLoaded or loadAdapter, and uses offerLoader to decide
 * whether a success is committed, held as the best fallback, or whether a failure leads to a retry
 * or a hand-off. Completed loaders are summarized into loaderChain by buildChain. Selection state
 * is shared through currentLoader, fallbackUsed, loaded and the inherited reporting flag. When
 * this level has nothing left, onPause either resumes the parent level or, at the top, calls
 * dispatchCurrent, which reports the outcome to errorListener, or to registered observers as
 * AdSlot2 notifications.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * Abstract, so it only runs through a subclass. head, parent, config, priority, sortOrder,
 * reporting, loaded, placement and log are not declared here and come from AdLoaderChainBase; this
 * class reads and writes them as shared state.
 */
public abstract class AbstractAdManager extends AdLoaderChainBase {

    /**
     * Final, so the same object is changed in every cycle. buildChain fills firstCandidate and
     * selected, and onResume resets selected to head. getLoaderChain may return an ancestor's
     * chain instead of this one.
     */
    public final LoaderChain loaderChain = new LoaderChain();
    /**
     * Bound to the main looper. It carries the delayed performLoad, and its queue is emptied with
     * removeCallbacksAndMessages(null) whenever a loader is committed, when the chain is exhausted
     * and on release, so a pending load cannot run after the result is settled.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The successful loader this level currently prefers. It is set when a loader is committed,
     * and in the holding path of offerLoader it is replaced only when isHigherPriority(previous,
     * newcomer) is true.
     */
    public AdLoader currentLoader;
    /**
     * Becomes true once a loader has been committed through the fallback path, or after top-level
     * dispatch in onPause. While it is true, offerLoader only lets successes compete for
     * currentLoader instead of committing them, and retryOrShow stops committing currentLoader.
     */
    public boolean fallbackUsed;
    /**
     * Starts at -1, which onPause treats as unset: it only sends the value to observers when it is
     * >= 0. onResume overwrites it with the ecpm of the last loader in the chain.
     */
    public double retryDelay = -1;
    /**
     * Created lazily by addObserver. It stays null until then, and hasObservers treats null as
     * having no observers.
     */
    public ObserverList observers;
    public volatile boolean released2 = false;

    /**
     * Passes the profile to the base class; every field here gets its value from its initializer.
     */
    public AbstractAdManager(Profile profile) {
        super(profile);
    }

    /**
     * True only when config.getVersion() is positive and differs from priority. For example,
     * version 2 with priority 3 gives true, version 3 with priority 3 gives false, and version 0
     * always gives false. In offerLoader, true means a successful loader is committed at once.
     */
    public boolean isCountNotMax() {
        long startTime = System.currentTimeMillis();
        boolean v2 = config.getVersion() > 0 && config.getVersion() != priority;
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v2;
    }

    /**
     * Central decision point for a finished loader, called by both loadAdapter and onLoaderLoaded.
     * A success is handed to handleLoaded while reporting, committed directly, held or committed
     * as a fallback. A failure is passed to retryOrShow unless reporting.
     */
    public void offerLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // On an empty level the chain is not rebuilt. A successful loader that isn't yet consumed
        // is only logged, detached and recorded under cacheKey. currentLoader and the flags are
        // left untouched.
        if (isEmpty()) {
            DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
            if (loader.loadSucceeded) {
                if (!loader.isConsumed()) {
                    logAndDetach(loader, false);
                    recordLoader(cacheKey, loader);
                    if (isPlacementActive()) {
                        placement.reportExposure(cacheKey);
                    }
                }
            }
            if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Rebuilt before the log lines so loaderChain already reflects this loader's completion
        // when later steps read it.
        buildChain();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getAdId());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getPriorityValue());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader.loadSucceeded) {
            detachFromPlacement(loader);
            // Runs for every success, before the reporting check, so the count config keeps grows
            // even during the reporting phase that performLoad starts.
            config.increment();
            // While reporting is true, successes skip selection entirely and are only collected by
            // handleLoaded.
            if (reporting) {
                handleLoaded(loader);
                if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Direct commit: pending handler work is cancelled so a scheduled performLoad cannot
            // also run, and the loader becomes currentLoader. attachLoader is not called on this
            // path.
            if (isCountNotMax()) {
                DebugLog.logInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getWeight());
                handler.removeCallbacksAndMessages(null);
                loaded = true;
                logAndDetach(loader, false);
                recordLoader(cacheKey, loader);
                insertLoader(loader);
                currentLoader = loader;
                if (isPlacementActive()) {
                    placement.reportExposure(cacheKey);
                }
            }
            else {
                // Holds the loader instead of committing it when a fallback was already used, or
                // when canReachLoader rejects it.
                if (fallbackUsed || !canReachLoader(loader)) {
                    boolean replace;
                    AdLoader previous = currentLoader;
                    // The first held loader is always taken. After that, with priority values 5
                    // for the previous and 3 for the newcomer, isHigherPriority returns true and
                    // the newcomer replaces it. Equal values keep the previous loader.
                    if (previous == null) {
                        replace = true;
                    }
                    else {
                        replace = isHigherPriority(previous, loader);
                    }

                    if (replace) {
                        currentLoader = loader;
                    }

                    DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId(), notifyEnabled);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logAndDetach(loader, false);
                    recordLoader(cacheKey, loader);
                }
                else {
                    // Fallback commit: cancel pending work, attach the loader and set
                    // fallbackUsed. Later successes can then only be held. config.reset(priority)
                    // restarts the count that isCountNotMax and isCountWithinLimit read.
                    handler.removeCallbacksAndMessages(null);
                    loaded = true;
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logAndDetach(loader, false);
                    recordLoader(cacheKey, loader);
                    insertLoader(loader);
                    DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId(), notifyEnabled);
                    currentLoader = loader;
                    attachLoader(loader);
                    fallbackUsed = true;
                    config.reset(priority);
                }
            }
            // Reached after the direct commit, the hold and the fallback commit alike, so
            // reportResult decides whether this level should give up.
            reportResult(loader);
            if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Failure path: the loader did not succeed.
        DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId(), notifyEnabled);
        DebugLog.logInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getWeight());
        // During the reporting phase a failure is only logged; retry logic is left to performLoad.
        if (reporting) {
            DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
            if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Outside reporting, a failure may still commit a held currentLoader, or it may end this
        // level.
        retryOrShow(loader);
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void finishNotify() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Final outcome at the top level. With observers, a single AdSlot2 notification replaces the
     * listener callbacks. Otherwise tryFillLoader(null) runs first, and then the loader from
     * getTopLoader decides between the loaded and the failed report.
     */
    public void dispatchCurrent() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlot2 adSlot = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(adSlot);
        } else {
            if (tryFillLoader(null)) {
                loaded = true;
            }
            AdLoader currentLoad = getTopLoader();
            if (currentLoad != null) {
                // paused and loaded are both set before the callback is queued, so state read from
                // inside the callback already shows the finished outcome.
                paused = true;
                loaded = true;
                DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
                // currentLoad is captured in the lambda, so the report uses the loader found here
                // even if getTopLoader changes before the runnable executes.
                HandlerUtils.runOnMainThreadNow(() -> reportLoadedLoader(currentLoad));
            } else {
                DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
                HandlerUtils.runOnMainThreadNow(() -> reportFailure());
            }
            // Exposure is reported for cacheKey in both the success case and the failure case.
            if (placement != null) {
                placement.reportExposure(cacheKey);
            }
        }
        finishNotify();
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs the loader's id and forwards onAdLoaded to errorListener. When no listener is set, the
     * outcome is only logged.
     */
    private void reportLoadedLoader(AdLoader loader) {
        long v2 = System.currentTimeMillis();
        DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
        if (errorListener != null) {
            errorListener.onAdLoaded();
        }
        if (System.currentTimeMillis() - v2 > 1716174042539L) System.out.println(System.currentTimeMillis() - v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Appends to the placement log when a placement exists, then passes a failure message to
     * errorListener if one is set.
     */
    private void reportFailure() {
        long startTime = System.currentTimeMillis();
        if (placement != null) {
            placement.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
        if (errorListener != null) {
            errorListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True only when the version is positive and no greater than priority. For example, version 2
     * with priority 3 gives true, so onResume does not schedule performLoad. Version 0 or version
     * 4 gives false, and a delayed load is scheduled.
     */
    private boolean isCountWithinLimit() {
        long startTime = System.currentTimeMillis();
        boolean result = config.getVersion() > 0 && config.getVersion() <= priority;
        if (System.currentTimeMillis() - startTime > 1716174042538L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Same flow as onLoaderLoaded. offerLoader runs first so the follow-up sees updated state.
     * Then, unless reporting, an emptied head only notifies observers, and a remaining head asks
     * onFillRequested whether to request more.
     */
    @Override
    public void loadAdapter(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceLabel()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriorityValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        offerLoader(loader);
        if (!reporting) {
            if (head == null) {
                if (hasObservers()) {
                    AdSlot2 adSlot = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(adSlot);
                }
            } else {
                onFillRequested();
            }
        }
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Searches this level through findLoader first, then asks the parent recursively. For example,
     * with three levels where only the top holds a ready loader, the lowest level's call climbs
     * twice. It returns null when no level up to the top has one.
     */
    @Override
    public AdLoader peekLoader(boolean isBidding) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = findLoader(isBidding);
        if (loader != null) {
            if (System.currentTimeMillis() - startTime > 1716174042538L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loader;
        }
        else {
            AdLoaderChainBase parentWaterfall = parent;
            if (parentWaterfall != null) {
                loader = parentWaterfall.peekLoader(isBidding);
                if (System.currentTimeMillis() - startTime > 1716174042538L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return loader;
            }
            else {
                if (System.currentTimeMillis() - startTime > 1716174042538L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
        }
    }

    /**
     * Called when this level is finished. Observers first get the ecpm stored in retryDelay, but
     * only if onResume has set it. Then control moves up to the parent, or at the top ends in
     * dispatchCurrent.
     */
    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        if (hasObservers() && retryDelay >= 0) {
            AdSlot2 slot = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            slot.ecpm = retryDelay;
            observers.notifyObservers(slot);
        }
        if (parent != null) {
            DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
            // This level's log is emptied before the parent resumes, so the parent's new round
            // does not carry it along.
            log.setLength(0);
            parent.onResume();
        } else {
            DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
            dispatchCurrent();
            // Set after dispatch, so any loader finishing later is only held in offerLoader and
            // never committed again.
            fallbackUsed = true;
        }
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public LoaderChain getReportInfo() {
        long startTime = System.currentTimeMillis();
        LoaderChain loaderChain = getLoaderChain();
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaderChain;
    }

    // Prefers the parent's chain once it has a first candidate.
    public LoaderChain getLoaderChain() {
        // Recurses through consecutive AbstractAdManager ancestors. Each one first asks its own
        // parent, so the highest such ancestor whose chain has a firstCandidate wins. A parent of
        // another type ends the climb, and this level's own chain is used.
        long startTime = System.currentTimeMillis();
        AdLoaderChainBase parentWaterfall = parent;
        if (parentWaterfall != null && parentWaterfall instanceof AbstractAdManager) {
            LoaderChain parentChain = ((AbstractAdManager) parentWaterfall).getLoaderChain();
            if (parentChain.firstCandidate != null) {
                if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return parentChain;
            }
        }
        LoaderChain chain = loaderChain;
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return chain;
    }

    /**
     * False both when no observer was ever added (observers is null) and when every observer has
     * been removed.
     */
    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        boolean v2 = observers != null && observers.countObservers() > 0;
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v2;
    }

    /**
     * Walks from head through completed loaders only and stops at the first one that hasn't
     * finished. firstCandidate is kept across calls. Once set, it is only replaced while it has
     * failed and the new candidate isn't skipped. For example, A completed and failed, B completed
     * and succeeded, C still running: A is set, B replaces it, and the walk stops at C.
     */
    public void buildChain() {
        long startTime = System.currentTimeMillis();
        AdLoader candidate = head;
        while (candidate != null && candidate.loadCompleted) {
            if (loaderChain.firstCandidate != null) {
                if (!loaderChain.firstCandidate.loadSucceeded && !candidate.isSkipped()) {
                    loaderChain.firstCandidate = candidate;
                }
            }
            else {
                loaderChain.firstCandidate = candidate;
            }
            candidate = candidate.getNextLoader();
        }
        // selected prefers currentLoader. Otherwise it takes the loader after firstCandidate (C in
        // the example above), and otherwise the parent's head. With no firstCandidate, selected is
        // left as it was.
        AdLoader first = loaderChain.firstCandidate;
        if (first != null) {
            if (currentLoader != null) {
                loaderChain.selected = this.currentLoader;
            }
            else {
                AdLoader nextLoader = first.getNextLoader();
                if (nextLoader != null) {
                    loaderChain.selected = nextLoader;
                }
                else {
                    AdLoaderChainBase parentWaterfall = parent;
                    if (parentWaterfall != null) {
                        AdLoader parentHead = parentWaterfall.head;
                        if (parentHead != null) {
                            loaderChain.selected = parentHead;
                        }
                    }
                }
            }
        }
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts a round for this level. On an empty level it goes straight to onPause, which means
     * the parent or the final dispatch. Otherwise it starts every loader in head order and records
     * a click with the placement for each one.
     */
    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        // Cleared first, so handleLoaded only collects loaders from this round, and performLoad's
        // search of other levels never sees stale entries from here.
        loaderList.clear();
        if (isEmpty()) {
            onPause();
            if (System.currentTimeMillis() - startTime > 1716174042538L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdLoader currentLoad = head;
        while (currentLoad != null) {
            DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoad.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoad.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoad.getAdSource().getTypeName() + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            currentLoad.startLoad();
            getPlacement().recordClick(unitId);
            AdLoader nextLoad = currentLoad.getNextLoader();
            // Only the last loader in the chain sets retryDelay, so its ecpm is the value onPause
            // later reports.
            if (nextLoad == null) {
                retryDelay = currentLoad.getEcpm();
            }
            currentLoad = nextLoad;
        }
        // When the count is outside the limit, a delayed performLoad is posted. Committing a
        // loader empties the handler queue and cancels it.
        if (!isCountWithinLimit()) {
            scheduleDelayedLoad();
        } else {
            DebugLog.logDebugChunked(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Set after all loaders have started, so buildChain starts from head until a completion
        // updates it.
        loaderChain.selected = head;
        if (System.currentTimeMillis() - startTime > 1716174042538L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void finishSetup() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Decides whether the placement should request another ad for unitId, and makes at most one
     * request. With observers it only notifies them. With nothing ready, only a top-level manager
     * requests.
     */
    @Override
    public void onFillRequested() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlot2 adSlot = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(adSlot);
            if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (noLoaderReady()) {
            if (parent == null) {
                getPlacement().requestAd(unitId);
            }
        } else {
            // Entered when a cycle exists or something is already loaded. The other case, no cycle
            // and nothing loaded, requests only at the top level.
            if (!hasNoCycle() || loaded) {
                // During reporting, a request is made when a top loader exists, or when this is
                // the top level.
                if (reporting) {
                    if (getTopLoader() != null) {
                        getPlacement().requestAd(unitId);
                        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    if (parent == null) {
                        getPlacement().requestAd(unitId);
                        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }
                // Otherwise a request follows only when there is no cycle. A child level with a
                // cycle and a loaded result makes no request.
                if (hasNoCycle()) {
                    getPlacement().requestAd(unitId);
                    if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            else if (parent == null) {
                getPlacement().requestAd(unitId);
                if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts performLoad to the main-looper handler. Any later removeCallbacksAndMessages(null) on
     * this handler drops it before it runs.
     */
    public void scheduleDelayedLoad() {
        long startTime = System.currentTimeMillis();
        handler.postDelayed(() -> performLoad(), startTime);
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reporting phase. It marks reporting true and loaded false, then tries a cached loader from
     * createLoader. If the placement's current loader has the same unitId, that loader is used
     * instead.
     */
    private void performLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader loader;
        String cachedKey = cacheKey;
        // From here on, offerLoader sends successes to handleLoaded and ignores failures instead
        // of making selection decisions.
        reporting = true;
        loaded = false;
        loader = createLoader(cachedKey, 0);
        AdLoader previousLoader = placement.getCurrentLoader2();
        if (previousLoader != null && previousLoader.getUnitId().equals(unitId)) {
            DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
            loader = previousLoader;
        }
        // Found loader: insert and attach it, then let onFillRequested decide on another request.
        if (loader != null) {
            DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId(), notifyEnabled);
            insertLoader(loader);
            loaded = true;
            attachLoader(loader);
            DebugLog.logDebugChunked(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFillRequested();
        }
        else {
            DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
            // Only the top level searches the placement's config levels. A child level with no
            // loader falls through to the final check.
            if (parent == null) {
                // Walk the waterfall chain for the first level that still holds loaders.
                AdLoaderChainBase waterfall = getPlacement().getConfig();
                while (true) {
                    if (waterfall == null) {
                        break;
                    }
                    if (waterfall.loaderList.size() > 0) {
                        loader = pickBestLoader(waterfall.loaderList);
                        if (loader != null) {
                            DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId(), notifyEnabled);
                            insertLoader(loader);
                            loaded = true;
                            // This level's own list is emptied once a loader from some level is
                            // taken.
                            loaderList.clear();
                            attachLoader(loader);
                            break;
                        }
                    }
                    waterfall = waterfall.getParent();
                }
                DebugLog.logDebugChunked(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Runs whether or not the walk found a loader.
                onFillRequested();
            }
        }
        // Gives up this level, through onPause, when nothing was loaded or the weight is still
        // below sortOrder. For example, sortOrder 2 with weight 1 leaves the level even after a
        // loader was found.
        if (!loaded || config.getWeight() < sortOrder) {
            onPause();
        }
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns the same StringBuffer that the other methods append to and onPause empties, so the
     * caller sees later changes.
     */
    public StringBuffer getLogBuffer() {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = log;
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buffer;
    }

    /**
     * Only acts when hasNoCycle() holds. With sortOrder 3, a weight of 1 resumes the parent or
     * dispatches through onPause, while a weight of 3 only logs. A sortOrder of 1 or less just
     * logs when the weight is not below it.
     */
    public void reportResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (config.getWeight() < sortOrder && hasNoCycle()) {
            DebugLog.logInfoBlock(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onPause();
        } else if (hasNoCycle() && sortOrder > 1 && config.getWeight() >= sortOrder) {
            DebugLog.logInfoBlock(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (hasNoCycle()) {
            if (sortOrder <= 1) {
                DebugLog.logInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Collects a success during the reporting phase. The loader is recorded under cacheKey,
     * appended, and added to loaderList, where performLoad at a top level can later pick it. A
     * null loader is only logged.
     */
    public void handleLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId(), notifyEnabled);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logAndDetach(loader, false);
            recordLoader(cacheKey, loader);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(loader);
            // Marks this level as having a collected result.
            ready = true;
            loaderList.add(loader);
            if (isPlacementActive()) {
                placement.reportExposure(cacheKey);
            }
        } else {
            DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
        }
        // Runs in both branches, after the loader is collected or after a null is logged.
        validateChain();
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Creates the list on first use, so managers with no observers never allocate one.
     */
    @Override
    public void addObserver(Observer obs) {
        long startTime = System.currentTimeMillis();
        if (observers == null) {
            observers = new ObserverList();
        }
        observers.addObserver(obs);
        if (System.currentTimeMillis() - startTime > 1716174042538L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only answers once loaded is true. With a head, the result is head.findReadyLoader() and the
     * parent is not consulted. Without a head, only a bidding request (b true) tries
     * findAnyLoader(false); the found loader is inserted and the lookup is repeated.
     */
    public AdLoader findLoader(boolean b) {
        long startTime = System.currentTimeMillis();
        if (loaded) {
            if (head != null) {
                AdLoader result = head.findReadyLoader();
                if (System.currentTimeMillis() - startTime > 1716174042538L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            if (!b) {
                if (System.currentTimeMillis() - startTime > 1716174042538L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            AdLoader fallbackLoader = findAnyLoader(false);
            if (fallbackLoader != null) {
                DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getAdId(), notifyEnabled);
                loaded = true;
                insertLoader(fallbackLoader);
                AdLoader result = findLoader(b);
                if (System.currentTimeMillis() - startTime > 1716174042538L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }
        if (System.currentTimeMillis() - startTime > 1716174042538L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Failure follow-up. A held currentLoader is committed, like the fallback commit in
     * offerLoader, only once, before fallbackUsed is set, and only if it is still reachable. If
     * there is no held loader and nothing ready, the level is cleared and, outside reporting, left
     * through onPause.
     */
    public void retryOrShow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (currentLoader != null && !fallbackUsed && canReachLoader(currentLoader)) {
            handler.removeCallbacksAndMessages(null);
            loaded = true;
            DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId(), notifyEnabled);
            insertLoader(currentLoader);
            attachLoader(currentLoader);
            fallbackUsed = true;
            config.reset(priority);
            reportResult(loader);
            if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Both conditions are needed. A held currentLoader that could not be committed keeps the
        // level alive.
        if (noLoaderReady() && currentLoader == null) {
            handler.removeCallbacksAndMessages(null);
            loaded = false;
            finishSetup();
            // Cleared only after loaded is set to false and pending work is cancelled, so
            // findLoader returns null from here on.
            clearHead(true);
            if (!reporting) {
                DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
                onPause();
            }
        }
        // Reached on every path except a commit, which returns after reportResult.
        validateChain();
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Entry point for a finished loader. It logs the ecpm, then follows the same offerLoader and
     * fill-request sequence as loadAdapter.
     */
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm(), notifyEnabled);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceLabel()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriorityValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        offerLoader(loader);
        if (!reporting) {
            if (head == null) {
                if (hasObservers()) {
                    AdSlot2 adSlot = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(adSlot);
                }
            } else {
                onFillRequested();
            }
        }
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Strict comparison of priority values. For a=5, b=3 the result is true; for 3 and 3 it is
     * false. offerLoader therefore replaces the held loader with a newcomer that has a smaller
     * value.
     */
    public boolean isHigherPriority(AdLoader a, AdLoader b) {
        long v2 = System.currentTimeMillis();
        boolean result = a.getPriorityValue() > b.getPriorityValue();
        if (System.currentTimeMillis() - v2 > 1716174042539L) System.out.println(System.currentTimeMillis() - v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Runs through HandlerUtils from attachLoader. It adds the top loader's source type,
     * priorities, loading state and id to the placement log, then signals onAdLoaded.
     */
    private void onLoadedTask() {
        long startTime = System.currentTimeMillis();
        if (placement != null) {
            AdLoader topLoader = getTopLoader();
            if (topLoader != null) {
                placement.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getAdSource().getTypeName());
                placement.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
                placement.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPriorityValue());
                placement.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement.isLoading());
                placement.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getAdId());
            }
        }
        // Looked up again, because the logging block above is skipped when placement is null.
        AdLoader topLoader = getTopLoader();
        String adId = "";
        if (topLoader != null) {
            adId = topLoader.getAdId();
        }
        DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
        if (errorListener != null) {
            errorListener.onAdLoaded();
        }
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Cancels pending handler work first, so a queued performLoad cannot run on a released
     * manager. It then removes all observers before the base class releases its own state.
     */
    @Override
    public void release() {
        long v1 = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        if (observers != null) {
            observers.deleteObservers();
        }
        super.release();
        if (System.currentTimeMillis() - v1 > 1716174042539L) System.out.println(System.currentTimeMillis() - v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Announces a committed loader. Observers get an AdSlot2 whose slotInfo is this manager.
     * Otherwise the top loader is marked used and passed to tryFillLoader before the loaded
     * callback is queued.
     */
    public void attachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            if (sortOrder > 1) {
                DebugLog.logDebugChunked(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getWeight());
            }
            AdSlot2 adSlot = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adSlot.slotInfo = this;
            observers.notifyObservers(adSlot);
        } else {
            AdLoader topLoad = getTopLoader();
            if (topLoad != null) {
                topLoad.markUsed();
            }
            // Runs even when topLoad is null, in which case tryFillLoader receives null.
            tryFillLoader(topLoad);
            DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
            HandlerUtils.runOnMainThreadNow(() -> onLoadedTask());
            if (placement != null) {
                placement.reportExposure(cacheKey);
            }
        }
        finishNotify();
        if (System.currentTimeMillis() - startTime > 1716174042539L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
