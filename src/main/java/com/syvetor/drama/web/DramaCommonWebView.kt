package com.syvetor.drama.web

import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import unnamed.PopupManager

/**
 * The drama web page kept over the main screen (the float window) and its bridge state, written
 * from their callers (DataCenter, DramaWebInterface).
 */
class DramaCommonWebView private constructor() {
    /** The page's web view while the page is shown (DramaOverallWebView.nativeWebView). */
    var webView: WebView? = null

    /** Reloads the page, if one is shown. */
    fun refresh() {
        webView?.reload()
    }

    /** The page's side of the bridge: what the page last told the app. */
    class WebBridgeHolder private constructor() {
        /** The float window form the page last reported (floatWindowStateChange). */
        var floatWindowState: String = ""

        /** Finishes the open activities of the given simple class name. */
        fun closeActivity(name: String) {
            for (activity in ActivityUtils.getActivityList()) {
                if (activity.javaClass.simpleName == name && !activity.isFinishing) {
                    activity.finish()
                }
            }
        }

        companion object {
            private val sInstance by lazy { WebBridgeHolder() }

            @JvmStatic
            fun getInstance(): WebBridgeHolder = sInstance
        }
    }

    companion object {
        private val sInstance by lazy { DramaCommonWebView() }

        @JvmField
        val bridgeHolder = WebBridgeHolder

        /** The float window over the app (FloatWindow2), which hands it here when it is made. */
        @JvmStatic
        lateinit var popupManager: PopupManager

        @JvmStatic
        fun getInstance(): DramaCommonWebView = sInstance
    }
}
