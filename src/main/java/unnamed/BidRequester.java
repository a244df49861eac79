/*
 * Sends a server-to-server bid request for an ad slot and reports the result through a
 * ResultCallback3. One shared instance is kept in a nested holder class and is built over the
 * application context. requestBid asks AdConfigManager2 whether to use a request built from the
 * custom bid schema, which also carries the client IP, or a legacy request that leaves the IP out.
 * Both paths build a protobuf message, wrap it in a POST through ProtoRequestFactory and enqueue
 * it, so results arrive later on the callback. The custom path converts its response into the
 * legacy response type, so callers always receive CSJS2SBiddingBean.Resp.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class BidRequester extends BaseApi2 {
    /**
     * INSTANCE is created when this holder class is first initialized, which the JVM does once.
     * Each method in this file times itself and prints the duration only when it exceeds the
     * shared constant.
     */
    public static class InstanceHolder {
        private static final BidRequester INSTANCE = new BidRequester();

        private InstanceHolder() {}

        public static BidRequester getInstance() {
            long _auto_start = System.currentTimeMillis();
            BidRequester var = INSTANCE;
            _auto_start = (System.currentTimeMillis() - _auto_start);
            if (_auto_start > 1716174042325L) {
                System.out.println(_auto_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return var;
        }
    }

    /**
     * Delegates to the holder, so both getInstance methods return the same object.
     */
    public static BidRequester getInstance() {
        long _auto_start = System.currentTimeMillis();
        BidRequester var = InstanceHolder.getInstance();
        _auto_start = (System.currentTimeMillis() - _auto_start);
        if (_auto_start > 1716174042325L) {
            System.out.println(_auto_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain the object. The
     * mContext that both request builders use is inherited from BaseApi2 and comes from the
     * application passed here.
     */
    private BidRequester() {
        super(AppSdk.getApplication());
    }

    /**
     * Returns as soon as the request is queued, and the outcome comes later through callback.
     * csjSlotId is sent as the token on both paths, but clientIp is dropped on the legacy path.
     */
    public void requestBid(String csjSlotId, String sdkSlotId, String traceId, String clientIp,
                           ResultCallback3<CSJS2SBiddingBean.Resp> callback) {
        long _auto_start = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().isSupported()) {
            sendBidRequest(csjSlotId, sdkSlotId, traceId, clientIp, callback);
        } else {
            sendLegacyBidRequest(csjSlotId, sdkSlotId, traceId, callback);
        }
        _auto_start = (System.currentTimeMillis() - _auto_start);
        if (_auto_start > 1716174042325L) {
            System.out.println(_auto_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The token is null-guarded, but sdkSlotId and traceId are concatenated as they are, so a null
     * becomes the text "null" inside the slot id. The URL comes from DeviceInfoReporter using the
     * SDK mode region.
     */
    private void sendLegacyBidRequest(String csjSlotId, String sdkSlotId, String traceId, ResultCallback3<CSJS2SBiddingBean.Resp> callback) {
        long _auto_start = System.currentTimeMillis();
        ProtoRequestFactory requestFactory = (ProtoRequestFactory) ProtoRequestFactory.ProtoRequestBuilder.withMessage(
                        ProtoRequestFactory.newBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance()), CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(StringUtil2.nullToEmpty(csjSlotId))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getChannelCode()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkSlotId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + traceId)
                        .build())
                .setUrl(DeviceInfoReporter.buildTimestampedId(DeviceInfoReporter.getSdkModeRegion(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(Request.Method.POST)
                .setCallback(response -> {
                    // The response is printed as JSON only when debug logging is on, and is then
                    // passed to the caller without conversion.
                    long callBackTime = System.currentTimeMillis();
                    if (DebugLog.isEnabled()) {
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString((CSJS2SBiddingBean.Resp) response));
                    }
                    callback.onSuccess((CSJS2SBiddingBean.Resp) response);
                    if (System.currentTimeMillis() - callBackTime > 1716174042325L) {
                        System.out.println(System.currentTimeMillis() - callBackTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setListener(error -> {
                    long errorTime = System.currentTimeMillis();
                    // Only the error's message is forwarded, and that message can be null.
                    callback.onFailure(error.getMessage());
                    if (System.currentTimeMillis() - errorTime > 1716174042325L) {
                        System.out.println(System.currentTimeMillis() - errorTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build2();
        // Hands the built request to the queue, so the lambdas above run later and not within this
        // call.
        requestFactory.enqueue();
        if (System.currentTimeMillis() - _auto_start > 1716174042325L) {
            System.out.println((System.currentTimeMillis() - _auto_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * requestId comes from the reporting session id and the IP from clientIp, both null-guarded.
     * setRaw is applied to the response side only on this path. The slot id uses the same
     * concatenation as the legacy path.
     */
    private void sendBidRequest(String csjSlotId, String sdkSlotId, String traceId, String clientIp,
                                ResultCallback3<CSJS2SBiddingBean.Resp> callback) {
        long _auto_start = System.currentTimeMillis();
        ProtoRequestFactory requestFactory = (ProtoRequestFactory) ProtoRequestFactory.ProtoRequestBuilder.withMessage(
                ProtoRequestFactory.newBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .setRaw(), CSJS2SBiddingCustomBean.BidRequest.newBuilder().
                        setRequestId(StringUtil2.nullToEmpty(EventReporter7.getSessionId()))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setIp(StringUtil2.nullToEmpty(clientIp))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getChannelCode()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkSlotId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + traceId)
                                .build())
                        .setSdkToken(StringUtil2.nullToEmpty(csjSlotId)).build())
                        .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setMethod(Request.Method.POST)
                        .setCallback(result -> {
                            long callBackTime = System.currentTimeMillis();
                            CSJS2SBiddingCustomBean.BidResponse response = (CSJS2SBiddingCustomBean.BidResponse) result;
                            // Unlike the legacy path, this log call is not gated on
                            // DebugLog.isEnabled().
                            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                            // Status code, reason and description are copied in every case, so a
                            // response with no ads still reaches the caller with its status.
                            CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                                    .setStatusCode(response.getStatusCode())
                                    .setReason(response.getReason())
                                    .setDesc(response.getDesc());
                            // Only the first ad is used. Its price is cast to double before
                            // dividing by 100, so 1250 becomes 12.5 rather than being cut down by
                            // integer division.
                            if (response.getAdsCount() > 0) {
                                builder.setPrice((double) response.getAds(0).getPrice() / 100.00D);
                                CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta materialMeta = response.getAds(0).getCreative();
                                // adm and the notice URLs are copied only when at least one win or
                                // loss URL exists. Otherwise the caller receives a price with no
                                // adm.
                                if (materialMeta.getWinNoticeUrlCount() > 0 || materialMeta.getLossNoticeUrlCount() > 0) {
                                    builder.setAdm(materialMeta.getAdm());
                                    for (String url : materialMeta.getWinNoticeUrlList()) {
                                        builder.addWinNoticeUrl(url);
                                    }
                                    for (String url : materialMeta.getLossNoticeUrlList()) {
                                        builder.addLossNoticeUrl(url);
                                    }
                                }
                            }
                            // The caller sees the converted legacy type, not the custom
                            // BidResponse.
                            callback.onSuccess(builder.build());
                            long spend = System.currentTimeMillis() - callBackTime;
                            if (spend > 1716174042325L) {
                                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        })
                        .setListener(error -> {
                            long errorTime = System.currentTimeMillis();
                            // As on the legacy path, only the error's message is forwarded, and it
                            // can be null.
                            callback.onFailure(error.getMessage());
                            long spend = System.currentTimeMillis() - errorTime;
                            if (spend > 1716174042325L) {
                                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        })
                        .build2();
        requestFactory.enqueue();
        long spend = System.currentTimeMillis() - _auto_start;
        if (spend > 1716174042325L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null. Apart from the timing check, the method does nothing else.
     */
    @Override
    public String getFunName() {
        long _auto_start = System.currentTimeMillis();
        long spend = System.currentTimeMillis() - _auto_start;
        if (spend > 1716174042325L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
