/*
 * Holds two string constants, each computed once when the interface is initialized by passing a
 * pair of byte arrays to StringDecoder.decode.
 */
package unnamed;

public class ApiKeys {
    // 编码后的字符串常量
    public interface Endpoints {
        String PRIMARY_KEY = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String SECONDARY_KEY = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
