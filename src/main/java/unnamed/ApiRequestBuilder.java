/*
 * Builds Volley requests that send a JSON body passed through Convert.encode and read back a JSON
 * envelope whose integer code decides between success and error. The Builder checks the url and
 * fills in an empty parameter object, then produces an ApiRequestBuilder. createRequest wraps the
 * call in a VolleyJsonRequest whose listeners route back to deliverSuccess and deliverError, which
 * hand results to the stored callback and listener. Inside the request, parseNetworkResponse turns
 * bytes into a string, deliverResponse unwraps the envelope through handleResponse, and the
 * constructor's success lambda parses the unwrapped data into a JSONObject.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete request type whose results are JSONObject values, with its own Builder and Volley
 * request subclass.
 */
public final class ApiRequestBuilder extends ApiRequest<ApiRequestBuilder, JSONObject> {
    public ApiRequestBuilder(ApiRequest.ApiRequestBuilder<unnamed.ApiRequestBuilder, JSONObject> builder) {
        super(builder);
        // Resetting retryCount to 0 matters because createRequest passes retryCount as the
        // expected envelope code, so with this value only a response code of 0 counts as success.
        this.retryCount = 0;
    }

    /**
     * The builder is wired to the RequestQueue that ContextHelper returns for the given context.
     */
    public static ApiRequest.ApiRequestBuilder<unnamed.ApiRequestBuilder, JSONObject> newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        unnamed.ApiRequestBuilder.Builder result = new unnamed.ApiRequestBuilder.Builder(context, ContextHelper.getRequestQueue(context));
        long disTime = System.currentTimeMillis() - startTime;
        if (disTime > 1716174043365L) {
            System.out.println(disTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Each call makes a new Volley request bound to trackerId, so results from two calls are told
     * apart only by the trackerId each closure captured.
     */
    @Override
    public Request<?> createRequest(String trackerId, final JSONObject jsonParams) {
        long startTime = System.currentTimeMillis();
        // Both listeners close over trackerId so the delivery methods can log which call a result
        // belongs to.
        final RequestCallbacks.SuccessListener successListener = (RequestCallbacks.SuccessListener<JSONObject>) ret -> this.deliverSuccess(trackerId, ret);
        final RequestCallbacks.ErrorListener errorListener = err -> this.deliverError(trackerId, err);
        // The jsonParams argument, not the field, becomes the body, and it must not be null
        // because the request constructor calls toString on it; shouldCache becomes the flag that
        // turns on Convert.decode for the response.
        Request<String> request = (new unnamed.ApiRequestBuilder.VolleyJsonRequest(this.method, this.url, jsonParams, trackerId, this.shouldCache, successListener, errorListener, this.retryCount));
        // The headers field is used here as a RetryPolicy; when it is null the default below
        // applies.
        if (this.headers != null) {
            request.setRetryPolicy(this.headers);
        } else {
            // Starts with a 10000 ms timeout and allows one retry; with a multiplier of 1.0 Volley
            // adds 10000 * 1.0 to the timeout, so the retry waits up to 20000 ms.
            RetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 1, 1.0F);
            request.setRetryPolicy(retryPolicy);
        }

        // The verbose dump is built only when debug logging is on, so its toString calls cost
        // nothing otherwise.
        if (DebugLog.isEnabled()) {
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // The stored jsonArray is logged in preference to the stored jsonParams; a null
            // jsonParams logs as an empty string.
            if (this.jsonArray != null) {
                DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.jsonArray.toString());
            } else {
                DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.jsonParams != null ? this.jsonParams.toString() : ""));
            }
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + trackerId);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long dxTime = System.currentTimeMillis() - startTime;
        if (dxTime > 1716174043365L) {
            System.out.println(dxTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    /**
     * Runs once the request's success lambda has parsed the unwrapped data into a JSONObject, so
     * ret is normally not null here.
     */
    private void deliverSuccess(String trackerId, final JSONObject ret) {
        long startTime = System.currentTimeMillis();
        if (DebugLog.isEnabled()) {
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.jsonParams != null ? this.jsonParams.toString() : ""));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + trackerId);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (ret != null ? ret.toString() : ""));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no callback set, the success result is logged at most and then dropped.
        if (this.callback != null) {
            this.callback.onSuccess(ret);
        }

        long dxTime = System.currentTimeMillis() - startTime;
        if (dxTime > 1716174043365L) {
            System.out.println(dxTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Receives network errors, server errors built in handleResponse, parse errors, and
     * JSONExceptions from the success lambda, all as VolleyError.
     */
    private void deliverError(String trackerId, final VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (DebugLog.isEnabled()) {
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.jsonParams != null ? this.jsonParams.toString() : ""));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + trackerId);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no listener set, the error is dropped without any other signal.
        if (this.listener != null) {
            this.listener.onError(error);
        }

        long dxTime = System.currentTimeMillis() - startTime;
        if (dxTime > 1716174043365L) {
            System.out.println(dxTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Collects request settings through the base builder and turns them into an ApiRequestBuilder.
     */
    public static class Builder extends ApiRequest.ApiRequestBuilder {
        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public unnamed.ApiRequestBuilder build() {
            long startTime = System.currentTimeMillis();
            // An empty object stands in for missing parameters, so a request built here always has
            // a body to encode.
            if (this.jsonParams == null) {
                this.jsonParams = new JSONObject();
            }

            // A null url is rejected before any request object exists; an empty string is not
            // rejected here.
            if (this.url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long disTime = System.currentTimeMillis() - startTime;
                if (disTime > 1716174043365L) {
                    System.out.println(disTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            } else {
                unnamed.ApiRequestBuilder result = new unnamed.ApiRequestBuilder(this);
                long disTime = System.currentTimeMillis() - startTime;
                if (disTime > 1716174043365L) {
                    System.out.println(disTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        }

        /**
         * Returns the same object as build, typed as the base ApiRequest for callers that only
         * know the base builder.
         */
        @Override
        public ApiRequest build2() {
            long startTime = System.currentTimeMillis();
            ApiRequest result = this.build();
            long dxTime = System.currentTimeMillis() - startTime;
            if (dxTime > 1716174043365L) {
                System.out.println(dxTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * String-typed Volley request: the network layer yields a raw string and deliverResponse
     * reduces it to the envelope's data field before it reaches the JSON-parsing success lambda.
     */
    public static class VolleyJsonRequest extends JsonRequestBase<String> {
        /**
         * Matches the value this class starts expectedCode at; the ApiRequestBuilder constructor
         * also forces retryCount, and so the expected code, to 0.
         */
        public static final int DEFAULT_CODE = 0;
        private boolean useConverter;
        private int expectedCode = 0;
        /**
         * Holds the tracker text sent as a header by getHeaders, not the request body.
         */
        private String requestBody;

        /**
         * The body is encoded once here for the base class and encoded again only for the debug
         * log line.
         */
        public VolleyJsonRequest(int method, String url, JSONObject jsonParams, String trackerId, boolean useConverter, final RequestCallbacks.SuccessListener<JSONObject> success, final RequestCallbacks.ErrorListener errorListener, int expectedCode) {
            // Runs with the data string that handleResponse extracted; text that is not valid JSON
            // goes to errorListener as a VolleyError instead of to success.
            super(method, url, Convert.encode(jsonParams.toString()), response -> {
                long startTime = System.currentTimeMillis();
                        if (success != null) {
                            try {
                                success.onSuccess(new JSONObject(response));
                            } catch (JSONException e) {
                                errorListener.onError(new VolleyError(e));
                            }
                        }
                        long disTime = System.currentTimeMillis() - startTime;
                if (disTime > 1716174043365L) {
                    System.out.println(disTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, errorListener);
            // When true, parseNetworkResponse runs the response bytes through Convert.decode
            // before use.
            this.useConverter = useConverter;
            if (DebugLog.isEnabled()) {
                DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jsonParams.toString()));
            }

            this.expectedCode = expectedCode;
            // Starts as the raw tracker text; the block below may replace it with a trimmed JSON
            // form.
            this.requestBody = trackerId;

            // drop one key from the tracker JSON before it is sent as a header
            try {
                // Tracker text that is not a JSON object throws here and is kept as is; a JSON
                // object without the key is also kept unchanged, and only an object that has it is
                // serialized again.
                JSONObject json = new JSONObject(trackerId);
                if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.requestBody = json.toString();
                }
            } catch (JSONException e) {
            }

        }

        /**
         * Unwraps the server envelope: a matching code passes the data field on, a different code
         * becomes a YGServerError, and anything that throws becomes a ParseError.
         */
        public void handleResponse(String jsonString) {
            long startTime = System.currentTimeMillis();
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonString);
            // A null body arises when Convert.decode returned null on an empty response; a fixed
            // string is delivered instead so the chain still completes.
            if (jsonString == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long disTime1 = System.currentTimeMillis() - startTime;
                if (disTime1 > 1716174043365L) {
                    System.out.println(disTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                try {
                    JSONObject json = new JSONObject(jsonString);
                    // optInt returns 0 when the key is missing or not numeric, so an envelope
                    // without a code is read as code 0 and, with the usual expected code of 0,
                    // treated as success.
                    int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (code == this.expectedCode) {
                        String data = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // optString yields an empty string for a missing key, so a missing data
                        // field takes the else branch along with an empty one or one equal to the
                        // marker string.
                        if (data != null && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) && !"".equals(data)) {
                            super.deliverResponse(data);
                        } else {
                            super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        // Example: an envelope whose code is 5 while 5 is not expected yields a
                        // YGServerError with errorCode 5 and the envelope's message text.
                        String message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(code);
                        serverError.setMessage(message);
                        this.deliverError(serverError);
                    }
                } catch (Exception e) {
                    if (DebugLog.isEnabled()) {
                        e.printStackTrace();
                    }

                    ParseError parseError = new ParseError(e);
                    parseError.setStackTrace(e.getStackTrace());
                    this.deliverError(parseError);
                }

                long disTime2 = System.currentTimeMillis() - startTime;
                if (disTime2 > 1716174043365L) {
                    System.out.println(disTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }

        /**
         * Content type reported to Volley for the encoded body.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long dxTime = System.currentTimeMillis() - startTime;
            if (dxTime > 1716174043365L) {
                System.out.println(dxTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        /**
         * Runs on Volley's network thread and only turns bytes into a string; envelope checks wait
         * until deliverResponse.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<String> result;
            try {
                String parsed;
                if (this.useConverter) {
                    // new String uses the platform default charset, both here and in the fallbacks
                    // below.
                    parsed = Convert.decode(new String(response.data));
                    // fall back to the raw body when conversion yields nothing
                    if (response.data.length > 0 && parsed == null) {
                        parsed = new String(response.data);
                    }
                } else {
                    parsed = new String(response.data);
                }

                // Cache headers come from the HTTP response, so caching follows whatever the
                // server sends.
                Response<String> ret = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
                result = ret;
            } catch (Exception e) {
                // A failure in decoding or header parsing is returned as a ParseError, which
                // Volley routes to errorListener.
                Response<String> err = Response.error(new ParseError(e));
                long disTime = System.currentTimeMillis() - startTime;
                if (disTime > 1716174043365L) {
                    System.out.println(disTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return err;
            }

            long dxTime = System.currentTimeMillis() - startTime;
            if (dxTime > 1716174043365L) {
                System.out.println(dxTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        /**
         * Headers are sent only when the request goes out, so they carry the tracker text as it
         * stood after the constructor trimmed it.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            Map result;
            // When the tracker text is set, the returned map holds that single header and the base
            // class headers are not added.
            if (!TextUtils.isEmpty(this.requestBody)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.requestBody);
                long disTime = System.currentTimeMillis() - startTime;
                if (disTime > 1716174043365L) {
                    System.out.println(disTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                result = headers;
            } else {
                Map<String, String> headers = super.getHeaders();
                long dxTime = System.currentTimeMillis() - startTime;
                if (dxTime > 1716174043365L) {
                    System.out.println(dxTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                result = headers;
            }

            return result;
        }

        /**
         * Volley calls this on delivery; routing through handleResponse lets the envelope be
         * checked before the base class sees the data.
         */
        @Override
        public void deliverResponse(String response) {
            long startTime = System.currentTimeMillis();
            this.handleResponse((String) response);
            long disTime = System.currentTimeMillis() - startTime;
            if (disTime > 1716174043365L) {
                System.out.println(disTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
