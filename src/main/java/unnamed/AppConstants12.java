/*
 * Holds a compile-time debug switch and two message strings built once at class load by
 * StringDecoder.
 */
package unnamed;

public final class AppConstants12 {
    public static final boolean DEBUG = false;

    public static final String MESSAGE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String MESSAGE_SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
}
