/*
 * Drives a singleton reward-ad flow. loadAd checks isAvailable, then acts on the value stored by
 * setDelay: 0 arms a 5-second RxJava timer and sets retryPending, INVALID_ID reports failure, and
 * any other value starts fetchAd at once. fetchAd either sends a debug preset price or asks the ad
 * factory for a reward request, whose callback passes the loaded AdInfo2 to sendRequest. The
 * outcomes end in notifyResult or handleTimeout, which post a sticky AdStatusEvent through
 * EventBus.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Loads a reward video ad and reports the resulting ad info to the server.
 */
public class RewardAdLoader {

    /**
     * Sentinel value meaning no fetch should happen. Both loadAd and setDelay turn it into a
     * failed, unfinished result.
     */
    public static final long INVALID_ID = -1;

    /**
     * Value stored by setDelay while no wait is armed, and later given to fetchAd as the request
     * timestamp. Its starting value of 0 makes loadAd wait.
     */
    private final AtomicLong pendingDelay = new AtomicLong(0);
    /**
     * The live request from the ad factory. cancelRequest destroys and clears it, and the load
     * callback reads its AdInfo2.
     */
    public AdComponent2 currentRequest;
    /**
     * True from the moment loadAd arms the timer until either the timer fires or setDelay consumes
     * the wait.
     */
    private AtomicBoolean retryPending = new AtomicBoolean(false);
    /**
     * Memoized result of isAvailable. It is only assigned there and never cleared, so later
     * changes to FeatureCache or the token are not seen.
     */
    private Boolean cachedAllowed;
    private Disposable timerDisposable;
    private static volatile RewardAdLoader instance;

    private RewardAdLoader() {
    }

    /**
     * Runs when the 5-second wait ends with no setDelay call. It reports failure only through the
     * event, then asks the ad service to refresh instead of calling onResult.
     */
    private void handleTimeout() {
        postStatusEvent(false);
        ComponentManager.adConfigProvider.getAdConfig().getAdService().refresh();
    }

