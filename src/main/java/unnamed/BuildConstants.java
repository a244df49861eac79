/*
 * VERSION_CODE and DEBUG are compile-time constants copied into callers, while the three
 * CONFIG_VALUE strings are decoded when this class initializes.
 */
package unnamed;

public final class BuildConstants {

    /**
     * 构建号
     */
    public static final int VERSION_CODE = 3020000;
    /**
     * 调试模式开关
     */
    public static final boolean DEBUG = false;
    public static final String CONFIG_VALUE_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_C = StringDecoder.decode(new byte[]{}, new byte[]{});

}
