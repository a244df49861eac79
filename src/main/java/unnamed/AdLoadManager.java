/*
 * Loads and shows ads for one ad position. Each load entry point clears the stateFlags bitmask,
 * sets its own mode bits and calls loadAd. loadAd then reuses a ready loader, builds a chain from
 * the best cached loader picked by findLoader, or fetches the position config with an
 * AdFailureHandler, which reports the request and builds the chain through requestAd. Show calls
 * reach the chain or a loader from selectBestLoader, and requestAd(String) sends each entry's
 * exposure report once. All paths share the per-session AdCacheEntry records, adChain and the
 * isLoading and isDestroyed guards; after destroy, isLocked makes loading and showing return
 * early.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import android.app.Activity;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;

/**
 * 单个广告位的广告加载管理器：从多个来源挑选可用的 AdLoader，并负责释放相关资源。
 */
public class AdLoadManager {
    /**
     * Bit 2, tested by hasReadyFlag. restartLoading, applyLoadFlags, applyFlags512, applyFlags128
     * and applyFlags256 set the same bit. requestAd(String, PositionConfigBean) counts it toward
     * cacheEnabled, and setReportType uses it to pick the secondary report types.
     */
    private static final int FLAG_2 = 2; // 0b0010
    private static final int FLAG_32 = 32; // 0b0010 0000
    private static final int FLAG_PAUSED = 1 << 10; // 0b0100 0000 0000
    /**
     * Bit 8, set by setCurrentLoader and tested by isFlag8Set. With it, loadAd and
     * AdFailureHandler.onSuccess build a chain directly from activeLoader instead of searching the
     * caches.
     */
    private static final int FLAG_LOADER_SET = 1 << 3;      // 0b0000 1000
    /**
     * Cache key for the loader that was picked. loadAd and AdFailureHandler.onSuccess set it from
     * getSlotId2 or from the position type text, and findLoader overwrites it according to the
     * selected loader's kind. getAdManager, reportExposure, getPosName and the listener's
     * store-after-destroy step all read it, so changing it changes which cache entry later calls
     * touch.
     */
    public String positionKey;
    /**
     * Bit 4. setAdConfig is the only method that sets it, and it stores adConfig at the same time.
     * Every branch that reads adConfig under isFlag4Set relies on that pairing.
     */
    private static final int FLAG_FAILED2 = 1 << 2; // 0b00 0100
    /**
     * Bit 1, tested by isActive. The no-argument startLoading sets it, which sends loadAd down its
     * direct-load branch before any config fetch.
     */
    private static final int FLAG_ACTIVE = 1;
    private static final int FLAG_FAILED = 1 << 11; // 0b1000 0000 0000
    /**
     * Set true by the listener's onAdClosed. requestAd(String, PositionConfigBean) resets it just
     * before releasing the old chain. While it is true, that method skips its debug-build warning
     * about replacing an ad that was never shown.
     */
    private boolean paused = false;
    private static final int DEFAULT_CAPACITY = 128;
    /**
     * isClosed passes this constant to hasFlag, so its value 64 acts as the state bit tested
     * there. It is the same bit that setPositionConfig sets.
     */
    private static final int DEFAULT_TIMEOUT_MS = 64;
    private static final int BATCH_SIZE = 16;
    @Deprecated
    public static final String LEGACY_NAME = StringDecoder.decode(new byte[] {},
            new byte[] {});

    public static long timeoutMillis = 5000L;
    /**
     * Product stored by setAdConfig. The flag-4 branches of requestAd(String) read its timestamp,
     * label, title, price and code into the exposure report.
     */
    private Product adConfig;
    // ==================== 业务配置 & 状态 ====================
    private static final int BUFFER_SIZE = 1 << 9;     // 512

    private static final int MAX_CACHE_SIZE = 1 << 8;  // 256
    /**
     * Log tag built in the constructor from a fixed prefix plus positionKey2. setSourceId can
     * replace it, but placementTag keeps the constructor value.
     */
    private String tag;
    // ---- 日志缓冲输出 ----
    private StringBuilder logBuffer;

    /**
     * Written only by setPositionConfig and exposed through getLastLogTime.
     */
    private long lastLogTime;
    private Context context;
    private final String placementId;
    private String adPosName;
    /**
     * Text holder given to the constructor. copy reuses it for the new manager, and
     * requestAd(String, PositionConfigBean) passes it as the chain's listener.
     */
    private TextHolder adParams;
    /**
     * Handler on the main looper. AdFailureHandler.onSuccess posts the chain timeout on it, and
     * release removes every message pending on it.
     */
    private final Handler handler;
    /**
     * Per-position event dispatcher created in the constructor with positionKey2. loadAd resets it
     * at the start of each load that passes the early checks. Strategy, exposure and error
     * reporting all go through it.
     */
    private AdDispatcher adReporter;
    private AdCallback5 loadCallback;
    private String sessionId;
    /**
     * Set true by release and by setCachedFlagReady. While it is true, registerSelf stops
     * re-queueing, showInternal shows the current loader at once, and showAd fails with 701 when
     * no position config is cached.
     */
    private boolean cachedFlagReady;
    /**
     * The value isLoading() returns. performLoad sets it on this manager and also on the loader's
     * previous manager.
     */
    private boolean started;
    public volatile boolean cancelled;
    /**
     * Delegates with no callback and no listener, so startLoading receives a null AdListener3 and
     * only the adCallbacks list is handed on.
     */
    public AdLoadManager(Context context, @NonNull TextHolder adInfo) {
        this(context, adInfo, null, null);
    }

