/*
 * onFailure defaults to onError, so implementing onError alone receives failures reported under
 * either name.
 */
package unnamed;

/**
 * 用户配置回调；失败方法各处叫法不同，统一到 {@link #onError}
 */
public interface ConfigCallback {

    void onSuccess(UserInfo3 userInfo);

    default void onError(String message) {
    }

    default void onFailure(String message) {
        onError(message);
    }
}
