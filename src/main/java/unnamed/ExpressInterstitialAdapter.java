/*
 * Adapts the SDK's express interstitial ad to the BaseAdLoader contract. loadAd builds a fresh
 * ExpressInterstitialAd, wires an anonymous ExpressInterstitialListener and starts the request.
 * The SDK then drives the adapter through that listener: failures and no-fill are reported to the
 * base class before moving on with loadNext, a successful video download records the eCPM and
 * signals onAdLoaded, and exposure, click and close are forwarded to the shared adListener. showAd
 * displays only an ad the SDK reports as ready and otherwise raises error -100. The interstitialAd
 * field is the state shared by loading, showing, the reflective loadData read and the bidding-loss
 * report.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Reports INTERACTION as its source type and holds one SDK ad at a time. The static helpers below
 * take the adapter explicitly. They only read its inherited adId and adListener fields or forward
 * to inherited methods, and the anonymous listener reaches base-class state through them.
 */
public class ExpressInterstitialAdapter extends BaseAdLoader {

    /**
     * SDK ad from the latest loadAd call. It is null until the first load, which is why showAd and
     * reportBiddingFail check it before use, and each new load replaces it.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * All arguments go unchanged to BaseAdLoader, which holds the context, position id, listener
     * and pool id that loadAd and the callbacks later read.
     */
    public ExpressInterstitialAdapter(Context context, AdBase adZone, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdState state, String poolId) {
        super(context, adZone, config, listener, state, poolId);
    }

