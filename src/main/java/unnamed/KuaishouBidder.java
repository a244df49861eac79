/*
 * Requests a bid for one ad slot from a remote bidding service and delivers the result to the
 * caller as a protobuf Resp through ResultCallback3. requestBid is the entry point: depending on
 * AdConfigManager2 it either posts a protobuf request built with ProtoRequestFactory, or posts a
 * JSON body through the shared Volley queue and converts the JSON reply into the same Resp type.
 * Either way the caller gets exactly one onSuccess or onError per request that reaches the queue.
 * Callbacks run later on Volley's delivery path, not inside requestBid.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快手对接
 */
public class KuaishouBidder extends BaseApi2 {

    /**
     * Holds the shared instance; the JVM creates INSTANCE once, when this holder class is first
     * initialized, which happens on the first call to get().
     */
    public static class SingletonHolder {
        private static final KuaishouBidder INSTANCE = new KuaishouBidder();

        private SingletonHolder() {}

        public static KuaishouBidder get() {
            long ct = System.currentTimeMillis();
            KuaishouBidder r = INSTANCE;
            long dt = System.currentTimeMillis() - ct;
            if (dt > 1716174043049L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }
    }

    /**
     * Hands the application object to BaseApi2, so AppSdk.getApplication() must already be set
     * before the first getInstance() call creates the instance.
     */
    public KuaishouBidder() {
        super(AppSdk.getApplication());
    }


