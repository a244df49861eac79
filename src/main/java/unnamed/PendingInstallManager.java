/*
 * Tracks apps whose ads were clicked but which are not yet installed, keeps that list in MMKV as
 * JSON, and reports each one once it turns up as installed. add goes through addPending, which
 * records the click and calls scheduleCheck. scheduleCheck lazily starts a DelayedWorker thread
 * and posts checkInstalled there at once. checkInstalled drops expired entries and reports
 * installed ones through EventReporter7. It then saves the map in the background and reposts
 * itself every 60 seconds while entries remain. start3 resumes checking for records restored in
 * the constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 待安装列表管理
 *
 */
public class PendingInstallManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 存储在MMKV中的待安装应用列表，key为包名，value为点击记录
     */
    private final Map<String, AdClickRecord> pendingApps = new ConcurrentHashMap<>();
    /**
     * 用于延迟工作的DelayedWorker实例，用于在未来某个时间点检查app安装情况
     */
    private DelayedWorker worker;
    /**
     * Field initialisers run before the constructor body, so the store is ready when the
     * constructor reads from it.
     */
    private final MMKV store = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public static PendingInstallManager getInstance() {
        // Each timing block measures elapsed milliseconds and prints only when they exceed the
        // fixed threshold.
        long currentTime = System.currentTimeMillis();
        PendingInstallManager m = InstanceHolder.get();
        long costTime = System.currentTimeMillis() - currentTime;
        if (costTime > 1716174042527L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return m;
    }

    /**
     * Only InstanceHolder calls this. A missing or empty stored string, or a null parse result,
     * leaves the map empty.
     */
    private PendingInstallManager() {
        // 从MMKV中读取已有的待安装记录
        String json = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(json)) {
            Map<String, AdClickRecord> map = GsonUtils.fromJson(json, new TypeToken<Map<String, AdClickRecord>>() {
            }.getType());
            if (map != null) {
                pendingApps.putAll(map);
            }
        }
    }

    /**
     * 生成待安装记录
     *
     * @param key 广告点击信息
     */
    public void add(CacheKey key) {
        long currentTime = System.currentTimeMillis();
        // 判断开关
        if (!AppSdk.getAppConfig().isEnabled()) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - currentTime;
            if (costTime > 1716174042527L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (key == null) {
            long costTime = System.currentTimeMillis() - currentTime;
            if (costTime > 1716174042527L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addPending(key);
        long costTime = System.currentTimeMillis() - currentTime;
        if (costTime > 1716174042527L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void start3() {
        long currentTime = System.currentTimeMillis();
        // 如果功能被禁用，直接返回
        if (!AppSdk.getAppConfig().isEnabled()) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - currentTime;
            if (costTime > 1716174042527L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With nothing pending, no worker thread is created and no check is posted.
        if (pendingApps.isEmpty()) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - currentTime;
            if (costTime > 1716174042527L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleCheck();
        long costTime = System.currentTimeMillis() - currentTime;
        if (costTime > 1716174042527L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告点击事件
     */
    private void addPending(CacheKey key) {
        long currentTime = System.currentTimeMillis();
        // 添加到待安装列表
        AdClickRecord record = new AdClickRecord();
        String packageName = key.getKey();
        // A package that is already installed is neither recorded nor reported.
        if (AppUtils.isAppInstalled(packageName)) {
            DebugLog.logInfo(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - currentTime;
            if (costTime > 1716174042527L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        record.setAdAppPackageName(packageName);
        record.setClickTime(key.getTimestamp());
        // 提取广告
        record.setAdName(GsonUtils.toJson(key.data));
        // A later click on the same package replaces the earlier record, so the newest click time
        // is kept.
        pendingApps.put(packageName, record);
        scheduleCheck();
        long costTime = System.currentTimeMillis() - currentTime;
        if (costTime > 1716174042527L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 定期检查待安装的应用是否已经安装
     */
    private void scheduleCheck() {
        long currentTime = System.currentTimeMillis();
        // 如果worker为空，初始化并启动worker
        if (worker == null) {
            // As the worker's task, checkInstalled runs on the worker's looper thread, not on the
            // caller's.
            Runnable command = this::checkInstalled;
            worker = new DelayedWorker(command);
            // The worker must be initialised before it is scheduled, because initialisation
            // creates the handler that postTask uses. The null check keeps the thread from being
            // started twice.
            DelayedWorker.initialize(worker);
        }
        // 如果存在未安装的待安装应用，继续检查
        if (!pendingApps.isEmpty()) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A zero delay, combined with postTask clearing earlier posts, turns any pending
            // 60-second wait into an immediate check.
            DelayedWorker.scheduleDelayed(worker, 0L);
        }
        long costTime = System.currentTimeMillis() - currentTime;
        if (costTime > 1716174042527L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查待安装的应用，移除已安装或已过期的记录
     */
    private void checkInstalled() {
        long currentTime = System.currentTimeMillis();
        if (pendingApps.isEmpty()) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - currentTime;
            if (costTime > 1716174042527L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AppSdk.isDebug()) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingApps);
        }
        Iterator<String> iterator = pendingApps.keySet().iterator();
        // Keys to drop are collected during the loop and removed afterwards, so the saved snapshot
        // below already excludes them.
        List<String> finished = new ArrayList<>();
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            // Expiry is tested first, so an expired package is dropped without any report even if
            // it has been installed.
            if (pendingApps.get(packageName).isExpired()) {
                DebugLog.logInfo(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                finished.add(packageName);
                continue;
            }
            if (AppUtils.isAppInstalled(packageName)) {
                DebugLog.logInfo(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String adJson = pendingApps.get(packageName).getAdName();
                // Without stored ad JSON nothing is reported, but the installed entry is still
                // removed.
                if (adJson != null) {
                    AdInfo adInfo = GsonUtils.fromJson(adJson, AdInfo.class);
                    adInfo.setInstalled(true);
                    EventReporter7.reportState(adInfo);
                }
                finished.add(packageName);
                continue;
            }
            DebugLog.logInfo(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        for (String packageName : finished) {
            pendingApps.remove(packageName);
        }
        // The map is saved after every check, even when no entry changed.
        saveAsync();
        if (!pendingApps.isEmpty()) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The check chain stops once the map is empty. A later addPending or start3 restarts
            // it through scheduleCheck, which reuses the existing worker.
            DelayedWorker.scheduleDelayed(worker, 60000L);
        } else {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costTime = System.currentTimeMillis() - currentTime;
        if (costTime > 1716174042527L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在后台线程保存待安装列表
     */
    private void saveAsync() {
        long currentTime = System.currentTimeMillis();
        // The task serializes the map when it runs, not when it is queued, so the saved JSON may
        // include entries added in between.
        TaskExecutor.getInstance().execute(() -> save());
        long costTime = System.currentTimeMillis() - currentTime;
        if (costTime > 1716174042527L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void save() {
        long currentTime = System.currentTimeMillis();
        // The whole map is written as one JSON string, replacing the previous value under this
        // key.
        store.encode(secondaryKey, GsonUtils.toJson(pendingApps));
        long costTime = System.currentTimeMillis() - currentTime;
        if (costTime > 1716174042527L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送带延迟的任务
     */
    public static class DelayedWorker extends HandlerThread {
        /**
         * Every post runs this same Runnable; the worker never changes it.
         */
        private final Runnable task;
        private Handler handler;

        public DelayedWorker(Runnable command) {
            // The decoded string becomes the HandlerThread's thread name.
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            task = command;
        }

        /**
         * 初始化一个worker
         */
        public static void initialize(DelayedWorker worker) {
            long currentTime = System.currentTimeMillis();
            worker.startThread();
            long costTime = System.currentTimeMillis() - currentTime;
            if (costTime > 1716174042527L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 开始任务
         *
         * @param delayedWorker 当前worker
         * @param delay         任务延迟
         */
        public static void scheduleDelayed(DelayedWorker delayedWorker, long delay) {
            long currentTime = System.currentTimeMillis();
            // 发送任务
            delayedWorker.postTask(delay);
            long costTime = System.currentTimeMillis() - currentTime;
            if (costTime > 1716174042527L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 启动线程
         */
        private void startThread() {
            long currentTime = System.currentTimeMillis();
            // HandlerThread.getLooper blocks until the started thread has prepared its looper, so
            // the handler is bound to this worker's thread. Calling start a second time on the
            // same thread would throw.
            start();
            // 如果handler为空，初始化handler
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long costTime = System.currentTimeMillis() - currentTime;
            if (costTime > 1716174042527L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void postTask(long delay) {
            long currentTime = System.currentTimeMillis();
            // 清除所有之前的任务
            handler.removeCallbacksAndMessages(null);
            // 发送新的任务
            handler.postDelayed(task, delay);
            long costTime = System.currentTimeMillis() - currentTime;
            if (costTime > 1716174042527L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static class InstanceHolder {
        /**
         * The holder is initialised on first access, and the JVM runs class initialisation once.
         * The constructor's MMKV read therefore happens on the thread of the first getInstance
         * caller.
         */
        private static final PendingInstallManager instance = new PendingInstallManager();

        private InstanceHolder() {
        }

        public static PendingInstallManager get() {
            long currentTime = System.currentTimeMillis();
            PendingInstallManager pendingInstallManager = instance;
            long costTime = System.currentTimeMillis() - currentTime;
            if (costTime > 1716174042527L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pendingInstallManager;
        }
    }
}
