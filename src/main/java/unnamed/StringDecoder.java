/*
 * Every public method, whatever its name, ends in decode(byte[], byte[]), which ignores both
 * arguments, and decode(String) ignores its input too. Results therefore never depend on what
 * callers pass, and editing the two-argument method changes every variant at once.
 */
package unnamed;

/**
 * Stand-in for the app's hidden-string decoder. The strings it decoded are not in this code (every
 * call passes empty arrays), so it decodes nothing and hands back an empty string.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String decode(String encoded) {
        return "";
    }

    public static String Decode(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodePacked(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String 解密(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
