/*
 * Gathers device, SIM, network, screen, install and settings facts through static methods that
 * mostly take a Context and turn failures into a default such as "", null, false or 0 instead of
 * throwing. Several results are kept in static fields after the first usable read (Android ID,
 * IMEI, MAC address, location, first install time, screen size class, user agents), so later calls
 * return the kept value without querying the platform again. getDeviceIdentifier layers a
 * module-supplied custom ID, debug-only lookups through ValueCache, and finally the Android ID
 * read by getAndroidId, with both methods sharing the androidId cache. initUserAgent must run
 * before getHttpAgent or getWebUserAgent can return anything but null, because only its background
 * task or the two setters fill those fields. Every method records its start time and, before each
 * return, prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Evaluated once when the class is initialised, from the running platform's SDK level, not the
     * app's target level.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Null means no IMEI has been kept yet; getImei stores an empty string on newer platforms, so
     * "" here is a kept answer, not a missing one.
     */
    private static String imei = null;
    /**
     * Filled only by setWebUserAgent, which the task started by initUserAgent calls.
     */
    private static String webUserAgent;
    /**
     * Filled only by setHttpAgent; stays null until that task or an outside caller stores a value.
     */
    private static String httpAgent;
    /**
     * Shared by getAndroidId and getDeviceIdentifier; null means not read yet, so a null read is
     * retried on the next call.
     */
    private static String androidId;
    /**
     * Set once initUserAgent has handed its task off, so a second call does not schedule another.
     */
    private static boolean userAgentRequested;
    /**
     * Holds {longitude, latitude} once getLocation finds a location; after that it is returned
     * without querying providers again.
     */
    private static double[] lastLocation;
    /**
     * Kept by getMacAddress whenever a lookup yields non-null, including an empty string from the
     * interface path.
     */
    private static String macAddress = null;
    /**
     * Zero means not yet read, so a failed lookup that stores 0 is retried next time.
     */
    private static long firstInstallTime;
    /**
     * Set before the size class is computed, so isLargeScreenDevice runs isLargeScreen at most
     * once.
     */
    private static boolean largeScreenChecked;
    private static boolean isLargeScreen;

    // Walks the interfaces up to the named one; running past the last one throws and yields "".
    private static String getMacFromNetworkInterface() {
        long startTime = System.currentTimeMillis();
        // Two labelled blocks give three exits: leaving notFound or noAddress both return "",
        // while the normal path returns the built string from inside the blocks.
        notFound: {
            noAddress: {
                String mac;
                try {
                    Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                    NetworkInterface networkInterface;
                    do {
                        // A null element also leaves through notFound with "", the same result as
                        // a thrown end-of-enumeration.
                        networkInterface = networkInterfaces.nextElement();
                        if (networkInterface == null) {
                            break notFound;
                        }
                    } while (!networkInterface.getName()
                            .equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                    // An interface that matches the name but has no hardware address leaves
                    // through noAddress, again yielding "".
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        break noAddress;
                    }
                    StringBuilder builder = new StringBuilder();
                    // Each byte is boxed and formatted with the decoded pattern, so an address of
                    // six bytes produces six formatted pieces in order.
                    for (byte part : hardwareAddress) {
                        Byte boxedPart = part;
                        builder.append(String.format(StringDecoder.decode(new byte[]{},
                                new byte[]{}), boxedPart));
                    }
                    // Drops the trailing separator.
                    if (!TextUtils.isEmpty(builder)) {
                        // Runs only when something was appended, so a zero-length address yields
                        // "" instead of an index of -1.
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    mac = builder.toString();
                } catch (Exception e) {
                    // Any exception in the lookup, including the one raised after the last
                    // interface, is printed and routed to the notFound exit.
                    e.printStackTrace();
                    break notFound;
                }
                // The elapsed-time check prints the time with a decoded suffix only above its
                // fixed threshold; every return in the class repeats this pattern and it never
                // changes the result.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174043386L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return mac;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Result order: the cached value if non-null, "" when the module disables the Android ID,
     * otherwise the secure setting read through the context.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        String cached = androidId;
        if (cached != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // A missing module counts as not disabled, so the setting is still read.
        AppComponent component = ModuleManager.getModule(AppComponent.class);
        if (component != null && component.isAndroidIdDisabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // This empty result is not stored, so re-enabling the feature later lets a new call
            // read the real value.
            return "";
        }
        String id = null;
        // With a null context nothing is read or cached and null comes back, so a later call with
        // a context still reads the setting.
        if (context != null) {
            id = Settings.Secure.getString(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Stored even when the read gives null, which leaves the cache unset and lets the next
            // call try again.
            androidId = id;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Tries, in order, a module-supplied custom ID, then (in debug builds only) the clipboard and
     * provider sources and the ValueCache value, then the shared Android ID cache, and finally
     * getAndroidId.
     */
    public static String getDeviceIdentifier(Context context) {
        long startTime = System.currentTimeMillis();
        AppComponent component = ModuleManager.getModule(AppComponent.class);
        if (component != null) {
            String customId = component.getCustomDeviceId();
            // A non-empty custom ID wins outright and is not written to any cache, so changing it
            // in the module takes effect on the next call.
            if (!TextUtils.isEmpty(customId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174043386L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return customId;
            }
        }
        // Only debug builds consult the external sources keyed by getIdentifierKey; release builds
        // go straight to the Android ID.
        if (component != null && component.isDebug()) {
            String sourceId = getIdentifierFromSources(context, component.getIdentifierKey());
            if (!TextUtils.isEmpty(sourceId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174043386L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return sourceId;
            }
            // Reached only when neither the clipboard nor the provider gave a value for the same
            // key.
            String cachedValue = ValueCache.getOrFetchValue(context, component.getIdentifierKey());
            if (!TextUtils.isEmpty(cachedValue)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174043386L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return cachedValue;
            }
        }
        // Any value cached earlier by getAndroidId is returned here without repeating the disabled
        // check that follows.
        String cached = androidId;
        if (cached != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // With the Android ID disabled and nothing cached, "" is returned before getAndroidId is
        // asked.
        if (component != null && component.isAndroidIdDisabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // getAndroidId already caches whatever it reads when given a context; this call re-stores
        // only non-empty IDs.
        String id = getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            androidId = id;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        String cached = imei;
        if (cached != null) {
            // Logs the cached value only when it is non-empty, so a kept "" returns silently.
            if (!TextUtils.isEmpty(cached)) {
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + imei);
            }
            String result = imei;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String deviceImei = null;
        AppComponent component = ModuleManager.getModule(AppComponent.class);
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 29 the device ID is not read; the empty string is logged as a warning and then
        // cached, so later calls return "" at once.
        if (sdkInt >= 29) {
            DebugLog.logWarning(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            deviceImei = "";
        } else if (!component.isImeiDisabled() && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{})) == 0) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // API 26 and above uses getImei; older levels fall back to getDeviceId.
            deviceImei = sdkInt >= 26 ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            if (deviceImei == null) {
                imei = "";
                DebugLog.logWarning(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                // Logs the ID that was read; the assignment below caches it.
                DebugLog.logInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceImei);
            }
        } else {
            // When the module disables IMEI or the permission is missing, deviceImei stays null,
            // so nothing is cached and the next call checks again.
            DebugLog.logWarning(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        imei = deviceImei;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceImei;
    }

    // Inverts the flag unless the last character of the application value is odd.
    public static boolean checkLastCharParity(boolean flag) {
        long startTime = System.currentTimeMillis();
        // The device ID tested below comes from DeviceInfoCollector, and only when the module
        // supplies an application.
        Application application = ModuleManager.getModule(AppComponent.class).getApplication();
        String value;
        if (application == null) {
            value = "";
        } else {
            value = DeviceInfoCollector.getDeviceId(application);
        }
        // A missing application or empty ID returns false no matter which flag was passed in.
        if (TextUtils.isEmpty(value)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Characters compare by their UTF-16 code: '7' is 55, odd, so the flag is returned
        // unchanged; '4' is 52, even, so the flag is flipped; 'a' is 97 and counts as odd.
        char lastChar = value.charAt(value.length() - 1);
        if (lastChar % 2 != 1) {
            flag ^= true;
        }
        // Logs the character that decided the outcome.
        DebugLog.logDebugLong(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar
                + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Passing true makes the result true for an odd last character and false for an even one or an
     * empty ID.
     */
    public static boolean checkLastCharParityDefault() {
        long startTime = System.currentTimeMillis();
        boolean result = checkLastCharParity(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSimOperator2(Context context) {
        long startTime = System.currentTimeMillis();
        // Starts from a decoded default that is returned for a null context or when the telephony
        // call throws.
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                // Whatever getSimOperator returns, including an empty string, replaces the
                // default.
                operator = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}))).getSimOperator();
            } catch (Throwable e) {}
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return operator;
    }

    /**
     * Returns the SIM country ISO code, or the default locale's country in lower case when the SIM
     * gives null or "".
     */
    public static String getCountryCode(Context context) {
        long startTime = System.currentTimeMillis();
        String country = null;
        try {
            // A null context throws here; the catch swallows it and the locale fallback below
            // still supplies a result.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                country = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable e) {}
        if (country == null || country.equals("")) {
            // Example: no SIM country and a default locale of en_US give "us".
            country = Locale.getDefault().getCountry().toLowerCase();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return country;
    }

    // Returns {longitude, latitude} of the most accurate last known location.
    public static double[] getLocation(Context context) {
        long startTime = System.currentTimeMillis();
        // Once a location has been found it is returned for every later call, even if the device
        // has moved.
        double[] cached = lastLocation;
        if (cached != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // On API 23 and above, null is returned unless at least one of the two location
        // permissions is granted; older levels skip the check.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{})) != 0 && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Location switched off gives null without asking any provider, and null is never cached.
        if (!isLocationEnabled(context)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location bestLocation = null;
        // Only enabled providers are asked; a provider with no last fix is skipped.
        for (String provider : locationManager.getProviders(true)) {
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            if (lastKnownLocation == null
                    || bestLocation != null && !(lastKnownLocation.getAccuracy() < bestLocation.getAccuracy())) {
                continue;
            }
            bestLocation = lastKnownLocation;
        }
        if (bestLocation != null) {
            // The same array instance is cached and returned, so a caller writing into it alters
            // what later calls receive.
            double[] coordinates = lastLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return coordinates;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No provider had a fix, so null is returned and the next call searches again.
        return null;
    }

    /**
     * Builds a language-and-country string from the default locale's language and the SIM country,
     * falling back to the locale's own country.
     */
    public static String getLocaleInfo(Context context) {
        long startTime = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String info = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                info = telephonyManager.getSimCountryIso();
                // An empty or null SIM country skips formatting and leaves the fallback below to
                // build the string.
                if (info != null && !info.equals("")) {
                    info = String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), locale.getLanguage().toLowerCase(),
                            info.toLowerCase());
                }
            }
        } catch (Throwable e) {}
        if (info == null || info.equals("")) {
            // Used when there is no telephony manager, the SIM country is missing, or the
            // telephony lookup threw, including for a null context.
            info = String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase());
        }
        if (info == null) {
            info = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Picks the lookup by platform level: below 23 the Wi-Fi connection info, exactly 23 the first
     * line of a shell command, and 24 or above the network interface scan.
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        String cached = macAddress;
        if (cached != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        String mac;
        if (sdkInt < 23) {
            mac = getWifiMacAddress(context);
        } else if (sdkInt < 24) {
            mac = execShellLine();
        } else {
            mac = getMacFromNetworkInterface();
        }
        // Only non-null results are kept: an empty string from the interface scan is cached, while
        // null from the Wi-Fi or shell paths leaves the cache empty for a retry.
        if (mac != null) {
            macAddress = mac;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            // Any failure, including a missing package, returns 0.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String versionName;
        try {
            // A failed lookup returns "" in place of a name.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Maps the active connection to one of several decoded labels; returns "" when there is no
     * active connection or the lookup fails before a label is set.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String type = "";
        noNetwork: {
            try {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                        .getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    // With no active connection the noNetwork exit returns "".
                    break noNetwork;
                }
                // Connection type 1 gets a single label; type 0 is split further by subtype below,
                // and any other type gets its own label.
                if (activeNetworkInfo.getType() == 1) {
                    type = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (activeNetworkInfo.getType() == 0) {
                    // Subtypes 1 and 2 share one label, 3 to 12 plus 14, 15 and 17 share another,
                    // 13 has its own, and any other value falls to the default label.
                    switch (activeNetworkInfo.getSubtype()) {
                        case 1:
                        case 2:
                            type = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            type = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            break;
                        case 13:
                            type = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            break;
                        default:
                            type = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            break;
                    }
                } else {
                    type = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            } catch (Exception e) {}
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Null until initUserAgent's task or setHttpAgent has stored a value.
     */
    public static String getHttpAgent() {
        long startTime = System.currentTimeMillis();
        String agent = httpAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agent;
    }

    /**
     * Null until initUserAgent's task or setWebUserAgent has stored a value; no WebView lookup
     * happens here.
     */
    public static String getWebUserAgent() {
        long startTime = System.currentTimeMillis();
        String agent = webUserAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agent;
    }

    private static boolean isLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        // The low four bits of screenLayout hold the platform's size class; values of 3 and above
        // count as large.
        boolean large = (context.getResources().getConfiguration().screenLayout & 0xf) >= 3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }

    // Computes the screen size class once and reuses it afterwards.
    public static boolean isLargeScreenDevice(Context context) {
        long startTime = System.currentTimeMillis();
        if (largeScreenChecked) {
            boolean cached = isLargeScreen;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043385L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        largeScreenChecked = true;
        boolean large = isLargeScreen = isLargeScreen(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }

    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        long cached = firstInstallTime;
        long installTime = 0L;
        // A positive cached time is returned directly; 0 falls through to the package lookup.
        if (cached > 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // When the package cannot be found, installTime stays 0 and that 0 is stored, so the
            // next call tries again.
            installTime = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = installTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installTime;
    }

    /**
     * True only for an active network that is connected and of type 1; a null context or any
     * exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == 1) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return connected;
    }

    /**
     * True for any connected active network regardless of type; a null context or exception gives
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return connected;
    }

    /**
     * Reports enabled when either of the two decoded providers is on; a caller holding no manager
     * here is not caught.
     */
    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean firstProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        boolean secondProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = firstProviderEnabled || secondProviderEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        // Fills the metrics from the default display of the window service; the width is in pixels
        // for the current orientation.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return widthPixels;
    }

    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        // Same display query as getScreenWidth, reading the height instead.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    public static String getScreenSize(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        // Joins width, a decoded separator and height, so a 1080 by 2340 display gives 1080, the
        // separator, then 2340.
        String size = widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{})
                + heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Gated on the app's targetSdkVersion rather than the device's SDK level: a target of 29 or
     * above only logs a warning and returns the decoded fallback.
     */
    public static String getImsi(Context context) {
        long startTime = System.currentTimeMillis();
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            DebugLog.logWarning(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{})) == 0) {
            // With the permission granted, the subscriber ID is returned as the platform gives it,
            // which may be null.
            String subscriberId = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSubscriberId();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return subscriberId;
        }
        // Reached when the target level blocks the read or the permission check fails.
        String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    // Treats a failing SIM check as ready.
    public static boolean isSimReady() {
        long startTime = System.currentTimeMillis();
        boolean simCardReady;
        try {
            // The SIM state comes from the utilcode PhoneUtils helper.
            simCardReady = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCardReady;
    }

    /**
     * Reads an integer secure setting with a default of 0; any non-zero value means enabled, and
     * any thrown error returns false.
     */
    public static boolean isAdbEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled = false;
        int setting;
        try {
            setting = Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0);
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (setting != 0) {
            enabled = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Same pattern as isAdbEnabled on a different decoded setting: non-zero is true, missing is 0,
     * and failure is false.
     */
    public static boolean isDevelopmentSettingsEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled = false;
        int setting;
        try {
            setting = Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (setting != 0) {
            enabled = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Below API 19 the answer is always true; from 19 the result is true only when the operation
     * check returns 0, which is AppOpsManager.MODE_ALLOWED.
     */
    public static boolean isAppOpsAllowed(Context context) {
        long startTime = System.currentTimeMillis();
        int sdkInt = Build.VERSION.SDK_INT;
        boolean allowed = true;
        if (sdkInt >= 19) {
            int mode;
            try {
                ApplicationInfo applicationInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{},
                        new byte[]{}), applicationInfo.uid,
                        applicationInfo.packageName);
                // Only this second check's mode decides the result.
                mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{},
                        new byte[]{}), applicationInfo.uid,
                        applicationInfo.packageName);
            } catch (Exception e) {
                // A missing package or other failure is printed and reported as not allowed.
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174043386L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            if (mode != 0) {
                allowed = false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return allowed;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the first non-empty value for the key, trying the clipboard before the content
     * provider, and "" when both are empty.
     */
    public static String getIdentifierFromSources(Context context, String key) {
        long startTime = System.currentTimeMillis();
        String clipboardValue = ValueCache.getClipboardValue(context, key);
        if (!TextUtils.isEmpty(clipboardValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return clipboardValue;
        }
        String providerValue = ValueCache.queryProviderValue(context, key);
        if (!TextUtils.isEmpty(providerValue)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return providerValue;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    private static String getWifiMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        // A null context gives "", unlike a missing connection info, which gives null and so is
        // not cached by getMacAddress.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Uses the application context to obtain the Wi-Fi service.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        WifiInfo connectionInfo;
        try {
            // A failing call is printed and treated like a missing connection info.
            connectionInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
            connectionInfo = null;
        }
        if (connectionInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String mac = connectionInfo.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            // Lowercase hex letters become uppercase with an English locale, so the result does
            // not depend on the device locale.
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        // Counts processors currently available to the runtime, which can differ between calls.
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return availableProcessors;
    }

    public static boolean isTargetManufacturer() {
        long startTime = System.currentTimeMillis();
        // A null manufacturer is replaced by a decoded default; otherwise surrounding spaces are
        // trimmed before a case-insensitive comparison with a decoded name.
        String manufacturer = Build.MANUFACTURER;
        String trimmed = manufacturer == null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : manufacturer.trim();
        boolean matches = StringDecoder.decode(new byte[]{},
                new byte[]{}).equalsIgnoreCase(trimmed);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    public static boolean isAlternateManufacturer() {
        long startTime = System.currentTimeMillis();
        // Same test as isTargetManufacturer against a different decoded name.
        String manufacturer = Build.MANUFACTURER;
        String trimmed = manufacturer == null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : manufacturer.trim();
        boolean matches = StringDecoder.decode(new byte[]{},
                new byte[]{}).equalsIgnoreCase(trimmed);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    // Runs a command and returns its first output line, trimmed.
    private static String execShellLine() {
        long startTime = System.currentTimeMillis();
        String result = null;
        noOutput: {
            try {
                Process process = Runtime.getRuntime()
                        .exec(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                InputStreamReader streamReader = new InputStreamReader(process.getInputStream());
                LineNumberReader lineReader = new LineNumberReader(streamReader);
                // Starting from "" lets the loop read at least once; a null read ends the loop
                // through noOutput, leaving result null.
                String line = "";
                do {
                    if (line == null) {
                        break noOutput;
                    }
                    line = lineReader.readLine();
                } while (line == null);
                // Only the first line of output is used, with surrounding whitespace removed.
                result = line.trim();
            } catch (IOException e) {
                // An IOException from starting the command or reading leaves result null.
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns its argument so the value can be used inline after storing.
     */
    public static String setHttpAgent(String agent) {
        long startTime = System.currentTimeMillis();
        httpAgent = agent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agent;
    }

    /**
     * Returns its argument, matching setHttpAgent.
     */
    public static String setWebUserAgent(String agent) {
        long startTime = System.currentTimeMillis();
        webUserAgent = agent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agent;
    }

    // Loads both user agents once, off the calling thread.
    public static void initUserAgent(Context context) {
        long startTime = System.currentTimeMillis();
        // Once the task has been scheduled, further calls do nothing.
        if (userAgentRequested) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The task is scheduled only when both agents are still null; if either is set, the method
        // returns without marking the request.
        if (webUserAgent == null && httpAgent == null) {
            HandlerUtils.executeTask(new Runnable() {
                @Override
                public void run() {
                    long taskStartTime = System.currentTimeMillis();
                    try {
                        // The HTTP agent is set first, so if it throws, the web user agent is not
                        // set by this task.
                        DeviceInfo.setHttpAgent(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        // Reads the default WebView user agent with the captured context.
                        DeviceInfo.setWebUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    long taskElapsed = System.currentTimeMillis() - taskStartTime;
                    if (taskElapsed > 1716174043385L) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            // Marked after scheduling, so a repeat call made before the task finishes still
            // returns early.
            userAgentRequested = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043386L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
