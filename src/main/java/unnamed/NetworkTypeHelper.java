/*
 * Maps the current network type, as reported by NetworkUtils.getNetworkType from the utilcode
 * library, to a string. Each listed enum case (4G, 3G, 2G, Wi-Fi, Ethernet, unknown and none)
 * returns the result of its own StringFog.decrypt call. The default branch covers any constant not
 * listed, so every value leads to a return. The class holds no state and reads the type afresh on
 * each call.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {
    /**
     * Every branch of the switch returns, so nothing after it runs and the result is decided by
     * the single value read on the next line.
     */
    public static String getNetworkName(Context context) {
        final long startTime = System.currentTimeMillis();
        // The switch tests the one value returned here, so the order of the cases does not change
        // which branch matches.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_4G: {
                String name = StringFog.decrypt(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042832L) {
                    System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            case NETWORK_3G: {
                String name = StringFog.decrypt(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042832L) {
                    System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            case NETWORK_2G: {
                String name = StringFog.decrypt(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042832L) {
                    System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            // Wi-Fi and Ethernet are listed apart from the mobile generations, so each gets its
            // own string.
            case NETWORK_WIFI: {
                String name = StringFog.decrypt(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042832L) {
                    System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            case NETWORK_ETHERNET: {
                String name = StringFog.decrypt(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042832L) {
                    System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            // NETWORK_UNKNOWN and NETWORK_NO have their own cases, which keeps them apart from the
            // default branch.
            case NETWORK_UNKNOWN: {
                String name = StringFog.decrypt(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042832L) {
                    System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            case NETWORK_NO: {
                String name = StringFog.decrypt(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042832L) {
                    System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            // Catches any enum constant not listed above, so the method returns a string for every
            // value.
            default: {
                String name = StringFog.decrypt(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042832L) {
                    System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return name;
            }
        }
    }
}
