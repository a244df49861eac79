/*
 * Static helpers that encrypt and decrypt strings with javax.crypto, using a key algorithm and
 * transformation given by decoded constants. Both paths first force key and IV to 16 characters
 * with normalizeKey. Ciphertext leaves encrypt as one-line Base64 and enters decrypt as Base64,
 * and plaintext is UTF-8 both ways.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * AES 解密，秘钥和向量长度固定为 16 个单字节
     *
     * @param original 待解密的 Base64 密文
     * @param key      秘钥 长度不足16位数
     * @param iv       向量
     * @return 返回解密后的明文
     * @throws Exception 异常信息
     */
    public static String decrypt(String original, String key, String iv) throws Exception {
        iv = normalizeKey(iv);
        key = normalizeKey(key);
        // getBytes uses the platform default charset, so 16 characters give 16 bytes only when
        // each is single-byte; the IV conversion below works the same way.
        byte[] keyBytes = key.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));
        // Base64 and cipher failures are not caught here and reach the caller as exceptions.
        byte[] decryptBytes = cipher.doFinal(Base64.decode(original, Base64.DEFAULT));
        return new String(decryptBytes, StandardCharsets.UTF_8);
    }

    /**
     * AES 加密，秘钥和向量长度固定为 16 个单字节
     *
     * @param original 待加密的数据
     * @param key      秘钥 长度不足16位数
     * @param iv       向量
     * @return 返回Base64转换后的字符串
     * @throws Exception 异常信息
     */
    public static String encrypt(String original, String key, String iv) throws Exception {
        iv = normalizeKey(iv);
        key = normalizeKey(key);

        byte[] keyBytes = key.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));
        byte[] encryptBytes = cipher.doFinal(original.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP gives one unbroken line of Base64, the same form decrypt decodes.
        String b64 = new String(Base64.encode(encryptBytes, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
        return b64;
    }


    /**
     * 确保字符串是16位：不足16位时在前面补齐，超出时截取前16位
     *
     * @param key 秘钥或向量
     * @return 返回16位的字符串
     */
    private static String normalizeKey(String key) {
        // Example: a 10-character key gives diff -6, so the padding string is added six times in
        // front of it; a 20-character key gives diff 4 and keeps its first 16 characters. A null
        // key throws NullPointerException.
        int diff = key.length() - 16;
        if (diff < 0) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < -diff; i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(key);
            return sb.toString();
        } else if (diff > 0) {
            return key.substring(0, 16);
        } else {
            return key;
        }
    }
}
