/*
 * Binds a native ad to the yg_sdk_native_ad_style_18 layout by returning its child views, looked
 * up in bannerContainer, to NativeAdBinder. initViews wraps the image container in an
 * AdaptiveImageView and registers it as the native listener. This style has no close, background
 * or icon view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle18View extends NativeAdBinder {
    public NativeAdStyle18View(Context context, ViewGroup container) {
        super(context, container);
    }


    @Override
    public void initViews() {
        // 以广告图片容器绑定图片view
        AdaptiveImageView adaptiveImageView = new AdaptiveImageView(getBannerContainer());
        // The image view is built on the container from getBannerContainer, so that container must
        // exist in the inflated layout before initViews runs.
        setNativeListener(adaptiveImageView);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public TextView getInfoView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getButtonView() {
        // Button and info text share one TextView, so anything written as button text lands in the
        // same view as the info text.
        return getInfoView();
    }

    @NonNull
    @Override
    public View getCtaView() {
        // The whole inflated container is the click target, not a single button.
        return bannerContainer;
    }

    @Override
    public ImageView getLogoView() {
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_18;
    }

    @Override
    public View getCloseView() {
        // Returns null because this layout has no close view; getBackgroundImage and getIconView
        // below do the same.
        return null;
    }

    @Override
    public ImageView getBackgroundImage() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }
}
