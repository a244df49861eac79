/*
 * Shows an interstitial ad and forwards its lifecycle events to a listener supplied by the caller,
 * either inside this translucent page or directly over the current top activity. Each of the three
 * static entry points first checks whether the placement id is in PromptTexts.tips; if it is, the
 * ad is loaded and shown inline. Otherwise the entry point stores the listener in a shared
 * companion field and starts this page with the placement id and the cancel and auto-close flags
 * as extras. initView then sizes the container, binds an AdController to it, and turns its
 * callbacks into finish() plus forwarding. The listener is one static field, so a later show call
 * replaces the listener that an already running page reports to.
 */
package com.syvetor.drama.a.style

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdCallback4
import unnamed.AdController
import unnamed.AdError2
import unnamed.AdRequest
import unnamed.PopupEventTracker
import unnamed.PromptTexts
import unnamed.StringDecoder
import unnamed.WindowUtils

/**
 * 插屏广告全屏页面
 */
class CPOnSPage: BaseTransparentActivity() {

    private val ivClose by lazy {
        findViewById<View>(R.id.iv_close)
    }

    /**
     * Listener subclass that is handed the AdController created for it, by showInline and by
     * initView, so the caller can reach the controller after calling show.
     */
    open class DramaAdapter: AdCallback4() {
        var drama: AdController? = null
    }

    private var callCloseTrack = false

    companion object {
        /**
         * Shared by every page instance. Each non-inline show call sets it before startActivity,
         * and whichever page is running reads it. None of the shown code clears it.
         */
        private var adListener : AdCallback4? = null

        /**
         * Intent extra keys. The same values are used to put the extras and to read them in
         * initView.
         */
        private val POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Tapping the dimmed background does nothing here. The only way out is the close icon,
         * which initView keeps invisible until onVideoFinished, or the ad's own close callback.
         */
        fun showNonCancelable(context: Context, positionId: String, listener: AdCallback4?) {
            if (PromptTexts.tips.contains(positionId)) {
                showInline(context, positionId, listener)
                return
            }

            adListener = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, true)
            // After starting the page, entry animations are turned off on the calling activity. If
            // the context cannot be resolved to an Activity, the safe cast gives null and the
            // default transition stays.
            context.startActivity(intent)
            (ActivityUtils.getActivityByContext(context) as? Activity)?.overridePendingTransition(0, 0)
        }

