/*
 * Keeps app state in four MMKV instances looked up through MmkvManager: counterStore,
 * settingsStore, statStore and adStore. Most accessors look up their instance on every call and
 * return a default (null, 0, false, an empty list or the current time) when the lookup gives null.
 * Strings, longs, ints and booleans are stored as they are, while DailyCounter records and history
 * id lists are stored as fastjson JSON. Per-item progress is stored as "current,value" strings
 * keyed by drama id. Getters and setters pair up by the key they touch, not by their names, so
 * check the key before changing either side.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

object LocalStatsStore {
    /**
     * Store names and keys are computed once, when the object is first accessed, by
     * StringCipher.decode. The fields ending in Store name MMKV instances, and the rest are keys
     * inside them.
     */
    private val counterStore: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val sessionKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val counterKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val settingsStore: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val requestTimeKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val userIdKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val tokenKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val regionKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val flagKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val lastTimeKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val adStore: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val statStore: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    /**
     * Combined with a caller-supplied key, so each distinct key gets its own counter in
     * counterStore.
     */
    private val valueKeyPrefix: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val historyIdsKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val dateKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val expireKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val hostKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val secondaryTokenKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val valueKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val lastDateKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val phoneKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val crashKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val enabledKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val hashKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val deviceKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val deviceIdKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val countKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val versionKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    private val onboardedKey: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

    /**
     * Reads the DailyCounter saved under counterKey. Returns null when the store is missing, the
     * value is empty, or fastjson throws while parsing, so callers cannot tell a missing record
     * from a corrupt one.
     */
    private fun loadCounter(): DailyCounter? {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return null
        return try {
            val json = store.decodeString(counterKey, "")
            if (!TextUtils.isEmpty(json)) {
                JSON.parseObject(json, DailyCounter::class.java)
            } else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same parsing as loadCounter but under sessionKey. The two records are kept separately, and
     * incrementDailyCount is the only method here that updates this one.
     */
    fun loadSession(): DailyCounter? {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return null
        return try {
            val json = store.decodeString(sessionKey, "")
            if (!TextUtils.isEmpty(json)) {
                JSON.parseObject(json, DailyCounter::class.java)
            } else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Overwrites the whole record as JSON. If the store lookup gives null, the update is silently
     * dropped.
     */
    private fun saveSession(counter: DailyCounter) {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return
        store.encode(sessionKey, JSON.toJSONString(counter))
    }

    private fun saveCounter(counter: DailyCounter) {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return
        store.encode(counterKey, JSON.toJSONString(counter))
    }

    fun getHostKeyValue(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeString(versionKey, null)
    }

    fun getPhone(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeString(phoneKey, null)
    }

    fun getSecondaryToken(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeString(secondaryTokenKey, null)
    }

    /**
     * Reads expireKey from counterStore. A stored 0, or a missing store, counts as unset: a new
     * expiry one hour ahead (3600000 ms) is written and also returned. With the clock at 1000 and
     * nothing stored, the result is 3601000. The returned value comes from a separate clock read
     * from the stored one, so the two can differ by a few milliseconds.
     */
    fun getRegion(): Long {
        val store = MmkvManager.getInstance().getMmkv(counterStore)
        var expireTime = store?.decodeLong(expireKey, 0L) ?: 0L
        if (expireTime == 0L) {
            extendExpireTime()
            expireTime = System.currentTimeMillis() + 3600000
        }
        return expireTime
    }

    fun getCount(): Int {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return 0
        return store.decodeInt(countKey, 0)
    }

    fun getCrashInfo(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeString(flagKey, null)
    }

    fun getLastOpenDate(): String? {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return null
        return store.decodeString(dateKey, null)
    }

    /**
     * Compares today's date, formatted as YYYY_MM_DD, with the string saved by markOpenedToday.
     * Before anything is saved the getter gives null, so the result is false.
     */
    fun isOpenedToday(): Boolean {
        return DateUtils3.formatDate(Date(), DateStyle.YYYY_MM_DD) == getLastOpenDate()
    }

    fun markOpenedToday() {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return
        store.encode(dateKey, DateUtils3.formatDate(Date(), DateStyle.YYYY_MM_DD))
    }

    fun setOnboarded() {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(onboardedKey, true)
    }

    /**
     * Returns true when the store is missing or when the id saved under hashKey differs from the
     * id DeviceInfoCollector reports now. It stays true until refreshDeviceMark saves the current
     * id.
     */
    fun needsDeviceRefresh(): Boolean {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return true
        val currentDeviceId = DeviceInfoCollector.getDeviceId(AppUtils3.getApplication())
        val storedDeviceId = store.decodeString(hashKey, "")
        return storedDeviceId != currentDeviceId
    }

    fun refreshDeviceMark() {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(hashKey, DeviceInfoCollector.getDeviceId(AppUtils3.getApplication()))
    }

    fun getValue(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeString(hostKey, null)
    }

    fun getHost(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeString(valueKey, null)
    }

    fun getStat(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeString(userIdKey, null)
    }

    fun getStoredToken(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeString(tokenKey, null)
    }

    /**
     * Falls back to the current time, not 0, when nothing has been saved by setRequestTimeValue,
     * so a caller comparing against now sees no time elapsed.
     */
    fun getValueTime(): Long {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return System.currentTimeMillis()
        return store.decodeLong(lastTimeKey, System.currentTimeMillis())
    }

    fun getLastDate(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeString(lastDateKey, null)
    }

    fun getDeviceId(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeString(deviceIdKey, null)
    }

    fun getRequestTime(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeString(requestTimeKey, null)
    }

    fun getUserId(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeString(regionKey, null)
    }

    /**
     * Reads the boolean under enabledKey and defaults to true when it was never set by setEnabled.
     * The result is null only when the store lookup fails.
     */
    fun getExpireTime(): Boolean? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeBool(enabledKey, true)
    }

    /**
     * Parses the JSON array saved by setHistoryIds. An empty value or a parse failure both give an
     * empty list, and a parse exception is swallowed.
     */
    fun getHistoryIds(): List<String> {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return emptyList()
        val json = store.decodeString(historyIdsKey, "")
        if (!TextUtils.isEmpty(json)) {
            try {
                return JSON.parseArray(json, String::class.java)
            } catch (e: Exception) {
            }
        }
        return emptyList()
    }

    fun getItemCount(key: String): Long {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return 0L
        return store.decodeLong(valueKeyPrefix + key, 0L)
    }

    fun getSecondaryTokenValue(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeString(deviceKey, null)
    }

    /**
     * Reads li1llI1ll from the record under counterKey, which resetDailyCounter updates, not from
     * the session record.
     */
    fun getDailyCount(): Int {
        return loadCounter()?.li1llI1ll ?: 0
    }

    fun getValueLocal(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return null
        return store.decodeString(crashKey, null)
    }

    /**
     * Looks up the index saved by recordItemIndex for a gzdpDrama. The index is returned only when
     * the saved current part matches the item's current. For example, "5,12" gives 12 when current
     * is 5 and -1 when current is 6. A null item, a missing gzdpDrama or an empty value also give
     * -1.
     */
    fun getItemIndex(item: DramaItem?): Int {
        val store = MmkvManager.getInstance().getMmkv(statStore) ?: return -1
        return item?.let {
            val gzdpItem = it.gzdpDrama
            if (gzdpItem != null) {
                val key = gzdpItem.dramaId.toString()
                // stored as "<current>,<index>"
                val value = store.decodeString(key, "")
                if (!TextUtils.isEmpty(value) && value != null) {
                    val parts = value.split(",", ignoreCase = true)
                    // A value without a comma makes parts[1] throw, and that falls into the catch
                    // below, giving -1.
                    if (parts[0] == gzdpItem.current.toString()) {
                        try {
                            parts[1].toInt()
                        } catch (e: Exception) {
                            -1
                        }
                    } else -1
                } else -1
            } else -1
        } ?: -1
    }

    /**
     * Writes "current,index" under the dramaId. Items without gzdpDrama are ignored, whatever
     * their source type.
     */
    fun recordItemIndex(item: DramaItem?, index: Int) {
        val store = MmkvManager.getInstance().getMmkv(statStore) ?: return
        item?.let {
            val gzdpItem = it.gzdpDrama
            if (gzdpItem != null) {
                store.encode(gzdpItem.dramaId.toString(), gzdpItem.current.toString() + "," + index)
            }
        }
    }

    /**
     * Chooses the key and current by dramaSourceType: 1 uses gzdpDrama, 3 uses gzZpDrama, and
     * anything else, or a null sub-item, uses an empty key with current 0. The string
     * "current,timestamp" is then written to adStore in every case where the item is non-null.
     */
    fun recordItemTime(item: DramaItem?, timestamp: Long) {
        val store = MmkvManager.getInstance().getMmkv(adStore) ?: return
        item?.let {
            var key: String
            var current: Int
            when (it.dramaSourceType) {
                1 -> {
                    val gzdpItem = it.gzdpDrama
                    if (gzdpItem != null) {
                        key = gzdpItem.dramaId.toString()
                        current = gzdpItem.current
                    } else {
                        key = ""
                        current = 0
                    }
                }
                3 -> {
                    val topItem = it.gzZpDrama
                    if (topItem != null) {
                        key = topItem.dramaId
                        current = topItem.current
                    } else {
                        key = ""
                        current = 0
                    }
                }
                else -> {
                    key = ""
                    current = 0
                }
            }
            // The empty-key fallback still writes a value here, so every unsupported item shares
            // one entry.
            store.encode(key, current.toString() + "," + timestamp)
        }
    }

    fun isOnboarded(): Boolean {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return false
        return store.decodeBool(onboardedKey, false)
    }

    fun setTokenValue(token: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(tokenKey, token)
    }

    fun setUserIdValue(userId: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(userIdKey, userId)
    }

    fun setRequestTimeValue(requestTime: Long) {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return
        store.encode(lastTimeKey, requestTime)
    }

    fun setValue(token: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(phoneKey, token)
    }

    fun setHost(host: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(flagKey, host)
    }

    fun setCrashInfo(info: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(deviceKey, info)
    }

    fun setEnabled(enabled: Boolean) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(enabledKey, enabled)
    }

    fun setToken(token: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(secondaryTokenKey, token)
    }

    fun setStoredToken(token: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(valueKey, token)
    }

    fun setLastDate(date: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(lastDateKey, date)
    }

    fun setPhone(phone: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(crashKey, phone)
    }

    fun setRequestKey(key: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(hostKey, key)
    }

    fun setRequestTime(time: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(requestTimeKey, time)
    }

    fun setDeviceId(id: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(deviceIdKey, id)
    }

    fun setSecondaryToken(id: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(versionKey, id)
    }

    fun setHistoryIds(ids: List<String>) {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return
        store.encode(historyIdsKey, JSON.toJSONString(ids))
    }

    fun setExpireTime(endTime: Long) {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return
        store.encode(expireKey, endTime)
    }

    /**
     * Unlike the other writers, this one does not check the getMmkv result for null before calling
     * encode.
     */
    fun resetCount() {
        MmkvManager.getInstance().getMmkv(counterStore).encode(countKey, 0)
    }

    /**
     * Read-then-write with no locking, so two concurrent calls can both read the same value and
     * store only one increment.
     */
    fun incrementCount() {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return
        val currentCount = store.decodeInt(countKey, 0)
        store.encode(countKey, currentCount + 1)
    }

    /**
     * Reads the current value through getItemCount, which looks the store up again, then writes
     * value plus one under the same prefixed key. A key never counted before goes from 0 to 1.
     */
    fun incrementItemCount(key: String) {
        val store = MmkvManager.getInstance().getMmkv(counterStore) ?: return
        val currentCount = getItemCount(key)
        store.encode(valueKeyPrefix + key, currentCount + 1)
    }

    /**
     * Updates the session record. If lIii1i falls on today, li1llI1ll goes up by one; otherwise it
     * restarts at 1. In both cases illIIl goes up by one and lIii1i becomes now. Example: a record
     * {li1llI1ll=3, illIIl=10, lIii1i=yesterday} becomes {1, 11, now}. With no saved record, a new
     * DailyCounter is the starting point.
     */
    fun incrementDailyCount() {
        val session = loadSession() ?: DailyCounter()
        val dailyCount = session.li1llI1ll
        val historyCount = session.illIIl

        if (DateUtils.isToday(session.lIii1i)) {
            session.li1llI1ll = dailyCount + 1
        } else {
            session.li1llI1ll = 1
        }
        session.illIIl = historyCount + 1
        session.lIii1i = System.currentTimeMillis()
        saveSession(session)
    }

    /**
     * Despite the name, this method does the same day-aware increment as incrementDailyCount, but
     * on the record under counterKey. That is the record getDailyCount reads.
     */
    fun resetDailyCounter() {
        var counter = loadCounter()
        if (counter == null) {
            counter = DailyCounter()
        }
        val dailyCount = counter.li1llI1ll
        val historyCount = counter.illIIl

        if (DateUtils.isToday(counter.lIii1i)) {
            counter.li1llI1ll = dailyCount + 1
        } else {
            counter.li1llI1ll = 1
        }
        counter.illIIl = historyCount + 1
        counter.lIii1i = System.currentTimeMillis()
        saveCounter(counter)
    }

    fun setUserId(userId: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStore) ?: return
        store.encode(regionKey, userId)
    }

    /**
     * Sets the expiry to one hour (3600000 ms) after the current time. getRegion also calls this
     * when no expiry is stored.
     */
    fun extendExpireTime() {
        setExpireTime(System.currentTimeMillis() + 3600000)
    }

    /**
     * Mirrors recordItemTime's key selection and returns the saved timestamp only when the saved
     * current matches the item's current. For example, "2,1700" gives 1700 for current 2 and 0 for
     * current 3. For the empty-key fallback, the expected current is an empty string, so an entry
     * saved as "0,..." never matches and the result is 0.
     */
    fun getItemTime(item: DramaItem?): Long {
        val store = MmkvManager.getInstance().getMmkv(adStore) ?: return 0L
        return item?.let {
            var key: String
            var currentValue: String
            when (it.dramaSourceType) {
                1 -> {
                    val gzdpItem = it.gzdpDrama
                    if (gzdpItem != null) {
                        key = gzdpItem.dramaId.toString()
                        currentValue = gzdpItem.current.toString()
                    } else {
                        key = ""
                        currentValue = ""
                    }
                }
                3 -> {
                    val topItem = it.gzZpDrama
                    if (topItem != null) {
                        key = topItem.dramaId
                        currentValue = topItem.current.toString()
                    } else {
                        key = ""
                        currentValue = ""
                    }
                }
                else -> {
                    key = ""
                    currentValue = ""
                }
            }
            // stored as "<current>,<timestamp>"
            val value = store.decodeString(key, "")
            if (!TextUtils.isEmpty(value) && value != null) {
                val parts = value.split(",", ignoreCase = true)
                if (parts[0] == currentValue) {
                    try {
                        // A value without a comma, or a timestamp part that is not a number,
                        // throws here and gives 0.
                        parts[1].toLong()
                    } catch (e: Exception) {
                        0L
                    }
                } else 0L
            } else 0L
        } ?: 0L
    }
}
