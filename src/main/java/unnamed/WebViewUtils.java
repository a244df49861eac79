/*
 * Static helpers for Android WebViews. They keep a shared list of weakly held WebViews:
 * configureWebView adds each view it sets up through addWebView, and setBlockNetworkImageForAll
 * walks that list to switch network image loading on every live view. The other helpers are
 * self-contained. They cover teardown, running and probing JavaScript, posting a wrapped JSON
 * body, handing URLs to the system through an Intent, inserting values after a marker in a string,
 * and posting WebViewEvent on the default EventBus. destroyWebView does not unregister a view; its
 * entry is pruned once the weak reference clears and a later walk of the list finds it empty.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    /**
     * Null until the first addWebView call creates it. Entries are weak so a registered WebView
     * can still be garbage collected. Both methods that walk the list prune cleared entries while
     * holding the WebViewUtils.class lock.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * webView 设置禁止所有图片
     */
    public static void setBlockNetworkImageForAll(boolean isBlock) {
        // Uses the same class lock as addWebView, so the list is never iterated and changed at the
        // same time.
        synchronized (WebViewUtils.class) {
            if (webViews != null) {
                // Stale entries are gathered first and removed after the loop, because removing
                // inside the for-each would throw ConcurrentModificationException.
                ArrayList<WeakReference<WebView>> needRemoves = new ArrayList<>();
                for (WeakReference<WebView> webView : webViews) {
                    if (webView == null) {
                        needRemoves.add(webView);
                        continue;
                    }
                    WebView view = webView.get();
                    if (view == null) {
                        needRemoves.add(webView);
                        continue;
                    }
                    WebSettings webSettings = view.getSettings();
                    if (webSettings != null) {
                        // Only views registered at this moment are changed; a view registered
                        // later keeps its own image setting.
                        webSettings.setBlockNetworkImage(isBlock);
                    }
                }
                webViews.removeAll(needRemoves);
            }
        }
    }

    /**
     * 加载json 数据
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject json) {
        // Wraps the caller's JSON as a third field next to two fields set to 0. All three keys
        // come from IIi1Ill.li1llI1ll.
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 0);
            bodyObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 0);
            bodyObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getBytes() with no argument encodes with the platform default charset.
        byte[] postData = bodyObject.toString().getBytes();
        webView.postUrl(url, postData);
        // Passes the same URL and bytes to the Sensors Data tracking helper after the real post.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * 移除 js
     */
    public static void removeJavascriptInterfaces(WebView mWebView) {
        // Does nothing on API 17 and above, or when the view is null.
        if (mWebView != null && android.os.Build.VERSION.SDK_INT < 17) {
            mWebView.removeJavascriptInterface(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            mWebView.removeJavascriptInterface(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            mWebView.removeJavascriptInterface(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void destroyWebView(WebView mWebView) {
        if (mWebView != null) {
            // Detaches the view from its parent before destroying it, and only on API 15 and
            // above; after destroy() the view must not be used again.
            if (android.os.Build.VERSION.SDK_INT >= 15) {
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
     * 填充占位符
     */
    public static String fillPlaceholders(String content, Object... placeholders) {
        // Returns content unchanged when it is null or blank, or when no placeholder array is
        // given.
        if (content == null || TextUtils.isEmpty(content.trim()) || placeholders == null) {
            return content;
        }
        // Only the first occurrence of the marker is used. If none is found, the content is
        // returned as is.
        int key = content.indexOf(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        if (key == -1) {
            return content;
        }
        StringBuffer stringBuffer = new StringBuffer();
        // The cut falls at key + 1, so only the first character of the marker stays before the
        // inserted values. For example, with the marker at index 3 of "abcMdef", the result is
        // "abcM" + values + "def".
        stringBuffer.append(content.substring(0, key + 1));
        int i = 0;
        for (Object value : placeholders) {
            // Null values are skipped without advancing i, so separators appear only between
            // values that were actually appended.
            if (value == null) {
                continue;
            }
            // String values are wrapped in a prefix and suffix; other objects are appended through
            // their toString(). For example, ("a", null, 5) gives the wrapped "a", one separator,
            // then 5.
            if (value instanceof String) {
                value = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + value
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            }
            if (i == 0)
                stringBuffer.append(value);
            else {
                stringBuffer.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                stringBuffer.append(value);
            }
            i++;
        }
        stringBuffer.append(content.substring(key + 1, content.length()));
        return stringBuffer.toString();
    }

    /**
     * 执行js
     */
    public static void evaluateJs(DWebView mWebView, String jsCode) {
        // Null or blank code is ignored. Exceptions from the bridge are printed and swallowed, so
        // callers get no failure signal.
        if (mWebView != null && jsCode != null && !TextUtils.isEmpty(jsCode.trim())) {
            try {
                mWebView.evaluateJavascript(jsCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 配置 web view
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebView(Context context, WebView mWebView, boolean isDebug) {
        if (mWebView == null || context == null) {
            return;
        }
        // getDir below uses the application context, so the database directory does not depend on
        // the passed-in context.
        Context appContext = context.getApplicationContext();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static and applies to every WebView in the
            // process, not only this one.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        // Replaces any chrome client already set on the view with a plain one.
        mWebView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        // Returning here also skips registration, so this view will not follow
        // setBlockNetworkImageForAll.
        if (webSettings == null) {
            return;
        }
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // 支持JavaScript的DOM storage API
        webSettings.setDomStorageEnabled(true);
        //进去就自动缩放到整个网页适合屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false); // 隐藏缩放按钮
        // 允许webview对文件的操作
        webSettings.setAllowFileAccess(true);
        // 是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //JS使用单次窗口进行打开。
        webSettings.setSupportMultipleWindows(false);
        //使用本地缓存机制
        webSettings.setDatabaseEnabled(true);

        //设置数据库存放的路径
        String databasePath = appContext.getDir(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 0).getPath();
        webSettings.setDatabasePath(databasePath);

        //允许使用定位服务
        webSettings.setGeolocationEnabled(true);
        // A fixed 100 percent text zoom keeps page text scaling independent of the system font
        // size.
        webSettings.setTextZoom(100);
        //不允许文件页跨域访问
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Registers the view so later setBlockNetworkImageForAll calls reach it.
        addWebView(mWebView);
        //安卓5.0以上 不允许混合内容
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Removes the named interfaces, which only happens below API 17.
        WebViewUtils.removeJavascriptInterfaces(mWebView);
    }

    /**
     * 检测 js 方法是否正确
     */
    public static void checkJsFunction(WebView mWebView, String js_method, ValueCallback<Boolean> valueCallback) {
        // An empty name reports false right away when a callback exists.
        if (TextUtils.isEmpty(js_method) && valueCallback != null) {
            valueCallback.onReceiveValue(false);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // replaceAll takes regular expressions, so both patterns strip every match from
                // the name before it is placed in the script.
                js_method = js_method.replaceAll(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "")
                        .replaceAll(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "");
                // The cleaned name fills both slots of the format template. The script's result
                // arrives asynchronously and counts as true only when it equals the expected
                // string exactly.
                String jsCode = String.format(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), js_method, js_method);
                mWebView.evaluateJavascript(jsCode, value -> {
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(TextUtils.equals(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), value));
                    }
                });
            } catch (Exception e) {
                // Any exception while building or running the check is reported as true.
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(true);
                }
            }
        } else {
            // Below KitKat there is no evaluateJavascript callback, so the check always reports
            // true.
            if (valueCallback != null) {
                valueCallback.onReceiveValue(true);
            }

        }

    }

    /**
     * web view 事件传递
     */
    public static void postEvent(int type, String res) {
        // A null result drops the event. Otherwise the type and result are wrapped in a
        // WebViewEvent and posted on the default bus.
        if (res == null) {
            return;
        }
        WebViewEvent result = new WebViewEvent(type, res);
        EventBus.getDefault().post(result);
    }

    /**
     * 添加 web view
     */
    public static void addWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // Same lock as setBlockNetworkImageForAll. The list is created on first use.
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            ArrayList<WeakReference<WebView>> needRemoves = new ArrayList<>();
            for (WeakReference<WebView> web : webViews) {
                if (web == null) {
                    needRemoves.add(web);
                    continue;
                }
                if (web.get() == null) {
                    needRemoves.add(web);
                    continue;
                }
                // Compares by identity. If the view is already registered the method returns
                // early, and stale entries found so far in this pass are left in place.
                if (web.get() == webView) {
                    return;
                }

            }
            webViews.removeAll(needRemoves);
            // Stores a weak reference so registration does not keep the view alive.
            webViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * 打开 web url
     */
    public static boolean openUrl(Context context, String url) {
        // URLs starting with either of these two prefixes return false and start nothing.
        if (url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                || url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            return false;
        }
        //过滤掉某些特殊的URL，使其不能被使用其它APP打开
        if (isSpecialUrl(url)) {
            return true;
        }
        //尝试交给系统处理
        try {
            // Builds an Intent from the action string and the parsed URL. Any failure to start it,
            // such as no matching activity, is swallowed and the method still returns true.
            Intent intent = new Intent(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * 在字符串第一个标记后面 插入字段
     */
    public static String insertValueAfterMarker(String value, Object placeholder) {
        if (value == null || TextUtils.isEmpty(value.trim()) || placeholder == null) {
            return value;
        }
        // Only the first occurrence of the marker is used; without one the value is returned
        // unchanged.
        int key = value.indexOf(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        if (key == -1) {
            return value;
        }
        Object details = placeholder;
        // A String placeholder is wrapped in a prefix and suffix, as in fillPlaceholders.
        if (details instanceof String) {
            details = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + details
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        }
        // Inserts right after the marker's first character. With the marker at index 3 of
        // "abcMdef" and a placeholder of 7, the result is "abcM7def".
        return value.substring(0, key + 1) + details + value.substring(key + 1, value.length());
    }

    /**
     * 是否是特殊的url
     */
    private static boolean isSpecialUrl(String url) {
        // A null URL counts as special. Otherwise a URL is special when it starts with any of the
        // four prefixes below.
        if (url == null) {
            return true;
        }
        if (url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                || url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                || url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                || url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
        ) {
            return true;
        }
        return false;
    }
}
