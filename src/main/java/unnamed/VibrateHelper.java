/*
 * Thin wrappers that fetch the vibrator service by a decoded name and vibrate either with a timed
 * pattern or for one duration.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动辅助类
 */
public class VibrateHelper {
    public static void vibratePattern(Context context, long[] pattern, boolean flag, int repeation) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // -1 means no repeat; when flag is set, repeation is the pattern index where looping
        // restarts, so 0 repeats the whole pattern.
        int repeat = -1;
        if (flag) {
            repeat = repeation;
        }
        vibrator.vibrate(pattern, repeat);
    }

    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        vibrator.vibrate(milliseconds);
    }
}
