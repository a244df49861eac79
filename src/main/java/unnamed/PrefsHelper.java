/*
 * Caches one helper per file name, each wrapping that file's SharedPreferences and at most one
 * open Editor. Getters read the file directly, while putters only stage changes in the shared
 * Editor; getters cannot see those changes until commit2 or commitAsync writes them. clearAllPrefs
 * empties the three known files and drops the cache.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's SharedPreferences files: values are put into a pending edit and written by
 * {@link #commit2()} (at once) or {@link #commitAsync()} (in the background).
 */
public class PrefsHelper {

    private static final String PREFS_FIRST = "prefs_first";
    private static final String PREFS_THIRD = "prefs_third";
    private static final String PREFS_FOURTH = "prefs_fourth";
    /**
     * Only these names are wiped by clearAllPrefs; a new file must be listed here too to be
     * cleared.
     */
    private static final String[] ALL_PREFS = {PREFS_FIRST, PREFS_THIRD, PREFS_FOURTH};

    /**
     * Keyed by file name, so two opens of the same name share one helper and one pending edit.
     */
    private static final Map<String, PrefsHelper> stores = new HashMap<>();

    private final SharedPreferences prefs;
    /**
     * Created by the first put and reset to null after each commit, so puts from several callers
     * go out together.
     */
    private SharedPreferences.Editor editor;

    private PrefsHelper(Context context, String name) {
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static PrefsHelper open(Context context, String name) {
        synchronized (stores) {
            PrefsHelper helper = stores.get(name);
            if (helper == null) {
                helper = new PrefsHelper(context, name);
                stores.put(name, helper);
            }
            return helper;
        }
    }

    public static PrefsHelper openPrefsFirst(Context context) {
        return open(context, PREFS_FIRST);
    }

    public static PrefsHelper openPrefsThird(Context context) {
        return open(context, PREFS_THIRD);
    }

    public static PrefsHelper openPrefsFourth(Context context) {
        return open(context, PREFS_FOURTH);
    }

    /** Wipes every prefs file of the app. */
    public static void clearAllPrefs(Context context) {
        for (String name : ALL_PREFS) {
            // commit writes synchronously, so each file is already empty when the loop moves on.
            context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
        }
        clearAllStores();
    }

    /** Drops the opened helpers; the files stay. */
    public static void clearAllStores() {
        synchronized (stores) {
            stores.clear();
        }
    }

    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        Set<String> values = prefs.getStringSet(key, defValues);
        // A copy is returned since the set SharedPreferences hands out must not be modified.
        return values == null ? null : new HashSet<>(values);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void putString(String key, String value) {
        edit().putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        edit().putInt(key, value);
    }

    public void putLong(String key, long value) {
        edit().putLong(key, value);
    }

    public void putStringSet(String key, Set<String> values) {
        edit().putStringSet(key, values);
    }

    public synchronized boolean commit2() {
        // Nothing staged counts as success, so callers may commit without checking first.
        if (editor == null) {
            return true;
        }
        // commit blocks until the write is done and returns false if it failed. The Editor is
        // dropped either way, so the next put starts a new edit.
        boolean result = editor.commit();
        editor = null;
        return result;
    }

    public synchronized void commitAsync() {
        if (editor != null) {
            // apply updates memory at once and writes to disk in the background, reporting no
            // result.
            editor.apply();
            editor = null;
        }
    }
}
