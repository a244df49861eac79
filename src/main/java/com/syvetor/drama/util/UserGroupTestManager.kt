/*
 * Keeps one shared set of string settings, each cached in memory and mirrored to LocalStatsStore,
 * and checks them against the current check digit from SignatureCodec. Each setter updates its
 * cache and persists only non-null values, and each getter fills an empty cache from the store on
 * demand. The *Matched methods pass a getter's result to containsAppId, which splits the setting
 * and looks for an entry equal to the digit string. isInGroup instead parses the appKey setting
 * into entry and timeout fields, caches its yes/no answer for the life of the instance, and
 * records the timeout that getTimeoutSeconds later returns.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.LocalStatsStore
import unnamed.SignatureCodec
import unnamed.StringDecoder

/**
 * 用户分组测试管理器
 * 统一管理分组测试配置和分组检查
 */
class UserGroupTestManager private constructor() {
    
    // ==================== 测试配置 ====================
    
    // 是否启用测试功能（默认 true）
    private var enabled: Boolean = true

    // 各项配置的内存缓存，为空时从 LocalStatsStore 读取
    private var loginToken: String? = null
    private var deviceId: String? = null
    private var serverUrl: String? = null
    private var appKey: String? = null
    private var sessionToken: String? = null
    private var apiHost: String? = null
    private var accountId: String? = null
    private var userAgent: String? = null
    private var trackingId: String? = null
    private var deviceTag: String? = null
    private var userGroupId: String? = null
    private var groupConfig: String? = null
    private var testVersion: String? = null

    // 命中分组时记录的超时时间（秒）
    private var timeoutSeconds: Int? = null

    // ==================== 分组相关方法 ====================
    
    /**
     * 设置 loginToken 配置，非空时写入 LocalStatsStore
     */
    fun setLoginToken(value: String?) {
        // Passing null clears only the memory copy and writes nothing, so the next getter call
        // reloads whatever the store still holds. Every setter below follows this same pattern.
        loginToken = value
        value?.let { LocalStatsStore.setStoredToken(it) }
    }

    /**
     * 获取 loginToken 配置，未缓存时从 LocalStatsStore 读取
     */
    fun getLoginToken(): String? {
        // A null cache triggers a store read on every call until the store returns non-null, so a
        // missing value is never remembered as absent. Every getter below shares this pattern.
        if (loginToken == null) {
            loginToken = LocalStatsStore.getHostKeyValue()
        }
        return loginToken
    }

    /**
     * loginToken 配置是否包含当前渠道号
     */
    fun isLoginTokenMatched(): Boolean {
        // Reads through the getter, so a call can trigger a store read; the digit comparison
        // itself lives in containsAppId.
        return containsAppId(getLoginToken())
    }

    /**
     * 设置 deviceId 配置，非空时写入 LocalStatsStore
     */
    fun setDeviceId(value: String?) {
        deviceId = value
        value?.let { LocalStatsStore.setRequestTime(it) }
    }

    /**
     * 获取 deviceId 配置，未缓存时从 LocalStatsStore 读取
     */
    fun getDeviceId(): String? {
        if (deviceId == null) {
            deviceId = LocalStatsStore.getRequestTime()
        }
        return deviceId
    }

    /**
     * deviceId 配置是否包含当前渠道号
     */
    fun isDeviceIdMatched(): Boolean {
        return containsAppId(getDeviceId())
    }

    /**
     * 设置 serverUrl 配置，非空时写入 LocalStatsStore
     */
    fun setServerUrl(value: String?) {
        serverUrl = value
        value?.let { LocalStatsStore.setUserIdValue(it) }
    }

    /**
     * 获取 serverUrl 配置，未缓存时从 LocalStatsStore 读取
     */
    fun getServerUrl(): String? {
        if (serverUrl == null) {
            serverUrl = LocalStatsStore.getStat()
        }
        return serverUrl
    }

    /**
     * serverUrl 配置是否包含当前渠道号
     */
    fun isServerUrlMatched(): Boolean {
        return containsAppId(getServerUrl())
    }

    /**
     * 设置 appKey 配置（分组配置），非空时写入 LocalStatsStore
     */
    fun setAppKey(value: String?) {
        // Setting a new value does not reset groupMatchCache, so it changes the isInGroup result
        // only if isInGroup has not been called yet.
        appKey = value
        value?.let { LocalStatsStore.setUserId(it) }
    }

    /**
     * 获取 appKey 配置，未缓存时从 LocalStatsStore 读取
     */
    fun getAppKey(): String? {
        if (appKey == null) {
            appKey = LocalStatsStore.getUserId()
        }
        return appKey
    }

    /**
     * 设置 sessionToken 配置，非空时写入 LocalStatsStore
     */
    fun setSessionToken(value: String?) {
        sessionToken = value
        value?.let { LocalStatsStore.setCrashInfo(it) }
    }

