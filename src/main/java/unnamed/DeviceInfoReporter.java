/*
 * Assembles device, SDK and user metadata into org.json objects and wraps payloads under decoded
 * keys. buildDeviceInfo reads the AppComponent and UserService modules from ModuleManager and
 * fills one JSONObject with identifiers (passed through CryptoHelper or Convert), Build fields and
 * config values. attachDeviceInfo nests that object into a caller's payload and passes the result
 * through wrapObject. The getSdkMode* methods each return a decoded string picked by the
 * AppComponent mode, and every method measures its own run time and prints it only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter {

    public static final int DEFAULT_CODE = 0;
    @Deprecated
    public static final int LEGACY_DEFAULT_CODE = 0;

    /**
     * Picks one of four decoded strings by getMode(): 0, 2 and 3 each have a branch, and every
     * other value, including 1 or a negative one, takes the last branch. getMode() is called again
     * for each comparison, so a mode that changes mid-call could skip a branch.
     */
    public static String getSdkModeName() {
        // The start time is taken before the config lookup, so the elapsed value covers the module
        // fetch as well as the decode.
        long start = System.currentTimeMillis();
        AppComponent config = getSdkConfig();
        if (config.getMode() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            // The print runs only when elapsed exceeds the fixed constant; a call that takes, say,
            // 5 ms returns without printing anything.
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    // Collects device and SDK fields; each failure is printed and the partly filled object is returned.
    public static JSONObject buildDeviceInfo(Context context) {
        // Elapsed time for this method is measured across the whole collection, including every
        // nested try block.
        long start = System.currentTimeMillis();
        JSONObject info = new JSONObject();
        // Both modules are fetched before the context check, so a null context still triggers the
        // lookups but returns an empty object.
        AppComponent sdkConfig = ModuleManager.getModule(AppComponent.class);
        UserService userService = ModuleManager.getModule(UserService.class);
        if (context != null) {
            try {
                String imsi;
                // In development mode a fixed decoded value replaces the real identifier, so
                // neither stored nor device-read IDs are used.
                if (sdkConfig.isDevelopmentMode()) {
                    imsi = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // The stored ID wins; DeviceInfo is asked only when the stored value is null
                    // or empty, since TextUtils.isEmpty covers both.
                    imsi = sdkConfig.getStoredDeviceId();
                    if (TextUtils.isEmpty(imsi)) {
                        imsi = DeviceInfo.getDeviceIdentifier(context);
                    }
                }
                // This inner try keeps a failure in either transform from dropping the fields
                // added later in the method.
                try {
                    String deviceIdEncrypted;
                    if (!TextUtils.isEmpty(imsi)) {
                        // The same identifier is written twice, once through
                        // CryptoHelper.encryptString and once through Convert.encode, under two
                        // keys; an empty identifier stores "" under both keys instead of leaving
                        // them out.
                        deviceIdEncrypted = CryptoHelper.encryptString(imsi);
                    } else {
                        deviceIdEncrypted = "";
                    }
                    info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceIdEncrypted);
                    String androidIdEncrypted;
                    if (!TextUtils.isEmpty(imsi)) {
                        androidIdEncrypted = Convert.encode(imsi);
                    } else {
                        androidIdEncrypted = "";
                    }
                    info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidIdEncrypted);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The IMEI has its own try block: a read or encryption failure leaves its key
                // absent, while an empty IMEI stores "".
                try {
                    String imei = DeviceInfo.getImei(context);
                    String imeiEncrypted;
                    if (!TextUtils.isEmpty(imei)) {
                        imeiEncrypted = CryptoHelper.encryptString(imei);
                    } else {
                        imeiEncrypted = "";
                    }
                    info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imeiEncrypted);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A constant decoded key and value, so this entry does not depend on the device or
                // the config.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Config values are put as returned; where a getter returns a null object,
                // org.json's put removes the key rather than storing null.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getChannel());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getChannelCode());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getRegion());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getBuildNumber());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getSDKVersionCode());
                // The version name is read for the host app's own package, the same name written
                // again near the end of the object.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionName(context, context.getPackageName()));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getLocale());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getTimezone());
                // Unlike the IMEI, the MAC key is added only when a non-empty address exists, so
                // receivers must treat it as optional.
                try {
                    String mac = sdkConfig.getWifiMac();
                    if (!TextUtils.isEmpty(mac)) {
                        String encMac = CryptoHelper.encryptString(mac);
                        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encMac);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String agent = sdkConfig.getUserAgent();
                // The user agent is URL-encoded with a decoded charset name; an
                // UnsupportedEncodingException here jumps to the outer catch, so brand, model,
                // release, package and the remaining fields are then missing.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(agent) ? "" : URLEncoder.encode(agent, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Build fields come straight from the platform and need no context or config.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // getCustomId() is called twice, once for the check and once for the value, so the
                // key is written only when the first call returns a non-empty value.
                if (!TextUtils.isEmpty(sdkConfig.getCustomId())) {
                    info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getCustomId());
                }
                // The user ID is added only when the UserService module and its UserInfo both
                // exist; either missing skips the key silently.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getSessionId());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Mutates the caller's payload in place by adding the device object under a decoded key. The
     * payload must be non-null: a null payload throws NullPointerException at put, and that
     * exception is not among those caught.
     */
    public static JSONObject attachDeviceInfo(JSONObject payload, Context context) {
        long start = System.currentTimeMillis();
        try {
            JSONObject deviceInfo = buildDeviceInfo(context);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wrapping runs even when the put failed, so the caller still gets a wrapped payload, only
        // without device info.
        JSONObject result = wrapObject(payload);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same four-way selection by mode as getSdkModeName, returning a different set of decoded
     * strings.
     */
    public static String getSdkModeVersion() {
        long start = System.currentTimeMillis();
        AppComponent config = getSdkConfig();
        if (config.getMode() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Returns the JSONObject under a decoded key, or null when the payload is null, the key is
     * absent or its value is not a JSONObject, since optJSONObject returns null in those cases.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject payload) {
        long start = System.currentTimeMillis();
        JSONObject nested = payload == null ? null : payload.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nested;
    }

    /**
     * Mode 0, 2, 3 or any other value each yields its own decoded string, as in the other
     * getSdkMode* methods.
     */
    public static String getSdkModeChannel() {
        long start = System.currentTimeMillis();
        AppComponent config = getSdkConfig();
        if (config.getMode() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Follows the same branch layout as the other mode getters; only the decoded byte arrays
     * differ.
     */
    public static String getSdkModeToken() {
        long start = System.currentTimeMillis();
        AppComponent config = getSdkConfig();
        if (config.getMode() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 2) {
            String value = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 3) {
            String value = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Joins the three parts, then appends one of two decoded separators, a further decoded piece
     * and the current millisecond count. For prefix "a", mid "b" and suffix "c", the result is
     * "abc", then the chosen separator, the fixed piece and the clock digits. A null argument is
     * appended as the text "null" by StringBuilder.
     */
    public static String buildTimestampedId(String prefix, String mid, String suffix) {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(mid).append(suffix);
        // The marker is searched in the joined string, so a marker in any of the three arguments
        // selects the second separator.
        if (sb.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The clock is read again here rather than reusing start, so the suffix reflects when the
        // ID was finished.
        sb.append(System.currentTimeMillis());
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Selects a decoded string by mode with the same fall-through rule: anything other than 0, 2
     * or 3 uses the last branch.
     */
    public static String getSdkModeRegion() {
        long start = System.currentTimeMillis();
        AppComponent config = getSdkConfig();
        if (config.getMode() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * A single module lookup shared by the getSdkMode* methods; buildDeviceInfo and
     * getDeviceIdentifier call ModuleManager directly instead.
     */
    private static AppComponent getSdkConfig() {
        long start = System.currentTimeMillis();
        AppComponent module = ModuleManager.getModule(AppComponent.class);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return module;
    }

    /**
     * Returns a new object holding data under a decoded key. If put throws, the original data is
     * returned unwrapped, because the reassignment below runs only after a successful put. A null
     * data is not stored by org.json's put, so the caller gets an empty new object.
     */
    public static JSONObject wrapObject(JSONObject data) {
        long start = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            // Reassigning only after put succeeds is what makes the method fall back to the
            // unwrapped input on failure.
            data = result;
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Another mode-selected decoded string with the same four branches and the same timing print.
     */
    public static String getSdkModeSecret() {
        long start = System.currentTimeMillis();
        AppComponent config = getSdkConfig();
        if (config.getMode() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 2) {
            String value = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 3) {
            String value = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Unlike wrapObject, this always returns the new object, which stays empty if put fails or the
     * array is null.
     */
    public static JSONObject wrapArray(JSONArray array) {
        long start = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same stored-first, device-fallback order as buildDeviceInfo, but without the
     * development-mode override and with no encryption. When the stored ID is empty, whatever
     * DeviceInfo returns is passed back unchanged.
     */
    public static String getDeviceIdentifier(Context context) {
        long start = System.currentTimeMillis();
        AppComponent config = ModuleManager.getModule(AppComponent.class);
        String id = config.getStoredDeviceId();
        if (TextUtils.isEmpty(id)) {
            id = DeviceInfo.getDeviceIdentifier(context);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * The last of the mode getters; like the others, it calls getMode() once per comparison until
     * a branch matches.
     */
    public static String getSdkModeAgent() {
        long start = System.currentTimeMillis();
        AppComponent config = getSdkConfig();
        if (config.getMode() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 2) {
            String value = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 3) {
            String value = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }
}
