/*
 * Constants for a label and three ad type codes; the primary and secondary codes share the value
 * 1090.
 */
package unnamed;

public interface AdTypeCodes {
    String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    int CODE_PRIMARY = 1090;
    int CODE_SECONDARY = 1090;
    int CODE_TERTIARY = 1080;
}
