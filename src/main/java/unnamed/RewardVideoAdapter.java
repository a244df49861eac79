/*
 * Wraps the SDK's RewardVideoAD for the bidding base class. onStartLoad builds an SDK listener,
 * creates the ad and starts loading, and the SDK's callbacks then drive the adapter's state and
 * the AdListener3 it was given. Two flags gate the flow: loaded lets onADLoad run its pricing and
 * notification once, and shown lets show call showAD at most once per adapter. show registers
 * reportEvents with ActivityAdWrapper under cacheKey before showing, and onADShow or a post-load
 * onError clears that entry. Win and loss results go back to the SDK through notifyReady and
 * notifyResult, and loadData reads raw JSON out of the SDK object by reflection, so it needs
 * onStartLoad to have run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdapter extends RewardVideoBidAd {

    /**
     * Set on the first onADLoad. It stops repeated load callbacks from re-running pricing and
     * listener calls, and it tells onError whether a failure came after a successful load.
     */
    private boolean loaded;
    /**
     * Set by show just before showAD. Once it is true, later show calls only log a warning.
     */
    private boolean shown;
    /**
     * Key under which show registers reportEvents with ActivityAdWrapper, and under which onADShow
     * and onError clear them. It is built once in the constructor and never changes.
     */
    private String cacheKey;
    /**
     * Four decoded event names, handed to ActivityAdWrapper.putActivityRule when the ad is shown.
     */
    private ArrayList<String> reportEvents;
    /**
     * Created in onStartLoad and null until then, which the null checks in notifyResult,
     * notifyReady, isAdReady and show guard against.
     */
    private RewardVideoAD rewardVideoAD;

    public RewardVideoAdapter(
        Context context,
        AdBase adBase,
        PositionConfigBean.PositionConfigItem positionConfigItem,
        AdListener3 adListener,
        AdState adState,
        String scenario
    ) {
        super(context, adBase, positionConfigItem, adListener, adState, scenario);
        // Both flags start false, and the key and event list are built here so show and the
        // callbacks can use them from their first call.
        this.loaded = false;
        this.shown = false;
        // The key is a decoded prefix, then the position type, then this object's hashCode, so two
        // adapters for the same position type still get different keys. For type 3 and hash 12345,
        // the text after the prefix is 312345.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb2.append(positionConfigItem.getAdPositionType());
        sb2.append(hashCode());
        this.cacheKey = sb2.toString();
        this.reportEvents = new ArrayList<>();
        this.reportEvents.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportEvents.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportEvents.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportEvents.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override 
    public boolean isBidding() {
        return true;
    }

    @Override 
    public Object loadData() throws Throwable {
        return extractRawJson();
    }

    @Override 
    public boolean isAdReady() {
        RewardVideoAD rewardVideoAD;
        return (this.shown || ((rewardVideoAD = this.rewardVideoAD) != null && rewardVideoAD.hasShown()));
    }

    @Override 
    public void notifyResult(String winner, int price) {
        RewardVideoAD rewardVideoAD = this.rewardVideoAD;
        if (rewardVideoAD != null) {
            String logTag = this.logTag;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb2.append(getAdSourceInfo().getSourceName());
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb2.append(this.placementId);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb2.append(winner);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb2.append(price);
            DebugLog.logDebugChunked(logTag, sb2.toString());
            rewardVideoAD.sendLossNotification(price, 1, winner);
        }
    }

    // Reads the SDK's internal JSON data through a chain of reflected fields.
    public JSONObject extractRawJson() throws Throwable {
        // The first hop reads a field declared two classes above the runtime class of
        // rewardVideoAD, so it depends on the SDK's class hierarchy. Each later hop uses the
        // previous value's class, and the last hop looks on that class's superclass. If a hop
        // yields null, the next getClass() call throws NullPointerException, which propagates
        // through throws Throwable. A final value that is not a JSONObject fails the cast with
        // ClassCastException.
        Object fieldValue = ReflectUtils3.getFieldValue(this.rewardVideoAD, this.rewardVideoAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtils3.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectUtils3.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtils3.getFieldValue(fieldValue3, fieldValue3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override 
    public void notifyReady() {
        RewardVideoAD rewardVideoAD = this.rewardVideoAD;
        if (rewardVideoAD != null) {
            rewardVideoAD.sendWinNotification(this.floorPrice);
        }
    }

    @Override 
    public void onStartLoad() {
        // Every callback reaches adapter state through the static accessors below, and each one
        // forwards to adListener only after checking that it is non-null.
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() { 
            @Override
            public void onADClick() {
                DebugLog.logDebugChunked(getLogTag2(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getAdListener4(RewardVideoAdapter.this) != null) {
                    // The clicked flag comes from ActivityAdWrapper's click detection and is
                    // recorded before the listener hears of the click.
                    getAdInfo5(RewardVideoAdapter.this).setClicked(ActivityAdWrapper.getInstance().isClickDetected());
                    getAdListener7(RewardVideoAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                String logTag = getLogTag7(RewardVideoAdapter.this);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(RewardVideoAdapter.this.toString());
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.logDebugChunked(logTag, sb2.toString());
                if (getAdListener10(RewardVideoAdapter.this) != null) {
                    // On close, trackClose runs first, then the clicked flag is refreshed, and
                    // only then is onAdClosed forwarded, so the listener sees the final click
                    // state.
                    getAdListener12(RewardVideoAdapter.this).trackClose();
                    getAdInfo(RewardVideoAdapter.this).setClicked(ActivityAdWrapper.getInstance().isClickDetected());
                    getAdListener13(RewardVideoAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onADExpose() {
                // Exposure only logs the adapter, ad id and placement; it changes no state and
                // calls no listener.
                String logTag = getLogTag10(RewardVideoAdapter.this);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(RewardVideoAdapter.this.toString());
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(getAdId4(RewardVideoAdapter.this));
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(getPlacementId4(RewardVideoAdapter.this));
                DebugLog.logDebugChunked(logTag, sb2.toString());
            }

            @Override
            public void onADLoad() {
                String logTag = getLogTag6(RewardVideoAdapter.this);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(RewardVideoAdapter.this.toString());
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(getAdId2(RewardVideoAdapter.this));
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(getPlacementId(RewardVideoAdapter.this));
                DebugLog.logDebugChunked(logTag, sb2.toString());
                // The SDK may report a load more than once. After the first report, only the log
                // line above runs.
                if (isLoaded(RewardVideoAdapter.this)) {
                    return;
                }
                setLoaded(RewardVideoAdapter.this, true);
                // ECPM and ECPM level are passed to updatePrice as the SDK returns them. Extras
                // are applied and loadFinished is set before onAdLoaded fires, so the listener is
                // notified only after price and extras are in place.
                RewardVideoAdapter.this.updatePrice(getRewardVideoAD(RewardVideoAdapter.this).getECPM(), getRewardVideoAD(RewardVideoAdapter.this).getECPMLevel());
                RewardVideoAdapter.this.applyExtras(getRewardVideoAD(RewardVideoAdapter.this).getExtraInfo());
                setLoadFinished(RewardVideoAdapter.this, true);
                if (getAdListener(RewardVideoAdapter.this) != null) {
                    getAdListener8(RewardVideoAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onADShow() {
                String logTag = getLogTag4(RewardVideoAdapter.this);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(RewardVideoAdapter.this.toString());
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(getAdId(RewardVideoAdapter.this));
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(getPlacementId2(RewardVideoAdapter.this));
                DebugLog.logDebugChunked(logTag, sb2.toString());
                // clearRule removes the entry that show registered under cacheKey, and its boolean
                // result is stored in the report data. recordOnce's result, keyed by the position
                // label, becomes the pinned flag.
                getAdInfo4(RewardVideoAdapter.this).setListBool(ActivityAdWrapper.getInstance().clearRule(getCacheKey(RewardVideoAdapter.this)));
                getAdInfo3(RewardVideoAdapter.this).setPinned(ActivityAdWrapper.getInstance().recordOnce(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdInfo2(RewardVideoAdapter.this).getPositionLabel()));
                if (getAdListener3(RewardVideoAdapter.this) != null) {
                    getAdListener6(RewardVideoAdapter.this).onAdShow();
                }
            }

            @Override
            public void onError(AdError adError) {
                int errorCode;
                String errorMessage;
                // A null adError is only logged. Both branches below run only for a non-null
                // error.
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMessage = adError.getErrorMsg();
                } else {
                    errorCode = 500;
                    errorMessage = "";
                }
                String logTag = getLogTag3(RewardVideoAdapter.this);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(RewardVideoAdapter.this.toString());
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(getAdId3(RewardVideoAdapter.this));
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(getPlacementId3(RewardVideoAdapter.this));
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(adError != null ? adError.getErrorMsg() : "");
                DebugLog.logDebugChunked(logTag, sb2.toString());
                if (adError != null) {
                    // A failure after a successful load clears the entry show registered and ends
                    // the bid through onBidFailed. The loss reason is written as the error code, a
                    // decoded separator, then the message.
                    if (isLoaded(RewardVideoAdapter.this)) {
                        ActivityAdWrapper.getInstance().clearRule(getCacheKey(RewardVideoAdapter.this));
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(adError.getErrorCode());
                        sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb3.append(adError.getErrorMsg());
                        setLossReason(RewardVideoAdapter.this, sb3.toString());
                        RewardVideoAdapter.this.onBidFailed(errorCode, errorMessage);
                    } else {
                        // A failure before any load sends a bid request with an empty first
                        // argument, 0 and 3. It then records the code-and-message text as the fail
                        // message and hands over to handleLoadFailure.
                        RewardVideoAdapter.this.sendBidRequest("", 0, 3);
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(adError.getErrorCode());
                        sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb4.append(adError.getErrorMsg());
                        setErrorInfo(RewardVideoAdapter.this, sb4.toString());
                        reloadAd(RewardVideoAdapter.this);
                    }
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                String logTag = getLogTag5(RewardVideoAdapter.this);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(RewardVideoAdapter.this.toString());
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.logDebugChunked(logTag, sb2.toString());
                // The map must be non-null, since get is called on it directly. The value under
                // the decoded key is only logged, and onReward is forwarded without it.
                Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String logTag2 = getLogTag8(RewardVideoAdapter.this);
                StringBuilder sb3 = new StringBuilder();
                sb3.append(RewardVideoAdapter.this.toString());
                sb3.append(obj);
                DebugLog.logDebugChunked(logTag2, sb3.toString());
                if (getAdListener9(RewardVideoAdapter.this) != null) {
                    getAdListener11(RewardVideoAdapter.this).onReward();
                }
            }

            @Override
            public void onVideoCached() {
                // A cached video only logs. onVideoComplete below also forwards to the listener
                // when one is set.
                DebugLog.logDebugChunked(getLogTag(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoComplete() {
                DebugLog.logDebugChunked(getLogTag9(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getAdListener5(RewardVideoAdapter.this) != null) {
                    getAdListener2(RewardVideoAdapter.this).onVideoComplete();
                }
            }
        };
        // The ad is created and stored before loadAD, so the callbacks and other methods can reach
        // it through rewardVideoAD once loading starts.
        this.rewardVideoAD = createRewardVideoAd(this.context, this.placementId, rewardVideoADListener, this.adPositionId);
        this.rewardVideoAD.loadAD();
    }

    /**
     * The static accessors give the anonymous listener access to this adapter's fields and report
     * data. Accessors sharing a base name return the same value, so any of them can be used in a
     * callback.
     */
    public static ReportData getAdInfo(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.getReportData();
    }

    public static AdListener3 getAdListener(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adListener;
    }

    public static AdListener3 getAdListener10(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adListener;
    }

    public static AdListener3 getAdListener13(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adListener;
    }

    public static AdListener3 getAdListener2(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adListener;
    }

    public static AdListener3 getAdListener3(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adListener;
    }

    public static AdListener3 getAdListener4(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adListener;
    }

    public static AdListener3 getAdListener5(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adListener;
    }

    public static AdListener3 getAdListener6(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adListener;
    }

    public static AdListener3 getAdListener7(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adListener;
    }

    public static AdListener3 getAdListener8(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adListener;
    }

    public static AdListener3 getAdListener9(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adListener;
    }

    public static AdListener3 getAdListener11(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adListener;
    }

    public static AdListener3 getAdListener12(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adListener;
    }

    public static String getAdId(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adId;
    }

    public static String getAdId2(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adId;
    }

    public static String getAdId3(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adId;
    }

    public static String getAdId4(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.adId;
    }

    public static String getCacheKey(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.cacheKey;
    }

    public static ReportData getAdInfo2(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.getReportData();
    }

    public static ReportData getAdInfo3(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.getReportData();
    }

    public static ReportData getAdInfo4(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.getReportData();
    }

    public static ReportData getAdInfo5(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.getReportData();
    }

    public static String getLogTag(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.logTag;
    }

    public static String getLogTag2(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.logTag;
    }

    public static String getLogTag3(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.logTag;
    }

    public static String getLogTag4(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.logTag;
    }

    public static String getLogTag5(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.logTag;
    }

    public static String getLogTag6(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.logTag;
    }

    public static String getLogTag7(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.logTag;
    }

    public static String getLogTag8(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.logTag;
    }

    public static String getLogTag9(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.logTag;
    }

    public static String getLogTag10(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.logTag;
    }

    public static String getPlacementId(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.placementId;
    }

    public static String getPlacementId2(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.placementId;
    }

    public static String getPlacementId3(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.placementId;
    }

    public static String getPlacementId4(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.placementId;
    }

    public static boolean isLoaded(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.loaded;
    }

    /**
     * Stores the flag and returns the value just stored, not the previous one. setLoadFinished
     * below works the same way on loadFinished.
     */
    public static boolean setLoaded(RewardVideoAdapter rewardVideoAdapter, boolean loaded) {
        rewardVideoAdapter.loaded = loaded;
        return loaded;
    }

    public static boolean setLoadFinished(RewardVideoAdapter rewardVideoAdapter, boolean loadFinished) {
        rewardVideoAdapter.loadFinished = loadFinished;
        return loadFinished;
    }

    public static RewardVideoAD getRewardVideoAD(RewardVideoAdapter rewardVideoAdapter) {
        return rewardVideoAdapter.rewardVideoAD;
    }

    public static void reloadAd(RewardVideoAdapter rewardVideoAdapter) {
        // setErrorInfo and setLossReason both write through setLoadFailMessage. The one name
        // onError uses only tells which of its branches made the call.
        rewardVideoAdapter.handleLoadFailure();
    }

    public static void setErrorInfo(RewardVideoAdapter rewardVideoAdapter, String message) {
        rewardVideoAdapter.setLoadFailMessage(message);
    }

    public static void setLossReason(RewardVideoAdapter rewardVideoAdapter, String message) {
        rewardVideoAdapter.setLoadFailMessage(message);
    }

    @Override 
    public boolean isReady() {
        // isReady and hasActivity always return true, whatever the SDK state.
        return true;
    }

    @Override 
    public boolean hasActivity() {
        return true;
    }

    @Override 
    public void show(Activity activity) {
        // A second call on the same adapter only logs a warning, even if the first showAD did not
        // display anything, because shown is set before showAD runs.
        if (this.shown) {
            DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        RewardVideoAD rewardVideoAD = this.rewardVideoAD;
        if (rewardVideoAD != null) {
            // If the SDK reports that this ad already showed, nothing is registered or shown and a
            // warning is logged. With no ad at all, show returns without logging.
            if (!rewardVideoAD.hasShown()) {
                this.shown = true;
                // The rule is registered before showAD, so it is already stored under cacheKey for
                // onADShow to clear.
                ActivityAdWrapper.getInstance().putActivityRule(this.cacheKey, this.reportEvents);
                this.rewardVideoAD.showAD();
                return;
            }
            DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
