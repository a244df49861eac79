/*
 * Adapts the com.qq.e splash SDK's SplashAD to the RewardVideoBidAd bidding base class.
 * onStartLoad builds a SplashADListener and calls fetchAdOnly, so loading and showing are separate
 * steps, and showAd later renders the fetched ad into activityHolder's container. The SDK
 * callbacks forward clicks, shows, closes, loads and the countdown to the shared adListener,
 * update the bid price, and record progress in the adLoaded and countdownFinished flags. Win and
 * loss are reported back to the SDK through notifyReady and notifyResult, and getExtraData exposes
 * SDK-internal JSON reached by reflection. splashAd is null until onStartLoad runs, and
 * extractJson and showSplashAd use it without a null check, so both must follow a load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Takes adListener, logTag, isLoading, adPositionId, appContext, floorPrice, positionId,
 * activityHolder and the bid helpers (updatePrice, onBidFailed, sendBidRequest, failWithMessage)
 * from RewardVideoBidAd and adds the SDK-specific wiring.
 */
public class SplashAdAdapter extends RewardVideoBidAd {

    /**
     * Created in onStartLoad and replaced by a new instance on every load, so callbacks and
     * notifications always act on the most recently fetched ad.
     */
    private SplashAD splashAd;

    /**
     * The shown code sets this only to true, in onADLoaded, and onNoAD reads it to decide whether
     * a failure counts as a failed bid or as a failed load.
     */
    private boolean adLoaded;
    /**
     * Latches after the first countdown notification so onCountdownFinished is delivered at most
     * once per adapter instance, however many ticks fall under the threshold.
     */
    private boolean countdownFinished;

