/*
 * Keeps a per-title cache of protobuf ad strategies on external storage and merges incoming volume
 * lists with the locally saved catalog state. processJsonArray and processVolumes look up each
 * volume's sections in the stored Catalog by title, hand the merged list to the callback at once,
 * then pass volumes lacking sections to fetchMissing. fetchMissing asks the AdStrategyManager for
 * each of those volumes. On success, storeStrategy reads that title's cached file, converts it and
 * saves it through AdConfigStore, or reports the title back to the manager when the file is
 * missing or empty. setStrategyManager must be called on the singleton before either of those
 * paths needs the manager.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One shared instance, obtained through getInstance; the constructor is private.
 */
public class EventBus2 {
    // ------------------------------------------------------------------
    // 成员变量
    // ------------------------------------------------------------------

    private final Context context;

    /**
     * Name of the strategy cache folder under the external files directory, resolved once at class
     * load and used by every path getCacheFile builds.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Passed as the sub-directory argument to FileUtils4.getExternalFilesDir; it is null here, so
     * that helper's handling of a null type decides the base directory.
     */
    private static final String externalSubDir = null;


    /**
     * Set on the first getInstance call and returned unchanged afterwards; nothing resets it.
     */
    private static EventBus2 instance;


    // 依赖 AdStrategyManager 去拉取远端策略
    private AdStrategyManager strategyManager;

    // ------------------------------------------------------------------
    // 构造、单例
    // ------------------------------------------------------------------
    private EventBus2(Context context) {
        // getInstance supplies the application object from AppSdk, which getCacheFile later uses
        // to locate external storage.
        this.context = context;
    }

