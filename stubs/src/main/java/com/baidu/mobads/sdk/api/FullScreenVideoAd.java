package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.Map;

/**
 * Stand-in for the Baidu ad SDK's full-screen video ad: load() answers loaded and cached, or
 * onAdFailed("no fill") (BDAdConfig.fill); show() reports shown, played to the end and closed.
 */
public class FullScreenVideoAd {

    private final FullScreenVideoAdListener listener;
    private boolean loaded;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this(context, adPlaceId, listener);
    }

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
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
        if (!BDAdConfig.fill) {
            BDAdConfig.post(() -> listener.onAdFailed(BDAdConfig.NO_FILL_MSG));
            return;
        }
        BDAdConfig.post(() -> {
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // No video plays here: shown, completed and closed with play scale 1 arrive together,
        // whereas the real ad waits for playback and for the user.
        BDAdConfig.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }
}
