/*
 * Base for API clients: it holds the application context and a Volley request queue, builds
 * request URLs, and sends JSON requests through RequestHelper. Subclasses supply getFunName. The
 * URL helpers combine a host value, that function name and a path through
 * DeviceInfoReporter.buildTimestampedId. destroy cancels the queue's requests and nulls the
 * context and queue, so it should be the last call on an instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseApi2 {
    public static final int NO_RETRY = 0;
    public static final int RETRY_ONE_TIME = 1;
    public static final int DEFAULT_AD_TIMEOUT = 5000;

    public Context mContext;
    public RequestQueue mRequestQueue;

    public BaseApi2(Context context) {
        // Keeps the application context rather than the passed one, so the client does not hold on
        // to a short-lived context such as an Activity.
        this.mContext = context.getApplicationContext();
        mRequestQueue = ContextHelper.getRequestQueue(mContext);

    }

    public abstract String getFunName();

    public void destroy() {
        if (mRequestQueue != null) {
            // The filter returns true for every request, so all requests in this queue are
            // cancelled, not only those this client sent.
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            mRequestQueue = null;
        }
        // After this, requestBuilder would hand a null context and queue to the builder.
        mContext = null;
    }

    /**
     * post and get differ only in the HTTP method; both pass this instance and the caller through
     * to RequestHelper.
     */
    public <T extends BaseModel> void post(Object caller, String path, Class<T> cls, @Nullable ResponseListener2<JSONObject>
            successListener, @NonNull ResponseListener2<ApiResponse<T>> responseListener) {
        RequestHelper.sendJsonRequest(this, caller, Request.Method.POST, path, cls, successListener, responseListener);
    }

    public <T extends BaseModel> void get(Object caller, String path, Class<T> cls, @Nullable ResponseListener2<JSONObject>
            successListener, @NonNull ResponseListener2<ApiResponse<T>> responseListener) {
        RequestHelper.sendJsonRequest(this, caller, Request.Method.GET, path, cls, successListener, responseListener);
    }

    public String getUrl(String path) {
        // Uses the host from getHost, so a subclass that overrides getHost changes every URL built
        // here.
        return getUrl(getFunName(), path);
    }

    public String getNewUrl(String path) {
        // getNewUrl, getHostXmsensors and getHostCommerceNew use the same pattern as getUrl, but
        // each takes its host from a different DeviceInfoReporter getter instead of getHost.
        return DeviceInfoReporter.buildTimestampedId(DeviceInfoReporter.getSdkModeSecret(), getFunName(), path);
    }

    public String getHostXmsensors(String path) {
        return DeviceInfoReporter.buildTimestampedId(DeviceInfoReporter.getSdkModeAgent(), getFunName(), path);
    }

    public String getHostCommerceNew(String path) {
        return DeviceInfoReporter.buildTimestampedId(DeviceInfoReporter.getSdkModeVersion(), getFunName(), path);
    }

    public JsonApiRequest.Builder requestBuilder() {
        return JsonApiRequest.Builder.create(mContext, mRequestQueue);
    }

    public String getHost() {
        return DeviceInfoReporter.getSdkModeChannel();
    }

    public String getUrl(String funName, String path) {
        return DeviceInfoReporter.buildTimestampedId((getHost()), funName, path);
    }

    public String getTag() {
        // The tag is the simple name of the runtime subclass.
        return getClass().getSimpleName();
    }
}
