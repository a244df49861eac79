/*
 * Fetches two account records from the network, caches each in memory and as JSON in MMKV, and
 * reads the stored copy back when the in-memory field is empty. fetchBean and requestConfig call
 * AccountApi, parse the response with fastjson, save the result, then hand it to callbacks through
 * DelayedTaskRunner.post. requestConfig starts at most one submitDeviceInfo request at a time.
 * Callers that arrive while it is in flight wait in pendingCallbacks and all receive the same
 * outcome. The remaining public methods forward login results from WeixinLoginManager, record
 * user-id changes and reload a stored session string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RemoteConfigManager {

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed manager.
     */
    private static volatile RemoteConfigManager instance;
    private final IPushService pushService;

    /**
     * Set by saveConfig or lazily by getConfig; once non-null, requestConfig answers from it
     * without a network call.
     */
    private UserInfo3 cachedConfig;
    /**
     * Set by saveBean or lazily by getCachedBean.
     */
    private CachedInfoBean cachedBean;

    /**
     * Callbacks waiting on the in-flight request; emptied by whichever of handleConfigResponse,
     * notifyFailure or notifyEmpty ends that request.
     */
    private List<ConfigCallback> pendingCallbacks = new ArrayList<>();
    /**
     * True while a submitDeviceInfo request is outstanding; each completion path sets it back to
     * false before running the queued callbacks.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * The next getInstance builds a fresh manager with empty caches and no queued callbacks, while
     * references callers already hold keep the old one.
     */
    public static synchronized void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from both constructing one.
     */
    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    private RemoteConfigManager() {
        pushService = ComponentManager.companion.getInstance().getPushService();
    }

    /**
     * A null parse result counts as failure. Both outcomes from the network are posted through
     * DelayedTaskRunner.post, but if fetchAccountInfo throws synchronously, onFailure runs
     * directly on the calling thread.
     */
    public void fetchBean(final BeanCallback callback) {
        try {
            AccountApi.getInstance().fetchAccountInfo(new RequestCallbacks.SuccessListener<JSONObject>() {
                @Override
                public void onSuccess(final JSONObject body) {
                    // optString returns an empty string for a missing field, and fastjson returns
                    // null for empty text, which leads to the failure branch.
                    CachedInfoBean resp = JSON.parseObject(body.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), CachedInfoBean.class);
                    if (resp == null) {
                        if (callback != null) {
                            DelayedTaskRunner.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    } else {
                        // Saved before the callback is posted, so code inside onSuccess can
                        // already read the bean through getCachedBean.
                        saveBean(resp);
                        if (callback != null) {
                            DelayedTaskRunner.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(resp);
                                }
                            });
                        }
                    }
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    if (callback != null) {
                        DelayedTaskRunner.post(new Runnable() {
                            @Override
                            public void run() {
                                // getMessage can be null, and it is passed on unchanged.
                                callback.onFailure(volleyError.getMessage());
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The MMKV key is a fixed prefix plus the OAID's hashCode in decimal, the same key
     * getCachedBean reads. For example, a hashCode of -42 gives the prefix followed by "-42".
     */
    private void saveBean(CachedInfoBean resp) {
        cachedBean = resp;
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String cachedInfoStr = JSON.toJSON(cachedBean).toString();
        String oaid = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug());
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid.hashCode(), cachedInfoStr);
    }

    private void resetAccountState() {
        Analytics.clearProfile();
        ComponentManager.companion.getInstance().getAccountService().reset();
    }

    /**
     * A null id returns at once. A non-empty id that differs from the user service's current id
     * sends an analytics event. In every non-null case the id, even an empty one, is then written
     * to the third preferences file.
     */
    public void updateUserId(String userId) {
        if (userId == null) {
            return;
        }
        String preUserId = ComponentManager.companion.getInstance().getUserService().getUserId();
        if (!TextUtils.isEmpty(userId) && !userId.equals(preUserId)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PrefsHelper sp = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        sp.commit2();
    }

    /**
     * When the stored string is empty, the read is tried once more after 2000 ms. Whatever that
     * second read finds, including null, goes to onConfigLoaded. Only the first read is inside the
     * try block, because the retry runs later on the runner.
     */
    public void restoreConfig() {
        try {
            PrefsHelper sp = PrefsHelper.openPrefsFourth(AppUtils3.getApplication());
            String sessionInfo = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(sessionInfo)) {
                // Read the value again after a delay when it is not stored yet.
                DelayedTaskRunner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PrefsHelper sp = PrefsHelper.openPrefsFourth(AppUtils3.getApplication());
                        String sessionInfo = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onConfigLoaded(sessionInfo);
                    }
                }, 2000L);
            } else {
                onConfigLoaded(sessionInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onConfigLoaded(String sessionInfo) {
        // No-op.
    }

    /**
     * Each of the three outcomes is forwarded unchanged to listener, so listener must be non-null
     * or the first outcome throws NullPointerException.
     */
    public void authAlipay(Context context, final AlipayAuthListener listener) {
        WeixinLoginManager.getInstance().loginWithCallback(context, new AlipayAuthListener() {
            @Override
            public void onSuccess(AlipayAuthBean info) {
                listener.onSuccess(info);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String msg) {
                listener.onError(msg);
            }
        });
    }

    /**
     * requestConfig runs later through DelayedTaskRunner.execute rather than on the caller's
     * thread. The callback fires from the cache or when the shared request completes.
     */
    public void addCallback(final ConfigCallback callback) {
        DelayedTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                requestConfig(callback);
            }
        }, false);
    }

    /**
     * Forwards each outcome unchanged, so callback must be non-null in the same way as in
     * authAlipay.
     */
    public void authWechat(Context context, final WeChatAuthCallback callback) {
        WeixinLoginManager.getInstance().loginWeixin(context, new WeChatAuthCallback() {
            @Override
            public void onSuccess(AccountInfo info) {
                callback.onSuccess(info);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * With a cached config the callback is answered at once. Otherwise it is queued and a request
     * starts only if none is running. For example, three calls before the response arrives queue
     * three callbacks but send one request, and all three get the same result.
     */
    private void requestConfig(ConfigCallback callback) {
        if (cachedConfig != null) {
            if (callback != null) {
                callback.onSuccess(cachedConfig);
            }
            return;
        }

        if (callback != null) {
            pendingCallbacks.add(callback);
        }

        // Only the caller that flips the flag from false to true sends the request; later callers
        // just wait in the queue.
        if (requesting.compareAndSet(false, true)) {
            try {
                AccountApi.getInstance().submitDeviceInfo(new RequestCallbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(final JSONObject response) {
                        // Handling is posted so that the cache update and callback dispatch run on
                        // the DelayedTaskRunner.post target, not on the network callback thread.
                        DelayedTaskRunner.post(new Runnable() {
                            @Override
                            public void run() {
                                handleConfigResponse(response);
                            }
                        });
                    }
                }, new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(final VolleyError error) {
                        DelayedTaskRunner.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyFailure(error);
                            }
                        });
                    }
                });
            } catch (Exception e) {
                // A synchronous throw still clears the flag and fails the queued callbacks, so
                // that they are not left waiting and later calls can start a new request.
                DelayedTaskRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyEmpty();
                    }
                });
            }
        }
    }

    /**
     * Parses one response field into UserInfo3 and reads a second string field, empty if absent,
     * that chooses the storage key. Saving happens before the flag is cleared and the queue is
     * drained, so every waiting callback receives the same result object.
     */
    private void handleConfigResponse(JSONObject response) {
        String configStr = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo3 result = JSON.parseObject(configStr, UserInfo3.class);
        String devInfoStr = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        saveConfig(devInfoStr, result);
        requesting.set(false);
        for (ConfigCallback cb : pendingCallbacks) {
            if (cb != null) {
                cb.onSuccess(result);
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * The key is a fixed prefix plus the MD5 hex of devInfoStr, or of the OAID when devInfoStr is
     * empty. The method also sets the analytics profile to the config's id.
     */
    private void saveConfig(String devInfoStr, UserInfo3 result) {
        cachedConfig = result;
        Analytics.setProfileOnce(result.id);
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String cachedInfoStr = JSON.toJSON(result).toString();
        String keyId = TextUtils.isEmpty(devInfoStr) ? DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) : devInfoStr;
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5Hex(keyId), cachedInfoStr);
    }

    /**
     * Every queued callback gets the Volley error message, and the queue is then emptied so that
     * later calls start clean.
     */
    private void notifyFailure(VolleyError error) {
        requesting.set(false);
        for (ConfigCallback cb : pendingCallbacks) {
            if (cb != null) {
                cb.onFailure(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * Used when sending the request threw. Every queued callback gets one fixed failure message.
     */
    private void notifyEmpty() {
        requesting.set(false);
        for (ConfigCallback cb : pendingCallbacks) {
            if (cb != null) {
                cb.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * If MMKV holds nothing under the key, the field stays null and the next call reads storage
     * again.
     */
    public CachedInfoBean getCachedBean() {
        if (cachedBean == null) {
            String oaid = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String cachedInfoStr = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid.hashCode(), null);
            cachedBean = JSON.parseObject(cachedInfoStr, CachedInfoBean.class);
        }
        return cachedBean;
    }

    /**
     * Tries the MD5-of-OAID key first, which saveConfig writes when no device string came back,
     * and then a key built from the OAID's hashCode. Returns null when neither key holds data, and
     * the next call reads MMKV again.
     */
    public UserInfo3 getConfig() {
        if (cachedConfig == null) {
            String keyId = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String cachedInfoStr = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5Hex(keyId), null);
            cachedConfig = JSON.parseObject(cachedInfoStr, UserInfo3.class);
            if (cachedConfig == null) {
                // Fall back to the key built from hashCode().
                cachedInfoStr = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyId.hashCode(), null);
                cachedConfig = JSON.parseObject(cachedInfoStr, UserInfo3.class);
            }
        }
        return cachedConfig;
    }
}
