/*
 * Login outcome callback: success carries the UserInfo, failure a message.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** 账号登录结果（UserSessionManager 在取到或取不到用户信息时通知） */
public interface LoginListener {

    void onLoginSuccess(UserInfo userInfo);

    void onLoginFailed(String message);
}
