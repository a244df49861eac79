/*
 * Two entry points, each taking a Context and its own callback type: WeChat authorization, and
 * login preloading reported to an Alipay listener.
 */
package unnamed;

import android.content.Context;

/**
 * 授权：微信授权，登录前的预加载
 */
public interface AuthService {
    void authorizeWeixin(Context context, WeChatAuthCallback weChatAuthCallback);

    void preloadLogin(Context context, AlipayAuthListener alipayAuthListener);
}
