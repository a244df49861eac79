/*
 * Shows a balance header: the balance amount, a ticket or exp count and the user avatar, and
 * animates reward gains when the balance changes. updateBalance from BalanceAnimCallback decides
 * whether to show the guide overlay, then playRewardAnimation sets the texts, starts a pulse and
 * count-up per row through startBalanceAnimation and flies icons into the given root through
 * playTicketFlyAnimation. Each row's AnimatorSet is kept in animatorMap, so a new start cancels
 * the old one and detaching cancels all of them. refresh binds live data and click handlers. The
 * interactive flag and the guide overlay's visibility are shared by the withdraw click,
 * resetHintState and onBackPressed.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.guide.GuideView
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.BalanceAnimCallback
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.EnvironmentChecker2
import unnamed.GlideHelper
import unnamed.MovieTicketBalanceBean
import unnamed.RewardViewHolder
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

/**
 * Every view property below is a lazy findViewById, so it resolves on first read; init inflates
 * the layout before any of them is read.
 */
class DramaBalanceView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceAnimCallback {

    /**
     * Start offset, in pixels, from which a gain tip slides up to its resting position.
     */
    private val dp64 by lazy {
        DimenUtil.dp2px(64f).toFloat()
    }
    /**
     * Keyed by the animated view (a row root or a tip view) and holding its latest set. A later
     * start for the same view cancels the earlier one, and onDetachedFromWindow cancels every
     * entry. Entries are replaced but never removed.
     */
    private val animatorMap = HashMap<View, AnimatorSet>()
    private val llTicketNum by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ivTicketNum by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val tvTicketNum by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val llBalanceNum by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val llExpAddTip by lazy { findViewById<View>(R.id.ll_exp_add_tip) }
    private val ivExpAdd by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
    private val tvExpAdd by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd by lazy { findViewById<ImageView>(R.id.iv_balance_add) }
    private val ivBalanceNum by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val userHeadIv by lazy { findViewById<ImageView>(R.id.user_head_iv) }
    private val withdrawals by lazy { findViewById<TextView>(R.id.withdrawals) }
    private val tvTicketTitle by lazy { findViewById<TextView>(R.id.tv_ticket_title) }
    private val tvNextWithdrawHintLeft by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_left) }
    private val tvNextWithdrawHintRight by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_right) }
    private val rlNextWithdrawHint by lazy { findViewById<ViewGroup>(R.id.rl_next_withdraw_hint) }
    private val llNextWithdrawHintMiddle by lazy { findViewById<LinearLayout>(R.id.ll_next_withdraw_hint_middle) }
    private val guideView by lazy { findViewById<GuideView>(R.id.guide_view2) }
    private val balanceNumBg by lazy { findViewById<View>(R.id.v_balance_num) }
    private val fingerGuideView by lazy { findViewById<LottieAnimationView>(R.id.finger_guide_view) }
    private val ivAniLeft by lazy { findViewById<View>(R.id.iv_ani_left) }
    private val ivAniRight by lazy { findViewById<View>(R.id.iv_ani_right) }
    /**
     * Set by refresh from the loaded user info; while true, avatar clicks do nothing.
     */
    private var hasUserHead = false
    /**
     * Sizes of the digit images in the withdraw hint; a '.' gets the narrower dotWidth, and every
     * other character gets digitWidth.
     */
    private val dotWidth = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_7)
    private val digitWidth = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_14)
    private val digitHeight = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_22)

    init {
        View.inflate(context, R.layout.gz_drama_balance_2, this)
        // Mode 5 uses INVISIBLE rather than GONE, so the ticket row keeps its space in the layout.
        OperateModeUtil.getInstance().fetchOperateMode { operateMode: Int ->
            if (operateMode == 5) {
                llTicketNum.visibility = INVISIBLE
            } else {
                llTicketNum.visibility = VISIBLE
            }
        }
        // The fixed labels all come from StringDecoder; playRewardAnimation and refresh set the
        // unit labels again on each update.
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawals.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTicketTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintLeft.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintRight.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Any character that is not 0 to 9 falls back to the point drawable, so ',' or '-' would also
     * render as a point.
     */
    @DrawableRes
    private fun getDigitResIdFor(digit: Char): Int {
        return when (digit) {
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '.' -> R.drawable.drama_next_withdraw_hint_point
            else -> R.drawable.drama_next_withdraw_hint_point
        }
    }

    /**
     * Undoes what the showCustomGuide branch and startHintAnimation set: it hides the guide and
     * finger, stops the Lottie animation, restores the plain background and makes the balance row
     * unclickable again. After this, onBackPressed returns false.
     */
    private fun resetHintState() {
        guideView.visibility = GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = GONE
        balanceNumBg.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        llBalanceNum.isClickable = false
    }

    /**
     * For each non-null withdraw info the observer delivers, the amount string is rebuilt as one
     * ImageView per character. For example, "1.5" gives three views whose widths are digitWidth,
     * dotWidth and digitWidth. The hint fades in over 300 ms and fades out 3000 ms later.
     */
    override fun showWithdrawHint() {
        DataCenter.getInstance().observeWithdrawInfo {
            if (null != it) {
                val chars = it.amount.toCharArray()
                llNextWithdrawHintMiddle.removeAllViews()
                for (char: Char in chars) {
                    val imageView = ImageView(context)
                    imageView.layoutParams =
                        LinearLayout.LayoutParams(if (char == '.') dotWidth else digitWidth, digitHeight)
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    imageView.setImageResource(getDigitResIdFor(char))
                    llNextWithdrawHintMiddle.addView(imageView)
                }
                // The runnable is created once and reused, so removeCallbacks can find the same
                // instance that an earlier call posted.
                if (hideHintRunnable == null) {
                    hideHintRunnable = Runnable {
                        rlNextWithdrawHint.animate().alpha(0F).setDuration(300).start()
                    }
                }
                // Removing the pending hide before posting again restarts the 3 s window, so an
                // earlier hide cannot cut a newer hint short.
                llNextWithdrawHintMiddle.removeCallbacks(hideHintRunnable)
                llNextWithdrawHintMiddle.postDelayed(hideHintRunnable, 3000)
                rlNextWithdrawHint.animate().alpha(1F).setDuration(300).start()
            }
        }
    }

    /**
     * Read only by the withdraw click; when false, that click is ignored.
     */
    private var interactive = true
    private var hideHintRunnable: Runnable? = null
    override fun setInteractive(interactive: Boolean) {
        this.interactive = interactive
    }

    /**
     * Runs two things together: an icon pulse after 500 ms (1 to 1.2 to 1 over 100 ms, played
     * twice, ending at 700 ms) and a 200 ms count-up of the balance text. When dataNum is given,
     * its tip starts 400 ms after the call. It fades in for 100 ms, slides up for 1000 ms and
     * fades out for 100 ms, finishing at about 1600 ms.
     */
    private fun startBalanceAnimation(
        rootView: View,
        balanceImageView: View,
        balance: TextView?,
        oldBalanceText: String,
        afterBalanceText: String,
        dataNum: View?,
        appendText: String
    ) {
        // Cancelling the previous set stops two overlapping gains from both writing scale and text
        // to the same row.
        animatorMap[rootView]?.cancel()
        val animatorSet = AnimatorSet()
        val scaleAnim = ValueAnimator.ofFloat(1f, 1.2f, 1f)
        scaleAnim.interpolator = LinearInterpolator()
        // One repeat means the 1 to 1.2 to 1 pulse plays twice in a row.
        scaleAnim.repeatCount = 1
        scaleAnim.startDelay = 500
        scaleAnim.duration = 100
        scaleAnim.addUpdateListener {
            updateViewScale(balanceImageView, it)
        }
        val numberAnim = ValueAnimator.ofFloat(0f, 1f)
        numberAnim.interpolator = LinearInterpolator()
        numberAnim.duration = 200
        numberAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        // Each frame recomputes the text from the old value plus the fraction of the gain, rather
        // than adding to the text that is shown.
        numberAnim.addUpdateListener {
            updateNumberText(
                oldBalanceText, afterBalanceText, balance, appendText, it
            )
        }
        animatorSet.playTogether(scaleAnim, numberAnim)
        animatorMap[rootView] = animatorSet
        animatorSet.start()
        // Alpha and offset are reset before the 400 ms delay, so the tip does not appear at its
        // final place while it waits. It ends at alpha 0 but stays VISIBLE.
        dataNum?.let {
            it.alpha = 0F
            it.visibility = View.VISIBLE
            it.translationY = dp64
            animatorMap[it]?.cancel()
            val animator = AnimatorSet()
            val alphaAnim = ValueAnimator.ofFloat(0f, 1f)
            alphaAnim.interpolator = LinearInterpolator()
            alphaAnim.duration = 100
            alphaAnim.addUpdateListener { animation -> updateViewAlpha(it, animation) }
            //translation
            val moveAnim = ValueAnimator.ofFloat(dp64, 0F)
            moveAnim.interpolator = LinearInterpolator()
            moveAnim.duration = 1000
            moveAnim.addUpdateListener { animation -> updateTranslationY(it, animation) }

            val hideAnim = ValueAnimator.ofFloat(1f, 0f)
            hideAnim.interpolator = LinearInterpolator()
            hideAnim.duration = 100
            hideAnim.addUpdateListener { animation -> fadeViewAlpha(it, animation) }

            // The fade-in, the slide and the fade-out play one after another, never together.
            animator.playSequentially(alphaAnim, moveAnim, hideAnim)
            animator.startDelay = 400
            animatorMap[it] = animator
            animator.start()
        }
    }

    private fun updateViewScale(view: View, animation: ValueAnimator) {
        view.scaleX = animation.animatedValue as Float
        view.scaleY = animation.animatedValue as Float
    }

    /**
     * If oldNumberText is empty, nothing is written, and the exp row relies on this by passing ""
     * and a null TextView. Otherwise the text is old + after × fraction. It is then padded or cut
     * so that its fractionLength matches the old text's.
     */
    private fun updateNumberText(
        oldNumberText: String,
        afterNumberText: String,
        balance: TextView?,
        appendText: String,
        animation: ValueAnimator
    ) {
        if (TextUtils.isEmpty(oldNumberText)) {
            return
        }
        val multiply = DecimalUtils.multiplyBigDecimal(
            afterNumberText, animation.animatedValue.toString()
        )
        var text = DecimalUtils.addAndFormat(oldNumberText, "$multiply")
        // If fractionLength gives 2 for the old text and 1 for the sum, delta is 1 and one '0' is
        // appended. If it gives 2 and 3, delta is -1 and the last character is dropped, which
        // truncates rather than rounds.
        val delta = DecimalUtils.fractionLength(oldNumberText) - DecimalUtils.fractionLength(text)
        text = if (delta > 0) {
            var fixText = text
            for (i in 0 until delta) {
                fixText += "0"
            }
            fixText
        } else {
            text.substring(0, text.length + delta)
        }
        balance?.text = text + appendText
    }

    private fun updateViewAlpha(view: View, animation: ValueAnimator) {
        val alphaValue = animation.animatedValue as Float
        view.alpha = alphaValue
    }

    private fun updateTranslationY(view: View, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        view.translationY = animatedValue
    }

    private fun fadeViewAlpha(view: View, animation: ValueAnimator) {
        val alphaValue = animation.animatedValue as Float
        view.alpha = alphaValue
    }

    /**
     * With showCustomGuide, the balance row becomes clickable, the guide and finger show, the web
     * view is attached to the host activity, and the hint animation starts 300 ms later. Without
     * it, the plain background is restored and the guide is hidden.
     */
    override fun updateBalance(root: ViewGroup?, startRect: IntArray?, endRect: IntArray?, balance: MovieTicketBalanceBean) {
        if (balance.showCustomGuide) {
            llBalanceNum.isClickable = true
            guideView.visibility = VISIBLE
            fingerGuideView.visibility = VISIBLE
            ActivityUtils.getActivityByContext(context)?.let { DramaCommonWebView.getInstance().attach(it) }
            guideView.postDelayed({ startHintAnimation() }, 300)
        } else {
            balanceNumBg.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView.visibility = GONE
        }
        // When the caller gives no rects and showDefaultGuide is set, the ticket flies from
        // ivAniRight and the red pocket starts from ivAniLeft.
        if (startRect == null && endRect == null && balance.showDefaultGuide) {
            playRewardAnimation(
                root,
                ViewBoundsHelper.getWindowBounds(ivAniRight),
                ViewBoundsHelper.getWindowBounds(ivAniLeft),
                balance
            )
        } else {
            playRewardAnimation(root, startRect, endRect, balance)
        }
    }

    /**
     * The guide target is the balance row with four pixel sizes from the dimen resources. Being
     * lazy, it is built once on the first startHintAnimation.
     */
    private val rewardHolder by lazy {
        RewardViewHolder(
            llBalanceNum,
            intArrayOf(
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_8),
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_26),
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_8),
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_26)
            )
        )
    }

    /**
     * Switches to the highlighted background, points the guide at the balance row and starts the
     * finger animation; resetHintState undoes all of this.
     */
    private fun startHintAnimation() {
        balanceNumBg.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
        guideView.setTarget(rewardHolder)
        guideView.show()
        fingerGuideView.playAnimation()
    }

    /**
     * The texts are set even when root is null, but the animations run only with a root. The
     * target bounds are read before any view changes. endRect1 or endRect2 is set to null when
     * there is no gain, so that no icon flies to that row.
     */
    private fun playRewardAnimation(
        root: ViewGroup?,
        startRect: IntArray?,
        endRect: IntArray?,
        balance: MovieTicketBalanceBean
    ) {
        var endRect1 = ViewBoundsHelper.getWindowBounds(ivTicketNum)
        var endRect2 = ViewBoundsHelper.getWindowBounds(ivBalanceNum)
        tvBalanceNum.text = balance.balance.toString()
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.text = StringBuilder().append("+").append(balance.balanceReward).toString()
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        ivTicketNum.setImageResource(R.drawable.hh_drama_detail_exp)
        ivExpAdd.setImageResource(R.drawable.hh_drama_detail_exp)
        tvExpAdd.text = StringBuilder().append("+").append(balance.expAdded).toString()
        tvTicketNum.text = balance.ticketCount.toString()
        root?.let {
            // For the exp row, the old text is "", so updateNumberText writes nothing; only the
            // icon pulse and the tip play, and tvTicketNum already holds the new count.
            if (balance.expAdded > 0) {
                llTicketNum.visibility = VISIBLE
                startBalanceAnimation(
                    llTicketNum,
                    ivTicketNum,
                    null,
                    "",
                    balance.expAdded.toString(),
                    llExpAddTip,
                    ""
                )
            } else {
                endRect1 = null
            }
            if (balance.balanceAdded > 0) {
                // The balance counts up from balance − balanceReward to balance. For example, with
                // balance 10.5 and reward "0.3", it starts at 10.2, passes 10.35 at the halfway
                // point (then adjusted to the old fractionLength) and ends at 10.5. The gate is
                // balanceAdded, while the amount shown is balanceReward.
                startBalanceAnimation(
                    llBalanceNum,
                    ivBalanceNum,
                    tvBalanceNum,
                    DecimalUtils.formatDouble(
                        DecimalUtils.subtractDecimal(
                            balance.balance.toString(), balance.balanceReward
                        ).toDouble()
                    ),
                    balance.balanceReward,
                    llBalanceAddTip,
                    ""
                )
            } else {
                endRect2 = null
            }
            // Clearing root drops the fly views left by the previous call. Each of the three calls
            // below adds up to one ticket view and one red-pocket view, staggered at 0, 100 and
            // 200 ms. These views stay in root, scaled to zero, until the next call clears it.
            it.removeAllViews()
            playTicketFlyAnimation(startRect, endRect, endRect1, it, it, endRect2, 0)
            playTicketFlyAnimation(startRect, endRect, endRect1, it, it, endRect2, 100)
            playTicketFlyAnimation(startRect, endRect, endRect1, it, it, endRect2, 200)
        }
    }

    /**
     * Returns true while the guide overlay is visible; the guide stays shown until resetHintState
     * runs.
     */
    override fun onBackPressed(): Boolean {
        return guideView.visibility == VISIBLE
    }

    /**
     * Shared by the ticket and red-pocket fly views; it scales both axes to the animated value.
     */
    private fun updateImageScale(ivTicketNum: ImageView, animation: ValueAnimator) {
        ivTicketNum.scaleX = animation.animatedValue as Float
        ivTicketNum.scaleY = animation.animatedValue as Float
    }

    /**
     * 动画效果的抽取
     *
     * @param startTicketRect   票券飞行开始的坐标及宽高
     * @param endTicketRect     红包飞行开始的坐标及宽高
     * @param endRect           票券飞行结束的坐标及宽高，为null时不播放票券动画
     * @param root              提供 context 的容器
     * @param target            添加飞行视图的容器
     * @param totalEndRect      红包飞行结束的坐标及宽高，为null时不播放红包动画
     * @param delay             延迟时间，单位毫秒
     */
    private fun playTicketFlyAnimation(
        startTicketRect: IntArray?,
        endTicketRect: IntArray?,
        endRect: IntArray?,
        root: ViewGroup,
        target: ViewGroup,
        totalEndRect: IntArray?,
        delay: Long
    ) {
        // The ticket flies only when both its start and its end are known. The operate mode is
        // fetched for each flight: modes 4 and 5 show the exp icon, and other modes show the
        // ticket icon. The view keeps its start size and is placed by translation from target's
        // top-left corner.
        if (startTicketRect != null && endRect != null) {
            OperateModeUtil.getInstance().fetchOperateMode { type: Int ->
                val ticketView = ImageView(root.context)
                val ticketLp = FrameLayout.LayoutParams(
                    startTicketRect[2], startTicketRect[3]
                )
                ticketView.scaleType = ImageView.ScaleType.FIT_XY
                if (type == 4 || type == 5) {
                    ticketView.setImageResource(R.drawable.hh_drama_detail_exp)
                } else {
                    ticketView.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }
                target.addView(ticketView, ticketLp)
                val startLeftTicket = startTicketRect[0].toFloat()
                // This centres the view on the end rect. For example, with a start width of 60 and
                // an end rect 40 wide at x 300, the end left is 290, so the view's centre lands at
                // 320, the same as the end rect's centre.
                val endLeftTicket = endRect[0] - (startTicketRect[2] - endRect[2]) / 2f
                val startTopTicket = startTicketRect[1].toFloat()
                val endTopTicket = endRect[1] - (startTicketRect[3] - endRect[3]) / 2f
                ticketView.translationX = startLeftTicket
                ticketView.translationY = startTopTicket


                val imageMoveAnimatorSet = AnimatorSet()
                val imageHorizontalMove = ValueAnimator.ofFloat(startLeftTicket, endLeftTicket)
                // A tension of 20 overshoots strongly on X only, while Y moves linearly, so the
                // path bends. The scale reaches 0 at the 800 ms mark.
                imageHorizontalMove.interpolator = OvershootInterpolator(20F)
                imageHorizontalMove.duration = 800
                imageHorizontalMove.addUpdateListener { animation ->
                    updateImageTranslationX(
                        ticketView, animation
                    )
                }
                val imageVerticalMove = ValueAnimator.ofFloat(startTopTicket, endTopTicket)
                imageVerticalMove.interpolator = LinearInterpolator()
                imageVerticalMove.duration = 800
                imageVerticalMove.addUpdateListener { animation ->
                    updateImageTranslationY(
                        ticketView, animation
                    )
                }
                val imageScaleAnim = ValueAnimator.ofFloat(1f, 0f)
                imageScaleAnim.interpolator = LinearInterpolator()
                imageScaleAnim.duration = 800
                imageScaleAnim.addUpdateListener { animation -> updateImageScale(ticketView, animation) }
                imageMoveAnimatorSet.playTogether(
                    imageHorizontalMove, imageVerticalMove, imageScaleAnim
                )
                imageMoveAnimatorSet.startDelay = delay
                imageMoveAnimatorSet.start()
            }
        }

        // The red pocket needs both rects: it starts at endTicketRect and centres on totalEndRect,
        // using the same formula as the ticket, over 500 ms with a mild overshoot on X.
        totalEndRect?.let {
            endTicketRect?.let { endTicket ->
                val totalEndView = ImageView(root.context)
                // LayoutParams here is FrameLayout.LayoutParams, inherited from the FrameLayout
                // superclass.
                val moneyLp = LayoutParams(
                    endTicket[2], endTicket[3]
                )
                totalEndView.scaleType = ImageView.ScaleType.FIT_XY
                totalEndView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                target.addView(totalEndView, moneyLp)
                val startLeftMoney = endTicket[0].toFloat()
                val endLeftMoney = it[0] - (endTicket[2] - it[2]) / 2f
                val startTopMoney = endTicket[1].toFloat()
                val endTopMoney = it[1] - (endTicket[3] - it[3]) / 2f
                totalEndView.translationX = startLeftMoney
                totalEndView.translationY = startTopMoney

                val moneyAnimatorSet = AnimatorSet()
                val moneyHorizontalAnimator =
                    ValueAnimator.ofFloat(startLeftMoney, endLeftMoney)
                moneyHorizontalAnimator.interpolator = OvershootInterpolator(1F)
                moneyHorizontalAnimator.duration = 500
                moneyHorizontalAnimator.addUpdateListener { animation ->
                    updateImageTranslationX(
                        totalEndView, animation
                    )
                }
                val moneyVerticalAnimator = ValueAnimator.ofFloat(startTopMoney, endTopMoney)
                moneyVerticalAnimator.interpolator = LinearInterpolator()
                moneyVerticalAnimator.duration = 500
                moneyVerticalAnimator.addUpdateListener { animation ->
                    updateImageTranslationY(
                        totalEndView, animation
                    )
                }
                val moneyScaleAnim = ValueAnimator.ofFloat(1f, 0f)
                moneyScaleAnim.interpolator = LinearInterpolator()
                moneyScaleAnim.duration = 500
                moneyScaleAnim.addUpdateListener { animation -> updateImageScale(totalEndView, animation) }
                moneyAnimatorSet.playTogether(
                    moneyHorizontalAnimator, moneyVerticalAnimator, moneyScaleAnim
                )
                moneyAnimatorSet.startDelay = delay
                moneyAnimatorSet.start()
            }
        }
    }


    private fun updateImageTranslationY(
        ivTicketNum: ImageView, animation: ValueAnimator
    ) {
        val animatedValue = animation.animatedValue as Float
        ivTicketNum.translationY = animatedValue
    }

    /**
     * Only the sets in animatorMap are cancelled. The fly animations, the hint fades and the
     * posted hide runnable are not tracked there.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val entrySet: Set<Map.Entry<View, AnimatorSet>> = animatorMap.entries
        for ((key) in entrySet) {
            animatorMap[key]!!.cancel()
        }
    }

    private fun updateImageTranslationX(
        ivTicketNum: ImageView, animation: ValueAnimator
    ) {
        val animatedValue = animation.animatedValue as Float
        ivTicketNum.translationX = animatedValue
    }

    /**
     * The balance text comes from getBalanceInfo, and the ticket count from the countdown
     * listener, which ignores ms. If avatar is empty, the default icon is shown. Otherwise
     * avatarUrl is used, falling back to defaultAvatarUrl, and is circle-cropped with Glide.
     */
    override fun refresh() {
        DataCenter.getInstance().getBalanceInfo {
            tvBalanceNum.text = it.balance.toString()
            tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        DataCenter.getInstance().addCountdownListener { ms, ticketCount ->
            tvTicketNum.text = ticketCount.toString()
        }
        UserCenter.instance.loadUserInfo(true) {
            `it`?.let {
                if (it.avatar.isNullOrEmpty()) {
                    hasUserHead = false
                    userHeadIv.setImageResource(R.drawable.drama_user_head_default_icon)
                } else {
                    hasUserHead = true
                    val url = if (it.avatarUrl.isNullOrEmpty()) it.defaultAvatarUrl else it.avatarUrl
                    GlideHelper.requestManager(userHeadIv.context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(userHeadIv)
                }
            }
        }
        // Acts only when no avatar was loaded. In the primary package, with a behavior name equal
        // to the StringDecoder result, it decodes two strings. Otherwise it calls
        // UserCenter.checkLogin.
        userHeadIv.setOnClickListener {
            if (hasUserHead) {
                return@setOnClickListener
            } else {
                val behaviorName = ComponentManager.getInstance().getAppComponent().getBehaviorConfig().getBehaviorName()
                val isPrimaryBehavior = EnvironmentChecker2.isPrimaryPackage(context) && (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == behaviorName)
                if (isPrimaryBehavior) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    UserCenter.instance.checkLogin { userInfo ->
                    }
                }
            }
        }
        // Ignored when interactive is false or no activity is found. While the guide is visible,
        // it opens the withdraw-ad route with true and then resets the guide state; otherwise it
        // opens the plain withdraw route.
        withdrawals.setOnClickListener {
            if (interactive) {
                val activity = ActivityUtils.getActivityByContext(context)
                if (null != activity) {
                    if (guideView.visibility == VISIBLE) {
                        DramaRouterPath.jumpToWithdrawAd(activity, true)
                        resetHintState()
                    } else {
                        DramaRouterPath.jumpToWithdraw(activity)
                    }
                }
            }
        }
    }

}
