package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu ad SDK's native ad loader: each load answers one ad, or onNoAd with a
 * no-fill error, as {@link BDAdConfig#fill} says.
 */
public class BaiduNativeManager {

    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this.context = context;
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public void setAppSid(String appSid) {
    }

    /**
     * No request goes out and the parameters are ignored, so the answer depends only on
     * BDAdConfig.fill, unlike the real SDK, which asks its ad server.
     */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        if (!BDAdConfig.fill) {
            BDAdConfig.post(() -> listener.onNoAd(BDAdConfig.NO_FILL, BDAdConfig.NO_FILL_MSG));
            return;
        }
        List<NativeResponse> ads = new ArrayList<>();
        ads.add(new XAdNativeResponse());
        BDAdConfig.post(() -> listener.onNativeLoad(ads));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        if (!BDAdConfig.fill) {
            BDAdConfig.post(() -> listener.onNoAd(BDAdConfig.NO_FILL, BDAdConfig.NO_FILL_MSG));
            return;
        }
        List<ExpressResponse> ads = new ArrayList<>();
        ads.add(new ExpressResponse(context));
        BDAdConfig.post(() -> listener.onNativeLoad(ads));
    }
}
