/*
 * Outcome and message arrive in one call, so a lambda can take both.
 */
package unnamed;

/**
 * 广告源初始化的结果回调。
 */
public interface ResultHandler {
    void onResult(boolean success, String message);
}
