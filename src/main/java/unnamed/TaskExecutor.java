/*
 * getInstance returns TaskExecutor2's shared instance; this class holds no state and cannot be
 * instantiated.
 */
package unnamed;

/**
 * 后台线程池，即 {@link TaskExecutor2}
 */
public class TaskExecutor {

    private TaskExecutor() {
    }

    public static TaskExecutor2 getInstance() {
        return TaskExecutor2.getInstance();
    }
}
