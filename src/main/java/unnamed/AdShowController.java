/*
 * Measures how long the app runs from a start of one activity, matched by canonical class name,
 * and keeps a per-day count stored in PrefsStore. The first onActivityStarted for that activity
 * creates a PeriodicTaskScheduler running ResetRunnable, and resume and start handling do nothing
 * until that timer exists. Each timer run posts a ReportTask with the elapsed milliseconds and the
 * count to TaskExecutor2, then passes resetTask toward the main thread to restart the session
 * clock. Pausing the target activity bumps and saves the count, while a resume with state 0
 * arranges for the next reset to stop the clock until a later start.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * Tracks the time spent in one target activity and a per-day counter, and
 * reports both periodically. Each method prints its own running time when it
 * exceeds a fixed threshold.
 */
public class AdShowController {
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String STORAGE_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String REPORT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Used only as the two timing arguments of timer.schedule in onActivityStarted.
     */
    private static final int INITIAL_DELAY_MS = 60000;
    private static final int PERIOD_MS = 180000;

    /**
     * Entries are matched as substrings of simple class names in isExcludedName; with a
     * zero-length array that loop never runs, so every name counts as not excluded.
     */
    public static final String[] excludedNames = new String[0];

    private PrefsStore prefs;

    /**
     * Compared for exact equality with getCanonicalName(), so it has to be the fully qualified
     * dotted name, not the simple name that isExcludedName receives.
     */
    private final String activityName;
    /**
     * Wall-clock start of the current session, or 0 when none is open; onActivityStarted opens a
     * session only while this is 0.
     */
    private long sessionStartMillis;
    /**
     * Last computed session length in milliseconds, refreshed by the lifecycle callbacks and by
     * postSessionReport, and set to 0 by every reset.
     */
    private long sessionElapsedMillis;
    /**
     * Null until the target activity first starts; isTimerRunning only tests this reference, and
     * nothing in this class sets it back to null.
     */
    private PeriodicTaskScheduler timer;
    /**
     * Bound once to onTick in the constructor, so getResetTask hands out the same Runnable on
     * every call.
     */
    private final Runnable resetTask;
    /**
     * Count for the day held in dayOfYear; saveCounters writes the two together and loadState
     * reads them back.
     */
    private int dailyShowCount;
    private int dayOfYear;
    /**
     * Set by a resume with state 0; makes the next resetSessionStart leave sessionStartMillis at 0
     * instead of the current time.
     */
    private boolean pendingReset;

    public AdShowController(String activityName) {
        this.activityName = activityName;
        this.resetTask = this::onTick;
        this.sessionStartMillis = 0L;
        this.sessionElapsedMillis = 0L;
        this.pendingReset = false;

        // Counters are read during construction, so AppSdk.getApplication() must already return
        // the application when this controller is created.
        loadState();
    }

