/*
 * Holds a configuration name and key, both decoded when the class loads.
 */
package unnamed;

public class AdConstants2 {
    public static final String CONFIG_NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
}
