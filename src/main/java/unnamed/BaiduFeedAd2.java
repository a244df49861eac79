/*
 * Wraps the Baidu native feed SDK as a feed ad loader: requestFeedAd asks the SDK for ads, keeps
 * the first one and picks an adapter for it by style type. showAd attaches a listener that reports
 * a bidding win when the ad starts, and reportBiddingFail sends a loss report to the SDK. The
 * adResponse and nativeAd fields carry state from load to show and bidding, so the load callback
 * must have succeeded before either is useful.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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

public class BaiduFeedAd2 extends BaseAdLoader {
    /**
     * First ad of the latest successful load; it stays null until onNativeLoad succeeds, which
     * guards the bidding reports.
     */
    private NativeResponse adResponse;

    private BaiduNativeManager nativeManager;

    public BaiduFeedAd2(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigBean, AdListener3 callback, AdState adState, String placementId) {
        super(context, adBase, positionConfigBean, callback, adState, placementId);
        // One manager per loader, bound to the placement id at construction, so every later
        // request goes to that placement.
        this.nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void requestFeedAd() {
        RequestParameters.Builder builder = this.buildRequestParameters();
        // Width stays 0 when there is no ad state or container, or the container is not laid out
        // yet; then the builder keeps its default width.
        int width = 0;
        if (this.adState != null) {
            ViewGroup container = this.adState.getContainer();
            if (container != null) {
                width = container.getWidth();
            }
        }
        if (width > 0) {
            builder.setWidth(width);
        }
        // The app id is set again before each load, so a changed app configuration reaches the
        // next request.
        this.nativeManager.setAppSid(AppSdk.getAppConfig().resolveAdPosition());
        this.nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            public void onNativeLoad(List<NativeResponse> ads) {
                DebugLog.logInfo(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list goes down the same failure path as onNoAd, so callers see
                // one kind of failure.
                if (ads == null || ads.size() == 0) {
                    BaiduFeedAd2.this.setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd2.this.handleLoadFailure();
                    return;
                }
                // Only the first ad is used; any others in the list are dropped.
                BaiduFeedAd2.this.adResponse = ads.get(0);
                // The price is only recorded in ready state; parsePrice turns the SDK's eCPM level
                // into the loader's eCPM.
                if (BaiduFeedAd2.this.isReadyState()) {
                    BaiduFeedAd2.this.setEcpm(BaiduFeedAd2.this.parsePrice(BaiduFeedAd2.this.adResponse.getECPMLevel()));
                }
                // style 37 carries video material that is preloaded
                if (BaiduFeedAd2.this.adResponse.getStyleType() == 37) {
                    DebugLog.logInfo(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // This adapter gets a context here and an Activity later in showAd; the cast
                    // on the next line relies on the response being an XAdNativeResponse.
                    BaiduFeedAd2.this.nativeAd = new BaiduNativeAd3(BaiduFeedAd2.this.context, BaiduFeedAd2.this.adResponse, BaiduFeedAd2.this.adListener);
                    ((XAdNativeResponse) BaiduFeedAd2.this.adResponse).preloadVideoMaterial();
                } else {
                    DebugLog.logInfo(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd2.this.nativeAd = new BaiduNativeAdapter(BaiduFeedAd2.this.adResponse, BaiduFeedAd2.this.adListener);
                }
                // Fires only after nativeAd is assigned, so a listener reacting to the load finds
                // the adapter ready.
                if (BaiduFeedAd2.this.adListener != null) {
                    BaiduFeedAd2.this.adListener.onAdLoaded();
                }
            }

            public void onNoAd(int code, String message) {
                // Joins the error code and SDK message into the failure text; onNativeFail below
                // does the same.
                String failMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.logError(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + failMessage);
                BaiduFeedAd2.this.setLoadFailMessage(failMessage);
                BaiduFeedAd2.this.handleLoadFailure();
            }

            public void onNativeFail(int code, String message) {
                String failMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.logError(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + failMessage);
                BaiduFeedAd2.this.setLoadFailMessage(failMessage);
                BaiduFeedAd2.this.handleLoadFailure();
            }

            // The video callbacks only log: loading was already reported in onNativeLoad, without
            // waiting for the video download.
            public void onVideoDownloadFailed() {
                DebugLog.logInfo(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            public void onVideoDownloadSuccess() {
                DebugLog.logInfo(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            public void onLpClosed() {
                DebugLog.logInfo(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (this.nativeAd != null) {
            // Only this adapter type needs the Activity before it can show.
            if ((this.nativeAd instanceof BaiduNativeAd3)) {
                ((BaiduNativeAd3) this.nativeAd).initContext(activity);
            }
            // super.onStart passes the start on to adListener; the override adds the win report.
            this.nativeAd.setListener(new CompositeAdListener(this.adListener, null) {

                @Override
                public void onStart() {
                    super.onStart();
                    if (BaiduFeedAd2.this.isReadyState() && BaiduFeedAd2.this.adResponse != null) {
                        DebugLog.logDebugChunked(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getSourceInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.adResponse.getECPMLevel());
                        // Reports the win at the response's own eCPM level.
                        BaiduFeedAd2.this.adResponse.biddingSuccess(BaiduFeedAd2.this.adResponse.getECPMLevel());
                    }
                }
            });
        }
        // Runs even when no ad was loaded.
        afterShowAd();
    }

    @Override
    public Object loadData() throws Throwable {
        // Reads a field from the SDK response by name through reflection; any reflection error
        // reaches the caller through throws Throwable.
        return ReflectUtils.reflect(this.adResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        // The base report always runs; the SDK report is sent only when an ad response exists.
        super.reportBiddingFail(adLoader);
        if (this.adResponse != null) {
            String priceStatus = describePriceStatus();
            // Stats are built from the competing loader passed in and go to the SDK with the price
            // status.
            HashMap<String, Object> stats = buildStatsMap(adLoader);
            DebugLog.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.toString());
            this.adResponse.biddingFail(priceStatus, stats);
        }
    }
}
