package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's splash ad: fetchAdOnly answers loaded or a no-fill error
 * (GDTAdSdk.fill); showing it reports presented, exposed and dismissed.
 */
public class SplashAD extends LiteAbstractAD {

    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        if (!filled()) {
            GDTAdSdk.post(() -> listener.onNoAD(new AdError(GDTAdSdk.NO_FILL, "no fill")));
            return;
        }
        GDTAdSdk.post(() -> {
            loaded = true;
            listener.onADLoaded(Long.MAX_VALUE);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded) {
            return;
        }
        loaded = false;
        GDTAdSdk.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }
}
