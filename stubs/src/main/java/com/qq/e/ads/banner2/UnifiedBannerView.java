package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's banner: an empty FrameLayout; loadAD answers received, or a
 * no-fill error (GDTAdSdk.fill); a received banner reports itself exposed when first attached
 * to a window.
 */
public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;
    private boolean received;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
            Map<String, String> tags, String token) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Ignored here; the real banner reloads itself at this interval.
     */
    public void setRefresh(int seconds) {
    }

    /**
     * Answers on the fill switch alone; the real banner requests an ad over the network.
     */
    public void loadAD() {
        if (!GDTAdSdk.fill) {
            GDTAdSdk.post(() -> listener.onNoAD(new AdError(GDTAdSdk.NO_FILL, "no fill")));
            return;
        }
        GDTAdSdk.post(() -> {
            received = true;
            listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (received && !exposed) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
    }
}
