/*
 * Holds SDK-wide constants: DEBUG and CODE are compile-time constants copied into callers, while
 * the three strings are decoded when the class initializes.
 */
package unnamed;

public final class SdkConfig2 {
    public static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;
    public static final int CODE = 3001;
    public static final String KEY_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
}
