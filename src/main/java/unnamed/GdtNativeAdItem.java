/*
 * Wraps an ad SDK's NativeUnifiedADData as a NativeAdBase item, mapping the SDK's accessors onto
 * the base getters and attaching the ad to views. The main path is bindClickViews. It finds or
 * creates a NativeAdContainer and binds the ad to it. It then forwards the SDK's exposure and
 * click callbacks to performExposure and performClick, and reports SDK errors with this item's
 * appId, posId and traceId. A video MediaView is bound only if getMediaView created it before
 * bindClickViews runs. prepareViews calls bindClickViews only when a reflective lookup on
 * NativeAdBase fails.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAdItem extends NativeAdBase<NativeUnifiedADData> {
    /**
     * Side length of the placeholder click view, converted from 15 density-independent units to
     * pixels once per class load.
     */
    private static final int clickViewSize = DensityUtil.toDensityPixels(15.0F);
    private final String posId;
    private final String appId;
    private final String traceId;
    /**
     * May start null; bindClickViews fills it with a default built option the first time it binds
     * a media view, and the same option is reused afterwards.
     */
    private VideoOption videoOption;
    /**
     * Set only by getMediaView for pattern type 2, so media binding in bindClickViews depends on
     * getMediaView having been called first.
     */
    private MediaView mediaView;

    public GdtNativeAdItem(NativeUnifiedADData nativeAdData, String appId, String posId, String traceId, AdListener3 listener) {
        // Passes a null VideoOption, leaving the default to be built when the media view is bound.
        this(nativeAdData, null, appId, posId, traceId, listener);
    }

    public GdtNativeAdItem(NativeUnifiedADData nativeAdData, VideoOption videoOption, String appId, String posId, String traceId, AdListener3 listener) {
        super(nativeAdData, listener);
        this.appId = appId;
        this.posId = posId;
        this.traceId = traceId;
        this.videoOption = videoOption;
    }

    @Override
    public String getImageUrl() {
        return host.getDesc();
    }

    @Override
    public String getIconUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void renderAd() {
        //release resource.
        if (host != null) {
            // Any exception from destroy is swallowed, and the host field stays assigned
            // afterwards.
            try {
                host.destroy();
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public void bindClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViewList) {
        // Returns early only when the container is null and the list has at least one view; every
        // other combination continues.
        if (container == null && clickViewList != null && clickViewList.size() > 0) {
            return;
        }
        Context context = container.getContext();
        NativeAdContainer nativeAdContainer = this.findAdContainer(container);
        List<View> boundViews;
        // With no container among the ancestors, a full-size container is added, and a placeholder
        // view is bound in place of the caller's views. This branch reads clickViewList.get(0), so
        // the list must be non-empty here.
        if (nativeAdContainer == null) {
            nativeAdContainer = new NativeAdContainer(context);
            container.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View view = new View(context);
            boundViews = new ArrayList<>();
            boundViews.add(view);
            nativeAdContainer.addView(view, clickViewSize, clickViewSize);
            // forward clicks on the caller's view to the placeholder view bound to the ad
            clickViewList.get(0).setOnClickListener(v -> {
                view.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // An existing container means the caller's own views are bound directly.
            boundViews = clickViewList;
        }
        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickViewList.size());
        host.bindAdToView(context, nativeAdContainer, null, boundViews);
        // Only exposure, click and error callbacks do work; status changes are ignored.
        host.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                performExposure();

            }

            @Override
            public void onADClicked() {
                performClick();
            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onADError(AdError adError) {
                String extraInfo = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                // Reports detail type 1 through the event tracker, reading the ids through the
                // static accessors because this runs inside the anonymous listener.
                EventTracker3.getInstance(AppSdk.getApplication()).reportAdDetail(1, GdtNativeAdItem.getAppId(GdtNativeAdItem.this),
                        GdtNativeAdItem.getPosId(GdtNativeAdItem.this), GdtNativeAdItem.getTraceId(GdtNativeAdItem.this), extraInfo);
            }
        });

        // Null unless getMediaView was called earlier and the host's pattern type was 2.
        if (mediaView != null) {
            if (videoOption == null) {
                videoOption = (new VideoOption.Builder()).build();
            }
            // Every video callback is empty, so playback events do not reach the base class.
            host.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {

                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoError(AdError error) {
                }

                @Override
                public void onVideoStop() {
                }

                @Override
                public void onVideoClicked() {
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                }
            });
        }
    }

    /**
     * Checks the parent and up to five further ancestors, six levels in total for i from 0 to 5,
     * and stops early at a null parent. For example, a container three levels up is found when i
     * is 2.
     */
    private NativeAdContainer findAdContainer(ViewGroup viewGroup) {
        ViewParent parent = viewGroup.getParent();
        for (int i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer)
                return (NativeAdContainer) parent;
            if (parent == null)
                break;
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        // Caches into the inherited keywords list on the first call, so later calls return the
        // same list. When the SDK list is null or empty, a single getImgUrl entry is added, and
        // that entry may itself be null.
        if (keywords == null) {
            keywords = new ArrayList<>();
            List<String> imgList = host.getImgList();
            if (imgList != null && !imgList.isEmpty()) {
                keywords.addAll(imgList);
            } else {
                keywords.add(host.getImgUrl());
            }
        }
        return keywords;
    }

    @Override
    public String getCallToAction() {
        return host.getIconUrl();
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSubtitle() {
        return host.getTitle();
    }

    @Override
    public View getMediaView() {
        // pattern type 2 is a video ad
        if (host.getAdPatternType() == 2) {
            // Created once with the application context and reused, so repeated calls return the
            // same view.
            if (mediaView == null) {
                mediaView = new MediaView(AppSdk.getApplication());
            }
            return mediaView;
        }
        return null;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View clickView) {
        boolean hasMethod = false;
        try {
            // getDeclaredMethod sees only methods declared on NativeAdBase itself, with a
            // ViewGroup and a List parameter, and not inherited ones.
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // If the lookup found the method, this call does nothing further. Otherwise it logs a
        // warning and binds clickView as a one-element list.
        if (!hasMethod) {
            DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            this.bindClickViews(container, clickViews);
        }
    }

    @Override
    public String getAdId() {
        // Prefers a non-empty app name from the host's app info object, and otherwise falls back
        // to the title.
        if (host.getAppMiitInfo() != null && !TextUtils.isEmpty(host.getAppMiitInfo().getAppName())) {
            return host.getAppMiitInfo().getAppName();
        } else {
            return host.getTitle();
        }
    }

    @Override
    public boolean isVideoAd() {
        return host.isAppAd();
    }

    /**
     * These static accessors let the anonymous error listener read this item's ids.
     */
    public static String getPosId(GdtNativeAdItem nativeAd) {
        return nativeAd.posId;
    }

    public static String getAppId(GdtNativeAdItem nativeAd) {
        return nativeAd.appId;
    }

    public static String getTraceId(GdtNativeAdItem nativeAd) {
        return nativeAd.traceId;
    }
}
