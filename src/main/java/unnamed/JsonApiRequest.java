/*
 * Collects request settings through a nested builder, then on each send assembles a JSON body and
 * hands a Volley request to the shared queue. The body carries device information, a timestamp, an
 * encoded copy of those fields and a signature. The constructor copies the builder's values
 * through static accessors, so setters called on the builder afterwards do not reach an existing
 * request. Both send methods call buildSignedBody, buildRequestBody and createRequest in that
 * order and differ only in the signed or unsigned encoding. Responses return through handleSuccess
 * or handleError, which log the exchange and then forward to the optional listeners.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiRequest {
    /**
     * Shared tag for every verbose log call in this class.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    @NonNull
    public String url;
    /**
     * Never null when created through build, which substitutes an empty object.
     */
    public JSONObject params;
    public Context context;
    public int method;
    public RequestQueue req;
    public RetryPolicy retryPolicy;
    public RequestCallbacks.SuccessListener<JSONObject> successLis;
    public RequestCallbacks.ErrorListener errorLis;
    /**
     * Passed unchanged to JsonApiRequest2; the builder default is 0.
     */
    public int timeout;
    /**
     * When non-empty, takes precedence over params in buildRequestBody; createRequest logs it
     * whenever it is non-null, even if empty.
     */
    public JSONArray paramArray;

    public JsonApiRequest(Builder builder) {

        params = Builder.getParams(builder);
        paramArray = Builder.getParamArray(builder);
        url = Builder.getUrl(builder);
        successLis = Builder.getSuccessListener(builder);
        errorLis = Builder.getErrorListener(builder);
        context = Builder.getContext(builder);
        retryPolicy = Builder.getRetryPolicy(builder);
        req = Builder.getRequestQueue(builder);
        method = Builder.getMethod(builder);
        timeout = Builder.getTimeout(builder);

    }

    /**
     * The queue comes from ContextHelper for this context, so every request from this builder goes
     * to that queue; a url must still be set before build.
     */
    public static JsonApiRequest.Builder createBuilder(Context context) {

        Builder builder = Builder.create(context, ContextHelper.getRequestQueue(context));

        return builder;
    }


    /**
     * Runs from the Volley response lambda, with bodyStr being the exact body captured when the
     * request was created; with no success listener the response is only logged.
     */
    private void handleSuccess(String bodyStr, JSONObject response) {

        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyStr);
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (successLis != null) {
            successLis.onSuccess(response);
        }

    }


    /**
     * The null check on error affects only the logged text; the listener still receives the same
     * error object, possibly null.
     */
    private void handleError(String bodyStr, VolleyError error) {

        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyStr);
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (errorLis != null) {
            errorLis.onError(error);
        }

    }


    /**
     * A JSONException while assembling the body is printed and swallowed: nothing is queued and
     * neither listener is called.
     */
    public void execute() {


        try {
            // A fresh timestamp is taken on every call, so calling execute twice sends two
            // requests whose bodies differ.
            String body = buildSignedBody(true);
            JSONObject params = buildRequestBody();
            Request<?> addR = createRequest(body, params);
            req.add(addR);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * Same path as execute but with the unsigned encoding; final, so subclasses cannot change it.
     */
    public final void enqueueUnsigned() {


        try {
            String bodyStr = buildSignedBody(false);
            JSONObject params = buildRequestBody();
            Request<?> req2 = createRequest(bodyStr, params);
            req.add(req2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    // 集中创建 Volley 请求
    public Request<?> createRequest(String bodyStr, JSONObject params) {


        // Here params is the wrapped body from buildRequestBody, not the field; both lambdas
        // capture bodyStr so the callback logs show what was actually sent.
        Request<JSONObject> addR = new JsonApiRequest2(method, url, params, bodyStr, response -> {
            handleSuccess(bodyStr, response);
        }, error -> {
            handleError(bodyStr, error);
        }, timeout);


        // Without an explicit policy, the default allows one retry with a 10000 ms timeout and
        // multiplier 1.0, so the retry waits 10000 + 10000 × 1.0 = 20000 ms.
        RetryPolicy policy = retryPolicy;
        if (policy != null) {
            addR.setRetryPolicy(policy);
        } else {
            addR.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));
        }


        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

        // 有 paramArray 时记录 paramArray，否则记录 params
        if (paramArray != null) {
            DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
        } else {
            // this.params is the builder-supplied object, distinct from the wrapped params
            // argument.
            DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }

        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyStr);
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));


        return addR;
    }


    /**
     * The timestamp is added before encoding, so the encoded copy includes it; the encoded string
     * is added next, and addSignature runs last, after both fields are present. The flag only
     * selects the encoder; the signature step runs either way.
     */
    public String buildSignedBody(boolean isSigned) throws JSONException {


        //  公共的 body 组装逻辑
        JSONObject bodyOb = DeviceInfoReporter.buildDeviceInfo(context);
        bodyOb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        String temp = isSigned ? Convert.encodeSigned(bodyOb) : Convert.encodeUnsigned(bodyOb);
        bodyOb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), temp);
        SignUtils.addSignature(bodyOb);


        String bodyStr = bodyOb.toString();

        return bodyStr;
    }


    /**
     * A null or empty array falls back to the object: an empty array with params {a:1} wraps
     * {a:1}, while a one-element array wraps the array and ignores params.
     */
    public JSONObject buildRequestBody() {


        JSONObject params = (paramArray != null && paramArray.length() > 0) ? DeviceInfoReporter.wrapArray(paramArray) : DeviceInfoReporter.wrapObject(this.params);


        return params;
    }


    // 构造器
    public static class Builder {
        private Context context;
        private RequestQueue requestQueue;
        private String url;
        private JSONObject params;
        private JSONArray paramArray;
        private RequestCallbacks.SuccessListener<JSONObject> successListener;
        private RequestCallbacks.ErrorListener errorListener;
        /**
         * POST unless setMethod overrides it.
         */
        private int method = Request.Method.POST;
        private RetryPolicy retryPolicy;
        private int timeout = 0;

        // 构造方法
        private Builder(Context ctx) {
            this.context = ctx;
        }

        // Builder 静态工厂方法
        public static Builder create(Context context, RequestQueue requestQueue) {
            // The constructor is private, so create is the only way to obtain a builder; context
            // and queue have no setters and are fixed here.
            Builder b = new Builder(context);
            b.requestQueue = requestQueue;
            return b;
        }

        /**
         * Static accessors let the JsonApiRequest constructor read private fields; each returns
         * the builder's current value at the time of the call.
         */
        public static RetryPolicy getRetryPolicy(Builder builder) {


            RetryPolicy retryPolicy = builder.retryPolicy;


            return retryPolicy;
        }

        public static String getUrl(Builder builder) {


            String url = builder.url;


            return url;
        }

        public static int getTimeout(Builder builder) {


            int timeout = builder.timeout;


            return timeout;
        }

        public static RequestCallbacks.SuccessListener getSuccessListener(Builder builder) {


            RequestCallbacks.SuccessListener<JSONObject> successLis = builder.successListener;


            return successLis;
        }

        public static RequestQueue getRequestQueue(Builder builder) {


            RequestQueue req = builder.requestQueue;


            return req;
        }

        public static Context getContext(Builder builder) {


            Context context = builder.context;


            return context;
        }

        public static RequestCallbacks.ErrorListener getErrorListener(Builder builder) {


            RequestCallbacks.ErrorListener successLis = builder.errorListener;


            return successLis;
        }

        public static JSONArray getParamArray(Builder builder) {


            JSONArray paramArray = builder.paramArray;


            return paramArray;
        }

        public static int getMethod(Builder builder) {


            int method = builder.method;


            return method;
        }


        public static JSONObject getParams(Builder builder) {


            JSONObject params = builder.params;


            return params;
        }

        // 链式调用
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Null is accepted; build replaces it with an empty object.
         */
        public Builder setParams(JSONObject p) {
            this.params = p;
            return this;
        }

        /**
         * Overrides params at send time only when it has at least one element.
         */
        public Builder setParamArray(JSONArray a) {
            this.paramArray = a;
            return this;
        }

        public Builder setSuccessListener(RequestCallbacks.SuccessListener<JSONObject> sl) {
            this.successListener = sl;
            return this;
        }

        public Builder setErrorListener(RequestCallbacks.ErrorListener el) {
            this.errorListener = el;
            return this;
        }

        public Builder setMethod(int m) {
            this.method = m;
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy policy) {
            this.retryPolicy = policy;
            return this;
        }

        /**
         * Stored as given, without range checks.
         */
        public Builder setTimeout(int timeoutValue) {
            this.timeout = timeoutValue;
            return this;
        }


        // 构建
        public JsonApiRequest build() {
            // This assignment changes the builder itself, so later builds from the same builder
            // keep the empty object.
            if (params == null) {
                params = new JSONObject();
            }
            // The url is the only required value; listeners, policy and array may stay null.
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Each build yields a new request, but the params, array and listener references are
            // shared with the builder and any earlier requests.
            return new JsonApiRequest(this);
        }


    }

}
