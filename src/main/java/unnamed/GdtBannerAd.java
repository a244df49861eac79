/*
 * Loads and shows a banner ad through the com.qq.e UnifiedBannerView as one bid-capable ad source.
 * onStartLoad needs a live activity; it builds the view with a listener that records price and
 * extra info on receipt and forwards no-ad, exposure, click and close events to the inherited
 * listener. attachToActivity later puts the view into the adState container and ties the
 * container's removal to destroyAd. Win and loss notices reach the SDK only once the view exists.
 * The static accessors at the end let the anonymous listener read and change this object's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通横幅广告
 */
public class GdtBannerAd extends RewardVideoBidAd {
    /**
     * Stays null until onStartLoad gets past its activity check; destroyAd, notifyReady,
     * notifyResult and attachToActivity do nothing with it while it is null.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set when the first onNoAD is handled, so a repeated no-ad callback does not report the
     * failure a second time.
     */
    private boolean loadFailed;

    public GdtBannerAd(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener3, AdState adState, String appId) {
        super(context, adBase, positionConfigItem, adListener3, adState, appId);
    }

    @Override
    public void destroyAd() {
        // Runs the base class teardown first, then releases the SDK view if one was created.
        super.destroyAd();
        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        UnifiedBannerView bannerView = this.bannerView;
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void notifyReady() {
        UnifiedBannerView bannerView = this.bannerView;
        if (bannerView != null) {
            // The win notice carries the inherited floorPrice field, not a price passed in by the
            // caller.
            bannerView.sendWinNotification(floorPrice);
        }
    }

    @Override
    public void notifyResult(String extraInfo, int price) {
        if (bannerView != null) {
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Sends the loss with the given price, a fixed second argument of 1 and extraInfo,
            // after logging source name, appId, extraInfo and price.
            bannerView.sendLossNotification(price, 1, extraInfo);
        }
    }

    @Override
    public void onStartLoad() {
        // No view can be built without an activity, so the load is failed at once; in debug mode a
        // short toast also shows the ad name and message.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.logInfo(logTag, errorMsg);
            // The load state is reset before the failure is reported, the same order the onNoAD
            // handler uses.
            resetLoadState();
            notifyLoadFailed(errorMsg);
            if (AppSdk.getAppConfig().isDebugMode()) {
                android.widget.Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener unifiedBannerADListener;

        unifiedBannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                // Price (eCPM and its level) and the SDK's extra info are stored before the
                // listener hears of the load, so they are already set when it reacts.
                updatePrice(getBannerView(GdtBannerAd.this).getECPM(), getBannerView(GdtBannerAd.this).getECPMLevel());
                applyExtras(getBannerView(GdtBannerAd.this).getExtraInfo());
                if (getLoadListener(GdtBannerAd.this) != null) {
                    requireLoadListener(GdtBannerAd.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                DebugLog.logInfo(getLogTag(GdtBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // Only the first no-ad callback acts: it sends a bid request with empty info,
                // price 0 and code 3, resets state, reports "error code + decoded text + error
                // message", then sets the flag.
                if (!isLoadFailed(GdtBannerAd.this)) {
                    sendBidRequest("", 0, 3);
                    invokeReset(GdtBannerAd.this);
                    invokeFailWithMessage(GdtBannerAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    setLoadFailed(GdtBannerAd.this, true);
                }
            }

            @Override
            public void onADExposure() {
                if (getExposureListener(GdtBannerAd.this) != null) {
                    requireExposureListener(GdtBannerAd.this).onAdShowed();
                }
            }

            @Override
            public void onADClosed() {
                if (getCloseListener(GdtBannerAd.this) != null) {
                    requireCloseListener(GdtBannerAd.this).onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (getClickListener(GdtBannerAd.this) != null) {
                    requireClickListener(GdtBannerAd.this).onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }
        };

        // With an empty or null position id the view is built from appId alone; otherwise the id
        // goes in as the last argument with null in the fourth slot.
        Activity activity = getActivity();
        // 创建banner广告对象
        if (TextUtils.isEmpty(adPositionId)) {
            bannerView = new UnifiedBannerView(activity, appId, unifiedBannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, appId, unifiedBannerADListener, null, adPositionId);
        }
        // 如果不需要刷新广告，传0
        bannerView.setRefresh(0);
        // 发起广告请求
        bannerView.loadAD();
    }

    @Override
    public boolean isReady() {
        // Reports ready whether or not a banner has been received.
        return true;
    }

    @Override
    public Object getExtraInfoJson() throws Throwable {
        // Delegates to buildExtraInfo, so any reflection failure there reaches the caller as a
        // Throwable.
        return buildExtraInfo();
    }

    @Override
    public void attachToActivity(Activity activity) {
        // Adds the view only when view, state and container all exist and the view has no parent
        // yet, so a second call does not add it twice.
        if (bannerView != null && adState != null && adState.getContainer() != null && bannerView.getParent() == null) {
            adState.getContainer().addView(bannerView);
            // 观察到所属容器被移除后，就回调销毁，以释放广告资源
            RemovalWatcher.watchRemoval(adState.getContainer(), bannerView, this::destroyAd);
        }
    }

    /**
     * Each step reads one named field from the previous value; the second step looks two classes
     * above the runtime class, the fifth, ninth and last steps one class above, and the rest on
     * the class itself. A null along the chain throws at the next getClass call, and the last
     * value is cast to JSONObject.
     */
    public JSONObject buildExtraInfo() throws Throwable {
        // 通过反射逐层读取 SDK 内部字段，取出广告扩展信息
        UnifiedBannerView bannerView = this.bannerView;
        Object firstValue = ReflectUtils3.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object secondValue = ReflectUtils3.getFieldValue(firstValue, firstValue.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdValue = ReflectUtils3.getFieldValue(secondValue, secondValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourthValue = ReflectUtils3.getFieldValue(thirdValue, thirdValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fifthValue = ReflectUtils3.getFieldValue(fourthValue, fourthValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object sixthValue = ReflectUtils3.getFieldValue(fifthValue, fifthValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object seventhValue = ReflectUtils3.getFieldValue(sixthValue, sixthValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object eighthValue = ReflectUtils3.getFieldValue(seventhValue, seventhValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object ninthValue = ReflectUtils3.getFieldValue(eighthValue, eighthValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtils3.getFieldValue(ninthValue, ninthValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the field directly, with no null check, so callers in the listener rely on
     * onStartLoad having set it.
     */
    public static UnifiedBannerView getBannerView(GdtBannerAd gdtBannerAd) {
        return gdtBannerAd.bannerView;
    }

    /**
     * All the get and require listener accessors return the same inherited listener field; the
     * listener checks the get variant for null before calling through the require variant.
     */
    public static AdListener3 requireCloseListener(GdtBannerAd bannerAd) {
        return bannerAd.listener;
    }

    public static AdListener3 requireExposureListener(GdtBannerAd bannerAd) {
        return bannerAd.listener;
    }

    public static AdListener3 requireClickListener(GdtBannerAd bannerAd) {
        return bannerAd.listener;
    }

    public static AdListener3 getClickListener(GdtBannerAd bannerAd) {
        return bannerAd.listener;
    }

    public static AdListener3 getCloseListener(GdtBannerAd bannerAd) {
        return bannerAd.listener;
    }

    public static AdListener3 getExposureListener(GdtBannerAd bannerAd) {
        return bannerAd.listener;
    }

    public static AdListener3 requireLoadListener(GdtBannerAd bannerAd) {
        return bannerAd.listener;
    }

    public static String getLogTag(GdtBannerAd bannerAd) {
        return bannerAd.logTag;
    }

    /**
     * Lets the anonymous listener call the inherited failure report with its composed message.
     */
    public static void invokeFailWithMessage(GdtBannerAd bannerAd, String errorMsg) {
        bannerAd.notifyLoadFailed(errorMsg);
    }

    /**
     * Lets the anonymous listener reset the inherited load state before reporting a failure.
     */
    public static void invokeReset(GdtBannerAd bannerAd) {
        bannerAd.resetLoadState();
    }

    public static boolean isLoadFailed(GdtBannerAd bannerAd) {
        return bannerAd.loadFailed;
    }

    /**
     * Returns the value it stores so the call can also be used as an expression.
     */
    public static boolean setLoadFailed(GdtBannerAd bannerAd, boolean loadFailed2) {
        bannerAd.loadFailed = loadFailed2;
        return loadFailed2;
    }

    public static AdListener3 getLoadListener(GdtBannerAd bannerAd) {
        return bannerAd.listener;
    }
}
