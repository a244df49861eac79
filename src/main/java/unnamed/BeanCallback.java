/*
 * The failure defaults chain onFailure to onError to onFail, so implementing onFail alone catches
 * failures reported under any of the three names.
 */
package unnamed;

/**
 * 用户信息回调；失败方法各处叫法不同，统一到 {@link #onFail}
 */
public interface BeanCallback {

    void onSuccess(CachedInfoBean info);

    default void onFail(String message) {
    }

    default void onError(String message) {
        onFail(message);
    }

    default void onFailure(String message) {
        onError(message);
    }
}