    /**
     * 获取 sessionToken 配置，未缓存时从 LocalStatsStore 读取
     */
    fun getSessionToken(): String? {
        if (sessionToken == null) {
            sessionToken = LocalStatsStore.getSecondaryTokenValue()
        }
        return sessionToken
    }

    /**
     * sessionToken 配置是否包含当前渠道号
     */
    fun isSessionTokenMatched(): Boolean {
        return containsAppId(getSessionToken())
    }

    /**
     * 设置 apiHost 配置，非空时写入 LocalStatsStore
     */
    fun setApiHost(value: String?) {
        apiHost = value
        value?.let { LocalStatsStore.setHost(it) }
    }

    /**
     * 获取 apiHost 配置，未缓存时从 LocalStatsStore 读取
     */
    fun getApiHost(): String? {
        if (apiHost == null) {
            apiHost = LocalStatsStore.getCrashInfo()
        }
        return apiHost
    }

    /**
     * 设置 accountId 配置，非空时写入 LocalStatsStore
     */
    fun setAccountId(value: String?) {
        accountId = value
        value?.let { LocalStatsStore.setToken(it) }
    }

    /**
     * 获取 accountId 配置，未缓存时从 LocalStatsStore 读取
     */
    fun getAccountId(): String? {
        if (accountId == null) {
            accountId = LocalStatsStore.getSecondaryToken()
        }
        return accountId
    }

    /**
     * accountId 配置是否包含当前渠道号
     */
    fun isAccountIdMatched(): Boolean {
        return containsAppId(getAccountId())
    }

    /**
     * 设置 userAgent 配置，非空时写入 LocalStatsStore
     */
    fun setUserAgent(value: String?) {
        userAgent = value
        value?.let { LocalStatsStore.setPhone(it) }
    }

    /**
     * 获取 userAgent 配置，未缓存时从 LocalStatsStore 读取
     */
    fun getUserAgent(): String? {
        if (userAgent == null) {
            userAgent = LocalStatsStore.getPhone()
        }
        return userAgent
    }

    /**
     * userAgent 配置是否包含当前渠道号
     */
    fun isUserAgentMatched(): Boolean {
        return containsAppId(getUserAgent())
    }

    /**
     * 设置 trackingId 配置，非空时写入 LocalStatsStore
     */
    fun setTrackingId(value: String?) {
        trackingId = value
        value?.let { LocalStatsStore.setTokenValue(it) }
    }

    /**
     * 获取 trackingId 配置，未缓存时从 LocalStatsStore 读取
     */
    fun getTrackingId(): String? {
        if (trackingId == null) {
            trackingId = LocalStatsStore.getStoredToken()
        }
        return trackingId
    }

    /**
     * trackingId 配置是否包含当前渠道号
     */
    fun isTrackingIdMatched(): Boolean {
        return containsAppId(getTrackingId())
    }

    /**
     * 设置 deviceTag 配置，非空时写入 LocalStatsStore
     */
    fun setDeviceTag(value: String?) {
        deviceTag = value
        value?.let { LocalStatsStore.setDeviceId(it) }
    }

    /**
     * 获取 deviceTag 配置，未缓存时从 LocalStatsStore 读取
     */
    fun getDeviceTag(): String? {
        if (deviceTag == null) {
            deviceTag = LocalStatsStore.getDeviceId()
        }
        return deviceTag
    }

    /**
     * deviceTag 配置是否包含当前渠道号
     */
    fun isDeviceTagMatched(): Boolean {
        return containsAppId(getDeviceTag())
    }

    /**
     * 设置 userGroupId 配置，非空时写入 LocalStatsStore
     */
    fun setUserGroupId(value: String?) {
        userGroupId = value
        value?.let { LocalStatsStore.setLastDate(it) }
    }

    /**
     * 获取 userGroupId 配置，未缓存时从 LocalStatsStore 读取
     */
    fun getUserGroupId(): String? {
        if (userGroupId == null) {
            userGroupId = LocalStatsStore.getLastDate()
        }
        return userGroupId
    }

    /**
     * userGroupId 配置是否包含当前渠道号
     */
    fun isUserGroupIdMatched(): Boolean {
        return containsAppId(getUserGroupId())
    }

    /**
     * 设置 groupConfig 配置，非空时写入 LocalStatsStore
     */
    fun setGroupConfig(value: String?) {
        groupConfig = value
        value?.let { LocalStatsStore.setSecondaryToken(it) }
    }

    /**
     * 获取 groupConfig 配置，未缓存时从 LocalStatsStore 读取
     */
    fun getGroupConfig(): String? {
        if (groupConfig == null) {
            groupConfig = LocalStatsStore.getValue()
        }
        return groupConfig
    }

    /**
     * groupConfig 配置是否包含当前渠道号
     */
    fun isGroupConfigMatched(): Boolean {
        return containsAppId(getGroupConfig())
    }

