package unnamed;

/**
 * 线程工具，即 {@link HandlerUtils}
 */
public class ThreadUtils extends HandlerUtils {
}
