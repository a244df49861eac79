/*
 * Combines ApplicationProvider and ConsentService and adds a shared tag constant.
 */
package unnamed;

public interface SdkBase extends ApplicationProvider, ConsentService {

    String tag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

}
