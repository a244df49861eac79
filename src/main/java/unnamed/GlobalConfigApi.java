/*
 * Builds and enqueues the global ad-config request in two wire formats. getNewUrl builds the URL
 * from the SDK mode region, the name from getFunName and a host. requestGlobalConfig sends a
 * protobuf Req carrying the operation count and the supported group packages, then maps the
 * protobuf Resp to an AdConfigBean for the success listener. requestGlobalConfigJson sends the
 * same two values as a JSON object and hands the JSONObject response to its listener as is. Both
 * methods return once the request is enqueued, so results arrive only through the listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取全局adConfig配置信息 <br/>
 */
public class GlobalConfigApi extends BaseApi2 {

    private static final String DECODED_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174042400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getNewUrl(String host) {
        long startTime = System.currentTimeMillis();
        // The name comes from getFunName, so a subclass that overrides it changes the URL built
        // here.
        String url = DeviceInfoReporter.buildTimestampedId(
                DeviceInfoReporter.getSdkModeRegion(),
                getFunName(),
                host);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174042400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    //globalConfig 请求接口，protobuf格式
    public void requestGlobalConfig(
            RequestCallbacks.SuccessListener<AdConfigBean> successListener,
            RequestCallbacks.ErrorListener errorListener
    ) {
        long startTime = System.currentTimeMillis();
        final String url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) PersistentCounter.getInstance().getCount())
                .setSupportGroupPackages(AppSdk.getAppConfig().getSupportGroupPackages());

        // The Resp default instance is supplied with the request and is the type the callback
        // later casts the response to.
        ProtoRequestFactory request = (ProtoRequestFactory) ProtoRequestFactory.ProtoRequestBuilder.withMessage(
                ProtoRequestFactory.newBuilder(AppSdk.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance()),
                        builder.build())
                        .setUrl(url)
                        .setMethod(1)
                        .setCallback(resp -> {
                            // The mapping to AdConfigBean is skipped when successListener is null,
                            // so nothing is built without a listener to receive it.
                            long callbackStart = System.currentTimeMillis();
                            if (successListener != null) {
                                successListener.onSuccess(ResponseMapper.toAdConfigBean((GlobalConfigBeanPb.Resp) resp));
                            }
                            long callbackEnd = System.currentTimeMillis();
                            long callbackElapsed = callbackEnd - callbackStart;
                            if (callbackElapsed > 1716174042400L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        })
                        .setListener(errorListener)
                        .setHeaders(new DefaultRetryPolicy(10 * 1000, 1, 1.0F))
                        .build2();
        // enqueue does not wait for the response; timing below measures only the building and
        // queuing of the request.
        request.enqueue();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174042400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    //globalConfig 请求接口，Json格式
    public void requestGlobalConfigJson(
            RequestCallbacks.SuccessListener<JSONObject> successListener,
            RequestCallbacks.ErrorListener errorListener
    ) {
        long startTime = System.currentTimeMillis();
        final String url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If a put throws JSONException, the exception is ignored and the object is sent with
        // whatever keys were added before the failure.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getAppConfig().getSupportGroupPackages());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PersistentCounter.getInstance().getCount());
        } catch (JSONException ignored) {

        }
        // Unlike the protobuf path, the success listener is passed straight to the builder, so it
        // receives the raw JSONObject with no mapping and a null listener is not checked here.
        ApiRequest.ApiRequestBuilder<ApiRequestBuilder, JSONObject> builder = ApiRequestBuilder.newBuilder(AppSdk.getApplication())
                .setUrl(url)
                .setJsonParams(jsonObject)
                .setCallback(successListener)
                .setListener(errorListener)
                .setMethod(1)
                .setHeaders(new DefaultRetryPolicy(10 * 1000, 1, 1.0F));

        ApiRequest apiRequest = builder.build2();
        // As in the protobuf path, the call returns right after queuing, and any error is
        // delivered only to errorListener.
        apiRequest.enqueue();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174042400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
