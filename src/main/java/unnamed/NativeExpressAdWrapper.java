/*
 * Loads, renders and shows one native express ad through the TTAdSdk library, reporting each stage
 * to the shared ad listener held by the base loader. getBidToken and onStartLoad both build their
 * request with buildAdSlot4. The load callback keeps the first returned ad, installs listeners and
 * starts rendering. A successful render stores the ad view and its size, which attachAdView later
 * reads to place the view in the container, so attaching only shows something after the render has
 * succeeded. destroy releases the ad object, after which reflectMediaExtraJson returns null and
 * attachAdView skips re-registering listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeExpressAdWrapper extends BaseBiddingAdLoader {

    /**
     * Set in the load callback and cleared by destroy; null means no ad has loaded yet or it has
     * been released.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Render height converted by DensityUtil.toDensityPixels; stays 0 until a render succeeds, and
     * 0 makes attachAdView fall back to default layout params.
     */
    private int adHeight;
    private int adWidth;
    /**
     * Kept in a field so attachAdView can register the same listener on the ad again when the view
     * is attached.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    /**
     * Rendered ad view, assigned only in onRenderSuccess; attachAdView shows nothing while it is
     * null.
     */
    private View adView;


    public NativeExpressAdWrapper(
            Context context,
            AdBase adBase,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener3 callback,
            AdState adState,
            String codeId
    ) {
        super(context, adBase, positionConfigItem, callback, adState, codeId);
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        final AdSlot adSlot = buildAdSlot4();
        // Built with the same slot builder as onStartLoad, so the token request carries the same
        // code id and accepted sizes as the load.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042298L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot4();
        // Loading is asynchronous: results arrive later in this listener, so onStartLoad returns
        // before any outcome is known.
        getTtAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                recordError(code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                DebugLog.logError(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                // Load errors go through the base failure path, the same one used for empty
                // results and render failures.
                handleLoadFailure();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042297L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is treated as a failure, because there is no ad to render.
                if (ads == null || ads.isEmpty()) {
                    handleLoadFailure();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042297L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                DebugLog.logInfo(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // Only the first ad is used, matching setAdCount(1) in the slot.
                expressAd = ads.get(0);
                Map<String, Object> mediaExtraInfo = expressAd.getMediaExtraInfo();
                // Extras are handed to the base loader before rendering, so they are available
                // even if the render later fails.
                handleExtras(mediaExtraInfo);
                expressAd.setDownloadListener(new AdDownloadListener(NativeExpressAdWrapper.this));
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042297L) {
                            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042297L) {
                            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.logError(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                        // 渲染失败
                        recordError(code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                        // A render failure is reported as a load failure, so the caller never
                        // receives onAdLoaded for an ad without a view.
                        handleLoadFailure();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042297L) {
                            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View adContainerView, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // onAdLoaded fires here rather than on network load, so "loaded" means a
                        // rendered view and its size are already stored.
                        adView = adContainerView;
                        adWidth = DensityUtil.toDensityPixels(width);
                        adHeight = DensityUtil.toDensityPixels(height);
                        DebugLog.logInfo(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042297L) {
                            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Registered before render() so that the render outcome reaches onRenderSuccess or
                // onRenderFail.
                expressAd.setExpressInteractionListener(expressInteractionListener);
                expressAd.render();   // 开始渲染
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042297L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042298L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getResultData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = reflectMediaExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042298L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void attachAdView(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without an activity the dislike callback cannot be set, so the method logs and attaches
        // nothing.
        if (activity == null) {
            DebugLog.logError(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042298L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Listeners are set again on each attach, so clicks, shows and downloads are reported
        // through this wrapper.
        if (expressAd != null) {
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(expressInteractionListener);
            // 点击关闭事件
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042298L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    // Choosing a dislike option removes the ad view from its parent and reports
                    // the ad as closed.
                    if (expressAd != null) {
                        ViewUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042298L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042298L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The parent check stops the same view from being added twice, since Android rejects
        // adding a view that already has a parent.
        if (adView != null && adView.getParent() == null) {
            if (adState != null && adState.getContainer() != null) {
                ViewGroup container = adState.getContainer();
                // The wrapper frame spans the container width with wrapped height, and is centered
                // inside the container.
                ViewGroup.LayoutParams containerParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // 创建包裹布局作为缓冲，用于居中显示广告 View
                FrameLayout mFrame = new FrameLayout(activity);
                ((FrameLayout.LayoutParams) containerParams).gravity = Gravity.CENTER;
                container.addView(mFrame, containerParams);
                // With a stored size such as 300 by 150, the ad gets exactly that size, centered
                // in the frame; if either value is 0 it is added with the frame's default params.
                if (adWidth > 0 && adHeight > 0) {
                    ViewGroup.LayoutParams adParams = new FrameLayout.LayoutParams(
                            adWidth, adHeight
                    );
                    ((FrameLayout.LayoutParams) adParams).gravity = Gravity.CENTER;
                    mFrame.addView(adView, adParams);
                } else {
                    mFrame.addView(adView);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042298L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base cleanup runs first, then the SDK ad is destroyed and the field is nulled, so
        // later calls see no ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042298L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks two internal fields of the ad object, then calls a no-argument method on the second
     * and casts its result to JSONObject; reflection errors or a result of another type propagate
     * to the caller through getResultData.
     */
    public JSONObject reflectMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object tmp;
        // Nothing loaded, or already destroyed, yields null instead of an exception.
        if (expressAd == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042298L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 通过反射读取广告对象内部的 JSON 数据
        Object innerObject = ReflectUtils.reflect(expressAd)
                .field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        tmp = ReflectUtils.reflect(innerObject)
                .field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        tmp = ReflectUtils.reflect(tmp).method(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042298L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return (JSONObject) tmp;
    }

    private AdSlot buildAdSlot4() {
        long startTime = System.currentTimeMillis();
        // Defaults used when there is no container or its width is not yet known; height stays 0
        // in every case.
        int expressWidth = 320;
        int expressHeight = 0;
        if (adState != null && adState.getContainer() != null) {
            // 使用容器去掉内边距后的宽度
            final ViewGroup container = adState.getContainer();
            int containerWidth = container.getWidth();
            int paddingLeft = container.getPaddingLeft();
            int paddingRight = container.getPaddingRight();
            // Example: a container 1080 wide with 24 padding on each side gives 1032, which is
            // then passed to DensityUtil.toPixels.
            int mExpressViewAcceptedWidth = containerWidth - paddingLeft - paddingRight;
            // A container that has not been laid out yet reports width 0, so the 320 default is
            // kept.
            if (mExpressViewAcceptedWidth > 0) {
                expressWidth = DensityUtil.toPixels(mExpressViewAcceptedWidth);
            }
        }
        final AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320); // 期望的图片尺寸
        // When bid markup is present the slot loads that bid result instead of making a plain
        // request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The base configuration is applied after the defaults above, so any value it sets on the
        // builder replaces them.
        applyAdSlotConfig(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042298L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }
}
