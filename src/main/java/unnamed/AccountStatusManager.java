/*
 * Lazily created singleton that tracks whether the account is restricted or forced to log out, and
 * answers LoginStateListener callbacks from those flags. The constructor reads the starting flags
 * from preferences. handleResponse then updates the flags from a server reply, persists them,
 * opens a notice activity when needed and settles every queued callback. registerCallback answers
 * at once from the current flags, or queues the callback while the network is up, no reply is
 * stored and ads are not enabled. Listeners collected during a forced logout are either cancelled
 * or replaced by a privacy-policy check in releaseActivity, using the pair stored by bindActivity.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountStatusManager {
	private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 活动引用
    private Activity activity;
    /**
     * Paired with activity. bindActivity sets it only when the account is not restricted and
     * collectPending is true, and releaseActivity clears it.
     */
    private AccountListener listener;
    
    // 状态标志
    private boolean restricted = false;     // 账号是否受限
    private boolean noticeShown = false;    // 提示是否已显示
    /**
     * Loaded from preferences at construction and later overwritten through saveUserState.
     * Together with restricted it decides isBlocked.
     */
    private boolean forceLogout;       // 是否强制登出
    /**
     * When true, callbacks seen during a forced logout are copied into collectedCallbacks, and
     * bindActivity keeps its arguments.
     */
    private boolean collectPending;         // 是否收集待处理回调
    
    // 待处理的登录状态回调列表
    private List<LoginStateListener> pendingCallbacks;
	// 最后一次响应
	private ApiResponse3 response;
    // 收集的回调列表（用于登出状态）
    private List<LoginStateListener> collectedCallbacks;
    
    // 单例实例
    private static AccountStatusManager instance;

    /**
     * Reads restricted from one preferences file, and forceLogout and collectPending from another,
     * each defaulting to false when absent. Both callback lists are wrapped with
     * Collections.synchronizedList, so single add and clear calls are synchronized on the list.
     */
    private AccountStatusManager() {
        PrefsStore sp = new PrefsStore(AppSdk.getApplication(), 
        		StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.restricted = sp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        
        PrefsStore configSp = new PrefsStore(AppSdk.getApplication(), 
        		StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.forceLogout = configSp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.collectPending = configSp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        
        this.pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        this.collectedCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Copies forceLogout, collectPending and lastUpdate from the reply into saveUserState. A null
     * lastUpdate is stored as timestamp 0.
     */
    private void applyResponseFlags(ApiResponse3 data) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean forcedLogout = data.forceLogout;
        boolean pending = data.collectPending;
        long lastUpdate = data.lastUpdate != null ? data.lastUpdate : 0;
        saveUserState(forcedLogout, pending, lastUpdate);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    // 处理API响应
    public void handleResponse(ApiResponse3 response) {
        long currentTimeMillis = System.currentTimeMillis();
        String temp = StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.logInfo(TAG, temp);
        
        // A null reply or any status other than 200 answers every queued callback with false and
        // returns early. The stored flags and the last reply stay unchanged.
        if (response == null || response.statusCode != 200) {
            // 通知所有待处理回调
            notifyPendingCallbacks(false);
            DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (response != null ? response.statusCode : null));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042744L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
		// Must be stored before persistRestriction, which reads userId and token from this field
		// rather than from the parameter. Once set, registerCallback stops queuing new callbacks.
		this.response = response;

        // 记录 restricted 更新
        persistRestriction(response.restricted);
        
        // 应用响应中的状态标志
        applyResponseFlags(response);
        
        // 处理待处理回调
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            // 如果账号受限
            if (response.restricted) {
                // Restricted takes precedence: when both restricted and forceLogout are true, only
                // the unusable notice opens and nothing is collected.
                showUnusableNotice();
            }
            // 如果强制登出
            else if (response.forceLogout) {
                // 如果需要收集待处理回调
                if (collectPending) {
                    // collectPending was just set from this reply by applyResponseFlags. The
                    // listeners are copied before notifyPendingCallbacks clears the queue, so they
                    // survive until releaseActivity.
                    for (LoginStateListener callback : pendingCallbacks) {
                        collectedCallbacks.add(callback);
                    }
                }
                showLogoutTip();
            }
            
            // 通知所有回调结果
            boolean result = response.restricted || response.forceLogout;
            // Example: restricted false and forceLogout true gives true, while both false gives
            // false with no notice. Notices and notification only happen when callbacks are
            // queued; the flags are saved either way.
            notifyPendingCallbacks(result);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the in-memory flag and writes it to preferences, together with userId and token from
     * the stored reply. The stored reply must be non-null here, which handleResponse ensures by
     * assigning it first.
     */
    private void persistRestriction(boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        restricted = value;
        
        PrefsStore prefs = new PrefsStore(AppSdk.getApplication(), 
        		StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.userId);
        prefs.putString(StringDecoder.decode(new byte[]{},
        		new byte[]{}), response.token);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    // 通知待处理的回调
    private void notifyPendingCallbacks(boolean result) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each listener is called in registration order. The list is then emptied so that a later
        // reply does not answer the same listener again.
        for (LoginStateListener callback : pendingCallbacks) {
			callback.onResult(result);
        }
        pendingCallbacks.clear();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 显示登出提示
    private void showLogoutTip() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Marks that a notice was shown. getNoticeShown reads it, and only setNoticeShown resets
        // it.
        noticeShown = true;
        LogoutTipActivity.start(AppSdk.getApplication());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    // 显示账号不可用提示
    private void showUnusableNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        noticeShown = true;
        AppUnusableNoticeActivity.start(AppSdk.getApplication());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	// 返回是否已被阻止
    public boolean isBlocked() {
        long currentTimeMillis = System.currentTimeMillis();
        // True when either flag is set, whether it came from preferences at start-up or from the
        // latest reply. collectPending does not affect the result.
        boolean blocked = restricted || forceLogout;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }
	// 检查是否显示了提示
    public boolean getNoticeShown() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean shown = noticeShown;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }
	// 设置是否显示了提示
    public void setNoticeShown(boolean shown) {
        long currentTimeMillis = System.currentTimeMillis();
        noticeShown = shown;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存用户状态
     */
    public void saveUserState(boolean forceLogout, boolean shouldCollectPending, long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        // Updates the in-memory flags that registerCallback, isBlocked and bindActivity read, then
        // passes them and the timestamp to ConfigGate.
        this.forceLogout = forceLogout;
        this.collectPending = shouldCollectPending;
        
        // 保存到配置
        ConfigGate config = ConfigGate.getInstance(AppSdk.getApplication());
        config.saveLogoutState(forceLogout, shouldCollectPending, timestamp);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 注册回调
     */
    public void registerCallback(LoginStateListener callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The checks run in a fixed order and the first match wins: restricted, then forceLogout,
        // then the skip-check setting, then the queue condition, and otherwise false. Every path
        // except queuing calls onResult once before returning.
        DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + restricted);
        
        // 如果账号受限，直接显示提示并回调受限
        if (restricted) {
            showUnusableNotice();
            callback.onResult(true);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042744L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 如果需要强制登出
        if (forceLogout) {
            // 如果需要收集待处理回调
            if (collectPending) {
                // Collected only when collectPending is set. The listener still gets
                // onResult(true) immediately.
                collectedCallbacks.add(callback);
            }
            showLogoutTip();
            callback.onResult(true);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042744L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 跳过检查时直接回调未受限
        boolean skipCheck = AccountCheckConfig.getInstance().shouldSkipCheck();
        if (skipCheck) {
            DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            callback.onResult(false);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042744L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 检查网络连接和广告展示条件
        boolean isNetworkConnected = DeviceInfo.isNetworkConnected(AppSdk.getApplication().getApplicationContext());
        // Queues only while the network is connected, no successful reply has been stored and ads
        // are not yet enabled. For example, when offline the callback gets false at once instead
        // of waiting.
        if (isNetworkConnected && response == null && !PrivacyPolicyManager.getInstance().isAdsEnabled()) {
            // 添加到待处理回调
            pendingCallbacks.add(callback);
            DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042744L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 其他情况，直接回调未受限
        DebugLog.logInfo(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        callback.onResult(false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042744L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 绑定Activity
     */
    public void bindActivity(Activity activity, AccountListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // A restricted account, or collectPending being false, leaves any earlier activity and
        // listener in place. Only when both checks pass are they replaced.
        if (restricted) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042745L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        if (!collectPending) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042745L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        this.activity = activity;
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 释放资源
     */
    public void releaseActivity(boolean shouldShowPrivacyPolicy) {
        // With shouldShowPrivacyPolicy true, a bound activity leads to the privacy-policy check
        // and the collected listeners are not called; without an activity, each collected listener
        // gets onCancel. Either way the collected list and the bound pair are cleared, so a second
        // call does nothing more.
        long currentTimeMillis = System.currentTimeMillis();
        // 如果需要显示隐私政策
        if (shouldShowPrivacyPolicy) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, listener);
            } else {
                // 处理collectedCallbacks
                for (LoginStateListener callback : collectedCallbacks) {
                    callback.onCancel();
                }
            }
        }
        collectedCallbacks.clear();
        
        this.activity = null;
        this.listener = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /*
     * 获取实例
     */
    public static AccountStatusManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // Created on first use under a lock on the class. Any Throwable from construction is
        // rethrown and instance stays null, so the next call tries again.
        if (instance == null) {
            try {
                synchronized (AccountStatusManager.class) {
                    if (instance == null) {
                        instance = new AccountStatusManager();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174042744L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        AccountStatusManager result = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042744L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
