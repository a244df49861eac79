/*
 * Holds app-wide constants: a numeric app id, three configuration key strings decoded once when
 * the class loads, and a debug switch that is off.
 */
package unnamed;

public final class AppConstants8 {
    public static final int appId = 3020142;
    public static final String primaryConfigKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String secondaryConfigKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String tertiaryConfigKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final boolean isDebug = false;
}
