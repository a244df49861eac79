package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the set-up of the Umeng analytics SDK (com.umeng.commonsdk; com.umeng.umsdk:common is
 * not served), written from its caller (unnamed/AppBootstrap.java): it keeps what it is told and sends
 * nothing.
 */
public final class UMConfigure {

    private static boolean logEnabled;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = context != null;
    }

}
