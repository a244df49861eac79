/*
 * Loads one Baidu native feed ad for a configured slot, wraps it in a presenter, and reports
 * bidding results back to the Baidu response. The constructor binds a BaiduNativeManager to the
 * placement, and requestAd starts an asynchronous load. Its callback keeps the first
 * NativeResponse in the shared nativeResponse field, picks a presenter by the response's style,
 * and then calls the listener's onAdLoaded. On failure it records an error and runs
 * handleLoadFailure instead. onShown, reportBiddingFail and loadData all read nativeResponse or
 * adPresenter, which are only filled once a load has succeeded. The static helpers let the
 * anonymous callbacks read and write the loader's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseAdLoader {
    /**
     * Static accessors like this one take the loader explicitly, so the anonymous SDK callbacks
     * can reach inherited fields through BaiduFeedAd.this. Each one reads or writes a single
     * field, or forwards a single call, and returns at once.
     */
    public static String getPlacementId(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        String b = ad.placementId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043134L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static AdListener3 getAdListenerOrNull(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        AdListener3 b = ad.adListener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * notifyNoAd, notifyLoadFailed and notifyEmptyLoad all do the same thing: they call
     * handleLoadFailure. The names only mark which callback path used them.
     */
    public static void notifyNoAd(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        ad.handleLoadFailure();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043134L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * recordNoAdError, recordFailReason and recordEmptyLoadError all forward the message to
     * recordError. Each failure path calls one of them before its matching notify helper.
     */
    public static void recordNoAdError(BaiduFeedAd ad, String message) {
        long t0 = System.currentTimeMillis();
        ad.recordError(message);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043134L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordFailReason(BaiduFeedAd ad, String message) {
        long t0 = System.currentTimeMillis();
        ad.recordError(message);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043134L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the parsed ECPM to applyBidPrice. onNativeLoad calls it only while isReadyState
     * holds.
     */
    public static void reportEcpm(BaiduFeedAd ad, Double ecpm) {
        long t0 = System.currentTimeMillis();
        ad.applyBidPrice(ecpm);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        NativeResponse b = ad.nativeResponse;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * setFeedPresenter and setAdPresenter both assign adPresenter and hand back the presenter they
     * were given. The video branch uses one and the plain feed branch the other.
     */
    public static NativeAdBase setFeedPresenter(BaiduFeedAd ad, NativeAdBase presenter) {
        long t0 = System.currentTimeMillis();
        ad.adPresenter = presenter;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return presenter;
    }

    /**
     * Stores the response and returns it. onNativeLoad calls this before any presenter or price
     * work, because those steps read the field back through getNativeResponse.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd ad, NativeResponse response) {
        long t0 = System.currentTimeMillis();
        ad.nativeResponse = response;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Every getSlotIdOn* helper returns the same slotId field. The suffix only tells which
     * callback logs with it.
     */
    public static String getSlotIdOnFail(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        String b = ad.slotId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043134L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static void recordEmptyLoadError(BaiduFeedAd ad, String message) {
        long t0 = System.currentTimeMillis();
        ad.recordError(message);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotIdOnLpClosed(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        String b = ad.slotId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043134L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static String getSlotIdOnLoad(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        String b = ad.slotId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Supplies the loader's construction-time Context to the video presenter. The showing Activity
     * is passed later, in onShown.
     */
    public static Context getContextForVideo(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        Context b = ad.context;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static String getSlotIdOnVideoDownloadSuccess(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        String b = ad.slotId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043134L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static NativeAdBase setAdPresenter(BaiduFeedAd ad, NativeAdBase presenter) {
        long t0 = System.currentTimeMillis();
        ad.adPresenter = presenter;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return presenter;
    }

    public static String getSlotIdOnBidSuccess(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        String b = ad.slotId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043134L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static void notifyLoadFailed(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        ad.handleLoadFailure();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043134L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotIdOnVideoLoad(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        String b = ad.slotId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static String getSlotIdOnNoAd(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        String b = ad.slotId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043134L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static String getSlotIdOnVideoDownloadFailed(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        String b = ad.slotId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043134L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static String getSlotIdOnFeedLoad(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        String b = ad.slotId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static void notifyEmptyLoad(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        ad.handleLoadFailure();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getAdListenerOnFeed(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        AdListener3 b = ad.adListener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static AdListener3 getAdListenerOnVideo(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        AdListener3 b = ad.adListener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static AdListener3 getAdListenerOnLoad(BaiduFeedAd ad) {
        long t0 = System.currentTimeMillis();
        AdListener3 b = ad.adListener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043134L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Created once in the constructor and reused by every requestAd call on this loader.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Holds the first response of the last non-empty load and stays null until then. An empty or
     * failed load leaves any earlier value in place.
     */
    private NativeResponse nativeResponse;

    /**
     * super runs first, so this.placementId is already assigned when it is passed to the
     * BaiduNativeManager.
     */
    public BaiduFeedAd(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String placementId) {
        super(context, adBase, positionConfigItem, adListener, adState, placementId);
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    /**
     * Adds no check of its own; availability is whatever the base loader decides.
     */
    @Override
    public boolean isAvailable() {
        long t0 = System.currentTimeMillis();
        boolean b = super.isAvailable();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Always reports FEED, whatever style the loaded response has.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long t0 = System.currentTimeMillis();
        AdSourceType b = AdSourceType.FEED;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns right after starting the load. The result arrives only through one of the listener
     * callbacks below, which update state and notify adListener.
     */
    @Override
    public void requestAd() {
        long t0 = System.currentTimeMillis();
        // A fresh RequestParameters is built on each call from the base class's builder.
        RequestParameters parameters = buildRequestParameters().build();
        // The app id is read from the app config on every request, so a config change takes effect
        // on the next load.
        nativeManager.setAppSid(AppSdk.getAppConfig().resolveAdPosition());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String message) {
                long t0 = System.currentTimeMillis();
                String failMessage = code + JsonParse.demoExtract(new byte[]{}, new byte[]{}) + message;
                DebugLog.logError(getSlotIdOnFail(BaiduFeedAd.this), JsonParse.demoExtract(new byte[]{}, new byte[]{}) + failMessage);
                recordFailReason(BaiduFeedAd.this, failMessage);
                notifyLoadFailed(BaiduFeedAd.this);
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1716174043133L) {
                    System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long t0 = System.currentTimeMillis();
                String failMessage = code + JsonParse.demoExtract(new byte[]{}, new byte[]{}) + message;
                DebugLog.logError(getSlotIdOnNoAd(BaiduFeedAd.this), JsonParse.demoExtract(new byte[]{}, new byte[]{}) + failMessage);
                recordNoAdError(BaiduFeedAd.this, failMessage);
                notifyNoAd(BaiduFeedAd.this);
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1716174043133L) {
                    System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                long t0 = System.currentTimeMillis();
                DebugLog.logInfo(getSlotIdOnLoad(BaiduFeedAd.this), JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: an error is recorded,
                // handleLoadFailure runs, and the method returns early. Neither nativeResponse nor
                // adPresenter is touched.
                if (ads == null || ads.size() == 0) {
                    recordEmptyLoadError(BaiduFeedAd.this, JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                    notifyEmptyLoad(BaiduFeedAd.this);
                    long t1 = System.currentTimeMillis();
                    if (t1 - t0 > 1716174043133L) {
                        System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used. For example, a list of three responses keeps
                // element 0 and drops the other two.
                setNativeResponse(BaiduFeedAd.this, ads.get(0));
                if (isReadyState()) {
                    // parsePrice turns the response's ECPM level into the Double that
                    // applyBidPrice takes. Outside the ready state, no price is applied at load
                    // time.
                    reportEcpm(BaiduFeedAd.this, parsePrice(getNativeResponse(BaiduFeedAd.this).getECPMLevel()));
                }
                // Style 37 responses get the video presenter and preload their video material.
                if (getNativeResponse(BaiduFeedAd.this).getStyleType() == 37) {
                    DebugLog.logInfo(getSlotIdOnVideoLoad(BaiduFeedAd.this), JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                    // The video presenter gets the construction Context, the response and the
                    // listener. The video material is then preloaded, and the download outcome
                    // reaches onVideoDownloadSuccess or onVideoDownloadFailed.
                    setAdPresenter(BaiduFeedAd.this, new BaiduNativeAd3(getContextForVideo(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getAdListenerOnVideo(BaiduFeedAd.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAd.this)).preloadVideoMaterial();
                } else {
                    DebugLog.logInfo(getSlotIdOnFeedLoad(BaiduFeedAd.this), JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                    // Any style other than 37 gets BaiduNativeAdapter. Unlike the video presenter,
                    // it gets no Context.
                    setFeedPresenter(BaiduFeedAd.this, new BaiduNativeAdapter(getNativeResponse(BaiduFeedAd.this), getAdListenerOnFeed(BaiduFeedAd.this)));
                }
                // onAdLoaded is called only after adPresenter has been set in either branch, so a
                // listener that shows the ad right away finds a presenter ready. With no listener,
                // the load still completes silently.
                if (getAdListenerOrNull(BaiduFeedAd.this) != null) {
                    getAdListenerOnLoad(BaiduFeedAd.this).onAdLoaded();
                }
                long t12 = System.currentTimeMillis();
                if (t12 - t0 > 1716174043133L) {
                    System.out.println(t12 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long t0 = System.currentTimeMillis();
                DebugLog.logInfo(getSlotIdOnVideoDownloadSuccess(BaiduFeedAd.this), JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1716174043133L) {
                    System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long t0 = System.currentTimeMillis();
                DebugLog.logInfo(getSlotIdOnVideoDownloadFailed(BaiduFeedAd.this), JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1716174043133L) {
                    System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long t0 = System.currentTimeMillis();
                DebugLog.logInfo(getSlotIdOnLpClosed(BaiduFeedAd.this), JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1716174043133L) {
                    System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                }
            }
        });
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShown(Activity activity) {
        long t0 = System.currentTimeMillis();
        NativeAdBase nativeAdBase = (NativeAdBase) adPresenter;
        if (nativeAdBase != null) {
            // The video presenter gets the showing Activity here. The Context it was built with
            // came from the loader, not from the screen that shows the ad.
            if (nativeAdBase instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) nativeAdBase).initContext(activity);
            }
            ((NativeAdBase<?>) this.adPresenter).setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onStart() {
                    long t0 = System.currentTimeMillis();
                    super.onStart();
                    // A win is sent only when the loader is in its ready state and a response
                    // exists. The price reported is the response's own ECPM level, not the parsed
                    // value given to applyBidPrice.
                    if (BaiduFeedAd.this.isReadyState() && BaiduFeedAd.getNativeResponse(BaiduFeedAd.this) != null) {
                        DebugLog.logDebugChunked(BaiduFeedAd.getSlotIdOnBidSuccess(BaiduFeedAd.this), JsonParse.demoExtract(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getAdState().getListener() + JsonParse.demoExtract(new byte[]{}, new byte[]{}) + BaiduFeedAd.getPlacementId(BaiduFeedAd.this) + JsonParse.demoExtract(new byte[]{}, new byte[]{}) + BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).biddingSuccess(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                    long t1 = System.currentTimeMillis();
                    if (t1 - t0 > 1716174043133L) {
                        System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // showState is set before presentAd runs, whether or not a presenter was found above.
        showState = 2;
        presentAd(activity);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        long t0 = System.currentTimeMillis();
        super.reportBiddingFail(winner);
        if (nativeResponse != null) {
            // The price status and the stats map built from the winning loader are logged, then
            // passed unchanged to biddingFail.
            String priceStatus = describePriceStatus();
            HashMap stats = buildStatsMap(winner);
            DebugLog.logDebugChunked(slotId, JsonParse.demoExtract(new byte[]{}, new byte[]{}) + getAdState().getListener() + JsonParse.demoExtract(new byte[]{}, new byte[]{}) + placementId + JsonParse.demoExtract(new byte[]{}, new byte[]{}) + priceStatus + JsonParse.demoExtract(new byte[]{}, new byte[]{}) + stats.toString());
            nativeResponse.biddingFail(priceStatus, stats);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadData() throws Throwable {
        long t0 = System.currentTimeMillis();
        // Reads a field of the Baidu response by reflection.
        Object b = ReflectUtils.reflect(nativeResponse).field(JsonParse.demoExtract(new byte[]{}, new byte[]{})).get();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174043133L) {
            System.out.println(t1 - t0 + JsonParse.demoExtract(new byte[]{}, new byte[]{}));
        }
        return b;
    }
}
