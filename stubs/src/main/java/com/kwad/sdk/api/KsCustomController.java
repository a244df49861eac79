package com.kwad.sdk.api;

/** Stand-in for the privacy controller given to the Kuaishou SDK (com.kwad.sdk); the callers override every method. */
public abstract class KsCustomController {
    public boolean canReadInstalledPackages() {
        return false;
    }

    public boolean canUseOaid() {
        return false;
    }

    public boolean canUsePhoneState() {
        return false;
    }

    public String getAndroidId() {
        return null;
    }

    public String getImei() {
        return null;
    }

    public String getOaid() {
        return null;
    }
}