    /**
     * Returns the holder's shared instance; the constructor is public, so other instances can
     * still exist if created directly.
     */
    public static KuaishouBidder getInstance() {
        long ct = System.currentTimeMillis();
        KuaishouBidder r = KuaishouBidder.SingletonHolder.get();
        long dt = System.currentTimeMillis() - ct;
        if (dt > 1716174043049L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Protobuf path: sends one Req carrying the ad id as the SDK token and a single impression for
     * posId, with one retry, and forwards the parsed reply or the Volley error message to the
     * callback.
     */
    private void requestBidProto(String adId, String posId, ResultCallback3<KuaiShouS2SBiddingBean.Resp> callback) {
        long ct = System.currentTimeMillis();
        // Long.parseLong(posId) runs while the request is built, so a null or non-numeric posId
        // throws NumberFormatException straight out of requestBid before anything is queued, for
        // example "abc" fails here while "1234" becomes 1234L.
        ProtoRequestFactory request = (ProtoRequestFactory) ProtoRequestFactory.ProtoRequestBuilder.withMessage(
                        ProtoRequestFactory.newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()),
                        KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(ProtoStringUtils.nullToEmpty(adId)).addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(posId)).build()).build())
                .setUrl(DeviceInfoReporter.buildTimestampedId(DeviceInfoReporter.getSdkModeRegion(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setRetryCount(1)
                .setCallback(response -> {
                    // The factory was given the Resp default instance, which is why the response
                    // object can be cast to Resp here.
                    long ct2 = System.currentTimeMillis();
                    if (DebugLog.isEnabled())
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString((KuaiShouS2SBiddingBean.Resp) response));
                    // The JSON dump above is built only when debug logging is on, so printToString
                    // costs nothing otherwise.
                    callback.onSuccess((KuaiShouS2SBiddingBean.Resp) response);
                    long dt = System.currentTimeMillis() - ct2;
                    if (dt > 1716174043049L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .setListener(volleyError -> {
                    long ct2 = System.currentTimeMillis();
                    // Only the error text reaches the caller; the VolleyError itself and any
                    // status code are dropped.
                    callback.onError(volleyError.getMessage());
                    long dt = System.currentTimeMillis() - ct2;
                    if (dt > 1716174043049L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .build2();
        request.enqueue();
        long dt = System.currentTimeMillis() - ct;
        if (dt > 1716174043049L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getFunName() {
        long ct = System.currentTimeMillis();
        String r = StringDecoder.decode(new byte[]{}, new byte[]{});
        long dt = System.currentTimeMillis() - ct;
        if (dt > 1716174043049L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public String getHost() {
        long ct = System.currentTimeMillis();
        String r = DeviceInfoReporter.getSdkModeRegion();
        long dt = System.currentTimeMillis() - ct;
        if (dt > 1716174043049L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * JSON path: builds a request body by hand, posts it through the application-wide request
     * queue, then rebuilds a Resp from the reply's fields so callers see the same type as the
     * protobuf path.
     */
    private final void requestBidJson(String adId, String posId, String debugChannelName, String isTakeDefault, ResultCallback3<KuaiShouS2SBiddingBean.Resp> callback) {
        long ct = System.currentTimeMillis();
        // The same string is handed to the request and printed in the request, response and error
        // log blocks, tying the three together.
        final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            JSONObject postData = new JSONObject();

            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), debugChannelName);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isTakeDefault);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

            // The impression list always holds exactly one object, placed at index 0, carrying
            // posId as a string plus a constant 1; unlike the protobuf path, posId is not parsed
            // to a number here.
            JSONArray adImpInfo = new JSONArray();
            JSONObject adImp = new JSONObject();
            adImp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            adImp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            adImpInfo.put(0, adImp);

            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adImpInfo);

            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + postData.toString());
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Any JSONException from the put calls above skips this line, so nothing is queued and
            // the outer catch reports the failure instead.
            ContextHelper.getRequestQueue(AppSdk.getApplication()).add(new BaseJsonRequest(Request.Method.POST, tag,
                    postData,
                    response -> {
                        {
                            long ct2 = System.currentTimeMillis();
                            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                            try {
                                // Missing numeric fields fall back to -1 and missing strings to
                                // "", so a reply with no fields still yields a Resp rather than an
                                // error.
                                long impId = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                                String impMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                long requestId = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                                KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksSdkResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                        .setResult(impId)
                                        .setErrorMsg(impMsg)
                                        .setLlsid(requestId)
                                        .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                                // An absent or empty bid array leaves the response with no AdBids;
                                // entries that are not JSON objects are skipped, so a reply with
                                // three entries of which one is a number yields two bids.
                                JSONArray originAdInfo = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (originAdInfo != null && originAdInfo.length() > 0) {
                                    for (int i = 0; i < originAdInfo.length(); i++) {
                                        JSONObject ad = originAdInfo.optJSONObject(i);
                                        if (ad != null) {
                                            ksSdkResponseBuilder
                                                    .addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                            .setCreativeId(ad.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L))
                                                            .setEcpm(ad.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                                            .setBidEcpm(ad.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                                            .setWinNoticeUrl(ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setLossNoticeUrl(ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .build()
                                                    );
                                        }
                                    }
                                }

                                // The request id is turned into text by string concatenation, so a
                                // reply without one gives "-1", and a value such as 98765 gives
                                // "98765".
                                KuaiShouS2SBiddingBean.Resp.Builder builder = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                        .setRequestId("" + requestId)
                                        .setKsOriginResponse(ksSdkResponseBuilder.build());

                                callback.onSuccess(builder.build());
                            } catch (Exception e) {
                                callback.onError(e.getMessage());
                            }

                            long dt = System.currentTimeMillis() - ct2;
                            if (dt > 1716174043049L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        long ct2 = System.currentTimeMillis();
                        // Starts from a fixed message and replaces it with the error's own message
                        // only when Volley passes a non-null error.
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (error != null) {
                            message = error.getMessage();
                        }
                        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        callback.onError(message);
                        long dt = System.currentTimeMillis() - ct2;
                        if (dt > 1716174043049L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    })
            );

        } catch (Exception e) {
            // This only catches failures while the body is built or the request is added; errors
            // from the network call arrive later through the error listener above.
            callback.onError(e.getMessage());
        }
        long dt = System.currentTimeMillis() - ct;
        if (dt > 1716174043049L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 快手广告请求
     */
    public final void requestBid(String adId, String posId, String isTakeDefault, ResultCallback3<KuaiShouS2SBiddingBean.Resp> callback) {
        long ct = System.currentTimeMillis();
        // The configuration check picks the path on every call: the JSON path also sends the
        // configured channel name and isTakeDefault, while the protobuf path ignores isTakeDefault
        // entirely.
        if(AdConfigManager2.getInstance().isSupported()){
            requestBidJson(adId, posId, AdConfigManager2.getInstance().getChannelName(), isTakeDefault, callback);
        }else{
            // Unlike the JSON path, exceptions raised while building this request are not caught
            // and reach the caller of requestBid.
            requestBidProto(adId, posId, callback);
        }
        long dt = System.currentTimeMillis() - ct;
        if (dt > 1716174043049L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
