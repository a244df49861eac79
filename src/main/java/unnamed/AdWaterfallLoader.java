/*
 * Chooses which ad loader in a waterfall chain can serve this placement, and shows the ad through
 * it. Both isSupported and showAd read the head of the chain. If that loader is unusable, they
 * release it, put a replacement at the head and call themselves again. The recursion stops when a
 * usable loader is found or none is left. showAd then picks the loader to display, either by price
 * and fallback or as a pair. It records exposure for any loader it displaces, and then either
 * shows through a new show loader or hands the loader to loaderReady. chainLoaders moves loaders
 * between controllers using the same release, record and addToChain steps.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdWaterfallLoader extends AdLoadController2 {

    public AdWaterfallLoader(Profile placement) {
        super(placement);
        // logPrefix joins unitName, the placement summary and tagSuffix, and every log line in
        // this class starts with it.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitName + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSuffix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();
        AdLoader current = getFirstActiveLoader();


        if (current == null) {
            long cost = System.currentTimeMillis() - start;
            // Each return path measures the elapsed time since start and prints it only when it
            // exceeds this fixed threshold; the same check repeats before every return.
            if(cost > 1716174042559L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // && binds tighter than ||, so the head is usable if it is neither finished, stale nor
        // flagged by getKey(), or else if it is neither invalid nor expired. For example, a
        // finished loader still passes when it is valid and unexpired.
        if (!current.isFinished() && !current.isStale() && !current.getKey() || !current.isInvalid() && !CacheEntry2.isExpired(current)) {
            long cost = System.currentTimeMillis() - start;
            if(cost > 1716174042559L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // The current loader can't be used; try the next one in the chain
        AdLoader next = selectFallback(current.getKey());


        if (next != null) {
            DebugLog.printInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getId(), logEnabled);
            traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The unusable head is released before the fallback is added. The recursive call then
            // checks the new head, so the walk continues until a head passes or selectFallback
            // returns null.
            releaseLoader(current);
            addToChain(next);

            boolean result = isSupported();
            long cost = System.currentTimeMillis() - start;
            if(cost > 1716174042559L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long cost = System.currentTimeMillis() - start;
        if(cost > 1716174042559L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int count) {
        long start = System.currentTimeMillis();
        DebugLog.printInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
        AdLoader item = getFirstActiveLoader();

        if (item == null) {
            // An empty chain is refilled from AdLoaderSelector, which supplies the first loader it
            // returns. loaded is set to true only when that yields a loader.
            AdLoader[] loaders = AdLoaderSelector.selectBestLoaders(unitName, manager, null, true, false);
            item = loaders.length > 0 ? loaders[0] : null;

            if (item == null) {
                DebugLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                loaded = true;
                addToChain(item);
            }
        }

        // nextLoader is read from the front of loaderList before the validity checks. It is the
        // first candidate to replace an invalid or expired item.
        AdLoader nextLoader = loaderList.size() > 0 ? loaderList.get(0) : null;

        if (item == null) {
            DebugLog.printInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
            loaded = false;
            // With no loader at all, the error code is 509 if the load manager reports the
            // position as ready, and 500 otherwise.
            int errorCode = getLoadManager().isPositionReady(unitId) ? 509 : 500;
            String errorMessage = errorCode == 509 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            dispatchError(new AdError3(errorCode, errorMessage));

            long cost = System.currentTimeMillis() - start;
            if(cost > 1716174042559L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The controller is attached before any validity check, so the item is tied to this
        // controller even on the paths that later detach or fail it.
        item.attachController(this);
        DebugLog.printInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
        boolean invalid = item.isInvalid();
        boolean expired = CacheEntry2.isExpired(item);

        // An unusable loader is replaced by the next one and the show is retried
        if (invalid || expired) {
            String reason = invalid ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.printInfo(logTag, logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getId(), logEnabled);

            if (nextLoader != null) {
                DebugLog.printInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getId(), logEnabled);
            } else {
                releaseLoader(item);
                // With no queued candidate, the item is released and a loader is looked up by its
                // key. A lookup that returns the same item is dropped, so the retry never lands on
                // the loader just found unusable.
                nextLoader = findLoader(item.getKey(), true);


                if (nextLoader == item) {
                    nextLoader = null;
                }

                if (nextLoader != null) {
                    DebugLog.printInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getId(), logEnabled);
                }
            }

            if (nextLoader != null) {
                traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachAndLog(item, false);
                addToChain(nextLoader);
                // The retry runs the whole of showAd again with the replacement at the head,
                // including the invalid or expired check.
                showAd(activity, count);
            } else {
                DebugLog.printInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
                item.markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // When nothing can replace an invalid or expired item, the item is marked failed
                // with the reason, and error 503 carries the same reason.
                dispatchError(new AdError3(503, reason));
            }

            long cost = System.currentTimeMillis() - start;
            if(cost > 1716174042559L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getId());
        // Whether the ad pool already holds a cached ad for the item is passed on to both
        // selection strategies below.
        boolean hasReplacement = AdPoolCache.hasCachedAd(item);
        AdLoader selected;

        if (!pairSelectionEnabled) {
            // A negative comparePrice result makes nextLoader take the item's place. It is
            // released from its current position and added to the chain before becoming item.
            boolean faster = comparePrice(item, nextLoader) < 0;

            if (faster) {
                traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseLoader(nextLoader);
                addToChain(nextLoader);
                item = nextLoader;
            }

            // findFallback may pick a different loader than item. If it does, item is released
            // from the chain and the chosen loader takes its place.
            selected = findFallback(item, hasReplacement);

            if (selected != null) {
                traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseLoader(item);
                addToChain(selected);

                // Exposure is recorded under exposureKey only for a displaced loader that has not
                // finished.
                if (!item.isFinished()) {
                    recordLoader(exposureKey, item);
                    getLoadManager().reportExposure(exposureKey);
                }

                DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // With no fallback and a valid cached ad, the show is abandoned. loaded is reset,
                // the session is reported, and the item is either recorded or consumed.
                // errorListener then gets -500 directly rather than through dispatchError.
                if (AdPoolCache.isCacheValid(item)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.logWarning(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loaded = false;
                    EventReporter7.reportSession(item.getSession(), 1);

                    if (!item.isFinished()) {
                        recordLoader(exposureKey, item);
                        getLoadManager().reportExposure(exposureKey);
                    } else {
                        DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        item.consume();
                    }

                    AdErrorListener listener = errorListener;
                    if (listener != null) {
                        listener.onError(new AdError3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    long cost = System.currentTimeMillis() - start;
                    if(cost > 1716174042559L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Otherwise the original item itself is shown.
                selected = item;
            }
        } else {
            // findLoaderPair returns two entries: index 0 is the loader to show and index 1 is a
            // fallback, which is used only by loadWithFallback below.
            AdLoader[] pair = findLoaderPair(item, hasReplacement);
            selected = pair[0];
            AdLoader fallback = pair[1];

            if (selected != null) {
                // In pair mode, a finished item is consumed before it is replaced.
                if (item.isFinished()) {
                    item.consume();
                }

                traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseLoader(item);
                addToChain(selected);

                if (!item.isFinished()) {
                    recordLoader(exposureKey, item);
                    getLoadManager().reportExposure(exposureKey);
                }

                if (AdPoolCache.isCacheValid(item)) {
                    EventReporter7.reportSession(item.getSession(), 1);
                }

                DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (AdPoolCache.isCacheValid(item)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.logWarning(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loaded = false;
                    EventReporter7.reportSession(item.getSession(), 1);

                    if (!item.isFinished()) {
                        recordLoader(exposureKey, item);
                        getLoadManager().reportExposure(exposureKey);
                    } else {
                        DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        item.consume();
                    }

                    AdErrorListener listener = errorListener;
                    if (listener != null) {
                        listener.onError(new AdError3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    long cost = System.currentTimeMillis() - start;
                    if(cost > 1716174042559L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                selected = item;
            }

            AdLoadManager mgr = manager;
            // Only when the manager exists and the selected loader is not below the bid limit are
            // selected, item and fallback passed to AdLoaderHelper.
            if (mgr != null && !mgr.isBelowBidLimit(null, selected)) {
                AdLoaderHelper.loadWithFallback(selected, item, fallback);
            }
        }

        AdLoadManager mgr2 = manager;

        // Under the same manager and bid-limit condition, a separate show loader is created from
        // the load, scene and unit parameters and shown. Otherwise the selected loader is handed
        // to loaderReady.
        if (mgr2 != null && !mgr2.isBelowBidLimit(null, selected)) {
            AdLoader showLoader = selected.createShowLoader(loadParams, getLoadManager(), sceneParams, unitId, errorListener);
            showLoader.attachController(this);
            showLoader.show(activity, count);
        } else {
            loaderReady(selected);
        }

        long cost = System.currentTimeMillis() - start;
        if(cost > 1716174042559L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void chainLoaders(AdLoader current, AdLoader next) {
        long start = System.currentTimeMillis();

        if (next != null) {
            // Release goes through the owning controller, which may be a different instance from
            // this one.
            if (next.getController() != null) {
                traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                next.getController().releaseLoader(next);
            }

            if (!next.isFinished()) {
                recordLoader(exposureKey, next);
            }
        }

        // A finished current is left alone. An unfinished one is released, recorded under
        // exposureKey and then added back, so it ends up in the chain after the release.
        if (!current.isFinished()) {
            traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            releaseLoader(current);
            recordLoader(exposureKey, current);
            addToChain(current);
        }

        long cost = System.currentTimeMillis() - start;
        if(cost > 1716174042559L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
