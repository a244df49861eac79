/*
 * Keeps a running daily total of ad eCPM values and turns it into a derived ARPU figure that is
 * reported to a PriceCallback. An AdLoader passed to load supplies a source id and an eCPM.
 * reportRevenue wraps the eCPM in a BigDecimal through deliverValue, and recordRevenue then works
 * under the write lock: it resets the totals when the stored date string no longer matches
 * today's, adds the value, recomputes ARPU and saves the state as JSON in an MMKV store. The
 * constructor reloads that JSON, so the totals survive restarts, and one shared instance is
 * reached through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RevenueTracker implements BidListener {
    
    private static final String logTag = StringCipher.decrypt(new byte[]{}, new byte[]{});
    private static final String prefsKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    private static final String firstShowDateKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    private static final String revenueStateKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    
    /**
     * Serialized form of the tracker's saved totals. The JSONField names fix the keys in the
     * stored JSON, so renaming them stops state that was saved earlier from being read back. The
     * two decimal fields hold BigDecimal.toString text, and cacheDayArpu holds the formatted date
     * of the last recorded show.
     */
    public static class RevenueState {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;
        
        private RevenueState() {
            
        }
        
        
        /**
         * Builds a short-lived RevenueState and serializes it with fastjson. recordRevenue calls
         * it after every update, and the constructor parses the result back.
         */
        public static String toJson(int showCount, String ecpm, String arpu, String cacheDayArpu) {
            long startTime = System.currentTimeMillis();
            RevenueState revenueState = new RevenueState();
            revenueState.currentAdShowCount = showCount;
            revenueState.accumulativeEcpm = ecpm;
            revenueState.accumulativeArpu = arpu;
            revenueState.cacheDayArpu = cacheDayArpu;
            String json = JSON.toJSONString(revenueState);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042676L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return json;
        }
        
    }
    
    /**
     * Taken only as a write lock, in recordRevenue, so concurrent reports update the count, total,
     * ARPU and date one at a time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * SimpleDateFormat is not thread-safe. Its use in recordRevenue, and in isSameDay and
     * isFirstShowOfDay called from there, happens under the write lock.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringCipher.decrypt(new byte[]{}, new byte[]{}), Locale.getDefault());
    
    
    /**
     * Process-scoped MMKV instance that holds both the serialized RevenueState and the first-show
     * date.
     */
    private final MMKV store;
    
    /**
     * Sum of the eCPM values recorded since the last daily reset; it is never null once
     * construction has finished.
     */
    private BigDecimal accumulatedAmount;
    /**
     * ARPU computed on the previous record; it is compared by value to decide whether the callback
     * fires.
     */
    private BigDecimal lastArpu;
    /**
     * Formatted date of the last record. A null or empty value makes the next record reset the
     * totals.
     */
    private String lastShowDate;
    
    private int showCount = 0;
    
    /**
     * Holder idiom: the JVM initializes the holder class the first time getInstance touches it,
     * and class initialization guarantees that instance is constructed once, even when several
     * threads call at the same time.
     */
    public static class SingletonHolder {
        private static final RevenueTracker instance = new RevenueTracker();
        
        private SingletonHolder() {
            
        }
        
        public static RevenueTracker getInstance() {
            long startTime = System.currentTimeMillis();
            RevenueTracker tracker = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042676L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return tracker;
        }
    }
    
    public static RevenueTracker getInstance() {
        long startTime = System.currentTimeMillis();
        RevenueTracker tracker = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042677L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }
    
    /**
     * Restores saved state before the first report. new BigDecimal(String) throws on a null or
     * malformed string, so stored JSON that lacks either decimal field makes construction fail.
     * When nothing is stored, both amounts start at zero and showCount at 0, and lastShowDate
     * stays null, so the first record resets the totals.
     */
    private RevenueTracker() {
        this.store = ProcessMmkv.getMmkv(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        String json = store.getString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            RevenueState revenueState = JSON.parseObject(json, RevenueState.class);
            if (revenueState != null) {
                this.showCount = revenueState.currentAdShowCount;
                this.accumulatedAmount = new BigDecimal(revenueState.accumulativeEcpm);
                this.lastArpu = new BigDecimal(revenueState.accumulativeArpu);
                this.lastShowDate = revenueState.cacheDayArpu;
            }
        }
        if (accumulatedAmount == null) {
            accumulatedAmount = new BigDecimal(0);
        }
        if (lastArpu == null) {
            lastArpu = new BigDecimal(0);
        }
    }
    
    /**
     * 获取 lastArpu
     *
     * @return lastArpu
     */
    public BigDecimal getLastArpu() {
        // Read without taking the lock. It returns the value left by the last recordRevenue, or
        // the restored or zero value if nothing has been recorded yet.
        long startTime = System.currentTimeMillis();
        BigDecimal arpu = this.lastArpu;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042677L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return arpu;
    }
    
    @Override
    public void init(PriceCallback callback) {
        // Nothing is set up here and the callback is not kept; prices are only reported through
        // load.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042676L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void load(
            AdLoader adLoader, PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored and the callback is never invoked. Otherwise the callback may
        // fire synchronously, from inside recordRevenue, before load returns.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042676L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        reportRevenue(adLoader.getSourceId(), adLoader.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042676L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public int getSourceId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042676L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // Fixed id returned to the BidListener caller; no instance state is involved.
        return 10;
    }
    
    /**
     * BigDecimal.valueOf(double) goes through Double.toString, so 0.1 becomes exactly 0.1 rather
     * than its binary expansion. The consumer runs synchronously on the calling thread.
     */
    public void deliverValue(double cpm, DecimalConsumer consumer) {
        long startTime = System.currentTimeMillis();
        BigDecimal cpmValue = BigDecimal.valueOf(cpm);
        consumer.accept(cpmValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042677L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    private void reportRevenue(String tag, double cpm, PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        // The lambda carries tag and callback into recordRevenue once the eCPM has been converted.
        deliverValue(cpm, decimal -> recordRevenue(tag, callback, decimal));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042677L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    private void recordRevenue(String tag, PriceCallback callback, BigDecimal bigDecimal) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            DebugLog.logDebugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + tag);
            DebugLog.logDebugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + bigDecimal);
            // Reset when the last recorded date string differs from today's formatted date or is
            // missing, for example after midnight or on the very first record. Otherwise the
            // totals keep accumulating.
            boolean sameDay = isSameDay(lastShowDate);
            if (!sameDay) {
                showCount = 0;
                accumulatedAmount = new BigDecimal(0);
                lastArpu = new BigDecimal(0);
            }
            
            DebugLog.logDebugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + showCount);
            DebugLog.logDebugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + accumulatedAmount.toString());
            DebugLog.logDebugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + lastArpu.toString());
            
            // 计算当前广告展示次数
            showCount = showCount + 1;
            // 累计广告的ecpm
            accumulatedAmount = accumulatedAmount.add(bigDecimal);
            DebugLog.logDebugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + showCount);
            DebugLog.logDebugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{})
                                  + accumulatedAmount.toString());
            
            // 计算每日动态arpu：累计ecpm * 100 / 1000
            BigDecimal l = accumulatedAmount.multiply(
                    BigDecimal.valueOf(100));
            // Worked example: a total of 0.12345 times 100 is 12.345, and dividing by 1000 at
            // scale 3 gives 0.013, because RoundingMode.UP lifts the last digit on any nonzero
            // remainder. A total of 12.5 gives 1.250.
            BigDecimal arpu = l.divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            DebugLog.logDebugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{})
                                  + arpu.toString());
            // The callback fires only when isFirstShowOfDay returns true and the new ARPU differs
            // by value from the previous one. compareTo ignores scale, so 1.25 and 1.250 count as
            // equal and raise no callback.
            if (isFirstShowOfDay()) {
                DebugLog.logDebugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (arpu.compareTo(lastArpu) != 0) {
                    DebugLog.logDebugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onPrice(arpu.toString());
                    }
                }
            } else {
                DebugLog.logDebugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            
            DebugLog.logDebugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            
            // lastArpu and lastShowDate are updated whether or not the callback fired, so the next
            // comparison is made against this record's ARPU.
            lastArpu = arpu;
            lastShowDate = dateFormat.format(System.currentTimeMillis());
            //存储收益信息
            String json = RevenueState.toJson(showCount, accumulatedAmount.toString(), lastArpu.toString(), lastShowDate);
            // Saving inside the lock keeps the stored JSON consistent with the in-memory fields
            // that the constructor restores.
            store.putString(revenueStateKey, json);
            
        } finally {
            // Unlocking in finally releases the lock even if logging, the callback or saving
            // throws.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042677L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * Compares the saved string with the current time formatted by the same dateFormat. Null or
     * empty input counts as a different day, which makes recordRevenue reset.
     */
    private boolean isSameDay(String compare) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(compare)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042677L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean same = compare.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042677L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return same;
    }
    
    /**
     * Reads the stored first-show date. When it is absent, the method stores the current formatted
     * date and returns true; otherwise it returns true only while the stored string equals
     * today's. In the code shown, the key is written only in the absent case.
     */
    private boolean isFirstShowOfDay() {
        long startTime = System.currentTimeMillis();
        String store = this.store.getString(firstShowDateKey, null);
        //首次调用时记录当天日期
        if (TextUtils.isEmpty(store)) {
            this.store.putString(firstShowDateKey, dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042677L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean same = store.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042677L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return same;
    }
    
    /**
     * Single-method callback used by deliverValue; reportRevenue passes recordRevenue to it as a
     * lambda.
     */
    public interface DecimalConsumer  {
        void accept(BigDecimal value);
    }
    
}
