/*
 * decrypt passes both arrays to StringDecoder.decode and returns that result unchanged.
 */
package unnamed;

/** Stand-in for one of the app's hidden-string decoders: it decodes nothing (see {@link StringDecoder}). */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
