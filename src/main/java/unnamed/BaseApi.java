/*
 * Subclasses inherit an application-scoped context, so holding it never pins an activity, along
 * with the shared queue from ContextHelper.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Base of the app's server APIs: the application context and the request queue their requests go
 * to; each API names its service by {@link #getBaseUrl()}, which its requests are signed with.
 */
public abstract class BaseApi {

    protected final Context context;
    protected final RequestQueue requestQueue;

    public BaseApi(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = ContextHelper.getRequestQueue(this.context);
    }

    public abstract String getBaseUrl();

    /**
     * The default key is the base URL itself; a subclass that needs a different key overrides
     * this.
     */
    public String getSecretKey() {
        return getBaseUrl();
    }
}
