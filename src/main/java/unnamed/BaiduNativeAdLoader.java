/*
 * Loads a single native feed ad through BaiduNativeManager and reports the outcome to the base
 * loader and its listener. A successful load keeps the first NativeResponse and wraps it in a
 * BaiduFeedAd3 stored as bidAd. showAd then gives that wrapper the showing Activity and a listener
 * that reports bidding success to the SDK when the ad starts. notifyBiddingFail reports a lost bid
 * with a price and stats map. loadAd must complete before showAd or notifyBiddingFail, because
 * nativeResponse and bidAd are only set in the onNativeLoad callback.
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

public class BaiduNativeAdLoader extends BaseAdLoader {

    /**
     * Null until onNativeLoad receives a non-empty list; showAd's onStart, loadData and
     * notifyBiddingFail all read it and depend on it being set.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader from the inherited placementId field, so every loadAd call reuses
     * the same manager and placement.
     */
    private final BaiduNativeManager baiduNativeManager;

    public BaiduNativeAdLoader(Context context,
                               AdBase adBase,
                               PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdListener3 listener,
                               AdState state,
                               String appId) {
        super(context, adBase, positionConfigItem, listener, state, appId);
        baiduNativeManager = new BaiduNativeManager(context, placementId);
    }

    // Static accessors used by the SDK callbacks below.
    public static String getSlotTagForShow(BaiduNativeAdLoader loader) {
        return loader.tag;
    }

    /**
     * Like setEmptyLoadReason and setFailReason, this only records the message through
     * setLoadFailMessage; the matching notify method must be called afterwards to actually report
     * the failure.
     */
    public static void setNoAdReason(BaiduNativeAdLoader loader, String reason) {
        loader.setLoadFailMessage(reason);
    }

    public static String getSlotTagForVideoFail(BaiduNativeAdLoader loader) {
        return loader.tag;
    }

    public static void setEmptyLoadReason(BaiduNativeAdLoader loader, String reason) {
        loader.setLoadFailMessage(reason);
    }

    public static AdListener3 getListenerForBidding(BaiduNativeAdLoader loader) {
        return loader.listener;
    }

    public static String getSlotTagForLoad(BaiduNativeAdLoader loader) {
        return loader.tag;
    }

    public static NativeResponse getNativeResponse(BaiduNativeAdLoader loader) {
        return loader.nativeResponse;
    }

    public static void notifyLoadFailed(BaiduNativeAdLoader loader) {
        loader.onAdLoadFailed();
    }

    public static String getPlacementId(BaiduNativeAdLoader loader) {
        return loader.placementId;
    }

    public static AdListener3 getListenerForLoaded(BaiduNativeAdLoader loader) {
        return loader.listener;
    }

    public static String getSlotTagForNoAd(BaiduNativeAdLoader loader) {
        return loader.tag;
    }

    public static void notifyNoAdReceived(BaiduNativeAdLoader loader) {
        loader.onAdLoadFailed();
    }

    public static String getSlotTagForFail(BaiduNativeAdLoader loader) {
        return loader.tag;
    }

    public static Context getHostContext(BaiduNativeAdLoader loader) {
        return loader.context;
    }

    public static void setFailReason(BaiduNativeAdLoader loader, String reason) {
        loader.setLoadFailMessage(reason);
    }

    public static String getSlotTagForVideoSuccess(BaiduNativeAdLoader loader) {
        return loader.tag;
    }

    public static AdListener3 getListenerOrNull(BaiduNativeAdLoader loader) {
        return loader.listener;
    }

    /**
     * Returns its argument so a caller can assign and use the response in one expression; setBidAd
     * follows the same pattern.
     */
    public static NativeResponse setNativeResponse(BaiduNativeAdLoader loader, NativeResponse response) {
        loader.nativeResponse = response;
        return response;
    }

    public static void notifyEmptyLoad(BaiduNativeAdLoader loader) {
        loader.onAdLoadFailed();
    }

    public static NativeAdBase<?> setBidAd(BaiduNativeAdLoader loader, NativeAdBase<?> ad) {
        loader.bidAd = ad;
        return ad;
    }

    /**
     * Delegates to the base updateEcpm; onNativeLoad calls it only when the loader is in the ready
     * state.
     */
    public static void setEcpmLevel(BaiduNativeAdLoader loader, Double ecpm) {
        loader.updateEcpm(ecpm);
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports INTERACTION for every instance, whatever the placement configuration says.
        return AdSourceType.INTERACTION;
    }

    @Override
    public void loadAd() {

        RequestParameters requestParameters = buildRequestParameters().build();
        // The app SID is read from the app config and set again on every load, before the request
        // is sent.
        baiduNativeManager.setAppSid(AppSdk.getAppConfig().resolveAdPosition());
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {

            }

            @Override
            public void onNativeFail(int i, String s) {
                // Joins the numeric error code and the SDK message with a fixed string between
                // them. The reason is stored before onAdLoadFailed runs, so the base loader
                // already has the message when the failure is reported.
                String reason = i + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + s;
                DebugLog.logError(getSlotTagForFail(BaiduNativeAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + reason);
                setFailReason(BaiduNativeAdLoader.this, reason);
                notifyLoadFailed(BaiduNativeAdLoader.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                DebugLog.logInfo(getSlotTagForLoad(BaiduNativeAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

                // A null or empty list is handled as a failed load, just like onNativeFail, so the
                // listener never gets onAdLoaded without a response.
                if (list == null || list.size() == 0) {
                    setEmptyLoadReason(BaiduNativeAdLoader.this, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    notifyEmptyLoad(BaiduNativeAdLoader.this);
                    return;
                }

                // Only the first response is kept; any further responses in the list are ignored.
                BaiduNativeAdLoader.this.nativeResponse = list.get(0);
                // The ECPM level string is converted with parsePrice only in the ready state;
                // otherwise the loader's ECPM is left unchanged.
                if (isReadyState()) {
                    double ecpm = parsePrice(getNativeResponse(BaiduNativeAdLoader.this).getECPMLevel());
                    BaiduNativeAdLoader.this.setEcpmLevel(BaiduNativeAdLoader.this, ecpm);
                }
                // This wrapper is what showAd later updates and shows. It receives the listener as
                // it is at load time, before showAd replaces it.
                setBidAd(BaiduNativeAdLoader.this, new BaiduFeedAd3(getHostContext(BaiduNativeAdLoader.this), getNativeResponse(BaiduNativeAdLoader.this), getListenerForBidding(BaiduNativeAdLoader.this)));
                // getListenerOrNull and getListenerForLoaded return the same field, so the null
                // check guards the onAdLoaded call that follows.
                if (getListenerOrNull(BaiduNativeAdLoader.this) != null) {
                    BaiduNativeAdLoader.this.getListenerForLoaded(BaiduNativeAdLoader.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                // Handled the same way as onNativeFail: build the reason, log it, store it, then
                // report the load failure.
                String reason = i + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + s;
                DebugLog.logError(getSlotTagForNoAd(BaiduNativeAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + reason);
                setNoAdReason(BaiduNativeAdLoader.this, reason);
                notifyNoAdReceived(BaiduNativeAdLoader.this);
            }

            @Override
            public void onVideoDownloadFailed() {
                // Video download results are only logged and do not change the load state or the
                // listener.
                DebugLog.logError(getSlotTagForVideoFail(BaiduNativeAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                DebugLog.logInfo(getSlotTagForVideoSuccess(BaiduNativeAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity context) {

        // 更新一下上下文引用；
        if (bidAd != null) {
            if (bidAd instanceof BaiduFeedAd3) {
                ((BaiduFeedAd3) bidAd).setContext(context);
            }
            ((NativeAdBase<?>) bidAd).setListener(new CompositeAdListener(listener, null) {
                @Override
                public void onStart() {
                    super.onStart();
                    if (isReadyState() && getNativeResponse(BaiduNativeAdLoader.this) != null) {
                        DebugLog.logDebugChunked(getSlotTagForShow(BaiduNativeAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAdItem().resolveAdCode() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getPlacementId(BaiduNativeAdLoader.this) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduNativeAdLoader.this).getECPMLevel());
                        // Reports bidding success with the response's own ECPM level string, and
                        // only when the loader is ready and a response exists.
                        getNativeResponse(BaiduNativeAdLoader.this).biddingSuccess(getNativeResponse(BaiduNativeAdLoader.this).getECPMLevel());
                    }
                }
            });
        }
        // Runs even when bidAd is null; in that case the context and listener are not updated.
        performShow(context);
    }

    @Override
    public Object loadData() throws Throwable {
        // Reads a named field from the response by reflection; any reflection error is passed up
        // through the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void notifyBiddingFail(AdLoader adLoader) {
        // The base handling always runs first; the SDK is told about the lost bid only if a
        // response was actually loaded.
        super.notifyBiddingFail(adLoader);
        if (nativeResponse != null) {
            String price = describePriceStatus();
            // The price text and stats map come from base helpers, and the map is built from the
            // adLoader that was passed in; both are logged and then passed to biddingFail.
            HashMap map = buildStatsMap(adLoader);
            DebugLog.logDebugChunked(this.tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAdItem().resolveAdCode() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + placementId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + price + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(price, map);
        }
    }
}
