/*
 * Extracts session fields from a string map. Three fields are read directly by key: appId, payload
 * and token. The payload is then split into segments, and each segment is matched by prefix to one
 * of endpoint, region, sessionId or userId. The prefix is cut off, and the rest is optionally
 * normalised by stripping a leading marker and one trailing character. Fields that are never
 * matched stay null and are returned as null by the getters. The object does not change after
 * construction.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class SessionParams {
    /**
     * All fields remain null when the map passed in is null.
     */
    private String appId;
    private String payload;
    private String token;
    private String endpoint;
    private String region;
    private String sessionId;
    private String userId;

    /**
     * The normalize flag applies only to the four payload-derived fields. appId, payload and token
     * are stored exactly as found in the map.
     */
    public SessionParams(Map<String, String> params, final boolean normalize) {
        if (params == null) {
            return;
        }
        // Keys that match none of the three names are ignored.
        for (String key : params.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.appId = params.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.payload = params.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.token = params.get(key);
            }
        }
        // Without a payload, endpoint, region, sessionId and userId all stay null.
        if (this.payload == null) {
            return;
        }

        // String.split treats its argument as a regular expression and drops trailing empty
        // segments. A segment matching no prefix is skipped. If a segment starts with several
        // prefixes, the first branch wins. A later segment with the same prefix overwrites an
        // earlier one.
        for (String s : this.payload.split(StringDecoder.decode(new byte[]{23}, new byte[]{}))) {
            if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.endpoint =
                        normalizeValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                s), normalize);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.region =
                        normalizeValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                s), normalize);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.sessionId =
                        normalizeValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                s), normalize);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.userId = normalizeValue(
                        removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s),
                        normalize);
            }
        }
    }

    /**
     * Returns the value unchanged when normalize is false or the value is null or empty, since
     * TextUtils.isEmpty covers both.
     */
    private String normalizeValue(final String value, final boolean normalize) {
        long startMillis = System.currentTimeMillis();
        String string = value;
        if (normalize && !TextUtils.isEmpty(string)) {
            if (string.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // replaceFirst reads its pattern as a regular expression and removes only the
                // first match.
                string = string.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        "");
            }
            if (string.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Drops exactly one character whatever the suffix length; for example a
                // 7-character value becomes 6 characters.
                string = string.substring(0, string.length() - 1);
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Relies on the caller having checked startsWith; it simply skips prefix.length() characters.
     * For example, a 4-character prefix on a 10-character segment leaves the last 6 characters. A
     * segment shorter than the prefix would throw StringIndexOutOfBoundsException.
     */
    private String removePrefix(final String prefix, final String value) {
        long startMillis = System.currentTimeMillis();
        final String substring = value.substring(prefix.length(), value.length());
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return substring;
    }

    /**
     * Each getter returns the parsed field, or null when the matching key or payload segment was
     * absent.
     */
    public String getUserId() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.userId;
    }

    public String getSessionId() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.sessionId;
    }

    public String getAppId() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.appId;
    }

    public String getPayload() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.payload;
    }

    public String getToken() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.token;
    }

    public String getEndpoint() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.endpoint;
    }

    public String getRegion() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.region;
    }

    @Override
    public String toString() {
        long startMillis = System.currentTimeMillis();
        // Includes sessionId, appId, token and payload, but not endpoint, region or userId; null
        // fields appear as the text "null".
        final String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + payload + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
