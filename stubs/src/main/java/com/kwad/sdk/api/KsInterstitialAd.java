package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

/** Stand-in for a Kuaishou interstitial ad (com.kwad.sdk); see KsAds. */
public interface KsInterstitialAd {

    interface AdInteractionListener {
        void onAdClicked();

        void onAdClosed();

        void onAdShow();

        void onPageDismiss();

        void onVideoPlayEnd();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayStart();

        void onSkippedAd();
    }

    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    Map<String, Object> getMediaExtraInfo();
}
