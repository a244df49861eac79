/*
 * Keeps feature settings in three places and reads them back with fixed defaults: a named MMKV
 * instance, the preferences helper returned by PrefsHelper.openPrefsThird for the application, and
 * an in-memory HashMap that lasts only as long as its object. getInstance lazily creates one
 * shared instance with double-checked locking; the public constructor makes separate objects with
 * their own empty maps. Some answers combine stores: isFeatureAvailable needs a stored key plus a
 * false isRemoteEnabled. isRemoteEnabled prefers a cached remote value from ComponentManager
 * before falling back to preferences. Preference setters follow each put with commit2, except
 * setStoredStringNow, which uses commitAsync, and putStringNoCommit, which issues no commit.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class FeatureCache {

    /**
     * volatile so that a thread passing the unlocked check in getInstance sees a fully constructed
     * instance published by another thread.
     */
    private static volatile FeatureCache single;
    /**
     * Name of the MMKV instance that every MMKV-backed method here opens through MmkvManager.
     */
    private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cachedIntKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds boxed values only in memory, so readers cast entries back to Boolean or Integer and
     * fall back to defaults when a key is absent.
     */
    private HashMap<String, Object> cache = new HashMap<>();
    private final String cachedBoolKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read by getCachedBooleanDefaultTrue, which answers true until setCachedBoolean stores a
     * value under this key.
     */
    private final String cachedBoolDefaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public FeatureCache() {
    }

    public static FeatureCache getInstance() {
        // The first check, without the lock, avoids taking the class lock on every call once the
        // instance exists.
        if (single == null) {
            synchronized(FeatureCache.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (single == null) {
                    single = new FeatureCache();
                }
            }
        }

        return single;
    }

    // Checks the parity of the character code of the device id's last character.
    public static boolean isEvenIdSuffix(Context context) {
        boolean isSafe = false;
        String id = DeviceInfoCollector.getDeviceId(context);
        if (!TextUtils.isEmpty(id)) {
            // Integer.valueOf on a char widens it to its int code. For example, an id ending in
            // '7' gives 55, which is odd, so the method returns false; an id ending in 'b' gives
            // 98, which is even, so it returns true. A null or empty id keeps false.
            int number = Integer.valueOf(id.charAt(id.length() - 1));
            isSafe = number % 2 == 0;
        }

        return isSafe;
    }

    public static long getCounter(){
        long currentCount = 0;
        // Returns 0 both when MmkvManager yields no instance and when the counter was never
        // written.
        final MMKV kv = MmkvManager.getInstance().getMmkv(mmkvName);
        if (kv != null) {
            currentCount = kv.decodeLong(counterKey, 0L);
        }
        return currentCount;
    }

    public static void incrementCounter() {
        final MMKV kv = MmkvManager.getInstance().getMmkv(mmkvName);
        if (kv != null) {
            // Reads through getCounter and then stores the value plus one, so the first call on a
            // missing key stores 1.
            long currentCount = getCounter();
            kv.encode(counterKey, ++currentCount);
        }
    }

    public long getStoredLong() {
        return PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public boolean getMmkvFlag() {
        return MmkvManager.getInstance().getMmkv(mmkvName).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getStoredString() {
        return MmkvManager.getInstance().getMmkv(mmkvName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getCachedBoolean() {
        // A present key is unboxed as Boolean; an absent key answers false.
        return this.cache.containsKey(this.cachedBoolKey) ? (Boolean)this.cache.get(this.cachedBoolKey) : false;
    }

    public void setStoredInt(int value) {
        PrefsHelper fileSp = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        fileSp.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        fileSp.commit2();
    }

    public boolean hasNonDefaultValue() {
        // A missing preference is read as the empty string before the comparison below.
        String mStr = PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Returns false only when the stored text equals this one decoded value; any other text,
        // including a missing one, returns true.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mStr)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
    }

    public boolean isFeatureAvailable() {
        // The && skips the remote lookup when hasStoredKey is false; otherwise the result is true
        // only when isRemoteEnabled reports false.
        return getInstance().hasStoredKey() && !getInstance().isRemoteEnabled();
    }

    public boolean isStoredFlagEnabled() {
        return PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /** 内容 SDK 可用：启动流程走完（enableFlag 记下的标记）。 */
    public boolean isContentEnabled() {
        return isStoredFlagEnabled();
    }

    public void initStoredValueIfNeeded() {
        PrefsHelper fileSp = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        String mStr = fileSp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // A missing or empty stored string is replaced with a decoded value and committed at once.
        if (TextUtils.isEmpty(mStr)) {
            fileSp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            fileSp.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mStr)) {
            fileSp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            fileSp.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }

    public void saveMmkvString(String string) {
        MmkvManager.getInstance().getMmkv(mmkvName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
    }

    public void enableFlag() {
        PrefsHelper fileSp = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        fileSp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        fileSp.commit2();
    }

    public void saveIntAsString(int value) {
        // The number is stored as decimal text, so a reader has to parse it back, as
        // getConfigIntValue does with Integer.parseInt.
        ExternalKeyValueStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
    }

    public void setStoredBoolean(boolean value) {
        PrefsHelper fileSp = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        fileSp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        fileSp.commit2();
    }

    public void saveMmkvBoolean(boolean value) {
        MmkvManager.getInstance().getMmkv(mmkvName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public int getCachedInt() {
        // Returns -1 when the key is absent, when its entry is null, or when the entry is not an
        // Integer; in that last case the cast throws ClassCastException, which is caught below.
        if (this.cache.containsKey(cachedIntKey)) {
            Object cached = this.cache.get(cachedIntKey);
            if (cached != null) {
                try {
                    return (Integer)cached;
                } catch (Exception e) {
                    return -1;
                }
            }
        }

        return -1;
    }

    public void setStoredString(String value) {
        PrefsHelper fileSp = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        fileSp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        fileSp.commit2();
    }

    public void setStoredStringNow(String value) {
        PrefsHelper fileSp = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        fileSp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // Same write as setStoredString, but finished with commitAsync instead of commit2.
        fileSp.commitAsync();
    }

    public void setStoredLong(long value) {
        PrefsHelper fileSp = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        fileSp.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        fileSp.commit2();
    }

    public void setCachedBoolean(boolean value) {
        // Stores under cachedBoolDefaultKey, the key that getCachedBooleanDefaultTrue reads.
        this.cache.put(this.cachedBoolDefaultKey, value);
    }

    public void saveMmkvStringValue(String stringkeyValue) {
        MmkvManager.getInstance().getMmkv(mmkvName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), stringkeyValue);
    }

    public boolean readFlagDefaultTrue() {
        // Defaults to true when the key is missing, unlike most boolean readers in this class,
        // which default to false.
        return PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean readSecondFlagDefaultTrue() {
        return PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isDisabled() {
        // Constant false; no stored state is consulted.
        return false;
    }

    public void setFlag(boolean value) {
        PrefsHelper fileSp = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        fileSp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        fileSp.commit2();
    }

    public void putStringNoCommit(String value) {
        PrefsHelper fileSp = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        // Issues no commit, unlike the other preference setters in this class.
        fileSp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void setFlagAndNotify(boolean value) {
        PrefsHelper fileSp = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        fileSp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // The value is committed first, and only then is isStoredFlagEnabled checked to decide
        // whether to notify.
        fileSp.commit2();
        if (this.isStoredFlagEnabled()) {
            // A sticky post keeps this latest FlagChangedEvent in EventBus, so subscribers that
            // register later still receive the new value.
            EventBus.getDefault().postSticky(new FlagChangedEvent(value));
        }

    }

    public String getStoredText() {
        return PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public boolean hasStoredKey() {
        // Checks only that the key is present, whatever value or type is stored under it.
        return PrefsHelper.openPrefsThird(AppUtils3.getApplication()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public String getStoredNullableString() {
        // Passes null as the default, so a missing key yields null rather than the empty string
        // used by getStoredText.
        return PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public String getStoredTextOrEmpty() {
        return PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public int getStoredInt() {
        return PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    // True when no date is stored, today's date can't be formatted, or more than 55 days have passed.
    public boolean needsRefreshByDate() {
        String storedDate = PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String currentDate = DateUtils3.formatDate(new Date());
        // || short-circuits, so daysBetween only ever receives two non-empty strings. A result of
        // 56 returns true; exactly 55 returns false.
        return TextUtils.isEmpty(storedDate) || TextUtils.isEmpty(currentDate) || DateUtils3.daysBetween(currentDate, storedDate) > 55L;
    }

    public void setFlagCommitted(boolean value) {
        PrefsHelper fileSp = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        fileSp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        fileSp.commit2();
    }

    public boolean isRemoteEnabled() {
        boolean flag = false;
        Boolean cachedRemoteFlag = ComponentManager.Companion.getInstance().getConfigProvider().getCachedRemoteFlag();
        // A non-null cached remote value wins outright; preferences are consulted only when it is
        // null.
        if (cachedRemoteFlag != null) {
            return cachedRemoteFlag;
        } else {
            // Without the flag from isStoredFlagEnabled, the result stays false. With it, the
            // stored preference decides, and a missing key counts as true.
            if (this.isStoredFlagEnabled()) {
                flag = PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String flagMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + flag;
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            return flag;
        }
    }

    public boolean getCachedBooleanDefaultTrue() {
        return this.cache.containsKey(this.cachedBoolDefaultKey) ? (Boolean)this.cache.get(this.cachedBoolDefaultKey) : true;
    }

    public boolean hasFlagEnabled() {
        return PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getMmkvString() {
        return MmkvManager.getInstance().getMmkv(mmkvName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isStoredOptIn() {
        return PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void saveMmkvText(String text) {
        MmkvManager.getInstance().getMmkv(mmkvName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
    }

    public String readMmkvString() {
        return MmkvManager.getInstance().getMmkv(mmkvName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setStoredFlagValue(boolean value) {
        PrefsHelper fileSp = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        fileSp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        fileSp.commit2();
    }

    public boolean isUserIdAboveThreshold() {
        int userId = 0;

        try {
            // The user id is parsed as a decimal int; a null user info or id also lands in the
            // catch.
            userId = Integer.parseInt(ComponentManager.Companion.getInstance().getUserProvider().getUserInfo().id);
        } catch (Exception e) {
            // a missing or non-numeric id counts as 0
        }

        // The test is strictly greater: "10001" gives true, while "10000" and any failed parse
        // give false.
        return userId > 10000;
    }

    public void setCachedInt(int value) {
        this.cache.put(cachedIntKey, value);
    }

    public int getConfigIntValue() {
        // Both the key and the fallback text passed to ExternalKeyValueStore.get are decoded
        // strings, and the returned text is parsed as a decimal int.
        int result = Integer.parseInt(ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));

        // A stored 0 is treated as unset and replaced by AppConstants7.configInt01.
        if (result == 0) {
            result = AppConstants7.configInt01;
        }

        return result;
    }

    public boolean isStoredOptOut() {
        // Reads false when the key is missing, like isStoredOptIn.
        return PrefsHelper.openPrefsThird(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }
}
