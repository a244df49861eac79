/*
 * Single access point for the web panel. Every instance method forwards to the one FloatWindow2
 * held in the companion, so the panel's state lives there rather than in the instance.
 * WebBridgeHolder is a separate singleton. It keeps the last float window state string from the
 * page and offers page-driven actions: opening the panel, sending a drama event, and finishing
 * activities by name.
 */
package com.syvetor.drama.web

import android.app.Activity
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.windows.FloatWindow2

/**
 * The drama web page kept over the app and its bridge state, written from their callers (DataCenter,
 * DramaMainFragment, DramaWebInterface). One panel: the float window (FloatWindow2, [popupManager]) makes,
 * moves and removes it; this hands its calls to the float window and takes the panel from it.
 */
class DramaCommonWebView private constructor() {
    /** The panel's web view while the float window holds the panel (DramaOverallWebView.nativeWebView). */
    val webView: WebView?
        get() = popupManager.webView?.nativeWebView

    /** Refreshes the panel's page, if one is shown. */
    fun refresh() {
        popupManager.refreshPage()
    }

    /** Puts the panel over the activity (the float window shows it for the user modes it serves). */
    fun attach(activity: Activity) {
        // Does the same as show, since both call popupManager.show.
        popupManager.show(activity)
    }

    fun show(activity: Activity) {
        popupManager.show(activity)
    }

    fun hide() {
        popupManager.hide()
    }

    /** The float window follows the main screen's page. */
    fun onPageChanged(activity: Activity, className: String) {
        popupManager.onPageChange(activity, className)
    }

    /** A back press goes to the panel's page when the page takes it. */
    fun handleBackPressed(): Boolean {
        // Returns evaluatePendingScript's result unchanged, so true tells the caller the press was
        // taken.
        return popupManager.evaluatePendingScript()
    }

    /** The page's side of the bridge: what the page last told the app. */
    class WebBridgeHolder private constructor() {
        /** The float window form the page last reported (floatWindowStateChange). */
        var floatWindowState: String = ""

        /** Opens the drama web page over the given activity. */
        fun openWebView(activity: Activity) {
            // Goes through the outer singleton, which reaches the same popupManager.
            DramaCommonWebView.getInstance().show(activity)
        }

        /** Tells the page of a drama event through the float window's bridge (its sendResult: status, code, drama id). */
        fun sendDramaEvent(status: Int, code: Int, dramaId: String) {
            popupManager.sendResult(status, code, dramaId)
        }

        /** Finishes the open activities of the given simple class name. */
        fun closeActivity(name: String) {
            for (activity in ActivityUtils.getActivityList()) {
                // Matches the simple class name only, so every open activity with that name is
                // finished. Activities already finishing are skipped, and no match does nothing.
                if (activity.javaClass.simpleName == name && !activity.isFinishing) {
                    activity.finish()
                }
            }
        }

        companion object {
            /**
             * Created on the first getInstance call; lazy's default mode synchronizes that
             * creation.
             */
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
        val popupManager = FloatWindow2()

        @JvmStatic
        fun getInstance(): DramaCommonWebView = sInstance
    }
}
