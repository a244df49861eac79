/*
 * Holds static constants: three string keys produced by StringDecoder.decode when the class loads,
 * a fixed request code, and a debug flag set to false.
 */
package unnamed;

public final class AppConstants13 {

    public static final String CONFIG_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int REQUEST_CODE = 3001;

    public static final String CONFIG_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;
}
