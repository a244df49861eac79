/*
 * Static helpers that read device, telephony, display, package and connectivity details through
 * Android system services, each returning a string, number or flag. Most catch failures and fall
 * back to "", null, 0, false or a decoded default, but several dereference the context or service
 * without checks and let exceptions escape. System service names, format strings and fallback
 * labels come from StringDecoder. Two pieces of process-wide state are kept: a one-time
 * large-screen result and a write-once cached id.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo3 {
    private static boolean screenChecked;
    private static boolean largeScreenCache;
    /**
     * True on API level 19 or higher.
     */
    public static final boolean supportsModernApi = Build.VERSION.SDK_INT >= 19;
    private static String cachedId;

    private static boolean isLargeScreen(Context context) {
        // Masks screenLayout with the size mask 15 and treats size classes 3 and above (large and
        // extra-large) as large.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    public static String getPhoneNumber(Context context) {
        // Returns "" for a null context; otherwise no exception is caught, and the telephony
        // call's own result, possibly null, is returned.
        return context != null ? ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getLine1Number() : "";
    }

    public static String getLocale(Context context) {
        Locale locale = Locale.getDefault();
        String simCountryIso = null;
        // Any Throwable from the telephony lookup is ignored so the locale fallback below still
        // runs.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                simCountryIso = tm.getSimCountryIso();
                if (simCountryIso != null && !simCountryIso.equals("")) {
                    Object[] formatArgs = new Object[2];
                    formatArgs[0] = locale.getLanguage().toLowerCase();
                    formatArgs[1] = simCountryIso.toLowerCase();
                    // Formats the lowercase default-locale language and lowercase SIM country, for
                    // example "en" and "gb" from language en and SIM "GB", into the decoded
                    // pattern.
                    simCountryIso = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatArgs);
                }
            }
        } catch (Throwable th) {
        }
        // With no usable SIM country, the same pattern is filled from the default locale instead,
        // e.g. "en" and "us" for en_US.
        if (simCountryIso == null || simCountryIso.equals("")) {
            Object[] defaultFormatArgs = new Object[2];
            defaultFormatArgs[0] = locale.getLanguage().toLowerCase();
            defaultFormatArgs[1] = locale.getCountry().toLowerCase();
            simCountryIso = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), defaultFormatArgs);
        }
        return simCountryIso == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : simCountryIso;
    }

    public static String getSimOperator4(Context context) {
        // Keeps this decoded default when the context is null or the telephony call throws.
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                simOperator = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            } catch (Throwable th) {
            }
        }
        return simOperator;
    }

    public static boolean isLargeScreenCached(Context context) {
        // Computed once per process; later calls return the first result whatever context they
        // pass, and nothing is synchronized.
        if (screenChecked) {
            return largeScreenCache;
        }
        screenChecked = true;
        boolean evaluated = isLargeScreen(context);
        largeScreenCache = evaluated;
        return evaluated;
    }

    public static String getAppVersionName(Context context) {
        String version = "";
        try {
            PackageManager manager = context.getPackageManager();
            // Returns "" when the package lookup fails, after printing the stack trace.
            version = manager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Joins width and height in pixels with a decoded separator; the context and window
        // service are used without null checks.
        return String.valueOf(screenWidth) + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenHeight;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info;
        boolean connected = false;
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Connected only when the service, the active network and its connected state are all
            // present; no active network counts as disconnected.
            if (!(manager == null || (info = manager.getActiveNetworkInfo()) == null || !info.isConnected())) {
                connected = true;
            }
            return connected;
        } catch (NoSuchFieldError error) {
            error.printStackTrace();
            return false;
        }
    }

    public static String getAndroidId(Context context) {
        // Null context yields null rather than "".
        return context != null ? Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
    }

    public static String getDeviceId2(Context context) {
        // No null or exception handling: a null context or missing service throws to the caller.
        return ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDeviceId();
    }

    public static String getCachedId(Context context) {
        // Returns "" until setCachedId stores a non-empty value.
        return TextUtils.isEmpty(cachedId) ? "" : cachedId;
    }

    public static void setCachedId(String id) {
        // Write-once: set("a") then set("b") keeps "a"; storing null or "" leaves it unset, so a
        // later call can still fill it.
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = id;
        }
    }

    public static String getMacAddress() {
        String macAddress = null;
        try {
            // Looks up the interface that owns the first address found by getLocalIpAddress; any
            // failure along the way, including a null address or interface, is caught and yields
            // null.
            byte[] mac = NetworkInterface.getByInetAddress(getLocalIpAddress()).getHardwareAddress();
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    buf.append(':');
                }
                // Masking with 255 turns a signed byte such as -1 into 255; single digits get a
                // leading zero, so bytes 0x0A and 0xFF become "0A:FF".
                String hex = Integer.toHexString(mac[i] & 255);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                buf.append(hex);
            }
            macAddress = buf.toString().toUpperCase();
        } catch (Exception e) {
        }
        return macAddress;
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info;
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!(manager == null || (info = manager.getActiveNetworkInfo()) == null || !info.isConnected())) {
                // Requires a connected active network of type TYPE_WIFI; any exception yields
                // false.
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int getAppVersionCode(Context context) {
        int version = 0;
        try {
            PackageManager manager = context.getPackageManager();
            // Returns 0 when the package lookup fails.
            version = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static InetAddress getLocalIpAddress() {
        InetAddress ip = null;
        try {
            // Picks the first address in interface order that is not loopback and whose host
            // string lacks a decoded substring; returns null if none qualifies.
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                Enumeration<InetAddress> en_ip = en_netInterface.nextElement().getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
                        break;
                    }
                    // Cleared each time so that leaving the inner loop without a match does not
                    // return a rejected address.
                    ip = null;
                }
                if (ip != null) {
                    return ip;
                }
            }
            return ip;
        } catch (SocketException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getNetworkType(Context context) {
        String netType = "";
        try {
            ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectManager.getActiveNetworkInfo();
            // Returns "" when there is no active network, and on an exception returns whatever
            // netType holds at that point.
            if (networkInfo == null) {
                return netType;
            }
            int nType = networkInfo.getType();
            // Type 1 matches TYPE_WIFI and type 0 TYPE_MOBILE; mobile subtypes fall into three
            // decoded buckets or a decoded default, and any other type gets one more decoded
            // label.
            if (nType == 1) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == 0) {
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return netType;
        } catch (Exception ex) {
            ex.printStackTrace();
            return netType;
        }
    }

    public static String getSimCountryCode(Context context) {
        String simCountryIso = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                simCountryIso = tm.getSimCountryIso();
            }
        } catch (Throwable th) {
        }
        // The SIM value is returned as the device reports it, while the fallback is the default
        // locale's country in lowercase, e.g. "us" for en_US.
        if (simCountryIso == null || simCountryIso.equals("")) {
            return Locale.getDefault().getCountry().toLowerCase();
        }
        return simCountryIso;
    }
}
