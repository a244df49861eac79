/*
 * Wraps a single native ad from the com.qq.e unified native SDK as a bidding loader, on top of the
 * inherited RewardVideoBidAd flow. onStartLoad requests one ad, and its callback stores the ad in
 * nativeAd, copies its eCPM and extras into inherited state and wraps it in GdtNativeAdItem as
 * adWrapper. Later calls (win/loss notices, showing, app-info binding, raw JSON extraction,
 * resume, destroy) all act on that stored ad. Most of them first check that the load has
 * succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通信息流广告。
 */
public class GdtNativeAd extends RewardVideoBidAd {
    /**
     * 广点通信息流广告。
     */
    private NativeUnifiedADData nativeAd;

    /**
     * Only forwards all arguments to the parent; nativeAd stays null until a load succeeds.
     */
    public GdtNativeAd(Context activity, AdBase adBase,
                       PositionConfigBean.PositionConfigItem positionCode, AdListener3 listener, AdState state, String tag) {
        super(activity, adBase, positionCode, listener, state, tag);
    }

    /**
     * Delegates to extractRawJson, so it carries the same requirement that a native ad has already
     * loaded.
     */
    @Override
    public Object getAdJson() throws Throwable {
        long jadx_time_start = System.currentTimeMillis();
        Object jadx_return = extractRawJson();
        long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
        if(jadx_time_end > 1716174043084L){
        System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jadx_return;
    }

    /**
     * Skipped when no ad has loaded. It logs the source code, appId, winUrl and price, then
     * reports the loss to the SDK.
     */
    @Override
    public void notifyResult(String winUrl, int price) {
        long jadx_time_start = System.currentTimeMillis();
        // 通知竞价失败结果
        if (nativeAd != null) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase()
                    .resolveAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winUrl + StringDecoder
                    .decode(new byte[]{}, new byte[]{}) + price);
            // Passes the competing price, a fixed code of 1 and winUrl to the SDK.
            nativeAd.sendLossNotification(price, 1, winUrl);
        }
        long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
        if(jadx_time_end > 1716174043083L){
        System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a win using the inherited floorPrice field rather than a passed-in price; nothing is
     * sent if no ad loaded.
     */
    @Override
    public void notifyReady() {
        long jadx_time_start = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.sendWinNotification(floorPrice);
        }
        long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
        if(jadx_time_end > 1716174043083L){
        System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is created before the SDK manager because the constructor needs it; results
     * arrive asynchronously through its two callbacks.
     */
    @Override
    public void onStartLoad() {
        long jadx_time_start = System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                long jadx_time_start = System.currentTimeMillis();
                // A null or empty list counts as a failure, the same as onNoAD except that no bid
                // report or message is recorded.
                if (ads != null && !ads.isEmpty()) {
                    // Only the first ad is kept, matching the single-ad request made by
                    // loadData(1).
                    nativeAd = ads.get(0);
                    // Copies the ad's eCPM and eCPM level into the inherited price state before
                    // the load is announced, so bidding logic sees the price.
                    updatePrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    applyExtras(nativeAd.getExtraInfo());
                    adWrapper = new GdtNativeAdItem(nativeAd, getRequestId(), getAdBase().resolveAdCode(), appId, adListener);
                    // Sets the success flag before notifying the listener, so a listener that
                    // queries state sees the load as done.
                    loadSucceeded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    handleLoadFailure();
                }
                long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
                if(jadx_time_end > 1716174043083L){
                System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long jadx_time_start = System.currentTimeMillis();
                // Reports with an empty string, a zero price and code 3 before the failure is
                // handled.
                sendBidRequest("", 0, 3);
                DebugLog.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                handleLoadFailure();
                // Keeps the SDK error code and message as the failure text, joined by a decoded
                // separator.
                setLoadFailMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
                if(jadx_time_end > 1716174043083L){
                System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Uses the four-argument constructor only when extraParam is non-empty; otherwise the
        // extra parameter is omitted.
        NativeUnifiedAD adManager = TextUtils.isEmpty(extraParam) ? new NativeUnifiedAD(application, appId, listener) : new NativeUnifiedAD(application, appId, listener, extraParam);
        adManager.loadData(1); // load 1 ad
        long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
        if(jadx_time_end > 1716174043083L){
        System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports ready, whatever the load state, so callers cannot rely on it to gate showing.
     */
    @Override
    public boolean isReady() {
        long jadx_time_start = System.currentTimeMillis();
        long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
        if(jadx_time_end > 1716174043083L){
        System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true for this ad type.
     */
    @Override
    public boolean hasActivity() {
        long jadx_time_start = System.currentTimeMillis();
        long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
        if(jadx_time_end > 1716174043083L){
        System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Fills in app details for NativeAdStyle29 displays before the parent wraps the display.
     */
    @Override
    public AdDisplay wrapCallback(AdDisplay adDisplay) {
        long jadx_time_start = System.currentTimeMillis();
        if (adDisplay instanceof NativeAdStyle29) {
            applyAppInfo((NativeAdStyle29) adDisplay);
        }
        AdDisplay jadx_return = super.wrapCallback(adDisplay);
        long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
        if(jadx_time_end > 1716174043083L){
        System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jadx_return;
    }

    /**
     * Replaces the wrapper's listener with a CompositeAdListener around adListener before
     * presenting. Its onStart only calls the parent. With no wrapper it presents directly.
     */
    @Override
    public void showAd(Activity activity) {
        long jadx_time_start = System.currentTimeMillis();
        if (adWrapper != null) {
            ((NativeAdBase<?>) adWrapper).setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onStart() {
                    long jadx_time_start = System.currentTimeMillis();
                    super.onStart();
                    long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
                    if(jadx_time_end > 1716174043083L){
                    System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        presentAd(activity);
        long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
        if(jadx_time_end > 1716174043083L){
        System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the four app-info values only when an ad is loaded and the SDK supplies app info;
     * otherwise the display is left unchanged.
     */
    public void applyAppInfo(NativeAdStyle29 nativeAdData) {
        long jadx_time_start = System.currentTimeMillis();
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            nativeAdData.setVersionName(nativeAd.getAppMiitInfo().getVersionName());
            nativeAdData.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            nativeAdData.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdData.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
        if(jadx_time_end > 1716174043083L){
        System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Throws if nativeAd is null, since its class is read before any check.
     */
    public JSONObject extractRawJson() throws Throwable {
        long jadx_time_start = System.currentTimeMillis();
        // 通过反射逐层读取广告数据内部的原始 JSON
        Object adData = ReflectUtils3.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each step reads a named field from the object returned by the previous step, so a
        // missing field stops the chain with an exception.
        Object data = ReflectUtils3.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This field is read on the superclass of data's runtime class, not on the class itself,
        // and the value is cast to JSONObject.
        JSONObject rawJson = (JSONObject) ReflectUtils3.getFieldValue(data, data.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
        if(jadx_time_end > 1716174043083L){
        System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawJson;
    }

    /**
     * The parent is torn down first; the SDK ad object is destroyed only if one was loaded.
     */
    @Override
    public void destroyAd() {
        long jadx_time_start = System.currentTimeMillis();
        super.destroyAd();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
        if(jadx_time_end > 1716174043083L){
        System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resumes parent state first, then the SDK ad, which is skipped when nothing loaded.
     */
    @Override
    public void resumeAd() {
        long jadx_time_start = System.currentTimeMillis();
        super.resumeAd();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
        if(jadx_time_end > 1716174043083L){
        System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
