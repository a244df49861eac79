/*
 * Despite its name, encrypt calls StringDecoder.decode with both arrays and returns that result
 * unchanged.
 */
package unnamed;

/** Stand-in for one of the app's hidden-string decoders: it decodes nothing (see {@link StringDecoder}). */
public final class StringEncoder {
    private StringEncoder() {
    }

    public static String encrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
