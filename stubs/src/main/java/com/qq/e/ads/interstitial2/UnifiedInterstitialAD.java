package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's interstitial (half or full screen): a load answers received,
 * cached and rendered, or a no-fill error (GDTAdSdk.fill); showing reports opened, exposed and
 * closed.
 */
public class UnifiedInterstitialAD extends LiteAbstractAD {

    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
            Map<String, String> tags, String token) {
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        if (!filled()) {
            GDTAdSdk.post(() -> listener.onNoAD(new AdError(GDTAdSdk.NO_FILL, "no fill")));
            return;
        }
        GDTAdSdk.post(() -> {
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public boolean isValid() {
        return loaded;
    }

    /**
     * Reports open, exposure and close at once without showing anything; the real SDK shows the ad
     * and closes it on user action.
     */
    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        GDTAdSdk.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() {
        loaded = false;
    }
}
