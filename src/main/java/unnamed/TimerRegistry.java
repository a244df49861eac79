/*
 * Keeps a process-wide map from string tags to TimingTracker instances and forwards named events
 * to them. register builds a tracker, derives a numeric id from the tag and stores the tracker
 * under that tag. Each void method looks the tag up, calls exactly one stamp method on the tracker
 * and does nothing when the tag was never registered, so events sent before register are lost.
 * Method names do not always match the stamp they record; resumeTimer, for example, records the
 * fallback mark.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TimerRegistry {

    /**
     * Entries are added or replaced only by register and are never removed.
     */
    private static Map<String, TimingTracker> timers = new HashMap<>();

    /**
     * Records the tracker's pause-start stamp; names that were never registered are ignored.
     */
    public static void pauseTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampPauseStart();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the fallback mark; the resume mark is recorded by flushTimer instead.
     */
    public static void resumeTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampFallbackMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the sample-start stamp; the map entry and the tracker's id stay as they are.
     */
    public static void resetTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampSampleStart();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the open mark on the existing tracker; the entry stays in the map, so later events
     * for the name still reach it.
     */
    public static void cancelTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampOpenMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the last mark; it never creates a tracker, so register has to run first.
     */
    public static void startTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampLastMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the wake mark.
     */
    public static void wakeTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampWakeMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a name that was never registered, so callers must check the result before
     * using it.
     */
    public static TimingTracker getTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker result = timers.get(name);
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Records the poll mark.
     */
    public static void finishTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampPollMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the end mark.
     */
    public static void skipTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampEndMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the finish mark; only register replaces the tracker itself.
     */
    public static void restartTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampFinishMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the resume mark.
     */
    public static void flushTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampResumeMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the sync mark.
     */
    public static void expireTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampSyncMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the ready mark and leaves the entry in the map, since nothing in this class removes
     * trackers.
     */
    public static void disposeTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampReadyMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the primary mark; unlockTimer records the secondary one.
     */
    public static void rewindTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampPrimaryMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the release mark.
     */
    public static void suspendTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampReleaseMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按照给定的计时键注册计时器
     *
     */
    public static void register(String tag) {
        // Each call creates a new tracker, so registering an existing tag overwrites the old entry
        // and drops its stamps.
        long currentTime = System.currentTimeMillis();
        TimingTracker tracker = new TimingTracker();
        // Splits the tag on the decoded delimiter characters, which are left out of the returned
        // tokens.
        StringTokenizer tokenizer = new StringTokenizer(tag, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The number after the prefix of the first matching token; 0 when none or unparsable
        long kid = 0;
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            // Only the first token that starts with the prefix is examined, because both the
            // success path and the failure path break out of the loop.
            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace strips every occurrence of the prefix in the token, not just the
                    // leading one; a remainder such as "12" gives 12, while an empty, non-numeric
                    // or out-of-range remainder throws NumberFormatException and leaves kid at 0.
                    kid = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    break;
                } catch (Exception ignored) {
                    break;
                }
            }
        }
        // The id is set before the tracker is placed in the map, so any later lookup already sees
        // it.
        tracker.setTag(kid);
        timers.put(tag, tracker);
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the secondary mark.
     */
    public static void unlockTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampSecondaryMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the stop mark.
     */
    public static void touchTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampStopMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the begin mark; like the other forwarders, it does nothing for an unregistered name.
     */
    public static void tickTimer(String name) {
        long currentTime = System.currentTimeMillis();
        TimingTracker timer = timers.get(name);
        if (timer != null) {
            timer.stampBeginMark();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043369L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
