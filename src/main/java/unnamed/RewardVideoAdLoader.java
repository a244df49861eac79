/*
 * Loads and shows a Baidu rewarded video ad for one ad position, passing the SDK's callbacks on to
 * the listener inherited from BaseAdLoader. loadAd builds the RewardVideoAd with its callbacks,
 * applies the app id, user id, extra info and request parameters, then starts the request. The
 * loader tells its listener the ad is loaded only after the video download succeeds, and at that
 * point it may record the parsed eCPM. Request and download failures both store a message and then
 * call handleLoadFailure. showAd and loadData both use rewardVideoAd, so loadAd must run before
 * either of them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoAdLoader extends BaseAdLoader {

    /**
     * Null until loadAd runs; after that it is read by the callbacks, showAd, loadData and the
     * bidding report.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 listener, AdState state, String adId) {
        super(context, adBase, positionConfig, listener, state, adId);
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void loadAd() {
        rewardVideoAd = new RewardVideoAd(appContext, adCode, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                DebugLog.logInfo(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // The SDK ad may still be null if this callback fires during construction, before
                // the assignment finishes; the check skips bidding then.
                if (rewardVideoAd != null) {
                    DebugLog.logDebugChunked(adId,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().resolveAdCode()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    rewardVideoAd.getECPMLevel());
                    // Reports the bidding win at the ad's own eCPM level when the ad is shown, not
                    // when it is loaded.
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                DebugLog.logInfo(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdSkip(float v) {
                DebugLog.logInfo(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onAdFailed(String s) {
                DebugLog.logError(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The SDK message is stored before handleLoadFailure so the failure handling can
                // read it.
                setLoadFailMessage(s);
                handleLoadFailure();
            }

            @Override
            public void onAdLoaded() {
                // Only logs here; the listener waits for onVideoDownloadSuccess, when the video
                // can actually play.
                DebugLog.logInfo(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClose(float v) {
                DebugLog.logInfo(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
            }

            @Override
            public void playCompletion() {
                DebugLog.logInfo(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdCompleted();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                DebugLog.logInfo(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is recorded only in the ready state; in any other state it keeps
                // whatever value it had.
                if (isReadyState()) {
                    double ecpm = parsePrice(rewardVideoAd.getECPMLevel());
                    setEcpm(ecpm);
                }
                // The listener hears of the load whether or not a price was recorded.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                DebugLog.logError(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The download failure gives no SDK message, so a fixed decoded text is stored
                // instead.
                setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                handleLoadFailure();
            }
        }, false);
        rewardVideoAd.setAppSid(AppSdk.getAppConfig().resolveAdPosition());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getCustomData());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // load comes last so every setting above applies to this request.
        rewardVideoAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        // The activity is not used; this throws NullPointerException if loadAd has not run.
        rewardVideoAd.show();
    }

    // Reads the SDK's inner ad object through two reflected fields
    @Override
    public Object loadData() throws Throwable {
        // If either field lookup fails, the reflection error propagates out, which the throws
        // clause allows.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFailure(AdLoader winnerAd) {
        // The base bookkeeping always runs; the SDK is told of the loss only if an ad was created.
        super.reportBiddingFailure(winnerAd);
        if (rewardVideoAd != null) {
            String ecpmLevel = describePriceStatus();
            // Stats about the winning loader go to the SDK along with this loader's price status.
            HashMap<String, Object> adDataInfo = buildStatsMap(winnerAd);
            DebugLog.logDebugChunked(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().resolveAdCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLevel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDataInfo.toString());
            rewardVideoAd.biddingFail(ecpmLevel, adDataInfo);
        }
    }
}
