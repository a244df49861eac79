/*
 * Builds request URLs for one function name and sends JSON bodies through ApiRequestBuilder.
 * getFunName supplies the name, and getUrl combines it with a DeviceInfoReporter token and a path
 * parameter. Each send method builds a body, sets one retry, registers the success and error
 * listeners and enqueues the request, then returns before any response arrives. fetchText turns
 * the response into a String before passing it on.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//中文：业务请求
public class FunRequest extends BaseApi2 {

    public FunRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        // The name is decoded again on every call, and getUrl uses it on each request.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042741L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return funName;
    }

    @Override
    public String getUrl(String params) {
        long start = System.currentTimeMillis();
        // The SDK mode token, the function name and the caller's params all go to
        // buildTimestampedId, and its result is used as the request URL.
        String url = DeviceInfoReporter.buildTimestampedId(DeviceInfoReporter.getSdkModeToken(), getFunName(), params);
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042741L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return url;
    }

    /**
     * Sends param, plus the list as a JSON array when the list has at least one element; a null or
     * empty list leaves that field out of the body.
     */
    public void postListWithParams(String param, List<String> list, final RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            if (list != null && list.size() > 0) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(list));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((ApiRequestBuilder) ApiRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setJsonParams(body)
                .setRetryCount(1)
                .setCallback(successListener)
                .setListener(errorListener)
                .build2()).enqueue();
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042742L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Works like postListWithParams but has no list field, so the body carries only param.
     */
    public void postWithParam(String param, final RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((ApiRequestBuilder) ApiRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setJsonParams(body)
                .setRetryCount(1)
                .setCallback(successListener)
                .setListener(errorListener)
                .build2()).enqueue();
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042742L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends an empty JSON body and delivers the response as text.
     */
    public void fetchText(final RequestCallbacks.SuccessListener<String> successListener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        ((ApiRequestBuilder) ApiRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setJsonParams(body)
                .setCallback(success -> {
                    long start1 = System.currentTimeMillis();
                    // The response is passed through toString, so successListener receives its
                    // serialized form rather than the object.
                    successListener.onSuccess(success.toString());
                    long time1 = System.currentTimeMillis() - start1;
                    if (time1 > 1716174042742L) System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .setListener(errorListener)
                .setRetryCount(1)
                .build2()).enqueue();
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042741L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