    /**
     * Packs the app id, price, slot id and request id into a JSON body. The response arrives
     * asynchronously in onSuccess, and a Volley error arrives in onRequestError. A failure while
     * building the body reports a finished, unsuccessful result.
     */
    private void sendRequest(AdInfo2 adInfo) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAppId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPrice());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSlotId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getRequestId());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String requestLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString();
            RequestSender.getInstance().sendRequestWithTimeout(params, response -> onSuccess(adInfo, response), this::onRequestError);
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(true, false);
        }
    }

    private void startTimer() {
        // Fires once after 5000 ms on the io scheduler, so onTimerTick runs off the caller's
        // thread. The disposable is kept so that cancelTimer can stop it.
        timerDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(this::onTimerTick);
    }

    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyResult(true, false);
    }

    /**
     * Double-checked locking. The volatile field makes sure other threads see a fully built
     * instance.
     */
    public static RewardAdLoader getInstance() {
        if (instance == null) {
            synchronized (RewardAdLoader.class) {
                if (instance == null) {
                    instance = new RewardAdLoader();
                }
            }
        }
        return instance;
    }

    private void postStatusEvent(boolean success) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + success;
        ComponentManager.adConfigProvider.getAdConfig().getStatusService().publish();
        // A sticky post keeps the last status, so subscribers that register later still receive
        // it.
        EventBus.getDefault().postSticky(new AdStatusEvent(success));
    }


    /**
     * finished is true on the paths that attempted a fetch. The paths that never fetch
     * (unavailable, or INVALID_ID) pass false.
     */
    private void notifyResult(boolean finished, boolean success) {
        postStatusEvent(success);
        ComponentManager.adConfigProvider.getAdConfig().getAdService().onResult(finished, success);
    }

    private void cancelRequest() {
        if (currentRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            currentRequest.destroy();
            currentRequest = null;
        }
    }

    /**
     * Works only when DebugConfig is enabled and the debug price is non-empty and differs from a
     * decoded string. It then builds a fixed AdInfo2 and sends it without going to the ad factory.
     * A price of "1.5" sends 1.5, while "abc" fails to parse and returns false, so fetchAd falls
     * back to a real request.
     */
    private boolean tryPresetReward() {
        if (DebugConfig.isEnabled()) {
            String presetReward = InformationEdit.getDebugRewardPrice();
            if (!TextUtils.isEmpty(presetReward) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(presetReward)) {
                AdInfo2 adInfo = new AdInfo2();
                adInfo.setAppId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adInfo.setSlotId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adInfo.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                adInfo.setRequestId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    adInfo.setPrice(Double.parseDouble(presetReward));
                } catch (NumberFormatException exception) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                sendRequest(adInfo);
                return true;
            }
        }
        return false;
    }

    private void onSuccess(AdInfo2 adInfo, JSONObject respObj) {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Sets the flag that isAvailable reads through hasFlagEnabled, and stores the price as a
        // string before reporting success.
        FeatureCache.getInstance().setFlag(true);
        FeatureCache.getInstance().putStringNoCommit(String.valueOf(adInfo.getPrice()));
        notifyResult(true, true);
    }

    private void onTimerTick(Long interval) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Clearing retryPending before the timeout means a setDelay that arrives afterwards only
        // stores its value and does not fetch.
        retryPending.set(false);
        handleTimeout();
    }

    private void fetchAd(long timestamp) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tryPresetReward()) {
            return;
        }
        // Destroys any earlier request before a new one is created, so only one request and
        // callback stay live.
        cancelRequest();
        AdRequest request = new AdRequest();
        request.setPackageName(ApplicationHolder.getApplication());
        request.setTimestamp(String.valueOf(timestamp));
        currentRequest = ComponentManager.adConfigProvider.getAdConfig().getAdFactory().requestReward(request);
        AdCallback4 adCallback = new AdCallback4() {
            @Override
            public void onLoaded() {
                super.onLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Handles the case where the request was cancelled and cleared before this
                // callback ran.
                if (currentRequest == null) {
                    notifyResult(true, false);
                    return;
                }
                AdInfo2 adInfo = currentRequest.getAdInfo();
                if (adInfo == null) {
                    notifyResult(true, false);
                    return;
                }
                sendRequest(adInfo);
            }

            @Override
            public void onFailed(String s) {
                super.onFailed(s);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                notifyResult(true, false);
            }
        };
        currentRequest.setCallback(adCallback);
        currentRequest.start();
    }

    /**
     * Checks in this order: feature unavailable gives false; a date-based refresh being needed
     * gives true; a non-empty account token or the flag set by onSuccess gives false; otherwise
     * true. Only the first call evaluates this.
     */
    public boolean isAvailable() {
        if (cachedAllowed == null) {
            if (!FeatureCache.getInstance().isFeatureAvailable()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = false;
            } else if (FeatureCache.getInstance().needsRefreshByDate()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = true;
            } else if (!TextUtils.isEmpty(ComponentManager.adConfigProvider.getAdConfig().getAccount().getToken()) || FeatureCache.getInstance().hasFlagEnabled()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = false;
            } else {
                cachedAllowed = true;
            }
        }
        return cachedAllowed;
    }

    /**
     * If loadAd is waiting, this consumes the wait: it stops the timer, then fetches with this
     * value, or reports failure for INVALID_ID. Otherwise it stores the value for the next loadAd.
     */
    public void setDelay(long delay) {

        if (retryPending.get()) {
            retryPending.set(false);
            cancelTimer();
            if (delay != INVALID_ID) {
                fetchAd(delay);
            } else {
                notifyResult(false, false);
            }
        } else {
            pendingDelay.set(delay);
        }
    }

    public void loadAd() {
        if (isAvailable()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String delayLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingDelay.get();
            long delay = pendingDelay.get();
            // 0 means no value has arrived yet, so the loader waits up to 5 seconds for setDelay
            // before the timeout path runs.
            if (delay == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                retryPending.set(true);
                startTimer();
            } else if (delay == INVALID_ID) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                retryPending.set(false);
                notifyResult(false, false);
            } else {
                retryPending.set(false);
                fetchAd(delay);
            }
        } else {
            // An unavailable feature also clears any armed wait flag, so a later setDelay only
            // stores its value. A timer that is already running is not cancelled here.
            retryPending.set(false);
            notifyResult(false, false);
        }
    }

    public void cancelTimer() {
        if (timerDisposable != null) {
            // Does nothing when no timer was ever started.
            timerDisposable.dispose();
        }
    }
}
