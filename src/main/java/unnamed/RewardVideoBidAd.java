/*
 * Runs a server-to-server bid for a rewarded-video ad through the GDT SDK, then reports the
 * outcome through notice URLs and the load lifecycle. startBidding chooses the path: when bidType
 * is STATE_BIDDING and biddingEnabledFlag is 1, it fetches a buyer id, asks BidSource for a bid
 * and handles the reply on the main thread; otherwise it clears any bid data and calls
 * continueLoad. The win and loss hooks fill placeholders in notice URLs held in fields not
 * declared here and fire requests whose replies are only logged. Subclasses supply notifyReady and
 * notifyResult, which are called only when biddingEnabledFlag is not 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class RewardVideoBidAd extends BaseBidLoader {

    /**
     * bidType is compared with STATE_BIDDING, and NO_VALUE marks an originPrice that updatePrice
     * must skip.
     */
    public interface BidStatus {
        int STATUS_ERROR = 2;
        int STATUS_ENABLED = 1;
        int STATUS_LOADING = 3;
        int STATUS_TIMEOUT = 4;
        int STATE_BIDDING = 5;
        int NO_VALUE = -1;
    }

    /**
     * Placeholder tokens in the notice URLs: sendBidRequest fills urlPlaceholder with its price
     * argument, indexPlaceholder with status and valuePlaceholder with reason, while
     * onHigherBidApplied puts floorPrice into indexPlaceholder.
     */
    private static final String urlPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String indexPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String valuePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RewardVideoBidAd(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem
            positionConfigItem, AdListener3 adListener, AdState adState, String scenario) {
        super(context, adBase, positionConfigItem, adListener, adState, scenario);
        // Caches the activity as soon as the loader is built, so later hasActivity checks can
        // reuse the weak reference.
        getActivity();
    }

    /**
     * Error listener for the loss notice sent by sendBidRequest; it only logs, so a failed notice
     * is not retried.
     */
    private void reportFailure(VolleyError error) {
        DebugLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Error listener for the win request in onHigherBidApplied; it only logs.
     */
    private void logRequestError(VolleyError error) {
        DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success callback for the sendBidRequest notice; the response is only logged.
     */
    private void logResponse(String response) {
        DebugLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success callback for the onHigherBidApplied request; the response is only logged.
     */
    private void logResponseText(String response) {
        DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void parseBidResponse() {
        // Copies five string fields into a new object and then into reportData: three come from
        // the top-level response and two from a JSON string nested in another field.
        JSONObject object = null;
        try {
            // A response that is not a JSONObject throws ClassCastException, which the catch below
            // absorbs, leaving reportData untouched.
            JSONObject response = (JSONObject) getResponse();
            if (response != null) {
                object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                String body = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Throws if the nested field is not valid JSON; object then keeps only the first
                // three keys, and the finally block still copies them, with null for the missing
                // two.
                JSONObject jsonObject = new JSONObject(body);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            if (AppSdk.isDebug()) {
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (object != null ? object.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
            DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Runs after a failure too, so a partly filled object still updates reportData; when
            // the response was null, object stays null and nothing changes.
            if (object != null) {
                reportData.setBody(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                reportData.setLabel3(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                reportData.setOwner(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                reportData.setKey(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                reportData.setCode(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    public void applyExtras(Map<String, Object> map) {
        if (map != null) {
            // A null map, a missing key or a value that is not a String leaves the position label
            // as it was.
            Object posLabel = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (posLabel instanceof String) {
                reportData.setPositionLabel((String) posLabel);
            }
        }
    }

    // Cached activity, resolved from the context or else the top activity
    public Activity getActivity() {
        WeakReference<Activity> activityRef = this.activityRef;
        if (activityRef != null && activityRef.get() != null) {
            return this.activityRef.get();
        }
        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        Activity activity = activityByContext == null ? ActivityUtils.getTopActivity() : activityByContext;
        // If the referent was collected or never found, a new reference is built; it may hold null
        // when both lookups fail, and then the next call tries again.
        return (this.activityRef = new WeakReference<>(activity)).get();
    }

    @Override
    public AdDisplay wrapCallback(AdDisplay adDisplay) {
        // A new wrapper is created on each call, around the display object passed in.
        AdContainerWrapper wrapper = new AdContainerWrapper(adDisplay);
        return wrapper;
    }

    @Override
    public AdStyleView wrapLoader(AdStyleView styleView) {
        TextDisplayDelegate loader = new TextDisplayDelegate(styleView);
        return loader;
    }

    @Override
    public void onHigherBid(AdLoader higherBidLoader) {
        super.onHigherBid(higherBidLoader);
        // isValid is true only when biddingEnabledFlag is 1, so the subclass is told it is ready
        // only on the path that does not use the server-to-server bid.
        if (isBidSupportedLoader()) {
            if (!isValid()) {
                notifyReady();
            }
        }
    }

    @Override
    public void onHigherBidApplied() {
        // Runs only in server-to-server mode with a URL present; with floorPrice 250 the index
        // token becomes "250", and with 0 it becomes empty. secondaryToken is overwritten, so a
        // second call finds no token to replace.
        if (secondaryToken != null && bidType == BidStatus.STATE_BIDDING && biddingEnabledFlag == 1) {
            secondaryToken = secondaryToken.replace(indexPlaceholder, floorPrice == 0 ? "" : String.valueOf(floorPrice));
            ((StringJsonRequest) StringJsonRequest.createBuilder(AppSdk.getContext())
                    .setUrl(secondaryToken)
                    .setCallback(this::logResponseText)
                    .setListener(this::logRequestError).build2()).enqueue();
        }
    }

    public void onBidFailed(int errorCode, String reason) {
        // A listener that implements AdErrorListener gets the code and reason; any other listener
        // only gets onAdFailed without details, and a null listener gets nothing.
        if (listener != null) {
            if (listener instanceof AdErrorListener) {
                ((AdErrorListener) listener).onAdError(new AdError3(errorCode, reason));
            } else {
                listener.onAdFailed();
            }
        }
    }

    @Override
    public void onLowerBid(AdLoader lowerBidLoader) {
        super.onLowerBid(lowerBidLoader);
        if (isBidSupportedLoader()) {
            if (!isValid()) {
                String adCodeString = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The event string depends on whether the winning loader's source name equals a
                // fixed name, and it is sent to the subclass with mappedPrice.
                String failedEvent = lowerBidLoader.getAdSource().getSourceName().equals(adCodeString)
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                notifyResult(failedEvent, mappedPrice);
            }
        }
    }

    public abstract void notifyResult(String bidStatus, int price);

    public abstract void notifyReady();

    public void updatePrice(int originPrice, String extPrice) {
        // In server-to-server mode the price comes from bidPrice set by the bid; in other bidding
        // mode originPrice is divided by 100, so 1234 gives 12.34, and NO_VALUE is skipped.
        if (bidType == BidStatus.STATE_BIDDING) {
            if (biddingEnabledFlag == 1) {
                if (bidPrice != null) {
                    setEcpm(bidPrice);
                }
            } else if (originPrice != BidStatus.NO_VALUE) {
                setEcpm(originPrice / 100D);
            }
        } else {
            // Outside bidding the price is parsed from extPrice; a null or non-numeric value
            // throws, and the exception is swallowed, so ecpm stays unchanged.
            try {
                setEcpm(Double.valueOf(extPrice));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Read once from the config while the object is built; later config changes do not affect this
     * loader. The value 1 selects the server-to-server path.
     */
    public final int biddingEnabledFlag = AdConfigManager2.getInstance().getBidType();
    /**
     * Weak, so the cached activity can still be garbage-collected while this loader lives.
     */
    public WeakReference<Activity> activityRef;

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceResolver.resolve(this);
    }

    @Override
    public boolean isValid() {
        return biddingEnabledFlag == 1;
    }

    @Override
    public boolean isBidSupported() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return getActivity() != null;
    }

    @Override
    public void onLowerBidApplied() {
        // By position, the hashed source name of the winning loader fills urlPlaceholder,
        // mappedPrice fills indexPlaceholder (empty when 0) and 1 fills valuePlaceholder.
        sendBidRequest(HashUtils.digestHex(lowerLoader.getAdSource().getSourceName()), mappedPrice, 1);
    }

    @Override
    public void startBidding() {
        if (bidType == BidStatus.STATE_BIDDING) {
            if (biddingEnabledFlag == 1) {
                // An empty buyer id fails the load and finishes the request without contacting the
                // bid service.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishRequest();
                } else {
                    // The app id from getToken, posId, the buyer id and sessionKey form the bid
                    // request; the reply handlers below switch to the main thread before touching
                    // loader state.
                    BidSource.getInstance().requestBid(getToken(), posId, buyerId, sessionKey, new ResultCallback3() {
                        @Override
                        public void onSuccess(Object response) {
                            dispatchResponse((GDTS2SBiddingBean.Resp) response);
                        }

                        @Override
                        public void onError(String message) {
                            // A transport error is reported with code 510 and the error message.
                            reportResult(String.valueOf(510), message);
                        }

                        public void dispatchResponse(final GDTS2SBiddingBean.Resp resp) {
                            HandlerUtils.runOnMainThreadNow(()->handleResponse(resp));
                        }

                        private void handleResponse(final GDTS2SBiddingBean.Resp resp) {
                            // Only the first bid of the first seat is used; any other reply keeps
                            // code 512 and falls through to the failure report.
                            String token = resp.getToken();
                            boolean _isSuccess = false;
                            String code = String.valueOf(512);
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            List<GDTS2SBiddingBean.SeatBid> seatBidList = resp.getSeatbidList();
                            if (!seatBidList.isEmpty()) {
                                List<GDTS2SBiddingBean.Bid> bidList = seatBidList.get(0).getBidList();
                                if (!bidList.isEmpty()) {
                                    GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                    if (String.valueOf(bid.getPrice()) != null) {
                                        try {
                                            // The bid price is divided by 100 before setup, so
                                            // 1500 becomes 15.0, and setup also receives the win
                                            // and loss URLs.
                                            Double price = bid.getPrice() / 100D;
                                            reportBidResult(RewardVideoBidAd.this, token, price, bid.getNurl(),  bid.getLurl());
                                            _isSuccess = true;
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                            if (!_isSuccess) {
                                // A non-empty no-bid reason replaces 512 as the code, and a
                                // matching reason appends its text to the message; an unmatched
                                // reason keeps the base message.
                                if (!TextUtils.isEmpty(resp.getNbr())) {
                                    code = resp.getNbr();
                                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                }
                                reportResult(code, message);
                            }
                        }

                        private void reportResult(String code, String failedEvent) {
                            HandlerUtils.runOnMainThreadNow(()->submitResult(code, failedEvent));
                        }

                        private void submitResult(String code, String failedEvent) {
                            // Order matters: the request is finished, then the load fails with
                            // code and message joined by a separator, then the loss notice is
                            // sent.
                            completeAdRequest(RewardVideoBidAd.this);
                            submitToken(RewardVideoBidAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + failedEvent);
                            // Empty price, status 0 (the index token becomes empty) and reason 4.
                            sendBidRequest("", 0, 4);
                        }
                    });
                }
            } else {
                // Without the server-to-server flag any bid data is dropped and loading continues
                // the normal way.
                adPositionId = null;
                bidPrice = null;
                continueLoad();
            }
        } else {
            // Same as the branch above, for loaders that are not in bidding mode.
            adPositionId = null;
            bidPrice = null;
            continueLoad();
        }
    }

    /**
     * Thin forwarders that let the anonymous callback call the loader's setup, finishRequest and
     * onLoadFailed.
     */
    public static void reportBidResult(RewardVideoBidAd ad, String token, Double price, String nurl, String lurl) {
        ad.setup(token, price, nurl, lurl);
    }
    public static void completeAdRequest(RewardVideoBidAd ad){
        ad.finishRequest();
    }
    public static void submitToken(RewardVideoBidAd ad, String token){
        ad.onLoadFailed(token);
    }

    public void sendBidRequest(String price, int status, int reason) {
        // Only sent in server-to-server mode when a loss URL exists. With ("", 0, 4) the index and
        // url tokens become empty and the value token becomes "4". lossNoticeUrl is overwritten,
        // so the first call fixes the values for any later call.
        if (lossNoticeUrl != null && bidType == BidStatus.STATE_BIDDING && biddingEnabledFlag == 1) {
            lossNoticeUrl = lossNoticeUrl
                    .replace(indexPlaceholder, status == 0 ? "" : String.valueOf(status))
                    .replace(urlPlaceholder, price)
                    .replace(valuePlaceholder, String.valueOf(reason));
            DebugLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNoticeUrl);
            ((StringJsonRequest) StringJsonRequest.createBuilder(AppSdk.getContext())
                    .setUrl(lossNoticeUrl)
                    .setCallback(this::logResponse)
                    .setListener(this::reportFailure).build2()).enqueue();
        }
    }

    public String getToken() {
        // Throws ClassCastException if the ad base is not a GdtSdkInitializer; the app id is what
        // startBidding passes as the first bid argument.
        return ((GdtSdkInitializer) getAdBase()).getAppId();
    }

    public RewardVideoAD createRewardVideoAd(Context context, String adPositionId , RewardVideoADListener adListener, String adNetworkId) {
        // consentFlag 1 gives false, 0 leaves null so the constructor without the flag is used,
        // and any other value gives true; for example, 2 gives true.
        Boolean checkFlag = null;
        if (consentFlag == 1) {
            checkFlag = false;
        } else if (consentFlag != 0) {
            checkFlag = true;
        }
        RewardVideoAD rewardVideoAD;
        if (TextUtils.isEmpty(adNetworkId)) {
            if (checkFlag == null) {
                rewardVideoAD = new RewardVideoAD(context, adPositionId, adListener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, adPositionId, adListener, checkFlag);
            }
        } else {
            if (checkFlag == null) {
                // When a network id is given without a flag, true is passed as the boolean
                // argument.
                rewardVideoAD = new RewardVideoAD(context, adPositionId, adListener, true, adNetworkId);
            } else {
                rewardVideoAD = new RewardVideoAD(context, adPositionId, adListener, checkFlag, adNetworkId);
            }
        }
        // Every ad built here carries server-side verification options with the user id and custom
        // data from getUserId and getCustomData.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }
}
