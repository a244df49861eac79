/*
 * Shows a dialog that asks the user to unlock an episode of a drama. It offers open, close and
 * membership buttons and an optional auto-open countdown. Each exit path stores its callback in
 * runnable and then dismisses, and callDismiss stops the countdown and runs that callback after
 * the base dismissal. The caller sets the public callbacks, enableBackPressedCancel and
 * addBalance, then calls show(dramaItem, episode, style), which picks the layout and texts by
 * style and starts the countdown if it is enabled. pauseOpenTimber and resumeOpenTimber freeze and
 * continue the countdown without stopping its timer.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    private var style = 1
    /**
     * Pending action that callDismiss runs once. The open and close buttons, back press and
     * countdown timeout each overwrite it before the dialog closes, and the membership button
     * clears it to null.
     */
    private var runnable: Runnable? = null

    // 点击解锁
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var backPressedRunnable: Runnable? = null

    // 点击开会员
    var gotoMemberRunnable: Runnable? = null

    // 等待解锁超时
    var openTimeOutRunnable: Runnable? = null

    // 是否允许返回按钮关闭
    var enableBackPressedCancel: Boolean = false

    // 倒计时自动解锁
    private var openTimberDisposable: Disposable? = null
    private var isEnableStartOpenTimber: Boolean = false
    /**
     * Ticks counted while not paused; together with countDownTotalSecond it gives the number shown
     * in timberTv.
     */
    private var countDownSecond = 0.0
    /**
     * Seconds until auto-open, read from the ad config's redPacketAutoOpenSec. It stays 0, which
     * hides the countdown, if the config comes back null and no value was set before.
     */
    private var countDownTotalSecond = 0.0
    /**
     * When true, ticks still arrive but are ignored, so the shown number holds.
     */
    private var pauseOpenCountDown = false
    /**
     * Balance text that onStart puts in canGetMoneyTv. Null leaves that view as the layout has it,
     * and an empty string selects a separate message.
     */
    var addBalance: String? = null

    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSubTitle by lazy { findViewById<TextView>(R.id.tv_sub_title) }
    private val tvUnlockitle by lazy { findViewById<TextView>(R.id.tv_unlock_title) }
    private val tvTitleContent by lazy { findViewById<TextView>(R.id.tv_title_content) }
    private val ivLottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view) }
    private val timberTv by lazy { findViewById<TextView>(R.id.timber_tv) }
    private val canGetMoneyTv by lazy { findViewById<TextView>(R.id.tv_can_get_money) }

    private val tvUnlockTitle1 by lazy { findViewById<TextView>(R.id.tv_unlock_title1) }
    private val tvUnlockTitle2 by lazy { findViewById<TextView>(R.id.tv_unlock_title2) }

    private val ivOpen by lazy { findViewById<ImageView>(R.id.iv_open) }

    private fun startOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // Ticks once per second on the main thread. With countDownTotalSecond 5,
        // checkStartOpenTimber first shows 5, then the ticks show 4, 3, 2 and 1. On the fifth
        // unpaused tick remaining is 5-1-4 = 0, so the timer is disposed, openTimeOutRunnable
        // becomes the pending action and the dialog dismisses.
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (!pauseOpenCountDown) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
                val remaining = (countDownTotalSecond - 1 - countDownSecond).toInt()
                timberTv?.text = remaining.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (remaining <= 0) {
                    // Disposed here so no further tick runs; the second dispose in callDismiss has
                    // no further effect on an already disposed Disposable.
                    openTimberDisposable?.dispose()
                    runnable = openTimeOutRunnable
                    dismiss()
                    return@subscribe
                }
                countDownSecond += 1.0
            }
        }
    }

    /**
     * Runs the base dismissal first, then stops the countdown and runs whichever action the
     * closing path stored.
     */
    override fun callDismiss() {
        super.callDismiss()
        val openTimberDisposable = openTimberDisposable
        if (openTimberDisposable != null) {
            openTimberDisposable.dispose()
        }
        val runnable = runnable
        if (runnable != null) {
            runnable.run()
        }
    }

    /**
     * Asks DataCenter for the config only when the countdown is enabled. timberTv is looked up
     * lazily, so this must run after the content view exists, and show() calls it after show().
     */
    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            DataCenter.getInstance().getFastAdConfig { fastAdConfig ->
                if (fastAdConfig != null) {
                    countDownTotalSecond = fastAdConfig.redPacketAutoOpenSec
                }
                // A positive total shows the starting number and starts ticking; zero or a
                // negative value hides the label.
                if (countDownTotalSecond > 0) {
                    timberTv?.let {
                        it.visibility = View.VISIBLE
                        it.text = countDownTotalSecond.toInt().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        startOpenTimber()
                    }
                } else {
                    timberTv?.let {
                        it.visibility = View.GONE
                    }
                }
            }
        } else {
            timberTv?.let {
                it.visibility = View.GONE
            }
        }
    }

    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }


    /**
     * style 2, 3, 4 and 7 have their own layouts, and any other value uses the default one.
     */
    override fun getLayoutResource() = when (style) {
        2 -> R.layout.gz_drama_un_lock_drama_dialog2
        3 -> R.layout.gz_drama_un_lock_drama_dialog3
        4 -> R.layout.gz_drama_un_lock_drama_dialog4
        7 -> R.layout.gz_drama_un_lock_drama_dialog7
        else -> R.layout.gz_drama_un_lock_drama_dialog

    }

    override fun init() {
        super.init()
        // Back closes the dialog only when enableBackPressedCancel was set before init ran;
        // outside touches never close it.
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)


        // Sets the title texts per style. Style 8 gets the default layout from getLayoutResource
        // but also swaps the open button image.
        when (style) {
            2 -> {
                tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tvSubTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            3 -> {
                tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            }
            4 -> {
                tvTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tvSubTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            }
            8 -> {
                tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tvSubTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ivOpen?.setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
            }
            else -> {
                tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tvSubTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        // Runs gotoMemberRunnable right away and leaves the dialog open. It clears the pending
        // action so that a later dismissal does not run an earlier one.
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            runnable = null
            gotoMemberRunnable?.let {
                it.run()
            }
        }

        // Fills the unlock title with the award ticket count when DataCenter answers.
        DataCenter.getInstance().getGlobalAdAwardTicket { count ->
            tvUnlockitle?.let {
                it.text = count.toString()

            }
        }
    }

    override fun onBackPressed() {
        // Stored before super so that, when back cancels the dialog, callDismiss runs
        // backPressedRunnable.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var dramaName = dramaItem?.dramaName
        // Names over 8 characters are cut to their first 7 plus a suffix, so a 10-character name
        // keeps 7 while an 8-character name stays whole.
        if (dramaName != null && dramaName.length > 8) {
            dramaName = dramaName.substring(0, 7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        addBalance?.let { money ->
            var str = if (money == "") {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + money + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            canGetMoneyTv?.let { tv ->
                tv.text = Html.fromHtml(str)
                tv.visibility = View.VISIBLE
            }
        }
        tvTitleContent?.text = "" + dramaName + " " + episode?.episodeText
    }


    /**
     * Stores the item, episode and style before show() because getLayoutResource, init and onStart
     * read them; the countdown check follows show().
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, style: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.style = style
        show()
        checkStartOpenTimber()
    }

    /**
     * Sets the flag only. The interval keeps running, and resumeOpenTimber continues from the same
     * countDownSecond.
     */
    fun pauseOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""

    }

    fun resumeOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }
}
