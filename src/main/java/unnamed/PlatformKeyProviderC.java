/*
 * Both network calls return nothing and report through ResultCallback, so callers act in onResult.
 * getDuration lets the caller hold back a resend while seconds remain.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 验证码登录模块（ModuleManager 按接口取，TimedConfigProxy 实现，交给 VerificationCodeManager）
 */
public interface PlatformKeyProviderC extends ApplicationProvider {

    /** 已有登录凭证 */
    boolean isEnabled();

    /** 再次发送验证码前剩余的秒数 */
    long getDuration();

    /** 向手机号发送验证码 */
    void registerListener(String token, ResultCallback callback);

    /** 用账号和验证码登录 */
    void registerListenerForKey(String configName, String token, ResultCallback callback);

    /** 保存的登录凭证 */
    String getConfigValue();

    /** 请求结果：成功与否、错误码、提示与服务端原始应答 */
    interface ResultCallback {
        void onResult(boolean success, String code, String message, JSONObject response);
    }
}
