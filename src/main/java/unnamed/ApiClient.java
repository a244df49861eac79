/*
 * Builds requests for the app's backend from device data and hands them to the request queue
 * inherited from BaseApi. Most request methods follow one order: make a string from
 * buildSignatureWithPrefix with the secret key and debug flag, build a JSON object of device data,
 * add method-specific fields, pass it through wrapPayload, then queue an HttpRequest that retries
 * server errors and return ApiResponse2.of for it. requestAppInfo sends no body. reportStatus goes
 * through a gzip POST helper instead and returns nothing. All callers share one lazily created
 * instance.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiClient extends BaseApi {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile ApiClient instance;

    private Call postRequest(
            String url,
            JSONObject params,
            @Nullable @org.jetbrains.annotations.Nullable RequestCallbacks.SuccessListener<JSONObject> success,
            @Nullable @org.jetbrains.annotations.Nullable RequestCallbacks.ErrorListener error) {
        // The returned Call is the only handle on this request, and reportStatus ignores it.
        return JsonPostClient.postGzip(url, params, success, error);
    }

    @Override
    public String getBaseUrl() {
        return IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{});
    }

    private ApiClient() {
        // The context handed to BaseApi is the one the request methods below pass to
        // DeviceInfoCollector.
        super(AppUtils3.getApplication());
    }


    public static ApiClient getInstance() {
        // The unlocked check skips the lock once the instance exists. The check inside the lock
        // stops two threads that both saw null from creating two clients.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiResponse2 requestConfig(
            @Nullable @org.jetbrains.annotations.Nullable RequestCallbacks.SuccessListener<JSONObject> success,
            @Nullable @org.jetbrains.annotations.Nullable RequestCallbacks.ErrorListener error) throws Exception {
        String sign = DeviceInfoCollector.buildSignatureWithPrefix(
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                getSecretKey(),
                DebugConfig.isDebug());

        // Passing false picks a variant of the device data. requestWithType uses it too, while
        // requestByKey, reportStatus and uploadDeviceInfo call buildWrappedDeviceInfo.
        JSONObject version1 = DeviceInfoCollector.buildWrappedDeviceInfoWith(context, false);

        JSONObject encrypted = DeviceInfoCollector.wrapPayload(version1, DebugConfig.isDebug());

        HttpRequest request = new HttpRequest(sign, encrypted, success, error);
        // Retrying server errors is turned on for every queued request in this class.
        request.setShouldRetryServerErrors(true);
        requestQueue.add(request);

        // The caller gets a wrapper for the request already in the queue, and the callbacks
        // deliver the result later.
        return ApiResponse2.of(request);
    }

    public ApiResponse2 requestByKey(
            String key,
            @Nullable @org.jetbrains.annotations.Nullable RequestCallbacks.SuccessListener<JSONObject> success,
            @Nullable @org.jetbrains.annotations.Nullable RequestCallbacks.ErrorListener error) throws Exception {
        String sign = DeviceInfoCollector.buildSignatureWithPrefix(
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                getSecretKey(),
                DebugConfig.isDebug());

        JSONObject version1 = DeviceInfoCollector.buildWrappedDeviceInfo(context);

        // The key must be put before wrapPayload runs, because later changes to version1 would not
        // reach the wrapped object.
        version1.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), key);

        JSONObject encrypted = DeviceInfoCollector.wrapPayload(version1, DebugConfig.isDebug());

        HttpRequest request = new HttpRequest(sign, encrypted, success, error);
        request.setShouldRetryServerErrors(true);
        requestQueue.add(request);

        return ApiResponse2.of(request);
    }

    public ApiResponse2 requestWithType(
            int type,
            @Nullable @org.jetbrains.annotations.Nullable RequestCallbacks.SuccessListener<JSONObject> success,
            @Nullable @org.jetbrains.annotations.Nullable RequestCallbacks.ErrorListener error) throws Exception {
        // This id comes from AppUtils3, not from DeviceInfoCollector.getDeviceId as in
        // requestAppInfo.
        String deviceId = AppUtils3.getOrCreateUniqueId();

        String sign = DeviceInfoCollector.buildSignatureWithPrefix(
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                getSecretKey(),
                DebugConfig.isDebug());

        JSONObject version1 = DeviceInfoCollector.buildWrappedDeviceInfoWith(context, false);

        version1.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), deviceId);
        version1.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), type);

        HttpRequest request = new HttpRequest(sign, DeviceInfoCollector.wrapPayload(version1, DebugConfig.isDebug()), success, error);
        request.setShouldRetryServerErrors(true);
        requestQueue.add(request);

        return ApiResponse2.of(request);
    }

    public ApiResponse2 requestAppInfo(
            @Nullable @org.jetbrains.annotations.Nullable RequestCallbacks.SuccessListener<JSONObject> success,
            @Nullable @org.jetbrains.annotations.Nullable RequestCallbacks.ErrorListener error) throws Exception {
        // The device id sits between two strings inside the first argument, so this request
        // carries its data there and passes a null body.
        String sign = DeviceInfoCollector.buildSignatureWithPrefix(
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) +
                        DeviceInfoCollector.getDeviceId(AppUtils3.getApplication()) +
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                getSecretKey(),
                DebugConfig.isDebug());


        HttpRequest request = new HttpRequest(sign,
                null, success, error);
        request.setShouldRetryServerErrors(true);
        requestQueue.add(request);

        return ApiResponse2.of(request);
    }

    public void reportStatus(boolean isNewUser,
                             int duration,
                             @Nullable @org.jetbrains.annotations.Nullable RequestCallbacks.SuccessListener<JSONObject> success,
                             @Nullable @org.jetbrains.annotations.Nullable RequestCallbacks.ErrorListener error) throws Exception {
        // Only reportStatus feeds the OAID into the string it builds, using buildSignString
        // instead of buildSignatureWithPrefix.
        String oaid = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug());
        String sign = DeviceInfoCollector.buildSignString(
                oaid,
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                getSecretKey(),
                DebugConfig.isDebug());

        JSONObject version1 = DeviceInfoCollector.buildWrappedDeviceInfo(context);

        // The flag is sent as 1 or 0 rather than as a JSON boolean.
        version1.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), isNewUser ? 1 : 0);
        version1.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), duration);

        // The string from buildSignString is used as the URL here. Failures while building the
        // payload propagate through throws Exception, while network results arrive only through
        // the callbacks.
        postRequest(sign,
                DeviceInfoCollector.wrapPayload(version1, DebugConfig.isDebug()),
                success,
                error);
    }

    public ApiResponse2 uploadDeviceInfo(
            @Nullable @org.jetbrains.annotations.Nullable RequestCallbacks.SuccessListener<JSONObject> success,
            @Nullable @org.jetbrains.annotations.Nullable RequestCallbacks.ErrorListener error) throws Exception {
        String sign = DeviceInfoCollector.buildSignatureWithPrefix(
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                getSecretKey(),
                DebugConfig.isDebug());

        JSONObject version1 = DeviceInfoCollector.buildWrappedDeviceInfo(context);

        // Any exception in these optional fields is printed and swallowed, so the request is still
        // queued with whatever fields were put before the failure.
        try {
            String deviceId = DeviceInfo2.getDeviceId(context);
            if (!TextUtils.isEmpty(deviceId)) {
                // The device id bytes go through LzCodec with argument 3, then Base64 with NO_WRAP
                // so the value has no line breaks. The charset for the String also comes from a
                // li1llI1ll call.
                byte[] encode = LzCodec.compress(deviceId.getBytes(), 3);
                version1.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), new String(Base64.encode(encode, Base64.NO_WRAP), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
            }

            String s = ComponentManager.Companion.getInstance().getUserService().getUserToken();
            version1.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), s);
            version1.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), FeatureCache.getInstance().isStoredFlagEnabled());
            // The app service refresh runs after the flag is put and before the three FeatureCache
            // strings are read.
            ComponentManager.Companion.getInstance().getAppService().refresh();
            version1.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), FeatureCache.getInstance().getStoredString());
            version1.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), FeatureCache.getInstance().readMmkvString());
            version1.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), FeatureCache.getInstance().getMmkvString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpRequest t = new HttpRequest(sign, DeviceInfoCollector.wrapPayload(version1, DebugConfig.isDebug()), success, error);
        t.setShouldRetryServerErrors(true);
        requestQueue.add(t);

        return ApiResponse2.of(t);
    }
}