    public static EventBus2 getInstance() {
        final long _startTime = System.currentTimeMillis();
        // Lazy creation: the first caller builds the instance and every later call returns that
        // same object.
        if (instance == null) {
            instance = new EventBus2(AppSdk.getApplication());
        }
        final EventBus2 _result = instance;
        final long _elapsed = System.currentTimeMillis() - _startTime;
        // Same timing pattern as every method here: elapsed wall time is compared with a fixed
        // constant and printed only above it, with no effect on the result.
        if (_elapsed > 1716174042394L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * 设置策略管理器
     */
    public void setStrategyManager(AdStrategyManager manager) {
        final long _startTime = System.currentTimeMillis();
        // Must run before storeStrategy takes its report branch or fetchMissing issues a remote
        // fetch, since both dereference this field.
        this.strategyManager = manager;
        final long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1716174042394L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ------------------------------------------------------------------
    // I/O：缓存
    // ------------------------------------------------------------------

    /**
     * 读取本地缓存的 AdAutoStrategy
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readCachedStrategy(String title) throws Exception {
        final long _startTime = System.currentTimeMillis();
        // getCacheFile also creates the cache folder when absent, so even a lookup that finds
        // nothing can create that folder.
        File file = getCacheFile(title);
        // A missing or unreadable file gives null instead of an exception; parse errors from an
        // existing file propagate to the caller.
        if (file.exists() && file.canRead()) {
            final AdAutoStrategyProto.AdAutoStrategy _result = parseStrategyFile(file);
            final long _elapsed = System.currentTimeMillis() - _startTime;
            if (_elapsed > 1716174042394L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _result;
        }
        final long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1716174042394L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 解析 protobuf 策略文件
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        final long _startTime = System.currentTimeMillis();
        // Reads the whole stream as one serialized AdAutoStrategy message; a malformed or
        // truncated file makes parseFrom throw, and the exception is passed on.
        final AdAutoStrategyProto.AdAutoStrategy _result = AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(file));
        final long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1716174042394L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * 存储策略到本地
     */
    public void storeStrategy(String title, String code) {
        final long _startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            // Any read or parse failure is printed and then handled as if no cache existed, so it
            // falls into the report branch below.
            strategy = readCachedStrategy(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A strategy is used only if it has at least one table; null, a null list or zero tables
        // all send title and code to the manager instead of saving anything.
        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            DebugLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
            strategyManager.sendReport(title, code);
        } else {
            // The converted volume is given the caller's code before AdConfigStore persists it.
            Catalog.Volume volume = AutoStrategyConverter2.convertAutoStrategy(strategy);
            volume.setCode(code);
            AdConfigStore.saveAdRecord(volume);
        }

        final long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1716174042394L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除文件
     */
    public boolean deleteFile(@Nullable File file) {
        final long _startTime = System.currentTimeMillis();
        // Returns false for a null or non-existent file and when delete throws; otherwise the
        // result of File.delete, which can itself be false.
        if (file != null && file.exists()) {
            try {
                final boolean _result = file.delete();
                final long _elapsed = System.currentTimeMillis() - _startTime;
                if (_elapsed > 1716174042394L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return _result;
            } catch (Exception e) {
                DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            }
        }
        final long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1716174042394L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 仅检查指定 title 的缓存文件是否存在并可读
     *
     * @param title 策略标题（用于构造缓存文件名）
     * @return 存在且可读返回 File，否则返回 null
     */
    public File findCachedFile(String title) {
        final long _startTime = System.currentTimeMillis();
        // Same existence and readability test as readCachedStrategy, but returns the File without
        // parsing it.
        File file = getCacheFile(title);
        if (file.exists() && file.canRead()) {
            final long _elapsed = System.currentTimeMillis() - _startTime;
            if (_elapsed > 1716174042394L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }
        final long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1716174042394L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * @param volume 需要清理的卷
     */
    public void clearVolume(Catalog.Volume volume) {
        final long _startTime = System.currentTimeMillis();
        // All the work is delegated to AdConfigStore; this method adds only timing.
        AdConfigStore.clearAdRecord(volume);
        final long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1716174042394L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ------------------------------------------------------------------
    // 目录结构 / 文件定位
    // ------------------------------------------------------------------

    /**
     * 获取策略缓存文件路径
     */
    public File getCacheFile(String title) {
        final long _startTime = System.currentTimeMillis();
        // The path built is external files dir / cacheDirName / title, so title "x" gives a file
        // named x inside the cache folder.
        File filesDir = FileUtils4.getExternalFilesDir(context, externalSubDir);
        File cacheDir = new File(filesDir, cacheDirName);
        // The mkdirs result is ignored; if creation fails, the returned File still points into the
        // absent folder and the callers' exists checks report no cache.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        final File _result = new File(cacheDir, title);
        final long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1716174042394L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    // ------------------------------------------------------------------
    // 核心合流逻辑
    // ------------------------------------------------------------------

    /**
     * 在后台线程处理 JSON 数组并完成合流
     */
    @WorkerThread
    public void processJsonArray(JSONArray dataArray, ResultCallback<List<Catalog.Volume>> callback) {
        final long _startTime = System.currentTimeMillis();
        // Null or empty input reports an empty list immediately and starts no fetch; the callback
        // may be null only on this path, since the later call uses it directly.
        if (dataArray == null || dataArray.length() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            final long _elapsed = System.currentTimeMillis() - _startTime;
            if (_elapsed > 1716174042394L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<Catalog.Volume> needFetch = new ArrayList<>();
        List<Catalog.Volume> catalog = new ArrayList<>();
        // The stored catalog is loaded once per call and searched for every element.
        Catalog localCatalog = AdConfigStore.loadAdRecordState();
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject volumeJson = dataArray.optJSONObject(i);
            // Each element is turned back into JSON text and parsed by fastjson into a
            // Catalog.Volume.
            Catalog.Volume volume = JSON.parseObject(volumeJson.toString(), Catalog.Volume.class);
            ArrayList<Catalog.Section> localSections = findSections(localCatalog, volume.getTitle());
            // Example: input A, B, C with A stored with two sections, B stored with an empty list
            // and C absent gives catalog [A with those two sections, B, C] and needFetch [B, C].
            if (localSections != null && localSections.size() > 0) {
                volume.setSections(localSections);
                catalog.add(volume);
            } else {
                // The two log calls only tell a title absent locally (null) apart from one stored
                // with no sections.
                if (localSections == null) {
                    DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                needFetch.add(volume);
                // Volumes needing a fetch stay in the result in input order, just without local
                // sections.
                catalog.add(volume);
            }
        }
        // The callback gets the list before any fetch starts, so remote results never appear in
        // it; they reach storage through storeStrategy.
        callback.onResult(catalog);
        if (needFetch.size() <= 0) {
            final long _elapsed = System.currentTimeMillis() - _startTime;
            if (_elapsed > 1716174042394L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The requests fetchMissing issues are only logged on completion, never reported back to
        // this callback.
        fetchMissing(catalog, needFetch);
        final long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1716174042394L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same merge as processJsonArray for volumes already deserialized; the objects in dataArray
     * get their sections set in place and go into the result list themselves.
     */
    @WorkerThread
    public void processVolumes(ArrayList<Catalog.Volume> dataArray, ResultCallback<List<Catalog.Volume>> callback) {
        final long _startTime = System.currentTimeMillis();
        if (dataArray == null || dataArray.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            final long _elapsed = System.currentTimeMillis() - _startTime;
            if (_elapsed > 1716174042394L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<Catalog.Volume> needFetch = new ArrayList<>();
        List<Catalog.Volume> catalog = new ArrayList<>();
        Catalog localCatalog = AdConfigStore.loadAdRecordState();
        for (int i = 0; i < dataArray.size(); i++) {
            Catalog.Volume volume = dataArray.get(i);
            ArrayList<Catalog.Section> localSections = findSections(localCatalog, volume.getTitle());
            if (localSections != null && localSections.size() > 0) {
                volume.setSections(localSections);
                catalog.add(volume);
            } else {
                if (localSections == null) {
                    DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                needFetch.add(volume);
                catalog.add(volume);
            }
        }
        callback.onResult(catalog);
        if (needFetch.size() <= 0) {
            final long _elapsed = System.currentTimeMillis() - _startTime;
            if (_elapsed > 1716174042394L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        fetchMissing(catalog, needFetch);
        final long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1716174042394L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ------------------------------------------------------------------
    // 缺失补全
    // ------------------------------------------------------------------

    /**
     * 并行补全缺失卷
     */
    private void fetchMissing(List<Catalog.Volume> catalog, List<Catalog.Volume> needFetch) {
        final long _startTime = System.currentTimeMillis();
        if (needFetch.size() == 0) {
            final long _elapsed = System.currentTimeMillis() - _startTime;
            if (_elapsed > 1716174042394L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One count per needFetch volume, fetched or skipped, so the latch reaches zero only when
        // all have settled. Example: three volumes, one already carrying sections, start at 3,
        // drop to 2 at once, and one success plus one error bring it to 0.
        CountDownLatch latch = new CountDownLatch(needFetch.size());
        long fetchStartTime = System.currentTimeMillis();
        for (Catalog.Volume volume : needFetch) {
            String code = volume.getCode();
            String title = volume.getTitle();
            // A volume whose own data already has sections is counted down at once, with no remote
            // request.
            if (volume.getSections() != null && volume.getSections().size() > 0) {
                latch.countDown();
            } else {
                // title and code are captured per iteration, so each callback stores the strategy
                // for its own volume.
                strategyManager.fetchRemoteData(title, code, new ResultCallback3() {

                    @Override
                    public void onSuccess(Object o) {
                        long callbackStartTime = System.currentTimeMillis();
                        // The success value is cast to String, so fetchRemoteData must deliver a
                        // String here or a ClassCastException is thrown before the latch counts
                        // down.
                        storeResponse((String) o);
                        long _elapsed = System.currentTimeMillis() - callbackStartTime;
                        if (_elapsed > 1716174042394L) {
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        long callbackStartTime = System.currentTimeMillis();
                        // An error only releases the latch; nothing is stored or reported for that
                        // title.
                        latch.countDown();
                        long _elapsed = System.currentTimeMillis() - callbackStartTime;
                        if (_elapsed > 1716174042394L) {
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void storeResponse(String adCode) {
                        long callbackStartTime = System.currentTimeMillis();
                        // The count drops before storing, so the waiter can log completion while
                        // the last storeStrategy is still running; storeStrategy then reads this
                        // title's cache file.
                        latch.countDown();
                        EventBus2.this.storeStrategy(title, code);
                        long _elapsed = System.currentTimeMillis() - callbackStartTime;
                        if (_elapsed > 1716174042394L) {
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        // 非阻塞等待日志
        HandlerUtils.executeTask(() -> {
            final long taskStartTime = System.currentTimeMillis();
            try {
                // Waits at most 30 seconds; true means every volume counted down, false means some
                // callback had not arrived, and getCount below says how many.
                boolean ok = latch.await(30L, TimeUnit.SECONDS);
                String status = ok ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                // cost runs from just before the first request, so it covers dispatch as well as
                // the wait.
                long cost = System.currentTimeMillis() - fetchStartTime;
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
                // 等待被中断时忽略
            }
            final long _elapsed = System.currentTimeMillis() - taskStartTime;
            if (_elapsed > 1716174042394L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        final long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1716174042394L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ------------------------------------------------------------------
    // 工具：在 catalog 中查找指定 volume 的 sections
    // ------------------------------------------------------------------
    private ArrayList<Catalog.Section> findSections(Catalog catalog, String volumeTitle) {
        final long _startTime = System.currentTimeMillis();

        boolean isCatalogNull = catalog == null;
        // A null catalog means there is no local state, which callers treat like an unknown title.
        if (isCatalogNull) {
            final long _elapsed = System.currentTimeMillis() - _startTime;
            if (_elapsed > 1716174042394L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        boolean hasVolumes = catalog.getVolumes() != null && catalog.getVolumes().size() > 0;
        if (hasVolumes) {
            // Volumes are searched before reserves and the first exact title match wins, so a
            // title present in both yields the volumes entry's sections.
            for (Catalog.Volume v : catalog.getVolumes()) {
                if (volumeTitle.equals(v.getTitle())) {
                    // The match's sections are returned as they are, possibly null or empty;
                    // callers then put the volume into needFetch.
                    final ArrayList<Catalog.Section> _result = v.getSections();
                    final long _elapsed = System.currentTimeMillis() - _startTime;
                    if (_elapsed > 1716174042394L) {
                        System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return _result;
                }
            }
        }

        boolean hasReserves = catalog.getReserves() != null && catalog.getReserves().size() > 0;
        if (hasReserves) {
            for (Catalog.Volume v : catalog.getReserves()) {
                if (volumeTitle.equals(v.getTitle())) {
                    final ArrayList<Catalog.Section> _result = v.getSections();
                    final long _elapsed = System.currentTimeMillis() - _startTime;
                    if (_elapsed > 1716174042394L) {
                        System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return _result;
                }
            }
        }

        final long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1716174042394L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No match in either list gives null, which callers log as an absent title and fetch.
        return null;
    }
}
