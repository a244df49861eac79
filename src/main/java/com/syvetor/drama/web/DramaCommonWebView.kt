package com.syvetor.drama.web

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.windows.FloatWindow2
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

    /** The page's view over the main screen, once attached. */
    private var panel: DramaOverallWebView? = null

    /** Puts the page over the activity's content, hidden until it is shown. */
    fun attach(activity: Activity) {
        if (panel != null) {
            return
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = DramaOverallWebView(activity)
        view.visibility = View.GONE
        content.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        panel = view
        webView = view.nativeWebView
    }

    /** Shows the page over the activity, attaching it first. */
    fun show(activity: Activity) {
        attach(activity)
        panel?.visibility = View.VISIBLE
    }

    fun hide() {
        panel?.visibility = View.GONE
    }

    /** The float window follows the main screen's page. */
    fun onPageChanged(activity: Activity, className: String) {
        popupManager.onPageChange(activity, className)
    }

    /** A back press closes the shown page when the page allows it. */
    fun handleBackPressed(): Boolean {
        val view = panel ?: return false
        if (view.visibility != View.VISIBLE || !view.isEnableOnBackPressed) {
            return false
        }
        hide()
        return true
    }

    /** The page's side of the bridge: what the page last told the app. */
    class WebBridgeHolder private constructor() {
        /** The float window form the page last reported (floatWindowStateChange). */
        var floatWindowState: String = ""

        /** Opens the drama web page over the given activity. */
        fun openWebView(activity: Activity) {
            DramaCommonWebView.getInstance().show(activity)
        }

        /** Tells the page of a drama event through the float window's bridge (its sendResult: status, code, drama id). */
        fun sendDramaEvent(status: Int, code: Int, dramaId: String) {
            popupManager.sendResult(status, code, dramaId)
        }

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

        /** The float window over the app. */
        @JvmStatic
        var popupManager: PopupManager = FloatWindow2()

        @JvmStatic
        fun getInstance(): DramaCommonWebView = sInstance
    }
}
