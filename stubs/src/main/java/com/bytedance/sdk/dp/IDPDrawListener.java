package com.bytedance.sdk.dp;

import java.util.Map;

/**
 * Stand-in for the video-feed listener of the content SDK (com.bytedance.sdk.dp), the type that
 * DrawLoader.kt hands to DPWidgetDrawParams.listener; the stand-in feed has no pages to report.
 */
public abstract class IDPDrawListener {
    public void onDPPageChange(int position, Map<String, Object> map) {
    }
}
