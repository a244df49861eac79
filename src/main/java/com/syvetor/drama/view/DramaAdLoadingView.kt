/*
 * Shows a full-screen loading overlay with a spinning light image and a progress bar, then tries
 * to load and show a rewarded ad and reports the outcome through resultCallback. Attaching to a
 * window starts both animators and, 2000 ms later, starts the ad flow. That flow first asks
 * DataCenter for a status code and then for a fast ad config, and builds a two-entry weighted
 * request for ACompareLoadCenter. Detaching only cancels the animators. The ad callbacks share
 * resultDelivered so that show success or show failure is reported at most once.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdCallback4
import unnamed.AdError2
import unnamed.DelayedTaskRunner
import unnamed.NumberParser
import unnamed.StringDecoder

/**
 * @des:模拟进度加载中广告view
 * 1.2s 开始loadAd
 * 2.进度条加载 4s
 */
class DramaAdLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * The lazy lookups read rootView, which is assigned in init, so the first access has to come
     * after inflation.
     */
    private val lightImage: ImageView? by lazy { rootView.findViewById(R.id.light_iv) }
    private val progressBar: ProgressBar? by lazy { rootView.findViewById(R.id.progress_bar) }

    private val descText: TextView? by lazy { rootView.findViewById(R.id.desc_tv) }

    /**
     * This is read only when the progress animator is first built, so a later change has no effect
     * on an animator that already exists.
     */
    private var durationMs: Long = 4000

    private lateinit var rootView: View

    private var angle = 0f
    private var rotateAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null

    /**
     * Receives true when the ad is shown or the status is 1105. It receives false when there is no
     * activity, the status is not in the accepted list, the config gives no usable codes, or the
     * ad fails.
     */
    var resultCallback: ((Boolean) -> Unit)? = null

    // 保证结果只回调一次
    private var resultDelivered = false

    init {
        // The layout is attached to this view, and the returned root is this FrameLayout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
        // An empty listener makes the overlay consume taps, so views underneath it do not receive
        // clicks while it is shown.
        rootView.setOnClickListener { }
        descText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * The animator is created once and reused, so attaching again restarts the same instance from
     * its beginning.
     */
    private fun startRotation() {
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    updateRotation(it)
                }
                // One full turn takes 2 seconds and repeats until cancelAnimators runs.
                duration = 2 * 1000L
                repeatCount = ValueAnimator.INFINITE
            }
        }

        rotateAnimator?.start()
    }

    private fun updateRotation(it: ValueAnimator) {
        // The animated fraction is mapped to degrees. For example, 0.25 becomes 90 degrees and 0.5
        // becomes 180 degrees.
        angle = it.animatedValue as Float * 360
        // The rotation is written only when it changes, which avoids redundant view updates
        // between frames.
        if (lightImage?.rotation != angle) {
            lightImage?.rotation = angle
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lightImage?.rotation + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + angle
        }
    }

    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            // With the default 4000 ms and a linear interpolator, progress rises about one percent
            // every 40 ms, from 0 to 100.
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { updateProgress(it) }
                duration = durationMs
            }
        }
        progressAnimator?.start()
    }

    private fun updateProgress(it: ValueAnimator) {
        val value = it.animatedValue
        // The property is copied to a local value so that the null check allows a smart cast for
        // the rest of the block.
        val progressBar = progressBar
        if (progressBar != null) {
            val progress = value as Int
            if (progress != progressBar.progress) {
                progressBar.progress = progress
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.progressBar?.progress + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progress
            }
        }
    }

    /**
     * cancel stops the animators but keeps them, so a later startAnimations reuses them.
     */
    private fun cancelAnimators() {
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotation()
        startProgressAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
        // The ad flow runs 2000 ms after the animations start. The activity is looked up at that
        // moment, not at attach time.
        DelayedTaskRunner.postDelayed({ loadAndShowNewUserAd(getActivity()) }, 2000L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimators()
    }

    private fun loadAndShowNewUserAd(activity: Activity?) {
        // Without an activity no ad can be requested, so the flow reports false right away.
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            resultCallback?.invoke(false)
            return
        }
        DataCenter.getInstance().getWithdrawGuideTest {
            // Only these status codes continue to the ad config. Any other code reports false in
            // the else branch at the end.
            if (UserUtil.isStatusCode1001(it) || UserUtil.isStatusCode1002(it) ||
                UserUtil.isStatusCode1107(it) ||
                UserUtil.isStatusCode1105(it) || UserUtil.isStatusCode1003(it) ||
                UserUtil.isStatusCode1004(it) || UserUtil.isStatusCode1005(it) ||
                UserUtil.isStatusCode5(it) || UserUtil.isStatusCode6(
                    it
                ) || UserUtil.isStatusCode8(it)
            ) {
                DataCenter.getInstance().getFastAdConfig { config ->
                    val riurPlatCode: String
                    val riurPlatId: String
                    val rtbReward: Double
                    // Codes 1002, 1107 and 1003 take the first branch, and all other accepted
                    // codes take the second branch.
                    if (UserUtil.isStatusCode1002(it) || UserUtil.isStatusCode1107(it) ||
                        UserUtil.isStatusCode1003(it)
                    ) {
                        riurPlatCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        riurPlatId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The weight for the second entry is parsed from rewardVideoEcpmDiscount
                        // at index 0.
                        rtbReward = NumberParser.parseIndexedDouble(config?.rewardVideoEcpmDiscount, 0)
                    } else {
                        riurPlatCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        riurPlatId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        rtbReward = NumberParser.parseIndexedDouble(config?.rewardVideoEcpmDiscount, 0)
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rtbReward
                    // Status 1105 reports success without requesting any ad. It skips the platform
                    // check and the preload.
                    if (UserUtil.isStatusCode1105(it)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(true)
                        return@getFastAdConfig
                    }
                    // Both platform codes must be non-empty, otherwise no request is built and the
                    // result is false.
                    if (riurPlatCode.isNotEmpty() && riurPlatId.isNotEmpty()) {
                        val request = ACompareLoadCenter.LoadRequest()
                        // A LinkedHashMap keeps insertion order, so riurPlatCode with weight 1.0
                        // comes before riurPlatId with weight rtbReward. If both codes are equal,
                        // the second put overwrites the first, which leaves one entry with weight
                        // rtbReward.
                        val quotes = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.Quote>()
                        quotes[riurPlatCode] = ACompareLoadCenter.LoadRequest.Quote().apply {
                            weight = 1.0
                        }
                        quotes[riurPlatId] =
                            ACompareLoadCenter.LoadRequest.Quote().apply {
                                weight = rtbReward
                            }
                        request.quotes = quotes
                        request.activity = activity
                        request.callback = object : AdCallback4() {
                            override fun onAdShowFailed(adError: AdError2?) {
                                super.onAdShowFailed(adError)
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adError?.message
                                // The flag makes a show failure and a show success share a single
                                // delivery, so whichever arrives first decides the result.
                                if (!resultDelivered) {
                                    resultDelivered = true
                                    resultCallback?.invoke(false)
                                }
                            }

                            override fun onAdFailed(errorMessage: String?) {
                                super.onAdFailed(errorMessage)
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorMessage
                                resultCallback?.invoke(false)
                            }

                            // Once the ad is loaded, the load center shows it for this request and
                            // then drops the request from its tracking.
                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ACompareLoadCenter.instance.showLoadedPage(request)
                                ACompareLoadCenter.instance.removeRequest(request)
                            }

                            override fun onAdClicked() {
                                super.onAdClicked()
                            }

                            // The ad now covers the screen, so the spinner and progress animations
                            // are stopped before success is reported.
                            override fun onAdShowed() {
                                super.onAdShowed()
                                cancelAnimators()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                if (!resultDelivered) {
                                    resultDelivered = true
                                    resultCallback?.invoke(true)
                                }
                            }
                        }
                        // preload only starts loading. Every outcome arrives later through the
                        // callback above.
                        ACompareLoadCenter.instance.preload(request)
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(false)
                    }
                }
            } else {
                resultCallback?.invoke(false)
            }
        }
    }

    /**
     * If the context is an Activity it is used directly. Otherwise ActivityUtils looks one up from
     * the context. A null result leads the ad flow to report false.
     */
    private fun getActivity(): Activity? {
        var activity: Activity? = null
        if (context is Activity) {
            activity = context as Activity
        }
        return activity ?: ActivityUtils.getActivityByContext(context)
    }
}
