/*
 * Holds string keys, each produced by StringDecoder.decode when the interface is first
 * initialised. Nested interfaces reuse the name KEY, so callers must qualify it, as in Primary.KEY
 * versus Primary.PrimaryChild.KEY.
 */
package unnamed;

public interface ConfigKeys {

    public static final String primaryKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String secondaryKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    interface Primary {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface PrimaryChild {
            String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface Secondary {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface SecondaryChild {
            String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
