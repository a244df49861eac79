/*
 * Hosts a QuanWebView that loads a home page and passes touches to it only inside rectangles that
 * the page reports. The page sends those rectangles and the back-press flag through the
 * DisableTouchAreaHandler callbacks, which store them in fields. On each ACTION_DOWN the raw touch
 * point is tested against the stored rectangles. The result then gates every event of that gesture
 * until the next down. resetToHome reloads the home page only after a load error.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import unnamed.DebugConfig
import unnamed.DensityUtils
import unnamed.DisableTouchAreaHandler
import unnamed.ResultCallback
import unnamed.StringDecoder

class DramaOverallWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Null until the page reports areas; while it is null, touchAllowed keeps its starting false,
     * so no touch reaches the web view.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null

    private var touchAllowed = false // 是否允许事件分发向下传递

    private var webView: QuanWebView? = null

    var isEnableOnBackPressed: Boolean = false

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)
        val webView = findViewById<QuanWebView>(R.id.quan_web_view)
        webView.enablePullToRefresh(false)
        webView.setWebCallbacks(DramaWebInterface(), object : DisableTouchAreaHandler {
            override fun enableOnBackPressed(enableBackPress: Boolean) {
                isEnableOnBackPressed = enableBackPress
            }

            override fun onDisableTouchAreas(areaList: List<DisableTouchAreaBean>) {
                disableTouchAreas = areaList
            }
        })
        webView.setShowLoading(false)
        webView.setShowErrorPage(false)
        loadHomePage(webView)
        this.webView = webView
    }

    private fun updateTouchAllowed(x: Float, y: Float) {
        // 没有配置任何区域时，保持当前状态不变
        val areas = disableTouchAreas
        if (areas == null) {
            return
        }

        // 默认不允许，然后遍历所有区域，如果命中其中一个就允许
        touchAllowed = false
        for (area in areas) {
            // Origin and size are converted separately and then added; for example x=10 and w=100
            // give a range from toPx(10) to toPx(10)+toPx(100), compared against raw screen
            // coordinates.
            val minX = DensityUtils.toPx(area.x.toFloat())
            val maxX = DensityUtils.toPx(area.w.toFloat()) + minX
            val minY = DensityUtils.toPx(area.y.toFloat())
            val maxY = DensityUtils.toPx(area.h.toFloat()) + minY
            val rangeMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minX + "-" + maxX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minY + "-" + maxY
            // Bounds are strict, so a touch exactly on an edge is not a hit.
            if (x > minX && x < maxX && y > minY && y < maxY) {
                val hitMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minX + "-" + maxX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minY + "-" + maxY
                touchAllowed = true
                break
            }
        }
    }

    private fun loadHomePage(webView: QuanWebView?) {
        // 调试模式下配置了快速播放地址，跳转到该地址
        if (DebugConfig.isDebug()) {
            val fastWatchUrl: String = DramaDebug.getFloatWindowUrl()
            // A non-empty debug URL replaces the login route as the start page.
            if (fastWatchUrl.isNotEmpty()) {
                webView?.loadPage(fastWatchUrl, true)
                return
            }
        }
        webView?.loadPage(DramaRouterPath.loginRoutePath, true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY
        when (ev.actionMasked) {
            // Only the down event recomputes the decision, so a gesture that moves out of an area
            // keeps being delivered.
            MotionEvent.ACTION_DOWN -> updateTouchAllowed(x, y)
        }

        if (touchAllowed) {
            return super.dispatchTouchEvent(ev)
        }

        // Returning false on the down event declines the whole gesture for this view and its
        // children.
        return false
    }

    fun setPageListener(listener: ResultCallback<Boolean>) {
        webView?.setPageLoadCallback(listener)
    }

    val nativeWebView: WebView?
        get() = webView?.getWebView()

    fun resetToHome() {
        // A page that loaded successfully is left where it is and not sent back to the home page.
        if (webView?.isLoadError() == true) {
            loadHomePage(webView)
        }
    }

    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
