/*
 * Wraps an EventUploader so that events can be recorded and flushed through this component, and
 * sends JSON requests whose completed responses are queued into that same uploader. sendRequest
 * always starts from createRequestBuilder, so every request it issues carries the completion hook
 * that enqueues the response, plus its own logging listeners. Subclasses supply the request tag
 * through getUrl4. Each instance creates its own uploader, passing itself in. Callbacks reach the
 * uploader through the static getTracker accessor.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class AbstractTrackedComponent extends BaseApi2 implements AppConfig, EventSink {
    /**
     * One uploader per component, created by the field initializer, so it exists before any
     * subclass constructor body runs. flush, recordEvent and the completion hook all share it.
     */
    private final EventUploader tracker = new EventUploader(this);

    public AbstractTrackedComponent(Context context) {
        super(context);
    }
    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        tracker.flush(); // 刷新跟踪器
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174043018L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    @Override
    public final String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174043017L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return funName;
    }

    @Override
    public void sendRequest(JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        // The builder already carries the enqueue-on-complete listener, and this chain adds a
        // logging success and error pair on top. The tag is whatever the subclass returns from
        // getUrl4, the data object is handed to setResponse as given, and the retry count is fixed
        // at 1.
        createRequestBuilder()
                .setTag(getUrl4())
                .setResponse(data)
                .setRetryCount(1)
                .setResponseListener(new RequestCallbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Success only writes a debug log; the response body is not inspected
                        // here.
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long duration = System.currentTimeMillis() - currentTimeMillis;
                        if (duration > 1716174043017L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // Failure only writes a debug log with the Volley error message appended.
                        // String concatenation turns a null message into the text null rather than
                        // throwing.
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long duration = System.currentTimeMillis() - currentTimeMillis;
                        if (duration > 1716174043017L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .execute();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174043018L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns a fresh builder each call, so listeners never carry over between requests. Its
     * completion listener pushes the response JSON into this component's uploader, and callers add
     * their own success and error listeners before build and execute.
     */
    public final JsonRequestTask.Builder createRequestBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        JsonRequestTask.Builder setCompleteListener = new JsonRequestTask.Builder(mContext).setCompleteListener(new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                // Queues the response object itself on the uploader owned by the enclosing
                // component instance.
                getTracker(AbstractTrackedComponent.this).enqueue(response);
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1716174043017L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174043018L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return setCompleteListener;
    }

    @Override
    public final void recordEvent(String action, JSONObject details) {
        long currentTimeMillis = System.currentTimeMillis();
        tracker.recordEvent(action, details); // 记录事件
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174043018L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Subclasses return the tag attached to every request sent by sendRequest.
     */
    public abstract String getUrl4();

    /**
     * Static read of the private uploader field, used by the builder's completion listener.
     */
    public static EventUploader getTracker(AbstractTrackedComponent trackedComponent) {
        long currentTimeMillis = System.currentTimeMillis();
        EventUploader tracker = trackedComponent.tracker;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174043018L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tracker;
    }
}
