/*
 * Groups decoded string constants, with one base key at the top level and eight more in the nested
 * Keys interface. Each value is computed by a method call and is not a compile-time constant. The
 * interface holding it decodes it the first time that interface is initialised, so the Keys values
 * are decoded only when Keys is first used.
 */
package unnamed;

/**
 * SDK 中使用的常量
 */
public interface SdkKeys {

    String baseKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * A nested interface is implicitly static, and its fields are implicitly public static final.
     */
    interface Keys {

        String channelKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String versionKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String deviceKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String userKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String sessionKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String appIdKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String tokenKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String secretKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }
}
