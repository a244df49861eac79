/*
 * Holds compile-time constants: a debug switch, an integer version code, and three settings key
 * strings set at class load by StringDecoder.decode.
 */
package unnamed;

final public class AppConstants11 {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 5010326;
    public static final String SETTINGS_KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SETTINGS_KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SETTINGS_KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});


}
