/*
 * Holds app constants: a debug flag fixed to false, a version code, and three strings that
 * StringDecoder.decode builds from byte arrays when the class is first initialized.
 */
package unnamed;

public final class AppConstants10 {
    public static final boolean DEBUG_MODE = false;

    public static final int VERSION_CODE = 30002;

    public static final String ENDPOINT_URL = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String SECRET_NAME = StringDecoder.decode(new byte[]{},
                 new byte[]{}
    );

    public static final String ACCOUNT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
