/*
 * Turns a millisecond span into a string of days, hours, minutes and seconds by integer division.
 * formatInterval feeds it end minus start.
 */
package unnamed;

import java.util.Date;

public class TimeFormatter {
    private TimeFormatter() {
    }

    public static String formatInterval(Date start, Date end) {
        // If end is before start, the difference is negative. Java's % keeps that sign, so every
        // component comes out negative.
        long diff = end.getTime() - start.getTime();
        return formatDuration(diff);
    }

    /**
     * Each unit is the remainder of the next larger unit, divided down. For example, 90061000 ms
     * gives 1 day, 1 hour, 1 minute and 1 second. Leftover milliseconds are dropped.
     */
    public static String formatDuration(long millis) {
        long days = millis / (1000 * 60 * 60 * 24);
        long hours = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;

        return days + StringDecoder.decode(new byte[]{1},new byte[]{111,-110,47,-87,80})
                + hours + StringDecoder.decode(new byte[]{1},new byte[]{123,-80,100,-55,6})
                + minutes + StringDecoder.decode(new byte[]{1},new byte[]{54,-44,-56,120,84})
                + seconds + StringDecoder.decode(new byte[]{1},new byte[]{77,-5,111,2,96});
    }
}
