/*
 * Many method names collapse onto three HandlerUtils calls: runOnMainThread for immediate work,
 * setMainDelayed for delays, and removeMainCallbacks for cancelling. The immediate aliases differ
 * only in the now flag they pass: runOnUiThread, runOnMainThread and execute(Runnable) pass false,
 * while post(Runnable) passes true.
 */
package unnamed;

import android.os.Looper;

/**
 * 主线程任务投递（延时、取消、空闲时执行），基于 {@link HandlerUtils} 的主线程 Handler
 */
public class DelayedTaskRunner {

    private DelayedTaskRunner() {
    }

    /** 投递到主线程队列 */
    public static void post(Runnable task) {
        HandlerUtils.runOnMainThread(task, true);
    }

    /** @param now 为 true 时即使已在主线程也通过 Handler 投递，false 时在主线程直接执行 */
    public static void post(Runnable task, boolean now) {
        HandlerUtils.runOnMainThread(task, now);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HandlerUtils.setMainDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void schedule(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void schedule(Runnable task, boolean now) {
        post(task, now);
    }

    /** 在主线程执行：已在主线程时直接执行 */
    public static void runOnUiThread(Runnable task) {
        post(task, false);
    }

    public static void runOnMainThread(Runnable task) {
        post(task, false);
    }

    public static void execute(Runnable task) {
        post(task, false);
    }

    public static void execute(Runnable task, boolean now) {
        post(task, now);
    }

    /** 主线程空闲时执行一次 */
    public static void postIdle(final Runnable task) {
        if (task == null) {
            return;
        }
        // The idle handler is registered from inside a posted task, so Looper.myQueue is the main
        // queue even when postIdle is called from another thread.
        post(() -> Looper.myQueue().addIdleHandler(() -> {
            task.run();
            // Returning false removes the idle handler after it has run once.
            return false;
        }));
    }

    public static void cancel(Runnable task) {
        HandlerUtils.removeMainCallbacks(task);
    }

    public static void remove(Runnable task) {
        cancel(task);
    }

    public static void removeCallbacks(Runnable task) {
        cancel(task);
    }
}
