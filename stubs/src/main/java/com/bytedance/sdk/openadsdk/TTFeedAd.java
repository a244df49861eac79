package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle ad SDK's feed ad: a native ad. */
public class TTFeedAd extends TTNativeAd {

    TTFeedAd(Context context) {
        super(context);
    }
}
