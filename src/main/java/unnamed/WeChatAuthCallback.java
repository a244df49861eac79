/*
 * Three result paths: onSuccess carries AccountInfo, onCancel carries nothing, and onError carries
 * a message.
 */
package unnamed;

/**
 * 微信登录/授权结果
 */
public interface WeChatAuthCallback {
    void onSuccess(AccountInfo accountInfo);

    void onCancel();

    void onError(String message);
}
