/*
 * Stores video playback positions for the player's ProgressManager, keyed by drama id rather than
 * by the url the player passes. Each entry joins the episode count and position with a decoded
 * separator. Entries sit in an LruCache and are mirrored to MMKV as one JSON object. The
 * constructor loads the stored map on TaskExecutor. updateProgress changes the entry of the item
 * given to setCurrentDramaItem and queues a rewrite. getSavedProgress returns the position only
 * when the stored episode count matches the current item. While UserGroupTestManager reports a
 * matched server url, reads return 0 and updates are skipped.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;

import java.util.Map;

import xyz.doikki.videoplayer.player.ProgressManager;

public class ProgressRecordManager extends ProgressManager {

    private static final String progressKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds at most 100 dramas; the least recently used entry is evicted and disappears from the
     * store at the next write.
     */
    private final LruCache<String, String> progressCache = new LruCache<>(100);

    private static volatile ProgressRecordManager instance = null;

    /**
     * Loading runs asynchronously, so early reads may find an empty cache, and loaded entries
     * overwrite any put before loading ends.
     */
    private ProgressRecordManager() {
        super();
        //初始化时，读取本地存储的进度
        TaskExecutor.getInstance().execute(this::loadProgressCache);
    }

    //读取本地缓存的播放进度
    private void loadProgressCache() {
        String progressData = MmkvManager.getInstance()
                .getMmkv(progressKey)
                .decodeString(progressKey);
        if (!TextUtils.isEmpty(progressData)) {
            // Null values are skipped because LruCache.put rejects null keys and values.
            Map<String, String> map = JSON.parseObject(progressData, Map.class);
            if (map != null) {
                for (String key : map.keySet()) {
                    String value = map.get(key);
                    if (value != null) {
                        progressCache.put(key, value);
                    }
                }
            }
        }
    }

    //持久化缓存的播放进度
    private void persistProgressCache() {
        MmkvManager.getInstance()
                .getMmkv(progressKey)
                .encode(progressKey, JSON.toJSONString(progressCache.snapshot()));
    }

    public static ProgressRecordManager getInstance() {
        if (instance == null) {
            synchronized (ProgressRecordManager.class) {
                if (instance == null) {
                    instance = new ProgressRecordManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void saveProgress(String url, long progress) {

    }

    @Override
    public long getSavedProgress(String url) {
        boolean matchedServerTest = UserGroupTestManager.Companion.getInstance().isServerUrlMatched();
        if (matchedServerTest) {
            return 0L;
        }
        long position = 0L;
        if (currentDramaItem != null) {
            // The url argument is not consulted; the lookup uses the current drama's id.
            String progressData = progressCache.get(currentDramaItem.getDramaId());
            if (progressData != null) {
                try {
                    // A stored count of 12 with position 3500 gives 3500 while the current item
                    // has 12 episodes, and 0 once it has 13. A missing part or a non-numeric
                    // position throws, which the catch turns into 0.
                    String[] parts = progressData.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String count = parts[0];
                    if (count.equals(String.valueOf(currentDramaItem.getEpisodeCount()))) {
                        position = Long.parseLong(parts[1]);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return position;
    }

    private DramaItem currentDramaItem;

    public void setCurrentDramaItem(DramaItem dramaItem) {
        currentDramaItem = dramaItem;
    }

    public void updateProgress(long progress) {
        boolean matchedServerTest = UserGroupTestManager.Companion.getInstance().isServerUrlMatched();
        if (matchedServerTest) {
            return;
        }
        // With no current item the cache stays unchanged, but a write is still queued below.
        if (currentDramaItem != null) {
            //更新缓存的播放进度
            if (progress < 0L) {
                // A negative progress deletes the drama's entry, so later reads return 0.
                progressCache.remove(currentDramaItem.getDramaId());
            } else {
                progressCache.put(currentDramaItem.getDramaId(), currentDramaItem.getEpisodeCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + progress);
            }
        }

        //异步持久化
        TaskExecutor.getInstance().execute(this::persistProgressCache);
    }
}
