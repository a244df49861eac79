/*
 * Adapts the ad SDK's UnifiedInterstitialAD to the RewardVideoBidAd bidding base. onStartLoad
 * needs an Activity. It builds a callback listener, creates the SDK ad (with or without
 * adPositionId), applies the mute option and calls loadAD. The SDK then answers through
 * onADReceive, which copies eCPM and extras into the base, sets loadSucceeded and forwards
 * onAdLoaded, or through onNoAD, which reports a bid, resets and records the error. After a load,
 * notifyReady sends a win notice at floorPrice, notifyResult sends a loss notice, show2 displays
 * the ad, getAdInfo reads its JSON by reflection and destroy releases it. The static helpers give
 * the anonymous listener access to the base's listener, placementId, reset and recordError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 腾讯插屏广告
 */
public class TencentInterstitialAd extends RewardVideoBidAd {
    /**
     * SDK ad built by onStartLoad; it stays null until a load gets past the Activity check, and
     * each later load assigns a new instance. Most methods null-check it, but extractAdInfoJson
     * and the onADReceive callback use it directly, so both rely on a prior successful
     * construction.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Only hands the arguments to the base; no SDK object exists until onStartLoad runs, so show2,
     * notifyReady and notifyResult do nothing before that.
     */
    public TencentInterstitialAd(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener3, AdState adState, String scenario) {
        super(context, adBase, positionConfigItem, adListener3, adState, scenario);
    }

