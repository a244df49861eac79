/*
 * Loads a full-screen video ad through the KsAdSDK load manager, keeps the first returned ad, and
 * later plays it in a given Activity. onStartLoad hands requestFullScreenAd to runTask, and the
 * SDK callback then either stores the ad, applies its extra info and eCPM and calls onAdLoaded, or
 * cancels the ad timer and records an error. showAd works only after a successful load, because it
 * acts only when the stored ad is non-null and enabled. Every log-tag getter returns logTag and
 * every listener getter returns adListener, so all events reach one AdListener3.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手 全屏广告
 */
public class KsFullScreenVideoAdapter extends KsBiddingAdLoader {

    /**
     * Holds the ad from the last successful load callback; it stays null until then, and showAd
     * and getAdInfo read it.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes all arguments to the parent loader, which provides logTag, adListener, runTask, the
     * ad timer and the error and eCPM recorders used here.
     */
    public KsFullScreenVideoAdapter(Context context, AdBase mAdItem, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener, AdState adState, String logTag) {
        super(context, mAdItem, configItem, listener, adState, logTag);
    }

    @Override
    public void onStartLoad() {
        // Runs the SDK request through the parent's runTask rather than directly on the calling
        // thread.
        runTask(() -> requestFullScreenAd());
    }

    private void requestFullScreenAd() {
        // The scene comes from the parent's buildScene; only the error and load callbacks of the
        // anonymous listener act, and onFullScreenVideoResult is left empty.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                DebugLog.logError(getLoadLogTag(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + msg);
                // Cancels the ad timer before recording the error, so the load ends with an error
                // and not with a timeout.
                releaseResources();
                // The recorded message is the SDK error code and message joined by a separator
                // string.
                logLoadError(code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> ksLoadFullScreenVideoAds) {
                DebugLog.logError(getLoadLogTag(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all count as "no ad". These
                // cases stop the timer and record an error without calling onAdLoaded.
                if (ksLoadFullScreenVideoAds == null || ksLoadFullScreenVideoAds.size() <= 0 || ksLoadFullScreenVideoAds.get(0) == null) {
                    destroyAdLoader();
                    logNoAdResult(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is used; any others in the list are ignored.
                KsFullScreenVideoAd ksFullScreenVideoAd = ksLoadFullScreenVideoAds.get(0);

                setFullScreenVideoAd(ksFullScreenVideoAd);

                //视频广告信息
                applyExtras(getFullScreenVideoAdInstance().getMediaExtraInfo());

                // The SDK eCPM is an int and is divided by 100 before it is stored. For example,
                // 250 becomes 2.5. A value of zero or less leaves the eCPM unchanged.
                int returnEcpm = getFullScreenVideoAdInstance().getECPM();
                if (returnEcpm > 0) {
                    setEcpm(returnEcpm / 100d);
                }

                // onAdLoaded is called only after the ad, its extra info and its eCPM are set, so
                // the listener sees a fully prepared ad.
                if (getLoadListener() != null) {
                    getLoadCallback().onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> ksLoadFullScreenVideoAds) {

            }
        });

    }

    /**
     * 设置广告实例到显示的控制类
     */
    private void setFullScreenVideoAd(KsFullScreenVideoAd fullScreenVideoAd) {
        this.fullScreenVideoAd = fullScreenVideoAd;
    }

    private KsFullScreenVideoAd getFullScreenVideoAdInstance() {
        return this.fullScreenVideoAd;
    }

    @Override
    public boolean isReady() {
        // 广告物料是否准备好
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if no ad has loaded, if the SDK reports the ad as not enabled, or if the
        // activity is null.
        if (getFullScreenVideoAdInstance() != null && getFullScreenVideoAdInstance().isAdEnable()) {
            if (activity != null) {
                // The listener is attached just before playback. It logs each event and forwards
                // it to adListener when adListener is non-null.
                getFullScreenVideoAdInstance().setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        DebugLog.logInfo(getAdClickLogTag(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (getClickListener() != null) {
                            getClickHandler().onAdClicked();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        DebugLog.logInfo(getCloseLogTag(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        // On dismiss, trackClose runs before onAdClosed, both on the same
                        // adListener.
                        if (getCloseListener() != null) {
                            getCloseCallback().trackClose();
                            getCloseHandler().onAdClosed();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        DebugLog.logInfo(getSkipLogTag(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (getClickListener() != null) {
                            getSkipCallback().onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        DebugLog.logInfo(getEndLogTag(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (getStateListener() != null) {
                            getPageListener().onVideoPlayEnd();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        DebugLog.logInfo(getErrorLogTag(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + extra);
                    }

                    @Override
                    public void onVideoPlayStart() {
                        DebugLog.logInfo(getStartLogTag(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (getStateListener() != null) {
                            getPlayListener().onVideoStart();
                        }
                    }
                });

                //声音
                KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                        .showLandscape(false)
                        .build();
                //0：未设置，使用对方默认；1：静音
                if (videoSoundMode != 0) {
                    config.setVideoSoundEnable(!(videoSoundMode == 1));
                }


                // Plays in portrait, because showLandscape(false) is set on the config built
                // above.
                getFullScreenVideoAdInstance().showFullScreenVideoAd(activity, config);
            }
        }
    }

    private String getLoadLogTag() {
        return this.logTag;
    }

    private String getEndLogTag() {
        return this.logTag;
    }

    private String getErrorLogTag() {
        return this.logTag;
    }

    private String getStartLogTag() {
        return this.logTag;
    }

    private String getAdClickLogTag() {
        return this.logTag;
    }

    private String getSkipLogTag() {
        return this.logTag;
    }

    private String getCloseLogTag() {
        return this.logTag;
    }

    /**
     * Both the no-ad path and the error path end here, and this only cancels the parent's ad
     * timer.
     */
    private void destroyAdLoader() {
        releaseResources();
    }

    private void releaseResources() {
        cancelAdTimer();
    }

    private void logNoAdResult(String msg) {
        recordError(msg);
    }

    /**
     * Public entry point that forwards the already scaled eCPM to the parent's applyEcpm.
     */
    public void setEcpm(double ecpm) {
        applyEcpm(ecpm);
    }

    private void logLoadError(String msg) {
        recordError(msg);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a declared field of the stored ad's runtime class by reflection and casts it to
        // AdInfo. A load must have succeeded first, since fullScreenVideoAd is dereferenced
        // directly.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); //反射拿到字段
        field.setAccessible(true);//设置访问权限
        return (AdInfo) field.get(fullScreenVideoAd);
    }

    /**
     * Each listener getter below returns the same adListener field, so a null check through one
     * getter covers a call through another.
     */
    private AdListener3 getLoadListener() {
        return this.adListener;
    }

    private AdListener3 getLoadCallback() {
        return getLoadListener();
    }

    private AdListener3 getClickListener() {
        return this.adListener;
    }

    private AdListener3 getClickHandler() {
        return getClickListener();
    }

    private AdListener3 getCloseListener() {
        return this.adListener;
    }

    private AdListener3 getCloseCallback() {
        return getCloseListener();
    }

    private AdListener3 getCloseHandler() {
        return getCloseListener();
    }

    private AdListener3 getStateListener() {
        return this.adListener;
    }

    private AdListener3 getPageListener() {
        return this.adListener;
    }

    private AdListener3 getSkipCallback() {
        return this.adListener;
    }

    private AdListener3 getPlayListener() {
        return this.adListener;
    }

}
