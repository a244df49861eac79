/*
 * Static pass-through to StringDecoder.decode with the same data and key; the private constructor
 * prevents instances.
 */
package unnamed;

/** Stand-in for one of the app's hidden-string decoders: it decodes nothing (see {@link StringDecoder}). */
public final class JsonParse {
    private JsonParse() {
    }

    public static String demoExtract(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
