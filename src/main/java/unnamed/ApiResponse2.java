/*
 * Holds the queued Volley request for a call. The private constructor leaves of() as the only way
 * to build one.
 */
package unnamed;

import com.android.volley.Request;

/**
 * What an API call hands back: the request it queued.
 */
public class ApiResponse2 {

    private final Request<?> request;

    private ApiResponse2(Request<?> request) {
        this.request = request;
    }

    public static ApiResponse2 of(Request<?> request) {
        return new ApiResponse2(request);
    }
}
