/*
 * Counts ad loads of two ad types and reports the running count as a price string through the
 * callback, writing each new value to an MMKV store. The count is read once from the store when
 * the object is built. load raises it under a write lock, logs the loader's source id and the new
 * count, calls the callback, and encodes the count. getSourceId and init do no work beyond a
 * timing check. Each method reads the clock at entry and exit, and prints the elapsed milliseconds
 * and a decoded string only when they exceed a fixed threshold, which never changes what it
 * returns.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.io.PrintStream;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCounter implements BidListener {
    /**
     * Tag for both chunked debug log lines written in load.
     */
    private static final String logTag = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String countKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String extraKey = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Guards count. Only load takes it, and always in write mode, so the increment, the callback
     * and the store write happen as one step per thread.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * MMKV instance obtained once per AdCounter under a decoded name. Field initializers run in
     * order, so it exists before the count initializer reads from it.
     */
    private final MMKV store = ProcessMmkv.getMmkv(StringDecoder.decode(new byte[0], new byte[0]));
    /**
     * Starts from the stored int, or 0 when nothing is stored under that key. Being an int, it
     * wraps to a negative value after it reaches Integer.MAX_VALUE and is incremented again.
     */
    private int count = this.store.getInt(StringDecoder.decode(new byte[0], new byte[0]), 0);

    @Override
    public int getSourceId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716174042684L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] keyBytes = {};
            byte[] dataBytes = {};
            sb.append(elapsed);
            sb.append(StringDecoder.decode(keyBytes, dataBytes));
            out.println(sb.toString());
        }
        // The same id 5 is returned by every instance, whatever the store or the count holds.
        return 5;
    }

    /**
     * Ignores the callback it is given; load receives its own callback on every call.
     */
    @Override
    public void init(PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716174042684L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] keyBytes = {};
            byte[] dataBytes = {};
            sb.append(elapsed);
            sb.append(StringDecoder.decode(keyBytes, dataBytes));
            out.println(sb.toString());
        }
    }

    @Override
    public void load(AdLoader loader, PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader returns at once, without counting or calling the callback.
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042684L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return;
        }
        // Example: with a stored count of 2 and a loader of type 4, the count becomes 3, two log
        // lines are written, onPrice("3") is called and 3 is encoded. Any other type skips
        // straight to the timing check.
        int adType = loader.getAdType();
        // Only these two ad types are counted
        if (adType == 6 || adType == 4) {
            this.lock.writeLock().lock();
            try {
                this.count++;
                String sourceId = loader.getSourceId();
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + sourceId);
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.count);
                // onPrice runs while the write lock is held and before the new count reaches the
                // store. If it throws, the raised count stays in memory only, and the catch
                // releases the lock and rethrows.
                callback.onPrice(String.valueOf(this.count));
                this.store.encode(extraKey, this.count);
            } catch (Throwable error) {
                // Unlocking both here and after the try covers both exits, since this branch
                // rethrows and never reaches the later unlock.
                this.lock.writeLock().unlock();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1716174042684L;
                if (elapsed > threshold) {
                    PrintStream out = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] keyBytes = {};
                    byte[] dataBytes = {};
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(keyBytes, dataBytes));
                    out.println(sb.toString());
                }
                throw error;
            }
            this.lock.writeLock().unlock();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716174042684L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] keyBytes = {};
            byte[] dataBytes = {};
            sb.append(elapsed);
            sb.append(StringDecoder.decode(keyBytes, dataBytes));
            out.println(sb.toString());
        }
    }
}
