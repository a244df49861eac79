/*
 * Holds seven public string constants, each computed once at interface initialization by passing a
 * pair of byte arrays to StringDecoder.decode, for other code to use as key names.
 */
package unnamed;

/**
 * 描述：配置键名接口
 */
public interface ConfigKeys2 {
    String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
