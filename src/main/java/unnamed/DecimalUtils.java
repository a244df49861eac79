/*
 * Static helpers for decimal arithmetic, rounding, random integers and display formatting, all
 * built on BigDecimal. Double inputs go through Double.toString first, so the shortest decimal
 * form of each double is used. String inputs are parsed as they are. Results come back as double,
 * String or BigDecimal. Scaled variants round HALF_UP. Methods that take a scale reject negative
 * values, and the no-scale variants pass defaultScale. Text that BigDecimal cannot parse raises
 * NumberFormatException in every method except formatNumberString, which returns such text
 * unchanged.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 處理數理合適的小數點位數問題
 * */
public class DecimalUtils {

    /**
     * Ten fractional digits, used by multiply, divideDouble and divideStringDefault when the
     * caller gives no scale.
     */
    private static final int defaultScale = 10;

    // 乘法
    public static double multiplyRounded(double a, double b, int scale) {
        // Double.toString yields the shortest decimal that maps back to the double, so 0.1 times 3
        // is exactly 0.3 here rather than the binary 0.30000000000000004. The exact product is
        // then converted back to a double and rounded by roundDouble.
        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));
        BigDecimal result = bigA.multiply(bigB);
        double resultDouble = result.doubleValue();
        return roundDouble(resultDouble, scale);
    }

    public static double multiply(double a, double b) {
        return multiplyRounded(a, b, defaultScale);
    }

    // 格式化
    public static String formatDouble(double number) {
        return formatDoubleString(number);
    }

    // 四捨五入
    public static double roundDouble(double number, int decimalPlaces) {
        // A negative scale is refused up front, because setScale itself would accept it and round
        // to tens or hundreds.
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Using the string form matters for HALF_UP. For 1.005 at 2 places this gives 1.01, while
        // the exact binary value of 1.005 lies just below it and would round to 1.00.
        BigDecimal bd = new BigDecimal(Double.toString(number));
        bd = bd.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    // 減法
    public static BigDecimal subtractDecimal(String minuend, String subtrahend) {
        // The subtraction is exact with no rounding, and the result keeps the larger input scale,
        // so "1.50" minus "0.2" is 1.30.
        BigDecimal minuendDecimal = new BigDecimal(minuend);
        BigDecimal subtrahendDecimal = new BigDecimal(subtrahend);
        return minuendDecimal.subtract(subtrahendDecimal);
    }

    // 求餘
    public static String remainderString(String numerator, String denominator, int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigNumerator = new BigDecimal(numerator);
        BigDecimal bigDenominator = new BigDecimal(denominator);
        // The remainder takes the sign of the numerator, so "-7.5" and "2" give -1.5, which at 2
        // places becomes "-1.50". A zero denominator throws ArithmeticException.
        BigDecimal remainder = bigNumerator.remainder(bigDenominator);
        remainder = remainder.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
        // toString is used rather than toPlainString, so a result such as 0.0000001 at scale 7
        // prints as 1E-7.
        return remainder.toString();
    }

    // 隨機值
    public static int randomUpTo(int max) {
        // Both 0 and max are reachable, giving max + 1 possible values for a non-negative max.
        int min = 0;
        return randomInRange(min, max);
    }

    // 判斷大於
    public static boolean isGreaterThan(String value1, String value2) {
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        // compareTo ignores scale, so "2.0" is not greater than "2".
        return bd1.compareTo(bd2) > 0;
    }

    // 數字轉換成萬之類的單位
    public static String formatLargeNumber(long longNum) {
        String unit = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

        // Zero and negative counts both return the same fixed string instead of a number.
        if (longNum <= 0) {
            return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

        } else if (longNum < 10000) {
            return String.valueOf(longNum);
        } else {
            // From ten thousand up, the value is expressed in units of 10000 and rounded to one
            // place. For example, 123456 becomes 12.3456, then 12.3, and the unit string is
            // appended. 10000 yields 1.0 plus the unit.
            double temp = longNum / 10000.00;
            BigDecimal bigDecimal = new BigDecimal(temp);
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            double resultDouble = bigDecimal.doubleValue();
            return resultDouble + unit;

        }
    }

    // 減法
    public static String subtractString(String minuend, String subtrahend, int decimalPlaces) throws IllegalAccessException {
        if (decimalPlaces < 0) {
            throw new IllegalAccessException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // The difference is exact before setScale, so "5.5" minus "2.25" at 1 place is 3.25, which
        // rounds HALF_UP to "3.3".
        BigDecimal bigMinuend = new BigDecimal(minuend);
        BigDecimal bigSubtrahend = new BigDecimal(subtrahend);
        BigDecimal difference = bigMinuend.subtract(bigSubtrahend);
        difference = difference.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
        return difference.toString();
    }

    // 減法
    public static double subtractDouble(double minuend, double subtrahend) {
        BigDecimal bigMinuend = new BigDecimal(Double.toString(minuend));
        BigDecimal bigSubtrahend = new BigDecimal(Double.toString(subtrahend));
        return bigMinuend.subtract(bigSubtrahend).doubleValue();
    }

    // 乘法
    public static String multiplyString(String multiplicand, String multiplier, int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigMultiplicand = new BigDecimal(multiplicand);
        BigDecimal bigMultiplier = new BigDecimal(multiplier);
        // String inputs keep the product exact, so "1.005" times "1" at 2 places becomes "1.01". A
        // double 1.005 would carry binary error into the rounding.
        BigDecimal product = bigMultiplicand.multiply(bigMultiplier);
        product = product.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
        return product.toString();
    }

    // 加法
    public static String addString(String a, String b, int decimalPlaces) throws IllegalAccessException {
        if (decimalPlaces < 0) {
            throw new IllegalAccessException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        // The sum stays exact BigDecimal text, so "0.1" plus "0.2" at 2 places is "0.30".
        BigDecimal sum = bigA.add(bigB);
        sum = sum.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
        return sum.toString();
    }

    // 除法
    public static double divideDouble(double dividend, double divisor) {
        return divideDoubleScaled(dividend, divisor, defaultScale);
    }

    // 乘法
    public static double multiplyDouble(double multiplicand, double multiplier) {
        // Uses the same string-based conversion as multiplyRounded but applies no final rounding,
        // so only doubleValue limits the exact product.
        BigDecimal bigMultiplicand = new BigDecimal(Double.toString(multiplicand));
        BigDecimal bigMultiplier = new BigDecimal(Double.toString(multiplier));
        return bigMultiplicand.multiply(bigMultiplier).doubleValue();
    }

    // 加法並格式化
    public static String addAndFormat(String a, String b) {
        // 将字符串转换为 BigDecimal
        BigDecimal number1 = new BigDecimal(a);
        BigDecimal number2 = new BigDecimal(b);

        // 进行加法操作
        BigDecimal sum = number1.add(number2);

        // 将结果格式化为字符串
        DecimalFormat df = new DecimalFormat(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // The exact sum is converted back to a double before formatting, so digits beyond double
        // precision are lost before the pattern is applied.
        double resultDouble = sum.doubleValue();
        return df.format(resultDouble);
    }

    // 小数点及其后的字符数（无小数点为 0）
    public static int fractionLength(String number) {
        int dot = number.indexOf('.');
        // For "12.345" the dot sits at index 2 and the length is 6, giving 4. The dot itself is
        // counted, so "12." gives 1 and "12" gives 0.
        return dot < 0 ? 0 : number.length() - dot;
    }

    // 格式化字符串
    public static String roundString(String numberString, int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd = new BigDecimal(numberString);
        bd = bd.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
        return bd.toString();
    }

    // 获取随机值
    public static int randomInRange(int min, int max) {
        // Equal bounds skip the random draw. Otherwise Math.random() in [0, 1) is scaled to [min,
        // max + 1) and truncated. For min 1 and max 3, draws near 0 map to 1 and draws just under
        // 1 map to 3.99…, which truncates to 3.
        if (max == min) {
            return max;
        } else {
            double random = Math.random();
            return (int) (random * (max - min + 1) + min);
        }
    }

    // 格式化數字
    public static String formatNumberString(String numberString) {
        try {
            // Any string that Double.parseDouble rejects as a number is returned unchanged instead
            // of throwing.
            double number = Double.parseDouble(numberString);
            DecimalFormat decimalFormat = new DecimalFormat(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return decimalFormat.format(number);
        } catch (NumberFormatException e) {
            return numberString;
        }
    }

    // 除法
    public static String divideString(String dividend, String divisor, int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        BigDecimal bigDividend = new BigDecimal(dividend);
        BigDecimal bigDivisor = new BigDecimal(divisor);

        // The scale is passed to divide itself, so non-terminating quotients work: "2" by "3" at 2
        // places is "0.67". A zero divisor throws ArithmeticException.
        BigDecimal quotient = bigDividend.divide(bigDivisor, decimalPlaces, RoundingMode.HALF_UP);

        return quotient.toString();
    }

    // 乘法
    public static BigDecimal multiplyBigDecimal(String multiplicand, String multiplier) {
        BigDecimal bigMultiplicand = new BigDecimal(multiplicand);
        BigDecimal bigMultiplier = new BigDecimal(multiplier);
        // The product is exact with no rounding, and its scale is the sum of the input scales, so
        // "1.5" times "0.25" is 0.375.
        return bigMultiplicand.multiply(bigMultiplier);
    }

    // 加法
    public static BigDecimal addBigDecimal(String a, String b) {
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        return bigA.add(bigB);
    }

    // 除法
    public static String divideStringDefault(String dividend, String divisor) {
        return divideString(dividend, divisor, defaultScale);
    }

    // 加法
    public static double addDouble(double a, double b) {
        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));
        return bigA.add(bigB).doubleValue();
    }

    // 求餘
    public static BigDecimal remainderBigDecimal(BigDecimal dividend, BigDecimal divisor, int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Behaves like remainderString, but takes BigDecimal operands and returns the rounded
        // BigDecimal.
        BigDecimal remainder = dividend.remainder(divisor);
        remainder = remainder.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
        return remainder;
    }

    // 除法
    public static double divideDoubleScaled(double dividend, double divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        BigDecimal bigDividend = new BigDecimal(Double.toString(dividend));
        BigDecimal bigDivisor = new BigDecimal(Double.toString(divisor));
        // The explicit scale avoids the ArithmeticException that an unscaled divide throws for
        // 1/3. A zero divisor still throws.
        BigDecimal result = bigDividend.divide(bigDivisor, scale, RoundingMode.HALF_UP);

        double resultDouble = result.doubleValue();
        return resultDouble;
    }

    // 格式化
    public static String formatDoubleString(double number) {
        DecimalFormat decimalFormat = new DecimalFormat(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return decimalFormat.format(number);
    }
}
