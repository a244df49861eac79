/*
 * Holds the content-platform key configuration as a lazily created process-wide singleton backed
 * by MMKV. The constructor loads a JSON map from MMKV into platformKeys; the getters look up one
 * entry by the concatenation of platform and type and return one of its fields, or the caller's
 * default when there is no entry or the field is empty. update swaps the in-memory map and writes
 * it back as JSON, so the next instance built after a restart sees the same keys. getInstance must
 * be used to obtain the object because the constructor is private.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 内容平台密钥配置，持久化在 MMKV 中
 */
public final class ParamSigner {
    /**
     * Volatile so that double-checked locking in getInstance publishes the fully constructed
     * object to other threads.
     */
    private static volatile ParamSigner instance = null;

    /**
     * Opened once in the constructor; update writes through the same instance.
     */
    private final MMKV mmkv;
    /**
     * Not final because update replaces it; the getters treat a null map as no stored keys and
     * fall back to their defaults.
     */
    private Map<String, ContentPlatformKey> platformKeys;


    /**
     * Reads the stored JSON under a decoded key, with a decoded default, then parses it with
     * fastjson using a Gson TypeToken to keep the generic map type.
     */
    private ParamSigner() {
        mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonString = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Type type = new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType();
        platformKeys = JSON.parseObject(jsonString, type);
    }

    // 保证线程安全的单例模式
    public  static  ParamSigner getInstance() {
        long start = System.currentTimeMillis();
        ParamSigner r;
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from constructing twice.
        if (instance == null) {
            synchronized (ParamSigner.class ) {
                if (instance == null) {
                    instance = new ParamSigner();
                }
            }
        }
        long end = System.currentTimeMillis();
         r = instance;
        if (end - start > 1716174049355L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 根据平台获取Appkey
     * @param platform {@link ContentPlatform}
     * @param adnType {@link ContentPlatformType}
     * @param defaultAppKey 默认值
     * @return appKey
     */
    public String getAppKey(@ContentPlatform String platform,
                            @ContentPlatformType String adnType,
                            String defaultAppKey) {
        long start = System.currentTimeMillis();
        // The key has no separator: platform "a" with type "bc" gives "abc", the same key as "ab"
        // with "c".
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + adnType);
        // TextUtils.isEmpty treats null and "" alike, so an entry whose appKey is blank still
        // falls back to defaultAppKey.
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appKey)) {
            String r = platformKey.appKey;
            long end = System.currentTimeMillis();
            if (end - start > 1716174049355L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return r;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716174049355L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return defaultAppKey;
    }

    /**
     * 根据平台获取AppSecureKey
     * @param platform {@link ContentPlatform}
     * @param adnType {@link ContentPlatformType}
     * @param defaultAppKey 默认值
     * @return appSecureKey
     */
    public String getAppSecureKey(@ContentPlatform String platform,
                                  @ContentPlatformType String adnType,
                                  String defaultAppKey) {
        long start = System.currentTimeMillis();
        // The same lookup as getAppKey, but for appSecureKey; an absent or empty value returns the
        // default passed in.
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + adnType);
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appSecureKey)) {
            String r = platformKey.appSecureKey;
            long end = System.currentTimeMillis();
            if (end - start > 1716174049355L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return r;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716174049355L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return defaultAppKey;
    }

    /**
     * 根据平台获取AppPartner
     * @param platform {@link ContentPlatform}
     * @param adnType {@link ContentPlatformType}
     * @param defaultAppKey 默认值
     * @return appPartner
     */
    public String getAppPartner(@ContentPlatform String platform,
                                @ContentPlatformType String adnType,
                                String defaultAppKey) {
        long start = System.currentTimeMillis();
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + adnType);
        // As with the other getters, a present entry with an empty appPartner falls back to the
        // default.
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appPartner)) {
            String r = platformKey.appPartner;
            long end = System.currentTimeMillis();
            if (end - start > 1716174049355L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return r;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716174049355L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return defaultAppKey;
    }

    /**
     * 根据平台获取AppId
     * @param platform {@link ContentPlatform}
     * @param adnType {@link ContentPlatformType}
     * @param defaultAppKey 默认值
     * @return appId
     */
    public String getAppId(@ContentPlatform String platform,
                           @ContentPlatformType String adnType,
                           String defaultAppKey) {
        long start = System.currentTimeMillis();
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + adnType);
        // Same fallback rule for appId, with the same concatenated key.
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appId)) {
            String r = platformKey.appId;
            long end = System.currentTimeMillis();
            if (end - start > 1716174049355L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return r;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716174049355L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return defaultAppKey;
    }

    /**
     * 更新并保存配置
     * @param platformKeys 平台密钥配置
     */
    public void update(Map<String, ContentPlatformKey> platformKeys) {
        long start = System.currentTimeMillis();
        // The field now references the caller's map itself, so later edits to that map show up in
        // the getters but are not stored until update is called again.
        this.platformKeys = platformKeys;

        // Persists a JSON snapshot under a decoded key, so a restart reloads the map as it was at
        // this call.
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(platformKeys));
        long end = System.currentTimeMillis();
        if (end - start > 1716174049355L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
