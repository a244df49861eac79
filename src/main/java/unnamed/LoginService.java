/*
 * loginWeixin reports through WeChatAuthCallback, while loginWithStyle takes a placement key and a
 * LoginCallback that may be null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 登录：微信登录，按登录位选择方式
 */
public interface LoginService {
    void loginWeixin(Context context, WeChatAuthCallback weChatAuthCallback);

    void loginWithStyle(String loginPlacement, Context context, @Nullable LoginCallback loginCallback);
}
