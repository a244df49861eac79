/*
 * Holds a WebView and its callback through weak references, plus a strong reference to a Context,
 * so a holder can reach them without keeping the view or callback alive. release marks the holder
 * destroyed and drops all three; afterwards both getters return null.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewRef {

    private static final String tag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    public WeakReference<WebView> webViewRef;
    public WeakReference<WebCallback> callbackRef;
    public Context context;
    /**
     * Set by release; nothing here resets it to false.
     */
    public boolean destroyed = false;

    public WebViewRef(Context context, WebView webView, WebCallback callback) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.callbackRef = new WeakReference<>(callback);
    }

    public WebCallback getCallback() {
        WebCallback callback = null;
        if (this.callbackRef != null) {
            callback = this.callbackRef.get();
        }
        return callback;
    }

    public WebView getWebView() {
        // Null both after release and once the WebView has been garbage-collected.
        WebView mWebView = null;
        if (this.webViewRef != null) {
            mWebView = this.webViewRef.get();
        }
      
        return mWebView;
    }

    public void release() {
        this.destroyed = true;
        if (this.webViewRef != null) {
            this.webViewRef.clear();
            this.webViewRef = null;
        }
        if (this.callbackRef != null) {
            this.callbackRef.clear();
            this.callbackRef = null;
        }
        this.context = null;
    }


}
