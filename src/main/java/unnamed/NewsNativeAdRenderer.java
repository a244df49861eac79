/*
 * Supplies the style-15 news layout and finds its title, info and button views and its image
 * container by id inside the inflated root. initViews makes an AdaptiveImageView, built on that
 * container with a corner radius from resources, the native listener. Logo, close and icon views
 * are null, and the button also serves as the call-to-action view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdRenderer extends NativeAdBinder {

    public NewsNativeAdRenderer(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void initViews() {
        // Corner radius comes from a dimension resource in pixels; the image container must exist
        // in the layout under the news_single_img id.
        AdaptiveImageView iconView = new AdaptiveImageView(this.getBannerContainer(), this.getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setNativeListener(iconView);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns the inner image container, not the inflated root held in bannerContainer.
        return (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getButtonView() {
        return (TextView) bannerContainer.findViewById(R.id.tv_btn);
    }

    @NonNull
    @Override
    public View getCtaView() {
        // Returns the same view as getButtonView.
        return getButtonView();
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_15;
    }

    @Override
    public TextView getTitleView() {
        return (TextView) bannerContainer.findViewById(R.id.news_title);
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public TextView getInfoView() {
        return (TextView) bannerContainer.findViewById(R.id.news_info);
    }
}
