package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle ad SDK's TTAdManager: makes TTAdNative loaders; no bidding token. */
public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** No server here to bid with: no token. */
    public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
        return null;
    }
}
