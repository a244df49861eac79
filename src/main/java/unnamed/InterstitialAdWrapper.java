/*
 * Wraps the ad SDK's UnifiedInterstitialAD as a full-screen bid ad inside the RewardVideoBidAd
 * flow. onStartLoad needs an Activity. It builds a listener that reports load, exposure, click,
 * close and video-finish events to adListener, then creates the SDK ad and starts loading. showAd,
 * the win and loss notifications and onDestroy all act on that same interstitialAd field, so they
 * do nothing until a load has created it. When the ad arrives, its real eCPM and extra info are
 * passed to the base class, and getExtraInfoJson reads a JSON object out of the SDK ad through a
 * chain of reflected fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class InterstitialAdWrapper extends RewardVideoBidAd {

    /**
     * Assigned only in onStartLoad and null until then, which is why most methods check it first;
     * getExtraInfoJson has no such check and throws NullPointerException if called before a load.
     */
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdWrapper(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdState state, String adPositionId) {
        super(context, adBase, item, listener, state, adPositionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void onStartLoad() {
        // The SDK ad is constructed with an Activity below, so without one the load fails at once:
        // it is logged, reported through onLoadFailed and setError, and in debug mode shown as a
        // toast that includes positionName.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.logInfo(logTag, msg);
            onLoadFailed();
            setError(msg);
            if (AppSdk.getAppConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The listener is built first because both constructor overloads below take it as an
        // argument.
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                //设置真实的ecpm
                updatePrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                // Set before onAdLoaded fires, so anything the callback triggers already sees the
                // load as succeeded.
                loadSucceeded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // The media listener is attached only once an ad has been received; its callbacks
                // just log, except onVideoComplete, which forwards onVideoFinish.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoStart() {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The SDK error's message and code are appended only when an error object
                        // is supplied; otherwise the base message is logged alone.
                        if (error != null) {
                            msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode();
                        }
                        DebugLog.logInfo(null, msg);
                    }

                    @Override
                    public void onVideoPageOpen() {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoInit() {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                    }
                });
            }

            @Override
            public void onVideoCached() {
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError error) {
                // A no-fill is first reported through sendBidRequest, then logged and turned into
                // a load failure whose error text combines the SDK code and message.
                sendBidRequest("", 0, 3);
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                onLoadFailed();
                setError(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's exposure event is what counts as the ad being shown for adListener.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each close reports onRewardFinish and then onAdClosed, whether or not
                // onVideoComplete fired earlier.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };
        Activity activity = getActivity();
        // An empty or null adPositionId selects the three-argument constructor; otherwise null and
        // adPositionId are passed through the longer overload.
        if (TextUtils.isEmpty(adPositionId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, adCode, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, adCode, interstitialADListener, null, adPositionId);
        }
        // Video options must be set on the new object before loadFullScreenAD starts the request.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public boolean isReadyToShow() {
        // Returns true whatever the load state; showAd still checks for null on its own.
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public Object getExtraInfo3() throws Throwable {
        return getExtraInfoJson();
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public void notifyResult(String lossExtras, int price) {
        if (interstitialAd != null) {
            // Logs the resolved ad code, adCode, lossExtras and price, then forwards price and
            // lossExtras as a loss notification.
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().resolveAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossExtras + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            interstitialAd.sendLossNotification(price, 1, lossExtras);
        }
    }

    @Override
    public void notifyReady() {
        if (interstitialAd != null) {
            // The win notification sends floorPrice, the value held by the base class, because
            // this method takes no price argument.
            interstitialAd.sendWinNotification(floorPrice);
        }
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the SDK ad is destroyed if a load ever created
        // it.
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public JSONObject getExtraInfoJson() throws Throwable {
        // Each step reads one named field from the current object. Field lookup starts on the SDK
        // class's grandparent, then uses the runtime class of each result three times, then the
        // superclass of the last one. Any failure, and a final value that is not a JSONObject,
        // propagates to the caller as a Throwable.
        Object adData = interstitialAd;
        // Walks a chain of internal SDK fields via reflection
        adData = ReflectUtils3.getFieldValue(adData, adData.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        adData = ReflectUtils3.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        adData = ReflectUtils3.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        adData = ReflectUtils3.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        adData = ReflectUtils3.getFieldValue(adData, adData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) adData;
    }

    private void applyVideoOption() {
        if (interstitialAd == null) {
            return;
        }
        // Mode 0 keeps the SDK defaults. Mode 1 mutes both autoplay and the detail page. Any other
        // value, for example 2, gives mute = false and turns sound on in both.
        if (videoMuteMode == 0) {
            return;
        }
        boolean mute = videoMuteMode == 1;
        VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(mute).setDetailPageMuted(mute).build();
        interstitialAd.setVideoOption(videoOption);
    }

}
