/*
 * Hosts a QuanWebView in a fragment. On view creation it attaches a DramaWebInterface as the
 * page's lifecycle object, then loads the URL from the arguments only if one is present. The
 * WebView is resumed, paused and destroyed along with the fragment, and onBackPressed consumes the
 * back key while the page has history.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.web.DramaWebInterface;
import com.syvetor.web.view.QuanWebView;

import unnamed.StringDecoder;

/**
 * 通用网页页：加载参数里给的地址，网页里注入 DramaWebInterface（福利、我的页调它，如主 Tab 蒙层），返回键先在网页内后退
 */
public class CommonWebViewFragment extends LayoutBaseFragment {

    /**
     * 参数：网页地址
     */
    public static final String KEY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null until onViewCreated; every later use checks for that.
     */
    public QuanWebView mQuanWebView;

    @Override
    public int layoutResID() {
        return R.layout.baseui_common_web_view_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mQuanWebView = view.findViewById(R.id.baseui_quan_web_view);
        mQuanWebView.setWebCallbacks(new DramaWebInterface(), null);
        // Missing arguments or a missing or empty URL leave the web view blank rather than
        // failing.
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            mQuanWebView.loadPage(url, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuanWebView != null) {
            mQuanWebView.getWebView().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mQuanWebView != null) {
            mQuanWebView.getWebView().onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mQuanWebView != null) {
            mQuanWebView.getWebView().destroy();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        WebView webView = mQuanWebView == null ? null : mQuanWebView.getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // Returning false hands the back key to the caller once the page has no history to go back
        // to.
        return false;
    }
}
