/*
 * Shows a two-step bottom overlay that loads routed fragments into two web containers and tracks
 * view, click and exit events for one goods item. show() must come first: it stores the activity
 * and the callback and loads the fragment for the first panel. bindData() then loads a
 * goods-specific fragment into the second panel, makes the overlay visible and slides the first
 * panel up. The first panel's button swaps to the second panel and starts a 3-second countdown,
 * after which the second button hides the overlay and runs the callback. dismiss() slides
 * whichever panel is showing out of view and restores the navigation bar colour.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath

import unnamed.DimenUtil
import unnamed.SensorsTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Run only by the second panel's button once the countdown is done; the close buttons and
     * dismiss() never run it.
     */
    private var dismissCallback: Runnable? = null
    /**
     * May be null; it is handed to every tracking call as it is.
     */
    private var pendingItem: UserInfo2.MemberInfo.MemberGoods? = null
    private val viewOne: View by lazy { findViewById<View>(R.id.view_one)!! }
    private val viewOneTitle: TextView by lazy { findViewById<TextView>(R.id.view_one_title)!! }
    private val viewTwoTitle: TextView by lazy { findViewById<TextView>(R.id.view_two_title)!! }
    private val viewOneButton: TextView by lazy { findViewById<TextView>(R.id.view_one_button)!! }
    private val oneVClose: View by lazy { findViewById<View>(R.id.one_v_close)!! }
    private val viewTwo: View by lazy { findViewById<View>(R.id.view_two)!! }
    private val viewTwoButton: TextView by lazy { findViewById<TextView>(R.id.view_two_button)!! }
    private val twoVClose: View by lazy { findViewById<View>(R.id.two_v_close)!! }
    /**
     * Seconds left before the second button responds; 0 means it is enabled.
     */
    private var countdownSeconds = 3
    /**
     * Set by show(); while it is null, bindData() attaches no second fragment and no navigation
     * bar colour is changed.
     */
    private var activity: FragmentActivity? = null
    private var trackId: String? = null

    /**
     * Created on first use in updateCountdown(), so the no-argument Handler binds to the looper of
     * the thread that makes that first call, here the click thread.
     */
    private val countdownHandler by lazy {
        Handler()
    }

    init {
        // The layout must be inflated before any of the lazy view lookups run, or their !! would
        // throw.
        inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // Makes the overlay consume touches so they do not reach the views beneath it.
        isClickable = true
        oneVClose.setOnClickListener {
            dismiss()
        }
        viewOneButton.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewOneButton.setOnClickListener {
            viewOne.visibility = View.INVISIBLE
            viewTwo.visibility = View.VISIBLE
            SensorsTracker.trackPageClick(pendingItem, trackId)
            countdownSeconds = 3 // Reset countdown
            // The button is dimmed while counting down; updateCountdown() sets it back to full
            // opacity at zero.
            viewTwoButton.alpha = 0.5f
            updateCountdown()
        }
        viewTwoButton.setOnClickListener {
            // Clicks made during the countdown are ignored.
            if (countdownSeconds == 0) {
                // Hides at once, with no slide and no navigation bar reset, unlike dismiss().
                visibility = View.INVISIBLE
                dismissCallback?.run()
                SensorsTracker.trackPageExit(pendingItem, trackId)
            }
        }
        twoVClose.setOnClickListener {
            dismiss()
        }

        val appName = AppUtils.getAppName()

        viewOneTitle.text = appName + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + appName + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        viewTwoTitle.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        viewTwoButton.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        // Stays hidden until bindData() shows it.
        visibility = View.INVISIBLE
    }


    /**
     * Ticks once per second by reposting itself. Starting at 3, it shows 3, then 2 and 1 a second
     * apart, and after about 3 s it reaches 0 and shows the final text.
     */
    private fun updateCountdown() {
        if (countdownSeconds == 0) {
            viewTwoButton.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1f
        } else {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdownSeconds + StringDecoder.decode(byteArrayOf(), byteArrayOf());
            // Drops any pending tick, so entering the second step again does not run two countdown
            // chains at once.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdownSeconds--
                updateCountdown()
            }, 1000L)
        }
    }

    fun show(activity: FragmentActivity, dismissCallback: Runnable) {
        this.dismissCallback = dismissCallback;
        this.activity = activity
        // A null navigation result throws; a result that is not a Fragment fails at the cast
        // below.
        val o = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.buildUserPath())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).navigation()
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val fragment = o as Fragment
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state.
        activity.supportFragmentManager.beginTransaction().replace(R.id.view_one_webView, fragment).commitAllowingStateLoss()
    }

    fun bindData(memberGoods: UserInfo2.MemberInfo.MemberGoods?, trackId: String) {
        this.pendingItem = memberGoods
        this.trackId = trackId
        // With no goods, the second container keeps whatever fragment it already had.
        if (memberGoods != null) {
            val o = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.buildPathWithArg(memberGoods.commodityId)).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).navigation()
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val fragment = o as Fragment
            activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.view_two_webView, fragment)?.commitAllowingStateLoss()
        }
        visibility = View.VISIBLE

        // Starts the first panel gz_dp_400 below its rest position so the animation below slides
        // it up into place.
        viewOne.translationY = DimenUtil.getDimension(R.dimen.gz_dp_400)
        viewOne.visibility = View.VISIBLE

        // Needed because dismiss() from the second step leaves that panel moved down by its own
        // height.
        viewTwo.translationY = 0f
        this.viewTwo.visibility = View.INVISIBLE

        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
        }
        // Cancelling the animation and clearing its listener stops an earlier dismiss end listener
        // from hiding the overlay right after it reopens.
        viewOne.animate().cancel()
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0f).setDuration(300).start()

        SensorsTracker.trackPageView(pendingItem, this.trackId)
    }

    /**
     * Returns true only when an exit slide was started. It returns false if the overlay is not
     * visible or neither panel is.
     */
    fun dismiss(): Boolean {
        if (visibility == View.VISIBLE) {
            // The second panel is checked first; while it shows, the first panel is already
            // INVISIBLE.
            if (viewTwo.visibility == View.VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                viewTwo.animate().translationY(viewTwo.height.toFloat())
                    .setDuration(300).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // The whole overlay is hidden only after the slide ends.
                            visibility = View.INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(
                                    it,
                                    ContextCompat.getColor(context, R.color.color_000000)
                                )
                            }
                        }
                    }).start()
                return true
            } else if (viewOne.visibility == View.VISIBLE) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                viewOne.animate().translationY(DimenUtil.getDimension(R.dimen.gz_dp_400))
                    .setDuration(300).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            visibility = View.INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(
                                    it,
                                    ContextCompat.getColor(context, R.color.color_000000)
                                )
                            }
                        }
                    }).start()
                return true
            }
        }
        return false
    }

}
