/*
 * Keeps a running-time total in preferences opened through PrefsHelper.openPrefsThird and exposed
 * as a single instance through Holder. start() records an uptime mark and schedules run() one
 * minute later on a dedicated handler thread. Each run() commits a full minute and reschedules
 * itself, so the saved total grows minute by minute while timing is active. stop() and pause()
 * cancel the pending run() and save only the leftover time of the current partial minute.
 * getTotalDuration() adds the uncommitted time since the last mark to the stored total.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Accumulates running time in preferences, committing a full minute each time the timeout elapses.
 */
public class DurationTimer implements TimerControl, Runnable {
    private static final String KEY_DURATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int TIMEOUT_MS = 60000;
    private TimerHandler handler;
    /**
     * Loaded once when the single instance is built; addDuration adds to this in-memory value and
     * writes the sum back, so it acts as the base for every later commit.
     */
    private long totalDuration = PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    private long startTime;

    /**
     * A dedicated HandlerThread gives run() its own looper, so the periodic commit never runs on
     * the thread that calls start() or stop().
     */
    private DurationTimer() {
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new TimerHandler(looper);
    }

    public static DurationTimer getInstance() {
        return Holder.getInstance();
    }

    private void addDuration(long duration) {
        PrefsHelper openPrefs = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        totalDuration += duration;
        openPrefs.putLong(KEY_DURATION, totalDuration);
        openPrefs.commit2();
    }


    public long getTotalDuration() {
        // A zero startTime means no interval is running; otherwise the live part is added, e.g.
        // stored 120000 plus 15000 ms since start gives 135000.
        long currentDuration = startTime != 0 ? SystemClock.uptimeMillis() - startTime : 0;
        return PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getLong(KEY_DURATION, 0) + currentDuration;
    }


    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, TIMEOUT_MS);
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public void stop() {
        if (startTime != 0) {
            long elapsedTime = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // Only a partial minute is saved here, because each full minute is already committed
            // by run(); e.g. stopping 25000 ms after the last mark adds 25000.
            if (elapsedTime < TIMEOUT_MS) {
                addDuration(elapsedTime);
            }
        }
        // Cancels the scheduled run() so no further minute is committed after stopping.
        handler.removeCallbacks(this);
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void run() {
        // Clearing the mark first keeps the minute from being counted twice; start() then sets a
        // fresh mark and schedules the next minute.
        startTime = 0;
        addDuration(TIMEOUT_MS);
        start();
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * The instance is built when Holder is first loaded, which happens on the first getInstance()
     * call, and class loading makes that creation happen once.
     */
    public static class Holder {
        private static final DurationTimer INSTANCE = new DurationTimer();

        private Holder() {}

        public static DurationTimer getInstance() {
            return INSTANCE;
        }
    }
}
