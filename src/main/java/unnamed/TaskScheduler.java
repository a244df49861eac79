/*
 * postDelayed forwards the task and delay unchanged to DelayedTaskRunner; the class cannot be
 * instantiated.
 */
package unnamed;

/**
 * 主线程延时任务，同 {@link DelayedTaskRunner}
 */
public class TaskScheduler {

    private TaskScheduler() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        DelayedTaskRunner.postDelayed(task, delayMillis);
    }
}
