package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Baidu content SDK's content page view: an empty FrameLayout (no web page). */
public class CpuAdView extends FrameLayout {

    public CpuAdView(Context context) {
        super(context);
    }
}
