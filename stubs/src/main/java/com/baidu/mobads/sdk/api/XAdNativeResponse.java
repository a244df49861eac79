package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu ad SDK's native ad implementation: the NativeResponse loads give. */
public class XAdNativeResponse extends NativeResponse {

    XAdNativeResponse() {
    }

    /** No video to preload here. */
    public void preloadVideoMaterial() {
    }
}
