/*
 * Builds and sends POST requests for ad configuration. Each request method picks one of two
 * sub-paths by whether the app config is in test mode, turns it into a full URL through getNewUrl
 * and getFunName, then fills a request builder and enqueues it. requestAdData and
 * requestWithOperationCount send JSON bodies and report exceptions raised while building them to
 * the error listener. requestAdConfig and requestDefaultConfig send an empty JSON object, while
 * requestProtoAdConfig sends a protobuf message and maps the protobuf response into a
 * PositionConfigBean. Results reach callers only through the listeners they pass, since every
 * method returns void.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * 广告配置请求API
 *
 */
public class AdConfigFetcher extends BaseApi2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Ad config load api
     *
     * @param context Context
     */
    public AdConfigFetcher(Context context) {
        // The context goes only to the superclass; the request methods below take the application
        // object from AppSdk instead.
        super(context);
    }

    @Override
    public String getFunName() {
        // The elapsed time covers only the decode call, and the print below runs only when it
        // exceeds the fixed threshold, so normally the method just returns the decoded name.
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getNewUrl(String subUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        // Joins this class's function name with the caller's sub-path through the inherited
        // getUrl, so all request methods here share one base and differ only in the sub-path they
        // pass.
        String url = getUrl(getFunName(), subUrl);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * request ad data
     *
     * @param key      ad key
     * @param function function
     * @param listener Request success listener
     * @param error    Request error listener
     */
    public void requestAdData(String key, String function, RequestCallbacks.SuccessListener<JSONObject> listener,
            RequestCallbacks.ErrorListener error) {
        long currentTimeMillis = System.currentTimeMillis();
        String url;
        // Test mode is read on every call, so switching it changes the sub-path of the next
        // request without rebuilding this object.
        if (AppSdk.getAppConfig().isTestMode()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // JSONObject.put declares JSONException; the catch below turns this or any builder
        // exception into a VolleyError for the error listener, so failures here come back through
        // a callback instead of being thrown.
        try {

            // Body fields in order: the ad key, the function, the current network name and the
            // persisted counter value.
            JSONObject request = new JSONObject();
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), function);
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkTypeHelper.getNetworkName(AppSdk.getApplication()));
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PersistentCounter.getInstance().getCount());

            // The stored strategy id for this key is sent only when the store already knows the
            // key; for an unknown key the field is left out and a debug message naming the key is
            // logged instead.
            if (AdConfigStore.isKeyKnown(key)) {
                request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigStore.getStgIdForPosition(key));
            } else {
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + key, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AdVersionRegistry.VersionInfo info = AdVersionRegistry.loadInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The boolean flag is added only when version info exists and its targetCode is at
            // least 220; a targetCode of 219 or a missing record leaves the field out of the body.
            if (info != null && info.targetCode >= 220) {
                request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            // DefaultRetryPolicy(15000, 3, 1.0f) gives a 15000 ms first timeout and up to 3
            // retries; with multiplier 1.0 Volley grows each timeout by its own size, giving
            // 15000, 30000, 60000 and 120000 ms.
            ApiRequestBuilder request2 = (ApiRequestBuilder) ApiRequestBuilder.newBuilder(AppSdk.getApplication())
                    .setUrl(url)
                    .setJsonParams(request)
                    .setCallback(listener)
                    .setListener(error)
                    .setMethod(Request.Method.POST)
                    .setHeaders(new DefaultRetryPolicy(15000, 3, 1.0f))
                    .build2();
            // The response goes to the listener or error callback set above; nothing is returned
            // to the caller.
            request2.enqueue();
        } catch (Exception e) {
            error.onError(new VolleyError(e));
        }
        // Measures the whole method, including the enqueue call; the print fires only past the
        // fixed threshold.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetch positon config by proto api.
     *
     * @param settings  position settings
     * @param listener Request success listener
     * @param error    Request error listener
     */
    public void requestProtoAdConfig(final PageSettings settings,
            final RequestCallbacks.SuccessListener<PositionConfigBean> listener,
            final RequestCallbacks.ErrorListener error) {
        long currentTimeMillis = System.currentTimeMillis();
        String url;
        if (AppSdk.getAppConfig().isTestMode()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Protobuf string setters reject null, so the label, the name and the network name pass
        // through nullToEmpty first; the label becomes the position and the name the session id.
        // The counter is cast to int, so a count above Integer.MAX_VALUE wraps. This method has no
        // try/catch, so an exception while building reaches the caller and not the error listener.
        final AdConfigProto.AdConfigRequest.Builder request = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringUtil2.nullToEmpty(settings.getLabel()))
                .setSessionId(StringUtil2.nullToEmpty(settings.getName()))
                .setRealtimeBid(true)
                .setNetworkType(StringUtil2.nullToEmpty(NetworkTypeHelper.getNetworkName(AppSdk.getApplication())))
                .setOperationCount((int) PersistentCounter.getInstance().getCount())
                .setRealTimeBidType(settings.getCount());

        // Same rule as in requestAdData: the stored strategy id is set only for a known label,
        // otherwise a debug message naming the label is logged and the field stays unset.
        if (AdConfigStore.isKeyKnown(settings.getLabel())) {
            request.setPreStgId(StringUtil2.nullToEmpty(AdConfigStore.getStgIdForPosition(settings.getLabel())));
        } else {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + settings.getLabel(), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + settings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdVersionRegistry.VersionInfo info = AdVersionRegistry.loadInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (info != null && info.targetCode >= 220) {
            request.setBidSupport(true);
        }

        // Optional fields are set only when present: stgType only for a positive size (zero or
        // negative leaves it unset), cachePrice only for a non-null ratio, and the bid map only
        // for non-null scores.
        if (settings.getSize() > 0) {
            request.setStgType(settings.getSize());
        }

        if (settings.getRatio() != null) {
            request.setCachePrice(settings.getRatio());
        }

        if (settings.getScores() != null) {
            request.putAllMaxBidEcpmMap(settings.getScores());
        }

        // A retry policy is built only when the position is allowed: its timeout is the stored
        // requestTimeout, or 5000 ms when no ad source list is stored, with 0 retries so a single
        // attempt. Otherwise rp stays null and null is passed to setHeaders.
        LoggingRetryPolicy rp = null;
        if (AdPositionManager.getInstance().isAdAllowed(settings.getLabel())) {
            AdConfigBean data = AdConfigStore.loadAdSourceList();
            int timeout = data != null ? data.requestTimeout : 5000;
            rp = new LoggingRetryPolicy(timeout, 0, 1.0f);
        }
        // The default AdConfigResp instance gives the factory the response message type, and the
        // built AdConfigRequest becomes the request body.
        ProtoRequestFactory apiRequest = (ProtoRequestFactory) ProtoRequestFactory.ProtoRequestBuilder.withMessage(
                        ProtoRequestFactory.newBuilder(AppSdk.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance()),
                        request.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setHeaders(rp)
                .setCallback(response -> {
                    long responseStart = System.currentTimeMillis();
                    // The mapping to PositionConfigBean runs only when a success listener exists;
                    // with a null listener the response is dropped unmapped.
                    if (listener != null) {
                        listener.onSuccess(ResponseMapper.toPositionConfigBean((AdConfigProto.AdConfigResp) response));
                    }
                    long responseElapsed = System.currentTimeMillis() - responseStart;
                    if (responseElapsed > 1716174042402L) {
                        System.out.println(responseElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setListener(error)
                .build2();
        apiRequest.enqueue();
        // This timing covers building and enqueueing only, not the response, which the callback
        // above times separately.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ad config load api
     *
     * @param listener Request success listener
     * @param error    Request error listener
     */
    public void requestAdConfig(RequestCallbacks.SuccessListener<JSONObject> listener,
            RequestCallbacks.ErrorListener error) {
        long currentTimeMillis = System.currentTimeMillis();
        String url;
        if (AppSdk.getAppConfig().isTestMode()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The body is an empty JSON object; requestAdConfig and requestDefaultConfig differ only
        // in the sub-paths chosen above.
        JSONObject request = new JSONObject();

        // No try/catch here, as no put call is made; an exception from the builder reaches the
        // caller.
        ApiRequestBuilder request2 = (ApiRequestBuilder) ApiRequestBuilder.newBuilder(AppSdk.getApplication())
                .setUrl(url)
                .setJsonParams(request)
                .setCallback(listener)
                .setListener(error)
                .setMethod(Request.Method.POST)
                .setHeaders(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build2();
        request2.enqueue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ad config load api
     *
     * @param listener Request success listener
     * @param error    Request error listener
     */
    public void requestDefaultConfig(RequestCallbacks.SuccessListener<JSONObject> listener,
            RequestCallbacks.ErrorListener error) {
        long currentTimeMillis = System.currentTimeMillis();
        String url;
        if (AppSdk.getAppConfig().isTestMode()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Same empty body and same 15000 ms, 3-retry policy as requestAdConfig; only the sub-path
        // differs.
        JSONObject request = new JSONObject();

        ApiRequestBuilder request2 = (ApiRequestBuilder) ApiRequestBuilder.newBuilder(AppSdk.getApplication())
                .setUrl(url)
                .setJsonParams(request)
                .setCallback(listener)
                .setListener(error)
                .setMethod(Request.Method.POST)
                .setHeaders(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build2();
        request2.enqueue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ad config load api
     *
     * @param listener Request success listener
     * @param error    Request error listener
     */
    public void requestWithOperationCount(RequestCallbacks.SuccessListener<JSONObject> listener,
            RequestCallbacks.ErrorListener error) {
        long currentTimeMillis = System.currentTimeMillis();
        String url;
        if (AppSdk.getAppConfig().isTestMode()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The body carries only the persisted counter value; a JSONException from put or a builder
        // failure reaches the error listener as a VolleyError.
        JSONObject request = new JSONObject();
        try {
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    PersistentCounter.getInstance().getCount());

            ApiRequestBuilder request2 = (ApiRequestBuilder) ApiRequestBuilder.newBuilder(AppSdk.getApplication())
                    .setUrl(url)
                    .setJsonParams(request)
                    .setCallback(listener)
                    .setListener(error)
                    .setMethod(Request.Method.POST)
                    .setHeaders(new DefaultRetryPolicy(15000, 3, 1.0f))
                    .build2();
            request2.enqueue();
        } catch (Exception e) {
            error.onError(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
