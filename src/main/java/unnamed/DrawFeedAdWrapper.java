/*
 * Loads one draw-feed video ad from the ad SDK and plugs it into the bidding loader base class.
 * onStartLoad requests ads with the slot from buildAdSlot. On success the first ad is stored, its
 * media extras go to handleExtras, it is wrapped in a CsjNativeAdWrapper held as adContainer, and
 * the listener gets onAdLoaded. On an empty result or an SDK error the ad timer is cancelled and
 * reportError is called. wrapCallback may swap the display for a DrawVideoBanner, bindActivity
 * hands the activity to the loaded ad, and onDestroy destroys it. The static helpers let the
 * anonymous SDK listener read and write the wrapper's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdWrapper extends BaseBiddingAdLoader {
    /**
     * Null until onDrawFeedAdLoad stores a result. onDestroy checks it for null, but bindActivity
     * (with a non-null activity) and getMediaExtraJson dereference it directly, so both need a
     * successful load first.
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdWrapper(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdState adState, String adVersion) {
        super(context, adBase, positionConfigItem, listener, adState, adVersion);
    }

    /**
     * Read by the load callback each time it needs the stored ad, so it sees the value
     * setDrawFeedAd has just written.
     */
    public static TTDrawFeedAd getDrawFeedAd(DrawFeedAdWrapper drawFeedAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        TTDrawFeedAd ad = drawFeedAdWrapper.drawFeedAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Used on the empty-result path: stopping the timer before reportError runs keeps a timeout
     * from firing after the no-fill has already been reported.
     */
    public static void handleNoAd(DrawFeedAdWrapper drawFeedAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdWrapper.cancelAdTimer();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getAdListener(DrawFeedAdWrapper drawFeedAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = drawFeedAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same effect as handleNoAd, but called from the SDK error path before notifyError.
     */
    public static void resetAd(DrawFeedAdWrapper drawFeedAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdWrapper.cancelAdTimer();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the composed "code, separator, message" text from onError straight to reportError.
     */
    public static void notifyError(DrawFeedAdWrapper drawFeedAdWrapper, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdWrapper.reportError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same call as notifyError; it is used for the empty-result case, with a fixed decoded
     * message.
     */
    public static void notifyNoAdMessage(DrawFeedAdWrapper drawFeedAdWrapper, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdWrapper.reportError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies codeId as the first argument to DebugLog.logInfo in onError.
     */
    public static String getAdCodeId(DrawFeedAdWrapper drawFeedAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = drawFeedAdWrapper.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Writes the field and returns the same reference. The caller in onDrawFeedAdLoad ignores the
     * return value and reads the ad back through getDrawFeedAd.
     */
    public static TTDrawFeedAd setDrawFeedAd(DrawFeedAdWrapper drawFeedAdWrapper, TTDrawFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdWrapper.drawFeedAd = ad;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns the same adListener field as getAdListener. The load callback uses getAdListener for
     * the null check and this one for the onAdLoaded call.
     */
    public static AdListener3 getAdListenerOrNull(DrawFeedAdWrapper drawFeedAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = drawFeedAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Also returns adListener; this is the listener handed to the CsjNativeAdWrapper built on
     * load.
     */
    public static AdListener3 getAdListenerForLoad(DrawFeedAdWrapper drawFeedAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = drawFeedAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the wrapper in the inherited adContainer and returns the argument unchanged.
     */
    public static NativeAdBase setAdObject(DrawFeedAdWrapper drawFeedAdWrapper, NativeAdBase nativeAdBase) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdWrapper.adContainer = nativeAdBase;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdBase;
    }

    /**
     * Returns the JSONObject from getMediaExtraJson, so any reflection failure there propagates
     * out of this method too.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject mediaExtraJson = getMediaExtraJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraJson;
    }

    /**
     * Destroys the SDK ad before the base cleanup. The null check covers destroy before any load
     * and after a failed load, where nothing was stored.
     */
    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeAd ad = this.drawFeedAd;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the token from the same buildAdSlot call that onStartLoad uses for the load request.
     */
    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042323L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns once the request is issued. One of the two listener methods runs later with the
     * outcome.
     */
    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        getTtAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.DrawFeedAdListener
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as no fill: the timer is cancelled, then an error is
                // reported, and drawFeedAd stays unchanged.
                if (ads == null || ads.isEmpty()) {
                    DrawFeedAdWrapper.handleNoAd(DrawFeedAdWrapper.this);
                    DrawFeedAdWrapper.notifyNoAdMessage(DrawFeedAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174042323L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only index 0 is kept; with three ads returned, the second and third are ignored.
                DrawFeedAdWrapper.setDrawFeedAd(DrawFeedAdWrapper.this, ads.get(0));
                // Extras are handled before the wrapper is built and before the listener is told
                // about the load.
                DrawFeedAdWrapper.this.handleExtras(DrawFeedAdWrapper.getDrawFeedAd(DrawFeedAdWrapper.this).getMediaExtraInfo());
                DrawFeedAdWrapper.getDrawFeedAd(DrawFeedAdWrapper.this).setCanInterruptVideoPlay(true);
                // adContainer is set before onAdLoaded fires, so a listener reacting to the load
                // already has the wrapped ad available.
                DrawFeedAdWrapper.setAdObject(DrawFeedAdWrapper.this, new CsjNativeAdWrapper(DrawFeedAdWrapper.getDrawFeedAd(DrawFeedAdWrapper.this), DrawFeedAdWrapper.getAdListenerForLoad(DrawFeedAdWrapper.this), DrawFeedAdWrapper.this));
                // The listener may be null; in that case the ad is still stored and wrapped, but
                // nobody is notified.
                if (DrawFeedAdWrapper.getAdListener(DrawFeedAdWrapper.this) != null) {
                    DrawFeedAdWrapper.getAdListenerOrNull(DrawFeedAdWrapper.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174042323L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.DrawFeedAdListener
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Cancels the timer first so only this error is reported. The reported text joins
                // the numeric code and the SDK message around a decoded string.
                DrawFeedAdWrapper.resetAd(DrawFeedAdWrapper.this);
                DrawFeedAdWrapper.notifyError(DrawFeedAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                DebugLog.logInfo(DrawFeedAdWrapper.getAdCodeId(DrawFeedAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174042323L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042323L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base result unchanged when it is already a DrawVideoBanner or when no container
     * is available. Otherwise it returns a new DrawVideoBanner over the container and drops the
     * base result.
     */
    @Override
    public AdDisplay wrapCallback(AdDisplay adDisplay) {
        long currentTimeMillis = System.currentTimeMillis();
        AdDisplay wrapAdView = super.wrapCallback(adDisplay);
        if (wrapAdView instanceof DrawVideoBanner) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042323L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapAdView;
        }
        AdState adState = this.adState;
        // A null adState and a state without a container both fall back to the base result.
        ViewGroup container = adState == null ? null : adState.getContainer();
        if (container == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042323L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapAdView;
        }
        DrawVideoBanner drawVideoBanner = new DrawVideoBanner(this.context, container);
        // getSizes is applied as gradient colours only when non-null. getPriority is applied as
        // text colour only when non-zero, so 0 leaves the banner's default.
        if (this.adState.getSizes() != null) {
            drawVideoBanner.setGradientColors(this.adState.getSizes());
        }
        if (this.adState.getPriority() != 0) {
            drawVideoBanner.setTextColor(this.adState.getPriority());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawVideoBanner;
    }

    /**
     * A null activity is not given to the ad but is still passed to the base class.
     */
    @Override
    public void bindActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        super.bindActivity(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows two fields and then one method on the SDK ad through ReflectUtils, with all three
     * names produced by StringDecoder. A missing member throws out of ReflectUtils. A
     * non-JSONObject result throws ClassCastException, while a null result comes back as null.
     */
    public JSONObject getMediaExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject mediaExtra = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.drawFeedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtra;
    }
}
