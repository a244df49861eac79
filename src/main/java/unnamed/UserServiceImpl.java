/*
 * Presents UserService by forwarding each call to a UserSessionManager that is built when the
 * application is supplied. No call keeps state or logic here beyond that single manager reference.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserServiceImpl extends AppContextHolder implements UserService {
    /**
     * Stays null until setApplication runs. Every other method dereferences it, so calling any of
     * them earlier throws a NullPointerException.
     */
    private UserSessionManager userRepository;

    @Override
    public void requestUserInfo(RequestCallbacks.SuccessListener<UserInfo> successListener, RequestCallbacks.ErrorListener errorListener) {
        userRepository.loadUserInfo(successListener, errorListener);
    }

    @Override
    public long getLastSyncTime() {
        return userRepository.getCtime();
    }

    @Override
    public void requestJson(String key, RequestCallbacks.SuccessListener<JSONObject> SuccessListener, RequestCallbacks.ErrorListener errorListener) {
        userRepository.requestWithKey(key, SuccessListener, errorListener);
    }

    @Override
    public void refresh() {
        userRepository.refetchIfCached();
    }

    @Override
    public boolean isLoggedIn() {
        // Logged-in status is taken from the Weixin binding, not from the presence of user info.
        return (userRepository.isWeixinBound());
    }

    @Override
    public void loginWith(ServerConfig serverConfig, RequestCallbacks.SuccessListener<UserInfo> SuccessListener, RequestCallbacks.ErrorListener errorListener) {
        userRepository.login(serverConfig, SuccessListener, errorListener);
    }

    @Override
    public UserInfo getUserInfo() {
        return userRepository.getUserInfo();
    }

    @Override
    public void postJson(String token, RequestCallbacks.SuccessListener<JSONObject> SuccessListener, RequestCallbacks.ErrorListener errorListener) {
        userRepository.requestWithToken(token, SuccessListener, errorListener);
    }

    @Override
    public boolean isAuthorized() {
        // Authorization is taken from the Ali binding, separately from the Weixin check in
        // isLoggedIn.
        return (userRepository.isAliBound());
    }

    @Override
    public void setLastSyncTime(long lastSyncTime) {
        userRepository.setCachedTime(lastSyncTime);
    }

    @Override
    public void setApplication(Application application) {
        super.setApplication(application);
        // Creates a new manager on every call, so calling this again drops the state held by the
        // previous manager.
        userRepository = new UserSessionManager(application);
    }

    @Override
    public void setAliUserId(String token) {
        userRepository.bindAliUserId(token);
    }

    @Override
    public long getSessionTimeout() {
        return userRepository.getCachedTime();
    }

    @Override
    public void updateUser(LoginListener loginListener) {
        // Only registers the listener; nothing is fetched or changed by this call.
        userRepository.registerListener(loginListener);
    }

    @Override
    public void saveCredentials(String type, String id, String token, String extra) {
        // The four values are passed unchanged, in order, to the manager's third-party binding.
        userRepository.bindThirdParty(type, id, token, extra);
    }
}
