/*
 * Sends two kinds of requests through infrastructure inherited from BaseApi2. uploadData posts a
 * JSON body of up to three values. fetchConfig asks for a config object with a query made of the
 * app key, a platform or device id and an optional extra part. Both get their URLs from getUrl,
 * which passes the SDK mode version, getFunName's value and a path to DeviceInfoReporter. One
 * shared instance is reached through getInstance and the nested holder, and only fetchConfig
 * reports results back, through the listeners passed to it.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteApiClient extends BaseApi2 {

    // Holder for the lazily created shared instance.
    public static class InstanceHolder {
        /**
         * Created when the JVM first initializes InstanceHolder, on the first getInstance call;
         * class-initialization rules make this happen once and thread-safely.
         */
        private static final RemoteApiClient INSTANCE = new RemoteApiClient();

        private InstanceHolder() {
        }

        public static RemoteApiClient getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            RemoteApiClient remoteApiClient = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042823L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return remoteApiClient;
        }
    }

    /**
     * Reads the application from AppSdk once, when the instance is built; because the constructor
     * is public, instances beside the shared one can also be made.
     */
    public RemoteApiClient() {
        super(AppSdk.getApplication());
    }

    /**
     * Goes through InstanceHolder, so every call returns the same object.
     */
    public static RemoteApiClient getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        RemoteApiClient instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        String buildTimestampedId = DeviceInfoReporter.buildTimestampedId(DeviceInfoReporter.getSdkModeVersion(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildTimestampedId;
    }

    public void uploadData(String mainValue, String optionalValue, String detailValue) {
        long currentTimeMillis = System.currentTimeMillis();
        // When resetSession() reports true, the method returns before any URL or body is built, so
        // nothing is sent.
        if (AppSdk.getAppConfig().resetSession()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042823L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // getUrl runs outside the try, so an exception from it escapes to the caller, unlike
        // failures while building or sending the request.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mainValue);
            // TextUtils.isEmpty is true for both null and "", so the optional key is left out in
            // either case, while the main and detail values go through put unconditionally.
            if (!TextUtils.isEmpty(optionalValue)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionalValue);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detailValue);
            // Both listeners only log, so the caller of uploadData never learns the outcome;
            // setMethod(1) matches Volley's POST constant.
            requestBuilder().setUrl(url).setParams(body).setSuccessListener(response -> {
                long callbackStart = System.currentTimeMillis();
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716174042823L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(error -> {
                long callbackStart = System.currentTimeMillis();
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716174042823L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setMethod(1).build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchConfig(String extraParam, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Falls back to the device key when the platform id is null or empty.
        String platformId = TextUtils.isEmpty(AppSdk.getPlatformId()) ? AppSdk.getDeviceKey() : AppSdk.getPlatformId();
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appKey = AppSdk.getAppConfig().resolveAppKey();
        // The query is a decoded prefix, the app key, a decoded separator and the platform id; the
        // extra part and its own separator are added only when extraParam is non-empty.
        String query = prefix + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId;
        if (!TextUtils.isEmpty(extraParam)) {
            query = query + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraParam;
        }
        ((StringJsonRequest) StringJsonRequest.createBuilder(AppSdk.getApplication()).setUrl(getUrl(query)).setCallback(responseText -> {
            long callbackStart = System.currentTimeMillis();
            try {
                // optJSONObject gives null when the key is missing or not an object. That case and
                // unparsable text both reach errorListener as a VolleyError, so successListener
                // only ever receives the nested object.
                JSONObject jsonObject = new JSONObject(responseText).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (jsonObject != null) {
                    successListener.onSuccess(jsonObject);
                } else {
                    errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } catch (JSONException e) {
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1716174042823L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setListener(error -> {
            long callbackStart = System.currentTimeMillis();
            // Network or server errors reach errorListener unchanged.
            errorListener.onError(error);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1716174042823L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build2()).enqueue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
