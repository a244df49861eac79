/*
 * Bridges JSON objects to the string-bodied JsonRequestBase. The body is serialized once, at
 * construction. Each network response is decoded and parsed back into a JSONObject for the success
 * listener.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * A request that posts a JSON object and gives the response as a JSON object.
 */
public class BaseJsonRequest extends JsonRequestBase<JSONObject> {

    public BaseJsonRequest(int method, String url, JSONObject body,
                           RequestCallbacks.SuccessListener<JSONObject> listener,
                           RequestCallbacks.ErrorListener errorListener) {
        // A null body is passed on as null instead of being serialized.
        super(method, url, body == null ? null : body.toString(), listener, errorListener);
    }

    /** POST when there is a body, GET otherwise. */
    public BaseJsonRequest(String url, JSONObject body,
                           RequestCallbacks.SuccessListener<JSONObject> listener,
                           RequestCallbacks.ErrorListener errorListener) {
        this(body == null ? Request.Method.GET : Request.Method.POST, url, body, listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in the Content-Type header, falling back to UTF-8
            // when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Keeps the response's cache headers so Volley can cache the parsed result according
            // to them.
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // Bad encoding or malformed JSON becomes a ParseError, which goes to the error
            // listener instead of being thrown.
            return Response.error(new ParseError(e));
        }
    }
}
