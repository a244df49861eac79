/*
 * Persists a token together with the time it was saved, plus one long and one String value, in a
 * named MMKV store obtained from ProcessMmkv. The store name and all keys come from
 * StringCipher.decrypt once, during class initialisation. Each accessor fetches the store through
 * getMmkv on every call instead of caching it, and the getters fall back to "" or 0 when a key is
 * absent.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class TokenStore {

    private static final String mmkvName = StringCipher.decrypt(new byte[]{}, new byte[]{});

	private static final String tokenKey = StringCipher.decrypt(new byte[]{}, new byte[]{});

	private static final String timestampKey = StringCipher.decrypt(new byte[]{}, new byte[]{});

	private static final String longValueKey = StringCipher.decrypt(new byte[]{}, new byte[]{});

	private static final String stringValueKey = StringCipher.decrypt(new byte[]{}, new byte[]{});

    public static MMKV getMmkv() {
		long start = System.currentTimeMillis();

        MMKV ret = ProcessMmkv.getMmkv(mmkvName);
		long time = System.currentTimeMillis() - start;
		if (time > 1716174042745L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    public static String getToken() {
		long start = System.currentTimeMillis();
        // Returns "" both when no token was saved and when "" was saved.
        String ret = getMmkv().getString(tokenKey, "");
		long time = System.currentTimeMillis() - start;
		if (time > 1716174042745L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    public static long getTimestamp() {
		long start = System.currentTimeMillis();
        // 0 means saveToken has never run; otherwise it holds wall-clock milliseconds, so age is
        // now minus this, e.g. 10000 minus 4000 gives 6000 ms.
        long ret = getMmkv().getLong(timestampKey, 0L);
		long time = System.currentTimeMillis() - start;
		if (time > 1716174042745L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    // 保存值并同时记录保存时间
    public static void saveToken(String token) {
		long start = System.currentTimeMillis();
        getMmkv().encode(tokenKey, token);
        // The time is taken after the token write, as two separate encodes, so a reader between
        // them can see the new token with the old timestamp.
        getMmkv().encode(timestampKey, System.currentTimeMillis());
		long time = System.currentTimeMillis() - start;
		if (time > 1716174042745L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
    }

    /**
     * Stored under its own key, independent of the token timestamp.
     */
    public static void setLongValue(long value) {
		long start = System.currentTimeMillis();
        getMmkv().encode(longValueKey, value);
		long time = System.currentTimeMillis() - start;
		if (time > 1716174042745L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
    }

    public static long getLongValue() {
		long start = System.currentTimeMillis();
        long ret = getMmkv().getLong(longValueKey, 0L);
		long time = System.currentTimeMillis() - start;
		if (time > 1716174042745L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    public static void setStringValue(String value) {
		long start = System.currentTimeMillis();
        getMmkv().encode(stringValueKey, value);
		long time = System.currentTimeMillis() - start;
		if (time > 1716174042746L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
    }

    public static String getStringValue() {
		long start = System.currentTimeMillis();
        String ret = getMmkv().getString(stringValueKey, "");
		long time = System.currentTimeMillis() - start;
		if (time > 1716174042746L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

}
