/*
 * Measures usage time in whole seconds and reports it through ApiClient.reportStatus. resume and
 * stop clear pending handler work and call accumulateTime, and while running, a Handler runs it
 * again every 60 seconds. Time comes from SystemClock.elapsedRealtime, so wall-clock changes don't
 * affect it. Seconds pile up in totalSeconds and are removed only when a report succeeds, so
 * unreported time is kept for the next attempt.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class UsageTimer {
    private static final String logTag = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    /**
     * A startTime of zero means the clock is stopped. The next accumulateTime call then only
     * starts it.
     */
    private long startTime = 0;
    private long totalSeconds = 0;
    private static final int FLUSH_INTERVAL_SECONDS = 60; // 60秒上报一次
    private final Runnable flushRunnable = () -> onTick();
    private final Handler handler = new Handler();


    private void accumulateTime(boolean isClose) {
        if (startTime == 0) {
            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            startTime = SystemClock.elapsedRealtime();
            this.scheduleFlush();
            return;
        }

        long now = SystemClock.elapsedRealtime();
        // Example: with startTime 1000 ms and now 61500 ms, the interval is 60500 ms, which
        // integer division turns into 60 seconds.
        int currentDuration = (int) (now - startTime) / 1000;
        // 加一层防护，上报前自己本地判断数据有效性
        if (currentDuration < 0 || currentDuration > (FLUSH_INTERVAL_SECONDS * 5)) {
            // A negative interval or one over 300 seconds is discarded: the clock restarts,
            // nothing is added and no flush is scheduled.
            startTime = SystemClock.elapsedRealtime();
            IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{});
            return;
        }

        totalSeconds += currentDuration;
        String message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + totalSeconds;

        if (isClose) {
            // Closing resets startTime to zero, so the gap until the next resume is never counted.
            startTime = 0;
        } else {
            startTime = SystemClock.elapsedRealtime();
            this.scheduleFlush();
        }

        // Time still builds up when the stored key is missing, and it is reported once the key
        // exists.
        if (!FeatureCache.getInstance().hasStoredKey()) {
            return;
        }

        reportUsage(isClose);
    }

    private void onTick() {
        accumulateTime(false);
    }

    private void reportUsage(boolean isClose) {

        // The threshold of 59 lets a tick that measures just under a minute, such as 59 seconds,
        // still trigger a report.
        if (isClose || totalSeconds >= (FLUSH_INTERVAL_SECONDS - 1)) {
            try {
                // Capturing the sent amount lets success subtract exactly that, keeping seconds
                // added while the request was in flight.
                int reportTime = (int) totalSeconds;
                ApiClient.getInstance()
                        .reportStatus(
                                this.isRegisteredToday(),
                                reportTime,
                                response -> onReportSuccess(reportTime, response),
                                error -> onReportError(reportTime, error));
            } catch (Exception ignored) {
            }
        }
    }

    private void onReportError(int reportTime, VolleyError error) {
        String message = IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}) + reportTime + IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}) + totalSeconds;
    }

    private boolean isRegisteredToday() {
        UserInfo3  userInfo3  = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
        if (userInfo3 != null) {
            return DateUtils.isToday(userInfo3.firstLaunchTime);
        }
        return false;
    }

    private void onReportSuccess(int reportTime, JSONObject response) {
        totalSeconds -= reportTime;
        String message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + reportTime
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                + totalSeconds;
    }

    public void resume() {
        // Clearing pending ticks first stops a scheduled flush from counting the same interval
        // again.
        handler.removeCallbacksAndMessages(null);
        accumulateTime(false);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        accumulateTime(true);
    }

    private void scheduleFlush() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(flushRunnable, FLUSH_INTERVAL_SECONDS * 1000);
    }

    private UsageTimer() {
    }

    public static class SingletonHolder {
        /**
         * The holder class creates the instance on first use, and JVM class initialization makes
         * that creation thread-safe.
         */
        private static final UsageTimer INSTANCE = new UsageTimer();

        private SingletonHolder() {
        }

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }

    public static UsageTimer getInstance() {
        return UsageTimer.SingletonHolder.getInstance();
    }

}
