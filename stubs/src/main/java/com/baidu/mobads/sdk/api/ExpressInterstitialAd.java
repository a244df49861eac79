package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import java.util.Map;

/**
 * Stand-in for the Baidu ad SDK's template interstitial: load() answers loaded, cached and video ready, or
 * onNoAd with a no-fill error (BDAdConfig.fill); show() reports exposed and closed.
 */
public class ExpressInterstitialAd {

    private ExpressInterstitialListener listener;
    private boolean loaded;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String price, Map<String, Object> info) {
    }

    public boolean isReady() {
        return loaded;
    }

    public void load() {
        ExpressInterstitialListener l = listener;
        if (l == null) {
            return;
        }
        if (!BDAdConfig.fill) {
            BDAdConfig.post(() -> l.onNoAd(BDAdConfig.NO_FILL, BDAdConfig.NO_FILL_MSG));
            return;
        }
        BDAdConfig.post(() -> {
            loaded = true;
            l.onADLoaded();
            l.onAdCacheSuccess();
            l.onVideoDownloadSuccess();
        });
    }

    public void show(Activity activity) {
        ExpressInterstitialListener l = listener;
        if (!loaded || l == null) {
            return;
        }
        loaded = false;
        // Closed is reported straight after exposed with no ad on screen, whereas the real
        // interstitial closes only when the user dismisses it.
        BDAdConfig.post(() -> {
            l.onADExposed();
            l.onAdClose();
        });
    }
}
