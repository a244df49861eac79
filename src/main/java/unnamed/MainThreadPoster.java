/*
 * Static facade whose every method forwards unchanged to DelayedTaskRunner, so threading and
 * timing are whatever DelayedTaskRunner provides; removeCallbacks maps to
 * DelayedTaskRunner.cancel. The private constructor keeps it from being instantiated.
 */
package unnamed;

/**
 * 主线程投递，同 {@link DelayedTaskRunner}
 */
public class MainThreadPoster {

    private MainThreadPoster() {
    }

    public static void post(Runnable task) {
        DelayedTaskRunner.post(task);
    }

    /** @param now 为 false 时已在主线程则直接执行 */
    public static void postIfNeeded(Runnable task, boolean now) {
        DelayedTaskRunner.post(task, now);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        DelayedTaskRunner.postDelayed(task, delayMillis);
    }

    public static void runOnUiThread(Runnable task) {
        DelayedTaskRunner.runOnUiThread(task);
    }

    public static void runOnMainThread(Runnable task) {
        DelayedTaskRunner.runOnMainThread(task);
    }

    public static void execute(Runnable task) {
        DelayedTaskRunner.execute(task);
    }

    public static void removeCallbacks(Runnable task) {
        DelayedTaskRunner.cancel(task);
    }
}
