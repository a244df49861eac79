/*
 * Declares eight string constants, each produced by StringDecoder.decode from a pair of byte
 * arrays.
 */
package unnamed;

public interface StatLogKeys {
    /**
     * Because each value comes from a method call, these fields are not compile-time constants,
     * and decode runs once, when the interface is first initialized.
     */
    public static final String logKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
