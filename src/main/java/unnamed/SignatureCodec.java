/*
 * Maps token characters to check digits and group numbers, and builds tokens from them. A
 * character's check digit is its hex value mod 8 plus one. The last three characters of a token
 * form a number that is divided into groups of 41. buildToken joins a token's check digit and
 * group number with a separator. generateToken searches a group for a hex value with the wanted
 * check digit, and matchesCurrentDigit compares the parts against the device id's check digit.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 签名计算
 */
public class SignatureCodec {
    public static final int INVALID_CODE = -1;

    /**
     * Returns INVALID_CODE (-1) when the device id is null or empty.
     */
    public static int currentCheckDigit() {
        String deviceKey = DeviceInfoCollector.getDeviceId(ApplicationHolder.getApplication());
        if(TextUtils.isEmpty(deviceKey) || deviceKey.length() < 1) return INVALID_CODE;
        char checkChar = deviceKey.charAt(deviceKey.length() - 1);
        return charCheckDigit(checkChar);
    }

    public static int decodeIndex(String token) {
        try {
            if (!TextUtils.isEmpty(token) && token.length() >= 3) {
                char first = token.charAt(token.length() - 3);
                char second = token.charAt(token.length() - 2);
                char third = token.charAt(token.length() - 1);
                // Example: a token ending in 0ff gives 0*256 + 15*16 + 15 = 255, and 255 / 41 = 6,
                // so the group is 7. The largest hex ending, fff = 4095, gives group 100.
                int combinedValue = hexDigitMod16(first) * 256 + hexDigitMod16(second) * 16 + hexDigitMod16(third);
                // 每 41 个值为一组，组号从 1 开始
                return (combinedValue / 41) + 1;
            }
        } catch (Exception ignored) {
        }
        // Tokens shorter than three characters, or a caught exception, fall back to group 1.
        return 1;
    }

    public static int lastCheckDigit(String token) {
        if (!TextUtils.isEmpty(token) && token.length() >= 1) {
            char lastChar = token.charAt(token.length() - 1);
            return charCheckDigit(lastChar);
        }
        // 777 marks a null or empty token. Hex characters give 1 to 8 instead.
        return 777;
    }

    /**
     * For 0-9 and a-f this yields the digit's hex value, because '0' is 48, a multiple of 16, and
     * 'a' minus 0x57 is 10.
     */
    public static int hexDigitMod16(char hexChar) {
        int hexValue = hexChar;
        if (hexValue >= 0x61) {
            hexValue -= 0x57;
        }
        try {
            return hexValue % 16;
        } catch (Exception ignored) {
        }
        return 1;
    }

    public static String buildToken(String token) {
        int checkDigit = lastCheckDigit(token);
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        int decodedValue = decodeIndex(token);
        // Example: for a token ending in 0ff, 'f' gives 15 % 8 + 1 = 8 and the group is 7, so the
        // result is 8, the separator, then 7.
        return checkDigit + separator + decodedValue;
    }

    public static boolean matchesCurrentDigit(String sig) {
        if (TextUtils.isEmpty(sig)) {
            return false;
        }
        // INVALID_CODE becomes "-1" here and is compared like any other value.
        String currentCheckDigitStr = String.valueOf(currentCheckDigit());
        try {
            String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
            String[] parts = sig.split(separator);
            for (String part : parts) {
                if (currentCheckDigitStr.equals(part)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static String generateToken(String sig) {
        String result = "";
        try {
            String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
            String[] parts = sig.split(separator);
            // Expects the check digit first and the group number second, in buildToken's layout.
            int expectedCheckDigit = Integer.parseInt(parts[0]);
            int startIndex = (Integer.parseInt(parts[1]) - 1) * 41;
            int chunkSize = 41 - 1;
            // Example: parts 8 and 7 give the range 246 to 286. 246 is f6, whose '6' has check
            // digit 7. 247 is f7, whose '7' has 8, so the result is the current time in ms
            // followed by f7.
            int endIndex = startIndex + chunkSize;
            // 在该组内找到末位校验值相符的第一个十六进制数
            for (int i = startIndex; i <= endIndex; i++) {
                String hexStr = Integer.toHexString(i);
                char lastHexChar = hexStr.charAt(hexStr.length() - 1);
                int checkDigitValue = charCheckDigit(lastHexChar);
                if (checkDigitValue == expectedCheckDigit) {
                    result = System.currentTimeMillis() + hexStr;
                    return result;
                }
            }
        } catch (Exception ignored) {
        }
        // Empty when parsing fails or a part is missing. A digit from 1 to 8 is always found,
        // because 41 consecutive values cover every last hex digit.
        return result;
    }

    /**
     * '0'-'7' map to 1-8, '8' and '9' map to 1 and 2, and 'a'-'f' map to 3-8.
     */
    public static int charCheckDigit(char ch) {
        int val = ch;
        if (val >= 0x61) {
            val -= 0x57;
        }
        try {
            return (val % 8) + 1;
        } catch (Exception ignored) {
        }
        return 1;
    }
}
