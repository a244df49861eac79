/*
 * Builds a Volley JSON request and sends its success and error results to listeners the caller
 * supplies. The nested Builder collects settings: it passes most of them to a
 * JsonApiRequest.Builder helper and keeps the two success listeners itself. build() gives the
 * Builder to the constructor, which copies those listeners and wraps them in the inherited
 * successLis. createRequest makes a JsonPostRequest whose callbacks go through handleSuccess or
 * handleError; these write verbose logs and then call successLis or errorLis. buildRequestBody
 * keeps the body it returns in lastResponse, and the complete listener later receives that same
 * object.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Works only through fields inherited from JsonApiRequest (method, url, params, paramArray,
 * timeout, retryPolicy, successLis, errorLis) plus the three fields declared here.
 */
public final class JsonRequestTask extends JsonApiRequest {
    /**
     * Receives the parsed server JSON on success. Null means no call.
     */
    private final RequestCallbacks.SuccessListener<JSONObject> responseListener;
    /**
     * Receives the cached request body, not the server response. Null means no call.
     */
    private final RequestCallbacks.SuccessListener<JSONObject> completeListener;
    /**
     * Holds the object last returned by buildRequestBody, whatever the name says. It stays null
     * until that method runs, and in that case the complete listener is called with null.
     */
    private JSONObject lastResponse;

