package com.umeng.socialize.utils;

import android.content.Context;

/** Stand-in for the device helper of the Umeng share SDK (com.umeng.socialize), which no registry serves: it gives no id. */
public final class DeviceConfig {

    private DeviceConfig() {
    }

    public static String getDeviceId(Context context) {
        return null;
    }

    public static String getMac(Context context) {
        return null;
    }
}
