/*
 * Holds shared constants: DEBUG and DEFAULT_CODE are compile-time constants copied into callers,
 * while the three texts come from StringDecoder when the class is first initialized.
 */
package unnamed;

public final class AppConstants14 {

    /**
     * 是否开启调试模式（Debug Mode）。
     */
    public static final boolean DEBUG = false;

    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String TERTIARY_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final int DEFAULT_CODE = 30042;

}
