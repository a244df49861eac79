/*
 * Loads one native template feed ad through the ad SDK's load manager and forwards its load, show,
 * click and dislike events to the adapter's shared `listener`. `onStartLoad` builds a scene asking
 * for a single ad, sized to the container width when that is known, and defers the request until
 * the SDK is ready. On success the first ad is stored, its extras applied and its sound muted, and
 * an interaction listener is created and attached before `onAdLoaded` fires. Errors and empty
 * results both run `handleLoadFailure` and then `notifyLoadFailed`. Later, `renderAd` puts the
 * ad's view into the holder's container, and `getAdInfo` reads the ad's info object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手的原生模板广告
 *
 */
public class KsFeedAdAdapter extends KsBiddingAdLoader {
    /**
     * The single ad kept from the latest successful load. It stays null until `onFeedAdLoad` gets
     * a list whose first element is non-null, and `renderAd` and `getAdInfo` both read it.
     */
    private KsFeedAd feedAd;

    /**
     * Built inside `onFeedAdLoad` for each successful load. It is kept so `renderAd` can attach it
     * to the ad again right before adding the view.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String adVersion) {
        super(context, adBase, positionConfigItem, adListener, adState, adVersion);
    }

    @Override
    public void onStartLoad() {
        long s = System.currentTimeMillis();
        KsScene.Builder builder = buildScene();
        builder.adNum(1);//请求广告的数量
        // The width is applied only when the holder, its container and a non-zero width all exist.
        // A view that has not been laid out yet reports a width of 0, and in that case the scene
        // is built with no width at all rather than a width of 0.
        if (activityHolder != null && activityHolder.getContainer() != null) {
            int width = activityHolder.getContainer().getWidth();
            if (width != 0) {
                //容器宽度有效时才设置宽度
                builder.width(width);
            }
        }
        // The lambda captures the same builder, so `build()` runs only when the SDK reports ready,
        // not at this point.
        runWhenSdkReady(() -> loadFeedAd(builder));
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadFeedAd(KsScene.Builder builder) {
        long s = System.currentTimeMillis();
        // The request is asynchronous. Exactly one of `onError` or `onFeedAdLoad` decides the
        // outcome, and each ends in either `onAdLoaded` or `notifyLoadFailed`.
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            // 请求广告失败
            @Override
            public void onError(int code, String msg) {
                long s = System.currentTimeMillis();
                DebugLog.logError(getErrorTag(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // `handleLoadFailure` runs first, then `notifyLoadFailed` with a message made of
                // the error code, a separator and the SDK's text. This is the same two-step order
                // used for an empty result.
                reportLoadError(KsFeedAdAdapter.this);
                handleLoadError(KsFeedAdAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long e = System.currentTimeMillis();
                if (e - s > 1716174043045L) {
                    System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 请求广告结果回调
            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> ksFeedAdList) {
                long s = System.currentTimeMillis();
                DebugLog.logError(getLoadTag(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                //ksFeedAdList 可能为null
                if (ksFeedAdList != null && ksFeedAdList.size() > 0 && ksFeedAdList.get(0) != null) {
                    // The ad is stored before the next steps because they all read it back through
                    // `getFeedAd`.
                    setFeedAd(KsFeedAdAdapter.this, ksFeedAdList.get(0));
                    // 获取广告返回的配置信息

                    applyExtras(getFeedAd(KsFeedAdAdapter.this).getMediaExtraInfo());

                    // Video sound is turned off on the loaded ad before it can be shown.
                    getFeedAd(KsFeedAdAdapter.this).setVideoSoundEnable(false);

                    // 创建交互监听器
                    setInteractionListener(KsFeedAdAdapter.this, new KsFeedAd.AdInteractionListener() {
                        @Override
                        // 广告曝光后被点击的回调
                        public void onAdClicked() {
                            long s = System.currentTimeMillis();
                            DebugLog.logInfo(getClickTag(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // `getAdListenerRef` and `getClickListener` both read the same
                            // `listener` field, so this check guards the call that follows against
                            // a null listener.
                            if (getAdListenerRef(KsFeedAdAdapter.this) != null) {
                                getClickListener(KsFeedAdAdapter.this).onAdClicked();
                            }
                            long e = System.currentTimeMillis();
                            if (e - s > 1716174043044L) {
                                System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        // 广告展示
                        public void onAdShow() {
                            long s = System.currentTimeMillis();
                            DebugLog.logInfo(getShowTag(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Same pattern as the click path: the null check and the callback read
                            // one field through two accessors.
                            if (getShowListener(KsFeedAdAdapter.this) != null) {
                                getShowCallback(KsFeedAdAdapter.this).onAdShow();
                            }
                            long e = System.currentTimeMillis();
                            if (e - s > 1716174043044L) {
                                System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        // 点击不感兴趣，广告关闭
                        public void onDislikeClicked() {
                            long s = System.currentTimeMillis();
                            DebugLog.logInfo(getDislikeTag(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A dislike is reported to the listener as `onAdClosed`, so callers
                            // treat it the same as a close.
                            if (getDislikeListener(KsFeedAdAdapter.this) != null) {
                                getCloseListener(KsFeedAdAdapter.this).onAdClosed();
                            }
                            long e = System.currentTimeMillis();
                            if (e - s > 1716174043044L) {
                                System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        // 下载TipsDialog 展示
                        public void onDownloadTipsDialogShow() {
                            // The download tips dialog events are not forwarded to the listener.
                            long s = System.currentTimeMillis();
                            long e = System.currentTimeMillis();
                            if (e - s > 1716174043044L) {
                                System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        // 下载TipsDialog 关闭
                        public void onDownloadTipsDialogDismiss() {
                            long s = System.currentTimeMillis();
                            long e = System.currentTimeMillis();
                            if (e - s > 1716174043044L) {
                                System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // The listener is attached before `onAdLoaded`, so it is already in place on
                    // the ad when the caller reacts to the load. `renderAd` attaches it again
                    // later.
                    getFeedAd(KsFeedAdAdapter.this).setAdInteractionListener(getInteractionListener(KsFeedAdAdapter.this));
                    if (getLoadListener(KsFeedAdAdapter.this) != null) {
                        getAdListener(KsFeedAdAdapter.this).onAdLoaded();
                    }

                } else {
                    // This branch covers a null list, an empty list and a null first element. It
                    // fails the load the same way `onError` does, but with a fixed message and no
                    // error code.
                    reportNoAd(KsFeedAdAdapter.this);
                    handleEmptyResult(KsFeedAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long e = System.currentTimeMillis();
                if (e - s > 1716174043045L) {
                    System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the anonymous listeners. It returns null until a load has stored an
     * ad.
     */
    public static KsFeedAd getFeedAd(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        KsFeedAd ksFeedAd = ksFeedAdAdapter.feedAd;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFeedAd;
    }

