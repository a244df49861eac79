/*
 * Reports one analytics event carrying a timestamp and a sequence number fixed at construction.
 * run sends it only when the timestamp is zero or positive. reportEvent puts both values into a
 * JSON object, logs them at info level and passes the object to AnalyticsManager.trackEvent under
 * a decoded event name.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报任务
 */
public class ReportTask implements Runnable {
    /**
     * Both fields are final, so running the same task twice reports identical values.
     */
    private final long timestamp;
    private final int sequence;

    public ReportTask(long timestamp, int sequence) {
        this.timestamp = timestamp;
        this.sequence = sequence;
    }

    private void reportEvent() {
        long used = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sequence);
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + sequence);
            AnalyticsManager.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            // A JSONException from put skips both the log line and trackEvent, so nothing is
            // reported.
            e.printStackTrace();
        }
        used = System.currentTimeMillis() - used;
        if (used > 1716174042722L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long used = System.currentTimeMillis();
        // A negative timestamp, such as -1, makes the task do nothing.
        if (timestamp >= 0) {
            reportEvent();
        }
        used = System.currentTimeMillis() - used;
        if (used > 1716174042722L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
