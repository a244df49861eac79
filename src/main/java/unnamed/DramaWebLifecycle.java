/*
 * onCreate receives the DWebView and its container together; onDestroy receives only the web view.
 */
package unnamed;

import wendu.dsbridge.DWebView;

/**
 * 注入网页的 JS 对象：随网页容器创建与销毁
 */
public interface DramaWebLifecycle {
    void onCreate(DWebView webView, JsInjectContainer injectContainer);

    void onDestroy(DWebView webView);
}
