package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadManager {

    // Bits kept in stateFlags
    private static final int FLAG_ACTIVE = 1;

    private static final int FLAG_2 = 2;

    private static final int FLAG_FAILED2 = 4;

    private static final int FLAG_LOADER_SET = 8;

    private static final int FLAG_32 = 1 << 5;

    private static final int DEFAULT_TIMEOUT_MS = 1 << 6;

    private static final int DEFAULT_CAPACITY = 1 << 7;

    private static final int FLAG_PAUSED = 1 << 10;

    private static final int FLAG_FAILED = 1 << 11;

    @Deprecated
    public static final String DEFAULT_TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public String positionKey;

    private final String positionKey2;

    public volatile boolean destroyed;

    private AdLoader cachedLoader = null;

    private String adPosName;

    private String adPosId;

    private String sessionId;

    private int adPositionType;

    private boolean cachedFlagReady;

    private long startTime, startTime2;

    private String tag;

    private int stateFlags = 0;

    private CompositeAdListener adListener;

    private AdWaterfall adChain;

    private AdLoader activeLoader;

    private AdState callback;

    private AdCallback5 callback2;

    private TextHolder adParams;

    private List<AdListener4> adCallbacks = new CopyOnWriteArrayList<>();

    private Product adConfig;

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

    public static void updateStateTimed(AdLoadManager adLoadManager) {
        long start = System.currentTimeMillis();
        adLoadManager.updateState();
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public String getIndex() {
        long start = System.currentTimeMillis();
        String str = String.valueOf(adPositionType);
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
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

    public void setCurrentLoader(AdLoader adCursor) {
        long start = System.currentTimeMillis();
        resetFlags();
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
        for (AdWaterfall chain = adChain;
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
        AdLoader adCursor1 = getCurrentLoader();
        AdBase adInfo =
                adCursor1 != null ? adCursor1.getAdInfo() : null;
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    public void setAdConfig(Product adConfig1) {
        long start = System.currentTimeMillis();
        resetFlags();
        addStateFlags(FLAG_FAILED2);
        adConfig = adConfig1;
        loadAd();
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        PositionConfigBean positionConfig =
                AdConfigStore.getPositionConfig(positionKey2);
        if (positionConfig != null) {
            DebugLog.logDebugChunked(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey2);
            showWithConfig(activity, position, positionConfig);
        } else {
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
                public void onConfigFailed(int i, String str) {
                    long start = System.currentTimeMillis();
                    if (AdLoadManager.getListener(AdLoadManager.this) != null) {
                        AdError3 ad =
                                new AdError3();
                        ad.setErrorCode(i);
                        ad.setErrorMessage(str);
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

    public void startLoading(AdListener4 adListener2) {
        long start = System.currentTimeMillis();
        adListener = new CompositeAdListener(adListener2, adCallbacks) {
            private void prefetchCurrent() {
                long start = System.currentTimeMillis();
                AdLoadController adReporter1 =
                        AdLoadManager.getAdReporter(AdLoadManager.this);
                AdLoadManager manager = AdLoadManager.this;
                adReporter1.prefetchAd(manager,
                        manager.getCurrentLoader());
                long elapsed =
                        System.currentTimeMillis() - start;
                if (elapsed > 1716174042654L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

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

            @Override
            public void onAdFailed(String str) {
                long start = System.currentTimeMillis();

                DebugLog.logDebugChunked(AdLoadManager.getLogTag(AdLoadManager.this),
                        AdLoadManager.this +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdLoadManager.this.isActive()) {
                    EventLogger.reportAdEvent(AdLoadManager.getAdPositionId(AdLoadManager.this),str);
                }
                AdLoadManager.startPostLoad(AdLoadManager.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                    AdLoadManager.this.destroyed = true;
                }
                super.onAdFailed(str);
                long elapsed =
                        System.currentTimeMillis() - start;
                if (elapsed > 1716174042654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AdLoader adCursor2 = AdLoadManager.this.getCurrentLoader();

                DebugLog.logDebugChunked(AdLoadManager.getLogTag(AdLoadManager.this),
                        AdLoadManager.this +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                (adCursor2 != null ? adCursor2.getEcpm() : -1));
                if (AdLoadManager.this.isBelowBidLimit(null, adCursor2)) {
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
                if (AdLoadManager.this.isLocked() && adCursor2 != null && !adCursor2.isShown()
                        && !adCursor2.isExpired() && adCursor2.getCacheDuration() != 0) {
                    if (AdLoadManager.this.isClosed()) {
                        AdLoaderCache.secondInstance().putLoader(AdLoadManager.this.positionKey, adCursor2);
                    } else {
                        AdLoaderCache.getInstance().addLoader(AdLoadManager.this.positionKey, adCursor2);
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

    public void addSource(AdListener4 adListener1) {
        long start = System.currentTimeMillis();
        adCallbacks.add(adListener1);
        long elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
