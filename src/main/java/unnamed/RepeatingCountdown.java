/*
 * Extends PeriodicTimer into a countdown that restarts itself each time its window finishes,
 * either for a set number of runs or without end. A running flag sits in front of the superclass.
 * start() reaches super.start() only when the flag is clear, and reset(), pause(), updateElapsed()
 * and markStopped() each clear it, so a restart must reset before starting. onFinish() drives the
 * cycle: it counts a run down, resets and starts again, and reports the runs left through
 * notifyRemaining(), which is an empty hook like onTick().
 */
package unnamed;

public class RepeatingCountdown extends PeriodicTimer {
    /**
     * Sentinel repeat count meaning endless. onFinish() compares against Integer.MAX_VALUE
     * directly, so a count equal to that value is never decremented.
     */
    public static final int INFINITE = Integer.MAX_VALUE;

    /**
     * Runs still to finish; onFinish() lowers it by one per finish unless it equals INFINITE.
     */
    private int remaining;
    /**
     * Guards start() so that a second call while running does not start the superclass again.
     */
    private boolean running = false;

    public RepeatingCountdown(long windowMs, long intervalMs) {
        // Passes INFINITE, so the countdown repeats until something outside stops it.
        this(windowMs, intervalMs, INFINITE);
    }

    public RepeatingCountdown(long windowMs, long intervalMs, int repeatCount) {
        super(windowMs, intervalMs);
        // There is no range check. With a count of zero or less the first window still runs, and
        // its finish drops the count below 1 and stops.
        this.remaining = repeatCount;
    }

    private void restartTimer() {
        long aops_start = System.currentTimeMillis();
        // reset() must come first because it clears running. Without it, the start() below would
        // see the flag still set and return without restarting the superclass.
        reset();
        start();
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042391L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized PeriodicTimer updateElapsed() {
        long aops_start = System.currentTimeMillis();
        running = false;
        PeriodicTimer returnValue = super.updateElapsed();
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042391L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    // Repeats forever when the count is INFINITE, otherwise until the count runs out
    @Override
    public final void onFinish(long millisInFuture) {
        long aops_start = System.currentTimeMillis();
        if (remaining == Integer.MAX_VALUE) {
            restartTimer();
            notifyRemaining(Integer.MAX_VALUE);
        } else {
            // Example with a count of 3: the first two finishes leave 2 and 1, each restarting and
            // reporting that number. The third leaves 0, reports 0 and stops, so the window runs
            // three times in all.
            remaining -= 1;
            if (remaining > 0) {
                restartTimer();
                notifyRemaining(remaining);
            } else {
                notifyRemaining(0);
                // Only the flag is cleared here and the superclass is not reset, so a later
                // start() goes through to super.start().
                markStopped();
            }
        }
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042391L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void restart() {
        long aops_start = System.currentTimeMillis();
        // Only clears running and updates the superclass; a later start() or resumeTimer() is what
        // runs the timer again.
        updateElapsed();
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042391L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long aops_start = System.currentTimeMillis();
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042391L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty, overridable hook that onFinish() calls with the runs left, Integer.MAX_VALUE when
     * endless, or 0 on the last finish.
     */
    public void notifyRemaining(int refreshCount) {
        long aops_start = System.currentTimeMillis();
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042391L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized PeriodicTimer start() {
        long aops_start = System.currentTimeMillis();
        if (running) {
            long aops_duration = System.currentTimeMillis() - aops_start;
            if (aops_duration > 1716174042391L) {
                System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        running = true;
        PeriodicTimer returnValue = super.start();
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042391L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public final synchronized void reset() {
        long aops_start = System.currentTimeMillis();
        super.reset();
        // Cleared after super.reset() so that the next start() passes the guard.
        running = false;
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042391L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markStopped() {
        long aops_start = System.currentTimeMillis();
        running = false;
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042391L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void pause() {
        long aops_start = System.currentTimeMillis();
        super.pause();
        // Clearing the flag lets resumeTimer() get past the guard in start() and start the
        // superclass again.
        running = false;
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042391L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resumeTimer() {
        long aops_start = System.currentTimeMillis();
        start();
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042391L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
