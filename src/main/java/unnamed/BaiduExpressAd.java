/*
 * Requests one Baidu template feed ad through BaiduNativeManager and turns its callbacks into
 * calls on the shared AdListener3 and on the base loader's failure and price hooks. loadAd sends
 * the request. onNativeLoad keeps the first ExpressResponse, attaches an interaction listener and
 * calls render(). Only onAdRenderSuccess reports onAdLoaded, so showAd is meant to run after that
 * point, when it adds the rendered view to the holder's container. The public static helpers read
 * or write inherited fields and the stored response for the anonymous listener classes.
 * onBiddingFail and onAdExposed report the auction result back through the same stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Relies on the base class for placementId, slotId, adListener, activityHolder and the failure and
 * price methods used here; its only own state is the native manager and the last loaded response.
 */
public class BaiduExpressAd extends BaseAdLoader {

    /**
     * Created once in the constructor for the configured placement; every loadAd call sends its
     * request through this same manager.
     */
    private final BaiduNativeManager nativeManager;

    @Override
    public AdSourceType getAdSourceType() {
        // The timing check around the value does not change the result: FEED is returned on every
        // path.
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    //表示模板广告样式id
    private static final int expressStyleType = 41;

    /**
     * Stays null until onNativeLoad receives a non-empty list and stores the first ad. showAd,
     * loadData, the exposure callback and onBiddingFail read it, and they check for null where
     * they do.
     */
    private ExpressResponse expressResponse;

    public BaiduExpressAd(Context context,
                          AdBase factory,
                          PositionConfigBean.PositionConfigItem config,
                          AdListener3 loadListener,
                          AdState state,
                          String unionSourceId) {
        // The base constructor must set placementId before the next line reads it to build the
        // manager.
        super(context, factory, config, loadListener, state, unionSourceId);
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    /**
     * Returns the inherited adListener. The render-success callback uses this getter for the
     * actual onAdLoaded call after a null check done through another getter.
     */
    public static AdListener3 getListener(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the failure text on the base loader only. The render-failure callback follows it with
     * finishRenderFail so the text is set before failure handling starts.
     */
    public static void reportLoadError(BaiduExpressAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same adListener field as getClickAdListener. The click callback tests one and
     * calls through the other, so the null check still covers the call.
     */
    public static AdListener3 getClickListener(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used only as the null check in onAdRenderSuccess. It returns the same field that getListener
     * then calls onAdLoaded on.
     */
    public static AdListener3 getRenderListener(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Records the text used when a load returns a null or empty ad list, before finishLoadEmpty
     * runs the failure handling.
     */
    public static void reportLoadFailure(BaiduExpressAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the slot id that onLpClosed uses as its log tag. The other getters whose names end
     * in LogTag return the same slot id.
     */
    public static String getSlotId(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Runs the base failure handling after the no-ad callback has stored its message through
     * reportNoAdError.
     */
    public static void finishLoad(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickLogTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadLogTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadFailLogTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Gives the exposure callback the placement id for its bidding log line.
     */
    public static String getPlacementId(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = ad.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the stored response, or null before a successful load. Callers in the exposure
     * callback check it before dereferencing it.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressResponse response = ad.expressResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Assigns the response and returns the same object, so a call can be used like an assignment
     * expression.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd ad, ExpressResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.expressResponse = response;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static String getUnionClickLogTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoFailLogTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getClickAdListener(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRenderFailLogTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards the parsed price to the base loader. onNativeLoad calls it only while
     * isReadyState() is true.
     */
    public static void updateBidPrice(BaiduExpressAd ad, Double price) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.applyBidPrice(price);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the same base failure handling as finishLoad. The render-failure path calls it after
     * storing its message.
     */
    public static void finishRenderFail(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener. The exposure callback calls onAdShowed on it after checking it through
     * getExposureListener.
     */
    public static AdListener3 getRenderSuccessListener(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the code-and-message text from onNoAd before finishLoad triggers failure handling.
     */
    public static void reportNoAdError(BaiduExpressAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static String getExposureLogTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getBiddingLogTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRenderLogTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoSuccessLogTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Despite its name, only the request-failure callback onNativeFail calls it; like the other
     * report helpers it just stores the text.
     */
    public static void reportRenderError(BaiduExpressAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handling for the empty-list branch of onNativeLoad; it must follow reportLoadFailure
     * so the message is already set.
     */
    public static void finishLoadEmpty(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdLogTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Ends the onNativeFail path after reportRenderError has stored the combined code and message.
     */
    public static void finishLoadFail(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getExposureListener(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public Object loadData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the stored response by reflection. The field name comes from the
        // decoding helper, and any lookup failure propagates as the declared Throwable.
        Object raw = ReflectUtils.reflect(expressResponse)
                .field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return raw;
    }

    /**
     * 展示广告
     *
     * @param activity 展示的容器
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing response and one the SDK reports as unavailable both end in the same -100
        // error and add nothing to the screen.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyError(-100, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            View view = expressResponse.getExpressAdView();
            // The view is added to the holder's container, not to the passed activity. If either
            // the container or the SDK view is null, the same -100 error is reported instead.
            if (activityHolder.getContainer() == null || view == null) {
                notifyError(-100, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                ViewGroup.LayoutParams params;
                // For the style id 41 ad the width is computed as screen width times 3, then
                // divided by 4. On a 1082 px screen this gives 3246 / 4 = 811 px, while dividing
                // first would give 270 * 3 = 810. Every other style fills the parent width; both
                // cases use wrap-content height.
                if (expressResponse.getStyleType() == expressStyleType) {
                    params = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // 绑定互动广告rootView
                expressResponse.bindInteractionActivity(activity);
                // Added with the computed params so the layout choice above takes effect. A second
                // showAd call for the same loader would try to add the same view again.
                activityHolder.getContainer().addView(view, params);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Availability is decided entirely by the base loader; the stored response is not
        // consulted here.
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request parameters come from the base loader's builder and are built once per loadAd
        // call.
        final RequestParameters.Builder builder = buildRequestParameters();
        final RequestParameters requestParameters = builder.build();
        // The app sid is set from the app config on every load, before the request, so each
        // request uses the current configured value.
        nativeManager.setAppSid(AppSdk.getAppConfig().resolveAdPosition());
        // The request is asynchronous: loadAd returns at once, and success or failure arrives
        // later through the listener below. That listener captures this loader through
        // BaiduExpressAd.this.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {

            /**
             * 点击广告关闭落地页
             */
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Closing the landing page is only logged; no listener or loader state changes.
                DebugLog.logInfo(getSlotId(BaiduExpressAd.this),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043138L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            /**
             * 当广告请求失败时
             *
             * @param code    错误代码
             * @param message 错误消息
             */
            @Override
            public void onNativeFail(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Combines the numeric code, a decoded separator and the SDK message. For code 3
                // and message x, the text starts with 3 and ends with x.
                final String failMessage = code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                DebugLog.logError(getLoadFailLogTag(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + failMessage);
                // The message is stored first so it is already set when finishLoadFail runs the
                // base failure handling.
                reportRenderError(BaiduExpressAd.this, failMessage);
                finishLoadFail(BaiduExpressAd.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043138L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            /**
             * 广告请求成功
             *
             * @param ads 返回广告集合
             */
            @Override
            public void onNativeLoad(List<ExpressResponse> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.logInfo(getLoadLogTag(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // A null list and an empty list both take the else branch, which reports a load
                // failure instead of storing anything.
                if (ads != null && ads.size() != 0) {
                    // 成功请求到可用广告，开始回调广告数据
                    expressResponse = ads.get(0);
                    if (isReadyState()) {
                        // The ECPM level from the SDK is parsed by the base loader into a double
                        // and applied as this loader's price. Outside the ready state the price is
                        // left unchanged.
                        double price = parsePrice(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                        updateBidPrice(BaiduExpressAd.this, price);
                    }
                    // The interaction listener is attached before render() is called below, so
                    // render success or failure callbacks reach this loader.
                    expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

                        @Override
                        public void onAdClick() {
                            long currentTimeMillis = System.currentTimeMillis();
                            // A click is logged and then forwarded as onAdClicked when a listener
                            // is set.
                            DebugLog.logError(getClickLogTag(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            if (getClickAdListener(BaiduExpressAd.this) != null) {
                                getClickListener(BaiduExpressAd.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1716174043138L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdExposed() {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Exposure tells the listener the ad was shown, then reports a bidding
                            // win to the SDK.
                            DebugLog.logError(getExposureLogTag(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            if (getExposureListener(BaiduExpressAd.this) != null) {
                                getRenderSuccessListener(BaiduExpressAd.this).onAdShowed();
                            }
                            if (getExpressResponse(BaiduExpressAd.this) != null) {
                                DebugLog.logDebugChunked(getBiddingLogTag(BaiduExpressAd.this),
                                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                                + getPositionId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) +
                                                getPlacementId(BaiduExpressAd.this) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) +
                                                getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                                // The win is reported with the ad's own ECPM level as the price.
                                // This needs the non-null response checked just above.
                                getExpressResponse(BaiduExpressAd.this).biddingSuccess(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1716174043138L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        /**
                         * 表示广告渲染失败
                         * @param view The View.
                         * @param message The ad message.
                         * @param code The error Code.
                         */
                        @Override
                        public void onAdRenderFail(View view, String message, int code) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Same code and message layout as onNativeFail, built from this
                            // callback's code and message.
                            final String failMessage = code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                            DebugLog.logError(getRenderFailLogTag(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + failMessage);
                            // Render failure stores its text and then runs the base failure
                            // handling, so a failed render ends the load the same way as a failed
                            // request.
                            reportLoadError(BaiduExpressAd.this, failMessage);
                            finishRenderFail(BaiduExpressAd.this);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1716174043138L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        /**
                         * 广告渲染成功时调用
                         * @param view The View.
                         * @param width The View width.
                         * @param height The View height.
                         */
                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                            long currentTimeMillis = System.currentTimeMillis();
                            DebugLog.logError(getRenderLogTag(BaiduExpressAd.this),
                                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + width + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + height);
                            // 渲染 成功 回调广告加载成功
                            if (getRenderListener(BaiduExpressAd.this) != null) {
                                getListener(BaiduExpressAd.this).onAdLoaded();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1716174043138L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        /**
                         * 当用户点击“联盟”按钮时调用。
                         */
                        @Override
                        public void onAdUnionClick() {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Taps on the union button are only logged; no listener is notified.
                            DebugLog.logError(getUnionClickLogTag(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1716174043138L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    });

                    // 开始渲染
                    getExpressResponse(BaiduExpressAd.this).render();
                } else {
                    // The empty-result path stores a decoded message and then runs the base
                    // failure handling through finishLoadEmpty.
                    reportLoadFailure(BaiduExpressAd.this, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    finishLoadEmpty(BaiduExpressAd.this);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043138L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Same code and message layout as the other failure callbacks, for the case where
                // the SDK has no ad to return.
                final String failMessage = code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                DebugLog.logError(getNoAdLogTag(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + failMessage);
                reportNoAdError(BaiduExpressAd.this, failMessage);
                // onNoAd ends the load through the same base failure handling as a failed request.
                finishLoad(BaiduExpressAd.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043138L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Video download success and failure are only logged. Neither changes loader state
                // nor calls the listener.
                DebugLog.logInfo(getVideoFailLogTag(BaiduExpressAd.this),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043138L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.logInfo(getVideoSuccessLogTag(BaiduExpressAd.this),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043138L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the lost bid first. The SDK is told about the loss only if this
        // loader actually holds a response.
        super.onBiddingFail(adLoader);
        if (expressResponse != null) {
            // The price status text and the stats map built from the winning loader are computed
            // once. The same values go into the log line and into biddingFail, so the two always
            // match.
            final String priceStatus = describePriceStatus();
            final HashMap stats = buildStatsMap(adLoader);
            DebugLog.logDebugChunked(slotId,
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getPositionId() +
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + placementId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) +
                            priceStatus + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + stats.toString());
            expressResponse.biddingFail(priceStatus, stats);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043139L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
