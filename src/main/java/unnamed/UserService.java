package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** 账号模块的用户服务（ModuleManager 按接口取；UserServiceImpl 实现它）。 */
public interface UserService extends ApplicationProvider {

    UserInfo getUserInfo();

    void requestUserInfo(RequestCallbacks.SuccessListener<UserInfo> successListener, RequestCallbacks.ErrorListener errorListener);
}
