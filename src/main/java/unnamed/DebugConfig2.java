/*
 * Holds a decoded log prefix and tag, with debug output switched off by a constant.
 */
package unnamed;

public final class DebugConfig2 {
    public static final String LOG_PREFIX = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final boolean DEBUG_ENABLED = false;
}
