package com.qq.e.ads.rewardvideo;

import android.content.Context;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;

/**
 * Stand-in for the GDT ad SDK's reward video ad: loadAD answers loaded and cached, or a no-fill
 * error (GDTAdSdk.fill); showing reports shown, exposed, played to the end, rewarded, closed.
 */
public class RewardVideoAD extends LiteAbstractAD {

    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn,
            String token) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        if (!filled()) {
            GDTAdSdk.post(() -> listener.onError(new AdError(GDTAdSdk.NO_FILL, "no fill")));
            return;
        }
        GDTAdSdk.post(() -> {
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    /**
     * Runs the whole sequence at once with an empty reward map and no video; the real SDK plays
     * the video before these calls.
     */
    public void showAD() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        GDTAdSdk.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }
}
