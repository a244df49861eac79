/*
 * A class that cannot be instantiated and only hands out the shared TaskExecutor3 instance.
 */
package unnamed;

/**
 * 单线程后台执行（按提交顺序），即 {@link TaskExecutor3}
 */
public class BackgroundExecutor {

    private BackgroundExecutor() {
    }

    public static TaskExecutor3 getInstance() {
        return TaskExecutor3.getInstance();
    }
}
