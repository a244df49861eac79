/*
 * Holds app-wide constants: a debug switch fixed to false, a numeric SDK version code, and four
 * strings that StringDecoder decodes once when the class first initializes.
 */
package unnamed;

public final class AppConstants {
    public static final boolean DEBUG_ENABLED = false;
    public static final String KEY_ONE = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_TWO = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_THREE = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String PRD_ID = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final int SDK_VERSION_CODE = 1000200;
}
