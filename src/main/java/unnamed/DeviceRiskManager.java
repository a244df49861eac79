/*
 * Obtains a device risk token from the TDRisk library and hands it to callers who ask for it,
 * reusing a recent stored token when it can. init starts the library on a background task and then
 * collects the token two ways: an asynchronous callback tagged SOURCE_CALLBACK and a direct call
 * tagged SOURCE_SDK. Each result is kept in its own static Pair and passed through
 * deliverBlackBox. requestBlackBox answers at once from those Pairs, from a stored token, or when
 * the configured wait is zero; otherwise it queues the callback in pendingCallbacks and schedules
 * a delayed fallback. The shared resultReady flag lets only the first answer after each request
 * flush the queue.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceRiskManager {

    public static final int NO_CODE = -1;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int SOURCE_SDK = 1;
    public static final int SOURCE_CALLBACK = 0;
    /**
     * Callbacks waiting for a token. The copy-on-write list lets the main-thread loops iterate
     * while other threads add entries, and each flush clears it after notifying every entry.
     */
    private static final List<BlackBoxCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    
    /**
     * Token from the synchronous TDRisk.getBlackBox() call. getCachedBlackBox uses it only when
     * callbackResult is null.
     */
    public static Pair<String, Integer> sdkResult;
    /**
     * False while a request is outstanding and true once any path has answered, which stops
     * deliverBlackBox and the delayed fallback from notifying again; requestBlackBox resets it to
     * false on entry.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * Token from the asynchronous callback, preferred over sdkResult by getCachedBlackBox; it is
     * assigned even when the result is empty.
     */
    public static Pair<String, Integer> callbackResult;
    /**
     * Last token handed to callers and returned by getBlackBox; null until the first delivery, and
     * it may be empty.
     */
    private static String blackBoxToken;
    /**
     * Base for the elapsed times sent to EventRecorder, taken from the monotonic clock and reset
     * in init so that durations count from initialisation.
     */
    public static long startTimeMillis = SystemClock.elapsedRealtime();
    /**
     * Never reset, so reportDuration runs once per process, for whichever source reaches
     * deliverBlackBox first.
     */
    private static final AtomicBoolean finished = new AtomicBoolean(false);

    public interface BlackBoxCallback {
        void onBlackBoxReady(String token);
    }

    /**
     * On the main thread, hands the token to queued callbacks only if it is non-empty, someone is
     * waiting, and no answer has been given since the last request. Otherwise the token is not
     * passed on here, but it stays in its Pair for getCachedBlackBox. For example, if
     * requestBlackBox already answered from a stored token, resultReady is true and a later SDK
     * token leaves blackBoxToken unchanged.
     */
    private static void deliverBlackBox(String token, int source, long startTime) {
        long startMillis = System.currentTimeMillis();

        HandlerUtils.runOnMainThreadNow(() -> {
                    long taskStartMillis = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(token) && pendingCallbacks.size() > 0 && !resultReady.get()) {
                        // Set before notifying so that the delayed fallback in requestBlackBox
                        // sees the flag and skips posting its own answer.
                        resultReady.set(true);
                        blackBoxToken = token;
                        for (BlackBoxCallback callback : pendingCallbacks) {
                            callback.onBlackBoxReady(token);
                        }
                        // Emptying the queue leaves nothing for a later flush to notify twice.
                        pendingCallbacks.clear();
                        EventRecorder.recordMixedEvent(!TextUtils.isEmpty(token), NO_CODE, SystemClock.elapsedRealtime() - startTime);
                        DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
                    }
                    // The duration is reported even when the token is empty or nobody is waiting.
                    if (!finished.get()) {
                        finished.set(true);
                        EventRecorder.reportDuration(false, SystemClock.elapsedRealtime() - startTime, source);
                    }
                    long taskElapsedMillis = System.currentTimeMillis() - taskStartMillis;
                    if (taskElapsedMillis > 1716174042826L) System.out.println(taskElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        );

        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174042826L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns immediately: library setup and both token fetches run inside the task passed to
     * executeTask, so the Pairs fill in later.
     */
    public static void init(Context context) {
        long startMillis = System.currentTimeMillis();

        DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        startTimeMillis = SystemClock.elapsedRealtime();
        // Installed-package and sensor collection are switched off before initialisation.
        TDRisk.Builder mTdRiskBuilder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        HandlerUtils.executeTask(() -> {
            long taskStartMillis = System.currentTimeMillis();

            // An initialisation failure is only logged, with a toast on debug builds, and both
            // token fetches still run afterwards.
            try {
                TDRisk.initWithOptions(context, mTdRiskBuilder);
            } catch (Exception e) {
                if (AppSdk.isDebugBuild()){
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            // The result is stored in callbackResult before delivery, so getCachedBlackBox can
            // return it even if deliverBlackBox skips notifying. Only non-empty results are
            // persisted to TokenStore, but FunRequest posts the result either way.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String result) {
                    long callbackStartMillis = System.currentTimeMillis();
                    DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    callbackResult = new Pair<>(result, SOURCE_CALLBACK);
                    saveBlackBox(result, SOURCE_CALLBACK, startTimeMillis);
                    if (!TextUtils.isEmpty(result)) {
                        TokenStore.saveToken(result);
                    }
                    FunRequest funRequest = new FunRequest(context);
                    funRequest.postWithParam(result, null, null);
                    long callbackElapsedMillis = System.currentTimeMillis() - callbackStartMillis;
                    if (callbackElapsedMillis > 1716174042826L) System.out.println(callbackElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // If this call throws, sdkResult keeps its previous value and nothing is delivered
            // from this source.
            try {
                final String blackBox = TDRisk.getBlackBox();
                DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                sdkResult = new Pair<>(blackBox, SOURCE_SDK);
                deliverBlackBox(blackBox, SOURCE_SDK, startTimeMillis);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long taskElapsedMillis = System.currentTimeMillis() - taskStartMillis;
            if (taskElapsedMillis > 1716174042826L) System.out.println(taskElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174042826L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns only what was last delivered; it does not consult the Pairs or TokenStore.
     */
    public static String getBlackBox() {
        long startMillis = System.currentTimeMillis();

        String token = blackBoxToken;

        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174042826L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    public static boolean isResultReady() {
        long startMillis = System.currentTimeMillis();

        boolean ready = resultReady.get();

        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174042826L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ready;
    }

    /**
     * Looks for a token in this order: the in-memory Pairs, then a stored token under seven days
     * old, then waits for the delay read from TokenStore.getLongValue. For example, with no Pairs,
     * a stored token eight days old and a delay of 3000, the callback is queued. A non-empty SDK
     * token arriving before the delay is delivered to it; otherwise the fallback gives it whatever
     * getCachedBlackBox returns, possibly "".
     */
    public static void requestBlackBox(BlackBoxCallback callback) {
        long startMillis = System.currentTimeMillis();

        DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Resets the flag so that this request can be answered by the next delivery even after an
        // earlier request was answered.
        resultReady.set(false);
        // With no callback, the flag goes back to true and nothing is queued or scheduled.
        if (callback == null) {
            resultReady.set(true);
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716174042826L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String token = getCachedBlackBox();
        if (TextUtils.isEmpty(token)) {
            // the stored token is only reused when it is less than seven days old
            boolean isExpired = System.currentTimeMillis() - TokenStore.getTimestamp() < 7 * 24 * 60 * 60 * 1000L;
            if (isExpired) {
                token = TokenStore.getToken();
                DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            } else {
                DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // This value is passed as the delay to setBackgroundDelayed below; zero means answer
        // without waiting.
        long count = TokenStore.getLongValue();
        DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // With a delay of zero the callback runs even with an empty token, and recordMixedEvent
        // then gets false.
        if (!TextUtils.isEmpty(token) || count == 0) {
            resultReady.set(true);
            blackBoxToken = token;
            callback.onBlackBoxReady(token);
            EventRecorder.recordMixedEvent(!TextUtils.isEmpty(token), NO_CODE, SystemClock.elapsedRealtime() - startTimeMillis);
            DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
        } else {
            pendingCallbacks.add(callback);
            // The check runs on a background thread; if the request is still unanswered, the main
            // thread answers every queued callback.
            HandlerUtils.setBackgroundDelayed(() -> {
                long delayedStartMillis = System.currentTimeMillis();
                if (pendingCallbacks.size() >= 1 && !resultReady.get()) {
                    HandlerUtils.runOnMainThreadNow(() -> {
                        long mainStartMillis = System.currentTimeMillis();
                        resultReady.set(true);
                        // getCachedBlackBox also records an event when a Pair is present, so one
                        // fallback can record two events.
                        String cachedToken = getCachedBlackBox();
                        blackBoxToken = cachedToken;
                        for (BlackBoxCallback cb : pendingCallbacks) {
                            cb.onBlackBoxReady(cachedToken);
                        }
                        DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                        pendingCallbacks.clear();
                        EventRecorder.recordMixedEvent(!TextUtils.isEmpty(cachedToken), NO_CODE, SystemClock.elapsedRealtime() - startTimeMillis);
                        long mainElapsedMillis = System.currentTimeMillis() - mainStartMillis;
                        if (mainElapsedMillis > 1716174042826L) System.out.println(mainElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    });
                    long delayedElapsedMillis = System.currentTimeMillis() - delayedStartMillis;
                    if (delayedElapsedMillis > 1716174042826L) System.out.println(delayedElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                long delayedElapsedMillis = System.currentTimeMillis() - delayedStartMillis;
                if (delayedElapsedMillis > 1716174042826L) System.out.println(delayedElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }, count);
        }

        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174042826L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores ts through TokenStore.setLongValue; requestBlackBox reads it back with getLongValue
     * as its fallback delay.
     */
    public static void recordTimestamp(long ts) {
        long startMillis = System.currentTimeMillis();

        DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ts);
        TokenStore.setLongValue(ts);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174042826L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Prefers the callback token over the SDK token and returns "" when neither exists. It records
     * an event tagged with that Pair's source each time it returns a Pair's token, even an empty
     * one.
     */
    private static String getCachedBlackBox() {
        long startMillis = System.currentTimeMillis();

        if (callbackResult != null) {
            EventRecorder.recordMixedEvent(true, (Integer) callbackResult.second, SystemClock.elapsedRealtime() - startTimeMillis);
            String callbackToken = callbackResult.first;

            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716174042826L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return callbackToken;
        }
        if (sdkResult != null) {
            EventRecorder.recordMixedEvent(true, (Integer) sdkResult.second, SystemClock.elapsedRealtime() - startTimeMillis);
            String sdkToken = sdkResult.first;

            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716174042826L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sdkToken;
        }

        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174042826L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    /**
     * Public route into deliverBlackBox, used by the asynchronous TDRisk callback with
     * SOURCE_CALLBACK.
     */
    public static void saveBlackBox(String token, int source, long startTime) {
        long startMillis = System.currentTimeMillis();

        deliverBlackBox(token, source, startTime);

        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174042826L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
