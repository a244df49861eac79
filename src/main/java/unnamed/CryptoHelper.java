/*
 * Encrypts and decrypts strings through two static calls that pass non-empty input to Convert and
 * answer empty input with an empty string. Each call times itself in wall-clock milliseconds and
 * prints the elapsed value plus a decoded suffix once it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class CryptoHelper {

    public static String encryptString(String originalString) throws Exception {
        long startTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty is true for null as well as for length zero, so both cases return ""
        // and Convert is never called.
        if (TextUtils.isEmpty(originalString)) {
            long cost = System.currentTimeMillis() - startTimeMillis;
            if (cost > 1716174043394L) {
                System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
            }
            return "";
        }

        // Exceptions from Convert propagate to the caller through the throws clause, and the
        // timing print after it is skipped.
        String aEn1 = Convert.aEn1(originalString);
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043394L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return aEn1;
    }

    public static String decryptString(String base64EncodedCipherText) throws Exception {
        long startTimeMillis = System.currentTimeMillis();
        // Same empty rule as in encryptString: null or "" returns "" without reaching
        // Convert.aDe1.
        if (TextUtils.isEmpty(base64EncodedCipherText)) {
            long cost = System.currentTimeMillis() - startTimeMillis;
            if (cost > 1716174043394L) {
                System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
            }
            return "";
        }
        String aDe1 = Convert.aDe1(base64EncodedCipherText);
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043394L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return aDe1;
    }
}
