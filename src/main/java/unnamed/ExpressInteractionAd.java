/*
 * Loads and shows an interstitial template ad through the TTAdSdk library, as a bidding-capable
 * loader built on BaseBiddingAdLoader. onStartLoad builds an ad slot sized by the configured ad
 * style, requests one ad, keeps the first result in expressAd, attaches download and interaction
 * listeners and renders it. Only a successful render is reported to the listener as loaded. showAd
 * then displays the stored ad, destroy releases it, and the bidding methods supply a token or read
 * ad info from the loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲插屏广告
 *
 */
@Deprecated
public class ExpressInteractionAd extends BaseBiddingAdLoader {
    /**
     * Ad style from the position config; scaleToStyle uses it to pick the height for the 350 dp
     * width.
     */
    private int adStyle;
    private TTNativeExpressAd expressAd;
    /**
     * Kept so that showAd can reattach the same callbacks that were set at load time.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;

    public ExpressInteractionAd(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem configItem, AdListener3 l, AdState adState, String ttAppId) {
        super(context, adBase, configItem, l, adState, ttAppId);
        adStyle = configItem.getAdStyle();
    }

    /**
     * Requests a single ad with a template view 350 dp wide. The height comes from scaleToStyle,
     * so an unrecognised style asks for a height of 0.
     */
    private AdSlot buildAdSlot3() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, scaleToStyle(350)) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320); // 单位px
        // 服务端bidding key不为空时，传递adm
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applyAdSlotConfig(builder);
        return builder.build();
    }

    @Override
    public void onStartLoad() {
        AdSlot adSlot = buildAdSlot3();
        getTtAdNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                DebugLog.logError(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + code
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                setLoadFailMessage(code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                onLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result counts as a failed load. Otherwise only the first ad is
                // used.
                if (ads == null || ads.size() == 0) {
                    onLoadFailed();
                    return;
                }
                expressAd = ads.get(0);

                handleExtras(expressAd.getMediaExtraInfo());

                //设置下载监听
                expressAd.setDownloadListener(new AdDownloadListener(ExpressInteractionAd.this));
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        DebugLog.logInfo(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        DebugLog.logInfo(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        DebugLog.logInfo(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        //广告被点击的事件
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    // The load is reported to the listener only here, after rendering finishes. A
                    // render failure goes through onLoadFailed instead.
                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        DebugLog.logError(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
                        onLoadFailed();
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing before a load has stored an ad or after destroy has cleared it. Listeners
        // are set again just before the ad is shown.
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new AdDownloadListener(ExpressInteractionAd.this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing expressAd after destroying it turns later showAd calls into no-ops.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    /**
     * 根据配置的样式缩放广告大小
     *
     * @param designWidth 广告宽度
     * @return 对应广告样式的高度
     */
    private int scaleToStyle(int designWidth) {
        // 52
        if (adStyle == 52) {
            return designWidth * 1;
        }
        // 53 3:2
        else if (adStyle == 53) {
            // The integer division runs before the multiplication: 350 / 2 = 175, and 175 * 3 =
            // 525.
            return designWidth / 2 * 3;
        }
        // 54 2:3
        else if (adStyle == 54) {
            // 350 / 3 truncates to 116, and 116 * 2 = 232, so the result can fall slightly short
            // of an exact two-thirds.
            return designWidth / 3 * 2;
        }

        // Any other style gives a height of 0.
        return 0;
    }

    //region------竞价广告 相关方法------
    @Override
    public String getBidToken() {
        // A fresh slot is built on each call, so the token uses the current adMarkup and style.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(),
                true,
                2);
    }

    /**
     * Reads a private field of the loaded ad by reflection, then calls a no-argument method on
     * that field's value and returns the result as a JSONObject. It needs a loaded ad because
     * expressAd is dereferenced directly, and any reflection failure propagates as the declared
     * Throwable.
     */
    public JSONObject extractJsonObject() throws Throwable {
        Field f = expressAd.getClass().getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        f.setAccessible(true);// 私有变量必须设置访问权限
        Object f2 = f.get(expressAd);
        Method method = f2.getClass().getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return (JSONObject) method.invoke(f2);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Bid info comes from extractJsonObject, so this call throws if it is made before a
        // successful load.
        return extractJsonObject();
    }
    //endregion------竞价广告 相关方法------
}
