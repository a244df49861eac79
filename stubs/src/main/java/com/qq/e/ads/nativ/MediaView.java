package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the GDT ad SDK's MediaView: an empty FrameLayout (no video plays here). */
public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
