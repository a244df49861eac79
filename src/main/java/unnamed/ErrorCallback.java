/*
 * Single-method failure callback; the ErrorInfo argument carries the details.
 */
package unnamed;

/**
 * 失败回调（与 {@link BooleanCallback} 成对使用）
 */
public interface ErrorCallback {
    void onError(ErrorInfo errorInfo);
}
