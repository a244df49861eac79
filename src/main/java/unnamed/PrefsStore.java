/*
 * Wraps one SharedPreferences file, opened in MODE_PRIVATE under the name given to the
 * constructor, with typed put and get calls. Each write opens a new editor, stores a single key
 * and calls commit, which writes to disk synchronously, so every put blocks its caller until the
 * write finishes. Getters fall back to fixed defaults ("", 0, 0f, 0L, false), so a missing key
 * reads the same as a stored default; contains tells the two apart. Every call also times itself
 * and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    /**
     * Set once in the constructor; every method reads or edits this same instance.
     */
    private SharedPreferences prefs;

    public PrefsStore(Context context, String spname) {
        // Within a process, SharedPreferences hands back the same instance for the same name, so
        // two PrefsStore objects built with one spname share keys.
        prefs = context.getSharedPreferences(spname, Context.MODE_PRIVATE);
    }


    public void putString(String key, String value) {
        long j = System.currentTimeMillis();
        // Each put builds its own editor, so two puts in a row make two separate disk commits, not
        // one batch.
        SharedPreferences.Editor spedit = prefs.edit();
        // Per SharedPreferences, a null value removes the key, so getString then returns the ""
        // default.
        spedit.putString(key, value);
        // commit returns whether the write reached disk; the put methods drop that value, while
        // remove passes it back.
        spedit.commit();
        long l = System.currentTimeMillis() - j;
        if (l > 1716174043389L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putBoolean(String key, boolean value) {
        long j = System.currentTimeMillis();
        SharedPreferences.Editor spedit = prefs.edit();
        spedit.putBoolean(key, value);
        spedit.commit();
        long l = System.currentTimeMillis() - j;
        if (l > 1716174043389L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putInt(String key, int value) {
        long j = System.currentTimeMillis();
        SharedPreferences.Editor spedit = prefs.edit();
        spedit.putInt(key, value);
        spedit.commit();
        long l = System.currentTimeMillis() - j;
        if (l > 1716174043389L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putLong(String key, long value) {
        long j = System.currentTimeMillis();
        SharedPreferences.Editor spedit = prefs.edit();
        spedit.putLong(key, value);
        spedit.commit();
        long l = System.currentTimeMillis() - j;
        if (l > 1716174043389L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putFloat(String key, float value) {
        long j = System.currentTimeMillis();
        SharedPreferences.Editor spedit = prefs.edit();
        spedit.putFloat(key, value);
        spedit.commit();
        long l = System.currentTimeMillis() - j;
        if (l > 1716174043389L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 获取保存的数据
    public String getString(String key) {
        long j = System.currentTimeMillis();
        // A missing key yields "" instead of null; a key stored as another type makes getString
        // throw ClassCastException.
        String ret = prefs.getString(key, "");
        long l = System.currentTimeMillis() - j;
        if (l > 1716174043389L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public float getFloat(String key) {
        long j = System.currentTimeMillis();
        // A missing key yields 0f, the same as a stored zero.
        float ret = prefs.getFloat(key, 0f);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174043389L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getInt(String key) {
        long j = System.currentTimeMillis();
        // A missing key yields 0; use contains to tell an absent key from a stored zero.
        int ret = prefs.getInt(key, 0);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174043389L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public boolean getBoolean(String key) {
        long j = System.currentTimeMillis();
        // Returns false for a missing key; use the two-argument overload when absence should read
        // as true.
        boolean ret = prefs.getBoolean(key, false);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174043389L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public boolean getBoolean(String key, boolean ret) {
        long j = System.currentTimeMillis();
        // The parameter ret serves as the default and is overwritten with the result; for example,
        // getBoolean("k", true) returns true when k was never written.
        ret = prefs.getBoolean(key, ret);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174043389L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public long getLong(String key) {
        long j = System.currentTimeMillis();
        // A missing key yields 0L.
        long ret = prefs.getLong(key, 0l);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174043389L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public boolean contains(String key) {
        long j = System.currentTimeMillis();
        // The only way here to tell a stored "", 0 or false from a key that was never written.
        boolean ret = prefs.contains(key);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174043389L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public boolean remove(String key) {
        long j = System.currentTimeMillis();
        SharedPreferences.Editor spedit = prefs.edit();
        spedit.remove(key);
        // Unlike the put methods, this returns the commit result, true when the change was
        // written.
        boolean ret = spedit.commit();
        long l = System.currentTimeMillis() - j;
        if (l > 1716174043389L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
