/*
 * Builds a bid request for one ad position from app, screen, network and device data, posts it
 * with Volley, and returns a GDTS2SBiddingBean.Resp through a ResultCallback3. requestBid chooses
 * one of two wire formats from AdConfigManager2's isSupported flag. One is a protobuf message sent
 * through ProtoRequestFactory. The other is a JSON body sent through BaseJsonRequest, whose reply
 * is copied field by field into the same protobuf response type, so callers get one result type
 * either way. A single instance, created on first use by InstanceHolder, serves all callers, and
 * results arrive later through onSuccess or onError.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 竞价源
 *
 */
public final class BidSource extends BaseApi2 {

    /**
     * Private so that the only instance is the one InstanceHolder creates; AppSdk must already
     * hold the application when getInstance is first called, because it is passed to BaseApi2
     * here.
     */
    private BidSource() {
        super(AppSdk.getApplication());
    }

    /**
     * Delegates to the holder, so the instance is built on the first call from any thread; the
     * elapsed-time check around it only prints and never changes the returned instance.
     */
    public static BidSource getInstance() {
        long startTime = System.currentTimeMillis();
        BidSource instance = InstanceHolder.getInstance();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        // The print runs only when the measured interval exceeds this constant; either way the
        // method's result is unaffected.
        if (currentTimeMillis > 1716174043072L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Holder idiom: JVM class initialization runs INSTANCE's initializer once, on first access,
     * with no explicit locking, so concurrent first callers all see the same object.
     */
    public static class InstanceHolder {
        private static final BidSource INSTANCE = new BidSource();

        private InstanceHolder() {
        }

        public static BidSource getInstance() {
            long startTime = System.currentTimeMillis();
            BidSource instance = INSTANCE;
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1716174043072L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Entry point for callers; it only builds and queues the request and returns before any reply,
     * so resultCallback is invoked later, or synchronously in requestBidJson's outer catch.
     */
    public void requestBid(String appId, String positionId, String originId, String ip, ResultCallback3<GDTS2SBiddingBean.Resp> resultCallback) {
        long startTime = System.currentTimeMillis();
        // When isSupported is true the JSON path is used and ip is sent as device.ip; otherwise
        // the protobuf path runs and ip is not used at all.
        if (AdConfigManager2.getInstance().isSupported()) {
            BidSource.this.requestBidJson(appId, positionId, originId, ip, resultCallback);
        } else {
            BidSource.this.requestBidProto(appId, positionId, originId, resultCallback);
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174043072L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174043072L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Assembles Ext, App, Imp and Device messages, joins them into one Req with a single
     * impression, and posts it as protobuf; the reply is parsed straight into Resp by
     * ProtoRequestFactory.
     */
    private void requestBidProto(String appId, String positionId, String originId, ResultCallback3<GDTS2SBiddingBean.Resp> resultCallback) {
        long startTime = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Maps the network type to a numeric code: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6; any
        // other type keeps 0. Example: on Wi-Fi the chain stops at the second test and sends 2.
        int connectionType = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }
        // Every nullable string goes through nullToEmpty because generated protobuf setters throw
        // NullPointerException on null, so a missing buyer id, app name or identifier becomes an
        // empty field instead of aborting the request.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtil2.nullToEmpty(originId))
                .build();
        String packageName = AppUtils.getAppPackageName();
        String appName = AppUtils.getAppName();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtil2.nullToEmpty(appId))
                .setBundle(StringUtil2.nullToEmpty(packageName))
                .setName(StringUtil2.nullToEmpty(appName))
                .build();
        // The impression's video size is the app window's height and width from ScreenUtils, and
        // tagid carries the position id the caller asked about.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringUtil2.nullToEmpty(positionId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        String webUserAgent = DeviceInfo.getWebUserAgent();
        String imei = DeviceInfo.getImei(AppSdk.getApplication());
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        // The device height is the full screen height, while the width is the app screen width;
        // the OAID comes from AppSdk's stored prefs and the Android id from DeviceInfoReporter,
        // both inside DeviceExt.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtil2.nullToEmpty(webUserAgent))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(StringUtil2.nullToEmpty(imei))
                .setMake(StringUtil2.nullToEmpty(manufacturer))
                .setModel(StringUtil2.nullToEmpty(model))
                .setOsv(StringUtil2.nullToEmpty(osVersion))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtil2.nullToEmpty(AppSdk.getPrefs().getOaid()))
                        .setAndroidId(StringUtil2.nullToEmpty(DeviceInfoReporter.getDeviceIdentifier(AppSdk.getApplication())))
                        .build())
                .build();
        // Exactly one impression is added, so a response can only bid for this one position.
        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device)
                .build();
        // The endpoint is built from the SDK's region value plus two fixed parts, so the target
        // host follows DeviceInfoReporter.getSdkModeRegion.
        String url = DeviceInfoReporter.buildTimestampedId(
                DeviceInfoReporter.getSdkModeRegion(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The builder is seeded with Resp's default instance so the factory knows which message
        // type to parse the body into; build2's result is cast back to ProtoRequestFactory to call
        // enqueue.
        ProtoRequestFactory request = (ProtoRequestFactory) ProtoRequestFactory.ProtoRequestBuilder.withMessage(
                        ProtoRequestFactory.newBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance()), req)
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setCallback(response -> {
                    long listenerStartTime = System.currentTimeMillis();
                    // The response is converted to text only when debug logging is on, so the
                    // JsonFormat conversion cost is skipped otherwise.
                    if (DebugLog.isEnabled()) {
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString((GDTS2SBiddingBean.Resp) response));
                    }
                    // The response arrives typed as the factory's message type and is cast to
                    // Resp; the builder was given Resp's default instance, so that is the type
                    // parsed.
                    resultCallback.onSuccess((GDTS2SBiddingBean.Resp) response);
                    long currentTimeMillis = System.currentTimeMillis() - listenerStartTime;
                    if (currentTimeMillis > 1716174043072L) {
                        System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setListener(volleyError -> {
                    long listenerStartTime = System.currentTimeMillis();
                    // Only the Volley error message is passed on, so callers receive a string,
                    // possibly null, and not the error object.
                    resultCallback.onError(volleyError.getMessage());
                    long currentTimeMillis = System.currentTimeMillis() - listenerStartTime;
                    if (currentTimeMillis > 1716174043072L) {
                        System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build2();
        // Queuing returns at once; the method ends before either listener runs.
        request.enqueue();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174043072L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills a plain BidRequest object, serializes it to JSON, posts it, and rebuilds a Resp from
     * the JSON reply so callers of requestBid get the same type as on the protobuf path.
     */
    private void requestBidJson(String appId, String positionId, String originId, String ip, ResultCallback3<GDTS2SBiddingBean.Resp> resultCallback) {
        long startTime = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();
        // Both the request id and the impression id are taken from getSessionId.
        bidRequest.requestId = EventReporter7.getSessionId();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.id = EventReporter7.getSessionId();
        impression.bidFloorCur = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.videoHeight = ScreenUtils.getAppScreenHeight();
        video.videoWidth = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId = positionId;
        // As in the protobuf path, the list holds exactly one impression.
        List<BidRequest.Impression> impressionList = new ArrayList<>();
        impressionList.add(impression);
        bidRequest.impressions = impressionList;
        BidRequest.App app = new BidRequest.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo.getWebUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Starts at 0 and uses the same mapping as requestBidProto, so the two formats report the
        // same code for the same network, e.g. 4G gives 6 in both.
        device.connectionType = 0;
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        }
        // Unlike the protobuf path, nulls are not replaced with empty strings here; fastjson
        // leaves null fields out of its output by default, so a missing value is simply absent
        // from the body.
        device.ifa = DeviceInfo.getImei(AppSdk.getApplication());
        // didMd5 holds HashUtils' hex digest of the ifa value just read, so it always matches the
        // ifa field sent in the same request.
        device.didMd5 = HashUtils.digestHex(device.ifa);
        // The caller-supplied ip is sent only on this path.
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = AppSdk.getPrefs().getOaid();
        deviceExt.androidId = DeviceInfoReporter.getDeviceIdentifier(AppSdk.getApplication());
        device.ext = deviceExt;
        bidRequest.device = device;
        BidRequest.BidExt bidExt = new BidRequest.BidExt();
        bidExt.buyerId = originId;
        bidRequest.ext = bidExt;
        // The JSON endpoint is a fixed string, not built from the region as in the protobuf path.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // fastjson serializes the object and org.json re-parses the text because
            // BaseJsonRequest takes a JSONObject body; a parse failure lands in the outer catch.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequest));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The request goes to the shared queue from ContextHelper; the first lambda handles a
            // parsed JSON reply, and the second handles Volley errors.
            ContextHelper.getRequestQueue(AppSdk.getApplication()).add(new BaseJsonRequest(Request.Method.POST, url, jsonObject,
                    response -> {
                        long listenerStartTime = System.currentTimeMillis();
                        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            // Each top-level string is read with optString and a "" default, so
                            // missing keys yield empty fields rather than an exception.
                            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder();
                            builder.setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            builder.setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            builder.setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            builder.setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            builder.setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            JSONArray seatbid = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Walks every seat and every bid inside it; a missing or empty array
                            // simply adds nothing, so an empty reply still succeeds with no
                            // seatbids.
                            if (seatbid != null && seatbid.length() > 0) {
                                for (int i = 0; i < seatbid.length(); i++) {
                                    JSONObject seatBidJson = seatbid.optJSONObject(i);
                                    // Entries that are not JSON objects are skipped rather than
                                    // failing the whole reply.
                                    if (seatBidJson != null) {
                                        GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder();
                                        seatBidBuilder.setSeat(seatBidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                        JSONArray bid = seatBidJson.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (bid != null && bid.length() > 0) {
                                            for (int i2 = 0; i2 < bid.length(); i2++) {
                                                JSONObject bidJson = bid.optJSONObject(i2);
                                                if (bidJson != null) {
                                                    // The price text is parsed with Double.parseDouble,
                                                    // so a non-numeric price throws and is reported
                                                    // through the catch below. Missing h or w default to
                                                    // the height and width sent in this request.
                                                    GDTS2SBiddingBean.Bid parsedBid = GDTS2SBiddingBean.Bid.newBuilder()
                                                            .setPrice(Double.parseDouble(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                            .setLurl(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setNurl(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setId(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setImpid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setCid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setCrid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setBundle(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setH(bidJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height))
                                                            .setW(bidJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width))
                                                            .build();
                                                    seatBidBuilder.addBid(parsedBid);
                                                }
                                            }
                                        }
                                        // A seat is added even when it contains no valid bids, so
                                        // a seat count does not imply any bids exist.
                                        GDTS2SBiddingBean.SeatBid seatBid = seatBidBuilder.build();
                                        builder.addSeatbid(seatBid);
                                    }
                                }
                            }
                            // Success is reported only after the whole reply has been copied; any
                            // exception during copying goes to onError instead, never both.
                            resultCallback.onSuccess(builder.build());
                        } catch (Exception ex) {
                            // The exception's message may be null, and it is passed on as is.
                            resultCallback.onError(ex.getMessage());
                        }
                        long currentTimeMillis = System.currentTimeMillis() - listenerStartTime;
                        if (currentTimeMillis > 1716174043072L) {
                            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }, volleyError -> {
                long listenerStartTime = System.currentTimeMillis();
                // msg starts from a fixed default and is replaced by the error's message only when
                // Volley supplies a non-null error.
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (volleyError != null) {
                    msg = volleyError.getMessage();
                }
                DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Called after the logging, so the callback always fires even if no message was
                // available.
                resultCallback.onError(msg);
                long currentTimeMillis = System.currentTimeMillis() - listenerStartTime;
                if (currentTimeMillis > 1716174043072L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception ex) {
            // Catches failures while building or queuing the request; in that case onError runs on
            // the caller's thread before requestBidJson returns, and no network call is made.
            resultCallback.onError(ex.getMessage());
        }
        // Measures only the time spent building and queuing, not the network round trip; the print
        // runs only past the constant.
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174043072L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
