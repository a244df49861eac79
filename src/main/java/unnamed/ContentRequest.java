/*
 * Sends a JSON POST through OkHttp and routes the parsed reply to success or error listeners
 * inherited from JsonApiRequest. The constructor hands the AdRequestBuilder's requestHelper to the
 * superclass and keeps the builder so its extras can be merged into the signature. execute builds
 * the body, then the signature header, enqueues the call on the shared client, and OkHttp's
 * callback thread reaches parseResponse or deliverError through the static handle methods.
 * Listeners are read only at delivery time, so cancel clearing them suppresses any later delivery;
 * cancel also aborts and forgets the pending call.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过 OkHttp 发送 JSON 请求并分发结果
 */
public final class ContentRequest extends JsonApiRequest {
    /**
     * Kept for its extras map, which buildSignedBody merges into the signature JSON.
     */
    private AdRequestBuilder mRequestParams;

    /**
     * Set by execute and cleared by cancel; a second execute replaces the reference, so only the
     * latest call can be cancelled.
     */
    private Call mCall;

    public ContentRequest(AdRequestBuilder requestParams) {
        super(requestParams.requestHelper);
        this.mRequestParams = requestParams;
    }

    private void deliverError(Exception e) {
        long startTime = System.currentTimeMillis();
        // Copied to a local so that cancel nulling errorLis between the check and the call cannot
        // cause a NullPointerException.
        RequestCallbacks.ErrorListener listener = errorLis;
        if (listener == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174049367L) {
                System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The conversion result is null-checked; when it yields null the error is dropped and no
        // listener is told.
        VolleyError volleyError = ErrorUtils.toVolleyError(e);
        if (volleyError != null) {
            listener.onError(volleyError);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049367L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the anonymous OkHttp callback in execute.
     */
    public static void handleFailure(ContentRequest request, Exception e) {
        long startTime = System.currentTimeMillis();
        request.deliverError(e);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049367L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void parseResponse(Response response) throws IOException {
        long startTime = System.currentTimeMillis();
        ResponseBody responseBody = response.body();
        // A missing body is reported to the error listener as a NullPointerException instead of
        // being thrown.
        if (responseBody == null) {
            deliverError(new NullPointerException(StringEncoder.encrypt(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174049367L) {
                System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // bytes() reads and consumes the whole body, which is decompressed to a string before JSON
        // parsing; an IOException here propagates to the caller.
        String raw = FileUtils4.decompressToString(responseBody.bytes());
        try {
            JSONObject body = new JSONObject(raw);
            int code = body.optInt(StringEncoder.encrypt(new byte[]{}, new byte[]{}));
            // A success code delivers the nested data object; optJSONObject gives null when that
            // key is absent, so the listener can receive null.
            if (code == AppConstants4.successCode) {
                JSONObject data = body.optJSONObject(StringEncoder.encrypt(new byte[]{}, new byte[]{}));
                RequestCallbacks.SuccessListener<JSONObject> listener = successLis;
                if (listener != null) {
                    listener.onSuccess(data);
                }
            } else {
                // Any other code becomes a YGServerError carrying the server's code and message,
                // so listeners see server failures through the same error path.
                String message = body.optString(StringEncoder.encrypt(new byte[]{}, new byte[]{}));
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(message);
                deliverError(serverError);
            }
        } catch (JSONException e) {
            deliverError(e);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049367L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onResponse, so an IOException from reading the body surfaces on OkHttp's
     * callback thread.
     */
    public static void handleResponse(ContentRequest request, Response response) throws IOException {
        long startTime = System.currentTimeMillis();
        request.parseResponse(response);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049367L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    private Headers buildHeaders() {
        long startTime = System.currentTimeMillis();
        String signedBody = null;
        // A signing failure is logged and treated like an empty signature, so the request still
        // goes out without the header.
        try {
            signedBody = buildSignedBody(false);
        } catch (Exception e) {
            LogHelper.logThrowableWithTag(StringEncoder.encrypt(new byte[]{}, new byte[]{}), e);
        }

        Headers signature;
        // Only a non-empty signature adds the single header; addUnsafeNonAscii accepts non-ASCII
        // values that Headers.Builder.add would reject.
        if (signedBody != null && !signedBody.isEmpty()) {
            signature = new Headers.Builder()
                .addUnsafeNonAscii(StringEncoder.encrypt(new byte[]{}, new byte[]{}), signedBody)
                .build();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174049367L) {
                System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
            }
            return signature;
        } else {
            signature = Headers.of();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174049367L) {
                System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
            }
            return signature;
        }

    }

    private RequestBody buildRequestBody2() {
        long startTime = System.currentTimeMillis();
        // Serializes this class's buildRequestBody output as the POST body under an encoded media
        // type.
        RequestBody result = RequestBody.create(MediaType.parse(StringEncoder.encrypt(new byte[]{}, new byte[]{})), buildRequestBody().toString());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049367L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private Request buildRequest() {
        long startTime = System.currentTimeMillis();
        // post() runs before headers(), so the body is built first; headers() replaces any headers
        // on the builder with the signature set.
        Request res = new Request.Builder()
            .url(url)
            .post(buildRequestBody2())
            .headers(buildHeaders())
            .build();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049367L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void setSuccessListener(RequestCallbacks.SuccessListener<JSONObject> successListener) {
        long startTime = System.currentTimeMillis();
        this.successLis = successListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049367L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setErrorListener(RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        errorLis = errorListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049367L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject buildRequestBody() {
        long startTime = System.currentTimeMillis();
        JSONObject resultJson = super.buildRequestBody();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049367L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
        return resultJson;
    }

    public final void execute() {
        long startTime = System.currentTimeMillis();
        // The request is built synchronously on the caller's thread; enqueue returns at once and
        // the callbacks run later.
        mCall = OkHttpClientHolder.getClient().newCall(buildRequest());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long startTime = System.currentTimeMillis();
                handleFailure(ContentRequest.this, e);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174049367L) {
                    System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long startTime = System.currentTimeMillis();
                // A cancelled call's response is dropped without parsing, so no listener fires
                // after cancel.
                if (call.isCanceled()) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716174049367L) {
                        System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                handleResponse(ContentRequest.this, response);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174049367L) {
                    System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049367L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String buildSignedBody(boolean isNeedEncrypt) {
        try {
            long startTime = System.currentTimeMillis();
            // The superclass produces the signature JSON; extras are merged only when it is
            // non-empty and extras is non-null.
            String signedBody = super.buildSignedBody(isNeedEncrypt);
            Map<String, String> extras = mRequestParams.extras;
            String result = null;
            if (!TextUtils.isEmpty(signedBody) && extras != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(signedBody);
                    for (String key : extras.keySet()) {
                        // Existing keys win, so extras never override signed fields; signed
                        // {"a":1} with extras a="2", b="3" gives {"a":1,"b":"3"}.
                        if (!jsonObject.has(key)) {
                            jsonObject.put(key, extras.get(key));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                result = jsonObject.toString();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174049367L) {
                    System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
                }
            } else {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174049367L) {
                    System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
                }
                // Null or empty signatures return unchanged, which makes buildHeaders send no
                // signature header.
                return signedBody;
            }

            return result;
        } catch (Throwable t) {
            // Rethrows checked throwables unwrapped; the call never returns, and its
            // RuntimeException return type only lets it follow throw.
            throw sneakyThrow(t);
        }
    }

    public final void cancel() {
        long startTime = System.currentTimeMillis();
        // The call is aborted only if present and not yet cancelled, then nulled; the listeners
        // are cleared in every case, so a repeat cancel is harmless.
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
            mCall = null;
        }
        errorLis = null;
        successLis = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049367L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
