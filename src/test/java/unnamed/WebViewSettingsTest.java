/*
 * Checks that both WebView setup helpers refuse mixed content, one for a plain WebView and one for
 * a DWebView bridge. The plain view must also deny file pages universal access to other origins.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewSettingsTest {

    @Test
    public void setUpWebViewsRefuseMixedContentAndFilePagesReachNoOtherOrigin() {
        Application app = RuntimeEnvironment.getApplication();
        WebView plain = new WebView(app);
        WebViewUtils.configureWebView(app, plain, false);
        DWebView bridged = new DWebView(app);
        WebViewHelper.initWebView(bridged, false, null);

        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, plain.getSettings().getMixedContentMode());
        assertFalse(plain.getSettings().getAllowUniversalAccessFromFileURLs());
        // Only the mixed-content mode is asserted for the bridged view.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, bridged.getSettings().getMixedContentMode());
    }
}
