/*
 * Wraps a Baidu NativeResponse held in host so it can be shown through the NativeAdBase contract,
 * mapping each getter to a host field and choosing the button label string by the host's action
 * type. The constructor stores the Context that getMediaView later needs to build an XNativeView,
 * which is created once and cached. prepareViews either stops after a reflective lookup or falls
 * back to bindClickViews, which registers the views with host and forwards its exposure and click
 * callbacks to performExposure and performClick.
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

public class BaiduNativeAd3 extends NativeAdBase<NativeResponse> {

    /**
     * Built lazily by getMediaView and reused, so it keeps the context that was set when it was
     * first created.
     */
    private XNativeView nativeView;
    private Context context;

    public BaiduNativeAd3(Context context, NativeResponse baiduAd, AdListener3 listener) {
        super(baiduAd, listener);
        initContext(context);
    }

    @Override
    public String getImageUrl() {
        String imageUrl = host.getDesc();
        return imageUrl;
    }


    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call only; later calls return the same list even if
        // host's URLs change.
        if (keywords == null) {
            keywords = new ArrayList<>();
            // A single image URL wins; the multi-picture list is used only when it is empty, and
            // the result stays empty when neither is present.
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                keywords.add(host.getImageUrl());
            } else if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
                keywords.addAll(host.getMultiPicUrls());
            }
        }
        return keywords;
    }

    @Override
    public String getIconUrl() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdId() {
        return host.getTitle();
    }

    @Override
    public String getDescription() {
        return host.getBaiduLogoUrl();
    }

    @Override
    public String getCallToAction() {
        return host.getIconUrl();
    }

    @Override
    public String getAdType() {
        // When isVideoAd is true this picks the download label, otherwise the detail label.
        return AppSdk.getApplication().getResources().getString( isVideoAd() ? R.string.baidu_ad_btn_ad_download :
                R.string.baidu_ad_btn_ad_detail);
    }


    public void initContext(Context context) {
        this.context = context;
    }

    @Override
    public void renderAd() {

    }

    @Override
    public int getIconResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getSubtitle() {
        return host.getBrandName();
    }

    @Override
    public View getMediaView() {
        // Without a context no view can be built, so callers must handle a null media view.
        if (context == null) {
            DebugLog.logWarning(null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return null;
        }
        // The first successful call configures a thin gray-on-black progress bar, binds host and
        // renders; later calls skip all of this.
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
        return host.getAdActionType() == 2;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View clickView) {

        // Fall back to the list-based binding when the base class does not declare it
        boolean methodAccess = false;
        // The lookup succeeds only when NativeAdBase itself declares a method with that name
        // taking a ViewGroup and a List; in that case nothing else happens here.
        try {
            NativeAdBase.class.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            methodAccess = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!methodAccess) {
            DebugLog.logWarning(null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The single click view is wrapped in a one-item list so the list-based binding can be
            // reused.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            bindClickViews(container, clickViews);
        }
    }

    @Override
    public void bindClickViews(@NonNull ViewGroup container, @NonNull final List<View> clickViews) {
        if (host == null) {
            return;
        }
        if (clickViews == null || clickViews.size() <= 0) {
            return;
        }
        ViewGroup nativeParent = container;
        View exposeView = nativeParent;
        // With no container, the first click view stands in: it is used directly if it is a
        // ViewGroup, otherwise its parent, and null when it has neither.
        if (nativeParent == null) {
            View clickView = clickViews.get(0);
            if (clickView instanceof ViewGroup) {
                nativeParent = (ViewGroup) clickView;
                exposeView = nativeParent;
            } else if (clickView.getParent() != null) {
                nativeParent = (ViewGroup) clickView.getParent();
                exposeView = nativeParent;
            } else {
                nativeParent = null;
                exposeView = nativeParent;
            }
        }
        // Captured as final so the exposure callback can record the impression on the same view
        // later.
        final View impressionView = exposeView;
        // The same list is passed as both arguments, so every view given here is registered twice
        // over.
        host.registerViewForInteraction(nativeParent, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                DebugLog.logWarning(null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                host.recordImpression(impressionView);
                performExposure();
            }

            @Override
            public void onADExposureFailed(int i) {
            }

            @Override
            public void onADStatusChanged() {
            }

            @Override
            public void onAdClick() {
                DebugLog.logWarning(null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                performClick();
            }

            @Override
            public void onAdUnionClick() {
            }
        });

    }
}
