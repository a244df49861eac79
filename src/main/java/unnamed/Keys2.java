/*
 * Groups constants: three int mode values 0, 1 and 2, seven string keys under PrefKeys and one
 * under StringKeys, each string produced by StringDecoder.decode when its interface is
 * initialised.
 */
package unnamed;

public interface Keys2 {
    /**
     * The values run 0 to 2 in order, with 0 for the none case.
     */
    interface ModeKeys {
        int MODE_NONE = 0;
        int MODE_FIRST = 1;
        int MODE_SECOND = 2;
    }

    interface PrefKeys {
        String KEY_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_BODY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_HINT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_CAPTION = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_FOOTER = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ICON = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface StringKeys {
        String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
