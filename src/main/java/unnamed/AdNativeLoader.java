/*
 * Adapts one native unified ad from the com.qq.e SDK to the RewardVideoBidAd base. onStartLoad
 * requests a single ad, and its listener does the rest. On success it keeps the first returned
 * item in nativeAd, passes its eCPM to updatePrice, wraps it in a GdtNativeAdItem stored as
 * adContainer and signals onAdLoaded. An empty result or an error goes to handleLoadFailure. After
 * bidding, notifyReady and notifyResult send win or loss notices on the stored item, and showAd
 * attaches a listener before presentAd; extractExtraInfo and getExtraInfo2 need a finished load
 * because they read nativeAd without a null check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdNativeLoader extends RewardVideoBidAd {
    /**
     * Set by a successful onADLoaded or by setAdData; destroy releases the SDK object but leaves
     * this reference in place.
     */
    private NativeUnifiedADData nativeAd;

    /**
     * Passes every argument to the base class and sets nothing here, so nativeAd stays null until
     * a load completes.
     */
    public AdNativeLoader(Context context, AdBase host, PositionConfigBean.PositionConfigItem source, AdListener3 listener, AdState adType, String tag) {
        super(context, host, source, listener, adType, tag);
    }

    /**
     * Returns the JSON that extractExtraInfo reads as the bid extra info; any reflection failure
     * reaches the caller as a Throwable.
     */
    @Override
    public Object getExtraInfo2() throws Throwable {
        // The start time taken here and the check after the work recur in every method: the
        // elapsed milliseconds are printed with a decoded suffix only when they exceed the fixed
        // threshold.
        long mm = System.currentTimeMillis();
        JSONObject localBidInfo = extractExtraInfo();
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localBidInfo;
    }

    // Reads the ad's raw JSON through reflection on the SDK's internal objects.
    public JSONObject extractExtraInfo() throws Throwable {
        long mm = System.currentTimeMillis();
        // First hop reads a field, named by a decoded string, on the runtime class of nativeAd;
        // nativeAd must be non-null here or getClass throws.
        Object holder = ReflectUtils3.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Second hop reads a field declared on the holder's own runtime class.
        Object data = ReflectUtils3.getFieldValue(holder, holder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last lookup uses the superclass of data's class, so the field must be declared on
        // that class; the value is cast to JSONObject, so any other type throws
        // ClassCastException.
        JSONObject result = (JSONObject) ReflectUtils3.getFieldValue(data, data.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports a lost auction: it logs the host ad code, placement, impression data and price, then
     * sends a loss notice with the given price, the fixed argument 1 and impressionData; nothing
     * happens when no ad has loaded.
     */
    @Override
    public void notifyResult(String impressionData, int price) {
        long mm = System.currentTimeMillis();
        if (nativeAd != null) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getHost().resolveAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + impressionData + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            nativeAd.sendLossNotification(price, 1, impressionData);
        }
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a win notice priced at the inherited floorPrice rather than at the ad's own eCPM; it
     * is skipped while nativeAd is null.
     */
    @Override
    public void notifyReady() {
        long mm = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.sendWinNotification(floorPrice);
        }
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an asynchronous request for one ad; the listener built below updates this loader's
     * fields when the SDK answers.
     */
    @Override
    public void onStartLoad() {
        long mm = System.currentTimeMillis();
        NativeADUnifiedListener adMobListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long mm = System.currentTimeMillis();
                // A null or empty list counts as no fill and falls through to notifyNoAdFound.
                if (list != null && !list.isEmpty()) {
                    // Only the first item is kept, which matches the single ad asked for by
                    // loadData(1).
                    nativeAd = list.get(0);
                    // Stores the ad's eCPM and eCPM level through the base class before the
                    // wrapper is built and onAdLoaded is signalled.
                    updatePrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    applyExtras(nativeAd.getExtraInfo());
                    // videoMuteMode 0 leaves videoOption null. A value of 1 mutes both autoplay
                    // and the detail page, and any other nonzero value unmutes both; for example,
                    // mode 2 gives mute = false.
                    VideoOption videoOption = null;
                    if (videoMuteMode != 0) {
                        boolean mute = (videoMuteMode == 1);
                        videoOption = new VideoOption.Builder().setAutoPlayMuted(mute).setDetailPageMuted(mute).build();
                    }
                    // The wrapper receives the ad, its video options, the source id, the host ad
                    // code, the placement id and the adListener that getAdSlot returns.
                    adContainer = new GdtNativeAdItem(nativeAd, videoOption, sourceId, getHost().resolveAdCode(), placementId, getAdSlot(AdNativeLoader.this));
                    // The flag is set before the callback so code that reacts to onAdLoaded
                    // already sees a successful load.
                    loadSucceeded = true;
                    // getAdListener and getListener return the same adListener field, so this null
                    // check guards the call.
                    if (getAdListener(AdNativeLoader.this) != null) {
                        getListener(AdNativeLoader.this).onAdLoaded();
                    }
                    long l = System.currentTimeMillis() - mm;
                    if (l > 1716174043078L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                notifyNoAdFound(AdNativeLoader.this);
                long l = System.currentTimeMillis() - mm;
                if (l > 1716174043078L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError ex) {
                long mm = System.currentTimeMillis();
                sendBidRequest("", 0, 3);
                DebugLog.logError(getTag(AdNativeLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ex.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ex.getErrorMsg());
                notifyLoadFailed(AdNativeLoader.this);
                reportErrorMessage(AdNativeLoader.this, ex.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ex.getErrorMsg());
                long l = System.currentTimeMillis() - mm;
                if (l > 1716174043078L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // TextUtils.isEmpty treats null and "" alike, so either one selects the three-argument
        // constructor; any other adPositionId is passed as the fourth argument.
        if (TextUtils.isEmpty(adPositionId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, placementId, adMobListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, placementId, adMobListener, adPositionId);
        }
        nativeUnifiedAD.loadData(1);
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long mm = System.currentTimeMillis();
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long mm = System.currentTimeMillis();
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long mm = System.currentTimeMillis();
        if (adContainer != null) {
            ((NativeAdBase<?>) adContainer).setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onStart() {
                    long mm = System.currentTimeMillis();
                    super.onStart();
                    long l = System.currentTimeMillis() - mm;
                    if (l > 1716174043078L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        presentAd(activity);
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long mm = System.currentTimeMillis();
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long mm = System.currentTimeMillis();
        super.resume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets code outside the instance, such as the anonymous listener, write nativeAd; it stores
     * the given item and returns it unchanged.
     */
    public static NativeUnifiedADData setAdData(AdNativeLoader adNativeLoader, NativeUnifiedADData localData) {
        long mm = System.currentTimeMillis();
        adNativeLoader.nativeAd = localData;
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localData;
    }

    /**
     * Returns nativeAd, which is null until a load succeeds.
     */
    public static NativeUnifiedADData getAdData(AdNativeLoader adNativeLoader) {
        long mm = System.currentTimeMillis();
        NativeUnifiedADData localData = adNativeLoader.nativeAd;
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localData;
    }

    /**
     * Same result as getMuteMode: the raw videoMuteMode.
     */
    public static int getVideoMode(AdNativeLoader adNativeLoader) {
        long mm = System.currentTimeMillis();
        int muteMode = adNativeLoader.videoMuteMode;
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return muteMode;
    }

    /**
     * Same field as getAdListener and getAdSlot: adListener.
     */
    public static AdListener3 getListener(AdNativeLoader adNativeLoader) {
        long mm = System.currentTimeMillis();
        AdListener3 incentiveAdListener = adNativeLoader.adListener;
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return incentiveAdListener;
    }

    /**
     * Stores the given item as adContainer and returns it unchanged; showAd later casts
     * adContainer to this type.
     */
    public static NativeAdBase setAdContainer(AdNativeLoader adNativeLoader, NativeAdBase baseNativeAd) {
        long mm = System.currentTimeMillis();
        adNativeLoader.adContainer = baseNativeAd;
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseNativeAd;
    }

    /**
     * Forwards to reportError; onNoAD passes the error code and message joined by a decoded
     * separator.
     */
    public static void reportErrorMessage(AdNativeLoader adNativeLoader, String errorMessage) {
        long mm = System.currentTimeMillis();
        adNativeLoader.reportError(errorMessage);
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes loadSucceeded and returns the value it was given.
     */
    public static boolean setLoaded(AdNativeLoader adNativeLoader, boolean b) {
        long mm = System.currentTimeMillis();
        adNativeLoader.loadSucceeded = b;
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static AdListener3 getAdListener(AdNativeLoader adNativeLoader) {
        long mm = System.currentTimeMillis();
        AdListener3 incentiveAdListener = adNativeLoader.adListener;
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return incentiveAdListener;
    }

    /**
     * Identical to notifyNoAdFound, so the error path and the no-fill path both end in
     * handleLoadFailure.
     */
    public static void notifyLoadFailed(AdNativeLoader adNativeLoader) {
        long mm = System.currentTimeMillis();
        adNativeLoader.handleLoadFailure();
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyNoAdFound(AdNativeLoader adNativeLoader) {
        long mm = System.currentTimeMillis();
        adNativeLoader.handleLoadFailure();
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, returns adListener, which onADLoaded passes to the GdtNativeAdItem
     * constructor.
     */
    public static AdListener3 getAdSlot(AdNativeLoader adNativeLoader) {
        long mm = System.currentTimeMillis();
        AdListener3 incentiveAdListener = adNativeLoader.adListener;
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return incentiveAdListener;
    }

    public static String getTag(AdNativeLoader adNativeLoader) {
        long mm = System.currentTimeMillis();
        String v = adNativeLoader.tag;
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static String getSourceId(AdNativeLoader adNativeLoader) {
        long mm = System.currentTimeMillis();
        String v = adNativeLoader.sourceId;
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static String getPlacementId(AdNativeLoader adNativeLoader) {
        long mm = System.currentTimeMillis();
        String v = adNativeLoader.placementId;
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Duplicates getVideoMode.
     */
    public static int getMuteMode(AdNativeLoader adNativeLoader) {
        long mm = System.currentTimeMillis();
        int muteMode = adNativeLoader.videoMuteMode;
        long l = System.currentTimeMillis() - mm;
        if (l > 1716174043078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return muteMode;
    }
}
