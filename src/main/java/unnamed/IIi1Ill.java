/*
 * Static wrapper that passes data and key unchanged to StringDecoder.decode; the private
 * constructor blocks instances.
 */
package unnamed;

/** Stand-in for one of the app's hidden-string decoders: it decodes nothing (see {@link StringDecoder}). */
public final class IIi1Ill {
    private IIi1Ill() {
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
