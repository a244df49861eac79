/*
 * Starts MMKV with the application context at most once per process and hands out named stores.
 * getMmkv always calls init first, so callers need no separate start-up step; the store itself
 * comes from ProcessMmkv.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/**
 * Holds the app's MMKV stores: initialises MMKV once at start and hands out a store by its name.
 */
public class MmkvManager {

    private static volatile MmkvManager instance;

    private boolean initialized;

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        if (instance == null) {
            synchronized (MmkvManager.class) {
                if (instance == null) {
                    instance = new MmkvManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init() {
        // Later calls return here, so MMKV.initialize runs only on the first one.
        if (initialized) {
            return;
        }
        MMKV.initialize(Utils.getApp());
        initialized = true;
    }

    public MMKV getMmkv(String name) {
        init();
        return ProcessMmkv.getMmkv(name);
    }
}
