/*
 * Keeps the signed-in user's profile for the app and decides whether it comes from memory, from an
 * MMKV cache on disk or from the network. loadUserInfo is the main entry: callers waiting on one
 * load are queued in successCallbacks and errorCallbacks, and applyUserInfo or onLoadError
 * releases the queue and clears it. A network result is stamped with the device id and written to
 * MMKV, and loadCachedUser rejects a cache written on a different device. The login and
 * third-party bind calls parse the server's reply into the same userInfo field. registerListener
 * lets long-lived LoginListeners learn the outcome whether it has already happened or is still
 * pending.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserSessionManager {
    /**
     * Request helper shared by every network call here, built once from the constructor's Context.
     */
    private final UrlRequestSender userApi;
    /**
     * Queue of callers waiting on an in-flight loadUserInfo; a non-empty list means a load has
     * started and not yet finished.
     */
    private final List<RequestCallbacks.SuccessListener<UserInfo>> successCallbacks;
    /**
     * Failure counterpart of successCallbacks. Both lists are cleared together on success and on
     * failure, so an error listener from a batch that succeeded is dropped without being called.
     */
    private final List<RequestCallbacks.ErrorListener> errorCallbacks;
    private UserInfo userInfo;
    /**
     * Server-supplied ctime, restored from MMKV in the constructor and only replaced by a non-zero
     * value in saveCtime.
     */
    private long ctime;
    private boolean weixinBound;
    private boolean aliBound;


    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Time set through setCachedTime; getCachedTime prefers it over ctime whenever it is positive.
     */
    private long cachedTime;
    private static final String cachedTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only when a network load fails and no usable cache exists; registerListener then reports
     * failure at once instead of queuing the listener.
     */
    private boolean loadFailed = false;

    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * LoginListeners are never removed, so each later applyUserInfo or failed load notifies every
     * one registered so far.
     */
    private List<LoginListener> loginListeners;
    /**
     * True only when loadUserInfo served a recent cache; refetchIfCached uses it to run a single
     * network refresh.
     */
    private boolean fromCache = false;

    /**
     * Copy-on-write lists let the loops in applyUserInfo and onLoadError iterate while other
     * callers add listeners. The two longs are read back from MMKV so getCtime and getCachedTime
     * have values before any request completes.
     */
    public UserSessionManager(Context context) {
        this.userApi = new UrlRequestSender(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV mmkv = ProcessMmkv.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.ctime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loginListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Installs info as the session and finishes the pending load. For network data only (fromCache
     * false) it syncs the server clock and persists ctime and the profile, because cached data
     * already came from disk. Queued success callbacks get the new profile. Both queues are then
     * cleared, which lets the next loadUserInfo start a fresh load. LoginListeners are called
     * after the clear, whether or not info was null.
     */
    private void applyUserInfo(UserInfo info, boolean fromCache) {
        long t_s = System.currentTimeMillis();
        this.userInfo = info;
        if (info != null) {
            UserManager.getInstance().setReady(true);
            this.weixinBound = this.userInfo.isBindWeixinFlag();
            this.aliBound = this.userInfo.isBindAliFlag();

            if (!fromCache) {
                TimeUtils2.setServerTime(this.userInfo.getCurrentTimeStamp());
                saveCtime(this.userInfo.getCtime());
                saveUserInfo(this.userInfo);
            }

            // Runs only once a user is known, after the ready flag has been set.
            QueryIdManager.getInstance().submitPendingQueryId();
            for (RequestCallbacks.SuccessListener<UserInfo> l : successCallbacks) {
                if (l != null) l.onSuccess(this.userInfo);
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        if (loginListeners != null) {
            for (LoginListener l : loginListeners) {
                l.onLoginSuccess(this.userInfo);
            }
        }

        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the current device id onto the user before the write so loadCachedUser can later
     * reject the cache on another device. The JSON and a time value are written inside a Runnable
     * given to HandlerUtils.executeTask, so the stamp must happen first, outside it.
     */
    private void saveUserInfo(final UserInfo user) {
        long t_s = System.currentTimeMillis();
        user.setDeviceId(DeviceInfoCollector.getDeviceId(AppSdk.getApplication()));
        HandlerUtils.executeTask(new Runnable() {
            @Override
            public void run() {
                long t_s = System.currentTimeMillis();
                MMKV mmkv = ProcessMmkv.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(user));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());


                long t_f = System.currentTimeMillis() - t_s;
                if (t_f > 1716174042837l) {
                    System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Handles the reply to login(): it parses the profile, stores it and persists both the profile
     * and ctime. The Weixin flag can only be switched on here, never cleared, and aliBound is left
     * as it was. Neither queued callbacks nor LoginListeners run; only the caller's own listener
     * gets the result.
     */
    private void handleLoginResponse(RequestCallbacks.SuccessListener<UserInfo> externalListener, JSONObject response) {
        long t_s = System.currentTimeMillis();

        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        UserInfo user = JSON.parseObject(response.toString(), UserInfo.class);
        this.userInfo = user;
        saveUserInfo(user);
        saveCtime(user.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            this.weixinBound = true;
        }

        if (externalListener != null) {
            externalListener.onSuccess(this.userInfo);
        }

        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042839l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A zero time is ignored, so a reply with no ctime keeps the value already in memory and on
     * disk. Example: a stored ctime of 500 stays 500 when called with 0.
     */
    private void saveCtime(long time) {
        long t_s = System.currentTimeMillis();


        if (time == 0) {

            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.ctime = time;
        MMKV mmkv = ProcessMmkv.getMmkv(storeName);
        mmkv.encode(ctimeKey, ctime);


        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Error path of the default load. It falls back to any valid cache regardless of age, with
     * none of loadUserInfo's 30-minute limit, and passes fromCache true so nothing is written
     * back. The fromCache field is not set on this path, so refetchIfCached does nothing after it.
     */
    private void onLoadError(VolleyError err) {

        long t_s = System.currentTimeMillis();

        UserInfo cached = loadCachedUser();
        if (cached != null) {
            applyUserInfo(cached, true);
        } else {

            // With no cache at all the session is marked failed, and every queued error listener
            // and every LoginListener hears about it.
            this.loadFailed = true;
            UserManager.getInstance().setReady(false);

            for (RequestCallbacks.ErrorListener l : errorCallbacks)
                if (l != null) l.onError(err);
            if (loginListeners != null) {
                for (LoginListener l : loginListeners) {
                    l.onLoginFailed(err.getMessage());
                }
            }
        }
        // Clearing here (already done inside applyUserInfo on the cache branch) reopens
        // loadUserInfo so the next call starts a new request.
        successCallbacks.clear();
        errorCallbacks.clear();


        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042839l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Success handler for bindThirdParty. It stores and persists the returned profile like
     * handleLoginResponse but has no caller to notify.
     */
    private void applyRemoteUser(JSONObject response) {

        long t_s = System.currentTimeMillis();

        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        UserInfo user = JSON.parseObject(response.toString(), UserInfo.class);
        this.userInfo = user;
        saveUserInfo(user);
        saveCtime(user.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            this.weixinBound = true;
        }


        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042839l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Success handler for the default fetch started by loadUserInfo. The parsed reply goes through
     * applyUserInfo as fresh network data, so it is persisted and releases the queue.
     */
    private void applyLoginResponse(JSONObject response) {

        long t_s = System.currentTimeMillis();

        UserInfo user = JSON.parseObject(response.toString(), UserInfo.class);

        applyUserInfo(user, false);


        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042839l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null when nothing is stored, when the stored device id is non-empty and differs from
     * this device's id, or when reading or parsing throws. A cached profile with no device id is
     * accepted.
     */
    private UserInfo loadCachedUser() {
        long t_s = System.currentTimeMillis();

        try {
            MMKV mmkv = ProcessMmkv.getMmkv(storeName);
            String json = mmkv.decodeString(userInfoKey);
            if (TextUtils.isEmpty(json)) {

                long t_f = System.currentTimeMillis() - t_s;
                if (t_f > 1716174042838l) {
                    System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }
            UserInfo user = JSON.parseObject(json, UserInfo.class);
            // 设备变化时，缓存数据无效。
            if (!TextUtils.isEmpty(user.getDeviceId()) && !user.getDeviceId().equals(DeviceInfoCollector.getDeviceId(AppSdk.getApplication()))) {

                long t_f = System.currentTimeMillis() - t_s;
                if (t_f > 1716174042838l) {
                    System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }
            // The cached timestamp is replaced with the local clock, because the stored server
            // time would be stale by now.
            user.setCurrentTimeStamp(System.currentTimeMillis());

            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return user;
        } catch (Exception e) {

            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Delivers the result right away if it is already known: success if a user is loaded, failure
     * if the last load failed. Otherwise the listener is kept until applyUserInfo or onLoadError
     * runs.
     */
    public void registerListener(LoginListener listener) {
        long t_s = System.currentTimeMillis();

        if (this.userInfo != null) {
            listener.onLoginSuccess(this.userInfo);


            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        if (loadFailed) {
            listener.onLoginFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        if (loginListeners != null) {
            loginListeners.add(listener);
        }


        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Used by refetchIfCached to overwrite the cached profile with the server's copy. It updates
     * memory, the bind flags and the server clock, but persists nothing and notifies no callbacks.
     */
    private void refreshFromResponse(JSONObject response) {

        long t_s = System.currentTimeMillis();

        UserInfo user = JSON.parseObject(response.toString(), UserInfo.class);
        if (user != null) {
            this.userInfo = user;
            this.weixinBound = user.isBindWeixinFlag();
            this.aliBound = this.userInfo.isBindAliFlag();
            TimeUtils2.setServerTime(userInfo.getCurrentTimeStamp());
        }


        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042839l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Reflects the last applied profile or a later bindAliUserId call.
     */
    public boolean isAliBound() {
        long t_s = System.currentTimeMillis();

        boolean b = aliBound;


        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return b;

    }

    /**
     * One-off fetch that hands a freshly parsed profile to the caller and leaves the stored
     * session, the cache and the queues untouched.
     */
    public void fetchUserInfo(final RequestCallbacks.SuccessListener<UserInfo> listener, final RequestCallbacks.ErrorListener errorListener) {

        long t_s = System.currentTimeMillis();

        userApi.fetchInfo(response -> {

            long t_s2 = System.currentTimeMillis();

            if (listener != null) {
                listener.onSuccess(JSON.parseObject(response.toString(), UserInfo.class));
            }

            long t_f2 = System.currentTimeMillis() - t_s2;
            if (t_f2 > 1716174042839l) {
                System.out.println(t_f2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


        }, error -> {

            long t_s3 = System.currentTimeMillis();

            if (listener != null) {
                DebugLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorListener.onError(error);
            }

            long t_f3 = System.currentTimeMillis() - t_s3;
            if (t_f3 > 1716174042839l) {
                System.out.println(t_f3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


        });

        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Records an Ali binding in memory only. No request is sent and MMKV is not rewritten, so the
     * change lasts until the next profile is applied. It is ignored when s is empty or no user is
     * loaded.
     */
    public void bindAliUserId(String s) {

        long t_s = System.currentTimeMillis();

        if (TextUtils.isEmpty(s) || userInfo == null) {

            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        this.userInfo.setAliUserId(s);
        userInfo.setBindAliFlag(true);
        this.aliBound = true;


        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Set from each applied profile; the login and bind handlers can only turn it on.
     */
    public boolean isWeixinBound() {

        long t_s = System.currentTimeMillis();

        boolean b = weixinBound;

        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return b;

    }

    /**
     * Answers at once from memory when a user is loaded. Otherwise the first caller starts a load
     * and later callers only join the queue until it ends. Outside debug builds a valid cache is
     * used if the time stored under loginTimeKey is under 30 minutes old (1,800,000 ms). Example:
     * saved 10 minutes ago means 600,000 < 1,800,000, so the cache is applied and fromCache is
     * set; at 40 minutes the network is used.
     */
    public void loadUserInfo(final RequestCallbacks.SuccessListener<UserInfo> successListener, final RequestCallbacks.ErrorListener errorListener) {
        long t_s = System.currentTimeMillis();

        if (this.userInfo != null) {
            if (successListener != null) {
                successListener.onSuccess(this.userInfo);
            }

            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (successListener != null) successCallbacks.add(successListener);
            if (errorListener != null) errorCallbacks.add(errorListener);

            if (!AppSdk.isDebugBuild()) {
                UserInfo cached = loadCachedUser();
                MMKV mmkv = ProcessMmkv.getMmkv(storeName);
                long loginTime = mmkv.decodeLong(loginTimeKey);
                if (cached != null && (System.currentTimeMillis() - loginTime) < 30 * 60 * 1000) {
                    DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fromCache = true;
                    applyUserInfo(cached, fromCache);

                    long t_f = System.currentTimeMillis() - t_s;
                    if (t_f > 1716174042838l) {
                        System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            }

            // Cleared before a new network attempt so registerListener queues listeners again
            // instead of reporting the old failure.
            loadFailed = false;
            userApi.fetchDefault(this::applyLoginResponse, this::onLoadError);

            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if (successListener != null) successCallbacks.add(successListener);
            if (errorListener != null) errorCallbacks.add(errorListener);
            DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Needs a loaded user and otherwise fails at once through failure, which must therefore be
     * non-null. With a user present it posts a one-entry map holding code.
     */
    public void requestWithToken(String code, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener failure) {
        long t_s = System.currentTimeMillis();

        if (userInfo == null) {
            failure.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));

            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        userApi.postMapParams(map, success, failure);

        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Skipped entirely once Weixin is bound. On success applyRemoteUser replaces and persists the
     * profile. Errors are only logged, so the bound flag stays false.
     */
    public void bindThirdParty(String hostname, String path, String openid, String wxunionid) {

        long t_s = System.currentTimeMillis();

        if (weixinBound) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        userApi.postFourFields(hostname, path, openid, wxunionid, this::applyRemoteUser, error -> {

            long t_s3 = System.currentTimeMillis();

            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());

            long t_f3 = System.currentTimeMillis() - t_s3;
            if (t_f3 > 1716174042839l) {
                System.out.println(t_f3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });

        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns cachedTime when it is positive and otherwise falls back to ctime. Example:
     * cachedTime 0 and ctime 1200 gives 1200.
     */
    public long getCachedTime() {
        long t_s = System.currentTimeMillis();

        if (cachedTime > 0) {

            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cachedTime;
        }


        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return ctime;

    }

    /**
     * Acts only after loadUserInfo served a cache. The flag is reset before the request, so
     * repeated calls send at most one refresh. A failed refresh is ignored and the cached profile
     * stays.
     */
    public void refetchIfCached() {

        long t_s = System.currentTimeMillis();

        if (fromCache) {
            fromCache = false;

            userApi.fetchDefault(this::refreshFromResponse, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {

                    long t_s = System.currentTimeMillis();


                    long t_f = System.currentTimeMillis() - t_s;
                    if (t_f > 1716174042838l) {
                        System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }


        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Zero is ignored so it cannot wipe a stored value; any other value is kept in memory and
     * written to MMKV.
     */
    public void setCachedTime(long currentTimeMillis) {
        long t_s = System.currentTimeMillis();

        if (currentTimeMillis == 0) {

            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        this.cachedTime = currentTimeMillis;

        MMKV mmkv = ProcessMmkv.getMmkv(storeName);
        mmkv.encode(cachedTimeKey, cachedTime);


        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A null config fails at once through errorListener. A missing endpoint sends empty host and
     * path strings instead of failing. The reply goes to handleLoginResponse, which stores the
     * profile and calls listener, and errors are logged before errorListener is called.
     */
    public void login(final ServerConfig config, final RequestCallbacks.SuccessListener<UserInfo> listener, final RequestCallbacks.ErrorListener errorListener) {
        long t_s = System.currentTimeMillis();

        if (config == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        ServerConfig.Endpoint ep = config.getEndpoint();
        String host = ep != null ? ep.getHostname() : "";
        String path = ep != null ? ep.getPath() : "";
        userApi.postFourFields(path, host, config.getPassword(), config.getSecret(), response -> handleLoginResponse(listener, response), error -> {

            long t_s3 = System.currentTimeMillis();

            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            if (errorListener != null) {
                errorListener.onError(error);
            }

            long t_f3 = System.currentTimeMillis() - t_s3;
            if (t_f3 > 1716174042839l) {
                System.out.println(t_f3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });

        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public long getCtime() {
        long t_s = System.currentTimeMillis();

        long l = this.ctime;


        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return l;

    }

    /**
     * Same pattern as requestWithToken: without a loaded user errorListener is called directly,
     * otherwise a one-entry map carrying some is posted.
     */
    public void requestWithKey(String some, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long t_s = System.currentTimeMillis();

        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));

            long t_f = System.currentTimeMillis() - t_s;
            if (t_f > 1716174042838l) {
                System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), some);
        userApi.postMapParams(map, listener, errorListener);

        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null until a profile has been applied from the network, a cache or a login reply.
     */
    public UserInfo getUserInfo() {

        long t_s = System.currentTimeMillis();

        UserInfo info = this.userInfo;


        long t_f = System.currentTimeMillis() - t_s;
        if (t_f > 1716174042838l) {
            System.out.println(t_f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return info;

    }
}
