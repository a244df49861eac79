/*
 * Wraps the ByteDance open-ad SDK's full-screen video ad behind the bidding loader base class.
 * onStartLoad builds an AdSlot and requests an ad through getTtAdNative. The load callback stores
 * the ad and an interaction listener in fields and passes the ad's media extra info to
 * handleExtras. Only then does it signal onAdLoaded. Later, showAd reattaches both listeners to
 * the stored ad and displays it. getBidToken builds the same kind of slot, so bidding tokens and
 * loads describe one configuration.
 */
package unnamed;

import android.app.Activity;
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

public class FullScreenVideoAdapter extends BaseBiddingAdLoader {

    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    private TTFullScreenVideoAd fullScreenAd;

    public FullScreenVideoAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String codeId) {
        super(context, adBase, positionConfigItem, adListener, adState, codeId);
    }

    /**
     * Used by both onStartLoad and getBidToken. applyAdSlotConfig receives the builder after the
     * fixed size, deep-link and vertical settings, and any setting it makes is part of the built
     * slot.
     */
    public AdSlot buildAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // TextUtils.isEmpty is true for both null and "", so in either case the slot is built
        // without bid markup.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applyAdSlotConfig(builder);
        return builder
                .build();
    }

    @Override
    public boolean isReady2() {
        // Reports ready unconditionally, even when no ad has loaded yet.
        return true;
    }

    @Override
    public Object getMediaExtraInfo2() throws Throwable {
        // Any reflection or cast failure in readMediaExtraInfo propagates to the caller as the
        // declared Throwable.
        return readMediaExtraInfo();
    }

    @Override
    public String getBidToken() {
        // Builds a new slot on every call, so a change to adMarkup or codeId is reflected in the
        // next token.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    public void onStartLoad() {
        AdSlot adSlot = buildAdSlot();
        getTtAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                DebugLog.logError(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The timer is cancelled before reportError runs, so a load failure is reported
                // once, through reportError.
                cancelAdTimer();
                reportError(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                DebugLog.logInfo(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // showAd depends on this field and does nothing while it is still null.
                fullScreenAd = ad;
                handleExtras(fullScreenAd.getMediaExtraInfo());

                fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter.this));
                // Kept in a field rather than only passed to the ad, so that showAd can attach the
                // same instance again.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                        // When adState is null, an empty request id is passed to track.
                        ThreadSafeSingleton.getInstance(application).track(adState != null ? adState.getRequestId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // trackClose is called before onAdClosed, so tracking is recorded
                            // before the close handling runs.
                            listener.trackClose();
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onVideoFinish();
                        }
                        // release runs whether or not a listener is set.
                        ThreadSafeSingleton.getInstance(application).release();
                    }

                    @Override
                    public void onSkippedVideo() {
                        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                    }
                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // This fires only after the extras, download listener and interaction listener are
                // in place, so a caller that shows the ad straight from onAdLoaded already has
                // events wired.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            // This overload takes no action. Only the no-argument overload below logs the cache
            // event.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoCached() {
                DebugLog.logInfo(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {
        // If the ad has not loaded or activity is null, the call returns without effect.
        if (fullScreenAd != null && activity != null) {
            // A fresh download listener bound to this adapter replaces the one set at load time.
            fullScreenAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // The ad is shown under the GAME_GIFT_BONUS scene, with a null scene description.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    // Walks two nested fields of the SDK ad object by reflection and invokes a method returning its JSON info
    public JSONObject readMediaExtraInfo() throws Throwable {
        // Each step reads from the value the previous step returned. The cast in the final step
        // throws ClassCastException if the invoked method returns something other than a
        // JSONObject.
        Object outerValue = ReflectUtils.reflect(fullScreenAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object innerValue = ReflectUtils.reflect(outerValue)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        return (JSONObject) ReflectUtils.reflect(innerValue)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

}
