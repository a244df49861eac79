/*
 * Holds one app-wide string constant, decoded once when the interface is initialised.
 */
package unnamed;

/**
 * App 中使用的常量
 */
public interface AppKeys {
    String key = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