    /**
     * Returns the adapter's current SDK ad. It is used only by onVideoDownloadSuccess to read the
     * eCPM level, which runs after loadAd has assigned the field.
     */
    public static ExpressInterstitialAd getInterstitialAd(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd ad = adapter.interstitialAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Moves on through the inherited loadNext after the SDK reports no fill. It is called only
     * after notifyNoAd, so the failure is recorded first.
     */
    public static void reloadAfterNoAd(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared adListener field. getLoadedListener, getCloseListener, getCloseCallback,
     * getClickCallback, getExposureCallback, getClickListener and getLoadedCallback below return
     * the very same field, so a null check through one of them guards the call made through
     * another.
     */
    public static AdListener3 getAdListener(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited adId, used as the log tag for the cache-failed callback. Every other
     * get...AdId helper in this class returns the same value for its own callback's log line.
     */
    public static String getCacheFailedAdId(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getCloseAdId(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getClickAdId(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getCacheSuccessAdId(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Same field as getAdListener. onVideoDownloadSuccess checks it for null before calling
     * onAdLoaded through getLoadedCallback.
     */
    public static AdListener3 getLoadedListener(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getNoAdId(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static AdListener3 getCloseListener(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getCloseCallback(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the parsed price to the inherited updateEcpm. The double from parsePrice is boxed
     * to Double on the way in.
     */
    public static void reportEcpm(ExpressInterstitialAdapter adapter, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.updateEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getClickCallback(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reports no fill through the inherited notifyLoadFailed with the SDK's code and message
     * unchanged. handleFailure below does the same for onAdFailed, so both cases reach the base
     * class identically.
     */
    public static void notifyNoAd(ExpressInterstitialAdapter adapter, int errCode, String errMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyLoadFailed(errCode, errMsg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailedAdId(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getExposedAdId(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Used by onAdFailed. It passes the SDK's error code and message straight to notifyLoadFailed.
     */
    public static void handleFailure(ExpressInterstitialAdapter adapter, int errCode, String errMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyLoadFailed(errCode, errMsg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLpClosedAdId(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Advances to the next loader after onAdFailed has been reported, mirroring reloadAfterNoAd.
     */
    public static void reloadAfterFailure(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getExposureCallback(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickListener(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getVideoSuccessAdId(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getLoadedAdId(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getVideoFailedAdId(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static AdListener3 getLoadedCallback(ExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Adds no condition of its own; availability is decided entirely by BaseAdLoader.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Always returns INTERACTION, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long loadStartMillis = System.currentTimeMillis();
        // Built from the inherited context and positionId. After this assignment, any earlier
        // instance is no longer reachable from this adapter.
        interstitialAd = new ExpressInterstitialAd(context, positionId);
        // The app id comes from the global app config's resolveAdPosition result and is set before
        // the request is issued.
        interstitialAd.setAppSid(AppSdk.getAppConfig().resolveAdPosition());
        // The listener must be set before load is called so that no callback is missed. It reaches
        // adapter state through the static helpers by passing ExpressInterstitialAdapter.this
        // explicitly.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdFailed(int errCode, String errMsg) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.logInfo(getFailedAdId(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Failure is reported before loadNext, so the base class has recorded this
                // loader's failure before the next load starts.
                handleFailure(ExpressInterstitialAdapter.this, errCode, errMsg);
                reloadAfterFailure(ExpressInterstitialAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errCode, String errMsg) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.logInfo(getNoAdId(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // No fill takes the same path as onAdFailed: it reports through notifyLoadFailed
                // and then advances with loadNext.
                notifyNoAd(ExpressInterstitialAdapter.this, errCode, errMsg);
                reloadAfterNoAd(ExpressInterstitialAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // The price is recorded only when isReadyState() holds. When it does not,
                // onAdLoaded below still fires, but without an eCPM update.
                if (isReadyState()) {
                    // getECPMLevel gives the price as a string. The inherited parsePrice turns it
                    // into a number before updateEcpm stores it.
                    double ecpm = parsePrice(getInterstitialAd(ExpressInterstitialAdapter.this).getECPMLevel());
                    reportEcpm(ExpressInterstitialAdapter.this, ecpm);
                }
                // This callback, not onADLoaded, is where the listener learns the ad has loaded.
                // The eCPM set above is therefore in place before onAdLoaded runs.
                if (getLoadedListener(ExpressInterstitialAdapter.this) != null) {
                    DebugLog.logInfo(getVideoSuccessAdId(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getLoadedCallback(ExpressInterstitialAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logged. No failure is reported and loadNext is not called, so the load
                // outcome rests on the other callbacks.
                DebugLog.logInfo(getVideoFailedAdId(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // An exposure failure goes through notifyError with code -100, the same code
                // showAd uses when no ready ad exists.
                notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.logInfo(getExposedAdId(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getExposureCallback and getAdListener read the same adListener field, so this
                // check keeps onAdShowed from being called on null.
                if (getExposureCallback(ExpressInterstitialAdapter.this) != null) {
                    getAdListener(ExpressInterstitialAdapter.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logged; the loaded notification is left to onVideoDownloadSuccess.
                DebugLog.logInfo(getLoadedAdId(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.logInfo(getClickAdId(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click is forwarded as onAdClicked when a listener is set; otherwise it is only
                // logged.
                if (getClickListener(ExpressInterstitialAdapter.this) != null) {
                    getClickCallback(ExpressInterstitialAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.logInfo(getCloseAdId(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A close is forwarded as onAdClosed, under the same null guard used for clicks.
                if (getCloseListener(ExpressInterstitialAdapter.this) != null) {
                    getCloseCallback(ExpressInterstitialAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A cache failure is only logged and triggers neither notifyLoadFailed nor
                // loadNext.
                DebugLog.logInfo(getCacheFailedAdId(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // Cache success is only logged. Readiness is checked later through isReady in
                // showAd.
                DebugLog.logInfo(getCacheSuccessAdId(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Closing the landing page is only logged and sends nothing to the listener.
                DebugLog.logInfo(getLpClosedAdId(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Request parameters come from the inherited buildRequestParameters builder and are
        // attached before load starts the request.
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        // load returns nothing. The outcome arrives only through the listener set above.
        interstitialAd.load();
        long elapsed = System.currentTimeMillis() - loadStartMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both checks are needed: the field is null before the first loadAd, and isReady is false
        // until the SDK reports the ad ready to display.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            // With no ready ad, the caller is told through notifyError(-100) and show is never
            // called.
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads a nested internal field of the SDK ad object via reflection.
    @Override
    public Object loadData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of interstitialAd by name, then a field of that value, both through
        // ReflectUtils. Any reflection failure, such as a missing field, propagates out of this
        // method, which declares Throwable.
        Object data = ReflectUtils.reflect((Object) ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public void reportBiddingFail(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base-class bidding-loss handling runs first, even when no SDK ad exists.
        super.reportBiddingFail(loader);

        // Without an SDK ad there is nothing to notify, so only the base-class step above takes
        // effect.
        if (interstitialAd != null) {
            // The status string and stats map are computed once and used for both the log line and
            // the SDK call, so both see identical values.
            String status = describePriceStatus();
            HashMap payload = buildStatsMap(loader);
            // Logged in chunks under adId, with the source name, position id, status and the
            // payload's toString.
            DebugLog.logDebugChunked(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString());

            // Passes the loss status and stats map to the current SDK ad.
            interstitialAd.biddingFail(status, payload);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