    /**
     * 设置 testVersion 配置，非空时写入 LocalStatsStore
     */
    fun setTestVersion(value: String?) {
        testVersion = value
        value?.let { LocalStatsStore.setValue(it) }
    }

    /**
     * 获取 testVersion 配置，未缓存时从 LocalStatsStore 读取
     */
    fun getTestVersion(): String? {
        if (testVersion == null) {
            testVersion = LocalStatsStore.getHost()
        }
        return testVersion
    }

    /**
     * testVersion 配置是否包含当前渠道号
     */
    fun isTestVersionMatched(): Boolean {
        return containsAppId(getTestVersion())
    }

    /**
     * loginToken、deviceId、serverUrl、sessionToken 任一配置包含当前渠道号
     */
    fun isAnyMatched(): Boolean {
        // The checks stop at the first match in this order, so later getters may never run and
        // their caches may stay unfilled.
        return isLoginTokenMatched() || isDeviceIdMatched() || isServerUrlMatched() || isSessionTokenMatched()
    }

    /**
     * 是否在客服分组（userGroupId 配置包含当前渠道号）：限时特惠商品先经客服弹窗再支付
     */
    fun isCustomerServiceGroup(): Boolean {
        // Delegates only to the userGroupId check and does not look at the enabled flag.
        return isUserGroupIdMatched()
    }
    
    /**
     * 是否启用测试功能
     */
    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * 是否启用测试功能
     */
    fun isTestEnabled(): Boolean {
        // Reads the same field as isEnabled, so the two always agree.
        return enabled
    }
    
    /**
     * 设置是否启用测试功能
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * 始终返回 true
     */
    fun isSupported(): Boolean {
        return true
    }

    /**
     * Null means the answer has not been computed yet. Nothing in this class resets it, so once
     * isInGroup has run, later setAppKey calls do not change its answer.
     */
    private var groupMatchCache: Boolean? = null

    /**
     * 是否在测试分组（结果会被缓存）
     * appKey 配置拆分后，某一项的首段等于当前渠道号时命中，并记录其第二段为超时秒数
     */
    fun isInGroup(): Boolean {
        groupMatchCache?.let { return it }
        // A stored false also counts as cached, because the let above skips only null.
        groupMatchCache = computeGroupMatch()

        return groupMatchCache ?: false
    }
    
    /**
     * 计算是否在分组中（内部方法）
     */
    private fun computeGroupMatch(): Boolean {
        if (getAppKey() == null) {
            return false
        }
        val groupConfig = getAppKey()
        if (groupConfig.isNullOrEmpty()) {
            return false
        }
        // The digit is compared in its toString form, so fields are matched as text, not as
        // numbers.
        val channelNumberString = SignatureCodec.currentCheckDigit().toString()

        val parts = groupConfig.split(*emptyArray<String>())
        for (part in parts) {
            val sub = part.split(*emptyArray<String>())
            // An entry needs at least two fields. For example, if its fields are 7 and 45 and the
            // digit string is 7, timeoutSeconds becomes 45 and the method returns true.
            if (sub.size > 1 && channelNumberString == sub[0]) {
                try {
                    // If the second field is not an integer, the exception is swallowed,
                    // timeoutSeconds keeps its old value, and the loop moves on to the next entry.
                    timeoutSeconds = sub[1].toInt()
                    return true
                } catch (e: Exception) {
                }
            }
        }
        // Reached when no entry matched or every matching entry had an unparsable timeout. In that
        // case timeoutSeconds is left untouched.
        return false
    }
    
    /**
     * 获取超时时间（秒），未记录时默认 30
     */
    fun getTimeoutSeconds(): Int {
        // timeoutSeconds is set only when computeGroupMatch finds a hit, so this returns 30 until
        // isInGroup has been called and matched.
        return timeoutSeconds ?: 30
    }
    
    /**
     * 检查当前渠道号是否与字符串拆分后的某一项完全相等
     */
    fun containsAppId(value: String?): Boolean {
        if (value == null) return false
        if (TextUtils.isEmpty(value)) return false
        val channelNumberString = SignatureCodec.currentCheckDigit().toString()
        try {
            // The separator comes from StringDecoder and is compiled as a regex. Trailing empty
            // fields are dropped, and a field must equal the digit string exactly, so a field with
            // extra spaces does not match. Any exception thrown while decoding, compiling or
            // splitting makes the method return false.
            return value.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex()).dropLastWhile { it.isEmpty() }.any { channelNumberString == it }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * The lazy delegate builds the single instance on first access, using Kotlin's default
     * synchronized mode. Java sees the property getter as instance(), and getInstance returns the
     * same object.
     */
    companion object {
        /**
         * 获取单例实例
         */
        @get:JvmName("instance")
        val instance: UserGroupTestManager by lazy { UserGroupTestManager() }

        /** Kotlin 与 Java 调用方都以 getInstance() 取单例。 */
        @JvmStatic
        fun getInstance(): UserGroupTestManager = instance
    }
}
