/*
 * Holds shared static constants for launch handling. There are eighteen string keys, each produced
 * by StringDecoder.decode from a pair of byte arrays, and six integer codes.
 */
package unnamed;

public class LaunchConstants
{
    /**
     * Each key is computed once, when the class is first initialized, by passing two byte arrays
     * to StringDecoder.decode. Touching any member that triggers initialization decodes all
     * eighteen keys in declaration order.
     */
    public static final String KEY_1  = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_2  = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_3  = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_4  = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_5  = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_6  = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_7  = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_8  = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_9  = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These integer codes are compile-time constants, so the compiler copies their values into
     * every class that reads them. Changing a value therefore requires recompiling those readers
     * as well.
     */
    public static final int CODE_515 = 515;
    public static final int CODE_506 = 506;
    public static final int CODE_701 = 701;
    public static final int CODE_503 = 503;
    public static final int CODE_507 = 507;
    /**
     * This is the only negative code in the set.
     */
    public static final int CODE_NEG_500 = -500;
}
