/*
 * Keeps a history of AdInfo2 records as one JSON array string under historyKey in an MMKV store
 * obtained from MmkvManager by storeName. add hands each record to BackgroundExecutor, whose task
 * loads the whole list, inserts the record at index 0 so the newest comes first, and writes the
 * whole list back. No method here removes entries, and each add rewrites the full list.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {


    private static final String storeName = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
    private static final String historyKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );

    /**
     * With no store available, the list is dropped without any error.
     */
    private static void saveHistory(final List<AdInfo2> items) {
        final MmkvManager store = MmkvManager.getInstance();
        final MMKV mmkv = store.getMmkv(storeName);
        if (mmkv == null) {
            return;
        }
        // 正常使用JSON.toJSONString序列化
        mmkv.encode(historyKey, JSON.toJSONString(items));
    }

    public static HistoryStore getInstance() {
        return SingletonHolder.getSingleton();
    }

    /**
     * Returns null when the store is missing, the value is absent or empty, or parsing fails;
     * prependToHistory then starts a fresh list, so unreadable stored text is replaced by the new
     * record alone.
     */
    private static List<AdInfo2> loadHistory(){
        // 从数据库中读取已保存在数据库的用户Adinfo数组

        final MmkvManager store = MmkvManager.getInstance();
        final MMKV mmkv = store.getMmkv(storeName);
        if (mmkv != null) {
           try {
               final String strItems = mmkv.decodeString(historyKey, "");
               if (!TextUtils.isEmpty(strItems)) {
                   return JSON.parseArray(strItems, AdInfo2.class);
               }

           }catch (Exception e){
               // 读取失败时返回null
           }
        }
        return null;
    }

    private static void prependToHistory(final AdInfo2 adItem) {

        List<AdInfo2> items = HistoryStore.loadHistory();

        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(0, adItem);

        HistoryStore.saveHistory(items);
    }

    /**
     * Returns at once; the write happens later on the executor and no result or failure is
     * reported back.
     */
    public void add(final AdInfo2 adItem) {
        BackgroundExecutor.getInstance().execute(() -> {
            HistoryStore.prependToHistory(adItem);
        });
    }

    /**
     * Requests a store from MmkvManager when the singleton is built, before any add runs.
     */
    private HistoryStore() {
        final MmkvManager store = MmkvManager.getInstance();
        store.getMmkv(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * The instance is created on first access to this holder class, and JVM class initialization
     * ensures exactly one is built even under concurrent calls.
     */
    public static class SingletonHolder {
        private static final HistoryStore instance = new HistoryStore();

        public static HistoryStore getSingleton() {
            return instance;
        }

        private SingletonHolder() {
        }

    }

}
