/*
 * Adapts a Tencent GDT unified interstitial ad to the bidding ad base class, turning its callbacks
 * into calls on the shared AdListener3. onStartLoad builds the SDK ad with an anonymous listener
 * and starts a full-screen load. When an ad arrives, its price and extras are recorded before the
 * listener hears of the load. Win and loss results go back to the SDK through notifyReady and
 * notifyResult, and showAd and destroyAd act on the same interstitialAd field. getResponseJson
 * reads the raw response JSON out of the SDK object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAdapter extends RewardVideoBidAd {
    /**
     * Created fresh by each onStartLoad call that finds an Activity, and stays null until then, so
     * showAd, notifyReady, notifyResult and destroyAd all do nothing before a load has started.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem model, AdListener3 listener, AdState adState, String adPositionId) {
        super(context, adBase, model, listener, adState, adPositionId);
    }

    @Override
    public boolean isSupported() {
        // Reports support unconditionally, whatever the model or context.
        return true;
    }

    @Override
    public boolean isReady() {
        // Always ready, whether or not a load has finished; callers that need the loaded state
        // must check loadSucceeded themselves.
        return true;
    }

    @Override
    public Object getResponseJson() throws Throwable {
        // Needs interstitialAd to have been built by onStartLoad first, because readExtraInfo
        // dereferences it without a null check.
        return readExtraInfo();
    }

    @Override
    public void notifyResult(String bidId, int ecpm) {
        if (this.interstitialAd != null) {
            // Logs the ad code, placement, bid id and price before reporting the loss.
            DebugLog.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().resolveAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // Passes the caller's ecpm as the winning price with reason code 1 and the bid id, so
            // the SDK hears that this ad lost the auction.
            this.interstitialAd.sendLossNotification(ecpm, 1, bidId);
        }
    }

    @Override
    public void destroyAd() {
        // Runs the base class cleanup first, then releases the SDK ad.
        super.destroyAd();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
    }

    @Override
    public void notifyReady() {
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            // Reports a win at this adapter's floorPrice rather than at the eCPM read back in
            // onADReceive.
            unifiedInterstitialAD.sendWinNotification(this.floorPrice);
        }
    }

    @Override
    public void onStartLoad() {
        // The SDK constructor needs an Activity, so without one the load fails at once: state is
        // reset and the error reported, and in debug mode a toast also shows the ad name with the
        // message.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.logInfo(this.tag, msg);
            resetState();
            reportError(msg);
            if (AppSdk.getAppConfig().isDebugMode()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adName + " " + msg, Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extras are stored before loadSucceeded is set and onAdLoaded fires, so
                // a listener that reacts to the load already sees the bid values.
                GdtInterstitialAdapter.this.updatePrice(GdtInterstitialAdapter.this.interstitialAd.getECPM(), GdtInterstitialAdapter.this.interstitialAd.getECPMLevel());
                GdtInterstitialAdapter.this.applyExtras(GdtInterstitialAdapter.this.interstitialAd.getExtraInfo());
                GdtInterstitialAdapter.this.loadSucceeded = true;
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdLoaded();
                }
                // The media listener is attached only once an ad has been received; before that,
                // video events are not observed.
                GdtInterstitialAdapter.this.interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {

                    @Override
                    public void onVideoStart() {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (adError != null) {
                            msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode();
                        }
                        DebugLog.logInfo(null, msg);
                    }

                    @Override
                    public void onVideoInit() {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long j) {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
                    }

                    @Override
                    public void onVideoPause() {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (GdtInterstitialAdapter.this.listener != null) {
                            // Video completion is the only media event forwarded to the listener;
                            // the rest are only logged.
                            GdtInterstitialAdapter.this.listener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onVideoCached() {
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdExposed();
                }
            }

            @Override
            public void onADClicked() {
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdClicked();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Sends an empty bid id with price 0 and code 3 before clearing state, so the bid
                // result goes out even though no ad came back.
                GdtInterstitialAdapter.this.sendBidRequest("", 0, 3);
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Reset comes before the error report, so anything the report triggers sees the
                // adapter as no longer loading.
                GdtInterstitialAdapter.this.resetState();
                // The reported message joins the SDK error code and its message.
                GdtInterstitialAdapter.this.reportError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onADClosed() {
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdapter.this.listener != null) {
                    // The close is tracked before onAdClosed runs, so the tracking still happens
                    // if the close handler tears the ad down.
                    GdtInterstitialAdapter.this.listener.trackClose();
                    GdtInterstitialAdapter.this.listener.onAdClosed();
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike, so either uses the three-argument
        // constructor; any other adPositionId goes to the five-argument one with a null fourth
        // argument.
        if (TextUtils.isEmpty(this.adPositionId)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, listener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, listener, null, this.adPositionId);
        }
        // Loading is asynchronous: the outcome arrives through onADReceive or onNoAD on the
        // listener built above.
        this.interstitialAd.loadFullScreenAD();
    }

    @Override
    public void showAd(Activity activity) {
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            // Shows the ad in the Activity given here, which may differ from the one used to load
            // it.
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
    }

    // Reads nested SDK-internal fields by reflection down to the response JSON.
    public JSONObject readExtraInfo() throws Throwable {
        // The walk starts at the grandparent class of the SDK object's runtime class, steps
        // through each value's own class, and takes the last field from the holder's superclass. A
        // null anywhere along the chain ends as an exception thrown to getResponseJson's caller.
        Object delegate = ReflectUtils3.getFieldValue(this.interstitialAd, this.interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object impl = ReflectUtils3.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerImpl = ReflectUtils3.getFieldValue(impl, impl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object holder = ReflectUtils3.getFieldValue(innerImpl, innerImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtils3.getFieldValue(holder, holder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
