/*
 * Runs WeChat login and WeChat payment through the WeChat open SDK and reports results to
 * AdConfig2 listeners or to a PayResultCallback. startWxLogin queues the request in one of two
 * lists by its login code. It then answers at once, either with a success result built from the
 * stored UserInfo or with a failure when the WeChat package check fails. Otherwise it sends a
 * SendAuth request. Those lists and the DelegatingAuthCallback are shared with the
 * CallbackDispatcher, which picks the listener for a code in dispatchResult and onWxResponse.
 * startWxPay keeps its callback in one field until onWxResponse handles the pay response, so a
 * second payment started before the first answers replaces it.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信登录、支付管理类
 */
public class WxLoginPayManager extends AppContextHolder implements AdService {
	/**
	 * Both lists are filled only by startWxLogin, split by login code (1 goes to
	 * pendingRequestsFromOne, anything else here), and are the same objects the dispatcher gets,
	 * so it sees every addition; nothing in this class removes entries.
	 */
	private final List<AdConfig2>		pendingRequests	= new ArrayList<>();
	private final List<AdConfig2>		pendingRequestsFromOne	= new ArrayList<>();
	private final CallbackDispatcher	dispatcher;
	/**
	 * Set only by startWxPay when a request is about to be sent; onWxResponse and a failed send
	 * reset it to null, so each callback gets at most one result.
	 */
	private PayResultCallback	payCallback;
	/**
	 * Same instance the dispatcher receives in the constructor; enqueuePending changes its
	 * delegate in place.
	 */
	private DelegatingAuthCallback	requestStore;

	public WxLoginPayManager(){
		requestStore = new DelegatingAuthCallback();
		dispatcher = new CallbackDispatcher(pendingRequests,pendingRequestsFromOne, requestStore);
	}

