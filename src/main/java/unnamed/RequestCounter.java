/*
 * Bid listener with source id 10030 whose price is a persisted counter. Each init call increments
 * the count under a write lock, passes it to the PriceCallback and stores it in MMKV. Counting
 * stops once more than a day has passed since the UserService start time.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 持久化计数器
 */
public class RequestCounter implements BidListener {
    private static final String COUNT_KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TIME_KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String VALUE_KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ReadWriteLock lock;
    private final MMKV store;
    private int count;

    public RequestCounter() {
        lock = new ReentrantReadWriteLock();
        store = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public int getSourceId() {
        return 10030;
    }

    @Override
    public void init(PriceCallback cb) {
        UserService sdkUser = ModuleManager.getModule(UserService.class);
        if (sdkUser != null) {
            long time = sdkUser.getStartTime();
            // 超过一天不再计数
            if (System.currentTimeMillis() - time > 86400000L) {
                DebugLog.logDebugChunked(COUNT_KEY_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        lock.writeLock().lock();
        // The increment, callback and store write share one write lock, so concurrent calls each
        // get a distinct count; for example, a starting count of 4 yields 5 and then 6.
        try {
            count++;
            DebugLog.logDebugChunked(COUNT_KEY_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            cb.onPrice(String.valueOf(count));
            store.encode(VALUE_KEY_NAME, count);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void load(AdLoader loader, PriceCallback cb) {
    }
}
