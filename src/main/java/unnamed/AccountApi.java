/*
 * Builds and queues signed POST requests for account operations: submitting profile fields,
 * reading the account, reporting device data, changing phone or gender, linking an Alipay
 * identity, deleting the account and reading settings. Every request method follows the same path:
 * it builds a signed URL, starts from the device-info JSON from DeviceInfoCollector, adds its own
 * fields, wraps the payload, and adds an HttpRequest to the inherited requestQueue. Each returns
 * the ApiResponse2 for that request at once, and the listeners are called later. The debug flag
 * from DebugConfig is passed to every signing and wrapping call.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi extends BaseApi {
    /**
     * Shared instance created lazily by getInstance; the constructor is public, so callers can
     * still create separate instances.
     */
    private static AccountApi instance;

    public AccountApi() {
        super(AppUtils3.getApplication());
    }

    /**
     * Synchronized so that two threads calling at the same time cannot each see null and create
     * two instances.
     */
    public static synchronized AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    /**
     * 提交用户资料
     */
    public ApiResponse2 bindUserInfo(AccountInfo accountInfo,
                                     RequestCallbacks.SuccessListener<JSONObject> successListener,
                                     RequestCallbacks.ErrorListener errorListener) throws Exception {

        // Signed URL built from a decoded prefix and getApiPath(); updatePhone, bindAlipay,
        // deleteAccount and fetchSettings build their URLs the same way.
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getApiPath(), DebugConfig.isDebug());
        // Device fields form the base of the body, and the profile values below are added as extra
        // keys on that same object.
        JSONObject fullParams = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        // JSONObject.put throws JSONException, which is why the method declares throws Exception;
        // a null field removes its key rather than sending null.
        fullParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountInfo.nickname);
        fullParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountInfo.avatarUrl);
        fullParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountInfo.birthday);
        fullParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountInfo.phone);
        fullParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountInfo.email);
        fullParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountInfo.region);
        fullParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountInfo.signature);
        // The unwrapped JSON is not sent as it is: wrapPayload turns it into the body, and the
        // caller's listeners are passed straight through.
        HttpRequest request = new HttpRequest(Request.Method.POST, url,
                DeviceInfoCollector.wrapPayload(fullParams, DebugConfig.isDebug()),
                successListener, errorListener
        );
        // Volley then retries this request on server errors according to its retry policy, so the
        // server may receive the same submission more than once.
        request.setShouldRetryServerErrors(true);
        // Queuing starts the network call; the listeners run when it completes, after this method
        // has returned.
        requestQueue.add(request);
        // Returned handle wraps the queued request, so the caller can track it without waiting for
        // a response.
        return ApiResponse2.of(request);
    }

    /**
     * 获取账号信息
     */
    public ApiResponse2 fetchAccountInfo(RequestCallbacks.SuccessListener<JSONObject> successListener,
                                         RequestCallbacks.ErrorListener errorListener
    ) throws Exception {
        // Device ID taken once and reused: it signs the URL here and, in submitDeviceInfo, is
        // added to the response.
        final String oaid = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug());
        // The second signing scheme combines the device ID, a decoded path and the secret key from
        // BaseApi; submitDeviceInfo and updateGender use it too.
        String url = DeviceInfoCollector.buildSignString(oaid, StringDecoder.decode(new byte[]{}, new byte[]{}), getSecretKey(), DebugConfig.isDebug());
        JSONObject fullParams = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        HttpRequest request = new HttpRequest(Request.Method.POST, url,
                DeviceInfoCollector.wrapPayload(fullParams, DebugConfig.isDebug()),
                successListener, errorListener
        );
        request.setShouldRetryServerErrors(true);
        requestQueue.add(request);
        return ApiResponse2.of(request);
    }

    /**
     * 上报设备信息
     */
    public ApiResponse2 submitDeviceInfo(RequestCallbacks.SuccessListener<JSONObject> successListener,
                                         RequestCallbacks.ErrorListener errorListener) throws Exception {
        final String oaid = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug());
        String url = DeviceInfoCollector.buildSignString(oaid, StringDecoder.decode(new byte[]{}, new byte[]{}), getSecretKey(), DebugConfig.isDebug());
        JSONObject fullParams = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        // Cached integer is sent only when positive, so zero or a negative value leaves its key
        // out of the body.
        int storedInt = FeatureCache.getInstance().getStoredInt();
        if (storedInt > 0) {
            fullParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), storedInt);
        }
        // Click IDs from the app provider are added only when neither null nor empty.
        String comClickIds = ComponentManager.Companion.getInstance().getAppProvider().getComClickIds();
        if (!TextUtils.isEmpty(comClickIds)) {
            fullParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), comClickIds);
        }
        // Unlike the two values above, this flag is added on every call, whether true or false.
        fullParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FeatureCache.getInstance().isStoredFlagEnabled());

        HttpRequest request = new HttpRequest(Request.Method.POST, url,
                DeviceInfoCollector.wrapPayload(fullParams, DebugConfig.isDebug()),
                new RequestCallbacks.SuccessListener<JSONObject>() {
                    // Wraps the caller's listener so each successful response carries the device
                    // ID used to sign this request.
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            // A failing put is ignored, so the caller still receives the response,
                            // just without the device ID.
                            response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                        } catch (JSONException e) {
                        }
                        successListener.onSuccess(response);
                    }
                }, errorListener
        );
        request.setShouldRetryServerErrors(true);
        requestQueue.add(request);
        return ApiResponse2.of(request);
    }

    /**
     * 更新手机号
     */
    public ApiResponse2 updatePhone(AccountInfo accountInfo,
                                    RequestCallbacks.SuccessListener<JSONObject> successListener,
                                    RequestCallbacks.ErrorListener errorListener
    ) throws Exception {
        // Sends only the phone from accountInfo; its other fields are ignored here.
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getApiPath(), DebugConfig.isDebug());
        JSONObject fullParams = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        fullParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountInfo.phone);
        HttpRequest request = new HttpRequest(Request.Method.POST, url,
                DeviceInfoCollector.wrapPayload(fullParams, DebugConfig.isDebug()),
                successListener, errorListener
        );
        request.setShouldRetryServerErrors(true);
        requestQueue.add(request);
        return ApiResponse2.of(request);
    }

    /**
     * 更新性别
     */
    public ApiResponse2 updateGender(int gender,
                                     RequestCallbacks.SuccessListener<JSONObject> successListener,
                                     RequestCallbacks.ErrorListener errorListener
    ) throws Exception {
        // Signed with the device ID and secret key, like fetchAccountInfo, not with getApiPath().
        final String oaid = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug());
        String url = DeviceInfoCollector.buildSignString(oaid, StringDecoder.decode(new byte[]{}, new byte[]{}), getSecretKey(), DebugConfig.isDebug());
        JSONObject fullParams = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        // Gender goes in as a plain int, and no range is checked on it here.
        fullParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gender);
        HttpRequest request = new HttpRequest(Request.Method.POST, url,
                DeviceInfoCollector.wrapPayload(fullParams, DebugConfig.isDebug()),
                successListener, errorListener
        );
        request.setShouldRetryServerErrors(true);
        requestQueue.add(request);
        return ApiResponse2.of(request);
    }

    /**
     * 绑定支付宝
     */
    public ApiResponse2 bindAlipay(AlipayAuthBean bean,
                                   RequestCallbacks.SuccessListener<JSONObject> successListener,
                                   RequestCallbacks.ErrorListener errorListener) throws Exception {
        // Only the Alipay open ID and user ID from the bean are sent, added to the device fields.
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getApiPath(), DebugConfig.isDebug());
        JSONObject fullParams = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        fullParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliOpenId);
        fullParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliUserId);
        HttpRequest request = new HttpRequest(Request.Method.POST, url,
                DeviceInfoCollector.wrapPayload(fullParams, DebugConfig.isDebug()),
                successListener, errorListener
        );
        request.setShouldRetryServerErrors(true);
        requestQueue.add(request);
        return ApiResponse2.of(request);
    }

    /**
     * Returns a fixed decoded value and takes no account of the debug flag.
     */
    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 注销
     */
    public ApiResponse2 deleteAccount(RequestCallbacks.SuccessListener<JSONObject> successListener,
                                      RequestCallbacks.ErrorListener errorListener) throws Exception {
        // Body holds device fields only; which account is deleted is not set by any parameter of
        // this method.
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getApiPath(), DebugConfig.isDebug());
        JSONObject fullParams = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        HttpRequest request = new HttpRequest(Request.Method.POST, url,
                DeviceInfoCollector.wrapPayload(fullParams, DebugConfig.isDebug()),
                successListener, errorListener
        );
        request.setShouldRetryServerErrors(true);
        requestQueue.add(request);
        return ApiResponse2.of(request);
    }

    /**
     * Decoded path passed to buildSignatureWithPrefix by the five methods that do not sign with
     * the device ID.
     */
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 拉取设置信息
     */
    public ApiResponse2 fetchSettings(RequestCallbacks.SuccessListener<JSONObject> successListener,
                                      RequestCallbacks.ErrorListener errorListener) throws Exception {
        // Same request as deleteAccount apart from the decoded prefix used for the URL.
        String url = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getApiPath(), DebugConfig.isDebug());
        JSONObject fullParams = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        HttpRequest request = new HttpRequest(Request.Method.POST, url,
                DeviceInfoCollector.wrapPayload(fullParams, DebugConfig.isDebug()),
                successListener, errorListener
        );
        request.setShouldRetryServerErrors(true);
        requestQueue.add(request);
        return ApiResponse2.of(request);
    }
}
