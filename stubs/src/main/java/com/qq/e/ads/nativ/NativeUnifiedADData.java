package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.GDTAdSdk;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's self-rendered native ad: empty texts and images, an image ad
 * (pattern 1), not an app ad. Binding it to its views reports it exposed; a click on a bound
 * view reports a click.
 */
public class NativeUnifiedADData {

    private NativeADEventListener eventListener;

    NativeUnifiedADData() {
    }

    /** An app ad's details; this stand-in's ads are not app ads, so there are none. */
    public static class AppInfo {
        public String getAppName() {
            return "";
        }

        public String getAuthorName() {
            return "";
        }

        public String getVersionName() {
            return "";
        }

        public String getPrivacyAgreement() {
            return "";
        }

        public String getPermissionsUrl() {
            return "";
        }
    }

    public String getTitle() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public int getAdPatternType() {
        return 1;
    }

    public boolean isAppAd() {
        return false;
    }

    public AppInfo getAppMiitInfo() {
        return null;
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

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
            List<View> clickViews) {
        NativeADEventListener l = eventListener;
        if (l == null) {
            return;
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> l.onADClicked());
            }
        }
        // Exposure is posted right after binding, with no wait for the ad to show on screen as the
        // real SDK does.
        GDTAdSdk.post(l::onADExposed);
    }

    /**
     * Does nothing here; the real SDK plays the ad's video in the MediaView.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
