/*
 * onFailure defaults to onError, so implementing onError covers both failure paths.
 */
package unnamed;

/**
 * 结果回调：成功带值，失败带说明
 */
public interface ResultCallback3<T> {

    void onSuccess(T value);

    void onError(String message);

    default void onFailure(String message) {
        onError(message);
    }
}
