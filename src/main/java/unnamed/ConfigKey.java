/*
 * Declares one string constant, produced by StringDecoder.decode when the interface initializes.
 */
package unnamed;

public interface ConfigKey {
    String key = StringDecoder.decode(new byte[]{}, new byte[]{});
}
