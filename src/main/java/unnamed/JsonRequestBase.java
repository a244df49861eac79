/*
 * Base Volley request that sends a string as a UTF-8 JSON body; subclasses turn the reply into T.
 * Volley hands the parsed result to deliverResponse, which passes it to the success listener
 * unless cancel has cleared it, while errors go through the adapted ErrorListener.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyLog;

import java.io.UnsupportedEncodingException;

/**
 * A Volley request that posts a string body as JSON and hands its result and errors to
 * {@link RequestCallbacks} listeners.
 */
public abstract class JsonRequestBase<T> extends Request<T> {

    private static final String PROTOCOL_CHARSET = "utf-8";
    private static final String PROTOCOL_CONTENT_TYPE = "application/json; charset=" + PROTOCOL_CHARSET;

    /**
     * Guards listener, which cancel clears and deliverResponse reads, possibly on different
     * threads.
     */
    private final Object lock = new Object();
    private RequestCallbacks.SuccessListener<T> listener;
    private final String requestBody;

    public JsonRequestBase(int method, String url, String requestBody,
                           RequestCallbacks.SuccessListener<T> listener,
                           RequestCallbacks.ErrorListener errorListener) {
        // A null ErrorListener stays null, so Volley gets no error callback; otherwise its onError
        // is adapted to Volley's error listener.
        super(method, url, errorListener == null ? null : errorListener::onError);
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            // After cancel, a response still in flight reaches no one.
            listener = null;
        }
    }

    @Override
    protected void deliverResponse(T response) {
        RequestCallbacks.SuccessListener<T> current;
        // The listener is copied under the lock and called outside it, so a racing cancel lands
        // either before delivery (no call) or after it (one call), and the callback never runs
        // while the lock is held.
        synchronized (lock) {
            current = listener;
        }
        if (current != null) {
            current.onSuccess(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body sends no content.
            return requestBody == null ? null : requestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            // The Java platform must support UTF-8, so this branch only logs and returns no body.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, PROTOCOL_CHARSET);
            return null;
        }
    }
}