    private void onTick() {
        long start = System.currentTimeMillis();
        DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetSessionStart();
        long end = System.currentTimeMillis();
        if (end - start > 1716174042381L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetSessionStart() {
        long startTime = System.currentTimeMillis();
        // A pending reset closes the session with start 0, so computeElapsed then yields 0 and the
        // next onActivityStarted opens a fresh one; the flag is consumed either way.
        if (pendingReset) {
            pendingReset = false;
            sessionStartMillis = 0L;
        } else {
            sessionStartMillis = System.currentTimeMillis();
        }
        sessionElapsedMillis = 0L;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042381L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getElapsedSeconds() {
        long start = System.currentTimeMillis();
        // Integer division truncates: 59999 ms gives 59 and 60000 ms gives 60.
        int seconds = (int) (sessionElapsedMillis / 1000);
        long end = System.currentTimeMillis();
        if (end - start > 1716174042381L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return seconds;
    }

    private void postSessionReport() {
        long startTime = System.currentTimeMillis();
        // Elapsed time is taken from the current start before onTick resets it, which is why
        // ResetRunnable calls this before handing off resetTask.
        sessionElapsedMillis = computeElapsed();
        // Passing false means no increment here: the count only changes when the day has rolled
        // over, and then it becomes 1.
        updateDailyCount(false);
        saveCounters();
        TaskExecutor2.post(new ReportTask(sessionElapsedMillis, dailyShowCount));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042381L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateDailyCount(boolean duringSession) {
        long startTime = System.currentTimeMillis();
        int todayDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Only the day of the year is compared. Example: stored day 100 with count 5; on day 100 a
        // paused target makes 6 and a report leaves 5, while on day 101 either call sets count 1
        // and day 101.
        if (dayOfYear == todayDay) {
            if (duringSession) {
                dailyShowCount++;
            }
        } else {
            dailyShowCount = 1;
            dayOfYear = todayDay;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042381L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadState() {
        long startTime = System.currentTimeMillis();
        prefs = new PrefsStore(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyShowCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dayOfYear = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int todayDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A day change found at load sets the count to 0, whereas one found later in
        // updateDailyCount sets it to 1.
        if (dayOfYear != todayDay) {
            dailyShowCount = 0;
            dayOfYear = todayDay;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042381L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveCounters() {
        long startTime = System.currentTimeMillis();
        // Both values are written on every save so the stored day and its count stay paired for
        // the next loadState.
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyShowCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayOfYear);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042381L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private long computeElapsed() {
        long startTime = System.currentTimeMillis();
        // no session started since the last reset (sessionStartMillis 0): nothing elapsed
        long elapsed = sessionStartMillis == 0L ? 0L : System.currentTimeMillis() - sessionStartMillis;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042381L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    private boolean isTimerRunning() {
        long startTime = System.currentTimeMillis();
        boolean running = timer != null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042381L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    private boolean isTargetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean matches = activity.getClass()
                .getCanonicalName()
                .equals(activityName);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042381L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    private boolean isExcludedName(String activityName) {
        long startTime = System.currentTimeMillis();
        for (String excluded : excludedNames) {
            // Substring test: an entry matches any simple name that contains it anywhere.
            if (activityName.contains(excluded)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174042381L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042381L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void onActivityResumed(Activity activity, int state) {
        long startTime = System.currentTimeMillis();
        // Nothing is tracked until the target activity has started once and created the timer.
        if (!isTimerRunning()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042381L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Refreshed on every resume once the timer exists, for any activity, so the log line below
        // shows the session time so far.
        sessionElapsedMillis = computeElapsed();

        // pendingReset is set before timer.runScheduled() so that the next resetSessionStart,
        // whenever it runs, stops the clock instead of restarting it.
        if (state == 0) {
            String className = activity.getClass().getSimpleName();
            if (isExcludedName(className)) {
                DebugLog.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174042381L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            pendingReset = true;
            timer.runScheduled();
        }

        DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042381L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityStarted(Activity activity, int state) {
        long startTime = System.currentTimeMillis();
        // The timer is created only on the first start of the target activity; later starts of any
        // activity reuse it.
        if (timer == null && isTargetActivity(activity)) {
            timer = new PeriodicTaskScheduler();
            timer.schedule(new ResetRunnable(), INITIAL_DELAY_MS, PERIOD_MS);
            DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Checked after the creation above, so the start that created the timer also opens the
        // session in the same call.
        if (isTimerRunning()) {
            DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An open session is only measured; a new one opens only when the start is 0, which is
            // the case on the first start and after a pending reset.
            if (sessionStartMillis != 0L) {
                sessionElapsedMillis = computeElapsed();
                DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String className = activity.getClass().getSimpleName();
                if (isExcludedName(className)) {
                    DebugLog.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
                } else {
                    sessionStartMillis = System.currentTimeMillis();
                    if (timer != null) {
                        timer.sendPendingMessage();
                    }
                    DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042381L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only pauses of the target activity count, and this check does not need the timer to
        // exist.
        if (!isTargetActivity(activity)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042381L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Passing true adds one on the same day or restarts at 1 on a new day, and the result is
        // saved at once.
        updateDailyCount(true);
        saveCounters();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042381L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timer task: flushSession reports with the current start first, then resetTask (onTick) goes
     * to HandlerUtils.runOnMainThreadNow; resetting first would report about 0 ms, since the start
     * would already be now or 0.
     */
    public class ResetRunnable implements Runnable {
        private ResetRunnable() {
        }

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            AdShowController.flushSession(AdShowController.this);

            HandlerUtils.runOnMainThreadNow(AdShowController.getResetTask(AdShowController.this));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042381L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static entry point that runs postSessionReport on the given controller; ResetRunnable calls
     * it on each timer run.
     */
    public static void flushSession(AdShowController adShowController) {
        long startTime = System.currentTimeMillis();
        adShowController.postSessionReport();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042381L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the controller's single resetTask instance, the one bound to onTick in the
     * constructor.
     */
    public static Runnable getResetTask(AdShowController controller) {
        long startTime = System.currentTimeMillis();
        Runnable task = controller.resetTask;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042381L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }
}