        /**
         * Cancelable variant: once onAdShown fires, a tap on the background closes the page and
         * reports onAdClosed.
         */
        fun show(context: Context, positionId: String, listener: AdCallback4?) {
            if (PromptTexts.tips.contains(positionId)) {
                showInline(context, positionId, listener)
                return
            }

            adListener = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)
            context.startActivity(intent)
            (ActivityUtils.getActivityByContext(context) as? Activity)?.overridePendingTransition(0, 0)
        }

        /**
         * Same as show, except that the page also finishes and reports onAdClosed as soon as
         * onVideoFinished fires.
         */
        fun showAutoClose(context: Context, positionId: String, listener: AdCallback4?) {
            if (PromptTexts.tips.contains(positionId)) {
                showInline(context, positionId, listener)
                return
            }

            adListener = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)
            intent.putExtra(AUTO_CLOSE, true)
            context.startActivity(intent)
            (ActivityUtils.getActivityByContext(context) as? Activity)?.overridePendingTransition(0, 0)
        }

        /**
         * No page is used here. The wrapper calls super and then forwards each callback to the
         * caller's listener. When the ad loads, it is shown over the current top activity; if
         * there is none, the ad loads but is never shown.
         */
        private fun showInline(context: Context, positionId: String, listener: AdCallback4?) {
            val adRequest = AdRequest()
            adRequest.context = context
            adRequest.placementId = positionId
            val adController = AdController(adRequest)
            adController.setListener(object : AdCallback4() {

                override fun onAdRequested() {
                    super.onAdRequested()
                    listener?.onAdRequested()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    listener?.onAdClicked()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    listener?.onAdLoaded()

                    ActivityUtils.getTopActivity()?.let {
                        adController.showAd(it)
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    listener?.onAdClosed()
                }

                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    listener?.onAdFailed(message)
                }

                override fun onAdShown() {
                    super.onAdShown()
                    listener?.onAdShown()
                }

                override fun onVideoFinished() {
                    super.onVideoFinished()
                    listener?.onVideoFinished()
                }

                override fun onAdPaused() {
                    super.onAdPaused()
                    listener?.onAdPaused()
                }

                override fun onAdResumed() {
                    super.onAdResumed()
                    listener?.onAdResumed()
                }

                override fun onAdDestroyed() {
                    super.onAdDestroyed()
                    listener?.onAdDestroyed()
                }

                override fun onAdError(error: AdError2?) {
                    super.onAdError(error)
                    listener?.onAdError(error)
                }
            })

            // The is-check already excludes null, so the null test adds nothing to it.
            if (listener != null && listener is DramaAdapter) {
                listener.drama = adController
            }

            adController.showWithDefaultTimeout()
        }

        /**
         * Builds a detached FrameLayout and sets its bounds directly, without a layout pass, to
         * the size initView will compute. For example, a 1080x2400 screen with an unmatched token
         * gives 831x1848 (1080*0.77=831.6, truncated). That container is then handed to
         * showIfForeground.
         */
        fun preload(context: Context, positionId: String) {
            val adRequest = AdRequest()
            adRequest.context = context
            adRequest.placementId = positionId
            val width = if (UserGroupTestManager.instance.isSessionTokenMatched()) ScreenUtils.getScreenWidth() else (ScreenUtils.getScreenWidth() * 0.77).toInt()
            val childView = FrameLayout(context)
            childView.left = 0
            childView.right = width
            childView.top = 0
            childView.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            adRequest.container = childView

            AdController(adRequest).showIfForeground()
        }
    }

    private var adController: AdController? = null
    /**
     * Set when the video finishes, so the next onAdClosed is swallowed once instead of finishing
     * the page. After that, the page ends through the close icon or auto-close.
     */
    private var callOnVideoFinish = false

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        WindowUtils.applyFullScreen(this)
        
        // Set navigation bar color to black
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    override fun initView() {
        val container = findViewById<ViewGroup>(R.id.fl_container)
        ivClose.visibility = View.INVISIBLE
        // Posted so the container has been measured. Before layout, width and height are 0 and the
        // ad container would be sized 0x0.
        container.post {
            // Either an Int or a Double. For example, a 1080-wide container gives 1080 when the
            // token matches, and otherwise 831.6, which toInt() truncates to 831.
            val width = if (UserGroupTestManager.instance.isSessionTokenMatched()) container.width else container.width * 0.77
            val height = container.height * 0.77
            container.layoutParams.width = width.toInt()
            container.layoutParams.height = height.toInt()
            container.requestLayout()

            val positionId = intent.getStringExtra(POSITION_ID)
            // Both flags default to false when the extra is absent, which makes the page
            // cancelable and not auto-closing.
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = intent.getBooleanExtra(AUTO_CLOSE, false)

            val adRequest = AdRequest()
            adRequest.context = this
            adRequest.placementId = positionId
            adRequest.container = container
            adController = AdController(adRequest)
            adController?.setListener(object : AdCallback4() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adController?.showAd(this@CPOnSPage)
                }

                // If a finished video has already been seen, this close only resets the flag and
                // keeps the page open. Otherwise the page finishes, notifies the listener and
                // reports the close.
                override fun onAdClosed() {
                    super.onAdClosed()
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    }
                    callOnVideoFinish = false
                    finish()
                    adListener?.onAdClosed()
                    PopupEventTracker.reportAdClose(adController?.adRequest?.placementId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                // On load failure the page finishes at once, so the user is never left on an empty
                // dim screen.
                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    finish()
                    adListener?.onAdFailed(message)
                }

                override fun onAdShown() {
                    super.onAdShown()
                    // The close handler is attached only after the ad is shown. The icon stays
                    // invisible until onVideoFinished.
                    ivClose.setOnClickListener {
                        finish()
                        adListener?.onAdClosed()
                        PopupEventTracker.reportAdClose(adController?.adRequest?.placementId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    if (!cannotCancel) {
                        // baseContentMain is the dimmed root supplied by the base activity. A tap
                        // on it dismisses the page only when the page was opened as cancelable.
                        baseContentMain.setOnClickListener {
                            finish()
                            adListener?.onAdClosed()
                            PopupEventTracker.reportAdClose(adController?.adRequest?.placementId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                    adListener?.onAdShown()
                }

                override fun onVideoFinished() {
                    super.onVideoFinished()
                    // Marks that the video has finished, so the ad's following onAdClosed does not
                    // finish the page a second time.
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    adListener?.onVideoFinished()
                    // With auto-close, the page finishes right after onVideoFinished has been
                    // forwarded, so the listener gets onVideoFinished before onAdClosed.
                    if (autoClose) {
                        finish()
                        adListener?.onAdClosed()
                        PopupEventTracker.reportAdClose(adController?.adRequest?.placementId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }

                override fun onAdError(error: AdError2?) {
                    super.onAdError(error)
                    finish()
                    adListener?.onAdError(error)
                }
            })

            // adListener is a mutable static var, so smart casting is not possible and an explicit
            // cast is needed after the check.
            if (adListener != null && adListener is DramaAdapter) {
                (adListener as DramaAdapter).drama = adController
            }

            adController?.showWithDefaultTimeout()
        }
    }

    /**
     * Back presses are ignored, so the page ends only through ad callbacks or taps.
     */
    override fun onBackPressed() {

    }

    /**
     * Turns off the exit animation, to match the zero-duration transition used when the page is
     * started.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
