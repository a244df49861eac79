/*
 * Serves privacy and key-tracking state to ConfigStore2 callers through one process-wide instance.
 * The privacy-accepted flag lives only in an in-memory map and reads as true until set. Everything
 * else goes to two PrefsHelper stores. The store from openPrefsThird holds a token string, a
 * growing set of keys that setToken adds to and containsKey checks, and a timestamp that clearAll
 * writes. The store from openPrefsFourth holds a tag set that setTags replaces and
 * countRemovedKeys compares against.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PrivacyStoreImpl implements ConfigStore2 {
    /**
     * Not persisted, so the flag falls back to its default after each process restart.
     */
    private Map<String, Boolean> flagCache = new HashMap<>();

    private PrivacyStoreImpl() {
    }

    public static PrivacyStoreImpl getInstance() {
        return PrivacyStoreHolder.getInstance();
    }

    /**
     * Returns defValue when the key is absent or maps to null, and otherwise returns the stored
     * value.
     */
    private boolean getFlag(String key, boolean defValue) {
        if (!flagCache.containsKey(key)) {
            return defValue;
        } else {
            if (flagCache.get(key) == null) {
                return defValue;
            } else {
                return flagCache.get(key);
            }
        }
    }

    @Override
    public boolean isPrivacyAccepted() {
        return getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public int countRemovedKeys(Set<String> set) {
        // The caller's set is changed in place. With {a,b,c} passed and {b} stored, the set
        // becomes {a,c} and 2 is returned. A null set returns 0.
        PrefsHelper prefs = PrefsHelper.openPrefsFourth(AppUtils3.getApplication());
        Set<String> tags = prefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());

        if (set != null) {
            set.removeAll(tags);
            return set.size();
        }
        return 0;
    }

    @Override
    public String getToken() {
        return PrefsHelper.openPrefsThird(AppUtils3.getApplication())
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void setToken(String key) {
        PrefsHelper prefs = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        Set<String> list = prefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        // A key that is already present leaves the set unchanged, so repeat calls add no
        // duplicates.
        list.add(key);
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), list);
        prefs.commitAsync();
    }

    @Override
    public void setTags(Set<String> tags) {
        // With null the stored tags are kept. Otherwise the given set is written under the key as
        // a whole, without being merged with earlier tags.
        if (tags == null) {
            return;
        }
        PrefsHelper prefs = PrefsHelper.openPrefsFourth(AppUtils3.getApplication());
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), tags);
        prefs.commitAsync();
    }

    @Override
    public void clearAll() {
        PrefsHelper prefs = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        // Writes the current Clock time as a string formatted with DateStyle.YYYY_MM_DD_HH_MM_SS.
        // No entries are removed.
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                DateUtils3.formatDate(new Date(Clock.getInstance().now()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        prefs.commitAsync();
    }

    @Override
    public boolean containsKey(String key) {
        PrefsHelper prefs = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        // When nothing is stored the empty default set makes this return false.
        Set<String> list = prefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        return list.contains(key);
    }

    @Override
    public void setPrivacyAccepted(boolean flag) {
        flagCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
    }


    /**
     * The JVM initialises this holder class on the first getInstance call, which creates the
     * single instance lazily and only once.
     */
    public static class PrivacyStoreHolder {
        private static final PrivacyStoreImpl instance = new PrivacyStoreImpl();

        private PrivacyStoreHolder() {
        }

        public static PrivacyStoreImpl getInstance() {
            return instance;
        }
    }


}
