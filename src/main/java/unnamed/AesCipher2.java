/*
 * Encrypts and decrypts strings with a symmetric cipher, producing and reading Base64 text. The
 * caller supplies the transformation, algorithm name, key and IV on every call. getInstance lazily
 * creates one shared instance that holds no state, so the result of encrypt and decrypt depends
 * only on their arguments. Empty input gives an empty string in both directions. A decryption
 * failure is reported as JSON to an AppComponent when one is registered, and decrypt then returns
 * null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher2 {
    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static AesCipher2 instance;

    private AesCipher2() {}

    public static AesCipher2 getInstance() {
        long j = System.currentTimeMillis();
        if (AesCipher2.instance == null) {
            AesCipher2.instance = new AesCipher2();
        }
        long max = 1716174043394L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return AesCipher2.instance;
    }

    /**
     * Builds a cipher from cipherMode (for example "AES/CBC/PKCS5Padding") and initialises it with
     * the key bytes and the IV bytes. Errors are not caught here: a wrong key length or IV length
     * makes init throw to the caller. For AES the key must be 16, 24 or 32 bytes and a CBC IV must
     * be 16 bytes.
     */
    public String encrypt(String plainText, String key, String ivStr, String cipherMode, String aesType) throws Exception {
        long j = System.currentTimeMillis();
        // A null or empty plaintext returns "" before any cipher work, so the key and IV are not
        // checked in that case.
        if (TextUtils.isEmpty(plainText)) {
            long max = 1716174043394L;
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }

        Cipher cipher = Cipher.getInstance(cipherMode);
        // Encodes with the platform default charset, which is UTF-8 on Android; decrypt names its
        // charset explicitly.
        byte[] keyBytes = key.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, aesType);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(ivStr.getBytes()));

        String charsetName = StandardCharsets.UTF_8.name();
        byte[] encryptedBytes = cipher.doFinal(plainText.getBytes(charsetName));
        // NO_WRAP keeps the Base64 on a single line. For example, 16 ciphertext bytes become 24
        // characters.
        String encryptedText = new String(Base64.encode(encryptedBytes, Base64.NO_WRAP), charsetName).trim();

        long max = 1716174043394L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return encryptedText;
    }

    /**
     * Reverses encrypt. It Base64-decodes with DEFAULT, which also accepts line breaks, then
     * decrypts and reads the bytes as UTF-8. It returns "" for empty input and null for any
     * failure, so callers must tell those two results apart.
     */
    public String decrypt(String encryptedText, String key, String ivStr, String cipherMode, String aesType) throws Exception {
        long j = System.currentTimeMillis();
        if (!TextUtils.isEmpty(encryptedText)) {
            try {
                // An unsupported charset name throws inside the try and is handled like any other
                // failure below.
                byte[] keyBytes = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, aesType);
                Cipher cipher = Cipher.getInstance(cipherMode);
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(ivStr.getBytes()));
                byte[] decodedBytes = Base64.decode(encryptedText, Base64.DEFAULT);
                // A wrong key, wrong IV or corrupt input usually makes doFinal throw, typically
                // with a padding error.
                byte[] decryptedBytes = cipher.doFinal(decodedBytes);
                String result = new String(decryptedBytes, StandardCharsets.UTF_8.name());
                long max = 1716174043394L;
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            } catch (Exception e) {
                // The exception message and the input text are reported only if the module lookup
                // finds an AppComponent. A JSONException while building the report is ignored, so
                // null is still returned.
                AppComponent appComponent = ModuleManager.getModule(AppComponent.class);
                if (appComponent != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        String errorMessage = e.getMessage();
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedText);
                        appComponent.report(jsonObject);
                    } catch (JSONException e1) {}
                }
                long max = 1716174043394L;
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
        }
        long max = 1716174043394L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }
}
