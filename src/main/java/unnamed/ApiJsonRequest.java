/*
 * Sends a JSON request through BaseJsonRequest and turns the server's reply envelope into a
 * success or an error. parseNetworkResponse decompresses and parses the raw bytes. deliverResponse
 * then reads a nested status object and passes the response to the success listener only when its
 * code equals SUCCESS_CODE and its error code is 0. Every other reply becomes a CommonServerError
 * built by parseServerError. Each request has a 10 s timeout with no retries, and useLegacyUrl
 * chooses which decoded prefix goes on its cache key.
 */
package unnamed;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest extends BaseJsonRequest {
    /**
     * Envelope code value treated as success, and only together with an error code of 0.
     */
    public static final int SUCCESS_CODE = 1;
    private String url;
    private String requestBody;
    /**
     * Only create sets this to true; getCacheKey reads it to pick the prefix.
     */
    private boolean useLegacyUrl = false;

    public ApiJsonRequest(String url, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
        this.url = url;
        // A null body is sent as an empty JSON object, so requestBody is never null from this
        // constructor.
        if (body == null) {
            body = new JSONObject();
        }
        this.requestBody = body.toString();
        Logger.info(body.toString());
        this.applyRetryPolicy();
    }

    public ApiJsonRequest(int method, String url, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.url = url;
        this.requestBody = body.toString();
        this.applyRetryPolicy();
    }

    /**
     * 创建启用老的缓存key的请求
     */
    public static ApiJsonRequest create(String url, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        ApiJsonRequest request = new ApiJsonRequest(url, body, listener, errorListener);

        // Set after construction, so getCacheKey uses the legacy prefix for this request.
        request.setUseLegacyUrl(true);

        return request;
    }

    private void applyRetryPolicy() {
        // A 10000 ms initial timeout, 0 retries and a backoff multiplier of 0 mean a timed-out
        // request fails once and is not resent.
        DefaultRetryPolicy mRetryPolicy = new DefaultRetryPolicy(10000, 0, 0.0f);
        setRetryPolicy(mRetryPolicy);
    }


    /**
     * The envelope's code and message fields become the error's code and message, and status
     * records the envelope code passed in by deliverResponse. The error text is a decoded prefix
     * followed by the body JSON. Every call also logs the URL, request body and full response to
     * LogManager.
     */
    public static CommonServerError parseServerError(String url, String requestBody, JSONObject fullBody, JSONObject body, int status) {
        int errorCode = body.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String msg = body.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only error code 4 shows the server message to the user as a toast; other codes reach the
        // caller solely through the returned error.
        if (errorCode == 4) {
            ToastUtil.showToast(AppUtils.getApplication(), msg);
        }
        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        CommonServerError error = new CommonServerError(errorMsg + body.toString());
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(msg);
        if (DebugConfig.isDebug()) {
            android.util.Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + msg + "   " + url);
        }
        LogManager.getInstance().logEvent(url, requestBody, fullBody);
        return error;
    }

    public void setUseLegacyUrl(boolean useLegacyUrl) {
        this.useLegacyUrl = useLegacyUrl;
    }

    /**
     * Success needs both conditions. For example, code 1 with no error field succeeds because the
     * missing errCode defaults to 0. Code 1 with errCode 3 fails, and a missing code reads as 0
     * and fails too.
     */
    @Override
    public void deliverResponse(JSONObject response) {
        try {
            Logger.info(response.toString());
            if (DebugConfig.isDebug()) {
                String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        url, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = "\n" + log;
            }

            // getJSONObject throws when the key is absent, which leads to the ParseError in the
            // catch; the optInt reads below default missing fields instead.
            JSONObject body = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = body.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errCode = body.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (code == SUCCESS_CODE && errCode == 0) {
                super.deliverResponse(response);
            } else {
                super.deliverError(parseServerError(url, requestBody, response, body, code));
            }

            if (DebugConfig.isDebug()) {
                // In debug builds a costTime above 500 is logged together with this request's
                // toString.
                int costTime = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (costTime > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + costTime + "   " + toString());
                }
            }
            // Called for both success and error outcomes; LogManager itself decides whether the
            // response counts as large.
            LogManager.getInstance().logIfLarge(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    /**
     * Puts a decoded string, chosen by useLegacyUrl, in front of the key computed by the base
     * class.
     */
    @Override
    public String getCacheKey() {
        if (useLegacyUrl) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getCacheKey();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getCacheKey();
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The listener receives the error first; debug builds then send the URL, body and error
        // text, formatted together, to LogManager.
        super.deliverError(error);
        if (DebugConfig.isDebug()) {
            String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    url, requestBody, error.toString());

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = "\n" + log;

            LogManager.getInstance().logDebug(url, log);
        }
    }

    /**
     * The bytes are decompressed before parsing. Any exception, whether from decompression or from
     * JSON, becomes a ParseError rather than propagating. Cache headers come from the HTTP
     * response, so Volley's cache follows the server's directives.
     */
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = FileUtils.decompressToString(response.data);
            JSONObject jsonObject = new JSONObject(jsonString);
            return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            return Response.error(new ParseError(je));
        }
    }
}
