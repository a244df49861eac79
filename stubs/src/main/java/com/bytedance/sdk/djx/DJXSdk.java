package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

/**
 * Stand-in for the entry point of the drama content SDK (com.bytedance.sdk.djx), which no registry
 * serves; written from its callers (com/hh/pangle). init/start succeed once an app key is given;
 * service() answers from the catalogue in dramas.json (DJXCatalogue); factory() makes drama detail
 * widgets that are plain views and play no video.
 */
public final class DJXSdk {

    /** Told once start() is done. */
    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    private static Context context;
    private static String appKey;
    private static boolean started;
    private static final DJXCatalogue SERVICE = new DJXCatalogue();

    private DJXSdk() {
    }

    public static void init(Context ctx, String key, DJXSdkConfig config) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appKey = key;
    }

    public static void start(StartListener listener) {
        started = context != null && appKey != null;
        if (listener != null) {
            listener.onStartComplete(started, started ? "" : "init was not called");
        }
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return new IDJXWidgetFactory() {
            @Override
            public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
                return new DJXDramaDetailWidget(params);
            }
        };
    }
}
