/*
 * Wraps the Baidu SplashAd SDK object as one ad loader in a larger loading framework, taking its
 * context, slot id, tag, listener and state from BaseAdLoader. requestAd builds request parameters
 * sized to the screen, creates the SplashAd with an anonymous SplashInteractionListener, sets the
 * app id and starts loading. The SDK callbacks then pass cache, click, dismiss, present and
 * failure events to the shared AdListener3, and pass bidding results back to the SDK. show
 * dereferences splashAd, so it needs requestAd to have run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduSplashAdapter extends BaseAdLoader {

    /**
     * Stays null until requestAd creates it, which is why destroy and reportBidFailure check it
     * before use.
     */
    private SplashAd splashAd;

    public BaiduSplashAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdState adState, String version) {
        super(context, adBase, positionConfigItem, listener, adState, version);
    }

    /**
     * The static helpers from here down to reportEcpm give the anonymous SDK listener in requestAd
     * access to the adapter's inherited tag, slotId and adListener and to its methods. Several of
     * them return the same field under different names.
     */
    public static AdListener3 getClickListener(BaiduSplashAdapter adapter) {
        return adapter.adListener;
    }

    public static String getDismissTag(BaiduSplashAdapter adapter) {
        return adapter.tag;
    }

    public static String getClickTag(BaiduSplashAdapter adapter) {
        return adapter.tag;
    }

    /**
     * Records the SDK's failure reason through setLoadFailMessage. onAdFailed calls it before
     * destroyAd.
     */
    public static void reportFailure(BaiduSplashAdapter adapter, String message) {
        adapter.setLoadFailMessage(message);
    }

    public static String getLpClosedTag(BaiduSplashAdapter adapter) {
        return adapter.tag;
    }

    public static String getFailTag(BaiduSplashAdapter adapter) {
        return adapter.tag;
    }

    public static String getCacheTag(BaiduSplashAdapter adapter) {
        return adapter.tag;
    }

    public static String getBidTag(BaiduSplashAdapter adapter) {
        return adapter.tag;
    }

    public static AdListener3 getClickTarget(BaiduSplashAdapter adapter) {
        return adapter.adListener;
    }

    public static String getSlotId(BaiduSplashAdapter adapter) {
        return adapter.slotId;
    }

    public static AdListener3 getCloseListener(BaiduSplashAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener3 getPresentListener(BaiduSplashAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener3 getLoadedTarget(BaiduSplashAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener3 getPresentTarget(BaiduSplashAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener3 getCloseTarget(BaiduSplashAdapter adapter) {
        return adapter.adListener;
    }

    public static String getShowTag(BaiduSplashAdapter adapter) {
        return adapter.tag;
    }

    public static SplashAd getSplashAd(BaiduSplashAdapter adapter) {
        return adapter.splashAd;
    }

    /**
     * Despite its name, it only delegates to handleLoadFailure, so the failure path ends in
     * base-class failure handling.
     */
    public static void destroyAd(BaiduSplashAdapter adapter) {
        adapter.handleLoadFailure();
    }

    public static AdListener3 getLoadedListener(BaiduSplashAdapter adapter) {
        return adapter.adListener;
    }

    /**
     * Stores the parsed price through updateEcpm. onAdCacheSuccess is the only caller.
     */
    public static void reportEcpm(BaiduSplashAdapter adapter, Double ecpm) {
        adapter.updateEcpm(ecpm);
    }

    @Override
    public void destroy() {
        // Base teardown runs first; the SDK object is released only if a load was ever requested.
        super.destroy();
        if (this.splashAd != null) {
            this.splashAd.destroy();
        }
    }

    @Override
    public boolean isAvailable() {
        // Adds no condition of its own, so availability is decided entirely by BaseAdLoader.
        return super.isAvailable();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void requestAd() {
        // Height and width come from the current screen configuration in dp, so the request asks
        // for a full-screen splash; for example, a 411×891 dp screen sends exactly those values.
        // The extras are added as key and value pairs.
        RequestParameters.Builder builder = buildRequestParameters().setHeight(appContext.getResources().getConfiguration().screenHeightDp)
                .setWidth(appContext.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes the application context rather than an Activity, and keeps the SDK object in the
        // field so the callbacks, show and bidding code all use the same instance.
        this.splashAd = new SplashAd(appContext.getApplicationContext(), this.slotId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onAdCacheSuccess() {
                DebugLog.logInfo(BaiduSplashAdapter.getCacheTag(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's ECPM level is parsed into a price and reported only while the loader
                // is in its ready state. The loaded callback below fires either way.
                if (BaiduSplashAdapter.this.isReadyState()) {
                    BaiduSplashAdapter.reportEcpm(BaiduSplashAdapter.this, BaiduSplashAdapter.this.parsePrice(BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this).getECPMLevel()));
                }
                // Each callback checks adListener for null before calling it, so an adapter built
                // without a listener still loads and shows.
                if (BaiduSplashAdapter.getLoadedListener(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.getLoadedTarget(BaiduSplashAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onAdClick() {
                DebugLog.logInfo(BaiduSplashAdapter.getClickTag(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduSplashAdapter.getClickListener(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.getClickTarget(BaiduSplashAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                DebugLog.logInfo(BaiduSplashAdapter.getDismissTag(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduSplashAdapter.getCloseListener(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.getCloseTarget(BaiduSplashAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                // The reason is logged and recorded as the load-fail message before
                // handleLoadFailure runs, so the failure handling sees this SDK reason.
                DebugLog.logError(BaiduSplashAdapter.getFailTag(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                BaiduSplashAdapter.reportFailure(BaiduSplashAdapter.this, reason);
                BaiduSplashAdapter.destroyAd(BaiduSplashAdapter.this);
            }

            @Override
            public void onAdPresent() {
                DebugLog.logInfo(BaiduSplashAdapter.getShowTag(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Presentation is reported to the listener first. The SDK is then told the bid
                // succeeded, using the ad's own ECPM level as the winning price.
                if (BaiduSplashAdapter.getPresentListener(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.getPresentTarget(BaiduSplashAdapter.this).onAdPresent();
                }
                if (BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this) != null) {
                    DebugLog.logDebugChunked(BaiduSplashAdapter.getBidTag(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduSplashAdapter.this.getAdState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduSplashAdapter.getSlotId(BaiduSplashAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                    BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this).biddingSuccess(BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                }
            }

            @Override
            public void onLpClosed() {
                DebugLog.logInfo(BaiduSplashAdapter.getLpClosedTag(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // The app id from resolveAdPosition must be set before load starts the request.
        this.splashAd.setAppSid(AppSdk.getAppConfig().resolveAdPosition());
        this.splashAd.load();
    }

    @Override
    public void show(Activity activity) {
        // Ignores the activity argument and shows on AppSdk's top activity instead. If there is
        // none, a failure is logged and sent through notifyFailure, and nothing is shown.
        if (AppSdk.getTopActivity() == null) {
            final String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.logError(this.tag, message);
            notifyFailure(message);
        } else {
            this.splashAd.show(AppSdk.getTopActivity());
        }
    }

    // Reads a nested object out of the SDK's splash ad through reflection.
    @Override
    public Object loadData() throws Throwable {
        // Two chained reflective field reads. A missing field or a null intermediate object
        // surfaces as the declared Throwable.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(this.splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBidFailure(AdLoader adLoader) {
        // The base bid-failure handling always runs. Only when an SDK object exists are the price
        // status text and the stats map built from the winning loader, logged, and passed to
        // biddingFail.
        super.reportBidFailure(adLoader);
        if (this.splashAd != null) {
            String statusInfo = describePriceStatus();
            HashMap<String, Object> statsMap = buildStatsMap(adLoader);
            DebugLog.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + statsMap.toString());
            this.splashAd.biddingFail(statusInfo, statsMap);
        }
    }

}
