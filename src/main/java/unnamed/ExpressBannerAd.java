/*
 * Loads one express banner ad through the ad SDK, renders it in the background, and later attaches
 * its view to the container held by activityHolder. onStartLoad builds a slot with buildAdSlot,
 * keeps the first returned ad in expressAd and installs interactionListener, whose render
 * callbacks report success or failure to the listener. showAd reuses that same ad and listener.
 * getBiddingPayload reads data out of the loaded ad, so it depends on onStartLoad having stored
 * one. destroyAd releases the ad and clears the field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd extends BaseBiddingAdLoader {

    private TTNativeExpressAd expressAd;
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Passed as the accepted express view height; it stays 0 unless a caller sets it before a slot
     * is built.
     */
    public int expressHeight = 0;
    private boolean showing;
    private boolean clicked;

    public ExpressBannerAd(Context context, AdBase adSource, PositionConfigBean.PositionConfigItem
            adPosition, AdListener3 listener, AdState activityHolder, String positionId) {
        super(context, adSource, adPosition, listener, activityHolder, positionId);
    }

    /**
     * Width starts at 320 and is replaced only when the container has positive inner width. For
     * example, a 1080-wide container with 24 padding on each side gives 1032 before
     * DensityUtil.toPixels converts it. A container not yet laid out has width 0, so the default
     * is kept.
     */
    public AdSlot buildAdSlot() {
        int expressWidth = 320;
        if (activityHolder != null && activityHolder.getContainer() != null) {
            ViewGroup container = activityHolder.getContainer();
            int containerWidth = container.getWidth() - container.getPaddingStart() -
                    container.getPaddingEnd();
            if (containerWidth > 0) {
                expressWidth = DensityUtil.toPixels(containerWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320);
        // Only a non-empty markup adds bid data to the slot; applyAdSlotConfig runs last, after
        // all the fields above are set.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applyAdSlotConfig(builder);
        return builder.build();
    }

    @Override
    public void onStartLoad() {
        AdSlot adSlot = buildAdSlot();
        getTtAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The failure message joins the error code, a StringDecoder result and the SDK
                // message before handleLoadFailure runs.
                setLoadFailMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                handleLoadFailure();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list counts as a load failure, with no failure message set.
                if (list == null || list.size() == 0) {
                    handleLoadFailure();
                    return;
                }
                // Only the first ad is kept, matching the slot's ad count of 1. The interaction
                // listener is kept in a field so showAd can attach it again later.
                expressAd = list.get(0);
                handleExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        DebugLog.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        showing = false;
                        clicked = false;
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                        DebugLog.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is handled as a load failure, so onAdLoaded is reported
                        // only from onRenderSuccess.
                        handleLoadFailure();
                        DebugLog.logError(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        DebugLog.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // The interaction listener is set before render() so the render result reaches it.
                expressAd.render();
            }
        });
    }

    @Override
    public Object getBiddingPayload() throws Throwable {
        return reflectMediaExtra();
    }

    @Override
    public String getBidToken() {
        // A new slot is built for each token request, so it uses the container width at the moment
        // of this call.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
    }

    // Reads a JSON object out of the SDK's internal ad objects via reflection.
    public JSONObject reflectMediaExtra() throws Throwable {
        // Reads a field of expressAd, then a field of that value, then calls a method on the
        // result; any reflection failure propagates as a Throwable to the caller of
        // getBiddingPayload.
        return ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(expressAd)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get()
                )
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get()
        )
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity activity) {
        // Showing returns silently when no ad is loaded, when its view already has a parent, or
        // when there is no container.
        if (expressAd == null) {
            return;
        }
        if (expressAd.getExpressAdView().getParent() != null) {
            return;
        }
        if (activityHolder == null || activityHolder.getContainer() == null) {
            return;
        }
        // The download and interaction listeners are attached again on every show, before the view
        // is added.
        expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
        expressAd.setExpressInteractionListener(interactionListener);
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
            }
            @Override
            public void onSelected(int i, String s, boolean b) {
                // Picking a dislike option removes the banner from its parent and reports a close;
                // cancel and show do nothing.
                if (expressAd != null) {
                    ViewUtils.removeFromParent(expressAd.getExpressAdView());
                }
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
            @Override
            public void onShow() {
            }
        });
        activityHolder.getContainer().addView(expressAd.getExpressAdView());
    }

    @Override
    public void destroyAd() {
        // Base cleanup runs first; setting expressAd to null afterwards makes a later showAd
        // return early.
        super.destroyAd();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
