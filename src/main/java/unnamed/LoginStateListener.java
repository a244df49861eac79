/*
 * onCancel defaults to empty, so implementations that ignore cancellation write only onResult.
 */
package unnamed;

/**
 * 登录/限制状态的回调：AccountStatusManager 取到状态后回调 onResult，释放时未处理的回调收到 onCancel
 */
public interface LoginStateListener {
    void onResult(boolean result);

    default void onCancel() {
    }
}
