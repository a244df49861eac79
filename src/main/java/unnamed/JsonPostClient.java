/*
 * Posts a JSON object over OkHttp, optionally aEn3-encoded, and reports the outcome through
 * success and error listeners. It shares one lazily built client across all calls. Each response
 * body is parsed as JSON, decoded first when encoding was requested, and then judged by a nested
 * object's status and error-code fields. Only the JSON decides success, so the HTTP status code is
 * never checked. Parse failures, transport failures and a missing body all reach the error
 * listener as CommonServerError, and each outcome also goes to the debug-only logging helpers.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求封装
 * @hide
 */
public class JsonPostClient {
    public final static String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static int SUCCESS_CODE = 1;

    /**
     * Created on the first getClient call and reused by every later request.
     */
    private static OkHttpClient client;

    private static OkHttpClient getClient() {
        if (client != null) {
            return client;
        }
        // Uses a ten-second connect timeout and lets OkHttp retry on connection failures.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        return client;
    }

    public static Call postGzip(String url,
                                final JSONObject jsonObject,
                                final RequestCallbacks.SuccessListener<JSONObject> success,
                                final RequestCallbacks.ErrorListener error) {
        return post(true, url, jsonObject, success, error);
    }

    public static Call post(boolean gzipEncode,
                            String url,
                            final JSONObject jsonObject,
                            final RequestCallbacks.SuccessListener<JSONObject> success,
                            final RequestCallbacks.ErrorListener error) {
        // With a null jsonObject no body is attached, so the request goes out with OkHttp's
        // default GET method.
        Request.Builder requestBuilder = new Request.Builder().url(url);
        if (jsonObject != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (gzipEncode) {
                // In gzip mode the body is the aEn3-encoded JSON text. The media type is the same
                // in both branches.
                requestBuilder.post(RequestBody.create(GZEncodeUtils.aEn3(jsonObject.toString()), mediaType));
            } else {
                requestBuilder.post(RequestBody.create(jsonObject.toString(), mediaType));
            }
        }
        Request request = requestBuilder.build();
        Call call = getClient().newCall(request);
        // enqueue runs the request asynchronously, and both callbacks run on an OkHttp background
        // thread, not the caller's thread. The returned Call lets the caller cancel the request.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                logError(call, jsonObject, e);
                if (error != null) {
                    CommonServerError serverError = new CommonServerError();
                    serverError.setResponse(e.toString());
                    error.onError(serverError);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                if (body != null) {
                    // The defaults stay 0 and null, and serverError marks whether parsing failed
                    // so the code after the try can choose one of three outcomes.
                    int status = 0;
                    int errorCode = 0;
                    JSONObject jsonObjectResponse = null;
                    JSONObject jsonObjectData = null;
                    CommonServerError serverError = null;
                    try {
                        String responseBodyString = body.string();
                        if (gzipEncode) {
                            // A reply that starts and ends with the decoded markers is parsed
                            // directly. Anything else is treated as encoded first.
                            if (responseBodyString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    && responseBodyString.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                jsonObjectResponse = new JSONObject(responseBodyString);
                            } else {
                                // 先按编码内容解码,失败时按原文解析
                                try {
                                    jsonObjectResponse = new JSONObject(GZEncodeUtils.aDe3(responseBodyString));
                                } catch (JSONException e) {
                                    jsonObjectResponse = new JSONObject(responseBodyString);
                                }
                            }
                        } else {
                            jsonObjectResponse = new JSONObject(responseBodyString);
                        }
                        // A missing nested object throws here, and the catch below turns it into
                        // an error.
                        jsonObjectData = jsonObjectResponse.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        status = jsonObjectData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        errorCode = jsonObjectData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        serverError = new CommonServerError();
                        if (jsonObjectResponse != null) {
                            serverError.setMessage(jsonObjectResponse.toString());
                        } else {
                            serverError.setMessage(e.getMessage());
                        }
                    }
                    if (serverError != null) {
                        logError(call, jsonObject, serverError);
                        if (error != null) {
                            error.onError(serverError);
                        }
                    } else if (status == SUCCESS_CODE && errorCode == 0) {
                        logResponse(call, jsonObject, jsonObjectResponse);
                        if (success != null) {
                            success.onSuccess(jsonObjectResponse);
                        }
                    } else {
                        logResponse(call, jsonObject, jsonObjectResponse);
                        if (error != null) {
                            // A well-formed reply that failed the status check becomes an error
                            // carrying the data object's code and message and the full reply text.
                            error.onError(createError(jsonObjectData, jsonObjectResponse.toString(), status));
                        }
                    }
                } else {
                    // A null body gives a decoded fixed message, and it is logged as a failure
                    // before the error listener is called.
                    CommonServerError serverError = new CommonServerError();
                    serverError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logError(call, jsonObject, serverError);
                    if (error != null) {
                        error.onError(serverError);
                    }
                }
            }
        });
        return call;
    }

    /**
     * Public entry to newServerError, so callers get the same error shape used for failed status
     * checks.
     */
    public static CommonServerError createError(JSONObject jsonObject, String response, int status) {
        return newServerError(jsonObject, response, status);
    }

    /**
     * Fills code, message, status and response the same way as HttpRequest.buildError, but does
     * not log an event.
     */
    private static CommonServerError newServerError(JSONObject jsonObject, String response, int status) {
        int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        serverError.setStatus(status);
        serverError.setErrorCode(code);
        serverError.setMessage(message);
        serverError.setResponse(response);
        return serverError;
    }

    /**
     * The log helpers are public wrappers, so outside code can log through the same debug-gated
     * routines.
     */
    public static void logError(Call call, JSONObject jsonObject, Exception e) {
        logFailure(call, jsonObject, e);
    }

    public static void logResponse(Call call, JSONObject jsonObject, JSONObject response) {
        logSuccess(call, jsonObject, response);
    }

    /**
     * Does nothing unless DebugConfig is enabled. Then it gathers the method, URL, request text
     * and response into labelled strings, and a null request object becomes empty text.
     */
    private static void logSuccess(@NonNull Call call, JSONObject jsonObject, JSONObject response) {
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(request.method());
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(request.url());
            String request1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject == null ? "" : jsonObject.toString());
            String response1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + response;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private static void logFailure(@NonNull Call call, JSONObject jsonObject, Exception e) {
        // Mirrors logSuccess, but uses the exception's message in place of the response.
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(request.method());
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(request.url());
            String request1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject == null ? "" : jsonObject.toString());
            String error = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
