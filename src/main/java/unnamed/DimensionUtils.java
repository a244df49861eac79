/*
 * Converts between pixels and density-independent pixels using the system display density. The
 * density is read once when the class loads and stays at 1 if system resources are unavailable.
 */
package unnamed;

import android.content.res.Resources;

public class DimensionUtils {
    private static float density = 1;

    static {
        Resources sys = Resources.getSystem();
        if (sys != null) {
            density = sys.getDisplayMetrics().density;
        }
    }

    public static int pxToDp(float pxValue) {
        long currentTimeMillis = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds positive input to the nearest whole number: at
        // density 2.75, 100 px gives 36.36 + 0.5, which becomes 36 dp.
        final int dpValue = (int) (pxValue / density + 0.5f);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043333L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpValue;
    }

    public static int dpToPx(float dpValue) {
        long currentTimeMillis = System.currentTimeMillis();
        // At density 2.75, 16 dp gives 44.0 + 0.5, which becomes 44 px; negative values are
        // truncated toward zero instead.
        int pxValue = (int) (dpValue * density + 0.5f);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043333L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pxValue;
    }
}
