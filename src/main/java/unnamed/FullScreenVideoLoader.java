/*
 * Wraps one SDK full-screen video ad as a BaseAdLoader. loadFullScreenAd creates the SDK ad with
 * an anonymous listener, sets its request parameters and app id, and starts the load. The listener
 * turns SDK callbacks into AdListener3 events, or into the base class's failure handling. The
 * fullScreenAd field is shared by every path, so loadFullScreenAd must run before showAd, loadData
 * or any bidding report can reach the SDK ad. In bidding mode, the ad's eCPM level sets the bid
 * price on download, is reported as the win price on show, and a loss is reported through
 * reportBiddingFail.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class FullScreenVideoLoader extends BaseAdLoader {
    /**
     * Null until the first loadFullScreenAd call and replaced on each later call. The callbacks,
     * showAd, loadData and reportBiddingFail all read whichever instance was stored last.
     */
    private FullScreenVideoAd fullScreenAd;

    public FullScreenVideoLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdState adState, String adVersion) {
        super(context, adBase, item, listener, adState, adVersion);
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Availability is decided by the base class alone; this override adds no video-specific
        // condition.
        boolean available = super.isAvailable();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043135L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always FULL_VIDEO, so the framework files this loader under full-screen video sources.
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043135L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void loadFullScreenAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new SDK ad and listener are built on every call. The listener reads the loader's
        // fields through FullScreenVideoLoader.this when each callback fires, so it sees the
        // current listener and fullScreenAd rather than copies taken at creation.
        FullScreenVideoAd fullScreenVideoAd = new FullScreenVideoAd(this.appContext, this.adCode, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onAdClick() {
                long currentTimeMillis2 = System.currentTimeMillis();
                DebugLog.logInfo(FullScreenVideoLoader.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                AdListener3 listener = FullScreenVideoLoader.this.listener;
                // Each forwarding callback checks the listener first and drops the event when none
                // is set.
                if (listener != null) {
                    listener.onAdClicked();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716174043135L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onAdClose(float playScale) {
                long currentTimeMillis2 = System.currentTimeMillis();
                DebugLog.logInfo(FullScreenVideoLoader.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                AdListener3 listener = FullScreenVideoLoader.this.listener;
                if (listener != null) {
                    listener.onAdClosed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716174043135L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onAdFailed(String reason) {
                long currentTimeMillis2 = System.currentTimeMillis();
                DebugLog.logError(FullScreenVideoLoader.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + reason);
                // The reason is stored before handleLoadFailure runs, so it is already in place
                // during failure handling.
                FullScreenVideoLoader.this.setLoadFailMessage(reason);
                FullScreenVideoLoader.this.handleLoadFailure();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716174043135L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onAdLoaded() {
                long currentTimeMillis2 = System.currentTimeMillis();
                DebugLog.logInfo(FullScreenVideoLoader.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716174043135L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onAdShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                DebugLog.logInfo(FullScreenVideoLoader.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                AdListener3 listener = FullScreenVideoLoader.this.listener;
                if (listener != null) {
                    listener.onAdShowed();
                }
                // The field is assigned right after this listener's ad is constructed, so it is
                // normally set by the time the ad shows. The ad's own eCPM level is sent back to
                // the SDK as the winning price through biddingSuccess.
                if (FullScreenVideoLoader.this.fullScreenAd != null) {
                    DebugLog.logDebugChunked(FullScreenVideoLoader.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + FullScreenVideoLoader.this.getAdSource().getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + FullScreenVideoLoader.this.adCode + StringCipher.decode(new byte[]{}, new byte[]{}) + FullScreenVideoLoader.this.fullScreenAd.getECPMLevel());
                    FullScreenVideoLoader.this.fullScreenAd.biddingSuccess(FullScreenVideoLoader.this.fullScreenAd.getECPMLevel());
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716174043135L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onAdSkip(float playScale) {
                long currentTimeMillis2 = System.currentTimeMillis();
                DebugLog.logInfo(FullScreenVideoLoader.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                AdListener3 listener = FullScreenVideoLoader.this.listener;
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716174043135L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onVideoDownloadFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A failed video download takes the same failure path as onAdFailed, but with a
                // fixed message instead of an SDK-supplied reason.
                DebugLog.logError(FullScreenVideoLoader.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                FullScreenVideoLoader.this.setLoadFailMessage(StringCipher.decode(new byte[]{}, new byte[]{}));
                FullScreenVideoLoader.this.handleLoadFailure();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716174043135L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onVideoDownloadSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                DebugLog.logInfo(FullScreenVideoLoader.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                // In bidding mode, the SDK's eCPM level is converted by parsePrice and applied as
                // the bid price before listener.onAdLoaded fires. A listener reacting to the load
                // therefore already sees the price.
                if (FullScreenVideoLoader.this.isBidding()) {
                    applyBidPrice(FullScreenVideoLoader.this.parsePrice(FullScreenVideoLoader.this.fullScreenAd.getECPMLevel()));
                }
                AdListener3 listener = FullScreenVideoLoader.this.listener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716174043135L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void playCompletion() {
                long currentTimeMillis2 = System.currentTimeMillis();
                DebugLog.logInfo(FullScreenVideoLoader.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                AdListener3 listener = FullScreenVideoLoader.this.listener;
                if (listener != null) {
                    listener.onVideoFinish();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716174043135L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The field is stored before load() is called, so callbacks triggered by that load find
        // fullScreenAd set.
        this.fullScreenAd = fullScreenVideoAd;
        // Request parameters come from the base class's builder and are set before load(), so they
        // apply to this request.
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        // The app id comes from the global AppSdk configuration rather than from this loader's
        // position config.
        this.fullScreenAd.setAppSid(AppSdk.getAppConfig().resolveAdPosition());
        this.fullScreenAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043135L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(final Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Requires an earlier loadFullScreenAd call, because fullScreenAd is dereferenced without
        // a null check. The passed activity is not handed to the SDK; show() is called on the
        // stored ad directly.
        this.fullScreenAd.show();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043135L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadData() throws Throwable {
        // The result is an inner object of the SDK ad, read through two chained reflected fields.
        // Any reflection failure leaves the method through its throws Throwable clause rather than
        // being caught here.
        long currentTimeMillis = System.currentTimeMillis();
        // reads a nested object of the SDK ad through two reflected fields
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenAd).field(StringCipher.decode(new byte[]{}, new byte[]{})).get()).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043135L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class's loss handling always runs first. The SDK is told about the loss only
        // when an ad instance exists; a loader that never loaded skips that step.
        super.reportBiddingFail(adLoader);
        if (this.fullScreenAd != null) {
            // The price status and the stats map built from the winning adLoader are logged and
            // then passed unchanged to biddingFail, so the log shows exactly what the SDK
            // receives.
            String priceStatus = describePriceStatus();
            HashMap<String, Object> stats = buildStatsMap(adLoader);
            DebugLog.logDebugChunked(this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + this.adCode + StringCipher.decode(new byte[]{}, new byte[]{}) + priceStatus + StringCipher.decode(new byte[]{}, new byte[]{}) + stats.toString());
            this.fullScreenAd.biddingFail(priceStatus, stats);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043135L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
