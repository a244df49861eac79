/*
 * Sends account, product and order requests for an SDK. Each request method follows the same
 * steps: getUrl from BaseApi2 turns one path constant into the request URL, a JSON body is built
 * from the arguments under keys decoded at call time, and ApiRequestBuilder carries the body and
 * the caller's success and error listeners with a retry count of 1 before enqueue. getFunName and
 * getHost override BaseApi2 and supply values it works with, and the host comes from
 * DeviceInfoReporter. Each method times itself and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdApiClient extends BaseApi2 {

    /**
     * Path constants are decoded once, at class load. Each of the seven request methods passes
     * exactly one of them to getUrl, and no two methods share a path.
     */
    private static final String pathOptionalParam = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathEvent = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathOptional = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathOptionalAlt = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathLoad = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathNoParams = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathSingle = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public String getFunName() {
        long timer = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - timer;
        // The message prints only when the elapsed milliseconds pass this threshold, and the
        // returned value never depends on it.
        if (time > 1716174043156L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long timer = System.currentTimeMillis();
        // The host is whatever DeviceInfoReporter.getSdkModeVersion() returns, so every URL built
        // through getUrl follows that call.
        String result = DeviceInfoReporter.getSdkModeVersion();
        long time = System.currentTimeMillis() - timer;
        if (time > 1716174043156L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * userId and extra are added only when non-empty, while productId, productName and payType are
     * always put. productName and payType are ints, so they go out as JSON numbers. A null
     * productId leaves its key out, because org.json removes a key when put is given null.
     */
    public void createOrder(String userId, String productId, int productName, int payType, String extra, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long timer = System.currentTimeMillis();
        // The builder later attaches this URL, the body and both listeners with one retry, then
        // enqueues the request. The method returns without waiting for the reply, and results
        // reach the caller only through the listeners.
        String url = getUrl(pathEvent);
        JSONObject body = new JSONObject();
        try {
            // If any put throws JSONException, the try ends early and is silently caught. The
            // request is still sent with whatever keys were added before the failure.
            if (!TextUtils.isEmpty(userId)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productName);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            if (!TextUtils.isEmpty(extra)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
        } catch (JSONException e) {
        }
        ((ApiRequestBuilder) ApiRequestBuilder.newBuilder(this.mContext).setUrl(url).setJsonParams(body).setCallback(successListener).setListener(errorListener).setRetryCount(1).build2()).enqueue();
        long time = System.currentTimeMillis() - timer;
        if (time > 1716174043156L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When type is null or empty, the body stays null instead of becoming an empty object, so what
     * setJsonParams(null) does decides what is sent. queryOrderStatus uses the same rule for
     * orderId.
     */
    public void queryProducts(String type, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long timer = System.currentTimeMillis();
        String url = getUrl(pathOptionalParam);
        JSONObject body = null;
        if (!TextUtils.isEmpty(type)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            } catch (JSONException e) {
            }
        }
        ((ApiRequestBuilder) ApiRequestBuilder.newBuilder(this.mContext).setUrl(url).setJsonParams(body).setCallback(successListener).setListener(errorListener).setRetryCount(1).build2()).enqueue();
        long time = System.currentTimeMillis() - timer;
        if (time > 1716174043156L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always sends an empty JSON object rather than null, so this request carries a body even
     * though it takes no parameters.
     */
    public void queryVipInfo(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long timer = System.currentTimeMillis();
        String url = getUrl(pathNoParams);
        JSONObject body = new JSONObject();
        ((ApiRequestBuilder) ApiRequestBuilder.newBuilder(this.mContext).setUrl(url).setJsonParams(body).setCallback(successListener).setListener(errorListener).setRetryCount(1).build2()).enqueue();
        long time = System.currentTimeMillis() - timer;
        if (time > 1716174043156L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like createOrder without productName or extra, and adds a fixed value of 1 under a
     * fourth key. For example, userId "" and payType 2 give a body holding only productId, the 2
     * and that 1.
     */
    public void createSignOrder(String userId, String productId, int payType, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long timer = System.currentTimeMillis();
        String url = getUrl(pathLoad);
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException e) {
        }
        ((ApiRequestBuilder) ApiRequestBuilder.newBuilder(this.mContext).setUrl(url).setJsonParams(body).setCallback(successListener).setListener(errorListener).setRetryCount(1).build2()).enqueue();
        long time = System.currentTimeMillis() - timer;
        if (time > 1716174043156L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * token is put with no empty check. A null token leaves the body empty because org.json drops
     * the key, while "" is sent as an empty string.
     */
    public void bindSign(String token, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long timer = System.currentTimeMillis();
        String url = getUrl(pathSingle);
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        } catch (JSONException e) {
        }
        ((ApiRequestBuilder) ApiRequestBuilder.newBuilder(this.mContext).setUrl(url).setJsonParams(body).setCallback(successListener).setListener(errorListener).setRetryCount(1).build2()).enqueue();
        long time = System.currentTimeMillis() - timer;
        if (time > 1716174043156L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the order id goes into the body. An empty or null id sends a null body, the same way
     * queryProducts handles type.
     */
    public void queryOrderStatus(String orderId, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long timer = System.currentTimeMillis();
        String url = getUrl(pathOptional);
        JSONObject body = null;
        if (!TextUtils.isEmpty(orderId)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            } catch (JSONException e) {
            }
        }
        ((ApiRequestBuilder) ApiRequestBuilder.newBuilder(this.mContext).setUrl(url).setJsonParams(body).setCallback(successListener).setListener(errorListener).setRetryCount(1).build2()).enqueue();
        long time = System.currentTimeMillis() - timer;
        if (time > 1716174043156L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike queryProducts, an empty userId still sends an empty object rather than a null body.
     */
    public void queryOrders(String userId, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long timer = System.currentTimeMillis();
        String url = getUrl(pathOptionalAlt);
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
        } catch (JSONException e) {
        }
        ((ApiRequestBuilder) ApiRequestBuilder.newBuilder(this.mContext).setUrl(url).setJsonParams(body).setCallback(successListener).setListener(errorListener).setRetryCount(1).build2()).enqueue();
        long time = System.currentTimeMillis() - timer;
        if (time > 1716174043156L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The context is passed to BaseApi2, and each request method reads it back as mContext when
     * creating its builder.
     */
    public AdApiClient(Context context) {
        super(context);
    }
}
