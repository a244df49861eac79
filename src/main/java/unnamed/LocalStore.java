/*
 * Lazily created singleton that persists one long in MMKV, the offset between server and device
 * clocks. saveCurrTime stores server time minus device time, and getCurrentTime adds that offset
 * back to the device clock, so later reads follow server time without another request.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Keeps the server's clock: {@link #saveCurrTime} stores how far the server's time is from the
 * device's, {@link #getCurrentTime} gives the device's time moved by that much.
 */
public class LocalStore {

    private static final String STORE_NAME = "local_store";
    private static final String KEY_TIME_OFFSET = "server_time_offset";

    private static volatile LocalStore instance;

    private LocalStore() {
    }

    /**
     * Double-checked locking; volatile on instance makes the fully built object visible to other
     * threads.
     */
    public static LocalStore getInstance() {
        if (instance == null) {
            synchronized (LocalStore.class) {
                if (instance == null) {
                    instance = new LocalStore();
                }
            }
        }
        return instance;
    }

    public void saveCurrTime(long serverTime) {
        // Zero or negative times are ignored, keeping the previous offset.
        if (serverTime <= 0) {
            return;
        }
        MMKV store = MmkvManager.getInstance().getMmkv(STORE_NAME);
        // If MmkvManager returns no store, the time is dropped without error.
        if (store != null) {
            // For example, server 1000500 against device 1000000 stores 500; a later read with
            // device 2000000 returns 2000500.
            store.encode(KEY_TIME_OFFSET, serverTime - System.currentTimeMillis());
        }
    }

    public long getCurrentTime() {
        MMKV store = MmkvManager.getInstance().getMmkv(STORE_NAME);
        // With no store or no saved offset the offset is 0, so the device time comes back
        // unchanged.
        long offset = store == null ? 0L : store.decodeLong(KEY_TIME_OFFSET, 0L);
        return System.currentTimeMillis() + offset;
    }
}
