/*
 * Process-wide singleton counting shows and completed videos. getInstance uses double-checked
 * locking on a volatile field so only one instance is created across threads, and the synchronized
 * record methods keep concurrent increments from being lost.
 */
package unnamed;

import android.content.Context;

/**
 * 激励/全屏视频的播放记录：展示过的请求与看完的次数（进程内）。
 */
public class AdPlayRecorder {

    private static volatile AdPlayRecorder instance;

    private String lastShownRequestId;
    private int showCount;
    private int completeCount;

    private AdPlayRecorder() {
    }

    public static AdPlayRecorder getInstance(Context context) {
        if (instance == null) {
            synchronized (AdPlayRecorder.class) {
                if (instance == null) {
                    instance = new AdPlayRecorder();
                }
            }
        }
        return instance;
    }

    public synchronized void recordShow(String requestId) {
        lastShownRequestId = requestId;
        showCount++;
    }

    public synchronized void recordVideoComplete() {
        completeCount++;
    }
}
