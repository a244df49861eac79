package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

/** Stand-in for a Kuaishou full-screen video ad (com.kwad.sdk); see KsAds. */
public interface KsFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }

    boolean isAdEnable();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    int getECPM();

    Map<String, Object> getMediaExtraInfo();
}
