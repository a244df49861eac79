/*
 * Wraps the url, body and both listeners in an HttpRequest and adds it to the app queue from
 * VolleyRequestQueues. send returns at once and the results reach the listeners later.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Posts an encoded JSON body ({@link HttpRequest}) on the app's request queue.
 */
public class NetRequester {

    private NetRequester() {
    }

    public static void send(String url, JSONObject body,
                            RequestCallbacks.SuccessListener<JSONObject> listener,
                            RequestCallbacks.ErrorListener errorListener) {
        VolleyRequestQueues.getAppQueue().add(new HttpRequest(url, body, listener, errorListener));
    }
}
