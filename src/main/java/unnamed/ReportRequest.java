/*
 * Builds device-environment reports and posts them to a server endpoint, and records a time value
 * in preferences whenever it changes. collectAndSend gathers install time, encoded user agents,
 * optional location, ADB, developer-settings, VPN and SIM flags and a selected URL. It then starts
 * a config load that fills a shared key set and asks DeviceRiskManager for a token. The token
 * callback hands all of this to sendReport, which adds the token and keys, enqueues the request
 * and saves the install time. reportTrigger posts a smaller report that carries a caller string
 * and tracks an analytics event for it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest extends BaseApi2 {
    private PrefsStore prefs = new PrefsStore(AppSdk.getApplication(), StringDecoder.decode(new byte[0], new byte[0]));
    /**
     * Read once at construction from the preference store, so the change check in saveLastTime
     * also compares against values saved by earlier instances.
     */
    private long lastUpdateTime = prefs.getLong(StringDecoder.decode(new byte[0], new byte[0]));

    public ReportRequest(Context context) {
        super(context);
    }

    /**
     * The fixed name returned here is passed by getUrl into the URL builder with each path.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[0], new byte[0]);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return funName;
    }

    /**
     * The URL comes from DeviceInfoReporter.buildTimestampedId, which takes the SDK mode token,
     * this class's function name and the given path.
     */
    @Override
    public String getUrl(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        String timestampedId = DeviceInfoReporter.buildTimestampedId(DeviceInfoReporter.getSdkModeToken(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return timestampedId;
    }

    /**
     * Does nothing when the value equals the cached one. Example: with 1000 stored, a call with
     * 1000 is a no-op, while a call with 2000 updates the field, persists 2000 and tracks exactly
     * one analytics event with the channel code and the formatted time.
     */
    private void saveLastTime(long lastTime) {
        long currentTimeMillis = System.currentTimeMillis();
        if (lastTime != this.lastUpdateTime) {
            this.lastUpdateTime = lastTime;
            this.prefs.putLong(StringDecoder.decode(new byte[0], new byte[0]), lastTime);
            JSONObject eventParams = new JSONObject();
            try {
                eventParams.put(StringDecoder.decode(new byte[0], new byte[0]), AppSdk.getChannelCode());
                eventParams.put(StringDecoder.decode(new byte[0], new byte[0]), DateFormatUtil.formatMillis(this.lastUpdateTime, null));
                AnalyticsManager.getInstance().trackEvent(StringDecoder.decode(new byte[0], new byte[0]), eventParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * If building the parameters fails, the exception is printed and the request is still enqueued
     * with whatever parameters were set.
     */
    private void sendReport(JSONObject params, Set filteredKeys, String url, RequestCallbacks.SuccessListener successListener, RequestCallbacks.ErrorListener errorListener, long firstInstallTime, String blackBoxToken) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The token is added only when it is non-empty, so a null or empty token from
            // DeviceRiskManager leaves the field out.
            if (!TextUtils.isEmpty(blackBoxToken)) {
                params.put(StringDecoder.decode(new byte[0], new byte[0]), blackBoxToken);
            }
            JSONArray keyArray = new JSONArray();
            Iterator it = filteredKeys.iterator();
            int i = 0;
            while (it.hasNext()) {
                // Keys are copied by index in the set's iteration order; for example, a set
                // holding a and b becomes a two-element array. A non-String element throws
                // ClassCastException, which sends control to the catch.
                keyArray.put(i, (String) it.next());
                i++;
            }
            params.put(StringDecoder.decode(new byte[0], new byte[0]), keyArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppSdk.isDebugBuild()) {
            // The full parameter body is logged only in debug builds.
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + params.toString());
        }
        ApiRequestBuilder.newBuilder(this.mContext).setUrl(url).setJsonParams(params).setCallback(successListener).setListener(errorListener).setMethod(1).build2().enqueue();
        // Called here rather than from successListener or errorListener, so the time is recorded
        // whatever the server answers.
        saveLastTime(firstInstallTime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void collectAndSend(RequestCallbacks.SuccessListener<JSONObject> successListener, final RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Computed before the try, so a failure inside the try still leaves the URL built but
        // sends nothing.
        final String url = getUrl(StringDecoder.decode(new byte[0], new byte[0]));
        try {
            final JSONObject params = new JSONObject();
            final long firstInstallTime = DeviceInfo.getFirstInstallTime(this.mContext);
            params.put(StringDecoder.decode(new byte[0], new byte[0]), firstInstallTime);
            String webUserAgent = DeviceInfo.getWebUserAgent();
            String httpAgent = DeviceInfo.getHttpAgent();
            if (!TextUtils.isEmpty(webUserAgent)) {
                // The one-argument URLEncoder.encode uses the platform default charset.
                params.put(StringDecoder.decode(new byte[0], new byte[0]), URLEncoder.encode(webUserAgent));
            }
            if (!TextUtils.isEmpty(httpAgent)) {
                params.put(StringDecoder.decode(new byte[0], new byte[0]), URLEncoder.encode(httpAgent));
            }
            // Location is added only when the app config allows it and DeviceInfo returns an
            // array; both of its first two entries are sent.
            if (AppSdk.getAppConfig().isLocationAllowed()) {
                double[] location = DeviceInfo.getLocation(this.mContext);
                if (location != null) {
                    params.put(StringDecoder.decode(new byte[0], new byte[0]), location[0]);
                    params.put(StringDecoder.decode(new byte[0], new byte[0]), location[1]);
                }
            }
            params.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.isAdbEnabled(this.mContext));
            params.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.isDevelopmentSettingsEnabled(this.mContext));
            params.put(StringDecoder.decode(new byte[0], new byte[0]), NetworkUtils3.hasVpnInterface());
            params.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.isSimReady());
            String selectedUrl = ConfigLoader.getInstance().getSelectedUrl();
            if (!TextUtils.isEmpty(selectedUrl)) {
                JSONArray selectedUrls = new JSONArray();
                selectedUrls.put(selectedUrl);
                params.put(StringDecoder.decode(new byte[0], new byte[0]), selectedUrls);
            }
            params.put(StringDecoder.decode(new byte[0], new byte[0]), 1);
            // Shared by the two callbacks below: the config callback adds keys to it, and
            // sendReport sends whatever keys it holds when the token callback fires.
            final Set filteredKeys = new HashSet<>();
            ConfigLoader.getInstance().loadConfig(this.mContext, new ConfigLoader.ConfigCallback() {
                public void onConfigLoaded(String result) {
                    long currentTimeMillis = System.currentTimeMillis();
                    filteredKeys.addAll(ConfigLoader.getInstance().getFilteredKeys());
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174042742L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            });
            // The report is sent only when this callback is invoked; an exception earlier in the
            // try means no request is made and no time is saved.
            DeviceRiskManager.requestBlackBox(new DeviceRiskManager.BlackBoxCallback() {
                public void onBlackBoxReady(String token) {
                    sendReport(params, filteredKeys, url, successListener, errorListener, firstInstallTime, token);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Unlike sendReport, this request carries no listeners, and its log line is written in every
     * build, not only debug builds.
     */
    public void reportTrigger(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[0], new byte[0]));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[0], new byte[0]), true);
            params.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + str);
            // The request is enqueued before the analytics event is built, so a JSONException in
            // the inner try cannot stop it from being sent.
            ApiRequestBuilder.newBuilder(this.mContext).setUrl(url).setJsonParams(params).setMethod(1).build2().enqueue();
            JSONObject eventParams = new JSONObject();
            try {
                eventParams.put(StringDecoder.decode(new byte[0], new byte[0]), AppSdk.getChannelCode());
                eventParams.put(StringDecoder.decode(new byte[0], new byte[0]), str);
                AnalyticsManager.getInstance().trackEvent(StringDecoder.decode(new byte[0], new byte[0]), eventParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
