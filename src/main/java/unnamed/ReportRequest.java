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
    private long lastUpdateTime = prefs.getLong(StringDecoder.decode(new byte[0], new byte[0]));

    public ReportRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[0], new byte[0]);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return decode;
    }

    @Override
    public String getUrl(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String timestampedId = DeviceInfoReporter.buildTimestampedId(DeviceInfoReporter.getSdkModeToken(), getFunName(), str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return timestampedId;
    }

    private void saveLastTime(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        if (j != this.lastUpdateTime) {
            this.lastUpdateTime = j;
            this.prefs.putLong(StringDecoder.decode(new byte[0], new byte[0]), j);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), AppSdk.getChannelCode());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DateFormatUtil.formatMillis(this.lastUpdateTime, null));
                AnalyticsManager.getInstance().trackEvent(StringDecoder.decode(new byte[0], new byte[0]), jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private void sendReport(JSONObject jSONObject, Set set, String str, RequestCallbacks.SuccessListener successListener, RequestCallbacks.ErrorListener errorListener, long j, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), str2);
            }
            JSONArray jSONArray = new JSONArray();
            Iterator it = set.iterator();
            int i = 0;
            while (it.hasNext()) {
                jSONArray.put(i, (String) it.next());
                i++;
            }
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), jSONArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppSdk.isDebugBuild()) {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + jSONObject.toString());
        }
        ApiRequestBuilder.newBuilder(this.mContext).setUrl(str).setJsonParams(jSONObject).setCallback(successListener).setListener(errorListener).setMethod(1).build2().enqueue();
        saveLastTime(j);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void collectAndSend(RequestCallbacks.SuccessListener<JSONObject> successListener, final RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        final String url = getUrl(StringDecoder.decode(new byte[0], new byte[0]));
        try {
            final JSONObject jSONObject = new JSONObject();
            final long firstInstallTime = DeviceInfo.getFirstInstallTime(this.mContext);
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), firstInstallTime);
            String webUserAgent = DeviceInfo.getWebUserAgent();
            String httpAgent = DeviceInfo.getHttpAgent();
            if (!TextUtils.isEmpty(webUserAgent)) {
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), URLEncoder.encode(webUserAgent));
            }
            if (!TextUtils.isEmpty(httpAgent)) {
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), URLEncoder.encode(httpAgent));
            }
            if (AppSdk.getAppConfig().isLocationAllowed()) {
                double[] location = DeviceInfo.getLocation(this.mContext);
                if (location != null) {
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), location[0]);
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), location[1]);
                }
            }
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.isAdbEnabled(this.mContext));
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.isDevelopmentSettingsEnabled(this.mContext));
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), NetworkUtils3.hasVpnInterface());
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.isSimReady());
            String selectedUrl = ConfigLoader.getInstance().getSelectedUrl();
            if (!TextUtils.isEmpty(selectedUrl)) {
                JSONArray jSONArray = new JSONArray();
                jSONArray.put(selectedUrl);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), jSONArray);
            }
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), 1);
            final Set hashSet = new HashSet<>();
            ConfigLoader.getInstance().loadConfig(this.mContext, new ConfigLoader.ConfigCallback() {
                public void onConfigLoaded(String result) {
                    long currentTimeMillis = System.currentTimeMillis();
                    hashSet.addAll(ConfigLoader.getInstance().getFilteredKeys());
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174042742L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            });
            DeviceRiskManager.requestBlackBox(new DeviceRiskManager.BlackBoxCallback() {
                public void onBlackBoxReady(String str) {
                    sendReport(jSONObject, hashSet, url, successListener, errorListener, firstInstallTime, str);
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

    public void reportTrigger(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[0], new byte[0]));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), true);
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + str);
            ApiRequestBuilder.newBuilder(this.mContext).setUrl(url).setJsonParams(jSONObject).setMethod(1).build2().enqueue();
            JSONObject jSONObject2 = new JSONObject();
            try {
                jSONObject2.put(StringDecoder.decode(new byte[0], new byte[0]), AppSdk.getChannelCode());
                jSONObject2.put(StringDecoder.decode(new byte[0], new byte[0]), str);
                AnalyticsManager.getInstance().trackEvent(StringDecoder.decode(new byte[0], new byte[0]), jSONObject2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
