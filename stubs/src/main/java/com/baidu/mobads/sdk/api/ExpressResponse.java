package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import java.util.Map;

/**
 * Stand-in for the Baidu ad SDK's template ad: its view is an empty FrameLayout; render()
 * reports the render a success; the ad reports itself exposed when its view is first attached
 * to a window.
 */
public class ExpressResponse {

    private final Context context;
    private View view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context) {
        this.context = context;
    }

    public interface ExpressInteractionListener {
        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);

        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = new FrameLayout(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (listener != null) {
                        listener.onAdExposed();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public boolean isAdAvailable() {
        return true;
    }

    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String price, Map<String, Object> info) {
    }

    public void render() {
        ExpressInteractionListener l = listener;
        if (l != null) {
            View v = getExpressAdView();
            // Render reports success with width and height 0 for an empty view, where the real SDK
            // reports the rendered ad's size.
            BDAdConfig.post(() -> l.onAdRenderSuccess(v, 0, 0));
        }
    }
}
