/*
 * Loads one draw ad through the SDK's load manager, keeps it, and later places its view into the
 * container held by adState. onStartLoad hands requestDrawAd to runWhenSdkReady, and the
 * asynchronous load callback then takes one of two paths. On error or an empty result it marks the
 * load failed and reports a message. On success it stores the first ad, applies its media extras,
 * builds an interaction listener that forwards clicks and shows to adListener, and reports
 * onAdLoaded. attachDrawView and getAdInfo depend on that stored ad, so they are only useful after
 * a successful load; the static helpers let the anonymous callbacks reach the provider's inherited
 * posId and adListener and its own fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds at most one loaded KsDrawAd at a time. The fields posId, adListener and adState are not
 * declared here, so they come from KsBiddingAdLoader.
 */
public class KsDrawAdProvider extends KsBiddingAdLoader {

    /**
     * Stays null until onDrawAdLoad receives a list whose first element is non-null, and each
     * later successful load overwrites it. attachDrawView checks it for null, but getAdInfo does
     * not.
     */
    private KsDrawAd drawAd;

    /**
     * Created in onDrawAdLoad together with drawAd, and set on the ad twice: once right after
     * loading and again by attachDrawView just before the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Only hands everything to the superclass, so no request is made here; loading starts when
     * onStartLoad is called.
     */
    public KsDrawAdProvider(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener3, AdState adState, String posId) {
        super(context, adBase, positionConfigItem, adListener3, adState, posId);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long baseTime = System.currentTimeMillis();
        // The ad template is not exposed by the SDK, so it is read through reflection
        Class<?> clazz = drawAd.getClass();
        Field field = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField can return a field of any access level, and reading a non-public one
        // with field.get needs this call first.
        field.setAccessible(true);
        // The cast raises ClassCastException if the field holds something other than an
        // AdTemplate.
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);
        AdInfo adInfo = null;
        // Only index 0 is used: with three AdInfo entries the first is returned and the other two
        // are ignored.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void onStartLoad() {
        long baseTime = System.currentTimeMillis();
        runWhenSdkReady(() ->  requestDrawAd());
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long baseTime = System.currentTimeMillis();
        boolean retVal = true;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    @Override
    public void attachDrawView(Activity activity) {
        long baseTime = System.currentTimeMillis();
        if (drawAd != null) {
            if (activity != null) {
                // Android's ViewGroup.addView rejects a child that already has a parent, so this
                // check stops a second call from adding a view that is already placed somewhere.
                if (drawAd.getDrawView(activity).getParent() == null) {
                    if (adState != null && adState.getContainer() != null) {
                        // Re-applies the stored listener right before the view goes on screen. A
                        // listener replaced through setInteractionListener therefore takes effect
                        // here.
                        drawAd.setAdInteractionListener(interactionListener);
                        adState.getContainer().addView(drawAd.getDrawView(activity));
                    }
                }
            }
        }
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * buildScene comes from the superclass; its builder output is the request passed to
     * loadDrawAd. Exactly one of the two callbacks below is expected to report the outcome.
     */
    private void requestDrawAd() {
        long baseTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String message) {
                long baseTime = System.currentTimeMillis();
                DebugLog.logError(getPosIdOnError(KsDrawAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                releaseAdOnError(KsDrawAdProvider.this);
                failWithMessage(KsDrawAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long allTime = System.currentTimeMillis() - baseTime;
                if (allTime > 1716174043046L) {
                    System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long baseTime = System.currentTimeMillis();
                DebugLog.logError(getPosIdOnDrawAdLoad(KsDrawAdProvider.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    releaseAd(KsDrawAdProvider.this);
                    failWithMessageOnEmpty(KsDrawAdProvider.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    drawAd = list.get(0);
                    // Runs before onAdLoaded is fired further down, so whatever applyExtras sets
                    // from the media extra info is already in place when the listener hears the ad
                    // has loaded.
                    applyExtras(drawAd.getMediaExtraInfo());
                    // Only onAdClicked and onAdShow reach adListener. The video start, pause,
                    // resume, end and error events are just logged under posId.
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long baseTime = System.currentTimeMillis();
                            DebugLog.logInfo(getPosIdOnAdClicked(KsDrawAdProvider.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The null check and the call go through two different static getters,
                            // but both read the same provider.adListener field. The call is
                            // therefore skipped when no listener is set, rather than throwing.
                            if (getAdListenerForClickGuard(KsDrawAdProvider.this) != null) {
                                getAdListenerForClick(KsDrawAdProvider.this).onAdClicked();
                            }
                            long allTime = System.currentTimeMillis() - baseTime;
                            if (allTime > 1716174043045L) {
                                System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long baseTime = System.currentTimeMillis();
                            DebugLog.logInfo(getPosIdOnAdShow(KsDrawAdProvider.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Same pattern as the click path: the show is forwarded as onAdShowed
                            // only when adListener is non-null at the moment the SDK reports it.
                            if (getAdListenerForShowGuard(KsDrawAdProvider.this) != null) {
                                getAdListenerForShow(KsDrawAdProvider.this).onAdShowed();
                            }
                            long allTime = System.currentTimeMillis() - baseTime;
                            if (allTime > 1716174043045L) {
                                System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long baseTime = System.currentTimeMillis();
                            DebugLog.logInfo(getPosIdOnVideoPlayEnd(KsDrawAdProvider.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long allTime = System.currentTimeMillis() - baseTime;
                            if (allTime > 1716174043045L) {
                                System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long baseTime = System.currentTimeMillis();
                            DebugLog.logInfo(getPosIdOnVideoPlayError(KsDrawAdProvider.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long allTime = System.currentTimeMillis() - baseTime;
                            if (allTime > 1716174043045L) {
                                System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long baseTime = System.currentTimeMillis();
                            DebugLog.logInfo(getPosIdOnVideoPlayPause(KsDrawAdProvider.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long allTime = System.currentTimeMillis() - baseTime;
                            if (allTime > 1716174043045L) {
                                System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long baseTime = System.currentTimeMillis();
                            DebugLog.logInfo(getPosIdOnVideoPlayResume(KsDrawAdProvider.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long allTime = System.currentTimeMillis() - baseTime;
                            if (allTime > 1716174043045L) {
                                System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long baseTime = System.currentTimeMillis();
                            DebugLog.logInfo(getPosIdOnVideoPlayStart(KsDrawAdProvider.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long allTime = System.currentTimeMillis() - baseTime;
                            if (allTime > 1716174043045L) {
                                System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // Attached immediately so events are routed even before attachDrawView runs.
                    // attachDrawView sets the same object again.
                    drawAd.setAdInteractionListener(interactionListener);
                    // With a null adListener a successful load is silent, but drawAd and
                    // interactionListener are still stored and attachDrawView can still show the
                    // ad.
                    if (getAdListenerForLoad(KsDrawAdProvider.this) != null) {
                        getAdListenerForLoaded(KsDrawAdProvider.this).onAdLoaded();
                    }
                }
                long allTime = System.currentTimeMillis() - baseTime;
                if (allTime > 1716174043046L) {
                    System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used on the empty-result path; it does the same thing as releaseAdOnError, calling the
     * inherited markLoadFailed without clearing drawAd.
     */
    public static void releaseAd(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        provider.markLoadFailed();
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each getAdListenerFor helper returns the same provider.adListener field. The different names
     * only mark which callback uses them, so a change to the field's meaning affects all of them.
     */
    public static AdListener3 getAdListenerForClick(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Each getPosIdOn helper returns provider.posId unchanged; the anonymous listeners use them as
     * the tag for their log lines.
     */
    public static String getPosIdOnVideoPlayError(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        String id = provider.posId;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Used only as the null guard before onAdLoaded; getAdListenerForLoaded then makes the actual
     * call.
     */
    public static AdListener3 getAdListenerForLoad(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPosIdOnVideoPlayEnd(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        String id = provider.posId;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns null until a load succeeds, and afterwards whichever ad was stored last.
     */
    public static KsDrawAd getDrawAd(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        KsDrawAd ad = provider.drawAd;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getPosIdOnAdShow(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        String id = provider.posId;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Guard for the show path, paired with getAdListenerForShow.
     */
    public static AdListener3 getAdListenerForShowGuard(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Guard for the click path, paired with getAdListenerForClick.
     */
    public static AdListener3 getAdListenerForClickGuard(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdListenerForLoaded(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPosIdOnVideoPlayResume(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        String id = provider.posId;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static AdListener3 getAdListenerForShow(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used on the error path; it has the same effect as releaseAd.
     */
    public static void releaseAdOnError(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        provider.markLoadFailed();
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the failure through the inherited notifyLoadFailed. It is called after
     * releaseAdOnError, so the failed state is already marked when listeners are told.
     */
    public static void failWithMessage(KsDrawAdProvider provider, String message) {
        long baseTime = System.currentTimeMillis();
        provider.notifyLoadFailed(message);
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until onDrawAdLoad has built the listener.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener listener = provider.interactionListener;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPosIdOnAdClicked(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        String id = provider.posId;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Replaces the stored ad and returns the same argument. The listener is not moved onto the new
     * ad here; that only happens on the next attachDrawView.
     */
    public static KsDrawAd setDrawAd(KsDrawAdProvider provider, KsDrawAd drawAd) {
        long baseTime = System.currentTimeMillis();
        provider.drawAd = drawAd;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawAd;
    }

    public static String getPosIdOnDrawAdLoad(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        String id = provider.posId;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns its argument. Storing a listener does not register it with the ad; it is only
     * registered the next time attachDrawView runs with a loaded ad.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawAdProvider provider, KsDrawAd.AdInteractionListener interactionListener) {
        long baseTime = System.currentTimeMillis();
        provider.interactionListener = interactionListener;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    public static String getPosIdOnError(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        String id = provider.posId;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getPosIdOnVideoPlayStart(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        String id = provider.posId;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Same effect as failWithMessage, calling notifyLoadFailed. It is reached only when the load
     * callback gives no usable ad, after releaseAd has marked the failure.
     */
    public static void failWithMessageOnEmpty(KsDrawAdProvider provider, String message) {
        long baseTime = System.currentTimeMillis();
        provider.notifyLoadFailed(message);
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPosIdOnVideoPlayPause(KsDrawAdProvider provider) {
        long baseTime = System.currentTimeMillis();
        String id = provider.posId;
        long allTime = System.currentTimeMillis() - baseTime;
        if (allTime > 1716174043046L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }
}