    /**
     * Static bridge that lets the anonymous listener in onStartLoad call the inherited
     * recordError; onNoAD passes the SDK error code and message joined into one string.
     */
    public static void accessRecordError(TencentInterstitialAd tencentInterstitialAd, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        tencentInterstitialAd.recordError(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the base's listener field at call time, which may be null; onADExposure checks it
     * through getListenerForExposureCheck first and then reads it again here.
     */
    public static AdListener3 getListenerForExposure(TencentInterstitialAd tencentInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = tencentInterstitialAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Used by onADClosed as the null guard before getListenerForClose is read a second time to
     * deliver onAdClosed.
     */
    public static AdListener3 getListenerForCloseCheck(TencentInterstitialAd tencentInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = tencentInterstitialAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Null guard used by onADReceive; if it returns null, the load still counts as succeeded but
     * no onAdLoaded is delivered.
     */
    public static AdListener3 getListenerForLoadCheck(TencentInterstitialAd tencentInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = tencentInterstitialAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Supplies placementId as the log tag for the click callback; it is read fresh, so a changed
     * placementId shows up in later logs.
     */
    public static String getPlacementIdForClick(TencentInterstitialAd tencentInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = tencentInterstitialAd.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Null guard for onADClicked; a missing listener means the click is only logged.
     */
    public static AdListener3 getListenerForClickCheck(TencentInterstitialAd tencentInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = tencentInterstitialAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Static bridge to the inherited reset; onNoAD calls it after sendBidRequest and before
     * recordError, the same reset-then-record order onStartLoad uses when no Activity is
     * available.
     */
    public static void accessReset(TencentInterstitialAd tencentInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        tencentInterstitialAd.reset();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Second read of the listener in onADClosed, made only after getListenerForCloseCheck returned
     * non-null.
     */
    public static AdListener3 getListenerForClose(TencentInterstitialAd tencentInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = tencentInterstitialAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Second read of the listener in onADClicked, delivering onAdClicked after the null guard
     * passed.
     */
    public static AdListener3 getListenerForClick(TencentInterstitialAd tencentInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = tencentInterstitialAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Log tag for onADReceive, taken from the base's placementId.
     */
    public static String getPlacementIdForReceive(TencentInterstitialAd tencentInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = tencentInterstitialAd.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Log tag for onADExposure, taken from the base's placementId.
     */
    public static String getPlacementIdForExposure(TencentInterstitialAd tencentInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = tencentInterstitialAd.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Log tag for onNoAD; the SDK error message is appended to the logged text.
     */
    public static String getPlacementIdForError(TencentInterstitialAd tencentInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = tencentInterstitialAd.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Second read of the listener in onADReceive; it runs after loadSucceeded is already true.
     */
    public static AdListener3 getListenerForLoad(TencentInterstitialAd tencentInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = tencentInterstitialAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Writes loadSucceeded and echoes back the value given. onADReceive passes true before
     * notifying the listener, so code reacting to onAdLoaded already sees the flag set.
     */
    public static boolean accessSetAdLoaded(TencentInterstitialAd tencentInterstitialAd, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        tencentInterstitialAd.loadSucceeded = loaded;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Null guard for onADExposure; without a listener the exposure is only logged.
     */
    public static AdListener3 getListenerForExposureCheck(TencentInterstitialAd tencentInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = tencentInterstitialAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Maps videoMuteMode onto the SDK's VideoOption. A value of 0 leaves the SDK defaults
     * untouched, 1 mutes both autoplay and the detail page, and any other value, for example 2,
     * gives muted=false so both play with sound. It is called after construction and again in
     * show2, so a mode changed between load and show still applies.
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null && this.videoMuteMode != 0) {
            boolean muted = this.videoMuteMode == 1;
            VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
            this.interstitialAd.setVideoOption(videoOption);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current SDK ad; onADReceive calls this three times in a row and relies on the
     * field not being replaced mid-callback.
     */
    public static UnifiedInterstitialAD getInterstitialAd(TencentInterstitialAd tencentInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = tencentInterstitialAd.interstitialAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adInfo = extractAdInfoJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void notifyResult(String winner, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            // The log line joins the state's listener, posId, winner and price under placementId
            // before the SDK is told.
            DebugLog.logDebugChunked(this.placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.interstitialAd.sendLossNotification(price, 1, winner);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyReady() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = this.interstitialAd;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.floorPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK constructor needs an Activity, so without one the load fails at once. It logs,
        // resets, records the error and, in debug mode, toasts adName with the message. It returns
        // before touching interstitialAd, so any earlier instance is kept.
        if (getActivity() == null) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.logInfo(this.placementId, errorMessage);
            reset();
            recordError(errorMessage);
            if (AppSdk.getAppConfig().isDebugMode()) {
                Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adName + " " + errorMessage, Toast.LENGTH_SHORT).show();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174043085L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Every callback that forwards anything first checks the base listener for null.
        // onADLeftApplication, onADOpened, onRenderFail, onRenderSuccess and onVideoCached forward
        // nothing.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis3 = System.currentTimeMillis();
                // Click is logged under placementId and then passed on as onAdClicked.
                DebugLog.logInfo(TencentInterstitialAd.getPlacementIdForClick(TencentInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TencentInterstitialAd.getListenerForClickCheck(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.getListenerForClick(TencentInterstitialAd.this).onAdClicked();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716174043085L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis3 = System.currentTimeMillis();
                // Close is logged with a null tag, unlike the other callbacks, which use
                // placementId.
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TencentInterstitialAd.getListenerForCloseCheck(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.getListenerForClose(TencentInterstitialAd.this).onAdClosed();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716174043085L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis3 = System.currentTimeMillis();
                // Exposure is logged and forwarded as onExposure; the base records nothing else
                // here.
                DebugLog.logInfo(TencentInterstitialAd.getPlacementIdForExposure(TencentInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TencentInterstitialAd.getListenerForExposureCheck(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.getListenerForExposure(TencentInterstitialAd.this).onExposure();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716174043085L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716174043085L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716174043085L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis3 = System.currentTimeMillis();
                // Order matters in this callback: price, eCPM level and extras are copied from the
                // SDK ad before loadSucceeded is set and onAdLoaded fires. Listeners therefore see
                // the bid data already in place.
                DebugLog.logInfo(TencentInterstitialAd.getPlacementIdForReceive(TencentInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                TencentInterstitialAd.this.updatePrice(TencentInterstitialAd.getInterstitialAd(TencentInterstitialAd.this).getECPM(), TencentInterstitialAd.getInterstitialAd(TencentInterstitialAd.this).getECPMLevel());
                // Extra info from the SDK is handed to the base's applyExtras in whatever form
                // getExtraInfo returns.
                TencentInterstitialAd.this.applyExtras(TencentInterstitialAd.getInterstitialAd(TencentInterstitialAd.this).getExtraInfo());
                TencentInterstitialAd.accessSetAdLoaded(TencentInterstitialAd.this, true);
                if (TencentInterstitialAd.getListenerForLoadCheck(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.getListenerForLoad(TencentInterstitialAd.this).onAdLoaded();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716174043085L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis3 = System.currentTimeMillis();
                // A failed load never calls the listener's onAdLoaded; the failure reaches the
                // base only through sendBidRequest, reset and recordError.
                DebugLog.logInfo(TencentInterstitialAd.getPlacementIdForError(TencentInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // sendBidRequest gets an empty string, zero and 3, and it runs before reset, so it
                // still sees the state as it was when the load failed.
                TencentInterstitialAd.this.sendBidRequest("", 0, 3);
                TencentInterstitialAd.accessReset(TencentInterstitialAd.this);
                // The recorded error is the numeric code, a decoded separator and the SDK message,
                // so the code is kept alongside the text.
                TencentInterstitialAd.accessRecordError(TencentInterstitialAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716174043085L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716174043085L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716174043085L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716174043085L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty, and that case selects the
        // three-argument constructor. Otherwise the five-argument form gets null as the fourth
        // argument and adPositionId last.
        if (TextUtils.isEmpty(this.adPositionId)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.posId, unifiedInterstitialADListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.posId, unifiedInterstitialADListener, null, this.adPositionId);
        }
        // The mute option is set before loadAD so it applies to the requested ad, and show2 sets
        // it again.
        applyVideoOption();
        // The request runs asynchronously; exactly one of onADReceive or onNoAD is expected to
        // follow.
        this.interstitialAd.loadAD();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716174043085L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void show2(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            applyVideoOption();
            this.interstitialAd.show(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal object graph by reflection to reach the ad's JSON data
    public JSONObject extractAdInfoJson() throws Throwable {
        // Follows a chain of eight private fields through ReflectUtils3.getFieldValue, each named
        // by a decoded string. The first hop searches the grandparent class of the SDK ad, the
        // next five search each value's runtime class, and the last two search the superclass. The
        // final value is cast to JSONObject. A null anywhere in the chain throws
        // NullPointerException at getClass, and a wrong final type throws ClassCastException.
        // interstitialAd must already be non-null, so call this only after onStartLoad, normally
        // after onADReceive.
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        Object fieldValue = ReflectUtils3.getFieldValue(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtils3.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectUtils3.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectUtils3.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectUtils3.getFieldValue(fieldValue4, fieldValue4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue6 = ReflectUtils3.getFieldValue(fieldValue5, fieldValue5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue7 = ReflectUtils3.getFieldValue(fieldValue6, fieldValue6.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject adJson = (JSONObject) ReflectUtils3.getFieldValue(fieldValue7, fieldValue7.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }
}
