package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;
import com.talratra.guang.convert.ConvertR;

public final class CipherUtils {

    /** Decrypts a server-sent text (the codec CryptoHelper uses). */
    public static String decryptString(String cipherText) {
        return TextUtils.isEmpty(cipherText) ? "" : Convert.aDe1(cipherText);
    }

    /**
     * Decrypts text with a private key through ConvertR.
     */
    public static String decryptText(String privateKey, String cipherText) {
        long mm = System.currentTimeMillis();
        String result = ConvertR.decryptByPrivate(privateKey, cipherText);

        long l = System.currentTimeMillis() - mm;
        if (l > 1716174049375L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
