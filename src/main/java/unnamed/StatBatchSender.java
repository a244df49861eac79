/*
 * Sends a batch of Stat records to an AppConfig sink as one JSON payload. The payload is built by
 * StatUtils.buildUploadPayload from the list together with the sender's creation time. Nothing is
 * sent when the list is null or empty, or when no payload is built.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatBatchSender {

    private final AppConfig sink;
    private final long startTime;

    public StatBatchSender(AppConfig sink) {
        this.sink = sink;
        // Creation time on the elapsed-realtime clock, passed to the payload builder
        this.startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Each call sends at most one request, and the list is handed to the payload builder
     * unchanged.
     */
    public void sendStats(List<Stat> unlockStats) {
        long startMillis = System.currentTimeMillis();
        if (unlockStats == null || unlockStats.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174043017l)
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        JSONObject payload = StatUtils.buildUploadPayload(unlockStats, startTime);
        // A null payload ends the call without contacting the sink.
        if (payload == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174043017l)
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        sink.sendRequest(payload);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043017l)
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
