package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.AdaptiveImageView;
import unnamed.NativeAdBinder;

/**
 * 带应用信息的信息流样式：除标题、描述、按钮外，显示下载类广告的应用版本、开发者、隐私协议和权限说明。
 */
public class NativeAdStyle29 extends NativeAdBinder {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public void setVersionName(String versionName) {
        setText(R.id.tv_version_name, versionName);
    }

    public void setAuthorName(String authorName) {
        setText(R.id.tv_author_name, authorName);
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        setText(R.id.tv_privacy_agreement, privacyAgreement);
    }

    public void setPermissionsUrl(String permissionsUrl) {
        setText(R.id.tv_permissions_url, permissionsUrl);
    }

    private void setText(int id, String text) {
        TextView view = bannerContainer.findViewById(id);
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initViews() {
        setNativeListener(new AdaptiveImageView(getBannerContainer()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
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

    @Override
    public View getCtaView() {
        return getButtonView();
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }
}
