package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import java.util.Map;

/**
 * Stand-in for the Baidu ad SDK's splash ad: load() answers loaded and cached, or
 * onAdFailed("no fill") (BDAdConfig.fill); show() reports presented and dismissed.
 */
public class SplashAd {

    private final SplashInteractionListener listener;
    private boolean loaded;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters,
            SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String price, Map<String, Object> info) {
    }

    public void load() {
        if (!BDAdConfig.fill) {
            BDAdConfig.post(() -> listener.onAdFailed(BDAdConfig.NO_FILL_MSG));
            return;
        }
        BDAdConfig.post(() -> {
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Presented and dismissed arrive together with no splash shown, where the real ad stays up
        // until it times out or is skipped.
        BDAdConfig.post(() -> {
            listener.onAdPresent();
            listener.onAdDismissed();
        });
    }

    public void destroy() {
        loaded = false;
    }
}
