/*
 * A lazily created process-wide singleton that holds the current AdConfig, a ready flag and a
 * device-id state code. reportEventIfAllowed forwards only after setReady(true), and checkVerified
 * asks the held config. requestUserInfo answers its callback synchronously with that config, while
 * runApplyResponse and runApplyUserInfo replace it.
 */
package unnamed;

import android.text.format.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the user's config (whether the privacy prompt applies) and the ready flag.
 * The server request that refreshes the config (ReportRequest / ResponseHandler) is in the build but nothing starts it:
 * requestUserInfo answers with the config held here.
 */
public class UserManager {
    /**
     * Double-checked locking: volatile guarantees that a thread passing the unsynchronized first
     * null check sees a fully constructed instance.
     */
    private static volatile UserManager instance;
    private volatile AdConfig config = new AdConfig();
    private volatile boolean ready;
    private volatile int state;
    /**
     * Starts at 0, the epoch, which DateUtils.isToday rejects, so the first scheduleDaily call
     * always requests.
     */
    private long lastDailyRequest;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public String getUserId() {
        return AppSdk.getPrefs().getUserId();
    }

    public boolean readFlag() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** 设备标识的状态（DeviceIdManager、PermissionManager 报来）：1、2 权限，3 取到标识，4 未取到 */
    public void postStateChange(int state) {
        this.state = state;
    }

    /**
     * 出价/计数来源（AdLoaderManager2 的 BidListener）的结果以来源 id 为事件码上报；账号就绪（setReady）前不上报
     */
    public void reportEventIfAllowed(int sourceId, String value) {
        if (ready) {
            EventReporter7.reportIssue(sourceId, value);
        }
    }

    /**
     * On the app's first foreground of a day (ActivityLifecycleTracker) asks for the user's config again, forced.
     */
    public void scheduleDaily() {
        // A second call on the same day does nothing; the first call after the day changes
        // requests again and moves the stamp.
        if (!DateUtils.isToday(lastDailyRequest)) {
            lastDailyRequest = System.currentTimeMillis();
            requestUserInfo(null, true);
        }
    }

    /** 请求答回的用户配置（宿主的开关已写进 enabledOverride，见 ToggleCallback）：从此持有并答给 requestUserInfo */
    public static void runApplyResponse(UserManager manager, AdConfig config, boolean enabled) {
        manager.config = config;
    }

    /** 服务端配置响应（DetailCallback 已写入宿主的开关；没有开关时 enabled 为 null）：从此持有 */
    public static void runApplyUserInfo(UserManager manager, ApiResponse3 response, Boolean enabled) {
        // This assignment compiles only because ApiResponse3 is an AdConfig, so checkVerified and
        // requestUserInfo use the response object itself from now on.
        manager.config = response;
    }

    /** 服务端配置响应的结果（取值、是否有值、错误码、是否缓存）作为一条事件上报，如 ReportRequest 的上报 */
    public static void runReportStats(UserManager manager, String event, String value, boolean hasValue, int errorCode, boolean cached) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[0], new byte[0]), value);
            params.put(StringDecoder.decode(new byte[0], new byte[0]), hasValue);
            params.put(StringDecoder.decode(new byte[0], new byte[0]), errorCode);
            params.put(StringDecoder.decode(new byte[0], new byte[0]), cached);
        } catch (JSONException e) {
            // A put failure is only printed; the event is still tracked with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        AnalyticsManager.getInstance().trackEvent(event, params);
    }

    public boolean checkVerified() {
        return config.isEnabled();
    }

    public void requestUserInfo(DecryptCallback callback, boolean force) {
        if (callback != null) {
            // Answers synchronously on the caller's thread with the config held now; a null
            // callback gets nothing.
            callback.onUserInfo(config);
        }
    }
}
