/*
 * OkHttp interceptor that may drop one key from a JSON-valued request header before sending, and
 * logs the request and response when LogHelper reports debug enabled. intercept parses the header
 * and builds a new request only when the key is present; otherwise the original request goes
 * through unchanged. Logging always uses the original request, so logs show the header before the
 * key was removed. The body readers copy content, so the response body stays readable for the
 * caller.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        String tokenInfoStr = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty header falls back to a decoded default, so the JSON parse below still
        // runs.
        if (tokenInfoStr == null || tokenInfoStr.isEmpty()) {
            tokenInfoStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Request newRequest = null;
        try {
            JSONObject tokenInfo = new JSONObject(tokenInfoStr);
            if (tokenInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tokenInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // set replaces any existing values of the header with the reduced JSON text.
                headers = headers.newBuilder().set(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        tokenInfo.toString()).build();
                newRequest = request.newBuilder().headers(headers).build();
            }
        } catch (JSONException e) {
            // On a parse failure the error is only logged and the request is sent unchanged.
            LogHelper.logThrowableWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        // newRequest is still null here when the key was absent or parsing failed.
        if (newRequest == null) {
            newRequest = request;
        }
        // The request is logged before proceed and the response after it, each using the original
        // request.
        logRequest(request);
        Response response = chain.proceed(newRequest);
        logResponse(request, response);
        return response;
    }

    private void logResponse(Request request, Response response) {
        // Returning early skips reading the bodies, so they are only buffered when debug logging
        // is on.
        if (!LogHelper.isDebugEnabled()) {
            return;
        }
        HttpUrl url = request.url();
        String requestAuthorization = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());
        String responseBody = readResponseBody(response.body());
        LogHelper.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestAuthorization + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logRequest(Request request) {
        if (!LogHelper.isDebugEnabled()) {
            return;
        }
        HttpUrl url = request.url();
        String requestAuthorization = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());
        LogHelper.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestAuthorization + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String readResponseBody(@Nullable ResponseBody responseBody) {
        if (responseBody == null) {
            return "";
        }
        BufferedSource source = responseBody.source();
        long contentLength = responseBody.contentLength();
        try {
            // Requesting Long.MAX_VALUE bytes buffers the whole body; an IOException just stops
            // buffering, and whatever was read so far is logged.
            source.request(Long.MAX_VALUE);
        } catch (IOException ignored) {
        }
        Buffer buffer = source.getBuffer();
        Charset charset = null;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // charset(UTF_8) returns the media type's charset or UTF-8, so charset is null only
            // when there is no content type.
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        // A length of 0 returns empty, but an unknown length (-1) still reads the buffered data.
        if (contentLength == 0) {
            return "";
        }
        // Reading from a clone leaves the source buffer intact, so the caller can still consume
        // the body.
        Buffer content = buffer.clone();
        return charset == null ? content.readString(StandardCharsets.UTF_8) : content.readString(charset);
    }

    private String readRequestBody(@Nullable RequestBody requestBody) {
        if (requestBody == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        Charset charset = null;
        try {
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            // A failed write is logged, and whatever reached the buffer is still returned.
            LogHelper.logThrowableWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        // This buffer is a private copy, so it is read directly without cloning.
        return charset == null ? buffer.readString(StandardCharsets.UTF_8) : buffer.readString(charset);
    }
}
