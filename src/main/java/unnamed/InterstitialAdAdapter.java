/*
 * Adapts a KsAdSDK interstitial ad to the KsBiddingAdLoader framework. onStartLoad defers loadAd
 * until the superclass runs it. loadAd sends one request and, on success, keeps the first returned
 * ad and builds an interaction listener that passes clicks, shows, page dismissals and skips to
 * the AdListener3 held in the inherited listener field. An empty result and a request error both
 * call markLoadFailed before notifyLoadFailed. showAd and getAdInfo both read the stored ad, so
 * they depend on a successful load first, while the static helpers let the anonymous callbacks
 * read and write the adapter's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 插屏广告适配器。
 */
public class InterstitialAdAdapter extends KsBiddingAdLoader {

    /**
     * Holds the first ad from the latest non-empty load result and stays null until one arrives.
     * showAd skips showing while it is null. Neither failure path clears it, so a failed reload
     * leaves the earlier ad in place.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Replaced on each successful load. It is attached to the ad right after loading and again in
     * showAd.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument to KsBiddingAdLoader unchanged; no request starts here.
     */
    public InterstitialAdAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 listener, AdState state, String adVersion) {
        super(context, adBase, positionConfig, listener, state, adVersion);
    }

    /**
     * Does not send a request itself. runWhenSdkReady receives loadAd as a callback, so the
     * request happens when the superclass invokes it.
     */
    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(this::loadAd);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds the request scene with the inherited buildScene() and sends one interstitial request.
     * Nothing is returned; every outcome arrives through the anonymous listener's callbacks, which
     * update the adapter's fields through the static helpers.
     */
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), //广告展示场景
                new KsLoadManager.InterstitialAdListener() {
                    // Only logs the ad count the SDK reports. Loading state changes only in
                    // onInterstitialAdLoad or onError.
                    @Override
                    //广告请求成功时回调；返回开发者广告请求结果。 方法。
                    public void onRequestResult(int adNumber) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.logInfo(getExtraTag(InterstitialAdAdapter.this), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + adNumber);
                        long l = System.currentTimeMillis() - startTime;
                        if (l > 1716174043048L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    //广告数据加载成功时回调方法。
                    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> ads) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.logInfo(getSceneId(InterstitialAdAdapter.this), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + ads);
                        // A null or empty list counts as no fill. The adapter is marked failed
                        // before notifyLoadFailed runs, and the method returns before storing
                        // anything, so interstitialAd and interactionListener keep whatever an
                        // earlier load left.
                        if (ads == null || ads.size() == 0) {
                            onNoAdLoaded(InterstitialAdAdapter.this);
                            notifyNoAd(InterstitialAdAdapter.this, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            long l = System.currentTimeMillis() - startTime;
                            if (l > 1716174043048L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return;
                        }
                        // Only the first ad is kept. For example, a list of three ads stores
                        // ads.get(0) and drops the other two.
                        setInterstitialAd(InterstitialAdAdapter.this, ads.get(0));
                        // applyExtras receives the stored ad's media extra info before onAdLoaded
                        // is called, so the superclass has the extras by the time the load is
                        // reported.
                        applyExtras(getInterstitialAd(InterstitialAdAdapter.this).getMediaExtraInfo());
                        // Each callback in this listener logs under the adapter's tag. Only click,
                        // show, page dismiss and skip reach the AdListener3; the video callbacks
                        // and onAdClosed only log.
                        setInteractionListener(InterstitialAdAdapter.this, new KsInterstitialAd.AdInteractionListener() {
                            @Override
                            //广告被点击时回调；
                            public void onAdClicked() {
                                long startTime = System.currentTimeMillis();
                                DebugLog.logInfo(getPlayId(InterstitialAdAdapter.this),
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                // getClickListener and getErrorListener both return the same
                                // listener field, so the null check guards the very object that is
                                // then called.
                                if (getClickListener(InterstitialAdAdapter.this) != null) {
                                    getErrorListener(InterstitialAdAdapter.this).onAdClicked();
                                }
                                long l = System.currentTimeMillis() - startTime;
                                if (l > 1716174043047L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            @Override
                            //广告被关闭时回调
                            public void onAdClosed() {
                                long startTime = System.currentTimeMillis();
                                DebugLog.logInfo(getTraceId(InterstitialAdAdapter.this),
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                long l = System.currentTimeMillis() - startTime;
                                if (l > 1716174043047L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            @Override
                            //广告曝光时回调；
                            public void onAdShow() {
                                long startTime = System.currentTimeMillis();
                                DebugLog.logInfo(getAdKey(InterstitialAdAdapter.this),
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                // getShowListener and getAdListener read the same field, so
                                // onAdShowed is called only when that listener is present.
                                if (getShowListener(InterstitialAdAdapter.this) != null) {
                                    getAdListener(InterstitialAdAdapter.this).onAdShowed();
                                }
                                long l = System.currentTimeMillis() - startTime;
                                if (l > 1716174043047L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            @Override
                            //广告页面消失时回调，通知监听器广告已关闭；
                            public void onPageDismiss() {
                                long startTime = System.currentTimeMillis();
                                DebugLog.logInfo(getDismissTag(InterstitialAdAdapter.this),
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                if (getCloseListener(InterstitialAdAdapter.this) != null) {
                                    getDismissListener(InterstitialAdAdapter.this).onAdClosed();
                                }
                                long l = System.currentTimeMillis() - startTime;
                                if (l > 1716174043047L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            @Override
                            //视频播放完成的回调；
                            public void onVideoPlayEnd() {
                                long startTime = System.currentTimeMillis();
                                DebugLog.logInfo(getTagValue(InterstitialAdAdapter.this),
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                long l = System.currentTimeMillis() - startTime;
                                if (l > 1716174043047L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            @Override
                            //视频播放出错的回调；
                            public void onVideoPlayError(int what, int extra) {
                                long startTime = System.currentTimeMillis();
                                DebugLog.logInfo(getPageId(InterstitialAdAdapter.this),
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}) + what
                                                + StringDecoder.decode(new byte[]{},
                                                new byte[]{}) + extra);
                                long l = System.currentTimeMillis() - startTime;
                                if (l > 1716174043047L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            @Override
                            //开始播放视频广告时的回调；
                            public void onVideoPlayStart() {
                                long startTime = System.currentTimeMillis();
                                DebugLog.logInfo(getLogTag(InterstitialAdAdapter.this),
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                long l = System.currentTimeMillis() - startTime;
                                if (l > 1716174043047L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            @Override
                            //视频播放时被跳过的回调。
                            public void onSkippedAd() {
                                long startTime = System.currentTimeMillis();
                                DebugLog.logInfo(getSlotId(InterstitialAdAdapter.this),
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                // A skip reaches the AdListener3 as onSkippedVideo.
                                // getPlayListener and getSkipListener both return the listener
                                // field.
                                if (getPlayListener(InterstitialAdAdapter.this) != null) {
                                    getSkipListener(InterstitialAdAdapter.this).onSkippedVideo();
                                }
                                long l = System.currentTimeMillis() - startTime;
                                if (l > 1716174043047L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }
                        });
                        // Attaches the listener stored just above. showAd attaches the same stored
                        // listener again before showing, so the ad carries it on both paths.
                        getInterstitialAd(InterstitialAdAdapter.this).setAdInteractionListener(getInteractionListener(InterstitialAdAdapter.this));
                        // onAdLoaded is called last, after the ad, the extras and the listener are
                        // in place. A caller that shows the ad from this callback therefore finds
                        // interstitialAd already set.
                        if (getLoadListener(InterstitialAdAdapter.this) != null) {
                            getLoadedListener(InterstitialAdAdapter.this).onAdLoaded();
                        }
                        long l = System.currentTimeMillis() - startTime;
                        if (l > 1716174043048L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    //广告数据请求失败的回调；
                    public void onError(int code, String msg) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.logError(getSourceTag(InterstitialAdAdapter.this), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + msg);
                        resetAdState(InterstitialAdAdapter.this);
                        notifyError(InterstitialAdAdapter.this, code + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + msg);
                        long l = System.currentTimeMillis() - startTime;
                        if (l > 1716174043048L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 通过反射读取广告模板
        Field adTemplateField = interstitialAd.getClass().getDeclaredField(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // getDeclaredField also returns private fields, and reading a private field with get
        // throws IllegalAccessException unless access is opened first.
        adTemplateField.setAccessible(true);
        // A value of another type throws ClassCastException here. A null value passes the cast and
        // makes the method return null below.
        AdTemplate adTemplate = (AdTemplate) adTemplateField.get(interstitialAd);
        //判断对象是否为空和列表集合是否大于 0
        AdInfo adInfo = ((adTemplate == null) || (adTemplate.adInfoList.size() <= 0))
                ? null : adTemplate.adInfoList.get(0);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        //返回 adInfo 广告信息对象
        return adInfo;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long l = System.currentTimeMillis() - startTime;
        {
            if (l > 1716174043048L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if ((interstitialAd != null) && (activity != null)) {
            //构造视频播放配置参数类
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            KsVideoPlayConfig videoPlayConfig = builder.build();
            //设置广告交互监听器回调
            interstitialAd.setAdInteractionListener(interactionListener);
            //用于控制视频的音频开关
            if (videoSoundMode != 0) {
                // videoSoundMode 0 leaves the SDK default. With 1, the expression 1 != 1 is false
                // and sound is turned off. Any other value, for example 2, passes true and turns
                // sound on.
                videoPlayConfig.setVideoSoundEnable(videoSoundMode != 1);
            }
            // The config is built anew in each call, so the sound setting applies to this show
            // only.
            interstitialAd.showInterstitialAd(activity, videoPlayConfig);
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716174043048L) {
                {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            return;
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This adapter always reports INTERACTION, whatever ad was loaded.
        AdSourceType sourceType = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Returns the inherited tag field. getPageId, getTraceId, getAdKey, getSceneId, getDismissTag,
     * getPlayId, getTagValue, getLogTag, getSourceTag and getExtraTag all return that same field,
     * so every log line in this adapter uses one tag despite the different names. This one tags
     * the onSkippedAd log.
     */
    public static String getSlotId(InterstitialAdAdapter interstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = interstitialAdAdapter.tag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field as getSlotId; it tags the onVideoPlayError log.
     */
    public static String getPageId(InterstitialAdAdapter interstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = interstitialAdAdapter.tag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field; it tags the onAdClosed log.
     */
    public static String getTraceId(InterstitialAdAdapter interstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = interstitialAdAdapter.tag;
        long l = System.currentTimeMillis() - startTime;

        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field; it tags the onAdShow log.
     */
    public static String getAdKey(InterstitialAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field; it tags the log line at the start of onInterstitialAdLoad.
     */
    public static String getSceneId(InterstitialAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field; it tags the onPageDismiss log.
     */
    public static String getDismissTag(InterstitialAdAdapter interstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = interstitialAdAdapter.tag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field; it tags the onAdClicked log.
     */
    public static String getPlayId(InterstitialAdAdapter interstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = interstitialAdAdapter.tag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field; it tags the onVideoPlayEnd log.
     */
    public static String getTagValue(InterstitialAdAdapter interstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = interstitialAdAdapter.tag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field; it tags the onVideoPlayStart log.
     */
    public static String getLogTag(InterstitialAdAdapter interstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = interstitialAdAdapter.tag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field; it tags the error log in onError.
     */
    public static String getSourceTag(InterstitialAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field; it tags the onRequestResult log.
     */
    public static String getExtraTag(InterstitialAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the listener stored by setInteractionListener. It is null until the first non-empty
     * load result, and onInterstitialAdLoad reads it right after storing it.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(InterstitialAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener interactionListener = adapter.interactionListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Returns the inherited listener field. getLoadedListener, getShowListener, getAdListener,
     * getClickListener, getCloseListener, getDismissListener, getSkipListener, getPlayListener and
     * getErrorListener return the same field, so each callback's null check and call act on one
     * object.
     */
    public static AdListener3 getLoadListener(InterstitialAdAdapter interstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = interstitialAdAdapter.listener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field as getLoadListener; onInterstitialAdLoad calls onAdLoaded on it.
     */
    public static AdListener3 getLoadedListener(InterstitialAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = adapter.listener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field; onAdShow checks it before calling onAdShowed.
     */
    public static AdListener3 getShowListener(InterstitialAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = adapter.listener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field; it receives onAdShowed.
     */
    public static AdListener3 getAdListener(InterstitialAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = adapter.listener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field; onAdClicked checks it before forwarding.
     */
    public static AdListener3 getClickListener(InterstitialAdAdapter interstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = interstitialAdAdapter.listener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field; onPageDismiss checks it before calling onAdClosed.
     */
    public static AdListener3 getCloseListener(InterstitialAdAdapter interstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = interstitialAdAdapter.listener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field; it receives onAdClosed.
     */
    public static AdListener3 getDismissListener(InterstitialAdAdapter interstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = interstitialAdAdapter.listener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field; it receives onSkippedVideo.
     */
    public static AdListener3 getSkipListener(InterstitialAdAdapter interstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = interstitialAdAdapter.listener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field; onSkippedAd checks it before forwarding.
     */
    public static AdListener3 getPlayListener(InterstitialAdAdapter interstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = interstitialAdAdapter.listener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field; it receives onAdClicked.
     */
    public static AdListener3 getErrorListener(InterstitialAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = adapter.listener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the ad and returns the same argument; onInterstitialAdLoad ignores the return value.
     */
    public static KsInterstitialAd setInterstitialAd(InterstitialAdAdapter adapter, KsInterstitialAd ksInterstitialAd) {
        long startTime = System.currentTimeMillis();
        adapter.interstitialAd = ksInterstitialAd;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Returns the stored ad as it is, which may be null.
     */
    public static KsInterstitialAd getInterstitialAd(InterstitialAdAdapter interstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = interstitialAdAdapter.interstitialAd;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Stores the listener and returns it; the only caller ignores the return value.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(InterstitialAdAdapter interstitialAdAdapter, KsInterstitialAd.AdInteractionListener interactionListener) {
        long startTime = System.currentTimeMillis();
        interstitialAdAdapter.interactionListener = interactionListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Forwards to notifyLoadFailed. notifyNoAd does the same, so a request error and an empty
     * result reach the superclass alike except for the message.
     */
    public static void notifyError(InterstitialAdAdapter interstitialAdAdapter, String message) {
        long startTime = System.currentTimeMillis();
        interstitialAdAdapter.notifyLoadFailed(message);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Used for an empty or null load result; like notifyError, it only calls notifyLoadFailed.
     */
    public static void notifyNoAd(InterstitialAdAdapter interstitialAdAdapter, String message) {
        long startTime = System.currentTimeMillis();
        interstitialAdAdapter.notifyLoadFailed(message);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Calls markLoadFailed, as onNoAdLoaded does. Both failure paths call one of them before
     * notifyLoadFailed, so the adapter is marked failed before the failure is reported.
     */
    public static void resetAdState(InterstitialAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.markLoadFailed();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Used for an empty or null load result; like resetAdState, it only calls markLoadFailed.
     */
    public static void onNoAdLoaded(InterstitialAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.markLoadFailed();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716174043048L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
