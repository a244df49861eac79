package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class WaterfallAdController extends AbstractAdManager {

    public WaterfallAdController(Profile profile) {
        super(profile);
        this.label = StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Picks the loader with the highest priority, then weight, then order.
    private static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long st = System.currentTimeMillis();
        AdLoader lowest = null;

        for (AdLoader loader : loaders) {
            if (lowest == null) {
                lowest = loader;
            } else if (lowest.getPriority() == loader.getPriority()) {
                if (lowest.getWeight() == loader.getWeight()) {
                    if (lowest.getOrder() < loader.getOrder()) {
                        lowest = loader;
                    }
                } else if (lowest.getWeight() < loader.getWeight()) {
                    lowest = loader;
                }
            } else if (lowest.getPriority() < loader.getPriority()) {
                lowest = loader;
            }
        }

        long et = System.currentTimeMillis();
        long dt = et - st;
        if (dt > 1716174042563L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lowest;
    }

    public static void showWithFallback(AbstractAdManager parent, Activity activity, int postId) {
        long st = System.currentTimeMillis();
        DebugLog.logInfo(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader bestLoader = parent.findLoader(true);
        AdLoader bestLoader2 = selectBestLoader(parent.loaderList);
        if (parent.loaderList.size() > 0) {
            parent.getPlacement().reportExposure(parent.cacheKey);
        }
        if (bestLoader == null) {
            AdLoader[] best = AdLoaderSelector.selectBestLoaders(parent.adapterName, parent.placement, null, true, false);
            bestLoader = (best.length > 0) ? best[0] : null;
            if (bestLoader != null) {
                parent.loaded = true;
                parent.insertLoader(bestLoader);
            } else {
                DebugLog.logInfo(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (bestLoader != null) {
            bestLoader.setAdManager(parent);
            DebugLog.logInfo(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean isShown = bestLoader.isShown();
            boolean isExpired = CacheEntry2.isExpired(bestLoader);
            if (isShown || isExpired) {
                String message = isShown
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.logInfo(parent.logTag, parent.label + message + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getDescription());
                if (bestLoader2 != null) {
                    parent.loaderList.remove(bestLoader2);
                    DebugLog.printInfo(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader2.getDescription(), parent.notifyEnabled);
                } else {
                    parent.detachFromPlacement(bestLoader);
                    bestLoader2 = parent.findLoader(bestLoader.isBackup(), true);
                    if (bestLoader2 == bestLoader) {
                        bestLoader2 = null;
                    }
                    if (bestLoader2 != null) {
                        DebugLog.printInfo(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader2.getDescription(), parent.notifyEnabled);
                    }
                }
                if (bestLoader2 != null) {
                    DebugLog.logInfo(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader2.getDescription());
                    parent.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    parent.logAndDetach(bestLoader, false);
                    parent.insertLoader(bestLoader2);
                    parent.showAd(activity, postId);
                } else {
                    DebugLog.logInfo(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bestLoader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    AdErrorListener listener = parent.errorListener;
                    if (listener != null) {
                        listener.onAdFailed(new AdError3(503, message));
                    }
                }
                long et = System.currentTimeMillis();
                long dt = et - st;
                if (dt > 1716174042563L) {
                    System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            DebugLog.logDebugChunked(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getDescription());
            AdLoader bestLoader3;
            boolean hasCache = AdPoolCache.hasCachedAd(bestLoader);
            if (!parent.enabled) {
                bestLoader3 = parent.getOrCreateLoader(bestLoader, hasCache);
                if (bestLoader3 != null) {
                    parent.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    parent.detachFromPlacement(bestLoader);
                    parent.insertLoader(bestLoader3);
                    if (!bestLoader.isShared()) {
                        parent.recordLoader(parent.cacheKey, bestLoader);
                        parent.getPlacement().reportExposure(parent.cacheKey);
                    }
                    DebugLog.logDebugChunked(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader3.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    boolean cacheValid = AdPoolCache.isCacheValid(bestLoader);
                    if (cacheValid) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog.logWarning(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter7.reportSession(bestLoader.getSessionId(), 1);
                        if (!bestLoader.isShared()) {
                            parent.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            parent.detachFromPlacement(bestLoader);
                            parent.recordLoader(parent.cacheKey, bestLoader);
                            parent.getPlacement().reportExposure(parent.cacheKey);
                        } else {
                            DebugLog.logDebugChunked(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            bestLoader.recycle();
                        }
                        parent.loaded = false;
                        AdErrorListener listener2 = parent.errorListener;
                        if (listener2 != null) {
                            listener2.onAdFailed(new AdError3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long et2 = System.currentTimeMillis();
                        long dt2 = et2 - st;
                        if (dt2 > 1716174042563L) {
                            System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog.logDebugChunked(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bestLoader3 = bestLoader;
                }
            } else {
                AdLoader[] pair = parent.findLoaders(bestLoader, hasCache);
                bestLoader3 = pair[0];
                AdLoader bestLoaderNoFallback = pair[1];
                if (bestLoader3 != null) {
                    if (bestLoader.isShared()) {
                        bestLoader.recycle();
                    }
                    parent.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    parent.detachFromPlacement(bestLoader);
                    parent.insertLoader(bestLoader3);
                    if (!bestLoader.isShared()) {
                        parent.recordLoader(parent.cacheKey, bestLoader);
                        parent.getPlacement().reportExposure(parent.cacheKey);
                    }
                    if (AdPoolCache.isCacheValid(bestLoader)) {
                        EventReporter7.reportSession(bestLoader.getSessionId(), 1);
                    }
                    DebugLog.logDebugChunked(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader3.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    boolean cacheValid2 = AdPoolCache.isCacheValid(bestLoader);
                    if (cacheValid2) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog.logWarning(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter7.reportSession(bestLoader.getSessionId(), 1);
                        if (!bestLoader.isShared()) {
                            parent.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            parent.detachFromPlacement(bestLoader);
                            parent.recordLoader(parent.cacheKey, bestLoader);
                            parent.getPlacement().reportExposure(parent.cacheKey);
                        } else {
                            DebugLog.logDebugChunked(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            bestLoader.recycle();
                        }
                        parent.loaded = false;
                        AdErrorListener listener3 = parent.errorListener;
                        if (listener3 != null) {
                            listener3.onAdFailed(new AdError3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long et3 = System.currentTimeMillis();
                        long dt3 = et3 - st;
                        if (dt3 > 1716174042563L) {
                            System.out.println(dt3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog.logDebugChunked(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bestLoader3 = bestLoader;
                }
                if ((parent.getPlacement() != null) && !parent.getPlacement().isBelowBidLimit(null, bestLoader3)) {
                    AdLoaderHelper.loadWithFallback(bestLoader3, bestLoader, bestLoaderNoFallback);
                }
            }
            if ((parent.getPlacement() != null) && !parent.getPlacement().isBelowBidLimit(null, bestLoader3)) {
                AdLoader loaderCopy = bestLoader3.copy(parent.context, parent.getPlacement(), parent.tracker, parent.unitId, parent.errorListener);
                loaderCopy.setAdManager(parent);
                loaderCopy.show(activity, postId);
            } else {
                parent.reportLoad(bestLoader3);
            }
        } else if (parent.parent != null) {
            DebugLog.logInfo(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            parent.parent.showAd(activity, postId);
        } else {
            DebugLog.logInfo(parent.logTag, parent.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            parent.loaded = false;
            int errorCode;
            String message2;
            boolean hasInterval = parent.getPlacement().isInInterval(parent.unitId);
            if (hasInterval) {
                errorCode = 509;
                message2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                message2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            AdErrorListener listener4 = parent.errorListener;
            if (listener4 != null) {
                listener4.onAdFailed(new AdError3(errorCode, message2));
            }
        }
        long et4 = System.currentTimeMillis();
        long dt4 = et4 - st;
        if (dt4 > 1716174042563L) {
            System.out.println(dt4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported() {
        long st = System.currentTimeMillis();
        AdLoader loader = findLoader(true);
        if (loader != null) {
            boolean isCacheEntry = loader.isShared() || loader.isReused() || loader.isBackup();
            if (isCacheEntry && (loader.isShown() || CacheEntry2.isExpired(loader))) {
                AdLoader fallbackLoader = findAnyLoader(loader.isBackup());
                if (fallbackLoader != null) {
                    DebugLog.printInfo(this.logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getDescription(), this.notifyEnabled);
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachFromPlacement(loader);
                    insertLoader(fallbackLoader);
                    boolean isSupported = isSupported();
                    long et = System.currentTimeMillis();
                    long dt = et - st;
                    if (dt > 1716174042563L) {
                        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return isSupported;
                }
                long et2 = System.currentTimeMillis();
                long dt2 = et2 - st;
                if (dt2 > 1716174042563L) {
                    System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long et3 = System.currentTimeMillis();
            long dt3 = et3 - st;
            if (dt3 > 1716174042563L) {
                System.out.println(dt3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (this.parent != null) {
            boolean isSupported2 = this.parent.isSupported();
            long et4 = System.currentTimeMillis();
            long dt4 = et4 - st;
            if (dt4 > 1716174042563L) {
                System.out.println(dt4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isSupported2;
        } else {
            long et5 = System.currentTimeMillis();
            long dt5 = et5 - st;
            if (dt5 > 1716174042563L) {
                System.out.println(dt5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int postId) {
        long st = System.currentTimeMillis();
        showWithFallback(this, activity, postId);
        long et = System.currentTimeMillis();
        long dt = et - st;
        if (dt > 1716174042563L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
