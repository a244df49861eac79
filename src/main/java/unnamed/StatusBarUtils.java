/*
 * Sets status bar color and icon lightness for an Activity. A static block looks up two Activity
 * methods and two public fields by decoded names through reflection, leaving each null or zero
 * when absent. Public calls prefer the reflected methods and otherwise fall back to editing window
 * layout parameters and the decor view's system UI visibility bits. Reflection errors are printed
 * and swallowed rather than thrown.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils {
    private static Method setStatusBarColorMethod;
    private static Method setLightStatusBarMethod;
    private static Field extraFlagsField;
    /**
     * Stays 0 when the lookup fails, which turns setSystemUiLightFlag into a no-op because OR with
     * 0 and AND with ~0 leave the value unchanged.
     */
    private static int lightStatusBarFlag;

    static {
        try {
            Class<Activity> activityClass = Activity.class;
            // getMethod finds only public methods, including inherited ones.
            setStatusBarColorMethod = activityClass.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            setLightStatusBarMethod = Activity.class.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            Class<WindowManager.LayoutParams> layoutParamsClass = WindowManager.LayoutParams.class;
            extraFlagsField = layoutParamsClass.getField(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            Class<View> viewClass = View.class;
            // getInt(null) reads a static field's value.
            lightStatusBarFlag = viewClass
                    .getField(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setLightStatusBar(Activity activity, boolean darkFont) {
        setLightStatusBarFallback(activity, darkFont, true);
    }

    public static boolean isLightColor(int color, int threshold) {
        // Returns true when the luminance is below the threshold, so low values mean darker
        // colors; with 50, black (0) gives true and pure red (75) gives false.
        return luminance(color) < threshold;
    }

    private static void setLightStatusBarFallback(Activity activity, boolean useDarkFont, boolean allowWindowFallback) {
        // allowWindowFallback matters only when the reflected method is missing; a found method is
        // always used.
        if (setLightStatusBarMethod != null) {
            try {
                setLightStatusBarMethod.invoke(activity, useDarkFont);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (allowWindowFallback) {
            setLightStatusBarForWindow(activity.getWindow(), useDarkFont);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (setStatusBarColorMethod != null) {
            try {
                setStatusBarColorMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // Reached only without the reflected color method; 50 is on the 0 to 255 luminance
            // scale.
            boolean useDarkFont = isLightColor(color, 50);
            if (extraFlagsField != null) {
                // Passing useDarkFont as the gate means window flags are touched here only when a
                // dark font is wanted, before the color is written into the extra flags field.
                setLightStatusBarFallback(activity, useDarkFont, useDarkFont);
                setStatusBarColorForWindow(activity.getWindow(), color);
            } else {
                setLightStatusBar(activity, useDarkFont);
            }
        }
    }

    public static void setLightStatusBarForWindow(Window window, boolean lightStatusBar) {
        // Below API 23 the bit is toggled directly in the window's attributes object; from API 23
        // the decor view flag is used and extra flags are reset to 0 when a decor view exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setFlagBits(window.getAttributes(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), lightStatusBar);
            return;
        }
        View decorView = window.getDecorView();
        if (decorView != null) {
            setSystemUiLightFlag(decorView, lightStatusBar);
            setWindowExtraFlags(window, 0);
        }
    }

    private static void setWindowExtraFlags(Window window, int value) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (extraFlagsField != null) {
            try {
                // Writing only on change avoids an extra setAttributes call, which pushes the
                // attributes back to the window.
                if (extraFlagsField.getInt(attributes) != value) {
                    extraFlagsField.set(attributes, value);
                    window.setAttributes(attributes);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setStatusBarColorForWindow(Window window, int color) {
        try {
            setWindowExtraFlags(window, color);
            // On API 23 and later this always turns the light flag on, whatever the color.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                setSystemUiLightFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean setFlagBits(WindowManager.LayoutParams target, String fieldName, boolean enabled) {
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses;
            // setAccessible allows reading non-public fields.
            Field fieldBits = target.getClass().getDeclaredField(fieldName);
            fieldBits.setAccessible(true);
            int maskValue = fieldBits.getInt(target);
            Field fieldTarget = target.getClass().getDeclaredField(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            fieldTarget.setAccessible(true);
            int oldBits = fieldTarget.getInt(target);
            // With mask 0x10 and old bits 0x03, enabling gives 0x13 and disabling leaves 0x03, so
            // the method returns false because nothing changed.
            int newBits = enabled ? (maskValue | oldBits) : ((~maskValue) & oldBits);
            if (oldBits != newBits) {
                fieldTarget.setInt(target, newBits);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void setSystemUiLightFlag(View decorView, boolean enabled) {
        int before = decorView.getSystemUiVisibility();
        // Example: before 0x1 with flag 0x4 gives 0x5 when enabled; disabling from 0x5 gives 0x1.
        int newVisibility = enabled ? (before | lightStatusBarFlag) : (before & (~lightStatusBarFlag));
        if (newVisibility != before) {
            decorView.setSystemUiVisibility(newVisibility);
        }
    }

    public static int luminance(int color) {
        int blue = (color & 0x0000FF) << 0;
        int green = (color & 0x00FF00) >> 8;
        int red = (color & 0xFF0000) >> 16;
        // The weights sum to 128, so shifting right by 7 divides by 128 and keeps the result in 0
        // to 255; white gives 32640 >> 7 = 255, and the alpha byte is masked out.
        int combined = red * 38 + green * 75 + blue * 15;
        return combined >> 7;
    }
}
