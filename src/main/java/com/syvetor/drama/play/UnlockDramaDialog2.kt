/*
 * Shows a non-cancelable unlock dialog for a drama episode with open, double-open and close
 * buttons, and fills its balance and double-reward texts when it starts. Callers set the three
 * runnables, the two ecpm values and optionally addBalance/addBalanceHalf before show or show2,
 * because onStart reads them. A button click stores its runnable in runnable and dismisses, and
 * callDismiss runs that stored runnable after the base dismissal. show and show2 differ only in
 * needIvNoWatchA, which decides what tvBalanceNum shows and whether ivNoWatchA is visible.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextViewHelper

class UnlockDramaDialog2(var activity: Activity) :  NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val tvDouble: TextView? by lazy {
        findViewById(R.id.tv_double)
    }
    private val tvTitle: TextView? by lazy {
        findViewById(R.id.tv_title)
    }
    private val tvTitleDesc: TextView? by lazy {
        findViewById(R.id.tv_title_desc)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById(R.id.tv_balance_num_unit_right)
    }

    private val ivNoWatchA: ImageView? by lazy {
        findViewById(R.id.iv_no_watch_a)
    }
    private val ivClose: View? by lazy {
        findViewById(R.id.iv_close)
    }

    // 当前展示的剧集信息
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    /**
     * Runs the action stored by the last button click; while no button has been clicked, runnable
     * is null and nothing runs.
     */
    override fun callDismiss() {
        super.callDismiss()

        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    override fun init() {
        super.init()

        // With both flags off, back presses and outside touches leave the dialog open, so the
        // buttons are how it closes here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<View>(R.id.iv_open)?.run {
            setOnClickListener {
                runnable = openRunnable
                dismiss()
            }
        }

        findViewById<View>(R.id.v_double_open)?.run {
            setOnClickListener {
                runnable = doubleRunnable
                dismiss()
            }
        }

        ivClose?.run {
            setOnClickListener {
                runnable = closeRunnable
                dismiss()
            }
        }
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TextViewHelper.bind(tvBalanceNum,StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextViewHelper.bind(tvBalanceNumUnitRight,StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    var closeRunnable: Runnable? = null
    /**
     * When an ecpm is zero or below, onStart uses the minimum ecpm from DataCenter.requestMinEcpm
     * instead.
     */
    var kpEcpm: Double = 0.0

    var jlEcpm: Double = 0.0

    private var needIvNoWatchA: Boolean = true

    /**
     * When addBalance is null or empty, DataCenter.requestMinEcpm is asked and its result is
     * combined with kpEcpm and jlEcpm; otherwise the preset addBalance and addBalanceHalf strings
     * go straight to showFanli.
     */
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        if (TextUtils.isEmpty(addBalance)) {
            DataCenter.getInstance().requestMinEcpm {
                if (needIvNoWatchA) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val kpRightTxt = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                    // Example: kpEcpm 0.0 takes this branch and uses the requested value it, while
                    // kpEcpm 3.0 instead passes 3.0 and 1000.0 to divideDouble.
                    if (kpEcpm <= 0) {
                        DataCenter.getInstance().showFanli(DecimalUtils.divideStringDefault(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                            tvBalanceNum?.setText(it)
                        }
                    } else {
                        val kpEcpm = kpEcpm
                        DataCenter.getInstance().showFanli(DecimalUtils.divideDouble(kpEcpm, 1000.0).toString()) {
                            tvBalanceNum?.setText(it)
                        }
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val jlRightTxt = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // When jlEcpm is not positive, tvDouble gets fixed decoded text and, in show2
                // mode, tvBalanceNum falls back to the requested value, since there is no double
                // amount to derive it from.
                if (jlEcpm <= 0) {
                    tvDouble?.run {
                        setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    if (!needIvNoWatchA) {
                        DataCenter.getInstance().showFanli(DecimalUtils.divideStringDefault(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                            tvBalanceNum?.setText(it)
                        }
                    }
                } else {
                    val jlEcpm = jlEcpm
                    // In show2 mode tvBalanceNum gets the showFanli result passed through
                    // divideString with 4 as the last argument and then formatNumberString;
                    // tvDouble shows the raw result after decoded prefix text in both modes.
                    DataCenter.getInstance().showFanli(DecimalUtils.divideDouble(jlEcpm, 1000.0).toString()) {
                        if (!needIvNoWatchA) {
                            tvBalanceNum?.run {
                                setText(DecimalUtils.formatNumberString(DecimalUtils.divideString(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4)))
                            }
                        }
                        tvDouble?.run {
                            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + "")
                        }
                    }
                }
            }
        } else {

            if (needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val showRightTxt2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
                // If addBalanceHalf is null, the safe-call apply skips this, and tvBalanceNum
                // keeps the text bound in init.
                addBalanceHalf?.apply {

                    DataCenter.getInstance().showFanli(this) {
                        tvBalanceNum?.setText(it)
                    }
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }


            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val showRightTxt2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            // This is the same split as the ecpm path: the full addBalance feeds tvDouble, and in
            // show2 mode it also feeds tvBalanceNum through the same divideString and formatting.
            addBalance?.apply {
                DataCenter.getInstance().showFanli(this) {
                    if (!needIvNoWatchA) {
                        tvBalanceNum?.run {
                            setText(DecimalUtils.formatNumberString(DecimalUtils.divideString(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4)))
                        }
                    }
                    tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + "")
                }
            }

        }
        if (needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the layout does not shift
            // between the two modes.
            ivNoWatchA?.visibility = View.INVISIBLE
        }

    }

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    /**
     * A non-empty addBalance moves onStart off requestMinEcpm; addBalanceHalf is read only when
     * needIvNoWatchA is true.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null
    /**
     * This is not cleared after it runs, so it keeps holding the last chosen action.
     */
    private var runnable: Runnable? = null

    /**
     * The item and episode are stored before show(), so they are in place by the time onStart
     * runs.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }
}
