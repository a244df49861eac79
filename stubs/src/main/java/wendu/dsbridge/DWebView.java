package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the JS-bridge web view of the DSBridge library (wendu.dsbridge), which no registry
 * serves; written from its callers (unnamed/WebViewHelper.java, unnamed/WebViewUtils.java,
 * com/syvetor/drama/web/DramaWebInterface.java). It is an android.webkit.WebView: JS objects are
 * added as WebView JavaScript interfaces, and scripts run through WebView.evaluateJavascript.
 */
public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            addJavascriptInterface(object, namespace == null ? "" : namespace);
        }
    }

    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }
}
