package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.Map;

/**
 * Stand-in for the Baidu ad SDK's reward video ad: load() answers loaded and cached, or
 * onAdFailed("no fill") (BDAdConfig.fill); show() reports shown, played to the end, a valid
 * reward and closed.
 */
public class RewardVideoAd {

    private final RewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this(context, adPlaceId, listener);
    }

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public void setAppSid(String appSid) {
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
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
        // No video plays here: the reward is verified and the ad closed with play scale 1 at once,
        // whereas the real ad grants the reward only after playback.
        BDAdConfig.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }
}
