/*
 * Supplies layout yg_sdk_native_ad_style_29 and fills four extra text fields, looked up by id in
 * bannerContainer. Each setter shows its field only for non-empty text and hides it with GONE
 * otherwise, so the layout closes up around missing values.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.ToastAdStyleView;

/**
 * 带应用信息的信息流样式：除标题、描述、按钮外，显示下载类广告的应用版本、开发者、隐私协议和权限说明。
 */
public class NativeAdStyle29 extends ToastAdStyleView {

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
        // bannerContainer must already hold a view with this id; otherwise findViewById returns
        // null and setText throws.
        TextView view = bannerContainer.findViewById(id);
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }
}
