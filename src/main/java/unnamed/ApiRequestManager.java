/*
 * Sends signed requests through one lazily created shared instance. sendRequest builds a signature
 * from the secret key and the debug flag. It wraps device info collected from the inherited
 * context together with the caller's endpoint, parameter and code. It then queues an HttpRequest
 * on the inherited request queue. Replies reach the supplied listeners, and the returned
 * ApiResponse2 wraps the queued request.
 */
package unnamed;

import org.json.JSONObject;

public class ApiRequestManager extends BaseApi {

    private static volatile ApiRequestManager instance = null;

    private ApiRequestManager() {
        super(AppUtils3.getApplication());
    }

    public static ApiRequestManager getInstance() {
        if (instance == null) {
            synchronized (ApiRequestManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an instance; the volatile field makes the finished instance
                // visible to other threads.
                if (instance == null) {
                    instance = new ApiRequestManager();
                }
            }
        }
        return instance;
    }

    public ApiResponse2 sendRequest(String endpoint, String param, int code, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String signature = DeviceInfoCollector.buildSignatureWithPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), getSecretKey(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoCollector.buildWrappedDeviceInfo(context);

        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endpoint);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);

        HttpRequest request = new HttpRequest(signature, DeviceInfoCollector.wrapPayload(payload, DebugConfig.isDebug()), successListener, errorListener);
        request.setShouldCache(true);
        // The request is only handed to the queue here, and results are delivered through the two
        // listeners.
        requestQueue.add(request);

        return ApiResponse2.of(request);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
