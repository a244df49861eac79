/*
 * Loads and shows a full-screen video ad through the ad SDK on behalf of a bidding ad loader, and
 * forwards the ad's events to the shared AdListener3. getBidToken and onStartLoad both build their
 * request with buildAdSlot7, so a bid token and the later load describe the same slot, and the
 * load also carries adMarkup when one is set. A successful load stores the ad in fullScreenAd,
 * hands its media extra info to handleExtras, and creates the interaction listener before it
 * reports onAdLoaded. showAd, getAdInfo and readMediaJson all read fullScreenAd, so they are only
 * useful after onFullScreenVideoAdLoad has run. The many static accessors give the anonymous SDK
 * callbacks access to fields of the enclosing adapter.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Reports REWARD_VIDEO as its source type but drives the SDK's full-screen video API. The reward
 * signal onRewardFinish is raised from the close callback, not from a separate reward event.
 */
public class RewardVideoAdAdapter extends BaseBiddingAdLoader {

    /**
     * Stays null until onFullScreenVideoAdLoad stores the loaded ad. Each later successful load
     * replaces it, and showAd and readMediaJson read whichever ad was stored last.
     */
    private TTFullScreenVideoAd fullScreenAd;

    /**
     * Built anew on every successful load, attached to the ad right away, and attached again in
     * showAd so that the ad being shown always carries this adapter's callbacks.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Keeps no state of its own; every constructor argument goes to the base loader, which owns
     * codeId, adMarkup, listener, adState, tag, positionId and application.
     */
    public RewardVideoAdAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item, AdListener3 adListener, AdState adState, String extra) {
        super(context, adBase, item, adListener, adState, extra);
    }

    /**
     * Builds the request for both bidding and loading from codeId with a fixed 500x500 express
     * size, deep links enabled and orientation 1. When adMarkup is null or empty, withBid is
     * skipped and the slot is a plain request. When it is non-empty, the won bid's markup travels
     * with the slot. applyAdSlotConfig runs before build() because only the builder accepts
     * further settings.
     */
    private AdSlot buildAdSlot7() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder2 = new AdSlot.Builder()
                .setCodeId(codeId).setExpressViewAcceptedSize(500.0F, 500.0F).setSupportDeepLink(true).setOrientation(1);
        if (!TextUtils.isEmpty(adMarkup)) {
            builder2.withBid(adMarkup);
        }

        applyAdSlotConfig(builder2);
        AdSlot result = builder2.build();

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge that lets the anonymous load listener cancel the base class's ad timer;
     * onError calls it before it reports the failure.
     */
    public static void stopAdTimer(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdAdapter.cancelAdTimer();

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like most of the accessors below, it returns the base listener field as it is when called.
     * Callbacks null-check through one accessor and call through another, so both calls read the
     * same field.
     */
    public static AdListener3 getAdCallback(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdAdapter.listener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns positionId, not tag, even though callers use it as a log argument; getAdTag and
     * getAdTagAlt return the same value.
     */
    public static String getLogTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdAdapter.positionId;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same listener as getAdCallback; onAdClose checks with getAdCallbackOnClose and
     * then calls through this one and getCloseListener.
     */
    public static AdListener3 getCloseCallback(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdAdapter.listener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the listener stored by setInteractionListener; onFullScreenVideoAdLoad passes it
     * straight to the ad after storing it.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener result = rewardVideoAdAdapter.interactionListener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Casts the base application field to Application, so it throws ClassCastException if that
     * field holds any other kind of Context. onAdShow uses it to reach AdPlayRecorder.
     */
    public static Application getApplication(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        Application result = (Application) rewardVideoAdAdapter.application;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same cast and same field as getApplication; onVideoComplete uses this one to reach
     * AdPlayRecorder.
     */
    public static Application getAppContext(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        Application result = (Application) rewardVideoAdAdapter.application;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the base tag field, which the callbacks use as the first argument of their DebugLog
     * calls.
     */
    public static String getSlotName(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdAdapter.tag;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getLoadCallback(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdAdapter.listener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAdTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdAdapter.positionId;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns codeId, the same value buildAdSlot7 puts into the slot, so load and show logs can be
     * matched to the request.
     */
    public static String getCodeId(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdAdapter.codeId;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getAdCallbackOnClose(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdAdapter.listener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotNameTwo(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdAdapter.tag;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the listener and returns the same argument, so the call can be used like an
     * assignment expression; onFullScreenVideoAdLoad ignores the return value.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(RewardVideoAdAdapter rewardVideoAdAdapter,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdAdapter.interactionListener = fullScreenVideoAdInteractionListener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Forwards the message to the base notifyLoadFailed; onError passes the SDK error code and
     * message joined into one string.
     */
    public static void reportError(RewardVideoAdAdapter rewardVideoAdAdapter, String message) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdAdapter.notifyLoadFailed(message);

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSkipTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdAdapter.tag;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAdTagAlt(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdAdapter.positionId;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getCloseListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdAdapter.listener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the loaded ad and returns it unchanged. It must run before any getFullScreenAd call
     * in the load callback, because those calls dereference the result.
     */
    public static TTFullScreenVideoAd setFullScreenAd(RewardVideoAdAdapter rewardVideoAdAdapter, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdAdapter.fullScreenAd = tTFullScreenVideoAd;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTFullScreenVideoAd;
    }

    public static AdListener3 getShowCallback(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdAdapter.listener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCachedTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdAdapter.tag;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCodeIdAlt(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdAdapter.codeId;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCompleteTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdAdapter.tag;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getClickCallback(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdAdapter.listener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLoadTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdAdapter.tag;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getClickTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdAdapter.tag;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getSkipCallback(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdAdapter.listener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adState; onAdShow uses getExtraHolder for the null check and this accessor for
     * getRequestId, and both read the same field.
     */
    public static AdState getExtraSource(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdState result = rewardVideoAdAdapter.adState;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCodeIdTwo(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdAdapter.codeId;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored ad, which is null before the first successful load; the load callback
     * dereferences it only after setFullScreenAd has run.
     */
    public static TTFullScreenVideoAd getFullScreenAd(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd result = rewardVideoAdAdapter.fullScreenAd;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getClickCallbackAlt(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdAdapter.listener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getSkipCallbackAlt(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdAdapter.listener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getCompleteCallback(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdAdapter.listener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdState getExtraHolder(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdState result = rewardVideoAdAdapter.adState;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCloseTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdAdapter.tag;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getLoadedCallback(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdAdapter.listener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getCompleteListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdAdapter.listener;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true unconditionally, declaring this loader a bidding participant whose token comes
     * from getBidToken.
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Delegates to readMediaJson, so any reflection failure there propagates out of this method as
     * a Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObjectResult = readMediaJson();

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObjectResult;
    }

    /**
     * Asks the SDK's ad manager for a bidding token for a freshly built slot, passing true and 8
     * as given. Because buildAdSlot7 runs again on each call, a non-empty adMarkup present at that
     * moment is also attached to this slot.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 8);

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onStartLoad() {

        long startTime = System.currentTimeMillis();
        AdSlot slot = buildAdSlot7();
        // getTtAdNative comes from the base class. Every result of the load arrives through this
        // anonymous listener, which reaches the adapter's fields through the static accessors.
        getTtAdNative().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long callTime = System.currentTimeMillis();
                DebugLog.logError(getSlotName(RewardVideoAdAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTag(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdTwo(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                stopAdTimer(RewardVideoAdAdapter.this);
                reportError(RewardVideoAdAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long timeCost = System.currentTimeMillis() - callTime;
                if (timeCost > 1716174042314L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long callTime = System.currentTimeMillis();
                DebugLog.logInfo(getLoadTag(RewardVideoAdAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTagAlt(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdAlt(RewardVideoAdAdapter.this));
                setFullScreenAd(RewardVideoAdAdapter.this, ad);
                RewardVideoAdAdapter adapter = RewardVideoAdAdapter.this;
                // handleExtras belongs to the base class; it receives the map the SDK attaches to
                // this ad, read from the ad just stored.
                adapter.handleExtras(getFullScreenAd(adapter).getMediaExtraInfo());
                // A fresh AdDownloadListener bound to this adapter; showAd sets another fresh one
                // on the same ad before showing.
                getFullScreenAd(RewardVideoAdAdapter.this).setDownloadListener(new AdDownloadListener(RewardVideoAdAdapter.this));
                setInteractionListener(RewardVideoAdAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long callTime = System.currentTimeMillis();
                        DebugLog.logInfo(getCloseTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (getAdCallbackOnClose(RewardVideoAdAdapter.this) != null) {
                            getCloseCallback(RewardVideoAdAdapter.this).onRewardFinish();
                            getCloseListener(RewardVideoAdAdapter.this).onAdClosed();
                        }
                        long timeCost = System.currentTimeMillis() - callTime;
                        if (timeCost > 1716174042314L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long callTime = System.currentTimeMillis();
                        DebugLog.logInfo(getSlotNameTwo(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getLogTag(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(RewardVideoAdAdapter.this));

                        if (getAdCallback(RewardVideoAdAdapter.this) != null) {
                            getShowCallback(RewardVideoAdAdapter.this).onAdShowed();
                        }

                        AdPlayRecorder.getInstance(getApplication(RewardVideoAdAdapter.this)).recordShow(getExtraHolder(RewardVideoAdAdapter.this) != null ? getExtraSource(RewardVideoAdAdapter.this).getRequestId() : "");
                        long timeCost = System.currentTimeMillis() - callTime;
                        if (timeCost > 1716174042314L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long callTime = System.currentTimeMillis();

                        DebugLog.logInfo(getClickTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCallback(RewardVideoAdAdapter.this) != null) {
                            getClickCallbackAlt(RewardVideoAdAdapter.this).onAdClicked();
                        }
                        long timeCost = System.currentTimeMillis() - callTime;
                        if (timeCost > 1716174042314L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long callTime = System.currentTimeMillis();
                        DebugLog.logInfo(getSkipTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (getSkipCallback(RewardVideoAdAdapter.this) != null) {
                            getSkipCallbackAlt(RewardVideoAdAdapter.this).onSkippedVideo();
                        }
                        long timeCost = System.currentTimeMillis() - callTime;
                        if (timeCost > 1716174042314L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long callTime = System.currentTimeMillis();
                        DebugLog.logInfo(getCompleteTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (getCompleteCallback(RewardVideoAdAdapter.this) != null) {
                            getCompleteListener(RewardVideoAdAdapter.this).onVideoFinish();
                        }

                        AdPlayRecorder.getInstance(getAppContext(RewardVideoAdAdapter.this)).recordVideoComplete();
                        long timeCost = System.currentTimeMillis() - callTime;
                        if (timeCost > 1716174042314L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the listener created just above; setInteractionListener has already
                // stored it, so getInteractionListener returns that same instance.
                getFullScreenAd(RewardVideoAdAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(RewardVideoAdAdapter.this));
                // onAdLoaded comes last, after the ad, its extras and both listeners are in place,
                // so a listener that reacts here sees a fully wired adapter.
                if (getLoadedCallback(RewardVideoAdAdapter.this) != null) {
                    getLoadCallback(RewardVideoAdAdapter.this).onAdLoaded();
                }
                long timeCost = System.currentTimeMillis() - callTime;
                if (timeCost > 1716174042314L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long callTime = System.currentTimeMillis();
                DebugLog.logInfo(getCachedTag(RewardVideoAdAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeCost = System.currentTimeMillis() - callTime;
                if (timeCost > 1716174042314L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd2) {
                long callTime = System.currentTimeMillis();
                long timeCost = System.currentTimeMillis() - callTime;
                if (timeCost > 1716174042314L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.REWARD_VIDEO;

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the loaded ad's media JSON through two internal SDK fields and an accessor method
    public JSONObject readMediaJson() throws Throwable {
        long startTime = System.currentTimeMillis();

        // Wraps fullScreenAd, reads one field, reads a second field from that value, calls a
        // no-argument method on the result, and casts what comes back to JSONObject. The member
        // names resolved here must match the SDK's internal members. A missing member or a result
        // of another type throws out of this method to getAdInfo's caller.
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174042315L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
