package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves; written from its caller
 * (unnamed/AdSdkInitializer.java). It gives no id: the device is reported as unsupported, with no
 * supplier, so the caller's fallbacks run.
 */
public final class MdidSdkHelper {

    /** The code InitSdk returns: this device does not support the id service. */
    public static final int ERROR_DEVICE_NOT_SUPPORTED = 1008612;

    /** Told once whether ids can be had. */
    public interface Callback {
        void onResult(boolean supported, IdSupplier supplier);
    }

    private MdidSdkHelper() {
    }

    /**
     * Always unsupported and synchronous, whereas the real SDK can supply an OAID on supporting
     * devices.
     */
    public static int InitSdk(Context context, boolean logEnabled, Callback callback) {
        if (callback != null) {
            callback.onResult(false, null);
        }
        return ERROR_DEVICE_NOT_SUPPORTED;
    }
}
