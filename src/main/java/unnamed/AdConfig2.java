/*
 * Three abstract methods, so an implementer must handle the result, the user info and the raw
 * response.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** 微信登录的监听器：登录结果、用户信息与微信原始回应 */
public interface AdConfig2 {

    void onResult(ServerConfig result);

    void onUserInfo(UserInfo userInfo);

    void onResp(BaseResp resp);
}
