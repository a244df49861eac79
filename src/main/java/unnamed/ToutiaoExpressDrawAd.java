/*
 * Loads one Draw-style express ad for bidding or regular requests and renders it before reporting
 * success. onStartLoad builds an AdSlot from the container or screen size, requests the ad, keeps
 * the first result in expressAd, wires download and interaction listeners, and calls render().
 * Success reaches adListener only from onRenderSuccess, and each failure path goes through
 * handleLoadFailure. attachExpressView, release and readMediaExtra all work on the stored
 * expressAd, so they depend on a load having finished first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds at most one loaded express ad at a time; a later successful load overwrites expressAd
 * without destroying the earlier one, so release is the only place the ad is destroyed here.
 */
public class ToutiaoExpressDrawAd extends BaseBiddingAdLoader {
    /**
     * 加载到的Draw模板广告
     */
    public TTNativeExpressAd expressAd;

    /**
     * All state, including codeId, adMarkup, activityHolder and adListener, is kept by the base
     * loader; this class adds only expressAd.
     */
    public ToutiaoExpressDrawAd(Context context, AdBase ad, PositionConfigBean.PositionConfigItem configItem,
                                AdListener3 adListenerDelegate, AdState adState, String codeId) {
        super(context, ad, configItem, adListenerDelegate, adState, codeId);
    }

    /**
     * Builds a fresh slot on every call, so the size and bid it carries reflect the container and
     * adMarkup at call time; both onStartLoad and getBidToken rely on this.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // 默认取屏幕大小
        int requestWidth = ScreenUtils.getAppScreenWidth();
        int requestHeight = ScreenUtils.getAppScreenHeight();
        // Container size wins only when both sides are positive, so a container not yet laid out,
        // e.g. 720x0, falls back to the full screen size for both values rather than mixing 720
        // with the screen height.
        if (activityHolder != null) {
            // 优先取ViewGroup大小
            ViewGroup container = activityHolder.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    requestWidth = width;
                    requestHeight = height;
                }
            }
        }
        // The template size goes through DensityUtil.toPixels while the image size uses the raw
        // measured values; a single ad and portrait orientation are always requested.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                /* 设置是否支持deepLink跳转 */
                .setSupportDeepLink(true)
                /* 每次请求返回的广告数量 */
                .setAdCount(1)
                /* 设置模板渲染的大小 */
                .setExpressViewAcceptedSize(DensityUtil.toPixels(requestWidth), DensityUtil.toPixels(requestHeight))
                /* 设置图片的大小 */
                .setImageAcceptedSize(requestWidth, requestHeight)
                /* 竖屏 */
                .setOrientation(1);
        // A non-empty adMarkup turns the request into a bid-result load; with null or empty markup
        // the slot is a plain code-id request.
        String bid = adMarkup;
        if (!TextUtils.isEmpty(bid)) {
            builder.withBid(bid);
        }
        // Hook for the base loader to add its own settings after the defaults, so anything it sets
        // replaces the values chosen above.
        applyAdSlotConfig(builder);
        AdSlot ret = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Base cleanup runs first, then the ad is destroyed and the field cleared, so a second release
     * call skips the destroy.
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same slot builder as a real load, so the token is tied to the current code id, size
     * and any markup already present.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String ret = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the reflected extra data as-is; any reflection failure or cast error propagates to
     * the caller as a Throwable.
     */
    @Override
    public Object getExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject ret = readMediaExtra();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Only starts the request; the result arrives later through the listener below, and nothing is
     * reported to adListener from this method itself.
     */
    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // 请求Draw模板广告
        getTtAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Records the SDK error code and message as the failure text, then hands off to the
            // shared failure handling.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // 请求失败回调
                DebugLog.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setLoadFailMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                handleLoadFailure();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042300L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A null or empty list counts as a failed load; otherwise only the first ad is used
            // and any others are ignored.
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long startTime = System.currentTimeMillis();
                // 请求成功回调
                if (list == null || list.size() == 0) {
                    // 没有返回广告
                    handleLoadFailure();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042300L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 取第一条
                expressAd = list.get(0);
                // Extra info is handed to handleExtras before listeners are attached or rendering
                // starts.
                handleExtras(expressAd.getMediaExtraInfo());
                // 允许中断视频播放
                expressAd.setCanInterruptVideoPlay(true);
                // 下载状态监听
                expressAd.setDownloadListener(new AdDownloadListener(ToutiaoExpressDrawAd.this));
                // 广告交互监听
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    // Clicks and impressions are forwarded only when a listener is present; the
                    // view and type arguments are not used.
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042299L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042299L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A render failure is treated as a load failure even though the ad itself was
                    // returned, so expressAd stays set until release.
                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        handleLoadFailure();
                        setLoadFailMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042300L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Rendering is the point at which the load counts as complete, so onAdLoaded
                    // fires here and not when the list arrives.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042300L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // 渲染
                expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042300L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ad view is added only if an ad is loaded, the view has no parent yet and a container
     * exists, so repeated calls never add the same view twice; the activity argument is not used.
     */
    @Override
    public void attachExpressView(Activity activity){
        long startTime = System.currentTimeMillis();
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null
                && activityHolder != null && activityHolder.getContainer() != null) {
            // 广告视图未挂载时加入容器
            activityHolder.getContainer().addView(expressAd.getExpressAdView());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks two private fields and then a method of the SDK ad object; the final value is cast to
     * JSONObject, so a different type throws ClassCastException.
     */
    public JSONObject readMediaExtra() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 通过反射逐层读取广告内部对象
        Object innerObject = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object nestedObject = ReflectUtils.reflect(innerObject).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object o = ReflectUtils.reflect(nestedObject).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (JSONObject) o;
    }

}
