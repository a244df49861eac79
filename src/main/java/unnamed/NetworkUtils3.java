/*
 * Static Android network checks with no shared state, so the two methods can be called in any
 * order. hasVpnInterface walks all network interfaces and returns true on the first whose name
 * equals either of two fixed names. Any exception during that walk is printed and treated as no
 * match. isNetworkAvailable asks the system connectivity service for the active network and
 * returns that network's availability flag. It returns false when the context, the service or the
 * active network is missing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils3 {


    /**
     * Whether a network interface with one of two specific names exists
     */
    public static boolean hasVpnInterface() {
        long startTime = System.currentTimeMillis();
        try {
            // Names are compared exactly and with case, and the loop stops at the first match, so
            // at most one interface is examined past the point of success.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long caret = System.currentTimeMillis() - startTime;
                    if (caret > 1716174043388L) {
                        System.out.println(caret + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        long caret = System.currentTimeMillis() - startTime;
        if (caret > 1716174043388L) {
            System.out.println(caret + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Whether the network is available for use
     *
     * @param context Context
     * @return true:Available network; false:Unavailable network
     */
    public static boolean isNetworkAvailable(Context context) {
        // Each early return below repeats the same timing check before returning false.
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long caret = System.currentTimeMillis() - startTime;
            if (caret > 1716174043388L) {
                System.out.println(caret + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Get the connectivity manager
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {// No connectivity manager
            long caret = System.currentTimeMillis() - startTime;
            if (caret > 1716174043388L) {
                System.out.println(caret + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Information on the currently active network
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {// No active network
            long caret = System.currentTimeMillis() - startTime;
            if (caret > 1716174043388L) {
                System.out.println(caret + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isAvailable tells whether connectivity is possible, not that a connection is already
        // established, so true here does not guarantee working traffic.
        boolean available = networkInfo.isAvailable();
        long caret = System.currentTimeMillis() - startTime;
        if (caret > 1716174043388L) {
            System.out.println(caret + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

}
