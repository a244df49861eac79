/*
 * Stores one string in a PrefsStore opened on the SDK application under a single fixed key, so
 * getStoredValue returns what setStoredValue last wrote.
 */
package unnamed;

public class KeyValueStore {
    /**
     * Built when the object is constructed, so AppSdk.getApplication must already return the
     * application by then.
     */
    private final PrefsStore prefs = new PrefsStore(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public String getStoredValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setStoredValue(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        // The same key as the read, so a written value comes back unchanged.
        this.prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
