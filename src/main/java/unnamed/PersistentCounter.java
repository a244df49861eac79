/*
 * Loads the count from its own MMKV store on the first read and caches it; sync adds one and
 * writes the result back. Both methods lock the same instance, so concurrent syncs never lose an
 * increment.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * A count kept across starts, sent with ad-config requests as the operation count;
 * {@link #sync()} counts one more and writes it.
 */
public class PersistentCounter {

    private static final String STORE_NAME = "persistent_counter";
    private static final String KEY_COUNT = "count";

    private static volatile PersistentCounter instance;

    /**
     * -1 means not loaded yet; values this class stores are never negative.
     */
    private long count = -1;

    private PersistentCounter() {
    }

    public static PersistentCounter getInstance() {
        if (instance == null) {
            synchronized (PersistentCounter.class) {
                if (instance == null) {
                    instance = new PersistentCounter();
                }
            }
        }
        return instance;
    }

    public synchronized long getCount() {
        if (count < 0) {
            MMKV store = MmkvManager.getInstance().getMmkv(STORE_NAME);
            // A missing store or key starts the count at 0, so the first sync stores 1.
            count = store == null ? 0L : store.decodeLong(KEY_COUNT, 0L);
        }
        return count;
    }

    public synchronized void sync() {
        count = getCount() + 1;
        MMKV store = MmkvManager.getInstance().getMmkv(STORE_NAME);
        if (store != null) {
            store.encode(KEY_COUNT, count);
        }
    }
}