    /**
     * The listener fields are copied once here, so setting a listener on the Builder after build()
     * only affects tasks built later.
     */
    public JsonRequestTask(Builder builder) {
        super(Builder.getHelper(builder));
        responseListener = Builder.getResponseListener(builder);
        completeListener = Builder.getCompleteListener(builder);
        // Replaces the inherited success listener, so every successful response reaches both
        // caller listeners through this one object.
        this.successLis = new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // Each method in this class measures its elapsed wall-clock time and prints it
                // only when it exceeds the fixed bound in the check below.
                long start = System.currentTimeMillis();
                // The complete listener runs first and gets lastResponse. The response listener
                // runs second and gets the server JSON. If either is null, it is skipped without
                // affecting the other.
                if (JsonRequestTask.getCompleteListener(JsonRequestTask.this) != null) {
                    JsonRequestTask.getCompleteListener(JsonRequestTask.this).onSuccess(JsonRequestTask.getLastResponse(JsonRequestTask.this));
                }

                if (JsonRequestTask.getResponseListener(JsonRequestTask.this) != null) {
                    JsonRequestTask.getResponseListener(JsonRequestTask.this).onSuccess(response);
                }
                long end = System.currentTimeMillis();
                if (end - start > 1716174043018L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    /**
     * Reached from the success lambda built in createRequest. It writes verbose log lines with the
     * method, URL, params, tag and response, then passes the response to successLis, which runs
     * both caller listeners in order.
     */
    private void handleSuccess(String tag, JSONObject response) {
        long start = System.currentTimeMillis();
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // A null params or response is logged as empty text instead of throwing.
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (successLis != null) {
            successLis.onSuccess(response);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716174043019L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error path that mirrors handleSuccess. It logs the same request fields plus the error
     * message, which is empty text when e is null, and passes the error object unchanged to the
     * inherited errorLis.
     */
    private void handleError(String tag, VolleyError e) {
        long start = System.currentTimeMillis();
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (e != null ? e.getMessage() : ""));
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no error listener set, a failed request is only logged.
        if (errorLis != null) {
            errorLis.onError(e);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716174043019L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the superclass and caches the result in lastResponse. The success path
     * therefore hands the complete listener the exact object built here, not a copy made later.
     */
    @Override
    public JSONObject buildRequestBody() {
        long start = System.currentTimeMillis();
        lastResponse = super.buildRequestBody();
        long end = System.currentTimeMillis();
        if (end - start > 1716174043018L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastResponse;
    }

    @Override
    public Request<?> createRequest(String tag, JSONObject body) {
        long start = System.currentTimeMillis();
        Request<JSONObject> request = new JsonPostRequest(method, url, body, tag,
                response -> handleSuccess(tag, response), e -> handleError(tag, e), timeout);
        // A caller-supplied policy wins. Otherwise Volley's DefaultRetryPolicy applies with a
        // 30000 ms initial timeout, 0 retries and a 1.0 backoff multiplier, so the request is
        // tried once and reported as an error when that single attempt times out.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        }
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // The log shows the parameter array when one is set, otherwise the params object, or empty
        // text when both are null.
        if (paramArray != null) {
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
        } else {
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        }
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - start > 1716174043019L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * These static accessors let the anonymous listener in the constructor read private state
     * through JsonRequestTask.this. They return the raw SuccessListener type, so the onSuccess
     * calls on their results are unchecked.
     */
    public static RequestCallbacks.SuccessListener getCompleteListener(JsonRequestTask task) {
        long start = System.currentTimeMillis();
        RequestCallbacks.SuccessListener<JSONObject> temp = task.completeListener;
        long end = System.currentTimeMillis();
        if (end - start > 1716174043019L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Returns the cached body, which is null if buildRequestBody has not run on this task.
     */
    public static JSONObject getLastResponse(JsonRequestTask task) {
        long start = System.currentTimeMillis();
        JSONObject temp = task.lastResponse;
        long end = System.currentTimeMillis();
        if (end - start > 1716174043019L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static RequestCallbacks.SuccessListener getResponseListener(JsonRequestTask task) {
        long start = System.currentTimeMillis();
        RequestCallbacks.SuccessListener<JSONObject> temp = task.responseListener;
        long end = System.currentTimeMillis();
        if (end - start > 1716174043019L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Keeps the complete and response listeners itself and forwards the other settings to a
     * JsonApiRequest.Builder helper created from the Context. Every setter returns this so calls
     * can be chained before build().
     */
    public static class Builder {
        private final JsonApiRequest.Builder helper;
        private RequestCallbacks.SuccessListener<JSONObject> completeListener;
        private RequestCallbacks.SuccessListener<JSONObject> responseListener;

        public Builder(Context context) {
            helper = JsonApiRequest.createBuilder(context);
        }

        /**
         * Each call makes a new task from the builder's current state, and the builder stays
         * usable afterwards.
         */
        public JsonRequestTask build() {
            long start = System.currentTimeMillis();
            JsonRequestTask temp = new JsonRequestTask(this);
            long end = System.currentTimeMillis();
            if (end - start > 1716174043018L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        /**
         * The error listener lives on the helper, not on this Builder, and handleError calls it
         * through the inherited errorLis.
         */
        public Builder setErrorListener(RequestCallbacks.ErrorListener listener) {
            long start = System.currentTimeMillis();
            helper.setErrorListener(listener);
            long end = System.currentTimeMillis();
            if (end - start > 1716174043018L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setResponse(JSONObject object) {
            long start = System.currentTimeMillis();
            helper.setParams(object);
            long end = System.currentTimeMillis();
            if (end - start > 1716174043018L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMethod(int method) {
            long start = System.currentTimeMillis();
            helper.setMethod(method);
            long end = System.currentTimeMillis();
            if (end - start > 1716174043018L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The listener set here receives the body cached by buildRequestBody and runs before the
         * response listener on every success.
         */
        public Builder setCompleteListener(RequestCallbacks.SuccessListener<JSONObject> listener) {
            long start = System.currentTimeMillis();
            completeListener = listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716174043018L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The listener set here receives the parsed server JSON after the complete listener has
         * returned.
         */
        public Builder setResponseListener(RequestCallbacks.SuccessListener<JSONObject> listener) {
            long start = System.currentTimeMillis();
            responseListener = listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716174043018L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRetryCount(int count) {
            long start = System.currentTimeMillis();
            helper.setMethod(count);
            long end = System.currentTimeMillis();
            if (end - start > 1716174043018L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder addJsonArray(JSONArray array) {
            long start = System.currentTimeMillis();
            helper.setParamArray(array);
            long end = System.currentTimeMillis();
            if (end - start > 1716174043018L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTag(String tag) {
            long start = System.currentTimeMillis();
            helper.setUrl(tag);
            long end = System.currentTimeMillis();
            if (end - start > 1716174043018L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy policy) {
            long start = System.currentTimeMillis();
            helper.setRetryPolicy(policy);
            long end = System.currentTimeMillis();
            if (end - start > 1716174043018L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Used by the JsonRequestTask constructor to read the builder's private helper. The
         * constructor passes it to the superclass before any task field is set.
         */
        public static JsonApiRequest.Builder getHelper(Builder builder) {
            long start = System.currentTimeMillis();
            JsonApiRequest.Builder temp = builder.helper;
            long end = System.currentTimeMillis();
            if (end - start > 1716174043018L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        /**
         * Like the task-side accessors, these listener getters return raw SuccessListener types,
         * so assigning their results to the typed final fields is an unchecked conversion.
         */
        public static RequestCallbacks.SuccessListener getCompleteListener(Builder builder) {
            long start = System.currentTimeMillis();
            RequestCallbacks.SuccessListener<JSONObject> temp = builder.completeListener;
            long end = System.currentTimeMillis();
            if (end - start > 1716174043018L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        public static RequestCallbacks.SuccessListener getResponseListener(Builder builder) {
            long start = System.currentTimeMillis();
            RequestCallbacks.SuccessListener<JSONObject> temp = builder.responseListener;
            long end = System.currentTimeMillis();
            if (end - start > 1716174043018L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }
    }
}
