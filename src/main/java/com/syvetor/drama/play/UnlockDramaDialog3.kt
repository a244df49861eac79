/*
 * Shows a dialog offering to unlock a drama episode: it displays a reward amount and a second
 * "double" amount, and offers three buttons whose callbacks run only after the dialog closes.
 * Callers pick show or show2, which set needIvNoWatchA before the dialog starts, and onStart reads
 * that flag to choose the format of the double text. onStart fills both amounts in one of two
 * ways. If addBalance is set, it uses addBalance and addBalanceHalf directly. If not, it asks
 * DataCenter for a minimum value and works from jlEcpm and kpEcpm. Each button click stores its
 * callback in runnable and then dismisses, so callDismiss can run the chosen callback afterwards.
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

class UnlockDramaDialog3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Callers assign these callbacks, one per button (close, open, double-open). None of them runs
     * on click; the chosen one runs from callDismiss after dismissal.
     */
    var closeRunnable: Runnable? = null
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null

    /**
     * These lazy lookups resolve on first access and may be null if the layout lacks the id, which
     * is why every use is null-safe.
     */
    private val ivClose: View? by lazy {
        findViewById(R.id.iv_close)
    }

    private val ivNoWatchA: ImageView? by lazy {
        findViewById(R.id.iv_no_watch_a)
    }

    private val tvTitle: TextView? by lazy {
        findViewById(R.id.tv_title)
    }
    private val tvTitleDesc: TextView? by lazy {
        findViewById(R.id.tv_title_desc)
    }

    internal val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }
    internal val tvDouble: TextView? by lazy {
        findViewById(R.id.tv_double)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById(R.id.tv_balance_num_unit_right)
    }
    /**
     * Both are per-thousand figures that onStart divides by 1000, for example kpEcpm 12.0 becomes
     * "0.012". A value of zero or below is treated as absent and takes a fallback path.
     */
    var kpEcpm = 0.0
    var jlEcpm = 0.0
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    /**
     * Runs after the base dismissal the callback stored by the last button click. If no button has
     * stored one, nothing runs.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    private var runnable: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog6
    }

    override fun init() {
        super.init()
        // With back-press and outside-touch cancellation off, the dismissals in this code all go
        // through the three buttons, and each of them picks a callback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // The callback must be stored before dismiss(), because dismissal leads to callDismiss,
        // which reads runnable.
        findViewById<View>(R.id.iv_open)?.setOnClickListener() {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener() {
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TextViewHelper.applyText(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        TextViewHelper.applyText(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * If addBalance is non-empty, onStart shows it directly instead of requesting a value from
     * DataCenter. addBalanceHalf then drives the double label.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null
    /**
     * show sets this to true and show2 sets it to false. onStart uses it to choose how the double
     * amount is formatted.
     */
    internal var needIvNoWatchA = true

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // TextUtils.isEmpty is true for both null and "", so either case takes the DataCenter
        // request path.
        if (TextUtils.isEmpty(addBalance)) {
            // Both labels are updated only inside this callback, so they keep their init text
            // until DataCenter answers.
            DataCenter.getInstance().requestMinEcpm {
                // These decoded values are computed but not used further
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // Without a positive jlEcpm, the requested value `it` is divided by a decoded
                // divisor. Otherwise jlEcpm/1000 is used, for example 25.0 gives "0.025", which
                // showFanli turns into the balance text.
                if (jlEcpm <= 0) {
                    DataCenter.getInstance().showFanli(
                        DecimalUtils.divideStringDefault(
                            it,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).toString()
                    ) {
                        tvBalanceNum?.text = it
                    }
                } else {
                    DataCenter.getInstance().showFanli(
                        DecimalUtils.divideDouble(
                            jlEcpm,
                            1000.0
                        ).toString()
                    ) {
                        tvBalanceNum?.text = it
                    }

                }
                if (!needIvNoWatchA) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm

                // With no positive kpEcpm, the double label gets fixed text and showFanli is
                // skipped.
                if (kpEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    DataCenter.getInstance().showFanli(
                        DecimalUtils.divideDouble(
                            kpEcpm,
                            1000.0
                        ).toString()
                    ) {
                        // For show the converted value is appended to a decoded prefix. For show2
                        // it is first divided by a decoded divisor, with 4 passed to divideString,
                        // and then formatted.
                        if (needIvNoWatchA) {
                            tvDouble?.text =
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + it + ""
                        } else {
                            tvDouble?.text =
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + DecimalUtils.formatNumberString(
                                    DecimalUtils.divideString(
                                        it,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        4
                                    )
                                ) + ""
                        }
                    }
                }
            }
        } else {
            // These decoded values are computed but not used further
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance

            // addBalance cannot be empty here. The let only narrows its type.
            addBalance?.let { balance ->
                DataCenter.getInstance().showFanli(balance) {
                    tvBalanceNum?.text = it
                }
            }
            if (!needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf

            // If addBalanceHalf is null, the double label keeps whatever text it already had.
            addBalanceHalf?.let { balanceHalf ->
                DataCenter.getInstance().showFanli(balanceHalf) {
                    tvDouble?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                }
            }
        }

        // Runs on every start in both branches. INVISIBLE keeps the view's layout space, unlike
        // GONE.
        ivNoWatchA?.visibility = View.INVISIBLE
    }

    /**
     * Stores the item and flag before show() so that onStart sees them. show2 differs only in
     * setting the flag to false.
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
