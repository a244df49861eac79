/*
 * Sends a JSON POST through ApiRequestBuilder to a URL that BaseApi2's getUrl builds from the host
 * and a path. Failures while building or enqueueing are reported to the error listener.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class LogoutStatusRequest extends BaseApi2 {

    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    public LogoutStatusRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    @Override
    public String getHost() {
        // The host is whatever DeviceInfoReporter's SDK mode version returns.
        return DeviceInfoReporter.getSdkModeVersion();
    }

    public void sendRequest(
        final RequestCallbacks.SuccessListener<JSONObject> successListener,
        final RequestCallbacks.ErrorListener errorListener
    ) {
        String url = getUrl(
            StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        try {
            // The body is an empty JSON object, so the request carries no parameters.
            JSONObject body = new JSONObject();
            ApiRequestBuilder.newBuilder(AppSdk.getApplication())
                .setUrl(url)
                .setJsonParams(body)
                .setCallback(successListener)
                .setListener(errorListener)
                .setRetryCount(1)
                .setHeaders(new DefaultRetryPolicy(30000, 1, 1.0F))
                .build2()
                .enqueue();
        } catch (final Exception err) {
            // Only exceptions thrown while building or enqueueing land here. Each one is wrapped
            // in a VolleyError, and a null listener is skipped.
            DebugLog.logException(logTag, err);
            err.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(new VolleyError(err));
            }
        }
    }
}
