package unnamed;

import android.os.SystemClock;

public class TimingTracker {
    private long sampleStart;
    private long sampleEnd;
    private long pauseStart;
    private long resumeMark;
    private long stopMark;
    private long readyMark;
    private long lastMark;
    private long beginMark;
    private long finishMark;
    private long releaseMark;
    private long openMark;
    private long closeMark;
    private long wakeMark;
    private long syncMark;
    private long pollMark;
    private long tag;
    private long primaryMark;
    private long secondaryMark;
    private long fallbackMark;

    /** Record moment for last mark. */
    public void stampLastMark() {
        final long startMillis = System.currentTimeMillis();
        lastMark = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** Record moment for secondary mark. */
    public void stampSecondaryMark() {
        final long startMillis = System.currentTimeMillis();
        secondaryMark = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** @return elapsed time from start marker to readiness signal. */
    public long readySpan() {
        final long startMillis = System.currentTimeMillis();
        final long result = Math.max(0L, readyMark - sampleStart);
        logIfSlow(startMillis);
        return result;
    }

    /** Record moment for start. */
    public void stampSampleStart() {
        final long startMillis = System.currentTimeMillis();
        sampleStart = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** Record moment for resume. */
    public void stampResumeMark() {
        final long startMillis = System.currentTimeMillis();
        resumeMark = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** Record moment for begin. */
    public void stampBeginMark() {
        final long startMillis = System.currentTimeMillis();
        beginMark = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** Record moment for wake. */
    public void stampWakeMark() {
        final long startMillis = System.currentTimeMillis();
        wakeMark = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** Record moment for release. */
    public void stampReleaseMark() {
        final long startMillis = System.currentTimeMillis();
        releaseMark = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** @return elapsed time from begin marker to secondary mark. */
    public long secondarySpan() {
        final long startMillis = System.currentTimeMillis();
        final long result = Math.max(0L, secondaryMark - beginMark);
        logIfSlow(startMillis);
        return result;
    }

    /** @return elapsed time from sync marker to release mark. */
    public long releaseSpan() {
        final long startMillis = System.currentTimeMillis();
        final long result = Math.max(0L, releaseMark - syncMark);
        logIfSlow(startMillis);
        return result;
    }

    /** Record moment for readiness. */
    public void stampReadyMark() {
        final long startMillis = System.currentTimeMillis();
        readyMark = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** Record moment for pause start. */
    public void stampPauseStart() {
        final long startMillis = System.currentTimeMillis();
        pauseStart = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** Override stored tag. */
    public void setTag(long newTag) {
        final long startMillis = System.currentTimeMillis();
        tag = newTag;
        logIfSlow(startMillis);
    }

    /** Record moment for poll. */
    public void stampPollMark() {
        final long startMillis = System.currentTimeMillis();
        pollMark = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** @return stored last mark timestamp. */
    public long getLastMark() {
        final long startMillis = System.currentTimeMillis();
        final long result = lastMark;
        logIfSlow(startMillis);
        return result;
    }

    /** @return elapsed time from open mark to finish mark. */
    public long finishSpan() {
        final long startMillis = System.currentTimeMillis();
        final long result = Math.max(0L, finishMark - openMark);
        logIfSlow(startMillis);
        return result;
    }

    /** Record moment for fallback. */
    public void stampFallbackMark() {
        final long startMillis = System.currentTimeMillis();
        fallbackMark = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** @return elapsed interval between poll and stop markers. */
    public long pollSpan() {
        final long startMillis = System.currentTimeMillis();
        final long result = Math.max(0L, pollMark - stopMark);
        logIfSlow(startMillis);
        return result;
    }

    /** Record moment for end. */
    public void stampEndMark() {
        final long startMillis = System.currentTimeMillis();
        sampleEnd = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** Record moment for primary. */
    public void stampPrimaryMark() {
        final long startMillis = System.currentTimeMillis();
        primaryMark = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** Record moment for open. */
    public void stampOpenMark() {
        final long startMillis = System.currentTimeMillis();
        openMark = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** @return elapsed time from wake marker to pause start. */
    public long pauseSpan() {
        final long startMillis = System.currentTimeMillis();
        final long result = Math.max(0L, pauseStart - wakeMark);
        logIfSlow(startMillis);
        return result;
    }

    /** Record moment for stop. */
    public void stampStopMark() {
        final long startMillis = System.currentTimeMillis();
        stopMark = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** @return elapsed interval until primary mark, falling back if needed. */
    public long primarySpan() {
        final long startMillis = System.currentTimeMillis();
        long result = primaryMark - lastMark;
        if (result <= 0) {
            result = fallbackMark - lastMark;
        }
        result = Math.max(0L, result);
        logIfSlow(startMillis);
        return result;
    }

    /** @return stored tag value. */
    public long getTag() {
        final long startMillis = System.currentTimeMillis();
        final long result = tag;
        logIfSlow(startMillis);
        return result;
    }

    /** @return primary mark if present, otherwise fallback. */
    public long getPrimaryOrFallback() {
        final long startMillis = System.currentTimeMillis();
        if (primaryMark != 0L) {
            logIfSlow(startMillis);
            return primaryMark;
        }
        logIfSlow(startMillis);
        return fallbackMark;
    }

    /** Record moment for sync. */
    public void stampSyncMark() {
        final long startMillis = System.currentTimeMillis();
        syncMark = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** @return elapsed time from sample end to resume signal. */
    public long resumeSpan() {
        final long startMillis = System.currentTimeMillis();
        final long result = Math.max(0L, resumeMark - sampleEnd);
        logIfSlow(startMillis);
        return result;
    }

    /** Record moment for finish. */
    public void stampFinishMark() {
        final long startMillis = System.currentTimeMillis();
        finishMark = SystemClock.elapsedRealtime();
        logIfSlow(startMillis);
    }

    /** Prints the elapsed time when the call ran past the threshold. */
    private static void logIfSlow(long startMillis) {
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043368L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
