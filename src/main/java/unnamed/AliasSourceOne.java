/*
 * Alipay operations: authenticate with an isRSA2 flag and AuthCallback, pay with order info and a
 * tag reporting through PayResultCallback, and open a link with a Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/** 支付宝模块（ModuleManager 按接口取；AlipayAuthHandler 实现它）：授权、支付、打开签约链接。 */
public interface AliasSourceOne extends ApplicationProvider {

    void authenticate(Activity activity, boolean isRSA2, AuthCallback callback);

    void openUrl(Context context, String link);

    void pay(Activity activity, String orderInfo, String tag, PayResultCallback callback);
}
