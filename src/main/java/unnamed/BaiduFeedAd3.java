/*
 * Adapts a Baidu NativeResponse, held as host by NativeAdBase, to that base's getters, mapping
 * each getter to one host field and building a video view on demand. getMediaView needs the
 * Context set by the constructor or setContext. bindClickViews registers views with host and turns
 * its exposure and click callbacks into performExposure and performClick on the base. prepareViews
 * calls bindClickViews with the main view only when a reflective lookup on NativeAdBase fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流广告
 */
public class BaiduFeedAd3 extends NativeAdBase<NativeResponse> {

    /**
     * Needed by getMediaView; while null, no video view is built.
     */
    private Context context;
    /**
     * Built once by getMediaView and returned again on each later call.
     */
    public XNativeView nativeView;
    /**
     * Filled on the first getImageUrls call and then reused, so later changes in host are not
     * reflected.
     */
    private List<String> imageUrls;

    public BaiduFeedAd3(Context context, NativeResponse nativeResponse, AdListener3 adListener) {
        super(nativeResponse, adListener);
        setContext(context);
    }

    @Override
    public View getMediaView() {
        // Without a video URL and a positive duration there is nothing to play, so null is
        // returned before any view is created.
        if (TextUtils.isEmpty(host.getVideoUrl()) || host.getDuration() <= 0) {
            DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (context == null) {
            DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // The view is configured and bound to host only when first created; a 1 dp gray bar on
        // black shows play progress.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(host);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public boolean isVideoAd() {
        // The result also chooses the label that getAdType returns.
        return host.getAdActionType() == 2;
    }

    @Override
    public List<String> getImageUrls() {
        // The single image URL wins, and the multi-picture list is used only when that URL is
        // empty. If both are absent, the list stays empty. For example, image "a" with pictures
        // ["b","c"] yields ["a"].
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                imageUrls.add(host.getImageUrl());
            } else if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(host.getMultiPicUrls());
            }
        }
        return imageUrls;
    }

    @Override
    public String getIconUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdId() {
        return host.getTitle();
    }

    @Override
    public String getDescription() {
        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + host.getBaiduLogoUrl());
        return host.getBaiduLogoUrl();
    }

    @Override
    public String getCallToAction() {
        return host.getIconUrl();
    }

    @Override
    public String getAdType() {
        // Picks one of two Baidu string resources from the application, depending on isVideoAd.
        return AppSdk.getApplication().getResources().getString(isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getSubtitle() {
        return host.getBrandName();
    }

    @Override
    public String getImageUrl() {
        return host.getDesc();
    }

    @Override
    public void renderAd() {

    }

    @Override
    public void prepareViews(@NonNull ViewGroup adContainer, @NonNull View mainView) {
        // Stays false when NativeAdBase declares no method of the decoded name taking a ViewGroup
        // and a List, and only then is the fallback binding done.
        boolean newBindMethod = false;
        try {
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            newBindMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();

        }
        if (!newBindMethod) {
            DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The fallback registers mainView as the sole clickable view inside adContainer.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(mainView);
            bindClickViews(adContainer, clickViews);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    public int getIconResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void bindClickViews(@NonNull final ViewGroup adContainer, @NonNull List<View> clickableViews) {
        // With no host or no clickable views nothing is registered, so no exposure or click will
        // be reported.
        if ( host == null || clickableViews == null || clickableViews.size() <= 0) {
            return;
        }
        // 1. 如果提供了 adContainer，就使用它
        // 2. 如果没有提供adContainer，但是提供了 clickableViews
        // 2.1 clickableViews 首个视图如果是 ViewGroup 的子类，那就使用它
        // 2.2 否则使用它的父视图
        final View anchor;

        final ViewGroup containerView;
        // For example, a lone TextView inside a LinearLayout gives that LinearLayout as both
        // container and impression anchor, while a detached non-group view leaves both null.
        if (adContainer == null) {
            View firstContainer = clickableViews.get(0);
            if (firstContainer instanceof ViewGroup) {
                containerView = (ViewGroup) clickableViews.get(0);
                anchor = containerView;
            } else if (firstContainer.getParent() != null) {
                containerView = (ViewGroup) firstContainer.getParent();
                anchor = containerView;
            } else {
                containerView = null;
                anchor = null;
            }
        } else {
            anchor = adContainer;
            containerView = adContainer;
        }

        host.registerViewForInteraction(containerView, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {

            @Override
            public void onADExposed() {
                DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The impression is recorded on the anchor before the base's exposure handling
                // runs.
                host.recordImpression(anchor);
                performExposure();
            }

            @Override
            public void onADExposureFailed(int i) {

            }

            @Override
            public void onADStatusChanged() {
                DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only this callback forwards a click to the base; union clicks are just logged.
                performClick();
            }

            @Override
            public void onAdUnionClick() {
                DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }
}
