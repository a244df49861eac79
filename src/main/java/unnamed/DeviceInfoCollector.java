/*
 * Assembles the JSON description of the device and app that goes out with requests, and builds the
 * prefixed, time-stamped strings used as signatures and keys. buildDeviceInfo fills a fresh
 * JSONObject on each call. After setCacheEnabled(true), it hands off to buildDeviceInfoCached
 * instead, which keeps one shared JSONObject: fixed fields are filled on first use, and per-call
 * fields are removed and put again each time. Both paths end by putting the current wall-clock
 * time and a lowercase MD5 hex digest of a string that holds configString42, the device id when
 * requested, and that same time. The signature helpers join a prefix from getOaidOrDefault,
 * getBrandType or getEmptyOaid with caller text, a flag that is 1 outside debug, a literal 0 and
 * the current time. getDeviceId and getOaid2 return an empty string unless FeatureCache reports
 * the stored opt-in.
 */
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
    /**
     * Read on every buildDeviceInfo call; it is false until setCacheEnabled changes it, so the
     * uncached path is the default.
     */
    private static boolean cacheEnabled = false;
    /**
     * Shared between calls and touched only inside the synchronized buildDeviceInfoCached. Callers
     * normally get a copy parsed from its text; the shared object itself is returned only if that
     * parse throws.
     */
    private static JSONObject cachedInfo;
    /**
     * Encoded device id from encodeDeviceId, reused while non-empty; clearCache sets it to an
     * empty string so the next cached call encodes again.
     */
    private static String cachedOaid;
    private static StringBuilder sharedBuilder;

    /**
     * withPlainDeviceId adds the raw id only when withDeviceId is also true, while withDeviceId
     * alone adds the encoded id and puts the id into the digest input. A null context returns an
     * empty object. A JSONException stops filling part way, and the partly filled object is still
     * returned.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean withPlainDeviceId, boolean withDeviceId) {
        if (cacheEnabled) {
            return buildDeviceInfoCached(context, withPlainDeviceId, withDeviceId);
        }
        // Despite its name, this holds the monotonic elapsedRealtime value, not wall time.
        long currentTimeMillis = SystemClock.elapsedRealtime();
        JSONObject info = new JSONObject();
        if (context != null) {
            try {
                // This is the class's own config int from getNetworkType(), not the
                // DeviceInfo3.getNetworkType(context) value put further down.
                info.put(StringDecoder.decode(new byte[0], new byte[0]), getNetworkType());
                if (withPlainDeviceId && withDeviceId) {
                    info.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceId(context));
                }
                if (withDeviceId) {
                    try {
                        // If the device service or the encoding throws, the same key gets the raw
                        // id instead, so the key still gets a value whenever withDeviceId is true.
                        info.put(StringDecoder.decode(new byte[0], new byte[0]), ComponentManager.Companion.getInstance().getDeviceService().encodeDeviceId(getDeviceId(context)));
                    } catch (Exception unused) {
                        info.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceId(context));
                    }
                }
                info.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MODEL);
                info.put(StringDecoder.decode(new byte[0], new byte[0]), AppUtils4.getVersionCode(context, context.getPackageName()));
                info.put(StringDecoder.decode(new byte[0], new byte[0]), AppUtils4.getVersionName(context, context.getPackageName()));
                info.put(StringDecoder.decode(new byte[0], new byte[0]), ChannelUtils.getChannel(context));
                info.put(StringDecoder.decode(new byte[0], new byte[0]), ComponentManager.Companion.getInstance().getAboutService().getClientId());
                info.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.SDK_INT);
                info.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.RELEASE);
                // These four entries are fixed at -1, and the cached path puts the same four, so
                // both paths produce the same fields.
                info.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                info.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                info.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                info.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                info.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                info.put(StringDecoder.decode(new byte[0], new byte[0]), AppConstants7.configString42);
                info.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.getTimeZoneName());
                info.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.getTimeZoneId());
                info.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.getScreenSize(context));
                info.put(StringDecoder.decode(new byte[0], new byte[0]), getSecureId());
                info.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.getNetworkType(context));
                info.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MANUFACTURER);
                info.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.getCachedId(context));
                // Each identifier is written only when the bean's field is non-null. The first one
                // writes getOaid2 rather than the bean value, so it can be a debug override or an
                // empty string when the opt-in is off.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceService().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        info.put(StringDecoder.decode(new byte[0], new byte[0]), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        info.put(StringDecoder.decode(new byte[0], new byte[0]), mdidInfo.getCdid());
                    }
                }
                // Display info is read from the application's resources, not from the context
                // passed in.
                info.put(StringDecoder.decode(new byte[0], new byte[0]), DisplayInfoProvider.getInstance().getDisplayInfo(ApplicationHolder.getApplication().getResources()));
                // One wall-clock value feeds both the timestamp field and the digest input, so the
                // two always agree.
                long timestamp = System.currentTimeMillis();
                info.put(StringDecoder.decode(new byte[0], new byte[0]), timestamp);
                // MD5 signature over the collected values and the timestamp
                StringBuilder sb = new StringBuilder();
                // The order of the parts fixes the digest: a segment, configString42, a segment,
                // the id when withDeviceId, a segment, the timestamp, then two more segments.
                // Example: if withDeviceId is true but getDeviceId returns an empty string, the
                // input and digest match the withDeviceId-false case for the same timestamp.
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(AppConstants7.configString42);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                if (withDeviceId) {
                    sb.append(getDeviceId(context));
                }
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(timestamp);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                info.put(StringDecoder.decode(new byte[0], new byte[0]), Md5Utils.md5Hex(sb.toString()).toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String decode = StringDecoder.decode(new byte[0], new byte[0]);
        String decode2 = StringDecoder.decode(new byte[0], new byte[0]);
        String elapsed = StringDecoder.decode(new byte[0], new byte[0]) + (SystemClock.elapsedRealtime() - currentTimeMillis);
        return info;
    }

    /**
     * Null input is returned as null, and a string that already contains the marker comes back
     * unchanged, so a second call never appends a second timestamp. Otherwise the marker and the
     * current millis are appended.
     */
    public static String appendTimestamp(String str) {
        if (str == null || str.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            return str;
        }
        return str + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    /**
     * Nests payload under a third key beside a field fixed at 0 and a flag that is 0 in debug and
     * 1 otherwise. If building the wrapper throws, the bare payload is returned, so callers can
     * receive either shape.
     */
    public static JSONObject wrapPayload(JSONObject payload, boolean debug) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[0], new byte[0]), 0);
            wrapper.put(StringDecoder.decode(new byte[0], new byte[0]), debug ? 0 : 1);
            wrapper.put(StringDecoder.decode(new byte[0], new byte[0]), payload);
            return wrapper;
        } catch (Exception e) {
            e.printStackTrace();
            return payload;
        }
    }

    /**
     * Prefix comes from getBrandType, so in debug it depends on which substring the stored
     * preference contains.
     */
    public static String buildSignature(int i, String str, boolean debug) {
        return buildRawSignature(i, str, getBrandType(debug), debug);
    }

    /**
     * getEmptyOaid ignores its flag, so the prefix here is the same in debug and release; only the
     * flag segment inside buildRawSignature changes.
     */
    public static String buildSignedKey(int i, String str, boolean debug) {
        return buildRawSignature(i, str, getEmptyOaid(debug), debug);
    }

    /**
     * True when getOaidOrDefault, for the current debug state, equals a fixed decoded constant.
     * isNullIdCached and isUnsetOaid have the same body.
     */
    public static boolean isNullId() {
        return getOaidOrDefault(DebugConfig.isDebugEnabled()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Watch the argument order: the output starts with str, then str3, then str2. The flag is 1
     * when debug is false. Example: buildSignatureWithPrefix(a, b, d) passes the default prefix as
     * str, a as str2 and b as str3, so the output begins prefix + b + a.
     */
    public static String buildSignString(String str, String str2, String str3, boolean debug) {
        return str + str3 + str2 + StringDecoder.decode(new byte[0], new byte[0]) + (!debug ? 1 : 0) + StringDecoder.decode(new byte[0], new byte[0]) + "0" + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    /**
     * Returns an empty string unless the stored opt-in is set. In debug, a non-empty value from
     * ExternalKeyValueStore takes precedence; otherwise DeviceInfo2.getComponentId supplies the
     * id.
     */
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

    /**
     * Same layout and fallback as wrapPayload, built with JsonBuilder instead of JSONObject.
     */
    public static JsonBuilder wrapPayloadWithCode(JsonBuilder payload, boolean debug) {
        JsonBuilder wrapper = new JsonBuilder();
        try {
            wrapper.putInt(StringDecoder.decode(new byte[0], new byte[0]), 0);
            wrapper.putInt(StringDecoder.decode(new byte[0], new byte[0]), debug ? 0 : 1);
            wrapper.putObject(StringDecoder.decode(new byte[0], new byte[0]), payload);
            return wrapper;
        } catch (Exception e) {
            e.printStackTrace();
            return payload;
        }
    }

    /**
     * Release builds always return configString45 and ignore the stored preference. In debug, a
     * non-empty stored value wins; an empty one falls back to a decoded constant, not
     * configString45.
     */
    public static String getOaidOrDefault(boolean debug) {
        if (debug) {
            String storedValue = PrefStringStore.getInstance().getStoredValue();
            return !storedValue.isEmpty() ? storedValue : StringDecoder.decode(new byte[0], new byte[0]);
        }
        return AppConstants7.configString45;
    }

    public static boolean isNullIdCached() {
        return getOaidOrDefault(DebugConfig.isDebugEnabled()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static String buildSignatureWithPrefix(String str, String str2, boolean debug) {
        return buildSignString(getOaidOrDefault(debug), str, str2, debug);
    }

    /**
     * Same as buildSignature, but the prefix is getOaidOrDefault.
     */
    public static String buildSignatureWithCode(int i, String str, boolean debug) {
        return buildRawSignature(i, str, getOaidOrDefault(debug), debug);
    }

    /**
     * Layout: str2 + str, two segments, the code i, a segment, then 1 outside debug or 0 in debug,
     * a segment, a literal 0, a segment, and the current millis. Example: debug false with i = 3
     * puts 3, then 1, then 0 before the time. Because of the time, two calls rarely produce equal
     * strings.
     */
    public static String buildRawSignature(int i, String str, String str2, boolean debug) {
        return str2 + str + StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + i + StringDecoder.decode(new byte[0], new byte[0]) + (!debug ? 1 : 0) + StringDecoder.decode(new byte[0], new byte[0]) + "0" + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    /**
     * Synchronized on the class, so concurrent callers cannot interleave edits to cachedInfo and
     * cachedOaid. A null context skips every update, and a copy of whatever is cached is returned.
     */
    public static synchronized JSONObject buildDeviceInfoCached(Context context, boolean withPlainDeviceId, boolean withDeviceId) {
        long currentTimeMillis = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // Values that do not change are collected once and kept
                if (cachedInfo == null) {
                    cachedInfo = new JSONObject();
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getNetworkType());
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
                // Removing before the conditional put stops a raw id left by an earlier call from
                // appearing when this call's flags exclude it.
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                if (withPlainDeviceId && withDeviceId) {
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceId(context));
                }
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                if (withDeviceId) {
                    String deviceId = getDeviceId(context);
                    // Encodes only when nothing is cached and the id is non-empty. Once set, the
                    // cached value is reused even if getDeviceId later changes, until clearCache
                    // runs.
                    if (TextUtils.isEmpty(cachedOaid) && !TextUtils.isEmpty(deviceId)) {
                        cachedOaid = ComponentManager.Companion.getInstance().getDeviceService().encodeDeviceId(deviceId);
                    }
                    try {
                        cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), cachedOaid);
                    } catch (Exception unused) {
                        cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), deviceId);
                    }
                }
                // Client id and secure id are fetched only while their cached field is empty, so
                // the first non-empty value is kept for later calls.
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
                // Unlike the fields above, these two keys are not removed first, so values put
                // earlier remain when the bean or its fields are null on a later call.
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
                long timestamp = System.currentTimeMillis();
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                // The timestamp and digest are replaced on every call, so each result carries a
                // fresh time even when every other field comes from the cache.
                cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), timestamp);
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[0], new byte[0]) + AppConstants7.configString42 + StringDecoder.decode(new byte[0], new byte[0]));
                if (withDeviceId) {
                    sb.append(getDeviceId(context));
                }
                sb.append(StringDecoder.decode(new byte[0], new byte[0])).append(timestamp).append(StringDecoder.decode(new byte[0], new byte[0]));
                cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Md5Utils.md5Hex(sb.toString()).toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The copy is parsed from the cached text, so callers can change the result without
        // touching the cache. If the cache is still null, an empty object is returned.
        long currentTimeMillis3 = SystemClock.elapsedRealtime();
        JSONObject copy;
        try {
            copy = cachedInfo == null ? new JSONObject() : new JSONObject(cachedInfo.toString());
        } catch (JSONException unused2) {
            return cachedInfo;
        }
        String decode = StringDecoder.decode(new byte[0], new byte[0]);
        String decode2 = StringDecoder.decode(new byte[0], new byte[0]);
        String elapsed = StringDecoder.decode(new byte[0], new byte[0]) + (currentTimeMillis3 - currentTimeMillis);
        return copy;
    }

    /**
     * Plain concatenation: the default prefix for the given debug state, then str.
     */
    public static String prefixWithOaid(String str, boolean debug) {
        return getOaidOrDefault(debug) + str;
    }

    /**
     * In debug, a stored value equal to one constant is swapped for another, and an empty result
     * falls back to configString45. In that case it differs from getOaidOrDefault, which falls
     * back to a decoded constant.
     */
    public static String getSafeOaid(boolean debug) {
        if (debug) {
            String storedValue = PrefStringStore.getInstance().getStoredValue();
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(storedValue)) {
                storedValue = StringDecoder.decode(new byte[0], new byte[0]);
            }
            return !storedValue.isEmpty() ? storedValue : AppConstants7.configString45;
        }
        return AppConstants7.configString45;
    }

    /**
     * Always requests the encoded device id; only the raw-id flag is left to the caller.
     */
    public static JSONObject buildDeviceInfoWithOptions(Context context, boolean withPlainDeviceId) {
        return buildDeviceInfo(context, withPlainDeviceId, true);
    }

    /**
     * Returns null when the external store has no entry, because null is the default passed to
     * get.
     */
    public static String getStoredOaid() {
        return ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[0], new byte[0]), null);
    }

    public static boolean isUnsetOaid() {
        return getOaidOrDefault(DebugConfig.isDebugEnabled()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Not synchronized; buildDeviceInfo reads the flag on each call, so the change applies from
     * the next call.
     */
    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /**
     * Release builds use the constant configInt01; debug builds use the value held by
     * FeatureCache.
     */
    public static int getNetworkType() {
        return !DebugConfig.isDebugEnabled() ? AppConstants7.configInt01 : FeatureCache.getInstance().getConfigIntValue();
    }

    /**
     * Resolves to buildDeviceInfo(context, false, true): the encoded id is included and the raw id
     * is not.
     */
    public static JSONObject buildBasicDeviceInfo(Context context) {
        return buildDeviceInfoWithOptions(context, false);
    }

    /**
     * Returns the same decoded constant whatever the flag.
     */
    public static String getEmptyOaid(boolean debug) {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Gated like getDeviceId and with the same debug override, but falls back to the OAID from
     * getMdidInfo. buildDeviceInfo calls it only after checking that this value is non-null.
     */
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

    /**
     * When the source key is present, its string is AES-encrypted under another key and a key is
     * then removed. Any exception returns the object as it stands, which may be partly changed.
     */
    public static JSONObject buildEncryptedDeviceInfo(Context context) {
        JSONObject info = buildBasicDeviceInfo(context);
        try {
            if (info.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                info.put(StringDecoder.decode(new byte[0], new byte[0]), AESUtils.encrypt(info.optString(StringDecoder.decode(new byte[0], new byte[0]), "")));
                info.remove(StringDecoder.decode(new byte[0], new byte[0]));
                return info;
            }
            return info;
        } catch (Exception unused) {
            return info;
        }
    }

    public static String getSecureId() {
        return ComponentManager.Companion.getInstance().getAboutService().getSecureId();
    }

    /**
     * The prefix follows the global debug state. Unlike buildRawSignature, it has no debug flag or
     * literal 0: only str, the code i and the current millis between segments.
     */
    public static String buildSignatureNow(int i, String str) {
        return getOaidOrDefault(DebugConfig.isDebugEnabled()) + str + StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + i + StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    /**
     * Only the encoded id is reset; cachedInfo keeps its fields, including client id and secure
     * id.
     */
    public static void clearCache() {
        cachedOaid = "";
    }

    public static JSONObject buildWrappedDeviceInfo(Context context) {
        return buildWrappedDeviceInfoWith(context, true);
    }

    /**
     * In debug, the stored value is tested for three substrings in order, and the first match
     * picks its mapped constant. No match, an empty value or release mode gives configString46.
     */
    public static String getBrandType(boolean debug) {
        String storedValue;
        if (debug && !(storedValue = PrefStringStore.getInstance().getStoredValue()).isEmpty()) {
            return storedValue.contains(StringDecoder.decode(new byte[0], new byte[0])) ? StringDecoder.decode(new byte[0], new byte[0]) : storedValue.contains(StringDecoder.decode(new byte[0], new byte[0])) ? StringDecoder.decode(new byte[0], new byte[0]) : storedValue.contains(StringDecoder.decode(new byte[0], new byte[0])) ? StringDecoder.decode(new byte[0], new byte[0]) : AppConstants7.configString46;
        }
        return AppConstants7.configString46;
    }

    /**
     * The raw id is never included here, because withPlainDeviceId is always false. If the put
     * throws, an empty wrapper is returned.
     */
    public static JSONObject buildWrappedDeviceInfoWith(Context context, boolean withDeviceId) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[0], new byte[0]), buildDeviceInfo(context, false, withDeviceId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }
}
