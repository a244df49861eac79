/*
 * Holds a release flag fixed at false, plus a cache tag and prefix decoded when the class loads.
 */
package unnamed;

public final class ReleaseConfig {
    public static final boolean RELEASE_ENABLED = false;
    public static final String CACHE_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CACHE_PREFIX = StringDecoder.decode(new byte[] {}, new byte[] {});
}
