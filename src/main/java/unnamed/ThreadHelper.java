/*
 * runOnUiThread hands the task unchanged to DelayedTaskRunner.runOnUiThread; no instances can be
 * made.
 */
package unnamed;

/**
 * 主线程执行，同 {@link DelayedTaskRunner}
 */
public class ThreadHelper {

    private ThreadHelper() {
    }

    public static void runOnUiThread(Runnable task) {
        DelayedTaskRunner.runOnUiThread(task);
    }
}
