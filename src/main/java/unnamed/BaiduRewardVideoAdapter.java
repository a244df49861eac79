/*
 * Wraps the Baidu SDK's RewardVideoAd in the BaseAdLoader framework so that a reward video can be
 * loaded, bid on, shown and tracked. loadAd builds the SDK object with an anonymous listener, and
 * that listener forwards each SDK event to the adapter's inherited listener field. Along the way
 * it records prices and failures on the adapter. Bidding outcomes go back to the SDK in two
 * places: biddingSuccess from onAdShow and biddingFail from reportBiddingFailure. The static
 * helpers that take an adapter read the shared tag, listener, placementId and rewardVideoAd
 * fields, or call the failure and price hooks, for the callbacks. rewardVideoAd is only assigned
 * in loadAd, so loadAd must run before showAd or loadData.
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

/**
 * 百度激励视频广告加载器，继承 BaseAdLoader。
 */
public class BaiduRewardVideoAdapter extends BaseAdLoader {

    /**
     * Records the message through setLoadFailMessage, which is the same effect as
     * notifyAdLoadError. Its only caller is onVideoDownloadFailed, which calls it before
     * handleDownloadFailure, so the message is stored before the failure handling runs.
     */
    public static void notifyVideoDownloadError(BaiduRewardVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setLoadFailMessage(message);
        // elapsed-time trace; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener field as it stands. Every AdListener3 getter in this class
     * reads that same field. A null check through one getter followed by a call through another
     * therefore works on the same object, unless the field is reassigned between the two reads.
     */
    public static AdListener3 getRewardCallback(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited tag field. Every String getter here except getPlacementId returns this
     * same tag, so all log lines from the SDK listener share one tag whatever their event.
     */
    public static String getVideoDownloadTag(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by onAdShow only as the null guard before getShowCallback fires onAdShowed; both read
     * the same listener field.
     */
    public static AdListener3 getShowListener(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null guard for the skip path; onAdSkip then calls onSkippedVideo through
     * getSkippedVideoListener.
     */
    public static AdListener3 getSkipListener(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null guard in onAdLoaded; the onAdLoaded notification itself goes through getLoadCallback
     * after any price update.
     */
    public static AdListener3 getLoadListener(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Guards both outcomes of onRewardVerify: when this returns null, neither the success nor the
     * failure notification is sent.
     */
    public static AdListener3 getVerifyListener(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickTag(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getShowTag(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCompletionTag(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getClosedListener(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getSkippedVideoListener(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the SDK's failure reason with setLoadFailMessage. onAdFailed calls it before
     * handleLoadFailure so that the reason is already recorded when failure handling starts.
     */
    public static void notifyAdLoadError(BaiduRewardVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current SDK ad object, which is null until loadAd has run. onAdShow checks it
     * for null before it logs the price and reports the bidding win.
     */
    public static RewardVideoAd getRewardVideoAd(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = adapter.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Calls the adapter's no-argument handleLoadFailure. A video download failure is therefore
     * handled exactly like an SDK load failure.
     */
    public static void handleDownloadFailure(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSkipTag(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * This static overload takes the adapter as its argument. Inside it,
     * adapter.handleLoadFailure() resolves to the inherited no-argument method, not back to this
     * one, so there is no recursion.
     */
    public static void handleLoadFailure(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRewardTag(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Read twice in onRewardVerify: once for the instanceof RewardAdListener test and once for the
     * cast. Both reads return the same field.
     */
    public static AdListener3 getFailureListener(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getFailTag(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVerifyTag(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards the price to updateEcpm. The parameter is a boxed Double, so the primitive double
     * that onAdLoaded computes is autoboxed on the way in.
     */
    public static void reportBidPrice(BaiduRewardVideoAdapter adapter, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.updateEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getDismissCallback(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickListener(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getDownloadSuccessTag(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getLoadCallback(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLoadedTag(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Guard for playCompletion; getCompletionListener then delivers onVideoFinish through the same
     * field.
     */
    public static AdListener3 getCompletionCheck(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getShowCallback(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getDismissCheck(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null guard for clicks; onAdClick then calls onAdClicked through getClickListener.
     */
    public static AdListener3 getClickCheck(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited placementId field, which goes into the show-time log line next to the
     * source name and ECPM level.
     */
    public static String getPlacementId(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = adapter.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Tag for the close log line. Like every tag getter, it returns the shared tag field.
     */
    public static String getCloseTag(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getCompletionListener(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowLogTag(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Null until loadAd assigns it, and replaced with a new SDK object on each loadAd call.
     * showAd, loadData and the listener callbacks always see the latest instance.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes all arguments straight to BaseAdLoader; no SDK object is created until loadAd.
     */
    public BaiduRewardVideoAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfig,
                                   AdListener3 listener, AdState adState, String placementId) {
        super(context, adBase, positionConfig, listener, adState, placementId);
    }

    @Override
    public boolean isBiddingSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The callbacks reach adapter state through the static getters with
        // BaiduRewardVideoAdapter.this, so every event reads the adapter's current fields at the
        // moment it fires.
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.logInfo(getClickTag(BaiduRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener is checked and then invoked, so a null listener turns the click
                // into a log line only.
                if (getClickCheck(BaiduRewardVideoAdapter.this) != null) {
                    getClickListener(BaiduRewardVideoAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.logInfo(getCloseTag(BaiduRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // playScale is not used. Two notifications go out on close, onRewardClosed and
                // then onAdClosed, and both are skipped together when the listener is null.
                if (getDismissCheck(BaiduRewardVideoAdapter.this) != null) {
                    getDismissCallback(BaiduRewardVideoAdapter.this).onRewardClosed();
                    getClosedListener(BaiduRewardVideoAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long currentTimeMillis = System.currentTimeMillis();
                // The order is log, record reason, run failure handler. The reason string is
                // appended to the log message and also stored through notifyAdLoadError.
                DebugLog.logError(getFailTag(BaiduRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                BaiduRewardVideoAdapter.notifyAdLoadError(BaiduRewardVideoAdapter.this, reason);
                handleLoadFailure(BaiduRewardVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.logInfo(getLoadedTag(BaiduRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is computed and stored only when isReadyState is true, and it is
                // stored before the listener hears onAdLoaded. A listener reacting to the load
                // therefore sees the updated ECPM. Outside the ready state, onAdLoaded is still
                // delivered, but no price is recorded.
                if (isReadyState()) {
                    double price = parsePrice(getRewardVideoAd(BaiduRewardVideoAdapter.this).getECPMLevel());
                    reportBidPrice(BaiduRewardVideoAdapter.this, price);
                }
                if (getLoadListener(BaiduRewardVideoAdapter.this) != null) {
                    getLoadCallback(BaiduRewardVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.logInfo(getShowTag(BaiduRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener is told the ad showed first. Then, if the SDK object exists, the
                // source name, placement and ECPM level are logged. The win is reported back to
                // the SDK with biddingSuccess, using the ad's own ECPM level as the price.
                if (getShowListener(BaiduRewardVideoAdapter.this) != null) {
                    getShowCallback(BaiduRewardVideoAdapter.this).onAdShowed();
                }
                if (getRewardVideoAd(BaiduRewardVideoAdapter.this) != null) {
                    DebugLog.logDebugChunked(
                            getShowLogTag(BaiduRewardVideoAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduRewardVideoAdapter.this) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(BaiduRewardVideoAdapter.this).getECPMLevel()
                    );
                    getRewardVideoAd(BaiduRewardVideoAdapter.this).biddingSuccess(getRewardVideoAd(BaiduRewardVideoAdapter.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.logInfo(getSkipTag(BaiduRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // playScale is ignored; only the skip itself is forwarded.
                if (getSkipListener(BaiduRewardVideoAdapter.this) != null) {
                    getSkippedVideoListener(BaiduRewardVideoAdapter.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long currentTimeMillis = System.currentTimeMillis();
                // When the outer null check passes, true leads to onRewardVerified. False only
                // produces onRewardVerifyFailed, with code -500, when the listener is a
                // RewardAdListener. Any other listener type gets nothing on a failed verification.
                DebugLog.logInfo(getVerifyTag(BaiduRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                if (getVerifyListener(BaiduRewardVideoAdapter.this) != null) {
                    if (rewardVerify) {
                        DebugLog.logInfo(getRewardTag(BaiduRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        getRewardCallback(BaiduRewardVideoAdapter.this).onRewardVerified();
                    } else if (getFailureListener(BaiduRewardVideoAdapter.this) instanceof RewardAdListener) {
                        ((RewardAdListener) getFailureListener(BaiduRewardVideoAdapter.this))
                                .onRewardVerifyFailed(new AdError3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logged as an error, and a message is recorded before handleDownloadFailure runs.
                // This mirrors the onAdFailed path, so a video download failure reaches the
                // framework as a load failure.
                DebugLog.logError(getVideoDownloadTag(BaiduRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyVideoDownloadError(BaiduRewardVideoAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                handleDownloadFailure(BaiduRewardVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logged. Callers learn of a successful load from onAdLoaded, not from this
                // event.
                DebugLog.logInfo(getDownloadSuccessTag(BaiduRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                // Completion of playback goes to onVideoFinish only when the listener is non-null;
                // reward delivery is handled separately in onRewardVerify.
                DebugLog.logInfo(getCompletionTag(BaiduRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionCheck(BaiduRewardVideoAdapter.this) != null) {
                    getCompletionListener(BaiduRewardVideoAdapter.this).onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

        // The app sid, download confirmation policy, user id, extra info and request parameters
        // are all set on the new object before load(), so the request that load() starts is made
        // with these settings.
        rewardVideoAd.setAppSid(AppSdk.getAppConfig().resolveAdPosition());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getCustomData());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity argument is not used; the SDK shows the ad on its own. If loadAd has never
        // run, rewardVideoAd is null and this throws a NullPointerException.
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reaches two levels into the SDK object by reflection: first a field of rewardVideoAd,
        // then a field of the object held there, and returns that value. Both field names come
        // from StringDecoder. Any reflection failure propagates to the caller, which the throws
        // Throwable clause allows.
        Object data = ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
        ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public void reportBiddingFailure(AdLoader topWinAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs the base class's failure reporting first. The SDK is only told about the loss when
        // an ad object exists, so calling this before loadAd only does the base class part.
        super.reportBiddingFailure(topWinAdLoader);
        if (rewardVideoAd != null) {
            // describePriceStatus gives the price text sent as the winning ECPM, and buildStatsMap
            // builds the reason map from the winning loader. Both values are logged before being
            // passed to biddingFail.
            String winECPM = describePriceStatus();
            HashMap reasonMap = buildStatsMap(topWinAdLoader);
            DebugLog.logDebugChunked(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + winECPM +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + reasonMap.toString()
            );
            rewardVideoAd.biddingFail(winECPM, reasonMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