	/**
	 * Reduces a login code to two values: 1 stays 1, and any other input, such as 0, 2 or -1,
	 * becomes 2, matching the split in startWxLogin where only code 1 goes to its own list.
	 */
	public static int mapTempFromType(int tempFrom) {
		long t_1713514340018 = System.currentTimeMillis();

		int rs = tempFrom == 1 ? 1 : 2;

		long t_1713514340019 = System.currentTimeMillis() - t_1713514340018;
        if(t_1713514340019 > 1716174043152L) System.out.println(t_1713514340019 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return rs;
	}

	/**
	 * 登录成功
	 */
	private void sendLoginSuccess(int code, UserInfo info){
		long t_1713514340020 = System.currentTimeMillis();

		// Packs the WeChat profile into a ServerConfig: retries 0 marks success (failure paths use
		// -1); the endpoint carries sex as port, avatar URL as path and nickname as hostname; and
		// token, secret and password carry the access token, union id and open id. Listeners must
		// read the fields with this mapping.
		ServerConfig config = new ServerConfig();
		config.setRetries(0);
		ServerConfig.Endpoint endpoint=new ServerConfig.Endpoint();
		endpoint.setPort(info.getSex());
		endpoint.setPath(info.getHeadImgUrl());
		endpoint.setHostname(info.getWeixinName());
		config.setEndpoint(endpoint);
		config.setToken(info.getAccessToken());
		config.setSecret(info.getWeixinUnionId());
		config.setPassword(info.getWeixinOpenId());
		config.setEnabled(true);

		DebugLog.logWarning(null ,StringDecoder.decode(new byte[]{}, new byte[]{}));
		dispatchResult(code, config);

		long t_1713514340021 = System.currentTimeMillis() - t_1713514340020;
        if(t_1713514340021 > 1716174043152L) System.out.println(t_1713514340021 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * 微信回调方法。
	 */
	@Override
	public void onWxResponse(int code, BaseResp resp) {
		long t_1713514340022 = System.currentTimeMillis();

		//微信支付回调
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && payCallback != null) {
			int type = -1; // 错误码,0为支付成功,1为取消, 2为未安装微信,3为错误
			String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_OK:
					type = 0;
					break;

				case BaseResp.ErrCode.ERR_USER_CANCEL:
					type = 1;
					msg = StringDecoder.decode(new byte[]{}, new byte[]{});
					break;

				case BaseResp.ErrCode.ERR_COMM:
					type = 2;
					msg = StringDecoder.decode(new byte[]{}, new byte[]{});
					break;

				default:
					type = 3;
					// Prefers WeChat's own error text and falls back to a fixed message when
					// errStr is null or empty.
					msg = resp.errStr == null || "".equals(resp.errStr) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : resp.errStr;
					break;
			}

			if (type == 0) payCallback.onSuccess();
			else payCallback.onFailure(type, msg);

			// Cleared after reporting, so a repeated pay response goes to the dispatcher instead
			// of calling the same callback twice.
			payCallback = null;

			long t_1713514340023 = System.currentTimeMillis() - t_1713514340022;
	        if(t_1713514340023 > 1716174043152L) System.out.println(t_1713514340023 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}

		// Non-pay responses go to whichever listener the dispatcher picks for the code passed in
		// with the response.
		dispatcher.getListener(code).onResp(resp);

		long t_1713514340024 = System.currentTimeMillis() - t_1713514340022;
        if(t_1713514340024 > 1716174043152L) System.out.println(t_1713514340024 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	@Override
	public void enqueuePending(AdConfig2 request) {
		long t_1713514340025 = System.currentTimeMillis();

		// Only swaps the delegate; nothing is added to the pending lists and no result is sent.
		requestStore.setDelegate(request);

		long t_1713514340026 = System.currentTimeMillis() - t_1713514340025;
        if(t_1713514340026 > 1716174043152L) System.out.println(t_1713514340026 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * 微信登录
	 */
	@Override
	public void startWxLogin(Context context, int wachatLoginCode, AdConfig2 request) {
		long t_1713514340027 = System.currentTimeMillis();

		// The request is queued before any check, so it is in a list on every path, including the
		// immediate answers below.
		if(wachatLoginCode == 1){
			pendingRequestsFromOne.add(request);
		}else{
			pendingRequests.add(request);
		}

		UserService userService = ModuleManager.getModule(UserService.class);

		//已经登录
		if(userService.isLoggedIn()) {
			UserInfo info = userService.getUserInfo();
			// A logged-in user without UserInfo falls through to the install check and a fresh
			// WeChat authorization.
			if (info != null) {
				sendLoginSuccess(wachatLoginCode, info);

				long t_1713514340028 = System.currentTimeMillis() - t_1713514340027;
		        if(t_1713514340028 > 1716174043152L) System.out.println(t_1713514340028 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return;
			}
		}

		// Fails without launching WeChat, using retries -1 and a user-name message, the same shape
		// dispatchResult builds for a null config.
		if(!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))){
			ServerConfig config = new ServerConfig();
			config.setRetries(-1);
			config.setUserName(StringDecoder.decode(new byte[]{}, new byte[]{}));

			DebugLog.logWarning(null ,config.getUserName());
			dispatchResult(wachatLoginCode, config);

			long t_1713514340029 = System.currentTimeMillis() - t_1713514340027;
	        if(t_1713514340029 > 1716174043152L) System.out.println(t_1713514340029 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}

		// The third argument turns on signature checking for the login API, while the pay path
		// passes false; the app id comes from the app config.
		IWXAPI api = WXAPIFactory.createWXAPI(context, AppSdk.getAppConfig().resolveAppId(), true);
		SendAuth.Req req = new SendAuth.Req();
		req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
		req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
		api.sendReq(req);
		// The login code is written to a static field of WXEntryActivity after the request is
		// sent, so only one value is kept and an overlapping login overwrites it.
		WXEntryActivity.tempFrom = wachatLoginCode;

		long t_1713514340030 = System.currentTimeMillis() - t_1713514340027;
        if(t_1713514340030 > 1716174043152L) System.out.println(t_1713514340030 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * 返回登录结果 <br>
	 * 若code为-1，则表示登录失败
	 * @param config 传null表示失败
	 */
	@Override
	public void dispatchResult(int dispatchCode, ServerConfig config){
		long t_1713514340031 = System.currentTimeMillis();

		// A null config becomes a failure result with retries -1, so listeners always receive a
		// non-null ServerConfig.
		if(config == null){
			config = new ServerConfig();
			config.setRetries(-1);
			config.setUserName(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		// The listener is chosen by dispatchCode through the dispatcher; what happens when no
		// listener matches depends on CallbackDispatcher.
		AdConfig2 listener = dispatcher.getListener(dispatchCode);
		listener.onResult(config);

		long t_1713514340032 = System.currentTimeMillis() - t_1713514340031;
        if(t_1713514340032 > 1716174043152L) System.out.println(t_1713514340032 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * 微信支付
	 */
	@Override
	public void startWxPay(Context context, String data, final PayResultCallback payCallback) {
		long t_1713514340033 = System.currentTimeMillis();

		// Parsing happens before the install check, so bad JSON fails before any callback is
		// called.
		AppWXPayBean wxPayBean = JSON.parseObject(data, AppWXPayBean.class);
		if (!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
			// Code 2 reports both a missing WeChat package and, below, a WeChat version that fails
			// the API level check.
			payCallback.onFailure(2, msg);

			long t_1713514340034 = System.currentTimeMillis() - t_1713514340033;
	        if(t_1713514340034 > 1716174043152L) System.out.println(t_1713514340034 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}

		IWXAPI api = WXAPIFactory.createWXAPI(context, wxPayBean.appid, false);
		// Compares the API level supported by the installed WeChat against a fixed minimum; below
		// it, no request is built.
		if (api.getWXAppSupportAPI() >= 0x22000001) {
			// Stored before sendReq so onWxResponse can find it when the pay response arrives.
			this.payCallback = payCallback;
			PayReq request = new PayReq();
			request.appId = wxPayBean.appid;
			request.partnerId = wxPayBean.partnerId;
			request.prepayId = wxPayBean.prepayId;
			request.packageValue = wxPayBean.replacePackage;

			request.nonceStr = wxPayBean.nonceStr;
			request.timeStamp = wxPayBean.timestamp;
			request.sign = wxPayBean.sign;
			// When sendReq returns false, the callback is failed with code 3 at once and cleared,
			// leaving no pending payment.
			if (!api.sendReq(request)) {
				this.payCallback.onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
				this.payCallback = null;
			}
		} else {
			payCallback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		long t_1713514340035 = System.currentTimeMillis() - t_1713514340033;
        if(t_1713514340035 > 1716174043152L) System.out.println(t_1713514340035 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}