    /**
     * Loader passed to setCurrentLoader. The flag-8 branches of loadAd and
     * AdFailureHandler.onSuccess build a chain from it through loadFromCache.
     */
    private AdLoader activeLoader;
    /**
     * The loader that showInternal most recently showed. showPendingAd attaches it to adChain.
     * requestAd(String) uses it instead of the current loader when it belongs to the reported key
     * and has the higher eCPM.
     */
    private AdLoader cachedLoader = null;
    private int loadCount = 0;
    /**
     * The manager is marked destroyed first, so isLocked is already true when the listener and
     * loader are touched, and any callback arriving afterwards takes its locked branch. The
     * listener's onAdClosed then sets paused. The current loader is released only if the shared
     * queue's shouldRequest returns true and the loader is releasable; otherwise it is left in
     * place. Context and callback are dropped last, so copy falls back to the application context
     * afterwards.
     */
    private void destroy() {
        final long metricsStart = System.currentTimeMillis();
        DebugLog.logDebugChunked(tag, this + StringDecoder.decode(new byte[] {}, new byte[] {}));
        isDestroyed.set(true);
        if (adListener != null) adListener.onAdClosed();

        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            if (!AdLoaderCache3.getSharedInstance().shouldRequest(this)) {
                DebugLog.logDebugChunked(tag, this + StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                if (loader.isReleasable()) {
                    DebugLog.logDebugChunked(tag, this + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader);
                    releaseLoader(loader);
                }
            }
        }
        context = null;
        callback = null;
        final long metricsEnd = System.currentTimeMillis();
        final long __funcCost = metricsEnd - metricsStart;
        if (__funcCost > 1716174042661L) {
            System.out.println(__funcCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression. The same
     * pattern holds for the other static setters that return their argument.
     */
    public static String setAdPosName(AdLoadManager instance, String value) {
        final long metricsStart = System.currentTimeMillis();
        instance.adPosName = value;
        final long metricsEnd = System.currentTimeMillis();
        final long __funcCost = metricsEnd - metricsStart;
        if (__funcCost > 1716174042661L) {
            System.out.println(__funcCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static String getPlacementIdOf(AdLoadManager instance) {
        final long metricsStart = System.currentTimeMillis();
        String result = instance.placementId;
        final long metricsEnd = System.currentTimeMillis();
        final long __funcCost = metricsEnd - metricsStart;
        if (__funcCost > 1716174042661L) {
            System.out.println(__funcCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static int setAdPositionType(AdLoadManager instance, int value) {
        final long metricsStart = System.currentTimeMillis();
        instance.adPositionType = value;
        final long metricsEnd = System.currentTimeMillis();
        final long __funcCost = metricsEnd - metricsStart;
        if (__funcCost > 1716174042661L) {
            System.out.println(__funcCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * 上报填充结果：有请求结果时按成功或失败交给 AdFailureHandler 处理，否则通知监听器失败。
     */
    private void reportFillResult() {
        final long metricsStart = System.currentTimeMillis();
        DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));

        if (requestParams != null && requestParams.getItem() != null) {
            String reqId = EventReporter7.getSessionId();
            // The timestamp written here is read back by AdFailureHandler for this session:
            // onSuccess keeps it as the start time of the uploaded request event, and onError
            // measures the load duration from it.
            AdCacheEntry status = getOrCreateState(reqId);
            status.setTimestamp(SystemClock.uptimeMillis());

            if (requestParams.getItem().isSuccess()) {
                new AdFailureHandler(this, reqId).onSuccess(requestParams.getItem());
            } else {
                String errMsg = requestParams.getItem().errorMsg;
                new AdFailureHandler(this, reqId).onError(-1, errMsg);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        final long metricsEnd = System.currentTimeMillis();
        final long __funcCost = metricsEnd - metricsStart;
        if (__funcCost > 1716174042661L) {
            System.out.println(__funcCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static entry point to reportChainStatus. The status string is the AdCacheEntry key that
     * receives the chain summary label, which getStatusText reads back.
     */
    public static void reportStatus(AdLoadManager instance, String status) {
        final long metricsStart = System.currentTimeMillis();
        instance.reportChainStatus(status);
        final long metricsEnd = System.currentTimeMillis();
        final long __funcCost = metricsEnd - metricsStart;
        if (__funcCost > 1716174042661L) {
            System.out.println(__funcCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 加载结束后移出请求队列；若仍处于加载中，按错误码 500 通知失败。
     */
    private void onLoaderDone(AdLoader loader) {
        final long metricsStart = System.currentTimeMillis();
        // The shared queue first fails any requests still pending for this manager. This method
        // runs when the timeout posted by AdFailureHandler.onSuccess fires, through
        // updateStateTimed.
        requestQueue.failPending(this);
        // isLoading is still true only if no load result reached startPostLoad, which clears it,
        // before the timeout. In that case the 500 error goes through postLoadTask to the
        // dispatcher on the main thread.
        if (isLoading.get()) {
            postLoadTask(new AdError3(500,
                    StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }
        final long metricsEnd = System.currentTimeMillis();
        final long __funcCost = metricsEnd - metricsStart;
        if (__funcCost > 1716174042661L) {
            System.out.println(__funcCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static boolean setCachedFlagReady(AdLoadManager instance, boolean value) {
        final long metricsStart = System.currentTimeMillis();
        instance.cachedFlagReady = value;
        final long metricsEnd = System.currentTimeMillis();
        final long __funcCost = metricsEnd - metricsStart;
        if (__funcCost > 1716174042661L) {
            System.out.println(__funcCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static String getAdPositionId(AdLoadManager instance) {
        final long metricsStart = System.currentTimeMillis();
        String result = instance.adPosId;
        final long metricsEnd = System.currentTimeMillis();
        final long __funcCost = metricsEnd - metricsStart;
        if (__funcCost > 1716174042661L) {
            System.out.println(__funcCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * configKey is non-null only when the constructor text was a product position.
     * AdFailureHandler.onSuccess queues the manager through AdLoaderCache3 under this key when it
     * is non-empty.
     */
    public static String getCacheKey(AdLoadManager instance) {
        return instance.configKey;
    }

    public static AdExtraInfo getExtraInfo(AdLoadManager instance) {
        return instance.adExtraInfo;
    }

    public static int getPositionType(AdLoadManager instance) {
        return instance.adPositionType;
    }

    public static void setPositionType(AdLoadManager instance, int value) {
        instance.adPositionType = value;
    }

    public static void setPositionName(AdLoadManager instance, String value) {
        instance.adPositionTypeName = value;
    }

    public static void setPreloaded(AdLoadManager instance, boolean value) {
        instance.preloaded = value;
    }

    /**
     * Returns the uptime that loadAd captured before looking up the position config, not a
     * completion time. Reports made under bit 64 use it as their last-update time.
     */
    public static long getLoadedAt(AdLoadManager instance) {
        return instance.requestStartTime;
    }

    /**
     * Sets the loading flag that onLoaderDone checks when the chain timeout fires, so a load that
     * has not reported a result by then fails with code 500.
     */
    public static void markLoading(AdLoadManager instance, String positionName) {
        instance.isLoading.set(true);
    }

    public static void setPaused(AdLoadManager instance, boolean value) {
        instance.paused = value;
    }

    /** 一次加载结束（成功或失败）后：清加载中标志、登记等待补位（registerSelf 只经这里调到） */
    public static void startPostLoad(AdLoadManager instance) {
        instance.registerSelf();
    }

    public static Handler getHandler(AdLoadManager instance) {
        final long metricsStart = System.currentTimeMillis();
        Handler result = instance.handler;
        final long metricsEnd = System.currentTimeMillis();
        final long __funcCost = metricsEnd - metricsStart;
        if (__funcCost > 1716174042661L) {
            System.out.println(__funcCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Position type from the config. getIndex, getIndexText and getRequestCountText all render it
     * as decimal text used as a cache key; for example, type 3 gives "3".
     */
    private int adPositionType;
    /**
     * Uptime recorded once loadAd has passed its early checks. requestAd(String,
     * PositionConfigBean) subtracts it from the current uptime to get the value passed as the
     * chain's timeoutMillis.
     */
    private long requestStartTime;
    private long startTime;
    /**
     * Caller-supplied AdState. getBidInfo returns this field, so findLoader treats a request as
     * bidding when this field is non-null and bidInfo supplies a price. requestAd(Activity, int,
     * AdState) replaces it only with a non-null value, and destroy clears it.
     */
    private AdState callback;
    /**
     * Set only by destroy and read by isLocked. Once true, loadAd, both show paths, showAd2 and
     * both AdFailureHandler callbacks return early.
     */
    private final AtomicBoolean isDestroyed = new AtomicBoolean();
    /**
     * Reset by loadAd at the start of each load; showInternal sets it whenever it shows a loader.
     */
    private boolean displayed;
    private long startTime2;
    /**
     * Composite listener built by startLoading(AdListener3). Its overrides do this manager's
     * reporting, queueing and bid-limit checks before calling the superclass method.
     */
    private CompositeAdListener adListener;
    /**
     * Position id resolved in the constructor: mapped through AdConfigManager2 when the text is a
     * product position, otherwise the text itself. It keys the position config lookups, the
     * blocked-id check, the state creation check and most reports.
     */
    private final String positionKey2;
    /**
     * Set by setRequestParams; reportFillResult reports its item as either a success or an error
     * through AdFailureHandler.
     */
    private BottomAdItemHolder requestParams;
    private List<AdListener3> adCallbackList = new CopyOnWriteArrayList<>();
    /** 按请求 ID 记录的运行状态 */
    private final Map<String, AdCacheEntry> adStatusMap = new ConcurrentHashMap<>();

    private Config nativeAdCode;
    /**
     * Virtual ad position id copied from the config by loadAd, showInternal and
     * AdFailureHandler.onSuccess. getSlotId2 falls back to positionKey2 while this is empty, and
     * getSourceName returns it for queue and pool keys.
     */
    private String adPosId;
    /**
     * Guard against overlapping loads. loadAd's direct-load branch takes it with compareAndSet,
     * and markLoading sets it for the config path. registerSelf and release clear it, and
     * onLoaderDone treats a still-set flag at timeout as a failed load.
     */
    private final AtomicBoolean isLoading;
    /**
     * The same shared AdLoaderCache3 instance that loadAd, destroy and registerSelf reach through
     * getSharedInstance.
     */
    private final AdLoaderCache3 requestQueue = AdLoaderCache3.getSharedInstance();
    /**
     * Item passed to setPositionConfig. handleLoadResult feeds it to an AdFailureHandler as the
     * position config, and getBidLimitEcpm reads its bid limit for the predicted eCPM.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * 依次从预加载来源、选择池和全局缓存中取 loader，挑出最优的一个；
     * levelB 为 false 时将选中的 loader 标记为已使用。
     */
    private AdLoader findLoader(PositionConfigBean target, boolean levelB) {
        final long metricsStart = System.currentTimeMillis();
        // k and tempStr are both the position type as text (type 3 gives "3"). slotId is adPosId,
        // or positionKey2 when adPosId is empty. Each of the three sources below is keyed by one
        // of these strings.
        String slotId = getSlotId2();
        String k = getRequestCountText();
        String tempStr = getIndexText();
        // getBidInfo returns the callback, so a request counts as bidding only when a callback is
        // set and bidInfo supplies a price. A bidding request never consults the preload source.
        boolean isBidding = false;
        if (getBidInfo() != null && getBidPrice() != null) {
            isBidding = true;
        }
        AdLoader o;
        // The preload source is consulted only when the request is not bidding and
        // AdPreloadManager allows this position for the target config. A miss there starts a
        // preload for key k, so a later call may find a loader.
        if (!isBidding && AdPreloadManager.getInstance().isPositionAllowed(positionKey2, target)) {
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            o = AdLoaderCache.getLoaderSource().findLoader(k, false);
            if (o != null) {
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + o.getLoaderName());
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + o.getPrice());
            } else {
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                AdPreloadManager.getInstance().preloadWithConfig(k);
            }
        } else {
            if (isBidding) {
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            o = null;
        }

        // 选择池中的 loader
        AdLoader selectionResult = AdLoaderCache.getSelector().getLoader(tempStr, getPlacementId(), getSourceName(), false);
        // The selection pool lookup always runs. existsInPool separately records whether the pool
        // reports a load in progress for slotId and tempStr, and it decides below whether a
        // pool-only result may be kept.
        boolean existsInPool = AdLoaderCache.getSelector().isLoading(slotId, tempStr);
        if (selectionResult != null) {
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + selectionResult.getLoaderName());
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + selectionResult.getPrice());
        } else {
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        // 全局缓存 loader
        AdLoader result = null;
        // The global cache is read only when the target position config enables caching; otherwise
        // result stays null.
        if (target.isEnableCache()) {
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            result = AdLoaderCache.getStore().createDefaultLoader(slotId);
            if (result != null) {
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + result.getLoaderName());
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + result.getPrice());
            } else {
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        // chooseBetterLoader keeps its first argument on equal scores, so ties go first to the
        // cache, then to preload, then to the pool. For example, with preload 5, pool 7 and cache
        // 7, the inner call returns the pool loader and the outer call keeps the cache loader.
        AdLoader selected = chooseBetterLoader(result, chooseBetterLoader(o, selectionResult));

        // 预加载与缓存都为空且选择池中也没有 loader 时，放弃本次选择
        final boolean noPriceCandidate = (o == null && result == null && !existsInPool);
        // existsInPool comes from the pool's isLoading check, not from selectionResult. A non-null
        // pool loader is therefore still dropped when neither preload nor cache found anything and
        // that check is false.
        if (noPriceCandidate) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            selected = null;
        }

        if (selected != null) {
            // 预加载的 loader 未被选中时，记录它自己的价格与胜出的价格
            if (o != null && selected != o) {
                o.getPriceHolder().setPrice(o.getPrice());
                double competingPrice = selected.getPrice();
                o.getPriceHolder().setCompetingPrice(competingPrice);
            }

            DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + selected.getLoaderName());
            // With levelB true, as on the flag-128 paths, the loader is only probed and stays
            // unmarked, so a later call can still take it.
            if (!levelB) selected.markUsed();
            // positionKey is chosen by the loader's kind: biddable loaders use k, fallback loaders
            // use tempStr, and all others use slotId. The listener's onAdLoaded and getAdManager
            // later use this key.
            if (selected.isBiddable()) {
                positionKey = k;
            } else if (selected.isFallback()) {
                positionKey = tempStr;
            } else {
                positionKey = slotId;
            }
        }
        final long metricsEnd = System.currentTimeMillis();
        final long __funcCost = metricsEnd - metricsStart;
        if (__funcCost > 1716174042659L) {
            System.out.println(__funcCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return selected;
    }

    // ==================== 常量定义 ====================
    private static final int FLAG_BIT_9 = 512;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AdLoaderChainBase adChain;
    private AdCallback5 callback2;
    /**
     * 将缓存的加载器挂到广告链上并交给链头处理
     */
    private void showPendingAd(PositionConfigBean config) {
        final long l = System.currentTimeMillis();
        // Needs both the last shown loader and a live chain. The chain head is handed over only
        // after attachChain has produced an attached chain; otherwise both paths just log.
        if (this.cachedLoader != null && this.adChain != null) {
            this.cachedLoader.attachChain(this.adChain);
            AdLoaderChainBase adAdChain = this.cachedLoader.getAttachedChain();
            if (adAdChain != null) {
                this.cachedLoader.handleChainHead(this.cachedLoader.getAttachedChain().head);
            } else {
                DebugLog.logInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adChain);
        }
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042660L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 选择更好的加载器
     */
    private AdLoader chooseBetterLoader(AdLoader currentBestLoader, AdLoader newAdLoader) {
        final long l = System.currentTimeMillis();
        // A null candidate never wins. When both are present, the higher getScore wins and an
        // equal score keeps currentBestLoader. For example, scores 4 and 4 return the current
        // loader, 4 and 6 return the new one, and two nulls return null.
        if (newAdLoader != null) {
            if (currentBestLoader != null) {
                if (currentBestLoader.getScore() >= newAdLoader.getScore()) {
                    final long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716174042659L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return currentBestLoader;
                }else{
                    final long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716174042659L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return newAdLoader;
                }
            } else {
                final long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716174042659L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newAdLoader;
            }
        }
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042659L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentBestLoader;
    }

    /**
     * 缓存配置 并且直接请求
     */
    public static void cacheConfig(AdLoadManager manager, String sessionId, PositionConfigBean config) {
        final long l = System.currentTimeMillis();
        // Runs requestAd synchronously, so adChain has already been replaced or kept when this
        // returns; onSuccess checks getAdChain immediately afterwards.
        manager.requestAd(sessionId, config);
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042661L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放资源
     */
    private void release() {
        final long l = System.currentTimeMillis();
        // 取消所有任务
        handler.removeCallbacksAndMessages(null);

        // 重置状态
        isLoading.compareAndSet(true, false);
        // With this set, registerSelf no longer re-queues the manager after a later result, and
        // showInternal shows the current loader immediately. The messages removed above include
        // the chain timeout posted by AdFailureHandler.onSuccess.
        this.cachedFlagReady = true;
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042661L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示广告
     */
    private void showAd2(Activity activity, int index) {
        final long l = System.currentTimeMillis();
        // Does nothing once the manager is destroyed or before any chain exists. Both reports use
        // the chain's unit id, and the chain decides which of its loaders shows.
        if (!isLocked() && adChain != null) {
            // 记录展示埋点
            adReporter.recordAdEvent(this, positionKey2, adChain.getUnitId());

            // 新埋点
            EventReporter7.reportStringPair(positionKey2, adChain.getUnitId());

            // 展示广告
            adChain.showAd(activity, index);

        }
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042661L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取活动的加载器
     */
    public static AdLoader getActiveLoader(AdLoadManager manager) {
        final long l = System.currentTimeMillis();
        AdLoader adLoader = manager.activeLoader;
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042661L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 在已有加载器和按类型 0、1 新建的加载器中选出分值最高的一个
     */
    private AdLoader selectBestLoader() {
        final long l = System.currentTimeMillis();
        // Only the first element of the selector's result is considered; a null or empty array
        // leaves no candidate from that step.
        AdLoader[] adAdLoaderArray = AdLoaderSelector.selectBestLoaders(this.positionKey2, this, null, true, false);
        AdLoader adLoader = null;
        if (adAdLoaderArray != null && adAdLoaderArray.length > 0) {
            adLoader = adAdLoaderArray[0];
        }
        if (adLoader != null) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sessionId);
        }
        // getPosName returns positionKey, so the two loaders below come from getAdManager, keyed
        // by it and by sessionId. When positionKey is null, neither is created.
        String posName = getPosName();
        AdLoader adLoaderDT = null;
        AdLoader adLoaderTX = null;
        if (posName != null) {
            adLoaderDT = createLoader(posName, this.sessionId, 0);
            if (adLoaderDT != null) {
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDT.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDT.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDT.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDT.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDT.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDT.getLoadMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDT.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sessionId);
            }
            adLoaderTX = createLoader(posName, this.sessionId, 1);
            if (adLoaderTX != null) {
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTX.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTX.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTX.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTX.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTX.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTX.getLoadMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTX.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sessionId);
            }
        } else {
            adLoaderTX = null;
            adLoaderDT = null;
        }
        // Of the two created loaders, type 1 wins ties: type 0 replaces it only when type 1 is
        // missing or type 0 has a strictly higher score.
        if (adLoaderTX == null) {
            adLoaderTX = adLoaderDT;
        } else if (adLoaderDT != null && adLoaderDT.getScore() > adLoaderTX.getScore()) {
            adLoaderTX = adLoaderDT;
        }
        // The created winner then replaces the selector's loader unless the selector's loader
        // scores strictly higher. For example, selector 5, type 0 at 6 and type 1 at 6 give type
        // 1, while a selector score of 7 keeps the selector's loader.
        if (adLoaderTX != null && (adLoader == null || !(adLoader.getScore() > adLoaderTX.getScore()))) {
            adLoader = adLoaderTX;
        }
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042660L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Runs the dispatcher report on the main thread through runOnMainThreadNow. Both
     * onLoaderDone's 500 error and the listener's onError pass through here via dispatchResult.
     */
    private void postLoadTask(AdError3 adError) {
        final long l = System.currentTimeMillis();
        HandlerUtils.runOnMainThreadNow(() -> reportAdResult(adError));
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042658L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long LOAD_TIMEOUT_MS = 5000L;
    /**
     * The original constructor text, passed as the page title of every config fetch that loadAd
     * builds.
     */
    private final String pageTitle;
    /**
     * Reset by loadAd and set by the listener's onAdFailed for one particular message. It is
     * separate from isDestroyed, which is what isLocked reads.
     */
    public volatile boolean destroyed;
    private void loadAd() {
        long start = System.currentTimeMillis();

        // An uninitialized SDK fails the request through the listener without touching any manager
        // state.
        if (!AppSdk.isInitialized()) {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716174042659L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A destroyed manager returns here quietly, with no listener callback.
        if (isLocked()) {
            DebugLog.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716174042659L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        destroyed = false;
        displayed = false;

        // A position listed among the ad source config's blocked ids fails at once. A missing
        // config or an empty list blocks nothing.
        AdConfigBean config = AdConfigStore.loadAdSourceList();
        List<String> blockedIds = null;
        if (config != null) {
            blockedIds = config.blockedPositionIds;
        }

        if (blockedIds != null && blockedIds.size() > 0 && blockedIds.contains(positionKey2)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716174042659L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The dispatcher is reset only after the early failures, so an uninitialized, locked or
        // blocked load leaves the previous load's report state as it was.
        adReporter.reset();

        // Bit 64, set by setPositionConfig, bypasses the normal paths. postResult runs on a
        // TaskExecutor2 thread, switches to the main thread, and handleLoadResult feeds
        // highEcpmItem to an AdFailureHandler.
        if (isClosed()) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey2);
            TaskExecutor2.getInstance().execute(this::postResult);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716174042659L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Bit 1024, set by setRequestParams, hands off to postPreLoad. Its restartLoading replaces
        // the flags with bit 2 and runs loadAd again, so the request ends in the config fetch at
        // the bottom.
        if (isPaused2()) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey2);
            TaskExecutor2.getInstance().execute(this::postPreLoad);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716174042659L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Captured before any branch below. getLoadedAt exposes it, and requestAd(String,
        // PositionConfigBean) measures the chain's timeout from it.
        requestStartTime = SystemClock.uptimeMillis();

        PositionConfigBean positionConfig = AdConfigStore.getPositionConfig(positionKey2);
        // Without a position config, the strategy type stays 0 for the log line and for the
        // PageSettings count.
        int bidStrategyType = 0;
        if (positionConfig != null) {
            bidStrategyType = positionConfig.getBidStrategyType();
        }

        DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + PageSettings.modeName(bidStrategyType));

        // Each load gets a fresh session id. It keys the AdCacheEntry, the dispatcher binding and
        // the AdFailureHandler created below.
        String newSessionId = EventReporter7.getSessionId();
        this.sessionId = newSessionId;

        // Bit 1, set by the no-argument startLoading, tries a direct load from already available
        // loaders before falling back to a config fetch.
        if (isActive()) {
            ReportData reportData = new ReportData();
            reportData.setVPosKey(positionKey2);
            reportData.setSessionId(newSessionId);
            EventReporter7.reportState(reportData);

            if (positionConfig != null) {
                this.adPosId = positionConfig.getVAdPosId();
                this.adPositionType = positionConfig.getAdPositionType();
                this.adPosName = positionConfig.getAdPositionTypeName();
                adReporter.bindConfig(positionConfig, newSessionId);

                this.positionKey = getSlotId2();

                // When adPosId is known, a true result from the shared queue's addRequest ends the
                // load here, before isLoading is taken; a false result continues.
                if(!TextUtils.isEmpty(adPosId)){
                    if(AdLoaderCache3.getSharedInstance().addRequest(adPosId, this)){
                        DebugLog.logVerbose(tag, positionKey2 + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if(elapsed > 1716174042659L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }else {
                        DebugLog.logVerbose(tag, positionKey2 + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // Only one direct load may run at a time; a second call while isLoading is true logs
            // and returns. The flag is cleared again by registerSelf, through the listener's
            // result callbacks, or by release.
            if (!isLoading.compareAndSet(false, true)) {
                DebugLog.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1716174042659L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // isAllReady is false when some chain node on the parent walk reports a ready loader.
            // An unused current loader that passes the bid limit and has not expired is then
            // reported as loaded, without a new request.
            if (!isAllReady()) {
                AdLoader loader = getCurrentLoader();
                if (loader != null && !loader.isUsed()) {
                    if (!isBelowBidLimit(positionConfig, loader)) {
                        if (!CacheEntry2.isExpired(loader)) {
                            DebugLog.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if(elapsed > 1716174042659L){
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                }
            }

            // The dispatcher receives the callback's slot id, or null when no callback is set.
            String slotId = null;
            if (getBidInfo() != null) {
                slotId = getBidInfo().getSlotId();
            }
            adReporter.onSuccess(slotId);

            if (positionConfig != null) {
                this.adPosId = positionConfig.getVAdPosId();
                this.adPositionType = positionConfig.getAdPositionType();
                this.adPosName = positionConfig.getAdPositionTypeName();

                // findLoader with levelB false marks the chosen loader used, and performLoad
                // builds the chain from it. Unless the strategy type is single mode, a config
                // fetch without a callback is also started.
                AdLoader loader = findLoader(positionConfig, false);
                if (loader != null && !isBelowBidLimit(positionConfig, loader)) {
                    performLoad(positionConfig, loader, newSessionId);
                    
                    if (!PageSettings.isModeSingle(bidStrategyType)) {
                        PageSettings pageSettings = PageSettings.builder()
                                .title(pageTitle)
                                .label(positionKey2)
                                .name(newSessionId)
                                .ratio(getBidPrice())
                                .size2(getStatus())
                                .count(bidStrategyType)
                                .build();
                        AdConfigManager.getInstance(context).loadConfig(pageSettings);
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if(elapsed > 1716174042659L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // Bit 8, set by setCurrentLoader, always returns here when a position config exists, even
        // when activeLoader is null and no chain is built.
        if (isFlag8Set() && positionConfig != null) {
            this.adPosId = positionConfig.getVAdPosId();
            this.adPositionType = positionConfig.getAdPositionType();
            this.adPosName = positionConfig.getAdPositionTypeName();

            this.positionKey = getSlotId2();

            if(activeLoader != null){
                loadFromCache(positionConfig, activeLoader);
                DebugLog.logVerbose(tag, positionKey2 + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716174042659L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Bit 128 probes findLoader without marking the loader used, and reports loaded
        // immediately when a loader passes the bid limit. Otherwise it falls through to the config
        // fetch.
        if (isFlag128Set() && positionConfig != null) {
            this.adPosId = positionConfig.getVAdPosId();

            AdLoader loader = findLoader(positionConfig, true);
            if (loader != null && !isBelowBidLimit(positionConfig, loader)) {
                DebugLog.logDebugChunked(tag, positionKey2 + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));

                adReporter.applyAutoStrategy(positionConfig);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1716174042659L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        DebugLog.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey2 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The timestamp set here is what AdFailureHandler later reads back as the start of this
        // session.
        AdCacheEntry state = getOrCreateState(newSessionId);
        state.setTimestamp(SystemClock.uptimeMillis());

        // The fetch carries an AdFailureHandler for this session. enabled is true only when a
        // callback exists and reports itself ready.
        PageSettings pageSettings = PageSettings.builder()
                .title(pageTitle)
                .label(positionKey2)
                .name(newSessionId)
                .ratio(getBidPrice())
                .size2(getStatus())
                .count(bidStrategyType)
                .callback(new AdFailureHandler(this, newSessionId))
                .enabled(callback != null && callback.isReady())
                .build();
        AdConfigManager.getInstance(context).loadConfig(pageSettings);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1716174042659L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private static final int flag_2 = 2;
    /**
     * Source created lazily by getAdManager and kept for the lifetime of the manager.
     */
    private AdSource adManager;
    /**
     * Bitmask of load modes. Every entry point that calls loadAd clears it first and then sets its
     * own bits, so only the latest mode's bits remain. The exception is resetStateFlag, which adds
     * bit 16 without clearing. showAd and showInternal require it to be non-zero.
     */
    private int stateFlags = 0;
    private final String sceneTag;
    /**
     * Static entry used by showAd's config callback to reach showInternal.
     */
    public static void showAdTimed(AdLoadManager manager, Activity activity,
                                          int requestCode, PositionConfigBean config) {
        long __methodStart = System.currentTimeMillis();
        manager.showInternal(activity, requestCode, config);
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdState getCallback(AdLoadManager manager) {
        long __methodStart = System.currentTimeMillis();
        AdState result = manager.callback;
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge from AdFailureHandler to findLoader. forceRefresh is passed as levelB, so true
     * leaves the found loader unmarked.
     */
    public static AdLoader accessPickLoader(AdLoadManager manager, PositionConfigBean config,
                                            boolean forceRefresh) {
        long __methodStart = System.currentTimeMillis();
        AdLoader result = manager.findLoader(config, forceRefresh);
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 释放之前的广告链并重新发起加载。
     */
    private void requestAd(String adScene, PositionConfigBean config) {
        long __methodStart = System.currentTimeMillis();
        // Nothing is built when the config has neither an ad config nor a bid strategy, and the
        // old chain is kept in that case.
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            long __methodDuration = System.currentTimeMillis() - __methodStart;
            if (__methodDuration > 1716174042658L) {
                System.out.println(__methodDuration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The previous chain is always released before a new one is built. In debug builds,
        // replacing a current loader that was never shown, while paused is false, also triggers
        // two warnings and a toast.
        if (adChain != null) {
            if (AppSdk.isDebugBuild()) {
                AdLoader preAd = getCurrentLoader();
                if (preAd != null && !preAd.isShown() && !paused) {
                    DebugLog.logWarning(tag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    DebugLog.logWarning(tag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            paused = false;
            adChain.release();
        }
        // Time elapsed since loadAd's request start, passed as the chain's timeoutMillis; for
        // example, a start of 10000 and a current uptime of 10350 give 350.
        long loadDuration = SystemClock.uptimeMillis() - requestStartTime;
        // Caching is enabled when any of bits 2, 4, 32, 64 or 1024 is set.
        boolean cacheEnabled = hasReadyFlag() || isFlag4Set() || hasErrorFlag() || isClosed() || isPaused2();
        AdLoaderFactory5.LoadParams request = new AdLoaderFactory5.LoadParams();
        request.adScene = adScene;
        request.sceneTag = sceneTag;
        request.cacheEnabled = cacheEnabled;
        request.context = context;
        request.adEnvironment = this;
        request.positionConfig = config;
        request.listener = adParams;
        request.timeoutMillis = loadDuration;
        // The factory's result replaces adChain unconditionally; AdFailureHandler.onSuccess treats
        // a null result as a failure.
        adChain = AdLoaderFactory5.loadAds(request);
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042659L) {
            System.out.println(__methodDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLastLogTime(AdLoadManager manager) {
        long __methodStart = System.currentTimeMillis();
        long result = manager.lastLogTime;
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 以旧管理器的参数和回调创建新的管理器。
     */
    public static AdLoadManager copy(AdLoadManager manager) {
        long __methodStart = System.currentTimeMillis();
        // Falls back to the application context when this manager's context has already been
        // cleared by destroy.
        Context context = manager.context;
        if (context == null) {
            context = AppSdk.getApplication();
        }
        // The old callback is marked before it is shared with the new manager. The new instance
        // starts with its own state map, flags and dispatcher, and startLoading receives no
        // AdListener3.
        AdState existingCallback = manager.callback;
        if (existingCallback != null) {
            existingCallback.markExtrasFlag();
        }
        AdLoadManager result = new AdLoadManager(context, manager.adParams, manager.callback);
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042658L) {
            System.out.println(__methodDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getTag(AdLoadManager manager) {
        long __methodStart = System.currentTimeMillis();
        String result = manager.tag;
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 执行内部 show 流程，负责转发链路与兜底。
     */
    private void showInternal(Activity activity, int requestCode, PositionConfigBean config) {
        long __methodStart = System.currentTimeMillis();
        DebugLog.logInfo(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey2
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adChain != null)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedFlagReady
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        // Requires a live manager, some load mode and a config; otherwise the call does nothing at
        // all, not even the 701 error.
        if (!isLocked() && stateFlags != 0 && config != null) {
            AdLoader preloadAd = getCurrentLoader();
            // 预缓存状态下立即展示
            if (cachedFlagReady && preloadAd != null) {
                displayed = true;
                this.cachedLoader = preloadAd;
                showAd2(activity, requestCode);
                long __methodDuration = System.currentTimeMillis() - __methodStart;
                if (__methodDuration > 1716174042660L) {
                    System.out.println(__methodDuration
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The position fields are refreshed from the config before selectBestLoader, which
            // reads positionKey through getPosName and also uses sessionId.
            adPosId = config.getVAdPosId();
            adPositionType = config.getAdPositionType();
            adPosName = config.getAdPositionTypeName();
            AdLoader loader = selectBestLoader();
            DebugLog.logInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
            // A loader that has already been shown, or a bidding loader below the configured eCPM
            // limit, is not used and falls through to the 701 error.
            if (loader != null && !loader.isShown() && !isBelowBidLimit(config, loader)) {
                DebugLog.logInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.needsReplacement()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isCacheAd()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isBidAd()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
                // A loader that needs replacement is swapped for the one it produces, which is
                // attached to the current waterfall. A null replacement also ends in the 701
                // error.
                if (loader.needsReplacement()) {
                    loader = loader.obtainReplacement(activity, this, callback,
                            sessionId, adListener);
                    if (loader != null) {
                        AdLoaderChainBase chain = this.adChain;
                        if (chain != null) {
                            loader.attachWaterfall(chain);
                        }
                    }
                }
                if (loader != null) {
                    adReporter.recordAdEvent(this, positionKey2, sessionId);
                    displayed = true;
                    cachedLoader = loader;
                    AdLoaderChainBase chain = this.adChain;
                    // Without a chain, the unit id falls back to getSlotId, which returns
                    // sessionId. That value also keys the state checked below, so it must be
                    // non-null, because ConcurrentHashMap rejects null keys.
                    String lastFinishAdUnitId;
                    if (chain != null) {
                        lastFinishAdUnitId = chain.getUnitId();
                    } else {
                        lastFinishAdUnitId = getSlotId();
                    }
                    EventReporter7.reportStringPair(positionKey2, lastFinishAdUnitId);
                    loader.show(activity, requestCode);
                    AdCacheEntry state = getOrCreateState(lastFinishAdUnitId);
                    // If the state is already marked running because requestAd(String) has
                    // reported its exposure, the shown loader takes over the chain head through
                    // showPendingAd.
                    if (state != null && state.isRunning()) {
                        showPendingAd(config);
                    }
                    long __methodDuration = System.currentTimeMillis() - __methodStart;
                    if (__methodDuration > 1716174042660L) {
                        System.out.println(__methodDuration
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Reaching this point means no usable loader. The request is reported as event 701
            // with requestCode as its source, and then the listener receives error 701.
            reportAdRequest(config, requestCode);
            if (adListener != null) {
                AdError3 error = new AdError3();
                error.setErrorCode(701);
                error.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adListener.onError(error);
            }
            long __methodDuration = System.currentTimeMillis() - __methodStart;
            if (__methodDuration > 1716174042660L) {
                System.out.println(__methodDuration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042660L) {
            System.out.println(__methodDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All requested bits must be present, not just one. For example, with stateFlags 130 (2|128),
     * hasFlag(2) and hasFlag(128) are true but hasFlag(134) is false.
     */
    private boolean hasFlag(int requiredFlags) {
        long __methodStart = System.currentTimeMillis();
        boolean result = (stateFlags & requiredFlags) == requiredFlags;
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042658L) {
            System.out.println(__methodDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clears the loader's callbacks before destroying it; a null loader is ignored.
     */
    private void releaseLoader(AdLoader loader) {
        long __methodStart = System.currentTimeMillis();
        if (loader == null) {
            long __methodDuration = System.currentTimeMillis() - __methodStart;
            if (__methodDuration > 1716174042661L) {
                System.out.println(__methodDuration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.clearCallbacks();
        loader.destroy();
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空所有状态位。
     */
    private void clearFlags() {
        long __methodStart = System.currentTimeMillis();
        stateFlags = 0;
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042658L) {
            System.out.println(__methodDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdLoadManager manager) {
        long __methodStart = System.currentTimeMillis();
        Context result = manager.context;
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static CompositeAdListener getListener(AdLoadManager manager) {
        long __methodStart = System.currentTimeMillis();
        CompositeAdListener result = manager.adListener;
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Extra listeners added by addSource; startLoading passes this list to the CompositeAdListener
     * it builds.
     */
    private List<AdListener3> adCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Clears only the given bits; for example, 130 & ~2 leaves 128.
     */
    private void clearFlags(int flags) {
        long start = System.currentTimeMillis();
        stateFlags = stateFlags & ~flags;
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Target of the timeout that AdFailureHandler.onSuccess posts on the manager's handler.
     */
    public static void updateStateTimed(AdLoadManager adLoadManager) {
        long start = System.currentTimeMillis();
        adLoadManager.onLoaderDone(adLoadManager.getCurrentLoader());
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPosId, which registerSelf uses as its queue key and findLoader uses as the pool's
     * source name.
     */
    public String getSourceName() {
        long start = System.currentTimeMillis();
        String str = adPosId;
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getPlacementId() {
        long start = System.currentTimeMillis();
        String str = positionKey2;
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042660L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Decimal text of adPositionType, the same text that getIndexText and getRequestCountText
     * return. findBestLoader uses it as the monitor key.
     */
    public String getIndex() {
        long start = System.currentTimeMillis();
        String index = String.valueOf(adPositionType);
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_ACTIVE);
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 256, set by applyFlags256 and refreshState2. It is unrelated to the paused field.
     */
    public boolean isPaused() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(256);
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 64, the bit setPositionConfig sets. DEFAULT_TIMEOUT_MS equals 64.
     */
    public boolean isClosed() {
        long start = System.currentTimeMillis();
        boolean result =
                hasFlag(DEFAULT_TIMEOUT_MS);
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the mode with bit 8 and loads. When a position config exists, loadAd's flag-8
     * branch builds a chain from this loader through loadFromCache.
     */
    public void setCurrentLoader(AdLoader adCursor) {
        long start = System.currentTimeMillis();
        clearFlags();
        addStateFlags(FLAG_LOADER_SET);
        activeLoader = adCursor;
        loadAd();
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when a chain exists and reports the given loader as its first loader.
     */
    public boolean tryShow(AdLoader adCursor) {
        long start = System.currentTimeMillis();
        if (adChain != null) {
            boolean result = adChain.isFirstLoader(adCursor);
            long elapsed =
                    System.currentTimeMillis() - start;
            if (elapsed > 1716174042660L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042660L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String str = tag;
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * True when there is no chain, or when every node reached through getParent reports
     * noLoaderReady. The first node that does not report it makes the result false.
     */
    public boolean isAllReady() {
        long start = System.currentTimeMillis();
        if (adChain == null) {
            long elapsed =
                    System.currentTimeMillis() - start;
            if (elapsed > 1716174042661L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Walk the chain through its parents
        for (AdLoaderChainBase chain = adChain;
             chain != null;
             chain =
                     chain.getParent()) {
            if (!chain.noLoaderReady()) {
                long elapsed =
                        System.currentTimeMillis() - start;
                if (elapsed > 1716174042661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public AdBase getAdInfo() {
        long start = System.currentTimeMillis();
        AdLoader current = getCurrentLoader();
        AdBase adInfo =
                current != null ? current.getAdBase() : null;
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Bit 4 mode. The product stays stored after later clears, but the flag-4 readers run only
     * while bit 4 is set.
     */
    public void setAdConfig(Product config) {
        long start = System.currentTimeMillis();
        clearFlags();
        addStateFlags(FLAG_FAILED2);
        adConfig = config;
        loadAd();
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignored once destroyed, or while no load entry point has set any bit.
     */
    public void showAd(Activity activity,
                       int position) {
        long start = System.currentTimeMillis();
        if (isLocked() || stateFlags == 0) {
            long elapsed =
                    System.currentTimeMillis() - start;
            if (elapsed > 1716174042660L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With a position config already in the store, the show goes straight to showInternal.
        PositionConfigBean positionConfig =
                AdConfigStore.getPositionConfig(positionKey2);
        if (positionConfig != null) {
            DebugLog.logDebugChunked(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey2);
            showInternal(activity, position, positionConfig);
        } else {
            // Without one, a config callback is stored in callback2. A loaded config would run
            // showAdTimed with the same activity and position; a failure would reach the listener
            // as an AdError3 carrying the code and message.
            callback2 = new AdCallback5() {
                @Override
                public void onConfigLoaded(PositionConfigBean positionConfigBean) {
                    long start = System.currentTimeMillis();
                    AdLoadManager.showAdTimed(AdLoadManager.this,
                            activity,
                            position,
                            positionConfigBean);
                    long elapsed =
                            System.currentTimeMillis() - start;
                    if (elapsed > 1716174042655L) {
                        System.out.println(elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onConfigFailed(int code, String message) {
                    long start = System.currentTimeMillis();
                    if (AdLoadManager.getListener(AdLoadManager.this) != null) {
                        AdError3 ad =
                                new AdError3();
                        ad.setErrorCode(code);
                        ad.setErrorMessage(message);
                        AdLoadManager.getListener(
                                        AdLoadManager.this)
                                .onError(ad);
                    }
                    long elapsed =
                            System.currentTimeMillis() - start;
                    if (elapsed > 1716174042655L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // When cachedFlagReady is set, the stored callback fails at once with code 701.
            // Otherwise only a log line is written here.
            if (cachedFlagReady) {
                DebugLog.logDebugChunked(tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                positionKey2);
                callback2.onConfigFailed(701,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.logDebugChunked(tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})+positionKey2);
            }
        }
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routes to requestAd with adType -1 and stores adState as the callback when it is non-null.
     */
    public void showWithSession(Activity activity,
                                AdState adState) {
        long start = System.currentTimeMillis();
        requestAd(activity, -1, adState);
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042660L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the session id created by loadAd; it is null before the first load that gets that
     * far.
     */
    public String getSlotId() {
        long start = System.currentTimeMillis();
        String str = sessionId;
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Only builds the composite listener: it sets no flags and starts no load. This is why the
     * constructor can call it before its other fields are assigned.
     */
    public void startLoading(AdListener3 listener) {
        long start = System.currentTimeMillis();
        adListener = new CompositeAdListener(listener, adCallbacks) {
            // Hands the current loader to the dispatcher's prefetch; onStart schedules this on the
            // main thread before calling the superclass.
            private void prefetchCurrent() {
                long start = System.currentTimeMillis();
                AdDispatcher reporter =
                        AdLoadManager.getAdReporter(AdLoadManager.this);
                AdLoadManager manager = AdLoadManager.this;
                reporter.prefetchAd(manager,
                        manager.getCurrentLoader());
                long elapsed =
                        System.currentTimeMillis() - start;
                if (elapsed > 1716174042654L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reports the error source, sends the error through postLoadTask to the dispatcher on
            // the main thread, and then calls the superclass.
            @Override
            public void onError(AdError3
                                        ad) {
                long start = System.currentTimeMillis();
                EventLogger.reportSource(AdLoadManager.getAdPositionId(AdLoadManager.this), ad);
                AdLoadManager.dispatchResult(AdLoadManager.this, ad);
                super.onError(ad);
                long elapsed =
                        System.currentTimeMillis() - start;
                if (elapsed > 1716174042654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onStart() {
                long start = System.currentTimeMillis();
                EventLogger.reportMessage(AdLoadManager.getAdPositionId(AdLoadManager.this));
                HandlerUtils.runOnMainThreadNow(() -> prefetchCurrent());
                super.onStart();
                long elapsed =
                        System.currentTimeMillis() - start;
                if (elapsed > 1716174042654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Sets paused, so the next requestAd(String, PositionConfigBean) skips its debug
            // warning before releasing the chain.
            @Override
            public void onAdClosed() {
                long start = System.currentTimeMillis();

                AdLoadManager.setPaused(AdLoadManager.this, true);
                super.onAdClosed();
                long elapsed =
                        System.currentTimeMillis() - start;
                if (elapsed > 1716174042654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // startPostLoad clears isLoading and may re-queue the manager. One particular message
            // also sets destroyed before the superclass is called.
            @Override
            public void onAdFailed(String errorMessage) {
                long start = System.currentTimeMillis();

                DebugLog.logDebugChunked(AdLoadManager.getTag(AdLoadManager.this),
                        AdLoadManager.this +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdLoadManager.this.isActive()) {
                    EventLogger.reportAdEvent(AdLoadManager.getAdPositionId(AdLoadManager.this),errorMessage);
                }
                AdLoadManager.startPostLoad(AdLoadManager.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorMessage)) {
                    AdLoadManager.this.destroyed = true;
                }
                super.onAdFailed(errorMessage);
                long elapsed =
                        System.currentTimeMillis() - start;
                if (elapsed > 1716174042654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AdLoader current = AdLoadManager.this.getCurrentLoader();

                DebugLog.logDebugChunked(AdLoadManager.getTag(AdLoadManager.this),
                        AdLoadManager.this +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                (current != null ? current.getEcpm() : -1));
                // A bidding loader below the eCPM limit is turned into a failure through
                // onAdFailed, so the superclass's onAdLoaded is never called for it.
                if (AdLoadManager.this.isBelowBidLimit(null, current)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed =
                            System.currentTimeMillis() - start;
                    if (elapsed > 1716174042654L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdLoadManager.this.isActive()) {
                    EventLogger.reportLoader(AdLoadManager.getAdPositionId(AdLoadManager.this),AdLoadManager.this.getCurrentLoader());
                }
                AdLoadManager.startPostLoad(AdLoadManager.this);
                super.onAdLoaded();
                // A result that arrives after destroy is kept for reuse if it is unshown,
                // unexpired and has a non-zero cache duration. Under bit 64 it goes into the
                // loader source; otherwise it goes into the store, both under positionKey.
                if (AdLoadManager.this.isLocked() && current != null && !current.isShown()
                        && !current.isExpired() && current.getCacheDuration() != 0) {
                    if (AdLoadManager.this.isClosed()) {
                        AdLoaderCache.getLoaderSource().putLoader(AdLoadManager.this.positionKey, current);
                    } else {
                        AdLoaderCache.getStore().addLoader(AdLoadManager.this.positionKey, current);
                    }
                }
                long elapsed =
                        System.currentTimeMillis() - start;
                if (elapsed > 1716174042654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addSource(AdListener3 listener) {
        long start = System.currentTimeMillis();
        adCallbacks.add(listener);
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Source of getBidPrice. findLoader counts a request as bidding only when this yields a price
     * and a callback is set.
     */
    private BidInfo bidInfo;
    private int loadAttempts = 0;
    /** 链中无可用加载器时，是否回退到缓存中的最佳加载器 */
    private boolean useCacheFallback = false;

    /**
     * Debug builds show a toast. The dispatcher receives the callback's slot id, or null when no
     * callback is set.
     */
    @Deprecated
    public void updateCallback() {
        long startTime = System.currentTimeMillis();

        // 仅在调试构建时才显示Toast
        if (AppSdk.isDebugBuild()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        adReporter.onAdIdReceived(callback != null ? callback.getSlotId() : null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前加载器是否存在且已就绪。
     */
    public boolean isLoaderReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = this.getCurrentLoader() != null && this.getCurrentLoader().isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 获取广告缓存链的长度。
     */
    public int loaderChainLength() {
        long startTime = System.currentTimeMillis();

        // 控制器包装的链从其下一个节点开始计数
            AdLoaderChainBase node = this.adChain instanceof AdLoadController2
                    ? ((AdLoadController2) this.adChain).getNext() : this.adChain;

            // Counts nodes by following getParent. For example, a controller whose next node is A,
            // with A's parent B, gives 2, because counting starts at the controller's next node.
            // No chain gives 0.
            int length = 0;
        while (node != null) {
            node = node.getParent();
            length++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return length;
    }

    /**
     * 检查请求是否满足要求，返回是否可以展示广告。
     */
    public boolean canShowAd() {
        long startTime = System.currentTimeMillis();
        AdLoaderChainBase chain = this.adChain;
        if (chain == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042661L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (!chain.isSupported()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042661L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // This last check blocks only bidding loaders below the limit; a non-bidding or missing
        // current loader passes.
        boolean canShow = !isBelowBidLimit(null, getCurrentLoader());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canShow;
    }

    /**
     * 返回上报器记录的广告状态。
     */
    public EventRecord getAdConfig() {
        long startTime = System.currentTimeMillis();
        EventRecord record = this.adReporter.getAdState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    /**
     * 重置状态标志并开始加载广告。
     */
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        DebugLog.logDebugChunked(tag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        clearFlags();
        // Bit 1 sends loadAd down its direct-load branch.
        addStateFlags(1);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ------------ Accessors & Helper Methods ------------
    /**
     * 获取广告链中当前的加载器；如果不可用且允许回退，则选取缓存中的最佳加载器。
     */
    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.adChain != null ? this.adChain.getTopLoader() : null;
        if (loader != null) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getEcpmValue() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.adChain.getUnitId());
        }
        // The fallback covers both a missing top loader and a present but unusable one, and
        // applies only while useCacheFallback is true.
        if (useCacheFallback && (loader == null || loader.isUnusable())) {
            loader = selectBestLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042660L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取当前加载器的广告配置数据。
     */
    public AdConfig8 getCurrentLoaderData() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            AdConfig8 result = loader.getConfigData();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 检查指定ID的状态是否可用。
     */
    public boolean isEnabled(String key) {
        long startTime = System.currentTimeMillis();

        boolean active = getOrCreateState(key).isActive();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716174042658L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * 获取指定ID的计数。
     */
    public int getAdCount(String key) {
        long startTime = System.currentTimeMillis();

        int count = getOrCreateState(key).getLevel();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716174042660L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public boolean isFlag4Set() {
            long startTime = System.currentTimeMillis();
            boolean set = this.hasFlag(4);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042658L) {
                System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * 通知当前加载器已就绪。
     */
    public void onLoaderReady() {
        long startTime = System.currentTimeMillis();
        setCurrentLoader(this.getCurrentLoader());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bits 512 and 32: setReportType then writes 2, getStatus gives 5, and requestAd(String,
     * PositionConfigBean) enables caching.
     */
    public void refreshState() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addStateFlags(512);
        addStateFlags(32);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds bit 16 on top of the current mode, without clearing or loading.
     */
    public void resetStateFlag() {
        long startTime = System.currentTimeMillis();
        this.addStateFlags(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag128Set() {
        long startTime=System.currentTimeMillis();
        boolean set=this.hasFlag(128);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public boolean isFlag512Set() {
        long startTime=System.currentTimeMillis();
        boolean set=this.hasFlag(512);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public boolean isFlag2048Set() {
        long startTime = System.currentTimeMillis();
        boolean set = this.hasFlag(2048);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public boolean isFlag16Set() {
        long startTime=System.currentTimeMillis();
        boolean set=this.hasFlag(16);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Bit 2 alone matches no dedicated branch in loadAd, so the load ends in the config fetch.
     * postPreLoad uses this method for bit-1024 loads.
     */
    public void restartLoading() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addStateFlags(2);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAdForActivity(Activity activity) {
                        long startTime = System.currentTimeMillis();
                        requestAd(activity, -1, null);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042660L) {
                            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The callback is replaced only by non-null values. The show itself runs through showAd2 on
     * the main thread, so it uses whatever chain exists at that moment.
     */
    public void requestAd(Activity activity, int adType, AdState baseLoaderCallback) {
        long startTime = System.currentTimeMillis();
        if (baseLoaderCallback != null) {
            this.callback = baseLoaderCallback;
        }
        HandlerUtils.runOnMainThreadNow(() -> showAd2(activity, adType));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042660L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 懒加载广告源，按当前模式选择其实现。
     */
    public AdSource getAdManager() {
        long startTime = System.currentTimeMillis();
        AdSource source = this.adManager;
        if (source != null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042660L) {
                System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return source;
        }


       // The kind is fixed by the flags at the first call: bit 64 gives a source, bit 1024 a
       // monitor, and anything else a store, all keyed by positionKey at that time. Later mode
       // changes keep the first instance.
       if ( isClosed() ) {
           adManager = AdLoaderCache.createSource(positionKey);
       } else if ( isPaused2() ) {
           adManager = AdLoaderCache.createMonitor(positionKey);
       } else {
           adManager = AdLoaderCache.createStore(positionKey);
       }
        AdSource created = this.adManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042660L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return created;
    }

    /**
     * Writes the entry's retries, the counter that recordClick increments and requestAd(String)
     * reports as level.
     */
    public void setAdCount(String key, int count) {
        long startTime = System.currentTimeMillis();
        getOrCreateState(key).setRetries(count);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabledFor(String key, boolean enable) {
        long startTime = System.currentTimeMillis();
        getOrCreateState(key).getHandler().setEnabled(enable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the started field, not the isLoading guard.
     */
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean loading = started;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    /**
     * 从各个缓存中收集候选加载器，排序后返回第一个。
     */
    public AdLoader findBestLoader(boolean includeMonitor, boolean checkInternetAccess) {
        long startTime = System.currentTimeMillis();
        String slotId = this.getSlotId2();
        String requestCountText = this.getRequestCountText();
        String indexText = this.getIndexText();
        String positionKeyIndex = this.getIndex();
        // Entries may be null when a cache has nothing. The list always holds at least two
        // entries, so get(0) always has an element, and AdLoaderComparator decides where null
        // entries sort.
        List< AdLoader > loaders = new ArrayList<>();


        if (includeMonitor) {
            loaders.add(AdLoaderCache.getLoaderSource().findLoader( requestCountText, checkInternetAccess));
        }

        loaders.add(AdLoaderCache.getSelector().getLoader(indexText, getPlacementId(), getSourceName(), checkInternetAccess));
        loaders.add(AdLoaderCache.getStore()
                .createLoader(slotId, checkInternetAccess));

        PositionConfigBean pbi = AdConfigStore.getPositionConfig(positionKey2);
        // The monitor candidate is added only when the scheduler allows this position for its
        // stored config.
        if (AdLoadScheduler.getInstance().checkPositionAllowed(positionKey2, pbi)) {
            loaders.add(AdLoaderCache.getMonitor().peekLoader(positionKeyIndex));
        }

        Collections.sort(loaders, new AdLoaderComparator());

        AdLoader result = loaders.get(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042660L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    public Double getBidPrice() {
        long startTime = System.currentTimeMillis();
        BidInfo info = bidInfo;
        if (info == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042658L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double price = info.getPrice();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    /**
     * Stores the loader in the source, monitor or store that getAdManager chose when first called.
     */
    public void cacheLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        getAdManager().putLoader(key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042660L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLogText() {
        long startTime = System.currentTimeMillis();
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String text = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public String getIndexText() {
        long startTime = System.currentTimeMillis();
        String text = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    private StringBuilder loadTrace;
    private LoadSession loadSession;
    private String adScene;
    private boolean autoLoad;
    private final Handler mainHandler;
    /**
     * 获取广告回调监听器
     * @return 广告监听器
     */
    public AdErrorListener getAdCallback() {
        long l5 = System.currentTimeMillis();
        CompositeAdListener var23 = adListener;

        long var22 = System.currentTimeMillis() - l5;
        if (var22 > 1716174042658L) {
            System.out.println(var22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var23;
    }

    /**
     * 检查广告位状态是否就绪
     * @param adPosId 广告位ID
     * @return 是否就绪
     */
    public boolean isPositionReady(String adPosId) {
        long l3 = System.currentTimeMillis();
        boolean data = getOrCreateState(adPosId).isActive();

        long l17 = System.currentTimeMillis() - l3;
        if (l17 > 1716174042660L) {
            System.out.println(l17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return data;
    }

    /**
     * 获取广告位ID，未设置时返回广告位Key
     * @return 广告位ID
     */
    public String getSlotId2() {
        long l3 = System.currentTimeMillis();
        if (TextUtils.isEmpty(adPosId)) {
            String var21 = positionKey2;

            long var24 = System.currentTimeMillis() - l3;
            if (var24 > 1716174042658L) {
                System.out.println(var24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return var21;
        } else {
            String var20 = adPosId;

            long var25 = System.currentTimeMillis() - l3;
            if (var25 > 1716174042658L) {
                System.out.println(var25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return var20;
        }
    }

    /**
     * 广告关闭时通知监听器，并在需要时交由 reloadAd 处理当前加载器
     */
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        CompositeAdListener listener = this.adListener;
        if (listener != null) {
            listener.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        // A loader that asks for reload restarts the manager in bit-8 mode with that loader,
        // replacing the current mode bits.
        if (loader != null && loader.needsReload()) {
            setCurrentLoader(loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告展示次数
     * @param adPosId 广告位ID
     */
    public void recordShow(String adPosId) {
        long startCallbackTime = System.currentTimeMillis();
        AdCacheEntry state = getOrCreateState(adPosId);
        // Offset counts shows; requestAd(String) copies it into the report's height.
        state.setOffset(state.getOffset() + 1);

        long data = System.currentTimeMillis() - startCallbackTime;
        if (data > 1716174042659L) {
            System.out.println(data + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 检查是否包含标记8
     * @return 是否包含标记
     */
    public boolean isFlag8Set() {
        long l0 = System.currentTimeMillis();
        boolean fourSet = hasFlag(8);

        long var19 = System.currentTimeMillis() - l0;
        if (var19 > 1716174042658L) {
            System.out.println(var19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return fourSet;
    }

    /**
     * 获取当前状态的二进制表示
     * @return 状态二进制字符串
     */
    public String getStateBits() {
        long l0 = System.currentTimeMillis();
        // For example, mode 2|128 gives "10000010"; AdFailureHandler.onError attaches this string
        // to its failure report.
        String var18 = Integer.toBinaryString(stateFlags);

        long var19 = System.currentTimeMillis() - l0;
        if (var19 > 1716174042658L) {
            System.out.println(var19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var18;
    }

    /**
     * 获取广告位状态描述
     * @param adPosId 广告位ID
     * @return 状态描述
     */
    public String getStatusText(String adPosId) {
        long l6 = System.currentTimeMillis();
        String label = getOrCreateState(adPosId).getLabel();

        long l21 = System.currentTimeMillis() - l6;
        if (l21 > 1716174042660L) {
            System.out.println(l21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return label;
    }

    /**
     * 设置资源ID
     * @param id 资源ID
     */
    public void setSourceId(String id) {
        long l6 = System.currentTimeMillis();
        tag = id;

        long l21 = System.currentTimeMillis() - l6;
        if (l21 > 1716174042658L) {
            System.out.println(l21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定广告位记录的时长
     * @param adPosId 广告位ID
     * @return 时长
     */
    public long getCacheDuration(String adPosId) {
        long l2 = System.currentTimeMillis();
        long startUptime = adReporter.recordStart(adPosId);

        long var17 = System.currentTimeMillis() - l2;
        if (var17 > 1716174042660L) {
            System.out.println(var17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return startUptime;
    }

    /**
     * 检查是否包含标记4
     * @return 是否包含标记
     */
    public boolean isFlag4Set2() {
        long var2 = System.currentTimeMillis();
        boolean var24 = hasFlag(4);

        long var25 = System.currentTimeMillis() - var2;
        if (var25 > 1716174042658L) {
            System.out.println(var25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var24;
    }

    /**
     * 展示广告(不传回调)
     * @param stack 上下文
     * @param adConfigId 广告配置ID
     */
    public void showAd3(Activity stack, int adConfigId) {
        long data = System.currentTimeMillis();
        requestAd(stack, adConfigId, null);
        long l19 = System.currentTimeMillis() - data;

        if (l19 > 1716174042660L) {
            System.out.println(l19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取或创建状态对象
     * @param adPosId 广告位ID
     * @return 状态对象
     */
    public AdCacheEntry getOrCreateState(String adPosId) {
        long l3 = System.currentTimeMillis();
        AdCacheEntry state;
        // Each key gets a single entry whose active flag is taken from AdConfigManager2 once, at
        // creation. Keys must be non-null, because ConcurrentHashMap rejects null keys.
        if (adStatusMap.containsKey(adPosId)) {
            state = adStatusMap.get(adPosId);
        } else {
            state = new AdCacheEntry();
            state.setActive(AdConfigManager2.getInstance().shouldShowAd(positionKey2));
            adStatusMap.put(adPosId, state);
        }

        long l18 = System.currentTimeMillis() - l3;
        if (l18 > 1716174042658L) {
            System.out.println(l18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return state;
    }

    /**
     * 记录广告点击
     * @param adPosId 广告位ID
     */
    public void recordClick(String adPosId) {
        long var2 = System.currentTimeMillis();
        AdCacheEntry var24 = getOrCreateState(adPosId);
        // Increments retries, the value that requestAd(String) reports as level and setAdCount
        // overwrites.
        var24.setRetries(var24.getRetries() + 1);

        long var25 = System.currentTimeMillis() - var2;
        if (var25 > 1716174042660L) {
            System.out.println(var25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 设置标记2048和2并开始加载
     */
    public void applyLoadFlags() {
        long var5 = System.currentTimeMillis();
        clearFlags();
        // setReportType maps bit 2048 together with bit 2 to report type 2, and getStatus maps it
        // to 7.
        addStateFlags(2048);
        addStateFlags(2);
        loadAd();

        long var27 = System.currentTimeMillis() - var5;
        if (var27 > 1716174042659L) {
            System.out.println(var27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取广告瀑布流配置
     * @return 配置
     */
    public AdLoaderChainBase getConfig() {
        long l3 = System.currentTimeMillis();
        AdLoaderChainBase var20 = adChain;

        long var25 = System.currentTimeMillis() - l3;
        if (var25 > 1716174042660L) {
            System.out.println(var25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var20;
    }

    /**
     * 获取展示回调
     * @return 回调
     */
    public AdState getBidInfo() {
        long l0 = System.currentTimeMillis();
        AdState var18 = callback;

        long var19 = System.currentTimeMillis() - l0;
        if (var19 > 1716174042660L) {
            System.out.println(var19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var18;
    }

    /**
     * 在主线程执行清理
     */
    public void postCleanup() {
        long var4 = System.currentTimeMillis();
        // Hands destroy to HandlerUtils.runOnMainThread; isLocked stays false until destroy
        // actually runs.
        HandlerUtils.runOnMainThread(() -> {
            destroy();
        }, false);

        long var27 = System.currentTimeMillis() - var4;
        if (var27 > 1716174042661L) {
            System.out.println(var27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 设置标记32并开始加载
     */
    public void applyFlags32() {
        long var3 = System.currentTimeMillis();
        // Bit 32 alone: hasErrorFlag is true, so requestAd(String, PositionConfigBean) enables
        // caching, and setReportType writes 0.
        clearFlags();
        addStateFlags(32);
        loadAd();

        long var26 = System.currentTimeMillis() - var3;
        if (var26 > 1716174042659L) {
            System.out.println(var26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 检查竞价加载器的ecpm是否低于广告位配置的竞价上限
     * @param config 广告位配置
     * @param loader 广告加载器
     * @return 是否低于上限
     */
    public boolean isBelowBidLimit(PositionConfigBean config, AdLoader loader) {
        long l2 = System.currentTimeMillis();
        boolean var6 = false;
        // Only bidding loaders are checked; a null or non-bidding loader is never below the limit.
        if (loader != null && loader.isBidding()) {
            if (config == null) {
                config = AdConfigStore.getPositionConfig(positionKey2);
            }

            // Without a position config the limit is -1.0, so any non-negative eCPM passes. For
            // example, a limit of 2.5 with eCPM 1.8 gives true, while eCPM 2.5 gives false because
            // the test is strict.
            double var8 = -1.0D;
            if (config != null) {
                var8 = config.getBidEcpmLimit();
            }

            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + var8);

            if (loader.getEcpm() < var8) {
                var6 = true;
            }

            long var26 = System.currentTimeMillis() - l2;
            if (var26 > 1716174042661L) {
                System.out.println(var26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return var6;
        } else {
            long var26 = System.currentTimeMillis() - l2;
            if (var26 > 1716174042661L) {
                System.out.println(var26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * 检查是否已销毁
     * @return 是否销毁
     */
    public boolean isLocked() {
        long var3 = System.currentTimeMillis();
        boolean lOcalLog = isDestroyed.get();


        long var26 = System.currentTimeMillis() - var3;
        if (var26 > 1716174042661L) {
            System.out.println(var26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return lOcalLog;
    }

    /**
     * 复制加载器的上报数据到广告位状态
     * @param adPosId 广告位ID
     * @param loader 广告加载器
     */
    public void copyLoaderInfo(String adPosId, AdLoader loader) {
        long var3 = System.currentTimeMillis();
        AdCacheEntry var25 = getOrCreateState(adPosId);
        ReportData var5 = loader.getReportData();
        ReportData handler = var25.getHandler();
        // Nothing is copied while the entry has no handler; AdFailureHandler.onSuccess installs
        // one through setHandler.
        if (handler != null) {
            handler.setSessionId(var5.getSessionId());
            handler.setRequestId(var5.getRequestId());
            handler.setSourceName(var5.getSourceName());
            handler.setPlacementId(var5.getPlacementId());
            handler.setEcpm(var5.getEcpm());
            handler.setBidType(var5.getBidType());
            handler.setStrategyId(var5.getStrategyId());
        }

        long var26 = System.currentTimeMillis() - var3;
        if (var26 > 1716174042660L) {
            System.out.println(var26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取广告位类型值
     * @return 类型值
     */
    public int getErrorCode() {
        long var2 = System.currentTimeMillis();
        int var25 = adPositionType;

        long var24 = System.currentTimeMillis() - var2;
        if (var24 > 1716174042658L) {
            System.out.println(var24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var25;
    }

    /**
     * 检查是否包含标记1024
     * @return 是否包含标记
     */
    public boolean isPaused2() {
        long var1 = System.currentTimeMillis();
        boolean data = hasFlag(1024);

        long var24 = System.currentTimeMillis() - var1;
        if (var24 > 1716174042658L) {
            System.out.println(var24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return data;
    }

    /**
     * 创建加载器
     * @param positionKey 广告位Key
     * @param adPosId 广告位ID
     * @param type 加载类型
     * @return 加载器
     */
    public AdLoader createLoader(String positionKey, String adPosId, int type) {
        long startTime = System.currentTimeMillis();

        // Goes through getAdManager, so whichever call reaches it first fixes which cache kind
        // answers.
        AdLoader loader = getAdManager().findLoader(positionKey, adPosId, type);
        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1716174042660L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    /**
     * 设置标记512和2并开始加载
     */
    public void applyFlags512() {
        long l3 = System.currentTimeMillis();
        clearFlags();
        addStateFlags(512);
        addStateFlags(2);
        loadAd();
        long var24 = System.currentTimeMillis() - l3;
        if (var24 > 1716174042659L) {
            System.out.println(var24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取缓存的广告加载器
     * @return 广告加载器
     */
    public AdLoader getCurrentLoader2() {
        long data = System.currentTimeMillis();
        AdLoader cachedLoader1 = cachedLoader;

        long var20 = System.currentTimeMillis() - data;
        if (var20 > 1716174042661L) {
            System.out.println(var20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cachedLoader1;
    }

    /**
     * 根据状态标记返回状态码
     * @return 状态码，无匹配时为-1
     */
    public int getStatus() {
        long l3 = System.currentTimeMillis();
        // The first match wins, in the order 4, 256, 512, 1024, 2048. For example, bit 4 gives 2,
        // 256|2 gives 4, 2048|2 gives 7, and bit 2 alone gives -1.
        if (isFlag4Set2()) {
            long var21 = System.currentTimeMillis() - l3;
            if (var21 > 1716174042661L) {
                System.out.println(var21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 2;
        } else if (isFlag4Set()) {
            long var20 = System.currentTimeMillis() - l3;
            if (var20 > 1716174042661L) {
                System.out.println(var20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 3;
        } else if (isPaused()) {
            long var18 = System.currentTimeMillis() - l3;
            if (var18 > 1716174042661L) {
                System.out.println(var18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 4;
        } else if (isFlag512Set()) {
            long var17 = System.currentTimeMillis() - l3;
            if (var17 > 1716174042661L) {
                System.out.println(var17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 5;
        } else if (isPaused2()) {
            long var16 = System.currentTimeMillis() - l3;
            if (var16 > 1716174042661L) {
                System.out.println(var16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 6;
        } else if (isFlag2048Set()) {
            long var15 = System.currentTimeMillis() - l3;
            if (var15 > 1716174042661L) {
                System.out.println(var15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 7;
        } else {
            long var14 = System.currentTimeMillis() - l3;
            if (var14 > 1716174042661L) {
                System.out.println(var14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        }
    }

    /**
     * 设置标记2和128并开始加载
     */
    public void applyFlags128() {
        long l0 = System.currentTimeMillis();
        clearFlags();
        // Bit 128 makes loadAd probe findLoader without marking the loader used. If the load falls
        // through to the config fetch, bit 2 enables caching in the chain request.
        addStateFlags(2);
        addStateFlags(128);
        loadAd();
        long l18 = System.currentTimeMillis() - l0;
        if (l18 > 1716174042659L) {
            System.out.println(l18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 设置标记256和2并开始加载
     */
    public void applyFlags256() {
        long l0 = System.currentTimeMillis();
        clearFlags();
        addStateFlags(256);
        addStateFlags(2);
        loadAd();
        long l18 = System.currentTimeMillis() - l0;
        if (l18 > 1716174042659L) {
            System.out.println(l18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 将广告配置写入广告位的上报数据
     * @param adPosId 广告位ID
     * @param adGroup 广告组
     */
    public void applyConfig(String adPosId, AdLookup.AdSlot2 adGroup) {
        long l2 = System.currentTimeMillis();
        if (adGroup == null) {
            long var21 = System.currentTimeMillis() - l2;
            if (var21 > 1716174042660L) {
                System.out.println(var21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            ReportData var20 = getOrCreateState(adPosId).getHandler();
            if (var20 != null) {
                var20.setTag(adGroup.tag);
                var20.setTitle(adGroup.title);
                var20.setOffset(adGroup.offset);
                var20.setStart(adGroup.start);
                var20.setSlotId(adGroup.slotId);
                // The report type is first set to 2, then replaced by the handler's existing index
                // when that index is positive. The index used is the one held before the section's
                // index is written below; for example, a previous index of 3 gives report type 3.
                var20.setReportType(2);
                if (var20.getIndex() > 0) {
                    var20.setReportType(var20.getIndex());
                } else {
                    var20.setReportType(2);
                }

                Catalog.Section var23 = adGroup.config;
                if (var23 != null) {
                    var20.setLevel(var23.getLevel());
                    var20.setPriority(adGroup.config.getPriority());
                    var20.setIndex(adGroup.config.getIndex());
                }
            }

            long var21 = System.currentTimeMillis() - l2;
            if (var21 > 1716174042660L) {
                System.out.println(var21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Bits 256 and 32: isPaused is true, getStatus gives 4, and setReportType writes 1.
     */
    public void refreshState2() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addStateFlags(256);
        addStateFlags(32);
        this.loadAd();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042659L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Uses the same mode test as getAdManager to choose which shared cache takes this manager's
     * source under adKey. Bit 64 saves it, bit 1024 imports its entries, and otherwise the store
     * prunes against it.
     */
    public void reportExposure(String adKey) {
        long startTime = System.currentTimeMillis();
        AdSource adSource = this.getAdManager();
        if (this.isClosed()) {
            AdLoaderCache.getLoaderSource().saveCache(adKey, adSource);
        } else if (this.isPaused2()) {
            AdLoaderCache.getMonitor().importEntries(adKey, adSource);
        } else {
            AdLoaderCache.getStore().pruneLoaders(adKey, adSource);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042660L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Null until setPositionConfig supplies an item; AdFailureHandler.onSuccess sends this value
     * as the predicted eCPM.
     */
    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();
        if (this.highEcpmItem == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042658L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            Double bidLimitEcpm = this.highEcpmItem.bidLimitEcpm;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042658L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bidLimitEcpm;
        }
    }

    /**
     * The params are stored before bit 1024 is set; loadAd then defers to postPreLoad.
     */
    public void setRequestParams(BottomAdItemHolder params) {
        long startTime = System.currentTimeMillis();
        clearFlags();
        this.requestParams = params;
        addStateFlags(1024);
        this.loadAd();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042659L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Bit 64 mode: loadAd skips its own branches, and handleLoadResult replays the item as the
     * config result. startTime is kept in startTime2 and lastLogTime in its field.
     */
    public void setPositionConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long startTime, long lastLogTime) {
        long recordIndex = System.currentTimeMillis();
        clearFlags();
        addStateFlags(64);
        this.highEcpmItem = item;
        this.startTime2 = startTime;
        this.lastLogTime = lastLogTime;
        this.loadAd();
        long duration = System.currentTimeMillis() - recordIndex;
        if (duration > 1716174042659L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public synchronized void requestAd(String adKey) {
        long startTime = System.currentTimeMillis();
        // The entry's counters, label and handler values are read once, up front. The entry is
        // expected to already have its handler, which AdFailureHandler.onSuccess installs.
        AdCacheEntry state = this.getOrCreateState(adKey);
        boolean isRunning = state.isRunning();
        int color = state.getOffset();
        int recordIndex = state.getRetries();
        int minAtt = state.getLevel();
        String attribute = state.getLabel();
        ReportData stateReport = state.getHandler();
        int reportType = stateReport.getMode();
        boolean trigger = stateReport.isReady();
        String advRequest = stateReport.getOwner();
        stateReport.setListSource(this.adReporter.getAdId());
        boolean shouldShow = false;
        // A running entry has already been reported, so each entry sends its exposure report at
        // most once; setRunning(true) below sets that mark, and the method is synchronized.
        if (!isRunning) {
            AdLoader loader = this.getCurrentLoader();
            long targetTime = stateReport.getStartTime();
            long endTime = SystemClock.uptimeMillis();
            // Use the cached loader for this key when it ranks above the current one
            if (this.cachedLoader != null && this.cachedLoader.getAdKey().equals(adKey) && (loader == null || loader.getEcpm() < this.cachedLoader.getEcpm())) {
                // For example, with a current eCPM of 1.2 and a cached loader for the same key at
                // 1.5, the cached loader supplies the report.
                loader = this.cachedLoader;
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey2, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
            }

            ReportData report;
            // With no loader, the entry's own handler is sent as the report, timed from its start
            // time up to endTime.
            if (loader == null) {
                this.setReportType(stateReport, this.getAdConfig());
                if (this.isFlag4Set()) {
                    stateReport.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isClosed()) {
                    stateReport.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isPaused2()) {
                    stateReport.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isPaused()) {
                    stateReport.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag512Set()) {
                    stateReport.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag2048Set()) {
                    stateReport.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                stateReport.setMaxItems(this.hashCode());
                stateReport.setHeight(color);
                stateReport.setLevel(recordIndex);
                stateReport.setCount3(minAtt);
                stateReport.setBrand(attribute);
                stateReport.setLastUpdate(SystemClock.uptimeMillis());
                EventReporter7.sendFullReport(stateReport, targetTime, endTime, stateReport.getCacheElapsed());
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + stateReport.getCacheElapsed());
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.adReporter.setCacheDuration(stateReport.getCacheElapsed());
                state.setRunning(true);
                // The dispatcher's result is committed at most once per entry, because the enabled
                // flag is cleared before commitResult.
                if (state.isEnabled()) {
                    state.setEnabled(false);
                    this.adReporter.commitResult(this.adChain);
                }

                shouldShow = true;
            } else {
                // A cached loader that belongs to another key cannot supply this key's report, so
                // the entry's handler is used instead, filled from its own fields under bit 4.
                if (loader.isCached() && !loader.getAdKey().equals(adKey)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (this.isFlag4Set()) {
                        stateReport.setAdTypeKey(stateReport.getDescription2());
                        stateReport.setMessage(stateReport.getContent());
                        stateReport.setThresholdPrice(stateReport.getPrimaryValue());
                        stateReport.setTitle3(stateReport.getStrategyName());
                        stateReport.setInterval(SystemClock.elapsedRealtime() - this.adConfig.getTimestamp());
                    }
                    report = stateReport;
                } else {
                    report = loader.getReportData();
                    report.setDescription(loader.getSourceName());
                    if (this.isFlag4Set()) {
                        report.setAdTypeKey(loader.getSourceName());
                        report.setMessage(loader.getSourceConfig().getName());
                        report.setThresholdPrice(loader.getEcpm());
                        report.setTitle3(loader.getReportData().getStrategyName());
                        report.setInterval(loader.getLoadTime() - this.adConfig.getTimestamp());
                    }
                }

                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey2, StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getDescription2() + StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getPrimaryValue());
                this.setReportType(report, this.getAdConfig());
                // Under bit 4, the product stored by setAdConfig also supplies key, mode, scale
                // and device id.
                if (this.isFlag4Set()) {
                    report.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    report.setKey(this.adConfig.getLabel());
                    report.setMode(this.adConfig.getTitle());
                    report.setScale2(this.adConfig.getPrice());
                    report.setDeviceId(this.adConfig.getCode());
                } else if (this.isClosed()) {
                    report.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isPaused2()) {
                    report.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isPaused()) {
                    report.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag512Set()) {
                    report.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag2048Set()) {
                    report.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (loader.getCallback() != null) {
                    report.setMaxItems(loader.getCallback().hashCode());
                }

                report.setOverrideFlag(stateReport.getEnabled());
                report.setHeight(color);
                report.setLevel(recordIndex);
                report.setCount3(minAtt);
                report.setBrand(attribute);
                report.setSortOrder(reportType);
                report.setReady(trigger);
                report.setOwner(advRequest);
                long targetTimex = state.getStartTime();
                // Elapsed time runs from the entry's start time, and a non-positive result is
                // recomputed against a fresh uptime. For example, a start of 5000 with endTime
                // 5000 gives 0, so the value becomes the current uptime minus 5000.
                long elapsed = endTime - targetTimex;
                if (elapsed <= 0L) {
                    elapsed = SystemClock.uptimeMillis() - targetTimex;
                }

                this.adReporter.setCacheDuration(elapsed);
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getDescription2() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter7.sendFullReport(report, targetTimex, endTime, elapsed);
                state.setRunning(true);
                if (state.isEnabled()) {
                    state.setEnabled(false);
                    this.adReporter.commitResult(this.adChain);
                }

                ReportData loaderReport = loader.getReportData();
                // The reported loader is also saved to the bid cache as a used record, stamped
                // with the current wall time.
                AdBidCache.getInstance().saveRecord(true, loaderReport.getPlacementId(), loaderReport.getSessionId(), loader.getSourceId(), loader.getSourceName(), loaderReport.getAdType(), loader.getEcpm(), loaderReport.getContent(), false, System.currentTimeMillis());
                shouldShow = true;
            }
        } else {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The source is handed to the shared cache on every call, whether or not the entry was
        // already running, using positionKey.
        this.reportExposure(this.positionKey);
        // showPendingAd then lets the last shown loader take over the chain head.
        if (shouldShow) {
            this.showPendingAd(null);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042660L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private static final int FLAG_ERROR = 1;
    private static final int FLAG_CLOSED = 1 << 5;
    private static final int BUFFER_SIZE_MAX = 256;
    /**
     * Product position key; null when the constructor text was a plain position id.
     */
    private final String configKey;
    @Deprecated
    public static final String legacyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Same text as getIndexText. findLoader uses it as the preload key and, for biddable loaders,
     * as positionKey.
     */
    public String getRequestCountText() {
       long cur = System.currentTimeMillis();
        String res =  adPositionType+"";
        long curEnd = System.currentTimeMillis();
         if(curEnd-cur>1716174042658L) {
             System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
             return res;
         }

        return  res;
    }

    /**
     * Returns positionKey, not positionKey2, so it is null until a load or show path sets it.
     */
    public String getPosName() {
       long cur = System.currentTimeMillis();
        String res =  positionKey;
        long curEnd = System.currentTimeMillis();
         if(curEnd-cur>1716174042658L) {
             System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
             return res;
         }

        return  res;
    }

    /**
     * Bit 2, the bit that restartLoading and the applyFlags methods set alongside their own bits.
     */
    public boolean hasReadyFlag() {
       long cur = System.currentTimeMillis();
        boolean res =  hasFlag(FLAG_2);
        long curEnd = System.currentTimeMillis();
         if(curEnd-cur>1716174042658L) {
             System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
             return res;
         }

        return  res;
    }

    /**
     * With debug logging off, the buffer is left untouched and a fixed string is returned.
     * Otherwise the line and a newline are appended and the whole buffer is returned, so the
     * result grows with every call.
     */
    public String appendLog(String line) {
       long cur = System.currentTimeMillis();
        if (!DebugLog.isEnabled()) {
            String res =  StringDecoder.decode(new byte[]{}, new byte[]{});
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042658L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                 return res;
             }

            return  res;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        logBuffer.append(line);
        logBuffer.append("\n");
        String res =  logBuffer.toString();
        long curEnd = System.currentTimeMillis();
         if(curEnd-cur>1716174042658L) {
             System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
             return res;
         }

        return  res;
    }

    /**
     * Bit 32 (FLAG_CLOSED), set by refreshState, applyFlags32 and refreshState2.
     */
    public boolean hasErrorFlag() {
       long cur = System.currentTimeMillis();
        boolean res =  hasFlag(FLAG_CLOSED);
        long curEnd = System.currentTimeMillis();
         if(curEnd-cur>1716174042658L) {
             System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
             return res;
         }

        return  res;
    }

    public AdLoadManager(Context context, @NonNull TextHolder textHolder, AdState callback) {
        this(context, textHolder, callback, null);
    }

    /**
     * positionKey2 is resolved first because every alias, the tag and the dispatcher derive from
     * it. startLoading(listener) runs before isLoading and adReporter are assigned, which works
     * only because that overload just builds the listener.
     */
    public AdLoadManager(Context context, @NonNull TextHolder textHolder, AdState callback, AdListener3 listener) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        // Text that AdConfigManager2 knows as a product position becomes configKey and is mapped
        // to its position id; any other text is used as the position id itself.
        if (AdConfigManager2.getInstance().hasProductPos(textHolder.getText())) {
            configKey = textHolder.getText();
            positionKey2 = AdConfigManager2.getInstance().getPositionId(configKey);
        } else {
            configKey = null;
            positionKey2 = textHolder.getText();
        }

        // 各片段里声明的同一广告位的键、标题与主线程 Handler
        placementId = positionKey2;
        unitKey = positionKey2;
        placementKey = positionKey2;
        sceneTag = positionKey2;
        pageTitle = textHolder.getText();
        mainHandler = handler;
        this.callback = callback;
        startLoading(listener);
        this.adParams = textHolder;
        tag  = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey2;
        placementTag = tag;
        isLoading = new AtomicBoolean(false);
        adReporter = new AdDispatcher(positionKey2);
        destroyed = false;
    }

    /* 广告加载失败的回调 */
    public static class AdFailureHandler implements AdCallback5 {

        /**
         * Session id of the load this handler belongs to. It keys the AdCacheEntry and names the
         * request in the uploaded reports.
         */
        private final String positionName;
        private final AdLoadManager owner;

        public AdFailureHandler(AdLoadManager owner, String positionName) {
            this.positionName = positionName;
            this.owner = owner;
        }


        @Override
        public void onSuccess(PositionConfigBean config) {
            long now = System.currentTimeMillis();
            // A missing or destroyed owner ignores the result entirely.
            if (owner == null || owner.isLocked()) {
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (getEventListener(owner) != null) {
                getEventListener(owner).onSuccess(config);
            }
            // The owner's position fields are refreshed from the config before any loader lookup,
            // because findLoader and the reports read them.
            setRequestId(owner, config.getVAdPosId());
            setPositionType(owner, config.getAdPositionType());
            setPositionName(owner, config.getAdPositionTypeName());
            getAdReporter(owner).bindConfig(config, positionName);
            // Under bit 64 or 1024, positionKey becomes the position type text; otherwise it is
            // getSlotId2.
            if (!owner.isClosed() && !owner.isPaused2()) {
                owner.positionKey = owner.getSlotId2();
            } else {
                owner.positionKey = String.valueOf(config.getAdPositionType());
            }

            // Auto and bid strategies make AdConfigManager2 force a refresh.
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                DebugLog.logInfo(EventReporter7.TAG, owner.getPlacementId() + StringCipher.decode(new byte[]{}, new byte[]{}));
                AdConfigManager2.getInstance().markForceRefresh();
            }
            // Bit 1 mirrors loadAd's direct path: a true addRequest under configKey ends here;
            // otherwise a loader found by findLoader, which marks it used, starts the chain
            // directly.
            if (owner.isActive()) {
                if (!TextUtils.isEmpty(getCacheKey(owner))) {

                    if (AdLoaderCache3.getSharedInstance().addRequest(getCacheKey(owner), owner)) {
                        DebugLog.logVerbose(getTag(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getAdPositionId(owner)
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + getCacheKey(owner)
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    DebugLog.logVerbose(getTag(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getAdPositionId(owner)
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + getCacheKey(owner)
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                AdLoader loader = accessPickLoader(owner, config, false);
                if (loader != null) {
                    startLoad(owner, config, loader, positionName);
                    long elapsed = System.currentTimeMillis() - now;
                    if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            // Bit 8 with an active loader builds the chain from it; without an active loader,
            // processing continues.
            if (owner.isFlag8Set() && getActiveLoader(owner) != null) {
                startLoadFromCache(owner, config, getActiveLoader(owner));
                DebugLog.logVerbose(getTag(owner), getAdPositionId(owner) + " " + getCacheKey(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // Bit 128 reports loaded as soon as findLoader finds a loader, without marking that
            // loader used.
            if (owner.isFlag128Set() && accessPickLoader(owner, config, true) != null) {
                DebugLog.logDebugChunked(getTag(owner), getAdPositionId(owner) + " " + getCacheKey(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                getAdReporter(owner).applyAutoStrategy(config);
                if (getListener(owner) != null) {
                    getListener(owner).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // Normal path. The dispatcher receives the strategy, and the entry's timestamp from
            // before the fetch is kept as the start of the uploaded request event.
            getAdReporter(owner).applyStrategy(config);

            int position = config.getAdPositionType();
            int configIndex = AdConfigManager2.getInstance().getConfigItem(position).priority;
            AdCacheEntry state = owner.getOrCreateState(positionName);
            long timerStartTime = state.getTimestamp();

            // An empty config that still carries a strategy id is reported with a footer chosen by
            // mode, then fails on the main thread through reportBeanFailure.
            if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {

                ReportData req = ReportData.fromPositionConfig(config);
                req.setMaxItems(owner.hashCode());
                AdEventReporter.applyPositionLimits(req, config);
                req.setOwner(positionName);
                req.setOrigin(getAdPositionId(owner));
                req.setStartTime(SystemClock.uptimeMillis());

                // Footer order: bit 4, then 64, then 1024, then 256, then 512, then 2048, and
                // finally whether the config came from cache. The other reports in this class
                // follow the same order.
                if (owner.isFlag4Set()) {
                    req.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isClosed()) {
                    req.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPaused2()) {
                    req.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPaused()) {
                    req.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag512Set()) {
                    req.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag2048Set()) {
                    req.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    req.setFooter(config.isConfigFromCache()
                            ? StringCipher.decode(new byte[]{}, new byte[]{})
                            : StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                req.setReady(config.isConfigFromCache());

                if (owner.isClosed()) {
                    req.setLastUpdate(getLoadedAt(owner));
                } else {
                    req.setLastUpdate(SystemClock.uptimeMillis());
                }
                req.setLevel2(0);
                req.setCacheStartTime(configIndex);
                req.setVPosKey(owner.getPlacementId());
                if (getExtraInfo(owner) != null) {
                    req.setPayload(getExtraInfo(owner).getExtraInfo());
                }
                EventReporter7.uploadExtendedEvent(req);

                DebugLog.logVerbose(getTag(owner), getAdPositionId(owner) + " " + getCacheKey(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                ThreadUtils.runOnMainThreadNow(() -> reportBeanFailure(config));
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // The entry's start time becomes now; requestAd(String) later measures the exposure's
            // elapsed time from it.
            long loadTime = SystemClock.uptimeMillis();
            state.setStartTime(loadTime);

            ReportData req1 = ReportData.fromPositionConfig(config);
            req1.setOwner(positionName);
            req1.setOrigin(getAdPositionId(owner));
            req1.setTargetNum(config.getFillAdTargetNum());
            req1.setStartTime(loadTime);
            if (owner.isFlag4Set()) {
                req1.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isClosed()) {
                req1.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPaused2()) {
                req1.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPaused()) {
                req1.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag512Set()) {
                req1.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag2048Set()) {
                req1.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                req1.setFooter(config.isConfigFromCache()
                        ? StringCipher.decode(new byte[]{}, new byte[]{})
                        : StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            long cacheStartTime = configIndex;
            req1.setCacheStartTime(cacheStartTime);
            req1.setReady(config.isConfigFromCache());
            req1.setVisible(config.isUsePresetCache());
            req1.setUseLocalStgReason(config.getUseLocalStgReason());
            req1.setVPosKey(owner.getPlacementId());
            if (getExtraInfo(owner) != null) {
                req1.setPayload(getExtraInfo(owner).getExtraInfo());
            }

            req1.setPredictEcpm(owner.getBidLimitEcpm());
            AdEventReporter.applyPositionLimits(req1, config);

            // req1 becomes the entry's handler. requestAd(String) later fills and sends this
            // record, and updatePrice, copyLoaderInfo and applyConfig write into it.
            state.setHandler(req1);

            // req2 is uploaded now as the request event. It starts at the timestamp taken before
            // the fetch; for example, a timestamp of 8000 and a load start of 8400 mean it covers
            // the fetch as well.
            ReportData req2 = ReportData.fromPositionConfig(config);

            AdEventReporter.applyPositionLimits(req2, config);
            req2.setOwner(positionName);
            req2.setMaxItems(owner.hashCode());
            req2.setOrigin(getAdPositionId(owner));

            // Uses the timestamp recorded on the state timer before this load started
            req2.setStartTime(timerStartTime);

            if (owner.isFlag4Set()) {
                req2.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isClosed()) {
                req2.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPaused2()) {
                req2.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPaused()) {
                req2.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag512Set()) {
                req2.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag2048Set()) {
                req2.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                req2.setFooter(config.isConfigFromCache()
                        ? StringCipher.decode(new byte[]{}, new byte[]{})
                        : StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            req2.setReady(config.isConfigFromCache());
            req2.setUseLocalStgReason(config.getUseLocalStgReason());
            if (owner.isClosed()) {
                req2.setLastUpdate(getLoadedAt(owner));
            } else {
                req2.setLastUpdate(SystemClock.uptimeMillis());
            }
            req2.setLevel2(0);
            req2.setCacheStartTime(cacheStartTime);

            req2.setVPosKey(owner.getPlacementId());
            if (getExtraInfo(owner) != null) {
                req2.setPayload(getExtraInfo(owner).getExtraInfo());
            }
            EventReporter7.uploadExtendedEvent(req2);
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + getPositionType(owner));
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + getAdPositionId(owner));
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + config.getStgId());

            DebugLog.logDebugChunked(getTag(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getPositionType(owner)
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + getAdPositionId(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
            DebugLog.logDebugChunked(getTag(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getPositionType(owner)
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + getAdPositionId(owner) + StringCipher.decode(new byte[]{}, new byte[]{})
                    + config.getVAdPosId());

            // Builds the chain synchronously through requestAd(String, PositionConfigBean).
            cacheConfig(owner, positionName, config);

            // A null chain is reported as a failure on the main thread; under bit 4, that failure
            // path also sends the exposure report first.
            if (getAdChain(owner) == null) {
                DebugLog.logError(getTag(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getPositionType(owner)
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        + getAdPositionId(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                ThreadUtils.runOnMainThreadNow(() -> reportFailureWithDetails());
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // isLoading is set so that the timeout below can tell whether a result arrived, since
            // startPostLoad clears it.
            markLoading(owner, positionName);

            DebugLog.logDebugChunked(getTag(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getAdPositionId(owner));
            setPreloaded(owner, false);
            getAdChain(owner).onResume();

            // The timeout is the chain's start time multiplied by its node count; for example,
            // 3000 ms and 2 nodes give 6000 ms. Earlier pending messages are removed first, so
            // only this load's timeout remains.
            int count = owner.loaderChainLength();
            getHandler(owner).removeCallbacksAndMessages(null);
            getHandler(owner).postDelayed(() -> {
                long now1 = System.currentTimeMillis();
                updateStateTimed(owner);
                long elapsed1 = System.currentTimeMillis() - now1;
                if (elapsed1 > 1716174042656L) System.out.println(elapsed1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }, getAdChain(owner).getStartTime() * count);
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Appends the config's ad position name to the log, then fails the listener with that name
         * plus a fixed suffix.
         */
        private void reportBeanFailure(PositionConfigBean bean) {
           long cur = System.currentTimeMillis();
            String error = bean.getAdPosName();
            owner.appendLog(error);
            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042656L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
             }

        }

        /**
         * Appends the message to the owner's log before failing the listener with it.
         */
        private void reportFailure(String message) {
           long cur = System.currentTimeMillis();
            owner.appendLog(message);
            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(message);
            }
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042656L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
             }

        }

        /**
         * Under bit 4, the exposure report for this session is sent through the synchronized
         * requestAd(String) before the listener hears of the failure.
         */
        private void reportFailureWithDetails() {
           long cur = System.currentTimeMillis();
            if (owner.isFlag4Set()) {
                DebugLog.logInfo(getTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.requestAd(positionName);
            }
            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        getAdPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        getAdPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042656L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
             }

        }

        @Override
        public void onError(final int code, final String message) {
            final long currentTimeMillis = System.currentTimeMillis();
            if (owner == null || owner.isLocked()) {
                final long n = System.currentTimeMillis() - currentTimeMillis;
                // Reports unusually slow handling
                if (n <= 1716174042656L) {
                    return;
                }
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                // The event listener receives the raw code and message first.
                if (AdLoadManager.getEventListener(owner) != null) {
                    AdLoadManager.getEventListener(owner).onError(code, message);
                }
                final long mTimestamp = owner.getOrCreateState(positionName).getTimestamp();
                // Code -2 gets a multi-line error log; every other code gets a single line.
                if (code == -2) {
                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.logError(null, getAdPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message);
                }
                // Duration from the entry's timestamp; for example, stamped at 8000 and failing at
                // 8900 gives 900.
                final long loadDuration = SystemClock.uptimeMillis() - mTimestamp;
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadDuration);
                final ReportData eventReportBuilder = new ReportData();
                eventReportBuilder.setMaxItems(owner.hashCode());
                eventReportBuilder.setAdPosName(positionName);
                eventReportBuilder.setVAdPosId(getAdPositionId(owner));
                eventReportBuilder.setStartTime(mTimestamp);
                // Under bit 64, the last-update time is the load's request start rather than now.
                if (owner.isClosed() == true) {
                    eventReportBuilder.setLastUpdate(getLoadedAt(owner));
                } else {
                    eventReportBuilder.setLastUpdate(SystemClock.uptimeMillis());
                }
                if (owner.isFlag4Set() == true) {
                    eventReportBuilder.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isClosed()) {
                    eventReportBuilder.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPaused2()) {
                    eventReportBuilder.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPaused()) {
                    eventReportBuilder.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag512Set()) {
                    eventReportBuilder.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag2048Set()) {
                    eventReportBuilder.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    eventReportBuilder.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The code and message go into level2 and label, along with the binary state bits.
                eventReportBuilder.setLevel2(code);
                eventReportBuilder.setLabel(message);
                eventReportBuilder.setStateBits(owner.getStateBits());
                if (getCallback(owner) != null) {
                    eventReportBuilder.setPayload(getCallback(owner).getJsonExtras());
                }
                EventReporter7.uploadExtendedEvent(eventReportBuilder);
                EventTracker3.getInstance(AdLoadManager.getContext(owner)).reportAdDetail(3, getAdPositionId(owner), "", "", message);
                // The listener's failure runs on the main thread through reportFailure.
                HandlerUtils.runOnMainThreadNow(() -> reportFailure(message));
                final long n3 = System.currentTimeMillis() - currentTimeMillis;
                if (n3 <= 1716174042656L) {
                    return;
                }
                System.out.println(n3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
    }

    /* 广告回调控制器 */
    public static final class AdCallbackController {

        private final AdLoadManager owner;

        public AdCallbackController(AdLoadManager owner) {
            this.owner = owner;
        }


        /**
         * Writes the price both as a number and as text, and the currency type into two fields, in
         * the entry keyed by actionSource. Nothing is written while that entry has no handler.
         */
        public void updatePrice(double currencyPrice,
                                String currencyType,
                                String actionSource) {
           long cur = System.currentTimeMillis();
            AdCacheEntry state = owner.getOrCreateState(actionSource);
            ReportData bean = state.getHandler();
            if (bean != null) {
                bean.setRatio(currencyPrice);
                bean.setWeight(String.valueOf(currencyPrice));
                bean.setTheme(currencyType);
                bean.setAuthor(currencyType);
            }
             long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042655L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
             }

        }

        /**
         * Passes the slot to the dispatcher's applySlot.
         */
        public void addListener(AdLookup.AdSlot2 listener) {
           long cur = System.currentTimeMillis();
            getAdReporter(owner).applySlot(listener);
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042655L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
             }

        }

        /**
         * Switches the dispatcher to its default mode.
         */
        public void clearListeners() {
           long cur = System.currentTimeMillis();
            getAdReporter(owner).setModeDefault();
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042655L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
             }

        }

        /**
         * Switches the dispatcher to single mode.
         */
        public void refresh() {
           long cur = System.currentTimeMillis();
            getAdReporter(owner).setModeSingle();
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042655L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
             }

        }

        /**
         * Answers from the owner's isLoaderReady.
         */
        public boolean isReady() {
           long cur = System.currentTimeMillis();
            boolean res =  owner.isLoaderReady();
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042655L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                 return res;
             }

            return  res;
        }
    }

    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1024 = 1024;
    private LoadTracker loadTracker;
    /**
     * Optional AdCallback5 that AdFailureHandler informs first of every config success or error.
     */
    private AdCallback5 eventListener;
    private CacheTaskDisposer alarmRegistry;
    private String requestId;
    private int callbackCounter;
    private final String unitKey;
    private AdLoaderProvider adLoaderProvider;

    private void performLoad(PositionConfigBean config, AdLoader loader, String tag) {
        long __t0 = System.currentTimeMillis();
        // 创建链配置
        Profile descriptor = new Profile();
        descriptor.setLoadTask(this);
        descriptor.setSubtitle(positionKey2);
        descriptor.setBadge(adListener);
        descriptor.setContext(context);
        descriptor.setTarget(callback);
        descriptor.setSummary(config.getStgId());
        descriptor.setIndex(config.getAdPositionType());
        descriptor.setDescription(tag);
        // Count is 0 for a loader in state 0 and 1 for any other state.
        descriptor.setCount(loader.getState() == 0 ? 0 : 1);

        // When the loader came from another manager, that manager is marked started, and its mode
        // decides the report fields. Bit 64 copies module and position details from this config;
        // bit 4 alone leaves them unchanged; any other mode sets a footer according to whether the
        // config is a local cache config.
        AdLoadManager previousManager = loader.getManager();
        if (previousManager != null) {
            previousManager.started = true;

            if (previousManager.isFlag4Set() || previousManager.isClosed()) {
                if (previousManager.isClosed()) {
                    loader.getReportData().setModuleId(config.getModuleId());
                    loader.getReportData().setSummary(config.getModuleName());
                    loader.getReportData().setAdPosName(config.getAdPosName());
                    loader.getReportData().setAdPositionType(config.getAdPositionType());
                    loader.getReportData().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                if (config.isLocalCacheConfig()) {
                    loader.getReportData().setFooter(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    loader.getReportData().setFooter(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }

        // 创建加载链并标记已启动
        adChain = AdChainLoader.createWithLoader(descriptor, loader);
        // The started flag set here is what isLoading() reports.
        started = true;

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadConfig().getRetryCount());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getState());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLevel());

        // The dispatcher receives the normal strategy before the chain resumes.
        adReporter.applyStrategy(config);

        adChain.onResume();

    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042659L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Bit-64 loads reach this method from a TaskExecutor2 thread and switch back to the main
     * thread.
     */
    private void postResult() {
    long __t0 = System.currentTimeMillis();
        // 在主线程处理加载结果
        HandlerUtils.runOnMainThreadNow(() -> {
            AdLoadManager.this.handleLoadResult();
        });
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042659L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Same chain setup as performLoad, except that the description comes from the loader, previous
     * managers are left alone, started is not set, and the auto strategy is applied.
     */
    private void loadFromCache(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long __t0 = System.currentTimeMillis();
        // 创建链配置
        Profile descriptor = new Profile();
        descriptor.setLoadTask(this);
        descriptor.setSubtitle(positionKey2);
        descriptor.setBadge(adListener);
        descriptor.setContext(context);
        descriptor.setTarget(callback);
        descriptor.setSummary(positionConfigBean.getStgId());
        descriptor.setIndex(positionConfigBean.getAdPositionType());
        descriptor.setCount(adLoader.getState() == 0 ? 0 : 1);
        descriptor.setDescription(adLoader.getDescription());

        adChain = AdChainLoader.createWithLoader(descriptor, adLoader);

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadConfig().getRetryCount());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getState());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getWeight());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLevel());

        adReporter.applyAutoStrategy(positionConfigBean);

        adChain.onResume();
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042659L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Restarts in bit-2 mode on the main thread.
     */
    private void postPreLoad() {
    long __t0 = System.currentTimeMillis();
        HandlerUtils.runOnMainThreadNow(() -> {
            AdLoadManager.this.restartLoading();
        });
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042659L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 设置请求标识。
     */
    public static String setRequestId(AdLoadManager inst, String requestId) {
    long __t0 = System.currentTimeMillis();
        inst.requestId = requestId;
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return requestId;
    }

    public static AdCallback5 getEventListener(AdLoadManager inst) {
    long __t0 = System.currentTimeMillis();
    AdCallback5 listener = inst.eventListener;
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    public static AdDispatcher getAdReporter(AdLoadManager inst) {
    long __t0 = System.currentTimeMillis();
    AdDispatcher reporter = inst.adReporter;
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}return reporter;
    }

    /**
     * 遍历加载链，按是否存在含 2 个及以上加载器的节点、以及链类型，写入链摘要文案。
     */
    private void reportChainStatus(String reportType) {
    long __t0 = System.currentTimeMillis();
        AdLoaderChainBase loader = adChain;
        boolean isSession = loader instanceof AdLoadController2;
        boolean hasCombine = false;
        boolean hasSingle = false;

        // Stops once both kinds have been seen. For example, nodes with 1, 3 and 2 loaders mark
        // single at the first node and combine at the second, and the walk stops there.
        for (; loader != null; loader = loader.getParent()) {
            if (loader.countLoaders() < 2) {
                if (!hasSingle) {
                    hasSingle = true;
                }
            } else if (!hasCombine) {
                hasCombine = true;
            }
            if (hasSingle && hasCombine) {
                break;
            }
        }

        // Picks one of four labels, depending on whether any node combines loaders and whether the
        // chain is an AdLoadController2.
        String statusText = hasCombine
                ? (isSession
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                : (isSession
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));

        getOrCreateState(reportType).setLabel(statusText);
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042658L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * The item is passed as the position config to a new AdFailureHandler for the current session,
     * after the entry's start time has been set to the request start. With no item, the listener
     * fails.
     */
    private void handleLoadResult() {
    long __t0 = System.currentTimeMillis();
        if (highEcpmItem != null) {
            // 已有高 eCPM 结果
            String currentSessionId = EventReporter7.getSessionId();
            getOrCreateState(currentSessionId).setStartTime(requestStartTime);
            if (highEcpmItem.isSuccess()) {
                AdFailureHandler matchChecker = new AdFailureHandler(this, currentSessionId);
                matchChecker.onSuccess(highEcpmItem);
            } else {
                AdFailureHandler matchChecker = new AdFailureHandler(this, currentSessionId);
                matchChecker.onError(-1, highEcpmItem.errorMsg);
            }
        } else if (adListener != null) {
            // 没有高 eCPM 结果 → 回调失败
            adListener.onAdFailed(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static boolean isCachedFlagReady(AdLoadManager inst) {
    long __t0 = System.currentTimeMillis();
    boolean ready = inst.cachedFlagReady;
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}return ready;
    }

    public static String getPositionKey(AdLoadManager inst) {
    long __t0 = System.currentTimeMillis();
    String key = inst.positionKey2;
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}return key;
    }

    /**
     * 以加载器自身描述作为投放标识启动加载链。
     */
    public static void startLoadFromCache(AdLoadManager inst, PositionConfigBean pcb, AdLoader adLoader) {
    long __t0 = System.currentTimeMillis();

        inst.loadFromCache(pcb, adLoader);
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void releaseLoader(AdLoadManager inst) {
    long __t0 = System.currentTimeMillis();
        inst.release();
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Re-queueing is keyed on adPosId. After release has set cachedFlagReady, this method only
     * clears the loading flag.
     */
    private void registerSelf() {
    long __t0 = System.currentTimeMillis();
        // 重置加载中标志
        isLoading.compareAndSet(true, false);

        if (!cachedFlagReady) {
            AdLoaderCache3.getSharedInstance().addRequest(getSourceName(), AdLoadManager.this);
        }
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042660L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void startLoad(AdLoadManager loader, PositionConfigBean config, AdLoader adLoader, String tag) {
    long __t0 = System.currentTimeMillis();
        loader.performLoad(config, adLoader, tag);
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 上报广告请求事件（事件号 701）。
     *
     * @param adConfig  当前广告位配置，为 null 时按 positionKey2 查询
     * @param source    写入上报数据的来源值
     */
    private void reportAdRequest(PositionConfigBean adConfig, int source) {
    long __t0 = System.currentTimeMillis();
        ReportData reportData = new ReportData();
        AdState holder = callback;
        if (holder != null) {
            reportData.setTag(holder.getSlotId());
            reportData.setPositionTag(positionKey2);
            reportData.setOrigin(callback.getSlotId());
            reportData.setExtraJson(callback.getJsonExtras());
        }

        PositionConfigBean config = adConfig != null ? adConfig : AdConfigStore.getPositionConfig(positionKey2);
        if (config != null) {
            reportData.setCpAdPosId(config.getCpAdPosId());
            reportData.setVAdPosId(config.getVAdPosId());
            reportData.setVAdPosName(config.getVadPosName());
            reportData.setAdPosName(config.getAdPosName());
            reportData.setAdPositionType(config.getAdPositionType());
            reportData.setAdPositionTypeName(config.getAdPositionTypeName());
            reportData.setOwnerId(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            reportData.setSource(String.valueOf(source));
            reportData.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportData.setStgId(config.getStgId());
            reportData.setFilePath(config.getStgName());
            reportData.setCrowdId(config.getCrowdId());
            reportData.setModuleId(config.getModuleId());
            reportData.setSummary(config.getModuleName());
            reportData.setPriority2(config.getEcpmLimit());
            reportData.setLabel2(sessionId);
        }
        EventReporter7.reportError(reportData, getAdConfig(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042660L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 将错误信息连同当前加载器交给上报器。
     */
    private void reportAdResult(AdError3 errorInfo) {
    long __t0 = System.currentTimeMillis();
        adReporter.onResponse(this, getCurrentLoader(), errorInfo);
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 合并写入状态位（按位或操作）。
     *
     * @param flags 需并入的标志位
     */
    private void addStateFlags(int flags) {
    long __t0 = System.currentTimeMillis();
        this.stateFlags = flags | this.stateFlags;
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042658L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 写入任务记录的令牌，并按当前状态写入上报类型（0~4）。
     */
    private void setReportType(ReportData reportData, EventRecord adTimerRecord) {
    long __t0 = System.currentTimeMillis();
        reportData.setListSource(adTimerRecord.getAuthToken());
        // Priority: bit 4 gives 3 and bit 64 gives 4. With bit 2 or 32, the secondary mode
        // decides: 256 gives 1, 512 or 2048 give 2, anything else 0. All other cases give 0; for
        // example, applyFlags512 (512|2) gives 2.
        if (isFlag4Set()) {
            reportData.setReportType(3);
        } else if (isClosed()) {
            reportData.setReportType(4);
        } else if (hasReadyFlag() || hasErrorFlag()) {
            if (isPaused()) {
                reportData.setReportType(1);
            } else if (isFlag512Set()) {
                reportData.setReportType(2);
            } else if (isFlag2048Set()) {
                reportData.setReportType(2);
            } else {
                reportData.setReportType(0);
            }
        } else {
            reportData.setReportType(0);
        }
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042660L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void dispatchResult(AdLoadManager inst, AdError3 errorInfo) {
    long __t0 = System.currentTimeMillis();
        inst.postLoadTask(errorInfo);
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 读取当前绑定的加载链。
     */
    public static AdLoaderChainBase getAdChain(AdLoadManager manager) {
    long __t0 = System.currentTimeMillis();
    AdLoaderChainBase chain = manager.adChain;
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}return chain;
    }

    private static final int FLAG_RETRY = 16;
    private static final int FLAG_LOADED = 64;
    private static final int FLAG_CLICKED = 128;

    private AdCallback5 adLifecycleListener;
    /**
     * Cleared by AdFailureHandler.onSuccess through setPreloaded before the chain resumes.
     */
    private boolean preloaded;

    private String vAdPosId;
    private String adPositionTypeName;
    private AdLoader currentLoader;

    /**
     * When set, its extra info is attached as the payload of the reports built in
     * AdFailureHandler.onSuccess.
     */
    private AdExtraInfo adExtraInfo;

    private final String placementKey;
    private final String placementTag;
}
