package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK's TTCustomController: the privacy switches an app overrides. */
public abstract class TTCustomController {

    public boolean alist() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }
}
