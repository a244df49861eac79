/*
 * The result comes back through AlipayAuthListener, not a return value.
 */
package unnamed;

import android.content.Context;

/**
 * 分享平台（支付宝）授权登录
 */
public interface ShareService {
    void loginWithCallback(Context context, AlipayAuthListener callback);
}
