/*
 * Two single-method interfaces kept apart, so each can be a lambda; failures arrive as Volley's
 * VolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;

/**
 * The listeners the app's requests take: one gets the parsed response, the other the error.
 */
public class RequestCallbacks {

    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    public interface ErrorListener {
        void onError(VolleyError error);
    }
}
