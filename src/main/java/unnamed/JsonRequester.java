/*
 * Fire-and-forget helper that adds one ApiJsonRequest to the app queue from VolleyRequestQueues;
 * the result or error reaches the given listeners later.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Posts a plain JSON body ({@link ApiJsonRequest}) on the app's request queue.
 */
public class JsonRequester {

    private JsonRequester() {
    }

    public static void send(String url, JSONObject body,
                            RequestCallbacks.SuccessListener<JSONObject> listener,
                            RequestCallbacks.ErrorListener errorListener) {
        VolleyRequestQueues.getAppQueue().add(new ApiJsonRequest(url, body, listener, errorListener));
    }
}
