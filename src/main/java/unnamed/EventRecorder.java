/*
 * Sends analytics events through AppSdk.reportEvent: recordLongEvent and recordBoolEvent each
 * build a two-field JSONObject that holds a decoded key name and a value. reportDuration and
 * recordMixedEvent are thin entry points that log or forward to those two. describeState maps a
 * numeric code to one of two decoded labels. Every method measures its own wall-clock cost in
 * milliseconds and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecorder {

    /**
     * Delegates to recordLongEvent with a fixed decoded type and the given duration, so the
     * reported event has the same shape as a direct recordLongEvent call.
     */
    public static void reportDuration(boolean isAdSource, long duration, int count) {
        long t = System.currentTimeMillis();
        recordLongEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), duration);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042825L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void recordLongEvent(String type, long duration) {
        long t = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        // A JSONException here is only printed; the event below is still reported with whichever
        // fields were added before the failure.
        try {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), type);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSdk.reportEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), params);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042825L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void recordMixedEvent(boolean cached, int count, long time) {
        long t = System.currentTimeMillis();
        // Writes cached, count and time to the debug log before reporting, and only cached reaches
        // the analytics event, through recordBoolEvent.
        DebugLog.logInfo(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + cached +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + count + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + time);
        recordBoolEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), cached);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042825L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same flow as recordLongEvent but carries a boolean value, so the reported JSON holds a
     * boolean rather than a number.
     */
    public static void recordBoolEvent(String keyName, boolean value) {
        long t = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), keyName);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSdk.reportEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), data);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042825L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static String describeState(int code) {
        long t = System.currentTimeMillis();
        // Only code 1 selects the first label; every other value, including 0 and negatives, falls
        // to the second.
        String state = code == 1 ?
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) :
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042825L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return state;
    }
}
