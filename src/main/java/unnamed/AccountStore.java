/*
 * Keeps the signed-in account's user id and token in an MMKV store from MmkvManager, with an
 * in-memory copy of each so that repeated reads skip the store. The setters ignore null or empty
 * values and write to both memory and the store. The getters read the store only while the memory
 * copy is empty. The fetch methods first ask the component account service to query account info,
 * then pass the stored value to the caller. One shared instance is reached through InstanceHolder.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

public class AccountStore {

    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String cachedToken;
    private String cachedUserId;

    /**
     * Opened once per instance under a decoded name; userIdKey and tokenKey index entries inside
     * it.
     */
    private final MMKV store = MmkvManager.getInstance()
            .getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * The JVM creates INSTANCE once, when this holder class is first initialized, so getInstance
     * needs no locking.
     */
    public static class InstanceHolder {
        private static final AccountStore INSTANCE = new AccountStore();

        private InstanceHolder() {
        }

        public static AccountStore getInstance() {
            return INSTANCE;
        }
    }

    public static AccountStore getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The Boolean from queryAccountInfo is ignored, so the callback gets whatever getUserId
     * returns even if the query reported false. If the account service never calls back, neither
     * does this method.
     */
    public void fetchUserId(ResultCallback<String> callback) {
        ComponentManager.Companion.getInstance().getAccountService().queryAccountInfo(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean queried) {
                String userId = getUserId();
                callback.onResult(userId);
            }
        });
    }

    public void fetchToken(ResultCallback<String> callback) {
        ComponentManager.Companion.getInstance().getAccountService().queryAccountInfo(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean queried) {
                String token = getToken();
                callback.onResult(token);
            }
        });
    }

    /**
     * Null or empty input is skipped, leaving the previous token in memory and in the store.
     */
    public void setToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            cachedToken = token;
            store.encode(tokenKey, token);
        }
    }

    public String getUserId() {
        // An empty cached value makes every call read the store again until a non-empty value is
        // found.
        if (TextUtils.isEmpty(cachedUserId)) {
            cachedUserId = store.decodeString(userIdKey);
        }
        return cachedUserId;
    }

    public String getToken() {
        if (TextUtils.isEmpty(cachedToken)) {
            cachedToken = store.decodeString(tokenKey);
        }
        return cachedToken;
    }

    public void setUserId(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            cachedUserId = userId;
            store.encode(userIdKey, userId);
        }
    }

    /** 退出登录时清掉账号 id */
    public void clearUserId() {
        // Clearing the cache forces the next getUserId to read the store, where the key has just
        // been removed.
        cachedUserId = null;
        store.remove(userIdKey);
    }
}
