/*
 * A DWebView that turns on JavaScript and DOM storage at construction in every instance, including
 * those inflated from XML.
 */
package com.syvetor.web.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import wendu.dsbridge.DWebView;

/**
 * 应用内网页的 WebView：开启 JS 与本地存储
 */
public class BaseWebView extends DWebView {

    public BaseWebView(Context context) {
        // Routes through the two-argument constructor so the settings are applied either way.
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
