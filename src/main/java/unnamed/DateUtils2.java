/*
 * Static helpers that turn dates and epoch milliseconds into text and back with SimpleDateFormat,
 * and compare or count days between instants. Each formatting and parsing method builds a fresh
 * SimpleDateFormat from a pattern returned by StringDecoder.decode, so no formatter instance is
 * shared between calls or threads. The formatClock* methods read the time from
 * Clock.getInstance().now(), while the other now-based methods use new Date(). Day arithmetic
 * either divides raw epoch values by fixed day lengths or truncates through Calendar in the
 * default time zone.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {
    /**
     * Hour and day lengths in milliseconds (3,600,000 and 86,400,000), used only by
     * isSameRoundedDay.
     */
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L);
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);

    /**
     * When the text does not match, parse with a ParsePosition returns null rather than throwing,
     * so getTime() then throws a NullPointerException; text after a matching prefix is ignored.
     */
    public static long parseTimeMillis(String dateStr) {

        return (new SimpleDateFormat(StringDecoder.decode(
new byte[]{},
new byte[]{}
))).parse(dateStr, new ParsePosition(0)).getTime();

    }

    public static String formatClockTime(){
        return ((new SimpleDateFormat(StringDecoder.decode(
new byte[]{},
new byte[]{}
))))
                .format(Clock.getInstance().now());
    }

    /**
     * Two instants count as the same when both render to identical text under the decoded pattern
     * in the default time zone, so the comparison is only as fine as the fields that pattern
     * prints.
     */
    public static boolean isSameDay(long d1, long d2) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(StringDecoder.decode(
new byte[]{},
new byte[]{}
));
        String s1 = dateFormatter.format(d1);
        String s2 = dateFormatter.format(d2);
        return s1.equals(s2);
    }

    public static String formatNow(){
        Date dt=new Date();
        SimpleDateFormat alarmDate = new SimpleDateFormat(StringDecoder.decode(
new byte[]{},
new byte[]{}
));
        return alarmDate.format(dt);
    }

    public static String formatMillis(long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(
new byte[]{},
new byte[]{}
));
        return formatter.format(new Date(milliSeconds));
    }

    /**
     * Integer division truncates toward zero: 1.9 days apart gives 1, and date2 1.5 days before
     * date1 gives -1, so the sign shows the order.
     */
    public static int daysBetween(Date date1, Date date2) {
        return (int)((date2.getTime() - date1.getTime()) / 86400000L);
    }

    public static String formatDate(Date date) {

        return (new SimpleDateFormat(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))).format(date);
    }

    /**
     * Returns null when the text does not match, since the ParsePosition form of parse does not
     * throw.
     */
    public static Date parseDate(String dateStr) {
        return (new SimpleDateFormat(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))).parse(dateStr, new ParsePosition(0));

    }

    public static String formatCurrentDate(){
        Date dt=new Date();
        SimpleDateFormat alarmDate = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        return alarmDate.format(dt);
    }

    /**
     * Floors each value to a multiple of DAY_MILLIS (UTC midnight for non-negative epochs), then
     * moves it a day forward when its hour within that day is 16 or later, so each day runs from
     * 16:00 to 16:00 UTC. Example: 16:30 on day 1 and 03:00 on day 2 both land on day 2 and
     * compare equal, while 15:59 on day 1 stays on day 1.
     */
    public static boolean isSameRoundedDay(long d1, long d2) {

        long s1 = d1/DAY_MILLIS * DAY_MILLIS;
        long s2 = d2/DAY_MILLIS * DAY_MILLIS;

        long sp1 = d1%DAY_MILLIS;
        long sp2 = d2%DAY_MILLIS;

        if (sp1/HOUR_MILLIS>=16){
            s1 = s1 + DAY_MILLIS;
        }

        if (sp2/HOUR_MILLIS>=16){
            s2 = s2 + DAY_MILLIS;
        }

        return s1 == s2;
    }

    public static String formatClockDate(){
        return ((new SimpleDateFormat(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))))
                .format(Clock.getInstance().now());
    }

    public static String formatTimestamp(long milliSeconds){
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        return formatter.format(new Date(milliSeconds));
    }

    /**
     * The argument is handled as milliseconds, as every constant here is: whole days, then whole
     * hours, are removed, and the rest is divided by 60,000. Example: 5,430,000 (1 h 30 min 30 s)
     * leaves 1,830,000, giving "30".
     */
    public static String getMinuteOfHour(long seconds){

        long daySeconds = 24 * 60 * 60 * 1000;
        long lastSeconds=(seconds-( (seconds/daySeconds ) *(daySeconds) ) );

        long hourSeconds = 60 * 60 * 1000;

        long minuteSeconds = (lastSeconds - ((lastSeconds/hourSeconds) * (hourSeconds)));

        return  minuteSeconds/60000 + "";

    }

    public static String formatNowDateTime(){
        Date dt=new Date();
        SimpleDateFormat alarmDate = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        return alarmDate.format(dt);
    }

    /**
     * Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so both instants
     * are cut to local midnight before the difference is divided by a day and made positive.
     * Example: 23:50 on one day and 00:10 the next give 1, where daysBetween gives 0.
     */
    public static long daysBetweenIgnoringTime(long firstMillis, long secondMillis) {
        Calendar first = Calendar.getInstance();
        first.setTime(new Date(firstMillis));
        first.set(11, 0);
        first.set(12, 0);
        first.set(13, 0);
        first.set(14, 0);
        Calendar second = Calendar.getInstance();
        second.setTime(new Date(secondMillis));
        second.set(11, 0);
        second.set(12, 0);
        second.set(13, 0);
        second.set(14, 0);
        return Math.abs((second.getTime().getTime() - first.getTime().getTime()) / (long)86400000);
    }

    public static String formatDateValue(Date date) {
        return (new SimpleDateFormat(StringDecoder.decode(
new byte[]{},
new byte[]{}
))).format(date);
    }
}
