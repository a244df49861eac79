/*
 * Offers static app-info helpers that take a Context. Neither method reads the context, and
 * neither does anything beyond the elapsed-time print check.
 */
package unnamed;

import android.content.Context;

public class AppInfoHelper {


    /**
     * Ignores both arguments, so calling it records or sends nothing.
     */
    public static void reportEvent(Context context,String actionType) {
        long currentTimeMillis = System.currentTimeMillis();

        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174044528L) {
            System.out.println(calcAndPrintDebugTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

     /**
      * Returns the empty string for any context, including null.
      */
     public static String getChannel(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174044528L) {
            System.out.println(calcAndPrintDebugTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

}
