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

/**
 * 单个广告位的广告加载管理器：从多个来源挑选可用的 AdLoader，并负责释放相关资源。
 */
public class AdLoadManager {

    private static final int FLAG_2 = 2; // 0b0010
    private static final int FLAG_32 = 32; // 0b0010 0000
    private static final int FLAG_PAUSED = 1 << 10; // 0b0100 0000 0000
    private static final int FLAG_LOADER_SET = 1 << 3;      // 0b0000 1000

    public String positionKey;
    private static final int FLAG_FAILED2 = 1 << 2; // 0b00 0100

    private static final int FLAG_ACTIVE = 1;

    private static final int FLAG_FAILED = 1 << 11; // 0b1000 0000 0000

    private boolean paused = false;

    private static final int DEFAULT_CAPACITY = 128;
    private static final int DEFAULT_TIMEOUT_MS = 64;
    private static final int BATCH_SIZE = 16;

    @Deprecated
    public static final String LEGACY_NAME = StringDecoder.decode(new byte[] {},
            new byte[] {});
    public static long timeoutMillis = 5000L;

    private Product adConfig;

    // ==================== 业务配置 & 状态 ====================
    private static final int BUFFER_SIZE = 1 << 9;     // 512
    private static final int MAX_CACHE_SIZE = 1 << 8;  // 256
    private String tag;

    // ---- 日志缓冲输出 ----
    private StringBuilder logBuffer;
    private long lastLogTime;

    private Context context;
    private final String placementId;
    private String adPosName;
    private TextHolder adParams;
    private final Handler handler;
    private AdLoadController adReporter;
    private AdLoadCallback loadCallback;
    private String sessionId;
    private boolean cachedFlagReady;
    private boolean started;
    public volatile boolean cancelled;

    public AdLoadManager(Context context, @NonNull TextHolder adInfo) {
        this(context, adInfo, null, null);
    }

    private AdLoader activeLoader;
    private AdLoader cachedLoader = null;
    private int loadCount = 0;

    private void destroy() {
        final long metricsStart = System.currentTimeMillis();
        DebugLog.logDebugChunked(tag, this + StringDecoder.decode(new byte[] {}, new byte[] {}));
        isDestroyed.set(true);
        if (adListener != null) adListener.onAdClosed(null);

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
     * 上报填充结果：有请求结果时按成功或失败交给 FillResultHandler 处理，否则通知监听器失败。
     */
    private void reportFillResult() {
        final long metricsStart = System.currentTimeMillis();
        DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));

        if (requestParams != null && requestParams.getItem() != null) {
            String reqId = EventReporter7.getSessionId();
            RunState status = getOrCreateState(reqId);
            status.setTimestamp(SystemClock.uptimeMillis());

            if (requestParams.getItem().isSuccess()) {
                new FillResultHandler(this, reqId).handleSuccess(requestParams.getItem());
            } else {
                String errMsg = requestParams.getItem().errorMsg;
                new FillResultHandler(this, reqId).handleError(-1, errMsg);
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
        requestQueue.remove(this);
        if (isLoading.get()) {
            notifyLoadError(new AdLoadError(500,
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

    public static String getAdPosId(AdLoadManager instance) {
        final long metricsStart = System.currentTimeMillis();
        String result = instance.adPosId;
        final long metricsEnd = System.currentTimeMillis();
        final long __funcCost = metricsEnd - metricsStart;
        if (__funcCost > 1716174042661L) {
            System.out.println(__funcCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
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

    private int adPositionType;
    private long requestStartTime;
    private long startTime;
    private AdCallback callback;
    private final AtomicBoolean isDestroyed = new AtomicBoolean();
    private boolean displayed;
    private long startTime2;
    private CompositeAdListener adListener;
    private final String positionKey2;
    private BottomAdItemHolder requestParams;
    private List<AdListener3> adCallbackList = new CopyOnWriteArrayList<>();
    /** 按请求 ID 记录的运行状态 */
    private final Map<String, RunState> adStatusMap = new ConcurrentHashMap<>();
    private Config nativeAdCode;

    private String adPosId;
    private final AtomicBoolean isLoading;
    private final AdRequestQueue requestQueue;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    /**
     * 依次从预加载来源、选择池和全局缓存中取 loader，挑出最优的一个；
     * levelB 为 false 时将选中的 loader 标记为已使用。
     */
    private AdLoader findLoader(PositionConfigBean target, boolean levelB) {
        final long metricsStart = System.currentTimeMillis();
        String slotId = getSlotId2();
        String k = getRequestCountText();
        String tempStr = getIndexText();
        boolean isBidding = false;
        if (getBidInfo() != null && getBidInfo().isBidding()) {
            isBidding = true;
        }
        AdLoader o;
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
        AdLoader selectionResult = AdLoaderCache.getSelector().pickLoader(tempStr, getPlacementId(), getSourceName(), false);
        boolean existsInPool = AdLoaderCache.getSelector().hasLoaders(slotId, tempStr);
        if (selectionResult != null) {
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + selectionResult.getLoaderName());
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + selectionResult.getPrice());
        } else {
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        // 全局缓存 loader
        AdLoader result = null;
        if (target.isEnableCache()) {
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            result = AdLoaderCache.getStore().getCachedLoader(slotId);
            if (result != null) {
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + result.getLoaderName());
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + result.getPrice());
            } else {
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        AdLoader selected = chooseBetterLoader(result, chooseBetterLoader(o, selectionResult));

        // 预加载与缓存都为空且选择池中也没有 loader 时，放弃本次选择
        final boolean noPriceCandidate = (o == null && result == null && !existsInPool);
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
            if (!levelB) selected.markUsed();
            if (selected.isBiddable()) {
                positionKey = k;
            }
            if (selected.isFallback()) {
                positionKey = tempStr;
            }
            positionKey = slotId;
        }
        final long metricsEnd = System.currentTimeMillis();
        final long __funcCost = metricsEnd - metricsStart;
        if (__funcCost > 1716174042659L) {
            System.out.println(__funcCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return selected;
    }
}
