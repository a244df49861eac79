package com.kwad.sdk.api;

import android.content.Context;

import com.kwad.sdk.api.tube.KSTubeParam;

import java.util.ArrayList;
import java.util.List;

/** The stand-in's loader (see KsAdSDK): each ad load answers on the main thread, filled or not as KsAdSDK.fill says. */
final class KsLoadManagerImpl implements KsLoadManager {

    /**
     * Every ad this stub loads reports this same fixed price, while the Kuaishou SDK's ads each
     * carry their own.
     */
    private static final int ECPM = 100;
    private final Context context;

    KsLoadManagerImpl(Context context) {
        this.context = context;
    }

    private interface Answer<T> {
        void loaded(List<T> ads);
    }

    private static <T> void answer(int count, Answer<T> loaded, ErrorSink error) {
        KsAds.post(() -> {
            if (!KsAdSDK.fill) {
                error.onError(KsAdSDK.ERROR_NO_FILL, "no fill");
                return;
            }
            List<T> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(count, 1); i++) {
                @SuppressWarnings("unchecked")
                T ad = (T) new KsAds(ECPM);
                ads.add(ad);
            }
            loaded.loaded(ads);
        });
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    @Override
    public String getBidRequestToken(KsScene scene) {
        // A fixed empty token in this stub; the Kuaishou SDK returns a token to send with a server
        // bidding request.
        return "";
    }

    @Override
    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        KsLoadManagerImpl.<KsDrawAd>answer(scene.adNum, listener::onDrawAdLoad, listener::onError);
    }

    @Override
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        KsLoadManagerImpl.<KsFeedAd>answer(scene.adNum, listener::onFeedAdLoad, listener::onError);
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        KsLoadManagerImpl.<KsFullScreenVideoAd>answer(1, ads -> {
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        }, listener::onError);
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        KsLoadManagerImpl.<KsRewardVideoAd>answer(1, ads -> {
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        }, listener::onError);
    }

    @Override
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        KsLoadManagerImpl.<KsNativeAd>answer(scene.adNum, listener::onNativeAdLoad, listener::onError);
    }

    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        KsLoadManagerImpl.<KsInterstitialAd>answer(1, ads -> {
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        }, listener::onError);
    }

    @Override
    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        return new KsTubePage(context, param);
    }
}
