/*
 * Holds fifteen String constants. Each is produced by StringDecoder.decode when the interface is
 * first initialized, and all are implicitly public static final.
 */
package unnamed;

public interface ConstantLabels {

    /**
     * These values are computed at runtime, so they are not compile-time constants. They cannot be
     * used as switch case labels or annotation values.
     */
    String stringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringValue02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringValue03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringValue04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringValue05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringValue06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringValue07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringValue08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringValue09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringValue10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringValue11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringValue12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringValue13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringValue14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringValue15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    
}
