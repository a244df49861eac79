package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's ad (see KsAdSDK), one class for every kind the callers load. Shown, it plays
 * nothing: it reports start, end (and the reward), then closes, each on the main thread. A view ad
 * reports its show when its view is attached to a window.
 */
final class KsAds implements KsDrawAd, KsFeedAd, KsFullScreenVideoAd, KsRewardVideoAd, KsInterstitialAd, KsNativeAd {

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private final int ecpm;
    private KsDrawAd.AdInteractionListener drawListener;
    private KsFeedAd.AdInteractionListener feedListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private RewardAdInteractionListener rewardListener;
    private KsInterstitialAd.AdInteractionListener interstitialListener;
    private boolean shown;

    KsAds(int ecpm) {
        this.ecpm = ecpm;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public int getECPM() {
        return ecpm;
    }

    private View adView(Context context, Runnable onShow) {
        FrameLayout view = new FrameLayout(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    onShow.run();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    // draw
    @Override
    public View getDrawView(Context context) {
        return adView(context, () -> {
            if (drawListener != null) {
                drawListener.onAdShow();
            }
        });
    }

    @Override
    public void setAdInteractionListener(KsDrawAd.AdInteractionListener listener) {
        drawListener = listener;
    }

    // feed
    @Override
    public View getFeedView(Context context) {
        return adView(context, () -> {
            if (feedListener != null) {
                feedListener.onAdShow();
            }
        });
    }

    @Override
    public void setAdInteractionListener(KsFeedAd.AdInteractionListener listener) {
        feedListener = listener;
    }

    /**
     * Ignored in this stub, which has no video; the Kuaishou SDK turns the feed ad's video sound
     * on or off.
     */
    @Override
    public void setVideoSoundEnable(boolean enable) {
    }

    // full screen video
    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        FullScreenVideoAdInteractionListener l = fullScreenListener;
        if (l != null) {
            post(() -> {
                l.onVideoPlayStart();
                l.onVideoPlayEnd();
                l.onPageDismiss();
            });
        }
    }

    // reward video
    @Override
    public boolean isAdEnable() {
        // Always true in this stub; the Kuaishou SDK reports false once a loaded ad can no longer
        // be shown.
        return true;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = rewardListener;
        if (l != null) {
            post(() -> {
                l.onVideoPlayStart();
                l.onVideoPlayEnd();
                l.onRewardVerify();
                l.onPageDismiss();
            });
        }
    }

    // interstitial
    @Override
    public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener listener) {
        interstitialListener = listener;
    }

    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        KsInterstitialAd.AdInteractionListener l = interstitialListener;
        if (l != null) {
            post(() -> {
                l.onAdShow();
                l.onAdClosed();
                l.onPageDismiss();
            });
        }
    }

    // native
    @Override
    public String getAdDescription() {
        // A fixed text here, and empty strings below, where the Kuaishou SDK gives the loaded ad's
        // own material.
        return "Stand-in ad";
    }

    @Override
    public String getAppIconUrl() {
        return "";
    }

    @Override
    public String getActionDescription() {
        return "";
    }

    @Override
    public String getAdSource() {
        return "";
    }

    @Override
    public String getAppName() {
        return "";
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public List<KsImage> getImageList() {
        return new ArrayList<>(Collections.singletonList(() -> ""));
    }

    @Override
    public View getVideoView(Context context, KsVideoPlayConfig config) {
        return new FrameLayout(context);
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, KsNativeAd.AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
            }
        }
        post(() -> listener.onAdShow(this));
    }
}
