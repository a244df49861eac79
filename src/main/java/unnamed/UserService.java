/*
 * The account-module contract: user info, generic JSON requests and login results arrive through
 * success and error listeners, while last sync time and session timeout are plain accessors.
 * getStartTime is the only behaviour defined here, and it is derived from getUserInfo.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/** 账号模块的用户服务（ModuleManager 按接口取；UserServiceImpl 实现它）。 */
public interface UserService extends ApplicationProvider {

    UserInfo getUserInfo();

    void requestUserInfo(RequestCallbacks.SuccessListener<UserInfo> successListener, RequestCallbacks.ErrorListener errorListener);

    long getLastSyncTime();

    /** 用户的起始时间（用户信息的创建时间 ctime；还没有用户信息时为现在）：RequestCounter 只在其后一天内计数 */
    default long getStartTime() {
        UserInfo info = getUserInfo();
        // With user info it returns the fixed ctime; without it, each call returns a new current
        // time, so the value moves with the clock until info arrives.
        return info != null ? info.getCtime() : System.currentTimeMillis();
    }

    void setLastSyncTime(long lastSyncTime);

    long getSessionTimeout();

    void requestJson(String key, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener);

    void postJson(String token, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener);

    /** 回到前台时：已缓存过用户信息则重新拉取 */
    void refresh();

    /** 已绑定微信 */
    boolean isLoggedIn();

    /** 已绑定支付宝 */
    boolean isAuthorized();

    void loginWith(ServerConfig serverConfig, RequestCallbacks.SuccessListener<UserInfo> successListener, RequestCallbacks.ErrorListener errorListener);

    /** 绑定支付宝用户 id */
    void setAliUserId(String aliUserId);

    void updateUser(LoginListener loginListener);

    void saveCredentials(String type, String id, String token, String extra);
}
