/*
 * Finds the device's current IPv4 address as text, choosing a method by the type of the active
 * network. getIpAddress2 checks the connection. On mobile data it calls getMobileIpAddress, which
 * scans the network interfaces. On Wi-Fi it reads WifiInfo's integer address and turns it into
 * text with formatIpAddress. No connection, another network type or no matching address gives
 * null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils2 {

    public static String getMobileIpAddress() {
        // The cast requires getSystemService to return a ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager) AppUtils3.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // The connection check is repeated here, so a direct call returns null unless mobile data
        // is active.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                    // Returns the first non-loopback IPv4 address across all interfaces, in
                    // enumeration order.
                    while (en.hasMoreElements()) {
                        NetworkInterface intf = en.nextElement();
                        Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                        while (enumIpAddr.hasMoreElements()) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Takes the lowest byte first. For example, 0x0101A8C0 gives 192, 168, 1, 1 with the
     * separators between them. Masking the final shift with 0xFF removes sign extension: a
     * negative int shifted right 24 keeps only its top byte, for example -64 becomes 192.
     */
    public static String formatIpAddress(int ipAddress) {
        return (ipAddress & 0xFF) + StringDecoder.decode(new byte[]{},new byte[]{}) +
                ((ipAddress >> 8) & 0xFF) + StringDecoder.decode(new byte[]{},new byte[]{}) +
                ((ipAddress >> 16) & 0xFF) + StringDecoder.decode(new byte[]{},new byte[]{}) +
                (ipAddress >> 24 & 0xFF);
    }

    public static String getIpAddress2() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppUtils3.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return getMobileIpAddress();
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // The cast requires getSystemService to return a WifiManager.
                WifiManager wifiManager = (WifiManager) AppUtils3.getApplication()
                        .getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                return formatIpAddress(ipAddress);
            }
        }
        return null;
    }
}
