/*
 * Loads one native express template ad through the com.qq.e SDK, shows it inside the container
 * held by adState, and reports bidding outcomes back to the SDK. onStartLoad builds a listener and
 * an ad request sized to the container width. The listener's load callback keeps the first
 * returned view in adView, which every later method reads. notifyReady, notifyResult, showAd and
 * readAdJson each act on that stored view, so they only do useful work after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 原生模板广告适配器
 */
public class NativeExpressAdAdapter extends RewardVideoBidAd {

    /**
     * Set only by onADLoaded; null before a load succeeds, and kept after destroyAdView runs.
     */
    private NativeExpressADView adView;

    public NativeExpressAdAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String scenario) {
        super(context, adBase, positionConfigItem, adListener, adState, scenario);
    }

    /**
     * Propagates any failure from readAdJson, including a NullPointerException when no ad has
     * loaded yet.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        return readAdJson();
    }

    /**
     * Reports a lost auction with the competitor's price, the fixed code 1 and the winner; does
     * nothing when no ad was loaded.
     */
    @Override
    public void notifyResult(String winner, int price) {
        //必须字段<竞胜方的广告平台类型;竞争对手最高出价>
        if (adView != null) {
            DebugLog.logDebugChunked(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + getAdBase().resolveAdCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + appId + StringCipher.decode(new byte[]{}, new byte[]{}) + winner + StringCipher.decode(new byte[]{}, new byte[]{}) + price);
            adView.sendLossNotification(price, 1, winner);
        }
    }

    /**
     * Reports a win at the inherited floorPrice, again only when an ad view exists.
     */
    @Override
    public void notifyReady() {
        if (adView != null) {
            //上报竞胜结果
            adView.sendWinNotification(floorPrice);
        }
    }

    @Override
    public void onStartLoad() {
        // Forwards click, close and exposure to the shared listener; the other callbacks only log.
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                DebugLog.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                DebugLog.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                DebugLog.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                DebugLog.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adViews) {
                DebugLog.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load.
                if (adViews != null && !adViews.isEmpty()) {
                    // Only the first view is kept, matching loadAD(1) below.
                    adView = adViews.get(0);
                    //根据返回的eCPM更新价格
                    AdData adData = adView.getBoundData();
                    // The price is updated only when the SDK supplies bound data; otherwise the
                    // earlier price stays.
                    if (adData != null) {
                        updatePrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    applyExtras(adView.getExtraInfo());
                    // Set only after the price and extras are applied, so listeners see a finished
                    // state.
                    loadSucceeded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    handleLoadFailure();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                DebugLog.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                // The bid request is sent before the failure is handled, and the SDK error code
                // and message are recorded afterwards.
                sendBidRequest("", 0, 3);
                handleLoadFailure();
                setLoadFailMessage(adError.getErrorCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                DebugLog.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                DebugLog.logInfo(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        };
        //优先使用Activity，没有时使用上下文
        Context context = getActivity();
        if (context == null) {
            context = this.context;
        }
        NativeExpressAD nativeExpressAD = null;
        // Fallback width in dp, used when there is no container or it has not been laid out yet
        // (width 0).
        int templateWidth = 320;
        if (adState != null && adState.getContainer() != null) {
            ViewGroup container = adState.getContainer();
            // Inner pixel width, converted to dp below; for example, 1080 px with no padding on a
            // 3x screen gives 360 dp.
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                templateWidth = SizeUtils.px2dp(width);
            }
        }
        // The variant with a position id is used only when one is configured.
        if (TextUtils.isEmpty(adPositionId)) {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(templateWidth, ADSize.AUTO_HEIGHT), appId, adListener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(templateWidth, ADSize.AUTO_HEIGHT), appId, adListener, adPositionId);
        }
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true) // 设置自动播放时是否静音
                .build();
        nativeExpressAD.setVideoOption(option);
        // Requests a single ad; results arrive asynchronously in the listener above.
        nativeExpressAD.loadAD(1);
    }

    /**
     * Always returns true, whether or not an ad has loaded; showAd does its own checks.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // The getParent check stops the same view from being added twice, which Android would
        // reject with an exception.
        if (adView == null || adView.getParent() != null || adState == null) {
            return;
        }
        ViewGroup container = adState.getContainer();
        if (container == null) {
            return;
        }
        // Rendering is started before the view is attached to the layout.
        adView.render();
        //填充广告布局
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout frameLayout = new FrameLayout(activity);
        layoutParams.gravity = Gravity.CENTER;
        // A centred wrapper that spans the width and wraps its content is added to the container,
        // and the ad view is centred inside it.
        container.addView(frameLayout, layoutParams);
        FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adViewParams.gravity = Gravity.CENTER;
        frameLayout.addView(adView, adViewParams);
        //增加移除监听，释放资源
        RemovalWatcher.watchRemoval(frameLayout, adView, () -> destroyAdView());
    }

    /**
     * Destroys the SDK view once the wrapper is removed from the screen; adView itself is not
     * cleared.
     */
    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }


    //通过反射逐层读取广告的JSON数据
    public JSONObject readAdJson() throws Throwable {
        // Reads four nested fields in turn; the first two are looked up on the runtime class, the
        // last two on its superclass.
        Object inner = ReflectUtils3.getFieldValue(adView, adView.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        Object innerData = ReflectUtils3.getFieldValue(inner, inner.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        Object baseData = ReflectUtils3.getFieldValue(innerData, innerData.getClass().getSuperclass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        // A null at any step, or a missing field, ends in an exception that is passed on to the
        // caller.
        return (JSONObject) ReflectUtils3.getFieldValue(baseData, baseData.getClass().getSuperclass(), StringCipher.decode(new byte[]{}, new byte[]{}));
    }
}