    /**
     * All state lives in the base class, so construction just forwards every argument; no SDK
     * object exists until onStartLoad.
     */
    public SplashAdAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String source) {
        super(context, adBase, positionConfigItem, adListener, adState, source);
    }

    /**
     * Each static helper below reads or writes exactly one field of the given adapter and returns
     * it, and the anonymous listener goes through them. The many listener getters all return the
     * same adListener, so a check/get pair reads one field twice.
     */
    public static boolean isCountdownFinished(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        boolean countdownFinished = adapter.countdownFinished;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownFinished;
    }

    /**
     * Same field as every other listener getter; the name only records which callback uses it.
     */
    public static AdListener3 getPresentListenerCheck(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static boolean isAdLoaded(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        boolean adLoaded = adapter.adLoaded;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaded;
    }

    /**
     * Every log-tag getter returns the same logTag field.
     */
    public static String getExposureLogTag(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPresentLogTag(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getPresentListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickLogTag(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getDismissListenerCheck(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getTickListenerCheck(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the value it was given, not the previous state; onNoAD uses it to clear the loading
     * flag.
     */
    public static boolean setLoading(SplashAdAdapter adapter, boolean loading) {
        long start = System.currentTimeMillis();
        adapter.isLoading = loading;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    public static AdListener3 getClickListenerCheck(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns its argument; onADLoaded calls it with true before notifying the listener.
     */
    public static boolean setAdLoaded(SplashAdAdapter adapter, boolean adLoaded) {
        long start = System.currentTimeMillis();
        adapter.adLoaded = adLoaded;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaded;
    }

    public static boolean setCountdownFinished(SplashAdAdapter adapter, boolean countdownFinished) {
        long start = System.currentTimeMillis();
        adapter.countdownFinished = countdownFinished;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownFinished;
    }

    /**
     * Delegates to the base class failWithMessage; used in onNoAD when an already-loaded ad fails.
     */
    public static void callFailWithMessage(SplashAdAdapter adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.failWithMessage(message);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static SplashAD getSplashAd(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        SplashAD ad = adapter.splashAd;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getDismissLogTag(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getDismissListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getTickListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getLoadListenerCheck(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getLoadListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the failure text through setLoadFailMessage, which onNoAD calls before
     * callFallbackAfterFailure so the message is recorded first.
     */
    public static void callNotifyNoAdMessage(SplashAdAdapter adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.setLoadFailMessage(message);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTickLogTag(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getNoAdLogTag(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Delegates to handleLoadFailure, the last step of the not-yet-loaded branch in onNoAD.
     */
    public static void callFallbackAfterFailure(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.handleLoadFailure();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSONObject produced by extractJson, and any reflection failure propagates out as
     * the declared Throwable.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject object = extractJson();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    // Reaches the SDK's internal JSON through a chain of reflective field lookups.
    public JSONObject extractJson() throws Throwable {
        long start = System.currentTimeMillis();
        // splashAd must already exist; calling this before onStartLoad throws a
        // NullPointerException here.
        Class<?> cls = splashAd.getClass();
        // The first field is looked up on the grandparent of splashAd's runtime class, so a change
        // in the SDK's class hierarchy makes this lookup fail.
        Object impl = ReflectUtils3.getFieldValue(splashAd, cls.getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Each later step looks up a field on the runtime class of the previous value; if any step
        // yields null, the next getClass call throws a NullPointerException.
        Object delegate = ReflectUtils3.getFieldValue(impl, impl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object controller = ReflectUtils3.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object model = ReflectUtils3.getFieldValue(controller, controller.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object holder = ReflectUtils3.getFieldValue(model, model.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The last field is declared on the holder's superclass and is cast to JSONObject, so a
        // field of any other type raises a ClassCastException.
        JSONObject json = (JSONObject) ReflectUtils3.getFieldValue(holder, holder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void onStartLoad() {
        long start = System.currentTimeMillis();
        // A fresh listener is built on each load and captures this adapter, so callbacks from an
        // older SplashAD still update the same adapter's flags.
        SplashADListener splashADListener = new SplashADListener() {
            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADClicked() {
                long start = System.currentTimeMillis();
                // Logs the click, then forwards onAdClicked only when an adListener is present.
                DebugLog.logInfo(getClickLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerCheck(SplashAdAdapter.this) != null) {
                    getClickListener(SplashAdAdapter.this).onAdClicked();
                }
                long diff = System.currentTimeMillis() - start;
                if (diff > 1716174043084L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADDismissed() {
                long start = System.currentTimeMillis();
                // A dismissal is reported to the listener as onAdClosed.
                DebugLog.logInfo(getDismissLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getDismissListenerCheck(SplashAdAdapter.this) != null) {
                    getDismissListener(SplashAdAdapter.this).onAdClosed();
                }
                long diff = System.currentTimeMillis() - start;
                if (diff > 1716174043084L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADExposure() {
                long start = System.currentTimeMillis();
                // Exposure is logged only; the listener receives no call for it.
                DebugLog.logInfo(getExposureLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long diff = System.currentTimeMillis() - start;
                if (diff > 1716174043084L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADLoaded(long expireTimestamp) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK's eCPM and eCPM level go into updatePrice before the listener hears of
                // the load, so the price is in place when onAdLoaded runs.
                updatePrice(getSplashAd(SplashAdAdapter.this).getECPM(), getSplashAd(SplashAdAdapter.this).getECPMLevel());
                // Set before notifying, so an onNoAD that arrives later takes the bid-failure
                // branch instead of the load-failure branch.
                setAdLoaded(SplashAdAdapter.this, true);
                // The SDK's extra info map is passed to applyExtras after pricing and before the
                // listener is told.
                applyExtras(getSplashAd(SplashAdAdapter.this).getExtraInfo());
                if (getLoadListenerCheck(SplashAdAdapter.this) != null) {
                    getLoadListener(SplashAdAdapter.this).onAdLoaded();
                }
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1716174043084L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADPresent() {
                long start = System.currentTimeMillis();
                DebugLog.logInfo(getPresentLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onADPresent maps to onAdShowed on the listener.
                if (getPresentListenerCheck(SplashAdAdapter.this) != null) {
                    getPresentListener(SplashAdAdapter.this).onAdShowed();
                }
                long diff = System.currentTimeMillis() - start;
                if (diff > 1716174043084L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADTick(long millisUntilFinished) {
                long start = System.currentTimeMillis();
                // Fires once when 900 ms or less remain. With ticks at 1900, 900 and 0, the 900
                // tick calls onCountdownFinished and sets the flag, so the 0 tick does nothing. If
                // adListener is null at the first qualifying tick the flag stays false, and a
                // later tick can still fire.
                if (millisUntilFinished <= 900) {
                    if (getTickListenerCheck(SplashAdAdapter.this) != null) {
                        if (!isCountdownFinished(SplashAdAdapter.this)) {
                            DebugLog.logInfo(getTickLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                            getTickListener(SplashAdAdapter.this).onCountdownFinished();
                            setCountdownFinished(SplashAdAdapter.this, true);
                        }
                    }
                }
                long diff = System.currentTimeMillis() - start;
                if (diff > 1716174043084L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                // Defaults of code 500 and an empty message apply when the SDK passes a null
                // AdError.
                int errorCode = 500;
                String message = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    message = adError.getErrorMsg();
                }
                DebugLog.logError(getNoAdLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Loading is cleared in both branches, before the branch is chosen.
                setLoading(SplashAdAdapter.this, false);
                // After a successful load, a failure is reported as a failed bid through
                // onBidFailed and failWithMessage. Before one, a bid request is sent with the
                // fixed arguments, the combined code and message are stored as the load-fail
                // message, and handleLoadFailure runs last.
                if (isAdLoaded(SplashAdAdapter.this)) {
                    onBidFailed(errorCode, message);
                    callFailWithMessage(SplashAdAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                } else {
                    sendBidRequest("", 0, 3);
                    callNotifyNoAdMessage(SplashAdAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    callFallbackAfterFailure(SplashAdAdapter.this);
                }
                long diff = System.currentTimeMillis() - start;
                if (diff > 1716174043084L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty treats both null and "" as empty, and either picks the constructor
        // without adPositionId; the same 5000 value is passed in both cases.
        if (TextUtils.isEmpty(adPositionId)) {
            splashAd = new SplashAD(appContext, getPlacementId(), splashADListener, 5000);
        } else {
            splashAd = new SplashAD(appContext, getPlacementId(), splashADListener, 5000, adPositionId);
        }
        // fetchAdOnly loads the ad without displaying it; display happens later in showSplashAd
        // via splashAd.showAd.
        splashAd.fetchAdOnly();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a lost auction, with i as the first argument to sendLossNotification, a fixed second
     * argument of 1, and adnId. Nothing is sent when no load has started.
     */
    @Override
    public void notifyResult(String adnId, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (splashAd != null) {
            // Logs the ad code, positionId, adnId and i in one chunked debug message before the
            // SDK call.
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    getAdBase().resolveAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            splashAd.sendLossNotification(i, 1, adnId);
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a won auction with the base class floorPrice; nothing is sent when splashAd is null.
     */
    @Override
    public void notifyReady() {
        long start = System.currentTimeMillis();
        LiteAbstractAD ad = splashAd;
        if (ad != null) {
            ad.sendWinNotification(floorPrice);
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally; neither adLoaded nor splashAd is consulted.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always true, since showAd needs an Activity to check before displaying.
     */
    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * All display logic, including the failure path, is in showSplashAd.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        showSplashAd(activity);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Shows only when the container is attached to a window and the activity is still alive.
    private void showSplashAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Three conditions must all hold: the holder and its container exist, the activity is
        // non-null and not finishing, and the container is attached to a window.
        boolean ready = activityHolder != null && activityHolder.getContainer() != null;
        boolean activityAvailable = activity != null && !activity.isFinishing();
        // The attachment check runs only when ready is true, because && short-circuits, so
        // getContainer is never dereferenced when the holder or container is null.
        boolean displayReady = ready && activityHolder.getContainer().isAttachedToWindow() && activityAvailable;
        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + displayReady);
        if (displayReady) {
            // Renders the already-fetched ad into the holder's container; splashAd must be
            // non-null here.
            splashAd.showAd(activityHolder.getContainer());
        } else {
            // When display is not possible the attempt is reported as a failed bid with code -500
            // and ended through failWithMessage; nothing is retried.
            DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onBidFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            failWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716174043084L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
