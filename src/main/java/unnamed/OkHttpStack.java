/*
 * Lets Volley send its requests through OkHttp. executeRequest copies a Volley request's URL,
 * headers, method and body into an OkHttp request, runs it blocking, and wraps the reply as a
 * Volley HttpResponse. The client passed in is never changed; each call builds a copy that carries
 * that request's timeout.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley's HTTP stack over an OkHttp client.
 */
public class OkHttpStack extends BaseHttpStack {

    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // One timeout covers connect, read and write alike, e.g. 2500 ms allows 2500 ms for each
        // phase.
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // A new map leaves the request's own headers unchanged, and putAll lets additionalHeaders,
        // such as Volley's cache validators, override a request header of the same name.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        setMethodAndBody(builder, request);

        Response response = callClient.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        // Copying by index keeps repeated names, such as several Set-Cookie lines, as separate
        // headers.
        for (int i = 0; i < response.headers().size(); i++) {
            responseHeaders.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody body = response.body();
        if (body == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        // contentLength is -1 when unknown, and that -1 is passed on; the stream is handed over
        // unread so Volley reads the bytes itself.
        return new HttpResponse(response.code(), responseHeaders, (int) body.contentLength(), body.byteStream());
    }

    /**
     * Returns null when Volley has no body, so each verb can choose between sending no body and
     * sending an empty one.
     */
    private static RequestBody createBody(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        if (body == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    private static void setMethodAndBody(okhttp3.Request.Builder builder, Request<?> request)
            throws AuthFailureError {
        switch (request.getMethod()) {
            // Legacy method: POST only when a body exists, otherwise the builder's default GET
            // stays.
            case Request.Method.DEPRECATED_GET_OR_POST:
                RequestBody body = createBody(request);
                if (body != null) {
                    builder.post(body);
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete(createBody(request));
                break;
            case Request.Method.POST:
                // OkHttp refuses POST, PUT and PATCH without a body, hence emptyIfNull; DELETE may
                // stay bodyless.
                builder.post(emptyIfNull(createBody(request)));
                break;
            case Request.Method.PUT:
                builder.put(emptyIfNull(createBody(request)));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(emptyIfNull(createBody(request)));
                break;
            default:
                // Any other method code fails the request rather than sending a guessed verb.
                throw new IllegalStateException("Unknown method type.");
        }
    }

    private static RequestBody emptyIfNull(RequestBody body) {
        return body != null ? body : RequestBody.create(null, new byte[0]);
    }
}
