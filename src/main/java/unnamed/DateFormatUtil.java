/*
 * Formats dates and millisecond timestamps into strings and compares dates against a reference
 * date, reusing SimpleDateFormat instances obtained through obtainFormat. obtainFormat keys a
 * shared map by pattern and locale and stores one ThreadLocal per key, so each thread gets its own
 * formatter for that key. The public formatters fall back to DEFAULT_PATTERN when the pattern is
 * null or empty. They return an empty string when no formatter can be built or when formatting
 * throws IllegalArgumentException. Every method measures its own running time and prints it only
 * when the elapsed value exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtil {



    public static final String EMPTY_PATTERN = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Maps keys of the form pattern + '|' + locale to per-thread formatters; it is read and
     * written only inside the synchronized obtainFormat.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatMillis(long millis, String pattern) {
        // The start time feeds the elapsed check before each return; output is printed only when
        // the elapsed value passes the constant.
        long startMillis = System.currentTimeMillis();
        String effectivePattern = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN
                : pattern;
        SimpleDateFormat format = obtainFormat(effectivePattern,
                Locale.getDefault());

        // A null format means the pattern could not be turned into a SimpleDateFormat, so an empty
        // string is returned instead of throwing.
        if (format == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042831l)
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }

        String result = "";
        try {
            // The long is boxed to a Long, which DateFormat treats as milliseconds since the
            // epoch; an IllegalArgumentException leaves result as the empty string.
            result = format.format(millis);
        } catch (IllegalArgumentException e) {
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042831l)
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String formatDate(Date date, String pattern) {
        long startMillis = System.currentTimeMillis();
        String result = formatDateWithPattern(date, pattern, Locale.getDefault());
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042831l)
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Synchronized on the class so that concurrent lookups and inserts into the shared HashMap do
     * not interleave. For pattern "yyyy" and locale en_US the key is "yyyy|en_US". A null locale
     * gives the suffix "null" and a default-locale formatter, stored apart from the entry keyed by
     * the default locale's name.
     */
    private synchronized static SimpleDateFormat obtainFormat(final String pattern, final Locale locale) {
        long startMillis = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> threadFormat = formatCache.get(pattern + '|' + locale);
        if (threadFormat == null) {
            // initialValue runs once per thread, on that thread's first get, so each thread builds
            // and keeps its own SimpleDateFormat for this key.
            threadFormat = new ThreadLocal<SimpleDateFormat>() {

                protected SimpleDateFormat initialValue() {
                    long initStartMillis = System.currentTimeMillis();
                    SimpleDateFormat created = createFormat();
                    long elapsed = System.currentTimeMillis() - initStartMillis;
                    if (elapsed > 1716174042831l)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    return created;
                }

                SimpleDateFormat createFormat() {
                    long createStartMillis = System.currentTimeMillis();
                    SimpleDateFormat created = null;
                    try {
                        // An invalid pattern makes the constructor throw; the catch leaves created
                        // null, and that null reaches callers through obtainFormat.
                        created = (locale == null) ? new SimpleDateFormat(
                                pattern, Locale.getDefault()) : new SimpleDateFormat(
                                pattern, locale);
                    } catch (Exception e) {
                    }
                    long elapsed = System.currentTimeMillis()
                            - createStartMillis;
                    if (elapsed > 1716174042831l)
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    return created;
                }
            };
            // Only cache patterns that produced a usable format
            if (threadFormat.get() != null) {
                formatCache.put(pattern + '|' + locale, threadFormat);
            }
        }
        // For a cached key used by a new thread, this get triggers initialValue for that thread.
        // For a key just created above, it returns the value already built by the check.
        SimpleDateFormat format = threadFormat.get();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042831l)
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format;
    }

    public static String formatDateInLocale(Date date, Locale locale) {
        long startMillis = System.currentTimeMillis();
        String result = formatDateWithPattern(date, DEFAULT_PATTERN, locale);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042831l)
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Shared by formatDate and formatDateInLocale. Unlike formatMillis, it uses the locale given
     * by the caller.
     */
    public static String formatDateWithPattern(Date date, String pattern, Locale locale) {
        long startMillis = System.currentTimeMillis();
        String effectivePattern = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN
                : pattern;
        String result = "";
        SimpleDateFormat format = obtainFormat(effectivePattern, locale);
        if (format == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042831l)
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        try {
            // An IllegalArgumentException from format leaves result as the empty string.
            result = format.format(date);
        } catch (IllegalArgumentException e) {
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042831l)
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Whether the date is after a fixed reference date parsed with the default pattern.
     */
    public static boolean isAfterReference(Date date) {
        long startMillis = System.currentTimeMillis();
        boolean after;
        try {
            // Parses a fixed decoded string on every call; a ParseException makes the method
            // return false instead of propagating.
            Date reference = obtainFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Date.after is strict, so a date equal to the reference gives false.
            after = date.after(reference);
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042831l)
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042831l)
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return after;
    }

    public static String formatDateDefault(Date date) {
        long startMillis = System.currentTimeMillis();
        // Goes through formatDate, so the default locale is used.
        String result = formatDate(date, DEFAULT_PATTERN);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042831l)
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Whether the fixed reference date lies before the given timestamp.
     */
    public static boolean isBeforeStoredDate(long timeStamp) {
        long startMillis = System.currentTimeMillis();
        boolean before = false;
        try {
            Date reference = obtainFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null parse result returns false, the same as the parse-failure branch.
            if (reference == null) {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1716174042831l)
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            long referenceTime = reference.getTime();
            // Strict comparison: with a reference time of 1000, a timestamp of 1000 gives false
            // and 1001 gives true.
            before = referenceTime < timeStamp;
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042832l)
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042832l)
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return before;
    }
}
