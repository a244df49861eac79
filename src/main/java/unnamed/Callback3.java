package unnamed;

/**
 * 请求参数带的监听
 */
public interface Callback3 {
}
