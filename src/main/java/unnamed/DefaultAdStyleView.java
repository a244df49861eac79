/*
 * Supplies the simple layout's resource id and finds each banner part inside it, so
 * AbstractBannerView can fill and wire a generic banner without knowing this layout. Every getter
 * looks its view up again on each call instead of caching it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

/**
 * 插屏的默认样式（未知样式号时使用）。
 */
public class DefaultAdStyleView extends AbstractBannerView {

    public DefaultAdStyleView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_ad_style_simple;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getInfoView() {
        return bannerContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public ImageView getLogoView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getButtonView() {
        return bannerContainer.findViewById(R.id.default_btn);
    }

    /**
     * The call-to-action is the same button view, so handlers set through either getter land on
     * one widget.
     */
    @Override
    public View getCtaView() {
        return getButtonView();
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }
}
