/*
 * Maps a null string to the "" literal and returns any other string as the same instance, wrapped
 * in the same elapsed-time print guard.
 */
package unnamed;

public class StringUtil2 {
    public static String nullToEmpty(String nullable) {
        long startTime = System.currentTimeMillis();
        String result;
        if (nullable == null) {
            result = "";
        } else {
            result = nullable;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
