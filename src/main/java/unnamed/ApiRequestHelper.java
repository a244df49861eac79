/*
 * Sends a POST through a shared OkHttp client and delivers the outcome to Volley-style listeners
 * on the main thread. postJson builds a device-info JSON, adds a timestamp and a Convert.sign
 * signature to it, and sends it whole as one header. params are wrapped under a single key, passed
 * through Convert.encrypt and posted as the body. The asynchronous callback decrypts the response
 * text and reads an integer code. Code 0 goes to the success listener; any other code, a missing
 * body or any exception goes to the error listener, with logResponse or logError printing the call
 * when DebugLog is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestHelper {

    /**
     * Built on the first getHttpClient call and reused afterwards, so all requests share its
     * connection pool and settings.
     */
    private static OkHttpClient httpClient;

    /**
     * Tag for every verbose line printed by writeCallLog and writeErrorLog.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns as soon as the call is enqueued, and listeners run later on the main thread. Either
     * listener may be null, and then that outcome is dropped without any callback.
     */
    public static void postJson(final Context context, String url, final JSONObject params,
                                final RequestCallbacks.SuccessListener<JSONObject> successListener,
                                final RequestCallbacks.ErrorListener errorListener) {
        // Start of the elapsed-time check at the end, which covers only building and enqueueing,
        // not the network round trip.
        long used = System.currentTimeMillis();
        // Built fresh for each call, so the timestamp and signature added next belong to this
        // request only.
        final JSONObject deviceInfo = DeviceInfoReporter.buildDeviceInfo(context);
        // If either put throws, the header is still sent, possibly without the timestamp or
        // signature.
        try {
            // The timestamp is added before signing so Convert.sign covers it; the signature is
            // added afterwards under its own key and is not part of what it signs.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String s = Convert.sign(deviceInfo);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        } catch (JSONException e) {
        }
        // Kept as a string so the log calls later print exactly the header value that was sent.
        final String headerJson = deviceInfo.toString();
        Headers.Builder heads = new Headers.Builder();
        // addUnsafeNonAscii keeps non-ASCII characters in the value, which Headers.Builder.add
        // would reject, since the device JSON may hold any text.
        heads.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson);
        Request.Builder builder = new Request.Builder().url(url).headers(heads.build());

        // With null params no body is attached, and the request keeps Request.Builder's default
        // GET method.
        if (params != null) {
            // The caller's params become the value of one key in a wrapper; if put fails the
            // wrapper stays empty and the encrypted text of "{}" is still posted.
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The body is Convert.encrypt's output for the wrapper's JSON text, sent under a
            // decoded media type.
            RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    Convert.encrypt(jsonParams.toString()));
            builder.post(body);
        }
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks below run off
        // the main thread and hand listener work to HandlerUtils.runOnMainThreadNow.
        final Request request = builder.build();
        // 执行Call,得到response
        getHttpClient().newCall(request).enqueue(new Callback() {
            // Called for transport failures such as a connect timeout after 30 seconds; the
            // IOException message becomes a plain VolleyError.
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                long callbackUsed = System.currentTimeMillis();
                if (errorListener != null) {
                    // Logging and the listener call share one main-thread task, so the log lines
                    // always come before the listener runs.
                    HandlerUtils.runOnMainThreadNow(() -> {
                        long taskUsed = System.currentTimeMillis();
                        logError(call, headerJson, params, e);
                        VolleyError error = new VolleyError(e.getMessage());
                        errorListener.onError(error);
                        taskUsed = System.currentTimeMillis() - taskUsed;
                        // taskUsed covers logging plus the listener; it is printed only when it
                        // exceeds the fixed threshold.
                        if (taskUsed > 1716174043370L) {
                            System.out.println(taskUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                // Measures only posting the task, not the listener work, which the inner timer
                // covers.
                callbackUsed = System.currentTimeMillis() - callbackUsed;
                if (callbackUsed > 1716174043370L) {
                    System.out.println(callbackUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Called for any HTTP response, including non-2xx statuses; the HTTP status is never
            // checked, and only the code inside the decrypted body decides the outcome.
            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                long callbackUsed = System.currentTimeMillis();
                try {
                    ResponseBody responsebody = response.body();
                    if (responsebody != null) {
                        // Text that is not a JSON object makes the constructor throw
                        // JSONException, which the catch below turns into a ParseError.
                        final JSONObject object = new JSONObject(Convert.decrypt(responsebody.string()));
                        // optInt returns 0 when the key is missing or not numeric, so a body
                        // without that key is treated as success.
                        int code = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            if (successListener != null) {
                                HandlerUtils.runOnMainThreadNow(() -> {
                                    long taskUsed = System.currentTimeMillis();
                                    logResponse(call, headerJson, params, object);
                                    // The listener gets only the nested object under a decoded
                                    // key; optJSONObject yields null if it is absent, so onSuccess
                                    // may receive null.
                                    successListener.onSuccess(object
                                            .optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    taskUsed = System.currentTimeMillis() - taskUsed;
                                    if (taskUsed > 1716174043370L) {
                                        System.out.println(taskUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // optString yields an empty string when the message key is missing.
                            final String errorMsg = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A nonzero code and its message travel in a YGServerError, so
                            // listeners can tell server refusals from transport or parse errors.
                            YGServerError ygServerError = new YGServerError();
                            ygServerError.setErrorCode(code);
                            ygServerError.setMessage(errorMsg);
                            if (errorListener != null) {
                                HandlerUtils.runOnMainThreadNow(() -> {
                                    long taskUsed = System.currentTimeMillis();
                                    logResponse(call, headerJson, params, object);
                                    errorListener.onError(ygServerError);
                                    taskUsed = System.currentTimeMillis() - taskUsed;
                                    if (taskUsed > 1716174043370L) {
                                        System.out.println(taskUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A response without a body becomes a ParseError that wraps a
                        // NullPointerException, with the stack trace copied so both report the
                        // same location.
                        final NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError error = new ParseError(e);
                        error.setStackTrace(e.getStackTrace());
                        if (errorListener != null) {
                            HandlerUtils.runOnMainThreadNow(() -> {
                                long taskUsed = System.currentTimeMillis();
                                logError(call, headerJson, params, e);
                                errorListener.onError(error);
                                taskUsed = System.currentTimeMillis() - taskUsed;
                                if (taskUsed > 1716174043370L) {
                                    System.out.println(taskUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    // Any exception from reading, decrypting or parsing the body ends here. It is
                    // printed only in debug mode and always reaches the error listener as a
                    // ParseError.
                    if (DebugLog.isEnabled()) {
                        e.printStackTrace();
                    }
                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        HandlerUtils.runOnMainThreadNow(() -> {
                            long taskUsed = System.currentTimeMillis();
                            logError(call, headerJson, params, e);
                            errorListener.onError(error);
                            taskUsed = System.currentTimeMillis() - taskUsed;
                            if (taskUsed > 1716174043370L) {
                                System.out.println(taskUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                callbackUsed = System.currentTimeMillis() - callbackUsed;
                if (callbackUsed > 1716174043370L) {
                    System.out.println(callbackUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        used = System.currentTimeMillis() - used;
        if (used > 1716174043370L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read and write timeouts keep OkHttp's defaults; only the connect timeout, event listener
     * factory and connection retry are set here.
     */
    public static OkHttpClient getHttpClient() {
        long used = System.currentTimeMillis();
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30L, TimeUnit.SECONDS).eventListenerFactory(RequestEventTracker.get());
            builder.retryOnConnectionFailure(true);
            httpClient = builder.build();
        }
        OkHttpClient client = httpClient;
        used = System.currentTimeMillis() - used;
        if (used > 1716174043370L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }


    /**
     * Prints method, URL, params, header JSON and response as separate verbose lines framed by
     * fixed lines, and nothing unless DebugLog is enabled. Null params print as an empty string.
     */
    private static void writeCallLog(@NonNull Call call, String headerJson, JSONObject params, JSONObject responseJson) {
        long used = System.currentTimeMillis();
        if (DebugLog.isEnabled()) {
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            //请求
            Request request = call.request();
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + responseJson);
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        used = System.currentTimeMillis() - used;
        if (used > 1716174043370L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared by the success and server-error paths, always on the main thread; it only delegates
     * to writeCallLog.
     */
    public static void logResponse(Call call, String headerJson, JSONObject params, JSONObject responseJson) {
        long used = System.currentTimeMillis();
        writeCallLog(call, headerJson, params, responseJson);
        used = System.currentTimeMillis() - used;
        if (used > 1716174043370L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same layout as writeCallLog, but the last field is the exception message; e must be non-null
     * because getMessage is called on it.
     */
    private static void writeErrorLog(@NonNull Call call, String headerJson, JSONObject params, Exception e) {
        long used = System.currentTimeMillis();
        if (DebugLog.isEnabled()) {
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            //请求
            Request request = call.request();
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            DebugLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        used = System.currentTimeMillis() - used;
        if (used > 1716174043370L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调试模式下输出请求失败日志
     */
    public static void logError(Call call, String headerJson, JSONObject params, Exception e) {
        // Called from onFailure, the missing-body branch and the catch block, always from inside a
        // main-thread task.
        long used = System.currentTimeMillis();
        writeErrorLog(call, headerJson, params, e);
        used = System.currentTimeMillis() - used;
        if (used > 1716174043370L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
