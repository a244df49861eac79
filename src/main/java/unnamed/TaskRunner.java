/*
 * execute forwards to the inherited HandlerUtils.executeTask; all other statics are inherited
 * unchanged.
 */
package unnamed;

/**
 * 后台执行，即 {@link HandlerUtils#executeTask}
 */
public class TaskRunner extends HandlerUtils {

    public static void execute(Runnable task) {
        executeTask(task);
    }
}
