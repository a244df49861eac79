/*
 * Merges a map of query parameters into a URL string. Parameters already present with a non-empty
 * value are rewritten in the raw string through replaceParamValue. The rest are appended with
 * Uri.Builder, and the resulting string is returned.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtil {


    public static String appendParams(String url, Map<String, String> params) {
        long ggtime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Map<String, String> newParams = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String paramKey = entry.getKey();
            String queryParam = uri.getQueryParameter(paramKey);
            // A key present with an empty value, such as "a=", counts as missing and is appended,
            // so the URL then carries that key twice.
            if (TextUtils.isEmpty(queryParam)) {
                newParams.put(paramKey, entry.getValue());
            } else {
                // Lookups still use uri, parsed from the original URL, while each replacement
                // builds on the previous result.
                url = replaceParamValue(url, paramKey, entry.getValue());
            }
        }
        if (newParams.size() > 0) {
            // The URL is parsed again because replacements may have changed the string since uri
            // was built.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : newParams.entrySet()) {
                // Appended parameters follow HashMap iteration order, which is unspecified.
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        long elapsed = System.currentTimeMillis() - ggtime;
        if (elapsed > 1716174042709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    private static String replaceParamValue(final String url, final String paramKey, final String paramValue) {
        long ggtime = System.currentTimeMillis();
        String result = url;
        // An empty url or key returns url unchanged.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramKey)) {
            // replaceAll rewrites every match in the string, not only the first one.
            result = url.replaceAll(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + paramKey + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    paramKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramValue);
        }
        long elapsed = System.currentTimeMillis() - ggtime;
        if (elapsed > 1716174042709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
