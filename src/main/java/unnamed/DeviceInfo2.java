/*
 * Static helpers that read device, network, locale, screen and clipboard state from Android system
 * services, plus a device classification built from RomDetector checks. Most lookups fetch a
 * system service by a name that StringDecoder produces and cast it to the expected manager type.
 * Two static caches, statusBarHeight and deviceIdCache, keep a value once it is found, so later
 * calls return it without asking the system again. Many methods catch failures and return a
 * default such as an empty string, false, null or -1 instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo2 {
    /**
     * Levels returned by getNetworkType, which picks among the first three.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_LEVEL_3 = 3;
    public static final int TYPE_LEVEL_4 = 4;
    public static final int TYPE_LEVEL_5 = 5;
    public static final int TYPE_LEVEL_6 = 6;

    /**
     * -1 means not yet resolved; a failed lookup leaves it at -1, so getStatusBarHeight tries the
     * reflective lookup again on its next call.
     */
    private static int statusBarHeight = -1;
    /**
     * Stays null until getDeviceId reads a non-null id; a denied permission or a null result
     * leaves it null, so the read is tried again on the next call.
     */
    private static String deviceIdCache = null;
    private static String cachedString = "";

    /**
     * Reads no network state despite its name: returns TYPE_LEVEL_2 when
     * RomDetector.isManufacturer matches, otherwise TYPE_LEVEL_3 when isBrandMatchPair matches,
     * otherwise TYPE_NORMAL, so the manufacturer check wins when both match.
     */
    public static int getNetworkType() {
        int type = TYPE_NORMAL;
        if (RomDetector.isManufacturer()) {
            type = TYPE_LEVEL_2;
        } else if (RomDetector.isBrandMatchPair()) {
            type = TYPE_LEVEL_3;
        }
        return type;
    }

    /**
     * True when any one of seven RomDetector checks matches; || short-circuits, so the remaining
     * checks are skipped once one returns true.
     */
    public static boolean isCompromisedDevice() {
        return RomDetector.isBrandMatch() || RomDetector.isBrandMatchTwo() || RomDetector.isSpecialDevice()
                || RomDetector.isBrandMatchPair() || RomDetector.isModelMatch() || RomDetector.isModelKeyword()
                || RomDetector.isManufacturer();
    }

    /**
     * Sets the view's height to the status bar height on KitKat and later; does nothing below
     * KitKat or when the view has no layout params, and a failed lookup passes -1 through, which
     * LayoutParams reads as MATCH_PARENT.
     */
    public static void applyStatusBarHeight(Context context,View statusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
            int statusHeight = getStatusBarHeight(context);
            if (lp != null) {
                lp.height = statusHeight;
                // Setting the params again makes the view request a new layout; changing lp.height
                // alone does not.
                statusBar.setLayoutParams(lp);
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight != -1) {
            return statusBarHeight;
        }
        try {
            // Resolves the dimension id through reflection and caches its pixel size
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Field.get takes this instance as its receiver, and the value is turned into a
            // resource id through its string form.
            Object instance = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A non-numeric value throws NumberFormatException, which the catch below swallows,
            // leaving the cache at -1.
            int identifierId = Integer.parseInt(field.get(instance).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(identifierId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    /**
     * True only when a non-null context yields a connectivity manager whose active network reports
     * connected; a null context, a null manager or no active network gives false. The service is
     * fetched through the application context.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager)context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        return mNetworkInfo.isConnected();
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Follows the same path as isNetworkConnected but also requires the active network's type to
     * be TYPE_WIFI, and it fetches the service from the given context directly; any exception
     * gives false.
     */
    public static boolean isWifiConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager != null) {
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Maps the active network to a label: one for Wi-Fi, three buckets of mobile subtypes and one
     * for every other type. Returns the empty string when there is no active network or when
     * anything throws, for example with a null context.
     */
    public static String getNetworkTypeName(Context context) {
        String typeName = "";

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo == null) {
                return typeName;
            }

            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (activeNetInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Every subtype not listed above, including LTE and NETWORK_TYPE_UNKNOWN, gets
                    // this label.
                    default:
                        typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                // Types that are neither Wi-Fi nor mobile, such as Ethernet or Bluetooth, share
                // this label.
                typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return typeName;
    }

    /**
     * Runtime permissions exist only from Android M, so the check runs only there; a request with
     * code 0 is issued only when the permission named by StringDecoder is not yet granted.
     */
    public static void requestPermissions(Activity activity) {
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{}, 0);
                }
            }
        }
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Passing false for daylight returns the standard-time name even while daylight saving is in
     * effect.
     */
    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Reads the telephony device id only below Android Q and only while FeatureCache has no stored
     * key; otherwise it returns the empty string. On the read path the result can be null when the
     * permission is missing or the manager is absent, so callers must handle both null and the
     * empty string.
     */
    public static String getDeviceId(Context context) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !FeatureCache.getInstance().hasStoredKey()) {
            if (deviceIdCache != null) {
                return deviceIdCache;
            }

            TelephonyManager tm = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                    deviceIdCache = tm.getDeviceId();
                }
            }

            return deviceIdCache;
        } else {
            return "";
        }
    }

    /**
     * Joins the current width and height in pixels around a separator from StringDecoder; width
     * and height follow the current orientation, so rotating the device swaps them.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return w_screen + StringDecoder.decode(new byte[]{}, new byte[]{}) + h_screen;
    }

    /**
     * Builds a language-and-country string with a format from StringDecoder. It uses the SIM
     * country first and falls back to the default locale's country when the SIM gives none or the
     * lookup throws. Both parts are lowercased, so locale en_US with SIM country US passes en and
     * us.
     */
    public static String getCountryCode(Context context) {
        Locale locale = Locale.getDefault();
        String country = null;
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                country = tm.getSimCountryIso();
                if (null != country && !country.equals("")) {
                    country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), country.toLowerCase());
                }
            }
        } catch (Throwable t) {

        }

        if (country == null || country.equals("")) {
            country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        if (country == null) {
            country = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return country;
    }

    /**
     * Uses Display.getWidth, which gives pixels for the current orientation.
     */
    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return manager.getDefaultDisplay().getWidth();
    }

    /**
     * Calls a reflected static get(String, String) method; the class object passed as receiver is
     * ignored for a static call, and any reflection or invocation failure returns defaultValue.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class systemProperties = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getMethod = systemProperties.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{String.class, String.class});
            return (String)getMethod.invoke(systemProperties, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Resolves a resource by decoded name, type and package and returns its pixel size;
     * getIdentifier returns 0 when no such resource exists, and then this method returns 0.
     */
    public static int getSystemDimen(Context context) {
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context.getResources().getDimensionPixelSize(resourceId);
        }

        return 0;
    }

    /**
     * Returns the clipboard text through the legacy ClipboardManager.getText, or null when the
     * clipboard holds no text or the lookup throws.
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence data = null;

        try {
            ClipboardManager manager = (ClipboardManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            data = manager.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Replaces the clipboard contents; unlike the getter it has no exception handling.
     */
    public static void setClipboardText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        manager.setText(text);
    }

    /**
     * Starts from a decoded default, which is kept only when context is null or the lookup throws;
     * any value from getSimOperator replaces it, even null.
     */
    public static String getSimOperator3(Context context) {
        String operatorName = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            if (context != null) {
                TelephonyManager manager = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operatorName = manager.getSimOperator();
            }
        } catch (Throwable t) {

        }

        return operatorName;
    }

    /**
     * Falls back to the default locale's country when there is no manager, the SIM country is
     * empty, or the call throws (a null ISO throws on toLowerCase and Throwable catches it). The
     * fallback is itself empty when the locale has no country.
     */
    public static String getSimCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager manager = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null)
                countryCode = manager.getSimCountryIso().toLowerCase();
        } catch (Throwable t) {
        }
        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        return countryCode;
    }

    /**
     * Ignores context and returns the id from the component provider held by the ComponentManager
     * singleton.
     */
    public static String getComponentId(Context context) {
        return ComponentManager.Companion.getInstance().getComponentProvider().getComponentId();
    }
}
