/*
 * Declares three string constants, each decoded once when the interface is initialized.
 */
package unnamed;

public interface KeyConstants2 {

    String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});


}
