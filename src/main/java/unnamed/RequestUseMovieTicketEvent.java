package unnamed;

/**
 * 用户请求使用解锁红包（观影券）
 */
public class RequestUseMovieTicketEvent {
}
