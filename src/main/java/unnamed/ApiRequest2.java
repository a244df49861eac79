/*
 * Sets up a BaseApi2 endpoint with its function name and a host. The host is chosen by
 * AppSdk.getAppType. postJson wraps one string in a JSON object and sends it through the inherited
 * request builder. getUrl, also inherited, receives a path string. The caller's success and error
 * listeners are attached to that request.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ApiRequest2 extends BaseApi2 {

    public ApiRequest2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long j = System.currentTimeMillis();
        // Decoded from stored bytes on every call rather than cached.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long max = 1716174042743L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return funName;
    }

    @Override
    public String getHost() {
        long j = System.currentTimeMillis();
        // An app type of 0 selects debugHost; every other value selects releaseHost.
        if (AppSdk.getAppType() == 0) {
            String debugHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long max = 1716174042743L;
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return debugHost;
        }

        String releaseHost = StringDecoder.decode(new byte[]{}, new byte[]{});
        long max = 1716174042743L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return releaseHost;
    }

    /**
     * Puts value under a single key in the JSON body, then builds and executes one request with
     * method code 1. Any exception while building or executing is only printed. In that case the
     * method returns normally and neither listener may be called.
     */
    public void postJson(String value, RequestCallbacks.SuccessListener<JSONObject> successListener,
                         RequestCallbacks.ErrorListener errorListener) {
        long j = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            requestBuilder()
                .setUrl(url)
                .setParams(jsonObject)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long max = 1716174042743L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
