/*
 * Caches a Catalog in a soft-referenced in-memory map and persists its volumes to an MMKV store.
 * Each volume is stored as JSON under its own title, and a separator-joined list of titles under
 * idListKey tells loadFromDisk which keys to read back. cacheAndPersist updates memory at once and
 * then has a background task write the title list and timestamp and drop keys that left the list.
 * updateItem and saveItemAsync write the JSON of single volumes. getCachedItems serves the memory
 * copy and falls back to rebuilding from disk.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MmkvCache {

    /**
     * Every read and write goes through the MMKV instance that MmkvFactory returns for this name.
     */
    public static final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only ever removed, at the start of persistAll.
     */
    private static final String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The single key of the in-memory map, and also the MMKV key that hasCachedData reads.
     */
    public static final String memoryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the System.currentTimeMillis() value of the last successful title-list write in
     * persistAll.
     */
    public static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Its value is the titles joined with the same decoded separator that loadFromDisk and
     * removeStaleKeys split on, so those three places must keep the same separator.
     */
    private static final String idListKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A ConcurrentHashMap because background tasks and callers can reach it at once; the
     * SoftReference lets the collector drop the catalog under memory pressure, after which
     * getCachedItems reloads it from disk.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    /**
     * Writes only the title list and timestamp, not the volumes' JSON, and deletes data for titles
     * that dropped out of the list.
     */
    @WorkerThread
    private static void persistAll(Catalog currentCatalog) {
        long startTime = System.currentTimeMillis();
        try {
            if (currentCatalog == null) {
                return;
            }
            MMKV mmkv = MmkvFactory.getMmkv(MmkvCache.cacheName);
            mmkv.remove(listKey);
            StringBuilder idList = new StringBuilder();
            // Reserves come first and volumes after, which fixes the order of titles in the stored
            // list.
            List<Catalog.Volume> list = new ArrayList<>();
            if (currentCatalog.getReserves() != null) {
                list.addAll(currentCatalog.getReserves());
            }
            if (currentCatalog.getVolumes() != null) {
                list.addAll(currentCatalog.getVolumes());
            }
            try {
                for (int i = 0; i < list.size(); i++) {
                    Catalog.Volume volume = list.get(i);
                    idList.append(volume.getTitle());
                    // The separator goes between titles but not after the last, so titles A, B, C
                    // give A, sep, B, sep, C and splitting yields exactly three keys.
                    if (i != list.size() - 1) {
                        idList.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                String idListStr = idList.toString();
                // The old list must be read before it is overwritten so removeStaleKeys can
                // compare it with the new one.
                String oldList = mmkv.decodeString(idListKey);
                mmkv.encode(idListKey, idListStr);
                mmkv.encode(timestampKey, System.currentTimeMillis());
                removeStaleKeys(mmkv, oldList, idListStr);
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + idListStr);
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716174042604L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Returns without caching anything when volumes is null or empty, even if reserves are
     * present.
     */
    public static void cacheAndPersist(Catalog currentCatalog) {
        long startTime = System.currentTimeMillis();
        try {
            if (currentCatalog == null ||
                    currentCatalog.getVolumes() == null ||
                    currentCatalog.getVolumes().isEmpty()) {
                return;
            }
            // Memory is updated on the calling thread before the background write, so
            // getCachedItems returns this catalog at once.
            memoryCache.put(memoryKey, new SoftReference<>(currentCatalog));
            // The task keeps a reference to the same Catalog object, so changes made to it before
            // the task runs end up in the persisted list.
            TaskRunner.executeTask(() -> {
                long startTime2 = System.currentTimeMillis();
                persistAll(currentCatalog);
                long endTime2 = System.currentTimeMillis();
                long duration2 = endTime2 - startTime2;
                if (duration2 > 1716174042604L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716174042604L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Updates the sections of every cached volume whose title matches the item and writes each
     * match in the background; with no cached catalog nothing changes.
     */
    public static void updateItem(Catalog.Volume item) {
        long startTime = System.currentTimeMillis();
        try {
            Catalog catalog = getCachedItems();
            Set<Catalog.Volume> allItems = new HashSet<>();
            if (catalog != null) {
                if (catalog.getReserves() != null) {
                    allItems.addAll(catalog.getReserves());
                }
                if (catalog.getVolumes() != null) {
                    allItems.addAll(catalog.getVolumes());
                }
            }
            if (allItems.size() > 0) {
                for (Catalog.Volume volume : allItems) {
                    // Matching is by title only; a null title on the item throws a
                    // NullPointerException here.
                    if (item.getTitle().equals(volume.getTitle())) {
                        // Changes the cached volume in place, so the in-memory catalog reflects it
                        // without a new put.
                        volume.setSections(item.getSections());
                        TaskRunner.executeTask(() -> {
                            long startTime2 = System.currentTimeMillis();
                            persistItem(MmkvFactory.getMmkv(MmkvCache.cacheName), volume);
                            long endTime2 = System.currentTimeMillis();
                            long duration2 = endTime2 - startTime2;
                            if (duration2 > 1716174042604L) {
                                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSections().size());
                    }
                }
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716174042604L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Rebuilds a Catalog from the title list and the per-title JSON, or returns null when there is
     * no list.
     */
    private static Catalog loadFromDisk() {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvFactory.getMmkv(cacheName);
        Catalog result = null;
        String idListStr = null;
        long start = System.currentTimeMillis();
        try {
            try {
                idListStr = mmkv.decodeString(idListKey);
                // A missing or empty title list means nothing was persisted, so no catalog is
                // built.
                if (TextUtils.isEmpty(idListStr)) {
                    return null;
                }
                String[] idArray = idListStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (idArray == null || idArray.length == 0) {
                    return null;
                }
                result = new Catalog();
                ArrayList<Catalog.Volume> loadedVolumes = new ArrayList<>();
                result.setVolumes(loadedVolumes);
                // Titles with no stored JSON are skipped, so the catalog can hold fewer volumes
                // than the list has titles; every loaded volume goes into volumes and reserves
                // stay unset.
                for (String key : idArray) {
                    String json = mmkv.decodeString(key);
                    if (!TextUtils.isEmpty(json)) {
                        Catalog.Volume section = JSON.parseObject(json, Catalog.Volume.class);
                        loadedVolumes.add(section);
                    }
                }
            } catch (Exception e) {
                ErrorInfo2 errorInfo = new ErrorInfo2();
                errorInfo.message = e.getMessage();
                errorInfo.tag = StringDecoder.decode(new byte[]{(byte) 0xD9, (byte) 0xB7, (byte) 0x86, (byte) 0xD3, (byte) 0xBE, (byte) 0xA5, (byte) 0xD9, (byte) 0xB7, (byte) 0x9A, (byte) 0xD5, (byte) 0xBB, (byte) 0x91, (byte) 0xD4, (byte) 0xBA, (byte) 0xA7, (byte) 0xD4, (byte) 0x9C, (byte) 0xA6, (byte) 0xD7, (byte) 0xA5, (byte) 0x94}, new byte[]{});
                EventReporter7.sendBeanReport(errorInfo);
            }
            return result;
        } finally {
            // Logs the load time measured from start, on every exit path including the early null
            // returns.
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - start));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716174042604L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Checks the MMKV store under memoryKey, not the in-memory map, and answers false on any
     * exception.
     */
    public static boolean hasCachedData() {
        long startTime = System.currentTimeMillis();
        try {
            String memory = null;
            try {
                memory = MmkvFactory.getMmkv(cacheName).decodeString(memoryKey, null);
                return !TextUtils.isEmpty(memory);
            } catch (Exception e) {
                ErrorInfo2 errorInfo = new ErrorInfo2();
                errorInfo.message = memory;
                errorInfo.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                EventReporter7.sendBeanReport(errorInfo);
                return false;
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716174042604L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A missing entry, a cleared SoftReference or a non-Catalog value all fall through to
     * loadFromDisk.
     */
    public static Catalog getCachedItems() {
        long startTime = System.currentTimeMillis();
        try {
            Object cached = null;
            SoftReference<Object> softRef = memoryCache.get(memoryKey);
            if (softRef != null) {
                cached = softRef.get();
            }
            if (cached instanceof Catalog) {
                return (Catalog) cached;
            }
            Catalog catalog = loadFromDisk();
            // A null disk result is not cached, so every later call reads disk again until
            // something is stored.
            if (catalog != null) {
                memoryCache.put(memoryKey, new SoftReference<>(catalog));
            }
            return catalog;
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716174042604L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The title is the key, matching the keys loadFromDisk reads from the title list.
     */
    @WorkerThread
    private static void persistItem(MMKV mmkv, Catalog.Volume section) {
        long startTime = System.currentTimeMillis();
        try {
            String json = JSON.toJSONString(section);
            mmkv.encode(section.getTitle(), json);
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716174042604L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes one volume's JSON without touching the title list or the memory cache, so
     * loadFromDisk finds it only if its title is already in the stored list.
     */
    public static void saveItemAsync(Catalog.Volume volume) {
        long startTime = System.currentTimeMillis();
        try {
            TaskRunner.executeTask(() -> {
                long startTime2 = System.currentTimeMillis();
                persistItem(MmkvFactory.getMmkv(MmkvCache.cacheName), volume);
                long endTime2 = System.currentTimeMillis();
                long duration2 = endTime2 - startTime2;
                if (duration2 > 1716174042604L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Runs after the task is scheduled; a null section list throws here even though the
            // write still goes ahead.
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getSections().size());
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716174042604L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Removes stored entries whose keys are in the old id list but no longer in the new one.
    private static void removeStaleKeys(MMKV mmkv, String oldList, String newList) throws Exception {
        // Compares every old key with every new key; for example, an old list of A, B, C and a new
        // list of A, C removes only B, both its MMKV entry and the file EventBus2 returns for that
        // key.
        long startTime = System.currentTimeMillis();
        try {
            // With no earlier list there is nothing stale to remove.
            if (TextUtils.isEmpty(oldList)) {
                return;
            }
            String[] oldKeys = oldList.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String[] newKeys = newList.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String oldKey : oldKeys) {
                boolean exists = false;
                for (String newKey : newKeys) {
                    if (oldKey.equals(newKey)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    mmkv.remove(oldKey);
                    EventBus2 eventBus = EventBus2.getInstance();
                    eventBus.deleteFile(eventBus.getCacheFile(oldKey));
                }
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716174042604L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
