/*
 * Builds and sends JSON requests with method code 1 to URLs made from an SDK mode token, the name
 * from getFunName and a per-call path. sendNativeReport and sendReport post a small body through
 * requestBuilder() and only log the outcome, with sendNativeReport also passing the code and
 * message to EventLogger. postAdRequest collects device signals into a body and enqueues it
 * through ApiRequestBuilder, handing the response and any error to the caller's listeners. An
 * exception while building a request is printed and swallowed, so the caller learns nothing and no
 * listener runs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRequestSender extends BaseApi2 {
    public AdRequestSender(Context context) {
        super(context);
    }

    /**
     * Returns the decoded name that getUrl places between the mode token and the path.
     */
    @Override
    public String getFunName() {
        long startMs = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long wasteCalculation = System.currentTimeMillis() - startMs;
        if (wasteCalculation > 1716174042744L) {
            System.out.println(wasteCalculation + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates URL assembly to DeviceInfoReporter.buildTimestampedId. Each call reads the mode
     * token and getFunName again, so the URL follows any change to either.
     */
    @Override
    public String getUrl(String path) {
        long startMs = System.currentTimeMillis();
        String result = DeviceInfoReporter.buildTimestampedId(DeviceInfoReporter.getSdkModeToken(), getFunName(), path);
        long wasteCalculation = System.currentTimeMillis() - startMs;
        if (wasteCalculation > 1716174042744L) {
            System.out.println(wasteCalculation + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The lambdas capture the final parameters, so both callbacks report the same code and message
     * once the request completes.
     */
    public void sendNativeReport(final int errorCode, final String message) {
        long startMs = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            requestBuilder().setUrl(url).setParams(body).setSuccessListener(response -> {
                long wasteCalculation99 = System.currentTimeMillis();
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The last argument is true here and false in the error listener. That flag is the
                // only way EventLogger can tell a delivered report from a failed one for the same
                // code and message.
                EventLogger.reportErrorCode(errorCode, message, false, true);
                long wasteCalculation100 = System.currentTimeMillis() - wasteCalculation99;
                if (wasteCalculation100 > 1716174042744L) {
                    System.out.println(wasteCalculation100 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(volleyError -> {
                long wasteCalculation101 = System.currentTimeMillis();
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                EventLogger.reportErrorCode(errorCode, message, false, false);
                long wasteCalculation102 = System.currentTimeMillis() - wasteCalculation101;
                if (wasteCalculation102 > 1716174042744L) {
                    System.out.println(wasteCalculation102 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setMethod(1).build().execute();
        } catch (Exception e) {
            // A failure while filling the JSON body or building the request ends here, so neither
            // listener runs and EventLogger gets no entry.
            e.printStackTrace();
        }
        long wasteCalculation103 = System.currentTimeMillis() - startMs;
        if (wasteCalculation103 > 1716174042744L) {
            System.out.println(wasteCalculation103 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same flow as sendNativeReport, with one integer field and no EventLogger call.
     * The result is therefore visible only in the debug log.
     */
    public void sendReport(final int i) {
        long startMs = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            requestBuilder().setUrl(url).setParams(body).setSuccessListener(response -> {
                long wasteCalculation102 = System.currentTimeMillis();
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long wasteCalculation103 = System.currentTimeMillis() - wasteCalculation102;
                if (wasteCalculation103 > 1716174042744L) {
                    System.out.println(wasteCalculation103 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(volleyError -> {
                long wasteCalculation104 = System.currentTimeMillis();
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                long wasteCalculation105 = System.currentTimeMillis() - wasteCalculation104;
                if (wasteCalculation105 > 1716174042744L) {
                    System.out.println(wasteCalculation105 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setMethod(1).build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long wasteCalculation106 = System.currentTimeMillis() - startMs;
        if (wasteCalculation106 > 1716174042744L) {
            System.out.println(wasteCalculation106 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The caller's listeners go straight to the builder and receive the JSONObject response or the
     * error. This method never inspects the response itself.
     */
    public void postAdRequest(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startMs = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            String webUserAgent = DeviceInfo.getWebUserAgent();
            String httpAgent = DeviceInfo.getHttpAgent();
            // A null or empty agent string is left out of the body rather than sent as a blank
            // field. A non-empty one is URL-encoded with the single-argument URLEncoder.encode,
            // which uses the platform default charset.
            if (!TextUtils.isEmpty(webUserAgent)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(webUserAgent));
            }
            if (!TextUtils.isEmpty(httpAgent)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(httpAgent));
            }
            // The install time is put as a long, so the receiver gets a number rather than a
            // string.
            long firstInstallTime = DeviceInfo.getFirstInstallTime(mContext);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstInstallTime);
            // These three booleans (ADB enabled, development settings enabled, a VPN interface
            // present) are always sent, unlike the conditional fields around them.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isAdbEnabled(mContext));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isDevelopmentSettingsEnabled(mContext));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils3.hasVpnInterface());
            // SIM readiness is added only when isInRangeState returns false. Otherwise the key is
            // absent, not false.
            if (!TimingChecks.StateChecks.isInRangeState()) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSimReady());
            }
            // The selected URL is sent as a one-element array, and only when isAllowedState is
            // false and the URL is non-empty.
            if (!TimingChecks.StateChecks.isAllowedState()) {
                String selectedUrl = ConfigLoader.getInstance().getSelectedUrl();
                if (!TextUtils.isEmpty(selectedUrl)) {
                    JSONArray array = new JSONArray();
                    array.put(selectedUrl);
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
                }
            }
            // The whole body is logged before enqueueing, so the debug log shows exactly what is
            // sent.
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + body.toString());
            ((ApiRequestBuilder) ApiRequestBuilder.newBuilder(mContext).setUrl(url).setJsonParams(body).setCallback(successListener).setListener(errorListener).setMethod(1).build2()).enqueue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long wasteCalculation = System.currentTimeMillis() - startMs;
        if (wasteCalculation > 1716174042744L) {
            System.out.println(wasteCalculation + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
