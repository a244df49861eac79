/*
 * Gets a device query id from the cn.shuzilm.core Main library, checks it, and hands it on to
 * AppSdk and the user service. init() starts Main, loads any id cached in a PrefsStore into
 * AppSdk, then calls requestQueryId(). The callback goes to onQueryIdReceived(), which checks the
 * id, retries once and reports the outcome. A new valid id is posted through submitQueryId() if a
 * user exists; otherwise it waits in pendingQueryId until submitPendingQueryId(). Only init() sets
 * context, so requests need init() to have run first with a non-empty platform id.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class QueryIdManager {

    /**
     * Marked volatile so the double-checked locking in getInstance() cannot hand another thread a
     * partly built instance.
     */
    private static  volatile QueryIdManager instance;
    private String pendingQueryId;
    private Context context;
    /**
     * Counts invalid results for the whole life of the singleton and is never reset, so only the
     * first invalid result ever leads to a retry.
     */
    private int attemptCount = 0;

    private void processQueryId(String queryId) {
        long _t0 = System.currentTimeMillis();
        // An id equal to the oaid already in AppSdk prefs is neither stored nor posted, only
        // logged; queryId is non-null here because onQueryIdReceived calls this only after its
        // emptiness check.
        if (!queryId.equals(AppSdk.getPrefs().getOaid())) {
            AppSdk.putString(queryId);
            UserService userService = ModuleManager.getModule(UserService.class);
            // With no user info the id still reaches AppSdk, but the post is put off; a later
            // pending id overwrites an earlier one.
            if (userService.getUserInfo() == null) {
                // no user yet: keep the id until submitPendingQueryId() is called
                pendingQueryId = queryId;
                DebugLog.logWarning(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long _d = System.currentTimeMillis() - _t0;
                if (_d > 1716174042824L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            submitQueryId(queryId);
        } else {
            DebugLog.logWarning(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long _d = System.currentTimeMillis() - _t0;
        if (_d > 1716174042824L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void submitQueryId(String queryId) {
        long _t0 = System.currentTimeMillis();
        // On success the id is saved through storeQueryId; on failure only the error's
        // networkResponse is logged, so the post is not retried and pendingQueryId is not
        // restored.
        ModuleManager.getModule(UserService.class).postJson(
                queryId,
                response -> storeQueryId(queryId, response),
                error -> {
                    long _t0_ = System.currentTimeMillis();
                    DebugLog.logInfo(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse
                    );
                    long _d = System.currentTimeMillis() - _t0_;
                    if (_d > 1716174042824L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        );
        long _d = System.currentTimeMillis() - _t0;
        if (_d > 1716174042824L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onQueryIdReceived(String queryId) {
        long _t0 = System.currentTimeMillis();
        // an id made only of zeros (or empty) is treated as invalid
        boolean isValid = !TextUtils.isEmpty(queryId) && !TextUtils.isEmpty(queryId.trim().replaceAll("0", ""));
        DebugLog.logInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId
        );
        if (!isValid) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            // The toast shows only in debug builds that have a network connection.
            if (AppSdk.isDebugBuild() && DeviceInfo3.isNetworkConnected(context)) {
                ToastUtil2.showToastDuration(context, message, true);
            }
            // retry once
            if (++attemptCount <= 1) {
                requestQueryId();
                long _d = System.currentTimeMillis() - _t0;
                if (_d > 1716174042824L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            DebugLog.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            processQueryId(queryId);
        }
        // Reached for every valid id and for the final invalid one; the oaid reported is read from
        // AppSdk prefs after processQueryId has run.
        MetricsReporter reporter = AppSdk.getAppConfig().getMetrics();
        if (reporter != null) {
            reporter.reportState(isValid, AppSdk.getPrefs().getOaid());
        }
        EventLogger.reportUserId(isValid);
        long _d = System.currentTimeMillis() - _t0;
        if (_d > 1716174042824L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static QueryIdManager getInstance() {
        long _t0 = System.currentTimeMillis();
        // The unsynchronized check keeps later calls lock-free; the second check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (QueryIdManager.class) {
                if (instance == null) {
                    instance = new QueryIdManager();
                }
            }
        }
        QueryIdManager result = instance;
        long _d = System.currentTimeMillis() - _t0;
        if (_d > 1716174042824L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private void requestQueryId() {
        long _t0 = System.currentTimeMillis();
        // The result is delivered to onQueryIdReceived through the callback; context must already
        // be set by init().
        Main.getQueryID(
                context,
                AppSdk.getPlatformId(),
                null,
                1,
                queryId -> onQueryIdReceived(queryId)
        );
        long _d = System.currentTimeMillis() - _t0;
        if (_d > 1716174042824L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void storeQueryId(String queryId, JSONObject response) {
        long _t0 = System.currentTimeMillis();
        // Runs only after the user service accepts the post; the response object is not read.
        new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), queryId);
        DebugLog.logInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long _d = System.currentTimeMillis() - _t0;
        if (_d > 1716174042824L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void init(Application app, AdConfig5 adConfigProvider) {
        long _t0 = System.currentTimeMillis();
        // An empty platform id stops init early: failure is reported with a null oaid, context
        // stays unset, and no request is made.
        String platformId = adConfigProvider.getDialogTextOrDefault();
        if (TextUtils.isEmpty(platformId)) {
            MetricsReporter reporter = adConfigProvider.getMetrics();
            if (reporter != null) {
                reporter.reportState(false, null);
            }
            DebugLog.logWarning(
                    null,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long _d = System.currentTimeMillis() - _t0;
            if (_d > 1716174042824L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.context = app;
        String cachedId = new PrefsStore(app, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cached id is given to AppSdk before a new request starts, so AppSdk already holds an
        // id while the request is pending.
        if (!TextUtils.isEmpty(cachedId)) {
            AppSdk.putString(cachedId);
        }
        Main.init(app, platformId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestQueryId();
        long _d = System.currentTimeMillis() - _t0;
        if (_d > 1716174042824L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does nothing when no id is pending; clearing the field after handing it off means each
     * stored id is posted at most once this way.
     */
    public void submitPendingQueryId() {
        long _t0 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingQueryId)) {
            submitQueryId(pendingQueryId);
            pendingQueryId = null;
        }
        long _d = System.currentTimeMillis() - _t0;
        if (_d > 1716174042824L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
