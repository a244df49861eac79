/*
 * WeChat login and payment operations: start a login with a code and request, queue pending
 * requests, receive the response delivered to the WeChat callback page, dispatch the login
 * outcome, and start a payment that reports through a callback.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** 微信登录与支付模块（ModuleManager 按接口取；WxLoginPayManager 实现它） */
public interface AdService extends ApplicationProvider {

    /** 微信回调页收到的结果 */
    void onWxResponse(int code, BaseResp resp);

    /** 登录结果的主监听器 */
    void enqueuePending(AdConfig2 request);

    void startWxLogin(Context context, int wachatLoginCode, AdConfig2 request);

    /** 分发登录结果，config 为 null 表示失败 */
    void dispatchResult(int dispatchCode, ServerConfig config);

    void startWxPay(Context context, String data, PayResultCallback payCallback);
}
