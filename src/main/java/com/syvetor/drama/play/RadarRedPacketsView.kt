/*
 * Runs a radar red packet overlay on the drama play screen, in which a ring timer fills a counter
 * up to a maximum and packets fly and burst open in an animation layer. start() loads
 * RadarRedpackBean data, clamps the count, drives the ring view, and on the first successful call
 * registers queue, candidate and ad-show listeners on RadarRedPacketsCenter. Taps on the full tip
 * or the ring image lead to cached packets or to host callbacks that show ads; reward results come
 * back through continuation lambdas and end in balance and fly animations. Every animation draws
 * into flAni, which is cleared before each new run. onDestroy() must be called to stop the
 * animators, the scan and the handlers.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.AdController
import unnamed.DecimalUtils
import unnamed.DelayedTaskRunner
import unnamed.DimenUtil
import unnamed.PlayStateEvent
import unnamed.RadarRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper
import java.util.ArrayList
import java.util.LinkedHashSet

class RadarRedPacketsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Views added to flAni for the current big-packet animation; each run removes the previous
     * ones before creating new ones, and the animator listeners reach them through these fields.
     */
    private var lottieView: LottieAnimationView? = null
    private var bigPocketView: ImageView? = null
    private var bigPocketLight: ImageView? = null
    /**
     * Counter values shown as "currentCount/maxCount"; start() clamps currentCount into
     * 0..maxCount, and the ring tick only raises it while it is below maxCount.
     */
    private var maxCount = 0
    private var currentCount = 0
    /**
     * Ensures the RadarRedPacketsCenter listeners and the delayed scan are set up only on the
     * first start() that has usable data.
     */
    private var hasStarted = false
    /**
     * Set by onDestroy(); the ad-show callback checks it and ignores any calls that come in
     * afterwards.
     */
    private var isDestroyed = false
    private var radarData: RadarRedpackBean? = null
    private var balanceTextAnimator: AnimatorSet? = null
    private var balanceAddAnimator: AnimatorSet? = null
    /**
     * Handle on the running fly-to-centre animation set, kept so that a new run or onDestroy() can
     * cancel it.
     */
    private var radarAnimator: AnimatorSet? = null
    /**
     * Handle on the burst light animation, which repeats without end, so it has to be cancelled by
     * flyBack, a new run or onDestroy().
     */
    private var openAnimator: AnimatorSet? = null

    // 回调接口
    private var startWatchVideoCallback: ((Int, (String?) -> Unit) -> Unit)? = null
    /**
     * Called by decrementCount() when the counter is already full, in place of a decrement.
     */
    private var redPocketClickCallback: (() -> Unit)? = null
    /**
     * Receives a continuation that the host must call with an AdController, or with null to resume
     * the radar.
     */
    private var radarClickCallback: (((AdController?) -> Unit) -> Unit)? = null
    /**
     * Receives a setter that writes the balance text into tvBalanceNum.
     */
    private var showBalanceCallback: (((String) -> Unit) -> Unit)? = null

    private var countCallback: ((String) -> Unit)? = null
    private var balanceCallback: ((String) -> Unit)? = null
    private var animEndCallback: ((String) -> Unit)? = null
    private var stringCallback: ((String) -> Unit)? = null

    private var doneCallback: (() -> Unit)? = null
    private var pauseCallback: (() -> Unit)? = null
    private var goCallback: (() -> Unit)? = null

    private var watchVideoCallback: ((String, Boolean) -> Unit)? = null
    private var closeCallback: ((String, Boolean) -> Unit)? = null
    private var fullTipCallback: ((String, Boolean) -> Unit)? = null
    private var cacheCallback: ((ValidCache) -> Unit)? = null

    private var fanliCallback: ((String, String, Boolean) -> Unit)? = null
    private var doubleItCallback: ((String, String, Boolean) -> Unit)? = null
    private var fanliDoneCallback: ((String, String, Boolean) -> Unit)? = null

    private val doubleItRedEnvelopeCirqueView: RadarRedPacketsCirqueView by lazy { findViewById(R.id.double_it_red_envelope_cirque_view) }
    private val ivRadarRedEnvelopeCirqueView: ImageView by lazy { findViewById(R.id.iv_radar_red_envelope_cirque_view) }
    private val tvCircle: TextView by lazy { findViewById(R.id.tv_circle) }
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }
    private val llBalanceNum: View by lazy { findViewById(R.id.ll_balance_num) }
    private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val flAni: ViewGroup by lazy { findViewById(R.id.fl_ani) }
    private val ivBalanceNum: View by lazy { findViewById(R.id.iv_balance_num) }
    private val ivRedPocket: ImageView by lazy { findViewById(R.id.iv_red_pocket) }
    private val ivFullTip: View by lazy { findViewById(R.id.iv_full_tip) }
    private val tvFullTip: TextView by lazy { findViewById(R.id.tv_full_tip) }
    private val ivRadarRedPocketCenterAni: View by lazy { findViewById(R.id.iv_radar_red_pocket_center_ani) }
    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val tvBalanceUnit: TextView by lazy { findViewById(R.id.tv_balance_unit) }
    /**
     * Views whose ViewPropertyAnimator is cancelled in onDestroy().
     */
    private val animatedViews = LinkedHashSet<View>()
    /**
     * Distance that the "+amount" tip rises through in showBalanceAdd().
     */
    private val dp64 = DimenUtil.getDimension(R.dimen.gz_dp_64)
    private val noFullTipHandler by lazy { Handler() }
    private val llBalanceNumHandler by lazy { Handler() }
    /**
     * The dialogs are created lazily, on first use, and each one is reused for every later show.
     */
    private val doubleItRedEnvelopeViewDialog by lazy { DoubleItRedEnvelopeView2Dialog(context) }
    private val radarRedPacketsBigViewDialog by lazy { RadarRedPacketsBigViewDialog(context) }
    private val fanliSuccessRedEnvelopeViewDialog by lazy { FanliSuccessRedEnvelopeViewDialog(context) }

    /**
     * The view stays INVISIBLE until start() gets data with status 0 and a circleInfo.
     */
    init {
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope2, this)
        visibility = View.INVISIBLE

        // The full tip and the ring image are two tap targets that share the same handler.
        ivFullTip.setOnClickListener {
            clickFanliView()
        }
        ivRadarRedEnvelopeCirqueView.setOnClickListener {
            clickFanliView()
        }

        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * This initializer runs after the init block, because Kotlin runs initializers in declaration
     * order; that is safe because only startRadarRedPacketAni() reads it.
     */
    private val dp638 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_638)

    /**
     * Keeps the ring state in step with a PlayStateEvent on the default EventBus, posting 1 on
     * resume and 0 on pause.
     */
    private fun resumeRadar() {
        doubleItRedEnvelopeCirqueView.resume()
        EventBus.getDefault().post(PlayStateEvent(1))
    }

    private fun pauseRadar() {
        doubleItRedEnvelopeCirqueView.pause()
        EventBus.getDefault().post(PlayStateEvent(0))
    }

    /**
     * Called 15 seconds after start() or after the counter fills, to fade the whole view to 60%;
     * any tap that goes through to a packet sets the alpha back to 1.
     */
    private fun dimView() {
        alpha = 0.6f
    }

    /**
     * Hands currentCount and a continuation to the host. A null award means nothing was granted,
     * so the radar just resumes. Otherwise the success dialog is set up before it is shown: close
     * resumes the radar, go passes the award to balanceCallback, and the radar stays paused while
     * the dialog is open.
     */
    private fun startWatchVideo() {
        startWatchVideoCallback?.invoke(currentCount) { awardNumber ->
            if (awardNumber == null) {
                resumeRadar()
            } else {
                fanliSuccessRedEnvelopeViewDialog.awardNumber = awardNumber
                fanliSuccessRedEnvelopeViewDialog.closeRunnable = { resumeRadar() }
                fanliSuccessRedEnvelopeViewDialog.goRunnable = { balanceCallback?.invoke(awardNumber) }
                doneCallback?.invoke()
                pauseRadar()
                fanliSuccessRedEnvelopeViewDialog.show()
            }
        }
    }

    /**
     * Calls function once the big video flow reports back, whatever the outcome; the balance
     * animation starting from the red pocket's window bounds runs only when an amount comes back.
     */
    private fun startWatchBigVideo(cache: ValidCache, isBig: Boolean, function: () -> Unit) {
        startWatchBigVideoOf(this, cache) { addBalance ->
            function()
            if (addBalance != null) doubleItSuccessRedEnvelopeViewDone(ViewBoundsHelper.getWindowBounds(ivRedPocket), addBalance)
        }
    }

    // 大红包飞到中间并展开，弹窗关闭后飞回原位
    private fun startRadarRedPacketAni(
        isBig: Boolean,
        showBigDialog: (IntArray, () -> Unit, () -> Unit) -> Unit,
        onFinished: () -> Unit
    ) {
        // Sets the animation layer's background for the duration of the run; the code sets it
        // again once the packet has arrived.
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        radarAnimator?.cancel()
        openAnimator?.cancel()
        ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // Index 2 and index 3 of the bounds are used as width and height, index 0 and index 1 as
        // window position; nothing is animated unless both bounds can be read.
        val fromLocation = ViewBoundsHelper.getWindowBounds(ivRedPocket)
        val toLocation = ViewBoundsHelper.getWindowBounds(ivRadarRedPocketCenterAni)
        if (fromLocation != null && toLocation != null) {
            val fromX = fromLocation[0].toFloat()
            // Centres a packet of the source size over the target: with a source width of 100 and
            // a target at x 300 with width 60, toX = 300 - (100 - 60) / 2 = 280, so the packet
            // spans 280 to 380 and its centre, 330, matches the target's centre.
            val toX = toLocation[0] - (fromLocation[2] - toLocation[2]) / 2f
            val fromY = fromLocation[1].toFloat()
            val toY = toLocation[1] - (fromLocation[3] - toLocation[3]) / 2f
            // Drops the views left by an earlier run; removal errors are swallowed so that a stale
            // reference cannot stop the new run.
            bigPocketView?.let {
                try {
                    flAni.removeView(it)
                } catch (e: Exception) {
                }
            }
            lottieView?.let {
                try {
                    flAni.removeView(it)
                } catch (e: Exception) {
                }
            }
            bigPocketLight?.let {
                try {
                    flAni.removeView(it)
                } catch (e: Exception) {
                }
            }
            openAnimator?.cancel()

            // A fresh packet the size of the small pocket is placed exactly over it through
            // translation, since flAni positions children with translation rather than with
            // margins.
            val pocket = ImageView(context)
            pocket.scaleType = ImageView.ScaleType.FIT_XY
            pocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            flAni.addView(pocket, FrameLayout.LayoutParams(fromLocation[2], fromLocation[3]))
            pocket.translationX = fromX
            pocket.translationY = fromY

            val animators = ArrayList<Animator>()
            val delay: Long
            // A big packet first pops in twice, at 0 ms and 850 ms, scaling 0 to 1.2 and back to 1
            // while it wiggles by ±15 degrees; the flight then starts at 1700 ms. A normal packet
            // keeps scale 1 and flies at once.
            if (isBig) {
                pocket.scaleX = 0f
                pocket.scaleY = 0f
                animators.add(ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 700L
                    addUpdateListener {
                        // These listeners go through bigPocketView rather than pocket; the field
                        // is set to pocket just after the set starts.
                        bigPocketView?.scaleX = it.animatedValue as Float
                        bigPocketView?.scaleY = it.animatedValue as Float
                    }
                })
                animators.add(ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 700L
                    startDelay = 850L
                    addUpdateListener {
                        bigPocketView?.scaleX = it.animatedValue as Float
                        bigPocketView?.scaleY = it.animatedValue as Float
                    }
                })
                animators.add(ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 700L
                    addUpdateListener {
                        bigPocketView?.rotation = it.animatedValue as Float
                    }
                })
                animators.add(ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 700L
                    startDelay = 850L
                    addUpdateListener {
                        bigPocketView?.rotation = it.animatedValue as Float
                    }
                })
                delay = 1700L
            } else {
                delay = 0L
            }
            // X and Y move together over 500 ms with acceleration; only the Y animator carries the
            // end listener, so the burst starts once, when the packet arrives.
            animators.add(ValueAnimator.ofFloat(fromX, toX).apply {
                interpolator = AccelerateInterpolator()
                duration = 500L
                startDelay = delay
                addUpdateListener {
                    bigPocketView?.translationX = it.animatedValue as Float
                }
            })
            animators.add(ValueAnimator.ofFloat(fromY, toY).apply {
                interpolator = AccelerateInterpolator()
                duration = 500L
                startDelay = delay
                addUpdateListener {
                    bigPocketView?.translationY = it.animatedValue as Float
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        // On arrival the packet is swapped for the Lottie burst, and the light
                        // follows 800 ms later, growing from 0 to 1 in 300 ms.
                        bigPocketView?.visibility = View.INVISIBLE
                        lottieView?.visibility = View.VISIBLE
                        lottieView?.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        lottieView?.playAnimation()
                        openAnimator?.cancel()
                        openAnimator = AnimatorSet().apply {
                            playTogether(
                                ValueAnimator.ofFloat(0f, 1f).apply {
                                    interpolator = LinearInterpolator()
                                    duration = 300L
                                    addUpdateListener {
                                        bigPocketLight?.scaleX = it.animatedValue as Float
                                        bigPocketLight?.scaleY = it.animatedValue as Float
                                    }
                                    addListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator?) {
                                            super.onAnimationEnd(animation)
                                            // flyBack serves as both the close action and the go
                                            // action. It stops the endless light spin, hides the
                                            // burst, puts the packet back at the centre and flies
                                            // it home in 500 ms, then clears flAni and calls
                                            // onFinished.
                                            val flyBack: () -> Unit = {
                                                openAnimator?.cancel()
                                                bigPocketLight?.visibility = View.INVISIBLE
                                                lottieView?.visibility = View.INVISIBLE
                                                bigPocketView?.translationX = toX
                                                bigPocketView?.translationY = toY
                                                bigPocketView?.visibility = View.VISIBLE
                                                bigPocketView?.animate()?.translationX(fromX)?.translationY(fromY)
                                                    ?.setDuration(500L)
                                                    ?.withEndAction {
                                                        flAni.removeAllViews()
                                                        onFinished()
                                                    }?.start()
                                            }
                                            // The dialog receives the centre bounds so that it can
                                            // place itself over the burst.
                                            showBigDialog(toLocation, flyBack, flyBack)
                                        }
                                    })
                                },
                                ValueAnimator.ofFloat(0f, 360f).apply {
                                    interpolator = LinearInterpolator()
                                    // A repeatCount of -1 is ValueAnimator.INFINITE, so the light
                                    // turns once every 10 s until openAnimator is cancelled.
                                    repeatCount = -1
                                    duration = 10000L
                                    addUpdateListener {
                                        bigPocketLight?.rotation = it.animatedValue as Float
                                    }
                                })
                            startDelay = 800L
                            start()
                        }
                    }
                })
            })
            val set = AnimatorSet()
            set.playTogether(animators)
            set.start()
            radarAnimator = set
            bigPocketView = pocket

            // The light is added after the packet and the Lottie view after the light, so the
            // burst draws over both; the light starts at scale 0 and stays hidden until the open
            // animation grows it.
            val light = ImageView(context)
            light.scaleX = 0f
            light.scaleY = 0f
            light.scaleType = ImageView.ScaleType.FIT_XY
            light.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
            val params = FrameLayout.LayoutParams(dp638, dp638)
            params.gravity = Gravity.CENTER
            flAni.addView(light, params)
            bigPocketLight = light

            val lottie = LottieAnimationView(context)
            flAni.addView(
                lottie,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            lottie.visibility = View.INVISIBLE
            lottieView = lottie
        }
    }

    @SuppressLint("")
    private fun decrementCount() {
        // A full counter is not decremented; the host is told instead. Otherwise, with max 5 and
        // current 3, the label becomes "2/5" and the ring resumes. At 0 the count stays put but
        // the ring still resumes.
        if (currentCount == maxCount) {
            redPocketClickCallback?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount--
                tvCircle.text = "${currentCount}/$maxCount"
            }
            doubleItRedEnvelopeCirqueView.resume()
        }
    }

    /**
     * A cached packet in RadarRedPacketsCenter takes priority and triggers a forced scan check.
     * Otherwise the host's ad is requested only when currentCount > 0; at 0 a tap does nothing.
     */
    private fun clickFanliView() {
        if (RadarRedPacketsCenter.instance.showNextCached()) {
            alpha = 1f
            RadarRedPacketsCenter.instance.checkScanRedPacket(true)
            return
        }

        if (currentCount > 0) {
            alpha = 1f
            // An ad with info turns its ecpm into a per-unit value (ecpm / 1000) and hands it to
            // DataCenter together with ClickFanliViewLambda; a null ad or null info resumes the
            // radar.
            radarClickCallback?.invoke { adController ->
                if (adController != null && adController.adInfo != null) {
                    DataCenter.getInstance().dealShowBalance(
                        DecimalUtils.divideDouble(adController.adInfo.ecpm, 1000.0).toString(),
                        ClickFanliViewLambda(this)
                    )
                } else {
                    resumeRadar()
                }
            }
        }
    }

    @SuppressLint("")
    private fun showBalanceNum(circleInfo: RadarRedpackBean.CircleInfo) {
        // Runs only after start() has stored data. The balance text is filled in asynchronously by
        // whatever calls the setter passed in, while the counter label updates at once.
        if (radarData != null) {
            showBalanceCallback?.invoke { balance ->
                tvBalanceNum.text = balance
            }
            tvCircle.text = "${currentCount}/$maxCount"
        }
    }

    /**
     * Shrinks a copy of the red pocket from rect to the centre of ivAniLocation over 500 ms, after
     * delay. X overshoots with tension oversetParam while Y moves linearly, so the packet curves
     * slightly as it lands. The view stays in flAni until the layer is next cleared.
     */
    private fun spawnRedPocket(rect: IntArray, ivAniLocation: IntArray, oversetParam: Float, delay: Long) {
        val view = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_red_pocket)
        }
        flAni.addView(view, FrameLayout.LayoutParams(rect[2], rect[3]))
        val fromY = rect[1].toFloat()
        val toY = (ivAniLocation[1] - (rect[3] - ivAniLocation[3]) / 2f)
        val fromX = rect[0].toFloat()
        val toX = (ivAniLocation[0] - (rect[2] - ivAniLocation[2]) / 2f)
        val aniSet = AnimatorSet()
        view.translationY = fromY
        view.translationX = fromX

        aniSet.playTogether(
            ValueAnimator.ofFloat(fromY, toY).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener {
                    view.translationY = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(fromX, toX).apply {
                interpolator = OvershootInterpolator(oversetParam)
                duration = 500
                addUpdateListener {
                    view.translationX = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener {
                    val progress = it.animatedValue as Float
                    view.scaleX = progress
                    view.scaleY = progress
                }
            }
        )
        aniSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        aniSet.startDelay = delay
        aniSet.start()
    }

    // 收益动画
    private fun showBalanceAdd(balance: String, addBalance: String, rect: IntArray?, parseFloat: Float) {
        // The old balance is shown first; the bounce animation below counts it up to the new
        // total.
        tvBalanceNum.text = balance
        tvBalanceAdd.text = "+$addBalance"
        animatedViews.add(llBalanceNum)

        // The balance row fades in over 150 ms, stays until 1150 ms, and is fully faded out by
        // 1300 ms.
        balanceTextAnimator?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        val textAnimator = AnimatorSet()
        textAnimator.playTogether(
            ValueAnimator.ofFloat(0f, 1f)
                .also {
                    it.interpolator = LinearInterpolator()
                    it.duration = 150
                    it.addUpdateListener {
                        llBalanceNum.alpha = it.animatedValue as Float
                    }
                },
            ValueAnimator.ofFloat(1f, 0f)
                .also {
                    it.interpolator = LinearInterpolator()
                    it.startDelay = 1000 + 150
                    it.duration = 150
                    it.addUpdateListener {
                        llBalanceNum.alpha = it.animatedValue as Float
                    }
                })
        balanceTextAnimator = textAnimator
        balanceTextAnimator?.start()

        // 展示文字动画
        balanceAddAnimator?.cancel()
        // The "+amount" tip starts dp64 below its place. After 400 ms it fades in over 100 ms,
        // rises to 0 over 1000 ms, then fades out over 100 ms, so it is gone at about 1600 ms.
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        llBalanceAddTip.translationY = dp64
        val addAnimator = AnimatorSet()
        addAnimator.playSequentially(
            ValueAnimator.ofFloat(0f, 1f)
                .also {
                    it.interpolator = LinearInterpolator()
                    it.duration = 100
                    it.addUpdateListener {
                        llBalanceAddTip.alpha = it.animatedValue as Float
                    }
                },
            ValueAnimator.ofFloat(dp64, 0f)
                .also {
                    it.interpolator = LinearInterpolator()
                    it.duration = 1000
                    it.addUpdateListener {
                        llBalanceAddTip.translationY = it.animatedValue as Float
                    }
                },
            ValueAnimator.ofFloat(1f, 0f)
                .also {
                    it.interpolator = LinearInterpolator()
                    it.duration = 100
                    it.addUpdateListener {
                        llBalanceAddTip.alpha = it.animatedValue as Float
                    }
                })
        addAnimator.startDelay = 400
        balanceAddAnimator = addAnimator
        balanceAddAnimator?.start()

        val ivAniLocation = ViewBoundsHelper.getWindowBounds(ivBalanceNum)
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // 生成3个红包
        flAni.removeAllViews()
        if (rect != null && ivAniLocation != null) {
            // The three pockets leave 100 ms apart and land at about 500, 600 and 700 ms.
            spawnRedPocket(rect, ivAniLocation, parseFloat, 0)
            spawnRedPocket(rect, ivAniLocation, parseFloat, 100)
            spawnRedPocket(rect, ivAniLocation, parseFloat, 200)

            // 红包生成完后 余额图片展示 跳动
            val bounceAnimator = AnimatorSet()

            // Starting at 500 ms, as the first pocket lands, the icon pulses 1 to 1.2 to 1 in 100
            // ms. A repeatCount of 1 plays the pulse twice.
            bounceAnimator.playTogether(ValueAnimator.ofFloat(1f, 1.2f, 1f)
                .also {
                    it.interpolator = LinearInterpolator()
                    it.repeatCount = 1
                    it.duration = 100
                    it.addUpdateListener {
                        ivBalanceNum.scaleX = it.animatedValue as Float
                        ivBalanceNum.scaleY = it.animatedValue as Float
                    }
                }, ValueAnimator.ofFloat(0f, 1f)
                .also {
                    it.interpolator = LinearInterpolator()
                    it.duration = 200
                    it.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            // The final frame sets the exact sum without padding, so rounding in
                            // the interpolated frames cannot linger.
                            tvBalanceNum.text = DecimalUtils.addAndFormat(balance, addBalance)
                        }
                    })
                    it.addUpdateListener {
                        // Each frame shows balance + addBalance × fraction, so the number counts
                        // up over 200 ms.
                        tvBalanceNum.text = DecimalUtils.addAndFormat(
                            balance, DecimalUtils.multiplyBigDecimal(addBalance, it.animatedValue.toString())
                                .toString()
                        ).let {
                            // 补齐或截断到原余额的小数位数
                            val d = DecimalUtils.fractionLength(balance) - DecimalUtils.fractionLength(it)
                            // A positive d appends d zeros and a negative d cuts the last |d|
                            // characters: d = 1 turns "1.3" into "1.30", and d = -2 turns "1.4500"
                            // into "1.45".
                            if (d > 0) {
                                var tmp = it
                                for (i in 0 until d) {
                                    tmp = "${tmp}0"
                                }
                                tmp
                            } else {
                                it.substring(0, it.length + d)
                            }
                        }
                    }
                })
            bounceAnimator.startDelay = 500
            bounceAnimator.start()
        }
    }

    /**
     * The server balance already includes the reward, so subtracting it gives the starting figure:
     * a balance of 3.50 and an add of 0.50 animate from 3.00 up to 3.50. The count step and the
     * scan check run at once, without waiting for the balance fetch.
     */
    private fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
        resumeRadar()
        DataCenter.getInstance().getBalanceInfo { userInfo ->
            val balance = DecimalUtils.formatNumberString(DecimalUtils.subtractDecimal(userInfo.balance.toString(), addBalance).toString())
            showBalanceAdd(balance, addBalance, ivRedPocketPosition, 1f)
        }
        decrementCount()
        RadarRedPacketsCenter.instance.checkScanRedPacket()
    }

    /**
     * doneCallback is invoked just before the success dialog appears in startWatchVideo().
     */
    fun setDoneCallback(callback: (() -> Unit)?) {
        this.doneCallback = callback
    }

    fun getStartWatchVideoCallback(): ((Int, (String?) -> Unit) -> Unit)? = startWatchVideoCallback

    fun setFanliCallback(callback: ((String, String, Boolean) -> Unit)?) {
        this.fanliCallback = callback
    }

    fun setStringCallback(callback: ((String) -> Unit)?) {
        this.stringCallback = callback
    }

    fun pauseCirque() {
        doubleItRedEnvelopeCirqueView.pause()
    }

    /**
     * Order matters: isDestroyed is set first, so that a late ad-show callback does nothing.
     * Animations are cancelled before flAni is cleared, and the ring is destroyed and the scan
     * stopped before the host callbacks are dropped.
     */
    fun onDestroy() {
        isDestroyed = true
        animatedViews.forEach {
            it.animate()?.cancel()
        }
        animatedViews.clear()
        balanceTextAnimator?.cancel()
        balanceAddAnimator?.cancel()

        flAni.removeAllViews()
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        doubleItRedEnvelopeCirqueView.destory()
        RadarRedPacketsCenter.instance.stopScan()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)

        startWatchVideoCallback = null
        redPocketClickCallback = null
        radarClickCallback = null
        showBalanceCallback = null
        countCallback = null
        balanceCallback = null
        animEndCallback = null

        doneCallback = null
        pauseCallback = null
        goCallback = null

        radarAnimator?.cancel()
        openAnimator?.cancel()
    }

    /**
     * Called when the red pocket's counter is already full at the moment a decrement is attempted.
     */
    fun setRedPocketClickCallback(callback: (() -> Unit)?) {
        this.redPocketClickCallback = callback
    }

    @SuppressLint("")
    fun start(data: RadarRedpackBean?) {
        this.radarData = data
        if (data != null && data.status == 0) {
            data.circleInfo?.let { circleInfo ->
                visibility = View.VISIBLE
                // 从数据中获取最大值和当前值
                val max = circleInfo.maxCount
                maxCount = max
                currentCount = circleInfo.currentCount

                // Clamps the count into 0..max: with max 5, a current of 7 becomes 5 and shows the
                // full tip, and -1 becomes 0.
                if (currentCount < 0) currentCount = 0
                if (currentCount > max) {
                    currentCount = max
                }
                // 更新文字
                tvCircle.text = "${currentCount}/$maxCount"
                tvCircle.visibility = View.VISIBLE

                if (currentCount >= maxCount) {
                    ivFullTip.alpha = 1f
                    tvFullTip.alpha = 1f
                    ivFullTip.visibility = View.VISIBLE
                    tvFullTip.visibility = View.VISIBLE
                    // 满时情况 隐藏数字
                    tvCircle.visibility = View.INVISIBLE
                } else {
                    ivFullTip.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = View.INVISIBLE
                    tvFullTip.visibility = View.INVISIBLE
                    alpha = 1f
                    // A counter that is not yet full dims the view after 15 s; a full counter is
                    // left at whatever alpha it already has.
                    DelayedTaskRunner.runDelayed(Runnable {
                        dimView()
                    }, 15000L)
                }

                // 设置圆环和动画
                doubleItRedEnvelopeCirqueView.start(
                    circleInfo.interval,
                    maxCount - currentCount - 1
                ) {
                    // Each tick adds one until the maximum. Reaching it restores full alpha,
                    // schedules the next dimming, hides the number and fades in the full tip over
                    // 300 ms.
                    if (currentCount < maxCount) {
                        currentCount += 1
                        showBalanceNum(circleInfo)
                        tvCircle.visibility = View.VISIBLE
                        if (currentCount == maxCount) {
                            alpha = 1f
                            DelayedTaskRunner.runDelayed(Runnable {
                                dimView()
                            }, 15000L)
                            tvCircle.visibility = View.INVISIBLE
                            ivFullTip.alpha = 0f
                            tvFullTip.alpha = 0f
                            ivFullTip.visibility = View.VISIBLE
                            tvFullTip.visibility = View.VISIBLE
                            animatedViews.add(ivFullTip)
                            ivFullTip.animate().setDuration(300).alpha(1f).start()
                            tvFullTip.animate().setDuration(300).alpha(1f).start()
                        }
                    }
                }

                // 开放红包状态监听一次
                if (!hasStarted) {
                    // The red pocket's drawable follows the center's queue: the big pocket while
                    // any caches are queued, the small one when the queue is empty.
                    RadarRedPacketsCenter.instance.setQueueListener { caches ->
                        if (caches.isEmpty()) {
                            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        } else {
                            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                        }
                    }
                    // cacheCallback is read only here, so it has to be set before the first
                    // start() that has data.
                    RadarRedPacketsCenter.instance.setOnCandidateSelectedListener(cacheCallback)
                    // Pauses the ring and playback, converts the cache's ecpm into a display
                    // amount through DataCenter, then runs the fly animation. The dialog's go
                    // action starts the big video and its close action flies the packet back; done
                    // is passed as the animation's finish action.
                    RadarRedPacketsCenter.instance.setAdShowCallback { isBig, cache, done ->
                        if (!isDestroyed) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            doubleItRedEnvelopeCirqueView.pause()
                            EventBus.getDefault().post(PlayStateEvent(0))
                            DataCenter.getInstance().dealShowBalance(
                                DecimalUtils.divideStringDefault(
                                    cache.ecpm.toString(),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ).toString()
                            ) { addBalance ->
                                startRadarRedPacketAni(isBig, { position, onClose, onGo ->
                                    radarRedPacketsBigViewDialog.addBalance = addBalance
                                    radarRedPacketsBigViewDialog.goRunnable = { startWatchBigVideo(cache, isBig, onGo) }
                                    radarRedPacketsBigViewDialog.closeRunnable = { onClose() }
                                    radarRedPacketsBigViewDialog.xy(position)
                                    radarRedPacketsBigViewDialog.show()
                                }, done)
                            }
                        }
                    }
                    // The first scan starts 1 s after the listeners are in place.
                    DelayedTaskRunner.runDelayed(Runnable {
                        RadarRedPacketsCenter.instance.startScanRedPacket()
                    }, 1000L)
                    hasStarted = true
                }
            }
        }
    }

    fun setCountCallback(callback: ((String) -> Unit)?) {
        this.countCallback = callback
    }

    fun getCloseCallback(): ((String, Boolean) -> Unit)? = closeCallback

    fun getWatchVideoCallback(): ((String, Boolean) -> Unit)? = watchVideoCallback

    fun getRadarClickCallback(): (((AdController?) -> Unit) -> Unit)? = radarClickCallback

    fun setPauseCallback(callback: (() -> Unit)?) {
        this.pauseCallback = callback
    }

    fun getDoneCallback(): (() -> Unit)? = doneCallback

    fun getCacheCallback(): ((ValidCache) -> Unit)? = cacheCallback

    fun setGoCallback(callback: (() -> Unit)?) {
        this.goCallback = callback
    }

    fun getCountCallback(): ((String) -> Unit)? = countCallback

    fun getPauseCallback(): (() -> Unit)? = pauseCallback

    fun setAnimEndCallback(callback: ((String) -> Unit)?) {
        this.animEndCallback = callback
    }

    /**
     * The host gets a continuation and must call it with an AdController, or with null to resume
     * the radar.
     */
    fun setRadarClickCallback(callback: (((AdController?) -> Unit) -> Unit)?) {
        this.radarClickCallback = callback
    }

    fun getShowBalanceCallback(): (((String) -> Unit) -> Unit)? = showBalanceCallback

    fun getFullTipCallback(): ((String, Boolean) -> Unit)? = fullTipCallback

    fun resumeCirque() {
        doubleItRedEnvelopeCirqueView.resume()
    }

    /**
     * Receives the award amount when go is tapped in the success dialog.
     */
    fun setBalanceCallback(callback: ((String) -> Unit)?) {
        this.balanceCallback = callback
    }

    fun getFanliCallback(): ((String, String, Boolean) -> Unit)? = fanliCallback

    fun getBalanceCallback(): ((String) -> Unit)? = balanceCallback

    fun getRedPocketClickCallback(): (() -> Unit)? = redPocketClickCallback

    fun setDoubleItCallback(callback: ((String, String, Boolean) -> Unit)?) {
        this.doubleItCallback = callback
    }

    fun getDoubleItCallback(): ((String, String, Boolean) -> Unit)? = doubleItCallback

    fun setFullTipCallback(callback: ((String, Boolean) -> Unit)?) {
        this.fullTipCallback = callback
    }

    fun setWatchVideoCallback(callback: ((String, Boolean) -> Unit)?) {
        this.watchVideoCallback = callback
    }

    fun setCloseCallback(callback: ((String, Boolean) -> Unit)?) {
        this.closeCallback = callback
    }

    fun getStringCallback(): ((String) -> Unit)? = stringCallback

    /**
     * The host gets a setter and calls it with the balance text once that text is known.
     */
    fun setShowBalanceCallback(callback: (((String) -> Unit) -> Unit)?) {
        this.showBalanceCallback = callback
    }

    /**
     * The host gets currentCount and a continuation; calling it with null resumes the radar, and
     * calling it with an amount shows the success dialog.
     */
    fun setStartWatchVideoCallback(callback: ((Int, (String?) -> Unit) -> Unit)?) {
        this.startWatchVideoCallback = callback
    }

    /**
     * The center takes this only on the first start(), so replacing it later has no effect there.
     */
    fun setCacheCallback(callback: ((ValidCache) -> Unit)?) {
        this.cacheCallback = callback
    }

    fun getAnimEndCallback(): ((String) -> Unit)? = animEndCallback

    /**
     * Runs the big packet animation on its own, with no scan or ad data; closing or going flies
     * the packet back, and the finish action switches the pocket to the big drawable.
     */
    fun test() {
        visibility = View.VISIBLE
        startRadarRedPacketAni(true, { position, onClose, onGo ->
            radarRedPacketsBigViewDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            radarRedPacketsBigViewDialog.goRunnable = { onGo() }
            radarRedPacketsBigViewDialog.closeRunnable = { onClose() }
            radarRedPacketsBigViewDialog.xy(position)
            radarRedPacketsBigViewDialog.show()
        }, {
            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        })
    }

    fun getFanliDoneCallback(): ((String, String, Boolean) -> Unit)? = fanliDoneCallback

    // 拆出的回调类（ClickFanliViewLambda 及其按钮）经这些入口用到本视图的私有成员
    companion object {
        /**
         * Each entry point simply forwards to the private member of the given view, without any
         * checks.
         */
        fun getFanliBalanceDialogOf(view: RadarRedPacketsView) = view.doubleItRedEnvelopeViewDialog

        fun pauseRadarOf(view: RadarRedPacketsView) = view.pauseRadar()

        fun resumeRadarOf(view: RadarRedPacketsView) = view.resumeRadar()

        fun startWatchVideoOf(view: RadarRedPacketsView) = view.startWatchVideo()

        // 雷达大红包的拆出回调（StartLambda 等）所用
        fun peekRadarBigDialog(view: RadarRedPacketsView) = view.radarRedPacketsBigViewDialog

        fun getFanliDialogOf(view: RadarRedPacketsView) = view.fanliSuccessRedEnvelopeViewDialog

        fun startRadarAnimation(
            view: RadarRedPacketsView, isBig: Boolean,
            showBigDialog: (IntArray, () -> Unit, () -> Unit) -> Unit, onFinished: () -> Unit
        ) = view.startRadarRedPacketAni(isBig, showBigDialog, onFinished)

        fun showBalanceAdd(view: RadarRedPacketsView, balance: String, addBalance: String, rect: IntArray?, parseFloat: Float) =
            view.showBalanceAdd(balance, addBalance, rect, parseFloat)

        fun getAnchorViewOf(view: RadarRedPacketsView): View = view.ivRedPocket

        fun getFlAniOf(view: RadarRedPacketsView) = view.flAni

        fun getRadarAnimatorOf(view: RadarRedPacketsView) = view.radarAnimator

        fun getBalanceAnimator(view: RadarRedPacketsView) = view.openAnimator

        fun setBalanceAnimatorOf(view: RadarRedPacketsView, animator: AnimatorSet?) {
            view.openAnimator = animator
        }

        fun getLottieViewOf(view: RadarRedPacketsView) = view.lottieView

        fun getBigPocketLight(view: RadarRedPacketsView) = view.bigPocketLight

        fun getBigPocketViewOf(view: RadarRedPacketsView) = view.bigPocketView

        /**
         * Does nothing until start() has stored data; an adPosition that is not an integer is
         * passed as 0, and the current count goes with the request.
         */
        fun startWatchBigVideoOf(view: RadarRedPacketsView, cache: ValidCache, callback: (String?) -> Unit) {
            view.radarData?.let { data ->
                RadarRedPacketsCenter.instance.startWatchBigVideo(
                    ActivityUtils.getTopActivity(), cache, data.adPosition.toIntOrNull() ?: 0, view.currentCount, callback
                )
            }
        }
    }

    fun getGoCallback(): (() -> Unit)? = goCallback

    fun setFanliDoneCallback(callback: ((String, String, Boolean) -> Unit)?) {
        this.fanliDoneCallback = callback
    }
}
