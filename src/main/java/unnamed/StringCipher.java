/*
 * Both decode and decrypt pass the same two arrays to StringDecoder.decode and return its result
 * unchanged.
 */
package unnamed;

/** Stand-in for one of the app's hidden-string decoders: it decodes nothing (see {@link StringDecoder}). */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
