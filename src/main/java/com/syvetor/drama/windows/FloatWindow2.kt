/*
 * Keeps one web view floating over whichever activity is in front, moving it into each activity's
 * content view and sending page, play-state and result data into it as script strings through
 * loadUrl. show() creates or resets the view once the main service has initialised, then registers
 * an activity lifecycle watcher. attachWhenReady() moves the view after a 10 ms delay on the main
 * looper and updates currentPage and visitedPages. While a move is in flight, pageChanging stays
 * set and page evaluations wait in pendingActions, which run when the move ends. hide() destroys
 * the view, unregisters the watcher and resets state so a later show() starts again.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.ActivityWatcher
import unnamed.AppUtils3
import unnamed.DelayedTaskRunner
import unnamed.PlayStateEvent
import unnamed.PopupManager
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.ViewParentUtils
import unnamed.WebViewHelper

class FloatWindow2 : PopupManager {
    /**
     * Set by recordActivity and compared in attachWhenReady to decide whether a page change is
     * reported.
     */
    private var lastActivityName: String? = null
    /**
     * Ensures the lifecycle callbacks are registered at most once between show() and hide().
     */
    private var attached = false

    var webView: DramaOverallWebView? = null
        private set
    /**
     * Lazy, so the same watcher instance is both registered in show() and unregistered in hide().
     */
    private val activityLifecycle by lazy { ActivityWatcher(this)
    }
    /**
     * Keyed by localClassName, and hide() does not clear it, so visits are remembered across
     * show/hide cycles.
     */
    private val visitedPages = mutableSetOf<String>()
    /**
     * Empty until the first delayed attach finishes, and empty again after hide(); onPageChange
     * queues its work while it is empty.
     */
    private var currentPage: String =
        ""

    /**
     * True from the start of a move until the delayed attach runs; the compareAndSet in
     * attachWhenReady ignores any call made while it is true.
     */
    private val pageChanging = AtomicBoolean(false)

    /**
     * Copy-on-write, so runPendingActions iterates over a snapshot even if an action is added
     * meanwhile.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()

    /**
     * The first page-listener result after creation or hide() delays sendValue by 200 ms; later
     * results send it at once.
     */
    private var ready = true

    private fun attachWhenReady(activity: Activity) {
        val uniqueKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + activity

        if (pageChanging.compareAndSet(false, true)) {
            webView?.let {
                // The content frame of the new activity, used to tell whether the view is already
                // in place.
                val decorView =
                    activity.findViewById<View>(android.R.id.content)
                // The view is already in this activity, so the flag is released and no move is
                // scheduled.
                if (decorView is ViewGroup && it.parent == decorView) {
                    pageChanging.set(false)
                    return
                } else {
                    // The view must leave its old parent first, because addView throws
                    // IllegalStateException for a child that still has a parent.
                    ViewParentUtils.removeFromParent(webView)
                    it.nativeWebView?.onPause()
                }
            }

            // Drops any earlier delayed attach, so only the latest activity receives the view.
            showHandler.removeCallbacksAndMessages(null)

            // Move the web view into the new activity's content and fade it in
            showHandler.postDelayed({
                val decorView =
                    activity.findViewById<View>(android.R.id.content)
                if (decorView is ViewGroup) {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )

                    // hide() may have cleared webView during the 10 ms delay; then nothing is
                    // added, but the page bookkeeping below still runs.
                    if (webView != null) {
                        webView?.isEnableOnBackPressed = false

                        webView?.let { decorView.addView(it) }
                        webView?.nativeWebView?.onResume()
                        webView?.animate()?.cancel()

                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        // Starting at alpha 0 and animating to 1 gives the fade-in; cancelling
                        // first stops an older animation from overriding it.
                        webView?.alpha = 0f
                        webView?.animate()?.cancel()

                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        webView?.animate()?.alpha(1f)?.start()
                    }
                }

                // Set before onPageChange so that its currentPage.isNotEmpty() check passes.
                currentPage = activity.localClassName

                // Because pageChanging is still true here, onPageChange queues evaluatePage
                // instead of running it, and runPendingActions below runs it at once.
                if (activity::class.simpleName != lastActivityName) {
                    onPageChange(activity, activity.javaClass.simpleName)
                }

                visitedPages.add(activity.localClassName)
                // Released before the queued actions run, so any onPageChange calls they trigger
                // are handled directly.
                pageChanging.set(false)
                runPendingActions()
            }, 10)
        }
    }


    /**
     * Combines the type with the pretty-printed JSON; value defaults to an empty object.
     */
    private fun logPayload(type: String, value: JSONObject = JSONObject()) {
        val logMessage =
            "$type${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${
                JsonUtils.formatJson(value.toJSONString())
            }"
    }

    /**
     * Compares class names only, so two instances of the same activity class count as the same
     * page.
     */
    private fun isCurrentPage(activity: Activity): Boolean {
        return currentPage == activity.localClassName
    }

    /**
     * Bound to the main looper, so the delayed attach touches views on the UI thread.
     */
    private val showHandler by lazy { Handler(Looper.getMainLooper()) }

    private fun evaluatePage(activity: Activity, className: String) {
        val logMessage =
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$className${StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )}$currentPage${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${webView}${
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            }${webView?.nativeWebView}"
        // Only the activity currently holding the view registers a page listener; for any other
        // activity nothing happens.
        if (isCurrentPage(activity)) {
            webView?.setPageListener(object : ResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    if (result != null && result) {
                        // Example: the first true result after show() sends className after 200 ms
                        // and clears ready, and every later true result sends it at once.
                        if (ready) {
                            DelayedTaskRunner.postDelayed({
                                sendValue(className)
                                ready = false
                            }, 200)
                        } else {
                            sendValue(className)
                        }
                    }
                }
            })
        }
    }

    private fun recordMessage(message: String?) {
    }

    /**
     * Runs the queued evaluations in the order they were added, then empties the queue.
     */
    private fun runPendingActions() {
        if (pendingActions.isNotEmpty()) {
            for (action in pendingActions) {
                action.invoke()
            }
            pendingActions.clear()
        }
    }

    /**
     * PageVisible時候的處理
     */
    override fun onPageShown(activity: Activity) {
        // A null payload makes sendPayload load its payload-free script.
        sendPayload(activity, null)
    }

    override fun hide() {
        // The view is detached before its native web view is destroyed, then every field goes back
        // to its starting value.
        webView?.let { ViewParentUtils.removeFromParent(it) }
        webView?.nativeWebView?.destroy()

        webView = null
        currentPage = ""
        ready = true
        attached = false

        AppUtils3.getApplication()?.unregisterActivityLifecycleCallbacks(activityLifecycle)
    }

    override fun refreshPage() {
        webView?.nativeWebView?.let {
            try {
                val data = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                it.loadUrl(data)
                // Each loadUrl in this class is followed by the same call on the analytics helper
                // with the same script.
                SensorsDataAutoTrackHelper.loadUrl2(it, data)
                logPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onPageChange(activity: Activity, className: String) {
        val logMessage =
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$className${
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            }${pageChanging.get()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$currentPage"
        // 页面切换
        if (currentPage.isNotEmpty() && !pageChanging.get()) {
            // Runs straight away only when an attach has completed and no move is in progress;
            // otherwise the work is deferred until attachWhenReady finishes.
            evaluatePage(activity, className)
        } else {
            pendingActions.add { evaluatePage(activity, className) }
        }
    }

    // 检查页面是否已经访问过
    override fun isPageVisited(activity: Activity): Boolean {
        return visitedPages.contains(activity.localClassName)
    }

    override fun evaluatePendingScript(): Boolean {
        return try {
            // attachWhenReady sets isEnableOnBackPressed to false on every attach, so this returns
            // true only after the flag has been enabled again; any exception, a failed cast
            // included, gives false.
            if (webView != null && webView!!.isEnableOnBackPressed && webView!!.nativeWebView != null) {
                WebViewHelper.evaluateScript(
                    webView!!.nativeWebView!! as BaseWebView,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                return true
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    override fun recordActivity(activity: Activity) {
        // Records the simple class name, the same form that attachWhenReady compares against.
        lastActivityName = activity::class.simpleName
    }

    override fun sendResult(status: Int, code: Int, message: String) {
        webView?.nativeWebView?.let {
            try {
                // Puts code, message and status under three keys, then wraps the JSON between two
                // script fragments before loading it.
                val jsonObject = JSONObject()
                jsonObject[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = code
                jsonObject[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = message
                jsonObject[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = status
                val data = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + jsonObject + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                it.loadUrl(data)
                SensorsDataAutoTrackHelper.loadUrl2(it, data)
                recordMessage(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + jsonObject + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Two recognised change types map to PlayStateEvent(0) and PlayStateEvent(1); each is posted
     * only while currentPage contains the play activity's simple name, and other types are
     * ignored.
     */
    override fun onPlayStateChanged(changeType: String) {
        if (changeType == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        ) {
            if (DramaPlayActivity::class.simpleName?.let {
                    currentPage.contains(
                        it
                    )
                } == true) {
                EventBus.getDefault().post(PlayStateEvent(0))
            }
        } else if (changeType == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        ) {
            if (DramaPlayActivity::class.simpleName?.let {
                    currentPage.contains(
                        it
                    )
                } == true) {
                EventBus.getDefault().post(PlayStateEvent(1))
            }
        }
    }

    override fun sendPayload(activity: Activity, payload: org.json.JSONObject?) {
        // Pages that do not hold the view are ignored, so data only reaches the page that is
        // showing.
        if (isCurrentPage(activity)) {
            webView?.nativeWebView?.let {
                try {
                    val data = if (payload == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + payload + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                    it.loadUrl(data)
                    SensorsDataAutoTrackHelper.loadUrl2(it, data)
                    logPayload(data)
                } catch (ignored: JSONException) {
                }
            }
        }
    }

    override fun sendValue(value: String) {
        webView?.nativeWebView?.let {
            try {
                // A one-key JSON object holding value, appended to a script prefix and closed with
                // ")".
                val jsonObject = JSONObject()
                jsonObject[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                    value

                val data = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + jsonObject + ")"
                it.loadUrl(data)
                SensorsDataAutoTrackHelper.loadUrl2(it, data)
                logPayload(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), jsonObject
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * JvmField exposes TAG to Java as a plain static field.
         */
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun show(activity: Activity) {
        DataCenter.instance.getUserMode2 {
            // The view is shown only when the user mode check passes; otherwise show() does
            // nothing.
            if (DataCenter.instance.isLotteryAndLevelWithdrawVersion(it)) {
                ComponentManager.instance.getMainService()
                    .doAfterInit {
                        // The activity can be destroyed while waiting for initialisation, so
                        // attaching is skipped.
                        if (activity.isDestroyed ) {
                            return@doAfterInit
                        }
                        // An existing view is reused and sent back to its home page rather than
                        // rebuilt.
                        if (null == webView) {
                            webView = DramaOverallWebView(activity)
                        } else {
                            webView?.resetToHome()
                        }
                        attachWhenReady(activity)
                        // attached stays true until hide(), so repeated show() calls register the
                        // watcher only once.
                        if (!attached) {
                            attached = true
                            AppUtils3.getApplication()
                                ?.registerActivityLifecycleCallbacks(activityLifecycle)
                        }
                    }
            }
        }

    }


}
