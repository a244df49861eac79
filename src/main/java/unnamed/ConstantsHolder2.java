/*
 * Exposes one string constant, decoded by StringDecoder when the nested interface initializes.
 */
package unnamed;

public interface ConstantsHolder2 {
    interface Keys {
        String keyValue = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
