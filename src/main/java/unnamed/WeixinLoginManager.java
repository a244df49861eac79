/*
 * A singleton login, share and auth service. Each entry point turns the Context into an Activity,
 * falling back to ActivityTracker's top activity. It then checks a permission through AppUtils3
 * where needed and hands off to WeChatAuthHelper or ShareHelper. A null Context or no Activity
 * makes a method return without calling its callback. loginWithStyle wraps loginWeixin and turns
 * cancel and error into LoginCallback.onError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class WeixinLoginManager implements LoginService, ShareService, AuthService {

    public static WeixinLoginManager getInstance() {
        return WeixinLoginManager.InstanceHolder.getInstance();
    }

    /**
     * Left empty; the listener is never called.
     */
    @Override
    public void preloadLogin(Context context, AlipayAuthListener alipayAuthListener) {
    }

    @Override
    public void authorizeWeixin(Context context, WeChatAuthCallback weChatAuthCallback) {
        // With a null context the method returns without calling weChatAuthCallback.
        if (context == null) {
            return;
        }
        Activity act = ActivityUtils.getActivityByContext(context);
        if (act == null) {
            // Used when the context does not lead to an Activity, for example an application
            // context.
            act = ActivityTracker.getInstance().getTopActivity();
        }
        if (act == null) {
            return;
        }
        WeChatAuthHelper.removeAuthorization(act, weChatAuthCallback);
    }

    /**
     * Holds the only instance, which is created the first time this class is used.
     */
    public static class InstanceHolder {
        private static final WeixinLoginManager instance = new WeixinLoginManager();

        private InstanceHolder() {
        }

        public static WeixinLoginManager getInstance() {
            return instance;
        }
    }

    @Override
    public void loginWithCallback(Context context, AlipayAuthListener callback) {
        if (context == null) {
            return;
        }
        Activity act = ActivityUtils.getActivityByContext(context);
        if (act == null) {
            act = ActivityTracker.getInstance().getTopActivity();
        }
        if (act == null) {
            return;
        }
        // Without the permission, the callback gets onError and ShareHelper is never reached. The
        // callback must not be null on this path.
        if (!AppUtils3.hasNotificationPermission()) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ShareHelper.authenticate(act, callback);
    }


    @Override
    public void loginWeixin(Context context, WeChatAuthCallback weChatAuthCallback) {
        if (context == null) {
            return;
        }
        Activity act = ActivityUtils.getActivityByContext(context);
        if (act == null) {
            act = ActivityTracker.getInstance().getTopActivity();
        }
        if (act == null) {
            return;
        }

        // The permission is checked against the resolved Activity, and a missing permission is
        // reported through onError.
        if (!AppUtils3.hasOverlayPermission(act)) {
            weChatAuthCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeChatAuthHelper.fetchUserInfo(act, weChatAuthCallback);
    }

    @Override
    public void loginWithStyle(String loginPlacement, Context context, @Nullable LoginCallback loginCallback) {
        // Returns silently without the permission, so loginCallback gets neither onLogin nor
        // onError. loginWeixin checks the permission again against the resolved Activity.
        if(!AppUtils3.hasOverlayPermission(context)){
            return;
        }
        if(loginCallback != null){
            // onLogin is reported before the WeChat login starts, so it does not mean the login
            // succeeded.
            loginCallback.onLogin(LoginCallback.LOGIN_STYLE.WEIXIN);
        }
        loginWeixin(context, new LoginCallbackAdapter() {
            @Override
            public void onSuccess(AccountInfo accountInfo) {
                // Success goes only to the adapter; loginCallback is not told about it.
                super.onSuccess(accountInfo);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                // Cancel and error both reach loginCallback as onError with no message.
                if(loginCallback != null){
                    loginCallback.onError();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if(loginCallback != null){
                    loginCallback.onError();
                }
            }
        });
    }

    /**
     * Private, so only InstanceHolder creates the instance.
     */
    private WeixinLoginManager(){}
}
