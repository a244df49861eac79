/*
 * postMainDelayed is an alias for the inherited HandlerUtils.setMainDelayed.
 */
package unnamed;

/**
 * 线程工具，即 {@link HandlerUtils}
 */
public class ThreadUtil extends HandlerUtils {

    public static void postMainDelayed(Runnable task, long delayMillis) {
        setMainDelayed(task, delayMillis);
    }
}
