package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

/** Stand-in for a Kuaishou reward video ad (com.kwad.sdk); see KsAds. */
public interface KsRewardVideoAd {

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onRewardVerify();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoSkipToEnd(long playDuration);

        void onRewardStepVerify(int taskType, int currentRewardCount);

        void onExtraRewardVerify(int rewardType);
    }

    boolean isAdEnable();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    Map<String, Object> getMediaExtraInfo();
}
