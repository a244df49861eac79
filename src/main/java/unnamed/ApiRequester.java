/*
 * Singleton BaseApi client that posts match-test details with device information. postRequest
 * signs the request from a decoded value, the secret key from BaseApi and the debug flag. It wraps
 * the device JSON, now holding the three body fields, into a payload and enqueues an HttpRequest
 * on the inherited requestQueue.
 */
package unnamed;

import org.json.JSONObject;

public class ApiRequester extends BaseApi {
    private static volatile ApiRequester instance;

    /**
     * Double-checked locking; the volatile field stops another thread from seeing a half-built
     * instance.
     */
    public static ApiRequester getInstance() {
        if (instance == null) {
            synchronized (ApiRequester.class) {
                if (instance == null) {
                    instance = new ApiRequester();
                }
            }
        }
        return instance;
    }

    /**
     * The public constructor still lets callers create instances outside getInstance.
     */
    public ApiRequester() {
        super(AppUtils3.getApplication());
    }
    
    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ApiResponse2 postRequest(TestMatchInfo body,
                                    RequestCallbacks.SuccessListener<JSONObject> success,
                                    RequestCallbacks.ErrorListener error) throws Exception {
        final String sign = DeviceInfoCollector.buildSignatureWithPrefix(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getSecretKey(),
                DebugConfig.isDebug());

        JSONObject deviceJson = DeviceInfoCollector.buildWrappedDeviceInfo(context);
        // org.json's put throws JSONException on invalid values and removes the key when the value
        // is null; the throws clause passes such failures up.
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body.match);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body.owner);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body.testName);

        HttpRequest request = new HttpRequest(
                sign,
                DeviceInfoCollector.wrapPayload(
                        deviceJson,
                        DebugConfig.isDebug()),
                success, error);
        // Server errors are retried before the error listener is called.
        request.setShouldRetryServerErrors(true);
        requestQueue.add(request);
        // The request has only been queued at this point; results reach the success or error
        // listener later.
        return ApiResponse2.of(request);
    }
}
