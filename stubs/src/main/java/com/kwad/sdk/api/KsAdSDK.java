package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the entry point of the Kuaishou ad and content SDK (com.kwad.sdk), which no registry
 * serves; written from its callers (unnamed/Ks*, unnamed/KuaishouNativeAd.java,
 * unnamed/InterstitialAdAdapter.java, com/hh/pangle/loader/DramaKSLoader.kt).
 * getLoadManager() is null until init() has been called. Ads fill or not as {@link #fill} says:
 * true by default (every load delivers one ad, which shows, rewards and closes by itself when
 * shown); a test may set it false, and then every ad load fails with {@link #ERROR_NO_FILL}.
 * Content (tube) pages list the drama catalogue in dramas.json and play no video.
 */
public final class KsAdSDK {

    /** Whether ad loads fill; true by default. */
    public static volatile boolean fill = true;
    /** The error code of a load that did not fill. */
    public static final int ERROR_NO_FILL = 40003;

    private static KsLoadManager loadManager;
    private static SdkConfig config;
    private static boolean personalRecommend = true;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        if (context == null || sdkConfig == null) {
            return false;
        }
        config = sdkConfig;
        loadManager = new KsLoadManagerImpl(context.getApplicationContext());
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }

    /**
     * Does nothing in this stub; the Kuaishou SDK pauses the video playing on its current content
     * page.
     */
    public static void pauseCurrentPlayer() {
    }

    public static void resumeCurrentPlayer() {
    }
}
