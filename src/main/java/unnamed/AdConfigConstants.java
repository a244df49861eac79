/*
 * Holds fixed settings: three string keys decoded once when the class loads, a debug switch set to
 * false and a numeric version code.
 */
package unnamed;

public final class AdConfigConstants {

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 30042;

}
