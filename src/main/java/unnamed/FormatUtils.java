/*
 * Static, stateless helpers for number formatting and digit counting, range clamping, equality
 * that tolerates null, emptiness checks, and closing a Closeable without passing on its
 * IOException.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class FormatUtils {
    public static String formatFloat(float value) {
        // The format pattern comes from StringDecoder, and a fixed locale keeps the output the
        // same whatever the device's default locale is.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static int countDigitsInt(int value) {
        if (value <= 0) {
            return 0;
        }

        // Takes log10 plus one and truncates: 999 gives 3.9996, so 3, and 1000 gives 4. Zero and
        // negative values have already returned 0.
        return (int) (Math.log10(value) + 1);
    }

    public static int countDigitsLong(long value) {
        if (value <= 0) {
            return 0;
        }

        // Same rule as the int version, but the long is widened to double before log10.
        return (int) (Math.log10(value) + 1);
    }

    public static String abbreviateDigits(int value, int threshold) {
        int numWidth = countDigitsInt(value);
        // With a non-negative threshold, non-positive values count 0 digits and print as they are.
        // For example, 12345 with threshold 3 has 5 digits, which is more than 3, so the result is
        // three copies of one decoded piece followed by another.
        if (numWidth > threshold) {
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i <= threshold; ++i) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return builder.toString();
        } else {
            return String.valueOf(value);
        }
    }

    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static boolean equalsSafe(Object objA, Object objB) {
        // The reference check covers the case where both are null. Otherwise objA.equals decides,
        // so a null objA with a non-null objB gives false.
        return objA == objB || (objA != null && objA.equals(objB));
    }

    public static float clampFloat(float value, float floor, float ceil) {
        // If floor is greater than ceil, a value below floor returns floor without being checked
        // against ceil.
        if (value < floor) {
            value = floor;
        } else if (value > ceil) {
            value = ceil;
        }

        return value;
    }

    public static int clampInt(int value, int floor, int ceil) {
        if (value < floor) {
            value = floor;
        } else if (value > ceil) {
            value = ceil;
        }

        return value;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException exception) {
            // The failure is printed rather than thrown, so cleanup code that calls this keeps
            // running.
            exception.printStackTrace();
        }
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }
}