    /**
     * Every `AdListener3` accessor in this class, including `getAdListenerRef`, `getShowListener`,
     * `getClickListener`, `getShowCallback`, `getCloseListener`, `getLoadListener` and
     * `getAdListener`, returns the same inherited `listener` field. They differ only in name.
     */
    public static AdListener3 getDislikeListener(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        AdListener3 adListener = ksFeedAdAdapter.listener;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * All the tag accessors (`getDislikeTag`, `getShowTag`, `getClickTag`, `getErrorTag`,
     * `getLoadTag`) return the same inherited `tag`, so every log line here uses one tag.
     */
    public static String getDislikeTag(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        String tag = ksFeedAdAdapter.tag;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getAdListenerRef(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        AdListener3 adListener = ksFeedAdAdapter.listener;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getShowTag(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        String tag = ksFeedAdAdapter.tag;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getClickTag(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        String tag = ksFeedAdAdapter.tag;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getErrorTag(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        String tag = ksFeedAdAdapter.tag;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadTag(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        String tag = ksFeedAdAdapter.tag;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Has the same body as `handleLoadError`: both pass the message straight to
     * `notifyLoadFailed`.
     */
    public static void handleEmptyResult(KsFeedAdAdapter ksFeedAdAdapter, String message) {
        long s = System.currentTimeMillis();
        ksFeedAdAdapter.notifyLoadFailed(message);
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleLoadError(KsFeedAdAdapter ksFeedAdAdapter, String message) {
        long s = System.currentTimeMillis();
        ksFeedAdAdapter.notifyLoadFailed(message);
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites any earlier ad and returns the argument unchanged. `onFeedAdLoad` ignores the
     * returned value.
     */
    public static KsFeedAd setFeedAd(KsFeedAdAdapter ksFeedAdAdapter, KsFeedAd ksFeedAd) {
        long s = System.currentTimeMillis();
        ksFeedAdAdapter.feedAd = ksFeedAd;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFeedAd;
    }

    public static AdListener3 getShowListener(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        AdListener3 adListener = ksFeedAdAdapter.listener;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * `reportLoadError` and `reportNoAd` both call `handleLoadFailure` and nothing else. Callers
     * run it before `notifyLoadFailed`.
     */
    public static void reportLoadError(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        ksFeedAdAdapter.handleLoadFailure();
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportNoAd(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        ksFeedAdAdapter.handleLoadFailure();
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the stored listener and returns it. The ad itself only sees the new listener once
     * `setAdInteractionListener` is called with it.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdAdapter ksFeedAdAdapter, KsFeedAd.AdInteractionListener adInteractionListener) {
        long s = System.currentTimeMillis();
        ksFeedAdAdapter.interactionListener = adInteractionListener;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Returns null until the first successful load has created a listener.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener adInteractionListener = ksFeedAdAdapter.interactionListener;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    public static AdListener3 getClickListener(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        AdListener3 adListener = ksFeedAdAdapter.listener;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener3 getShowCallback(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        AdListener3 adListener = ksFeedAdAdapter.listener;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener3 getCloseListener(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        AdListener3 adListener = ksFeedAdAdapter.listener;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener3 getLoadListener(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        AdListener3 adListener = ksFeedAdAdapter.listener;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener3 getAdListener(KsFeedAdAdapter ksFeedAdAdapter) {
        long s = System.currentTimeMillis();
        AdListener3 adListener = ksFeedAdAdapter.listener;
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long s = System.currentTimeMillis();
        Field adInfoField = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfoField.setAccessible(true);
        AdInfo adInfo = (AdInfo) adInfoField.get(feedAd);
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean isReady() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void renderAd(Activity activity) {
        long s = System.currentTimeMillis();
        // The checks are ordered so the null checks come first: `getFeedView` is only called once
        // both `feedAd` and `activity` are non-null. The parent check skips a view that is already
        // attached, because Android's `addView` throws `IllegalStateException` for a child that
        // already has a parent.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if (activityHolder != null && activityHolder.getContainer() != null) {
                // The stored listener is attached again before the view goes into the container,
                // and nothing is added when the holder or its container is missing.
                feedAd.setAdInteractionListener(interactionListener);
                activityHolder.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long e = System.currentTimeMillis();
        if (e - s > 1716174043045L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
