/*
 * Requests auto-strategy data from a server whose host depends on the AppComponent module status.
 * Each fetch builds its URL the same way: a path string from one of two private builders goes to
 * getNewUrl, which joins getHost, getFunName and that path through
 * DeviceInfoReporter.buildTimestampedId. The fetch then enqueues a request and returns nothing, so
 * results reach the caller only through the success or error listener it passed. Two fetches send
 * an empty protobuf request for a protobuf response; the third sends an empty JSON object with
 * caching off and its own retry policy.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AutoStrategyApi extends BaseApi2 {

    /**
     * Returns one of two decoded path strings chosen by the flag; fetchStrategy passes true.
     */
    private String buildStrategyParam(boolean randomString) {
        long startTime = System.currentTimeMillis();

        if (randomString) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042398L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));} return path;
        } else {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042398L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));} return path;
        }
    }

    /**
     * Same choice for the strategy-file paths: fetchStrategyFile passes true and fetchJsonStrategy
     * passes false, so the JSON fetch shares this builder rather than buildStrategyParam.
     */
    private String buildStrategyFileParam(boolean randomString) {
        long startTime = System.currentTimeMillis();

        if (randomString) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042398L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));} return path;
        } else {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042398L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));} return path;
        }
    }

    /**
     * The context goes to BaseApi2; the fetch methods build their requests with
     * AppSdk.getApplication() instead.
     */
    public AutoStrategyApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String fun = StringDecoder.decode(new byte[]{}, new byte[]{});
        long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042397L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));} return fun;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // Status 0 selects the first host string and any other status the second; the check runs
        // on every call, so a status change applies to the next URL built.
        String host = ModuleManager.getModule(AppComponent.class).getStatus() == 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042398L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));} return host;
    }

    @Override
    public String getNewUrl(String method) {
        long startTime = System.currentTimeMillis();
        // Every fetch URL passes through here, so host, function name and path are combined in one
        // place.
        String url = DeviceInfoReporter.buildTimestampedId(getHost(), getFunName(), method);
        long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042398L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));} return url;
    }

    public void fetchStrategyFile(RequestCallbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener,
                                  RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Uses the file path variant with the flag set to true.
        String url = getNewUrl(buildStrategyFileParam(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest request = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder().build();
        // The response type's default instance goes to newBuilder and the empty request message to
        // setResponsePrototype, with method code 1 as in the other two fetches.
        ProtoRequestFactory.newBuilder(AppSdk.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setResponsePrototype(request)
                .setUrl(url)
                .setMethod(1)
                .setCallback(listener)
                .setListener(errorListener)
                .build2()
                .enqueue();
        long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042398L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void fetchJsonStrategy(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The flag is false here, so this picks the other strategy-file path, not the one
        // fetchStrategyFile uses.
        String url = getNewUrl(buildStrategyFileParam(false));
        JSONObject json = new JSONObject();
        // The body is an empty JSON object and caching is turned off. The Volley
        // DefaultRetryPolicy passed through setHeaders gives a 30000 ms initial timeout and at
        // most 3 retries; with multiplier 1.0 each retry adds the current timeout to itself, so
        // attempts wait 30 s, 60 s, 120 s, then 240 s.
        ApiRequestBuilder.newBuilder(AppSdk.getApplication())
                .setUrl(url)
                .setJsonParams(json)
                .setCallback(listener)
                .setShouldCache(false)
                .setListener(errorListener)
                .setMethod(1)
                .setHeaders(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build2()
                .enqueue();
        long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042398L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void fetchStrategy(RequestCallbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> listener,
                              RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Same flow as fetchStrategyFile, but with the strategy path and the AdAutoStrategy
        // request and response types.
        String url = getNewUrl(buildStrategyParam(true));
        AdAutoStrategyProto.AdAutoStrategyRequest request = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder().build();
        ProtoRequestFactory.newBuilder(AppSdk.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setResponsePrototype(request)
                .setUrl(url)
                .setMethod(1)
                .setCallback(listener)
                .setListener(errorListener)
                .build2()
                .enqueue();
        long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042398L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
