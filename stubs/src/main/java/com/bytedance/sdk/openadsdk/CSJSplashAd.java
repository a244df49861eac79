package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Pangle ad SDK's splash ad: its view is an empty FrameLayout; showing it in a
 * container reports shown and then closed (close type 1). No click-eye (small window) size.
 */
public class CSJSplashAd {

    private final Context context;
    private View splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public int getInteractionType() {
        return 0;
    }

    /**
     * The listener is dropped, so no download callbacks ever arrive, unlike the SDK for
     * download-type ads.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped, so the small-window callbacks never fire here.
     */
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = new FrameLayout(context);
        }
        return splashView;
    }

    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public void showSplashView(ViewGroup container) {
        View view = getSplashView();
        if (view.getParent() == null) {
            container.addView(view);
        }
        SplashAdListener l = listener;
        if (l != null) {
            TTAdNative.post(() -> {
                l.onSplashAdShow(this);
                l.onSplashAdClose(this, 1);
            });
        }
    }

    public void showSplashClickEyeView(ViewGroup container) {
    }
}
