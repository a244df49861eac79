/*
 * Groups shared constants: a default string and a config lookup key, both produced by
 * StringDecoder.decode from byte arrays, and five error codes running in sequence from -11110001
 * to -11110005.
 */
package unnamed;

/**
 * 内容管理相关的常量
 */
public interface ContentConstants {

    String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface ErrorCodes {

        /**
         * 错误码：1
         */
        int errorCode1 = -11110001;

        /**
         * 错误码：2
         */
        int errorCode2 = -11110002;

        /**
         * 错误码：3
         */
        int errorCode3 = -11110003;

        /**
         * 错误码：4
         */
        int errorCode4 = -11110004;

        /**
         * 错误码：5
         */
        int errorCode5 = -11110005;

    }

    interface ConfigKeys {
        String lookupKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
