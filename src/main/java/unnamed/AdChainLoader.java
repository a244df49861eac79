/*
 * Wraps ad loaders in a chain node that tracks a head loader, turns load results into listener
 * callbacks on the main thread, and picks which loader to show. createWithLoader builds a node and
 * attaches a loader so that loader's callbacks come back to this node. loadAdapter and
 * onLoaderLoaded both lead into startLoad2, which sets the loaded flag and posts notifyAdLoaded or
 * notifyAdFailed. showAd goes ahead only once loaded is true. It replaces a top loader that has
 * already had an impression or has expired, may swap in a better fill or bid winner, and then
 * either reports the load or shows the ad through a child loader. The inherited fields head,
 * lastLoader, loaded, log and errorListener are shared by all of these paths.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器链类
 * 维护当前的广告加载器，负责加载结果回调与广告展示。
 */
public class AdChainLoader extends AdLoaderChainBase {

    /**
     * 构造方法注入广告加载配置
     */
    public AdChainLoader(Profile config) {
        super(config);
        String defaultSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The suffix differs from the default text only when BidFloorConfig.isEnabled() is true at
        // construction time; it is not checked again later.
        String suffix = BidFloorConfig.isEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : defaultSuffix;
        // The label is built once, after super(config), from unitId, config.getSummary(), sourceId
        // and the suffix. Every later log line starts with it, so changes made to unitId or
        // sourceId after construction never appear in the label.
        this.label = StringDecoder.decode(new byte[]{}, new byte[]{})
                + unitId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + config.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + suffix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 通知上层广告加载完成
     */
    private void notifyAdLoaded() {
        // Logs first, then calls onAdLoaded only when an error listener is set; with no listener
        // the result is only logged. startLoad2 calls this through runOnMainThreadNow.
        long v1 = System.currentTimeMillis();
        DebugLog.printInfo(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
        if (this.errorListener != null) this.errorListener.onAdLoaded();
        long v3 = System.currentTimeMillis() - v1;
        // Every method here uses the same pattern: it measures the time elapsed since v1 and
        // prints it to standard output only when it exceeds the fixed threshold constant.
        if (v3 > 1716174042560L) System.out.println(v3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls onAdFailed with a fixed message, so no detail from the failing loader reaches the
     * listener; a missing listener makes this a no-op.
     */
    private void notifyAdFailed() {
        long v1 = System.currentTimeMillis();
        if (this.errorListener != null) this.errorListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long v3 = System.currentTimeMillis() - v1;
        if (v3 > 1716174042560L) System.out.println(v3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 对当前头部加载器分发加载结果
     */
    private void dispatchLoaded() {
        // Sends the current head through onLoaderLoaded again, which returns early if head is
        // null; onResume schedules this on the main thread.
        long v1 = System.currentTimeMillis();
        onLoaderLoaded(this.head);
        long v3 = System.currentTimeMillis() - v1;
        if (v3 > 1716174042560L) System.out.println(v3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 将加载器适配到广告加载链
     */
    private void attachLoader(AdLoader candidate) {
        long v1 = System.currentTimeMillis();
        // The candidate becomes both head and lastLoader before its callback is checked, so the
        // chain points at it even when its callback is left unchanged.
        this.head = this.lastLoader = candidate;
        // A callback that is already any AdChainLoader instance, not only this one, is kept; only
        // a missing or foreign callback is replaced.
        if (candidate.getCallback() == null || !(candidate.getCallback() instanceof AdChainLoader)) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logAndDetach(candidate, false);
            // head and lastLoader are set again after logAndDetach, so the candidate is still the
            // head whatever that call changed.
            this.head = this.lastLoader = candidate;
            // From here on, load and show results from the candidate are routed to this node.
            candidate.setCallback(this);
        }
        long v3 = System.currentTimeMillis() - v1;
        if (v3 > 1716174042560L) System.out.println(v3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 从已有加载器创建链节点
     */
    public static AdChainLoader createWithLoader(Profile config, AdLoader loader) {
        long v1 = System.currentTimeMillis();
        // The loader must be non-null, because attachLoader calls getCallback on it straight away.
        AdChainLoader self = new AdChainLoader(config);
        self.attachLoader(loader);
        long v3 = System.currentTimeMillis() - v1;
        if (v3 > 1716174042560L) System.out.println(v3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return self;
    }

    /**
     * 加载成功/失败后更新状态并通知回调
     */
    private void startLoad2(AdLoader candidate) {
        long v1 = System.currentTimeMillis();
        // An empty chain ignores the result completely: loaded keeps its previous value and no
        // listener is notified.
        if (this.isEmpty()) {
            long v3 = System.currentTimeMillis() - v1;
            if (v3 > 1716174042560L) System.out.println(v3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // loaded follows the last candidate reported, not the chain as a whole. A failure after a
        // success sets it back to false, and showAd then refuses to show.
        if (candidate.loadSuccess) {
            this.loaded = true;

                AdLoader top = this.getTopLoader();
                // extra stays an empty string when there is no top loader, so the second log line
                // then carries only the label and fixed text.
                String extra = top != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + top.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + top.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + top.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                DebugLog.printInfo(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + candidate.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + candidate.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + candidate.getSourceId(), notifyEnabled);
                DebugLog.printInfo(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + extra, notifyEnabled);
                // runOnMainThreadNow makes the listener callback run on the main thread whichever
                // thread reported the result.
                HandlerUtils.runOnMainThreadNow(() -> this.notifyAdLoaded());
        } else {
            this.loaded = false;
            HandlerUtils.runOnMainThreadNow(() -> this.notifyAdFailed());
        }
        long v3b = System.currentTimeMillis() - v1;
        if (v3b > 1716174042560L) System.out.println(v3b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadAdapter(AdLoader loader) {
        long v1 = System.currentTimeMillis();
        // Unlike onLoaderLoaded there is no null check here, so loader must be non-null before
        // getLoaderName is called.
        DebugLog.printInfo(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
        startLoad2(loader);
        long v3 = System.currentTimeMillis() - v1;
        if (v3 > 1716174042560L) System.out.println(v3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdLoader peekLoader(boolean allowBuild) {
        long v1 = System.currentTimeMillis();
        // Nothing is returned until a load has succeeded; after a failure this returns null
        // whatever allowBuild is.
        if (this.loaded) {
            AdLoader v3t;
            // With a head present the result is head.getActiveLoader() and allowBuild is ignored.
            if (this.head != null) {
                v3t = this.head.getActiveLoader();
                long v5t = System.currentTimeMillis() - v1;
                if (v5t > 1716174042560L) System.out.println(v5t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return v3t;
            }
            // With no head, allowBuild true lets the method search the pool with
            // findAnyLoader(false) and insert the loader it finds.
            if (allowBuild && (v3t = findAnyLoader(false)) != null) {
                DebugLog.printInfo(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + v3t.getSourceId(), notifyEnabled);
                this.insertLoader(v3t);
                // This returns the top loader after insertion, which is not necessarily v3t if
                // insertLoader ranks it below an existing entry.
                AdLoader reselected = this.getTopLoader();
                long v8 = System.currentTimeMillis() - v1;
                if (v8 > 1716174042560L) System.out.println(v8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return reselected;
            }
        }
        long v3e = System.currentTimeMillis() - v1;
        if (v3e > 1716174042560L) System.out.println(v3e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void onPause() {
        long v1 = System.currentTimeMillis();
        // onPause has no behaviour beyond the timing check.
        long v3 = System.currentTimeMillis() - v1;
        if (v3 > 1716174042560L) System.out.println(v3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResume() {
        long v1 = System.currentTimeMillis();
        if (this.isEmpty()) {
            long v3 = System.currentTimeMillis() - v1;
            if (v3 > 1716174042560L) System.out.println(v3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // head.getSourceId() is read directly, so a chain that is not empty is expected to have a
        // head at this point.
        DebugLog.logInfo(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.head.getSourceId());
        // Results are sent again asynchronously on the main thread, so the listener hears
        // onAdLoaded or onAdFailed again after resume.
        HandlerUtils.runOnMainThread(() -> this.dispatchLoaded(), false);
        long v3b = System.currentTimeMillis() - v1;
        if (v3b > 1716174042560L) System.out.println(v3b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onFillRequested() {
        long v1 = System.currentTimeMillis();
        // onFillRequested has no behaviour beyond the timing check.
        long v3 = System.currentTimeMillis() - v1;
        if (v3 > 1716174042560L) System.out.println(v3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isSupported() {
        long v1 = System.currentTimeMillis();
        AdLoader active = getTopLoader();
        // No top loader means the chain cannot serve an ad.
        if (active == null) {
            long v3 = System.currentTimeMillis() - v1;
            if (v3 > 1716174042560L) System.out.println(v3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Only a cached, preloaded or bidding loader can be replaced here, and only when it has
        // already had an impression or CacheEntry2 reports it expired. A fresh loader of these
        // kinds, or any other kind, passes straight to true.
        if ((active.isCached() || active.isPreloaded() || active.isBidding())
                && (active.hasImpression() || CacheEntry2.isExpired(active))) {
            // The replacement search keeps the same bidding mode as the stale loader.
            AdLoader replacement = findAnyLoader(active.isBidding());
            if (replacement == null) {
                long v3c = System.currentTimeMillis() - v1;
                if (v3c > 1716174042560L) System.out.println(v3c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            DebugLog.printInfo(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + replacement.getSourceId(), notifyEnabled);
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            unlinkLoader(active);
            insertLoader(replacement);
            // The check repeats on the new top loader. Example: a cached loader with an impression
            // is unlinked and a fresh one inserted; the second call finds it neither used nor
            // expired and returns true.
            boolean recursive = isSupported();
            long v6 = System.currentTimeMillis() - v1;
            if (v6 > 1716174042560L) System.out.println(v6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return recursive;
        }
        long v3t = System.currentTimeMillis() - v1;
        if (v3t > 1716174042560L) System.out.println(v3t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void showAd(Activity activity, int containerId) {
        long v1 = System.currentTimeMillis();
        DebugLog.printInfo(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}),
                notifyEnabled);
        // Showing before a successful load dispatches error -500 and shows nothing.
        if (!this.loaded) {
            DebugLog.printInfo(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    notifyEnabled);
            this.dispatchEvent(new AdError3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long vx = System.currentTimeMillis() - v1;
            if (vx > 1716174042560L) System.out.println(vx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 获取已成功加载的那一个
        AdLoader active = this.getTopLoader();
        if (active == null) {
            // With no top loader, placement flag 8 plus a listener gives onError 506. Without a
            // listener, even with the flag set, it falls through to dispatchEvent with 509.
            if (this.getPlacement() != null && this.getPlacement().isFlag8Set()) {
                if (this.errorListener != null) {
                    this.errorListener.onError(new AdError3(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long _t = System.currentTimeMillis() - v1;
                    if (_t > 1716174042560L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            DebugLog.printInfo(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    notifyEnabled);
            this.dispatchEvent(new AdError3(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long _t = System.currentTimeMillis() - v1;
            if (_t > 1716174042560L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The callback is switched before the stale check, so even a loader that is then removed
        // reports to this node.
        active.setCallback(this); // 切换监听到当前对象
        DebugLog.printInfo(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
        boolean hasImpression = active.hasImpression();
        boolean expired = CacheEntry2.isExpired(active);
        // A loader that has already had an impression, or has expired, is never shown again;
        // reason records which of the two applied, and the impression case wins when both hold.
        if (hasImpression || expired) {
            String reason = hasImpression ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.printInfo(logTag, this.label + reason + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + active.getSourceId(), notifyEnabled);
            unlinkLoader(active);
            AdLoader replacement = findLoader(active.isBidding(), true); // 找下一个
            // findLoader can return the loader that was just unlinked; that result counts as no
            // replacement.
            if (replacement == active) replacement = null;
            if (replacement != null) {
                DebugLog.printInfo(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + replacement.getSourceId(), notifyEnabled);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logAndDetach(active, false);
                insertLoader(replacement);
                // The recursive call runs every check again on the replacement, including the
                // loaded flag and the stale test, so a chain of stale loaders is used up one
                // loader per call.
                this.showAd(activity, containerId); // 递归展示
            } else {
                DebugLog.printInfo(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        notifyEnabled);
                // With placement flag 8 and a listener, the failure goes to onError 506. Otherwise
                // it goes to dispatchEvent 503 with reason as the message.
                if (this.getPlacement() != null && this.getPlacement().isFlag8Set() && this.errorListener != null) {
                    active.recordFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.errorListener.onError(new AdError3(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long _t = System.currentTimeMillis() - v1;
                    if (_t > 1716174042560L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                active.recordFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                this.dispatchEvent(new AdError3(503, reason));
            }
            long _t = System.currentTimeMillis() - v1;
            if (_t > 1716174042560L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 正常展示路径
        DebugLog.logDebugChunked(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{})
                + active.getSourceId());
        // Whether a cached ad exists for the active loader is passed to both the single-path and
        // the bidding selection helpers.
        boolean hasCachedAd = AdPoolCache.hasCachedAd(active);
        AdLoader renderCandidate, fallbackTop;
        // enabled chooses between one fill lookup and the paired bid lookup below; both end in the
        // shared show step at the end of the method.
        if (!this.enabled) {
            // 单一路径
            AdLoader fillcandidate = this.getOrCreateLoader(active, hasCachedAd);
            if (fillcandidate != null) {
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The active loader is detached with its cached flag, then the fill loader takes
                // its place at the top.
                logAndDetach(active, active.isCached());
                insertLoader(fillcandidate);
                // A loader that is not cached is recorded under cacheKey and an exposure is
                // reported; getPlacement() is dereferenced here without a null check.
                if (!active.isCached()) {
                    this.recordLoader(this.cacheKey, active);
                    this.getPlacement().reportExposure(this.cacheKey);
                }
                DebugLog.logDebugChunked(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + fillcandidate.getPriceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + active.getPriceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                renderCandidate = fillcandidate;
            } else {
                // With no fill and a valid cache entry the show is abandoned: a cached loader is
                // released, the session is reported, loaded is cleared and the listener gets -500.
                // Later showAd calls fail at the loaded check until a new load succeeds.
                if (AdPoolCache.isCacheValid(active)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.logWarning(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (active.isCached()) {
                        DebugLog.logDebugChunked(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        active.release();
                    }
                    EventReporter7.reportSession(active.getSessionId(), 1);
                    this.loaded = false;
                    if (this.errorListener != null) {
                        this.errorListener.onError(new AdError3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long _t = System.currentTimeMillis() - v1;
                    if (_t > 1716174042560L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                DebugLog.logDebugChunked(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no fill and no valid cache entry, the active loader itself is shown.
                renderCandidate = active;
            }
        } else {
            // 双路竞价
            AdLoader[] bidPair = this.findLoaders(active, hasCachedAd);
            // findLoaders is expected to return at least two entries: the winning loader at index
            // 0 and a fallback loader at index 1.
            AdLoader racWinner = bidPair[0];
            fallbackTop = bidPair[1];
            if (racWinner != null) {
                // Here the active loader is released before it is detached, whereas the single
                // path passes its cached flag to logAndDetach.
                if (active.isCached()) {
                    active.release();
                }
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logAndDetach(active, false);
                insertLoader(racWinner);
                if (!active.isCached()) {
                    this.recordLoader(this.cacheKey, active);
                    this.getPlacement().reportExposure(this.cacheKey);
                }
                // In this path a valid cache entry only adds a session report; the show continues
                // with the winner.
                if (AdPoolCache.isCacheValid(active)) {
                    EventReporter7.reportSession(active.getSessionId(), 1);
                }
                renderCandidate = racWinner;
                DebugLog.logDebugChunked(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}) + racWinner.getPriceInfo()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + active.getPriceInfo()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (AdPoolCache.isCacheValid(active)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.logWarning(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (active.isCached()) {
                        DebugLog.logDebugChunked(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        active.release();
                    }
                    EventReporter7.reportSession(active.getSessionId(), 1);
                    this.loaded = false;
                    if (this.errorListener != null) {
                        this.errorListener.onError(new AdError3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long _t = System.currentTimeMillis() - v1;
                    if (_t > 1716174042560L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                DebugLog.logDebugChunked(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                renderCandidate = active;
            }
            // When a placement exists and the candidate is not below its bid limit, the candidate,
            // the active loader and the fallback are handed to AdLoaderHelper.loadWithFallback
            // before showing.
            if (this.placement != null && !this.placement.isBelowBidLimit(null, renderCandidate)) {
                AdLoaderHelper.loadWithFallback(renderCandidate, active, fallbackTop);
            }
        }
        // 展示最终选定的加载器
        if (this.placement == null || this.placement.isBelowBidLimit(null, renderCandidate)) {
            this.reportLoad(renderCandidate);
        } else {
            // Otherwise a child show loader is created from the candidate with this node's
            // cacheKey, placement, label, unitId and listener, and its callback points back here
            // before show runs.
            AdLoader childChain = renderCandidate.createShowLoader(this.cacheKey, this.getPlacement(), this.label, this.unitId, this.errorListener);
            childChain.setCallback(this);
            childChain.show(activity, containerId);
        }
        long _t = System.currentTimeMillis() - v1;
        if (_t > 1716174042560L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoaderLoaded(AdLoader node) {
        long v1 = System.currentTimeMillis();
        // A null node is ignored, which protects dispatchLoaded when head is null.
        if (node == null) {
            long v3 = System.currentTimeMillis() - v1;
            if (v3 > 1716174042560L) System.out.println(v3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        DebugLog.printInfo(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{})
                + node.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
        // Both this and loadAdapter end in startLoad2, so a loader's own result and a replay from
        // onResume update loaded and notify the listener in the same way.
        startLoad2(node);
        long v3b = System.currentTimeMillis() - v1;
        if (v3b > 1716174042560L) System.out.println(v3b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
