/*
 * Accumulates ad revenue per shown ad and reports a derived eCPM figure to a price callback. load
 * pulls the request id and eCPM from an AdLoader, and fetchRevenue drops the event once the user
 * start time is more than a day old. Otherwise fetchRevenue lets RevenueTracker convert the value,
 * and recordRevenue updates the running totals under a write lock. Show count, accumulated revenue
 * and last eCPM survive restarts as one JSON string in MMKV, read back in the constructor.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmTracker implements BidListener {

    private static final String logTag = StringDecoder
            .decode(new byte[] {},
                    new byte[] {});

    private static final String cacheKey = StringDecoder
            .decode(new byte[] {},
                    new byte[] {});


/**
 * Guards showCount, accumulatedRevenue and lastEcpm so each update and its persisted snapshot
 * happen together.
 */
private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage = ProcessMmkv.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
    private int showCount = 0;
    private BigDecimal accumulatedRevenue;
private BigDecimal lastEcpm;

    public EcpmTracker() {
        // Restores the saved snapshot; fields keep their defaults when nothing is stored or
        // parsing returns null.
        String raw = storage.decodeString(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
        if (!TextUtils.isEmpty(raw)) {
            TrackerState state = JSON.parseObject(raw, TrackerState.class);
            if (state != null) {
                showCount = state.adShowCount;
                // Each value is read from the key toJson filled for it, so renaming one side alone
                // would swap revenue and eCPM after a restart.
                accumulatedRevenue = new BigDecimal(state.accumulativeEcpm);
                lastEcpm = new BigDecimal(state.accumulativeArpu);
            }
        }
        // Zero defaults keep the add and compareTo in recordRevenue from touching null.
        if (accumulatedRevenue == null) accumulatedRevenue = new BigDecimal(0);
        if (lastEcpm == null) lastEcpm = new BigDecimal(0);
    }

    private void recordRevenue(String requestId, UserService userService, BidListener.PriceCallback callback, BigDecimal revenue) {
        long recordRevenueExecBeginMs = System.currentTimeMillis(); try {
        lock.writeLock().lock();
        try {
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + requestId);
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + revenue);
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + showCount);
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + accumulatedRevenue.toString());
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + lastEcpm.toString());

            accumulatedRevenue = accumulatedRevenue.add(revenue);
            showCount++;

            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + showCount);
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + accumulatedRevenue.toString());

            // Multiplying by 100 and dividing by 1000 at scale 3, rounding up, turns a total of
            // 12.3456 into 1234.56 / 1000 = 1.23456, stored as 1.235.
            BigDecimal currentEcpm = accumulatedRevenue
                    .multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + currentEcpm.toString());

            // A null UserService still accumulates and persists but never reports; 86400000 ms is
            // 24 hours after getStartTime.
            if (userService == null) {
                // ignore
            } else if ((System.currentTimeMillis() - userService.getStartTime()) <= 86400000L) {
                // only reported within one day of the user timestamp
                if (currentEcpm.compareTo(lastEcpm) != 0) {
                    // Reached only when compareTo finds a numeric change from lastEcpm, so 1.2 and
                    // 1.200 count as unchanged.
                    DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));

                    if (callback != null) {
                        callback.onPrice(currentEcpm.toString());
                    }
                }
            } else {
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // lastEcpm advances even when nothing was reported, so the next change is measured
            // against the newest figure rather than the last reported one.
            lastEcpm = currentEcpm;

            String staticAdShowCount = TrackerState.toJson(showCount, accumulatedRevenue.toString(), lastEcpm.toString());

            storage.encode(cacheKey, staticAdShowCount);

        } finally {
            lock.writeLock().unlock();
        }
    }         finally {
      // Like the other wrappers, prints the elapsed milliseconds only when they exceed the
      // constant threshold.
      long recordRevenueExecDurationMs = System.currentTimeMillis() - recordRevenueExecBeginMs;
      if (recordRevenueExecDurationMs > 1716174042680L)
        System.out.println(recordRevenueExecDurationMs + StringDecoder.decode(new byte[] {}, new byte[] {})); } }

    private void fetchRevenue(String requestId, double value,BidListener.PriceCallback callback) {
        long fetchRevenueExecBeginMs = System.currentTimeMillis(); try {
        UserService userService = ModuleManager.getModule(UserService.class);

        // Past one day since start the value is discarded before reaching RevenueTracker, so
        // totals stop growing; a missing UserService lets it through.
        if (userService != null && (System.currentTimeMillis() - userService.getStartTime()) > 86400000L) {
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
        }

        // The lambda captures this call's requestId, userService and callback, so recordRevenue
        // runs with them whenever RevenueTracker delivers the converted revenue.
        RevenueTracker.getInstance().deliverValue(value, revenue -> recordRevenue(requestId, userService, callback, revenue));
    }         finally {
      long fetchRevenueExecDurationMs = System.currentTimeMillis() - fetchRevenueExecBeginMs;
      if (fetchRevenueExecDurationMs > 1716174042680L)
        System.out.println(fetchRevenueExecDurationMs + StringDecoder.decode(new byte[] {}, new byte[] {})); } }

    /**
     * Does nothing beyond the timing wrapper; a callback only matters when passed through load.
     */
    @Override
    public void init(BidListener.PriceCallback callback) { long flushExecBeginMs = System.currentTimeMillis(); try {
    } finally {
      long flushExecDurationMs = System.currentTimeMillis() - flushExecBeginMs;
      if (flushExecDurationMs > 1716174042680L)
        System.out.println(flushExecDurationMs + StringDecoder.decode(new byte[] {}, new byte[] {})); } }

    @Override
    public void load(AdLoader loader,BidListener.PriceCallback callback) {
        long loadRevenueExecBeginMs = System.currentTimeMillis(); try {
        String requestId = loader.getRequestId();
        double value = loader.getEcpm();
        fetchRevenue(requestId, value,callback);
    } finally {
      long loadRevenueExecDurationMs = System.currentTimeMillis() - loadRevenueExecBeginMs;
      if (loadRevenueExecDurationMs > 1716174042680L)
        System.out.println(loadRevenueExecDurationMs + StringDecoder.decode(new byte[] {}, new byte[] {})); } }

    @Override
    public int getSourceId() { long typeIdExecBeginMs = System.currentTimeMillis(); try {
        return 10029;
    } finally {
      long typeIdExecDurationMs = System.currentTimeMillis() - typeIdExecBeginMs;
      if (typeIdExecDurationMs > 1716174042680L)
        System.out.println(typeIdExecDurationMs + StringDecoder.decode(new byte[] {}, new byte[] {})); } }

    public static class TrackerState {

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        private TrackerState() {
        }

        /**
         * Parameter names mirror the JSON keys, not what recordRevenue passes: accumulated revenue
         * goes in as accumulativeEcpm and lastEcpm as accumulativeArpu.
         */
        public static String toJson(int adShowCount, String accumulativeEcpm, String accumulativeArpu) { long toJsonExecBeginMs = System.currentTimeMillis(); try {
            TrackerState state = new TrackerState();
            state.adShowCount = adShowCount;
            state.accumulativeEcpm = accumulativeEcpm;
            state.accumulativeArpu = accumulativeArpu;
            return com.alibaba.fastjson.JSON.toJSONString(state);
        } finally {
          long toJsonDurationMs = System.currentTimeMillis() - toJsonExecBeginMs;
          if (toJsonDurationMs > 1716174042679L)
            System.out.println(toJsonDurationMs + StringDecoder.decode(new byte[] {}, new byte[] {})); } }
    }
}
