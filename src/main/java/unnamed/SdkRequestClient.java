/*
 * Sends small JSON POST requests for the SDK through the shared request builder; getHost and
 * getFunName supply the host and function name to the base API class. Both post methods build the
 * URL with the inherited getUrl, put one or two string fields into a JSON body, and enqueue the
 * request with a 15 second timeout and one retry. Results and errors are delivered to the
 * listeners the caller passes in.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkRequestClient extends BaseApi2 {

    public SdkRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042832L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        // The host is not a constant here; it is whatever DeviceInfoReporter.getSdkModeVersion
        // returns at the time of the call.
        String host = DeviceInfoReporter.getSdkModeVersion();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042832L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * m and a become the two body fields; a null value leaves its key out of the body, because
     * JSONObject.put removes the mapping for a null value.
     */
    public void postTwoFieldRequest(String m, String a, RequestCallbacks.SuccessListener<JSONObject> responseListener, RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), m);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), a);
            // Volley's DefaultRetryPolicy(15000, 1, 1.0F) sets a 15000 ms initial timeout, at most
            // one retry and a backoff multiplier of 1.0, so the retry also waits 15 s, for at most
            // two attempts in total.
            ApiRequestBuilder.newBuilder(AppSdk.getApplication())
                    .setUrl(url)
                    .setJsonParams(jsonObject)
                    .setCallback(responseListener)
                    .setListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setHeaders(new DefaultRetryPolicy(15000, 1, 1.0F))
                    .build2().enqueue();
        } catch (JSONException e) {
            // Only a JSONException from building the body arrives here. It is wrapped in a
            // VolleyError so callers handle it on the same path as network errors, and it is
            // dropped when no error listener was given.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042832L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same flow as postTwoFieldRequest, with a single field in the body.
     */
    public void postSingleFieldRequest(String m,RequestCallbacks.SuccessListener<JSONObject> responseListener, RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), m);
            ApiRequestBuilder.newBuilder(AppSdk.getApplication())
                    .setUrl(url)
                    .setJsonParams(jsonObject)
                    .setCallback(responseListener)
                    .setListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setHeaders(new DefaultRetryPolicy(15000, 1, 1.0F))
                    .build2().enqueue();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042832L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
