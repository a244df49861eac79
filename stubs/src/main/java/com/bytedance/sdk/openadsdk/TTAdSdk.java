package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's entry point, written from the project's callers; no
 * network. {@link #fill} is this stand-in's own state: false (the default) makes every load fail
 * with a no-fill error, true makes every load succeed with one ad. Init and start always succeed.
 */
public class TTAdSdk {

    /** Whether loads fill (a test may set it); default false: no fill. */
    public static boolean fill = false;

    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        if (callback != null) {
            TTAdNative.post(callback::success);
        }
    }

    /**
     * Ignores its argument. The SDK applies the new settings to later requests.
     */
    public static void updateAdConfig(TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
