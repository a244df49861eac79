/*
 * Builds and executes JSON requests against four endpoints, each named by a path constant that
 * getNewUrl turns into a URL with DeviceInfoReporter.buildTimestampedId. Each send method takes a
 * builder from the inherited requestBuilder, sets the URL, body, the caller's listeners and method
 * code 1, then executes; results reach the caller only through those listeners. Two endpoints get
 * no body, one a JSON object of four fields and one a JSON array of key and value objects. Each
 * method times itself and prints the duration when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlRequestSender extends BaseApi2 {

    /**
     * Endpoint used by postFourFields; the next three serve fetchInfo, fetchDefault and
     * postMapParams in that order.
     */
    private static final String paramsUrlPath = StringDecoder.decode(
        new byte[] {},
        new byte[] {});

    private static final String simpleUrlPath = StringDecoder.decode(
        new byte[] {},
        new byte[] {});

    private static final String nullBodyUrlPath = StringDecoder.decode(
        new byte[] {},
        new byte[] {});

    private static final String arrayBodyUrlPath = StringDecoder.decode(
        new byte[] {},
        new byte[] {});

    public UrlRequestSender(Context context) {
        super(context);
    }

	@Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[] {},
            new byte[] {});
        long duration = System.currentTimeMillis() - startTime;

        long count = 1716174042840L;
        if (duration > count) {
            System.out.println(duration + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return name;
    }

	@Override
    public String getNewUrl(String functionKey) {
        long startTime = System.currentTimeMillis();
        String sign = DeviceInfoReporter.getSdkModeVersion();
        String fun = getFunName();
        String url = DeviceInfoReporter.buildTimestampedId(sign, fun, functionKey);
        long duration = System.currentTimeMillis() - startTime;

        long count = 1716174042840L;
        if (duration > count) {
            System.out.println(duration + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return url;
    }

    /**
     * Sends no body, since params are set to null.
     */
    public void fetchInfo(RequestCallbacks.SuccessListener<JSONObject> successListener,
                          RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JsonApiRequest.Builder builder = requestBuilder()
            .setUrl(getNewUrl(simpleUrlPath))
            .setParams(null);
        JsonApiRequest request = builder.setSuccessListener(successListener)
            .setErrorListener(errorListener)
            .setMethod(1)
            .build();
        // The duration is taken after execute, so the printed time covers building and starting
        // the request.
        request.execute();
        long duration = System.currentTimeMillis() - startTime;

        long count = 1716174042840L;
        if (duration > count) {
            System.out.println(duration + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * Turns each map entry into its own JSON object holding the key under one decoded field name
     * and the value under another, then sends them as an array. A map {a=1, b=2} yields two
     * objects in the map's iteration order; an empty map yields an empty array, and a null map
     * throws NullPointerException at the loop.
     */
    public void postMapParams(Map<String, String> params,
                              RequestCallbacks.SuccessListener<JSONObject> successListener,
                              RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONArray mapArr = new JSONArray();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            JSONObject item = new JSONObject();
            try {
                item.put(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}),
                    entry.getKey());
                item.put(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}),
                    entry.getValue());
            } catch (JSONException e) {
                // A failed put is only printed; the object is still added, so the array length
                // equals the map size.
                e.printStackTrace();
            }
            mapArr.put(item);
        }

        JsonApiRequest.Builder builder = requestBuilder()
            .setUrl(getNewUrl(arrayBodyUrlPath))
            .setParamArray(mapArr);
        JsonApiRequest request = builder.setSuccessListener(successListener)
            .setErrorListener(errorListener)
            .setMethod(1)
            .build();
        request.execute();
        long duration = System.currentTimeMillis() - startTime;

        long count = 1716174042840L;
        if (duration > count) {
            System.out.println(duration + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * Same shape as fetchInfo, but aimed at the other no-body endpoint.
     */
    public void fetchDefault(RequestCallbacks.SuccessListener<JSONObject> successListener,
                             RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JsonApiRequest.Builder builder = requestBuilder()
            .setUrl(getNewUrl(nullBodyUrlPath))
            .setParams(null);
        JsonApiRequest request = builder.setSuccessListener(successListener)
            .setErrorListener(errorListener)
            .setMethod(1)
            .build();
        request.execute();
        long duration = System.currentTimeMillis() - startTime;

        long count = 1716174042840L;
        if (duration > count) {
            System.out.println(duration + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * Puts the four arguments into one JSON object under four decoded field names, in the order
     * key1, value1, key2, value2.
     */
    public void postFourFields(String key1, String value1,
                               String key2, String value2,
                               RequestCallbacks.SuccessListener<JSONObject> successListener,
                               RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(
                new byte[] {},
                new byte[] {}),
                key1);
            body.put(StringDecoder.decode(
                new byte[] {},
                new byte[] {}),
                value1);
            body.put(StringDecoder.decode(
                new byte[] {},
                new byte[] {}),
                key2);
            body.put(StringDecoder.decode(
                new byte[] {},
                new byte[] {}),
                value2);
        } catch (Exception e) {
            // If a put throws, later fields are skipped but the request is still sent with the
            // fields already added.
            e.printStackTrace();
        }

        // Unlike postMapParams, the body goes through setParams as a single object.
        JsonApiRequest.Builder builder = requestBuilder()
            .setUrl(getNewUrl(paramsUrlPath))
            .setParams(body);
        JsonApiRequest req = builder.setSuccessListener(successListener)
            .setErrorListener(errorListener)
            .setMethod(1)
            .build();
        req.execute();
        long duration = System.currentTimeMillis() - startTime;

        long count = 1716174042840L;
        if (duration > count) {
            System.out.println(duration + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }
}
