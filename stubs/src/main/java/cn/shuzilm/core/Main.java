package cn.shuzilm.core;

import android.content.Context;

/**
 * Stand-in for the shuzilm device-id SDK (cn.shuzilm.core), which no registry serves; written from
 * its callers (unnamed/OpenIdManager.java, unnamed/QueryIdManager.java). It gives no id: every
 * request is answered with an empty id, so the callers' fallbacks run.
 */
public final class Main {

    private Main() {
    }

    public static void init(Context context, String appId) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }
}
