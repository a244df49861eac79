/*
 * Holds fourteen shared string constants, each produced by StringDecoder.decode.
 */
package unnamed;

/**
 * Interface fields are implicitly public static final, so each value is decoded once when the
 * interface is first initialized and then shared by all code that reads it.
 */
public interface StringConstants3 {
    String constKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
