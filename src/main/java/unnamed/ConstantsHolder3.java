/*
 * Holds one string constant, decoded once when Keys is initialized.
 */
package unnamed;

// 编码后的字符串常量
public interface ConstantsHolder3 {
    interface Keys {
        String KEY = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
