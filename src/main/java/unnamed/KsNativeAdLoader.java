/*
 * Loads one native ad through the SDK's load manager and turns the result into this loader's ad
 * data. onStartLoad passes loadNativeAd2 to the inherited runWhenSdkReady, and the request's
 * outcome arrives in an anonymous listener. On success, the first returned ad is stored in
 * nativeAd, wrapped in a KuaishouNativeAd and announced to the listener. On an error or an empty
 * result, the ad timer is cancelled and the load is failed. The static helpers let that anonymous
 * listener read and write the loader's inherited posId, listener and adData fields and its own
 * nativeAd field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KsBiddingAdLoader {

    /**
     * Stays null until onNativeAdLoad receives a non-null first ad, so getAdInfo called before a
     * successful load throws NullPointerException at nativeAd.getClass().
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener, AdState adState, String posId) {
        super(context, adBase, configItem, listener, adState, posId);
    }

    @Override
    public void onStartLoad() {
        final long startTime = System.currentTimeMillis();
        // The request is handed over as a method reference, so the inherited runWhenSdkReady
        // decides when loadNativeAd2 actually runs.
        runWhenSdkReady(this::loadNativeAd2);
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadNativeAd2() {
        final long startTime = System.currentTimeMillis();
        // The scene comes from the inherited buildScene, and the result is delivered only through
        // one of the two callbacks below, never as a return value.
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {

            @Override
            public void onError(int code, String msg) {
                final long startTime = System.currentTimeMillis();
                DebugLog.logInfo(getPosId(KsNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The timer is cancelled before the failure is reported, so the load is already
                // stopped when fail runs.
                finishLoad(KsNativeAdLoader.this);
                // The failure text joins the numeric SDK error code and the SDK message with a
                // decoded separator between them.
                reportError(KsNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                final long endTime = System.currentTimeMillis();
                final long costTime = endTime - startTime;
                if (costTime > 1716174043044L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                final long startTime = System.currentTimeMillis();
                // A null list, an empty list and a null first element all take the failure branch.
                // Only index 0 is used, so if the SDK returns three ads, the other two are
                // dropped.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    setNativeAd(KsNativeAdLoader.this, list.get(0));
                    KsNativeAdLoader loader = KsNativeAdLoader.this;
                    // The ad is stored before this line because getNativeAd reads it back from the
                    // field, and its media extra info is applied before the wrapper is built.
                    loader.applyExtras(getNativeAd(loader).getMediaExtraInfo());
                    setAdData(KsNativeAdLoader.this, new KuaishouNativeAd(getNativeAd(KsNativeAdLoader.this), getListener(KsNativeAdLoader.this)));
                    // The null check uses getAdListener while the call uses getAdLoadListener, but
                    // both return the same listener field, so the check guards the call.
                    if (getAdListener(KsNativeAdLoader.this) != null) {
                        getAdLoadListener(KsNativeAdLoader.this).onAdLoaded();
                    }
                } else {
                    // Same effect as finishLoad: only the ad timer is cancelled before the load is
                    // failed.
                    completeLoad(KsNativeAdLoader.this);
                    reportFailure(KsNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                final long endTime = System.currentTimeMillis();
                final long costTime = endTime - startTime;
                if (costTime > 1716174043044L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // All presentation is left to the inherited presentAd; nothing here checks that an ad was
        // loaded.
        presentAd(activity);
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        final long startTime = System.currentTimeMillis();
        // Reads the ad info from a field of the SDK's native ad by reflection
        Field adInfoField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField searches only the runtime class of nativeAd, not its superclasses, and
        // setAccessible lets get read the field even if it is private. A missing field
        // (NoSuchFieldException) or a value that is not an AdInfo (ClassCastException) propagates
        // through the throws Throwable.
        adInfoField.setAccessible(true);
        AdInfo adInfo = (AdInfo) adInfoField.get(nativeAd);
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Gives the anonymous listener access to the inherited posId, which tags its log lines.
     */
    public static String getPosId(KsNativeAdLoader loader) {
        final long startTime = System.currentTimeMillis();
        String posId = loader.posId;
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Cancels the inherited ad timer and has exactly the same body as completeLoad.
     */
    public static void finishLoad(KsNativeAdLoader loader) {
        final long startTime = System.currentTimeMillis();
        loader.cancelAdTimer();
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fails the load with the given message and has the same body as reportFailure.
     */
    public static void reportError(KsNativeAdLoader loader, String message) {
        final long startTime = System.currentTimeMillis();
        loader.fail(message);
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void completeLoad(KsNativeAdLoader loader) {
        final long startTime = System.currentTimeMillis();
        loader.cancelAdTimer();
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener field, which is the same value returned by getAdListener and
     * getListener.
     */
    public static AdListener3 getAdLoadListener(KsNativeAdLoader loader) {
        final long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.listener;
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdListener(KsNativeAdLoader loader) {
        final long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.listener;
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void reportFailure(KsNativeAdLoader loader, String message) {
        final long startTime = System.currentTimeMillis();
        loader.fail(message);
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ad it was given so that a caller can use the stored value inline.
     */
    public static KsNativeAd setNativeAd(KsNativeAdLoader loader, KsNativeAd nativeAd) {
        final long startTime = System.currentTimeMillis();
        loader.nativeAd = nativeAd;
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static AdListener3 getListener(KsNativeAdLoader ksNativeAdLoader) {
        final long startTime = System.currentTimeMillis();
        AdListener3 listener = ksNativeAdLoader.listener;
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static KsNativeAd getNativeAd(KsNativeAdLoader ksNativeAdLoader) {
        final long startTime = System.currentTimeMillis();
        KsNativeAd nativeAd = ksNativeAdLoader.nativeAd;
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Stores the wrapper as the loader's inherited adData and returns it unchanged.
     */
    public static NativeAdBase setAdData(KsNativeAdLoader ksNativeAdLoader, NativeAdBase ad) {
        final long startTime = System.currentTimeMillis();
        ksNativeAdLoader.adData = ad;
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174043044L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }
}
