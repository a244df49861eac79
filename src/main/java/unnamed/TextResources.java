/*
 * Holds constants grouped into nested interfaces, whose fields are implicitly public, static and
 * final. The StateCodes ints are compile-time constants copied into the code that uses them, so
 * changing one means recompiling its users. Each String field, by contrast, is set by a
 * StringDecoder.decode call when its nested interface is first initialized.
 */
package unnamed;

/**
 * 常量接口，定义若干整型常量和解码得到的字符串常量。
 */
public interface TextResources {
    /**
     * 整型常量接口。
     */
    interface StateCodes {
        /** 值为2 */
        int CODE_TWO = 2;
        /** 值为4 */
        int CODE_FOUR = 4;
        /** 值为3 */
        int CODE_THREE = 3;
        /** 值为1 */
        int CODE_ONE = 1;
    }

    /**
     * 第一组字符串常量。
     */
    interface FirstStrings {
        /**
         * Not compile-time constants: these three run in declaration order when FirstStrings is
         * initialized, so a decode failure surfaces at first use of the group.
         */
        String first = StringDecoder.decode(new byte[]{}, new byte[]{});
        String second = StringDecoder.decode(new byte[]{}, new byte[]{});
        String third = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 第二组字符串常量。
     */
    interface SecondStrings {
        /**
         * Fifteen decoded strings, all computed together when SecondStrings is first initialized,
         * even if a caller reads only one.
         */
        String first = StringDecoder.decode(new byte[]{}, new byte[]{});
        String second = StringDecoder.decode(new byte[]{}, new byte[]{});
        String third = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fourth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fifth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sixth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String seventh = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eighth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ninth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tenth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eleventh = StringDecoder.decode(new byte[]{}, new byte[]{});
        String twelfth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirteenth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fourteenth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fifteenth = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 第三组字符串常量。
     */
    interface ThirdStrings {
        /**
         * Three decoded strings, computed together when ThirdStrings is first initialized, as in
         * the first group.
         */
        String first = StringDecoder.decode(new byte[]{}, new byte[]{});
        String second = StringDecoder.decode(new byte[]{}, new byte[]{});
        String third = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
