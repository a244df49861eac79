/*
 * Shows a settlement result as a two-row reward panel: a ticket row and a balance row, each with
 * an icon, a number, a unit and a floating "+N" tip. showSuccessMovieTicketAni fetches the operate
 * mode asynchronously and reads the red-pocket count to decide which figures go in which row. It
 * writes the pre-settlement values into the rows, and playRewardAnimations then fades each row in,
 * pulses its icon, counts its number to the new value and fades it out. Temporary ImageViews are
 * spawned in a caller-supplied overlay and fly onto the row icons. AnimatorSets are kept per
 * driven view in animatorMap, so a new run cancels the previous one on that view, and all of them
 * are cancelled on detach.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimCallback
import unnamed.DecimalUtils
import unnamed.MovieTicketBalanceBean
import unnamed.WithdrawGuideEvent
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

/**
 * Every child field is a lazy findViewById on this view, so none of them may be read before the
 * init block has inflated the layout into it.
 */
class DramaBalanceView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), BalanceAnimCallback {

    /**
     * 64 dp converted to pixels with the system display metrics rather than this view's resources,
     * e.g. 192f at density 3; it is the distance a "+N" tip rises.
     */
    private val dp64 by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, Resources.getSystem().displayMetrics)
    }

    /**
     * Keyed by the view an AnimatorSet drives (row root or tip view). Each run cancels and
     * replaces the entry for its view, so at most one stored set per view is live. Entries are
     * only replaced, never removed. The flying copies' sets are not stored here.
     */
    private val animatorMap: HashMap<View, AnimatorSet> = HashMap()

    private val llTicketNum by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ivTicketNum by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val tvTicketNum by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val tvTicketNumUnit by lazy { findViewById<TextView>(R.id.tv_ticket_num_unit) }

    private val llBalanceNum by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val llExpAddTip by lazy { findViewById<View>(R.id.ll_exp_add_tip) }
    private val ivExpAdd by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
    private val tvExpAdd by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val tvExpAddUnit by lazy { findViewById<TextView>(R.id.tv_exp_add_unit) }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd by lazy { findViewById<ImageView>(R.id.iv_balance_add) }
    private val ivBalanceNum by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val ivAniLeft by lazy { findViewById<View>(R.id.iv_ani_left) }
    private val ivAniRight by lazy { findViewById<View>(R.id.iv_ani_right) }
    private val ivAniCenter by lazy { findViewById<View>(R.id.iv_ani_center) }


    /**
     * Inflation has to come first because the lazy lookups below search this view's children. The
     * unit labels set here are overwritten again by each branch of showSuccessMovieTicketAni.
     */
    init {
        View.inflate(context, R.layout.gz_drama_balance_1, this)
        tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun refresh() {
    }

    override fun onDataChanged() {
    }

    override fun setAnimating(animating: Boolean) {
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Builds the frame text as originCount + diffNum × animatedValue using DecimalUtils string
     * arithmetic. It then matches the number of fraction digits to originCount, so the width of
     * the text does not jump while the value changes.
     */
    private fun updateCountText(
        originCount: String,
        diffNum: String,
        tv: TextView,
        unit: String,
        animation: ValueAnimator
    ) {

        var calcNum = DecimalUtils.addAndFormat(
            originCount,
            DecimalUtils.multiplyBigDecimal(diffNum, animation.animatedValue.toString()).toString()
        )
        // 如果小数点后的位数不够做一下对齐比如原数1.20结算1.00  动画从变化位数从1.2到1.0，calcNum只有一位，补一位0
        val prefixCount = DecimalUtils.fractionLength(originCount) - DecimalUtils.fractionLength(calcNum)
        // Positive difference: the result has fewer fraction digits than the origin, so zeros are
        // appended, one per missing digit.
        if (prefixCount > 0) {
            for (i in 0 until prefixCount) {
                calcNum += "0"
            }
        } else {
            // Zero or negative difference: characters are cut from the end. For example, with
            // origin "1.2" and result "1.25", the difference is -1 and the text becomes "1.2". At
            // zero this keeps the whole string.
            calcNum = calcNum.substring(0, calcNum.length + prefixCount)
        }
        // The unit is appended after alignment so it does not count toward the fraction digits;
        // every call in this view passes "".
        tv.text = calcNum + unit
    }

    /**
     * Runs one row's reward animation. It fades llRoot in, pulses llIcon, counts tvNum from
     * originNum to originNum + diffNum and fades the row out again. If a tip view is given, it
     * also floats that "+N" tip up. Both numbers are decimal strings handed to DecimalUtils.
     */
    private fun playRewardAnimations(
        llRoot: View,
        llIcon: View,
        tvNum: TextView,
        originNum: String,
        diffNum: String,
        tvValueAddLL: View?,
        tvValueAddUnitStr: String
    ) {
        // Cancelling the previous set on the same row fires its number animator's cancel and end
        // listeners. Those write the text at the fraction reached, and the new set then overwrites
        // it.
        val oldAnimatorSet = animatorMap[llRoot]
        oldAnimatorSet?.cancel()

        val animatorSet = AnimatorSet()
        // Made visible before starting; the row is left VISIBLE at alpha 0 once the fade-out
        // finishes.
        llRoot.visibility = VISIBLE
        val alphaShow = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 150
            addUpdateListener {
                llRoot.alpha = it.animatedValue as Float
            }
        }

        // repeatCount 1 plays the 1→1.2→1 pulse twice. With the 500 ms delay, the icon pulses
        // between about 500 and 700 ms.
        val scaleShow1 = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            interpolator = LinearInterpolator()//匀速
            repeatCount = 1
            startDelay = 500
            duration = 100
            addUpdateListener {
                llIcon.scaleX = it.animatedValue as Float
                llIcon.scaleY = it.animatedValue as Float
            }
        }

        // 数字变化
        val ticketNumChange = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // On end the animated value is the final fraction 1, so the text settles on
                // exactly originNum + diffNum even if frames were skipped.
                override fun onAnimationEnd(animation: Animator) {
                    updateCountText(originNum, diffNum, tvNum, tvValueAddUnitStr, animation as ValueAnimator)
                }


                // A cancel still writes a consistent value, the one at the fraction reached when
                // the next run or detach stopped it.
                override fun onAnimationCancel(animation: Animator) {
                    updateCountText(originNum, diffNum, tvNum, tvValueAddUnitStr, animation as ValueAnimator)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            addUpdateListener {
                updateCountText(originNum, diffNum, tvNum, tvValueAddUnitStr, it)
            }
        }

        // With the 1800 ms delay, the row fades out between about 1800 and 1950 ms, well after the
        // count has finished.
        val alphaHide = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            startDelay = 1800
            duration = 150
            addUpdateListener {
                llRoot.alpha = it.animatedValue as Float
            }

        }


        // playTogether starts all four together, and each child's own startDelay staggers it
        // inside the shared timeline.
        animatorSet.playTogether(alphaShow, scaleShow1, ticketNumChange, alphaHide)
        // Stored before start so that a later call or onDetachedFromWindow can find and cancel it.
        animatorMap[llRoot] = animatorSet
        animatorSet.start()


        // The tip is reset to transparent and shifted down by dp64 before its 400 ms delay, so it
        // does not flash at an old position. After the delay it fades in over 100 ms, rises for
        // 1000 ms and fades out over 100 ms, ending at about 1600 ms.
        tvValueAddLL?.let { addTip ->
            addTip.alpha = 0f
            addTip.visibility = VISIBLE
            addTip.translationY = dp64
            val oldAnimatorAddTipSet = animatorMap[addTip]
            oldAnimatorAddTipSet?.cancel()

            val animatorAddTip = AnimatorSet()
            val alphaShowAdd = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    addTip.alpha = it.animatedValue as Float
                }
            }

            val transAdd = ValueAnimator.ofFloat(dp64, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener {
                    addTip.translationY = it.animatedValue as Float
                }
            }

            val alphaHideAdd = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    addTip.alpha = it.animatedValue as Float
                }
            }

            animatorAddTip.playSequentially(alphaShowAdd, transAdd, alphaHideAdd)
            animatorAddTip.startDelay = 400
            animatorMap[addTip] = animatorAddTip
            animatorAddTip.start()
        }

    }

    /**
     * Entry point for a settlement. The arrays are read by the flight code as x, y, width, height
     * in window coordinates. Without flAni only the rows animate, and a null source array skips
     * that flight.
     */
    override fun showSuccessMovieTicketAni(
        flAni: ViewGroup?,
        fromLocationSelf: IntArray?,
        fromLocationHb: IntArray?,
        movieTicketBalanceBean: MovieTicketBalanceBean
    ) {

        // Posted synchronously, before the operate mode is fetched, so it goes out even if the
        // callback below runs later.
        if (movieTicketBalanceBean.needPostEvent) {
            EventBus.getDefault().post(WithdrawGuideEvent())
        }

        // Kept in locals captured by the callbacks below; the red-pocket source is a var because
        // one branch replaces it with the centre view's bounds.
        val ivMoveTickectLocation = fromLocationSelf
        var ivRedPocketLocation = fromLocationHb

        // Everything from here on runs inside the mode callback, so view bounds are measured when
        // it fires and not at call time.
        OperateModeUtil.getInstance().fetchOperateMode { operateMode ->
            var ivTicketNumPositon: IntArray?
            var ivBalanceNumPosition: IntArray?
            if (operateMode != 4 && operateMode != 5) {
                // These crossed pairings send the red-pocket flight to the ticket icon and the
                // ticket flight to the balance icon. They survive only into the else branch of the
                // next check, where the ticket row shows the red pocket; the if branch replaces
                // them with direct pairings.
                ivBalanceNumPosition = ViewBoundsHelper.getWindowBounds(ivTicketNum)
                ivTicketNumPositon = ViewBoundsHelper.getWindowBounds(ivBalanceNum)
                val userType = DataCenter.getInstance().getRedPocketCount()
                // When the count matches none of these UserUtil status checks, both rows are used.
                // The ticket row shows tickets and the balance row shows the balance. Otherwise
                // only the ticket row is reused, for the balance.
                if (!UserUtil.isStatusCode1102(userType) && !UserUtil.isStatusCode1103(userType)
                    && !UserUtil.isStatusCode1107(userType) && !UserUtil.isStatusCode1106(userType)
                    && !UserUtil.isStatusCode1108(userType) && !UserUtil.isStatusCode1104(userType)
                ) {
                    ivTicketNumPositon = ViewBoundsHelper.getWindowBounds(ivTicketNum)
                    ivBalanceNumPosition = ViewBoundsHelper.getWindowBounds(ivBalanceNum)
                    // This final value stays on screen when no balance is added, because the count
                    // animation that would overwrite it is skipped.
                    tvBalanceNum.text = movieTicketBalanceBean.ticketReward.toString()
                    tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvBalanceAdd.text = "+" + movieTicketBalanceBean.balanceReward
                    tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    tvExpAdd.text = "+" + movieTicketBalanceBean.ticketAdded
                    tvExpAddUnit.visibility = VISIBLE
                    // 注意，ticket余额要先减去结算的用于动画
                    tvTicketNum.text =
                        (movieTicketBalanceBean.ticketBefore - movieTicketBalanceBean.ticketAdded).toString()
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The row animation and the ticket flight are tied together: with nothing
                    // added, nulling the target cancels that flight.
                    if (movieTicketBalanceBean.ticketAdded > 0) {
                        playRewardAnimations(
                            llTicketNum,
                            ivTicketNum,
                            tvTicketNum,
                            (movieTicketBalanceBean.ticketBefore - movieTicketBalanceBean.ticketAdded).toString(),
                            movieTicketBalanceBean.ticketAdded.toString(),
                            llExpAddTip,
                            ""
                        )
                    } else {
                        ivTicketNumPositon = null
                    }

                    // balanceAdded only gates the animation. The row starts at ticketReward −
                    // balanceReward and counts up by balanceReward, so it ends on ticketReward.
                    // For example, rewards of 3.50 and 0.50 start the count at 3.0 as formatted by
                    // formatDouble.
                    if (movieTicketBalanceBean.balanceAdded > 0.0) {
                        val num = DecimalUtils.formatDouble(
                            DecimalUtils.subtractDecimal(
                                movieTicketBalanceBean.ticketReward,
                                movieTicketBalanceBean.balanceReward
                            ).toDouble()
                        )
                        playRewardAnimations(
                            llBalanceNum,
                            ivBalanceNum,
                            tvBalanceNum,
                            num,
                            movieTicketBalanceBean.balanceReward,
                            llBalanceAddTip,
                            ""
                        )
                    } else {
                        ivBalanceNumPosition = null
                    }
                } else {
                    // The ticket row is reused for the balance with the red-pocket image. The
                    // red-pocket flight keeps the ticket-icon bounds set above, so it lands on
                    // this row. The ticket flight is disabled.
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    tvTicketNum.text = movieTicketBalanceBean.ticketReward.toString()
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvExpAdd.text = "+" + movieTicketBalanceBean.balanceReward
                    tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ivTicketNumPositon = null
                    if (movieTicketBalanceBean.balanceAdded > 0.0) {
                        val num = DecimalUtils.formatDouble(
                            DecimalUtils.subtractDecimal(
                                movieTicketBalanceBean.ticketReward,
                                movieTicketBalanceBean.balanceReward
                            ).toDouble()
                        )
                        playRewardAnimations(
                            llTicketNum,
                            ivTicketNum,
                            tvTicketNum,
                            num,
                            movieTicketBalanceBean.balanceReward,
                            llExpAddTip,
                            ""
                        )
                    } else {
                        ivBalanceNumPosition = null
                    }
                    // The red-pocket flight then starts from the centre animation view instead of
                    // the caller's location.
                    if (movieTicketBalanceBean.showRedPocket) {
                        ivRedPocketLocation = ViewBoundsHelper.getWindowBounds(ivAniCenter)
                    }
                }
            } else {
                // Operate modes 4 and 5: the ticket row shows the balance with the red-pocket
                // image and the balance row shows exp. With the crossed bounds, each flight lands
                // on the row that shows its own image.
                ivBalanceNumPosition = ViewBoundsHelper.getWindowBounds(ivTicketNum)
                ivTicketNumPositon = ViewBoundsHelper.getWindowBounds(ivBalanceNum)
                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                tvTicketNum.text = movieTicketBalanceBean.ticketReward.toString()
                tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvExpAdd.text = "+" + movieTicketBalanceBean.balanceReward
                tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // 显示exp图片
                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
                ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)
                tvBalanceAdd.text = "+" + movieTicketBalanceBean.expAdded
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                tvBalanceNum.text = (movieTicketBalanceBean.expBefore - movieTicketBalanceBean.expAdded).toString()
                // Exp figures have no unit, so both unit labels are cleared.
                tvBalanceNumUnit.text = ""
                tvBalanceAddUnit.text = ""
                // The exp delta animates the balance row. The flight aimed at that row is the
                // ticket/exp flight, so with no exp that flight's target is nulled.
                if (movieTicketBalanceBean.expAdded > 0L) {
                    playRewardAnimations(
                        llBalanceNum,
                        ivBalanceNum,
                        tvBalanceNum,
                        (movieTicketBalanceBean.expBefore - movieTicketBalanceBean.expAdded).toString(),
                        movieTicketBalanceBean.expAdded.toString(),
                        llBalanceAddTip,
                        ""
                    )
                } else {
                    ivTicketNumPositon = null
                }

                // The balance reward goes to the ticket row. With nothing added, the red-pocket
                // flight that targets this row is dropped.
                if (movieTicketBalanceBean.balanceAdded > 0.0) {
                    val calcNum = DecimalUtils.formatDouble(
                        DecimalUtils.subtractDecimal(
                            movieTicketBalanceBean.ticketReward,
                            movieTicketBalanceBean.balanceReward
                        ).toDouble()
                    )
                    playRewardAnimations(
                        llTicketNum,
                        ivTicketNum,
                        tvTicketNum,
                        calcNum,
                        movieTicketBalanceBean.balanceReward,
                        llExpAddTip,
                        ""
                    )
                } else {
                    ivBalanceNumPosition = null
                }
            }

            // Inside this block, "this" is the overlay; flying copies are added to it and
            // positioned purely by translation.
            flAni?.apply {
                // 图标从起点飞到目标位置并缩小消失，this 为 flAni
                fun startIvMoveTickectBalanceAni(startDelay: Long) {
                    // The captured vars cannot be smart-cast inside the callback, hence the !!
                    // reads below. This check runs once per call, before the callback.
                    if (ivMoveTickectLocation != null && ivTicketNumPositon != null) {
                        // The mode is fetched again to choose the flying image, so that the exp
                        // image goes out in modes 4 and 5, matching the row it lands on.
                        OperateModeUtil.getInstance().fetchOperateMode { mode ->
                            val giftHbNew = ImageView(this.context)
                            // The copy keeps the size of its source. Its translation is taken
                            // straight from window coordinates, so it lines up only if flAni's
                            // origin sits at the window origin.
                            val param =
                                FrameLayout.LayoutParams(ivMoveTickectLocation[2], ivMoveTickectLocation[3])

                            giftHbNew.scaleType = ImageView.ScaleType.FIT_XY
                            if (mode == 4 || mode == 5) {
                                giftHbNew.setImageResource(R.drawable.hh_drama_detail_exp)
                            } else {
                                giftHbNew.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                            }
                            this.addView(giftHbNew, param)

                            val startX = ivMoveTickectLocation[0].toFloat()
                            // Centres the source-sized copy over the target icon: target x minus
                            // half the width difference. For example, target x 300 width 60 and
                            // source width 100 give 280.
                            val endX =
                                ivTicketNumPositon!![0] - (ivMoveTickectLocation[2] - ivTicketNumPositon!![2]) / 2.toFloat()
                            val startY = ivMoveTickectLocation[1].toFloat()
                            val endY =
                                ivTicketNumPositon!![1] - (ivMoveTickectLocation[3] - ivTicketNumPositon!![3]) / 2.toFloat()

                            giftHbNew.translationX = startX
                            giftHbNew.translationY = startY

                            val animatorSet = AnimatorSet()
                            val animatorX: ValueAnimator = ValueAnimator.ofFloat(startX, endX).apply {
                                // Only the X movement overshoots while Y moves linearly, so the
                                // copy swings past the icon horizontally before settling.
                                interpolator = OvershootInterpolator()
                                duration = 800
                                addUpdateListener { animator ->
                                    val animatedValue = animator.animatedValue as Float
                                    giftHbNew.translationX = animatedValue
                                }
                            }

                            val animatorY = ValueAnimator.ofFloat(startY, endY).apply {
                                interpolator = LinearInterpolator()
                                duration = 800
                                addUpdateListener { animator ->
                                    val animatedValue = animator.animatedValue as Float
                                    giftHbNew.translationY = animatedValue
                                }
                            }

                            // Despite the name, this shrinks the copy from full size to zero; its
                            // alpha is never changed, and the copy stays in flAni until the next
                            // call's removeAllViews.
                            val animatorAlpha = ValueAnimator.ofFloat(1f, 0f).apply {
                                interpolator = LinearInterpolator()
                                duration = 800
                                addUpdateListener { animator ->
                                    val animatedValue = animator.animatedValue as Float
                                    giftHbNew.scaleX = animatedValue
                                    giftHbNew.scaleY = animatedValue
                                }
                            }

                            // 将多个动画放入一个动画集合中
                            animatorSet.playTogether(animatorX, animatorY, animatorAlpha)
                            // 设置每个礼物飞行的延迟时间
                            animatorSet.startDelay = startDelay
                            animatorSet.start()
                        }
                    }
                    // Unlike the ticket flight, this one is built synchronously. It lasts 500 ms
                    // instead of 800 ms, and like the ticket flight it repeats on each of the
                    // three calls below.
                    if (ivRedPocketLocation != null && ivBalanceNumPosition != null) {

                        val giftHbNew = ImageView(this.context)
                        val param =
                            FrameLayout.LayoutParams(ivRedPocketLocation!![2], ivRedPocketLocation!![3])

                        giftHbNew.scaleType = ImageView.ScaleType.FIT_XY
                        giftHbNew.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        this.addView(giftHbNew, param)

                        // Same centring as the ticket flight, using the red-pocket source size
                        // against the balance target bounds.
                        val startX = ivRedPocketLocation!![0].toFloat()
                        val endX =
                            ivBalanceNumPosition!![0] - (ivRedPocketLocation!![2] - ivBalanceNumPosition!![2]) / 2.toFloat()
                        val startY = ivRedPocketLocation!![1].toFloat()
                        val endY =
                            ivBalanceNumPosition!![1] - (ivRedPocketLocation!![3] - ivBalanceNumPosition!![3]) / 2.toFloat()

                        giftHbNew.translationX = startX
                        giftHbNew.translationY = startY

                        val animatorSet = AnimatorSet()

                        val animatorX: ValueAnimator = ValueAnimator.ofFloat(startX, endX).apply {
                            interpolator = OvershootInterpolator()
                            duration = 500
                            addUpdateListener { animator ->
                                val animatedValue = animator.animatedValue as Float
                                giftHbNew.translationX = animatedValue
                            }
                        }

                        val animatorY = ValueAnimator.ofFloat(startY, endY).apply {
                            interpolator = LinearInterpolator()
                            duration = 500
                            addUpdateListener { animator ->
                                val animatedValue = animator.animatedValue as Float
                                giftHbNew.translationY = animatedValue
                            }
                        }

                        val animatorAlpha = ValueAnimator.ofFloat(1f, 0f).apply {
                            interpolator = LinearInterpolator()
                            duration = 500
                            addUpdateListener { animator ->
                                val animatedValue = animator.animatedValue as Float
                                giftHbNew.scaleX = animatedValue
                                giftHbNew.scaleY = animatedValue
                            }
                        }

                        // 将多个动画放入一个动画集合中
                        animatorSet.playTogether(animatorX, animatorY, animatorAlpha)
                        // 设置每个礼物飞行的延迟时间
                        animatorSet.startDelay = startDelay
                        animatorSet.start()
                    }
                }

                // Clears every child of the overlay, including copies left by a previous run,
                // before new ones are added.
                removeAllViews()
                // Three copies per flight, started 0, 100 and 200 ms apart, make a short trail.
                startIvMoveTickectBalanceAni(0)
                startIvMoveTickectBalanceAni(100)
                startIvMoveTickectBalanceAni(200)
            }
        }
    }

    /**
     * Cancels every stored row and tip set, which also makes each number animator write its text.
     * The flying copies' sets are not in the map and keep running.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorMap.forEach { e ->
            e.value.cancel()
        }
    }

}
