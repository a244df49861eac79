/*
 * Server client built on BaseApi2: each public method builds a JSON body and passes it with a path
 * to send, which resolves the path through getUrl and enqueues one request. fetchJson and postJson
 * report back through the caller's listeners, while sendPair passes null listeners, so its outcome
 * is never delivered. The three paths are decoded once into static fields; the function name and
 * every body key are decoded again on each call.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** 支付宝授权的服务端接口（AlipayAuthHandler 用）：取授权串、提交授权结果、上报未成功的支付结果。 */
public class JsonApiClient extends BaseApi2 {

    private static final String pathAuthInfo = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathAuthResult = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathPayResult = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHost() {
        return DeviceInfoReporter.getSdkModeVersion();
    }

    /** 取加密的授权串 */
    public void fetchJson(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        send(pathAuthInfo, new JSONObject(), successListener, errorListener);
    }

    /** 提交授权得到的用户与授权码 */
    public void postJson(String userId, String authCode, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        // If put throws, the exception is only printed and the request is still sent with the
        // fields added before it.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(pathAuthResult, body, successListener, errorListener);
    }

    /** 上报支付结果（不等回应） */
    public void sendPair(String result, String tag) {
        JSONObject body = new JSONObject();
        // Same handling as postJson: a failed put does not stop the report.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null listeners mean nothing learns whether this report succeeded.
        send(pathPayResult, body, null, null);
    }

    /**
     * Every request from this client goes out asynchronously with a retry count of 1, carrying the
     * JSON body and the two listeners as given.
     */
    private void send(String path, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        ((ApiRequestBuilder) ApiRequestBuilder.newBuilder(this.mContext).setUrl(getUrl(path)).setJsonParams(body).setCallback(successListener).setListener(errorListener).setRetryCount(1).build2()).enqueue();
    }
}
