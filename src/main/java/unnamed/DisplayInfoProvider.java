/*
 * Builds a one-line text of the screen's width, height and density from the given Resources,
 * through one shared instance.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕信息（宽、高、密度），设备信息上报时读取
 */
public class DisplayInfoProvider {
    private static final DisplayInfoProvider INSTANCE = new DisplayInfoProvider();

    public static DisplayInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getDisplayInfo(Resources resources) {
        // Null Resources returns the StringDecoder result alone instead of throwing.
        if (resources == null) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The order is always widthPixels, heightPixels, densityDpi, with a StringDecoder result
        // between each pair of numbers.
        return metrics.widthPixels + StringDecoder.decode(new byte[0], new byte[0]) + metrics.heightPixels
                + StringDecoder.decode(new byte[0], new byte[0]) + metrics.densityDpi;
    }
}
