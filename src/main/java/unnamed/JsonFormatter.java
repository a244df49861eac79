package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lightweight JSON formatter that expands compact JSON into a readable,
 * indented layout. The implementation is schema-agnostic and performs only
 * string-level processing, so it does not depend on any particular JSON
 * model.
 */
public class JsonFormatter {

    /**
     * Formats a compact JSON string into an indented multi-line representation.
     *
     * @param json JSON string to format, may be {@code null}
     * @return formatted JSON string; returns an empty string for {@code null} or empty input
     */
    public static String format(String json) {
        final long startMillis = System.currentTimeMillis();
        if (json == null || "".equals(json)) {
            logIfSlow(startMillis);
            return "";
        }
        try {
            StringBuilder result = new StringBuilder();
            char last = '\0';
            int level = 0;
            boolean inQuotes = false;
            for (int i = 0; i < json.length(); i++) {
                char currentChar = json.charAt(i);
                switch (currentChar) {
                    case '[':
                    case '{':
                        result.append(currentChar);
                        if (!inQuotes) {
                            result.append('\n');
                            level++;
                            appendIndent(result, level);
                        }
                        break;
                    case ']':
                    case '}':
                        if (!inQuotes) {
                            result.append('\n');
                            level--;
                            appendIndent(result, level);
                        }
                        result.append(currentChar);
                        break;
                    case ',':
                        result.append(currentChar);
                        if (last != '\\' && !inQuotes) {
                            result.append('\n');
                            appendIndent(result, level);
                        }
                        break;
                    case '"':
                        if (last != '\\') {
                            inQuotes = !inQuotes;
                        }
                        result.append(currentChar);
                        break;
                    default:
                        result.append(currentChar);
                }
                last = currentChar;
            }
            logIfSlow(startMillis);
            return result.toString();
        } catch (Exception e) {
            logIfSlow(startMillis);
            return "";
        }
    }

    /**
     * Safely reads a string value for the given key from a JSONObject.
     *
     * @param obj JSONObject to read from
     * @param key target key
     * @return string value associated with the key, or {@code null} if missing or null
     * @throws JSONException if the underlying JSONObject lookup fails
     */
    public static String optJsonString(JSONObject obj, String key) throws JSONException {
        final long startMillis = System.currentTimeMillis();
        if (!obj.has(key) || obj.isNull(key)) {
            logIfSlow(startMillis);
            return null;
        }
        final String result = obj.getString(key);
        logIfSlow(startMillis);
        return result;
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        final long startMillis = System.currentTimeMillis();
        try {
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
            logIfSlow(startMillis);
        } catch (Exception e) {
            logIfSlow(startMillis);
        }
    }

    /** Prints the elapsed time when the call ran past the threshold. */
    private static void logIfSlow(long startMillis) {
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043382L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
