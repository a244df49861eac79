package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadManager {
    // stateFlags 的位标记
    private static final int DEFAULT_CAPACITY = 1 << 7;
    private static final int flag_2 = 2;
    private static final int DEFAULT_TIMEOUT_MS = 1 << 6;
    private static final int FLAG_32 = 1 << 5;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder2.decode(new byte[]{},
            new byte[]{});
    private boolean cachedFlagReady;
    private boolean started;
    private AdCallback2 callback2;
    private long requestStartTime;
    private AdWaterfall adChain;
    private String sessionId;
    private boolean paused;
    private CompositeAdListener adListener;
    private String adPosName;
    private AdSource adManager;
    private String adPosId;
    private long lastLogTime;
    private int adPositionType;
    private int stateFlags = 0;
    private final Map<String, RunState> adStatusMap = new ConcurrentHashMap<>();
    private boolean displayed = false;
    private AdLoader cachedLoader = null;
    private Context context;
    private final String sceneTag;
    private final String positionKey2;
    private AdCallback5 callback;
    private TextHolder adParams;
    private String tag;
    private final AdLoadController adReporter;

    public static void accessShowInternal(AdLoadManager manager, Activity activity,
                                          int requestCode, PositionConfigBean config) {
        long __methodStart = System.currentTimeMillis();
        manager.showInternal(activity, requestCode, config);
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder2.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback5 getCallback(AdLoadManager manager) {
        long __methodStart = System.currentTimeMillis();
        AdCallback5 result = manager.callback;
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder2.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean setCachedFlagReady(AdLoadManager manager, boolean value) {
        long __methodStart = System.currentTimeMillis();
        manager.cachedFlagReady = value;
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder2.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdLoader accessPickLoader(AdLoadManager manager, PositionConfigBean config,
                                            boolean forceRefresh) {
        long __methodStart = System.currentTimeMillis();
        AdLoader result = manager.pickLoader(config, forceRefresh);
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder2.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 释放之前的广告链并重新发起加载。
     */
    private void requestAd(String adScene, PositionConfigBean config) {
        long __methodStart = System.currentTimeMillis();
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            long __methodDuration = System.currentTimeMillis() - __methodStart;
            if (__methodDuration > 1716174042658L) {
                System.out.println(__methodDuration
                        + StringDecoder2.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adChain != null) {
            if (AppSdk.isDebugBuild()) {
                AdLoader preAd = getCurrentLoader();
                if (preAd != null && !preAd.isShown() && !paused) {
                    DebugLog.logWarn(tag,
                            StringDecoder2.decode(new byte[]{},
                            new byte[]{}));
                    DebugLog.logWarn(tag,
                            StringDecoder2.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                }
            }
            paused = false;
            adChain.release();
        }
        long loadDuration = SystemClock.uptimeMillis() - requestStartTime;
        boolean cacheEnabled = hasReadyFlag() || isFlag4Set() || hasErrorFlag() || isClosed() || isPaused2();
        AdLoaderFactory4.LoadParams request = new AdLoaderFactory4.LoadParams();
        request.adScene = adScene;
        request.sceneTag = sceneTag;
        request.cacheEnabled = cacheEnabled;
        request.context = context;
        request.adEnvironment = this;
        request.positionConfig = config;
        request.listener = adParams;
        request.timeoutMillis = loadDuration;
        adChain = AdLoaderFactory4.loadAds(request);
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042659L) {
            System.out.println(__methodDuration
                    + StringDecoder2.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLastLogTime(AdLoadManager manager) {
        long __methodStart = System.currentTimeMillis();
        long result = manager.lastLogTime;
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder2.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 以旧管理器的参数和回调创建新的管理器。
     */
    public static AdLoadManager copy(AdLoadManager manager) {
        long __methodStart = System.currentTimeMillis();
        Context context = manager.context;
        if (context == null) {
            context = AppSdk.getApplication();
        }
        AdCallback5 existingCallback = manager.callback;
        if (existingCallback != null) {
            existingCallback.prepareForCopy();
        }
        AdLoadManager result = new AdLoadManager(context, manager.adParams, manager.callback);
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042658L) {
            System.out.println(__methodDuration
                    + StringDecoder2.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getTag(AdLoadManager manager) {
        long __methodStart = System.currentTimeMillis();
        String result = manager.tag;
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder2.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 执行内部 show 流程，负责转发链路与兜底。
     */
    private void showInternal(Activity activity, int requestCode, PositionConfigBean config) {
        long __methodStart = System.currentTimeMillis();
        DebugLog.logInfo(StringDecoder2.decode(new byte[]{},
                new byte[]{}),
                StringDecoder2.decode(new byte[]{}, new byte[]{}) + positionKey2
                + StringDecoder2.decode(new byte[]{}, new byte[]{}) + (adChain != null)
                + StringDecoder2.decode(new byte[]{}, new byte[]{}) + cachedFlagReady
                + StringDecoder2.decode(new byte[]{}, new byte[]{}) + this);
        if (!isDestroyed() && stateFlags != 0 && config != null) {
            AdLoader preloadAd = getCurrentLoader();
            // 预缓存状态下立即展示
            if (cachedFlagReady && preloadAd != null) {
                displayed = true;
                this.cachedLoader = preloadAd;
                show(activity, requestCode);
                long __methodDuration = System.currentTimeMillis() - __methodStart;
                if (__methodDuration > 1716174042660L) {
                    System.out.println(__methodDuration
                            + StringDecoder2.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            adPosId = config.getVAdPosId();
            adPositionType = config.getAdPositionType();
            adPosName = config.getAdPositionTypeName();
            AdLoader loader = selectBestLoader();
            DebugLog.logInfo(StringDecoder2.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder2.decode(new byte[]{}, new byte[]{}) + loader);
            if (loader != null && !loader.isShown() && !isBelowBidLimit(config, loader)) {
                DebugLog.logInfo(StringDecoder2.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder2.decode(new byte[]{}, new byte[]{}) + loader.getSourceType()
                                + StringDecoder2.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                + StringDecoder2.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                                + StringDecoder2.decode(new byte[]{}, new byte[]{}) + loader.needsReplacement()
                                + StringDecoder2.decode(new byte[]{}, new byte[]{}) + loader.isCacheAd()
                                + StringDecoder2.decode(new byte[]{}, new byte[]{}) + loader.isBidAd()
                                + StringDecoder2.decode(new byte[]{}, new byte[]{}) + loader.getStatus()
                                + StringDecoder2.decode(new byte[]{}, new byte[]{}) + sessionId);
                if (loader.needsReplacement()) {
                    loader = loader.obtainReplacement(activity, this, callback,
                            sessionId, adListener);
                    if (loader != null) {
                        AdWaterfall chain = this.adChain;
                        if (chain != null) {
                            loader.attachWaterfall(chain);
                        }
                    }
                }
                if (loader != null) {
                    adReporter.recordAdEvent(this, positionKey2, sessionId);
                    displayed = true;
                    cachedLoader = loader;
                    AdWaterfall chain = this.adChain;
                    String lastFinishAdUnitId;
                    if (chain != null) {
                        lastFinishAdUnitId = chain.getUnitId();
                    } else {
                        lastFinishAdUnitId = getSlotId();
                    }
                    EventReporter7.reportStringPair(positionKey2, lastFinishAdUnitId);
                    loader.showAd(activity, requestCode, true);
                    RunState state = getOrCreateState(lastFinishAdUnitId);
                    if (state != null && state.isRunning()) {
                        showPendingAd(config);
                    }
                    long __methodDuration = System.currentTimeMillis() - __methodStart;
                    if (__methodDuration > 1716174042660L) {
                        System.out.println(__methodDuration
                                + StringDecoder2.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            reportAdRequest(config, requestCode);
            if (adListener != null) {
                AdError3 error = new AdError3();
                error.setErrorCode(701);
                error.setErrorMessage(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                adListener.onError(error);
            }
            long __methodDuration = System.currentTimeMillis() - __methodStart;
            if (__methodDuration > 1716174042660L) {
                System.out.println(__methodDuration
                        + StringDecoder2.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042660L) {
            System.out.println(__methodDuration
                    + StringDecoder2.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasFlag(int requiredFlags) {
        long __methodStart = System.currentTimeMillis();
        boolean result = (stateFlags & requiredFlags) == requiredFlags;
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042658L) {
            System.out.println(__methodDuration
                    + StringDecoder2.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void releaseLoader(AdLoader loader) {
        long __methodStart = System.currentTimeMillis();
        if (loader == null) {
            long __methodDuration = System.currentTimeMillis() - __methodStart;
            if (__methodDuration > 1716174042661L) {
                System.out.println(__methodDuration
                        + StringDecoder2.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.clearCallbacks();
        loader.destroy();
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder2.decode(new byte[]{}, new byte[]{}));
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
                    + StringDecoder2.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdLoadManager manager) {
        long __methodStart = System.currentTimeMillis();
        Context result = manager.context;
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder2.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static CompositeAdListener getAdListener(AdLoadManager manager) {
        long __methodStart = System.currentTimeMillis();
        CompositeAdListener result = manager.adListener;
        long __methodDuration = System.currentTimeMillis() - __methodStart;
        if (__methodDuration > 1716174042661L) {
            System.out.println(__methodDuration
                    + StringDecoder2.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
