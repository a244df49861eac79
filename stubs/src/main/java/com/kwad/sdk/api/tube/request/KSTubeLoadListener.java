package com.kwad.sdk.api.tube.request;

/** Stand-in for the listener of a drama (tube) request of the Kuaishou content pages (com.kwad.sdk). */
public interface KSTubeLoadListener {
    void onError(int code, String msg);

    void onSuccess(KSTubeResult result);
}
