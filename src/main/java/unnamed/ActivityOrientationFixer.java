/*
 * Clears an activity's requested screen orientation on API level 26 when its theme marks it
 * translucent or floating. fixOrientation asks isTranslucentOrFloating first and calls
 * resetScreenOrientation only on true. Both helpers reach platform members by reflection, using
 * names from StringDecoder.decode, and print and swallow any failure.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationFixer
{
    public static void fixOrientation(Activity activity)
    {
        // Both conditions must hold. On any other API level the activity is left untouched, and a
        // failed theme check counts as false.
        if ((Build.VERSION.SDK_INT == 26) && (isTranslucentOrFloating(activity)))
        {
            resetScreenOrientation(activity);
        }
    }

    private static boolean isTranslucentOrFloating(Activity activity)
    {
        boolean result = false;
        try
        {
            // Styleable attributes and the checking method are looked up by reflection
            TypedArray attributes = activity.obtainStyledAttributes((int[]) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(null));
            Method m = ActivityInfo.class.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TypedArray.class);
            m.setAccessible(true);
            // The reflected method is invoked with a null receiver, so it is static. Its boxed
            // Boolean result is unboxed into result.
            result = (Boolean) m.invoke(null, attributes);
            m.setAccessible(false);
            return result;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return result;
    }

    private static boolean resetScreenOrientation(Activity activity)
    {
        try
        {
            Field activityInfo = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activityInfo.setAccessible(true);
            ActivityInfo info = (ActivityInfo)activityInfo.get(activity);
            // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, so the activity stops requesting
            // a fixed orientation. The ActivityInfo object the activity holds is changed in place.
            info.screenOrientation = -1;
            activityInfo.setAccessible(false);
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
}
