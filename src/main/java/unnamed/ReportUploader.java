/*
 * Builds a form body from every property, posts it and reads the status code, disconnecting in all
 * cases. Any failure reaches the caller as an IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

/** Sends a crash report (CrashReporter): its properties as a form-encoded POST to the report address. */
public class ReportUploader {

    public static void upload(Properties properties, URL url) throws IOException {
        StringBuilder body = new StringBuilder();
        // Each pair is URL-encoded as UTF-8 and joined by &, e.g. a=1 and b=x y give a=1&b=x+y.
        // The order follows the hashtable, not insertion order.
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Reading the code makes the exchange finish; the value is ignored, so an error status
            // still returns normally.
            connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
