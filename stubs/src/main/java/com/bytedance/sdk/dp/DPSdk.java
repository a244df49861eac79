package com.bytedance.sdk.dp;

import android.content.Context;

/**
 * Stand-in for the entry point of the news and video-feed content SDK (com.bytedance.sdk.dp), which
 * no registry serves; written from its callers (com/hh/pangle, unnamed/NewsFragmentFactory.kt,
 * unnamed/DrawLoader.kt). init/start succeed once an app key is given; its widgets are plain pages
 * with no content (DPWidget).
 */
public final class DPSdk {

    /** Told once start() is done. */
    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    private static Context context;
    private static String appKey;
    private static boolean started;

    private DPSdk() {
    }

    public static void init(Context ctx, String key, DPSdkConfig config) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appKey = key;
    }

    public static void start(StartListener listener) {
        started = context != null && appKey != null;
        if (listener != null) {
            listener.onStartComplete(started, started ? "" : "init was not called");
        }
    }

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory() {
            @Override
            public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
                return new DPWidget(params.newsListener);
            }

            @Override
            public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
                return new DPWidget(params.newsListener);
            }

            @Override
            public IDPWidget createDraw(DPWidgetDrawParams params) {
                return new DPWidget(null);
            }
        };
    }
}
