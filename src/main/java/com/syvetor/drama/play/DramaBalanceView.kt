/*
 * Acts as a container that picks a balance view implementation and forwards every
 * BalanceAnimCallback call to it. The choice comes from OperateModeUtil's operate mode: mode 5
 * adds DramaBalanceView2 directly. Other modes ask DataCenter whether lottery and level withdrawal
 * is enabled, and LotteryLevelWithdrawCallback then adds DramaBalanceView2 or DramaBalanceView1.
 * Until a child is set, forwarded calls do nothing and onBackPressed returns false. While
 * attached, the view listens on EventBus for FloatWindowShowEvent and refreshes its child.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceAnimCallback
import unnamed.FloatWindowShowEvent
import unnamed.MovieTicketBalanceBean

class DramaBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceAnimCallback {

    /**
     * Set once the mode result arrives; it is null until then.
     */
    internal var childView: BalanceAnimCallback? = null

    override fun onReset() {
        childView?.onReset()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        childView?.onVisibilityChanged(isVisible)
    }

    override fun show(
        originRootView: ViewGroup?,
        bounds: IntArray?,
        playingViewBounds: IntArray?,
        balanceBean: MovieTicketBalanceBean
    ) {
        // The frame is made visible even when no child exists yet, so calling show before the
        // child arrives reveals an empty frame.
        visibility = View.VISIBLE
        childView?.show(
            originRootView,
            bounds,
            playingViewBounds,
            balanceBean
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This registration pairs with the unregister in onDetachedFromWindow, so events are
        // received only while the view is attached.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        // Returns false when there is no child, leaving the back press to the caller.
        return childView?.onBackPressed() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        childView?.refresh()
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the child's views can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event : FloatWindowShowEvent) {
        refresh()
    }

    init {
        OperateModeUtil.getInstance().fetchOperateMode {
            if (it == 5) { // 特殊处理
                val child = DramaBalanceView2(context)
                childView = child
                this.addView(child)
            } else {
                DataCenter.getInstance().checkLotteryAndLevelWithdraw(LotteryLevelWithdrawCallback(this, context))
            }
        }

    }


}

// 抽奖与等级提现版本用带提现提示的余额视图（DramaBalanceView2），其余用 DramaBalanceView1
internal class LotteryLevelWithdrawCallback(
    private val balanceView: DramaBalanceView,
    private val context: Context
) : (Boolean) -> Unit {
    /**
     * DataCenter.checkLotteryAndLevelWithdraw calls this with its result. The callback both stores
     * and attaches the child, so forwarded calls start reaching it.
     */
    override fun invoke(isLotteryAndLevelWithdraw: Boolean) {
        val child = if (isLotteryAndLevelWithdraw) DramaBalanceView2(context) else DramaBalanceView1(context)
        balanceView.childView = child
        balanceView.addView(child)
    }
}
