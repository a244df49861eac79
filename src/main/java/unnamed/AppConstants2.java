/*
 * Holds global defaults: a fixed version code, a debug switch turned off, and three string keys
 * produced by StringDecoder when the class initializes.
 */
package unnamed;

/**
 * 一些全局默认配置
 */
public final class AppConstants2 {

    public static final int VERSION_CODE = 5020108;
    public static final boolean DEBUG_ENABLED = false;

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
