/*
 * Loads one Baidu feed ad for this loader's placement and exposes it for display and bidding.
 * loadAd requests ads through the shared BaiduNativeManager. On a non-empty result it stores the
 * first response, reports its price when in ready state, wraps it in a BaiduFeedAd3 presenter and
 * notifies the listener. Every failure callback records a message and then calls
 * handleLoadFailure. showAd, loadData and notifyBiddingFail all depend on the response and
 * presenter that only a successful load sets. The static accessors at the end give the anonymous
 * callbacks access to this instance's fields.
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

public class BaiduNativeAd extends BaseAdLoader {

    /**
     * Built once per loader and reused by every loadAd call, so repeated loads share one manager
     * and its app sid setting.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list; later loads overwrite it with the
     * newest first element.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAd(Context context,
                         AdBase base,
                         PositionConfigBean.PositionConfigItem configItem,
                         AdListener3 listener,
                         AdState adState,
                         String adUnitId) {
        super(context, base, configItem, listener, adState, adUnitId);
        // Reads the inherited placementId field, so the manager is bound to whatever value the
        // super constructor left there.
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    @Override
    public boolean isAdValid() {
        return super.isAdValid();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is reapplied before each request, so a change in the app config takes effect
        // on the next load without rebuilding the manager.
        nativeManager.setAppSid(AppSdk.getAppConfig().resolveAdPosition());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                DebugLog.logInfo(getLoadFailTag(BaiduNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are both treated as no fill; when several ads
                // arrive, only index 0 is kept and the rest are dropped.
                if (list != null && list.size() != 0) {
                    setNativeResponse(BaiduNativeAd.this, list.get(0));
                    // The price is reported only in ready state, and it is parsed from the ECPM
                    // level string of the response stored on the line above.
                    if (isReadyState()) {
                        // 上报收益
                        double price = parsePrice(getNativeResponse(BaiduNativeAd.this).getECPMLevel());
                        reportEcpm(BaiduNativeAd.this, price);
                    }
                    // This must follow the response assignment, because the presenter is built
                    // from getNativeResponse, which reads the field just set.
                    setAdPresenter(BaiduNativeAd.this, new BaiduFeedAd3(getContext(BaiduNativeAd.this), getNativeResponse(BaiduNativeAd.this), getAdListener(BaiduNativeAd.this)));
                    // The guard and the call use two different accessors, but both return the same
                    // listener field, so the check does protect the onAdLoaded call.
                    if (getLoadListener(BaiduNativeAd.this) != null) {
                        getLoadNotifier(BaiduNativeAd.this).onAdLoaded();
                    }
                } else {
                    reportNoFill(BaiduNativeAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The failure message is recorded before handleLoadFailure runs; onNativeFail
                    // and onNoAd follow the same order.
                    notifyNoFillFailed(BaiduNativeAd.this);
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // Error code, a separator and the SDK message are joined into one string, which is
                // both logged and stored as the failure message.
                String errorDescription = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.logError(getNativeFailTag(BaiduNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorDescription);
                reportNativeFail(BaiduNativeAd.this, errorDescription);
                notifyLoadFailed(BaiduNativeAd.this);
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                String errorDescription = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                DebugLog.logError(getNoAdTag(BaiduNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorDescription);
                reportNoAd(BaiduNativeAd.this, errorDescription);
                notifyNoAdFailed(BaiduNativeAd.this);
            }

            @Override
            public void onLpClosed() {
                DebugLog.logInfo(getAdUnitId(BaiduNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Like the load path, this null check and the call it guards read the same
                // listener field through two accessors.
                if (getCloseCheckListener(BaiduNativeAd.this) != null) {
                    getCloseListener(BaiduNativeAd.this).onAdClosed();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                DebugLog.logInfo(getVideoSuccessTag(BaiduNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                DebugLog.logError(getDownloadFailTag(BaiduNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // If no load succeeded, the presenter is null and nothing is bound, but the state still
        // becomes 2 and the shown notification still fires below.
        if (adPresenter != null) {
            if (adPresenter instanceof BaiduFeedAd3) {
                ((BaiduFeedAd3) adPresenter).setContext(activity);
            }
            ((NativeAdBase<?>) adPresenter).setListener(new CompositeAdListener(listener, null) {
                @Override
                public void onStart() {
                    super.onStart();
                    // super.onStart runs first, so the wrapped listener hears of the start before
                    // the win is reported, and the ad's own ECPM level is sent back as the winning
                    // price.
                    if (BaiduNativeAd.this.isReadyState() && getNativeResponse(BaiduNativeAd.this) != null) {
                        DebugLog.logDebugChunked(getBiddingTag(BaiduNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAd.this.getAdBase().resolveAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduNativeAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduNativeAd.this).getECPMLevel());
                        getNativeResponse(BaiduNativeAd.this).biddingSuccess(getNativeResponse(BaiduNativeAd.this).getECPMLevel());
                    }
                }
            });
        }
        // mark as shown
        state = 2;
        notifyAdShown();
    }

    @Override
    public Object loadData() throws Throwable {
        // Reads a named field of the loaded response through reflection; any reflection failure
        // propagates, since the method declares Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void notifyBiddingFail(AdLoader bidder) {
        // The base handling always runs, but the Baidu loss report is sent only when a response
        // was actually loaded.
        super.notifyBiddingFail(bidder);
        if (nativeResponse != null) {
            String failDesc = describePriceStatus();
            HashMap map = buildStatsMap(bidder);
            DebugLog.logDebugChunked(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().resolveAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + failDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(failDesc, map);
        }
    }

    /**
     * Each accessor takes the instance explicitly; several of them return the same adUnitId, which
     * the callbacks use as their log tag.
     */
    public static String getAdUnitId(BaiduNativeAd ad) {
        return ad.adUnitId;
    }

    public static void reportNoAd(BaiduNativeAd ad, String message) {
        ad.setLoadFailMessage(message);
    }

    public static String getDownloadFailTag(BaiduNativeAd ad) {
        return ad.adUnitId;
    }

    public static void reportNoFill(BaiduNativeAd ad, String message) {
        ad.setLoadFailMessage(message);
    }

    public static AdListener3 getAdListener(BaiduNativeAd ad) {
        return ad.listener;
    }

    /**
     * The double from parsePrice is autoboxed into this Double parameter before it reaches
     * applyBidPrice.
     */
    public static void reportEcpm(BaiduNativeAd ad, Double price) {
        ad.applyBidPrice(price);
    }

    public static String getLoadFailTag(BaiduNativeAd ad) {
        return ad.adUnitId;
    }

    public static AdListener3 getCloseListener(BaiduNativeAd ad) {
        return ad.listener;
    }

    /**
     * notifyLoadFailed, notifyNoAdFailed and notifyNoFillFailed all call handleLoadFailure, so
     * every load failure path ends the same way.
     */
    public static void notifyLoadFailed(BaiduNativeAd ad) {
        ad.handleLoadFailure();
    }

    public static AdListener3 getLoadListener(BaiduNativeAd ad) {
        return ad.listener;
    }

    public static AdListener3 getLoadNotifier(BaiduNativeAd ad) {
        return ad.listener;
    }

    public static AdListener3 getCloseCheckListener(BaiduNativeAd ad) {
        return ad.listener;
    }

    public static Context getContext(BaiduNativeAd ad) {
        return ad.context;
    }

    public static String getNoAdTag(BaiduNativeAd ad) {
        return ad.adUnitId;
    }

    public static void notifyNoAdFailed(BaiduNativeAd ad) {
        ad.handleLoadFailure();
    }

    public static String getNativeFailTag(BaiduNativeAd ad) {
        return ad.adUnitId;
    }

    /**
     * The returned response allows chaining; loadAd ignores it and reads the field back through
     * getNativeResponse.
     */
    public static NativeResponse setNativeResponse(BaiduNativeAd ad, NativeResponse response) {
        ad.nativeResponse = response;
        return response;
    }

    public static void reportNativeFail(BaiduNativeAd ad, String message) {
        ad.setLoadFailMessage(message);
    }

    public static String getVideoSuccessTag(BaiduNativeAd ad) {
        return ad.adUnitId;
    }

    /**
     * Stores the presenter that showAd later binds a listener to; like setNativeResponse, its
     * return value goes unused.
     */
    public static NativeAdBase setAdPresenter(BaiduNativeAd ad, NativeAdBase presenter) {
        ad.adPresenter = presenter;
        return presenter;
    }

    public static String getBiddingTag(BaiduNativeAd ad) {
        return ad.adUnitId;
    }

    public static void notifyNoFillFailed(BaiduNativeAd ad) {
        ad.handleLoadFailure();
    }

    public static NativeResponse getNativeResponse(BaiduNativeAd ad) {
        return ad.nativeResponse;
    }

    public static String getPlacementId(BaiduNativeAd ad) {
        return ad.placementId;
    }
}
