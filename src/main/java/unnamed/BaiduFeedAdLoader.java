/*
 * Loads one feed ad through the Baidu native SDK and fits it into the shared ad-loader flow.
 * loadAd sets the app id from the app configuration and passes an SDK listener. On success that
 * listener stores the first response, its price and a display wrapper in this loader. On failure
 * it calls onLoadError and then handleLoadFailure. The callbacks read and write the loader's
 * fields through the static accessors. onShow attaches bidding-success reporting to the wrapper's
 * start event and presents the ad, and notifyBiddingFail reports a lost auction to the stored
 * response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader extends BaseAdLoader {

    /**
     * Built once in the constructor with the base class's appSid. loadAd replaces its app id
     * before every request.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * Holds the first response of the latest successful load and stays null until then.
     * notifyBiddingFail and the show-time bidding report skip their SDK calls while it is null.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, AdBase adCode, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdState baseAd, String adId) {
        super(context, adCode, positionConfigItem, listener, baseAd, adId);
        baiduNativeManager = new BaiduNativeManager(context, appSid);
    }

    // Static accessors used by the SDK callbacks below.

    public static String getSlotId(BaiduFeedAdLoader loader) {
        return loader.slotId;
    }

    /**
     * Forwards to onLoadError. Each failure callback calls an accessor like this before the
     * matching one that runs handleLoadFailure.
     */
    public static void reportLoadFailure(BaiduFeedAdLoader loader, String message) {
        loader.onLoadError(message);
    }

    public static String getSlotIdOnVideoFail(BaiduFeedAdLoader loader) {
        return loader.slotId;
    }

    public static void reportNoLoad(BaiduFeedAdLoader loader, String message) {
        loader.onLoadError(message);
    }

    public static AdListener3 getRequestConfig(BaiduFeedAdLoader loader) {
        return loader.listener;
    }

    public static String getSlotIdOnLoad(BaiduFeedAdLoader loader) {
        return loader.slotId;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        return loader.nativeResponse;
    }

    public static void completeLoadFailure(BaiduFeedAdLoader loader) {
        loader.handleLoadFailure();
    }

    public static String getAppSid(BaiduFeedAdLoader loader) {
        return loader.appSid;
    }

    public static AdListener3 getRequestConfigOnLoad(BaiduFeedAdLoader loader) {
        return loader.listener;
    }

    public static String getSlotIdOnNoAd(BaiduFeedAdLoader loader) {
        return loader.slotId;
    }

    public static void completeNoAd(BaiduFeedAdLoader loader) {
        loader.handleLoadFailure();
    }

    public static String getSlotIdOnNativeFail(BaiduFeedAdLoader loader) {
        return loader.slotId;
    }

    public static Context getContext(BaiduFeedAdLoader loader) {
        return loader.context;
    }

    public static void reportNativeFailMessage(BaiduFeedAdLoader loader, String message) {
        loader.onLoadError(message);
    }

    public static String getSlotIdOnVideoSuccess(BaiduFeedAdLoader loader) {
        return loader.slotId;
    }

    public static AdListener3 getRequestConfigOnNoLoad(BaiduFeedAdLoader loader) {
        return loader.listener;
    }

    /**
     * Stores the response and returns it unchanged.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse response) {
        loader.nativeResponse = response;
        return response;
    }

    public static void completeNoLoad(BaiduFeedAdLoader loader) {
        loader.handleLoadFailure();
    }

    /**
     * Replaces the wrapper that onShow later decorates and presents, and returns it unchanged.
     */
    public static NativeAdBase<?> setAdContainer(BaiduFeedAdLoader loader, NativeAdBase<?> container) {
        loader.adContainer = container;
        return container;
    }

    /**
     * Passes the parsed price to the base class's updateEcpm.
     */
    public static void setEcpm(BaiduFeedAdLoader loader, Double ecpm) {
        loader.updateEcpm(ecpm);
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports a feed source whatever the load state.
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        // Parameters come from the base class's builder and are built fresh on each call.
        RequestParameters build = buildRequestParameters().build();
        // The app id is read from the app configuration on every load and overrides the one given
        // to the manager at construction.
        baiduNativeManager.setAppSid(AppSdk.getAppConfig().resolveAdPosition());
        baiduNativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                // 点击广告,广告落地页关闭
            }

            @Override
            public void onNativeFail(int reasonCode, String message) {
                // The error text joins the reason code, a decoded string and the SDK message. The
                // same text is both logged and passed to onLoadError.
                String error = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.logError(getSlotIdOnNativeFail(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                reportNativeFailMessage(BaiduFeedAdLoader.this, error);
                // The failure path ends here, after the message has been recorded.
                completeLoadFailure(BaiduFeedAdLoader.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                DebugLog.logInfo(getSlotIdOnLoad(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure and takes the same two-step path as the
                // fail callbacks.
                if (ads == null || ads.size() == 0) {
                    reportNoLoad(BaiduFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    completeNoLoad(BaiduFeedAdLoader.this);
                    return;
                }
                // Only the first response is kept, and any others in the list are dropped.
                setNativeResponse(BaiduFeedAdLoader.this, ads.get(0));
                // The price is parsed from the response's ECPM level string only when isReadyState
                // holds. Otherwise the loader's price stays as it was.
                if (isReadyState()) {
                    double cpm = parsePrice(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    setEcpm(BaiduFeedAdLoader.this, cpm);
                }
                // The wrapper gets the loader's context, not an activity. onShow swaps in the
                // showing activity later.
                setAdContainer(BaiduFeedAdLoader.this, new BaiduFeedAd3(getContext(BaiduFeedAdLoader.this), getNativeResponse(BaiduFeedAdLoader.this), getRequestConfig(BaiduFeedAdLoader.this)));
                // The listener is told only after the response and wrapper are stored, so onShow
                // can use them at once.
                if (getRequestConfigOnNoLoad(BaiduFeedAdLoader.this) != null) {
                    getRequestConfigOnLoad(BaiduFeedAdLoader.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int reasonCode, String message) {
                // Builds the error and handles the failure in the same way and order as
                // onNativeFail.
                String error = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.logError(getSlotIdOnNoAd(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                reportLoadFailure(BaiduFeedAdLoader.this, error);
                completeNoAd(BaiduFeedAdLoader.this);
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download results are only logged and leave the load state unchanged.
                DebugLog.logInfo(getSlotIdOnVideoSuccess(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                DebugLog.logError(getSlotIdOnVideoFail(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void onShow(Activity activityOnShow) {
        // With no stored wrapper, the listener setup is skipped, but presentAd still runs.
        if (adContainer != null) {
            // Only the Baidu wrapper receives the showing activity, in place of the context it was
            // built with.
            if (adContainer instanceof BaiduFeedAd3) {
                ((BaiduFeedAd3) adContainer).setContext(activityOnShow);
            }
            ((NativeAdBase<?>) adContainer).setListener(new CompositeAdListener(listener, null) {
                // The base listener behaviour runs first. Then, if the loader is ready and a
                // response exists, a win is reported to the SDK at the response's own ECPM level.
                @Override
                public void onStart() {
                    super.onStart();
                    if (isReadyState() && getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        DebugLog.logDebugChunked(getSlotId(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().resolveAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppSid(BaiduFeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }
                }
            });
        }
        presentAd(activityOnShow);
    }


    @Override
    public Object loadData() throws Throwable {
        // Reads a field of the stored response by reflection, with the field name given by
        // StringDecoder. The result depends on a load having set nativeResponse.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void notifyBiddingFail(AdLoader generatedAdLoader) {
        // Base handling runs first. The SDK report follows only when a response was loaded.
        super.notifyBiddingFail(generatedAdLoader);
        if (nativeResponse != null) {
            // The price text from describePriceStatus goes unchanged to biddingFail, together with
            // the stats map built for the given loader.
            String ecpm = describePriceStatus();
            HashMap paramMap = buildStatsMap(generatedAdLoader);
            DebugLog.logDebugChunked(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().resolveAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSid + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramMap.toString());
            nativeResponse.biddingFail(ecpm, paramMap);
        }
    }
}
