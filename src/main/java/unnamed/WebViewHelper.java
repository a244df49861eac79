/*
 * Sets up and drives app WebViews through static helpers. Two init routines apply WebSettings:
 * initDWebView turns on database and geolocation and registers the view, while initWebView turns
 * those off and installs a WebViewClient that forwards to a PageCallback. The callJs methods all
 * go through evaluateFunction, which picks evaluateJavascript or loadUrl by API level. The URL
 * helpers classify, normalize and encode strings and dispatch them as Intents. Registered views
 * live in a static list of weak references guarded by the class lock, which setGlobalBlockImages
 * walks to change every live view at once.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Null until the first registerWebView call creates it. Weak references let registered views
     * be collected without being unregistered first. Read and change it only while holding the
     * WebViewHelper.class lock.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;

    /**
     * Returned by encodeUrl when the charset it asks for is unsupported.
     */
    public static final String fallbackText = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null counts as special. Any other url is special when it starts with one of the four decoded
     * prefixes; handleUrlScheme then returns true without starting an activity.
     */
    private static boolean isSpecialUrl(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes a decoded function name to evaluateFunction, which adds the script prefix.
     */
    public static void callJsShow(final DWebView webView) {
        WebViewHelper.evaluateFunction(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Compiles the trimmed decoded pattern on every call. matches() needs the whole trimmed text
     * to fit the pattern, not just part of it, and text must be non-null or trim throws.
     */
    public static boolean isUrl(String text) {
        String regex = StringDecoder.decode(new byte[]{}, new byte[]{}).trim();
        Pattern r = Pattern.compile(regex);
        Matcher m = r.matcher(text.trim());
        boolean isUrl = m.matches();
        return isUrl ? true : isUrl;
    }

    /**
     * Does nothing for a null view. If getSettings returns null it stops early, so registration,
     * tracking and user-agent caching are all skipped.
     */
    @TargetApi(19)
    public static void initDWebView(Context context, final DWebView webView, boolean enableDebug) {
        if (webView == null) {
            return;
        }
        // 板本小于4.4则不启用debug
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This flag is static and applies to every WebView in the process, so the last init
            // call decides it.
            android.webkit.WebView.setWebContentsDebuggingEnabled(enableDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        android.webkit.WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // File URLs may still load, but their scripts cannot read other files or other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);

        // 设置数据库路径
        settings.setDatabaseEnabled(true);
        // getDir creates the private directory if it is missing, and its path becomes the storage
        // location for web databases.
        settings.setDatabasePath(context
                .getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE)
                .getPath());

        // 启用地理定位
        settings.setGeolocationEnabled(true);
        // Only views set up here become reachable from setGlobalBlockImages; initWebView does not
        // register.
        WebViewHelper.registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, https pages may not load http subresources.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        WebViewHelper.removeJavascriptInterfaces(webView);

        //统计初始化
        Analytics.enableWebViewTracking(webView);

        // The user agent is read only after the settings above are applied.
        DeviceInfo3.setCachedId(settings.getUserAgentString());

        // h5媒体自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * The body holds two decoded keys set to 0 plus json under a third key. If a put throws, the
     * trace is printed and the partial body is still posted. The bytes are UTF-8, and the same url
     * and bytes are then passed to the auto-track helper.
     */
    public static void postJson(WebView webView, String url, JSONObject json) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }catch (Exception e){
            e.printStackTrace();
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, bytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
    }

    /**
     * On API 19+ the script runs through evaluateJavascript with a null callback, so its result is
     * dropped. Older versions instead load a prefixed URL and report that same URL to the
     * auto-track helper. Each branch uses its own decoded prefix.
     */
    private  static void evaluateFunction(final DWebView webView, String func) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + func, null);
        } else {
            String scriptUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + func;
            webView.loadUrl(scriptUrl);
            SensorsDataAutoTrackHelper.loadUrl2(webView, scriptUrl);
        }
    }

    /**
     * Same path as callJsShow, with a different decoded function name.
     */
    public static void callJsHide(final DWebView webView) {
        WebViewHelper.evaluateFunction(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * url must be non-null, since startsWith runs before the null check in isSpecialUrl. For the
     * first two prefixes, an activity starts only when the url also ends with the decoded suffix:
     * true if it launches, false otherwise. Special urls return true at once. Any other url gets
     * an Intent whose failure is ignored, and the result is still true.
     */
    public static boolean handleUrlScheme(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    String scheme = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The action is a decoded string and the data is the parsed url.
                    Intent intent = new Intent(scheme, Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            return false;
        }

        if (WebViewHelper.isSpecialUrl(url)) {
            return true;
        }

        try {
            String scheme = StringDecoder.decode(new byte[]{}, new byte[]{});
            Intent intent = new Intent(scheme, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * True means one history step was taken; false leaves the back action to the caller.
     */
    public static boolean goBackIfPossible(WebView webView) {
        boolean canGoBack = webView.canGoBack();
        if (canGoBack) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Unlike initDWebView, this turns off file access, databases and geolocation and stops
     * overscroll. It neither tracks nor registers the view, and it replaces the WebViewClient. A
     * null settings object returns before the client is installed.
     */
    @TargetApi(19)
    public static void initWebView(DWebView webView, boolean enableDebug, final PageCallback pageCallback) {
        if (webView == null) {
            return;
        }

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 板本小于4.4则不启用debug
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(enableDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        android.webkit.WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);

        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        WebViewHelper.removeJavascriptInterfaces(webView);
        DeviceInfo3.setCachedId(settings.getUserAgentString());
        // h5媒体自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {

            // The callback runs before the default handling, once per finished page.
            @Override
            public void onPageFinished(WebView webView, String url) {
                if (pageCallback != null){
                    pageCallback.onPageFinished2(webView, url);
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true result from the callback cancels the load. Otherwise the default result
                // lets the WebView load the url itself.
                if(pageCallback != null && pageCallback.shouldOverrideUrl(view, url)){
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public static void callJsReady(final DWebView webView) {
        WebViewHelper.evaluateFunction(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Skips a null view and any null or whitespace-only script, so "  " trims to empty and nothing
     * runs. Exceptions from the view are printed and swallowed.
     */
    public static void evaluateScript(BaseWebView webView, String script) {
        try {
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeJavascriptInterfaces(WebView webView) {
        // only needed below API 17
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Detaches the view from its parent before destroy() so the layout drops it. This does not
     * touch webViewRefs; the weak entry clears after collection and is pruned on a later pass.
     */
    public static void destroyWebView(WebView mWebView) {
        if (mWebView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                if (parent != null) {
                    parent.removeView(mWebView);
                }
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    /**
     * False for null; true if either decoded substring occurs anywhere in text.
     */
    public static boolean containsSpecialMarker(final String text) {
        return text != null && (
                text.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                        text.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
    }

    public static void callJsWithFlag(final DWebView webView, boolean flag) {
        // The flag selects one of two decoded function names.
        final String func = flag ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

        WebViewHelper.evaluateFunction(webView, func);
    }

    public static String normalizeUrl(@NonNull String url) {
        // A url with the first decoded prefix gets a second decoded prefix put in front. The
        // result is returned as it is if isUrl matches; otherwise encodeUrl wraps it.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        boolean isUrl = WebViewHelper.isUrl(url);
        if (isUrl) {
            return url;
        } else {
            return WebViewHelper.encodeUrl(url);
        }
    }

    public static String encodeUrl(@NonNull String data) {
        String ret;
        try {
            // The output is a decoded prefix followed by the data with URLEncoder escaping: spaces
            // become + and reserved characters become %XX, in the charset named by the decoded
            // string.
            ret = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            ret = fallbackText;
        }

        return ret;
    }

    /**
     * A single pass under the lock both collects null or cleared entries and checks by identity
     * for a duplicate. For example, with [A, cleared, B], registering C gives [A, B, C].
     * Registering B returns early, so the cleared entry stays until a later pass.
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) return;
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<WeakReference<DWebView>>();
            }

            ArrayList<WeakReference<DWebView>> invalidRefs = new ArrayList<WeakReference<DWebView>>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    invalidRefs.add(ref);
                    continue;
                }
                DWebView registered = ref.get();
                if (registered == null) {
                    invalidRefs.add(ref);
                    continue;
                }
                if (registered == webView) {
                    return;
                }
            }
            webViewRefs.removeAll(invalidRefs);
            webViewRefs.add(new WeakReference<DWebView>(webView));
        }
    }

    /**
     * Does nothing before the first registration. Live views get setBlockNetworkImage(block), and
     * null or cleared entries are removed in the same pass.
     */
    public static void setGlobalBlockImages(boolean block) {
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) return;
            ArrayList<WeakReference<DWebView>> invalidRefs = new ArrayList<WeakReference<DWebView>>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    invalidRefs.add(ref);
                    continue;
                }
                DWebView webView = ref.get();
                if (webView == null) {
                    invalidRefs.add(ref);
                    continue;
                }
                WebSettings webSettings = webView.getSettings();
                if (webSettings != null) {
                    webSettings.setBlockNetworkImage(block);
                }
            }
            webViewRefs.removeAll(invalidRefs);
        }
    }

    /**
     * Hooks used by the WebViewClient from initWebView.
     */
    public interface PageCallback{
        void onPageFinished2(WebView view, String url);
        boolean shouldOverrideUrl(WebView webview, String url);
    }
}
