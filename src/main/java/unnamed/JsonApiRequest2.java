/*
 * Volley JSON request whose response body is decompressed before it is parsed as JSON. The
 * server's envelope is then unpacked: a status code equal to expectedCode delivers a payload, and
 * any other code becomes a YGServerError. parseNetworkResponse produces the JSONObject, and the
 * overridden deliverResponse routes it to handleResponse. handleResponse then calls
 * super.deliverResponse or deliverError. paramsJson, trimmed of one key in the constructor, is
 * sent as a request header instead of the default headers whenever it is non-empty.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiRequest2 extends BaseJsonRequest {

    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_REJECTED = -2;
    public static final int STATUS_EXPIRED = -3;
    public static final int STATUS_UNAVAILABLE = -4;

    private String paramsJson;
    /**
     * Defaults to STATUS_OK (0). Because optInt returns 0 for a missing code field, a response
     * without a code counts as success unless another expected code is given.
     */
    private int expectedCode = STATUS_OK;

    public JsonApiRequest2(int method, String url, JSONObject requestObj, String paramsJson, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        this(method, url, requestObj, paramsJson, listener, errorListener, STATUS_OK);
    }

    public JsonApiRequest2(int method, String url, JSONObject requestObj, String paramsJson, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener, int expectedCode) {
        super(method, url, requestObj, listener, errorListener);
        this.paramsJson = paramsJson;
        // If paramsJson is not valid JSON, the JSONException is printed and the raw string is kept
        // unchanged for the header.
        try {
            JSONObject object = new JSONObject(paramsJson);
            if (object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                object.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.paramsJson = object.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.expectedCode = expectedCode;
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();

        byte[] body = super.getBody();
        long actualTime = System.currentTimeMillis() - startTime;
        if (actualTime > 1716174043366L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    public void handleResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();

        // The whole response is logged only when debug logging is on.
        if (DebugLog.isEnabled()) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }
        try {
            // For example, with expectedCode 0 a response whose code is -2 (STATUS_REJECTED) takes
            // the error branch and reaches deliverError as a YGServerError with code -2.
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == expectedCode) {
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty message, or one equal to the decoded marker, delivers an empty
                // JSONObject. Any other message delivers the nested object, which optJSONObject
                // returns as null when that key is absent or not an object.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message) || "".equals(message))
                    super.deliverResponse(new JSONObject());
                else
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(message);
                deliverError(error);
            }
        } catch (Exception e) {
            if (DebugLog.isEnabled()) {
                e.printStackTrace();
            }
            // Any unexpected failure while unpacking is reported as a Volley ParseError that keeps
            // the original exception's stack trace.
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        long actualTime = System.currentTimeMillis() - startTime;
        if (actualTime > 1716174043366L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBodyContentType() {
        long startTime = System.currentTimeMillis();
        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        long actualTime = System.currentTimeMillis() - startTime;
        if (actualTime > 1716174043366L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();

        try {
            // Runs on a Volley worker thread. Decompression or JSON parsing failures are returned
            // as a ParseError response rather than thrown, and cache metadata comes from the HTTP
            // response headers.
            String result = FileUtils4.decompressToString(response.data);
            Response response1 = Response.success(new JSONObject(result), HttpHeaderParser.parseCacheHeaders(response));
            long actualTime = System.currentTimeMillis() - startTime;
            if (actualTime > 1716174043366L) {
                System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return response1;
        } catch (Exception e) {
            Response error = Response.error(new ParseError(e));
            long actualTime = System.currentTimeMillis() - startTime;
            if (actualTime > 1716174043366L) {
                System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return error;
        }

    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();

        // A non-empty paramsJson replaces the base headers entirely: the returned map holds that
        // single entry and nothing from super.getHeaders().
        if (!TextUtils.isEmpty(paramsJson)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson);
            long actualTime = System.currentTimeMillis() - startTime;
            if (actualTime > 1716174043366L) {
                System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        Map<String, String> headers = super.getHeaders();
        long actualTime = System.currentTimeMillis() - startTime;
        if (actualTime > 1716174043366L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();

        // Every parsed response passes through handleResponse, which decides between success and
        // error delivery.
        handleResponse((JSONObject) response);
        long actualTime = System.currentTimeMillis() - startTime;
        if (actualTime > 1716174043366L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
