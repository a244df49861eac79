/*
 * Runs a server-side bidding round for one ad position and then loads the ad from the markup the
 * bid returns. requestBid() gets a token from the subclass through getBidToken() and sends it with
 * appId, codeId and posId to BidRequester. A winning response passes markup, price and the notice
 * URL lists to setup(). A missing token, a non-winning response or a request error instead goes
 * through dispatchReport() into sendReportEvent(), which marks the load failed and fires
 * onLowerBidApplied(). buildAdSlot() later turns codeId, adMarkup, renderControlEnabled and the
 * screen or splash container size into the SDK's AdSlot.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>穿山甲服务端竞价广告加载器的基类<p/>
 */
public abstract class BaseBiddingAdLoader extends BaseBidLoader {

    /**
     * 竞价返回的广告物料
     */
    public String adMarkup;

    /**
     * 是否支持渲染控制
     */
    public boolean renderControlEnabled;

    /**
     * Passes every argument to the parent unchanged; this class adds only the two public fields,
     * which start as null and false.
     */
    public BaseBiddingAdLoader(
            Context context,
            AdBase adBase,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener3 listener,
            AdState adState,
            String logTag
    ) {
        super(context, adBase, positionConfigItem, listener, adState, logTag);
    }

    /**
     * Callbacks for the notice and report HTTP requests below: each only writes a log line, so a
     * failed request is neither retried nor allowed to change loader state.
     */
    private void onStartUrlSuccess(String response) {
        DebugLog.logError(logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onDisplayUrlSuccess(String response) {
        DebugLog.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onReportAck(String response) {
        DebugLog.logError(logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onDisplayUrlError(VolleyError volleyError) {
        DebugLog.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onReportError(VolleyError volleyError) {
        DebugLog.logError(logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onBidBatchError(VolleyError volleyError) {
        DebugLog.logError(logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Failure handler shared by every failure path. The loadFinished guard makes a second failure,
     * or a failure after the load has finished, a no-op. Otherwise it marks the load failed,
     * records the code and message joined by a fixed separator, and then sends the bidToken
     * notices through onLowerBidApplied().
     */
    private void sendReportEvent(String failureCode, String failureMessage) {
        if (loadFinished) {
            return;
        }
        markLoadFailed();
        reportNote(failureCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + failureMessage);
        onLowerBidApplied();
    }

    /**
     * Moves sendReportEvent onto the main thread through HandlerUtils, so failures reported from a
     * network callback change loader state on the same thread as the success path in
     * handleSuccess.
     */
    private void dispatchReport(String failureCode, String failureMessage) {
        HandlerUtils.runOnMainThreadNow(() -> {
            sendReportEvent(failureCode, failureMessage);
        });
    }

    /**
     * 竞价成功
     */
    public static void reportBidWin(
            BaseBiddingAdLoader loader, String bean, Double price, String winUrl, String lossUrl
    ) {
        // Hands the winning markup, the parsed price and the JSON-encoded win and loss URL lists
        // to setup(); nothing else happens here on a win.
        loader.setup(bean, price, winUrl, lossUrl);
    }

    /**
     * 竞价失败
     */
    public static void reportBidFailure(
            BaseBiddingAdLoader loader, String failureCode, String failureMessage
    ) {
        // Unlike a win, a failure is not handled right away: it is always routed through
        // dispatchReport and so onto the main thread.
        loader.dispatchReport(failureCode, failureMessage);
    }

    /**
     * Converts floorPrice by dividing it by 1000 and then by 100, so a floorPrice of 250000
     * becomes 250000 / 1000 / 100 = 2.5. When no refresh is needed and markup already exists, that
     * value is written into a placeholder in adMarkup.
     */
    @Override
    public void onLoadStart() {
        // 换算广告底价
        double floor = floorPrice / 1000d / 100d;
        // With a refresh needed, or with adMarkup still null, the markup is left as it is and only
        // a log line is written.
        if (!AdConfigManager2.getInstance().isRefreshNeeded() && adMarkup != null) {
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(floor));
            DebugLog.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The parent's load start runs only after adMarkup has been edited, so anything it starts
        // sees the substituted floor price.
        super.onLoadStart();
    }


    /**
     * Sends the notices held in bidToken, each with the price and the lower-priority competitor's
     * name filled in. It is also reached from sendReportEvent on every bid failure.
     */
    @Override
    public void onLowerBidApplied() {
        // Stops without any request when there is no token or the load is no longer valid.
        if (bidToken == null || !isLoadValid()) {
            return;
        }
        // 第三方名称
        String thirdPartyName = "";
        AdLoader lowerLoader = this.lowerLoader;
        if (lowerLoader != null) {
            String sourceName = lowerLoader.getSourceInfo().getSourceName();
            // 65535 is the "no match" marker. The hashCode switch picks a candidate and equals()
            // confirms it, which sets an index of 0 to 4. An unknown source name keeps the marker,
            // and thirdPartyName stays the empty string.
            char c = 65535;
            switch (sourceName.hashCode()) {
                case -1818601297:
                    if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 4;
                    }
                    break;
                case -660666483:
                    if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 3;
                    }
                    break;
                case 70423:
                    if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 0;
                    }
                    break;
                case 93498907:
                    if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 1;
                    }
                    break;
                case 1202078029:
                    if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 2;
                    }
                    break;
            }
            // Each index maps to its own fixed name string, which goes into the URL below.
            if (c == 0) {
                thirdPartyName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (c == 1) {
                thirdPartyName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (c == 2) {
                thirdPartyName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (c == 3) {
                thirdPartyName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (c == 4) {
                thirdPartyName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // token 实际是 JSON 数组形式的链接列表
        List<String> winUrls = JSON.parseArray(bidToken, String.class);
        // JSON.parseArray returns null for input that yields no array, and the loop is then
        // skipped.
        if (winUrls != null) {
            for (String url : winUrls) {
                // Three placeholder replacements in order: a fixed value, then mappedPrice as its
                // decimal string, then the competitor name. A URL without a given placeholder
                // keeps that part as it is.
                String finalUrl = url
                        .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(mappedPrice))
                        .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdPartyName);

                // One request is queued per URL. Responses and errors are only logged by
                // onReportAck and onReportError.
                DebugLog.logError(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mappedPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdPartyName);

                ((StringJsonRequest) StringJsonRequest.createBuilder(
                        AppSdk.getApplication()
                ).setUrl(
                        finalUrl
                ).setCallback(
                        this::onReportAck
                ).setListener(
                        this::onReportError
                ).build2()).enqueue();
            }
        }
    }


    /**
     * Sends the notices held in secondaryToken, again parsed as a JSON array of URLs. These are
     * requested exactly as stored, with no placeholder substitution.
     */
    @Override
    public void onHigherBidApplied() {
        if (secondaryToken == null || !isLoadValid()) {
            return;
        }
        // token 实际是 JSON 数组形式的链接列表
        List<String> loseUrls = JSON.parseArray(secondaryToken, String.class);
        // A null parse result skips all requests; each remaining URL gets its own queued request.
        if (loseUrls != null) {
            for (String url : loseUrls) {
                ((StringJsonRequest) StringJsonRequest.createBuilder(
                        AppSdk.getApplication()
                ).setUrl(
                        url
                ).setCallback(
                        this::onDisplayUrlSuccess
                ).setListener(
                        this::onDisplayUrlError
                ).build2()).enqueue();
            }
        }
    }

    /**
     * 预加载开启时设置 primeRit 和 adloadSeq
     */
    public void applyAdSlotConfig(AdSlot.Builder builder) {
        // primeRit and adloadSeq are only set on the builder when preloading is enabled. Otherwise
        // the builder keeps the SDK defaults and codeId is just logged.
        if (AdConfigManager2.getInstance().isPreloadEnabled()) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);
            builder.setPrimeRit(primeRit).setAdloadSeq(adloadSeq);
        } else {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从扩展信息中读取两个字符串值写入上报数据
     *
     * @param extras
     */
    public void handleExtras(Map<String, Object> extras) {
        // A null map is ignored. Of the two keys read, only String values are copied into report,
        // so a missing key or a value of another type leaves that report field unchanged.
        if (extras != null) {
            Object pid = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object compat = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logError(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);
            DebugLog.logError(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + compat);
            if (pid instanceof String) {
                report.setPositionLabel((String) pid);
            }
            if (compat instanceof String) {
                report.setCompat((String) compat);
            }
        }
    }


    /**
     * Always reports ready, with no check of loaded state.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * 上报竞价开始链接
     */
    @Override
    public void reportStartUrls() {
        // The parent's start reporting runs first; then every URL in bidToken gets one placeholder
        // replacement and is requested.
        super.reportStartUrls();
        // This reads the same bidToken list that onLowerBidApplied() uses later, here with only
        // the first of its substitutions.
        List<String> startUrls = JSON.parseArray(bidToken, String.class);
        if (startUrls != null) {
            for (String url : startUrls) {
                String finalUrl = url
                        .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.logError(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
                ((StringJsonRequest) StringJsonRequest.createBuilder(
                        AppSdk.getApplication()
                ).setUrl(
                        finalUrl
                ).setCallback(
                        this::onStartUrlSuccess
                ).setListener(
                        this::onBidBatchError
                ).build2()).enqueue();
            }
        }

    }

    /**
     * 真正的请求参数
     *
     * @return AdSlot
     */
    public AdSlot buildAdSlot() {
        // Screen sizes are in pixels. The image size uses pixels directly and the express view
        // size is converted to dp, and both serve as defaults that a splash container may override
        // below.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        // Asks for a single ad, with deep links supported and orientation value 1, carrying the
        // user id and custom data from the parent.
        AdSlot.Builder builder = new AdSlot.Builder()
                //广告位ID
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                .setUserID(getUserId())//用户id
                .setMediaExtra(getCustomData())//附加参数
                .setOrientation(1);//期望视频的播放方向

        // Preload fields are applied before the render-control and bid options; the builder keeps
        // every option set here.
        applyAdSlotConfig(builder);

        if (renderControlEnabled) {
            builder.supportRenderControl();
        }

        // Markup from a winning bid makes the SDK load that exact bid response. Empty or null
        // markup leaves a plain request for codeId.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // 开屏时按容器尺寸请求广告，容器尺寸无效时使用屏幕尺寸
        if (getAdSourceType() == AdSourceType.SPLASH) {
            AdState mAdState = this.adState;

            if (mAdState != null) {

                ViewGroup container = mAdState.getContainer();

                if (container != null) {
                    int splashWidth = container.getWidth();
                    int splashHeight = container.getHeight();
                    // A container that has not been laid out yet reports zero width or height. In
                    // that case the screen size is set again, which matches the defaults above.
                    if (splashWidth <= 0 || splashHeight <= 0) {
                        builder.setImageAcceptedSize(screenWidth, screenHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                    } else {
                        // Example: a 1080x1920 px container gives an image size of 1080x1920 and
                        // an express size of px2dp of each. The dp values depend on screen
                        // density.
                        builder.setImageAcceptedSize(splashWidth, splashHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(splashWidth), SizeUtils.px2dp(splashHeight));
                    }
                }

            }

        }

        return builder.build();
    }

    /**
     * Creates a new TTAdNative from appContext on every call; nothing is cached here.
     */
    public TTAdNative getTtAdNative() {
        return TTAdSdk.getAdManager().createAdNative(appContext);
    }

    /**
     * Always allows showing, like isReady().
     */
    @Override
    public boolean canShowAd() {
        return true;
    }

    /**
     * 请求竞价逻辑，发起竞价请求
     */
    @Override
    public void requestBid() {
        // When the load is not valid, no bid is made and the normal load starts right away through
        // onStartLoad().
        if (isLoadValid()) {
            String thisBidToken = getBidToken();
            if (TextUtils.isEmpty(thisBidToken)) {
                // 没有竞价 token，直接按失败上报
                dispatchReport(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // 单次竞价请求
            BidRequester.getInstance().requestBid(
                    thisBidToken,
                    appId,
                    codeId,
                    posId,
                    // 竞价结果回调
                    new ResultCallback3() {

                        // Runs on the main thread through handleSuccess. It turns the response
                        // status code into a string and compares it with a fixed success code.
                        private void handleResponse(CSJS2SBiddingBean.Resp response) {
                            // 拿到竞价结果（胜利或者失败）
                            String bidResultCode = String.valueOf(response.getStatusCode());

                            if (TextUtils.isEmpty(bidResultCode)) {
                                // code 为空时按未知 code 处理
                                bidResultCode = String.valueOf(512);
                            }
                            // 竞价 code 为成功且有广告物料时，表示竞价成功
                            adMarkup = response.getAdm();
                            // A win needs both the success code and non-empty markup. adMarkup is
                            // set from the response before this check, so a losing bid still
                            // replaces any earlier markup.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidResultCode) && !TextUtils.isEmpty(adMarkup)) {
                                try {
                                    // The price goes through String.valueOf and then parseDouble.
                                    // A parse failure, or any other exception while building the
                                    // win, changes the code to 512 and falls through to the
                                    // failure report.
                                    Double bidPrice = Double.parseDouble(String.valueOf(response.getPrice()));
                                    ProtocolStringList winUrlTemp = response.getWinNoticeUrlList();
                                    ProtocolStringList lossUrlTemp = response.getLossNoticeUrlList();
                                    reportBidWin(
                                            BaseBiddingAdLoader.this,
                                            adMarkup,
                                            bidPrice,
                                            JSON.toJSONString(winUrlTemp),
                                            JSON.toJSONString(lossUrlTemp)
                                    );
                                    return;
                                } catch (Exception e) {
                                    bidResultCode = String.valueOf(512);
                                }
                            }
                            // Reached for a non-success code, empty markup or a caught exception.
                            // An empty description is replaced with a fixed message.
                            reportBidFailure(
                                    BaseBiddingAdLoader.this,
                                    bidResultCode,
                                    TextUtils.isEmpty(response.getDesc()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : response.getDesc()
                            );
                        }

                        // Posts the response to the main thread before it is examined, so adMarkup
                        // and setup() are only touched there.
                        public void handleSuccess(CSJS2SBiddingBean.Resp resp) {
                            HandlerUtils
                                    .runOnMainThreadNow(
                                            () -> {
                                                handleResponse(resp);
                                            }
                                    );
                        }

                        @Override
                        public void onError(String message) {
                            // Transport errors are reported with code 510. An empty message is
                            // replaced with a fixed default, and the main-thread move happens
                            // inside reportBidFailure.
                            reportBidFailure(
                                    BaseBiddingAdLoader.this,
                                    String.valueOf(510),
                                    TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message
                            );
                        }

                        // Casts the result to the bid response type without checking; a different
                        // type throws here.
                        @Override
                        public void onSuccess(Object object) {
                            handleSuccess((CSJS2SBiddingBean.Resp) object);
                        }
                    }
            );
        } else {
            // 不使用竞价流程，直接加载
            onStartLoad();
        }
    }

    /**
     * 从原始响应中读取竞价扩展信息写入上报数据
     */
    @Override
    public void sendBidResultLog() {
        // bidExt stays null unless the raw response holds the expected key and its value parses as
        // JSON. In that case the finally block copies nothing into report.
        JSONObject bidExt = null;
        try {
            // A raw response that is not an org.json JSONObject throws ClassCastException, which
            // the Throwable catch below handles.
            JSONObject rawResponseObj = (JSONObject) getRawResponse();
            if (rawResponseObj != null && rawResponseObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The nested value is a JSON string parsed into its own object, which then gets
                // two more top-level fields of the raw response copied into it.
                bidExt = new JSONObject(rawResponseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                bidExt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rawResponseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                bidExt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rawResponseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable t) {
            // On any failure it logs a warning and, only if getExtraData() is non-null, records
            // that object's class name as the origin. The default getExtraData() returns null, so
            // nothing is recorded unless a subclass overrides it.
            DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getExtraData() != null) {
                report.setOrigin(getExtraData().getClass().getName());
            }
        } finally {
            // Five fields of the nested object are copied into report. optString with a null
            // fallback means any missing field is written as null.
            if (bidExt != null) {
                report.setBody(bidExt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                report.setLabel3(bidExt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                report.setOwner(bidExt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                report.setKey(bidExt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                report.setCode(bidExt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    /**
     * Default extra data is null. It is only used above to name the response class when parsing
     * fails.
     */
    public Object getExtraData() {
        return null;
    }

    /**
     * The token requestBid() sends to the bidder; a null or empty value ends the bid at once with
     * failure code 504.
     */
    public abstract String getBidToken();
}
