/*
 * Lazily created singleton that reads and writes one string under a fixed key in
 * ExternalKeyValueStore.
 */
package unnamed;

public class PrefStringStore {
    private static final String prefKey = StringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile PrefStringStore instance;

    private PrefStringStore() {
    }

    public static PrefStringStore getInstance() {
        if (instance == null) {
            synchronized (PrefStringStore.class) {
                if (instance == null) {
                    instance = new PrefStringStore();
                }
            }
        }
        return instance;
    }

    public String getStoredValue() {
        return ExternalKeyValueStore.getInstance().get(prefKey, "");
    }

    public void saveValue(String value) {
        ExternalKeyValueStore.getInstance().put(prefKey, value);
    }
}
