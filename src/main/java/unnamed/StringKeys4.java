/*
 * Declares four string constants, each produced by StringDecoder.decode when the interface
 * initializes.
 */
package unnamed;

public interface StringKeys4 {
    String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyFourth = StringDecoder.decode(new byte[]{}, new byte[]{});
}
