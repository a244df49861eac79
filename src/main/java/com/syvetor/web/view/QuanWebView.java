/*
 * PageClient drives the overlays. onPageStarted shows the loading view when showLoading is set,
 * and onReceivedError marks main-frame failures in loadError. onPageFinished hides the loading
 * view, stops the refresh spinner, clears history once if asked, shows or hides the error view and
 * reports to pageLoadCallback. loadPage and reload both reset loadError and hide the error view
 * before loading, so each attempt starts clean. The lifecycle object from setWebCallbacks is
 * destroyed when it is replaced or when the view leaves its window.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.basis.R;

import unnamed.DramaWebLifecycle;
import unnamed.JsInjectContainer;
import unnamed.ResultCallback;

/**
 * 网页容器：BaseWebView 加下拉刷新、加载中与加载失败页；
 * 每次加载结束回调 setPageLoadCallback 给的回调（成功 true，失败 false）
 */
public class QuanWebView extends FrameLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final BaseWebView webView;
    private final View loadingView;
    private final View errorView;

    /**
     * Both overlays default to on; turning one off also hides it at once.
     */
    private boolean showLoading = true;
    private boolean showErrorPage = true;
    private boolean loadError;
    /**
     * One-shot flag: it is consumed by the first successful finish after a loadPage with
     * clearHistory true.
     */
    private boolean clearHistoryOnFinish;
    private ResultCallback<Boolean> pageLoadCallback;
    private DramaWebLifecycle webLifecycle;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.baseui_quan_web_view, this);
        refreshLayout = findViewById(R.id.baseui_web_refresh);
        webView = findViewById(R.id.baseui_web_view);
        loadingView = findViewById(R.id.baseui_web_loading);
        errorView = findViewById(R.id.baseui_web_error);
        refreshLayout.setOnRefreshListener(this::reload);
        errorView.setOnClickListener(v -> reload());
        webView.setWebViewClient(new PageClient());
    }

    public void enablePullToRefresh(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    /**
     * 注入网页的 JS 对象及交给它的容器
     */
    public void setWebCallbacks(@Nullable DramaWebLifecycle lifecycle, @Nullable JsInjectContainer container) {
        if (webLifecycle != null) {
            // The previous lifecycle object gets onDestroy before the new one is stored; passing
            // null just releases the old one.
            webLifecycle.onDestroy(webView);
        }
        webLifecycle = lifecycle;
        if (lifecycle != null) {
            // Registered with a null namespace, then told onCreate with this web view and the
            // container.
            webView.addJavascriptObject(lifecycle, null);
            lifecycle.onCreate(webView, container);
        }
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        if (!showLoading) {
            loadingView.setVisibility(GONE);
        }
    }

    public void setShowErrorPage(boolean showErrorPage) {
        this.showErrorPage = showErrorPage;
        if (!showErrorPage) {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * 加载网页
     *
     * @param clearHistory 加载完成后清掉之前的历史，返回键不再回到旧页面
     */
    public void loadPage(String url, boolean clearHistory) {
        clearHistoryOnFinish = clearHistory;
        loadError = false;
        errorView.setVisibility(GONE);
        webView.loadUrl(url);
    }

    public void setPageLoadCallback(ResultCallback<Boolean> callback) {
        pageLoadCallback = callback;
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean isLoadError() {
        return loadError;
    }

    private void reload() {
        loadError = false;
        errorView.setVisibility(GONE);
        // reload keeps clearHistoryOnFinish. For example, after loadPage(url, true) fails, the
        // flag is still set, and a successful reload then clears the history.
        webView.reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webLifecycle != null) {
            // Nulled after onDestroy so that a later detach or setWebCallbacks does not destroy it
            // twice.
            webLifecycle.onDestroy(webView);
            webLifecycle = null;
        }
    }

    private class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (showLoading) {
                loadingView.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                loadError = true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loadingView.setVisibility(GONE);
            refreshLayout.setRefreshing(false);
            // History is cleared only on success, which leaves the back stack intact when the new
            // page failed.
            if (clearHistoryOnFinish && !loadError) {
                view.clearHistory();
                clearHistoryOnFinish = false;
            }
            // The error view needs both a failed load and showErrorPage; otherwise it is hidden.
            errorView.setVisibility(loadError && showErrorPage ? VISIBLE : GONE);
            if (pageLoadCallback != null) {
                // Called on every finish, including those from reload, with true when no
                // main-frame error was seen.
                pageLoadCallback.onResult(!loadError);
            }
        }
    }
}
