/*
 * Parses, formats, converts and shifts date strings and Dates by DateStyle patterns, with each
 * thread reusing one non-lenient SimpleDateFormat whose pattern is reset on every getFormatter
 * call. String-based methods first call detectStyle, which tries every non-show-only style, keeps
 * those that consume the whole input, and lets findClosestDate pick among their timestamps. The
 * chosen style is then used both to parse and to format the result back. Date arithmetic goes
 * through Calendar.add and field reads through Calendar.get. Most paths return null, 0 or -1
 * instead of throwing on null or unparseable input.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标准日期处理类,可以进行的转换
 * 1. String&lt;-->Date
 * 2. String&lt;-->String
 * 3. 取指定日期是星期几
 * 4. 取指定日期的年月日时分秒
 * 5. 日期增加减少
 * 6. 判断指定日期字符串是否合法
 * 7. 计算两个时间差
 */
public class DateUtils3 {

    /**
     * One SimpleDateFormat per thread, created lazily by getFormatter; since every call overwrites
     * its pattern, a returned formatter must be used before the same thread requests another
     * pattern.
     */
    private static final ThreadLocal<SimpleDateFormat> sFormatCache = new ThreadLocal<>();

    private static final String DEFAULT_PATTERN = StringDecoder.decode(
            new byte[]{}
                    ,
            new byte[]{}
    );

    private static final Object sLock = new Object();

    public static String addHoursToString(String date, int hours) {
        return addField(date, Calendar.HOUR_OF_DAY, hours);
    }

    /**
     * Picks one timestamp from those detectStyle parsed; null or empty input yields null and a
     * single entry is returned as is. With three or more, each pair's absolute gap is recorded (a
     * later pair with an equal gap replaces the earlier one in the map), the pair with the
     * smallest gap is taken, and its member with the larger absolute value wins, the second on a
     * tie. Example: [100, 105, 300] gives gaps 5, 200, 195, so pair (100, 105) is chosen and 105
     * returned. A chosen value of 0 is reported as null.
     */
    private static Date findClosestDate(List<Long> dateCollection) {
        Map<Long, long[]> sortedDates = new HashMap<>();
        List<Long> differences = new ArrayList<>();
        long closestDate = 0;

        if (dateCollection != null && dateCollection.size() > 0) {
            if (dateCollection.size() <= 1) {
                closestDate = dateCollection.get(0);
            } else {
                for (int i = 0; i < dateCollection.size(); i++) {
                    for (int j = i + 1; j < dateCollection.size(); j++) {
                        long delta = Math.abs(dateCollection.get(i) - dateCollection.get(j));
                        differences.add(delta);
                        sortedDates.put(delta, new long[]{dateCollection.get(i), dateCollection.get(j)});
                    }
                }

                long minDiff = -1;
                if (!differences.isEmpty()) {
                    long minimum = differences.get(0);
                    for (int i = 1; i < differences.size(); i++) {
                        if (minimum > differences.get(i)) {
                            minimum = differences.get(i);
                        }
                    }
                    minDiff = minimum;
                }

                if (minDiff != -1) {
                    long[] resultPairs = sortedDates.get(minDiff);
                    closestDate = resultPairs[0];
                    long otherDate = resultPairs[1];
                    if (differences.size() > 1) {
                        if (Math.abs(closestDate) <= Math.abs(otherDate)) {
                            closestDate = otherDate;
                        }
                    } else {
                        closestDate = 0;
                    }
                } else {
                    closestDate = 0;
                }
            }
        }

        return closestDate != 0 ? new Date(closestDate) : null;
    }

    public static String convertDateFormat(String date, String pattern, DateStyle dateStyle) {
        return dateStyle != null ? convertFormat(date, pattern, dateStyle.getValue()) : null;
    }

