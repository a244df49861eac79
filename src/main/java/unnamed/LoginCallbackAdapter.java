/*
 * Every callback is a no-op, so subclasses override only the outcomes they handle.
 */
package unnamed;

/**
 * WeChatAuthCallback 的空实现，按需覆写
 */
public class LoginCallbackAdapter implements WeChatAuthCallback {
    @Override
    public void onSuccess(AccountInfo accountInfo) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String message) {
    }
}
