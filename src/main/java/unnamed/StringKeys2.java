/*
 * The fields are implicitly public static final, and each of the eight keys is computed by
 * StringDecoder.decode once, when the interface is first initialized, then shared by every reader.
 */
package unnamed;

public interface StringKeys2 {

    String assetKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});

    String assetKeyB = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String assetKeyC = StringDecoder.decode(new byte[]{}, new byte[]{});

    String assetKeyD = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String assetKeyE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String assetKeyF = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String assetKeyG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String assetKeyH = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
