/*
 * Hands out one AlarmScheduler per non-empty name, creating it on first request and caching it in
 * a map so later calls with that name get the same object. Each scheduler is built with the stored
 * context and a key made of the package name, a fixed suffix and the requested name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class StoreRegistry {

    private static final String storeSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Created on the first getInstance call, so only the context from that first call is kept.
     */
    private static StoreRegistry instance;
    private HashMap<String , AlarmScheduler> stores = new HashMap<>();
    private Context appContext;

    private StoreRegistry(Context context) {
        // Keeping the application context stops the singleton from holding an Activity. The passed
        // context is used only when getApplicationContext returns null.
        appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
    }
    public static StoreRegistry getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (null == instance) {
            instance = new StoreRegistry(context);
        }
        StoreRegistry result = instance;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174042749L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    public AlarmScheduler getStore(String storeName) {
        long startTime = System.currentTimeMillis();
        // A null or empty name returns null and creates nothing.
        if (TextUtils.isEmpty(storeName)) {
            long endTime = System.currentTimeMillis() - startTime;
            if(endTime > 1716174042749L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return null;
        }
        // The lock on the map makes the get-then-put a single step, so concurrent callers asking
        // for one name share a single AlarmScheduler.
        synchronized (stores) {
            AlarmScheduler store = stores.get(storeName);
            if (null == store) {
                store = new AlarmScheduler(appContext, appContext.getPackageName() + storeSuffix + storeName);
                stores.put(storeName, store);
            }
            long endTime = System.currentTimeMillis() - startTime;
            if(endTime > 1716174042749L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return store;
        }
    }
}
