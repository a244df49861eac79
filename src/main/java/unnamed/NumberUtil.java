/*
 * Static number-to-text helpers that share no state, so each method can be called on its own. The
 * format methods apply a pattern decoded from StringDecoder on every call. formatFileSize scales a
 * byte count down by factors of 1024 and appends a decoded unit suffix. The remaining methods test
 * whether a string is all digits, find the largest int in an array and round a double to one
 * decimal place.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtil {

    public static String formatDouble(double value) {
    	final long startTime = System.currentTimeMillis();
        // String.format here uses the default locale, so the decimal separator can differ between
        // devices.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174042708L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Divides by 1024 until the next division would drop below 1 and prints the current level. For
     * example, 1536 bytes with scale 1 gives size = 1.5 and m ≈ 0.0015 < 1, so the result is "1.5"
     * plus its suffix.
     */
    public static String formatFileSize(double bytes, int scale) {
        final long startTime = System.currentTimeMillis();
        double k = 1024;
        double size = bytes / k;
        // Any count under 1024 lands here, including zero and every negative value.
        if (size < 1) {
            // The raw double is concatenated unrounded and scale is ignored, so 512 becomes
            // "512.0" followed by the suffix.
            String result = bytes + StringDecoder.decode(new byte[]{}, new byte[]{});
            final long endTime = System.currentTimeMillis();
            final long costTime = endTime - startTime;
            if (costTime > 1716174042708L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double m = size / k;
        if (m < 1) {
            // Building the BigDecimal from Double.toString keeps the shortest printed decimal, so
            // 1.005 at scale 2 rounds half-up to 1.01 instead of the 1.00 its exact binary value
            // would give.
            String result = new BigDecimal(Double.toString(size)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            final long endTime = System.currentTimeMillis();
            final long costTime = endTime - startTime;
            if (costTime > 1716174042708L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double g = m / k;
        if (g < 1) {
            String result = new BigDecimal(Double.toString(m)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            final long endTime = System.currentTimeMillis();
            final long costTime = endTime - startTime;
            if (costTime > 1716174042708L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double t = g / k;
        if (t < 1) {
            String result = new BigDecimal(Double.toString(g)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            final long endTime = System.currentTimeMillis();
            final long costTime = endTime - startTime;
            if (costTime > 1716174042708L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // This branch takes every value of 1024 cubed times 1024 bytes or more with no larger
        // unit. Unlike the branches above, it builds the BigDecimal from the double's exact binary
        // value.
        String result = new BigDecimal(t).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174042708L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isNumeric(String text) {
        final long startTime = System.currentTimeMillis();
        if (text == null) {
            final long endTime = System.currentTimeMillis();
            final long costTime = endTime - startTime;
            if (costTime > 1716174042708L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // An empty string never enters the loop and so returns true. A sign or decimal point
        // returns false: "-1" and "1.5" are both rejected.
        for (int i = 0; i < text.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9.
            if (!Character.isDigit(text.charAt(i))) {
                final long endTime = System.currentTimeMillis();
                final long costTime = endTime - startTime;
                if (costTime > 1716174042708L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174042708L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static String formatDecimal(double value) {
        final long startTime = System.currentTimeMillis();
        // Same shape as formatDouble but with its own decoded pattern.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174042708L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatPlain(double value) {
        final long startTime = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174042708L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int maxValue(int[] values) {
        final long startTime = System.currentTimeMillis();
        // The first element seeds the maximum, so an empty array throws
        // ArrayIndexOutOfBoundsException. The loop compares index 0 again, which cannot change the
        // result; for {3, 9, 2} it returns 9.
        int max = values[0];
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174042708L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public static double roundToOneDecimal(double value) {
        final long startTime = System.currentTimeMillis();
        // The BigDecimal holds the exact binary value, so 0.25 rounds to 0.3 but 0.15, stored
        // slightly below 0.15, rounds to 0.1. NaN or infinity makes the constructor throw
        // NumberFormatException.
        double rounded = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716174042708L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rounded;
    }

}
