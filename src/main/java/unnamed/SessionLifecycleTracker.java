/*
 * Watches activity lifecycle callbacks to detect when the app starts a new session, and reports it
 * as an analytics event. onActivityPaused stores the current time in SessionTimer.
 * onActivityStarted then compares the time since that stored value with the timer's default
 * timeout. When the gap is larger, it records a first-open date if none is stored, clears the
 * FlagStore flag and sends an event through AnalyticsManager. startReported becomes true after the
 * first event, so each event's properties tell whether this instance reported a start before. The
 * other callbacks only time themselves.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Tag for the chunked debug output in isNewSession.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private SessionTimer sessionTimer = new SessionTimer();
    private KeyValueStore timestampPrefs = new KeyValueStore();
    private FlagStore flagPrefs = new FlagStore();

    /**
     * False until this tracker sends its first session event. It is an instance field, so it is
     * not persisted and starts false again with a new tracker.
     */
    private boolean startReported = false;


    private boolean isNewSession() {
        long stageStart = System.currentTimeMillis();
        // current time is clamped to a fixed lower bound before comparing with the last pause time
        long sessionGap = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - sessionTimer.getSessionStart());
        // Strictly greater, so a gap exactly equal to the timeout keeps the current session.
        boolean freshSession = sessionGap > sessionTimer.getDefaultTimeout();
        DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + freshSession);
        long elapsed = System.currentTimeMillis() - stageStart;
        if (elapsed > 1716174042827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return freshSession;
    }

    private void recordFirstOpen() {
        long stageStart = System.currentTimeMillis();
        // TextUtils.isEmpty is true for null or empty, so only a missing value is written, and the
        // first stored date is never replaced here.
        if (TextUtils.isEmpty(timestampPrefs.getStoredValue())) {
            timestampPrefs.setStoredValue(DateFormatUtil.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - stageStart;
        if (elapsed > 1716174042827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long stageStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - stageStart;
        if (elapsed > 1716174042827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long stageStart = System.currentTimeMillis();

        try {
            if (isNewSession()) {
                recordFirstOpen();
                // The flag is written only when it is currently enabled, so no write happens when
                // it is already off.
                if (flagPrefs.isFlagEnabled()) {
                    flagPrefs.setFlagEnabled(false);
                }
                JSONObject properties = new JSONObject();
                // startReported is read before it is set below, so the first event carries false
                // and later ones carry true.
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startReported);
                // The inner catch keeps a failure to add the activity name from dropping the
                // event. A JSONException from the first put goes to the outer handler instead,
                // which skips tracking and leaves startReported unchanged.
                try {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception e) {
                }
                AnalyticsManager.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                // Set only after trackEvent returns, so anything thrown before this point leaves
                // it false.
                startReported = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - stageStart;
        if (elapsed > 1716174042827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long stageStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - stageStart;
        if (elapsed > 1716174042827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long stageStart = System.currentTimeMillis();
        // Every pause overwrites the stored time, so isNewSession measures its gap from the latest
        // pause of any activity.
        sessionTimer.setSessionStart(System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - stageStart;
        if (elapsed > 1716174042827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long stageStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - stageStart;
        if (elapsed > 1716174042827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long stageStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - stageStart;
        if (elapsed > 1716174042827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long stageStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - stageStart;
        if (elapsed > 1716174042827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
