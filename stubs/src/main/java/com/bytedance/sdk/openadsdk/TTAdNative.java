package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Pangle ad SDK's TTAdNative: the ad loaders. Each load answers on the main
 * thread, from {@link TTAdSdk#fill}: the listener's load callback with one ad, or onError with
 * {@link #NO_FILL} ("no fill").
 */
public class TTAdNative {

    /** Error code of a load that does not fill. */
    public static final int NO_FILL = 20001;
    static final String NO_FILL_MSG = "no fill";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    interface ErrorListener {
        void onError(int code, String message);
    }

    private static boolean noFill(ErrorListener listener) {
        if (TTAdSdk.fill) {
            return false;
        }
        post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
        return true;
    }

    /**
     * Every list from these loads holds exactly one ad. The AdSlot, including its ad count, is
     * never read, whereas the SDK may return up to getAdCount ads.
     */
    private static <T> List<T> one(T ad) {
        List<T> list = new ArrayList<>();
        list.add(ad);
        return list;
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener extends ErrorListener {
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (noFill(listener)) {
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd();
        post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (noFill(listener)) {
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(listener);
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(listener);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(listener);
    }

    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(listener);
    }

    private void loadExpress(NativeExpressAdListener listener) {
        if (noFill(listener)) {
            return;
        }
        List<TTNativeExpressAd> ads = one(new TTNativeExpressAd(context));
        post(() -> listener.onNativeExpressAdLoad(ads));
    }

    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        if (noFill(listener)) {
            return;
        }
        List<TTNativeAd> ads = one(new TTNativeAd(context));
        post(() -> listener.onNativeAdLoad(ads));
    }

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        if (noFill(listener)) {
            return;
        }
        List<TTFeedAd> ads = one(new TTFeedAd(context));
        post(() -> listener.onFeedAdLoad(ads));
    }

    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
        if (noFill(listener)) {
            return;
        }
        List<TTDrawFeedAd> ads = one(new TTDrawFeedAd(context));
        post(() -> listener.onDrawFeedAdLoad(ads));
    }

    /**
     * The timeout is ignored here, so the load never fails for taking too long as it can in the
     * SDK.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        if (!TTAdSdk.fill) {
            post(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, NO_FILL_MSG)));
            return;
        }
        CSJSplashAd ad = new CSJSplashAd(context);
        post(() -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(ad);
        });
    }
}