    /**
     * Splits a millisecond span into {days, hours, minutes, seconds}, each taken from the
     * remainder of the next larger unit, with leftover milliseconds dropped; e.g. 90061000 gives
     * {1, 1, 1, 1}.
     */
    public static long[] toDurationParts(long millis) {
        long[] result = new long[4];
        result[0] = millis / (24 * 60 * 60 * 1000);
        result[1] = (millis % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        result[2] = (millis % (60 * 60 * 1000)) / (60 * 1000);
        result[3] = (millis % (60 * 1000)) / 1000;
        return result;
    }

    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * Yields 0 when no style matches, because parseDate returns null and getCalendarField maps
     * null to 0.
     */
    public static int getYear(String date) {
        return getYear(parseDate(date));
    }

    public static Date addMonths(Date date, int months) {
        return addField(date, Calendar.MONTH, months);
    }

    public static String toDateOnly(String date) {
        return normalizeDate(date, DateStyle.YYYY_MM_DD);
    }

    public static String formatTime(Date date) {
        return formatDate(date, DateStyle.HH_MM_SS);
    }

    public static Date addYears(Date date, int years) {
        return addField(date, Calendar.YEAR, years);
    }

    /**
     * Calendar.add carries into larger fields and clamps the day when needed, so January 31 plus
     * one month lands on the last day of February; a null date stays null.
     */
    private static Date addField(Date date, int field, int amount) {
        Date result = null;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(field, amount);
            result = calendar.getTime();
        }
        return result;
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives the 0..6 cases;
     * date must be non-null because it goes straight to Calendar.setTime.
     */
    public static Week getWeek(Date date) {
        Week week = null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int weekNumber = cal.get(Calendar.DAY_OF_WEEK) - 1;
        switch (weekNumber) {
            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
        }
        return week;
    }

    public static int daysBetween(String date1, String date2) {
        return daysBetween(parseDate(date1), parseDate(date2));
    }

    public static long toDays(long timestamp) {
        return timestamp / (24 * 60 * 60 * 1000);
    }

    /**
     * Reads one field in the default time zone and returns 0 for a null date, so the String
     * overloads do not throw on unparseable input.
     */
    private static int getCalendarField(Date date, int field) {
        Calendar cal = Calendar.getInstance();
        int value = 0;
        if (date != null) {
            cal.setTime(date);
            value = cal.get(field);
        }
        return value;
    }

    public static String convertFormat(String source, String fromPattern, String toPattern) {
        Date date = parseDate(source, fromPattern);
        return formatDate(date, toPattern);
    }

    /**
     * Calendar.MONTH is zero-based, so January reads 0 and is returned as 1.
     */
    public static int getMonth(Date date) {
        return getCalendarField(date, Calendar.MONTH) + 1;
    }

    public static int getSecond(Date date) {
        return getCalendarField(date, Calendar.SECOND);
    }

    /**
     * Parsing is strict because the formatter has lenient mode off, so a value such as month 13
     * fails; any failure is printed and reported as null.
     */
    public static Date parseDate(String input, String pattern) {
        if (input != null) {
            try {
                SimpleDateFormat df = getFormatter(pattern);
                return df.parse(input);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static int getSecond(String date) {
        return getSecond(parseDate(date));
    }

    public static int getHour(Date date) {
        return getCalendarField(date, Calendar.HOUR_OF_DAY);
    }

    public static String toTimeOnly(String date) {
        return normalizeDate(date, DateStyle.HH_MM_SS);
    }

    public static int getMonth(String date) {
        return getMonth(parseDate(date));
    }

    /**
     * Drops the time of day by formatting each date as YYYY_MM_DD and parsing it back, then
     * divides the absolute gap by one day, so argument order does not matter: 23:00 on one day and
     * 01:00 two days later give 2. Returns -1 when either date is null or fails to round-trip.
     */
    public static int daysBetween(Date early, Date late) {
        Date earlyDate = parseDate(formatDate(early), DateStyle.YYYY_MM_DD);
        Date lateDate = parseDate(formatDate(late), DateStyle.YYYY_MM_DD);
        if (earlyDate == null || lateDate == null) {
            return -1;
        }
        long diffMillis = Math.abs(earlyDate.getTime() - lateDate.getTime());
        return (int) (diffMillis / (24 * 60 * 60 * 1000));
    }

    public static String formatDate(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * Formats the instant with a decoded pattern and parses that text back, which resets any field
     * the pattern leaves out; if either step throws, the input comes back unchanged.
     */
    public static long truncateToDay(long milliseconds) {
        try {
            SimpleDateFormat sdf = getFormatter(
                    StringDecoder.decode(new byte[]{}
                            ,
                    new byte[]{}
            )
            );
            String truncated = sdf.format(new Date(milliseconds));
            Date parsed = sdf.parse(truncated);
            return parsed.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    public static String addYears(String date, int years) {
        return addField(date, Calendar.YEAR, years);
    }

    public static Date addSeconds(Date date, int seconds) {
        return addField(date, Calendar.SECOND, seconds);
    }

    public static int getDayOfMonth(String date) {
        return getDayOfMonth(parseDate(date));
    }

    public static String formatWithStyle(String date, DateStyle style) {
        return normalizeDate(date, style);
    }

    public static int getMinute(String date) {
        return getMinute(parseDate(date));
    }

    public static Date addHours(Date date, int hours) {
        return addField(date, Calendar.HOUR_OF_DAY, hours);
    }

    /**
     * A null date, or a pattern that SimpleDateFormat rejects, both give null; the rejection is
     * printed first.
     */
    public static String formatDate(Date date, String pattern) {
        String result = null;
        if (date != null) {
            try {
                result = getFormatter(pattern).format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns null instead of reaching getWeek(Date) with a null date when no style matches.
     */
    public static Week getWeek(String date) {
        DateStyle dateStyle = detectStyle(date);
        return dateStyle != null ? getWeek(parseDate(date, dateStyle)) : null;
    }

    public static String normalizeDate(String source, DateStyle targetStyle) {
        DateStyle sourceStyle = detectStyle(source);
        return convertFormat(source, sourceStyle, targetStyle);
    }

    public static Date addDays(Date date, int days) {
        return addField(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date parseDate(String input, DateStyle style) {
        return style != null ? parseDate(input, style.getValue()) : null;
    }

    /**
     * Builds the thread's formatter on first use with lenient parsing off, and afterwards only
     * swaps its pattern; an invalid pattern throws IllegalArgumentException, which every caller
     * here catches.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormatter(String pattern) throws RuntimeException {
        SimpleDateFormat sdf = sFormatCache.get();
        if (sdf == null) {
            synchronized (sLock) {
                sdf = new SimpleDateFormat(pattern);
                sdf.setLenient(false);
                sFormatCache.set(sdf);
            }
        }
        sdf.applyPattern(pattern);
        return sdf;
    }

    /**
     * Show-only styles are skipped. Parsing with a ParsePosition returns null instead of throwing,
     * and the index check rejects partial matches, such as a shorter pattern that reads only the
     * start of a longer string. Styles that parse to the same timestamp share one map key, so the
     * later style in values() order is returned for it.
     */
    public static DateStyle detectStyle(String date) {
        Map<Long, DateStyle> formatMap = new HashMap<>();
        List<Long> timestampList = new ArrayList<>();

        DateStyle[] allStyles = DateStyle.values();
        for (DateStyle style : allStyles) {
            if (style.isShowOnly()) {
                continue;
            }
            Date parsedDate = null;
            if (date != null) {
                try {
                    ParsePosition pp = new ParsePosition(0);
                    SimpleDateFormat sdf = getFormatter(style.getValue());
                    parsedDate = sdf.parse(date, pp);
                    if (pp.getIndex() != date.length()) {
                        parsedDate = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (parsedDate != null) {
                long timestamp = parsedDate.getTime();
                timestampList.add(timestamp);
                formatMap.put(timestamp, style);
            }
        }

        Date closestDate = findClosestDate(timestampList);
        return closestDate != null ? formatMap.get(closestDate.getTime()) : null;
    }

    public static String addSeconds(String date, int seconds) {
        return addField(date, Calendar.SECOND, seconds);
    }

    public static String addDays(String date, int days) {
        return addField(date, Calendar.DAY_OF_MONTH, days);
    }

    public static String addMonths(String date, int months) {
        return addField(date, Calendar.MONTH, months);
    }

    public static String convertToPattern(String source, String targetPattern) {
        return convertFormat(source, detectStyle(source), targetPattern);
    }

    /**
     * Parses in the detected style, shifts the value, and formats it back in that same style, so
     * output keeps the input's layout; with a date-only style, for example, adding 23 hours leaves
     * the text unchanged while 24 moves it to the next day. Returns null when no style matches.
     */
    private static String addField(String date, int field, int amount) {
        DateStyle style = detectStyle(date);
        Date parsed = parseDate(date, style);
        if (style != null) {
            Date modified = addField(parsed, field, amount);
            return formatDate(modified, style);
        }
        return null;
    }

    public static Date parseDate(String date) {
        return parseDate(date, detectStyle(date));
    }

    /**
     * Signed whole days from earlyTimestamp to lateTimestamp, truncated toward zero: 36 hours
     * apart gives 1, and reversed arguments give a negative count; unlike the Date overload it
     * keeps the time of day.
     */
    public static int daysBetween(long lateTimestamp, long earlyTimestamp) {
        return (int) ((lateTimestamp - earlyTimestamp) / (1000 * 3600 * 24));
    }

    /**
     * True only when some non-show-only style parses the whole string.
     */
    public static boolean isDate(String date) {
        return date != null && detectStyle(date) != null;
    }

    public static String convertFormat(String date, DateStyle fromStyle, String toPattern) {
        return fromStyle != null ? convertFormat(date, fromStyle.getValue(), toPattern) : null;
    }

    public static String formatDate(Date date, DateStyle style) {
        return style != null ? formatDate(date, style.getValue()) : null;
    }

    public static int getMinute(Date date) {
        return getCalendarField(date, Calendar.MINUTE);
    }

    public static String addMinutes(String date, int minutes) {
        return addField(date, Calendar.MINUTE, minutes);
    }

    public static int getHour(String date) {
        return getHour(parseDate(date));
    }

    public static String convertFormat(String date, DateStyle fromStyle, DateStyle toStyle) {
        return fromStyle != null && toStyle != null ? convertFormat(date, fromStyle.getValue(), toStyle.getValue()) : null;
    }

    public static Date addMinutes(Date date, int minutes) {
        return addField(date, Calendar.MINUTE, minutes);
    }

}
