/*
 * Sends a JSON object as an encoded request body through a Volley-based request and turns the
 * reply into either a JSONObject success or a CommonServerError. parseNetworkResponse first
 * decompresses and decodes the raw bytes. deliverResponse then parses the text, reads a nested
 * object and checks its status and code fields. It picks success or error from those fields. The
 * wrapping listener built in the constructor converts the accepted text back into a JSONObject.
 * Every error path ends in a CommonServerError, either built from the nested object or produced by
 * the deliverError override.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Http request.
 *  @hide
 */

public class HttpRequest extends JsonRequestBase<String> {

    public final static int SUCCESS_CODE = 1;

    private static final String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    private boolean useCache = true;
    private String url;
    private String body;

    /**
     * The caller gets a JSONObject, while the base class works with Strings. The listener passed
     * to super bridges the two types.
     */
    public HttpRequest(int method, String url, JSONObject jsonObject, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        // The base class receives the aEn3-encoded JSON text as the body. If the accepted response
        // does not parse as JSON, the JSONException is sent to the error listener instead of the
        // success listener.
        super(method, url, GZEncodeUtils.aEn3(jsonObject.toString()), new RequestCallbacks.SuccessListener<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    if (success != null) {
                        success.onSuccess(new JSONObject(response));
                    }
                } catch (JSONException e) {
                    error.onError(new VolleyError(e));
                }
            }
        }, error);
        // These fields keep the plain request text, not the encoded bytes that are sent. Logging
        // and buildError read them later.
        this.url = url;
        this.body = jsonObject.toString();
        initRetryPolicy();
    }

    private void initRetryPolicy() {
        // Uses a ten-second timeout, zero retries and a zero backoff multiplier, so a timed-out
        // request fails once and is not resent.
        setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 0));
    }

    /**
     * Takes code and message from the nested data object. Missing keys give optInt's 0 and
     * optString's empty string. The HTTP-level status is passed in separately. The exception text
     * is a decoded prefix plus the whole object, and the event is logged before the error is
     * returned.
     */
    public static CommonServerError buildError(String url, String requestBodyStr, JSONObject data, String response, int status) {
        int code = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
        error.setStatus(status);
        error.setErrorCode(code);
        error.setMessage(message);
        error.setResponse(response);
        LogManager.getInstance().logEvent(url, requestBodyStr, data);
        return error;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    @Override
    public void deliverResponse(String response) {
        try {
            // A null response is routed through this class's deliverError override, so it is
            // wrapped the same way as a network failure.
            if (response == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject respObject = new JSONObject(response);
            if (DebugConfig.isEnabled()) {
                String detail = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, body, respObject.toString());
                String result = "\n" + detail;
            }
            // getJSONObject throws if the nested object is missing or is not an object, which ends
            // in the ParseError branch below.
            JSONObject data = respObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int status = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Success needs status equal to 1 and code equal to 0, with a missing code counting as
            // 0. For example, status 1 with no code succeeds. Status 1 with code 7 fails, and so
            // does a missing status, which reads as 0.
            if (status == SUCCESS_CODE && code == 0) {
                super.deliverResponse(response);
            } else {
                // Calling super skips the override below, so this detailed error reaches the
                // listener unchanged instead of being rewrapped.
                super.deliverError(buildError(url, body, data, response, status));
            }
            LogManager.getInstance().logIfLarge(url, body, data);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Replaces any incoming error with a fresh CommonServerError whose response is a JSON
        // string. That string holds a flag set to 1 and, when the server sent a body that parses
        // as JSON, that body. The original error's type and status are not carried over.
        JSONObject errorJson = new JSONObject();
        try {
            errorJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception e) {
        }
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                errorJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e) {
            }
        }
        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(errorJson.toString());
        super.deliverError(serverError);
        if (DebugConfig.isEnabled()) {
            String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, body, error.toString());
            String result = "\n" + log;
            LogManager.getInstance().logDebug(url, log);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decompresses the raw bytes and then decodes them with aDe3. Any failure in either
            // step becomes a ParseError instead of an exception.
            String dataStr = FileUtils2.decompressToString(response.data);
            String result = GZEncodeUtils.aDe3(dataStr);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public String getCacheKey() {
        // The key is a decoded prefix chosen by useCache followed by getUrl(), so the request body
        // plays no part in it.
        if (useCache) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        }
    }

    public HttpRequest(String url, JSONObject jsonObject, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        this(-1, url, jsonObject, success, error);
    }
}
