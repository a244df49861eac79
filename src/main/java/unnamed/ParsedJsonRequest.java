/*
 * Wraps a ContentRequest so that its JSON reply reaches callers as the raw object, a parsed value,
 * or a user-friendly error. The constructor registers this object as the delegate's success and
 * error listener, so all results come back through onSuccess and onError. Every listener call is
 * handed to TaskPoster rather than run inline. Set the parser and listeners before calling execute
 * or executeAfterLogin, because responses read these fields only when they arrive.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public final class ParsedJsonRequest<T> extends JsonApiRequest implements RequestCallbacks.SuccessListener, RequestCallbacks.ErrorListener {
    private final ContentRequest delegate;
    private final RequestCallbacks.SuccessListener<JSONObject> jsonListener;
    private final RequestCallbacks.ErrorListener defaultErrorListener;
    private RequestCallbacks.SuccessListener<T> listener;
    private RequestCallbacks.ErrorListener errorListener2;
    private ResponseParser<T, JSONObject> parser;
    /**
     * Holds the last signed body the delegate returned; it stays null until a signing call
     * succeeds.
     */
    private String cachedToken;

    public ParsedJsonRequest(AdRequestBuilder builder) {
        super(builder.requestHelper);
        delegate = new ContentRequest(builder);
        // Copies the inherited listener references once, at construction, so later changes to the
        // inherited fields do not reach this request.
        jsonListener = successLis;
        defaultErrorListener = errorLis;
        delegate.setSuccessListener(this);
        delegate.setErrorListener(this);
    }

    public ParsedJsonRequest<T> setParser(ResponseParser<T, JSONObject> parser) {
        this.parser = parser;
        return this;
    }

    public ParsedJsonRequest<T> setListener(RequestCallbacks.SuccessListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public final void execute() {
        delegate.execute();
    }

    @Override
    public JSONObject buildRequestBody() {
        return delegate.buildRequestBody();
    }

    @Override
    public String buildSignedBody(boolean skipTokenEncryption) {
        // If signing throws, the trace is printed and the result of the last successful call, or
        // null, is returned instead.
        try {
            cachedToken = delegate.buildSignedBody(skipTokenEncryption);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedToken;
    }

    /**
     * The raw JSON listener is scheduled first. The parser then runs on the current thread, and
     * only its result is posted. With no parser set, the typed listener is never called.
     */
    public void deliverResponse(JSONObject response) {
        if (jsonListener != null) {
            TaskPoster.post(new Runnable() {
                @Override
                public void run() {
                    jsonListener.onSuccess(response);
                }
            });
        }
        if (parser != null) {
            final T o = parser.parse(response);
            if (listener != null)
                TaskPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(o);
                    }
                });
        }
    }

    @Override
    public void onError(VolleyError error) {
        // The error is converted once, and both error listeners receive that same converted
        // instance from a single posted task.
        final VolleyError friendlyError = ErrorUtils.toUserFriendlyError(error);
        TaskPoster.post(new Runnable() {
            @Override
            public void run() {
                if (defaultErrorListener != null)
                    defaultErrorListener.onError(friendlyError);
                if (errorListener2 != null)
                    errorListener2.onError(friendlyError);
            }
        });
    }

    @Override
    public void onSuccess(Object response) {
        deliverResponse((JSONObject) response);
    }

    public final void release() {
        // Cancels only the wrapped request; any listener call already posted to TaskPoster may
        // still run.
        delegate.cancel();
    }

    public ParsedJsonRequest<?> setErrorListener(RequestCallbacks.ErrorListener errorListener) {
        this.errorListener2 = errorListener; return this;
    }

    public final void executeAfterLogin() {
        UserService user = null;
        try {
            // If the user module cannot be obtained, a trace is logged and the request is dropped
            // without notifying any error listener.
            user = ModuleManager.getModule(UserService.class);
        } catch (Exception e) {
            LogHelper.logTrace(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        UserInfo userInfo = user.getUserInfo();
        String userId = userInfo == null ? null : userInfo.getUserId();
        // Without a user id, load the user info first and execute afterwards
        if (TextUtils.isEmpty(userId)) {
            user.requestUserInfo(new RequestCallbacks.SuccessListener() {
                public void onSuccess(UserInfo userInfo) {
                    execute();
                }

                @Override
                public void onSuccess(Object o) {
                    onSuccess((UserInfo) o);
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    // A failed user-info load is reported through this request's own error path,
                    // so it is converted and delivered like a request error.
                    ParsedJsonRequest.this.onError(error);
                }
            });
        } else {
            execute();
        }
    }
}
