/*
 * Loads one native ad through the TTAdNative SDK as a bidding loader, on top of
 * BaseBiddingAdLoader. buildAdSlot8 builds the request slot, and both getBidToken and onStartLoad
 * use it, so the token and the load describe the same slot. When an ad arrives, the listener in
 * onStartLoad stores it, passes its media extra info to handleExtras, wraps it in a
 * CsjNativeAdWrapper, and then calls onAdLoaded. On an error or an empty result, the listener
 * marks the load failed and records a message. The static accessors give that listener access to
 * the loader's fields and failure methods. destroy releases the stored ad before the base class
 * cleans up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TouTiaoNativeAdLoader extends BaseBiddingAdLoader {

    /**
     * Stays null until onNativeAdLoad receives at least one ad. destroy and fetchMediaExtra both
     * read it, so fetchMediaExtra depends on a load having succeeded.
     */
    private TTNativeAd nativeAd;

    public TouTiaoNativeAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem config,
                                 AdListener3 listener, AdState adState, String adPosition) {
        super(context, adBase, config, listener, adState, adPosition);
    }

    /**
     * Returns the same ad it stores, so a caller can store and use the value in one expression.
     */
    public static TTNativeAd setNativeAd(TouTiaoNativeAdLoader loader, TTNativeAd ad) {
        long startTime = System.currentTimeMillis();
        loader.nativeAd = ad;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Used on the empty-result path and always called after markFailedOnNoAd, so the failed state
     * is set before the message.
     */
    public static void reportNoAd(TouTiaoNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setLoadFailMessage(message);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same adListener field as getLoadListener and getCallbackListener. onNativeAdLoad
     * uses this one for its null check.
     */
    public static AdListener3 getAdListener(TouTiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Paired with reportLoadError in onError: the failed state is marked first, then the message
     * is recorded.
     */
    public static void markFailedOnError(TouTiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does the same thing as reportNoAd and is kept as a separate entry point for the SDK error
     * path.
     */
    public static void reportLoadError(TouTiaoNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setLoadFailMessage(message);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onNativeAdLoad reads the ad back through this getter right after setNativeAd, so it returns
     * the ad that was just stored.
     */
    public static TTNativeAd getNativeAd(TouTiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        TTNativeAd ad = loader.nativeAd;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static void markFailedOnNoAd(TouTiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper in the inherited adWrapper field, which onNativeAdLoad sets before it
     * notifies the listener.
     */
    public static NativeAdBase<?> setNativeAdWrapper(TouTiaoNativeAdLoader loader, NativeAdBase<?> wrapper) {
        long startTime = System.currentTimeMillis();
        loader.adWrapper = wrapper;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Builds the slot for a single ad, with codeId, deep-link support and a 600x257 image size. A
     * fresh slot is built on each call, so the token request and the load request are configured
     * the same way.
     */
    private AdSlot buildAdSlot8() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder bd = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // The bid markup is attached only when one is present, so without it the slot is built
        // with no bid attached.
        if (!TextUtils.isEmpty(adMarkup)) {
            bd.withBid(adMarkup);
        }
        // Runs after the fixed settings and before build, so a setting applied here overrides the
        // defaults above.
        applyAdSlotConfig(bd);
        AdSlot adSlot = bd.build();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    public static AdListener3 getLoadListener(TouTiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives the anonymous listener the inherited log tag for its success log line.
     */
    public static String getLogTag(TouTiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getCallbackListener(TouTiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    @Override
    public Object getMediaExtra() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = fetchMediaExtra();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The null check covers a destroy that happens before any ad has loaded, or after a failed
        // load.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The SDK ad is released before the base class, so the base cleanup runs with the native
        // ad already released.
        super.destroy();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), false, 2);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        getTtAdNative().loadNativeAd(buildAdSlot8(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                TouTiaoNativeAdLoader.markFailedOnError(TouTiaoNativeAdLoader.this);
                // The message is built from the numeric SDK code, a separator and the SDK text, so
                // both values stay visible in the failure reason.
                TouTiaoNativeAdLoader.reportLoadError(TouTiaoNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716174042318L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null list and an empty list are treated alike and take the same failure path
                // as an error, just with a fixed message.
                if (ads == null || ads.isEmpty()) {
                    TouTiaoNativeAdLoader.markFailedOnNoAd(TouTiaoNativeAdLoader.this);
                    TouTiaoNativeAdLoader.reportNoAd(TouTiaoNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1716174042318L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; the slot asks for one ad, so more than one is not
                // expected.
                TouTiaoNativeAdLoader.setNativeAd(TouTiaoNativeAdLoader.this, ads.get(0));
                TouTiaoNativeAdLoader loader = TouTiaoNativeAdLoader.this;
                // The extra info is read from the stored ad through getNativeAd, which is why
                // setNativeAd has to run first.
                loader.handleExtras(TouTiaoNativeAdLoader.getNativeAd(loader).getMediaExtraInfo());

                // The wrapper takes the stored ad, the loader's listener and the loader itself. It
                // is created before onAdLoaded so that the wrapper is available when the listener
                // is notified.
                TouTiaoNativeAdLoader.setNativeAdWrapper(TouTiaoNativeAdLoader.this, new CsjNativeAdWrapper(TouTiaoNativeAdLoader.getNativeAd(TouTiaoNativeAdLoader.this), TouTiaoNativeAdLoader.getCallbackListener(TouTiaoNativeAdLoader.this), TouTiaoNativeAdLoader.this));

                DebugLog.logInfo(TouTiaoNativeAdLoader.getLogTag(TouTiaoNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no listener registered, the ad is still stored and wrapped, and only the
                // notification is skipped.
                if (TouTiaoNativeAdLoader.getAdListener(TouTiaoNativeAdLoader.this) != null) {
                    TouTiaoNativeAdLoader.getLoadListener(TouTiaoNativeAdLoader.this).onAdLoaded();
                }

                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716174042318L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.bindActivity(activity);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The reflected value is cast to JSONObject, so a value of another type throws a
     * ClassCastException. A missing field or method, or an ad that has not loaded, surfaces as a
     * Throwable from this method.
     */
    public JSONObject fetchMediaExtra() throws Throwable {
        long startTime = System.currentTimeMillis();

        // 通过反射逐层读取 nativeAd 的内部字段，再调用方法取得 JSON
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042319L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
