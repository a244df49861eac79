/*
 * Static helpers for screen geometry, unit conversion, window fullscreen flags and a few device
 * and settings queries. Screen size comes from getScreenSizeInternal, which starts from
 * DisplayMetrics and then overrides the values with reflective and real-size Display lookups. The
 * width and height helpers trim cutout or navigation-bar amounts from that size, depending on
 * orientation, RomDetector brand checks, SDK level and Settings values read under decoded keys.
 * Density conversions round by adding 0.5 before truncating to int. The only shared mutable state
 * is the lazily cached system-feature result; everything else is recomputed on each call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class ScreenUtils3 {

    private static final String extraSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String secureFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String secureToggleKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String globalToggleKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String globalFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read once at class load from system resources, so the static dpToPx and pxToDp ignore later
     * density changes; the Context overloads read the current context's metrics instead.
     */
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Null means not yet queried; hasTargetFeature fills it on first use and returns the stored
     * value afterwards, so later feature changes are not seen.
     */
    private static Boolean cachedSystemFeature = null;

    public static int getRealScreenHeight(Context context) {
        // Starts from the current display metrics; on a manufacturer match with the global flag
        // set, the nav-bar resource height is added, e.g. 2160 + 126 = 2286. If the resource is
        // missing, that helper returns -1 and the sum drops by one.
        int displayHeight = getDisplayMetrics2(context).heightPixels;
        if (RomDetector.isManufacturer() && isGlobalFlagEnabled(context)) {
            displayHeight += getNavigationBarHeightResource(context);
        }
        return displayHeight;
    }

    /**
     * An absent setting reads as the default 0, so a missing key counts as off here.
     */
    public static boolean isSecureToggleOff(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), ScreenUtils3.secureToggleKey, 0) == 0;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static boolean isNotFullScreen(Context context) {
        // Contexts that are not activities have no window to inspect and count as not fullscreen;
        // FLAG_FULLSCREEN is 1024, so masking and comparing to 1024 tests that single bit.
        return !(context instanceof Activity) || (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 1024;
    }

    public static boolean isTargetCountry(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale loc;
        // From API 24 the first entry of the locale list is used; older releases expose a single
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            loc = config.getLocales().get(0);
        } else {
            loc = config.locale;
        }
        return loc.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * dims[0] is the width from getScreenSize, and trimming happens only in landscape. Without
     * adjustment, pre-O brand-keyword devices lose twice the NavBarHelper height, e.g. 2340 - 2*80
     * = 2180. With adjustment, brand-pair devices whose secure toggle is on lose element [1] of
     * the cutout size.
     */
    public static int getScreenWidthAdjusted(Context context, boolean shouldAdjust) {
        int[] dims = getScreenSize(context);
        int prop = dims[0];
        boolean orient = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!shouldAdjust) {
            return orient && RomDetector.hasBrandKeyword() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? prop - NavBarHelper.getCutoutHeight(context) * 2 : prop;
        }
        return orient && RomDetector.isBrandMatchPair() && !isSecureToggleOff(context)
            ? prop - DisplayCutoutHelper.getCutoutSize(context)[1]
            : prop;
    }

    public static boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // True whenever any active network object exists; its connection state is not examined.
        return cm.getActiveNetworkInfo() != null;
    }

    public static int getActivityRealHeight(Activity act) {
        // The activity's cutout result decides whether the pre-O brand trimming in
        // getActivityContentHeight is skipped.
        return getActivityContentHeight(act, ScreenUtils2.hasCutout(act));
    }

    public static int spToPx(Context ctx, int spVal) {
        // Adding 0.5 before the int cast rounds positive values half up, e.g. 14sp at scaled
        // density 2.75 gives 38.5 + 0.5, which becomes 39.
        return (int)(spVal * getScaledDensity(ctx) + 0.5);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalToggleOff(Context ctx) {
        return Settings.Global.getInt(ctx.getContentResolver(), globalToggleKey, 0) == 0;
    }

    public static int pxToDp(float pxVal) {
        // Uses the class-load DENSITY, e.g. 100px at density 2.625 gives 38.09 + 0.5, which
        // becomes 38.
        return (int)(pxVal / DENSITY + 0.5f);
    }

    public static int getNavigationBarHeight(Context ctx) {
        // When a hardware menu or back key exists, 0 is returned without any resource lookup.
        if (!hasNoHardwareNavKey(ctx)) {
            return 0;
        }
        int navVal = getNavigationBarHeightResource(ctx);
        // A 0 from the resource is a valid height; only the -1 sentinel falls through to real
        // height minus getRealScreenHeight.
        if (navVal >= 0) {
            return navVal;
        }
        return getScreenSize(ctx)[1] - getRealScreenHeight(ctx);
    }

    public static int dpToPx(int dpVal) {
        return (int)(dpVal * DENSITY + 0.5f);
    }

    public static int pxToSp(Context ctx, int pxVal) {
        return (int)(pxVal / getScaledDensity(ctx) + 0.5);
    }

    public static boolean isSecureSettingEnabled(Context ctx) {
        return Settings.Secure.getInt(ctx.getContentResolver(), secureFlagKey, 0) != 0;
    }

    public static boolean isFullScreen(Activity act) {
        return (act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 1024;
    }

    public static boolean isSystemFlagEnabled(Context ctx) {
        // A false or failed reflective flag decides the result; brand-two devices also need the
        // secure setting to be non-zero.
        if (!isReflectionFlagSet()) {
            return false;
        }
        if (RomDetector.isBrandMatchTwo()) {
            return isSecureSettingEnabled(ctx);
        }
        return true;
    }

    public static boolean hasMenuKey(Context ctx) {
        // Before Honeycomb a menu key is assumed; from Honeycomb up to just before ICS the answer
        // is false; from ICS the ViewConfiguration answer is used.
        int apiVal = Build.VERSION.SDK_INT;
        if (apiVal >= Build.VERSION_CODES.HONEYCOMB) {
            if (apiVal >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                return ViewConfiguration.get(ctx).hasPermanentMenuKey();
            }
            return false;
        }
        return true;
    }

    public static final boolean hasTargetFeature(Context ctx) {
        // True if either decoded feature name is present; the answer is cached in
        // cachedSystemFeature.
        if (cachedSystemFeature == null) {
            PackageManager pm = ctx.getPackageManager();
            boolean flagA = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean flagB = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedSystemFeature = flagA || flagB;
        }
        return cachedSystemFeature.booleanValue();
    }

    public static boolean isSdCardMounted() {
        String mounted = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Calling equals on the decoded constant means a null storage state yields false instead
        // of an exception.
        return mounted.equals(Environment.getExternalStorageState());
    }

    public static boolean isGlobalFlagEnabled(Context ctx) {
        return Settings.Global.getInt(ctx.getContentResolver(), globalFlagKey, 0) != 0;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    private static boolean isReflectionFlagSet() {
        // Any failure, such as a missing class or method, a null instance or a null Boolean on
        // unboxing, is caught and logged, leaving the result false.
        boolean result = false;
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method accessorMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            accessorMethod.setAccessible(true);
            Object instance = accessorMethod.invoke(null);
            Method flagMethod = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            result = (Boolean) flagMethod.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getActionBarHeight(Context ctx) {
        int actionBarSz = 0;
        TypedValue tv = new TypedValue();
        // Returns 0 when the theme does not resolve actionBarSize; otherwise the complex dimension
        // is converted to pixels with the context's metrics.
        if (ctx.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarSz = TypedValue.complexToDimensionPixelSize(tv.data, ctx.getResources().getDisplayMetrics());
        }
        return actionBarSz;
    }

    private static int getNavigationBarHeightResource(Context ctx) {
        int resId = ctx.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The -1 sentinel separates a missing resource from a real zero height, which
        // getNavigationBarHeight relies on.
        return resId > 0 ? ctx.getResources().getDimensionPixelSize(resId) : -1;
    }

    public static int dpToPx(Context ctx, int dpVal) {
        return (int)(dpVal * getDensity(ctx) + 0.5);
    }

    public static boolean hasNoHardwareNavKey(Context ctx) {
        // On-screen navigation is assumed only when neither a permanent menu key nor a back key is
        // reported.
        boolean hasMenu = ViewConfiguration.get(ctx).hasPermanentMenuKey();
        boolean hasBack = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenu && !hasBack;
    }

    public static boolean isPackageInstalled(Context ctx, String pkgName) {
        try {
            // Only NameNotFoundException maps to false; other exceptions from the package manager
            // propagate.
            return ctx.getPackageManager().getPackageInfo(pkgName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getViewScreenWidth(View view) {
        // The view's cutout result selects which adjustment branch of getScreenWidthAdjusted
        // applies.
        return getScreenWidthAdjusted(view.getContext(), DisplayCutoutHelper.viewHasCutout(view));
    }

    public static int[] getScreenSize(Context ctx) {
        return getScreenSizeInternal(ctx);
    }

    public static int getActivityScreenWidth(Activity act) {
        return getScreenWidthAdjusted(act, ScreenUtils2.hasCutout(act));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getStatusBarHeight(Context ctx) {
        // Manufacturer devices resolve the height by resource identifier; other devices read a
        // field through reflection on a decoded class and parse it as a resource id, with any
        // failure giving 0.
        if (RomDetector.isManufacturer()) {
            int resId = ctx.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return resId > 0 ? ctx.getResources().getDimensionPixelSize(resId) : 0;
        }
        try {
            Class<?> classZ = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object classObj = classZ.newInstance();
            String fldName = classZ.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(classObj).toString();
            int fldId = Integer.parseInt(fldName);
            return fldId > 0 ? ctx.getResources().getDimensionPixelSize(fldId) : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static int[] getScreenSizeInternal(Context ctx) {
        // Index 0 holds width and index 1 holds height.
        int[] sz = new int[2];
        WindowManager wm = (WindowManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int scrWidth = displayMetrics.widthPixels;
        int scrHeight = displayMetrics.heightPixels;
        // Reflective getters replace the metrics values when available; any exception is swallowed
        // and the metrics values are kept.
        try {
            scrWidth = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
            scrHeight = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
        } catch (Exception e) {
        }
        // From API 17 getRealSize reports the full display including system bars; the reflective
        // invoke then writes into the same point, and if it throws, the assignments below are
        // skipped, so the earlier values remain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point realPt = new Point();
                display.getRealSize(realPt);
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(display, realPt);
                scrWidth = realPt.x;
                scrHeight = realPt.y;
            } catch (Exception e) {
            }
        }
        sz[0] = scrWidth;
        sz[1] = scrHeight;
        return sz;
    }

    public static void setFullScreen(Activity act) {
        Window win = act.getWindow();
        // Adding FLAG_LAYOUT_NO_LIMITS lets the window extend past screen decorations, and
        // FLAG_FULLSCREEN hides the status bar; clearFullScreen removes both.
        win.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static float getDensity(Context ctx) {
        return ctx.getResources().getDisplayMetrics().density;
    }

    public static void clearFullScreen(Activity act) {
        Window win = act.getWindow();
        win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        win.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Works on the full screen height and trims only in portrait when no cutout is flagged on a
     * pre-O brand-keyword device, e.g. 2340 - 2*80 = 2180.
     */
    private static int getActivityContentHeight(Context prtCtx, boolean notchFlag) {
        int[] scrDims = getScreenSize(prtCtx);
        int bottom = scrDims[1];
        boolean portraitOrientation = prtCtx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (!notchFlag && portraitOrientation && RomDetector.hasBrandKeyword() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            bottom -= NavBarHelper.getCutoutHeight(prtCtx) * 2;
        }
        return bottom;
    }

    public static int pxToDp(Context ctx, int pxVal) {
        return (int)(pxVal / getDensity(ctx) + 0.5);
    }

    public static String getLocaleTag(Context ctx) {
        Configuration cfg = ctx.getResources().getConfiguration();
        Locale curLoc;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            curLoc = cfg.getLocales().get(0);
        } else {
            curLoc = cfg.locale;
        }
        // Joins language and country with a decoded separator, taking the locale from the same
        // API-level branch used in isTargetCountry.
        return curLoc.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + curLoc.getCountry();
    }

    public static int getViewContentHeight(View view) {
        return getActivityContentHeight(view.getContext(), DisplayCutoutHelper.viewHasCutout(view));
    }

}
