/*
 * Persists one boolean flag in a named preferences store opened on the SDK's application context;
 * reads fall back to true until setFlagEnabled writes a value.
 */
package unnamed;

public class FlagStore {
    private final PrefsStore store;

    public FlagStore() {
        this.store = new PrefsStore(AppSdk.getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public boolean isFlagEnabled() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // The default of true means a store that has never been written reports the flag as on.
        boolean result =  this.store.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042831L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setFlagEnabled(boolean isFlagEnabled) {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // This key must match the one read in isFlagEnabled for a write to be seen there.
        this.store.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), isFlagEnabled);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042831L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
