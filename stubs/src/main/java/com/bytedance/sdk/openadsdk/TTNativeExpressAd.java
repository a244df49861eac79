package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Pangle ad SDK's template ("express") ad: its view is an empty FrameLayout;
 * render() reports the render a success; the ad reports itself shown when its view is first
 * attached to a window (or by showInteractionExpressAd, which also reports it dismissed).
 */
public class TTNativeExpressAd {

    private final Context context;
    private View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public View getExpressAdView() {
        if (view == null) {
            view = new FrameLayout(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (listener != null) {
                        listener.onAdShow(v, 0);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public int getInteractionType() {
        return 0;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Both arguments are ignored, so the dislike callback never fires here, unlike the SDK's
     * dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        ExpressAdInteractionListener l = listener;
        if (l != null) {
            View v = getExpressAdView();
            // Width and height always come as 0, while the SDK reports the rendered size. A caller
            // that sizes its container from these values gets zero.
            TTAdNative.post(() -> l.onRenderSuccess(v, 0, 0));
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        ExpressAdInteractionListener l = listener;
        if (l != null) {
            View v = getExpressAdView();
            TTAdNative.post(() -> {
                l.onAdShow(v, 0);
                if (l instanceof AdInteractionListener) {
                    ((AdInteractionListener) l).onAdDismiss();
                }
            });
        }
    }

    public void destroy() {
    }
}
