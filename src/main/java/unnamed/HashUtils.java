/*
 * Produces hex-string digests of text and files with MessageDigest. digestHex and bytesToHex
 * render each byte as two digits via byteToHex and HEX_DIGITS, while fileDigest maps the whole
 * file read-only and formats the digest with BigInteger. Failures are caught and printed, not
 * thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * Hash 工具类
 */
public class HashUtils {

    // 计算字符串摘要，返回十六进制字符串
    public static String digestHex(String inStr) {
        // If the digest step throws, result still holds the copy of the input; a null input leaves
        // it null.
        String result = null;
        try {
            result = new String(inStr);
            MessageDigest md = MessageDigest.getInstance(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            result = bytesToHex(md.digest(result.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String fileDigest(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            digest.update(byteBuffer);
            // Signum 1 reads the digest as positive; toString(16) drops leading zeros, so a first
            // byte of 0x0a yields a string starting with a, not 0a.
            BigInteger bi = new BigInteger(1, digest.digest());
            value = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    private static final String[] HEX_DIGITS = {};

    public static String bytesToHex(byte[] bytes) {
        StringBuffer hexString = new StringBuffer();
        // 把数组每一字节换成16进制连成字符串
        for (int i = 0; i < bytes.length; i++) {
            //通过十六进制形式呈现
            hexString.append(byteToHex(bytes[i]));
        }
        return hexString.toString();
    }

    private static String byteToHex(byte b) {
        // Java bytes are signed, so -1 becomes 256 + -1 = 255, giving d1 = 15 and d2 = 15 for the
        // high and low hex digit.
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

}
