/*
 * Shows a progress-ring red envelope that counts completed steps, animates reward amounts into a
 * balance readout, and opens a double-reward dialog once every step is done. start() reads the
 * bean's progress and drives the ring, whose per-step callback raises progress and calls
 * showBalanceNum, which fetches balance data and hands it to showAddBalance for the fade, slide,
 * flying-pocket and count-up animations. The mutable progress and totalCount fields are shared by
 * the ring callbacks, the click handler and the text updates, and their equality decides whether a
 * tap opens the dialog or only shows a hint. Dialog outcomes, giving up or watching a video, feed
 * back into showAddBalance, while clear() cancels the tracked animations and pending handler
 * callbacks and nulls nine listener properties.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DecimalUtils
import unnamed.DelayedTaskRunner
import unnamed.DimenUtil
import unnamed.PlayStateEvent
import unnamed.RedEnvelopeBean
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

/**
 * Frame layout that inflates its own content and reports start, close, give-up, video and success
 * events to the host through the listener properties below.
 */
class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val doubleItRedEnvelopeCirqueView by lazy { findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view) }
    private val tvCircle by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val tvNoFullTip by lazy { findViewById<TextView>(R.id.tv_no_full_tip) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val llBalanceNum by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val flAni by lazy { findViewById<ViewGroup>(R.id.fl_ani) }
    private val ivBalanceNum by lazy { findViewById<View>(R.id.iv_balance_num) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvNoFullTipArrow by lazy { findViewById<View>(R.id.tv_no_full_tip_arrow) }
    private val ivFullTip by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val ivFullTipBg by lazy { findViewById<View>(R.id.iv_full_tip_bg) }
    private val tvFullTip by lazy { findViewById<TextView>(R.id.tv_full_tip) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }

    /**
     * Number of steps the bean reports; set in start() and 0 until then.
     */
    private var totalCount = 0
    /**
     * Completed steps, raised by the ring callbacks and compared with totalCount in
     * clickDoubleView, so before start() both are 0 and a tap takes the full-state branch.
     */
    private var progress = 0

    /**
     * startWatchVideo passes a callback into this; a non-null balance handed back opens the
     * success dialog and drives the reward animation, while null leaves the view unchanged.
     */
    var onRequestVideoListener: ((callback: (balance: String?) -> Unit) -> Unit)? = null

    private var redEnvelope: RedEnvelopeBean? = null
    var onStartListener: ((RedEnvelopeBean?) -> Unit)? = null
    var onCloseListener: ((RedEnvelopeBean?) -> Unit)? = null
    var giveUpListener: ((RedEnvelopeBean?) -> Unit)? = null
    var onWatchVideoListener: ((RedEnvelopeBean?) -> Unit)? = null
    var onAdReadyListener: (() -> Unit)? = null
    var onVideoStartListener: (() -> Unit)? = null
    var onSuccessListener: (() -> Unit)? = null
    var onAddBalanceListener: (() -> Unit)? = null
    var onTipTextListener: ((String?) -> Unit)? = null

    // 弹窗
    private val doubleItRedEnvelopeViewDialog: DoubleItRedEnvelopeViewDialog by lazy {
        DoubleItRedEnvelopeViewDialog(context)
    }
    private val doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog by lazy {
        DoubleItSuccessRedEnvelopeViewDialog(context)
    }

    // 正在进行的动画引用，用于 clear() 时取消
    private var alphaAnimatorSet: AnimatorSet? = null
    private var flyAnimatorSet: AnimatorSet? = null
    /**
     * Views whose ViewPropertyAnimator clear() cancels; being a set, repeated adds from several
     * taps keep one entry per view.
     */
    private val animatedViews = LinkedHashSet<View>()

    // 加成提示上移的像素距离
    private val slideDistance = DimenUtil.getDimenPxF(R.dimen.gz_dp_64)

    // 延迟 post 的引用，用于 clear() 时取消
    private val noFullTipHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Both handlers run on the main looper, so the delayed tip hiding touches views on the UI
     * thread, and clear() drops everything still pending on them.
     */
    private val llBalanceNumHandler by lazy { Handler(Looper.getMainLooper()) }

    init {
        // The layout must be inflated before any lazy findViewById delegate is read, which the
        // click listener setup below does.
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        // Stays hidden until start() finds an unfinished bean that carries progress data.
        visibility = View.INVISIBLE
        // 点击区域包含 ivFullTip 和 doubleItRedEnvelopeCirqueView
        ivFullTip.setOnClickListener { clickDoubleView() }
        doubleItRedEnvelopeCirqueView.setOnClickListener { clickDoubleView() }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 清理所有动画和延迟回调
     */
    fun clear() {
        // 停止所有正在进行的属性动画
        for (v in animatedViews) {
            v.animate()?.cancel()
        }
        animatedViews.clear()
        alphaAnimatorSet?.cancel()
        flyAnimatorSet?.cancel()
        // 清理飞行中的红包图标
        flAni.removeAllViews()
        // 停止光环动画
        doubleItRedEnvelopeCirqueView.cancelAnimation()
        // 清除所有挂起的 Handler 回调
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        // 清除外部回调引用
        onStartListener = null
        onCloseListener = null
        giveUpListener = null
        onWatchVideoListener = null
        onVideoStartListener = null
        onAdReadyListener = null
        onAddBalanceListener = null
        onSuccessListener = null
        onTipTextListener = null
    }

    fun test() {
        visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.startAnimation(3, 1000, {
            tvCircle.visibility = View.VISIBLE
        }, {
        })
    }

    fun pauseCirque() {
        doubleItRedEnvelopeCirqueView.pauseAnimation()
    }

    fun resumeCirque() {
        doubleItRedEnvelopeCirqueView.resumeAnimation()
    }

    //============================================================
    // 核心逻辑
    //============================================================

    /**
     * 启动双倍红包视图
     */
    @SuppressLint("")
    fun start(bean: RedEnvelopeBean?) {
        // The ring and envelope icon are made visible even when the bean is null or not in status
        // 0, but the whole view only becomes visible when the checks below pass.
        redEnvelope = bean
        ivRedPocket.visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.visibility = View.VISIBLE
        val currentBean = redEnvelope
        if (currentBean != null && currentBean.status == 0) {
            val progressRedpack = currentBean.progress
            if (progressRedpack != null) {
                visibility = View.VISIBLE
                totalCount = progressRedpack.total
                progress = progressRedpack.current

                // For current 2 of total 5 the ring reads "2/5" and the remaining-count hint is
                // built around 3.
                tvCircle.text = "${progress}/${totalCount}"
                tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalCount - progress) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvCircle.visibility = View.VISIBLE
                // The full-state tip starts transparent and hidden; the completion callback below
                // fades it in.
                ivFullTip.alpha = 0f
                ivFullTipBg.alpha = 0f
                tvFullTip.alpha = 0f

                ivFullTip.visibility = View.INVISIBLE
                ivFullTipBg.visibility = View.INVISIBLE
                tvFullTip.visibility = View.INVISIBLE
                // The count passed is the remaining steps minus one, so 2 of 5 passes 2. The first
                // lambda advances progress before showBalanceNum reads it; the second runs when
                // the ring finishes.
                doubleItRedEnvelopeCirqueView.startAnimation(progressRedpack.type, totalCount - progress - 1, {
                    progress += 1
                    showBalanceNum(progressRedpack)
                    tvCircle.visibility = View.VISIBLE
                }, {
                    // Completion forces progress up to totalCount if the step callbacks left it
                    // short, so clickDoubleView then sees the full state and opens the dialog.
                    if (this.progress != this.totalCount) {
                        this.progress = this.totalCount
                        showBalanceNum(progressRedpack)
                    }
                    // The view is shown at full brightness on completion and dimmed back to 0.6
                    // after 15 seconds.
                    alpha = 1f
                    DelayedTaskRunner.postDelayed({
                        alpha = 0.6f
                    }, 15_000L)
                    tvCircle.visibility = View.INVISIBLE
                    tvNoFullTip.visibility = View.INVISIBLE
                    ivFullTip.alpha = 0f
                    ivFullTipBg.alpha = 0f
                    tvFullTip.alpha = 0f

                    ivFullTip.visibility = View.VISIBLE
                    ivFullTipBg.visibility = View.VISIBLE
                    tvFullTip.visibility = View.VISIBLE

                    // The icon, its background and the text fade from 0 to 1 together over 300 ms.
                    animatedViews.add(ivFullTip)
                    ivFullTip.animate()
                        .setDuration(300)
                        .alpha(1f)
                        .start()
                    tvFullTip.animate()
                        .setDuration(300)
                        .alpha(1f)
                        .start()
                    ivFullTipBg.animate()
                        .setDuration(300)
                        .alpha(1f)
                        .start()
                })
            }
        }
    }

    /**
     * Runs 3 seconds after a tap on an unfinished envelope; it fades the hint and arrow to
     * transparent without hiding them and dims the whole view to 0.6, and the next tap resets
     * their alpha before fading in again.
     */
    private fun hideTipViews() {
        tvNoFullTip.animate()
            .setDuration(300)
            .alpha(0f)
            .start()
        tvNoFullTipArrow.animate()
            .setDuration(300)
            .alpha(0f)
            .start()
        alpha = 0.6f
    }

    @SuppressLint("")
    private fun showBalanceNum(progressRedpack: RedEnvelopeBean.RedEnvelopeProgress?) {
        // A null progress object skips both data requests but still refreshes the two texts at the
        // end.
        if (progressRedpack != null) {
            // Only intermediate steps animate a reward; once the completion callback has set
            // progress equal to totalCount this block is skipped. Since progress was already
            // raised, amounts[progress - 1] is the amount of the step just finished, e.g. progress
            // 3 reads amounts[2], and the pockets fly from the envelope icon with overshoot
            // tension 8.
            if (progress < totalCount) {
                (DataCenter.getInstance())
                    .getBalanceInfo { balanceInfo ->
                        alpha = 0.6f

                        (DataCenter.getInstance())
                            .dealShowBalance(progressRedpack.amounts[progress - 1].toString()) { addBalance ->
                                showAddBalance(
                                    balanceInfo.showBalance,
                                    addBalance,
                                    ViewBoundsHelper.getWindowBounds(ivRedPocket),
                                    8.0f
                                )
                            }
                    }
            }
            // Runs for every step including the last, sending the new progress; the string that
            // comes back goes to onTipTextListener.
            redEnvelope?.let { bean ->
                (DataCenter.getInstance())
                    .requestEpisodes(bean.redEnvelopeId, progress, 0) {
                        onTipTextListener?.invoke(it)
                    }
            }
        }
        // These texts refresh right after the requests are issued, not when they answer, so they
        // show the local progress immediately.
        tvCircle.text = "${progress}/${totalCount}"
        tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalCount - progress) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 展示余额增加的动画
     */
    fun showAddBalance(
        balance: String,
        addBalance: String,
        bounds: IntArray?,
        interpolationValue: Float
    ) {
        // The balance before the addition is shown first; the count-up later moves it toward
        // balance plus addBalance.
        tvBalanceNum.text = "$balance"
        tvBalanceAdd.text = "+$addBalance"

        animatedViews.add(llBalanceNum)
        // Cancelling the previous set lets a new reward restart the fade instead of two sets
        // competing for llBalanceNum's alpha.
        alphaAnimatorSet?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        // Both animators start together, but the fade-out waits 1150 ms, so the number fades in
        // over 150 ms, holds for 1000 ms and is gone by 1300 ms.
        alphaAnimatorSet = AnimatorSet().apply {
            playTogether(mutableListOf<Animator>().apply {
                add(ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener { showBalanceAlpha(it) }
                })
                add(ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    startDelay = 1000 + 150
                    duration = 150
                    addUpdateListener { hideBalanceAlpha(it) }
                })
            })
            start()
        }
        flyAnimatorSet?.cancel()
        // The bonus tip starts transparent and pushed down by slideDistance, the 64 dp dimension
        // read at construction.
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        llBalanceAddTip.translationY = slideDistance
        // After a 400 ms delay the steps run in order: 100 ms fade-in, 1000 ms rise back to its
        // layout position, 100 ms fade-out, ending about 1600 ms after the call.
        flyAnimatorSet = AnimatorSet().apply {
            playSequentially(mutableListOf<Animator>().apply {
                add(ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { updateAddTipAlpha(it) }
                })
                add(ValueAnimator.ofFloat(slideDistance, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener { slideAddTip(it) }
                })
                add(ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { updateAddTipAlphaOut(it) }
                })
            })
            startDelay = 400
            start()
        }


        val startBoundsArray = bounds
        val endBoundsArray = ViewBoundsHelper.getWindowBounds(ivBalanceNum)

        // Pockets left from an earlier call are removed before new ones are added.
        flAni.removeAllViews()
        // Without both bounds there are no flying pockets, no pulse and no count-up, so the
        // balance text keeps its pre-addition value.
        if (startBoundsArray != null && endBoundsArray != null) {
            // Three pockets launched at 0, 100 and 200 ms.
            generatePocket(startBoundsArray, endBoundsArray, interpolationValue, 0)
            generatePocket(startBoundsArray, endBoundsArray, interpolationValue, 100)
            generatePocket(startBoundsArray, endBoundsArray, interpolationValue, 200)

            //区域跳动
            AnimatorSet().apply {
                // Starts after 500 ms, as the first pocket's 500 ms flight ends, and runs the icon
                // pulse and the text count-up together.
                playTogether(mutableListOf<Animator>().apply {
                    // One pass of 1 to 1.2 to 1 takes 100 ms; repeatCount 1 plays it twice, 200 ms
                    // in total.
                    add(ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        repeatCount = 1
                        duration = 100
                        addUpdateListener { pulseBalanceNum(it) }
                    })
                    add(ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 200
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                // The end listener writes the exact sum, replacing the last
                                // interpolated frame.
                                tvBalanceNum.text = DecimalUtils.addAndFormat(balance, addBalance)
                            }
                        })
                        addUpdateListener { updateBalanceText(addBalance, balance, it) }
                    })
                })
                startDelay = 500
                start()
            }
        }
    }

    /**
     * Each frame adds addBalance times the animated fraction to balance, then matches balance's
     * decimal places. If balance has 2 decimals and the sum has 1, i is 1 and one "0" is appended;
     * if the sum has 4, i is -2 and the last two characters are cut; i of 0 keeps the string.
     */
    private fun updateBalanceText(addBalance: String, balance: String, it: ValueAnimator) {
        var multiply: String? = null
        // A failed multiplication leaves multiply null, so that frame is skipped and the previous
        // text stays.
        try {
            multiply =
                DecimalUtils.multiplyBigDecimal(addBalance, it.animatedValue.toString()).toString()
        } catch (e: Exception) {
        }
        if (multiply != null) {
            var ble = DecimalUtils.addAndFormat(balance, multiply)
            val i = DecimalUtils.fractionLength(balance) - DecimalUtils.fractionLength(ble)
            if (i > 0) {
                for (index in 0 until i) {
                    ble += "0"
                }
            } else {
                ble = ble.substring(0, ble.length + i)
            }
            tvBalanceNum.text = ble
        }
    }

    /**
     * Driven with 1 → 1.2 → 1, enlarging the balance icon briefly as pockets arrive.
     */
    private fun pulseBalanceNum(it: ValueAnimator) {
        ivBalanceNum.scaleX = it.animatedValue as Float
        ivBalanceNum.scaleY = it.animatedValue as Float
    }

    private fun updateAddTipAlpha(it: ValueAnimator) {
        llBalanceAddTip.alpha = it.animatedValue as Float
    }

    private fun updateAddTipAlphaOut(it: ValueAnimator) {
        llBalanceAddTip.alpha = it.animatedValue as Float
    }

    private fun slideAddTip(it: ValueAnimator) {
        llBalanceAddTip.translationY = it.animatedValue as Float
    }

    private fun hideBalanceAlpha(it: ValueAnimator) {
        llBalanceNum.alpha = it.animatedValue as Float
    }

    private fun showBalanceAlpha(it: ValueAnimator) {
        llBalanceNum.alpha = it.animatedValue as Float
    }

    /**
     * Adds one pocket image to flAni sized like the start bounds, flies it to the target over 500
     * ms and shrinks it to nothing. The bounds are read as x, y, width and height at indices 0 to
     * 3.
     */
    private fun generatePocket(
        startBounds: IntArray,
        endBounds: IntArray,
        interpolationValue: Float,
        delayDuration: Long
    ) {
        val ivAniSend = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_red_pocket)
        }
        flAni.addView(ivAniSend, LayoutParams(startBounds[2], startBounds[3]))
        val aniStartY = startBounds[1].toFloat()
        // Subtracting half the size difference centres the start-sized image on the target: start
        // width 100, target x 300 and target width 60 give endX 280, centre 330.
        val aniEndY = endBounds[1] - (startBounds[3] - endBounds[3]).toFloat() / 2.0f
        val aniStartX = startBounds[0].toFloat()
        val aniEndX = endBounds[0] - (startBounds[2] - endBounds[2]).toFloat() / 2.0f

        AnimatorSet().apply {
            // Translation is set before start so the pocket waits at its start position during
            // startDelay instead of at flAni's origin.
            ivAniSend.translationY = aniStartY
            ivAniSend.translationX = aniStartX
            playTogether(mutableListOf<Animator>().apply {
                add(ValueAnimator.ofFloat(aniStartY, aniEndY).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener { this@DoubleItRedEnvelopeView.updateFlyY(ivAniSend, it) }
                })
                add(ValueAnimator.ofFloat(aniStartX, aniEndX).apply {
                    // Only the horizontal path overshoots; tension 8 from step rewards and 1 from
                    // the dialogs sets how far it swings past the target.
                    interpolator = OvershootInterpolator(interpolationValue)
                    duration = 500
                    addUpdateListener { this@DoubleItRedEnvelopeView.updateFlyX(ivAniSend, it) }
                })
                add(ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener { this@DoubleItRedEnvelopeView.updateFlyScale(ivAniSend, it) }
                })
            })
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                }
            })
            // 0, 100 or 200 ms, as passed by showAddBalance.
            startDelay = delayDuration
            start()
        }
    }

    private fun updateFlyY(it: ImageView, sendArrayAnimator: ValueAnimator) {
        it.translationY = sendArrayAnimator.animatedValue as Float
    }

    private fun updateFlyX(it: ImageView, sendArrayAnimator: ValueAnimator) {
        it.translationX = sendArrayAnimator.animatedValue as Float
    }

    private fun updateFlyScale(it: ImageView, sendArrayAnimator: ValueAnimator) {
        it.scaleX = sendArrayAnimator.animatedValue as Float
        it.scaleY = sendArrayAnimator.animatedValue as Float
    }

    /**
     * 点击事件
     */
    private fun clickDoubleView() {
        // Equal counts mean every step is done, or that start() has not set them yet; then the
        // dialog opens, otherwise a short hint is shown.
        if (progress == totalCount) {
            alpha = 1.0f
            doubleItRedEnvelopeViewDialog.progressRedpackBean = redEnvelope
            // PlayStateEvent(0) is posted as the dialog opens and PlayStateEvent(1) from the
            // close, give-up and success paths.
            EventBus.getDefault().post(PlayStateEvent(0))
            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(PlayStateEvent(1))
                onCloseListener?.invoke(redEnvelope)
            }
            // The dialog supplies a position array used as the pockets' start. Give-up requests
            // episodes with -1, and a non-null amount is subtracted from the freshly fetched
            // balance so the animation counts from the old balance up to the current one, e.g.
            // shown 10.50 and amount 0.50 start at 10.00.
            doubleItRedEnvelopeViewDialog.giveUpRunnable = { ivRedPocketPosition ->
                EventBus.getDefault().post(PlayStateEvent(1))
                giveUpListener?.invoke(redEnvelope)
                redEnvelope?.let { bean ->
                    (DataCenter.getInstance())
                        .requestEpisodes(bean.redEnvelopeId, -1, 0) { addBalance ->
                            if (addBalance != null) {
                                (DataCenter.getInstance())
                                    .getBalanceInfo {
                                        showAddBalance(
                                            DecimalUtils.subtractDecimal(it.showBalance, addBalance.toString()).toString(),
                                            addBalance,
                                            ivRedPocketPosition,
                                            1.0f
                                        )
                                    }
                            }
                        }
                }
            }
            // The host is told first, then the video is requested through onRequestVideoListener.
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                onWatchVideoListener?.invoke(redEnvelope)
                startWatchVideo()
            }
            onStartListener?.invoke(redEnvelope)
            doubleItRedEnvelopeViewDialog.show()
        } else {
            alpha = 1.0f
            // Removing the pending hide first restarts the 3-second window on every tap.
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatedViews.add(tvNoFullTip)
            // Cancelling and resetting alpha makes a tap during a fade-out start again from
            // transparent.
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = View.VISIBLE
            tvNoFullTip.animate()
                .setDuration(300)
                .alpha(1f)
                .start()
            animatedViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = View.VISIBLE
            tvNoFullTipArrow.animate()
                .setDuration(300)
                .alpha(1f)
                .start()
            noFullTipHandler.postDelayed({
                hideTipViews()
            }, 3000)
        }
    }

    /**
     * 开始观看视频
     */
    private fun startWatchVideo() {
        // Only a non-null amount from the host's callback configures and shows the success dialog;
        // otherwise nothing is shown or reported.
        onRequestVideoListener?.invoke { addBalance ->
            fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
                // Close and go share this path: resume event, reward animation from balance minus
                // addBalance at the dialog's position, then onSuccessListener, which fires before
                // the balance request answers.
                EventBus.getDefault().post(PlayStateEvent(1))
                (DataCenter.getInstance())
                    .getBalanceInfo {
                        showAddBalance(
                            DecimalUtils.subtractDecimal(it.showBalance, addBalance).toString(),
                            addBalance,
                            ivRedPocketPosition,
                            1.0f
                        )
                    }
                onSuccessListener?.invoke()
            }

            if (addBalance != null) {
                doubleItSuccessRedEnvelopeViewDialog.progressRedpackBean = redEnvelope
                doubleItSuccessRedEnvelopeViewDialog.closeRunnable = {
                    doubleItSuccessRedEnvelopeViewDone(it, addBalance)
                }
                doubleItSuccessRedEnvelopeViewDialog.goRunnable = {
                    doubleItSuccessRedEnvelopeViewDone(it, addBalance)
                }
                // Fires as the success dialog shows, after the host's video callback has returned
                // an amount.
                onVideoStartListener?.invoke()
                doubleItSuccessRedEnvelopeViewDialog.show()
            }
        }
    }
}
