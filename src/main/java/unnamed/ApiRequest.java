/*
 * Base for network requests that are assembled with a fluent builder. The builder gathers the URL,
 * listeners, method, retry policy, queue and JSON payload, and the request constructor copies each
 * of these values. enqueue builds a signed device-info body and a wrapped payload, passes both to
 * the subclass's createRequest, and adds the returned Volley Request to the queue. Subclasses fix
 * the result type U and how the Request is built; T is the concrete request type that a builder's
 * build2 produces.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorListener;
import unnamed.RequestCallbacks.SuccessListener;

public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @NonNull
    public String url;
    public int retryCount;
    public int method;

    public SuccessListener<U> callback;
    public ErrorListener listener;
    public Context context;
    /**
     * Holds a Volley RetryPolicy that the builder's setHeaders supplied; no header map is stored
     * in this class.
     */
    public RetryPolicy headers;
    public RequestQueue requestQueue;
    /**
     * Copied from the builder, where it starts as true unless setShouldCache changes it.
     */
    public boolean shouldCache;
    public JSONObject jsonParams;
    public JSONArray jsonArray;

    /**
     * Copies each builder field by reference. Later changes to the same JSONObject or JSONArray
     * instances are therefore visible to this request.
     */
    public ApiRequest(ApiRequestBuilder<T, U> builder) {
        this.jsonParams = builder.jsonParams;
        this.jsonArray = builder.jsonArray;
        this.url = builder.url;
        this.callback = builder.callback;
        this.listener = builder.listener;
        this.context = builder.context;
        this.headers = builder.headers;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.retryCount = builder.retryCount;
        this.shouldCache = builder.shouldCache;
    }

    /**
     * Builds the body first and the payload second, then queues the Request that createRequest
     * returns. If building the body throws JSONException, the trace is printed and nothing is
     * queued, and no listener is called here.
     */
    public final void enqueue() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // requestQueue must be non-null, because the catch handles only JSONException and so a
            // null queue makes this call throw.
            requestQueue.add(createRequest(buildSignedBody(false),  getParams()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043357L) {
            System.out.println(calcAndPrintDebugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the string from buildSignedBody and the object from getParams, and must return the
     * Volley Request that enqueue adds to the queue.
     */
    public abstract Request<?> createRequest(String deviceJson,
                                             JSONObject params);


    /**
     * Builds device info for context and puts the server time under one key. It then serializes
     * the object in short or full form and stores that string under a second key. Finally
     * SignUtils.addSignature runs and the whole object's text is returned. The string is made
     * before it is stored, so it covers the time entry but not itself. addSignature runs last, so
     * the object it receives already holds both entries.
     */
    public String buildSignedBody(boolean shortFormat) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildDeviceInfo = DeviceInfoReporter.buildDeviceInfo(context);
        buildDeviceInfo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), TimeUtils2.getServerTime());
        String jsonString = shortFormat ? Convert.toShortJSONString(buildDeviceInfo) : Convert.toJSONString(buildDeviceInfo);
        buildDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonString);
        SignUtils.addSignature(buildDeviceInfo);
        String body = buildDeviceInfo.toString();
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043357L) {
            System.out.println(calcAndPrintDebugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Prefers a non-empty jsonArray. An array of length 2 is wrapped with wrapArray, while a null
     * or empty array falls back to wrapObject on jsonParams. jsonParams is passed on even when it
     * is null.
     */
    public JSONObject getParams() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject safeJsonObject;
        if (jsonArray != null && jsonArray.length() > 0) {
            safeJsonObject = DeviceInfoReporter.wrapArray(jsonArray);
        } else {
            safeJsonObject = DeviceInfoReporter.wrapObject(jsonParams);
        }
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043357L) {
            System.out.println(calcAndPrintDebugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return safeJsonObject;
    }

    /**
     * Collects request settings before build2 creates the request. context and requestQueue are
     * required at construction, method defaults to POST and shouldCache to true; the other fields
     * stay null or 0 until a setter runs. Each setter stores one value and returns this so calls
     * can be chained.
     */
    public static abstract class ApiRequestBuilder<T extends ApiRequest<T, U>, U> {
        public JSONObject jsonParams;
        public int method = Request.Method.POST; //默认为POST
        public String url;
        public SuccessListener<U> callback;
        public ErrorListener listener;
        public Context context;
        public RetryPolicy headers;
        public RequestQueue requestQueue;
        public int retryCount;
        public boolean shouldCache;
        public JSONArray jsonArray;

        public ApiRequestBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true; // 默认设置为true
        }

        public ApiRequestBuilder<T, U> setUrl(String url) {
            long currentTimeMillis = System.currentTimeMillis();
            this.url = url;
            long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
            if (calcAndPrintDebugTime > 1716174043357L) {
                System.out.println(calcAndPrintDebugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setJsonParams(JSONObject params) {
            long currentTimeMillis = System.currentTimeMillis();
            this.jsonParams = params;
            long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
            if (calcAndPrintDebugTime > 1716174043357L) {
                System.out.println(calcAndPrintDebugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setJsonArray(JSONArray jsonArray) {
            long currentTimeMillis = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
            if (calcAndPrintDebugTime > 1716174043357L) {
                System.out.println(calcAndPrintDebugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setCallback(SuccessListener<U> callback) {
            long currentTimeMillis = System.currentTimeMillis();
            this.callback = callback;
            long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
            if (calcAndPrintDebugTime > 1716174043357L) {
                System.out.println(calcAndPrintDebugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setListener(ErrorListener listener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.listener = listener;
            long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
            if (calcAndPrintDebugTime > 1716174043357L) {
                System.out.println(calcAndPrintDebugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setMethod(int method) {
            long currentTimeMillis = System.currentTimeMillis();
            this.method = method;
            long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
            if (calcAndPrintDebugTime > 1716174043357L) {
                System.out.println(calcAndPrintDebugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Despite its name, this stores a RetryPolicy, which the request later exposes through its
         * headers field.
         */
        public ApiRequestBuilder<T, U> setHeaders(RetryPolicy headers) {
            long currentTimeMillis = System.currentTimeMillis();
            this.headers = headers;
            long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
            if (calcAndPrintDebugTime > 1716174043357L) {
                System.out.println(calcAndPrintDebugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setRetryCount(int retryCount) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryCount = retryCount;
            long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
            if (calcAndPrintDebugTime > 1716174043357L) {
                System.out.println(calcAndPrintDebugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        public ApiRequestBuilder<T, U> setShouldCache(boolean shouldCache) {
            long currentTimeMillis = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
            if (calcAndPrintDebugTime > 1716174043357L) {
                System.out.println(calcAndPrintDebugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Concrete builders return the finished request here; the ApiRequest constructor takes a
         * builder to copy its fields from.
         */
        public abstract T build2();
    }
}
