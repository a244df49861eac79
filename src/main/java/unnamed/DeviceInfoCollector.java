package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    private static boolean cacheEnabled = false;
    private static JSONObject cachedInfo;
    private static String cachedOaid;
    private static StringBuilder sharedBuilder;

    public static JSONObject buildDeviceInfo(Context context, boolean z, boolean z2) {
        if (cacheEnabled) {
            return buildDeviceInfoCached(context, z, z2);
        }
        long currentTimeMillis = SystemClock.elapsedRealtime();
        JSONObject jSONObject = new JSONObject();
        if (context != null) {
            try {
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getNetworkType());
                if (z && z2) {
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceId(context));
                }
                if (z2) {
                    try {
                        jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), ComponentManager.Companion.getInstance().getDeviceService().encodeDeviceId(getDeviceId(context)));
                    } catch (Exception unused) {
                        jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceId(context));
                    }
                }
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MODEL);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), AppUtils4.getVersionCode(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), AppUtils4.getVersionName(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), ChannelUtils.getChannel(context));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), ComponentManager.Companion.getInstance().getAboutService().getClientId());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.SDK_INT);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.RELEASE);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), AppConstants7.configString42);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.getTimeZoneName());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.getTimeZoneId());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.getScreenSize(context));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getSecureId());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.getNetworkType(context));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MANUFACTURER);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.getCachedId(context));
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceService().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), mdidInfo.getCdid());
                    }
                }
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DisplayInfoProvider.getInstance().getDisplayInfo(ApplicationHolder.getApplication().getResources()));
                long currentTimeMillis2 = System.currentTimeMillis();
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), currentTimeMillis2);
                // MD5 signature over the collected values and the timestamp
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(AppConstants7.configString42);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                if (z2) {
                    sb.append(getDeviceId(context));
                }
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Md5Utils.md5Hex(sb.toString()).toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String decode = StringDecoder.decode(new byte[0], new byte[0]);
        String decode2 = StringDecoder.decode(new byte[0], new byte[0]);
        String elapsed = StringDecoder.decode(new byte[0], new byte[0]) + (SystemClock.elapsedRealtime() - currentTimeMillis);
        return jSONObject;
    }

    public static String appendTimestamp(String str) {
        if (str == null || str.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            return str;
        }
        return str + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    public static JSONObject wrapPayload(JSONObject jSONObject, boolean z) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringDecoder.decode(new byte[0], new byte[0]), 0);
            jSONObject2.put(StringDecoder.decode(new byte[0], new byte[0]), z ? 0 : 1);
            jSONObject2.put(StringDecoder.decode(new byte[0], new byte[0]), jSONObject);
            return jSONObject2;
        } catch (Exception e) {
            e.printStackTrace();
            return jSONObject;
        }
    }

    public static String buildSignature(int i, String str, boolean z) {
        return buildRawSignature(i, str, getBrandType(z), z);
    }

    public static String buildSignedKey(int i, String str, boolean z) {
        return buildRawSignature(i, str, getEmptyOaid(z), z);
    }

    public static boolean isNullId() {
        return getOaidOrDefault(DebugConfig.isDebugEnabled()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static String buildSignString(String str, String str2, String str3, boolean z) {
        return str + str3 + str2 + StringDecoder.decode(new byte[0], new byte[0]) + (!z ? 1 : 0) + StringDecoder.decode(new byte[0], new byte[0]) + "0" + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    public static String getDeviceId(Context context) {
        if (FeatureCache.getInstance().isStoredOptIn()) {
            if (DebugConfig.isDebugEnabled()) {
                String stored = ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[0], new byte[0]), null);
                if (!TextUtils.isEmpty(stored)) {
                    return stored;
                }
            }
            return DeviceInfo2.getComponentId(context);
        }
        return "";
    }

    public static JsonBuilder wrapPayloadWithCode(JsonBuilder jsonBuilder, boolean z) {
        JsonBuilder jsonBuilder2 = new JsonBuilder();
        try {
            jsonBuilder2.putInt(StringDecoder.decode(new byte[0], new byte[0]), 0);
            jsonBuilder2.putInt(StringDecoder.decode(new byte[0], new byte[0]), z ? 0 : 1);
            jsonBuilder2.putObject(StringDecoder.decode(new byte[0], new byte[0]), jsonBuilder);
            return jsonBuilder2;
        } catch (Exception e) {
            e.printStackTrace();
            return jsonBuilder;
        }
    }

    public static String getOaidOrDefault(boolean z) {
        if (z) {
            String storedValue = PrefStringStore.getInstance().getStoredValue();
            return !storedValue.isEmpty() ? storedValue : StringDecoder.decode(new byte[0], new byte[0]);
        }
        return AppConstants7.configString45;
    }

    public static boolean isNullIdCached() {
        return getOaidOrDefault(DebugConfig.isDebugEnabled()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static String buildSignatureWithPrefix(String str, String str2, boolean z) {
        return buildSignString(getOaidOrDefault(z), str, str2, z);
    }

    public static String buildSignatureWithCode(int i, String str, boolean z) {
        return buildRawSignature(i, str, getOaidOrDefault(z), z);
    }

    public static String buildRawSignature(int i, String str, String str2, boolean z) {
        return str2 + str + StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + i + StringDecoder.decode(new byte[0], new byte[0]) + (!z ? 1 : 0) + StringDecoder.decode(new byte[0], new byte[0]) + "0" + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    public static synchronized JSONObject buildDeviceInfoCached(Context context, boolean z, boolean z2) {
        long currentTimeMillis = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // Values that do not change are collected once and kept
                if (cachedInfo == null) {
                    JSONObject jSONObject = new JSONObject();
                    cachedInfo = jSONObject;
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getNetworkType());
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MODEL);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), AppUtils4.getVersionCode(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), AppUtils4.getVersionName(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), ChannelUtils.getChannel(context));
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.SDK_INT);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.RELEASE);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), AppConstants7.configString42);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.getTimeZoneName());
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.getTimeZoneId());
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.getScreenSize(context));
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MANUFACTURER);
                }
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                if (z && z2) {
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceId(context));
                }
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                if (z2) {
                    String deviceId = getDeviceId(context);
                    if (TextUtils.isEmpty(cachedOaid) && !TextUtils.isEmpty(deviceId)) {
                        cachedOaid = ComponentManager.Companion.getInstance().getDeviceService().encodeDeviceId(deviceId);
                    }
                    try {
                        cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), cachedOaid);
                    } catch (Exception unused) {
                        cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), deviceId);
                    }
                }
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), ComponentManager.Companion.getInstance().getAboutService().getClientId());
                }
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getSecureId());
                }
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.getNetworkType(context));
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.getCachedId(context));
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceService().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), mdidInfo.getCdid());
                    }
                }
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DisplayInfoProvider.getInstance().getDisplayInfo(ApplicationHolder.getApplication().getResources()));
                long currentTimeMillis2 = System.currentTimeMillis();
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), currentTimeMillis2);
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[0], new byte[0]) + AppConstants7.configString42 + StringDecoder.decode(new byte[0], new byte[0]));
                if (z2) {
                    sb.append(getDeviceId(context));
                }
                sb.append(StringDecoder.decode(new byte[0], new byte[0])).append(currentTimeMillis2).append(StringDecoder.decode(new byte[0], new byte[0]));
                cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Md5Utils.md5Hex(sb.toString()).toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis3 = SystemClock.elapsedRealtime();
        JSONObject jSONObject2;
        try {
            jSONObject2 = new JSONObject(cachedInfo.toString());
        } catch (JSONException unused2) {
            return cachedInfo;
        }
        String decode = StringDecoder.decode(new byte[0], new byte[0]);
        String decode2 = StringDecoder.decode(new byte[0], new byte[0]);
        String elapsed = StringDecoder.decode(new byte[0], new byte[0]) + (currentTimeMillis3 - currentTimeMillis);
        return jSONObject2;
    }

    public static String prefixWithOaid(String str, boolean z) {
        return getOaidOrDefault(z) + str;
    }

    public static String getSafeOaid(boolean z) {
        if (z) {
            String storedValue = PrefStringStore.getInstance().getStoredValue();
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(storedValue)) {
                storedValue = StringDecoder.decode(new byte[0], new byte[0]);
            }
            return !storedValue.isEmpty() ? storedValue : AppConstants7.configString45;
        }
        return AppConstants7.configString45;
    }

    public static JSONObject buildDeviceInfoWithOptions(Context context, boolean z) {
        return buildDeviceInfo(context, z, true);
    }

    public static String getStoredOaid() {
        return ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[0], new byte[0]), null);
    }

    public static boolean isUnsetOaid() {
        return getOaidOrDefault(DebugConfig.isDebugEnabled()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static void setCacheEnabled(boolean z) {
        cacheEnabled = z;
    }

    public static int getNetworkType() {
        return !DebugConfig.isDebugEnabled() ? AppConstants7.configInt01 : FeatureCache.getInstance().getConfigIntValue();
    }

    public static JSONObject buildBasicDeviceInfo(Context context) {
        return buildDeviceInfoWithOptions(context, false);
    }

    public static String getEmptyOaid(boolean z) {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static String getOaid2(Context context) {
        if (FeatureCache.getInstance().isStoredOptIn()) {
            if (DebugConfig.isDebugEnabled()) {
                String stored = ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[0], new byte[0]), null);
                if (!TextUtils.isEmpty(stored)) {
                    return stored;
                }
            }
            return ComponentManager.Companion.getInstance().getDeviceService().getMdidInfo().getOaid();
        }
        return "";
    }

    public static JSONObject buildEncryptedDeviceInfo(Context context) {
        JSONObject buildBasicDeviceInfo = buildBasicDeviceInfo(context);
        try {
            if (buildBasicDeviceInfo.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                buildBasicDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), AESUtils.encrypt(buildBasicDeviceInfo.optString(StringDecoder.decode(new byte[0], new byte[0]), "")));
                buildBasicDeviceInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                return buildBasicDeviceInfo;
            }
            return buildBasicDeviceInfo;
        } catch (Exception unused) {
            return buildBasicDeviceInfo;
        }
    }

    public static String getSecureId() {
        return ComponentManager.Companion.getInstance().getAboutService().getSecureId();
    }

    public static String buildSignatureNow(int i, String str) {
        return getOaidOrDefault(DebugConfig.isDebugEnabled()) + str + StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + i + StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    public static void clearCache() {
        cachedOaid = "";
    }

    public static JSONObject buildWrappedDeviceInfo(Context context) {
        return buildWrappedDeviceInfoWith(context, true);
    }

    public static String getBrandType(boolean z) {
        String storedValue;
        if (z && !(storedValue = PrefStringStore.getInstance().getStoredValue()).isEmpty()) {
            return storedValue.contains(StringDecoder.decode(new byte[0], new byte[0])) ? StringDecoder.decode(new byte[0], new byte[0]) : storedValue.contains(StringDecoder.decode(new byte[0], new byte[0])) ? StringDecoder.decode(new byte[0], new byte[0]) : storedValue.contains(StringDecoder.decode(new byte[0], new byte[0])) ? StringDecoder.decode(new byte[0], new byte[0]) : AppConstants7.configString46;
        }
        return AppConstants7.configString46;
    }

    public static JSONObject buildWrappedDeviceInfoWith(Context context, boolean z) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), buildDeviceInfo(context, false, z));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }
}
