/*
 * Sends two kinds of POST report whose endpoint is built by getUrl. getUrl combines three parts
 * through DeviceInfoReporter.buildTimestampedId: a name chosen by the environment type, a fixed
 * function name, and a decoded id. reportEvent and reportMessage each fill a JSONObject with two
 * decoded keys and hand it, with that URL, to ApiRequestBuilder. Both callbacks ignore the
 * server's reply and any VolleyError, so callers never learn whether a report arrived.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reporting client built on BaseApi2, which supplies mContext and declares the getFunName and
 * getUrl hooks overridden here.
 */
public class EventReporter6 extends BaseApi2 {

    public EventReporter6(Context context) {
        super(context);
    }

    // The returned value depends on the mode reported by AppComponent
    private String selectFunName() {
        long startTime = System.currentTimeMillis();
        // An environment type of exactly 0 selects the first decoded name and any other value
        // selects the second. Apart from that, the two branches run the same steps.
        if (ModuleManager.getModule(AppComponent.class).getEnvironmentType() == 0) {
            String string = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042825L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return string;
        } else {
            String string = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042825L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return string;
        }
    }

    /**
     * Returns one decoded name whatever the environment. getUrl passes it as the second argument,
     * after the environment-specific name from selectFunName.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String string = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042825L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return string;
    }

    @Override
    public String getUrl(String adspotid) {
        long startTime = System.currentTimeMillis();
        // The URL is built from three parts in order: the environment name, the fixed function
        // name, then the caller's id.
        String url = DeviceInfoReporter.buildTimestampedId(selectFunName(), getFunName(), adspotid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042825L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return url;
    }

    /**
     * Reports an action for an ad spot by mapping actionType through EventRecorder.describeState
     * into the body beside adspotID. adspotID goes only into the body; the URL comes from a fixed
     * decoded argument.
     */
    public void reportEvent(String adspotID, int actionType) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    EventRecorder.describeState(actionType));
            params.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    adspotID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both report methods call getUrl with a decoded constant rather than a caller value, so
        // the endpoint depends only on the environment and the fixed names.
        String url = getUrl(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        ((ApiRequestBuilder) ApiRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setJsonParams(params)
                .setMethod(Request.Method.POST)
                .setCallback(new RequestCallbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042825L) {
                            System.out.println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .setListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042825L) {
                            System.out.println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .build2())
                .enqueue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042825L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Sends free-form text in the same way as reportEvent, with the constant 2 in the first field
     * in place of a described action.
     */
    public void reportMessage(String message) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            // The literal 2 is stored as a JSON number, not a string.
            params.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    2);
            params.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        ((ApiRequestBuilder) ApiRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setJsonParams(params)
                .setMethod(Request.Method.POST)
                .setCallback(new RequestCallbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042824L) {
                            System.out.println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .setListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042824L) {
                            System.out.println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .build2())
                .enqueue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042825L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
