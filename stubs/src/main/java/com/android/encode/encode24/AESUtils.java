package com.android.encode.encode24;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the field cipher of an outside library (com.android.encode), which no registry serves;
 * written from its caller (unnamed/DeviceInfoCollector.java). The library's key is not to be had:
 * this one does not encrypt, it only Base64-encodes the text.
 */
public final class AESUtils {

    private AESUtils() {
    }

    public static String encrypt(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
