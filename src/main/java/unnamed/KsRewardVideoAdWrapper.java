/*
 * Wraps the Kuaishou SDK's rewarded-video ad as a KsBiddingAdLoader: onStartLoad waits for SDK
 * readiness and then calls requestAd, whose callback keeps the first returned ad and reports load
 * success or failure to the shared listener. showAd attaches an interaction listener, registers
 * this wrapper's key and tags with ActivityAdWrapper, and starts playback. Playback callbacks copy
 * click and rule state from ActivityAdWrapper into the report data before forwarding events to the
 * listener. mRewardVideoAd is the state shared across calls: it is set by the load callback and
 * later read by showAd and getAdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 激励视频
 */
public class KsRewardVideoAdWrapper extends KsBiddingAdLoader {
    /**
     * Stays null until a load callback delivers a non-null first ad. showAd does nothing while it
     * is null, and getAdInfo dereferences it without a check, so getAdInfo needs a successful load
     * first.
     */
    private KsRewardVideoAd mRewardVideoAd;
    /**
     * Key registered with ActivityAdWrapper in showAd and cleared when playback starts or fails.
     */
    private String mAdKey;
    /**
     * Tag list registered alongside mAdKey in showAd; it holds a single decoded entry.
     */
    private ArrayList<String> mTags;

