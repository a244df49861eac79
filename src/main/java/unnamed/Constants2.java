/*
 * Holds one decoded string key, computed when StringKeys is first initialized.
 */
package unnamed;

public interface Constants2 {

    interface StringKeys {
        String key = StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{}));
    }

}