    public KsRewardVideoAdWrapper(
            Context context,
            AdBase adBase,
            PositionConfigBean.PositionConfigItem config,
            AdListener3 listener,
            AdState state,
            String adKey
    ) {
        super(context, adBase, config, listener, state, adKey);
        // Joins a decoded prefix, the position type and this object's hashCode, so two wrappers
        // for the same position type usually get different keys.
        this.mAdKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + hashCode();
        this.mTags = new ArrayList<>();
        this.mTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts an asynchronous load for the scene from buildScene(); the outcome arrives only
     * through the listener below. onStartLoad calls this once the SDK is ready.
     */
    public void requestAd() {
        long startTime_1716174043040 = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime_1716174043041 = System.currentTimeMillis();
                DebugLog.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Cancels the ad timer before reporting, then passes code and message joined by a
                // decoded string into notifyLoadFailed.
                cancelAdTimer();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043041;if (executionTime_1716174043041 > 1716174043040L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> result) {
                long startTime_1716174043042 = System.currentTimeMillis();
                DebugLog.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all count as failure. Only
                // index 0 is used: with three ads returned, the other two are dropped.
                if (result != null && result.size() > 0 && result.get(0) != null) {
                    mRewardVideoAd = result.get(0);
                    // Applies the ad's media extra info before the listener hears of the load, so
                    // that info is already in place when onAdLoaded runs.
                    applyExtras(mRewardVideoAd.getMediaExtraInfo());
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    // Empty results take the same path as onError: cancel the timer, then report a
                    // load failure.
                    cancelAdTimer();
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long executionTime_1716174043042 = System.currentTimeMillis() - startTime_1716174043042;if (executionTime_1716174043042 > 1716174043040L) System.out.println(executionTime_1716174043042 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> result) {
                long startTime_1716174043043 = System.currentTimeMillis();
                long executionTime_1716174043043 = System.currentTimeMillis() - startTime_1716174043043;if (executionTime_1716174043043 > 1716174043040L) System.out.println(executionTime_1716174043043 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043040;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isAdLoadable() {
        long startTime_1716174043044 = System.currentTimeMillis();
        long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043044;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime_1716174043045 = System.currentTimeMillis();
        Field infoField = mRewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is not public; without it, get() throws IllegalAccessException.
        infoField.setAccessible(true);
        AdInfo info = (AdInfo) infoField.get(mRewardVideoAd);
        long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043045;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return info;
    }

    @Override
    public void onStartLoad() {
        long startTime_1716174043046 = System.currentTimeMillis();
        runWhenSdkReady(() -> requestAd());
        long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043046;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isReady() {
        long startTime_1716174043047 = System.currentTimeMillis();
        long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043047;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime_1716174043048 = System.currentTimeMillis();
        // Returns silently with no listener callback when there is no ad, the SDK reports it
        // disabled, or no activity is given.
        if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable() || activity == null) {
            return;
        }
        // Set before showRewardVideoAd so that callbacks fired during playback reach these
        // handlers.
        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long startTime_1716174043049 = System.currentTimeMillis();
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // Copies the click flag from ActivityAdWrapper into the report data before the
                    // listener hears of the click.
                    getReportData().setClicked(ActivityAdWrapper.getInstance().isClickDetected());
                    listener.onAdClicked();
                }
                long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043049;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onPageDismiss() {
                long startTime_1716174043050 = System.currentTimeMillis();
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    getReportData().setClicked(ActivityAdWrapper.getInstance().isClickDetected());
                    // trackClose runs before onAdClosed, so the close is tracked before listeners
                    // react to the dismissal.
                    listener.trackClose();
                    listener.onAdClosed();
                }
                long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043050;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardVerify() {
                long startTime_1716174043051 = System.currentTimeMillis();
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onRewardVerified();
                }
                long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043051;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoPlayStart() {
                long startTime_1716174043052 = System.currentTimeMillis();
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // clearRule removes the key registered in showAd; its boolean result goes into the
                // report data. The result of recordOnce for this position label goes in as well.
                boolean addRule = ActivityAdWrapper.getInstance().clearRule(mAdKey);
                getReportData().setListBool(addRule);
                boolean always = ActivityAdWrapper.getInstance().recordOnce(StringDecoder.decode(new byte[]{}, new byte[]{}), getReportData().getPositionLabel());
                getReportData().setPinned(always);
                if (listener != null) {
                    listener.onVideoStart();
                }
                long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043052;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoPlayEnd() {
                long startTime_1716174043053 = System.currentTimeMillis();
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onVideoPlayEnd();
                }
                long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043053;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                long startTime_1716174043054 = System.currentTimeMillis();
                // Clears the rule here too, so the key registered in showAd is removed even when
                // playback never reaches onVideoPlayStart.
                ActivityAdWrapper.getInstance().clearRule(mAdKey);
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                // Records the failure as code and extra joined together, then passes the code
                // separately, with the extra behind a decoded prefix, to notifyPlayError.
                recordFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                notifyPlayError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043054;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                long startTime_1716174043055 = System.currentTimeMillis();
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A skip is forwarded only as onSkippedVideo; no reward or close callback is sent
                // from here.
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043055;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentRewardCount) {
                long startTime_1716174043056 = System.currentTimeMillis();
                long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043056;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                long startTime_1716174043057 = System.currentTimeMillis();
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType);
                // Only reward type 1 becomes an AdEvent2, and only for a listener that is an
                // AdErrorListener. Any other type, for example 2, is just logged as a warning.
                if (rewardType == 1) {
                    if (listener != null && listener instanceof AdErrorListener) {
                        ((AdErrorListener) listener).onEvent(new AdEvent2());
                    }
                } else {
                    DebugLog.logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043057;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Builds the play config with showLandscape(false), then adjusts sound below.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        // 0 keeps the SDK's default sound setting; 1 mutes, any other value enables sound
        if (soundMode != 0) {
            videoPlayConfig.setVideoSoundEnable(soundMode != 1);
        }
        // Registers key and tags just before playback starts, so that the clearRule calls in the
        // start and error callbacks find them.
        ActivityAdWrapper.getInstance().putActivityRule(mAdKey, mTags);
        mRewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043048;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Listeners that are AdErrorListeners get an AdError3 carrying code and extra. Other listeners
     * get onAdFailed with no details, and a null listener gets nothing.
     */
    public void notifyPlayError(int code, String extra) {
        long startTime_1716174043058 = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdErrorListener) {
                ((AdErrorListener) listener).onError(new AdError3(code, extra));
            } else {
                listener.onAdFailed();
            }
        }
        long executionTime_1716174043041 = System.currentTimeMillis() - startTime_1716174043058;if (executionTime_1716174043041 > 1716174043041L) System.out.println(executionTime_1716174043041 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
